/*
 * Describes a paged request for one entity type, with every field a Gson-mapped String. Fields
 * start as empty strings, and entityName as "scheme", so an object built with the no-arg
 * constructor writes every key instead of dropping unset ones.
 */
package com.DraneTor.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EntityDataList {
    @Expose
    @SerializedName("pageSize")
    private String pageSize = "";
    @Expose
    @SerializedName("deletedRecordId")
    private String deletedRecordId = "";
    @Expose
    @SerializedName("lastSyncDateTime")
    private String lastSyncDateTime = "";
    @Expose
    @SerializedName("entityType")
    private String entityType = "";
    @Expose
    @SerializedName("pageNo")
    private String pageNo = "";
    /**
     * The only default that is not empty; the no-arg constructor keeps it and the full constructor
     * replaces it.
     */
    @Expose
    @SerializedName("entityName")
    private String entityName = "scheme";

    /**
     * Gson uses a no-arg constructor when one exists, so keys missing from incoming JSON keep the
     * defaults above.
     */
    public EntityDataList() {
    }

    /**
     * Overwrites every default, so passing null for an argument makes Gson omit that key under its
     * default settings.
     */
    public EntityDataList(String pageSize, String deletedRecordId, String lastSyncDateTime, String entityType, String pageNo, String entityName) {
        this.pageSize = pageSize;
        this.deletedRecordId = deletedRecordId;
        this.lastSyncDateTime = lastSyncDateTime;
        this.entityType = entityType;
        this.pageNo = pageNo;
        this.entityName = entityName;
    }


    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getDeletedRecordId() {
        return deletedRecordId;
    }

    public void setDeletedRecordId(String deletedRecordId) {
        this.deletedRecordId = deletedRecordId;
    }

    public String getLastSyncDateTime() {
        return lastSyncDateTime;
    }

    public void setLastSyncDateTime(String lastSyncDateTime) {
        this.lastSyncDateTime = lastSyncDateTime;
    }

    public String getEntityType() {
        return entityType;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    public String getPageNo() {
        return pageNo;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public String getEntityName() {
        return entityName;
    }

    public void setEntityName(String entityName) {
        this.entityName = entityName;
    }

}
