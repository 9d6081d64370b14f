/*
 * Wraps a push-notification listing in the shared response envelope: a status string, an untyped
 * reason code and response object, and a list of notification entries. Gson fills the envelope and
 * builds each list element as the inner ResponseListObject, and callers then read the title, body,
 * image link, timestamp and ids through the getters.
 */
package com.DraneTor.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PushNotificationDetailResponse implements Serializable {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("reasonCode")
    @Expose
    private Object reasonCode;
    @SerializedName("responseObject")
    @Expose
    private Object responseObject;
    /**
     * Explicitly null, and it stays null when the response has no list, so callers must null-check
     * it before iterating.
     */
    @SerializedName("responseListObject")
    @Expose
    private List<PushNotificationDetailResponse.ResponseListObject> responseListObject = null;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Object getReasonCode() {
        return reasonCode;
    }

    public void setReasonCode(Object reasonCode) {
        this.reasonCode = reasonCode;
    }

    public Object getResponseObject() {
        return responseObject;
    }

    public void setResponseObject(Object responseObject) {
        this.responseObject = responseObject;
    }

    public List<PushNotificationDetailResponse.ResponseListObject> getResponseListObject() {
        return responseListObject;
    }

    public void setResponseListObject(List<PushNotificationDetailResponse.ResponseListObject> responseListObject) {
        this.responseListObject = responseListObject;
    }
    /**
     * A non-static inner class, so code that creates an entry with new needs an instance of the
     * enclosing response. Each entry also implements Serializable, so it can travel with the
     * enclosing object.
     */
    public class ResponseListObject implements Serializable {

        @SerializedName("notifyBody")
        @Expose
        private String notifyBody;


        @SerializedName("notifyQueueID")
        @Expose
        private Integer notifyQueueID;

        /**
         * The timestamp is kept as the text received; parsing or formatting it is left to callers.
         */
        @SerializedName("notifydatetime")
        @Expose
        private String notifydatetime;

        @SerializedName("notifyPartyID")
        @Expose
        private Integer notifyPartyID;

        @SerializedName("imageURL")
        @Expose
        private String imageURL;
        @SerializedName("notifyTitle")
        @Expose
        private String notifyTitle;

        public Integer getNotifyQueueID() {
            return notifyQueueID;
        }

        public void setNotifyQueueID(Integer notifyQueueID) {
            this.notifyQueueID = notifyQueueID;
        }

        public String getNotifydatetime() {
            return notifydatetime;
        }

        public void setNotifydatetime(String notifydatetime) {
            this.notifydatetime = notifydatetime;
        }

        public Integer getNotifyPartyID() {
            return notifyPartyID;
        }

        public void setNotifyPartyID(Integer notifyPartyID) {
            this.notifyPartyID = notifyPartyID;
        }

        public String getImageURL() {
            return imageURL;
        }

        public void setImageURL(String imageURL) {
            this.imageURL = imageURL;
        }

        public String getNotifyTitle() {
            return notifyTitle;
        }

        public void setNotifyTitle(String notifyTitle) {
            this.notifyTitle = notifyTitle;
        }

        public String getNotifyBody() {
            return notifyBody;
        }

        public void setNotifyBody(String notifyBody) {
            this.notifyBody = notifyBody;
        }

    }
}
