/*
 * One product line of an IIN-keyed purchase, mapped by Gson to and from JSON. It carries an
 * amount, a SIP schedule, product and folio, a dividend choice, and a list of
 * SavePurchaseRequest.GoalNMFData entries. FreshPurchase holds a list of these lines. All ten
 * values come through the one constructor and can be replaced by setters.
 */
package com.DraneTor.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

public class IINProductDataList implements Serializable {

    /**
     * amount is a String while sipAmount is a BigInteger, so Gson writes one as a JSON string and
     * the other as a JSON number.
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
    /**
     * Integer here, but a String in FreshBsePurchase's product line, so the JSON types differ
     * between the two requests.
     */
    @SerializedName("sipFrequencyId")
    @Expose
    private Integer sipFrequencyId;
    /**
     * BigInteger holds only whole numbers, so a fractional SIP amount cannot be stored in it.
     */
    @SerializedName("sipAmount")
    @Expose
    private BigInteger sipAmount;
    /**
     * The debit date is free text with no format check, like the start and end dates.
     */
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
    private Integer dividend;
    /**
     * The empty ArrayList is replaced by the constructor argument, so a null argument leaves this
     * field null.
     */
    @SerializedName("goalNMFDatas")
    @Expose
    private List<SavePurchaseRequest.GoalNMFData> goalNMFDatas = new ArrayList<SavePurchaseRequest.GoalNMFData>();

    public IINProductDataList(String amount, String sipStartDate, String sipEndDate, Integer sipFrequencyId, BigInteger sipAmount, String sipDebitDate, String productId, String folioNo, Integer dividend, List<SavePurchaseRequest.GoalNMFData> goalNMFDatas) {
        this.amount = amount;
        this.sipStartDate = sipStartDate;
        this.sipEndDate = sipEndDate;
        this.sipFrequencyId = sipFrequencyId;
        this.sipAmount = sipAmount;
        this.sipDebitDate = sipDebitDate;
        this.productId = productId;
        this.folioNo = folioNo;
        this.dividend = dividend;
        // Stores the caller's list reference rather than a copy.
        this.goalNMFDatas = goalNMFDatas;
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

    public Integer getSipFrequencyId() {
        return sipFrequencyId;
    }

    public void setSipFrequencyId(Integer sipFrequencyId) {
        this.sipFrequencyId = sipFrequencyId;
    }

    public BigInteger getSipAmount() {
        return sipAmount;
    }

    public void setSipAmount(BigInteger sipAmount) {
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

    public Integer getDividend() {
        return dividend;
    }

    public void setDividend(Integer dividend) {
        this.dividend = dividend;
    }

    public List<SavePurchaseRequest.GoalNMFData> getGoalNMFDatas() {
        return goalNMFDatas;
    }

    public void setGoalNMFDatas(List<SavePurchaseRequest.GoalNMFData> goalNMFDatas) {
        this.goalNMFDatas = goalNMFDatas;
    }

}
