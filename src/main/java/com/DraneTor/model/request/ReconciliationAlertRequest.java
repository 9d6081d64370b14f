/*
 * Holds one userId with no accessors; only reflective binding such as Gson's reaches it.
 */
package com.DraneTor.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReconciliationAlertRequest {

    @SerializedName("userId")
    @Expose
    private String userId;

}
