/*
 * Holds a switch request as sixteen plain string fields with getters and setters. They cover party
 * and account identifiers, the source and target products, the folio, and the size of the switch
 * by amount, unit count or all units. There are no Gson annotations: if Gson writes this class,
 * the field names become the keys, and a Gson set to include only @Expose fields would write none
 * of them.
 */
package com.DraneTor.model.request;

import java.io.Serializable;

/**
 * Every field, ids and flags included, is a String, while SwitchToSchemeRequest types the same ids
 * as Integer. Moving a value across needs a parse, e.g. Integer.valueOf("12") for contactId, which
 * throws NumberFormatException on empty or non-numeric text.
 */
public class SwitchReq implements Serializable {

    /**
     * reinvest, noOfUnits, amount and isAllUnits together describe how the switch is sized. None
     * of them is checked or defaulted here, so any left unset stays null.
     */
    private String reinvest;
    private String noOfUnits;
    private String folioNo;
    private String productId;
    private String targetProductId;
    private String amount;
    private String isAllUnits;
    private String contactId;
    private String partyId;
    private String executionOnly;
    private String iin;
    private String arn;
    private String euin;

    private String statusId;
    private String lastModifiedBy;
    private String partyFinancialAccountId;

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

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getIsAllUnits() {
        return isAllUnits;
    }

    public void setIsAllUnits(String isAllUnits) {
        this.isAllUnits = isAllUnits;
    }

    public String getNoOfUnits() {
        return noOfUnits;
    }

    public void setNoOfUnits(String noOfUnits) {
        this.noOfUnits = noOfUnits;
    }

    public String getTargetProductId() {
        return targetProductId;
    }

    public void setTargetProductId(String targetProductId) {
        this.targetProductId = targetProductId;
    }

    public String getReinvest() {
        return reinvest;
    }

    public void setReinvest(String reinvest) {
        this.reinvest = reinvest;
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
}
