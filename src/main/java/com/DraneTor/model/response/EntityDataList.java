package com.DraneTor.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

// One entity of the sync answer: the fields of the requested entity plus the data sent for it.
public class EntityDataList extends com.DraneTor.model.request.EntityDataList {

    @SerializedName("responseData")
    @Expose
    private ResponseData responseData;

    public ResponseData getResponseData() {
        return responseData;
    }

    public static class ResponseData {

        @SerializedName("status")
        @Expose
        private String status;
        @SerializedName("responseListObject")
        @Expose
        private List<SchemeResponseListObject> responseListObject;

        public String getStatus() {
            return status;
        }

        public List<SchemeResponseListObject> getResponseListObject() {
            return responseListObject;
        }
    }
}
