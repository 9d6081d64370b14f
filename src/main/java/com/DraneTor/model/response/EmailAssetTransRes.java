/*
 * Gson model for a response envelope exposing only getters. Its fields get values only by
 * reflection, as in Gson deserialization.
 */
package com.DraneTor.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EmailAssetTransRes {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("reasonCode")
    @Expose
    private String reasonCode;
    /**
     * Typed as the empty ResponseObject below, so Gson skips every key inside that JSON object.
     * Only whether the object was present or null remains observable.
     */
    @SerializedName("responseObject")
    @Expose
    private ResponseObject responseObject;
    /**
     * Loosely typed: Gson yields a List for a JSON array, a Map for an object, or null.
     */
    @SerializedName("responseListObject")
    @Expose
    private Object responseListObject;

    public String getStatus() {
        return status;
    }

    public String getReasonCode() {
        return reasonCode;
    }

    public ResponseObject getResponseObject() {
        return responseObject;
    }

    public Object getResponseListObject() {
        return responseListObject;
    }

    /**
     * Has no fields, so an instance carries no data from the JSON.
     */
    public class ResponseObject {


    }

}
