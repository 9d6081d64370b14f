/*
 * Bundles seventeen values, among them party, contact, payment and nominee fields and a list of
 * IINProductDataList items, into a Gson-mapped object whose JSON keys, set by @SerializedName,
 * equal the field names. The only constructor takes every value, so each instance starts fully
 * filled, and the setters can change any field later. Every value except executionOnly and the
 * list is a String, and nothing here parses or checks them.
 */
package com.DraneTor.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Implementing Serializable allows Java serialization alongside Gson. For that to succeed, the
 * list passed in and every element in it must also be serializable; otherwise writing the object
 * throws NotSerializableException.
 */
public class NewPurchaseRequest implements Serializable {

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
 * The percentage is held as a String, so a value such as "100" is sent quoted and no range check
 * is applied here.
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
 * executionOnly is an Integer, so Gson writes it as a JSON number such as 1. PartnerRedeem in the
 * same package keeps its executionOnly as a String and writes it quoted.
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
/**
 * The constructor replaces this empty ArrayList with its own argument, so the field holds exactly
 * what the caller passed, including null. The JSON key keeps the lowercase "i" of
 * "iINProductDataList".
 */
@SerializedName("iINProductDataList")
@Expose
private List<IINProductDataList> iINProductDataList = new ArrayList<>();

/**
 * Arguments are stored in the same order as the fields are declared, with no null checks or
 * copying. Because most parameters are Strings, swapping two of them still compiles.
 */
public NewPurchaseRequest(String partyId, String contactId, String iin,
                          String lastModifiedBy, String nominee1Id,
                          String nominee1Percentage, String arn, String euin, Integer executionOnly,
                          String trxnTypeId, String paymentMode, String partyFinancialAccountId,
                          String createdBy, String umrn, String purchaseType,
                          String returnPaymntFlag, List<IINProductDataList> iINProductDataList) {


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
    this.iINProductDataList = iINProductDataList;

}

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

    /**
     * Returns the stored list itself, not a copy, so adding to it changes this request and
     * anything else holding that list; setIINProductDataList likewise keeps the given reference.
     */
    public List<IINProductDataList> getIINProductDataList() {
        return iINProductDataList;
    }

    public void setIINProductDataList(List<IINProductDataList> iINProductDataList) {
        this.iINProductDataList = iINProductDataList;
    }
}
