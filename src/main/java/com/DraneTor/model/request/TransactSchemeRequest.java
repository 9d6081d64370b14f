/*
 * Bundles an AMC id and code, paging values, a last-sync time, a party id and a list type into a
 * mutable bean that Gson writes as JSON under each field's @SerializedName key. Callers fill it
 * through the setters before serializing, and nothing here checks or relates the values.
 */
package com.DraneTor.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TransactSchemeRequest implements Serializable {

    /**
     * Because amcId is an int, it is written as 0 when never set. Under Gson's default settings,
     * the String fields below are left out of the JSON while they are null.
     */
    @SerializedName("amcId")
    @Expose
    private int amcId;
    @SerializedName("amcCode")
    @Expose
    private String amcCode;
    /**
     * Page size and page number are Strings, so Gson writes them quoted, for example "20" rather
     * than 20.
     */
    @SerializedName("pageSize")
    @Expose
    private String pageSize;
    @SerializedName("pageNo")
    @Expose
    private String pageNo;
    @SerializedName("lastSyncDateTime")
    @Expose
    private String lastSyncDateTime;
    @SerializedName("partyId")
    @Expose
    private String partyId;

    @SerializedName("listType")
    @Expose
    private String listType;

    public int getAmcId() {
        return amcId;
    }

    public void setAmcId(int amcId) {
        this.amcId = amcId;
    }

    public String getAmcCode() {
        return amcCode;
    }

    public void setAmcCode(String amcCode) {
        this.amcCode = amcCode;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getPageNo() {
        return pageNo;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public String getLastSyncDateTime() {
        return lastSyncDateTime;
    }

    public void setLastSyncDateTime(String lastSyncDateTime) {
        this.lastSyncDateTime = lastSyncDateTime;
    }

    public String getPartyId() {
        return partyId;
    }

    public void setPartyId(String partyId) {
        this.partyId = partyId;
    }

    public String getListType() {
        return listType;
    }

    public void setListType(String listType) {
        this.listType = listType;
    }
}
