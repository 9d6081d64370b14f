/*
 * Models a Gson-mapped reply with status and reasonCode as text, a nested ResponseObject carrying
 * insertedRecordId and message, and an untyped responseListObject. Unlike the other response
 * classes here, it does not implement Serializable.
 */
package com.DraneTor.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateProfileResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("reasonCode")
    @Expose
    private String reasonCode;
    @SerializedName("responseObject")
    @Expose
    private ResponseObject responseObject;
    /**
     * Declared as Object, so Gson fills it with its default types: a List for a JSON array, a Map
     * for an object, a Double for a number, or a String or Boolean; callers must cast the result.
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

    public String getReasonCode() {
        return reasonCode;
    }

    public void setReasonCode(String reasonCode) {
        this.reasonCode = reasonCode;
    }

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

    public class ResponseObject {

        /**
         * Integer wrapper, so it can be null, and unboxing it to int then throws a
         * NullPointerException.
         */
        @SerializedName("insertedRecordId")
        @Expose
        private Integer insertedRecordId;
        @SerializedName("message")
        @Expose
        private String message;

        public Integer getInsertedRecordId() {
            return insertedRecordId;
        }

        public void setInsertedRecordId(Integer insertedRecordId) {
            this.insertedRecordId = insertedRecordId;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

    }
}
