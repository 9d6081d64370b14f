/*
 * Carries the parameters of an actionable act-now request: a contact ID, a day count and a last
 * sync time, all as strings.
 */
package com.DraneTor.model.request;

public class ActionableActNow {
    private String contactId;

    /**
     * The day count is kept as text, with no parsing or range check here.
     */
    private String noofDays;
    private String lastSyncDateTime;

    public String getContactId() {
        return contactId;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public String getNoofDays() {
        return noofDays;
    }

    public void setNoofDays(String noofDays) {
        this.noofDays = noofDays;
    }

    public String getLastSyncDateTime() {
        return lastSyncDateTime;
    }

    public void setLastSyncDateTime(String lastSyncDateTime) {
        this.lastSyncDateTime = lastSyncDateTime;
    }
}
