/*
 * Holds one portfolio summary read from a JSON response through Gson: the client identifiers, the
 * current and invested amounts per asset class, the gains and losses, the allocation percentages,
 * the XIRR figures and a list of per-family-member breakdowns. Gson fills the fields by their
 * serialized names, and callers read them back through the getters. Most money and gain getters
 * strip thousands separators and turn a missing value into "0" before returning it. They also
 * write that result back into the field, so a getter call changes the object's state.
 */
package com.DraneTor.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PortfolioResponseListObject implements Serializable {

    @SerializedName("buId")
    @Expose
    private Integer buId;

    @SerializedName("partyId")
    @Expose
    private Integer partyId;

    @SerializedName("contactId")
    @Expose
    private Integer contactId;

    @SerializedName("firstName")
    @Expose
    private String firstName;

    @SerializedName("lastName")
    @Expose
    private String lastName;

    /**
     * The amount fields stay Strings as received, so they may carry separators such as
     * "1,25,000.50". They only become plain numeric text once their getter runs.
     */
    @SerializedName("currentEquityValue")
    @Expose
    private String currentEquityValue;

    @SerializedName("currentGoldValue")
    @Expose
    private String currentGoldValue;

    @SerializedName("currentDebtValue")
    @Expose
    private String currentDebtValue;

    @SerializedName("currentCashValue")
    @Expose
    private String currentCashValue;

    /**
     * The invested amounts per asset class follow the same rule as the current amounts: raw text
     * until the matching getter normalises it.
     */
    @SerializedName("investEquityValue")
    @Expose
    private String investEquityValue;

    @SerializedName("investGoldValue")
    @Expose
    private String investGoldValue;

    @SerializedName("investDebtValue")
    @Expose
    private String investDebtValue;

    @SerializedName("investCashValue")
    @Expose
    private String investCashValue;

    /**
     * The risk profile and liabilities are kept as raw text, and no getter rewrites them.
     */
    @SerializedName("riskProfile")
    @Expose
    private String riskProfile;

    @SerializedName("liabilities")
    @Expose
    private String liabilities;

    /**
     * Growth rates for equity, debt and gold are Integers, so a fractional JSON number such as 7.5
     * would make Gson fail to parse the response. Cash is a Double and accepts it.
     */
    @SerializedName("equityGrowthRate")
    @Expose
    private Integer equityGrowthRate;

    @SerializedName("debtGrowthRate")
    @Expose
    private Integer debtGrowthRate;

    @SerializedName("goldGrowthRate")
    @Expose
    private Integer goldGrowthRate;

    @SerializedName("cashGrowthRate")
    @Expose
    private Double cashGrowthRate;

    @SerializedName("lastModifiedBy")
    @Expose
    private Integer lastModifiedBy;

    /**
     * Declared as Object, so Gson fills these with whatever shape the JSON holds: a String, a
     * Double, a map or a list. Callers must check the runtime type before using the value.
     */
    @SerializedName("lastModifiedDateTime")
    @Expose
    private Object lastModifiedDateTime;

    @SerializedName("lastSyncDateTime")
    @Expose
    private Object lastSyncDateTime;

    /**
     * A Long, unlike lastSyncDateTime, so a JSON number maps straight onto it; it stays null when
     * the key is absent.
     */
    @SerializedName("lastSyncDateTime_Date")
    @Expose
    private Long lastSyncDateTime_Date;

    @SerializedName("riskProfileId")
    @Expose
    private Integer riskProfileId;

    @SerializedName("currentValue")
    @Expose
    private String currentValue;

    @SerializedName("investedValue")
    @Expose
    private String investedValue;

    @SerializedName("lossGain")
    @Expose
    private String lossGain;

    @SerializedName("lossGainPercentage")
    @Expose
    private String lossGainPercentage;

    @SerializedName("equitylossGain")
    @Expose
    private String equitylossGain;

    @SerializedName("debtlossGain")
    @Expose
    private String debtlossGain;

    @SerializedName("goldlossGain")
    @Expose
    private String goldlossGain;

    @SerializedName("cashlossGain")
    @Expose
    private String cashlossGain;

    /**
     * The allocation percentages are not normalised by their getters and may come back null or
     * with separators.
     */
    @SerializedName("currentEquityPercentage")
    @Expose
    private String currentEquityPercentage;

    @SerializedName("currentDebtPercentage")
    @Expose
    private String currentDebtPercentage;

    @SerializedName("currentGoldPercentage")
    @Expose
    private String currentGoldPercentage;

    @SerializedName("currentCashPercentage")
    @Expose
    private String currentCashPercentage;

    @SerializedName("clusterMemberName")
    @Expose
    private String clusterMemberName;

    @SerializedName("clusterMemberId")
    @Expose
    private Integer clusterMemberId;

    /**
     * The total AUM is returned exactly as received, with no comma stripping and no "0" default.
     */
    @SerializedName("totalAUM")
    @Expose
    private String totalAUM;

    /**
     * The XIRR totals start at 0f through the implicit no-argument constructor, so a response that
     * omits the key reads as 0 rather than null. An explicit JSON null or a null passed to a
     * setter still leaves null.
     */
    @SerializedName("totalXIRR")
    @Expose
    private Float totalXIRR = 0f;

    @SerializedName("totalEquityXIRR")
    @Expose
    private Float totalEquityXIRR = 0f;

    @SerializedName("totalCashXIRR")
    @Expose
    private Float totalCashXIRR = 0f;

    @SerializedName("totalDebtXIRR")
    @Expose
    private Float totalDebtXIRR = 0f;

    @SerializedName("totalGoldXIRR")
    @Expose
    private Float totalGoldXIRR = 0f;

    @SerializedName("totalClientXIRR")
    @Expose
    private Float totalClientXIRR = 0f;

    /**
     * Starts as an empty list, so callers can iterate it without a null check unless the JSON or
     * setFamilyMemberPortfolioData supplies null.
     */
    @SerializedName("familyMemberPortfolioData")
    @Expose
    private List<FamilyMemberPortfolioDatum> familyMemberPortfolioData = new ArrayList<>();

    @SerializedName("divCost")
    @Expose
    private String divCost;

    @SerializedName("divEarned")
    @Expose
    private String divEarned;

    /**
     * A fixed serialVersionUID keeps previously serialized instances readable after fields are
     * added, as long as the value is left unchanged.
     */
    static final long serialVersionUID = 207515476319111651L;

    public Integer getBuId() {
        return buId;
    }

    public void setBuId(Integer buId) {
        this.buId = buId;
    }

    public Integer getPartyId() {
        return partyId;
    }

    public void setPartyId(Integer partyId) {
        this.partyId = partyId;
    }

    public Integer getContactId() {
        return contactId;
    }

    public void setContactId(Integer contactId) {
        this.contactId = contactId;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    /**
     * Strips every comma and stores the result back into the field, so "1,23,456.78" becomes
     * "123456.78" for this and all later reads. A null field becomes "0", which means the getter
     * never returns null, and null is never seen again unless the setter is called with null.
     * replaceAll treats "," as a regular expression, but a comma has no special meaning there, so
     * only literal commas are removed.
     */
    public String getCurrentEquityValue() {
        if(currentEquityValue != null)
            currentEquityValue = currentEquityValue.replaceAll(",","");
        else
            currentEquityValue = "0";
        return currentEquityValue;
    }

    public void setCurrentEquityValue(String currentEquityValue) {
        this.currentEquityValue = currentEquityValue;
    }

    /**
     * Same normalisation as the equity value: "12,000" is returned and stored as "12000", and null
     * becomes "0".
     */
    public String getCurrentGoldValue() {
        if(currentGoldValue != null)
            currentGoldValue = currentGoldValue.replaceAll(",","");
        else
            currentGoldValue = "0";

        return currentGoldValue;
    }

    public void setCurrentGoldValue(String currentGoldValue) {
        this.currentGoldValue = currentGoldValue;
    }

    /**
     * Debt value: commas removed, null replaced by "0", and the field overwritten with the result.
     */
    public String getCurrentDebtValue() {
        if(currentDebtValue != null)
            currentDebtValue = currentDebtValue.replaceAll(",","");
        else
            currentDebtValue = "0";

        return currentDebtValue;
    }

    public void setCurrentDebtValue(String currentDebtValue) {
        this.currentDebtValue = currentDebtValue;
    }

    /**
     * Cash value: same in-place normalisation, so the serialized form of this object changes after
     * the first call.
     */
    public String getCurrentCashValue() {
        if(currentCashValue != null)
            currentCashValue = currentCashValue.replaceAll(",","");
        else
            currentCashValue = "0";
        return currentCashValue;
    }

    public Long getLastSyncDateTime_Date() {
        return lastSyncDateTime_Date;
    }

    public void setLastSyncDateTime_Date(Long lastSyncDateTime_Date) {
        this.lastSyncDateTime_Date = lastSyncDateTime_Date;
    }

    public void setCurrentCashValue(String currentCashValue) {
        this.currentCashValue = currentCashValue;
    }

    /**
     * The invested equity amount is normalised exactly like the current amounts, and the cleaned
     * text replaces the stored value.
     */
    public String getInvestEquityValue() {
        if(investEquityValue != null)
            investEquityValue = investEquityValue.replaceAll(",","");
        else
            investEquityValue = "0";
        return investEquityValue;
    }

    public void setInvestEquityValue(String investEquityValue) {
        this.investEquityValue = investEquityValue;
    }

    /**
     * Invested gold amount: "5,000" becomes "5000", null becomes "0", and the field is rewritten.
     */
    public String getInvestGoldValue() {
        if(investGoldValue != null)
            investGoldValue = investGoldValue.replaceAll(",","");
        else
            investGoldValue = "0";

        return investGoldValue;
    }

    public void setInvestGoldValue(String investGoldValue) {
        this.investGoldValue = investGoldValue;
    }

    /**
     * Invested debt amount: same comma stripping and "0" default, stored back into the field.
     */
    public String getInvestDebtValue() {
        if(investDebtValue != null)
            investDebtValue = investDebtValue.replaceAll(",","");
        else
            investDebtValue = "0";

        return investDebtValue;
    }

    public void setInvestDebtValue(String investDebtValue) {
        this.investDebtValue = investDebtValue;
    }

    /**
     * Invested cash amount: same in-place normalisation as the other invested values.
     */
    public String getInvestCashValue() {

        if(investCashValue != null)
            investCashValue = investCashValue.replaceAll(",","");
        else
            investCashValue = "0";

        return investCashValue;
    }

    public void setInvestCashValue(String investCashValue) {
        this.investCashValue = investCashValue;
    }

    public String getRiskProfile() {
        return riskProfile;
    }

    public void setRiskProfile(String riskProfile) {
        this.riskProfile = riskProfile;
    }

    public String getLiabilities() {
        return liabilities;
    }

    public void setLiabilities(String liabilities) {
        this.liabilities = liabilities;
    }

    public Integer getEquityGrowthRate() {
        return equityGrowthRate;
    }

    public void setEquityGrowthRate(Integer equityGrowthRate) {
        this.equityGrowthRate = equityGrowthRate;
    }

    public Integer getDebtGrowthRate() {
        return debtGrowthRate;
    }

    public void setDebtGrowthRate(Integer debtGrowthRate) {
        this.debtGrowthRate = debtGrowthRate;
    }

    public Integer getGoldGrowthRate() {
        return goldGrowthRate;
    }

    public void setGoldGrowthRate(Integer goldGrowthRate) {
        this.goldGrowthRate = goldGrowthRate;
    }

    public Double getCashGrowthRate() {
        return cashGrowthRate;
    }

    public void setCashGrowthRate(Double cashGrowthRate) {
        this.cashGrowthRate = cashGrowthRate;
    }

    public Integer getLastModifiedBy() {
        return lastModifiedBy;
    }

    public void setLastModifiedBy(Integer lastModifiedBy) {
        this.lastModifiedBy = lastModifiedBy;
    }

    public Object getLastModifiedDateTime() {
        return lastModifiedDateTime;
    }

    public void setLastModifiedDateTime(Object lastModifiedDateTime) {
        this.lastModifiedDateTime = lastModifiedDateTime;
    }

    public Object getLastSyncDateTime() {
        return lastSyncDateTime;
    }

    public void setLastSyncDateTime(Object lastSyncDateTime) {
        this.lastSyncDateTime = lastSyncDateTime;
    }

    public Integer getRiskProfileId() {
        return riskProfileId;
    }

    public void setRiskProfileId(Integer riskProfileId) {
        this.riskProfileId = riskProfileId;
    }

    /**
     * The overall current value: "10,50,000" is returned and stored as "1050000", and a missing
     * value reads as "0".
     */
    public String getCurrentValue() {
        if(currentValue != null)
            currentValue = currentValue.replaceAll(",","");
        else
            currentValue = "0";
        return currentValue;
    }

    public void setCurrentValue(String currentValue) {
        this.currentValue = currentValue;
    }

    /**
     * The overall invested value is normalised the same way, so it can be parsed directly
     * alongside getCurrentValue.
     */
    public String getInvestedValue() {
        if(investedValue != null)
            investedValue = investedValue.replaceAll(",","");
        else
            investedValue = "0";
        return investedValue;
    }

    public void setInvestedValue(String investedValue) {
        this.investedValue = investedValue;
    }

    /**
     * Only commas are removed, so a sign survives: "-1,200.50" becomes "-1200.50". A missing gain
     * or loss reads as "0".
     */
    public String getLossGain() {
        if(lossGain != null)
            lossGain = lossGain.replaceAll(",","");
        else
            lossGain = "0";
        return lossGain;
    }

    public void setLossGain(String lossGain) {
        this.lossGain = lossGain;
    }

    /**
     * Comma stripping also applies here, so "1,234.5" becomes "1234.5". Any other characters, such
     * as a percent sign, are left as they are.
     */
    public String getLossGainPercentage() {
        if(lossGainPercentage != null)
            lossGainPercentage = lossGainPercentage.replaceAll(",","");
        else
            lossGainPercentage = "0";
        return lossGainPercentage;
    }

    public void setLossGainPercentage(String lossGainPercentage) {
        this.lossGainPercentage = lossGainPercentage;
    }

    /**
     * Per-asset gains follow the same rule: separators removed, null turned into "0", and the
     * field rewritten.
     */
    public String getEquitylossGain() {
        if(equitylossGain != null)
            equitylossGain = equitylossGain.replaceAll(",","");
        else
            equitylossGain = "0";
        return equitylossGain;
    }

    public void setEquitylossGain(String equitylossGain) {
        this.equitylossGain = equitylossGain;
    }

    /**
     * The debt gain or loss is normalised in place like the equity one.
     */
    public String getDebtlossGain() {
        if(debtlossGain != null)
            debtlossGain = debtlossGain.replaceAll(",","");
        else
            debtlossGain = "0";

        return debtlossGain;
    }

    public void setDebtlossGain(String debtlossGain) {
        this.debtlossGain = debtlossGain;
    }

    /**
     * The gold gain or loss is normalised in place like the equity one.
     */
    public String getGoldlossGain() {
        if(goldlossGain != null)
            goldlossGain = goldlossGain.replaceAll(",","");
        else
            goldlossGain = "0";

        return goldlossGain;
    }

    public void setGoldlossGain(String goldlossGain) {
        this.goldlossGain = goldlossGain;
    }

    /**
     * The cash gain or loss is normalised in place like the equity one.
     */
    public String getCashlossGain() {
        if(cashlossGain != null)
            cashlossGain = cashlossGain.replaceAll(",","");
        else
            cashlossGain = "0";
        return cashlossGain;
    }

    public void setCashlossGain(String cashlossGain) {
        this.cashlossGain = cashlossGain;
    }

    /**
     * Unlike the amount getters, this returns the stored text unchanged, including null.
     */
    public String getCurrentEquityPercentage() {
        return currentEquityPercentage;
    }

    public void setCurrentEquityPercentage(String currentEquityPercentage) {
        this.currentEquityPercentage = currentEquityPercentage;
    }

    public String getCurrentDebtPercentage() {
        return currentDebtPercentage;
    }

    public void setCurrentDebtPercentage(String currentDebtPercentage) {
        this.currentDebtPercentage = currentDebtPercentage;
    }

    public String getCurrentGoldPercentage() {
        return currentGoldPercentage;
    }

    public void setCurrentGoldPercentage(String currentGoldPercentage) {
        this.currentGoldPercentage = currentGoldPercentage;
    }

    public String getCurrentCashPercentage() {
        return currentCashPercentage;
    }

    public void setCurrentCashPercentage(String currentCashPercentage) {
        this.currentCashPercentage = currentCashPercentage;
    }

    public String getClusterMemberName() {
        return clusterMemberName;
    }

    public void setClusterMemberName(String clusterMemberName) {
        this.clusterMemberName = clusterMemberName;
    }

    public Integer getClusterMemberId() {
        return clusterMemberId;
    }

    public void setClusterMemberId(Integer clusterMemberId) {
        this.clusterMemberId = clusterMemberId;
    }

    /**
     * Returns the raw AUM text, so callers must handle null and separators themselves.
     */
    public String getTotalAUM() {
        return totalAUM;
    }

    public void setTotalAUM(String totalAUM) {
        this.totalAUM = totalAUM;
    }

    /**
     * Returns 0 when the key was never supplied, but null if a JSON null or setTotalXIRR(null)
     * replaced the default.
     */
    public Float getTotalXIRR() {
        return totalXIRR;
    }

    public void setTotalXIRR(Float totalXIRR) {
        this.totalXIRR = totalXIRR;
    }

    public Float getTotalEquityXIRR() {
        return totalEquityXIRR;
    }

    public void setTotalEquityXIRR(Float totalEquityXIRR) {
        this.totalEquityXIRR = totalEquityXIRR;
    }

    public Float getTotalCashXIRR() {
        return totalCashXIRR;
    }

    public void setTotalCashXIRR(Float totalCashXIRR) {
        this.totalCashXIRR = totalCashXIRR;
    }

    public Float getTotalDebtXIRR() {
        return totalDebtXIRR;
    }

    public void setTotalDebtXIRR(Float totalDebtXIRR) {
        this.totalDebtXIRR = totalDebtXIRR;
    }

    public Float getTotalGoldXIRR() {
        return totalGoldXIRR;
    }

    public void setTotalGoldXIRR(Float totalGoldXIRR) {
        this.totalGoldXIRR = totalGoldXIRR;
    }

    public Float getTotalClientXIRR() {
        return totalClientXIRR;
    }

    public void setTotalClientXIRR(Float totalClientXIRR) {
        this.totalClientXIRR = totalClientXIRR;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes made by the caller show up in
     * this object.
     */
    public List<FamilyMemberPortfolioDatum> getFamilyMemberPortfolioData() {
        return familyMemberPortfolioData;
    }

    /**
     * Accepts null, which replaces the empty-list default and brings back the need for null checks
     * in getFamilyMemberPortfolioData callers.
     */
    public void setFamilyMemberPortfolioData(List<FamilyMemberPortfolioDatum> familyMemberPortfolioData) {
        this.familyMemberPortfolioData = familyMemberPortfolioData;
    }

    public String getDivCost() {
        return divCost;
    }

    public void setDivCost(String divCost) {
        this.divCost = divCost;
    }

    public String getDivEarned() {
        return divEarned;
    }

    public void setDivEarned(String divEarned) {
        this.divEarned = divEarned;
    }


}
