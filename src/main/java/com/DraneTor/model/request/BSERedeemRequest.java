/*
 * Holds a request body made of party, contact and code fields plus a list of per-product entries,
 * each carrying a product, folio, amount, units and type strings. Callers fill it through the
 * setters and hand it to Gson, which reads and writes the fields directly, not through the
 * getters. Every value, amounts and unit counts included, is carried as text, so nothing here
 * parses, converts or checks them.
 */
package com.DraneTor.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable so instances can also go through Java serialization, which only succeeds
 * if the list's elements are serializable too, as the nested entry type is.
 */
public class BSERedeemRequest implements Serializable {

    @SerializedName("contactId")
    @Expose
    private String contactId;
    @SerializedName("partyId")
    @Expose
    private String partyId;
    @SerializedName("lastModifiedBy")
    @Expose
    private String lastModifiedBy;
    @SerializedName("ucc")
    @Expose
    private String ucc;
    @SerializedName("uccId")
    @Expose
    private String uccId;
    @SerializedName("buySell")
    @Expose
    private String buySell;
    @SerializedName("purchaseType")
    @Expose
    private String purchaseType;
    @SerializedName("arn")
    @Expose
    private String arn;
    @SerializedName("euin")
    @Expose
    private String euin;
    /**
     * The wire name comes from this annotation, so renaming the field or its odd-cased accessors
     * leaves the JSON key unchanged; a null list is left out entirely under Gson's default
     * settings.
     */
    @SerializedName("uUCProductDataList")
    @Expose
    private List<UUCProductDataListBean> uUCProductDataList;

    public String getContactId() {
        return contactId;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public String getPartyId() {
        return partyId;
    }

    public void setPartyId(String partyId) {
        this.partyId = partyId;
    }

    public String getLastModifiedBy() {
        return lastModifiedBy;
    }

    public void setLastModifiedBy(String lastModifiedBy) {
        this.lastModifiedBy = lastModifiedBy;
    }

    public String getUcc() {
        return ucc;
    }

    public void setUcc(String ucc) {
        this.ucc = ucc;
    }

    public String getUccId() {
        return uccId;
    }

    public void setUccId(String uccId) {
        this.uccId = uccId;
    }

    public String getBuySell() {
        return buySell;
    }

    public void setBuySell(String buySell) {
        this.buySell = buySell;
    }

    public String getPurchaseType() {
        return purchaseType;
    }

    public void setPurchaseType(String purchaseType) {
        this.purchaseType = purchaseType;
    }

    public String getArn() {
        return arn;
    }

    public void setArn(String arn) {
        this.arn = arn;
    }

    public String getEuin() {
        return euin;
    }

    public void setEuin(String euin) {
        this.euin = euin;
    }

    /**
     * Returns the live list, or null if no list was ever set.
     */
    public List<UUCProductDataListBean> getUUCProductDataList() {
        return uUCProductDataList;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list show up in
     * this request.
     */
    public void setUUCProductDataList(List<UUCProductDataListBean> uUCProductDataList) {
        this.uUCProductDataList = uUCProductDataList;
    }

    /**
     * One entry of the product list; like the outer class, every field is a String with a fixed
     * JSON key, and a field left null is dropped from Gson's default output.
     */
    public static class UUCProductDataListBean implements Serializable {

        @SerializedName("productId")
        @Expose
        private String productId;
        @SerializedName("buySellType")
        @Expose
        private String buySellType;
        @SerializedName("productCode")
        @Expose
        private String productCode;
        /**
         * Amount and units are plain text, so whatever format the caller sets is sent unchanged,
         * for example "1,000" stays "1,000" rather than being read as a number.
         */
        @SerializedName("amount")
        @Expose
        private String amount;
        @SerializedName("units")
        @Expose
        private String units;
        @SerializedName("folioNo")
        @Expose
        private String folioNo;
        /**
         * A String here, while the switch request in this package holds the same key as an int, so
         * the two requests put different JSON types under it.
         */
        @SerializedName("isAllUnits")
        @Expose
        private String isAllUnits;
        @SerializedName("redeemType")
        @Expose
        private String redeemType;

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getBuySellType() {
            return buySellType;
        }

        public void setBuySellType(String buySellType) {
            this.buySellType = buySellType;
        }

        public String getProductCode() {
            return productCode;
        }

        public void setProductCode(String productCode) {
            this.productCode = productCode;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getUnits() {
            return units;
        }

        public void setUnits(String units) {
            this.units = units;
        }

        public String getFolioNo() {
            return folioNo;
        }

        public void setFolioNo(String folioNo) {
            this.folioNo = folioNo;
        }

        public String getIsAllUnits() {
            return isAllUnits;
        }

        public void setIsAllUnits(String isAllUnits) {
            this.isAllUnits = isAllUnits;
        }

        public String getRedeemType() {
            return redeemType;
        }

        public void setRedeemType(String redeemType) {
            this.redeemType = redeemType;
        }
    }
}
