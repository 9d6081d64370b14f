/*
 * Receives a parsed JSON answer made of a status, a reason code and a list of
 * IINResponseListObject items, each filled by Gson from the annotated keys.
 */
package com.DraneTor.model.request;

import com.DraneTor.model.response.IINResponseListObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class IINResponseModel implements Serializable {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("reasonCode")
    @Expose
    private String reasonCode;
    /**
     * Null when the JSON has no responseListObject key, so check it before iterating.
     */
    @SerializedName("responseListObject")
    @Expose
    private List<IINResponseListObject> responseListObject;

    public String getStatus() {
        return status;
    }

    public String getReasonCode() {
        return reasonCode;
    }

    public List<IINResponseListObject> getResponseListObject() {
        return responseListObject;
    }
}
