/*
 * Carries a reply parsed by Gson: status and reasonCode text, a numeric responseObject and a list
 * of chat detail items, each bound to its JSON key.
 */
package com.DraneTor.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SendNotification {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("reasonCode")
    @Expose
    private String reasonCode;
    /**
     * A boxed Integer, so a missing key leaves it null rather than 0, and unboxing it unchecked
     * throws.
     */
    @SerializedName("responseObject")
    @Expose
    private Integer responseObject;
    /**
     * Starts empty, so a missing key leaves an empty list, but a JSON null or setter call with
     * null makes it null.
     */
    @SerializedName("responseListObject")
    @Expose
    private List<GetChatDetailResponseListObject> responseListObject = new ArrayList<GetChatDetailResponseListObject>();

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

    public Integer getResponseObject() {
        return responseObject;
    }

    public void setResponseObject(Integer responseObject) {
        this.responseObject = responseObject;
    }

    public List<GetChatDetailResponseListObject> getResponseListObject() {
        return responseListObject;
    }

    public void setResponseListObject(List<GetChatDetailResponseListObject> responseListObject) {
        this.responseListObject = responseListObject;
    }

}
