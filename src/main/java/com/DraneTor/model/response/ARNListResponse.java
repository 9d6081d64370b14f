/*
 * Models a Gson-parsed reply whose list holds contact records, each with party and contact
 * identifiers, names, contact details, addresses, image fields and a salutation. Besides the JSON
 * fields, each record carries an isSelected flag that callers change through setIsSelected and
 * read through either of two getters.
 */
package com.DraneTor.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ARNListResponse implements Serializable {

    @SerializedName("status")
    @Expose
    private String status;

    /**
     * These are typed Object, so Gson fills reasonCode and responseObject with whatever JSON kind
     * arrives: a String, a Double for any number, a Boolean, a map for an object or a list for an
     * array. Callers must check the type before casting.
     */
    @SerializedName("reasonCode")
    @Expose
    private Object reasonCode;

    @SerializedName("responseObject")
    @Expose
    private Object responseObject;

    /**
     * Starts as null, so getResponseListObject returns null, not an empty list, when the reply has
     * no responseListObject key; check for null before iterating.
     */
    @SerializedName("responseListObject")
    @Expose
    private List<ResponseListObject> responseListObject = null;

    public  Object getReasonCode() {
        return reasonCode;
    }

    public void setReasonCode(Object reasonCode) {
        this.reasonCode = reasonCode;
    }

    public  String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public  Object getResponseObject() {
        return responseObject;
    }

    public void setResponseObject(Object responseObject) {
        this.responseObject = responseObject;
    }

    public List<ResponseListObject> getResponseListObject() {
        return responseListObject;
    }

    public void setResponseListObject(List<ResponseListObject> responseListObject) {
        this.responseListObject = responseListObject;
    }

    public class ResponseListObject implements Serializable{

        /**
         * Pinned, so serialized records stay readable by this class as long as the value is
         * unchanged, even after other edits to it.
         */
        static final long serialVersionUID = 1396517085043887130L;
        @SerializedName("contactId")
        @Expose
        private String contactId;
        @SerializedName("partyId")
        @Expose
        private String partyId;
        @SerializedName("buId")
        @Expose
        private String buId;
        @SerializedName("lastModifiedBy")
        @Expose
        private String lastModifiedBy;
        @SerializedName("officeAddress")
        @Expose
        private String officeAddress;
        @SerializedName("arn")
        @Expose
        private String arn;
        @SerializedName("firstName")
        @Expose
        private String firstName;
        @SerializedName("lastName")
        @Expose
        private String lastName;
        @SerializedName("mobileNo")
        @Expose
        private String mobileNo;
        @SerializedName("emailId")
        @Expose
        private String emailId;
        @SerializedName("themeId")
        @Expose
        private String themeId;
        /**
         * Gson matches the key residentialAddres exactly as written, so a payload using any other
         * spelling leaves this field null.
         */
        @SerializedName("residentialAddres")
        @Expose
        private String residentialAddres;

        /**
         * Photo and logo are held as the raw strings from the reply; nothing here decodes or
         * checks them.
         */
        @SerializedName("photo")
        @Expose
        private String photo;

        @SerializedName("logo")
        @Expose
        private String logo;
        @SerializedName("euin")
        @Expose
        private String euin;

        private boolean isSelected;

        /**
         * Returns the same field as isSelected(), so both getters always give the same answer.
         */
        public boolean getIsSelected() {
            return isSelected;
        }

        /**
         * Changes only this record; the other records in responseListObject keep their own flags.
         */
        public void setIsSelected(boolean isSelected) {
            this.isSelected = isSelected;
        }

        /**
         * Declared among the methods, but field order has no effect on Gson's key matching.
         */
        @SerializedName("salutation")
        @Expose
        private String salutation;

        public String getSalutation() {
            return salutation;
        }

        public void setSalutation(String salutation) {
            this.salutation = salutation;
        }

        /**
         * Has the same value as getIsSelected. There is no setter under this naming, so changes go
         * through setIsSelected.
         */
        public boolean isSelected() {
            return isSelected;
        }

        public String getLastName() {
            return lastName;
        }

        public void setLastName(String lastName) {
            this.lastName = lastName;
        }

        public String getEuin() {
            return euin;
        }

        public void setEuin(String euin) {
            this.euin = euin;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getThemeId() {
            return themeId;
        }

        public void setThemeId(String themeId) {
            this.themeId = themeId;
        }

        public String getResidentialAddres() {
            return residentialAddres;
        }

        public void setResidentialAddres(String residentialAddres) {
            this.residentialAddres = residentialAddres;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getEmailId() {
            return emailId;
        }

        public void setEmailId(String emailId) {
            this.emailId = emailId;
        }

        public String getContactId() {
            return contactId;
        }

        public void setContactId(String contactId) {
            this.contactId = contactId;
        }

        public String getPartyId() {
            return partyId;
        }

        public void setPartyId(String partyId) {
            this.partyId = partyId;
        }

        public String getBuId() {
            return buId;
        }

        public void setBuId(String buId) {
            this.buId = buId;
        }

        public String getLastModifiedBy() {
            return lastModifiedBy;
        }

        public void setLastModifiedBy(String lastModifiedBy) {
            this.lastModifiedBy = lastModifiedBy;
        }

        public String getOfficeAddress() {
            return officeAddress;
        }

        public void setOfficeAddress(String officeAddress) {
            this.officeAddress = officeAddress;
        }

        public String getArn() {
            return arn;
        }

        public void setArn(String arn) {
            this.arn = arn;
        }

        public String getFirstName() {
            return firstName;
        }

        public void setFirstName(String firstName) {
            this.firstName = firstName;
        }

        public String getMobileNo() {
            return mobileNo;
        }

        public void setMobileNo(String mobileNo) {
            this.mobileNo = mobileNo;
        }


    }
}
