/*
 * Receives one chat thread from JSON: queryId and contactId as Integer, which stay null when
 * absent, plus a list of ChatDatumChatDatum entries under chatData.
 */
package com.DraneTor.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GetChatDetailResponseListObject implements Serializable {

    @SerializedName("queryId")
    @Expose
    private Integer queryId;
    @SerializedName("contactId")
    @Expose
    private Integer contactId;
    /**
     * Null when chatData is missing, so callers must check it before iterating.
     */
    @SerializedName("chatData")
    @Expose
    private List<ChatDatumChatDatum> chatData;

    public Integer getQueryId() {
        return queryId;
    }

    public Integer getContactId() {
        return contactId;
    }

    public List<ChatDatumChatDatum> getChatData() {
        return chatData;
    }
}
