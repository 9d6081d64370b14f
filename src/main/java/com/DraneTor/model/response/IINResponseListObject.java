/*
 * Holds one entry of a JSON response list that Gson maps onto the object: each field's JSON key is
 * fixed by its @SerializedName string and marked with @Expose, and the getters and setters read
 * and write the fields with no checks or conversion. Scalars are boxed Integer or String, so any
 * key missing from the payload leaves the field null. Dates stay as strings in whatever form they
 * arrived. The three nested lists start as empty ArrayLists, so an object built by either
 * constructor, or decoded from JSON without those keys, shows empty lists rather than null until a
 * setter replaces them.
 */
package com.DraneTor.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Java serialization writes every non-static field, including the three lists, so their elements
 * must also be serializable or writing fails with NotSerializableException.
 */
public class IINResponseListObject implements Serializable {



	@SerializedName ("partyIINId")
	@Expose
	private Integer partyIINId;
	@SerializedName ("contactId")
	@Expose
	private Integer contactId;
	/**
	 * Holds the id and its text as two independent fields; nothing here keeps salutationId and
	 * salutation consistent, and the same holds for the holdingNature and taxStatus pairs below.
	 */
	@SerializedName ("salutationId")
	@Expose
	private Integer salutationId;
	@SerializedName ("salutation")
	@Expose
	private String salutation;
	@SerializedName ("investorName")
	@Expose
	private String investorName;
	@SerializedName ("iinPan")
	@Expose
	private String iinPan;
	/**
	 * Integer rather than int, so an absent key stays null; code that unboxes getExcemption() into
	 * an int throws NullPointerException in that case.
	 */
	@SerializedName ("excemption")
	@Expose
	private Integer excemption;
	@SerializedName ("excemptionCategoryId")
	@Expose
	private String excemptionCategoryId;
	@SerializedName ("exemptRefNo")
	@Expose
	private String exemptRefNo;
	/**
	 * Stored exactly as sent with no date parsing, so any format check or comparison has to happen
	 * in the code that reads it.
	 */
	@SerializedName ("iinDob")
	@Expose
	private String iinDob;
	@SerializedName ("holdingNatureId")
	@Expose
	private String holdingNatureId;
	@SerializedName ("holdingNature")
	@Expose
	private String holdingNature;
	/**
	 * Unlike salutationId, this id is typed String. Gson reads a JSON number for this key as its
	 * text, so 3 arrives as "3".
	 */
	@SerializedName ("taxStatusId")
	@Expose
	private String taxStatusId;
	@SerializedName ("taxStatus")
	@Expose
	private String taxStatus;
	/**
	 * Boxed like the other flags. For a payload lacking iinKyc, `int k = getIinKyc();` throws
	 * NullPointerException, while `Integer k` simply holds null.
	 */
	@SerializedName ("iinKyc")
	@Expose
	private Integer iinKyc;
	@SerializedName ("fatherName")
	@Expose
	private String fatherName;
	@SerializedName ("motherName")
	@Expose
	private String motherName;
	@SerializedName ("additionalModeOfTransaction")
	@Expose
	private String additionalModeOfTransaction;
	/**
	 * The plain address lines and the nri-prefixed lines below are separate sets; filling one set
	 * leaves the other untouched.
	 */
	@SerializedName ("address1")
	@Expose
	private String address1;
	@SerializedName ("address2")
	@Expose
	private String address2;
	@SerializedName ("address3")
	@Expose
	private String address3;
	@SerializedName ("iinMobileNo")
	@Expose
	private String iinMobileNo;
	@SerializedName ("iinEmail")
	@Expose
	private String iinEmail;
	@SerializedName ("nriAddress1")
	@Expose
	private String nriAddress1;
	@SerializedName ("nriAddress2")
	@Expose
	private String nriAddress2;
	@SerializedName ("nriAddress3")
	@Expose
	private String nriAddress3;
	@SerializedName ("nriCity")
	@Expose
	private String nriCity;
	@SerializedName ("nriState")
	@Expose
	private String nriState;
	@SerializedName ("nriCountry")
	@Expose
	private String nriCountry;
	@SerializedName ("nriPinCode")
	@Expose
	private String nriPinCode;
	/**
	 * The guardian group has six fields: the same shape as the jh1 and jh2 groups minus the pan
	 * reference number.
	 */
	@SerializedName ("guardianName")
	@Expose
	private String guardianName;
	@SerializedName ("guardianPan")
	@Expose
	private String guardianPan;
	@SerializedName ("guardianExcemption")
	@Expose
	private Integer guardianExcemption;
	@SerializedName ("guardianExcemptionCategoryId")
	@Expose
	private String guardianExcemptionCategoryId;
	@SerializedName ("guardianDob")
	@Expose
	private String guardianDob;
	@SerializedName ("guardianKyc")
	@Expose
	private Integer guardianKyc;
	/**
	 * Seven fields describe jh1, and the jh2 fields that follow repeat the same seven keys with
	 * the jh2 prefix, so a change to one group usually needs the same change in the other.
	 */
	@SerializedName ("jh1Name")
	@Expose
	private String jh1Name;
	@SerializedName ("jh1Pan")
	@Expose
	private String jh1Pan;
	@SerializedName ("jh1Excemption")
	@Expose
	private Integer jh1Excemption;
	@SerializedName ("jh1ExcemptionCategoryId")
	@Expose
	private String jh1ExcemptionCategoryId;
	@SerializedName ("jh1PanReferenceNo")
	@Expose
	private String jh1PanReferenceNo;
	@SerializedName ("jh1Dob")
	@Expose
	private String jh1Dob;
	@SerializedName ("jh1Kyc")
	@Expose
	private Integer jh1Kyc;
	@SerializedName ("jh2Name")
	@Expose
	private String jh2Name;
	@SerializedName ("jh2Pan")
	@Expose
	private String jh2Pan;
	@SerializedName ("jh2Excemption")
	@Expose
	private Integer jh2Excemption;
	@SerializedName ("jh2ExcemptionCategoryId")
	@Expose
	private String jh2ExcemptionCategoryId;
	@SerializedName ("jh2PanReferenceNo")
	@Expose
	private String jh2PanReferenceNo;
	@SerializedName ("jh2Dob")
	@Expose
	private String jh2Dob;
	@SerializedName ("jh2Kyc")
	@Expose
	private Integer jh2Kyc;
	/**
	 * A count kept apart from nomineeDatas. Nothing ties the two together, so a payload with
	 * noOfNominee 2 and an empty nomineeDatas array is stored as given.
	 */
	@SerializedName ("noOfNominee")
	@Expose
	private Integer noOfNominee;
	@SerializedName ("statusText")
	@Expose
	private String statusText;
	/**
	 * Also the only field the one-argument constructor sets.
	 */
	@SerializedName ("iin")
	@Expose
	private String iin;
	/**
	 * An Integer flag rather than a boolean, so callers must compare values and handle null
	 * themselves.
	 */
	@SerializedName ("isActive")
	@Expose
	private Integer isActive;
	/**
	 * Elements are typed Object, so Gson has no target class for them. Nested JSON objects come
	 * back in Gson's generic map form and numbers as Double, and callers must cast or convert each
	 * element.
	 */
	@SerializedName ("nomineeDatas")
	@Expose
	private List<Object> nomineeDatas = new ArrayList<Object> ();
	/**
	 * Both lists are created empty at construction. A key absent from the JSON leaves that empty
	 * list in place, so iterating is safe unless a setter stored null.
	 */
	@SerializedName ("bankDatas")
	@Expose
	private List<BankData> bankDatas = new ArrayList<BankData> ();
	@SerializedName ("achMandateData")
	@Expose
	private List<AchMandateDatum> achMandateData = new ArrayList<AchMandateDatum> ();

