/*
 * Callbacks to refresh the toolbar and to mark read or delete messages by queue id.
 */
package com.DraneTor.callback;

import java.util.ArrayList;

public interface InboxMessageCount {
    void notifyToolbar();

    void inboxReadMsgCall(ArrayList<Long> notifyQueueId, boolean isSync);

    void inboxDeleteMsgCall(ArrayList<Long> notifyQueueId, boolean isOncreate);
}
