/*
 * Holds one scheme record read from a JSON response. Gson binds each instance field to the JSON
 * key named in its @SerializedName, fills the fields by reflection, and callers then use the plain
 * getters and setters. No method does more than read or write a single field, so no call order
 * matters and nothing is checked or derived. The fields cover identity and classification, return
 * figures, paging values, date strings, allowed-operation flags, and min, max and multiple limits
 * per transaction kind. The class is also Serializable for Java object streams.
 */
package com.DraneTor.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Has only the implicit no-argument constructor, so Gson can create an instance with every field
 * at its Java default; a key missing from the JSON leaves a number field at 0 and a text field at
 * null.
 */
public class SchemeResponseListObject implements Serializable {

    /**
     * Version stamp checked by Java serialization. Changing it makes bytes written under the old
     * value fail to load with InvalidClassException, while adding or removing fields with it
     * unchanged still loads, with new fields left at their defaults.
     */
    private final static long serialVersionUID = 2L;

    @SerializedName("buId")
    @Expose
    private long buId;
    /**
     * The id fields are long, so a JSON number with a fraction, such as 12.5, makes Gson throw
     * during parsing, whereas 12.0 is accepted as 12.
     */
    @SerializedName("partyId")
    @Expose
    private long partyId;
    @SerializedName("partyAssetId")
    @Expose
    private long partyAssetId;
    @SerializedName("category")
    @Expose
    private String category;
    @SerializedName("schemeOption")
    @Expose
    private String schemeOption;
    /**
     * Held as a double, so a JSON value such as 10.1 becomes the nearest binary double, and any
     * sum or comparison made on it elsewhere carries that rounding.
     */
    @SerializedName("nav")
    @Expose
    private double nav;
    /**
     * Kept as the raw JSON text with no format parsed or checked, so any date arithmetic has to
     * parse it first.
     */
    @SerializedName("navDate")
    @Expose
    private String navDate;
    @SerializedName("productId")
    @Expose
    private long productId;
    @SerializedName("schemeName")
    @Expose
    private String schemeName;
    @SerializedName("productAssetClassId")
    @Expose
    private long productAssetClassId;
    @SerializedName("productAssetClass")
    @Expose
    private String productAssetClass;
    @SerializedName("productTypeId")
    @Expose
    private long productTypeId;
    @SerializedName("productType")
    @Expose
    private String productType;
    @SerializedName("productCategoryId")
    @Expose
    private long productCategoryId;
    @SerializedName("productCategory")
    @Expose
    private String productCategory;
    @SerializedName("productCode")
    @Expose
    private String productCode;
    @SerializedName("riskColorTypeId")
    @Expose
    private long riskColorTypeId;
    /**
     * Return figures are stored exactly as received, with no scaling. A missing one reads as 0,
     * which cannot be told apart from a real zero return.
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
    private long amcId;
    @SerializedName("amcCode")
    @Expose
    private String amcCode;
    /**
     * Paging values are stored on the record like any other field; nothing in this class reads or
     * uses them.
     */
    @SerializedName("pageNo")
    @Expose
    private long pageNo;
    @SerializedName("pageSize")
    @Expose
    private long pageSize;
    @SerializedName("lastModifiedDateTime")
    @Expose
    private String lastModifiedDateTime;
    /**
     * Read as a JSON number into a double, so a non-numeric string makes Gson throw, and a whole
     * number is written back with a fraction, such as 7 as 7.0.
     */
    @SerializedName("lastModifiedBy")
    @Expose
    private double lastModifiedBy;
    @SerializedName("inceptionReturns")
    @Expose
    private double inceptionReturns;
    /**
     * The date lists for these plans are single strings taken as they arrive; splitting them into
     * separate dates is left to callers.
     */
    @SerializedName("sipDates")
    @Expose
    private String sipDates;
    @SerializedName("sipFrequency")
    @Expose
    private String sipFrequency;
    @SerializedName("stpDates")
    @Expose
    private String stpDates;
    @SerializedName("swpDates")
    @Expose
    private String swpDates;
    /**
     * This flag is an int while the other allowed flags below are doubles, so a fractional JSON
     * value such as 1.5 is rejected here but accepted for them. Keep the type in step with the
     * response when changing either.
     */
    @SerializedName("sipAllowed")
    @Expose
    private int sipAllowed;
    /**
     * Held as a double, so a JSON 1 reads as 1.0. A caller testing it compares numerically, for
     * example == 1, and gets false for a missing key, since that leaves 0.
     */
    @SerializedName("purchaseAllowed")
    @Expose
    private double purchaseAllowed;
    @SerializedName("swpAllowed")
    @Expose
    private double swpAllowed;
    @SerializedName("switchAllowed")
    @Expose
    private double switchAllowed;
    @SerializedName("redemptionAllowed")
    @Expose
    private double redemptionAllowed;
    @SerializedName("stpAllowed")
    @Expose
    private double stpAllowed;
    /**
     * Each transaction kind has its own limits group of minimum amount, maximum amount, minimum
     * units and multiple. This group and the next are for lump sums, split between additional and
     * fresh purchases.
     */
    @SerializedName("minAmtAddPurLump")
    @Expose
    private double minAmtAddPurLump;
    @SerializedName("maxAmtAddPurLump")
    @Expose
    private double maxAmtAddPurLump;
    @SerializedName("minUnitAddPurLump")
    @Expose
    private double minUnitAddPurLump;
    @SerializedName("multipleAddPurLump")
    @Expose
    private double multipleAddPurLump;
    @SerializedName("minAmtFreshPurLump")
    @Expose
    private double minAmtFreshPurLump;
    @SerializedName("maxAmtFreshPurLump")
    @Expose
    private double maxAmtFreshPurLump;
    @SerializedName("minUnitFreshPurLump")
    @Expose
    private double minUnitFreshPurLump;
    @SerializedName("multipleFreshPurLump")
    @Expose
    private double multipleFreshPurLump;

