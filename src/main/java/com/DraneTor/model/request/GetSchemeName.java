/*
 * Groups request values under JSON keys through Gson annotations: AMC and product ids, amount,
 * dividend option, folio and investment type, purchase type, and SIP frequency with start and end
 * dates. It declares no constructor, so callers create it with the implicit no-argument one and
 * fill it through setters. Any field left unset stays null, and Gson's default settings omit it
 * from the JSON. Every value is a String and nothing is validated.
 */
package com.DraneTor.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GetSchemeName implements Serializable {

    @SerializedName("amcId")
    @Expose
    private String amcId;
    /**
     * Text rather than a number, so Gson writes it as a JSON string.
     */
    @SerializedName("amount")
    @Expose
    private String amount;
    @SerializedName("dividendOption")
    @Expose
    private String dividendOption;
    /**
     * endDate pairs with startDate further down. Both are free text, and nothing checks that the
     * end comes after the start.
     */
    @SerializedName("endDate")
    @Expose
    private String endDate;
    @SerializedName("folioType")
    @Expose
    private String folioType;
    @SerializedName("investmentType")
    @Expose
    private String investmentType;
    @SerializedName("productId")
    @Expose
    private String productId;
    @SerializedName("purchaseType")
    @Expose
    private String purchaseType;
    /**
     * The frequency id and frequency text are set separately, so a caller must keep them
     * consistent.
     */
    @SerializedName("sipFrequencyId")
    @Expose
    private String sipFrequencyId;
    @SerializedName("sipFrequencyText")
    @Expose
    private String sipFrequencyText;
    @SerializedName("startDate")
    @Expose
    private String startDate;

    public String getAmcId() {
        return amcId;
    }

    public void setAmcId(String amcId) {
        this.amcId = amcId;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getDividendOption() {
        return dividendOption;
    }

    public void setDividendOption(String dividendOption) {
        this.dividendOption = dividendOption;
    }

    public String getFolioType() {
        return folioType;
    }

    public void setFolioType(String folioType) {
        this.folioType = folioType;
    }

    public String getInvestmentType() {
        return investmentType;
    }

    public void setInvestmentType(String investmentType) {
        this.investmentType = investmentType;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getPurchaseType() {
        return purchaseType;
    }

    public void setPurchaseType(String purchaseType) {
        this.purchaseType = purchaseType;
    }

    public String getSipFrequencyId() {
        return sipFrequencyId;
    }

    public void setSipFrequencyId(String sipFrequencyId) {
        this.sipFrequencyId = sipFrequencyId;
    }

    public String getSipFrequencyText() {
        return sipFrequencyText;
    }

    public void setSipFrequencyText(String sipFrequencyText) {
        this.sipFrequencyText = sipFrequencyText;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    /**
     * The endDate accessors sit last, apart from their field. Gson reads fields, not methods, so
     * where the methods sit does not affect the JSON.
     */
    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

}
