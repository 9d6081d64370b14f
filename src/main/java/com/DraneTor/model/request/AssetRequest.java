/*
 * Holds the fields of one asset record, all as text, and binds each field to a same-named JSON key
 * through Gson annotations. A caller picks the constructor that matches the kind of asset being
 * recorded. Each constructor fills only its own subset of fields, and every other field stays
 * null. The no-argument constructor and the setters let Gson or a caller fill fields one at a time
 * instead. Amounts, dates, rates and identifiers are all strings, so no parsing, conversion or
 * range check happens in this class.
 */
package com.DraneTor.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Overloads are told apart only by argument count and by where an int or boolean appears. Two
 * String arguments passed in the wrong order still compile and quietly land in the wrong fields,
 * so match each call against the declared parameter order.
 */
public class AssetRequest 
{
    @SerializedName("partyId")
    @Expose
    private String partyId;
    @SerializedName("contactId")
    @Expose
    private String contactId;
    @SerializedName("assetTypeId")
    @Expose
    private String assetTypeId;

    /**
     * Kept as text like every amount here, so a value such as "1500.50" is written as a JSON
     * string rather than a JSON number.
     */
    @SerializedName("currentValue")
    @Expose
    private String currentValue;
    @SerializedName("assetOwnerId")
    @Expose
    private String assetOwnerId;
    @SerializedName("userId")
    @Expose
    private String userId;

    @SerializedName("units")
    @Expose
    private String units;
    @SerializedName("investmentDate")
    @Expose
    private String investmentDate;

    @SerializedName("schemeId")
    @Expose
    private String schemeId;

    /**
     * Besides its own constructors, the nine-argument constructor also copies this value into
     * currentValue.
     */
    @SerializedName("investmentAmount")
    @Expose
    private String investmentAmount;

    @SerializedName("nav")
    @Expose
    private String nav;
    @SerializedName("maturityValue")
    @Expose
    private String maturityValue;

    /**
     * Several constructors fill this from a parameter named maturityDate, so end date and maturity
     * date share this one key.
     */
    @SerializedName("endDate")
    @Expose
    private String endDate;
    @SerializedName("rateOfCoupon")
    @Expose
    private String rateOfCoupon;

    @SerializedName("accountNumber")
    @Expose
    private String accountNumber;
    @SerializedName("certificateNumber")
    @Expose
    private String certificateNumber;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * Set only by the constructors that take partyAssetId as their leading String argument, or
     * through the setter.
     */
    @SerializedName("partyAssetId")
    @Expose
    private String partyAssetId;
    @SerializedName("issuerName")
    @Expose
    private String issuerName;

