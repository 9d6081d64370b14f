/*
 * Holds one string of queue ids. Gson would key it notifyQueueIds, after the field, not the
 * accessors.
 */
package com.DraneTor.model.request;

public class InboxDelete {
    private String notifyQueueIds;

    public String getNotifyQueueID() {
        return notifyQueueIds;
    }

    public void setNotifyQueueID(String notifyQueueIds) {
        this.notifyQueueIds = notifyQueueIds;
    }
}
