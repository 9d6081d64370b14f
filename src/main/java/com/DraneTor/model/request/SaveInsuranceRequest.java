/*
 * Carries the fields for saving one insurance record as a mutable bean, every field a String with
 * its own getter and setter and no checks. There are no Gson annotations, so a default Gson maps
 * each field under its own name, while a Gson built with excludeFieldsWithoutExposeAnnotation
 * would drop all of them. Unlike Purchase it does not implement Serializable and has only the
 * implicit no-argument constructor, so an instance starts with every field null and is filled by
 * setters or by JSON binding.
 */
package com.DraneTor.model.request;

public class SaveInsuranceRequest {
    /**
     * Nothing in this class requires this or any other field to be set; null is stored and
     * returned like any value.
     */
    private String insuranceId;
    private String partyId;
    private String contactId;
    private String insuranceTypeId;
    /**
     * Amount-like values such as sumAssured, premium, maturityValue and totalPremiumPaid are
     * strings, so "500000" and "5,00,000" are both stored unchanged; any parsing happens outside
     * this class.
     */
    private String sumAssured;
    private String insuranceHolderId;
    /**
     * Dates are plain strings with no format enforced and no ordering check between startDate,
     * renewalDate, endDate and nextPremiumDueDate.
     */
    private String startDate;
    private String renewalDate;
    private String userId;
    private String policyNumber;
    private String premium;
    private String frequency;
    private String insuranceStatus;
    private String maturityValue;

    private String policyTypeId;
    private String companyName;
    private String productId;
    /**
     * Stored as given, with no relation enforced to term or to the premium fields.
     */
    private String ppt;
    private String totalPremiumPaid;
    private String endDate;
    private String term;
    private String nextPremiumDueDate;
    private String nomineeName;
    private String relationshipWithNominee;

    public String getInsuranceId() {
        return insuranceId;
    }

    public void setInsuranceId(String insuranceId) {
        this.insuranceId = insuranceId;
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

    public String getRenewalDate() {
        return renewalDate;
    }

    public void setRenewalDate(String renewalDate) {
        this.renewalDate = renewalDate;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPolicyNumber() {
        return policyNumber;
    }

    public void setPolicyNumber(String policyNumber) {
        this.policyNumber = policyNumber;
    }

    /**
     * Accessors are not in field order: premium and frequency have their setters here and their
     * getters further down, and setTotalPremiumPaid sits after getNextPremiumDueDate; each still
     * reads or writes only its own field.
     */
    public void setPremium(String premium) {
        this.premium = premium;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public String getInsuranceStatus() {
        return insuranceStatus;
    }

    public void setInsuranceStatus(String insuranceStatus) {
        this.insuranceStatus = insuranceStatus;
    }

    public String getPremium() {
        return premium;
    }

    public String getPolicyTypeId() {
        return policyTypeId;
    }

    public void setPolicyTypeId(String policyTypeId) {
        this.policyTypeId = policyTypeId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getFrequency() {
        return frequency;
    }

    public String getTotalPremiumPaid() {
        return totalPremiumPaid;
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

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getNextPremiumDueDate() {
        return nextPremiumDueDate;
    }

    public void setNextPremiumDueDate(String nextPremiumDueDate) {
        this.nextPremiumDueDate = nextPremiumDueDate;
    }

    /**
     * Setter for the field read by getTotalPremiumPaid above; like the rest it overwrites the
     * value with no check, null included.
     */
    public void setTotalPremiumPaid(String totalPremiumPaid) {
        this.totalPremiumPaid = totalPremiumPaid;
    }

    public String getMaturityValue() {
        return maturityValue;
    }

    public void setMaturityValue(String maturityValue) {
        this.maturityValue = maturityValue;
    }

    public String getNomineeName() {
        return nomineeName;
    }

    public void setNomineeName(String nomineeName) {
        this.nomineeName = nomineeName;
    }

    public String getRelationshipWithNominee() {
        return relationshipWithNominee;
    }

    public void setRelationshipWithNominee(String relationshipWithNominee) {
        this.relationshipWithNominee = relationshipWithNominee;
    }
}
