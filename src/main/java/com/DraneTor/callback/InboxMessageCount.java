package com.DraneTor.callback;

public interface InboxMessageCount {
    void notifyToolbar();
}
