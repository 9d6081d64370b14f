/*
 * Holds the parameters of a paged query keyed by party, contact IDs and a last-sync time, each
 * mapped by Gson to a fixed JSON key. All values are Strings, so page number and size are sent as
 * text and nothing here checks them.
 */
package com.DraneTor.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ClientIINRequest implements Serializable {

    /**
     * Fields have package access, so other classes in this package can read or write them directly
     * and skip the setters.
     */
    @SerializedName("lastSyncDateTime")
    @Expose
    String lastSyncDateTime;
    @SerializedName("pageNo")
    @Expose
    String pageNo;
    @SerializedName("pageSize")
    @Expose
    String pageSize;
    @SerializedName("contactIds")
    @Expose
    String contactIds;
    @SerializedName("partyId")
    @Expose
    String partyId;

    public String getLastSyncDateTime() {
        return lastSyncDateTime;
    }

    public void setLastSyncDateTime(String lastSyncDateTime) {
        this.lastSyncDateTime = lastSyncDateTime;
    }

    public String getPageNo() {
        return pageNo;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getContactIds() {
        return contactIds;
    }

    public void setContactIds(String contactIds) {
        this.contactIds = contactIds;
    }

    public String getPartyId() {
        return partyId;
    }

    public void setPartyId(String partyId) {
        this.partyId = partyId;
    }
}