    /**
     * Leaves every field null. Reflection-based readers such as Gson use this constructor, as do
     * callers that fill fields through setters.
     */
    public AssetRequest()
    {

    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Fills the identity fields plus scheme id, units, NAV and folio number for a holding counted
     * in units. The rest, such as description or maturity data, stays null.
     */
    public AssetRequest(String partyId, String contactId, String assetTypeId, String investmentAmount, String assetOwnerId, String currentValue, String userId, String investmentDate,String nav, String schemeId, String folioNo, String units) {
        this.partyId = partyId;
        this.contactId = contactId;
        this.assetTypeId = assetTypeId;
        this.investmentAmount = investmentAmount;
        this.assetOwnerId = assetOwnerId;
        this.currentValue = currentValue;
        this.investmentDate = investmentDate;
        this.nav = nav;
        this.units = units;
        this.currentValue = currentValue;
        this.schemeId = schemeId;
        this.folioNo = folioNo;
        this.userId = userId;
    }

    /**
     * Smallest constructor: it carries the identity fields, the invested and current amounts and a
     * free-text description, but no dates.
     */
    public AssetRequest(String partyId, String contactId, String assetTypeId, String investmentAmount, String assetOwnerId, String currentValue, String userId, String description)
    {
        this.partyId = partyId;
        this.contactId = contactId;
        this.assetTypeId = assetTypeId;
        this.investmentAmount = investmentAmount;
        this.assetOwnerId = assetOwnerId;
        this.currentValue = currentValue;
        this.userId = userId;
        this.description=description;
    }
    /**
     * Has no currentValue parameter, and its sixth argument is investmentDate, whereas the
     * eight-argument form takes currentValue in that position.
     */
    public AssetRequest(String partyId, String contactId, String assetTypeId, String investmentAmount, String assetOwnerId, String investmentDate, String userId, String description,String nav)
    {
        this.partyId = partyId;
        this.contactId = contactId;
        this.assetTypeId = assetTypeId;
        this.investmentAmount = investmentAmount;
        this.assetOwnerId = assetOwnerId;
        // currentValue is seeded from the invested amount. With investmentAmount "10000",
        // getCurrentValue() returns "10000" until setCurrentValue replaces it.
        this.currentValue=investmentAmount;
        this.userId = userId;
        this.description=description;
        this.investmentDate=investmentDate;
    }
    /**
     * Leads with partyAssetId, so the request names an existing record. Besides the identity
     * fields it fills issuer name, certificate number and currentValue.
     */
    public AssetRequest(String partyAssetId,String partyId, String contactId, String assetTypeId, String assetOwnerId,  String issuerName, String certificateNumber,String currentValue, String userId, String maturityDate)
    {
        this.partyAssetId=partyAssetId;
        this.partyId = partyId;
        this.contactId = contactId;
        this.assetTypeId = assetTypeId;
        this.assetOwnerId = assetOwnerId;
        this.issuerName=issuerName;
        this.certificateNumber=certificateNumber;
        this.currentValue = currentValue;
        this.userId = userId;
    }
    /**
     * The leading boolean sets this overload apart from the all-String constructors of similar
     * length. It differs from the 16-argument boolean form only by the regularInvestment argument.
     */
    public AssetRequest(boolean ifPayOut,String partyId, String contactId, String assetTypeId, String assetOwnerId, String currentValue, String accountNumber, String userId, String issuerName, String maturityValue, String investmentDate, String regularInvestment, String endDate, String rateOfCoupon,String tenure,String interestRate,String investmentAmount) {
        this.partyId = partyId;
        this.contactId = contactId;
        this.assetTypeId = assetTypeId;
        this.currentValue = currentValue;
        this.assetOwnerId = assetOwnerId;
        this.issuerName = issuerName;
        this.userId = userId;
        this.maturityValue = maturityValue;
        this.investmentDate = investmentDate;
        this.regularInvestment = regularInvestment;
        this.endDate = endDate;
        this.rateOfCoupon = rateOfCoupon;
        this.accountNumber = accountNumber;
        this.tenure=tenure;
        this.interestRate=interestRate;
        this.investmentAmount=investmentAmount;
    }

    /**
     * Same assignments as the 17-argument boolean form except regularInvestment, which stays null
     * here.
     */
    public AssetRequest(boolean ifPayOut,String partyId, String contactId, String assetTypeId, String assetOwnerId, String currentValue, String accountNumber, String userId, String issuerName, String maturityValue, String investmentDate,  String endDate, String rateOfCoupon,String tenure,String interestRate,String investmentAmount) {
        this.partyId = partyId;
        this.contactId = contactId;
        this.assetTypeId = assetTypeId;
        this.currentValue = currentValue;
        this.assetOwnerId = assetOwnerId;
        this.issuerName = issuerName;
        this.userId = userId;
        this.maturityValue = maturityValue;
        this.investmentDate = investmentDate;
        this.endDate = endDate;
        this.rateOfCoupon = rateOfCoupon;
        this.accountNumber = accountNumber;
        this.tenure=tenure;
        this.interestRate=interestRate;
        this.investmentAmount=investmentAmount;
    }

    /**
     * Fills contribution-style values: regularInvestment, annualContribution, account number and
     * end date, alongside maturity value, coupon rate and invested amount.
     */
    public AssetRequest(String partyId, String contactId, String assetTypeId, String assetOwnerId, String currentValue, String userId, String regularInvestment, String maturityValue, String investmentDate,  String annualContribution,String endDate,String rateOfCoupon,String investmentAmount,String accountNumber) {
        this.partyId = partyId;
        this.contactId = contactId;
        this.assetTypeId = assetTypeId;
        this.currentValue = currentValue;
        this.assetOwnerId = assetOwnerId;
        this.userId = userId;
        this.regularInvestment = regularInvestment;
        this.maturityValue = maturityValue;
        this.accountNumber=accountNumber;
        this.investmentDate = investmentDate;
        this.annualContribution = annualContribution;
        this.endDate=endDate;
        this.rateOfCoupon=rateOfCoupon;
        this.investmentAmount=investmentAmount;
    }

    /**
     * The only constructor that receives ids as int; the other values arrive as text. Two
     * NAV-named parameters exist, and the field takes the last one, nav.
     */
    public AssetRequest(int partyId, int contactId, String assetTypeId, String assetOwnerId, String userId,String investmentAmount, String investmentDate,String fdRecieptNumber,String currentValue,String assetId,String units,String schemeId,String nav1,String rdNumberGUID,String nav)
    {
        // Concatenating with an empty string turns the int into text, so partyId 42 is stored as
        // "42".
        this.partyId = partyId+"";
        this.contactId = contactId+"";
        this.assetTypeId = assetTypeId;
        this.currentValue = currentValue;
        this.assetOwnerId = assetOwnerId;
        this.userId = userId;
        this.units=units;
        this.investmentDate=investmentDate;
        this.schemeId=schemeId;
        this.investmentAmount=investmentAmount;
        this.nav=nav;
    }
    /**
     * The int in fifteenth position separates this overload from the 16-argument all-String
     * constructor further down.
     */
    public AssetRequest(String partyId, String contactId, String assetTypeId,String assetOwnerId,  String currentValue,String investmentAmount, String userId, String issuerName,String cumulative,  String maturityValue,String investmentDate,  String annualContribution,String interestRate,String fdRecieptNumber,int partyAssetId,String tenure) {
        this.partyId = partyId;
        this.contactId = contactId;
        this.assetTypeId = assetTypeId;
        this.currentValue = currentValue;
        this.assetOwnerId = assetOwnerId;
        this.investmentAmount = investmentAmount;
        this.userId = userId;
        this.issuerName = issuerName;
        this.investmentDate=investmentDate;
        this.cumulative=cumulative;
        this.endDate=annualContribution;
        this.fdRecieptNumber=fdRecieptNumber;
        this.interestRate=interestRate;
        this.maturityValue=maturityValue;
        this.tenure=tenure;
    }
    /**
     * The int first argument separates this from the 13-String constructor that follows. That
     * constructor takes the same values plus regularInvestment.
     */
    public AssetRequest(int partyAssetId,String partyId, String contactId, String assetTypeId,String assetOwnerId,  String currentValue, String userId, String maturityValue,  String investmentDate,String endDate,String rateOfCoupon,String investmentAmount,String accountNumber) {
        this.partyId = partyId;
        this.contactId = contactId;
        this.assetTypeId = assetTypeId;
        this.currentValue = currentValue;
        this.assetOwnerId = assetOwnerId;
        this.userId = userId;
        this.maturityValue = maturityValue;
        this.investmentDate = investmentDate;
        this.endDate=endDate;
        this.rateOfCoupon=rateOfCoupon;
        this.investmentAmount=investmentAmount;
        this.accountNumber=accountNumber;
    }

    /**
     * Same field set as the int-led 13-argument form, plus regularInvestment, which comes seventh
     * here.
     */
    public AssetRequest(String partyId, String contactId, String assetTypeId, String assetOwnerId, String currentValue, String userId, String regularInvestment, String maturityValue, String investmentDate,  String endDate,String rateOfCoupon,String investmentAmount,String accountNumber) {
        this.partyId = partyId;
        this.contactId = contactId;
        this.assetTypeId = assetTypeId;
        this.currentValue = currentValue;
        this.assetOwnerId = assetOwnerId;
        this.userId = userId;
        this.maturityValue = maturityValue;
        this.investmentDate = investmentDate;
        this.endDate=endDate;
        this.rateOfCoupon=rateOfCoupon;
        this.investmentAmount=investmentAmount;
        this.regularInvestment=regularInvestment;
        this.accountNumber=accountNumber;
    }
    /**
     * Fills the plan-related fields: scheme name and id, folio number, units, NAV, frequency,
     * sipAmount and regularInvestment, together with issuer name and investment date.
     */
    public AssetRequest(String partyId, String contactId, String assetTypeId, String assetOwnerId, String issuerName,String investmentDate,String currentValue, String userId, String scheme,String schemeId,String folioNo,String units, String nav,String frequency,String sipAmount,String regularInvestment) {
        this.partyId = partyId;
        this.contactId = contactId;
        this.assetTypeId = assetTypeId;
        this.currentValue = currentValue;
        this.assetOwnerId = assetOwnerId;
        this.userId = userId;
        this.schemeId = schemeId;
        this.scheme=scheme;
        this.issuerName=issuerName;
        this.investmentDate=investmentDate;
        this.sipAmount=sipAmount;
        this.folioNo = folioNo;
        this.units=units;
        this.nav=nav;
        this.frequency=frequency;
        this.regularInvestment=regularInvestment;

    }
    /**
     * Several arguments go into fields with other names: fdNumber to fdRecieptNumber, maturityDate
     * to endDate, payoutType to payoutOption, and frequency to interestPayoutFrequencyId. The JSON
     * keys follow the field names, not these parameter names.
     */
    public AssetRequest(String partyAssetId,String partyId, String contactId, String assetTypeId, String assetOwnerId,  String investmentAmount, String investmentDate,String tenure,String interestRate,String maturityValue,String fdNumber,String issuerName,String maturityDate,String payoutType,String frequency,String currentValue,String userId)
    {
        this.partyAssetId=partyAssetId;
        this.partyId = partyId;
        this.contactId = contactId;
        this.assetTypeId = assetTypeId;
        this.assetOwnerId = assetOwnerId;
        this.investmentAmount=investmentAmount;
        this.investmentDate=investmentDate;
        this.tenure=tenure;
        this.interestRate=interestRate;
        this.maturityValue=maturityValue;
        this.fdRecieptNumber=fdNumber;
        this.issuerName=issuerName;
        this.endDate=maturityDate;
        this.payoutOption=payoutType;
        this.interestPayoutFrequencyId=frequency;
        this.currentValue = currentValue;
        this.userId = userId;
    }
    /**
     * Like the int-led 13-argument form with certificateNumber added. Its int first argument sets
     * it apart from the 14-String constructor.
     */
    public AssetRequest(int partyAssetId,String partyId, String contactId, String assetTypeId,String assetOwnerId,  String currentValue, String userId, String certificateNumber,String maturityValue,  String investmentDate,String endDate,String rateOfCoupon,String investmentAmount,String accountNumber) {
        this.partyId = partyId;
        this.contactId = contactId;
        this.assetTypeId = assetTypeId;
        this.certificateNumber=certificateNumber;
        this.assetOwnerId = assetOwnerId;
        this.currentValue = currentValue;
        this.userId = userId;
        this.investmentAmount=investmentAmount;
        this.accountNumber=accountNumber;
        this.maturityValue = maturityValue;
        this.investmentDate = investmentDate;
        this.endDate=endDate;
        this.rateOfCoupon=rateOfCoupon;
    }
    /**
     * Here investmentDate comes sixth, ahead of currentValue, which differs from the
     * eight-argument form. cagr is stored next to description.
     */
    public AssetRequest(String partyId, String contactId, String assetTypeId, String investmentAmount, String assetOwnerId, String investmentDate, String currentValue, String userId, String description,String cagr,String extra) {
        this.partyId = partyId;
        this.contactId = contactId;
        this.assetTypeId = assetTypeId;
        this.investmentAmount = investmentAmount;
        this.investmentDate=investmentDate;
        this.assetOwnerId = assetOwnerId;
        this.currentValue = currentValue;
        this.userId = userId;
        this.cagr=cagr;
        this.description=description;
    }
    /**
     * Fills bond-style values: face value, number of bonds and coupon rate, plus receipt number,
     * end date, issuer and maturity value.
     */
    public AssetRequest(String partyId, String contactId, String assetTypeId, String assetOwnerId,  String currentValue, String investmentAmount, String userId, String issuerName,  String maturityValue,String investmentDate,  String fdRecieptNumber,String endDate,String faceValue,String noOfBonds,String rateOfCoupon) {
        this.partyId = partyId;
        this.contactId = contactId;
        this.assetTypeId = assetTypeId;
        this.investmentAmount = investmentAmount;
        this.investmentDate=investmentDate;
        this.assetOwnerId = assetOwnerId;
        this.currentValue = currentValue;
        this.userId = userId;
        this.fdRecieptNumber = fdRecieptNumber;
        this.endDate=endDate;
        this.faceValue=faceValue;
        this.noOfBonds=noOfBonds;
        this.rateOfCoupon=rateOfCoupon;
        this.maturityValue=maturityValue;
        this.issuerName=issuerName;
    }

    /**
     * Fills nearly every field in one call; only description, partyAssetId, tenure, payoutOption
     * and interestPayoutFrequencyId stay null. With 29 positional Strings, each call must follow
     * the declared order exactly.
     */
    public AssetRequest(String partyId, String contactId, String assetTypeId, String investmentAmount, String assetOwnerId, String fdRecieptNumber, String investmentDate,String faceValue,String rateOfCoupon,String noOfBonds,String accountNumber,String annualContribution,String certificateNumber,String cagr,String scheme,String folioNo,String schemeId,String units,String nav,String frequency,String sipAmount,String regularInvestment,String endDate,String interestRate,String currentValue,String maturityValue,String cumulative,String userId,String issuerName) {
        this.partyId = partyId;
        this.contactId = contactId;
        this.assetTypeId = assetTypeId;
        this.investmentAmount = investmentAmount;
        this.assetOwnerId = assetOwnerId;
        this.fdRecieptNumber = fdRecieptNumber;
        this.investmentDate = investmentDate;
        this.faceValue=faceValue;
        this.rateOfCoupon=rateOfCoupon;
        this.noOfBonds=noOfBonds;
        this.accountNumber=accountNumber;
        this.annualContribution=annualContribution;
        this.certificateNumber=certificateNumber;
        this.cagr=cagr;

        this.scheme=scheme;
        this.folioNo=folioNo;

        this.schemeId=schemeId;
        this.units=units;
        this.nav=nav;
        this.frequency=frequency;
        this.sipAmount=sipAmount;
        this.regularInvestment=regularInvestment;

        this.endDate=endDate;
        this.interestRate=interestRate;
        this.currentValue=currentValue;
        this.maturityValue=maturityValue;
        this.cumulative=cumulative;
        this.userId=userId;
        this.issuerName=issuerName;

    }

    public String getTenure() {
        return tenure;
    }

    public void setTenure(String tenure) {
        this.tenure = tenure;
    }

    public String getPartyAssetId()
    {
        return partyAssetId;
    }

    public void setPartyAssetId(String partyAssetId) {
        this.partyAssetId = partyAssetId;
    }

    /**
     * Assigns the same fields with the same renamings as the 17-argument constructor that starts
     * with partyAssetId. The trailing argument only gives it a distinct arity.
     */
    public AssetRequest(String partyAssetId,String partyId, String contactId, String assetTypeId, String assetOwnerId,  String investmentAmount, String investmentDate,String tenure,String interestRate,String maturityValue,String fdNumber,String issuerName,String maturityDate,String payoutType,String frequency,String currentValue,String userId,String extra)
    {
        this.partyAssetId=partyAssetId;
        this.partyId = partyId;
        this.contactId = contactId;
        this.assetTypeId = assetTypeId;
        this.assetOwnerId = assetOwnerId;
        this.investmentAmount=investmentAmount;
        this.investmentDate=investmentDate;
        this.tenure=tenure;
        this.interestRate=interestRate;
        this.maturityValue=maturityValue;
        this.fdRecieptNumber=fdNumber;
        this.issuerName=issuerName;
        this.endDate=maturityDate;
        this.payoutOption=payoutType;
        this.interestPayoutFrequencyId=frequency;
        this.currentValue = currentValue;
        this.userId = userId;
    }

    @SerializedName("tenure")
    @Expose
    private String tenure;
    @SerializedName("faceValue")
    @Expose
    private String faceValue;
    @SerializedName("noOfBonds")
    @Expose
    private String noOfBonds;
    @SerializedName("scheme")
    @Expose
    private String scheme;
    @SerializedName("sipAmount")
    @Expose
    private String sipAmount;
    @SerializedName("frequency")
    @Expose
    private String frequency;
    /**
     * Filled from the payoutType argument of the two partyAssetId-led long constructors. Gson
     * reads fields by reflection, so the value is written whenever it has been set.
     */
    @SerializedName("payoutOption")
    @Expose
    private String payoutOption;
    /**
     * Filled from the frequency argument of those same two constructors. It is separate from the
     * frequency field that the plan constructors set.
     */
    @SerializedName("interestPayoutFrequencyId")
    @Expose
    private String interestPayoutFrequencyId;
    /**
     * Because it is declared void, this is an ordinary method, not a constructor. It runs on an
     * existing instance and overwrites these thirteen fields in place, leaving the others as they
     * were.
     */
    public void AssetRequest(String partyId, String contactId, String assetTypeId,String assetOwnerId, String currentValue, String accountNumber, String userId, String issuerName, String maturityValue, String investmentDate,  String annualContribution,String endDate,String rateOfCoupon)
    {
        this.partyId = partyId;
        this.contactId = contactId;
        this.assetTypeId = assetTypeId;
        this.issuerName = issuerName;
        this.assetOwnerId = assetOwnerId;
        this.currentValue = currentValue;
        this.userId = userId;
        this.maturityValue = maturityValue;
        this.investmentDate=investmentDate;
        this.annualContribution=annualContribution;
        this.endDate=endDate;
        this.rateOfCoupon=rateOfCoupon;
        this.accountNumber=accountNumber;
    }

    public String getFaceValue() {
        return faceValue;
    }

    public void setFaceValue(String faceValue) {
        this.faceValue = faceValue;
    }

    public String getRateOfCoupon() {
        return rateOfCoupon;
    }

    public void setRateOfCoupon(String rateOfCoupon) {
        this.rateOfCoupon = rateOfCoupon;
    }

    public String getNoOfBonds() {
        return noOfBonds;
    }

    public void setNoOfBonds(String noOfBonds) {
        this.noOfBonds = noOfBonds;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getAnnualContribution() {
        return annualContribution;
    }

    public void setAnnualContribution(String annualContribution) {
        this.annualContribution = annualContribution;
    }

    public String getCertificateNumber() {
        return certificateNumber;
    }

    public void setCertificateNumber(String certificateNumber) {
        this.certificateNumber = certificateNumber;
    }

    public String getCagr() {
        return cagr;
    }

    public void setCagr(String cagr) {
        this.cagr = cagr;
    }

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public String getFolioNo() {
        return folioNo;
    }

    public void setFolioNo(String folioNo) {
        this.folioNo = folioNo;
    }

    public String getSchemeId() {
        return schemeId;
    }

    public void setSchemeId(String schemeId) {
        this.schemeId = schemeId;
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

    public String getFrequency() {
        return frequency;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public String getSipAmount() {
        return sipAmount;
    }

    public void setSipAmount(String sipAmount) {
        this.sipAmount = sipAmount;
    }

    public String getRegularInvestment() {
        return regularInvestment;
    }

    public void setRegularInvestment(String regularInvestment) {
        this.regularInvestment = regularInvestment;
    }

    @SerializedName("cagr")
    @Expose
    private String cagr;
    @SerializedName("folioNo")
    @Expose
    private String folioNo;

    @SerializedName("regularInvestment")
    @Expose
    private String regularInvestment;
    @SerializedName("annualContribution")
    @Expose
    private String annualContribution;
    @SerializedName("cumulative")
    @Expose
    private String cumulative;

    @SerializedName("fdRecieptNumber")
    @Expose
    private String fdRecieptNumber;
    @SerializedName("interestRate")
    @Expose
    private String interestRate;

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

    public String getAssetTypeId() {
        return assetTypeId;
    }

    public void setAssetTypeId(String assetTypeId) {
        this.assetTypeId = assetTypeId;
    }

    public String getInvestmentAmount() {
        return investmentAmount;
    }

    public void setInvestmentAmount(String investmentAmount) {
        this.investmentAmount = investmentAmount;
    }

    public String getAssetOwnerId() {
        return assetOwnerId;
    }

    public void setAssetOwnerId(String assetOwnerId) {
        this.assetOwnerId = assetOwnerId;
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

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getInterestRate() {
        return interestRate;
    }

    public void setInterestRate(String interestRate) {
        this.interestRate = interestRate;
    }

    /**
     * For an instance built by the nine-argument constructor, this returns the invested amount
     * unless it was later changed.
     */
    public String getCurrentValue() {
        return currentValue;
    }

    public void setCurrentValue(String currentValue) {
        this.currentValue = currentValue;
    }

    public String getMaturityValue() {
        return maturityValue;
    }

    public void setMaturityValue(String maturityValue) {
        this.maturityValue = maturityValue;
    }

    public String getCumulative() {
        return cumulative;
    }

    public void setCumulative(String cumulative) {
        this.cumulative = cumulative;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getIssuerName()
    {
        return issuerName;
    }

    public void setIssuerName(String issuerName)
    {
        this.issuerName = issuerName;
    }
}
