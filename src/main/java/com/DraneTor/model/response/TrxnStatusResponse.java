/*
 * Holds a transaction status reply that Gson maps from JSON: a top-level status, reason code and
 * response text, plus a list of per-transaction records of the inner ResponseListObject class.
 * Each field is bound to the JSON key named in its @SerializedName, and @Expose marks it for
 * inclusion when Gson is set to skip unmarked fields. Neither class has logic beyond getters and
 * setters, and the outer object owns the record list and hands out that same list instance. Both
 * classes implement Serializable, so an instance can go through Java serialization.
 */
package com.DraneTor.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * On a newly constructed instance every field is null except responseListObject, which starts as
 * an empty ArrayList.
 */
public class TrxnStatusResponse implements Serializable {

    /**
     * Kept as the raw string from the reply; nothing in this class checks or converts it.
     */
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("reasonCode")
    @Expose
    private String reasonCode;
    /**
     * Declared as a String, so this reply's responseObject is read as plain text, unlike
     * UpdateProfileResponse, where the same key maps to a nested object.
     */
    @SerializedName("responseObject")
    @Expose
    private String responseObject;
    /**
     * Initialised to an empty ArrayList so that a fresh instance returns an empty list, not null,
     * from getResponseListObject; setResponseListObject can still replace it with null.
     */
    @SerializedName("responseListObject")
    @Expose
    private List<ResponseListObject> responseListObject = new ArrayList<ResponseListObject>();

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getReasonCode() {
        return reasonCode;
    }

    public void setReasonCode(String reasonCode) {
        this.reasonCode = reasonCode;
    }

    public String getResponseObject() {
        return responseObject;
    }

    public void setResponseObject(String responseObject) {
        this.responseObject = responseObject;
    }

    /**
     * Returns the stored list itself rather than a copy, so adding or removing entries through it
     * changes this response.
     */
    public List<ResponseListObject> getResponseListObject() {
        return responseListObject;
    }

    /**
     * Replaces the list reference outright; passing null undoes the empty-list default set at the
     * declaration.
     */
    public void setResponseListObject(List<ResponseListObject> responseListObject) {
        this.responseListObject = responseListObject;
    }

    /**
     * One transaction record from the reply. As a non-static inner class, each instance is tied in
     * Java to an enclosing TrxnStatusResponse; every value, ids included, is kept as a String
     * except dataWipeout.
     */
    public class ResponseListObject implements Serializable{

        @SerializedName("partyId")
        @Expose
        private String partyId;
        @SerializedName("contactId")
        @Expose
        private String contactId;
        @SerializedName("partyIINId")
        @Expose
        private String partyIINId;
        @SerializedName("iin")
        @Expose
        private String iin;
        @SerializedName("onlineTrxnRegisterId")
        @Expose
        private String onlineTrxnRegisterId;
        @SerializedName("onlineChildTrxnRegisterId")
        @Expose
        private String onlineChildTrxnRegisterId;
        @SerializedName("mainTransactionTypeId")
        @Expose
        private String mainTransactionTypeId;
        @SerializedName("trxnTypeId")
        @Expose
        private String trxnTypeId;
        @SerializedName("trxnType")
        @Expose
        private String trxnType;
        @SerializedName("productId")
        @Expose
        private String productId;
        @SerializedName("productName")
        @Expose
        private String productName;
        /**
         * Amounts arrive as strings, so a value such as "1500.50" stays text and any arithmetic
         * needs the caller to parse it first.
         */
        @SerializedName("amount")
        @Expose
        private String amount;
        @SerializedName("sipAmount")
        @Expose
        private String sipAmount;
        /**
         * A String rather than a boolean, so whatever text the reply sends is kept unchanged.
         */
        @SerializedName("isAllUnits")
        @Expose
        private String isAllUnits;
        /**
         * A single text field; nothing in this class marks which of the two a given value is.
         */
        @SerializedName("noOfUnitsOrAmount")
        @Expose
        private String noOfUnitsOrAmount;
        @SerializedName("targetProductId")
        @Expose
        private String targetProductId;
        @SerializedName("targetProductName")
        @Expose
        private String targetProductName;
        @SerializedName("folioNo")
        @Expose
        private String folioNo;
        @SerializedName("statusId")
        @Expose
        private String statusId;
        @SerializedName("statusText")
        @Expose
        private String statusText;
        @SerializedName("actionStatusId")
        @Expose
        private String actionStatusId;
        @SerializedName("actionStatusDescp")
        @Expose
        private String actionStatusDescp;
        /**
         * Stored exactly as sent; nothing here checks its form.
         */
        @SerializedName("paymentLink")
        @Expose
        private String paymentLink;
        @SerializedName("lastModifiedBy")
        @Expose
        private String lastModifiedBy;
        /**
         * Stays as the raw string from the reply; no date parsing happens here.
         */
        @SerializedName("createdDate")
        @Expose
        private String createdDate;
        /**
         * Boolean wrapper rather than boolean, so it has three states: true, false, or null when
         * the value was never set.
         */
        @SerializedName("dataWipeout")
        @Expose
        private Boolean dataWipeout;

