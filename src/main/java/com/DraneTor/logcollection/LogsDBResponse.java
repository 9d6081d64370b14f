package com.DraneTor.logcollection;

/**
 * One batch of collected log events read by CollectionDatabase.getDataToSync: the events as a JSON
 * array text and their comma-separated event ids.
 */
public class LogsDBResponse {

    private String data;
    private String eventIdsList;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getEventIdsList() {
        return eventIdsList;
    }

    public void setEventIdsList(String eventIdsList) {
        this.eventIdsList = eventIdsList;
    }
}
