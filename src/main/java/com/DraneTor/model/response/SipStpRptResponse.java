/*
 * Holds the JSON reply of a report request: a status, a reason code, one loose response object and
 * a list of per-scheme rows, each matched to JSON by its @SerializedName key. Gson fills the outer
 * fields and builds one ResponseListObject for each element of the responseListObject array.
 * Callers then read the rows back through the getters, which return the stored values as they are.
 * Fields typed Object keep whatever JSON shape arrives, so callers must check the runtime type
 * before casting.
 */
package com.DraneTor.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable so a parsed reply can be passed on with Java object serialization; the row class
 * declares Serializable too, so the list of rows does not block it.
 */
public class SipStpRptResponse implements Serializable {

    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Typed Object, so Gson picks the Java type from the JSON token: a string becomes String, a
     * number Double, an object a Map, an array a List, null stays null. For example, "reasonCode":
     * 101 arrives as 101.0, and toString() gives "101.0", not "101".
     */
    @SerializedName("reasonCode")
    @Expose
    private Object reasonCode;
    /**
     * Same Object mapping as reasonCode, so a nested JSON object here comes back as a Map keyed by
     * its field names, not as a typed bean.
     */
    @SerializedName("responseObject")
    @Expose
    private Object responseObject;
    /**
     * A missing key or a JSON null leaves this null, while an empty array gives an empty list, so
     * callers must check for both before looping.
     */
    @SerializedName("responseListObject")
    @Expose
    private List<ResponseListObject> responseListObject = null;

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
     * Returns the stored list itself, so adding or removing rows through it changes this response.
     */
    public List<ResponseListObject> getResponseListObject() {
        return responseListObject;
    }

    public void setResponseListObject(List<ResponseListObject> responseListObject) {
        this.responseListObject = responseListObject;
    }


    /**
     * A non-static inner class, so Java code must create a row through an enclosing reply, as in
     * reply.new ResponseListObject().
     */
    public class ResponseListObject implements Serializable{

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
         * Typed String, so Gson also accepts a bare JSON number here and keeps its literal text,
         * e.g. 12345 becomes "12345".
         */
        @SerializedName("foliono")
        @Expose
        private String foliono;
        /**
         * Boxed Long, so a missing key stays null and unboxing it to long throws
         * NullPointerException. A value with a fraction such as 1.5 fails parsing with a
         * JsonSyntaxException.
         */
        @SerializedName("lastSyncDateTime")
        @Expose
        private Long lastSyncDateTime;
        @SerializedName("clientFreq")
        @Expose
        private String clientFreq;
        /**
         * This date and the start and end dates are kept as the raw text sent; nothing here parses
         * or checks their format.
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
         * Kept as text, so it must be parsed before any arithmetic; a JSON number such as 1000.50
         * arrives as the string "1000.50".
         */
        @SerializedName("sipamount")
        @Expose
        private String sipamount;
        /**
         * A JSON count such as 12 arrives as Double 12.0, so casting it to Integer throws
         * ClassCastException; read it as ((Number) value).intValue() instead.
         */
        @SerializedName("sipcount")
        @Expose
        private Object sipcount;
        @SerializedName("amcname")
        @Expose
        private Object amcname;
        @SerializedName("debitDate")
        @Expose
        private Object debitDate;
        @SerializedName("sipdeductionDate")
        @Expose
        private Object sipdeductionDate;
        /**
         * Gson matches keys case-sensitively, so this spelling, with a lower-case i and a capital
         * D, must equal the JSON key exactly or the field stays null.
         */
        @SerializedName("manufactureriD")
        @Expose
        private Object manufactureriD;
        /**
         * Object-typed like the other amounts, so it may hold a Double, a String or null depending
         * on what the JSON carries.
         */
        @SerializedName("averageSIPAmount")
        @Expose
        private Object averageSIPAmount;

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

        public Long getLastSyncDateTime() {
            return lastSyncDateTime;
        }

        public void setLastSyncDateTime(Long lastSyncDateTime) {
            this.lastSyncDateTime = lastSyncDateTime;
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

        public Object getDebitDate() {
            return debitDate;
        }

        public void setDebitDate(Object debitDate) {
            this.debitDate = debitDate;
        }




    }


}
