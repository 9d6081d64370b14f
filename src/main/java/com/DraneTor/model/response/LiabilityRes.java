/*
 * Holds the parsed reply of a liability list call. Gson maps each element of the
 * responseListObject array onto one ResponseListObject row carrying a loan's type, holder,
 * amounts, rate, EMI and dates. Three row fields take a JSON key different from their Java name,
 * so the annotation, not the field or accessor name, decides which key fills them. Unlike the
 * insurance reply, the list starts as an empty ArrayList. Every row value except eMI and
 * eMIFrequencyId is kept as a string.
 */
package com.DraneTor.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LiabilityRes implements Serializable {

    /**
     * Declared as Object, so Gson stores a number as Double, an object as a map and an array as a
     * list.
     */
    @SerializedName("reasonCode")
    @Expose
    private Object reasonCode;

    @SerializedName("responseObject")
    @Expose
    private Object responseObject;

    /**
     * Starts as an empty list so that a reply without the key can be iterated at once; this relies
     * on Gson running the no-argument constructor. An explicit JSON null still replaces the list
     * with null.
     */
    @SerializedName("responseListObject")
    @Expose
    private List<ResponseListObject> responseListObject = new ArrayList<>();

    @SerializedName("status")
    @Expose
    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Object getReasonCode() {
        return reasonCode;
    }

    public void setReasonCode(Object reasonCode) {
        this.reasonCode = reasonCode;
    }

    public Object getResponseObject() {
        return responseObject;
    }

    public void setResponseObject(Object responseObject) {
        this.responseObject = responseObject;
    }

    public List<ResponseListObject> getResponseListObject() {
        return responseListObject;
    }

    /**
     * Replaces the list reference outright, so passing null undoes the empty default.
     */
    public void setResponseListObject(List<ResponseListObject> responseListObject) {
        this.responseListObject = responseListObject;
    }

    /**
     * Non-static inner class, so each row is tied to an enclosing LiabilityRes, which Java
     * serialization writes along with it.
     */
    public class ResponseListObject implements Serializable {

        @SerializedName("contactId")
        @Expose
        private String contactId;

        @SerializedName("loantype")
        @Expose
        private String loantype;

        @SerializedName("loantypeId")
        @Expose
        private String loantypeId;

        /**
         * Filled from the JSON key loanName. Renaming the Java field is harmless, but changing the
         * annotation breaks the mapping.
         */
        @SerializedName("loanName")
        @Expose
        private String description;

        /**
         * Filled from frequencyName, so it holds the text Gson found under that key.
         */
        @SerializedName("frequencyName")
        @Expose
        private String frequency;

        @SerializedName("liabilityId")
        @Expose
        private String liabilityId;

        /**
         * Filled from accountNumber; a String, so leading zeros are kept.
         */
        @SerializedName("accountNumber")
        @Expose
        private String loanAcnumber;

        @SerializedName("userId")
        @Expose
        private String userId;

        /**
         * The key is eMI with a lower-case e. Gson matches keys exactly, so a reply sending EMI
         * leaves this null. The value is read as an int, so a fractional amount such as 1234.5
         * fails the whole parse.
         */
        @SerializedName("eMI")
        @Expose
        private Integer eMI;

        @SerializedName("holderName")
        @Expose
        private String holderName;

        @SerializedName("loanHolderId")
        @Expose
        private String loanHolderId;

        /**
         * The only other Integer in the row; it is read as an int like eMI and stays null when
         * absent.
         */
        @SerializedName("eMIFrequencyId")
        @Expose
        private Integer eMIFrequencyId;

        @SerializedName("startDate")
        @Expose
        private String startDate;

        @SerializedName("endDate")
        @Expose
        private String endDate;

        /**
         * Amounts and rate are strings, so a JSON 8.5 arrives as "8.5" and must be parsed before
         * arithmetic.
         */
        @SerializedName("loanAmount")
        @Expose
        private String loanAmount;

        @SerializedName("osLoanAmount")
        @Expose
        private String osLoanAmount;

        @SerializedName("interestRate")
        @Expose
        private String interestRate;

        @SerializedName("loanIssuerName")
        @Expose
        private String loanIssuerName;

        @SerializedName("buId")
        @Expose
        private String buId;

        /**
         * Both party ids are strings here, unlike the Integer partyId in InsuranceListResponse.
         */
        @SerializedName("partyId")
        @Expose
        private String partyId;

        @SerializedName("ownerPartyId")
        @Expose
        private String ownerPartyId;

        public String getLoanIssuerName() {
            return loanIssuerName;
        }

        public void setLoanIssuerName(String loanIssuerName) {
            this.loanIssuerName = loanIssuerName;
        }

        public String getOsLoanAmount() {
            return osLoanAmount;
        }

        public void setOsLoanAmount(String osLoanAmount) {
            this.osLoanAmount = osLoanAmount;
        }

        /**
         * These accessor names keep the field's lower-case e, while getEMI and setEMI capitalise
         * it. Gson reads fields directly, so neither spelling affects parsing.
         */
        public Integer geteMIFrequencyId() {
            return eMIFrequencyId;
        }

        public void seteMIFrequencyId(Integer eMIFrequencyId) {
            this.eMIFrequencyId = eMIFrequencyId;
        }

        public String getHolderName() {
            return holderName;
        }

        public void setHolderName(String holderName) {
            this.holderName = holderName;
        }

        public String getLoanHolderId() {
            return loanHolderId;
        }

        public void setLoanHolderId(String loanHolderId) {
            this.loanHolderId = loanHolderId;
        }

        /**
         * Returns the value taken from the loanName key.
         */
        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        /**
         * Returns the value taken from the accountNumber key.
         */
        public String getLoanAcnumber() {
            return loanAcnumber;
        }

        public void setLoanAcnumber(String loanAcnumber) {
            this.loanAcnumber = loanAcnumber;
        }

        public Integer getEMI() {
            return eMI;
        }

        public void setEMI(Integer eMI) {
            this.eMI = eMI;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public String getLoanAmount() {
            return loanAmount;
        }

        public void setLoanAmount(String loanAmount) {
            this.loanAmount = loanAmount;
        }

        public String getInterestRate() {
            return interestRate;
        }

        public void setInterestRate(String interestRate) {
            this.interestRate = interestRate;
        }

        public String getBuId() {
            return buId;
        }

        public void setBuId(String buId) {
            this.buId = buId;
        }

        public String getPartyId() {
            return partyId;
        }

        public void setPartyId(String partyId) {
            this.partyId = partyId;
        }

        public String getOwnerPartyId() {
            return ownerPartyId;
        }

        public void setOwnerPartyId(String ownerPartyId) {
            this.ownerPartyId = ownerPartyId;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getContactId() {
            return contactId;
        }

        public void setContactId(String contactId) {
            this.contactId = contactId;
        }

        public String getLoantype() {
            return loantype;
        }

        public void setLoantype(String loantype) {
            this.loantype = loantype;
        }

        public String getLoantypeId() {
            return loantypeId;
        }

        public void setLoantypeId(String loantypeId) {
            this.loantypeId = loantypeId;
        }

        public String getLiabilityId() {
            return liabilityId;
        }

        public void setLiabilityId(String liabilityId) {
            this.liabilityId = liabilityId;
        }

        /**
         * Returns the text taken from the frequencyName key.
         */
        public String getFrequency() {
            return frequency;
        }

        public void setFrequency(String frequency) {
            this.frequency = frequency;
        }
    }
}
