/*
 * Holds a Gson-mapped list of partner transactions: a status text plus a list of flat transaction
 * records. Each record carries ids, amounts, SIP schedule fields, account identifiers and status.
 * Gson fills every field directly by reflection from the @SerializedName keys, so the setters
 * matter only for code that builds records by hand. The list getter is generic and lets a caller
 * view the elements under a subclass type, with ResponseListObject declared as one such subclass;
 * no element is converted on the way. Primitive fields default to 0, 0.0 or false when a key is
 * missing, so those values can't be told apart from an absent key.
 */
package com.DraneTor.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PartnerTransactionListResponse implements Serializable {

    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Declared with the base element type, so Gson fills it with plain ResponseListObjectBean
     * instances; it stays null when the key is missing.
     */
    @SerializedName("responseListObject")
    @Expose
    private List<ResponseListObjectBean> responseListObject;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * The caller chooses T and the cast is unchecked, so the same list object comes back with no
     * copying or conversion. An element that isn't really a T raises ClassCastException only when
     * it is read into a T variable; for example, ResponseListObject x =
     * r.<ResponseListObject>getResponseListObject().get(0) throws on a Gson-filled list, while
     * reading the element as ResponseListObjectBean works. Returns null when the list was never
     * set.
     */
    @SuppressWarnings("unchecked")
    public <T extends ResponseListObjectBean> List<T> getResponseListObject() {
        return (List<T>) responseListObject;
    }

    /**
     * Elements must be ResponseListObjectBean or a subclass, and the list is stored as given, so
     * later changes to it show through the getter.
     */
    public void setResponseListObject(List<ResponseListObjectBean> responseListObject) {
        this.responseListObject = responseListObject;
    }

    // The list items under the name APIJobSchedular uses for them.
    public static class ResponseListObject extends ResponseListObjectBean {
    }

    /**
     * Represents one flat transaction record: ids, amounts and flags arrive as primitives, while
     * free text, dates and codes arrive as Strings, with no parsing or validation here.
     */
    public static class ResponseListObjectBean implements Serializable {

        /**
         * Primitive int ids read 0 when the key is missing or null, and a fractional JSON number
         * in any int field fails parsing.
         */
        @SerializedName("onlineTrxnRegisterId")
        @Expose
        private int onlineTrxnRegisterId;
        @SerializedName("partyId")
        @Expose
        private int partyId;
        /**
         * Dates are kept as the text sent, in whatever format the reply uses; nothing here parses
         * or compares them.
         */
        @SerializedName("createdDate")
        @Expose
        private String createdDate;
        @SerializedName("lastModifiedDateTime")
        @Expose
        private String lastModifiedDateTime;
        /**
         * lastModifiedBy is an int, unlike the String timestamps around it, so a missing key reads
         * 0.
         */
        @SerializedName("lastModifiedBy")
        @Expose
        private int lastModifiedBy;
        @SerializedName("navDate")
        @Expose
        private String navDate;
        /**
         * double fields such as navValue and the amounts hold binary floating-point values, so a
         * sent 0.1 becomes the nearest double, not an exact decimal.
         */
        @SerializedName("navValue")
        @Expose
        private double navValue;
        @SerializedName("productId")
        @Expose
        private int productId;
        @SerializedName("amount")
        @Expose
        private double amount;
        /**
         * executionOnly and isAllUnits are stored as int rather than boolean, so any integer sent
         * is kept; nothing here limits them to 0 and 1.
         */
        @SerializedName("executionOnly")
        @Expose
        private int executionOnly;
        @SerializedName("isAllUnits")
        @Expose
        private int isAllUnits;
        /**
         * A float, so it keeps only about seven significant digits: a sent 1234.5678 reads back as
         * 1234.5677, unlike the double used by amount and the other money fields.
         */
        @SerializedName("noOfUnitsOrAmount")
        @Expose
        private float noOfUnitsOrAmount;
        @SerializedName("targetProductId")
        @Expose
        private int targetProductId;
        @SerializedName("paymentModeId")
        @Expose
        private int paymentModeId;
        /**
         * statusId and statusText, like transactionTypeId and transactionType, travel as separate
         * fields; nothing here keeps the number and the text in step.
         */
        @SerializedName("statusId")
        @Expose
        private int statusId;
        @SerializedName("assetClassId")
        @Expose
        private int assetClassId;
        @SerializedName("transactionTypeId")
        @Expose
        private int transactionTypeId;
        @SerializedName("productCategoryId")
        @Expose
        private int productCategoryId;
        @SerializedName("productTypeId")
        @Expose
        private int productTypeId;
        @SerializedName("advisoryCharge")
        @Expose
        private double advisoryCharge;
        @SerializedName("sipMandateAmount")
        @Expose
        private double sipMandateAmount;
        @SerializedName("instrumentAmount")
        @Expose
        private double instrumentAmount;
        /**
         * Account and distributor codes are kept as text, and a JSON number sent for any String
         * field is stored as its literal; for example, 42 becomes "42".
         */
        @SerializedName("euin")
        @Expose
        private String euin;
        @SerializedName("arn")
        @Expose
        private String arn;
        @SerializedName("iin")
        @Expose
        private String iin;
        @SerializedName("ucc")
        @Expose
        private String ucc;
        /**
         * Unlike the other *Id fields, this one is a String, so a sent 3 is stored as "3" and
         * comparisons against it are string comparisons.
         */
        @SerializedName("sipFrequencyId")
        @Expose
        private String sipFrequencyId;
        @SerializedName("sipDebitDate")
        @Expose
        private String sipDebitDate;
        @SerializedName("sipStartDate")
        @Expose
        private String sipStartDate;
        @SerializedName("sipEndDate")
        @Expose
        private String sipEndDate;
        @SerializedName("sipAmount")
        @Expose
        private double sipAmount;
        /**
         * Gson matches keys case-sensitively, so this field reads only the exact key
         * childproductType.
         */
        @SerializedName("childproductType")
        @Expose
        private String childproductType;
        @SerializedName("childAmount")
        @Expose
        private double childAmount;
        @SerializedName("childProductName")
        @Expose
        private String childProductName;
        @SerializedName("catagoryValue")
        @Expose
        private String catagoryValue;
        @SerializedName("trxnNo")
        @Expose
        private String trxnNo;
        @SerializedName("folio")
        @Expose
        private String folio;
        @SerializedName("iinEmail")
        @Expose
        private String iinEmail;
        @SerializedName("iinMobileNo")
        @Expose
        private String iinMobileNo;
        @SerializedName("transactionType")
        @Expose
        private String transactionType;
        @SerializedName("subTransactionType")
        @Expose
        private String subTransactionType;
        /**
         * A primitive boolean: a missing key reads false, and a string value counts as true only
         * when it equals "true" ignoring case.
         */
        @SerializedName("dataWipeout")
        @Expose
        private boolean dataWipeout;
        @SerializedName("redemptionSwitchType")
        @Expose
        private String redemptionSwitchType;
        @SerializedName("onlineChildTrxnRegisterId")
        @Expose
        private int onlineChildTrxnRegisterId;
        @SerializedName("statusText")
        @Expose
        private String statusText;
        @SerializedName("partyName")
        @Expose
        private String partyName;

        public int getPartyId() {
            return partyId;
        }

        public void setPartyId(int partyId) {
            this.partyId = partyId;
        }

        public int getProductId() {
            return productId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public int getIsAllUnits() {
            return isAllUnits;
        }

        public void setIsAllUnits(int isAllUnits) {
            this.isAllUnits = isAllUnits;
        }

        /**
         * Returns the float as stored; widening it to a double does not restore digits lost on
         * storage, e.g. 1234.5677 becomes 1234.5677490234375.
         */
        public float getNoOfUnitsOrAmount() {
            return noOfUnitsOrAmount;
        }

        public void setNoOfUnitsOrAmount(float noOfUnitsOrAmount) {
            this.noOfUnitsOrAmount = noOfUnitsOrAmount;
        }

        public int getLastModifiedBy() {
            return lastModifiedBy;
        }

        public void setLastModifiedBy(int lastModifiedBy) {
            this.lastModifiedBy = lastModifiedBy;
        }

        public String getCreatedDate() {
            return createdDate;
        }

        public void setCreatedDate(String createdDate) {
            this.createdDate = createdDate;
        }

        public int getExecutionOnly() {
            return executionOnly;
        }

        public void setExecutionOnly(int executionOnly) {
            this.executionOnly = executionOnly;
        }

        public String getArn() {
            return arn;
        }

        public void setArn(String arn) {
            this.arn = arn;
        }

        public String getEuin() {
            return euin;
        }

        public void setEuin(String euin) {
            this.euin = euin;
        }

        public int getTargetProductId() {
            return targetProductId;
        }

        public void setTargetProductId(int targetProductId) {
            this.targetProductId = targetProductId;
        }

        public int getStatusId() {
            return statusId;
        }

        public void setStatusId(int statusId) {
            this.statusId = statusId;
        }

        public String getIin() {
            return iin;
        }

        public void setIin(String iin) {
            this.iin = iin;
        }

        public String getUcc() {
            return ucc;
        }

        public void setUcc(String ucc) {
            this.ucc = ucc;
        }

        public String getStatusText() {
            return statusText;
        }

        public void setStatusText(String statusText) {
            this.statusText = statusText;
        }

        /**
         * An int overload of setAdvisoryCharge: the argument widens to double, so
         * setAdvisoryCharge(5) stores 5.0, the same as the double overload further down. Java
         * picks this overload for int arguments and the double one for long, float or double
         * arguments.
         */
        public void setAdvisoryCharge(int advisoryCharge) {
            this.advisoryCharge = advisoryCharge;
        }

        public int getPaymentModeId() {
            return paymentModeId;
        }

        public void setPaymentModeId(int paymentModeId) {
            this.paymentModeId = paymentModeId;
        }

        public String getSipDebitDate() {
            return sipDebitDate;
        }

        public void setSipDebitDate(String sipDebitDate) {
            this.sipDebitDate = sipDebitDate;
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

        public int getAssetClassId() {
            return assetClassId;
        }

        public void setAssetClassId(int assetClassId) {
            this.assetClassId = assetClassId;
        }

        public int getTransactionTypeId() {
            return transactionTypeId;
        }

        public void setTransactionTypeId(int transactionTypeId) {
            this.transactionTypeId = transactionTypeId;
        }

        public int getProductCategoryId() {
            return productCategoryId;
        }

        public void setProductCategoryId(int productCategoryId) {
            this.productCategoryId = productCategoryId;
        }

        public int getProductTypeId() {
            return productTypeId;
        }

        public void setProductTypeId(int productTypeId) {
            this.productTypeId = productTypeId;
        }

        public String getSipFrequencyId() {
            return sipFrequencyId;
        }

        public void setSipFrequencyId(String sipFrequencyId) {
            this.sipFrequencyId = sipFrequencyId;
        }

        public String getChildProductName() {
            return childProductName;
        }

        public void setChildProductName(String childProductName) {
            this.childProductName = childProductName;
        }

        public double getSipAmount() {
            return sipAmount;
        }

        public void setSipAmount(double sipAmount) {
            this.sipAmount = sipAmount;
        }

        public double getSipMandateAmount() {
            return sipMandateAmount;
        }

        public void setSipMandateAmount(double sipMandateAmount) {
            this.sipMandateAmount = sipMandateAmount;
        }

        public double getInstrumentAmount() {
            return instrumentAmount;
        }

        public void setInstrumentAmount(double instrumentAmount) {
            this.instrumentAmount = instrumentAmount;
        }

        /**
         * Returns the field no matter which setter overload wrote it.
         */
        public double getAdvisoryCharge() {
            return advisoryCharge;
        }

        public void setAdvisoryCharge(double advisoryCharge) {
            this.advisoryCharge = advisoryCharge;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public double getChildAmount() {
            return childAmount;
        }

        public void setChildAmount(double childAmount) {
            this.childAmount = childAmount;
        }

        public String getChildproductType() {
            return childproductType;
        }

        public void setChildproductType(String childproductType) {
            this.childproductType = childproductType;
        }

        public String getIinEmail() {
            return iinEmail;
        }

        public void setIinEmail(String iinEmail) {
            this.iinEmail = iinEmail;
        }

        public String getIinMobileNo() {
            return iinMobileNo;
        }

        public void setIinMobileNo(String iinMobileNo) {
            this.iinMobileNo = iinMobileNo;
        }

        public String getLastModifiedDateTime() {
            return lastModifiedDateTime;
        }

        public void setLastModifiedDateTime(String lastModifiedDateTime) {
            this.lastModifiedDateTime = lastModifiedDateTime;
        }

        public String getTrxnNo() {
            return trxnNo;
        }

        public void setTrxnNo(String trxnNo) {
            this.trxnNo = trxnNo;
        }

        public String getFolio() {
            return folio;
        }

        public void setFolio(String folio) {
            this.folio = folio;
        }

        public String getSubTransactionType() {
            return subTransactionType;
        }

        public void setSubTransactionType(String subTransactionType) {
            this.subTransactionType = subTransactionType;
        }

        public String getRedemptionSwitchType() {
            return redemptionSwitchType;
        }

        public void setRedemptionSwitchType(String redemptionSwitchType) {
            this.redemptionSwitchType = redemptionSwitchType;
        }

        public String getTransactionType() {
            return transactionType;
        }

        public void setTransactionType(String transactionType) {
            this.transactionType = transactionType;
        }

        public String getCatagoryValue() {
            return catagoryValue;
        }

        public void setCatagoryValue(String catagoryValue) {
            this.catagoryValue = catagoryValue;
        }

        public String getNavDate() {
            return navDate;
        }

        public void setNavDate(String navDate) {
            this.navDate = navDate;
        }

        public double getNavValue() {
            return navValue;
        }

        public void setNavValue(double navValue) {
            this.navValue = navValue;
        }

        public int getOnlineTrxnRegisterId() {
            return onlineTrxnRegisterId;
        }

        public void setOnlineTrxnRegisterId(int onlineTrxnRegisterId) {
            this.onlineTrxnRegisterId = onlineTrxnRegisterId;
        }

        public int getOnlineChildTrxnRegisterId() {
            return onlineChildTrxnRegisterId;
        }

        public void setOnlineChildTrxnRegisterId(int onlineChildTrxnRegisterId) {
            this.onlineChildTrxnRegisterId = onlineChildTrxnRegisterId;
        }

        public String getPartyName() {
            return partyName;
        }

        public void setPartyName(String partyName) {
            this.partyName = partyName;
        }

        /**
         * Follows the isX form for boolean getters that JavaBeans-based tools expect; Gson ignores
         * getters.
         */
        public boolean isDataWipeout() {
            return dataWipeout;
        }

        public void setDataWipeout(boolean dataWipeout) {
            this.dataWipeout = dataWipeout;
        }
    }

}
