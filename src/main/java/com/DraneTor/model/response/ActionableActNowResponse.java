/*
 * Receives a JSON answer made of status, reasonCode and a list of ActionableResponseListObject
 * items; Gson fills the private fields, and the getters return them unchanged.
 */
package com.DraneTor.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ActionableActNowResponse implements Serializable {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("reasonCode")
    @Expose
    private String reasonCode;
    /**
     * Null when the JSON has no responseListObject, so callers must check it before looping.
     */
    @SerializedName("responseListObject")
    @Expose
    private List<ActionableResponseListObject> responseListObject;

    public String getStatus() {
        return status;
    }

    public String getReasonCode() {
        return reasonCode;
    }

    public List<ActionableResponseListObject> getResponseListObject() {
        return responseListObject;
    }
}
