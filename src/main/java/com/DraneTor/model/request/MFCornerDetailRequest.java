/*
 * Holds a contact id, a product id and a last-sync timestamp string as private Gson-mapped fields,
 * each reached only through its getter and setter.
 */
package com.DraneTor.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MFCornerDetailRequest {
    @SerializedName("contactId")
    @Expose
    private String contactId;
    @SerializedName("lastSyncDateTime")
    @Expose
    private String lastSyncDateTime;
    @SerializedName("productId")
    @Expose
    private String productId;

    public String getContactId() {
        return contactId;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    /**
     * The lowercase "p" in getproductId and setproductId does not affect the JSON, whose key
     * "productId" comes from the field annotation.
     */
    public String getproductId() {
        return productId;
    }

    public void setproductId(String productId) {
        this.productId = productId;
    }

    public String getLastSyncDateTime() {
        return lastSyncDateTime;
    }

    public void setLastSyncDateTime(String lastSyncDateTime) {
        this.lastSyncDateTime = lastSyncDateTime;
    }

}
