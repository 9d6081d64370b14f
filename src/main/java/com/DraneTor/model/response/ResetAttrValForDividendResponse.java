/*
 * Holds a JSON reply that Gson parses into two levels: a top-level status string and one nested
 * bean of per-product settings. Gson reads each key named in @SerializedName into the matching
 * field and leaves a field null when its key is absent. It uses the same names when writing the
 * object back out. No method here validates, parses or computes anything, and every accessor only
 * reads or writes one field, so handling numbers and flags is left to callers.
 */
package com.DraneTor.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson fills this class by reflection and builds it with the implicit no-argument constructor. No
 * serialVersionUID is declared, so the JVM derives one from the class shape, and adding or
 * renaming fields makes instances serialized earlier unreadable.
 */
public class ResetAttrValForDividendResponse implements Serializable {
    @SerializedName("responseObject")
    @Expose
    private ResponseObjectBean responseObject;
    /**
     * Kept as raw text, and the class never interprets it, so checking it against expected values
     * is up to the caller. Gson's string adapter still accepts a JSON number or boolean under this
     * key: 200 becomes "200" and true becomes "true".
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

    /**
     * Returns the nested bean itself, not a copy, so changes made through it show up in this
     * response. Callers must check for null before reading its fields.
     */
    public ResponseObjectBean getResponseObject() {
        return responseObject;
    }

    /**
     * Stores the given reference, so the caller and this response share one bean. Passing null
     * makes a later Gson write leave the key out, because by default Gson skips null fields unless
     * serializeNulls is set.
     */
    public void setResponseObject(ResponseObjectBean responseObject) {
        this.responseObject = responseObject;
    }

