/*
 * Holds the decoded form of a JSON reply that has a status string and a list of per-scheme
 * records, built for Gson to fill. Gson matches each JSON key to the field named in its
 * SerializedName annotation and writes the value straight into the private field by reflection, so
 * parsing does not go through the setters. The outer object owns the list, and each entry is a
 * ResponseListObjectBean holding one scheme's identifiers, price data, period returns, permission
 * flags and transaction limits. Both classes implement Serializable, so a parsed reply, nested
 * entries included, can go through Java serialization as one object graph.
 */
package com.DraneTor.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * No constructor is declared, so the implicit no-argument one is used by Gson and by callers; a
 * fresh instance has a null status and a null list until something fills them.
 */
public class TransactSchemeResponse implements Serializable {

    /**
     * The Expose annotations change behaviour only when the Gson instance is built with
     * excludeFieldsWithoutExposeAnnotation. Every field in both classes carries one, so that mode
     * and the default mode read and write the same set of keys.
     */
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Stays null rather than empty when the reply has no responseListObject key or the key holds
     * JSON null, so any caller that loops over it needs a null check first. When the key holds an
     * array, Gson fills this List-typed field with an ArrayList by default.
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
     * Returns the stored list itself, not a copy, so adding or removing entries through the result
     * changes this response.
     */
    public List<ResponseListObjectBean> getResponseListObject() {
        return responseListObject;
    }

    /**
     * Keeps the reference it is given, so later changes the caller makes to that list are visible
     * through getResponseListObject.
     */
    public void setResponseListObject(List<ResponseListObjectBean> responseListObject) {
        this.responseListObject = responseListObject;
    }

    /**
     * Declared static so Gson can create entries without an enclosing instance. It must itself be
     * Serializable, because Java serialization of the outer object walks into the list and throws
     * NotSerializableException on any entry whose class is not.
     */
    public static class ResponseListObjectBean implements Serializable{

        /**
         * String fields such as this one stay null when their key is missing or JSON null. Gson's
         * String adapter also accepts a bare JSON number or boolean and stores its text, so a code
         * sent as 1234 arrives as "1234".
         */
        @SerializedName("schemeCode")
        @Expose
        private String schemeCode;
        /**
         * Primitive int fields cannot hold null, so Gson leaves them at 0 when the key is missing
         * or JSON null. A getter returning 0 therefore cannot tell an absent value from a real
         * zero.
         */
        @SerializedName("buId")
        @Expose
        private int buId;
        @SerializedName("partyId")
        @Expose
        private int partyId;
        @SerializedName("category")
        @Expose
        private String category;
        @SerializedName("schemeOption")
        @Expose
        private String schemeOption;
        /**
         * A whole JSON number is accepted here and widened, so 10 becomes 10.0. A quoted number
         * such as "10.5" is also accepted by Gson's number reading.
         */
        @SerializedName("nav")
        @Expose
        private double nav;
        /**
         * Kept as raw text with no date parsing in this class. Ordering or comparing dates means
         * parsing this string first, and the result is null when the key is absent.
         */
        @SerializedName("navDate")
        @Expose
        private String navDate;
        /**
         * Gson reads int fields with JsonReader.nextInt. A value like 100.0 is accepted as 100
         * because it converts back exactly, but 99.5 throws, and Gson reports that as a
         * JsonSyntaxException that aborts the whole reply, not just this entry.
         */
        @SerializedName("productId")
        @Expose
        private int productId;
        @SerializedName("schemeName")
        @Expose
        private String schemeName;
        @SerializedName("productAssetClassId")
        @Expose
        private int productAssetClassId;
        @SerializedName("productAssetClass")
        @Expose
        private String productAssetClass;
        @SerializedName("productTypeId")
        @Expose
        private int productTypeId;
        @SerializedName("productType")
        @Expose
        private String productType;
        @SerializedName("productCategoryId")
        @Expose
        private int productCategoryId;
        @SerializedName("productCategory")
        @Expose
        private String productCategory;
        @SerializedName("productCode")
        @Expose
        private String productCode;
        /**
         * Only an integer id is stored; nothing in this class maps it to any other value.
         */
        @SerializedName("riskColorTypeId")
        @Expose
        private int riskColorTypeId;
        /**
         * Each returns field is a primitive double defaulting to 0.0. A reply without, say,
         * fiveYearsReturns yields 0.0 from the getter, the same as a real flat return. Field order
         * does not matter to Gson, which matches on names only.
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
         * These paging values are stored per entry. Nothing in this class relates them to the size
         * of responseListObject or checks them against it.
         */
        @SerializedName("pageNo")
        @Expose
        private int pageNo;
        @SerializedName("pageSize")
        @Expose
        private int pageSize;
        /**
         * Both timestamp and author id are stored as sent; the timestamp is plain text like
         * navDate.
         */
        @SerializedName("lastModifiedDateTime")
        @Expose
        private String lastModifiedDateTime;
        @SerializedName("lastModifiedBy")
        @Expose
        private int lastModifiedBy;
        /**
         * The permission flags are Strings, not booleans, so callers must compare text. If the
         * server sends JSON true, Gson's String adapter stores "true", and a missing flag is null.
         * Comparisons should be written so that a null flag does not throw.
         */
        @SerializedName("sipAllowed")
        @Expose
        private String sipAllowed;
        @SerializedName("stpAllowed")
        @Expose
        private String stpAllowed;
        @SerializedName("swpAllowed")
        @Expose
        private String swpAllowed;
        @SerializedName("purchaseAllowed")
        @Expose
        private String purchaseAllowed;
        @SerializedName("redemptionAllowed")
        @Expose
        private String redemptionAllowed;
        /**
         * The date and frequency are free text here, with no check that either is well formed or
         * that the two agree.
         */
        @SerializedName("sipDate")
        @Expose
        private String sipDate;

