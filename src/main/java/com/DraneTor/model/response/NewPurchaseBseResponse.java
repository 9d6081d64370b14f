/*
 * Carries a Gson-mapped reply with a text status, a text reason code and an integer
 * responseObject.
 */
package com.DraneTor.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NewPurchaseBseResponse implements Serializable {

    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Primitive int: a missing or null value leaves 0, so 0 can't be told apart from an absent
     * value, and a fractional number such as 12.5 fails parsing.
     */
    @SerializedName("responseObject")
    @Expose
    private int responseObject;
    @SerializedName("reasonCode")
    @Expose
    private String reasonCode;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getResponseObject() {
        return responseObject;
    }

    public void setResponseObject(int responseObject) {
        this.responseObject = responseObject;
    }

    public String getReasonCode() {
        return reasonCode;
    }

    public void setReasonCode(String reasonCode) {
        this.reasonCode = reasonCode;
    }
}