	/**
	 * Gson uses this no-argument constructor when decoding, which is what runs the list
	 * initializers above before fields are filled.
	 */
	public IINResponseListObject(){

	}

	/**
	 * Sets only iin. Every other scalar stays null and the three lists stay empty, which gives a
	 * lightweight object keyed by iin alone.
	 */
	public IINResponseListObject(String iin){
		this.iin = iin;
	}


	/**
	 * Each accessor from here on passes its value straight through. Setters accept null, and
	 * nothing checks formats or ranges.
	 */
	public Integer getPartyIINId() {
		return partyIINId;
	}

	public void setPartyIINId(Integer partyIINId) {
		this.partyIINId = partyIINId;
	}

	public Integer getContactId() {
		return contactId;
	}

	public void setContactId(Integer contactId) {
		this.contactId = contactId;
	}

	public Integer getSalutationId() {
		return salutationId;
	}

	public void setSalutationId(Integer salutationId) {
		this.salutationId = salutationId;
	}

	public String getSalutation() {
		return salutation;
	}

	public void setSalutation(String salutation) {
		this.salutation = salutation;
	}

	public String getInvestorName() {
		return investorName;
	}

	public void setInvestorName(String investorName) {
		this.investorName = investorName;
	}

	public String getIinPan() {
		return iinPan;
	}

	public void setIinPan(String iinPan) {
		this.iinPan = iinPan;
	}

	public Integer getExcemption() {
		return excemption;
	}

