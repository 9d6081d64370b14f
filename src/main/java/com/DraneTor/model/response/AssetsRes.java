/*
 * Holds the parsed form of a JSON reply: a status, a reason code, one untyped payload and a list
 * of asset records, with Gson annotations tying each field to its JSON key. A caller turns the
 * reply into an AssetsRes through Gson, reads getStatus, then walks getResponseListObject, where
 * each ResponseListObject carries one record's issuer, scheme, sip, maturity, property-type and
 * audit values. Getters return the stored reference and setters replace it; no value is computed,
 * checked or kept in step with another. Both classes are Serializable, so instances can also pass
 * through Java object streams.
 */
package com.DraneTor.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java serialization uses one computed from the class shape.
 * Adding or removing a member changes that value, and streams written before the change no longer
 * read back.
 */
public class AssetsRes implements Serializable {

    /**
     * Copied as sent from the JSON status key. Nothing here compares it with known values, so each
     * caller decides which status text means success.
     */
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Typed Object, so Gson picks the Java class from the JSON shape. A number arrives as Double
     * (3 becomes 3.0), a string as String, an object as a map and an array as a list. Check the
     * type before casting: casting a Double to Integer throws ClassCastException.
     */
    @SerializedName("reasonCode")
    @Expose
    private Object reasonCode;
    /**
     * Follows the same Object rule as reasonCode. A nested JSON object lands as a generic map
     * rather than a typed model, so its members are read by key lookup.
     */
    @SerializedName("responseObject")
    @Expose
    private Object responseObject;
    /**
     * Starts as an empty list, because Gson builds this class through its no-argument constructor.
     * A reply without the key therefore yields an empty list, not null. An explicit JSON null does
     * overwrite it with null, so loops over it still need a null guard.
     */
    @SerializedName("responseListObject")
    @Expose
    private List<ResponseListObject> responseListObject = new ArrayList<ResponseListObject>();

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

    /**
     * Returns the stored list itself, not a copy. Adding or removing entries through the result
     * changes this response.
     */
    public List<ResponseListObject> getResponseListObject() {
        return responseListObject;
    }

    /**
     * Stores the given reference as is, so later edits to the caller's list show up here. Passing
     * null drops the empty-list default.
     */
    public void setResponseListObject(List<ResponseListObject> responseListObject) {
        this.responseListObject = responseListObject;
    }


    /**
     * A non-static inner class, so each element holds a hidden reference to an enclosing
     * AssetsRes. Java serialization of an element also writes whatever that reference points to.
     * Gson makes one instance per entry of the JSON array and fills its fields by key.
     */
    public class ResponseListObject implements Serializable {

