/*
 * Carries one contact to be saved as a Gson-mapped request body: a referral name, source type,
 * last name, mobile, PAN, owning party and party id, plus an optional list of attribute code/value
 * pairs. Every value is a string keyed by its @SerializedName.
 */
package com.DraneTor.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Fields are declared among the accessors rather than grouped at the top. Their position has no
 * effect on Gson, which maps by field and key name.
 */
public class SaveReferClientContactRequest  implements Serializable {

    @SerializedName("contactSourceTypeID")
    @Expose
    private String contactSourceTypeID;
    @SerializedName("contactReferalName")
    @Expose
    private String contactReferalName;
    @SerializedName("createdBy")
    @Expose
    private String createdBy;
    @SerializedName("panNo")
    @Expose
    private String panNo;


    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    @SerializedName("lastName")
    @Expose
    private String lastName;

    public String getContactMobile() {
        return contactMobile;
    }

    public void setContactMobile(String contactMobile) {
        this.contactMobile = contactMobile;
    }

    @SerializedName("contactMobile")
    @Expose
    private String contactMobile;

    /**
     * Key spellings mix case, as in "ownerPartyID" and "contactSourceTypeID" beside "partyId".
     * Gson matches keys case-sensitively, so each spelling must stay exactly as written.
     */
    @SerializedName("ownerPartyID")
    @Expose
    private String ownerPartyID;


    public String getOwnerPartyID() {
        return ownerPartyID;
    }

    public void setOwnerPartyID(String ownerPartyID) {
        this.ownerPartyID = ownerPartyID;
    }

    public String getPartyId() {
        return partyId;
    }

    public void setPartyId(String partyId) {
        this.partyId = partyId;
    }

    @SerializedName("partyId")
    @Expose
    private String partyId;

    public String getContactReferalName() {
        return contactReferalName;
    }

    public void setContactReferalName(String contactReferalName) {
        this.contactReferalName = contactReferalName;
    }

    public String getContactSourceTypeID() {
        return contactSourceTypeID;
    }

    public void setContactSourceTypeID(String contactSourceTypeID) {
        this.contactSourceTypeID = contactSourceTypeID;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getPanNo() {
        return panNo;
    }

    public void setPanNo(String panNo) {
        this.panNo = panNo;
    }


    /**
     * Starts as null, unlike the lists in SavePurchaseRequest. Until it is set, the getter returns
     * null and Gson's default settings leave the key out, so callers must create a list before
     * adding entries.
     */
    @SerializedName("partyAttributeDatas")
    @Expose
    private List<PartyAttributeData> partyAttributeDatas = null;

    public List<PartyAttributeData> getPartyAttributeDatas() {
        return partyAttributeDatas;
    }

    public void setPartyAttributeDatas(List<PartyAttributeData> partyAttributeDatas) {
        this.partyAttributeDatas = partyAttributeDatas;
    }

    /**
     * A static nested class, so entries can be built on their own with new PartyAttributeData(),
     * without an enclosing request.
     */
    public static class PartyAttributeData implements Serializable {

        @SerializedName("attributeCodeId")
        @Expose
        private String attributeCodeId;
        @SerializedName("attributeValue")
        @Expose
        private String attributeValue;

        public String getAttributeCodeId() {
            return attributeCodeId;
        }

        public void setAttributeCodeId(String attributeCodeId) {
            this.attributeCodeId = attributeCodeId;
        }

        public String getAttributeValue() {
            return attributeValue;
        }

        public void setAttributeValue(String attributeValue) {
            this.attributeValue = attributeValue;
        }

    }
}
