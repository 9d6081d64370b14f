/*
 * Receives a JSON answer of status and reasonCode, plus a nested ResponseObject that Gson builds
 * from the responseObject key.
 */
package com.DraneTor.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ActivateResponse implements Serializable {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("reasonCode")
    @Expose
    private String reasonCode;
    @SerializedName("responseObject")
    @Expose
    private ResponseObject responseObject;

    public String getStatus() {
        return status;
    }

    public String getReasonCode() {
        return reasonCode;
    }

    public ResponseObject getResponseObject() {
        return responseObject;
    }

    public static class ResponseObject implements Serializable {

        /**
         * The three ids are Integer, not int, so a missing key gives null, and unboxing that null
         * in calling code throws NullPointerException.
         */
        @SerializedName("userId")
        @Expose
        private Integer userId;
        @SerializedName("partyId")
        @Expose
        private Integer partyId;
        @SerializedName("contactId")
        @Expose
        private Integer contactId;
        /**
         * otp is typed Object, so Gson fills it with whatever JSON value arrives: a String, a
         * Double for a number, or a Map for an object. Callers must check its type before using
         * it.
         */
        @SerializedName("otp")
        @Expose
        private Object otp;

        public Integer getUserId() {
            return userId;
        }

        public Integer getPartyId() {
            return partyId;
        }

        public Integer getContactId() {
            return contactId;
        }

        public Object getOtp() {
            return otp;
        }
    }
}