    /**
     * The SIP groups mirror the lump-sum ones. The two maximum keys end in SIP in capitals while
     * the rest end in Sip, and because matching is case-sensitive each key must stay exactly as
     * written.
     */
    @SerializedName("minAmtAddPurSip")
    @Expose
    private double minAmtAddPurSip;
    @SerializedName("maxAmtAddPurSIP")
    @Expose
    private double maxAmtAddPurSIP;
    @SerializedName("minUnitAddPurSip")
    @Expose
    private double minUnitAddPurSip;
    @SerializedName("multipleAddPurSip")
    @Expose
    private double multipleAddPurSip;
    @SerializedName("minAmtFreshPurSip")
    @Expose
    private double minAmtFreshPurSip;
    @SerializedName("maxAmtFreshPurSIP")
    @Expose
    private double maxAmtFreshPurSIP;
    @SerializedName("minUnitFreshPurSip")
    @Expose
    private double minUnitFreshPurSip;
    @SerializedName("multipleFreshPurSip")
    @Expose
    private double multipleFreshPurSip;

    /**
     * Switch, redeem, STP and SWP limits follow the same four-field pattern. The STP multiple and
     * the whole SWP group are declared after the accessors further down.
     */
    @SerializedName("minAmtSwitch")
    @Expose
    private double minAmtSwitch;
    @SerializedName("maxAmtSwitch")
    @Expose
    private double maxAmtSwitch;
    @SerializedName("minUnitSwitch")
    @Expose
    private double minUnitSwitch;
    @SerializedName("multipleSwitch")
    @Expose
    private double multipleSwitch;

    @SerializedName("minAmtRedeem")
    @Expose
    private double minAmtRedeem;
    @SerializedName("maxAmtRedeem")
    @Expose
    private double maxAmtRedeem;
    @SerializedName("minUnitRedeem")
    @Expose
    private double minUnitRedeem;
    @SerializedName("multipleRedeem")
    @Expose
    private double multipleRedeem;

    @SerializedName("minAmtStp")
    @Expose
    private double minAmtStp;
    @SerializedName("maxAmtStp")
    @Expose
    private double maxAmtStp;
    @SerializedName("minUnitStp")
    @Expose
    private double minUnitStp;