    /**
     * Declared static so Gson can build it without an outer instance; Gson cannot deserialize a
     * plain inner class, whose constructor needs the enclosing object. It must stay Serializable
     * because the outer class holds it in a field, and Java serialization would otherwise throw
     * NotSerializableException when writing the outer object.
     */
    public static class ResponseObjectBean implements Serializable {
        /**
         * Every field in this bean is declared String or Object, whatever the JSON holds. So
         * dates, counts and amounts arrive as text, and nothing here checks their format.
         */
        @SerializedName("productId")
        @Expose
        private String productId;
        /**
         * Dates are not parsed: the getter returns the reply's text unchanged in whatever format
         * it has, and an absent key gives null.
         */
        @SerializedName("sipDate")
        @Expose
        private String sipDate;
        @SerializedName("sipFreq")
        @Expose
        private String sipFreq;
        @SerializedName("stpDate")
        @Expose
        private String stpDate;
        @SerializedName("swpDate")
        @Expose
        private String swpDate;
        /**
         * The allowed flags are strings, not Boolean, so callers must compare text. A JSON true
         * reaches this field as "true", while a JSON string such as "Y" stays "Y", and nothing
         * here unifies the two forms.
         */
        @SerializedName("sipAllowed")
        @Expose
        private String sipAllowed;
        @SerializedName("purchaseAllowed")
        @Expose
        private String purchaseAllowed;
        @SerializedName("swpAllowed")
        @Expose
        private String swpAllowed;
        @SerializedName("switchAllowed")
        @Expose
        private String switchAllowed;
        @SerializedName("redemptionAllowed")
        @Expose
        private String redemptionAllowed;
        /**
         * Sits among the allowed flags but has no matching limit fields, and like them it is
         * stored exactly as received.
         */
        @SerializedName("reinvest")
        @Expose
        private String reinvest;
        @SerializedName("minAmt_AddPur_Lump")
        @Expose
        private String minAmt_AddPur_Lump;
        @SerializedName("maxAmt_AddPur_Lump")
        @Expose
        private String maxAmt_AddPur_Lump;
        @SerializedName("minUnit_AddPur_Lump")
        @Expose
        private String minUnit_AddPur_Lump;
        @SerializedName("multiple_AddPur_Lump")
        @Expose
        private String multiple_AddPur_Lump;
        /**
         * A JSON number such as 5000 is stored as "5000", and 100.50 as "100.50". Converting with
         * new BigDecimal keeps that text exactly, but a null here must be handled before parsing.
         */
        @SerializedName("minAmt_FreshPur_Lump")
        @Expose
        private String minAmt_FreshPur_Lump;
        @SerializedName("maxAmt_FreshPur_Lump")
        @Expose
        private String maxAmt_FreshPur_Lump;
        @SerializedName("minUnit_FreshPur_Lump")
        @Expose
        private String minUnit_FreshPur_Lump;
        @SerializedName("multiple_FreshPur_Lump")
        @Expose
        private String multiple_FreshPur_Lump;
        @SerializedName("minAmt_AddPur_SIP")
        @Expose
        private String minAmt_AddPur_SIP;
        @SerializedName("maxAmt_AddPur_SIP")
        @Expose
        private String maxAmt_AddPur_SIP;
        @SerializedName("minUnit_AddPur_SIP")
        @Expose
        private String minUnit_AddPur_SIP;
        @SerializedName("multiple_AddPur_SIP")
        @Expose
        private String multiple_AddPur_SIP;
        @SerializedName("minAmt_FreshPur_SIP")
        @Expose
        private String minAmt_FreshPur_SIP;
        @SerializedName("maxAmt_FreshPur_SIP")
        @Expose
        private String maxAmt_FreshPur_SIP;
        @SerializedName("minUnit_FreshPur_SIP")
        @Expose
        private String minUnit_FreshPur_SIP;
        @SerializedName("multiple_FreshPur_SIP")
        @Expose
        private String multiple_FreshPur_SIP;
        @SerializedName("minAmt_Switch")
        @Expose
        private String minAmt_Switch;
        @SerializedName("maxAmt_Switch")
        @Expose
        private String maxAmt_Switch;
        @SerializedName("minUnit_Switch")
        @Expose
        private String minUnit_Switch;
        @SerializedName("multiple_Switch")
        @Expose
        private String multiple_Switch;
        @SerializedName("minAmt_Redeem")
        @Expose
        private String minAmt_Redeem;
        @SerializedName("maxAmt_Redeem")
        @Expose
        private String maxAmt_Redeem;
        @SerializedName("minUnit_Redeem")
        @Expose
        private String minUnit_Redeem;
        @SerializedName("multiple_Redeem")
        @Expose
        private String multiple_Redeem;
        @SerializedName("stpAllowed")
        @Expose
        private String stpAllowed;
        @SerializedName("minAmt_STP")
        @Expose
        private String minAmt_STP;
        @SerializedName("maxAmt_STP")
        @Expose
        private String maxAmt_STP;
        @SerializedName("minUnit_STP")
        @Expose
        private String minUnit_STP;
        @SerializedName("multiple_STP")
        @Expose
        private String multiple_STP;
        @SerializedName("minAmt_SWP")
        @Expose
        private String minAmt_SWP;
        @SerializedName("maxAmt_SWP")
        @Expose
        private String maxAmt_SWP;
        @SerializedName("minUnit_SWP")
        @Expose
        private String minUnit_SWP;
        @SerializedName("multiple_SWP")
        @Expose
        private String multiple_SWP;
        /**
         * These remaining keys are typed Object, so Gson's default adapter chooses the runtime
         * type from the JSON value. A string becomes String, a number becomes Double (12 reads
         * back as 12.0), an array becomes ArrayList and an object becomes LinkedTreeMap. Callers
         * need instanceof checks before casting.
         */
        @SerializedName("trxnType")
        @Expose
        private Object trxnType;
        @SerializedName("folioType")
        @Expose
        private Object folioType;
        @SerializedName("purType")
        @Expose
        private Object purType;
        @SerializedName("divOption")
        @Expose
        private Object divOption;
        @SerializedName("folioNo")
        @Expose
        private Object folioNo;
        @SerializedName("amcCode")
        @Expose
        private Object amcCode;
        @SerializedName("rtaCode")
        @Expose
        private Object rtaCode;

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getSipDate() {
            return sipDate;
        }

