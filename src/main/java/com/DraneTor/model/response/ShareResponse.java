/*
 * Gson-mapped reply of a status and a list of products, each with an id, a name and a NAV value.
 * Fields are only read through getters after Gson fills them, and the list is null when its key is
 * absent.
 */
package com.DraneTor.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ShareResponse implements Serializable {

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

    public static class ResponseListObjectBean implements Serializable {

        /**
         * The key is productID with a capital D. Gson matches keys case-sensitively, so the
         * annotation must keep the server's spelling.
         */
        @SerializedName("productID")
        @Expose
        private String productID;
        @SerializedName("productName")
        @Expose
        private String productName;
        @SerializedName("nav")
        @Expose
        private String nav;

        public String getProductID() {
            return productID;
        }

        public String getProductName() {
            return productName;
        }

        public String getNav() {
            return nav;
        }
    }
}
