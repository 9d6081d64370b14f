/*
 * Maps a JSON reply onto plain Java objects through Gson: an envelope holding a status, a reason
 * code, one free-form response object and a list of per-folio holding records. Gson matches each
 * JSON key to the field named in its @SerializedName, so the Java field names can change freely
 * but the annotation strings must match the payload exactly. @Expose only has an effect when the
 * Gson instance is built with excludeFieldsWithoutExposeAnnotation. In that mode any new field
 * left without it would be skipped silently. Both types implement Serializable, so a parsed reply
 * can be passed on through Java serialization.
 */
package com.DraneTor.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Outer envelope of the reply; the useful data sits in responseListObject. Nothing here checks
 * status before the list is read, so callers decide how a failed status and a non-empty list
 * relate.
 */
public class AssetsListResponseZeroFolio implements Serializable {

    /**
     * Kept as the raw text sent by the server; no set of allowed values is enforced here, and it
     * stays null when the key is absent.
     */
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Declared as Object, so Gson builds whatever JSON type arrives: a map for an object, a list
     * for an array, a Double for any number, a String, a Boolean, or null. For example, a reason
     * code of 404 comes back as the Double 404.0, not an Integer.
     */
    @SerializedName("reasonCode")
    @Expose
    private Object reasonCode;
    /**
     * Same Object typing as reasonCode, so a nested JSON object arrives as a generic map rather
     * than a typed bean and must be read by key.
     */
    @SerializedName("responseObject")
    @Expose
    private Object responseObject;
    /**
     * Each array element is bound to a ResponseListObjectBean. A missing or null key leaves this
     * null rather than an empty list, so callers must null-check before iterating.
     */
    @SerializedName("responseListObject")
    @Expose
    private List<ResponseListObjectBean> responseListObject;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returns the loosely typed value as Gson built it; callers need an instanceof check before
     * casting, since the runtime type follows the JSON.
     */
    public Object getReasonCode() {
        return reasonCode;
    }

    public void setReasonCode(Object reasonCode) {
        this.reasonCode = reasonCode;
    }

    /**
     * Runtime type depends on the JSON shape, as with getReasonCode, so cast only after checking.
     */
    public Object getResponseObject() {
        return responseObject;
    }

