/*
 * Carries the parameters of an asset list request: party ID, contact ID and last sync time, all as
 * strings.
 */
package com.DraneTor.model.request;

public class AssetList {

    private String partyId;
    private String contactId;
    private String lastSyncDateTime;

    /**
     * Leaves all three fields null, so callers must fill them through the setters.
     */
    public AssetList() {
    }

    /**
     * Assigns the values in the order partyId, contactId, lastSyncDateTime; all three are strings,
     * so passing them in the wrong order still compiles.
     */
    public AssetList(String partyId, String contactId, String lastSyncDateTime) {
        this.partyId = partyId;
        this.contactId = contactId;
        this.lastSyncDateTime = lastSyncDateTime;
    }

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