        public void setSipDate(String sipDate) {
            this.sipDate = sipDate;
        }

        public String getSipFreq() {
            return sipFreq;
        }

        public void setSipFreq(String sipFreq) {
            this.sipFreq = sipFreq;
        }

        public String getStpDate() {
            return stpDate;
        }

        public void setStpDate(String stpDate) {
            this.stpDate = stpDate;
        }

        public String getSwpDate() {
            return swpDate;
        }

        public void setSwpDate(String swpDate) {
            this.swpDate = swpDate;
        }

        /**
         * Returns the flag text as received. "true".equals(getSipAllowed()) is null-safe, but
         * getSipAllowed().equals(...) throws when the key was absent.
         */
        public String getSipAllowed() {
            return sipAllowed;
        }

        public void setSipAllowed(String sipAllowed) {
            this.sipAllowed = sipAllowed;
        }

        public String getPurchaseAllowed() {
            return purchaseAllowed;
        }

        public void setPurchaseAllowed(String purchaseAllowed) {
            this.purchaseAllowed = purchaseAllowed;
        }

        public String getSwpAllowed() {
            return swpAllowed;
        }

        public void setSwpAllowed(String swpAllowed) {
            this.swpAllowed = swpAllowed;
        }

        public String getSwitchAllowed() {
            return switchAllowed;
        }

        public void setSwitchAllowed(String switchAllowed) {
            this.switchAllowed = switchAllowed;
        }

        public String getRedemptionAllowed() {
            return redemptionAllowed;
        }

        public void setRedemptionAllowed(String redemptionAllowed) {
            this.redemptionAllowed = redemptionAllowed;
        }

        public String getReinvest() {
            return reinvest;
        }

        public void setReinvest(String reinvest) {
            this.reinvest = reinvest;
        }

        /**
         * Returns null, not a default, when the key was absent, so parsing with Integer.parseInt
         * or new BigDecimal needs a null check first. An empty string also makes both throw
         * NumberFormatException.
         */
        public String getMinAmt_AddPur_Lump() {
            return minAmt_AddPur_Lump;
        }

        public void setMinAmt_AddPur_Lump(String minAmt_AddPur_Lump) {
            this.minAmt_AddPur_Lump = minAmt_AddPur_Lump;
        }

        public String getMaxAmt_AddPur_Lump() {
            return maxAmt_AddPur_Lump;
        }

        public void setMaxAmt_AddPur_Lump(String maxAmt_AddPur_Lump) {
            this.maxAmt_AddPur_Lump = maxAmt_AddPur_Lump;
        }

        public String getMinUnit_AddPur_Lump() {
            return minUnit_AddPur_Lump;
        }

        public void setMinUnit_AddPur_Lump(String minUnit_AddPur_Lump) {
            this.minUnit_AddPur_Lump = minUnit_AddPur_Lump;
        }

        public String getMultiple_AddPur_Lump() {
            return multiple_AddPur_Lump;
        }

        public void setMultiple_AddPur_Lump(String multiple_AddPur_Lump) {
            this.multiple_AddPur_Lump = multiple_AddPur_Lump;
        }

        public String getMinAmt_FreshPur_Lump() {
            return minAmt_FreshPur_Lump;
        }

        public void setMinAmt_FreshPur_Lump(String minAmt_FreshPur_Lump) {
            this.minAmt_FreshPur_Lump = minAmt_FreshPur_Lump;
        }

        public String getMaxAmt_FreshPur_Lump() {
            return maxAmt_FreshPur_Lump;
        }

        public void setMaxAmt_FreshPur_Lump(String maxAmt_FreshPur_Lump) {
            this.maxAmt_FreshPur_Lump = maxAmt_FreshPur_Lump;
        }

        public String getMinUnit_FreshPur_Lump() {
            return minUnit_FreshPur_Lump;
        }

