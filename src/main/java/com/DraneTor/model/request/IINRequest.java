/*
 * Carries contactId, partyId and lastSyncDateTime for Gson to write as a JSON request body under
 * those keys. Callers set the values through the setters, and Gson reads the private fields
 * directly, so no getters are needed.
 */
package com.DraneTor.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class IINRequest implements Serializable {

    @SerializedName("contactId")
    @Expose
    private String contactId;
    @SerializedName("partyId")
    @Expose
    private String partyId;
    @SerializedName("lastSyncDateTime")
    @Expose
    private String lastSyncDateTime;

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public void setPartyId(String partyId) {
        this.partyId = partyId;
    }

    public void setLastSyncDateTime(String lastSyncDateTime) {
        this.lastSyncDateTime = lastSyncDateTime;
    }
}