    public void setResponseObject(Object responseObject) {
        this.responseObject = responseObject;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through it changes
     * this response object too.
     */
    public List<ResponseListObjectBean> getResponseListObject() {
        return responseListObject;
    }

    /**
     * Stores the given reference as is, with no copy or null check.
     */
    public void setResponseListObject(List<ResponseListObjectBean> responseListObject) {
        this.responseListObject = responseListObject;
    }

    /**
     * One holding row per array element. It is a static nested class, so Gson can create it with
     * its no-argument constructor and no enclosing instance. Every field is filled independently
     * from its own key, and no value is derived from another in this class.
     */
    public static class ResponseListObjectBean implements Serializable {

        /**
         * Int fields keep the default 0 when their key is missing, so a 0 here cannot be told
         * apart from an absent value. A fractional number such as 12.5 in an int key makes Gson
         * throw during parsing instead of rounding.
         */
        @SerializedName("buId")
        @Expose
        private int buId;
        @SerializedName("partyId")
        @Expose
        private int partyId;
        @SerializedName("partyAssetId")
        @Expose
        private int partyAssetId;
        @SerializedName("contactId")
        @Expose
        private int contactId;
        /**
         * Held as text, so the value is compared as a string rather than numerically; Gson also
         * accepts a JSON number here and stores its digits as text.
         */
        @SerializedName("folioNo")
        @Expose
        private String folioNo;
        @SerializedName("category")
        @Expose
        private String category;
        @SerializedName("plan")
        @Expose
        private String plan;
        @SerializedName("schemeOption")
        @Expose
        private String schemeOption;
        /**
         * Amounts are binary doubles, so sums can pick up rounding noise; for example, 0.1 + 0.2
         * gives 0.30000000000000004. Round before display or comparison.
         */
        @SerializedName("unitBalance")
        @Expose
        private double unitBalance;
        @SerializedName("investValue")
        @Expose
        private double investValue;
        @SerializedName("nav")
        @Expose
        private double nav;
        @SerializedName("navDate")
        @Expose
        private String navDate;
        /**
         * Taken straight from the payload; nothing here checks it against investValue or gainLoss.
         * For investValue 100 and currentValue 110, gainLoss holds whatever the server sent, not a
         * computed 10.
         */
        @SerializedName("currentValue")
        @Expose
        private double currentValue;
        @SerializedName("gainLoss")
        @Expose
        private double gainLoss;
        /**
         * A return figure copied as sent, not computed from the cash flows in this record; a
         * missing key leaves 0.0, which reads the same as a true zero return.
         */
        @SerializedName("xirrReturn")
        @Expose
        private double xirrReturn;
        @SerializedName("absoluteReturn")
        @Expose
        private double absoluteReturn;
        @SerializedName("productId")
        @Expose
        private int productId;
        @SerializedName("schemeName")
        @Expose
        private String schemeName;
        @SerializedName("productAssetClassId")
        @Expose
        private int productAssetClassId;
        @SerializedName("productTypeId")
        @Expose
        private int productTypeId;
        @SerializedName("productCategoryId")
        @Expose
        private int productCategoryId;
        @SerializedName("nmfCode")
        @Expose
        private String nmfCode;
        @SerializedName("riskTypeId")
        @Expose
        private int riskTypeId;
        @SerializedName("riskType")
        @Expose
        private String riskType;
        /**
         * The order of these period-return fields does not matter to Gson, which binds by key
         * name; each missing period simply stays 0.0.
         */
        @SerializedName("threeYearsReturns")
        @Expose
        private double threeYearsReturns;
        @SerializedName("oneWeekReturns")
        @Expose
        private double oneWeekReturns;
        @SerializedName("oneMonthReturns")
        @Expose
        private double oneMonthReturns;
        @SerializedName("threeMonthReturns")
        @Expose
        private double threeMonthReturns;
        @SerializedName("sixMonthReturns")
        @Expose
        private double sixMonthReturns;
        @SerializedName("oneYearReturns")
        @Expose
        private double oneYearReturns;
        @SerializedName("fiveYearsReturns")
        @Expose
        private double fiveYearsReturns;
        @SerializedName("amcId")
        @Expose
        private int amcId;
        @SerializedName("amcCode")
        @Expose
        private String amcCode;
        /**
         * Paging values arrive on every row rather than on the envelope, so rows of one reply may
         * carry them repeated; nothing here groups or checks them.
         */
        @SerializedName("pageNo")
        @Expose
        private int pageNo;
        @SerializedName("pageSize")
        @Expose
        private int pageSize;
        /**
         * The timestamp is kept as unparsed text, so any date handling and its format are the
         * caller's job.
         */
        @SerializedName("lastModifiedDateTime")
        @Expose
        private String lastModifiedDateTime;
        @SerializedName("lastModifiedBy")
        @Expose
        private int lastModifiedBy;
        @SerializedName("inceptionReturns")
        @Expose
        private double inceptionReturns;
        /**
         * A single string rather than a list; if several dates are packed into it, the caller must
         * split them, as no parsing happens here.
         */
        @SerializedName("sipDates")
        @Expose
        private String sipDates;
        @SerializedName("sipFrequency")
        @Expose
        private String sipFrequency;
        @SerializedName("divCost")
        @Expose
        private double divCost;
        @SerializedName("divEarned")
        @Expose
        private double divEarned;
        /**
         * Separate keys from sipDates and sipFrequency; the two sets are never merged or
         * reconciled in this class.
         */
        @SerializedName("bseSipDates")
        @Expose
        private String bseSipDates;
        @SerializedName("bseSipFrequency")
        @Expose
        private String bseSipFrequency;

        /**
         * Permission flags are Strings, not booleans, so callers compare text, and a missing key
         * gives null rather than false.
         */
        @SerializedName("sipAllowed")
        @Expose
        private String sipAllowed;
        @SerializedName("purchaseAllowed")
        @Expose
        private String purchaseAllowed;
        @SerializedName("bseSipAllowed")
        @Expose
        private String bseSipAllowed;
        @SerializedName("bsePurchaseAllowed")
        @Expose
        private String bsePurchaseAllowed;

        /**
         * All accessors below are plain field reads and writes with no validation, conversion or
         * side effects; the value a getter returns is exactly what Gson or the last setter stored.
         */
        public int getBuId() {
            return buId;
        }

        public void setBuId(int buId) {
            this.buId = buId;
        }

        public int getPartyId() {
            return partyId;
        }

        public void setPartyId(int partyId) {
            this.partyId = partyId;
        }

        public int getPartyAssetId() {
            return partyAssetId;
        }

        public void setPartyAssetId(int partyAssetId) {
            this.partyAssetId = partyAssetId;
        }

        public int getContactId() {
            return contactId;
        }

        public void setContactId(int contactId) {
            this.contactId = contactId;
        }

        public String getFolioNo() {
            return folioNo;
        }

        public void setFolioNo(String folioNo) {
            this.folioNo = folioNo;
        }

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public String getPlan() {
            return plan;
        }

        public void setPlan(String plan) {
            this.plan = plan;
        }

        public String getSchemeOption() {
            return schemeOption;
        }

        public void setSchemeOption(String schemeOption) {
            this.schemeOption = schemeOption;
        }

        public double getUnitBalance() {
            return unitBalance;
        }

        public void setUnitBalance(double unitBalance) {
            this.unitBalance = unitBalance;
        }

        public double getInvestValue() {
            return investValue;
        }

        public void setInvestValue(double investValue) {
            this.investValue = investValue;
        }

        public double getNav() {
            return nav;
        }

        public void setNav(double nav) {
            this.nav = nav;
        }

        public String getNavDate() {
            return navDate;
        }

        public void setNavDate(String navDate) {
            this.navDate = navDate;
        }

        public double getCurrentValue() {
            return currentValue;
        }

        public void setCurrentValue(double currentValue) {
            this.currentValue = currentValue;
        }

        public double getGainLoss() {
            return gainLoss;
        }

        public void setGainLoss(double gainLoss) {
            this.gainLoss = gainLoss;
        }

        public double getXirrReturn() {
            return xirrReturn;
        }

        public void setXirrReturn(double xirrReturn) {
            this.xirrReturn = xirrReturn;
        }

        public double getAbsoluteReturn() {
            return absoluteReturn;
        }

        public void setAbsoluteReturn(double absoluteReturn) {
            this.absoluteReturn = absoluteReturn;
        }

        public int getProductId() {
            return productId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public String getSchemeName() {
            return schemeName;
        }

        public void setSchemeName(String schemeName) {
            this.schemeName = schemeName;
        }

        public int getProductAssetClassId() {
            return productAssetClassId;
        }

        public void setProductAssetClassId(int productAssetClassId) {
            this.productAssetClassId = productAssetClassId;
        }

        public int getProductTypeId() {
            return productTypeId;
        }

        public void setProductTypeId(int productTypeId) {
            this.productTypeId = productTypeId;
        }

        public int getProductCategoryId() {
            return productCategoryId;
        }

        public void setProductCategoryId(int productCategoryId) {
            this.productCategoryId = productCategoryId;
        }

        public String getNmfCode() {
            return nmfCode;
        }

        public void setNmfCode(String nmfCode) {
            this.nmfCode = nmfCode;
        }

        public int getRiskTypeId() {
            return riskTypeId;
        }

        public void setRiskTypeId(int riskTypeId) {
            this.riskTypeId = riskTypeId;
        }

        public String getRiskType() {
            return riskType;
        }

        public void setRiskType(String riskType) {
            this.riskType = riskType;
        }

        public double getThreeYearsReturns() {
            return threeYearsReturns;
        }

        public void setThreeYearsReturns(double threeYearsReturns) {
            this.threeYearsReturns = threeYearsReturns;
        }

        public double getOneWeekReturns() {
            return oneWeekReturns;
        }

        public void setOneWeekReturns(double oneWeekReturns) {
            this.oneWeekReturns = oneWeekReturns;
        }

        public double getOneMonthReturns() {
            return oneMonthReturns;
        }

        public void setOneMonthReturns(double oneMonthReturns) {
            this.oneMonthReturns = oneMonthReturns;
        }

        public double getThreeMonthReturns() {
            return threeMonthReturns;
        }

        public void setThreeMonthReturns(double threeMonthReturns) {
            this.threeMonthReturns = threeMonthReturns;
        }

        public double getSixMonthReturns() {
            return sixMonthReturns;
        }

        public void setSixMonthReturns(double sixMonthReturns) {
            this.sixMonthReturns = sixMonthReturns;
        }

        public double getOneYearReturns() {
            return oneYearReturns;
        }

        public void setOneYearReturns(double oneYearReturns) {
            this.oneYearReturns = oneYearReturns;
        }

        public double getFiveYearsReturns() {
            return fiveYearsReturns;
        }

        public void setFiveYearsReturns(double fiveYearsReturns) {
            this.fiveYearsReturns = fiveYearsReturns;
        }

        public int getAmcId() {
            return amcId;
        }

        public void setAmcId(int amcId) {
            this.amcId = amcId;
        }

        public String getAmcCode() {
            return amcCode;
        }

        public void setAmcCode(String amcCode) {
            this.amcCode = amcCode;
        }

        public int getPageNo() {
            return pageNo;
        }

        public void setPageNo(int pageNo) {
            this.pageNo = pageNo;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public String getLastModifiedDateTime() {
            return lastModifiedDateTime;
        }

        public void setLastModifiedDateTime(String lastModifiedDateTime) {
            this.lastModifiedDateTime = lastModifiedDateTime;
        }

        public int getLastModifiedBy() {
            return lastModifiedBy;
        }

        public void setLastModifiedBy(int lastModifiedBy) {
            this.lastModifiedBy = lastModifiedBy;
        }

        public double getInceptionReturns() {
            return inceptionReturns;
        }

        public void setInceptionReturns(double inceptionReturns) {
            this.inceptionReturns = inceptionReturns;
        }

        public String getSipDates() {
            return sipDates;
        }

        public void setSipDates(String sipDates) {
            this.sipDates = sipDates;
        }

        public String getSipFrequency() {
            return sipFrequency;
        }

        public void setSipFrequency(String sipFrequency) {
            this.sipFrequency = sipFrequency;
        }

        public double getDivCost() {
            return divCost;
        }

        public void setDivCost(double divCost) {
            this.divCost = divCost;
        }

        public double getDivEarned() {
            return divEarned;
        }

        public void setDivEarned(double divEarned) {
            this.divEarned = divEarned;
        }

        public String getBseSipDates() {
            return bseSipDates;
        }

        public void setBseSipDates(String bseSipDates) {
            this.bseSipDates = bseSipDates;
        }

        public String getBseSipFrequency() {
            return bseSipFrequency;
        }

        public void setBseSipFrequency(String bseSipFrequency) {
            this.bseSipFrequency = bseSipFrequency;
        }

        /**
         * Returns the raw flag text; null means the key was absent from the reply.
         */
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

        public String getBseSipAllowed() {
            return bseSipAllowed;
        }

        public void setBseSipAllowed(String bseSipAllowed) {
            this.bseSipAllowed = bseSipAllowed;
        }

        /**
         * Like the other flag getters, yields text or null, never a parsed boolean.
         */
        public String getBsePurchaseAllowed() {
            return bsePurchaseAllowed;
        }

        public void setBsePurchaseAllowed(String bsePurchaseAllowed) {
            this.bsePurchaseAllowed = bsePurchaseAllowed;
        }
    }
}
