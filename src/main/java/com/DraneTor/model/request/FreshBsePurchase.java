/*
 * Describes a purchase order in the shape Gson maps to and from JSON: party, user and adviser
 * codes at the top level, plus a list of per-product lines held in the nested
 * UUCProductDataListBean class. Each field's JSON key comes from its @SerializedName string, so
 * renaming a Java field leaves the wire format unchanged, while editing the annotation string
 * changes it. Callers supply every value through the one constructor. Setters can replace most
 * values later, but the three mandate fields and the nested generateFirstOrder have none. Every
 * value, including amounts, dates and ids, is kept as a String with no parsing or checks.
 */
package com.DraneTor.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The only constructor takes all fourteen values, so code that builds an order by hand must pass
 * null for any it does not have.
 */
public class FreshBsePurchase implements Serializable {
    @SerializedName("contactId")
    @Expose
    private String contactId;
    @SerializedName("partyId")
    @Expose
    private String partyId;
    @SerializedName("ucc")
    @Expose
    private String ucc;
    @SerializedName("uccId")
    @Expose
    private String uccId;
    @SerializedName("lastModifiedBy")
    @Expose
    private String lastModifiedBy;
    @SerializedName("userId")
    @Expose
    private String userId;
    @SerializedName("buySell")
    @Expose
    private String buySell;
    @SerializedName("purchaseType")
    @Expose
    private String purchaseType;
    @SerializedName("arn")
    @Expose
    private String arn;
    @SerializedName("euin")
    @Expose
    private String euin;
    /**
     * The JSON key starts with a lowercase u, while the accessors are named getUUCProductDataList
     * and setUUCProductDataList. Gson goes by the annotation, so the key stays as written.
     */
    @SerializedName("uUCProductDataList")
    @Expose
    private List<UUCProductDataListBean> uUCProductDataList;

    /**
     * These three fields are package-private and have no getter or setter. Only the constructor
     * assigns them, and Gson reaches them through the field itself.
     */
    @Expose
    @SerializedName("umrnNo")
    String  umrnNo;

    @Expose
    @SerializedName("bsePartyAchMandateId")
    String  bsePartyAchMandateId;

    @Expose
    @SerializedName("mandateCode")
    String  mandateCode;