        /**
         * Integer fields take whole JSON numbers, or quoted numeric text that Gson parses. A value
         * such as 12.5, or one outside int range, makes the parse fail with a syntax exception
         * instead of being truncated.
         */
        @SerializedName("partyAssetId")
        @Expose
        private Integer partyAssetId;
        @SerializedName("partyId")
        @Expose
        private Integer partyId;
        @SerializedName("assetTypeId")
        @Expose
        private Integer assetTypeId;
        @SerializedName("contactId")
        @Expose
        private Integer contactId;
        @SerializedName("issuerName")
        @Expose
        private String issuerName;
        /**
         * Binding follows the SerializedName value, not the field name. The Java name could change
         * as long as the annotation keeps the key exactly as written.
         */
        @SerializedName("fdRecieptNumber")
        @Expose
        private String fdRecieptNumber;
        /**
         * Dates are kept as raw strings and are neither parsed nor format-checked. Ordering or
         * date arithmetic must parse them first, and comparing the strings orders correctly only
         * if the server's format sorts that way.
         */
        @SerializedName("investmentDate")
        @Expose
        private String investmentDate;
        @SerializedName("tenure")
        @Expose
        private Integer tenure;
        /**
         * Held as String, while interestRate and maturityValue are Double. Gson accepts a JSON
         * number here and stores its literal text, so 15000.5 becomes "15000.5" and arithmetic
         * needs an explicit parse.
         */
        @SerializedName("investmentAmount")
        @Expose
        private String investmentAmount;
        /**
         * Double fields accept a JSON number or quoted numeric text. A missing key or null leaves
         * the field null, so unboxing it straight into a double throws NullPointerException.
         */
        @SerializedName("interestRate")
        @Expose
        private Double interestRate;
        @SerializedName("currentValue")
        @Expose
        private String currentValue;
        /**
         * maturityValue and maturityAmount bind to separate keys and are filled independently, so
         * a reply may set one, both or neither.
         */
        @SerializedName("maturityValue")
        @Expose
        private Double maturityValue;
        @SerializedName("maturityDate")
        @Expose
        private String maturityDate;
        /**
         * A String even though other ids here are Integer. A numeric JSON value such as 2 is
         * stored as the text "2", so matching it against Integer ids needs a conversion.
         */
        @SerializedName("interestPayoutFrequencyId")
        @Expose
        private String interestPayoutFrequencyId;
        /**
         * An Integer, so the JSON must send a number or numeric text. A JSON true or false here
         * fails the whole parse.
         */
        @SerializedName("cumulative")
        @Expose
        private Integer cumulative;
        @SerializedName("annualContribution")
        @Expose
        private Double annualContribution;
        @SerializedName("certificateNumber")
        @Expose
        private String certificateNumber;
        @SerializedName("description")
        @Expose
        private String description;
        @SerializedName("folioNo")
        @Expose
        private String folioNo;
        @SerializedName("productName")
        @Expose
        private String productName;
        @SerializedName("familyName")
        @Expose
        private String familyName;
        @SerializedName("contactEmail")
        @Expose
        private String contactEmail;
        @SerializedName("scheme")
        @Expose
        private String scheme;
        @SerializedName("schemeId")
        @Expose
        private Integer schemeId;
        @SerializedName("regularInvestment")
        @Expose
        private Double regularInvestment;
        @SerializedName("nav")
        @Expose
        private Double nav;
        @SerializedName("assetName")
        @Expose
        private String assetName;
        @SerializedName("sipAmount")
        @Expose
        private Double sipAmount;
        @SerializedName("sipStartDate")
        @Expose
        private String sipStartDate;
        @SerializedName("sipEndDate")
        @Expose
        private String sipEndDate;
        @SerializedName("maturityAmount")
        @Expose
        private Double maturityAmount;
        /**
         * properTypeId and propertyTypeId bind to two different keys and are set independently.
         * Nothing copies one into the other, so a reply that sends only one leaves the other null.
         */
        @SerializedName("properTypeId")
        @Expose
        private Integer properTypeId;
        @SerializedName("propertyTypeId")
        @Expose
        private Integer propertyTypeId;
        /**
         * The audit pair is read exactly as sent: ids as Integer and dates as raw String. Nothing
         * here updates them when a setter changes another field.
         */
        @SerializedName("lastModifiedBy")
        @Expose
        private Integer lastModifiedBy;
        @SerializedName("lastModifiedDate")
        @Expose
        private String lastModifiedDate;
        @SerializedName("createdBy")
        @Expose
        private Integer createdBy;
        @SerializedName("createdDate")
        @Expose
        private String createdDate;
        @SerializedName("productID")
        @Expose
        private Integer productID;
        @SerializedName("accountPolicyNo")
        @Expose
        private String accountPolicyNo;
        @SerializedName("accountFolioNo")
        @Expose
        private String accountFolioNo;
        @SerializedName("totalUnitsQty")
        @Expose
        private Integer totalUnitsQty;
        @SerializedName("currentValueDate")
        @Expose
        private String currentValueDate;
        @SerializedName("sipdurationInMonths")
        @Expose
        private Integer sipdurationInMonths;
        @SerializedName("sipfrequencyID")
        @Expose
        private Integer sipfrequencyID;
        @SerializedName("perfomanceCAGR")
        @Expose
        private Double perfomanceCAGR;
        @SerializedName("currentMarketPrice")
        @Expose
        private Double currentMarketPrice;
        @SerializedName("payoutOption")
        @Expose
        private String payoutOption;
        /**
         * String keeps the digits exactly as sent, so a quoted "00712" keeps its leading zeros. An
         * Integer field would have turned that into 712.
         */
        @SerializedName("accountNumber")
        @Expose
        private String accountNumber;


