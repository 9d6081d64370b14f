/*
 * Gson model for a response envelope: a status string, two loosely typed fields, and a list of
 * investor records, each holding up to five bank-account slots. Each @SerializedName gives the
 * JSON key its field is read from and written to, and Gson fills the fields directly without
 * calling the setters. The data runs from the top-level object through ResponseListObject to the
 * BankDetail1–BankDetail5 classes, which are nested one level deeper. All nested classes are
 * non-static inner classes, so building them by hand needs an enclosing instance.
 */
package com.DraneTor.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ClientUCCResponse implements Serializable {

    /**
     * Stored exactly as it appears in the JSON; nothing here checks it against a fixed set of
     * values.
     */
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Typed Object, so Gson picks the Java type from the JSON token: a string becomes String, a
     * number becomes Double, and an object becomes a Map.
     */
    @SerializedName("reasonCode")
    @Expose
    private Object reasonCode;
    /**
     * Loosely typed like reasonCode; a JSON object here comes back as a Map, not as a typed bean.
     */
    @SerializedName("responseObject")
    @Expose
    private Object responseObject;
    /**
     * Starts as null, and Gson only replaces it when the key is present. An empty JSON array gives
     * an empty list, but a missing key leaves null, so callers must null-check before iterating.
     */
    @SerializedName("responseListObject")
    @Expose
    private List<ResponseListObject> responseListObject = null;

    public String getStatus() {
        return status;
    }

    /**
     * Gson writes the field by reflection, so this setter only matters to code that builds or
     * edits the response itself.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Callers must check the runtime type before casting. For example, a JSON value 101 arrives as
     * Double 101.0, while "E01" arrives as String.
     */
    public Object getReasonCode() {
        return reasonCode;
    }

    public void setReasonCode(Object reasonCode) {
        this.reasonCode = reasonCode;
    }

    /**
     * Returns whatever Gson produced for the key, which may be null, a String, a Double, a
     * Boolean, a List or a Map.
     */
    public Object getResponseObject() {
        return responseObject;
    }

    public void setResponseObject(Object responseObject) {
        this.responseObject = responseObject;
    }

    /**
     * Returns the stored list itself, so changes made through it are visible to every other holder
     * of this response.
     */
    public List<ResponseListObject> getResponseListObject() {
        return responseListObject;
    }

    /**
     * Keeps the given reference as it is, null included.
     */
    public void setResponseListObject(List<ResponseListObject> responseListObject) {
        this.responseListObject = responseListObject;
    }

    /**
     * One investor record from the list. Being an inner class, code that creates it directly needs
     * a ClientUCCResponse, as in outer.new ResponseListObject().
     */
    public class ResponseListObject implements Serializable {

        /**
         * Integer rather than int, so a missing key leaves null. Unboxing it into an int then
         * throws NullPointerException.
         */
        @SerializedName("uccId")
        @Expose
        private Integer uccId;
        /**
         * Stored verbatim, with no trimming or case change.
         */
        @SerializedName("investorName")
        @Expose
        private String investorName;
        @SerializedName("contactId")
        @Expose
        private String contactId;
        @SerializedName("uccNo")
        @Expose
        private String uccNo;
        @SerializedName("panNo")
        @Expose
        private String panNo;
        /**
         * Kept as the raw JSON string with no date parsing, so its format is whatever the server
         * sends.
         */
        @SerializedName("dob")
        @Expose
        private String dob;
        @SerializedName("holdingNature")
        @Expose
        private String holdingNature;
        /**
         * Read from its own key, separately from taxStatusID; the two are never checked against
         * each other here.
         */
        @SerializedName("taxStatus")
        @Expose
        private String taxStatus;
        /**
         * A String even though its name suggests an identifier, so numeric comparisons need
         * explicit parsing.
         */
        @SerializedName("taxStatusID")
        @Expose
        private String taxStatusID;
        /**
         * Raw string value; this class does not interpret it.
         */
        @SerializedName("uccKyc")
        @Expose
        private String uccKyc;
        /**
         * Five fixed slots, each with its own class rather than a list. A slot whose key is
         * missing stays null, so code must call each getter in turn and skip the nulls.
         */
        @SerializedName("bankDetail1")
        @Expose
        private BankDetail1 bankDetail1;
        @SerializedName("bankDetail2")
        @Expose
        private BankDetail2 bankDetail2;
        @SerializedName("bankDetail3")
        @Expose
        private BankDetail3 bankDetail3;
        @SerializedName("bankDetail4")
        @Expose
        private BankDetail4 bankDetail4;
        @SerializedName("bankDetail5")
        @Expose
        private BankDetail5 bankDetail5;

        /**
         * May return null, as noted on the field.
         */
        public Integer getUccId() {
            return uccId;
        }

        public void setUccId(Integer uccId) {
            this.uccId = uccId;
        }

        public String getInvestorName() {
            return investorName;
        }

        public void setInvestorName(String investorName) {
            this.investorName = investorName;
        }

        public String getContactId() {
            return contactId;
        }

        public void setContactId(String contactId) {
            this.contactId = contactId;
        }

        public String getUccNo() {
            return uccNo;
        }

        public void setUccNo(String uccNo) {
            this.uccNo = uccNo;
        }

        public String getPanNo() {
            return panNo;
        }

        public void setPanNo(String panNo) {
            this.panNo = panNo;
        }

        public String getDob() {
            return dob;
        }

        public void setDob(String dob) {
            this.dob = dob;
        }

        public String getHoldingNature() {
            return holdingNature;
        }

        public void setHoldingNature(String holdingNature) {
            this.holdingNature = holdingNature;
        }

        public String getTaxStatus() {
            return taxStatus;
        }

        public void setTaxStatus(String taxStatus) {
            this.taxStatus = taxStatus;
        }

        public String getTaxStatusID() {
            return taxStatusID;
        }

        public void setTaxStatusID(String taxStatusID) {
            this.taxStatusID = taxStatusID;
        }

        public String getUccKyc() {
            return uccKyc;
        }

        public void setUccKyc(String uccKyc) {
            this.uccKyc = uccKyc;
        }

        /**
         * Returns null when the bankDetail1 key was absent or null in the JSON.
         */
        public BankDetail1 getBankDetail1() {
            return bankDetail1;
        }

        public void setBankDetail1(BankDetail1 bankDetail1) {
            this.bankDetail1 = bankDetail1;
        }

        /**
         * Same null rule as the first slot, and likewise for slots three to five below.
         */
        public BankDetail2 getBankDetail2() {
            return bankDetail2;
        }

        public void setBankDetail2(BankDetail2 bankDetail2) {
            this.bankDetail2 = bankDetail2;
        }

        public BankDetail3 getBankDetail3() {
            return bankDetail3;
        }

        public void setBankDetail3(BankDetail3 bankDetail3) {
            this.bankDetail3 = bankDetail3;
        }

        public BankDetail4 getBankDetail4() {
            return bankDetail4;
        }

        public void setBankDetail4(BankDetail4 bankDetail4) {
            this.bankDetail4 = bankDetail4;
        }

        public BankDetail5 getBankDetail5() {
            return bankDetail5;
        }

        public void setBankDetail5(BankDetail5 bankDetail5) {
            this.bankDetail5 = bankDetail5;
        }

        /**
         * Account fields for the first slot. It is an inner class of ResponseListObject, so
         * creating it directly needs a record instance, as in record.new BankDetail1().
         */
        public class BankDetail1 implements Serializable {

            @SerializedName("accountType")
            @Expose
            private String accountType;
            /**
             * Account number kept as a String, so leading zeros survive.
             */
            @SerializedName("accNumber")
            @Expose
            private String accNumber;
            /**
             * Raw flag string. Nothing here ensures that at most one of the five slots carries it.
             */
            @SerializedName("defBankFlag")
            @Expose
            private String defBankFlag;
            /**
             * A single field filled from the one JSON key ifscOrNeftCode.
             */
            @SerializedName("ifscOrNeftCode")
            @Expose
            private String ifscOrNeftCode;
            /**
             * String, so any leading zeros in the code are kept.
             */
            @SerializedName("micrCode")
            @Expose
            private String micrCode;
            @SerializedName("bankName")
            @Expose
            private String bankName;

            /**
             * Accessors return the stored values unchanged.
             */
            public String getAccountType() {
                return accountType;
            }

            public void setAccountType(String accountType) {
                this.accountType = accountType;
            }

            public String getAccNumber() {
                return accNumber;
            }

            public void setAccNumber(String accNumber) {
                this.accNumber = accNumber;
            }

            public String getIfscOrNeftCode() {
                return ifscOrNeftCode;
            }

            public void setIfscOrNeftCode(String ifscOrNeftCode) {
                this.ifscOrNeftCode = ifscOrNeftCode;
            }

            public String getMicrCode() {
                return micrCode;
            }

            public void setMicrCode(String micrCode) {
                this.micrCode = micrCode;
            }

            public String getBankName() {
                return bankName;
            }

            public void setBankName(String bankName) {
                this.bankName = bankName;
            }

            public String getDefBankFlag() {
                return defBankFlag;
            }

            public void setDefBankFlag(String defBankFlag) {
                this.defBankFlag = defBankFlag;
            }

        }

        /**
         * Same six keys as BankDetail1, but a separate type, so a value cannot be assigned across
         * slots; moving data between slots means copying field by field.
         */
        public class BankDetail2 implements Serializable {

            @SerializedName("accountType")
            @Expose
            private String accountType;
            @SerializedName("accNumber")
            @Expose
            private String accNumber;
            @SerializedName("defBankFlag")
            @Expose
            private String defBankFlag;
            @SerializedName("ifscOrNeftCode")
            @Expose
            private String ifscOrNeftCode;
            @SerializedName("micrCode")
            @Expose
            private String micrCode;
            @SerializedName("bankName")
            @Expose
            private String bankName;

            public String getAccountType() {
                return accountType;
            }

            public void setAccountType(String accountType) {
                this.accountType = accountType;
            }

            public String getAccNumber() {
                return accNumber;
            }

            public void setAccNumber(String accNumber) {
                this.accNumber = accNumber;
            }

            public String getIfscOrNeftCode() {
                return ifscOrNeftCode;
            }

            public void setIfscOrNeftCode(String ifscOrNeftCode) {
                this.ifscOrNeftCode = ifscOrNeftCode;
            }

            public String getMicrCode() {
                return micrCode;
            }

            public void setMicrCode(String micrCode) {
                this.micrCode = micrCode;
            }

            public String getBankName() {
                return bankName;
            }

            public void setBankName(String bankName) {
                this.bankName = bankName;
            }

            public String getDefBankFlag() {
                return defBankFlag;
            }

            public void setDefBankFlag(String defBankFlag) {
                this.defBankFlag = defBankFlag;
            }

        }

        /**
         * Third slot, with the same field layout and the same copy rule as the second.
         */
        public class BankDetail3 implements Serializable {

            @SerializedName("accountType")
            @Expose
            private String accountType;
            @SerializedName("accNumber")
            @Expose
            private String accNumber;
            @SerializedName("defBankFlag")
            @Expose
            private String defBankFlag;
            @SerializedName("ifscOrNeftCode")
            @Expose
            private String ifscOrNeftCode;
            @SerializedName("micrCode")
            @Expose
            private String micrCode;
            @SerializedName("bankName")
            @Expose
            private String bankName;

            public String getAccountType() {
                return accountType;
            }

            public void setAccountType(String accountType) {
                this.accountType = accountType;
            }

            public String getAccNumber() {
                return accNumber;
            }

            public void setAccNumber(String accNumber) {
                this.accNumber = accNumber;
            }

            public String getIfscOrNeftCode() {
                return ifscOrNeftCode;
            }

            public void setIfscOrNeftCode(String ifscOrNeftCode) {
                this.ifscOrNeftCode = ifscOrNeftCode;
            }

            public String getMicrCode() {
                return micrCode;
            }

            public void setMicrCode(String micrCode) {
                this.micrCode = micrCode;
            }

            public String getBankName() {
                return bankName;
            }

            public void setBankName(String bankName) {
                this.bankName = bankName;
            }

            public String getDefBankFlag() {
                return defBankFlag;
            }

            public void setDefBankFlag(String defBankFlag) {
                this.defBankFlag = defBankFlag;
            }

        }

        /**
         * Fourth slot, with the same keys. Gson maps it only from bankDetail4.
         */
        public class BankDetail4 implements Serializable {

            @SerializedName("accountType")
            @Expose
            private String accountType;
            @SerializedName("accNumber")
            @Expose
            private String accNumber;
            @SerializedName("defBankFlag")
            @Expose
            private String defBankFlag;
            @SerializedName("ifscOrNeftCode")
            @Expose
            private String ifscOrNeftCode;
            @SerializedName("micrCode")
            @Expose
            private String micrCode;
            @SerializedName("bankName")
            @Expose
            private String bankName;

            public String getAccountType() {
                return accountType;
            }

            public void setAccountType(String accountType) {
                this.accountType = accountType;
            }

            public String getAccNumber() {
                return accNumber;
            }

            public void setAccNumber(String accNumber) {
                this.accNumber = accNumber;
            }

            public String getIfscOrNeftCode() {
                return ifscOrNeftCode;
            }

            public void setIfscOrNeftCode(String ifscOrNeftCode) {
                this.ifscOrNeftCode = ifscOrNeftCode;
            }

            public String getMicrCode() {
                return micrCode;
            }

            public void setMicrCode(String micrCode) {
                this.micrCode = micrCode;
            }

            public String getBankName() {
                return bankName;
            }

            public void setBankName(String bankName) {
                this.bankName = bankName;
            }

            public String getDefBankFlag() {
                return defBankFlag;
            }

            public void setDefBankFlag(String defBankFlag) {
                this.defBankFlag = defBankFlag;
            }

        }

        /**
         * Fifth and last slot, filled only from the bankDetail5 JSON key.
         */
        public class BankDetail5 implements Serializable {

            @SerializedName("accountType")
            @Expose
            private String accountType;
            @SerializedName("accNumber")
            @Expose
            private String accNumber;
            @SerializedName("defBankFlag")
            @Expose
            private String defBankFlag;
            @SerializedName("ifscOrNeftCode")
            @Expose
            private String ifscOrNeftCode;
            @SerializedName("micrCode")
            @Expose
            private String micrCode;
            @SerializedName("bankName")
            @Expose
            private String bankName;

            public String getAccountType() {
                return accountType;
            }

            public void setAccountType(String accountType) {
                this.accountType = accountType;
            }

            public String getAccNumber() {
                return accNumber;
            }

            public void setAccNumber(String accNumber) {
                this.accNumber = accNumber;
            }

            public String getIfscOrNeftCode() {
                return ifscOrNeftCode;
            }

            public void setIfscOrNeftCode(String ifscOrNeftCode) {
                this.ifscOrNeftCode = ifscOrNeftCode;
            }

            public String getMicrCode() {
                return micrCode;
            }

            public void setMicrCode(String micrCode) {
                this.micrCode = micrCode;
            }

            public String getBankName() {
                return bankName;
            }

            public void setBankName(String bankName) {
                this.bankName = bankName;
            }

            public String getDefBankFlag() {
                return defBankFlag;
            }

            public void setDefBankFlag(String defBankFlag) {
                this.defBankFlag = defBankFlag;
            }

        }
    }
}