    /**
     * Stores each argument as given with no validation. The list reference is kept rather than
     * copied, so later changes to the caller's list show up in this order.
     */
    public FreshBsePurchase(String contactId, String partyId, String ucc, String uccId, String lastModifiedBy, String userId, String buySell, String purchaseType, String arn, String euin, List<UUCProductDataListBean> uUCProductDataList, String umrnNo, String bsePartyAchMandateId, String mandateCode) {
        this.contactId = contactId;
        this.partyId = partyId;
        this.ucc = ucc;
        this.uccId = uccId;
        this.lastModifiedBy = lastModifiedBy;
        this.userId = userId;
        this.buySell = buySell;
        this.purchaseType = purchaseType;
        this.arn = arn;
        this.euin = euin;
        this.uUCProductDataList = uUCProductDataList;
        this.umrnNo = umrnNo;
        this.bsePartyAchMandateId = bsePartyAchMandateId;
        this.mandateCode = mandateCode;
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

    public String getUcc() {
        return ucc;
    }

    public void setUcc(String ucc) {
        this.ucc = ucc;
    }

    public String getUccId() {
        return uccId;
    }

    public void setUccId(String uccId) {
        this.uccId = uccId;
    }

    public String getLastModifiedBy() {
        return lastModifiedBy;
    }

    public void setLastModifiedBy(String lastModifiedBy) {
        this.lastModifiedBy = lastModifiedBy;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getBuySell() {
        return buySell;
    }

    public void setBuySell(String buySell) {
        this.buySell = buySell;
    }

    public String getPurchaseType() {
        return purchaseType;
    }

    public void setPurchaseType(String purchaseType) {
        this.purchaseType = purchaseType;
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
     * Returns the stored list itself, so adding or removing entries through it changes what gets
     * serialized.
     */
    public List<UUCProductDataListBean> getUUCProductDataList() {
        return uUCProductDataList;
    }

    public void setUUCProductDataList(List<UUCProductDataListBean> uUCProductDataList) {
        this.uUCProductDataList = uUCProductDataList;
    }

    /**
     * Static nested class, so instances can be built without an outer FreshBsePurchase, both by
     * callers and by Gson. Each instance is one product line in the outer uUCProductDataList.
     */
    public static class UUCProductDataListBean implements Serializable{
        @SerializedName("amcId")
        @Expose
        private String amcId;
        /**
         * Start and end dates are plain text. Nothing here enforces a format or checks that the
         * end date comes after the start date.
         */
        @SerializedName("sipStartDate")
        @Expose
        private String sipStartDate;
        @SerializedName("sipEndDate")
        @Expose
        private String sipEndDate;
        /**
         * The frequency is sent both as an id and as text, and nothing here keeps the two
         * consistent.
         */
        @SerializedName("sipFrequencyId")
        @Expose
        private String sipFrequencyId;
        /**
         * Kept as a String, so Gson writes it as a JSON string such as "5000" rather than as the
         * number 5000.
         */
        @SerializedName("amount")
        @Expose
        private String amount;
        @SerializedName("sipFrequencyText")
        @Expose
        private String sipFrequencyText;
        @SerializedName("productCode")
        @Expose
        private String productCode;
        @SerializedName("productId")
        @Expose
        private String productId;
        @SerializedName("trxnTypeId")
        @Expose
        private String trxnTypeId;
        @SerializedName("mainTrxnType")
        @Expose
        private String mainTrxnType;
        @SerializedName("folioNo")
        @Expose
        private String folioNo;
        /**
         * Text here, whereas IINProductDataList keeps its dividend as an Integer, so the JSON
         * value types differ between the two request shapes.
         */
        @SerializedName("dividend")
        @Expose
        private String dividend;
        @SerializedName("buySellType")
        @Expose
        private String buySellType;

        /**
         * Package-private with no accessors: only the constructor sets it, and Gson serializes it
         * through the field.
         */
        @Expose
        @SerializedName("generateFirstOrder")
        String  generateFirstOrder;



        /**
         * Takes all fourteen line values in declaration order and stores them unchanged. Because
         * every parameter is a String, swapped arguments compile without error.
         */
        public UUCProductDataListBean(String amcId, String sipStartDate, String sipEndDate, String sipFrequencyId, String amount, String sipFrequencyText, String productCode, String productId, String trxnTypeId, String mainTrxnType, String folioNo, String dividend, String buySellType, String generateFirstOrder) {
            this.amcId = amcId;
            this.sipStartDate = sipStartDate;
            this.sipEndDate = sipEndDate;
            this.sipFrequencyId = sipFrequencyId;
            this.amount = amount;
            this.sipFrequencyText = sipFrequencyText;
            this.productCode = productCode;
            this.productId = productId;
            this.trxnTypeId = trxnTypeId;
            this.mainTrxnType = mainTrxnType;
            this.folioNo = folioNo;
            this.dividend = dividend;
            this.buySellType = buySellType;
            this.generateFirstOrder = generateFirstOrder;
        }



        public String getAmcId() {
            return amcId;
        }

        public void setAmcId(String amcId) {
            this.amcId = amcId;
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

        public String getSipFrequencyId() {
            return sipFrequencyId;
        }

        public void setSipFrequencyId(String sipFrequencyId) {
            this.sipFrequencyId = sipFrequencyId;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getSipFrequencyText() {
            return sipFrequencyText;
        }

        public void setSipFrequencyText(String sipFrequencyText) {
            this.sipFrequencyText = sipFrequencyText;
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

        public String getTrxnTypeId() {
            return trxnTypeId;
        }

        public void setTrxnTypeId(String trxnTypeId) {
            this.trxnTypeId = trxnTypeId;
        }

        public String getMainTrxnType() {
            return mainTrxnType;
        }

        public void setMainTrxnType(String mainTrxnType) {
            this.mainTrxnType = mainTrxnType;
        }

        public String getFolioNo() {
            return folioNo;
        }

        public void setFolioNo(String folioNo) {
            this.folioNo = folioNo;
        }

        public String getDividend() {
            return dividend;
        }

        public void setDividend(String dividend) {
            this.dividend = dividend;
        }

        public String getBuySellType() {
            return buySellType;
        }

        public void setBuySellType(String buySellType) {
            this.buySellType = buySellType;
        }
    }
}