        public void setMinUnit_FreshPur_Lump(String minUnit_FreshPur_Lump) {
            this.minUnit_FreshPur_Lump = minUnit_FreshPur_Lump;
        }

        public String getMultiple_FreshPur_Lump() {
            return multiple_FreshPur_Lump;
        }

        public void setMultiple_FreshPur_Lump(String multiple_FreshPur_Lump) {
            this.multiple_FreshPur_Lump = multiple_FreshPur_Lump;
        }

        public String getMinAmt_AddPur_SIP() {
            return minAmt_AddPur_SIP;
        }

        public void setMinAmt_AddPur_SIP(String minAmt_AddPur_SIP) {
            this.minAmt_AddPur_SIP = minAmt_AddPur_SIP;
        }

        public String getMaxAmt_AddPur_SIP() {
            return maxAmt_AddPur_SIP;
        }

        public void setMaxAmt_AddPur_SIP(String maxAmt_AddPur_SIP) {
            this.maxAmt_AddPur_SIP = maxAmt_AddPur_SIP;
        }

        public String getMinUnit_AddPur_SIP() {
            return minUnit_AddPur_SIP;
        }

        public void setMinUnit_AddPur_SIP(String minUnit_AddPur_SIP) {
            this.minUnit_AddPur_SIP = minUnit_AddPur_SIP;
        }

        public String getMultiple_AddPur_SIP() {
            return multiple_AddPur_SIP;
        }

        public void setMultiple_AddPur_SIP(String multiple_AddPur_SIP) {
            this.multiple_AddPur_SIP = multiple_AddPur_SIP;
        }

        public String getMinAmt_FreshPur_SIP() {
            return minAmt_FreshPur_SIP;
        }

        public void setMinAmt_FreshPur_SIP(String minAmt_FreshPur_SIP) {
            this.minAmt_FreshPur_SIP = minAmt_FreshPur_SIP;
        }

        public String getMaxAmt_FreshPur_SIP() {
            return maxAmt_FreshPur_SIP;
        }

        public void setMaxAmt_FreshPur_SIP(String maxAmt_FreshPur_SIP) {
            this.maxAmt_FreshPur_SIP = maxAmt_FreshPur_SIP;
        }

        public String getMinUnit_FreshPur_SIP() {
            return minUnit_FreshPur_SIP;
        }

        public void setMinUnit_FreshPur_SIP(String minUnit_FreshPur_SIP) {
            this.minUnit_FreshPur_SIP = minUnit_FreshPur_SIP;
        }

        public String getMultiple_FreshPur_SIP() {
            return multiple_FreshPur_SIP;
        }

        public void setMultiple_FreshPur_SIP(String multiple_FreshPur_SIP) {
            this.multiple_FreshPur_SIP = multiple_FreshPur_SIP;
        }

        public String getMinAmt_Switch() {
            return minAmt_Switch;
        }

        public void setMinAmt_Switch(String minAmt_Switch) {
            this.minAmt_Switch = minAmt_Switch;
        }

        public String getMaxAmt_Switch() {
            return maxAmt_Switch;
        }

        public void setMaxAmt_Switch(String maxAmt_Switch) {
            this.maxAmt_Switch = maxAmt_Switch;
        }

        public String getMinUnit_Switch() {
            return minUnit_Switch;
        }

        public void setMinUnit_Switch(String minUnit_Switch) {
            this.minUnit_Switch = minUnit_Switch;
        }

        public String getMultiple_Switch() {
            return multiple_Switch;
        }

        public void setMultiple_Switch(String multiple_Switch) {
            this.multiple_Switch = multiple_Switch;
        }

        /**
         * The Redeem values come back exactly as stored. Compared as strings, "900" sorts after
         * "1000", so numeric checks must parse first.
         */
        public String getMinAmt_Redeem() {
            return minAmt_Redeem;
        }

        public void setMinAmt_Redeem(String minAmt_Redeem) {
            this.minAmt_Redeem = minAmt_Redeem;
        }

