/*
 * Holds a JSON reply for one fund's detail view, read and written by Gson through the
 * @SerializedName keys. The reply is an envelope with a status, a loosely typed reason code and
 * list slot, and one nested ResponseObject that carries the fund's figures. The outer object holds
 * a single ResponseObject reference, which stays null when the reply has no responseObject key.
 * Nothing here parses or checks values, so callers read the status first and then the nested
 * fields. Gson fills the fields directly by reflection, so the setters run only when code calls
 * them.
 */
package com.DraneTor.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MFCornerDetail implements Serializable {
    /**
     * status is kept as plain text, so checks against expected values are string comparisons, and
     * nothing here restricts which values it can hold.
     */
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Typed as Object, so Gson picks the Java type from the JSON shape: a string stays a String, a
     * number becomes a Double, an object becomes a map and an array a list; callers must check the
     * type before casting.
     */
    @SerializedName("reasonCode")
    @Expose
    private Object reasonCode;
    @SerializedName("responseObject")
    @Expose
    private ResponseObject responseObject;
    /**
     * Also typed as Object, so an array arrives as a List of maps with any numbers inside it as
     * Double; no element type is bound here.
     */
    @SerializedName("responseListObject")
    @Expose
    private Object responseListObject;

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

    /**
     * Returns null when the reply had no responseObject key or sent an explicit null, so check it
     * before reading fund fields.
     */
    public ResponseObject getResponseObject() {
        return responseObject;
    }

    public void setResponseObject(ResponseObject responseObject) {
        this.responseObject = responseObject;
    }

    public Object getResponseListObject() {
        return responseListObject;
    }

    public void setResponseListObject(Object responseListObject) {
        this.responseListObject = responseListObject;
    }

    /**
     * A non-static inner class, so each instance holds a reference to an enclosing MFCornerDetail;
     * creating one in code needs that outer instance, as in detail.new ResponseObject(), and Java
     * serialization writes the outer object along with it.
     */
    public class ResponseObject implements Serializable {

        @SerializedName("productName")
        @Expose
        private String productName;
        @SerializedName("schemeCode")
        @Expose
        private String schemeCode;
        @SerializedName("fundManager")
        @Expose
        private String fundManager;
        @SerializedName("plan")
        @Expose
        private String plan;
        @SerializedName("schemeOption")
        @Expose
        private String schemeOption;
        @SerializedName("risk")
        @Expose
        private String risk;
        /**
         * Figures such as nav, the values and the returns are kept as text exactly as sent, so
         * arithmetic on them needs parsing first; a JSON number sent here is stored as its
         * literal, e.g. 12.34 becomes "12.34".
         */
        @SerializedName("nav")
        @Expose
        private String nav;
        @SerializedName("navAsOnDate")
        @Expose
        private String navAsOnDate;
        /**
         * The only numeric field in this class; as a boxed Double it stays null when the key is
         * missing, where a primitive would read 0.0.
         */
        @SerializedName("fundSize")
        @Expose
        private Double fundSize;
        @SerializedName("currentValue")
        @Expose
        private String currentValue;
        @SerializedName("investValue")
        @Expose
        private String investValue;
        @SerializedName("gainLoss")
        @Expose
        private String gainLoss;
        @SerializedName("gainLossPercentage")
        @Expose
        private String gainLossPercentage;
        @SerializedName("unit")
        @Expose
        private String unit;
        @SerializedName("exitLoad")
        @Expose
        private String exitLoad;
        @SerializedName("investmentStrategy")
        @Expose
        private String investmentStrategy;
        @SerializedName("scheme1yrReturn")
        @Expose
        private String scheme1yrReturn;
        @SerializedName("scheme3yrReturn")
        @Expose
        private String scheme3yrReturn;
        @SerializedName("scheme5yrReturn")
        @Expose
        private String scheme5yrReturn;
        @SerializedName("benchMark1yrReturn")
        @Expose
        private String benchMark1yrReturn;
        @SerializedName("benchMark3yrReturn")
        @Expose
        private String benchMark3yrReturn;
        @SerializedName("benchMark5yrReturn")
        @Expose
        private String benchMark5yrReturn;
        @SerializedName("ofaRationale")
        @Expose
        private String ofaRationale;
        private String asOnDate;

        private String benchMarkName;

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getSchemeCode() {
            return schemeCode;
        }

        public void setSchemeCode(String schemeCode) {
            this.schemeCode = schemeCode;
        }

        public String getFundManager() {
            return fundManager;
        }

        public void setFundManager(String fundManager) {
            this.fundManager = fundManager;
        }

        public String getPlan() {
            return plan;
        }

        public void setPlan(String plan) {
            this.plan = plan;
        }

        public String getSchemeOption() {
            return schemeOption;
        }

        public void setSchemeOption(String schemeOption) {
            this.schemeOption = schemeOption;
        }

        public String getRisk() {
            return risk;
        }

        public void setRisk(String risk) {
            this.risk = risk;
        }

        public String getNav() {
            return nav;
        }

        public void setNav(String nav) {
            this.nav = nav;
        }

        public String getNavAsOnDate() {
            return navAsOnDate;
        }

        public void setNavAsOnDate(String navAsOnDate) {
            this.navAsOnDate = navAsOnDate;
        }

        /**
         * May return null; unboxing the result straight into a double throws NullPointerException
         * in that case.
         */
        public Double getFundSize() {
            return fundSize;
        }

        public void setFundSize(Double fundSize) {
            this.fundSize = fundSize;
        }

        public String getCurrentValue() {
            return currentValue;
        }

        public void setCurrentValue(String currentValue) {
            this.currentValue = currentValue;
        }

        public String getInvestValue() {
            return investValue;
        }

        public void setInvestValue(String investValue) {
            this.investValue = investValue;
        }

        public String getGainLoss() {
            return gainLoss;
        }

        public void setGainLoss(String gainLoss) {
            this.gainLoss = gainLoss;
        }

        public String getGainLossPercentage() {
            return gainLossPercentage;
        }

        public void setGainLossPercentage(String gainLossPercentage) {
            this.gainLossPercentage = gainLossPercentage;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getExitLoad() {
            return exitLoad;
        }

        public void setExitLoad(String exitLoad) {
            this.exitLoad = exitLoad;
        }

        public String getInvestmentStrategy() {
            return investmentStrategy;
        }

        public void setInvestmentStrategy(String investmentStrategy) {
            this.investmentStrategy = investmentStrategy;
        }

        public String getScheme1yrReturn() {
            return scheme1yrReturn;
        }

        public void setScheme1yrReturn(String scheme1yrReturn) {
            this.scheme1yrReturn = scheme1yrReturn;
        }

        public String getScheme3yrReturn() {
            return scheme3yrReturn;
        }

        public void setScheme3yrReturn(String scheme3yrReturn) {
            this.scheme3yrReturn = scheme3yrReturn;
        }

        public String getScheme5yrReturn() {
            return scheme5yrReturn;
        }

        public void setScheme5yrReturn(String scheme5yrReturn) {
            this.scheme5yrReturn = scheme5yrReturn;
        }

        public String getBenchMark1yrReturn() {
            return benchMark1yrReturn;
        }

        public void setBenchMark1yrReturn(String benchMark1yrReturn) {
            this.benchMark1yrReturn = benchMark1yrReturn;
        }

        public String getBenchMark3yrReturn() {
            return benchMark3yrReturn;
        }

        public void setBenchMark3yrReturn(String benchMark3yrReturn) {
            this.benchMark3yrReturn = benchMark3yrReturn;
        }

        public String getBenchMark5yrReturn() {
            return benchMark5yrReturn;
        }

        public void setBenchMark5yrReturn(String benchMark5yrReturn) {
            this.benchMark5yrReturn = benchMark5yrReturn;
        }

        public String getOfaRationale() {
            return ofaRationale;
        }

        public void setOfaRationale(String ofaRationale) {
            this.ofaRationale = ofaRationale;
        }

        public String getAsOnDate() {
            return asOnDate;
        }

        public void setAsOnDate(String asOnDate) {
            this.asOnDate = asOnDate;
        }

        public String getBenchMarkName() {
            return benchMarkName;
        }

        public void setBenchMarkName(String benchMarkName) {
            this.benchMarkName = benchMarkName;
        }
    }
}
