/*
 * Builds a typed switch request in one step. The single constructor takes all seventeen values and
 * stores each in the field of the same name; the getters and setters then read or change them one
 * at a time. Ids, flags and status are Integer, units, folio and amount stay strings, and
 * sourceReinvest is a primitive int.
 */
package com.DraneTor.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SwitchToSchemeRequest implements Serializable {
    @SerializedName("iin")
    @Expose
    private String iin;
    @SerializedName("contactId")
    @Expose
    private Integer contactId;
    @SerializedName("partyId")
    @Expose
    private Integer partyId;
    @SerializedName("executionOnly")
    @Expose
    private Integer executionOnly;
    @SerializedName("arn")
    @Expose
    private String arn;
    @SerializedName("euin")
    @Expose
    private String euin;
    /**
     * productId and targetProductId are Integer here, so they serialise as JSON numbers, unlike
     * the string product ids in SwitchProductCodeRequest and SwitchReq.
     */
    @SerializedName("productId")
    @Expose
    private Integer productId;
    @SerializedName("noOfUnits")
    @Expose
    private String noOfUnits;
    @SerializedName("folioNo")
    @Expose
    private String folioNo;
    /**
     * noOfUnits and amount remain strings, so decimal values keep exactly the text the caller
     * supplied and are never rounded through a numeric type.
     */
    @SerializedName("amount")
    @Expose
    private String amount;
    /**
     * isAllUnits is an Integer flag here but a String in SwitchReq and SwitchProductCodeRequest,
     * so converting between them needs a parse.
     */
    @SerializedName("isAllUnits")
    @Expose
    private Integer isAllUnits;
    @SerializedName("targetProductId")
    @Expose
    private Integer targetProductId;
    /**
     * The only primitive field. It cannot be null, defaults to 0 and is always written to JSON,
     * whereas a null reinvest or any other null Integer field is left out under Gson's default
     * settings.
     */
    @SerializedName("sourceReinvest")
    @Expose
    private int sourceReinvest;
    @SerializedName("reinvest")
    @Expose
    private Integer reinvest;
    @SerializedName("statusId")
    @Expose
    private Integer statusId;
    /**
     * lastModifiedBy is an Integer here but a String in SavePurchaseRequest and SwitchReq, so the
     * same value goes out as a JSON number from this class and as a JSON string from those.
     */
    @SerializedName("lastModifiedBy")
    @Expose
    private Integer lastModifiedBy;
    @SerializedName("partyFinancialAccountId")
    @Expose
    private Integer partyFinancialAccountId;

    /**
     * No no-argument constructor is declared, so code must pass all seventeen arguments in this
     * exact order. Several Integer parameters sit side by side, such as reinvest, statusId,
     * lastModifiedBy and partyFinancialAccountId, so swapping two still compiles and silently
     * mislabels the values. Passing a null Integer for sourceReinvest throws NullPointerException
     * on unboxing before the body runs.
     */
    public SwitchToSchemeRequest(String iin, Integer contactId, Integer partyId, Integer executionOnly, String arn, String euin, Integer productId, String noOfUnits, String folioNo, String amount, Integer isAllUnits, Integer targetProductId, int sourceReinvest, Integer reinvest, Integer statusId, Integer lastModifiedBy, Integer partyFinancialAccountId) {
        this.iin = iin;
        this.contactId = contactId;
        this.partyId = partyId;
        this.executionOnly = executionOnly;
        this.arn = arn;
        this.euin = euin;
        this.productId = productId;
        this.noOfUnits = noOfUnits;
        this.folioNo = folioNo;
        this.amount = amount;
        this.isAllUnits = isAllUnits;
        this.targetProductId = targetProductId;
        this.sourceReinvest = sourceReinvest;
        this.reinvest = reinvest;
        this.statusId = statusId;
        this.lastModifiedBy = lastModifiedBy;
        this.partyFinancialAccountId = partyFinancialAccountId;
    }

    public String getIin() {
        return iin;
    }

    public void setIin(String iin) {
        this.iin = iin;
    }

    public Integer getContactId() {
        return contactId;
    }

    public void setContactId(Integer contactId) {
        this.contactId = contactId;
    }

    public Integer getPartyId() {
        return partyId;
    }

    public void setPartyId(Integer partyId) {
        this.partyId = partyId;
    }

    public Integer getExecutionOnly() {
        return executionOnly;
    }

    public void setExecutionOnly(Integer executionOnly) {
        this.executionOnly = executionOnly;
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

    public Integer getProductId() {
        return productId;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public String getNoOfUnits() {
        return noOfUnits;
    }

    public void setNoOfUnits(String noOfUnits) {
        this.noOfUnits = noOfUnits;
    }

    public String getFolioNo() {
        return folioNo;
    }

    public void setFolioNo(String folioNo) {
        this.folioNo = folioNo;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public Integer getIsAllUnits() {
        return isAllUnits;
    }

    public void setIsAllUnits(Integer isAllUnits) {
        this.isAllUnits = isAllUnits;
    }

    public Integer getTargetProductId() {
        return targetProductId;
    }

    public void setTargetProductId(Integer targetProductId) {
        this.targetProductId = targetProductId;
    }

    /**
     * Always returns a number, since the field has no null state. An explicit 0 and a value never
     * given a meaning look the same.
     */
    public int getSourceReinvest() {
        return sourceReinvest;
    }

    public void setSourceReinvest(int sourceReinvest) {
        this.sourceReinvest = sourceReinvest;
    }

    public Integer getReinvest() {
        return reinvest;
    }

    public void setReinvest(Integer reinvest) {
        this.reinvest = reinvest;
    }

    public Integer getStatusId() {
        return statusId;
    }

    public void setStatusId(Integer statusId) {
        this.statusId = statusId;
    }

    public Integer getLastModifiedBy() {
        return lastModifiedBy;
    }

    public void setLastModifiedBy(Integer lastModifiedBy) {
        this.lastModifiedBy = lastModifiedBy;
    }

    public Integer getPartyFinancialAccountId() {
        return partyFinancialAccountId;
    }

    public void setPartyFinancialAccountId(Integer partyFinancialAccountId) {
        this.partyFinancialAccountId = partyFinancialAccountId;
    }
}
