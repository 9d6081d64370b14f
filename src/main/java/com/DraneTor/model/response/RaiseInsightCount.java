/*
 * Gson-mapped reply of a status and an Object-typed payload. Gson fills such a field with its
 * generic types, for example Double for a number, so callers must convert the value themselves.
 */
package com.DraneTor.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RaiseInsightCount implements Serializable {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("responseObject")
    @Expose
    private Object responseObject;

    public String getStatus() {
        return status;
    }

    public Object getResponseObject() {
        return responseObject;
    }
}
