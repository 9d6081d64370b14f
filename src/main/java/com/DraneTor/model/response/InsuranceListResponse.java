/*
 * Holds the parsed reply of an insurance-list call. Gson maps the top-level status, reasonCode and
 * responseObject keys onto the outer object, and maps each element of the responseListObject array
 * onto one ResponseListObject row. Every field carries @SerializedName, so the annotation fixes
 * the JSON key, not the Java name. @Expose keeps each field in use when the Gson instance accepts
 * only exposed fields. Each method only reads or writes one field, so callers must null-check the
 * list and every boxed value themselves.
 */
package com.DraneTor.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class InsuranceListResponse implements Serializable {

    /**
     * Declared as Object, so Gson fills it with whatever JSON shape arrives: a string stays a
     * String, any number becomes a Double, an object becomes a map and an array becomes a list.
     */
    @SerializedName("reasonCode")
    @Expose
    private Object reasonCode;

    /**
     * Untyped like reasonCode, so a caller must cast or inspect it before use; no method here
     * reads it.
     */
    @SerializedName("responseObject")
    @Expose
    private Object responseObject;

    /**
     * Starts null and stays null when the key is missing or sent as JSON null, while an empty JSON
     * array yields an empty list. Check for null before iterating.
     */
    @SerializedName("responseListObject")
    @Expose
    private List<ResponseListObject> responseListObject = null;

    /**
     * Raw status text as sent; nothing here compares it with a known value, so callers decide what
     * counts as success.
     */
    @SerializedName("status")
    @Expose
    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Object getReasonCode() {
        return reasonCode;
    }

    public void setReasonCode(Object reasonCode) {
        this.reasonCode = reasonCode;
    }

    public Object getResponseObject() {
        return responseObject;
    }

    public void setResponseObject(Object responseObject) {
        this.responseObject = responseObject;
    }

    public List<ResponseListObject> getResponseListObject() {
        return responseListObject;
    }

    public void setResponseListObject(List<ResponseListObject> responseListObject) {
        this.responseListObject = responseListObject;
    }

    /**
     * Non-static inner class, so each row is bound to an enclosing InsuranceListResponse. Java
     * serialization of a row also writes that outer object, which works because the outer class is
     * Serializable.
     */
    public class ResponseListObject  implements Serializable {

        /**
         * Boxed numeric fields like this one stay null when the key is absent, so unboxing one
         * into an int without a check throws NullPointerException.
         */
        @SerializedName("amcId")
        @Expose
        private Integer amcId;

        @SerializedName("lastModifiedBy")
        @Expose
        private Integer lastModifiedBy;

        @SerializedName("lastModifiedDate")
        @Expose
        private String lastModifiedDate;

        @SerializedName("associatedFamilyPartyId")
        @Expose
        private String associatedFamilyPartyId;

        /**
         * Kept as text, not Boolean. Gson's string reading also accepts a JSON boolean or number
         * and stores its text, so true arrives as "true".
         */
        @SerializedName("isActive")
        @Expose
        private String isActive;

        @SerializedName("createdBy")
        @Expose
        private String createdBy;

        @SerializedName("linkedPartyAssetID")
        @Expose
        private String linkedPartyAssetID;

        /**
         * An amount held as a String, so it must be parsed before any arithmetic; a JSON 500000
         * arrives as "500000".
         */
        @SerializedName("individualSumAssured")
        @Expose
        private String individualSumAssured;

        @SerializedName("insuranceName")
        @Expose
        private String insuranceName;

        @SerializedName("insurancePolicyNumber")
        @Expose
        private String insurancePolicyNumber;

        @SerializedName("assetName")
        @Expose
        private String assetName;

        @SerializedName("familyName")
        @Expose
        private String familyName;

        @SerializedName("insuranceCompanyname")
        @Expose
        private String insuranceCompanyname;

        @SerializedName("createdDate")
        @Expose
        private String createdDate;

        /**
         * Both premium-period values are strings, so numeric ids and counts sent as JSON numbers
         * arrive as their text and need parsing before comparison.
         */
        @SerializedName("insurancePremiumPeriodTypeID")
        @Expose
        private String insurancePremiumPeriodTypeID;

        @SerializedName("insurancePremiumPeriodValue")
        @Expose
        private String insurancePremiumPeriodValue;

        /**
         * Double, so a whole JSON value such as 12 is read as 12.0 and fractional values are kept.
         */
        @SerializedName("ppt")
        @Expose
        private Double ppt;

        /**
         * Read as an int, so a fractional JSON value such as 10.5 makes Gson throw
         * JsonSyntaxException for the whole reply, unlike ppt just above.
         */
        @SerializedName("term")
        @Expose
        private Integer term;

        /**
         * Dates are plain strings with no parsing here; their format is whatever the server sends,
         * so ordering or comparing them needs a parse first.
         */
        @SerializedName("startDate")
        @Expose
        private String startDate;

        /**
         * Same int parsing as term: a fractional value, or one above 2147483647, fails
         * deserialization of the whole reply.
         */
        @SerializedName("premium")
        @Expose
        private Integer premium;

        @SerializedName("endDate")
        @Expose
        private String endDate;

        /**
         * Integer here while maturityValue below is Double, so arithmetic that mixes the two
         * promotes to double.
         */
        @SerializedName("surrenderValue")
        @Expose
        private Integer surrenderValue;

        @SerializedName("maturityValue")
        @Expose
        private Double maturityValue;

        /**
         * Integer in this reply, whereas LiabilityRes keeps its partyId as a String, so matching
         * rows across the two replies needs a conversion.
         */
        @SerializedName("partyId")
        @Expose
        private Integer partyId;



        @SerializedName("insuranceTypeId")
        @Expose
        private Integer insuranceTypeId;

        @SerializedName("productId")
        @Expose
        private Integer productId;

        @SerializedName("productName")
        @Expose
        private String productName;

        @SerializedName("nextPremiumDueDate")
        @Expose
        private String nextPremiumDueDate;

        @SerializedName("totalPremiumPaid")
        @Expose
        private Integer totalPremiumPaid;

        @SerializedName("insuranceStatus")
        @Expose
        private Integer insuranceStatus;

        @SerializedName("insuranceId")
        @Expose
        private Integer insuranceId;

        @SerializedName("policyTypeId")
        @Expose
        private Integer policyTypeId;

        @SerializedName("renewalDate")
        @Expose
        private String renewalDate;

        @SerializedName("currentValue")
        @Expose
        private Integer currentValue;

        @SerializedName("nomineeName")
        @Expose
        private String nomineeName;

        /**
         * A numeric code, not a name; this class holds no mapping from code to label.
         */
        @SerializedName("relationshipWithNominee")
        @Expose
        private Integer relationshipWithNominee;

        /**
         * Each accessor pair below reads or writes one field with no check or conversion, so a
         * setter accepts null and a getter returns null for any key the reply omitted.
         */
        public Integer getPremium() {
            return premium;
        }

        public void setPremium(Integer premium) {
            this.premium = premium;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public Integer getTerm() {
            return term;
        }

        public void setTerm(Integer term) {
            this.term = term;
        }

        /**
         * Returns the Double unconverted, so a caller wanting a whole number must round or
         * truncate it.
         */
        public Double getPpt() {
            return ppt;
        }

        public void setPpt(Double ppt) {
            this.ppt = ppt;
        }

        public String getEndDate() {
            return endDate;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public Integer getSurrenderValue() {
            return surrenderValue;
        }

        public void setSurrenderValue(Integer surrenderValue) {
            this.surrenderValue = surrenderValue;
        }

        public Double getMaturityValue() {
            return maturityValue;
        }

        public void setMaturityValue(Double maturityValue) {
            this.maturityValue = maturityValue;
        }

        public Integer getPartyId() {
            return partyId;
        }

        public void setPartyId(Integer partyId) {
            this.partyId = partyId;
        }

        public Integer getInsuranceTypeId() {
            return insuranceTypeId;
        }

        public void setInsuranceTypeId(Integer insuranceTypeId) {
            this.insuranceTypeId = insuranceTypeId;
        }

        public Integer getProductId() {
            return productId;
        }

        public void setProductId(Integer productId) {
            this.productId = productId;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getNextPremiumDueDate() {
            return nextPremiumDueDate;
        }

        public void setNextPremiumDueDate(String nextPremiumDueDate) {
            this.nextPremiumDueDate = nextPremiumDueDate;
        }

        public Integer getTotalPremiumPaid() {
            return totalPremiumPaid;
        }

        public void setTotalPremiumPaid(Integer totalPremiumPaid) {
            this.totalPremiumPaid = totalPremiumPaid;
        }

        public Integer getInsuranceStatus() {
            return insuranceStatus;
        }

        public void setInsuranceStatus(Integer insuranceStatus) {
            this.insuranceStatus = insuranceStatus;
        }

        public String getNomineeName() {
            return nomineeName;
        }

        public void setNomineeName(String nomineeName) {
            this.nomineeName = nomineeName;
        }

        public Integer getRelationshipWithNominee() {
            return relationshipWithNominee;
        }

        public void setRelationshipWithNominee(Integer relationshipWithNominee) {
            this.relationshipWithNominee = relationshipWithNominee;
        }

        public Integer getPolicyTypeId() {
            return policyTypeId;
        }

        public void setPolicyTypeId(Integer policyTypeId) {
            this.policyTypeId = policyTypeId;
        }

        public String getRenewalDate() {
            return renewalDate;
        }

        public void setRenewalDate(String renewalDate) {
            this.renewalDate = renewalDate;
        }

        public Integer getInsuranceId() {
            return insuranceId;
        }

        public void setInsuranceId(Integer insuranceId) {
            this.insuranceId = insuranceId;
        }

        public Integer getCurrentValue() {
            return currentValue;
        }

        public void setCurrentValue(Integer currentValue) {
            this.currentValue = currentValue;
        }

        public Integer getLastModifiedBy() {
            return lastModifiedBy;
        }

        public void setLastModifiedBy(Integer lastModifiedBy) {
            this.lastModifiedBy = lastModifiedBy;
        }

        public Integer getAmcId() {
            return amcId;
        }

        public void setAmcId(Integer amcId) {
            this.amcId = amcId;
        }

        public String getLastModifiedDate() {
            return lastModifiedDate;
        }

        public void setLastModifiedDate(String lastModifiedDate) {
            this.lastModifiedDate = lastModifiedDate;
        }

        /**
         * Returns the text form, so callers test it with a string comparison rather than as a
         * boolean.
         */
        public String getIsActive() {
            return isActive;
        }

        public void setIsActive(String isActive) {
            this.isActive = isActive;
        }

        public String getCreatedBy() {
            return createdBy;
        }

        public void setCreatedBy(String createdBy) {
            this.createdBy = createdBy;
        }

        public String getInsuranceName() {
            return insuranceName;
        }

        public void setInsuranceName(String insuranceName) {
            this.insuranceName = insuranceName;
        }

        public String getAssociatedFamilyPartyId() {
            return associatedFamilyPartyId;
        }

        public void setAssociatedFamilyPartyId(String associatedFamilyPartyId) {
            this.associatedFamilyPartyId = associatedFamilyPartyId;
        }

        public String getIndividualSumAssured() {
            return individualSumAssured;
        }

        public void setIndividualSumAssured(String individualSumAssured) {
            this.individualSumAssured = individualSumAssured;
        }

        public String getInsurancePolicyNumber() {
            return insurancePolicyNumber;
        }

        public void setInsurancePolicyNumber(String insurancePolicyNumber) {
            this.insurancePolicyNumber = insurancePolicyNumber;
        }

        public String getAssetName() {
            return assetName;
        }

        public void setAssetName(String assetName) {
            this.assetName = assetName;
        }

        public String getFamilyName() {
            return familyName;
        }

        public void setFamilyName(String familyName) {
            this.familyName = familyName;
        }

        public String getInsuranceCompanyname() {
            return insuranceCompanyname;
        }

        public void setInsuranceCompanyname(String insuranceCompanyname) {
            this.insuranceCompanyname = insuranceCompanyname;
        }

        public String getCreatedDate() {
            return createdDate;
        }

        public void setCreatedDate(String createdDate) {
            this.createdDate = createdDate;
        }

        /**
         * Returns the type id as text, so comparing it with an Integer id such as insuranceTypeId
         * needs a parse first.
         */
        public String getInsurancePremiumPeriodTypeID() {
            return insurancePremiumPeriodTypeID;
        }

        public void setInsurancePremiumPeriodTypeID(String insurancePremiumPeriodTypeID) {
            this.insurancePremiumPeriodTypeID = insurancePremiumPeriodTypeID;
        }

        public String getInsurancePremiumPeriodValue() {
            return insurancePremiumPeriodValue;
        }

        public void setInsurancePremiumPeriodValue(String insurancePremiumPeriodValue) {
            this.insurancePremiumPeriodValue = insurancePremiumPeriodValue;
        }

        /**
         * The key, field and accessor all spell ID in capitals. Gson matches keys exactly, so a
         * reply sending linkedPartyAssetId would leave this null.
         */
        public String getLinkedPartyAssetID() {
            return linkedPartyAssetID;
        }

        public void setLinkedPartyAssetID(String linkedPartyAssetID) {
            this.linkedPartyAssetID = linkedPartyAssetID;
        }

    }
}