        public String getAccountNumber() {
            return accountNumber;
        }

        public void setAccountNumber(String accountNumber) {
            this.accountNumber = accountNumber;
        }

        /**
         * May return null whenever the reply lacked the key, so compare with equals or check for
         * null before unboxing.
         */
        public Integer getPartyAssetId() {
            return partyAssetId;
        }

        public void setPartyAssetId(Integer partyAssetId) {
            this.partyAssetId = partyAssetId;
        }

        public Integer getPartyId() {
            return partyId;
        }

        public void setPartyId(Integer partyId) {
            this.partyId = partyId;
        }

        public Integer getAssetTypeId() {
            return assetTypeId;
        }

        public void setAssetTypeId(Integer assetTypeId) {
            this.assetTypeId = assetTypeId;
        }

        public Integer getContactId() {
            return contactId;
        }

        public void setContactId(Integer contactId) {
            this.contactId = contactId;
        }

        public String getIssuerName() {
            return issuerName;
        }

        public void setIssuerName(String issuerName) {
            this.issuerName = issuerName;
        }

        public String getFdRecieptNumber() {
            return fdRecieptNumber;
        }

        public void setFdRecieptNumber(String fdRecieptNumber) {
            this.fdRecieptNumber = fdRecieptNumber;
        }

        public String getInvestmentDate() {
            return investmentDate;
        }

        public void setInvestmentDate(String investmentDate) {
            this.investmentDate = investmentDate;
        }

        public Integer getTenure() {
            return tenure;
        }

        public void setTenure(Integer tenure) {
            this.tenure = tenure;
        }

        /**
         * Returns text, so Double.parseDouble on it throws NumberFormatException for empty or
         * non-numeric text and NullPointerException when the key was absent.
         */
        public String getInvestmentAmount() {
            return investmentAmount;
        }

        public void setInvestmentAmount(String investmentAmount) {
            this.investmentAmount = investmentAmount;
        }

        public Double getInterestRate() {
            return interestRate;
        }

        public void setInterestRate(Double interestRate) {
            this.interestRate = interestRate;
        }

        public String getCurrentValue() {
            return currentValue;
        }

        public void setCurrentValue(String currentValue) {
            this.currentValue = currentValue;
        }

        public Double getMaturityValue() {
            return maturityValue;
        }

        public void setMaturityValue(Double maturityValue) {
            this.maturityValue = maturityValue;
        }

        public String getMaturityDate() {
            return maturityDate;
        }

        public void setMaturityDate(String maturityDate) {
            this.maturityDate = maturityDate;
        }

        public Integer getCumulative() {
            return cumulative;
        }

        public void setCumulative(Integer cumulative) {
            this.cumulative = cumulative;
        }

        public Double getAnnualContribution() {
            return annualContribution;
        }

        public void setAnnualContribution(Double annualContribution) {
            this.annualContribution = annualContribution;
        }

        public String getCertificateNumber() {
            return certificateNumber;
        }

