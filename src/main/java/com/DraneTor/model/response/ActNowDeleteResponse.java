/*
 * Receives a single status string from JSON; status is null if the key is missing, and Gson
 * ignores any other keys.
 */
package com.DraneTor.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ActNowDeleteResponse implements Serializable {

    @SerializedName("status")
    @Expose
    private String status;

    public String getStatus() {
        return status;
    }
}
