/*
 * Holds one purchase request as a Gson-mapped JSON body. The top level carries party, contact and
 * account identifiers next to ACH and SIP bank and schedule fields, plus a list of product lines.
 * Each product line can carry its own list of goal allocations. Every field is written under the
 * key in its @SerializedName, and @Expose keeps it when Gson is built to include only exposed
 * fields. Apart from executionOnly, every value is a string, so amounts, dates and percentages
 * travel as text exactly as set, with no parsing or checking here.
 */
package com.DraneTor.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Fields start as null, except the product list, which starts as an empty ArrayList. Under Gson's
 * default settings null fields are left out of the JSON, so unset values are absent from the body
 * rather than sent as null.
 */
public class SavePurchaseRequest implements Serializable {

    @SerializedName("partyId")
    @Expose
    private String partyId;
    @SerializedName("arn")
    @Expose
    private String arn;
    @SerializedName("euin")
    @Expose
    private String euin;
    /**
     * The only numeric field at this level. As an Integer it serialises as a JSON number rather
     * than a quoted string, and it stays null, and so is omitted, until set.
     */
    @SerializedName("executionOnly")
    @Expose
    private Integer executionOnly;

    @SerializedName("trxnTypeId")
    @Expose
    private String trxnTypeId;
    @SerializedName("lastModifiedBy")
    @Expose
    private String lastModifiedBy;
    @SerializedName("partyFinancialAccountId")
    @Expose
    private String partyFinancialAccountId;
    @SerializedName("contactId")
    @Expose
    private String contactId;
    @SerializedName("createdBy")
    @Expose
    private String createdBy;
    @SerializedName("iin")
    @Expose
    private String iin;
    @SerializedName("nominee1Id")
    @Expose
    private String nominee1Id;
    /**
     * Kept as text with no range check here, so a value outside 0 to 100 or a non-numeric string
     * passes through unchanged.
     */
    @SerializedName("nominee1Percentage")
    @Expose
    private String nominee1Percentage;

    @SerializedName("umrn")
    @Expose
    private String umrn;
    @SerializedName("sipAccNo")
    @Expose
    private String sipAccNo;

    /**
     * achFromDate and achEndDate are plain strings whose format is whatever the caller supplies.
     * Nothing here checks that the start comes before the end.
     */
    @SerializedName("achFromDate")
    @Expose
    private String achFromDate;
    @SerializedName("uc")
    @Expose
    private String uc;

    @SerializedName("achEndDate")
    @Expose
    private String achEndDate;
    @SerializedName("sipFrequency")
    @Expose
    private String sipFrequency;
    @SerializedName("debitAmountType")
    @Expose
    private String debitAmountType;
    @SerializedName("sipIfsc")
    @Expose
    private String sipIfsc;
    @SerializedName("sipBank")
    @Expose
    private String sipBank;
    @SerializedName("sipBranch")
    @Expose
    private String sipBranch;
    @SerializedName("sipMicrNo")
    @Expose
    private String sipMicrNo;
    @SerializedName("sipAccType")
    @Expose
    private String sipAccType;
    /**
     * Like every other amount in this request, achAmt is text: setting "5000" sends the JSON
     * string "5000", not the number 5000.
     */
    @SerializedName("achAmt")
    @Expose
    private String achAmt;
    @SerializedName("purchaseType")
    @Expose
    private String purchaseType;
    /**
     * The JSON key keeps the spelling "iINProductDataList", which differs from the accessor name
     * getIINProductDataList. Only the key matters on the wire. Because the list starts empty, a
     * request with no products serialises as [] instead of dropping the key.
     */
    @SerializedName("iINProductDataList")
    @Expose
    private List<IINProductDataList> iINProductDataList = new ArrayList<IINProductDataList>();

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

    public String getSipAccNo() {
        return sipAccNo;
    }

    public void setSipAccNo(String sipAccNo) {
        this.sipAccNo = sipAccNo;
    }

    public String getAchFromDate() {
        return achFromDate;
    }

    public void setAchFromDate(String achFromDate) {
        this.achFromDate = achFromDate;
    }

    public String getUc() {
        return uc;
    }

    public void setUc(String uc) {
        this.uc = uc;
    }

    public String getAchEndDate() {
        return achEndDate;
    }

    public void setAchEndDate(String achEndDate) {
        this.achEndDate = achEndDate;
    }

    public String getSipFrequency() {
        return sipFrequency;
    }

    public void setSipFrequency(String sipFrequency) {
        this.sipFrequency = sipFrequency;
    }

    public String getDebitAmountType() {
        return debitAmountType;
    }

    public void setDebitAmountType(String debitAmountType) {
        this.debitAmountType = debitAmountType;
    }

    public String getSipIfsc() {
        return sipIfsc;
    }

    public void setSipIfsc(String sipIfsc) {
        this.sipIfsc = sipIfsc;
    }

    public String getSipBank() {
        return sipBank;
    }

    public void setSipBank(String sipBank) {
        this.sipBank = sipBank;
    }

    public String getSipBranch() {
        return sipBranch;
    }

    public void setSipBranch(String sipBranch) {
        this.sipBranch = sipBranch;
    }

