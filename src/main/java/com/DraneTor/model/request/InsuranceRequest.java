/*
 * Holds one insurance policy's details as a plain Gson-mapped object. Each field's @SerializedName
 * equals its own name, so the JSON keys match the fields. Each field also carries @Expose, which
 * keeps it when the Gson instance is set to drop unannotated fields. Every field is a String, so
 * dates, amounts and counts travel as JSON strings and nothing here parses or checks them. The
 * class has only the implicit no-argument constructor, so instances start empty and are filled
 * through the setters or by Gson.
 */
package com.DraneTor.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Fields have package-private access, so classes in the same package can read and write them
 * directly without the setters; Gson reaches them by reflection either way.
 */
public class InsuranceRequest {

    /**
     * The three dates are free-form strings, and whatever format the caller sets is sent
     * unchanged. With Gson's default settings, a date left null is omitted from the JSON rather
     * than written as null.
     */
    @SerializedName("startDate")
    @Expose
    String startDate;

    @SerializedName("endDate")
    @Expose
    String endDate;

    @SerializedName("renewalDate")
    @Expose
    String renewalDate;

    @SerializedName("partyId")
    @Expose
    String partyId;

    @SerializedName("contactId")
    @Expose
    String contactId;

    @SerializedName("userId")
    @Expose
    String userId;

    @SerializedName("insuranceId")
    @Expose
    String insuranceId;

    @SerializedName("insuranceHolderId")
    @Expose
    String insuranceHolderId;

    @SerializedName("insuranceTypeId")
    @Expose
    String insuranceTypeId;

    /**
     * The space in "@ Expose" is legal Java, so this is the same Expose annotation as on the other
     * fields, and policyTypeId is serialized like them; the same holds for productId and
     * policyName below.
     */
    @SerializedName("policyTypeId")
   @ Expose
    String policyTypeId;

    @SerializedName("companyName")
    @Expose
    String companyName;

    @SerializedName("productId")
   @ Expose
    String productId;

    @SerializedName("policyName")
   @ Expose
    String policyName;

    @SerializedName("policyNumber")
    @Expose
    String policyNumber;

    @SerializedName("frequency")
    @Expose
    String frequency;

    /**
     * sumAssured, premium and the value fields below are Strings, so a caller must format amounts
     * itself. Gson writes them quoted, for example "500000" rather than 500000, and does no
     * numeric check.
     */
    @SerializedName("sumAssured")
    @Expose
    String sumAssured;

    @SerializedName("premium")
    @Expose
    String premium;

    @SerializedName("term")
    @Expose
    String term;

    @SerializedName("ppt")
  @Expose
    String ppt;

    @SerializedName("fundValue")
    @Expose
    String fundValue;

    @SerializedName("maturityValue")
  @Expose
    String maturityValue;

    @SerializedName("surrenderValue")
    @Expose
    String surrenderValue;

    @SerializedName("nav")
    @Expose
    String nav;

    @SerializedName("units")
    @Expose
    String units;

    /**
     * Each accessor gets or sets its single field with no validation or conversion. Gson works on
     * the fields, not on these methods, so renaming an accessor does not change any JSON key.
     */
    public String getSurrenderValue() {
        return surrenderValue;
    }

    public void setSurrenderValue(String surrenderValue) {
        this.surrenderValue = surrenderValue;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getInsuranceId() {
        return insuranceId;
    }

    public void setInsuranceId(String insuranceId) {
        this.insuranceId = insuranceId;
    }

    public String getRenewalDate() {
        return renewalDate;
    }

    public void setRenewalDate(String renewalDate) {
        this.renewalDate = renewalDate;
    }

    public String getPolicyTypeId() {
        return policyTypeId;
    }

    public void setPolicyTypeId(String policyTypeId) {
        this.policyTypeId = policyTypeId;
    }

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

    public String getInsuranceTypeId() {
        return insuranceTypeId;
    }

    public void setInsuranceTypeId(String insuranceTypeId) {
        this.insuranceTypeId = insuranceTypeId;
    }

    public String getSumAssured() {
        return sumAssured;
    }

    public void setSumAssured(String sumAssured) {
        this.sumAssured = sumAssured;
    }

    public String getInsuranceHolderId() {
        return insuranceHolderId;
    }

    public void setInsuranceHolderId(String insuranceHolderId) {
        this.insuranceHolderId = insuranceHolderId;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getPolicyName() {
        return policyName;
    }

    public void setPolicyName(String policyName) {
        this.policyName = policyName;
    }

    public String getPolicyNumber() {
        return policyNumber;
    }

    public void setPolicyNumber(String policyNumber) {
        this.policyNumber = policyNumber;
    }

    public String getFrequency() {
        return frequency;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public String getPremium() {
        return premium;
    }

    public void setPremium(String premium) {
        this.premium = premium;
    }

    public String getTerm() {
        return term;
    }

    public void setTerm(String term) {
        this.term = term;
    }

    public String getPpt() {
        return ppt;
    }

    public void setPpt(String ppt) {
        this.ppt = ppt;
    }

    public String getFundValue() {
        return fundValue;
    }

    public void setFundValue(String fundValue) {
        this.fundValue = fundValue;
    }

    public String getMaturityValue() {
        return maturityValue;
    }

    public void setMaturityValue(String maturityValue) {
        this.maturityValue = maturityValue;
    }

    public String getUnits() {
        return units;
    }

    public void setUnits(String units) {
        this.units = units;
    }

    public String getNav() {
        return nav;
    }

    public void setNav(String nav) {
        this.nav = nav;
    }

}
