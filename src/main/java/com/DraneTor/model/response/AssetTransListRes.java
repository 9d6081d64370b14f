/*
 * Holds one decoded transaction-list reply: Gson maps each JSON key named in @SerializedName onto
 * the matching field, giving a top-level status and reasonCode, an untyped responseObject, and a
 * list of per-transaction records in the inner ResponseListObject class. No logic runs beyond
 * plain getters and setters, so whatever Gson or a caller stores is returned unchanged, including
 * null. @Expose only changes behaviour when the Gson instance is configured to require it.
 */
package com.DraneTor.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AssetTransListRes implements Serializable {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("reasonCode")
    @Expose
    private String reasonCode;
    /**
     * Declared as Object, so Gson fills it with whatever the JSON holds: a String, a Double for
     * any number, a List or a map for nested structures, or null. Callers must check the runtime
     * type before casting.
     */
    @SerializedName("responseObject")
    @Expose
    private Object responseObject;
    /**
     * Starts as an empty ArrayList, so an instance built with the implicit constructor and never
     * given this key returns an empty list rather than null. The setter can still replace it with
     * null.
     */
    @SerializedName("responseListObject")
    @Expose
    private List<ResponseListObject> responseListObject = new ArrayList<>();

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

    public Object getResponseObject() {
        return responseObject;
    }

    public void setResponseObject(Object responseObject) {
        this.responseObject = responseObject;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through the result
     * changes this response.
     */
    public List<ResponseListObject> getResponseListObject() {
        return responseListObject;
    }

    public void setResponseListObject(List<ResponseListObject> responseListObject) {
        this.responseListObject = responseListObject;
    }

    /**
     * Non-static inner class: each record keeps a reference to its enclosing AssetTransListRes.
     * Java code that builds one needs an outer instance, as in response.new ResponseListObject().
     */
    public class ResponseListObject implements Serializable {

        /**
         * Every numeric field in this record uses a wrapper type, so a key missing from the JSON
         * leaves the field null, and unboxing it into an int, double or long throws
         * NullPointerException.
         */
        @SerializedName("buId")
        @Expose
        private Integer buId;
        @SerializedName("txnId")
        @Expose
        private Integer txnId;
        @SerializedName("txnTypeId")
        @Expose
        private Integer txnTypeId;
        @SerializedName("txnType")
        @Expose
        private String txnType;
        @SerializedName("txnDate")
        @Expose
        private String txnDate;
        @SerializedName("txnUnitsQty")
        @Expose
        private Double txnUnitsQty;
        @SerializedName("txnPriceNAV")
        @Expose
        private Double txnPriceNAV;
        @SerializedName("txnAmount")
        @Expose
        private Double txnAmount;
        /**
         * The only numeric timestamp in the record. txnDate and lastModifiedDate stay as unparsed
         * strings, so any date formatting or comparison happens in the caller.
         */
        @SerializedName("lastSyncDateTime_Date")
        @Expose
        private Long lastSyncDateTime_Date;
        @SerializedName("totalTxnAmount")
        @Expose
        private Double totalTxnAmount;
        @SerializedName("taxStatus")
        @Expose
        private String taxStatus;
        /**
         * Kept as an Integer rather than a boolean, so callers compare its numeric value; null
         * means the key was absent.
         */
        @SerializedName("isOnline")
        @Expose
        private Integer isOnline;
        @SerializedName("lastModifiedBy")
        @Expose
        private Integer lastModifiedBy;
        @SerializedName("lastModifiedDate")
        @Expose
        private String lastModifiedDate;

        public Integer getBuId() {
            return buId;
        }

        public void setBuId(Integer buId) {
            this.buId = buId;
        }

        public Integer getTxnId() {
            return txnId;
        }

        public void setTxnId(Integer txnId) {
            this.txnId = txnId;
        }

        public Integer getTxnTypeId() {
            return txnTypeId;
        }

        public void setTxnTypeId(Integer txnTypeId) {
            this.txnTypeId = txnTypeId;
        }

        public String getTxnType() {
            return txnType;
        }

        public void setTxnType(String txnType) {
            this.txnType = txnType;
        }

        public String getTxnDate() {
            return txnDate;
        }

        public void setTxnDate(String txnDate) {
            this.txnDate = txnDate;
        }

        public Double getTxnUnitsQty() {
            return txnUnitsQty;
        }

        public void setTxnUnitsQty(Double txnUnitsQty) {
            this.txnUnitsQty = txnUnitsQty;
        }

        public Double getTxnPriceNAV() {
            return txnPriceNAV;
        }

        public void setTxnPriceNAV(Double txnPriceNAV) {
            this.txnPriceNAV = txnPriceNAV;
        }

        public Double getTxnAmount() {
            return txnAmount;
        }

        public void setTxnAmount(Double txnAmount) {
            this.txnAmount = txnAmount;
        }

        public Long getLastSyncDateTime_Date() {
            return lastSyncDateTime_Date;
        }

        public void setLastSyncDateTime_Date(Long lastSyncDateTime_Date) {
            this.lastSyncDateTime_Date = lastSyncDateTime_Date;
        }

        public Double getTotalTxnAmount() {
            return totalTxnAmount;
        }

        public void setTotalTxnAmount(Double totalTxnAmount) {
            this.totalTxnAmount = totalTxnAmount;
        }

        public String getTaxStatus() {
            return taxStatus;
        }

        public void setTaxStatus(String taxStatus) {
            this.taxStatus = taxStatus;
        }

        public Integer getIsOnline() {
            return isOnline;
        }

        public void setIsOnline(Integer isOnline) {
            this.isOnline = isOnline;
        }

        public Integer getLastModifiedBy() {
            return lastModifiedBy;
        }

        public void setLastModifiedBy(Integer lastModifiedBy) {
            this.lastModifiedBy = lastModifiedBy;
        }

        public String getLastModifiedDate() {
            return lastModifiedDate;
        }

        public void setLastModifiedDate(String lastModifiedDate) {
            this.lastModifiedDate = lastModifiedDate;
        }
    }
}
