/*
 * Gson target holding a party ID, a contact ID, a dataWipeout Boolean and a list of EntityDataList
 * entries, each filled from its @SerializedName key.
 */
package com.DraneTor.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ResponseObject {
    @Expose
    @SerializedName("partyId")
    private Integer partyId;
    @Expose
    @SerializedName("contactId")
    private Integer contactId;
    @Expose
    @SerializedName("dataWipeout")
    private Boolean dataWipeout;
    /**
     * Starts as an empty ArrayList because Gson creates the object with the implicit no-argument
     * constructor, so a missing key leaves the list empty. An explicit JSON null, or
     * setEntityDataList(null), replaces it with null.
     */
    @Expose
    @SerializedName("entityDataList")
    private List<EntityDataList> entityDataList = new ArrayList<>();

    public Integer getPartyId() {
        return partyId;
    }

    public void setPartyId(Integer partyId) {
        this.partyId = partyId;
    }

    public Integer getContactId() {
        return contactId;
    }

    public void setContactId(Integer contactId) {
        this.contactId = contactId;
    }

    public List<EntityDataList> getEntityDataList() {
        return entityDataList;
    }

    public void setEntityDataList(List<EntityDataList> entityDataList) {
        this.entityDataList = entityDataList;
    }

    /**
     * Boxed Boolean: an absent key gives null, so unboxing the result into a boolean throws
     * NullPointerException.
     */
    public Boolean getDataWipeout() {
        return dataWipeout;
    }

    public void setDataWipeout(Boolean dataWipeout) {
        this.dataWipeout = dataWipeout;
    }
}
