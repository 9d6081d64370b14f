/*
 * Holds the parsed reply of an investor-detail call whose payload is one object rather than a
 * list. Gson maps responseObject onto a ResponseObjectBean holding holder, bank, tax-status and
 * nominee values, all as strings. The status, reasonCode and responseListObject keys match those
 * of the other response classes, but here the single object is typed and the list slot is left
 * untyped.
 */
package com.DraneTor.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InvestorDetailDataResponse implements Serializable {

    @SerializedName("reasonCode")
    @Expose
    private Object reasonCode;

    /**
     * Typed as the nested bean, so Gson builds it directly from the JSON object. A missing or null
     * key leaves this null, so null-check before calling its getters.
     */
    @SerializedName("responseObject")
    @Expose
    private ResponseObjectBean responseObject;

    /**
     * Untyped. Gson turns an array here into a list of maps with numbers as Doubles, and no method
     * in this class reads it.
     */
    @SerializedName("responseListObject")
    @Expose
    private Object responseListObject;

    /**
     * Raw status text as sent, with no check against known values.
     */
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

    public ResponseObjectBean getResponseObject() {
        return responseObject;
    }

    public void setResponseObject(ResponseObjectBean responseObject) {
        this.responseObject = responseObject;
    }

    public Object getResponseListObject() {
        return responseListObject;
    }

    public void setResponseListObject(Object responseListObject) {
        this.responseListObject = responseListObject;
    }

    /**
     * Static nested, unlike the row classes in the insurance and liability replies, so it can be
     * created and serialized without an outer response instance.
     */
    public static class ResponseObjectBean implements Serializable {

        /**
         * Holders fill fixed first, second and third slots instead of a list. Slots the server
         * omits stay null, so a caller counting holders checks each slot in turn.
         */
        @SerializedName("firstHolderName")
        @Expose
        private String firstHolderName;

        @SerializedName("firstHolderPanNo")
        @Expose
        private String firstHolderPanNo;

        @SerializedName("secondHolderName")
        @Expose
        private String secondHolderName;

        @SerializedName("secondHolderPanNo")
        @Expose
        private String secondHolderPanNo;

        @SerializedName("thirdHolderName")
        @Expose
        private String thirdHolderName;

        @SerializedName("thirdHolderPanNo")
        @Expose
        private String thirdHolderPanNo;

        @SerializedName("bankName")
        @Expose
        private String bankName;

        /**
         * Held as a String, so leading zeros in an account number survive; an Integer or Long
         * would drop them.
         */
        @SerializedName("accountNo")
        @Expose
        private String accountNo;

        @SerializedName("firstHolderTaxStatus")
        @Expose
        private String firstHolderTaxStatus;

        @SerializedName("modeOfHolding")
        @Expose
        private String modeOfHolding;

        /**
         * Nominees use the same three fixed slots as holders, each null when absent.
         */
        @SerializedName("firstNominee")
        @Expose
        private String firstNominee;

        @SerializedName("secondNominee")
        @Expose
        private String secondNominee;

        @SerializedName("thirdNominee")
        @Expose
        private String thirdNominee;

        /**
         * Each accessor below reads or writes one field with no validation, so empty or null
         * values pass through unchanged.
         */
        public String getFirstHolderName() {
            return firstHolderName;
        }

        public void setFirstHolderName(String firstHolderName) {
            this.firstHolderName = firstHolderName;
        }

        public String getFirstHolderPanNo() {
            return firstHolderPanNo;
        }

        public void setFirstHolderPanNo(String firstHolderPanNo) {
            this.firstHolderPanNo = firstHolderPanNo;
        }

        public String getSecondHolderName() {
            return secondHolderName;
        }

        public void setSecondHolderName(String secondHolderName) {
            this.secondHolderName = secondHolderName;
        }

        public String getSecondHolderPanNo() {
            return secondHolderPanNo;
        }

        public void setSecondHolderPanNo(String secondHolderPanNo) {
            this.secondHolderPanNo = secondHolderPanNo;
        }

        public String getThirdHolderName() {
            return thirdHolderName;
        }

        public void setThirdHolderName(String thirdHolderName) {
            this.thirdHolderName = thirdHolderName;
        }

        public String getThirdHolderPanNo() {
            return thirdHolderPanNo;
        }

        public void setThirdHolderPanNo(String thirdHolderPanNo) {
            this.thirdHolderPanNo = thirdHolderPanNo;
        }

        public String getFirstHolderTaxStatus() {
            return firstHolderTaxStatus;
        }

        public void setFirstHolderTaxStatus(String firstHolderTaxStatus) {
            this.firstHolderTaxStatus = firstHolderTaxStatus;
        }

        public String getModeOfHolding() {
            return modeOfHolding;
        }

        public void setModeOfHolding(String modeOfHolding) {
            this.modeOfHolding = modeOfHolding;
        }

        public String getFirstNominee() {
            return firstNominee;
        }

        public void setFirstNominee(String firstNominee) {
            this.firstNominee = firstNominee;
        }

        public String getSecondNominee() {
            return secondNominee;
        }

        public void setSecondNominee(String secondNominee) {
            this.secondNominee = secondNominee;
        }

        public String getThirdNominee() {
            return thirdNominee;
        }

        public void setThirdNominee(String thirdNominee) {
            this.thirdNominee = thirdNominee;
        }

        /**
         * The bank accessors come last although the bank fields sit mid-class; pairs are found by
         * name, not position.
         */
        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getAccountNo() {
            return accountNo;
        }

        public void setAccountNo(String accountNo) {
            this.accountNo = accountNo;
        }
    }
}
