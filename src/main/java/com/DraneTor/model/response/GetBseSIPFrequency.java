/*
 * Holds the parsed form of a JSON reply that pairs a status and a reasonCode with a list of
 * frequency rows, each giving a code, SIP dates text and installment amount bounds. Gson fills the
 * fields from the @SerializedName keys, and every method is a plain getter or setter.
 */
package com.DraneTor.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GetBseSIPFrequency implements Serializable {

    /**
     * Kept as raw text next to status; nothing here reads it to decide success or failure.
     */
    @SerializedName("reasonCode")
    @Expose
    private String reasonCode;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("responseListObject")
    @Expose
    private List<ResponseListObject> responseListObject = null;

    public String getReasonCode() {
        return reasonCode;
    }

    public void setReasonCode(String reasonCode) {
        this.reasonCode = reasonCode;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<ResponseListObject> getResponseListObject() {
        return responseListObject;
    }

    public void setResponseListObject(List<ResponseListObject> responseListObject) {
        this.responseListObject = responseListObject;
    }

    /**
     * A non-static inner class, so Java code can create it only through a GetBseSIPFrequency
     * instance, and each instance created that way keeps a reference to its enclosing object; it
     * is Serializable like the wrapper.
     */
    public class ResponseListObject implements Serializable{

        @SerializedName("codeValueId")
        @Expose
        private String codeValueId;
        @SerializedName("codeValue")
        @Expose
        private String codeValue;
        /**
         * Held as one String; any list of dates inside it is not split here.
         */
        @SerializedName("sipDates")
        @Expose
        private String sipDates;
        /**
         * A boxed Float, so a missing or null key gives null and unboxing it to float throws
         * NullPointerException; a JSON 1000 reads as 1000.0f.
         */
        @SerializedName("sipMinimumInstallmentAmount")
        @Expose
        private Float sipMinimumInstallmentAmount;
        @SerializedName("sipMaximumInstallmentAmount")
        @Expose
        private Float sipMaximumInstallmentAmount;
        @SerializedName("sipMultiplierAmount")
        @Expose
        private Float sipMultiplierAmount;

        public String getCodeValueId() {
            return codeValueId;
        }

        public void setCodeValueId(String codeValueId) {
            this.codeValueId = codeValueId;
        }

        public String getCodeValue() {
            return codeValue;
        }

        public void setCodeValue(String codeValue) {
            this.codeValue = codeValue;
        }

        public String getSipDates() {
            return sipDates;
        }

        public void setSipDates(String sipDates) {
            this.sipDates = sipDates;
        }

        public Float getSipMinimumInstallmentAmount() {
            return sipMinimumInstallmentAmount;
        }

        public void setSipMinimumInstallmentAmount(Float sipMinimumInstallmentAmount) {
            this.sipMinimumInstallmentAmount = sipMinimumInstallmentAmount;
        }

        public Float getSipMaximumInstallmentAmount() {
            return sipMaximumInstallmentAmount;
        }

        public void setSipMaximumInstallmentAmount(Float sipMaximumInstallmentAmount) {
            this.sipMaximumInstallmentAmount = sipMaximumInstallmentAmount;
        }

        public Float getSipMultiplierAmount() {
            return sipMultiplierAmount;
        }

        public void setSipMultiplierAmount(Float sipMultiplierAmount) {
            this.sipMultiplierAmount = sipMultiplierAmount;
        }

    }

}