    public String getSipMicrNo() {
        return sipMicrNo;
    }

    public void setSipMicrNo(String sipMicrNo) {
        this.sipMicrNo = sipMicrNo;
    }

    public String getSipAccType() {
        return sipAccType;
    }

    public void setSipAccType(String sipAccType) {
        this.sipAccType = sipAccType;
    }

    public String getAchAmt() {
        return achAmt;
    }

    public void setAchAmt(String achAmt) {
        this.achAmt = achAmt;
    }

    public String getPurchaseType() {
        return purchaseType;
    }

    public void setPurchaseType(String purchaseType) {
        this.purchaseType = purchaseType;
    }

    /**
     * Returns the stored list itself, not a copy, so callers can append product lines directly and
     * those changes show up in this request.
     */
    public List<IINProductDataList> getIINProductDataList() {
        return iINProductDataList;
    }

    /**
     * Replaces the list outright. Passing null makes the getter return null, and Gson then leaves
     * the key out.
     */
    public void setIINProductDataList(List<IINProductDataList> iINProductDataList) {
        this.iINProductDataList = iINProductDataList;
    }

    /**
     * A non-static inner class, so code must create items through an existing request, e.g.
     * request.new IINProductDataList(). Java serialisation of an item also writes its enclosing
     * request, because the hidden outer reference is an ordinary field.
     */
    public class IINProductDataList implements Serializable {

        @SerializedName("productId")
        @Expose
        private String productId;
        @SerializedName("folioNo")
        @Expose
        private String folioNo;
        @SerializedName("dividend")
        @Expose
        private String dividend;
        @SerializedName("amount")
        @Expose
        private String amount;
        /**
         * The SIP start, end and debit dates and the frequency id are set per product, separate
         * from the request-level sipFrequency and ACH dates. Nothing here keeps the two levels
         * consistent.
         */
        @SerializedName("sipStartDate")
        @Expose
        private String sipStartDate;
        @SerializedName("sipEndDate")
        @Expose
        private String sipEndDate;
        @SerializedName("sipFrequencyId")
        @Expose
        private String sipFrequencyId;
        /**
         * sipAmount sits beside the lump-sum amount. Both are strings and either may be left null,
         * in which case Gson omits it.
         */
        @SerializedName("sipAmount")
        @Expose
        private String sipAmount;
        @SerializedName("sipDebitDate")
        @Expose
        private String sipDebitDate;
        /**
         * This product line's goal split. It starts empty and, like the outer list, its getter
         * returns it directly for callers to fill.
         */
        @SerializedName("goalNMFDatas")
        @Expose
        private List<GoalNMFData> goalNMFDatas = new ArrayList<>();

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

        public String getSipFrequencyId() {
            return sipFrequencyId;
        }

        public void setSipFrequencyId(String sipFrequencyId) {
            this.sipFrequencyId = sipFrequencyId;
        }

        public String getSipAmount() {
            return sipAmount;
        }

        public void setSipAmount(String sipAmount) {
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

        public String getDividend() {
            return dividend;
        }

        public void setDividend(String dividend) {
            this.dividend = dividend;
        }

        public List<GoalNMFData> getGoalNMFDatas() {
            return goalNMFDatas;
        }

        public void setGoalNMFDatas(List<GoalNMFData> goalNMFDatas) {
            this.goalNMFDatas = goalNMFDatas;
        }

    }

    /**
     * Also an inner class of SavePurchaseRequest, not of IINProductDataList. Goal entries are
     * therefore created from the request, as request.new GoalNMFData(), even though they are
     * stored in a product line's list.
     */
    public class GoalNMFData implements Serializable {

        @SerializedName("goalId")
        @Expose
        private String goalId;
        /**
         * goalPercentage, goalAmount and goalYear are strings with no checks. For example, a
         * product split across two goals as "60" and "40" is accepted here, and so would be "70"
         * and "70", since nothing sums them.
         */
        @SerializedName("goalPercentage")
        @Expose
        private String goalPercentage;
        @SerializedName("goalTypeId")
        @Expose
        private String goalTypeId;
        @SerializedName("goalName")
        @Expose
        private String goalName;
        @SerializedName("goalAmount")
        @Expose
        private String goalAmount;
        @SerializedName("goalYear")
        @Expose
        private String goalYear;

        public String getGoalId() {
            return goalId;
        }

        public void setGoalId(String goalId) {
            this.goalId = goalId;
        }

        public String getGoalPercentage() {
            return goalPercentage;
        }

        public void setGoalPercentage(String goalPercentage) {
            this.goalPercentage = goalPercentage;
        }

        public String getGoalTypeId() {
            return goalTypeId;
        }

        public void setGoalTypeId(String goalTypeId) {
            this.goalTypeId = goalTypeId;
        }

        public String getGoalName() {
            return goalName;
        }

        public void setGoalName(String goalName) {
            this.goalName = goalName;
        }

        public String getGoalAmount() {
            return goalAmount;
        }

        public void setGoalAmount(String goalAmount) {
            this.goalAmount = goalAmount;
        }

        public String getGoalYear() {
            return goalYear;
        }

        public void setGoalYear(String goalYear) {
            this.goalYear = goalYear;
        }

    }
}
