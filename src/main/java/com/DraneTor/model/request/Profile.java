/*
 * Carries a party id, a contact id and a last-sync timestamp string as private Gson-mapped fields;
 * an instance starts empty and is filled through the setters.
 */
package com.DraneTor.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Profile {

    /**
     * lastSyncDateTime is plain text, so its format is whatever the caller sets, and nothing here
     * parses it.
     */
    @SerializedName("lastSyncDateTime")
    @Expose
    private String lastSyncDateTime;
    @SerializedName("contactId")
    @Expose
    private String contactId;
    @SerializedName("partyId")
    @Expose
    private String partyId;



    public String getPartyId() {
        return partyId;
    }

    public void setPartyId(String partyId) {
        this.partyId = partyId;
    }


    public String getContactId() {
        return contactId;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public String getLastSyncDateTime() {
        return lastSyncDateTime;
    }

    public void setLastSyncDateTime(String lastSyncDateTime) {
        this.lastSyncDateTime = lastSyncDateTime;
    }
}
