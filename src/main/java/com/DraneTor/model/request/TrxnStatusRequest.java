/*
 * Holds three request values as plain strings with getters and setters. With no Gson annotations,
 * Gson would use the field names as keys, and a Gson built to require @Expose would skip all
 * three.
 */
package com.DraneTor.model.request;

public class TrxnStatusRequest {

    private String contactId;
    private String lastSyncDateTime;
    private String noofDays;


    public String getcontactId() {
        return contactId;
    }
    public void setcontactId(String partyId) {
        this.contactId = partyId;
    }


    public String getlastSyncDateTime() {
        return lastSyncDateTime;
    }
    public void setlastSyncDateTime(String lastSyncDateTime) {
        this.lastSyncDateTime = lastSyncDateTime;
    }

    public String getnoofDays() {
        return noofDays;
    }
    public void setnoofDays(String noofDays) {
        this.noofDays = noofDays;
    }

}
