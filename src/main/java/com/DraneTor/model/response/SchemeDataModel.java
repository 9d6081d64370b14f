/*
 * Maps a JSON record of folio, scheme, date and amount keys through Gson's @SerializedName
 * annotations, plus four plain fields not tied to any key. Many annotated fields are typed Object,
 * so their runtime type follows whatever JSON token arrived. Implementing Serializable lets a
 * whole record go through Java serialization, which needs every stored value to be serializable.
 */
package com.DraneTor.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Java serialization writes each non-transient field, so an Object field holding a
 * non-serializable value makes writeObject throw NotSerializableException.
 */
public class SchemeDataModel implements Serializable {

    /**
     * For Object fields Gson picks the type from the token: "partyid": 42 becomes Double 42.0,
     * "42" stays a String and a nested object becomes a Map, so a cast to Integer fails.
     */
    @SerializedName("partyid")
    @Expose
    private Object partyid;
    @SerializedName("productid")
    @Expose
    private Object productid;
    @SerializedName("investorName")
    @Expose
    private Object investorName;
    @SerializedName("panNo")
    @Expose
    private Object panNo;
    /**
     * Folio number kept as text, so any leading zeros in a quoted value survive.
     */
    @SerializedName("foliono")
    @Expose
    private String foliono;
    @SerializedName("clientFreq")
    @Expose
    private String clientFreq;
    /**
     * Registration, start and end dates are unparsed strings; no format is assumed here.
     */
    @SerializedName("registrationDate")
    @Expose
    private String registrationDate;
    @SerializedName("startDate")
    @Expose
    private String startDate;
    @SerializedName("endDate")
    @Expose
    private String endDate;
    /**
     * Object, so the debit day may come back as a Double such as 5.0 or as a String, depending on
     * the reply.
     */
    @SerializedName("debitDay")
    @Expose
    private Object debitDay;
    @SerializedName("targetScheme")
    @Expose
    private Object targetScheme;
    @SerializedName("srNo")
    @Expose
    private String srNo;
    @SerializedName("ceasedDate")
    @Expose
    private Object ceasedDate;
    @SerializedName("expiredDate")
    @Expose
    private Object expiredDate;
    @SerializedName("schemeName")
    @Expose
    private String schemeName;
    @SerializedName("allocation")
    @Expose
    private Object allocation;
    /**
     * sipamount is a String, but averageSIPAmount is an Object, so the two amounts need different
     * handling.
     */
    @SerializedName("sipamount")
    @Expose
    private String sipamount;
    @SerializedName("sipcount")
    @Expose
    private Object sipcount;
    @SerializedName("amcname")
    @Expose
    private Object amcname;
    @SerializedName("sipdeductionDate")
    @Expose
    private Object sipdeductionDate;
    @SerializedName("manufactureriD")
    @Expose
    private Object manufactureriD;
    @SerializedName("averageSIPAmount")
    @Expose
    private Object averageSIPAmount;
    boolean isSelected;
    String scheme_status;
    String formattedCurrentDate;
    String member_name;
    /**
     * Declared after the plain fields but still mapped by its "debitDate" key, because order does
     * not affect Gson.
     */
    @SerializedName("debitDate")
    @Expose
    private Object debitDate;

    /**
     * Getters of Object fields return the parsed value as is, so callers check its type with
     * instanceof before casting.
     */
    public Object getPartyid() {
        return partyid;
    }

    public void setPartyid(Object partyid) {
        this.partyid = partyid;
    }

    public Object getProductid() {
        return productid;
    }

    public void setProductid(Object productid) {
        this.productid = productid;
    }

    public Object getInvestorName() {
        return investorName;
    }

    public void setInvestorName(Object investorName) {
        this.investorName = investorName;
    }

    public Object getPanNo() {
        return panNo;
    }

    public void setPanNo(Object panNo) {
        this.panNo = panNo;
    }

    public String getFoliono() {
        return foliono;
    }

    public void setFoliono(String foliono) {
        this.foliono = foliono;
    }

    public String getClientFreq() {
        return clientFreq;
    }

    public void setClientFreq(String clientFreq) {
        this.clientFreq = clientFreq;
    }

    public String getRegistrationDate() {
        return registrationDate;
    }

    public void setRegistrationDate(String registrationDate) {
        this.registrationDate = registrationDate;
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

    public Object getDebitDay() {
        return debitDay;
    }

    public void setDebitDay(Object debitDay) {
        this.debitDay = debitDay;
    }

    public Object getTargetScheme() {
        return targetScheme;
    }

    public void setTargetScheme(Object targetScheme) {
        this.targetScheme = targetScheme;
    }

    public String getSrNo() {
        return srNo;
    }

    public void setSrNo(String srNo) {
        this.srNo = srNo;
    }

    public Object getCeasedDate() {
        return ceasedDate;
    }

    public void setCeasedDate(Object ceasedDate) {
        this.ceasedDate = ceasedDate;
    }

    public Object getExpiredDate() {
        return expiredDate;
    }

    public void setExpiredDate(Object expiredDate) {
        this.expiredDate = expiredDate;
    }

    public String getSchemeName() {
        return schemeName;
    }

    public void setSchemeName(String schemeName) {
        this.schemeName = schemeName;
    }

    public Object getAllocation() {
        return allocation;
    }

    public void setAllocation(Object allocation) {
        this.allocation = allocation;
    }

    public String getSipamount() {
        return sipamount;
    }

    public void setSipamount(String sipamount) {
        this.sipamount = sipamount;
    }

    public Object getSipcount() {
        return sipcount;
    }

    public void setSipcount(Object sipcount) {
        this.sipcount = sipcount;
    }

    public Object getAmcname() {
        return amcname;
    }

    public void setAmcname(Object amcname) {
        this.amcname = amcname;
    }

    public Object getSipdeductionDate() {
        return sipdeductionDate;
    }

    public void setSipdeductionDate(Object sipdeductionDate) {
        this.sipdeductionDate = sipdeductionDate;
    }

    public Object getManufactureriD() {
        return manufactureriD;
    }

    public void setManufactureriD(Object manufactureriD) {
        this.manufactureriD = manufactureriD;
    }

    public Object getAverageSIPAmount() {
        return averageSIPAmount;
    }

    public void setAverageSIPAmount(Object averageSIPAmount) {
        this.averageSIPAmount = averageSIPAmount;
    }

    public String getMember_name() {
        return member_name;
    }

    public void setMember_name(String member_name) {
        this.member_name = member_name;
    }

    public String getFormattedCurrentDate() {
        return formattedCurrentDate;
    }

    public void setFormattedCurrentDate(String formattedCurrentDate) {
        this.formattedCurrentDate = formattedCurrentDate;
    }

    public String getScheme_status() {
        return scheme_status;
    }

    public void setScheme_status(String scheme_status) {
        this.scheme_status = scheme_status;
    }

    /**
     * Named by the JavaBeans boolean pattern, so bean tools see a property "selected" backed by
     * the field isSelected.
     */
    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * Returns the value Gson stored for "debitDate", or null when the key was absent.
     */
    public Object getDebitDate() {
        return debitDate;
    }

    public void setDebitDate(Object debitDate) {
        this.debitDate = debitDate;
    }
}
