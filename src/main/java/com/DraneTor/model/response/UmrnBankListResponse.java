/*
 * Models a Gson-mapped reply that groups records by bank: the top level holds a status and a list
 * of ResponseListObject entries, and each entry pairs a bankName with a list of UmrnNo records.
 * Data thus runs three levels deep, from response to bank to record, and each level holds the list
 * it exposes. Every field carries a @SerializedName key and @Expose. The classes have only getters
 * and setters, with no checks on any value.
 */
package com.DraneTor.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class UmrnBankListResponse implements Serializable {
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Starts as null rather than an empty list, unlike TrxnStatusResponse, so a fresh instance
     * returns null from getResponseListObject and iterating it without a null check throws a
     * NullPointerException.
     */
    @SerializedName("responseListObject")
    @Expose
    private java.util.List<ResponseListObject> responseListObject = null;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it show up in this
     * response.
     */
    public List<ResponseListObject> getResponseListObject() {
        return responseListObject;
    }

    public void setResponseListObject(List<ResponseListObject> responseListObject) {
        this.responseListObject = responseListObject;
    }

    public class ResponseListObject implements Serializable{

        @SerializedName("bankName")
        @Expose
        private String bankName;
        /**
         * The key umrnNo here holds a list of UmrnNo records, whereas inside each UmrnNo the same
         * key holds one String; this list also starts as null.
         */
        @SerializedName("umrnNo")
        @Expose
        private List<UmrnNo> umrnNo = null;

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public List<UmrnNo> getUmrnNo() {
            return umrnNo;
        }

        public void setUmrnNo(List<UmrnNo> umrnNo) {
            this.umrnNo = umrnNo;
        }

        /**
         * One record under a bank. It repeats bankName at its own level, so a record still carries
         * its bank after being taken out of its group. As a non-static inner class, each instance
         * is tied to an enclosing ResponseListObject.
         */
        public class UmrnNo implements Serializable{

            /**
             * Integer wrapper, so it is null when not set, and unboxing it to int at that point
             * throws a NullPointerException.
             */
            @SerializedName("bsePartyAchMandateId")
            @Expose
            private Integer bsePartyAchMandateId;
            @SerializedName("mandateCode")
            @Expose
            private String mandateCode;
            @SerializedName("bankAccountNo")
            @Expose
            private String bankAccountNo;
            /**
             * Kept as a raw string like endDate; no numeric or date parsing is done here.
             */
            @SerializedName("amount")
            @Expose
            private String amount;
            @SerializedName("bankName")
            @Expose
            private String bankName;
            @SerializedName("mandateStatus")
            @Expose
            private String mandateStatus;
            @SerializedName("mandateType")
            @Expose
            private String mandateType;
            @SerializedName("endDate")
            @Expose
            private String endDate;
            @SerializedName("umrnNo")
            @Expose
            private String umrnNo;

            public String getUmrnNo() {
                return umrnNo;
            }

            public void setUmrnNo(String umrnNo) {
                this.umrnNo = umrnNo;
            }

            public Integer getBsePartyAchMandateId() {
                return bsePartyAchMandateId;
            }

            public void setBsePartyAchMandateId(Integer bsePartyAchMandateId) {
                this.bsePartyAchMandateId = bsePartyAchMandateId;
            }

            public String getMandateCode() {
                return mandateCode;
            }

            public void setMandateCode(String mandateCode) {
                this.mandateCode = mandateCode;
            }

            public String getBankAccountNo() {
                return bankAccountNo;
            }

            public void setBankAccountNo(String bankAccountNo) {
                this.bankAccountNo = bankAccountNo;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getBankName() {
                return bankName;
            }

            public void setBankName(String bankName) {
                this.bankName = bankName;
            }

            public String getMandateStatus() {
                return mandateStatus;
            }

            public void setMandateStatus(String mandateStatus) {
                this.mandateStatus = mandateStatus;
            }

            public String getMandateType() {
                return mandateType;
            }

            public void setMandateType(String mandateType) {
                this.mandateType = mandateType;
            }

            public String getEndDate() {
                return endDate;
            }

            public void setEndDate(String endDate) {
                this.endDate = endDate;
            }
        }
    }
}
