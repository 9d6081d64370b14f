/*
 * Receives a status and a list of InboxResponseListObject items from JSON. The list is null when
 * the key is absent, and DBInboxDetail can pair one of these items with a read flag.
 */
package com.DraneTor.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class InboxResponse implements Serializable {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("responseListObject")
    @Expose
    private List<InboxResponseListObject> responseListObject;

    public String getStatus() {
        return status;
    }

    public List<InboxResponseListObject> getResponseListObject() {
        return responseListObject;
    }
}
