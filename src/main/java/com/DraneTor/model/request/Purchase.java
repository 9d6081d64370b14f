/*
 * Holds the fields of a purchase request together with scheme price and return figures, as a plain
 * mutable bean. Gson maps each annotated field to a JSON key equal to its field name, and the
 * class is also Serializable for Java object streams. Values are stored exactly as given: amounts,
 * dates and identifiers stay strings, so parsing and validation are left to callers. An instance
 * can be built in one call through the positional constructor, or built empty and filled through
 * setters, and the two ways can be mixed.
 */
package com.DraneTor.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Purchase implements Serializable {
    /**
     * Pinned stream version: Java serialization compares this value instead of one computed from
     * the class shape, so adding or removing fields keeps older serialized instances readable,
     * with absent fields left null, while changing the number makes them fail with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1113799434508676095L;

    /**
     * Leaves every field null; Gson uses a no-argument constructor like this one when it builds
     * instances from JSON, and callers can then fill fields through setters.
     */
    public Purchase() {
    }

    /**
     * Assigns each argument to the field of the same name with no checks, so null is accepted
     * anywhere. Most parameters are Strings in a fixed order, so swapping two of them still
     * compiles and silently stores values in the wrong fields; nav and threeYearsReturns come just
     * before navDate at the end. oneYearReturns, fiveYearsReturns and inceptionReturns are not
     * parameters and stay null until their setters run.
     */
    public Purchase(String amount,
                    String sipStartDate,
                    String sipEndDate,
                    String sipFrequencyId, String sipAmount,
                    String sipDebitDate,
                    String productId,
                    String folioNo,
                    String dividend,
                    String partyId,
                    String contactId,
                    String iin,
                    String lastModifiedBy,
                    String nominee1Id,
                    String nominee1Percentage,
                    String arn,
                    String euin,
                    Integer executionOnly,
                    String trxnTypeId,
                    String paymentMode,
                    String partyFinancialAccountId,
                    String createdBy,
                    String umrn,
                    String purchaseType,
                    String returnPaymntFlag,
                    String schemeName,
                    Double nav,
                    Double threeYearsReturns, String navDate) {
        this.amount = amount;
        this.sipStartDate = sipStartDate;
        this.sipEndDate = sipEndDate;
        this.sipFrequencyId = sipFrequencyId;
        this.sipAmount = sipAmount;
        this.sipDebitDate = sipDebitDate;
        this.productId = productId;
        this.folioNo = folioNo;
        this.dividend = dividend;
        this.partyId = partyId;
        this.contactId = contactId;
        this.iin = iin;
        this.lastModifiedBy = lastModifiedBy;
        this.nominee1Id = nominee1Id;
        this.nominee1Percentage = nominee1Percentage;
        this.arn = arn;
        this.euin = euin;
        this.executionOnly = executionOnly;
        this.trxnTypeId = trxnTypeId;
        this.paymentMode = paymentMode;
        this.partyFinancialAccountId = partyFinancialAccountId;
        this.createdBy = createdBy;
        this.umrn = umrn;
        this.purchaseType = purchaseType;
        this.returnPaymntFlag = returnPaymntFlag;
        this.schemeName = schemeName;
        this.nav = nav;
        this.threeYearsReturns = threeYearsReturns;
        this.navDate = navDate;

    }

    public String getSchemeName() {
        return schemeName;
    }

    public void setSchemeName(String schemeName) {
        this.schemeName = schemeName;
    }

    private String schemeName;
    /**
     * Kept as text rather than a number, so it is sent exactly as the caller formatted it, for
     * example "5000" or "5000.00"; no arithmetic is done on it here.
     */
    @SerializedName("amount")
    @Expose
    private String amount;
    @SerializedName("sipStartDate")
    @Expose
    private String sipStartDate;
    @SerializedName("sipEndDate")
    @Expose
    private String sipEndDate;
    @SerializedName("sipFrequencyId")
    @Expose
    private String sipFrequencyId;
    /**
     * Separate string from amount; nothing in this class ties the two together or checks one
     * against the other.
     */
    @SerializedName("sipAmount")
    @Expose
    private String sipAmount;
    @SerializedName("sipDebitDate")
    @Expose
    private String sipDebitDate;
    @SerializedName("productId")
    @Expose
    private String productId;
    @SerializedName("folioNo")
    @Expose
    private String folioNo;
    @SerializedName("dividend")
    @Expose
    private String dividend;
    @SerializedName("partyId")
    @Expose
    private String partyId;
    @SerializedName("contactId")
    @Expose
    private String contactId;
    @SerializedName("iin")
    @Expose
    private String iin;
    @SerializedName("lastModifiedBy")
    @Expose
    private String lastModifiedBy;
    @SerializedName("nominee1Id")
    @Expose
    private String nominee1Id;
    /**
     * Percentage held as a string with no range check, so a value such as "100" or "150" passes
     * through unchanged.
     */
    @SerializedName("nominee1Percentage")
    @Expose
    private String nominee1Percentage;
    @SerializedName("arn")
    @Expose
    private String arn;
    @SerializedName("euin")
    @Expose
    private String euin;
    /**
     * The only Integer among the request fields, so Gson writes it as a JSON number rather than a
     * quoted string; when it is null a default Gson leaves the key out, since Gson omits null
     * fields unless serializeNulls is set.
     */
    @SerializedName("executionOnly")
    @Expose
    private Integer executionOnly;
    @SerializedName("trxnTypeId")
    @Expose
    private String trxnTypeId;
    @SerializedName("paymentMode")
    @Expose
    private String paymentMode;
    @SerializedName("partyFinancialAccountId")
    @Expose
    private String partyFinancialAccountId;
    @SerializedName("createdBy")
    @Expose
    private String createdBy;
    @SerializedName("umrn")
    @Expose
    private String umrn;

    @SerializedName("purchaseType")
    @Expose
    private String purchaseType;
    @SerializedName("returnPaymntFlag")
    @Expose
    private String returnPaymntFlag;


    public String getPartyId() {
        return partyId;
    }

    public void setPartyId(String partyId) {
        this.partyId = partyId;
    }

    public String getContactId() {
        return contactId;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public String getIin() {
        return iin;
    }

    public void setIin(String iin) {
        this.iin = iin;
    }

    public String getLastModifiedBy() {
        return lastModifiedBy;
    }

    public void setLastModifiedBy(String lastModifiedBy) {
        this.lastModifiedBy = lastModifiedBy;
    }

    public String getNominee1Id() {
        return nominee1Id;
    }

    public void setNominee1Id(String nominee1Id) {
        this.nominee1Id = nominee1Id;
    }

    public String getNominee1Percentage() {
        return nominee1Percentage;
    }

    public void setNominee1Percentage(String nominee1Percentage) {
        this.nominee1Percentage = nominee1Percentage;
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

    public Integer getExecutionOnly() {
        return executionOnly;
    }

    public void setExecutionOnly(Integer executionOnly) {
        this.executionOnly = executionOnly;
    }

    public String getTrxnTypeId() {
        return trxnTypeId;
    }

    public void setTrxnTypeId(String trxnTypeId) {
        this.trxnTypeId = trxnTypeId;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public String getPartyFinancialAccountId() {
        return partyFinancialAccountId;
    }

    public void setPartyFinancialAccountId(String partyFinancialAccountId) {
        this.partyFinancialAccountId = partyFinancialAccountId;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getUmrn() {
        return umrn;
    }

    public void setUmrn(String umrn) {
        this.umrn = umrn;
    }

    public String getPurchaseType() {
        return purchaseType;
    }

    public void setPurchaseType(String purchaseType) {
        this.purchaseType = purchaseType;
    }

    public String getReturnPaymntFlag() {
        return returnPaymntFlag;
    }

    public void setReturnPaymntFlag(String returnPaymntFlag) {
        this.returnPaymntFlag = returnPaymntFlag;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getSipStartDate() {
        return sipStartDate;
    }

    public void setSipStartDate(String sipStartDate) {
        this.sipStartDate = sipStartDate;
    }

    public String getSipEndDate() {
        return sipEndDate;
    }

    public void setSipEndDate(String sipEndDate) {
        this.sipEndDate = sipEndDate;
    }

    public String getSipFrequencyId() {
        return sipFrequencyId;
    }

    public void setSipFrequencyId(String sipFrequencyId) {
        this.sipFrequencyId = sipFrequencyId;
    }

    public String getSipAmount() {
        return sipAmount;
    }

    public void setSipAmount(String sipAmount) {
        this.sipAmount = sipAmount;
    }

    public String getSipDebitDate() {
        return sipDebitDate;
    }

    public void setSipDebitDate(String sipDebitDate) {
        this.sipDebitDate = sipDebitDate;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getFolioNo() {
        return folioNo;
    }

    public void setFolioNo(String folioNo) {
        this.folioNo = folioNo;
    }

    public String getDividend() {
        return dividend;
    }

    public void setDividend(String dividend) {
        this.dividend = dividend;
    }

    /**
     * Return figures are boxed Double so a missing value stays null rather than 0.0; a caller that
     * unboxes, as in double r = getOneYearReturns(), throws NullPointerException when it is null.
     * This field is set only through its setter or Gson, never by the positional constructor.
     */
    @SerializedName("oneYearReturns")
    @Expose
    private Double oneYearReturns;

    public Double getOneYearReturns() {
        return oneYearReturns;
    }

    public void setOneYearReturns(Double oneYearReturns) {
        this.oneYearReturns = oneYearReturns;
    }

    @SerializedName("threeYearsReturns")
    @Expose
    private Double threeYearsReturns;

    public Double getThreeYearsReturns() {
        return threeYearsReturns;
    }

    public void setThreeYearsReturns(Double threeYearsReturns) {
        this.threeYearsReturns = threeYearsReturns;
    }

    /**
     * Like oneYearReturns, this field and inceptionReturns below are absent from the positional
     * constructor, so they are null unless set later.
     */
    @SerializedName("fiveYearsReturns")
    @Expose
    private Double fiveYearsReturns;

    public Double getFiveYearsReturns() {
        return fiveYearsReturns;
    }

    public void setFiveYearsReturns(Double fiveYearsReturns) {
        this.fiveYearsReturns = fiveYearsReturns;
    }

    @SerializedName("inceptionReturns")
    @Expose
    private Double inceptionReturns;

    public Double getInceptionReturns() {
        return inceptionReturns;
    }

    public void setInceptionReturns(Double inceptionReturns) {
        this.inceptionReturns = inceptionReturns;
    }

    /**
     * Price held as a Double, so Gson writes it as a JSON number such as 12.5, while its date in
     * navDate below is a String.
     */
    @SerializedName("nav")
    @Expose
    private Double nav;

    public Double getNav() {
        return nav;
    }

    public void setNav(Double nav) {
        this.nav = nav;
    }

    /**
     * Date kept as raw text in whatever format the sender used; nothing here parses it or relates
     * it to nav.
     */
    @SerializedName("navDate")
    @Expose
    private String navDate;

    public String getNavDate() {
        return navDate;
    }

    public void setNavDate(String navDate) {
        this.navDate = navDate;
    }

}
