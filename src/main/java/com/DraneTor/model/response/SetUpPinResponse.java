/*
 * Gson-mapped reply of a status, a reason code and an int payload. The payload is primitive, so a
 * missing or null value reads as 0 and cannot be told apart from a real 0.
 */
package com.DraneTor.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SetUpPinResponse implements Serializable {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("reasonCode")
    @Expose
    private String reasonCode;
    @SerializedName("responseObject")
    @Expose
    private int responseObject;

    public String getStatus() {
        return status;
    }

    public String getReasonCode() {
        return reasonCode;
    }

    public int getResponseObject() {
        return responseObject;
    }
}