	public void setExcemption(Integer excemption) {
		this.excemption = excemption;
	}

	public String getExcemptionCategoryId() {
		return excemptionCategoryId;
	}

	public void setExcemptionCategoryId(String excemptionCategoryId) {
		this.excemptionCategoryId = excemptionCategoryId;
	}

	public String getExemptRefNo() {
		return exemptRefNo;
	}

	public void setExemptRefNo(String exemptRefNo) {
		this.exemptRefNo = exemptRefNo;
	}

	public String getIinDob() {
		return iinDob;
	}

	public void setIinDob(String iinDob) {
		this.iinDob = iinDob;
	}

	public String getHoldingNatureId() {
		return holdingNatureId;
	}

	public void setHoldingNatureId(String holdingNatureId) {
		this.holdingNatureId = holdingNatureId;
	}

	public String getHoldingNature() {
		return holdingNature;
	}

	public void setHoldingNature(String holdingNature) {
		this.holdingNature = holdingNature;
	}

	public String getTaxStatusId() {
		return taxStatusId;
	}

	public void setTaxStatusId(String taxStatusId) {
		this.taxStatusId = taxStatusId;
	}

	public String getTaxStatus() {
		return taxStatus;
	}

	public void setTaxStatus(String taxStatus) {
		this.taxStatus = taxStatus;
	}

	public Integer getIinKyc() {
		return iinKyc;
	}

	public void setIinKyc(Integer iinKyc) {
		this.iinKyc = iinKyc;
	}

	public String getFatherName() {
		return fatherName;
	}

	public void setFatherName(String fatherName) {
		this.fatherName = fatherName;
	}

	public String getMotherName() {
		return motherName;
	}

	public void setMotherName(String motherName) {
		this.motherName = motherName;
	}

	public String getAdditionalModeOfTransaction() {
		return additionalModeOfTransaction;
	}

	public void setAdditionalModeOfTransaction(String additionalModeOfTransaction) {
		this.additionalModeOfTransaction = additionalModeOfTransaction;
	}

	public String getAddress1() {
		return address1;
	}

	public void setAddress1(String address1) {
		this.address1 = address1;
	}

	public String getAddress2() {
		return address2;
	}

	public void setAddress2(String address2) {
		this.address2 = address2;
	}

	public String getAddress3() {
		return address3;
	}

	public void setAddress3(String address3) {
		this.address3 = address3;
	}

	public String getIinMobileNo() {
		return iinMobileNo;
	}

	public void setIinMobileNo(String iinMobileNo) {
		this.iinMobileNo = iinMobileNo;
	}

	public String getIinEmail() {
		return iinEmail;
	}

	public void setIinEmail(String iinEmail) {
		this.iinEmail = iinEmail;
	}

	public String getNriAddress1() {
		return nriAddress1;
	}

	public void setNriAddress1(String nriAddress1) {
		this.nriAddress1 = nriAddress1;
	}

	public String getNriAddress2() {
		return nriAddress2;
	}

	public void setNriAddress2(String nriAddress2) {
		this.nriAddress2 = nriAddress2;
	}

	public String getNriAddress3() {
		return nriAddress3;
	}

	public void setNriAddress3(String nriAddress3) {
		this.nriAddress3 = nriAddress3;
	}

	public String getNriCity() {
		return nriCity;
	}

	public void setNriCity(String nriCity) {
		this.nriCity = nriCity;
	}

	public String getNriState() {
		return nriState;
	}

	public void setNriState(String nriState) {
		this.nriState = nriState;
	}

	public String getNriCountry() {
		return nriCountry;
	}

	public void setNriCountry(String nriCountry) {
		this.nriCountry = nriCountry;
	}

	public String getNriPinCode() {
		return nriPinCode;
	}

	public void setNriPinCode(String nriPinCode) {
		this.nriPinCode = nriPinCode;
	}

	public String getGuardianName() {
		return guardianName;
	}

	public void setGuardianName(String guardianName) {
		this.guardianName = guardianName;
	}

	public String getGuardianPan() {
		return guardianPan;
	}

	public void setGuardianPan(String guardianPan) {
		this.guardianPan = guardianPan;
	}

	public Integer getGuardianExcemption() {
		return guardianExcemption;
	}

	public void setGuardianExcemption(Integer guardianExcemption) {
		this.guardianExcemption = guardianExcemption;
	}

	public String getGuardianExcemptionCategoryId() {
		return guardianExcemptionCategoryId;
	}

	public void setGuardianExcemptionCategoryId(String guardianExcemptionCategoryId) {
		this.guardianExcemptionCategoryId = guardianExcemptionCategoryId;
	}