        @SerializedName("sipFrequency")
        @Expose
        private String sipFrequency;
        /**
         * The purchase, switch and unit limits are stored as text. Gson turns a bare number into
         * its literal text, so 500 becomes "500" but 500.0 stays "500.0". Code that compares
         * amounts must parse these strings and handle null and unparsable values.
         */
        @SerializedName("minAmtAddPurLump")
        @Expose
        private String minAmtAddPurLump;
        @SerializedName("maxAmtAddPurLump")
        @Expose
        private String maxAmtAddPurLump;
        @SerializedName("multipleAddPurLump")
        @Expose
        private String multipleAddPurLump;
        @SerializedName("minAmtFreshPurLump")
        @Expose
        private String minAmtFreshPurLump;
        @SerializedName("maxAmtFreshPurLump")
        @Expose
        private String maxAmtFreshPurLump;
        @SerializedName("minUnitFreshPurLump")
        @Expose
        private String minUnitFreshPurLump;
        @SerializedName("multipleFreshPurLump")
        @Expose
        private String multipleFreshPurLump;
        /**
         * The SIP limits follow the same text rules as the lump-sum limits above. No rule in this
         * class ties a minimum to its maximum or multiple.
         */
        @SerializedName("minAmtAddPurSIP")
        @Expose
        private String minAmtAddPurSIP;
        @SerializedName("maxAmtAddPurSIP")
        @Expose
        private String maxAmtAddPurSIP;
        @SerializedName("multipleAddPurSIP")
        @Expose
        private String multipleAddPurSIP;
        @SerializedName("minAmtFreshPurSIP")
        @Expose
        private String minAmtFreshPurSIP;
        @SerializedName("maxAmtFreshPurSIP")
        @Expose
        private String maxAmtFreshPurSIP;
        @SerializedName("minUnitFreshPurSIP")
        @Expose
        private String minUnitFreshPurSIP;
        @SerializedName("multipleFreshPurSIP")
        @Expose
        private String multipleFreshPurSIP;
        /**
         * The switch limits are kept as text as well, with separate amount and unit bounds and no
         * link between them here.
         */
        @SerializedName("minAmtSWITCH")
        @Expose
        private String minAmtSWITCH;
        @SerializedName("maxAmtSWITCH")
        @Expose
        private String maxAmtSWITCH;
        @SerializedName("minUnitSWITCH")
        @Expose
        private String minUnitSWITCH;
        @SerializedName("multipleSWITCH")
        @Expose
        private String multipleSWITCH;
        /**
         * Unlike the primitive double fields, this boxed Double stays null when the key is missing
         * or JSON null. Assigning getMinAmtRedeem() to a double in that case throws
         * NullPointerException during auto-unboxing.
         */
        @SerializedName("minAmtRedeem")
        @Expose
        private Double minAmtRedeem;
        /**
         * Same boxed Double behaviour as minAmtRedeem, so the upper redemption bound may also be
         * null.
         */
        @SerializedName("maxAmtRedeem")
        @Expose
        private Double maxAmtRedeem;
        /**
         * The redemption unit bound and multiple go back to String storage, so they follow the
         * text rules of the other limits rather than the numeric rules of the two Doubles above.
         */
        @SerializedName("minUnitRedeem")
        @Expose
        private String minUnitRedeem;
        @SerializedName("multipleRedeem")
        @Expose
        private String multipleRedeem;
        /**
         * The switch permission is text, read like the other flags near sipAllowed.
         */
        @SerializedName("switchAllowed")
        @Expose
        private String switchAllowed;
        /**
         * The remaining minimum amounts are ints, so a fractional JSON value fails the parse as
         * described at productId. A missing key leaves 0, which callers cannot tell apart from a
         * real zero minimum.
         */
        @SerializedName("sipMinimumInstallmentAmount")
        @Expose
        private int sipMinimumInstallmentAmount;
        @SerializedName("minimumPurchaseAmount")
        @Expose
        private int minimumPurchaseAmount;
        @SerializedName("redemptionAmountMinimum")
        @Expose
        private int redemptionAmountMinimum;
        /**
         * The upper redemption amount is a primitive double while its minimum is an int, so a
         * fractional maximum such as 2500.75 is kept intact, and a missing key gives 0.0, never
         * null.
         */
        @SerializedName("redemptionAmountMaximum")
        @Expose
        private double redemptionAmountMaximum;
        /**
         * Stored as an int, so a multiple like 100 parses, but a fractional value in the reply
         * fails the parse as at productId.
         */
        @SerializedName("additionalPurchaseAmountMultiple")
        @Expose
        private int additionalPurchaseAmountMultiple;

