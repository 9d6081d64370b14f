/*
 * Represents one transaction entry, built either by Gson from JSON through the no-argument
 * constructor and the @SerializedName keys, or by code calling the all-field constructor. It joins
 * party, contact and IIN identifiers, the register ids and transaction type, source and target
 * products, amounts, folio, status and action status, a payment link, audit fields, returns over
 * several periods, NAV and who started the transaction. Each field is read and replaced only
 * through its own getter and setter, and nothing here computes or checks values.
 */
package com.DraneTor.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ActionableResponseListObject implements Serializable {

    /**
     * Primitive int fields such as this one read as 0 when their key is absent. Gson also leaves
     * them at 0 for an explicit JSON null, so 0 cannot be told apart from a missing value.
     */
    @SerializedName("partyId")
    @Expose
    private int partyId;
    @SerializedName("contactId")
    @Expose
    private int contactId;
    @SerializedName("partyIINId")
    @Expose
    private int partyIINId;
    /**
     * Unlike the int ids, iin is a String, so Gson also accepts a JSON number here and stores its
     * text, so 123 becomes "123".
     */
    @SerializedName("iin")
    @Expose
    private String iin;
    @SerializedName("onlineTrxnRegisterId")
    @Expose
    private int onlineTrxnRegisterId;
    @SerializedName("onlineChildTrxnRegisterId")
    @Expose
    private int onlineChildTrxnRegisterId;
    @SerializedName("mainTransactionTypeId")
    @Expose
    private int mainTransactionTypeId;
    @SerializedName("trxnTypeId")
    @Expose
    private int trxnTypeId;
    @SerializedName("trxnType")
    @Expose
    private String trxnType;
    @SerializedName("productId")
    @Expose
    private int productId;
    @SerializedName("productName")
    @Expose
    private String productName;
    /**
     * Amount and sipAmount are boxed Float, so they are null when absent, and unboxing getAmount()
     * into a float then throws NullPointerException. Float keeps about seven significant digits,
     * so 12345678.9 reads back as 12345679.
     */
    @SerializedName("amount")
    @Expose
    private Float amount;
    @SerializedName("sipAmount")
    @Expose
    private Float sipAmount;
    /**
     * isAllUnits is an int, not a boolean, so the JSON must send a number; a true or false value
     * makes Gson throw JsonSyntaxException during parsing.
     */
    @SerializedName("isAllUnits")
    @Expose
    private int isAllUnits;
    /**
     * Unlike amount, this is a Double, so it keeps about fifteen to sixteen significant digits.
     * Whether it holds units or an amount is not decided here; isAllUnits is only stored alongside
     * it.
     */
    @SerializedName("noOfUnitsOrAmount")
    @Expose
    private Double noOfUnitsOrAmount;
    @SerializedName("targetProductId")
    @Expose
    private int targetProductId;
    @SerializedName("targetProductName")
    @Expose
    private String targetProductName;
    @SerializedName("folioNo")
    @Expose
    private String folioNo;
    /**
     * statusId and statusText, like actionStatusId and actionStatusDescp, arrive as separate keys.
     * Nothing here keeps a number consistent with its text, and each setter changes only its own
     * field.
     */
    @SerializedName("statusId")
    @Expose
    private int statusId;
    @SerializedName("statusText")
    @Expose
    private String statusText;
    @SerializedName("actionStatusId")
    @Expose
    private int actionStatusId;
    @SerializedName("actionStatusDescp")
    @Expose
    private String actionStatusDescp;
    @SerializedName("paymentLink")
    @Expose
    private String paymentLink;
    /**
     * lastModifiedBy is an int. Gson accepts a number or a quoted numeric string such as "42", but
     * any other string makes the whole parse fail.
     */
    @SerializedName("lastModifiedBy")
    @Expose
    private int lastModifiedBy;
    /**
     * createdDate, lastModifiedDateTime and navDate stay raw strings. Nothing here parses them, so
     * their format is whatever the JSON holds.
     */
    @SerializedName("createdDate")
    @Expose
    private String createdDate;
    @SerializedName("lastModifiedDateTime")
    @Expose
    private String lastModifiedDateTime;
    /**
     * A Boolean wrapper, so it has three states: true, false, or null when the key is missing.
     */
    @SerializedName("dataWipeout")
    @Expose
    private Boolean dataWipeout;
    /**
     * The returns and nav are Double wrappers, so null means no value was sent, which differs from
     * a return of 0.0; check for null before unboxing.
     */
    @SerializedName("oneYearReturns")
    @Expose
    private Double oneYearReturns;
    @SerializedName("threeYearsReturns")
    @Expose
    private Double threeYearsReturns;
    @SerializedName("fiveYearsReturns")
    @Expose
    private Double fiveYearsReturns;
    @SerializedName("inceptionReturns")
    @Expose
    private Double inceptionReturns;
    @SerializedName("nav")
    @Expose
    private Double nav;
    @SerializedName("navDate")
    @Expose
    private String navDate;
    @SerializedName("trxnInitiatedBy")
    @Expose
    private String trxnInitiatedBy;


    /**
     * Declaring the full constructor removes Java's implicit no-argument one. This restores it, so
     * an empty object can be made and filled through setters, and Gson calls a no-argument
     * constructor when one exists.
     */
    public ActionableResponseListObject(){}

    /**
     * Assigns each of the 34 parameters to the field of the same name. Arguments are positional
     * and many share a type, so swapping two, such as partyId and contactId, still compiles but
     * stores them in the wrong fields; keep callers in this exact order. Boxed parameters accept
     * null.
     */
    public ActionableResponseListObject(int partyId, int contactId, int partyIINId, String iin, int onlineTrxnRegisterId, int onlineChildTrxnRegisterId, int mainTransactionTypeId, int trxnTypeId, String trxnType, int productId, String productName, Float amount, Float sipAmount, int isAllUnits, Double noOfUnitsOrAmount, int targetProductId, String targetProductName, String folioNo, int statusId, String statusText, int actionStatusId, String actionStatusDescp, String paymentLink, int lastModifiedBy, String createdDate, String lastModifiedDateTime, Boolean dataWipeout, Double oneYearReturns, Double threeYearsReturns, Double fiveYearsReturns, Double inceptionReturns, Double nav, String navDate, String trxnInitiatedBy) {
        this.partyId = partyId;
        this.contactId = contactId;
        this.partyIINId = partyIINId;
        this.iin = iin;
        this.onlineTrxnRegisterId = onlineTrxnRegisterId;
        this.onlineChildTrxnRegisterId = onlineChildTrxnRegisterId;
        this.mainTransactionTypeId = mainTransactionTypeId;
        this.trxnTypeId = trxnTypeId;
        this.trxnType = trxnType;
        this.productId = productId;
        this.productName = productName;
        this.amount = amount;
        this.sipAmount = sipAmount;
        this.isAllUnits = isAllUnits;
        this.noOfUnitsOrAmount = noOfUnitsOrAmount;
        this.targetProductId = targetProductId;
        this.targetProductName = targetProductName;
        this.folioNo = folioNo;
        this.statusId = statusId;
        this.statusText = statusText;
        this.actionStatusId = actionStatusId;
        this.actionStatusDescp = actionStatusDescp;
        this.paymentLink = paymentLink;
        this.lastModifiedBy = lastModifiedBy;
        this.createdDate = createdDate;
        this.lastModifiedDateTime = lastModifiedDateTime;
        this.dataWipeout = dataWipeout;
        this.oneYearReturns = oneYearReturns;
        this.threeYearsReturns = threeYearsReturns;
        this.fiveYearsReturns = fiveYearsReturns;
        this.inceptionReturns = inceptionReturns;
        this.nav = nav;
        this.navDate = navDate;
        this.trxnInitiatedBy=trxnInitiatedBy;
    }

    public int getPartyId() {
        return partyId;
    }

    public void setPartyId(int partyId) {
        this.partyId = partyId;
    }

    public int getContactId() {
        return contactId;
    }

    public void setContactId(int contactId) {
        this.contactId = contactId;
    }

    public int getPartyIINId() {
        return partyIINId;
    }

    public void setPartyIINId(int partyIINId) {
        this.partyIINId = partyIINId;
    }

    public String getIin() {
        return iin;
    }

    public void setIin(String iin) {
        this.iin = iin;
    }

    public int getOnlineTrxnRegisterId() {
        return onlineTrxnRegisterId;
    }

    public void setOnlineTrxnRegisterId(int onlineTrxnRegisterId) {
        this.onlineTrxnRegisterId = onlineTrxnRegisterId;
    }

    public int getOnlineChildTrxnRegisterId() {
        return onlineChildTrxnRegisterId;
    }

    public void setOnlineChildTrxnRegisterId(int onlineChildTrxnRegisterId) {
        this.onlineChildTrxnRegisterId = onlineChildTrxnRegisterId;
    }

    public int getMainTransactionTypeId() {
        return mainTransactionTypeId;
    }

    public void setMainTransactionTypeId(int mainTransactionTypeId) {
        this.mainTransactionTypeId = mainTransactionTypeId;
    }

    public int getTrxnTypeId() {
        return trxnTypeId;
    }

    public void setTrxnTypeId(int trxnTypeId) {
        this.trxnTypeId = trxnTypeId;
    }

    public String getTrxnType() {
        return trxnType;
    }

    public void setTrxnType(String trxnType) {
        this.trxnType = trxnType;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public Float getAmount() {
        return amount;
    }

    public void setAmount(Float amount) {
        this.amount = amount;
    }

    public Float getSipAmount() {
        return sipAmount;
    }

    public void setSipAmount(Float sipAmount) {
        this.sipAmount = sipAmount;
    }

    public int getIsAllUnits() {
        return isAllUnits;
    }

    /**
     * Accepts any int; nothing limits the value to 0 or 1.
     */
    public void setIsAllUnits(int isAllUnits) {
        this.isAllUnits = isAllUnits;
    }

    public Double getNoOfUnitsOrAmount() {
        return noOfUnitsOrAmount;
    }

    public void setNoOfUnitsOrAmount(Double noOfUnitsOrAmount) {
        this.noOfUnitsOrAmount = noOfUnitsOrAmount;
    }

    public int getTargetProductId() {
        return targetProductId;
    }

    public void setTargetProductId(int targetProductId) {
        this.targetProductId = targetProductId;
    }

    public String getTargetProductName() {
        return targetProductName;
    }

    public void setTargetProductName(String targetProductName) {
        this.targetProductName = targetProductName;
    }

    public String getFolioNo() {
        return folioNo;
    }

    public void setFolioNo(String folioNo) {
        this.folioNo = folioNo;
    }

    public int getStatusId() {
        return statusId;
    }

    public void setStatusId(int statusId) {
        this.statusId = statusId;
    }

    public String getStatusText() {
        return statusText;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public int getActionStatusId() {
        return actionStatusId;
    }

    public void setActionStatusId(int actionStatusId) {
        this.actionStatusId = actionStatusId;
    }

    public String getActionStatusDescp() {
        return actionStatusDescp;
    }

    public void setActionStatusDescp(String actionStatusDescp) {
        this.actionStatusDescp = actionStatusDescp;
    }

    /**
     * Returned exactly as received, with no check that it is a well-formed link.
     */
    public String getPaymentLink() {
        return paymentLink;
    }

    public void setPaymentLink(String paymentLink) {
        this.paymentLink = paymentLink;
    }

    public int getLastModifiedBy() {
        return lastModifiedBy;
    }

    public void setLastModifiedBy(int lastModifiedBy) {
        this.lastModifiedBy = lastModifiedBy;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getLastModifiedDateTime() {
        return lastModifiedDateTime;
    }

    public void setLastModifiedDateTime(String lastModifiedDateTime) {
        this.lastModifiedDateTime = lastModifiedDateTime;
    }

    /**
     * Can return null, so a test like if (item.getDataWipeout()) throws NullPointerException when
     * the key was missing; compare with Boolean.TRUE.equals instead.
     */
    public Boolean getDataWipeout() {
        return dataWipeout;
    }

    public void setDataWipeout(Boolean dataWipeout) {
        this.dataWipeout = dataWipeout;
    }

    public Double getOneYearReturns() {
        return oneYearReturns;
    }

    public void setOneYearReturns(Double oneYearReturns) {
        this.oneYearReturns = oneYearReturns;
    }

    public Double getThreeYearsReturns() {
        return threeYearsReturns;
    }

    public void setThreeYearsReturns(Double threeYearsReturns) {
        this.threeYearsReturns = threeYearsReturns;
    }

    public Double getFiveYearsReturns() {
        return fiveYearsReturns;
    }

    public void setFiveYearsReturns(Double fiveYearsReturns) {
        this.fiveYearsReturns = fiveYearsReturns;
    }

    public Double getInceptionReturns() {
        return inceptionReturns;
    }

    public void setInceptionReturns(Double inceptionReturns) {
        this.inceptionReturns = inceptionReturns;
    }

    public Double getNav() {
        return nav;
    }

    public void setNav(Double nav) {
        this.nav = nav;
    }

    public String getNavDate() {
        return navDate;
    }

    public void setNavDate(String navDate) {
        this.navDate = navDate;
    }

    /**
     * trxnInitiatedBy is the last field the full constructor sets. Adding a field here means
     * adding both a constructor parameter and a getter and setter pair.
     */
    public String getTrxnInitiatedBy() {
        return trxnInitiatedBy;
    }

    public void setTrxnInitiatedBy(String trxnIitiatedBy) {
        this.trxnInitiatedBy = trxnIitiatedBy;
    }

}
