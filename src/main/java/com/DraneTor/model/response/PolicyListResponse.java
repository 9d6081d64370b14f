/*
 * Gson-mapped list reply: a status plus product id and name pairs. Fields are set only through
 * Gson's reflection, and the list getter returns null when the key is absent, so callers must
 * check it before iterating.
 */
package com.DraneTor.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PolicyListResponse implements Serializable {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("responseListObject")
    @Expose
    private List<ResponseListObjectBean> responseListObject;

    public String getStatus() {
        return status;
    }

    public List<ResponseListObjectBean> getResponseListObject() {
        return responseListObject;
    }

    /**
     * Static nested so Gson can create it without an enclosing instance. Product ids stay strings
     * exactly as sent.
     */
    public static class ResponseListObjectBean implements Serializable {

        @SerializedName("productId")
        @Expose
        private String productId;
        @SerializedName("productName")
        @Expose
        private String productName;

        public String getProductId() {
            return productId;
        }

        public String getProductName() {
            return productName;
        }
    }
}
