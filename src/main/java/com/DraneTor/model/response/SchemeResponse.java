/*
 * Gson-mapped reply of a status and a single ResponseObject. It has getters only and, unlike most
 * sibling responses, does not implement Serializable.
 */
package com.DraneTor.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SchemeResponse {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("responseObject")
    @Expose
    private ResponseObject responseObject;

    public String getStatus() {
        return status;
    }

    public ResponseObject getResponseObject() {
        return responseObject;
    }
}