        public String getSchemeCode() {
            return schemeCode;
        }

        public void setSchemeCode(String schemeCode) {
            this.schemeCode = schemeCode;
        }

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

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public String getSchemeOption() {
            return schemeOption;
        }

        public void setSchemeOption(String schemeOption) {
            this.schemeOption = schemeOption;
        }

        /**
         * Returns the primitive, so a missing nav reads as 0.0 here.
         */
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

        public String getProductAssetClass() {
            return productAssetClass;
        }

        public void setProductAssetClass(String productAssetClass) {
            this.productAssetClass = productAssetClass;
        }

        public int getProductTypeId() {
            return productTypeId;
        }

        public void setProductTypeId(int productTypeId) {
            this.productTypeId = productTypeId;
        }

        public String getProductType() {
            return productType;
        }

        public void setProductType(String productType) {
            this.productType = productType;
        }

        public int getProductCategoryId() {
            return productCategoryId;
        }

        public void setProductCategoryId(int productCategoryId) {
            this.productCategoryId = productCategoryId;
        }

        public String getProductCategory() {
            return productCategory;
        }

        public void setProductCategory(String productCategory) {
            this.productCategory = productCategory;
        }

        public String getProductCode() {
            return productCode;
        }

        public void setProductCode(String productCode) {
            this.productCode = productCode;
        }

        public int getRiskColorTypeId() {
            return riskColorTypeId;
        }

