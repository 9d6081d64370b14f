/*
 * Holds a status and reason envelope with a list of product entries, and looks up one entry's id
 * or NAV by case-insensitive name. Each lookup scans the whole list every call.
 */
package com.DraneTor.model.response;

import java.util.List;

public class SchemeResponseForAmc {

    private String status;
    private Object reasonCode;
    private Object responseObject;
    private List<ResponseListObjectBean> responseListObject;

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

    public List<ResponseListObjectBean> getResponseListObject() {
        return responseListObject;
    }

    public void setResponseListObject(List<ResponseListObjectBean> responseListObject) {
        this.responseListObject = responseListObject;
    }

    // Product id of the last entry whose name matches, ignoring case; empty if none.
    public String getSchemeID(String schemeName) {
        // Throws NullPointerException if the list or any entry's productName is null, since both
        // are dereferenced unchecked. Example: entries "Alpha" with id 7 then "ALPHA" with id 9
        // give "9" for "alpha".
        String schemeID = "";
        for (ResponseListObjectBean obj : getResponseListObject()) {
            if (obj.getProductName().equalsIgnoreCase(schemeName)) {
                schemeID = "" + obj.getProductId();
            }
        }
        return schemeID;
    }

    // NAV of the last entry whose name matches, ignoring case; empty if none.
    public String getNAV(String schemeName) {
        String schemeID = "";
        for (ResponseListObjectBean obj : getResponseListObject()) {
            if (obj.getProductName().equalsIgnoreCase(schemeName)) {
                // Concatenating a double uses Java's decimal form, so a nav of 10 comes back as
                // "10.0", not "10".
                schemeID = "" + obj.getNav();
            }
        }
        return schemeID;
    }

    /**
     * Static nested, so new ResponseListObjectBean() needs no enclosing instance.
     */
    public static class ResponseListObjectBean {

        /**
         * Primitive fields default to 0 and 0.0, so an entry that never had productId set still
         * yields "0" from getSchemeID.
         */
        private int amcId;
        private int productId;
        private String productName;
        private double nav;
        private int contactId;

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public int getAmcId() {
            return amcId;
        }

        public void setAmcId(int amcId) {
            this.amcId = amcId;
        }

        public int getProductId() {
            return productId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public double getNav() {
            return nav;
        }

        public void setNav(double nav) {
            this.nav = nav;
        }

        public int getContactId() {
            return contactId;
        }

        public void setContactId(int contactId) {
            this.contactId = contactId;
        }
    }
}
