/*
 * Pairs a readFlag String with one InboxResponseListObject, so a read state can travel with an
 * inbox item; it has no Gson annotations.
 */
package com.DraneTor.model.response;

import java.io.Serializable;

public class DBInboxDetail implements Serializable {

    private String readFlag;
    private InboxResponseListObject getInboxDetailResponseListObject;

    public String getReadFlag() {
        return readFlag;
    }

    public void setReadFlag(String readFlag) {
        this.readFlag = readFlag;
    }

    /**
     * The getter name repeats "get" because the field itself is named
     * getInboxDetailResponseListObject.
     */
    public InboxResponseListObject getGetInboxDetailResponseListObject() {
        return getInboxDetailResponseListObject;
    }

    public void setGetInboxDetailResponseListObject(InboxResponseListObject getInboxDetailResponseListObject) {
        this.getInboxDetailResponseListObject = getInboxDetailResponseListObject;
    }
}
