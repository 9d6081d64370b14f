/*
 * Carries one loan's details for Gson; each field's @SerializedName equals its name, and @Expose
 * keeps the field when Gson drops unannotated ones. Instances come either from the no-argument
 * constructor, filled afterwards by setters or by Gson, or from the sixteen-argument constructor
 * that sets every field at once. Every field but interestRate is a String, so amounts, dates and
 * the account number pass through as text without parsing.
 */
package com.DraneTor.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LiabilityRequest {

    @SerializedName("loantypeId")
    @Expose
    String loantypeId;

    @SerializedName("loanAmount")
    @Expose
    String loanAmount;


    @SerializedName("contactId")
    @Expose
    String contactId;


    @SerializedName("partyId")
    @Expose
    String partyId;

    @SerializedName("userId")
    @Expose
    String userId;


    @SerializedName("loanHolderId")
    @Expose
    String loanHolderId;


    @SerializedName("startDate")
    @Expose
    String startDate;

    @SerializedName("endDate")
    @Expose
    String endDate;


    /**
     * interestRate is a boxed Double, so it can be null and is then omitted under Gson's default
     * settings. Otherwise it is written as a JSON number, such as 8.5 rather than "8.5". With its
     * default settings Gson throws instead of serializing NaN or an infinite value.
     */
    @SerializedName("interestRate")
    @Expose
    Double interestRate;

    @SerializedName("loanAcnumber")
    @Expose
    String loanAcnumber;

    @SerializedName("frequency")
    @Expose
    String frequency;

    /**
     * The JSON key is "eMI" with exactly that case, and the accessors are named geteMI and seteMI
     * to match.
     */
    @SerializedName("eMI")
    @Expose
    String eMI;

    @SerializedName("description")
    @Expose
    String description;

    /**
     * liabilityId is filled only by the constructor's first argument or by Gson; no accessor in
     * the class reads or writes it.
     */
    @SerializedName("liabilityId")
    @Expose
    String liabilityId;

    @SerializedName("osLoanAmount")
    @Expose
    String osLoanAmount;

    @SerializedName("loanIssuerName")
    @Expose
    String loanIssuerName;

    public String getOsLoanAmount() {
        return osLoanAmount;
    }

    public void setOsLoanAmount(String osLoanAmount) {
        this.osLoanAmount = osLoanAmount;
    }

    /**
     * Lets Gson and callers create an empty instance in which every field starts null until set.
     */
    public LiabilityRequest() {
    }

    public String getLoanIssuerName() {
        return loanIssuerName;
    }

    public void setLoanIssuerName(String loanIssuerName) {
        this.loanIssuerName = loanIssuerName;
    }

    /**
     * Parameter order does not follow field order: liabilityId comes first, and description,
     * userId and interestRate sit among the other arguments. Since most parameters are Strings, a
     * call with two of them swapped still compiles and stores values in the wrong fields. Each
     * argument is stored as given, with no null checks.
     */
    public LiabilityRequest(String liabilityId, String partyId, String contactId, String loantypeId, String loanAmount, String loanHolderId,
                            String startDate, String endDate, String description, String userId, String loanAcnumber, String eMI, Double interestRate,
                            String frequency, String osLoanAmount, String loanIssuerName) {
        this.partyId = partyId;
        this.contactId = contactId;
        this.loantypeId = loantypeId;
        this.loanAmount = loanAmount;
        this.loanHolderId = loanHolderId;
        this.startDate = startDate;
        this.endDate = endDate;
        this.description = description;
        this.userId = userId;
        this.loanAcnumber = loanAcnumber;
        this.eMI = eMI;
        this.interestRate = interestRate;
        this.frequency = frequency;
        this.liabilityId = liabilityId;
        this.osLoanAmount = osLoanAmount;
        this.loanIssuerName = loanIssuerName;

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

    public String getLoantypeId() {
        return loantypeId;
    }

    public void setLoantypeId(String loantypeId) {
        this.loantypeId = loantypeId;
    }

    public String getLoanAmount() {
        return loanAmount;
    }

    public void setLoanAmount(String loanAmount) {
        this.loanAmount = loanAmount;
    }

    public String getLoanHolderId() {
        return loanHolderId;
    }

    public void setLoanHolderId(String loanHolderId) {
        this.loanHolderId = loanHolderId;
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getLoanAcnumber() {
        return loanAcnumber;
    }

    public void setLoanAcnumber(String loanAcnumber) {
        this.loanAcnumber = loanAcnumber;
    }

    public String geteMI() {
        return eMI;
    }

    public void seteMI(String eMI) {
        this.eMI = eMI;
    }

    public Double getInterestRate() {
        return interestRate;
    }

    public void setInterestRate(Double interestRate) {
        this.interestRate = interestRate;
    }

    public String getFrequency() {
        return frequency;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }
}
