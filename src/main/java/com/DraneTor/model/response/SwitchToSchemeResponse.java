/*
 * Gson-mapped reply of status, reason code and a RedeemRes.ResponseObject payload, the same shape
 * as PartnerRedeemResponse. It is not Serializable and offers getters only.
 */
package com.DraneTor.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SwitchToSchemeResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("reasonCode")
    @Expose
    private String reasonCode;
    @SerializedName("responseObject")
    @Expose
    private RedeemRes.ResponseObject responseObject;

    public String getStatus() {
        return status;
    }

    public String getReasonCode() {
        return reasonCode;
    }

    public RedeemRes.ResponseObject getResponseObject() {
        return responseObject;
    }
}
