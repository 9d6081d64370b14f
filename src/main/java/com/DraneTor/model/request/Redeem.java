/*
 * Collects the fields of a redeem request, which Gson writes as JSON under the annotated keys;
 * callers fill it through setters, and nothing here reads the values back. Every field is a
 * String, numeric ones included, so the JSON carries them as quoted text.
 */
package com.DraneTor.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Redeem implements Serializable {

    /**
     * Unset fields stay null, and Gson leaves null fields out of the JSON unless it is built with
     * serializeNulls.
     */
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
     * amount, noOfUnits and isAllUnits are all Strings, so the caller decides their text form, for
     * example "500" for amount; no parsing or range check happens here.
     */
    @SerializedName("amount")
    @Expose
    private String amount;
    @SerializedName("noOfUnits")
    @Expose
    private String noOfUnits;
    @SerializedName("isAllUnits")
    @Expose
    private String isAllUnits;
    /**
     * statusId and lastModifiedBy are sent exactly as given, because this class sets no defaults
     * for them.
     */
    @SerializedName("statusId")
    @Expose
    private String statusId;
    @SerializedName("lastModifiedBy")
    @Expose
    private String lastModifiedBy;
    @SerializedName("partyFinancialAccountId")
    @Expose
    private String partyFinancialAccountId;
    /**
     * schemeName is sent alongside productId, but nothing here ties the two together, so the
     * caller must keep them consistent.
     */
    @SerializedName("schemeName")
    @Expose
    private String schemeName;

    public void setIin(String iin) {
        this.iin = iin;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public void setPartyId(String partyId) {
        this.partyId = partyId;
    }

    public void setExecutionOnly(String executionOnly) {
        this.executionOnly = executionOnly;
    }

    public void setArn(String arn) {
        this.arn = arn;
    }

    public void setEuin(String euin) {
        this.euin = euin;
    }

    public void setFolioNo(String folioNo) {
        this.folioNo = folioNo;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setNoOfUnits(String noOfUnits) {
        this.noOfUnits = noOfUnits;
    }

    public void setIsAllUnits(String isAllUnits) {
        this.isAllUnits = isAllUnits;
    }

    public void setStatusId(String statusId) {
        this.statusId = statusId;
    }

    public void setLastModifiedBy(String lastModifiedBy) {
        this.lastModifiedBy = lastModifiedBy;
    }

    public void setPartyFinancialAccountId(String partyFinancialAccountId) {
        this.partyFinancialAccountId = partyFinancialAccountId;
    }

    public void setSchemeName(String schemeName) {
        this.schemeName = schemeName;
    }
}
