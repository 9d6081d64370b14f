/*
 * Packs fifteen values, among them folio, product, amount, unit count and status ids, into a
 * Gson-mapped object whose JSON keys equal the field names. Its one constructor fills every field
 * in declaration order, and the setters can change them later. The fields mix types: amount is a
 * BigDecimal, isAllUnits and dividend are Integers, and the rest are Strings. That type decides
 * whether Gson writes each value as a JSON number or a quoted string.
 */
package com.DraneTor.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;

public class PartnerRedeem implements Serializable {

@SerializedName("iin")
@Expose
private String iin;
@SerializedName("contactId")
@Expose
private String contactId;
@SerializedName("partyId")
@Expose
private String partyId;
@SerializedName("executionOnly")
@Expose
private String executionOnly;
@SerializedName("arn")
@Expose
private String arn;
@SerializedName("euin")
@Expose
private String euin;
@SerializedName("folioNo")
@Expose
private String folioNo;
@SerializedName("productId")
@Expose
private String productId;
/**
 * BigDecimal keeps the amount's exact decimal digits, and Gson writes it as a JSON number. For
 * example, 1500.50 is sent as 1500.50 instead of passing through a double.
 */
@SerializedName("amount")
@Expose
private BigDecimal amount;
/**
 * noOfUnits is a String while isAllUnits is an Integer, so the unit count is sent quoted and the
 * flag as a bare number. Nothing here makes the two agree with each other or with amount.
 */
@SerializedName("noOfUnits")
@Expose
private String noOfUnits;
@SerializedName("isAllUnits")
@Expose
private Integer isAllUnits;
@SerializedName("statusId")
@Expose
private String statusId;
@SerializedName("lastModifiedBy")
@Expose
private String lastModifiedBy;
@SerializedName("partyFinancialAccountId")
@Expose
private String partyFinancialAccountId;
@SerializedName("dividend")
@Expose
private Integer dividend;

/**
 * Each argument is stored as given, in field order, without null checks. A null amount, isAllUnits
 * or dividend leaves that field null, which Gson's default settings omit from the JSON.
 */
public PartnerRedeem(String iin, String contactId, String partyId, String executionOnly,
                     String arn, String euin, String folioNo, String productId, BigDecimal amount,
                     String noOfUnits, Integer isAllUnits, String statusId, String lastModifiedBy,
                     String partyFinancialAccountId, Integer dividend) {
    this.iin = iin;
    this.contactId = contactId;
    this.partyId = partyId;
    this.executionOnly = executionOnly;
    this.arn = arn;
    this.euin = euin;
    this.folioNo = folioNo;
    this.productId = productId;
    this.amount = amount;
    this.noOfUnits = noOfUnits;
    this.isAllUnits = isAllUnits;
    this.statusId = statusId;
    this.lastModifiedBy = lastModifiedBy;
    this.partyFinancialAccountId = partyFinancialAccountId;
    this.dividend = dividend;
}

public String getIin() {
    return iin;
}

public void setIin(String iin) {
    this.iin = iin;
}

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

public String getExecutionOnly() {
    return executionOnly;
}

public void setExecutionOnly(String executionOnly) {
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

public String getFolioNo() {
    return folioNo;
}

public void setFolioNo(String folioNo) {
    this.folioNo = folioNo;
}

public String getProductId() {
    return productId;
}

public void setProductId(String productId) {
    this.productId = productId;
}

public BigDecimal getAmount() {
    return amount;
}

public void setAmount(BigDecimal amount) {
    this.amount = amount;
}

public String getNoOfUnits() {
    return noOfUnits;
}

public void setNoOfUnits(String noOfUnits) {
    this.noOfUnits = noOfUnits;
}

public Integer getIsAllUnits() {
    return isAllUnits;
}

public void setIsAllUnits(Integer isAllUnits) {
    this.isAllUnits = isAllUnits;
}

public String getStatusId() {
    return statusId;
}

public void setStatusId(String statusId) {
    this.statusId = statusId;
}

public String getLastModifiedBy() {
    return lastModifiedBy;
}

public void setLastModifiedBy(String lastModifiedBy) {
    this.lastModifiedBy = lastModifiedBy;
}

public String getPartyFinancialAccountId() {
    return partyFinancialAccountId;
}

public void setPartyFinancialAccountId(String partyFinancialAccountId) {
    this.partyFinancialAccountId = partyFinancialAccountId;
}

public Integer getDividend() {
    return dividend;
}

public void setDividend(Integer dividend) {
    this.dividend = dividend;
}

}
