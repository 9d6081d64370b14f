/*
 * Holds a server response parsed by Gson: a status string plus a list of entries. Each entry
 * carries codes, numeric ids, paging numbers, return figures for several periods, and the
 * sipAllowed and purchaseAllowed strings. The outer and inner classes are both Serializable, so a
 * parsed response can also go through Java serialization, as OfaSharedPreferences.putObject does.
 */
package com.DraneTor.callback;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AmcListResponse implements Serializable {

    /**
     * Kept as raw text; nothing here checks or converts its value.
     */
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Starts as an empty list, so a response built through the no-arg constructor that lacks this
     * key still gives an empty list rather than null. An explicit JSON null, or
     * setResponseListObject(null), can still make it null.
     */
    @SerializedName("responseListObject")
    @Expose
    private List<ResponseListObject> responseListObject = new ArrayList<>();

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returns the live list, so changes made by the caller show up in this response.
     */
    public List<ResponseListObject> getResponseListObject() {
        return responseListObject;
    }

    /**
     * Replaces the list reference outright; the given list is kept, not copied.
     */
    public void setResponseListObject(List<ResponseListObject> responseListObject) {
        this.responseListObject = responseListObject;
    }

    /**
     * A non-static inner class, so each instance holds a hidden reference to its enclosing
     * response, and Java serialization of an entry also writes that response.
     */
    public class ResponseListObject implements Serializable {


        @SerializedName("amcCode")
        @Expose
        private String amcCode;
        /**
         * Paging values come back on each entry, not on the outer response, and are null when the
         * server leaves them out.
         */
        @SerializedName("pageNo")
        @Expose
        private Integer pageNo;
        @SerializedName("pageSize")
        @Expose
        private Integer pageSize;
        @SerializedName("amcLogourl")
        @Expose
        private String amcLogourl;
        /**
         * Stored as text; nothing here parses it into numbers.
         */
        @SerializedName("sipDebitDays")
        @Expose
        private String sipDebitDays;
        @SerializedName("amcName")
        @Expose
        private String amcName;
        @SerializedName("offerDocumentURL")
        @Expose
        private String offerDocumentURL;
        /**
         * Return figures are Integer, so a JSON whole number such as 12 parses, while a fractional
         * value such as 12.5 makes Gson's parsing fail. A missing key leaves null, and unboxing
         * that into an int throws NullPointerException.
         */
        @SerializedName("threeYearsReturns")
        @Expose
        private Integer threeYearsReturns;
        @SerializedName("oneWeekReturns")
        @Expose
        private Integer oneWeekReturns;
        @SerializedName("oneMonthReturns")
        @Expose
        private Integer oneMonthReturns;
        @SerializedName("threeMonthReturns")
        @Expose
        private Integer threeMonthReturns;
        @SerializedName("sixMonthReturns")
        @Expose
        private Integer sixMonthReturns;
        @SerializedName("oneYearReturns")
        @Expose
        private Integer oneYearReturns;
        @SerializedName("fiveYearsReturns")
        @Expose
        private Integer fiveYearsReturns;
        @SerializedName("lastModifiedBy")
        @Expose
        private Integer lastModifiedBy;
        @SerializedName("partyId")
        @Expose
        private Integer partyId;
        /**
         * amcId is numeric while amcCode is a separate string field; the two are read
         * independently and nothing ties them together here.
         */
        @SerializedName("amcId")
        @Expose
        private Integer amcId;
        /**
         * Kept as a string, so a value such as 00123 keeps the leading zeros that an Integer would
         * drop.
         */
        @SerializedName("folioNo")
        @Expose
        private String folioNo;
        /**
         * These three ids are plain nullable numbers; no lookup of what they refer to happens in
         * this class.
         */
        @SerializedName("productAssetClassId")
        @Expose
        private Integer productAssetClassId;
        @SerializedName("productTypeId")
        @Expose
        private Integer productTypeId;
        @SerializedName("productCategoryId")
        @Expose
        private Integer productCategoryId;
        /**
         * Nullable like the other ids, so callers reading it as an int must check for null first.
         */
        @SerializedName("buId")
        @Expose
        private Integer buId;
        /**
         * Both flags are strings, not booleans, so callers compare the text themselves; a missing
         * key leaves null.
         */
        @SerializedName("sipAllowed")
        @Expose
        private String sipAllowed;
        @SerializedName("purchaseAllowed")
        @Expose
        private String purchaseAllowed;
        /**
         * Plain accessors with no checks follow; setters accept null, and getters return exactly
         * what was parsed or set.
         */
        public Integer getBuId() {
            return buId;
        }

        public void setBuId(Integer buId) {
            this.buId = buId;
        }

        public Integer getPartyId() {
            return partyId;
        }

        public void setPartyId(Integer partyId) {
            this.partyId = partyId;
        }

        public String getFolioNo() {
            return folioNo;
        }

        public void setFolioNo(String folioNo) {
            this.folioNo = folioNo;
        }

        public Integer getProductAssetClassId() {
            return productAssetClassId;
        }

        public void setProductAssetClassId(Integer productAssetClassId) {
            this.productAssetClassId = productAssetClassId;
        }

        public Integer getProductTypeId() {
            return productTypeId;
        }

        public void setProductTypeId(Integer productTypeId) {
            this.productTypeId = productTypeId;
        }

        public Integer getProductCategoryId() {
            return productCategoryId;
        }

        public void setProductCategoryId(Integer productCategoryId) {
            this.productCategoryId = productCategoryId;
        }

        public Integer getThreeYearsReturns() {
            return threeYearsReturns;
        }

        public void setThreeYearsReturns(Integer threeYearsReturns) {
            this.threeYearsReturns = threeYearsReturns;
        }

        public Integer getOneWeekReturns() {
            return oneWeekReturns;
        }

        public void setOneWeekReturns(Integer oneWeekReturns) {
            this.oneWeekReturns = oneWeekReturns;
        }

        public Integer getOneMonthReturns() {
            return oneMonthReturns;
        }

        public void setOneMonthReturns(Integer oneMonthReturns) {
            this.oneMonthReturns = oneMonthReturns;
        }

        public Integer getThreeMonthReturns() {
            return threeMonthReturns;
        }

        public void setThreeMonthReturns(Integer threeMonthReturns) {
            this.threeMonthReturns = threeMonthReturns;
        }

        public Integer getSixMonthReturns() {
            return sixMonthReturns;
        }

        public void setSixMonthReturns(Integer sixMonthReturns) {
            this.sixMonthReturns = sixMonthReturns;
        }

        public Integer getOneYearReturns() {
            return oneYearReturns;
        }

        public void setOneYearReturns(Integer oneYearReturns) {
            this.oneYearReturns = oneYearReturns;
        }

        public Integer getFiveYearsReturns() {
            return fiveYearsReturns;
        }

        public void setFiveYearsReturns(Integer fiveYearsReturns) {
            this.fiveYearsReturns = fiveYearsReturns;
        }

        public Integer getAmcId() {
            return amcId;
        }

        public void setAmcId(Integer amcId) {
            this.amcId = amcId;
        }

        public String getAmcName() {
            return amcName;
        }

        public void setAmcName(String amcName) {
            this.amcName = amcName;
        }

        public String getAmcCode() {
            return amcCode;
        }

        public void setAmcCode(String amcCode) {
            this.amcCode = amcCode;
        }

        public Integer getPageNo() {
            return pageNo;
        }

        public void setPageNo(Integer pageNo) {
            this.pageNo = pageNo;
        }

        public Integer getPageSize() {
            return pageSize;
        }

        public void setPageSize(Integer pageSize) {
            this.pageSize = pageSize;
        }

        public String getAmcLogourl() {
            return amcLogourl;
        }

        public void setAmcLogourl(String amcLogourl) {
            this.amcLogourl = amcLogourl;
        }

        public String getSipDebitDays() {
            return sipDebitDays;
        }

        public void setSipDebitDays(String sipDebitDays) {
            this.sipDebitDays = sipDebitDays;
        }

        public Integer getLastModifiedBy() {
            return lastModifiedBy;
        }

        public void setLastModifiedBy(Integer lastModifiedBy) {
            this.lastModifiedBy = lastModifiedBy;
        }

        public String getOfferDocumentURL() {
            return offerDocumentURL;
        }

        public void setOfferDocumentURL(String offerDocumentURL) {
            this.offerDocumentURL = offerDocumentURL;
        }

        public String getSipAllowed() {
            return sipAllowed;
        }

        public void setSipAllowed(String sipAllowed) {
            this.sipAllowed = sipAllowed;
        }

        public String getPurchaseAllowed() {
            return purchaseAllowed;
        }

        public void setPurchaseAllowed(String purchaseAllowed) {
            this.purchaseAllowed = purchaseAllowed;
        }
    }


}