	public String getGuardianDob() {
		return guardianDob;
	}

	public void setGuardianDob(String guardianDob) {
		this.guardianDob = guardianDob;
	}

	public Integer getGuardianKyc() {
		return guardianKyc;
	}

	public void setGuardianKyc(Integer guardianKyc) {
		this.guardianKyc = guardianKyc;
	}

	public String getJh1Name() {
		return jh1Name;
	}

	public void setJh1Name(String jh1Name) {
		this.jh1Name = jh1Name;
	}

	public String getJh1Pan() {
		return jh1Pan;
	}

	public void setJh1Pan(String jh1Pan) {
		this.jh1Pan = jh1Pan;
	}

	public Integer getJh1Excemption() {
		return jh1Excemption;
	}

	public void setJh1Excemption(Integer jh1Excemption) {
		this.jh1Excemption = jh1Excemption;
	}

	public String getJh1ExcemptionCategoryId() {
		return jh1ExcemptionCategoryId;
	}

	public void setJh1ExcemptionCategoryId(String jh1ExcemptionCategoryId) {
		this.jh1ExcemptionCategoryId = jh1ExcemptionCategoryId;
	}

	public String getJh1PanReferenceNo() {
		return jh1PanReferenceNo;
	}

	public void setJh1PanReferenceNo(String jh1PanReferenceNo) {
		this.jh1PanReferenceNo = jh1PanReferenceNo;
	}

	public String getJh1Dob() {
		return jh1Dob;
	}

	public void setJh1Dob(String jh1Dob) {
		this.jh1Dob = jh1Dob;
	}

	public Integer getJh1Kyc() {
		return jh1Kyc;
	}

	public void setJh1Kyc(Integer jh1Kyc) {
		this.jh1Kyc = jh1Kyc;
	}

	public String getJh2Name() {
		return jh2Name;
	}

	public void setJh2Name(String jh2Name) {
		this.jh2Name = jh2Name;
	}

	public String getJh2Pan() {
		return jh2Pan;
	}

	public void setJh2Pan(String jh2Pan) {
		this.jh2Pan = jh2Pan;
	}

	public Integer getJh2Excemption() {
		return jh2Excemption;
	}

	public void setJh2Excemption(Integer jh2Excemption) {
		this.jh2Excemption = jh2Excemption;
	}

	public String getJh2ExcemptionCategoryId() {
		return jh2ExcemptionCategoryId;
	}

	public void setJh2ExcemptionCategoryId(String jh2ExcemptionCategoryId) {
		this.jh2ExcemptionCategoryId = jh2ExcemptionCategoryId;
	}

	public String getJh2PanReferenceNo() {
		return jh2PanReferenceNo;
	}

	public void setJh2PanReferenceNo(String jh2PanReferenceNo) {
		this.jh2PanReferenceNo = jh2PanReferenceNo;
	}

	public String getJh2Dob() {
		return jh2Dob;
	}

	public void setJh2Dob(String jh2Dob) {
		this.jh2Dob = jh2Dob;
	}

	public Integer getJh2Kyc() {
		return jh2Kyc;
	}

	public void setJh2Kyc(Integer jh2Kyc) {
		this.jh2Kyc = jh2Kyc;
	}

	public Integer getNoOfNominee() {
		return noOfNominee;
	}

	public void setNoOfNominee(Integer noOfNominee) {
		this.noOfNominee = noOfNominee;
	}

	public String getStatusText() {
		return statusText;
	}

	public void setStatusText(String statusText) {
		this.statusText = statusText;
	}

	public String getIin() {
		return iin;
	}

	public void setIin(String iin) {
		this.iin = iin;
	}

	public Integer getIsActive() {
		return isActive;
	}

	public void setIsActive(Integer isActive) {
		this.isActive = isActive;
	}

	/**
	 * Returns the list instance held by this object itself, so additions or removals made by the
	 * caller change this object's data.
	 */
	public List<Object> getNomineeDatas() {
		return nomineeDatas;
	}

	/**
	 * Stores the given reference as is. Passing null makes later getNomineeDatas() calls return
	 * null instead of an empty list, and the same applies to the two list setters below.
	 */
	public void setNomineeDatas(List<Object> nomineeDatas) {
		this.nomineeDatas = nomineeDatas;
	}

	public List<BankData> getBankDatas() {
		return bankDatas;
	}

	public void setBankDatas(List<BankData> bankDatas) {
		this.bankDatas = bankDatas;
	}

	public List<AchMandateDatum> getAchMandateData() {
		return achMandateData;
	}

	public void setAchMandateData(List<AchMandateDatum> achMandateData) {
		this.achMandateData = achMandateData;
	}

}
