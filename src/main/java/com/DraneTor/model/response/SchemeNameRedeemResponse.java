/*
 * Holds one redemption line: product id, amount, units, an all-units flag, dividend option and
 * folio type. Values are set through setters and only folioType has a getter, so the others are
 * read back only when Gson serializes the object under the annotated keys.
 */
package com.DraneTor.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SchemeNameRedeemResponse implements Serializable {

    @SerializedName("productId")
    @Expose
    private String productId;
    @SerializedName("amount")
    @Expose
    private String amount;
    @SerializedName("units")
    @Expose
    private String units;
    /**
     * The all-units flag is a String, not a boolean, and is sent as whatever text the caller sets.
     */
    @SerializedName("isAllUnits")
    @Expose
    private String isAllUnits;
    @SerializedName("dividendOption")
    @Expose
    private String dividendOption;
    @SerializedName("folioType")
    @Expose
    private String folioType;

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setUnits(String units) {
        this.units = units;
    }

    public void setIsAllUnits(String isAllUnits) {
        this.isAllUnits = isAllUnits;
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
}
