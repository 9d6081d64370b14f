/*
 * Holds one family member's portfolio figures as Gson maps them from a JSON response, with field
 * names tied to JSON keys through @SerializedName. Most amounts travel as strings. Eight getters
 * clean their field on read: the four current per-asset values, currentValue, investedValue,
 * lossGain and lossGainPercentage. Each strips commas, turns null into "0" and writes the cleaned
 * text back into the field. The other getters return the raw field, so their callers must still
 * expect null or comma-grouped text, and because Gson fills fields directly rather than through
 * setters, nothing is cleaned until a getter runs.
 */
package com.DraneTor.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FamilyMemberPortfolioDatum implements Serializable {


    /**
     * Fixes the Java serialization version so streams written by one build stay readable after
     * compatible edits; changing it makes older serialized instances fail to load.
     */
    final static long serialVersionUID = 20751547631L;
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
     * Set from JSON as text such as "1,20,500.75"; getCurrentValue rewrites it in place to
     * "120500.75".
     */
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
    /**
     * The per-asset gain strings are returned exactly as received, unlike lossGain, so they may be
     * null or keep their comma grouping.
     */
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
     * Read only through getters that strip commas and default null to "0", so a caller can hand
     * the result straight to a numeric parser.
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
     * Percentages are not normalized, and a missing key leaves null here.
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
    @SerializedName("divEarned")
    @Expose
    private String divEarned;
    @SerializedName("divCost")
    @Expose
    private String divCost;
    /**
     * Invested amounts per asset class are returned untouched by their getters, unlike the current
     * values above.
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
    @SerializedName("riskProfile")
    @Expose
    private String riskProfile;
    @SerializedName("liabilities")
    @Expose
    private String liabilities;
    /**
     * A JSON number with a fraction, such as 12.5, cannot be read into these Integer fields and
     * makes the Gson parse fail, while the cash rate below is a Double and accepts it.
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
     * Typed as Object, so Gson stores whatever JSON shape arrives: a String, a Double for any
     * number, a map for an object or a list for an array. Callers must check the runtime type
     * before use.
     */
    @SerializedName("lastModifiedDateTime")
    @Expose
    private Object lastModifiedDateTime;
    @SerializedName("lastSyncDateTime")
    @Expose
    private Object lastSyncDateTime;
    @SerializedName("riskProfileId")
    @Expose
    private Integer riskProfileId;
    @SerializedName("clusterMemberName")
    @Expose
    private String clusterMemberName;
    @SerializedName("clusterMemberId")
    @Expose
    private Integer clusterMemberId;
    @SerializedName("totalAUM")
    @Expose
    private String totalAUM;
    /**
     * Same Object handling as above; nested member entries arrive as Gson's generic maps and
     * lists, not as instances of this class.
     */
    @SerializedName("familyMemberPortfolioData")
    @Expose
    private Object familyMemberPortfolioData;
    /**
     * Gson creates this class through its no-argument constructor, so the 0f initializer runs
     * first and stays when the JSON omits the key.
     */
    @SerializedName("totalfamilyXIRR")
    @Expose
    private Float totalfamilyXIRR=0f;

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
     * The null branch and the comma strip both assign the field, so the first call changes the
     * stored state and later calls, or a later Gson serialization, see the cleaned value; a setter
     * call afterwards stores raw input again until the next get.
     */
    public String getCurrentEquityValue() {
        if (currentEquityValue!=null){
            // replaceAll treats "," as a regex, which matches only a literal comma; "-2,450.10"
            // becomes "-2450.10", with the sign and decimal point kept.
            currentEquityValue=currentEquityValue.replaceAll(",", "");
        }else {
            // A missing value becomes "0" so parsing the result never meets null; after this the
            // field itself is no longer null.
            currentEquityValue="0";
        }
        return currentEquityValue;
    }

    public void setCurrentEquityValue(String currentEquityValue) {
        this.currentEquityValue = currentEquityValue;
    }

    /**
     * Follows the same read-and-rewrite rule as getCurrentEquityValue, so the gold field is
     * cleaned in place on first read.
     */
    public String getCurrentGoldValue() {
        if (currentGoldValue!=null){
            currentGoldValue=currentGoldValue.replaceAll(",", "");
        }else {
            currentGoldValue="0";
        }
        return currentGoldValue;
    }

    public void setCurrentGoldValue(String currentGoldValue) {
        this.currentGoldValue = currentGoldValue;
    }

    public String getCurrentDebtValue() {
        if (currentDebtValue!=null){
            currentDebtValue=currentDebtValue.replaceAll(",", "");
        }else {
            currentDebtValue="0";
        }
        return currentDebtValue;
    }

    public void setCurrentDebtValue(String currentDebtValue) {
        this.currentDebtValue = currentDebtValue;
    }


    public String getCurrentCashValue() {
        if (currentCashValue!=null){
            currentCashValue=currentCashValue.replaceAll(",", "");
        }else {
            currentCashValue="0";
        }
        return currentCashValue;
    }

    public void setCurrentCashValue(String currentCashValue) {
        this.currentCashValue = currentCashValue;
    }

    /**
     * Returns the field as stored, which is null when the JSON lacked the key.
     */
    public String getInvestEquityValue() {
        return investEquityValue;
    }

    public void setInvestEquityValue(String investEquityValue) {
        this.investEquityValue = investEquityValue;
    }

    public String getInvestGoldValue() {
        return investGoldValue;
    }

    public void setInvestGoldValue(String investGoldValue) {
        this.investGoldValue = investGoldValue;
    }

    public String getInvestDebtValue() {
        return investDebtValue;
    }

    public void setInvestDebtValue(String investDebtValue) {
        this.investDebtValue = investDebtValue;
    }

    public String getInvestCashValue() {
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
     * Cleans and stores back like the per-asset getters; for example, a null field returns "0" and
     * holds "0" from then on.
     */
    public String getCurrentValue() {
        if (currentValue!=null){
            currentValue=currentValue.replaceAll(",", "");
        }else {
            currentValue="0";
        }
        return currentValue;
    }

    public void setCurrentValue(String currentValue) {
        this.currentValue = currentValue;
    }

    /**
     * Same in-place cleaning, so "3,00,000" is returned and stored as "300000".
     */
    public String getInvestedValue() {
        if (investedValue!=null){
            investedValue=investedValue.replaceAll(",", "");
        }else {
            investedValue="0";
        }
        return investedValue;
    }

    public void setInvestedValue(String investedValue) {
        this.investedValue = investedValue;
    }

    /**
     * A loss arrives with a leading minus, which survives the comma strip, so "-1,250" yields
     * "-1250".
     */
    public String getLossGain() {
        if (lossGain!=null){
            lossGain=lossGain.replaceAll(",", "");
        }else {
            lossGain="0";
        }
        return lossGain;
    }

    public void setLossGain(String lossGain) {
        this.lossGain = lossGain;
    }

    /**
     * Only commas are removed, so a percent sign or spaces in the input remain in the result.
     */
    public String getLossGainPercentage() {
        if (lossGainPercentage!=null){
            lossGainPercentage=lossGainPercentage.replaceAll(",","");
        }else {
            lossGainPercentage="0";
        }
        return lossGainPercentage;
    }

    public void setLossGainPercentage(String lossGainPercentage) {
        this.lossGainPercentage = lossGainPercentage;
    }

    /**
     * Unlike getLossGain, this returns raw text, so null and commas pass through.
     */
    public String getEquitylossGain() {
        return equitylossGain;
    }

    public void setEquitylossGain(String equitylossGain) {
        this.equitylossGain = equitylossGain;
    }

    public String getDebtlossGain() {
        return debtlossGain;
    }

    public void setDebtlossGain(String debtlossGain) {
        this.debtlossGain = debtlossGain;
    }

    public String getGoldlossGain() {
        return goldlossGain;
    }

    public void setGoldlossGain(String goldlossGain) {
        this.goldlossGain = goldlossGain;
    }

    public String getCashlossGain() {
        return cashlossGain;
    }

    public void setCashlossGain(String cashlossGain) {
        this.cashlossGain = cashlossGain;
    }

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
     * Returned raw, with no comma stripping or null default applied here.
     */
    public String getTotalAUM() {
        return totalAUM;
    }

    public void setTotalAUM(String totalAUM) {
        this.totalAUM = totalAUM;
    }

    /**
     * Returns 0f until a value arrives, and may return null if null is passed to the setter.
     */
    public Float getTotalfamilyXIRR() {
        return totalfamilyXIRR;
    }

    public void setTotalfamilyXIRR(Float totalfamilyXIRR) {
        this.totalfamilyXIRR = totalfamilyXIRR;
    }

    public Object getFamilyMemberPortfolioData() {
        return familyMemberPortfolioData;
    }

    public void setFamilyMemberPortfolioData(Object familyMemberPortfolioData) {
        this.familyMemberPortfolioData = familyMemberPortfolioData;
    }

    /**
     * @return the divCost
     */
    public String getDivCost() {
        // Dividend figures, like the other unnormalized strings, may be null when the response
        // omits them.
        return divCost;
    }

    /**
     * @param divCost the divCost to set
     */
    public void setDivCost(String divCost) {
        this.divCost = divCost;
    }

    /**
     * @return the divEarned
     */
    public String getDivEarned() {
        // Returned as received, with any comma grouping intact.
        return divEarned;
    }

    /**
     * @param divEarned the divEarned to set
     */
    public void setDivEarned(String divEarned) {
        this.divEarned = divEarned;
    }

}
