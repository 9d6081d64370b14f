/*
 * Carries the two string IDs that an act-now delete request needs.
 */
package com.DraneTor.model.request;

public class ActNowDelete {

    private String actionStatusId;
    private String onlineChildTrxnRegisterId;

    public String getActionStatusId() {
        return actionStatusId;
    }

    public void setActionStatusId(String actionStatusId) {
        this.actionStatusId = actionStatusId;
    }

    /**
     * The accessors are named onlineTrxnRegisterId but read and write the field
     * onlineChildTrxnRegisterId.
     */
    public String getOnlineTrxnRegisterId() {
        return onlineChildTrxnRegisterId;
    }

    public void setOnlineTrxnRegisterId(String onlineTrxnRegisterId) {
        this.onlineChildTrxnRegisterId = onlineTrxnRegisterId;
    }
}