        public String getPartyId() {
            return partyId;
        }

        public void setPartyId(String partyId) {
            this.partyId = partyId;
        }

        public String getContactId() {
            return contactId;
        }

        public void setContactId(String contactId) {
            this.contactId = contactId;
        }

        public String getPartyIINId() {
            return partyIINId;
        }

        public void setPartyIINId(String partyIINId) {
            this.partyIINId = partyIINId;
        }

        public String getIin() {
            return iin;
        }

        public void setIin(String iin) {
            this.iin = iin;
        }

        public String getOnlineTrxnRegisterId() {
            return onlineTrxnRegisterId;
        }

        public void setOnlineTrxnRegisterId(String onlineTrxnRegisterId) {
            this.onlineTrxnRegisterId = onlineTrxnRegisterId;
        }

        public String getOnlineChildTrxnRegisterId() {
            return onlineChildTrxnRegisterId;
        }

        public void setOnlineChildTrxnRegisterId(String onlineChildTrxnRegisterId) {
            this.onlineChildTrxnRegisterId = onlineChildTrxnRegisterId;
        }

        public String getMainTransactionTypeId() {
            return mainTransactionTypeId;
        }

        public void setMainTransactionTypeId(String mainTransactionTypeId) {
            this.mainTransactionTypeId = mainTransactionTypeId;
        }

        public String getTrxnTypeId() {
            return trxnTypeId;
        }

        public void setTrxnTypeId(String trxnTypeId) {
            this.trxnTypeId = trxnTypeId;
        }

        public String getTrxnType() {
            return trxnType;
        }

        public void setTrxnType(String trxnType) {
            this.trxnType = trxnType;
        }

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getSipAmount() {
            return sipAmount;
        }

        public void setSipAmount(String sipAmount) {
            this.sipAmount = sipAmount;
        }

        public String getIsAllUnits() {
            return isAllUnits;
        }

        public void setIsAllUnits(String isAllUnits) {
            this.isAllUnits = isAllUnits;
        }

        public String getNoOfUnitsOrAmount() {
            return noOfUnitsOrAmount;
        }

        public void setNoOfUnitsOrAmount(String noOfUnitsOrAmount) {
            this.noOfUnitsOrAmount = noOfUnitsOrAmount;
        }

        public String getTargetProductId() {
            return targetProductId;
        }

        public void setTargetProductId(String targetProductId) {
            this.targetProductId = targetProductId;
        }

        public String getTargetProductName() {
            return targetProductName;
        }

        public void setTargetProductName(String targetProductName) {
            this.targetProductName = targetProductName;
        }

        public String getFolioNo() {
            return folioNo;
        }

        public void setFolioNo(String folioNo) {
            this.folioNo = folioNo;
        }

        public String getStatusId() {
            return statusId;
        }

        public void setStatusId(String statusId) {
            this.statusId = statusId;
        }

        public String getStatusText() {
            return statusText;
        }

        public void setStatusText(String statusText) {
            this.statusText = statusText;
        }

        public String getActionStatusId() {
            return actionStatusId;
        }

        public void setActionStatusId(String actionStatusId) {
            this.actionStatusId = actionStatusId;
        }

        public String getActionStatusDescp() {
            return actionStatusDescp;
        }

        public void setActionStatusDescp(String actionStatusDescp) {
            this.actionStatusDescp = actionStatusDescp;
        }

        public String getPaymentLink() {
            return paymentLink;
        }

        public void setPaymentLink(String paymentLink) {
            this.paymentLink = paymentLink;
        }

        public String getLastModifiedBy() {
            return lastModifiedBy;
        }

        public void setLastModifiedBy(String lastModifiedBy) {
            this.lastModifiedBy = lastModifiedBy;
        }

        public String getCreatedDate() {
            return createdDate;
        }

        public void setCreatedDate(String createdDate) {
            this.createdDate = createdDate;
        }

        /**
         * May return null; unboxing the result straight into a boolean would then throw a
         * NullPointerException.
         */
        public Boolean getDataWipeout() {
            return dataWipeout;
        }

        public void setDataWipeout(Boolean dataWipeout) {
            this.dataWipeout = dataWipeout;
        }
    }
}
