/*
 * Describes a purchase order keyed by an IIN, in the shape Gson maps to and from JSON, with its
 * product lines held as IINProductDataList entries. Most ids are boxed Integers, so any of them
 * may be null, and Gson's default settings leave null fields out of the JSON rather than writing
 * 0. The single constructor sets all sixteen values, and setters replace them one at a time.
 */
package com.DraneTor.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FreshPurchase implements Serializable {

    @SerializedName("partyId")
    @Expose
    private Integer partyId;

    @SerializedName("contactId")
    @Expose
    private Integer contactId;

    @SerializedName("iin")
    @Expose
    private String iin;

    @SerializedName("lastModifiedBy")
    @Expose
    private Integer lastModifiedBy;

    @SerializedName("nominee1Id")
    @Expose
    private Integer nominee1Id;

    /**
     * Integer, so only whole percentages fit. No range or total is checked here.
     */
    @SerializedName("nominee1Percentage")
    @Expose
    private Integer nominee1Percentage;

    @SerializedName("arn")
    @Expose
    private String arn;

    @SerializedName("euin")
    @Expose
    private String euin;

    /**
     * A String, unlike the Integer ids around it, so Gson writes it as a JSON string.
     */
    @SerializedName("paymentModeId")
    @Expose
    private String paymentModeId;

    /**
     * Boxed Integer sent as a JSON number. Its allowed values are not checked here.
     */
    @SerializedName("executionOnly")
    @Expose
    private Integer executionOnly;

    @SerializedName("purchaseType")
    @Expose
    private String purchaseType;

    @SerializedName("umrn")
    @Expose
    private String  umrn;

    @SerializedName("trxnTypeId")
    @Expose
    private Integer  trxnTypeId;

    @SerializedName("partyFinancialAccountId")
    @Expose
    private Integer partyFinancialAccountId;

    /**
     * createdBy is text while lastModifiedBy is an Integer, so the two audit fields reach JSON as
     * different types.
     */
    @SerializedName("createdBy")
    @Expose
    private String  createdBy;

    /**
     * The empty ArrayList is overwritten by the constructor's argument. Passing null therefore
     * leaves this field null instead of an empty list.
     */
    @SerializedName("iINProductDataList")
    @Expose
    private List<IINProductDataList> iINProductDataList = new ArrayList<IINProductDataList>();


    public FreshPurchase(Integer partyId,
                         Integer contactId,
                         String iin,
                         Integer lastModifiedBy,
                         Integer nominee1Id,
                         Integer nominee1Percentage,
                         String arn, String euin,
                         String paymentModeId,
                         Integer executionOnly,
                         String purchaseType,
                         String umrn,
                         Integer trxnTypeId,
                         Integer partyFinancialAccountId,
                         String createdBy,
                         List<IINProductDataList> iINProductDataList) {

        this.partyId = partyId;
        this.contactId = contactId;
        this.iin = iin;
        this.lastModifiedBy = lastModifiedBy;
        this.nominee1Id = nominee1Id;
        this.nominee1Percentage = nominee1Percentage;
        this.arn = arn;
        this.euin = euin;
        this.paymentModeId = paymentModeId;
        this.executionOnly = executionOnly;
        this.purchaseType = purchaseType;
        this.umrn = umrn;
        this.trxnTypeId = trxnTypeId;
        this.partyFinancialAccountId = partyFinancialAccountId;
        this.createdBy = createdBy;
        // Keeps the caller's list reference, so later changes to that list alter this order.
        this.iINProductDataList = iINProductDataList;
    }

    public Integer getPartyId() {
        return partyId;
    }

    public void setPartyId(Integer partyId) {
        this.partyId = partyId;
    }

    public Integer getContactId() {
        return contactId;
    }

    public void setContactId(Integer contactId) {
        this.contactId = contactId;
    }

    public String getIin() {
        return iin;
    }

    public void setIin(String iin) {
        this.iin = iin;
    }

    public Integer getLastModifiedBy() {
        return lastModifiedBy;
    }

    public void setLastModifiedBy(Integer lastModifiedBy) {
        this.lastModifiedBy = lastModifiedBy;
    }

    public Integer getNominee1Id() {
        return nominee1Id;
    }

    public void setNominee1Id(Integer nominee1Id) {
        this.nominee1Id = nominee1Id;
    }

    public Integer getNominee1Percentage() {
        return nominee1Percentage;
    }

    public void setNominee1Percentage(Integer nominee1Percentage) {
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

    /**
     * These accessors read and write paymentModeId. Gson works on the field, so the JSON key stays
     * "paymentModeId" whatever the methods are called.
     */
    public String getpaymentModeIdId() {
        return paymentModeId;
    }

    public void setpaymentModeIdId(String  paymentModeId) {
        this.paymentModeId = paymentModeId;
    }

    public Integer getExecutionOnly() {
        return executionOnly;
    }

    public void setExecutionOnly(Integer executionOnly) {
        this.executionOnly = executionOnly;
    }

    public String getPurchaseType() {
        return purchaseType;
    }

    public void setPurchaseType(String purchaseType) {
        this.purchaseType = purchaseType;
    }

    public String getUmrn() {
        return umrn;
    }

    public void setUmrn(String umrn) {
        this.umrn = umrn;
    }

    public Integer getTrxnTypeId() {
        return trxnTypeId;
    }

    public void setTrxnTypeId(Integer trxnTypeId) {
        this.trxnTypeId = trxnTypeId;
    }

    public Integer getPartyFinancialAccountId() {
        return partyFinancialAccountId;
    }

    public void setPartyFinancialAccountId(Integer partyFinancialAccountId) {
        this.partyFinancialAccountId = partyFinancialAccountId;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<IINProductDataList> getIINProductDataList() {
        return iINProductDataList;
    }

    public void setIINProductDataList(List<IINProductDataList> iINProductDataList) {
        this.iINProductDataList = iINProductDataList;
    }

}