        public String getMaxAmt_Redeem() {
            return maxAmt_Redeem;
        }

        public void setMaxAmt_Redeem(String maxAmt_Redeem) {
            this.maxAmt_Redeem = maxAmt_Redeem;
        }

        public String getMinUnit_Redeem() {
            return minUnit_Redeem;
        }

        public void setMinUnit_Redeem(String minUnit_Redeem) {
            this.minUnit_Redeem = minUnit_Redeem;
        }

        public String getMultiple_Redeem() {
            return multiple_Redeem;
        }

        public void setMultiple_Redeem(String multiple_Redeem) {
            this.multiple_Redeem = multiple_Redeem;
        }

        public String getStpAllowed() {
            return stpAllowed;
        }

        public void setStpAllowed(String stpAllowed) {
            this.stpAllowed = stpAllowed;
        }

        public String getMinAmt_STP() {
            return minAmt_STP;
        }

        public void setMinAmt_STP(String minAmt_STP) {
            this.minAmt_STP = minAmt_STP;
        }

        public String getMaxAmt_STP() {
            return maxAmt_STP;
        }

        public void setMaxAmt_STP(String maxAmt_STP) {
            this.maxAmt_STP = maxAmt_STP;
        }

        public String getMinUnit_STP() {
            return minUnit_STP;
        }

        public void setMinUnit_STP(String minUnit_STP) {
            this.minUnit_STP = minUnit_STP;
        }

        public String getMultiple_STP() {
            return multiple_STP;
        }

        public void setMultiple_STP(String multiple_STP) {
            this.multiple_STP = multiple_STP;
        }

        public String getMinAmt_SWP() {
            return minAmt_SWP;
        }

        public void setMinAmt_SWP(String minAmt_SWP) {
            this.minAmt_SWP = minAmt_SWP;
        }

        public String getMaxAmt_SWP() {
            return maxAmt_SWP;
        }

        public void setMaxAmt_SWP(String maxAmt_SWP) {
            this.maxAmt_SWP = maxAmt_SWP;
        }

        public String getMinUnit_SWP() {
            return minUnit_SWP;
        }

        public void setMinUnit_SWP(String minUnit_SWP) {
            this.minUnit_SWP = minUnit_SWP;
        }

        public String getMultiple_SWP() {
            return multiple_SWP;
        }

        public void setMultiple_SWP(String multiple_SWP) {
            this.multiple_SWP = multiple_SWP;
        }

        /**
         * Returns the runtime type Gson chose, so the static type gives no hint. A JSON string
         * yields a String that can be cast directly, while anything else needs a different cast.
         */
        public Object getTrxnType() {
            return trxnType;
        }

        /**
         * Accepts any object, but if this bean goes through Java serialization the value must
         * itself be Serializable, or writeObject throws NotSerializableException.
         */
        public void setTrxnType(Object trxnType) {
            this.trxnType = trxnType;
        }

        public Object getFolioType() {
            return folioType;
        }

        public void setFolioType(Object folioType) {
            this.folioType = folioType;
        }

        public Object getPurType() {
            return purType;
        }

        public void setPurType(Object purType) {
            this.purType = purType;
        }

        public Object getDivOption() {
            return divOption;
        }

        public void setDivOption(Object divOption) {
            this.divOption = divOption;
        }

        public Object getFolioNo() {
            return folioNo;
        }

        public void setFolioNo(Object folioNo) {
            this.folioNo = folioNo;
        }

        public Object getAmcCode() {
            return amcCode;
        }

        public void setAmcCode(Object amcCode) {
            this.amcCode = amcCode;
        }

        /**
         * Like the other Object getters, this hands back the stored instance. A LinkedTreeMap
         * returned here can be changed by the caller, and the change stays in the bean.
         */
        public Object getRtaCode() {
            return rtaCode;
        }

        public void setRtaCode(Object rtaCode) {
            this.rtaCode = rtaCode;
        }
    }
}