        public void setCertificateNumber(String certificateNumber) {
            this.certificateNumber = certificateNumber;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getFolioNo() {
            return folioNo;
        }

        public void setFolioNo(String folioNo) {
            this.folioNo = folioNo;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getFamilyName() {
            return familyName;
        }

        public void setFamilyName(String familyName) {
            this.familyName = familyName;
        }

        public String getContactEmail() {
            return contactEmail;
        }

        public void setContactEmail(String contactEmail) {
            this.contactEmail = contactEmail;
        }

        public String getScheme() {
            return scheme;
        }

        public void setScheme(String scheme) {
            this.scheme = scheme;
        }

        public Integer getSchemeId() {
            return schemeId;
        }

        public void setSchemeId(Integer schemeId) {
            this.schemeId = schemeId;
        }

        public Double getRegularInvestment() {
            return regularInvestment;
        }

        public void setRegularInvestment(Double regularInvestment) {
            this.regularInvestment = regularInvestment;
        }

        public Double getNav() {
            return nav;
        }

        public void setNav(Double nav) {
            this.nav = nav;
        }

        public String getAssetName() {
            return assetName;
        }

        public void setAssetName(String assetName) {
            this.assetName = assetName;
        }

        public Double getSipAmount() {
            return sipAmount;
        }

        public void setSipAmount(Double sipAmount) {
            this.sipAmount = sipAmount;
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

        public Double getMaturityAmount() {
            return maturityAmount;
        }

        public void setMaturityAmount(Double maturityAmount) {
            this.maturityAmount = maturityAmount;
        }

        /**
         * getPropertyTypeId and getProperTypeId read different fields. Calling the one whose key
         * the reply did not carry returns null.
         */
        public Integer getPropertyTypeId() {
            return propertyTypeId;
        }

        public void setPropertyTypeId(Integer propertyTypeId) {
            this.propertyTypeId = propertyTypeId;
        }

        public Integer getLastModifiedBy() {
            return lastModifiedBy;
        }

        public void setLastModifiedBy(Integer lastModifiedBy) {
            this.lastModifiedBy = lastModifiedBy;
        }

        public Integer getProperTypeId() {
            return properTypeId;
        }

        public void setProperTypeId(Integer properTypeId) {
            this.properTypeId = properTypeId;
        }

        public String getLastModifiedDate() {
            return lastModifiedDate;
        }

        public void setLastModifiedDate(String lastModifiedDate) {
            this.lastModifiedDate = lastModifiedDate;
        }

        public Integer getCreatedBy() {
            return createdBy;
        }

        public void setCreatedBy(Integer createdBy) {
            this.createdBy = createdBy;
        }

        public String getCreatedDate() {
            return createdDate;
        }

        public void setCreatedDate(String createdDate) {
            this.createdDate = createdDate;
        }

        public Integer getProductID() {
            return productID;
        }

        public void setProductID(Integer productID) {
            this.productID = productID;
        }

        public String getAccountPolicyNo() {
            return accountPolicyNo;
        }

        public void setAccountPolicyNo(String accountPolicyNo) {
            this.accountPolicyNo = accountPolicyNo;
        }

        public String getAccountFolioNo() {
            return accountFolioNo;
        }

        public void setAccountFolioNo(String accountFolioNo) {
            this.accountFolioNo = accountFolioNo;
        }

        public Integer getTotalUnitsQty() {
            return totalUnitsQty;
        }

        public void setTotalUnitsQty(Integer totalUnitsQty) {
            this.totalUnitsQty = totalUnitsQty;
        }

        public String getCurrentValueDate() {
            return currentValueDate;
        }

        public void setCurrentValueDate(String currentValueDate) {
            this.currentValueDate = currentValueDate;
        }

        public Integer getSipdurationInMonths() {
            return sipdurationInMonths;
        }

        public void setSipdurationInMonths(Integer sipdurationInMonths) {
            this.sipdurationInMonths = sipdurationInMonths;
        }


        public Integer getSipfrequencyID() {
            return sipfrequencyID;
        }

        public void setSipfrequencyID(Integer sipfrequencyID) {
            this.sipfrequencyID = sipfrequencyID;
        }


        public Double getPerfomanceCAGR() {
            return perfomanceCAGR;
        }

        public void setPerfomanceCAGR(Double perfomanceCAGR) {
            this.perfomanceCAGR = perfomanceCAGR;
        }

        public Double getCurrentMarketPrice() {
            return currentMarketPrice;
        }

        public void setCurrentMarketPrice(Double currentMarketPrice) {
            this.currentMarketPrice = currentMarketPrice;
        }

        public String getPayoutOption() {
            return payoutOption;
        }

        public void setPayoutOption(String payoutOption) {
            this.payoutOption = payoutOption;
        }

        /**
         * Returns the stored text form of the id. Its setter accepts any string, including null,
         * without checks.
         */
        public String getInterestPayoutFrequencyId() {
            return interestPayoutFrequencyId;
        }

        public void setInterestPayoutFrequencyId(String interestPayoutFrequencyId) {
            this.interestPayoutFrequencyId = interestPayoutFrequencyId;
        }
    }
}
