/*
 * Carries a request body that pairs a product code and ID with a target product code and ID, along
 * with account, bank, party and transaction details, all mapped to JSON keys by Gson. It mixes
 * types: IDs and flags are int, quantities are BigDecimal, and codes and numbers such as the
 * account are String. Because int fields start at 0 and Gson always writes primitives, any int the
 * caller never sets still goes out as 0. An unset String or BigDecimal stays null and is left out
 * under Gson's default settings. Nothing here checks that fields are set or in range.
 */
package com.DraneTor.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;

public class BseSwitchRequest implements Serializable {


    @SerializedName("arn")
    @Expose
    private String arn;
    /**
     * An int that was never set is serialized as 0, so in the JSON a real 0 cannot be told apart
     * from a missing value.
     */
    @SerializedName("buId")
    @Expose
    private int buId;
    @SerializedName("contactId")
    @Expose
    private String contactId;
    /**
     * partyId and lastModifiedBy are int here but String in the redeem request, so the same keys
     * carry JSON numbers in this body and text in that one.
     */
    @SerializedName("partyId")
    @Expose
    private int partyId;
    @SerializedName("accountNo")
    @Expose
    private String accountNo;
    @SerializedName("ifscCode")
    @Expose
    private String ifscCode;
    @SerializedName("bankId")
    @Expose
    private int bankId;
    @SerializedName("partyFinancialAccountId")
    @Expose
    private int partyFinancialAccountId;
    @SerializedName("ucc")
    @Expose
    private String ucc;
    @SerializedName("partyUCCId")
    @Expose
    private String partyUCCId;
    @SerializedName("euin")
    @Expose
    private String euin;
    /**
     * BigDecimal keeps the exact decimal the caller passes, and Gson writes it from its string
     * form, so 12.50 goes out as 12.50 rather than as a binary float approximation.
     */
    @SerializedName("noOfUnits")
    @Expose
    private BigDecimal noOfUnits;
    @SerializedName("amount")
    @Expose
    private BigDecimal amount;
    /**
     * Held as an int and not a String, so it is sent as a JSON number; any int is accepted, and an
     * unset one goes out as 0.
     */
    @SerializedName("isAllUnits")
    @Expose
    private int isAllUnits;
    /**
     * Like the other int flags, no range is enforced and an unset value is written as 0.
     */
    @SerializedName("reinvest")
    @Expose
    private int reinvest;
    @SerializedName("sourceReinvest")
    @Expose
    private int sourceReinvest;
    @SerializedName("executionOnly")
    @Expose
    private int executionOnly;
    @SerializedName("trxnTypeId")
    @Expose
    private int trxnTypeId;
    @SerializedName("onlineTransactionPlatformId")
    @Expose
    private int onlineTransactionPlatformId;
    @SerializedName("statusId")
    @Expose
    private int statusId;
    @SerializedName("lastModifiedBy")
    @Expose
    private int lastModifiedBy;
    @SerializedName("onlineTrxnRegisterId")
    @Expose
    private int onlineTrxnRegisterId;
    /**
     * The source product's code and ID; the target pair below uses its own keys, so both sides of
     * the request travel in one flat object.
     */
    @SerializedName("productCode")
    @Expose
    private String productCode;
    @SerializedName("productId")
    @Expose
    private String productId;

    @SerializedName("folioNo")
    @Expose
    private String folioNo;
    /**
     * Leaving the target product unset keeps it null, which drops the key from Gson's default
     * output while the int fields are still written.
     */
    @SerializedName("targetProductCode")
    @Expose
    private String targetProductCode;
    @SerializedName("targetProductId")
    @Expose
    private String targetProductId;

    public int getExecutionOnly() {
        return executionOnly;
    }

    public void setExecutionOnly(int executionOnly) {
        this.executionOnly = executionOnly;
    }

    public String getEuin() {
        return euin;
    }

    public void setEuin(String euin) {
        this.euin = euin;
    }

    public int getSourceReinvest() {
        return sourceReinvest;
    }

    public void setSourceReinvest(int sourceReinvest) {
        this.sourceReinvest = sourceReinvest;
    }

    public String getPartyUCCId() {
        return partyUCCId;
    }

    public void setPartyUCCId(String partyUCCId) {
        this.partyUCCId = partyUCCId;
    }

    public String getUcc() {
        return ucc;
    }

    public void setUcc(String ucc) {
        this.ucc = ucc;
    }

    public String getContactId() {
        return contactId;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public int getBankId() {
        return bankId;
    }

    public void setBankId(int bankId) {
        this.bankId = bankId;
    }


    public String getArn() {
        return arn;
    }

    public void setArn(String arn) {
        this.arn = arn;
    }

    public int getOnlineTrxnRegisterId() {
        return onlineTrxnRegisterId;
    }

    public void setOnlineTrxnRegisterId(int onlineTrxnRegisterId) {
        this.onlineTrxnRegisterId = onlineTrxnRegisterId;
    }
    public int getPartyId() {
        return partyId;
    }

    public void setPartyId(int partyId) {
        this.partyId = partyId;
    }

    public int getBuId() {
        return buId;
    }

    public void setBuId(int buId) {
        this.buId = buId;
    }
    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }
    public int getPartyFinancialAccountId() {
        return partyFinancialAccountId;
    }

    public void setPartyFinancialAccountId(int partyFinancialAccountId) {
        this.partyFinancialAccountId = partyFinancialAccountId;
    }

    public String getIfscCode() {
        return ifscCode;
    }

    public void setIfscCode(String ifscCode) {
        this.ifscCode = ifscCode;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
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

    /**
     * BigDecimal is immutable, so the returned reference cannot be used to change the stored
     * amount.
     */
    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public String getTargetProductCode() {
        return targetProductCode;
    }

    public void setTargetProductCode(String targetProductCode) {
        this.targetProductCode = targetProductCode;
    }

    public String getTargetProductId() {
        return targetProductId;
    }

    public void setTargetProductId(String targetProductId) {
        this.targetProductId = targetProductId;
    }

    public BigDecimal getNoOfUnits() {
        return noOfUnits;
    }

    public void setNoOfUnits(BigDecimal noOfUnits) {
        this.noOfUnits = noOfUnits;
    }

    public int getIsAllUnits() {
        return isAllUnits;
    }

    public void setIsAllUnits(int isAllUnits) {
        this.isAllUnits = isAllUnits;
    }

    public int getReinvest() {
        return reinvest;
    }

    public void setReinvest(int reinvest) {
        this.reinvest = reinvest;
    }
    public int getLastModifiedBy() {
        return lastModifiedBy;
    }

    public void setLastModifiedBy(int lastModifiedBy) {
        this.lastModifiedBy = lastModifiedBy;
    }
    public int getTrxnTypeId() {
        return trxnTypeId;
    }

    public void setTrxnTypeId(int trxnTypeId) {
        this.trxnTypeId = trxnTypeId;
    }

    public int getStatusId() {
        return statusId;
    }

    public void setStatusId(int statusId) {
        this.statusId = statusId;
    }


    public int getOnlineTransactionPlatformId() {
        return onlineTransactionPlatformId;
    }

    public void setOnlineTransactionPlatformId(int onlineTransactionPlatformId) {
        this.onlineTransactionPlatformId = onlineTransactionPlatformId;
    }
}
