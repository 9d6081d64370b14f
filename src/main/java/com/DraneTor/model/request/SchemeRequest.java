/*
 * Request body listing entity entries for one party and contact. Both ids are primitive ints, so
 * an unset id is sent as 0 rather than being left out.
 */
package com.DraneTor.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SchemeRequest {

    @SerializedName("partyId")
    @Expose
    private int partyId;
    @SerializedName("contactId")
    @Expose
    private int contactId;
    /**
     * Starts as an empty list that the getter returns directly for callers to fill. The setter
     * swaps in a different list, and null makes the getter return null.
     */
    @SerializedName("entityDataList")
    @Expose
    private List<EntityDataList> entityDataList = new ArrayList<EntityDataList>();

    public List<EntityDataList> getEntityDataList() {
        return entityDataList;
    }

    public void setEntityDataList(List<EntityDataList> entityDataList) {
        this.entityDataList = entityDataList;
    }

    public int getPartyId() {
        return partyId;
    }

    public void setPartyId(int partyId) {
        this.partyId = partyId;
    }

    public int getContactId() {
        return contactId;
    }

    public void setContactId(int contactId) {
        this.contactId = contactId;
    }
}
