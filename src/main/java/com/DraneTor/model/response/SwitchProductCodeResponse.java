/*
 * Maps a JSON reply with status and reason code strings and a nested bean that pairs a product
 * code, ID and dividend option with their target counterparts, plus an amount and two flags. Gson
 * builds the outer object and the static nested ResponseObjectBean from the @SerializedName keys,
 * and the getters hand the values back unchanged. The nested fields are primitives, so missing
 * keys fall back to Java defaults and callers cannot tell an absent value from zero or false.
 */
package com.DraneTor.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SwitchProductCodeResponse implements Serializable {


    /**
     * Stays null when the reply has no responseObject key, so check it before reading the nested
     * fields.
     */
    @SerializedName("responseObject")
    @Expose
    private ResponseObjectBean responseObject;
    @SerializedName("reasonCode")
    @Expose
    private String reasonCode;
    @SerializedName("status")
    @Expose
    private String status;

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

    public ResponseObjectBean getResponseObject() {
        return responseObject;
    }

    public void setResponseObject(ResponseObjectBean responseObject) {
        this.responseObject = responseObject;
    }

    /**
     * Static, so Gson and Java code can create it without an enclosing reply; it is Serializable
     * so the outer class stays serializable.
     */
    public static class ResponseObjectBean implements Serializable {

        @SerializedName("productCode")
        @Expose
        private String productCode;
        /**
         * A primitive int: a missing key or JSON null leaves 0, and a value with a fraction such
         * as 3.5 or one above Integer.MAX_VALUE fails with JsonSyntaxException.
         */
        @SerializedName("productId")
        @Expose
        private int productId;
        @SerializedName("targetProductId")
        @Expose
        private int targetProductId;
        /**
         * A missing amount reads as 0.0, the same as a real zero, and binary floating point cannot
         * hold values such as 0.1 exactly.
         */
        @SerializedName("amount")
        @Expose
        private double amount;
        /**
         * A String, not a boolean: a JSON true arrives as the text "true", so compare it as a
         * string.
         */
        @SerializedName("isAllUnits")
        @Expose
        private String isAllUnits;
        @SerializedName("buId")
        @Expose
        private int buId;
        @SerializedName("targetProductCode")
        @Expose
        private String targetProductCode;
        @SerializedName("dividendOption")
        @Expose
        private String dividendOption;
        @SerializedName("targetDividendOption")
        @Expose
        private String targetDividendOption;
        /**
         * Gson leaves false when the key is missing, and it also reads a quoted value with
         * Boolean.parseBoolean, so "true" gives true and any other text gives false.
         */
        @SerializedName("dataWipeout")
        @Expose
        private boolean dataWipeout;


        public int getProductId() {
            return productId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public int getTargetProductId() {
            return targetProductId;
        }

        public void setTargetProductId(int targetProductId) {
            this.targetProductId = targetProductId;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public String getIsAllUnits() {
            return isAllUnits;
        }

        public void setIsAllUnits(String isAllUnits) {
            this.isAllUnits = isAllUnits;
        }

        public int getBuId() {
            return buId;
        }

        public void setBuId(int buId) {
            this.buId = buId;
        }

        public String getProductCode() {
            return productCode;
        }

        public void setProductCode(String productCode) {
            this.productCode = productCode;
        }

        public String getTargetProductCode() {
            return targetProductCode;
        }

        public void setTargetProductCode(String targetProductCode) {
            this.targetProductCode = targetProductCode;
        }

        public String getDividendOption() {
            return dividendOption;
        }

        public void setDividendOption(String dividendOption) {
            this.dividendOption = dividendOption;
        }

        public String getTargetDividendOption() {
            return targetDividendOption;
        }

        public void setTargetDividendOption(String targetDividendOption) {
            this.targetDividendOption = targetDividendOption;
        }

        public boolean isDataWipeout() {
            return dataWipeout;
        }

        public void setDataWipeout(boolean dataWipeout) {
            this.dataWipeout = dataWipeout;
        }
    }
}
