/*
 * Holds the filter and paging parameters of a folio list query: contact, party, folio and product
 * IDs plus page number, page size and last-sync time. Each field is a String whose JSON key is
 * fixed by Gson annotations, and none has a default, so any left unset stays null and is dropped
 * from Gson's default output.
 */
package com.DraneTor.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FolioListRequest implements Serializable {

    @SerializedName("contactId")
    @Expose
    private String contactId;
    @SerializedName("partyId")
    @Expose
    private String partyId;
    @SerializedName("folioNo")
    @Expose
    private String folioNo;
    @SerializedName("productId")
    @Expose
    private String productId;
    /**
     * Page number and size are text, so a non-numeric value such as "abc" is accepted here and
     * sent unchanged.
     */
    @SerializedName("pageNo")
    @Expose
    private String pageNo;
    @SerializedName("pageSize")
    @Expose
    private String pageSize;
    /**
     * Sent as given; no date format is applied or checked in this class.
     */
    @SerializedName("lastSyncDateTime")
    @Expose
    private String lastSyncDateTime;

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

    public String getFolioNo() {
        return folioNo;
    }

    public void setFolioNo(String folioNo) {
        this.folioNo = folioNo;
    }


    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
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

    public String getLastSyncDateTime() {
        return lastSyncDateTime;
    }

    public void setLastSyncDateTime(String lastSyncDateTime) {
        this.lastSyncDateTime = lastSyncDateTime;
    }
}
