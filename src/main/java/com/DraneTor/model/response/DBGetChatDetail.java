/*
 * Holds one chat message as plain fields with getters and setters. It has no Gson annotations and
 * is not Serializable, and the full constructor sets every field at once.
 */
package com.DraneTor.model.response;

public class DBGetChatDetail {

    private int ID;
    private int queryId;
    private String message;
    private String owner;
    /**
     * time is a String, so no date handling happens here; whatever text is set is returned
     * unchanged.
     */
    private String time;
    private String photo;
    private int notificationCommentID;

    /**
     * Leaves the int fields at 0 and the Strings null until the setters run.
     */
    public DBGetChatDetail() {
    }

    /**
     * queryId and notificationCommentID arrive as Integer but are stored as int, so passing null
     * for either throws NullPointerException on unboxing.
     */
    public DBGetChatDetail(int ID, Integer queryId, String message, String owner, String time, String photo, Integer notificationCommentID) {
        this.ID = ID;
        this.queryId = queryId;
        this.message = message;
        this.owner = owner;
        this.time = time;
        this.photo = photo;
        this.notificationCommentID = notificationCommentID;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public int getQueryId() {
        return queryId;
    }

    public void setQueryId(int queryId) {
        this.queryId = queryId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public int getNotificationCommentID() {
        return notificationCommentID;
    }

    public void setNotificationCommentID(int notificationCommentID) {
        this.notificationCommentID = notificationCommentID;
    }
}