        public void setRiskColorTypeId(int riskColorTypeId) {
            this.riskColorTypeId = riskColorTypeId;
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

        public String getSipAllowed() {
            return sipAllowed;
        }

        public void setSipAllowed(String sipAllowed) {
            this.sipAllowed = sipAllowed;
        }

        public String getStpAllowed() {
            return stpAllowed;
        }

        public void setStpAllowed(String stpAllowed) {
            this.stpAllowed = stpAllowed;
        }

        public String getSwpAllowed() {
            return swpAllowed;
        }

        public void setSwpAllowed(String swpAllowed) {
            this.swpAllowed = swpAllowed;
        }

        public String getPurchaseAllowed() {
            return purchaseAllowed;
        }

        public void setPurchaseAllowed(String purchaseAllowed) {
            this.purchaseAllowed = purchaseAllowed;
        }

        public String getRedemptionAllowed() {
            return redemptionAllowed;
        }

        public void setRedemptionAllowed(String redemptionAllowed) {
            this.redemptionAllowed = redemptionAllowed;
        }

        public String getSipDate() {
            return sipDate;
        }

        public void setSipDate(String sipDate) {
            this.sipDate = sipDate;
        }

        public String getSipFrequency() {
            return sipFrequency;
        }

        public void setSipFrequency(String sipFrequency) {
            this.sipFrequency = sipFrequency;
        }

        /**
         * Returns the raw limit text, possibly null. Callers that need a number parse it
         * themselves.
         */
        public String getMinAmtAddPurLump() {
            return minAmtAddPurLump;
        }

        public void setMinAmtAddPurLump(String minAmtAddPurLump) {
            this.minAmtAddPurLump = minAmtAddPurLump;
        }

        public String getMaxAmtAddPurLump() {
            return maxAmtAddPurLump;
        }

        public void setMaxAmtAddPurLump(String maxAmtAddPurLump) {
            this.maxAmtAddPurLump = maxAmtAddPurLump;
        }

        public String getMultipleAddPurLump() {
            return multipleAddPurLump;
        }

        public void setMultipleAddPurLump(String multipleAddPurLump) {
            this.multipleAddPurLump = multipleAddPurLump;
        }

        public String getMinAmtFreshPurLump() {
            return minAmtFreshPurLump;
        }

        public void setMinAmtFreshPurLump(String minAmtFreshPurLump) {
            this.minAmtFreshPurLump = minAmtFreshPurLump;
        }

        public String getMaxAmtFreshPurLump() {
            return maxAmtFreshPurLump;
        }

        public void setMaxAmtFreshPurLump(String maxAmtFreshPurLump) {
            this.maxAmtFreshPurLump = maxAmtFreshPurLump;
        }

        public String getMinUnitFreshPurLump() {
            return minUnitFreshPurLump;
        }

        public void setMinUnitFreshPurLump(String minUnitFreshPurLump) {
            this.minUnitFreshPurLump = minUnitFreshPurLump;
        }

        public String getMultipleFreshPurLump() {
            return multipleFreshPurLump;
        }

        public void setMultipleFreshPurLump(String multipleFreshPurLump) {
            this.multipleFreshPurLump = multipleFreshPurLump;
        }

        public String getMinAmtAddPurSIP() {
            return minAmtAddPurSIP;
        }

        public void setMinAmtAddPurSIP(String minAmtAddPurSIP) {
            this.minAmtAddPurSIP = minAmtAddPurSIP;
        }

        public String getMaxAmtAddPurSIP() {
            return maxAmtAddPurSIP;
        }

        public void setMaxAmtAddPurSIP(String maxAmtAddPurSIP) {
            this.maxAmtAddPurSIP = maxAmtAddPurSIP;
        }

        public String getMultipleAddPurSIP() {
            return multipleAddPurSIP;
        }

        public void setMultipleAddPurSIP(String multipleAddPurSIP) {
            this.multipleAddPurSIP = multipleAddPurSIP;
        }

        public String getMinAmtFreshPurSIP() {
            return minAmtFreshPurSIP;
        }

        public void setMinAmtFreshPurSIP(String minAmtFreshPurSIP) {
            this.minAmtFreshPurSIP = minAmtFreshPurSIP;
        }

        public String getMaxAmtFreshPurSIP() {
            return maxAmtFreshPurSIP;
        }

        public void setMaxAmtFreshPurSIP(String maxAmtFreshPurSIP) {
            this.maxAmtFreshPurSIP = maxAmtFreshPurSIP;
        }

        public String getMinUnitFreshPurSIP() {
            return minUnitFreshPurSIP;
        }

        public void setMinUnitFreshPurSIP(String minUnitFreshPurSIP) {
            this.minUnitFreshPurSIP = minUnitFreshPurSIP;
        }

        public String getMultipleFreshPurSIP() {
            return multipleFreshPurSIP;
        }

        public void setMultipleFreshPurSIP(String multipleFreshPurSIP) {
            this.multipleFreshPurSIP = multipleFreshPurSIP;
        }

        public String getMinAmtSWITCH() {
            return minAmtSWITCH;
        }

        public void setMinAmtSWITCH(String minAmtSWITCH) {
            this.minAmtSWITCH = minAmtSWITCH;
        }

        public String getMaxAmtSWITCH() {
            return maxAmtSWITCH;
        }

        public void setMaxAmtSWITCH(String maxAmtSWITCH) {
            this.maxAmtSWITCH = maxAmtSWITCH;
        }

        public String getMinUnitSWITCH() {
            return minUnitSWITCH;
        }

        public void setMinUnitSWITCH(String minUnitSWITCH) {
            this.minUnitSWITCH = minUnitSWITCH;
        }

        public String getMultipleSWITCH() {
            return multipleSWITCH;
        }

        public void setMultipleSWITCH(String multipleSWITCH) {
            this.multipleSWITCH = multipleSWITCH;
        }

        /**
         * May return null, see the field. Callers should check before unboxing or doing
         * arithmetic.
         */
        public Double getMinAmtRedeem() {
            return minAmtRedeem;
        }

        public void setMinAmtRedeem(Double minAmtRedeem) {
            this.minAmtRedeem = minAmtRedeem;
        }

        /**
         * May return null like getMinAmtRedeem, so the same check applies before use.
         */
        public Double getMaxAmtRedeem() {
            return maxAmtRedeem;
        }

        public void setMaxAmtRedeem(Double maxAmtRedeem) {
            this.maxAmtRedeem = maxAmtRedeem;
        }

        public String getMinUnitRedeem() {
            return minUnitRedeem;
        }

        public void setMinUnitRedeem(String minUnitRedeem) {
            this.minUnitRedeem = minUnitRedeem;
        }

        public String getMultipleRedeem() {
            return multipleRedeem;
        }

        public void setMultipleRedeem(String multipleRedeem) {
            this.multipleRedeem = multipleRedeem;
        }

        public String getSwitchAllowed() {
            return switchAllowed;
        }

        public void setSwitchAllowed(String switchAllowed) {
            this.switchAllowed = switchAllowed;
        }

        /**
         * Never null, and 0 when the reply did not carry the key.
         */
        public int getSipMinimumInstallmentAmount() {
            return sipMinimumInstallmentAmount;
        }

        public void setSipMinimumInstallmentAmount(int sipMinimumInstallmentAmount) {
            this.sipMinimumInstallmentAmount = sipMinimumInstallmentAmount;
        }

        public int getMinimumPurchaseAmount() {
            return minimumPurchaseAmount;
        }

        public void setMinimumPurchaseAmount(int minimumPurchaseAmount) {
            this.minimumPurchaseAmount = minimumPurchaseAmount;
        }

        public int getRedemptionAmountMinimum() {
            return redemptionAmountMinimum;
        }

        public void setRedemptionAmountMinimum(int redemptionAmountMinimum) {
            this.redemptionAmountMinimum = redemptionAmountMinimum;
        }

        /**
         * Never null, unlike getMaxAmtRedeem, and 0.0 when the key was absent.
         */
        public double getRedemptionAmountMaximum() {
            return redemptionAmountMaximum;
        }

        public void setRedemptionAmountMaximum(double redemptionAmountMaximum) {
            this.redemptionAmountMaximum = redemptionAmountMaximum;
        }

        public int getAdditionalPurchaseAmountMultiple() {
            return additionalPurchaseAmountMultiple;
        }

        /**
         * Stores the value as given with no range check, so negative or zero multiples are kept
         * unchanged.
         */
        public void setAdditionalPurchaseAmountMultiple(int additionalPurchaseAmountMultiple) {
            this.additionalPurchaseAmountMultiple = additionalPurchaseAmountMultiple;
        }
    }
}
