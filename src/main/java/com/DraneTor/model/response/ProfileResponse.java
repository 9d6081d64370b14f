/*
 * Gson-mapped profile reply: a status, a reason code and a list of entries, each holding a
 * person's contact, identity, address and transaction-access details. Gson fills the fields by
 * reflection. After parsing, values can change only through setResponseListObject and the entry
 * setters for email, date of birth, anniversary date, the three address lines and marital status;
 * everything else stays as received. Keys missing from the JSON leave objects and strings null,
 * ints 0 and booleans false.
 */
package com.DraneTor.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ProfileResponse implements Serializable {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("reasonCode")
    @Expose
    private String reasonCode;
    @SerializedName("responseListObject")
    @Expose
    private List<ResponseListObjectBean> responseListObject;

    public String getStatus() {
        return status;
    }

    public String getReasonCode() {
        return reasonCode;
    }

    public List<ResponseListObjectBean> getResponseListObject() {
        return responseListObject;
    }

    /**
     * Replaces the whole list reference. The given list is stored by assignment, so later changes
     * to it show through getResponseListObject.
     */
    public void setResponseListObject(List<ResponseListObjectBean> responseListObject) {
        this.responseListObject = responseListObject;
    }

    /**
     * One profile entry. It is static nested and Serializable so Gson can build it and the
     * enclosing response can be serialized whole.
     */
    public static class ResponseListObjectBean implements Serializable {

        /**
         * Boxed Integer, so a missing or null partyId stays null and callers must check it before
         * unboxing. contactId below is a primitive and reads 0 in the same case.
         */
        @SerializedName("partyId")
        @Expose
        private Integer partyId;
        @SerializedName("contactId")
        @Expose
        private int contactId;
        @SerializedName("salutation")
        @Expose
        private String salutation;
        @SerializedName("firstName")
        @Expose
        private String firstName;
        @SerializedName("lastName")
        @Expose
        private String lastName;
        @SerializedName("email")
        @Expose
        private String email;
        @SerializedName("mobileNo")
        @Expose
        private String mobileNo;
        @SerializedName("panNo")
        @Expose
        private String panNo;
        @SerializedName("dob")
        @Expose
        private String dob;
        @SerializedName("anniversaryDate")
        @Expose
        private String anniversaryDate;
        @SerializedName("address1")
        @Expose
        private String address1;
        @SerializedName("address2")
        @Expose
        private String address2;
        @SerializedName("address3")
        @Expose
        private String address3;
        @SerializedName("maritalStatus")
        @Expose
        private String maritalStatus;
        @SerializedName("taxStatus")
        @Expose
        private String taxStatus;
        /**
         * The photo value is kept as the raw JSON string; nothing here decodes or loads it.
         */
        @SerializedName("clientPhoto")
        @Expose
        private String clientPhoto;
        /**
         * Primitive flags: iin and ucc read false both when the server sends false and when it
         * omits the key, so the two cases cannot be told apart.
         */
        @SerializedName("iin")
        @Expose
        private boolean iin;
        @SerializedName("ucc")
        @Expose
        private boolean ucc;
        /**
         * Access, platform and default engine arrive as opaque strings; this type does not split
         * or interpret them.
         */
        @SerializedName("allowedTxnAccess")
        @Expose
        private String allowedTxnAccess;
        @SerializedName("allowedPlatform")
        @Expose
        private String allowedPlatform;
        @SerializedName("defaultTxnEngine")
        @Expose
        private String defaultTxnEngine;

        public Integer getPartyId() {
            return partyId;
        }

        public int getContactId() {
            return contactId;
        }

        public String getSalutation() {
            return salutation;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getLastName() {
            return lastName;
        }

        public String getEmail() {
            return email;
        }

        /**
         * The setters from here on overwrite the parsed value in place and do no validation, so
         * any string, including null, is accepted.
         */
        public void setEmail(String email) {
            this.email = email;
        }

        public String getMobileNo() {
            return mobileNo;
        }

        public String getPanNo() {
            return panNo;
        }

        public String getDob() {
            return dob;
        }

        public void setDob(String dob) {
            this.dob = dob;
        }

        public String getAnniversaryDate() {
            return anniversaryDate;
        }

        public void setAnniversaryDate(String anniversaryDate) {
            this.anniversaryDate = anniversaryDate;
        }

        public String getAddress1() {
            return address1;
        }

        public void setAddress1(String address1) {
            this.address1 = address1;
        }

        public String getAddress2() {
            return address2;
        }

        public void setAddress2(String address2) {
            this.address2 = address2;
        }

        public String getAddress3() {
            return address3;
        }

        public void setAddress3(String address3) {
            this.address3 = address3;
        }

        public String getMaritalStatus() {
            return maritalStatus;
        }

        public void setMaritalStatus(String maritalStatus) {
            this.maritalStatus = maritalStatus;
        }

        public String getTaxStatus() {
            return taxStatus;
        }

        public String getClientPhoto() {
            return clientPhoto;
        }

        public boolean isIin() {
            return iin;
        }

        public boolean isUcc() {
            return ucc;
        }

        public String getAllowedTxnAccess() {
            return allowedTxnAccess;
        }

        public String getAllowedPlatform() {
            return allowedPlatform;
        }

        public String getDefaultTxnEngine() {
            return defaultTxnEngine;
        }
    }
}