    /**
     * Each accessor reads or writes one field with no checks, so a setter accepts any value,
     * including negatives or null for text, and the getter returns it unchanged.
     */
    public long getBuId() {
        return buId;
    }

    public void setBuId(long buId) {
        this.buId = buId;
    }

    public long getPartyId() {
        return partyId;
    }

    public void setPartyId(long partyId) {
        this.partyId = partyId;
    }

    public long getPartyAssetId() {
        return partyAssetId;
    }

    public void setPartyAssetId(long partyAssetId) {
        this.partyAssetId = partyAssetId;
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

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public String getSchemeName() {
        return schemeName;
    }

    public void setSchemeName(String schemeName) {
        this.schemeName = schemeName;
    }

    public long getProductAssetClassId() {
        return productAssetClassId;
    }

    public void setProductAssetClassId(long productAssetClassId) {
        this.productAssetClassId = productAssetClassId;
    }

    public String getProductAssetClass() {
        return productAssetClass;
    }

    public void setProductAssetClass(String productAssetClass) {
        this.productAssetClass = productAssetClass;
    }

    public long getProductTypeId() {
        return productTypeId;
    }

    public void setProductTypeId(long productTypeId) {
        this.productTypeId = productTypeId;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public long getProductCategoryId() {
        return productCategoryId;
    }

    public void setProductCategoryId(long productCategoryId) {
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

    public long getRiskColorTypeId() {
        return riskColorTypeId;
    }

    public void setRiskColorTypeId(long riskColorTypeId) {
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

    public long getAmcId() {
        return amcId;
    }

    public void setAmcId(long amcId) {
        this.amcId = amcId;
    }

    public String getAmcCode() {
        return amcCode;
    }

    public void setAmcCode(String amcCode) {
        this.amcCode = amcCode;
    }

    public long getPageNo() {
        return pageNo;
    }

    public void setPageNo(long pageNo) {
        this.pageNo = pageNo;
    }

    public long getPageSize() {
        return pageSize;
    }

    public void setPageSize(long pageSize) {
        this.pageSize = pageSize;
    }

    public String getLastModifiedDateTime() {
        return lastModifiedDateTime;
    }

    public void setLastModifiedDateTime(String lastModifiedDateTime) {
        this.lastModifiedDateTime = lastModifiedDateTime;
    }

    public double getLastModifiedBy() {
        return lastModifiedBy;
    }

    public void setLastModifiedBy(double lastModifiedBy) {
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

    public String getStpDates() {
        return stpDates;
    }

    public void setStpDates(String stpDates) {
        this.stpDates = stpDates;
    }

    public String getSwpDates() {
        return swpDates;
    }

    public void setSwpDates(String swpDates) {
        this.swpDates = swpDates;
    }

    public int getSipAllowed() {
        return sipAllowed;
    }

    public void setSipAllowed(int sipAllowed) {
        this.sipAllowed = sipAllowed;
    }

    public double getPurchaseAllowed() {
        return purchaseAllowed;
    }

    public void setPurchaseAllowed(double purchaseAllowed) {
        this.purchaseAllowed = purchaseAllowed;
    }

    public double getSwpAllowed() {
        return swpAllowed;
    }

    public void setSwpAllowed(double swpAllowed) {
        this.swpAllowed = swpAllowed;
    }

    public double getSwitchAllowed() {
        return switchAllowed;
    }

    public void setSwitchAllowed(double switchAllowed) {
        this.switchAllowed = switchAllowed;
    }

    public double getRedemptionAllowed() {
        return redemptionAllowed;
    }

    public void setRedemptionAllowed(double redemptionAllowed) {
        this.redemptionAllowed = redemptionAllowed;
    }

    public double getStpAllowed() {
        return stpAllowed;
    }

    public void setStpAllowed(double stpAllowed) {
        this.stpAllowed = stpAllowed;
    }

    public double getMinAmtAddPurLump() {
        return minAmtAddPurLump;
    }

    public void setMinAmtAddPurLump(double minAmtAddPurLump) {
        this.minAmtAddPurLump = minAmtAddPurLump;
    }

    public double getMaxAmtAddPurLump() {
        return maxAmtAddPurLump;
    }

    public void setMaxAmtAddPurLump(double maxAmtAddPurLump) {
        this.maxAmtAddPurLump = maxAmtAddPurLump;
    }

    public double getMinUnitAddPurLump() {
        return minUnitAddPurLump;
    }

    public void setMinUnitAddPurLump(double minUnitAddPurLump) {
        this.minUnitAddPurLump = minUnitAddPurLump;
    }

    public double getMultipleAddPurLump() {
        return multipleAddPurLump;
    }

    public void setMultipleAddPurLump(double multipleAddPurLump) {
        this.multipleAddPurLump = multipleAddPurLump;
    }

    public double getMinAmtFreshPurLump() {
        return minAmtFreshPurLump;
    }

    public void setMinAmtFreshPurLump(double minAmtFreshPurLump) {
        this.minAmtFreshPurLump = minAmtFreshPurLump;
    }

    public double getMaxAmtFreshPurLump() {
        return maxAmtFreshPurLump;
    }

    public void setMaxAmtFreshPurLump(double maxAmtFreshPurLump) {
        this.maxAmtFreshPurLump = maxAmtFreshPurLump;
    }

    public double getMinUnitFreshPurLump() {
        return minUnitFreshPurLump;
    }

    public void setMinUnitFreshPurLump(double minUnitFreshPurLump) {
        this.minUnitFreshPurLump = minUnitFreshPurLump;
    }

    public double getMultipleFreshPurLump() {
        return multipleFreshPurLump;
    }

    public void setMultipleFreshPurLump(double multipleFreshPurLump) {
        this.multipleFreshPurLump = multipleFreshPurLump;
    }

    public double getMinAmtAddPurSip() {
        return minAmtAddPurSip;
    }

    public void setMinAmtAddPurSip(double minAmtAddPurSip) {
        this.minAmtAddPurSip = minAmtAddPurSip;
    }

    /**
     * Accessor names copy the field's capitalization, so the JavaBean property here is
     * maxAmtAddPurSIP while its neighbours end in Sip.
     */
    public double getMaxAmtAddPurSIP() {
        return maxAmtAddPurSIP;
    }

    public void setMaxAmtAddPurSIP(double maxAmtAddPurSIP) {
        this.maxAmtAddPurSIP = maxAmtAddPurSIP;
    }

    public double getMinUnitAddPurSip() {
        return minUnitAddPurSip;
    }

    public void setMinUnitAddPurSip(double minUnitAddPurSip) {
        this.minUnitAddPurSip = minUnitAddPurSip;
    }

    public double getMultipleAddPurSip() {
        return multipleAddPurSip;
    }

    public void setMultipleAddPurSip(double multipleAddPurSip) {
        this.multipleAddPurSip = multipleAddPurSip;
    }

    public double getMinAmtFreshPurSip() {
        return minAmtFreshPurSip;
    }

    public void setMinAmtFreshPurSip(double minAmtFreshPurSip) {
        this.minAmtFreshPurSip = minAmtFreshPurSip;
    }

    public double getMaxAmtFreshPurSIP() {
        return maxAmtFreshPurSIP;
    }

    public void setMaxAmtFreshPurSIP(double maxAmtFreshPurSIP) {
        this.maxAmtFreshPurSIP = maxAmtFreshPurSIP;
    }

    public double getMinUnitFreshPurSip() {
        return minUnitFreshPurSip;
    }

    public void setMinUnitFreshPurSip(double minUnitFreshPurSip) {
        this.minUnitFreshPurSip = minUnitFreshPurSip;
    }

    public double getMultipleFreshPurSip() {
        return multipleFreshPurSip;
    }

    public void setMultipleFreshPurSip(double multipleFreshPurSip) {
        this.multipleFreshPurSip = multipleFreshPurSip;
    }

    public double getMinAmtSwitch() {
        return minAmtSwitch;
    }

    public void setMinAmtSwitch(double minAmtSwitch) {
        this.minAmtSwitch = minAmtSwitch;
    }

    public double getMaxAmtSwitch() {
        return maxAmtSwitch;
    }

    public void setMaxAmtSwitch(double maxAmtSwitch) {
        this.maxAmtSwitch = maxAmtSwitch;
    }

    public double getMinUnitSwitch() {
        return minUnitSwitch;
    }

    public void setMinUnitSwitch(double minUnitSwitch) {
        this.minUnitSwitch = minUnitSwitch;
    }

    public double getMultipleSwitch() {
        return multipleSwitch;
    }

    public void setMultipleSwitch(double multipleSwitch) {
        this.multipleSwitch = multipleSwitch;
    }

    public double getMinAmtRedeem() {
        return minAmtRedeem;
    }

    public void setMinAmtRedeem(double minAmtRedeem) {
        this.minAmtRedeem = minAmtRedeem;
    }

    public double getMaxAmtRedeem() {
        return maxAmtRedeem;
    }

    public void setMaxAmtRedeem(double maxAmtRedeem) {
        this.maxAmtRedeem = maxAmtRedeem;
    }

    public double getMinUnitRedeem() {
        return minUnitRedeem;
    }

    public void setMinUnitRedeem(double minUnitRedeem) {
        this.minUnitRedeem = minUnitRedeem;
    }

    public double getMultipleRedeem() {
        return multipleRedeem;
    }

    public void setMultipleRedeem(double multipleRedeem) {
        this.multipleRedeem = multipleRedeem;
    }

    public double getMinAmtStp() {
        return minAmtStp;
    }

    public void setMinAmtStp(double minAmtStp) {
        this.minAmtStp = minAmtStp;
    }

    public double getMaxAmtStp() {
        return maxAmtStp;
    }

    public void setMaxAmtStp(double maxAmtStp) {
        this.maxAmtStp = maxAmtStp;
    }

    public double getMinUnitStp() {
        return minUnitStp;
    }

    public void setMinUnitStp(double minUnitStp) {
        this.minUnitStp = minUnitStp;
    }

    /**
     * Reads a field declared below. Java resolves field names across the whole class, so
     * declaration order has no effect on these accessors.
     */
    public double getMultipleStp() {
        return multipleStp;
    }

    public void setMultipleStp(double multipleStp) {
        this.multipleStp = multipleStp;
    }

    public double getMinAmtSwp() {
        return minAmtSwp;
    }

    public void setMinAmtSwp(double minAmtSwp) {
        this.minAmtSwp = minAmtSwp;
    }

    public double getMaxAmtSwp() {
        return maxAmtSwp;
    }

    public void setMaxAmtSwp(double maxAmtSwp) {
        this.maxAmtSwp = maxAmtSwp;
    }

    public double getMinUnitSwp() {
        return minUnitSwp;
    }

    public void setMinUnitSwp(double minUnitSwp) {
        this.minUnitSwp = minUnitSwp;
    }

    public double getMultipleSwp() {
        return multipleSwp;
    }

    public void setMultipleSwp(double multipleSwp) {
        this.multipleSwp = multipleSwp;
    }

    /**
     * These are instance fields of the same class even though they come after the accessors, so
     * Gson binds them like the rest.
     */
    @SerializedName("multipleStp")
    @Expose
    private double multipleStp;

    /**
     * The blank line between the annotations and the field changes nothing; both annotations still
     * apply to minAmtSwp.
     */
    @SerializedName("minAmtSwp")
    @Expose

    private double minAmtSwp;
    @SerializedName("maxAmtSwp")
    @Expose
    private double maxAmtSwp;
    @SerializedName("minUnitSwp")
    @Expose
    private double minUnitSwp;
    @SerializedName("multipleSwp")
    @Expose
    private double multipleSwp;
    /**
     * A text value, unlike the numeric allowed flags above, so its content is returned exactly as
     * the JSON gave it, or null when the key is absent.
     */
    @SerializedName("reinvest")
    @Expose
    private String reinvest;

    public String getReinvest() {
        return reinvest;
    }

    public void setReinvest(String reinvest) {
        this.reinvest = reinvest;
    }

}
