/*
 * Gson model for a response whose list entries carry a product id, a product name and a nav value.
 * Its status, reasonCode and responseObject follow the same loosely typed pattern as the other
 * response envelopes. The list field starts empty rather than null, and its Java name differs from
 * the JSON key it maps to.
 */
package com.DraneTor.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CompanyNameResponse implements Serializable {

    /**
     * Fixed stream version used by Java serialization to match saved forms of this class.
     */
    private final static long serialVersionUID = 2L;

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
     * Bound to the JSON key responseListObject despite the Java name. It starts as an empty list,
     * so a response built through the constructor with no list key still returns an empty list
     * instead of null.
     */
    @SerializedName("responseListObject")
    @Expose
    private List<ResponseListObject> schemeResponseListObject = new ArrayList<>();

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<ResponseListObject> getSchemeResponseListObject() {
        return schemeResponseListObject;
    }

    public void setSchemeResponseListObject(List<ResponseListObject> schemeResponseListObject) {
        this.schemeResponseListObject = schemeResponseListObject;
    }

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

    /**
     * Inner class, so creating it directly needs a CompanyNameResponse instance. Its fields are
     * public and can also be read without the accessors.
     */
    public class ResponseListObject implements Serializable {

        @SerializedName("productId")
        @Expose
        public String productId;
        @SerializedName("productName")
        @Expose
        public String productName;
        @SerializedName("nav")
        @Expose
        public String nav;

        /**
         * Despite its name, reads and returns productId.
         */
        public String getAmcId() {
            return productId;
        }

        /**
         * Writes productId.
         */
        public void setAmcId(String productId) {
            this.productId = productId;
        }

        /**
         * Returns productName.
         */
        public String getAmcName() {
            return productName;
        }

        /**
         * Writes productName.
         */
        public void setAmcName(String productName) {
            this.productName = productName;
        }

        /**
         * Kept as a String, so any arithmetic needs explicit parsing.
         */
        public String getNav() {
            return nav;
        }

        public void setNav(String nav) {
            this.nav = nav;
        }

    }
}
