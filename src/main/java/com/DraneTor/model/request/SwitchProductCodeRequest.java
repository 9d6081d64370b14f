/*
 * Describes one switch from a source product to a target product as a Gson-mapped body. It holds
 * the two product ids, the two dividend options, and either an amount or an all-units flag. All
 * six values are strings, including isAllUnits, so the flag travels as whatever text the caller
 * sets, not as a JSON boolean or number.
 */
package com.DraneTor.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SwitchProductCodeRequest implements Serializable {

    @SerializedName("productId")
    @Expose
    private String productId;
    @SerializedName("targetProductId")
    @Expose
    private String targetProductId;
    /**
     * isAllUnits and amount are independent fields. Nothing here stops both from being set or both
     * from being left null, so choosing between them falls to the caller.
     */
    @SerializedName("isAllUnits")
    @Expose
    private String isAllUnits;
    @SerializedName("amount")
    @Expose
    private String amount;
    @SerializedName("dividendOption")
    @Expose
    private String dividendOption;
    /**
     * The target option is held apart from the source option, so the two can differ in one
     * request.
     */
    @SerializedName("targetDividendOption")
    @Expose
    private String targetDividendOption;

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

    public String getIsAllUnits() {
        return isAllUnits;
    }

    public void setIsAllUnits(String isAllUnits) {
        this.isAllUnits = isAllUnits;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getTargetDividendOption() {
        return targetDividendOption;
    }

    public void setTargetDividendOption(String targetDividendOption) {
        this.targetDividendOption = targetDividendOption;
    }

    public String getTargetProductId() {
        return targetProductId;
    }

    public void setTargetProductId(String targetProductId) {
        this.targetProductId = targetProductId;
    }
}
