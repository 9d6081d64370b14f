/*
 * Wraps one party id string. It has no Gson annotations, so Gson would use the key notifyPartyID.
 */
package com.DraneTor.model.request;

public class Inbox {
    private String notifyPartyID;

    public String getNotifyPartyID() {
        return notifyPartyID;
    }

    public void setNotifyPartyID(String notifyPartyID) {
        this.notifyPartyID = notifyPartyID;
    }
}
