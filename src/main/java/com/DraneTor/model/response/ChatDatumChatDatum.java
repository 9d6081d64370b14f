/*
 * Holds one comment record as Gson-bound fields: its id, text, owner and two timestamps, plus the
 * owner's type and photo. The five-argument constructor fills the comment fields for objects built
 * in code and leaves notificationOwnerType and ownerrphoto null until their setters run. Objects
 * parsed from JSON instead get each field from its matching key.
 */
package com.DraneTor.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ChatDatumChatDatum implements Serializable {

    /**
     * A fixed UID keeps previously written streams readable after compatible member changes,
     * instead of one computed from the class shape.
     */
    private static final long serialVersionUID = 2025484736126215342L;
    @SerializedName("notificationOwnerType")
    @Expose
    private String notificationOwnerType;
    /**
     * The key has a doubled r and must match the JSON exactly, or the field stays null.
     */
    @SerializedName("ownerrphoto")
    @Expose
    private String ownerrphoto;

    /**
     * The class has no no-argument constructor. Gson therefore creates parsed instances without
     * running this one, and any field whose key is absent stays null.
     */
    public ChatDatumChatDatum(String createdDate, Integer notificationCommentID, String commentDateTime, String commentText,
                              String commentOwner){
        this.createdDate=createdDate;
        this.notificationCommentID=notificationCommentID;
        this.commentDateTime=commentDateTime;
        this.commentText=commentText;
        this.commentOwner=commentOwner;
    }

    @SerializedName("createdDate")
    @Expose
    private String createdDate;
    @SerializedName("notificationCommentID")
    @Expose
    private Integer notificationCommentID;
    @SerializedName("commentDateTime")
    @Expose
    private String commentDateTime;
    @SerializedName("commentText")
    @Expose
    private String commentText;
    @SerializedName("commentOwner")
    @Expose
    private String commentOwner;


    public String getOwnerrphoto() {
        return ownerrphoto;
    }

    public void setOwnerrphoto(String ownerrphoto) {
        this.ownerrphoto = ownerrphoto;
    }

    public String getNotificationOwnerType() {
        return notificationOwnerType;
    }

    public void setNotificationOwnerType(String notificationOwnerType) {
        this.notificationOwnerType = notificationOwnerType;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public Integer getNotificationCommentID() {
        return notificationCommentID;
    }

    public void setNotificationCommentID(Integer notificationCommentID) {
        this.notificationCommentID = notificationCommentID;
    }

    public String getCommentDateTime() {
        return commentDateTime;
    }

    public void setCommentDateTime(String commentDateTime) {
        this.commentDateTime = commentDateTime;
    }

    public String getCommentText() {
        return commentText;
    }

    public void setCommentText(String commentText) {
        this.commentText = commentText;
    }

    public String getCommentOwner() {
        return commentOwner;
    }

    public void setCommentOwner(String commentOwner) {
        this.commentOwner = commentOwner;
    }

}
