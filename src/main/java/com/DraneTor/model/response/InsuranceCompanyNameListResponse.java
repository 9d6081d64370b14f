/*
 * Adds a name-to-id lookup over the list inherited from PolicyListResponse.
 */
package com.DraneTor.model.response;

public class InsuranceCompanyNameListResponse extends PolicyListResponse {

    /**
     * Returns the productId of the first item whose productName matches while ignoring case, so
     * "abc" finds "ABC". It returns null if nothing matches; a null list, or an item with a null
     * name, throws NullPointerException.
     */
    public String getAmcID(String productName) {
        for (ResponseListObjectBean bean : getResponseListObject()) {

            if (bean.getProductName().equalsIgnoreCase(productName)) {
                return bean.getProductId();
            }
        }
        return null;
    }
}
