/*
 * Models one JSON reply about a single scheme, mapped by Gson field annotations. An outer envelope
 * carries a status text, a loosely typed reason code and list slot, and one ResponseObject with
 * the scheme's details. ResponseObject holds descriptive text, NAV snapshots, paired scheme and
 * benchmark returns, risk figures, two lists of allocation rows and one InvestorDetailsData block.
 * Every nested type is a non-static inner class, so each instance is tied to an instance of the
 * class around it. Each method only reads or writes one field, so no call order is needed and
 * nothing is checked or converted.
 */
package com.DraneTor.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable so it can pass through Java object streams; that also writes any attached
 * ResponseObject and the detail objects under it, since every nested type here implements
 * Serializable too.
 */
public class SchemeInvestorDataModel implements Serializable {

    /**
     * Read from the JSON key status as plain text; nothing here checks its value, so callers
     * decide what counts as success.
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

    /**
     * Typed as Object, so Gson fills it with whatever JSON shape arrives: a String for text, a
     * Double for any number, a map for an object, a list for an array, or null when the key is
     * absent or null.
     */
    @SerializedName("reasonCode")
    @Expose
    private Object reasonCode;
    /**
     * The only strongly typed payload; it stays null when the reply has no responseObject key, so
     * callers must check it before reaching any detail getter.
     */
    @SerializedName("responseObject")
    @Expose
    private ResponseObject responseObject;
    /**
     * Also typed as Object, so an array here arrives as a plain list of maps, not as typed
     * objects; nothing in this class reads it.
     */
    @SerializedName("responseListObject")
    @Expose
    private Object responseListObject;

    public Object getReasonCode() {
        return reasonCode;
    }

    public void setReasonCode(Object reasonCode) {
        this.reasonCode = reasonCode;
    }

    public ResponseObject getResponseObject() {
        return responseObject;
    }

    public void setResponseObject(ResponseObject responseObject) {
        this.responseObject = responseObject;
    }

    public Object getResponseListObject() {
        return responseListObject;
    }

    public void setResponseListObject(Object responseListObject) {
        this.responseListObject = responseListObject;
    }

    /**
     * Non-static inner class: creating one with new needs an enclosing SchemeInvestorDataModel,
     * written outer.new ResponseObject(), and Java serialization of it also writes that enclosing
     * object through the hidden outer reference.
     */
    public class ResponseObject implements Serializable {

        /**
         * partyId, buId, productId and schemeName are Object like reasonCode, so a numeric id
         * comes back from Gson as a Double, such as 101.0 for 101, and a caller that needs text or
         * an int must convert it.
         */
        @SerializedName("partyId")
        @Expose
        private Object partyId;
        @SerializedName("buId")
        @Expose
        private Object buId;
        @SerializedName("productId")
        @Expose
        private Object productId;
        @SerializedName("schemeName")
        @Expose
        private Object schemeName;
        @SerializedName("amcName")
        @Expose
        private String amcName;
        @SerializedName("category")
        @Expose
        private String category;
        @SerializedName("investmentOption")
        @Expose
        private String investmentOption;
        @SerializedName("schemeBenchmark")
        @Expose
        private String schemeBenchmark;
        /**
         * The descriptive fields are String; Gson's string handling also accepts a JSON number
         * here and keeps its text, so an aum of 1250.5 arrives as "1250.5" and must be parsed
         * before any arithmetic.
         */
        @SerializedName("aum")
        @Expose
        private String aum;
        /**
         * nfoOpenDate, inceptionDate and nfoCloseDate stay raw text; no date format is parsed or
         * enforced, so comparing or sorting them means parsing in the caller first.
         */
        @SerializedName("nfoOpenDate")
        @Expose
        private String nfoOpenDate;
        /**
         * A single string, not a list; this class never splits it.
         */
        @SerializedName("fundManagers")
        @Expose
        private String fundManagers;
        @SerializedName("fundType")
        @Expose
        private String fundType;
        @SerializedName("inceptionDate")
        @Expose
        private String inceptionDate;
        @SerializedName("nfoCloseDate")
        @Expose
        private String nfoCloseDate;
        /**
         * minInvestment and exitLoad are text as well; nothing here parses amounts from them.
         */
        @SerializedName("minInvestment")
        @Expose
        private String minInvestment;
        @SerializedName("exitLoad")
        @Expose
        private String exitLoad;
        /**
         * NAV snapshots for now and for three months, six months, one year, three years and five
         * years back; there is no one-month NAV field, although a one-month return pair exists
         * below. All are text, so a growth figure needs parsing first, for example currentNAV
         * "120" over threeYearOldNAV "100" gives 1.2.
         */
        @SerializedName("currentNAV")
        @Expose
        private String currentNAV;
        @SerializedName("threeMonthOldNAV")
        @Expose
        private String threeMonthOldNAV;
        @SerializedName("sixMonthOldNAV")
        @Expose
        private String sixMonthOldNAV;
        @SerializedName("oneYearOldNAV")
        @Expose
        private String oneYearOldNAV;
        @SerializedName("threeYearOldNAV")
        @Expose
        private String threeYearOldNAV;
        @SerializedName("fiveYearOldNAV")
        @Expose
        private String fiveYearOldNAV;
        /**
         * Returns come in scheme and benchmark pairs sharing a period prefix; each half maps to
         * its own JSON key, so either half can be null on its own when the reply omits it.
         */
        @SerializedName("oneMonthOldSchemeRet")
        @Expose
        private String oneMonthOldSchemeRet;
        @SerializedName("oneMonthOldBenchmarkRet")
        @Expose
        private String oneMonthOldBenchmarkRet;
        @SerializedName("sixMonthOldSchemeRet")
        @Expose
        private String sixMonthOldSchemeRet;
        @SerializedName("sixMonthOldBenchmarkRet")
        @Expose
        private String sixMonthOldBenchmarkRet;
        @SerializedName("oneYearOldSchemeRet")
        @Expose
        private String oneYearOldSchemeRet;
        @SerializedName("oneYearOldBenchmarkRet")
        @Expose
        private String oneYearOldBenchmarkRet;
              /**
               * This three-month pair is declared after the one-year pair; declaration order has
               * no effect on Gson's matching, which goes by the SerializedName value alone.
               */
              @SerializedName("threeMonthOldSchemeRet")
        @Expose
        private String threeMonthOldSchemeRet;
        @SerializedName("threeMonthOldBenchmarkRet")
        @Expose
        private String threeMonthOldBenchmarkRet;
        @SerializedName("threeYearOldSchemeRet")
        @Expose
        private String threeYearOldSchemeRet;
        @SerializedName("threeYearOldBenchmarkRet")
        @Expose
        private String threeYearOldBenchmarkRet;
       
        @SerializedName("fiveYearOldSchemeRet")
        @Expose
        private String fiveYearOldSchemeRet;
        @SerializedName("fiveYearOldBenchmarkRet")
        @Expose
        private String fiveYearOldBenchmarkRet;
        @SerializedName("sinceInceptionSchemeRet")
        @Expose
        private String sinceInceptionSchemeRet;
        @SerializedName("sinceInceptionBenchmarkRet")
        @Expose
        private String sinceInceptionBenchmarkRet;
        /**
         * The explicit null equals the field default; when the key is absent Gson leaves it null
         * rather than an empty list, so loops over it need a null check. When present, each array
         * element becomes one CompanyWiseAssetAlloc.
         */
        @SerializedName("companyWiseAssetAlloc")
        @Expose
        private List<CompanyWiseAssetAlloc> companyWiseAssetAlloc = null;
        /**
         * Same rules as the company list: null when missing, otherwise one SectorWiseAssetAlloc
         * per array element.
         */
        @SerializedName("sectorWiseAssetAlloc")
        @Expose
        private List<SectorWiseAssetAlloc> sectorWiseAssetAlloc = null;
        /**
         * schemeBeta, standardDeviation, sharpeRatio and alphaRatio are kept as text and never
         * computed here; each holds whatever the reply carries, or null.
         */
        @SerializedName("schemeBeta")
        @Expose
        private String schemeBeta;
        @SerializedName("standardDeviation")
        @Expose
        private String standardDeviation;
        @SerializedName("sharpeRatio")
        @Expose
        private String sharpeRatio;
        @SerializedName("alphaRatio")
        @Expose
        private String alphaRatio;

        @SerializedName("fundsObjective")
        @Expose
        private String fundsObjective;
        /**
         * A single nested object of holder, nominee and bank fields; null when the reply leaves it
         * out.
         */
        @SerializedName("investorDetailsData")
        @Expose
        private InvestorDetailsData investorDetailsData;

        public Object getPartyId() {
            return partyId;
        }

        public void setPartyId(Object partyId) {
            this.partyId = partyId;
        }

        public Object getBuId() {
            return buId;
        }

        public void setBuId(Object buId) {
            this.buId = buId;
        }

        public Object getProductId() {
            return productId;
        }

        public void setProductId(Object productId) {
            this.productId = productId;
        }

        /**
         * Returns Object, not String, because the field is loosely typed; casting the result to
         * String throws ClassCastException when the reply sent a number, which Gson stores as a
         * Double.
         */
        public Object getSchemeName() {
            return schemeName;
        }

        public void setSchemeName(Object schemeName) {
            this.schemeName = schemeName;
        }

        public String getAmcName() {
            return amcName;
        }

        public void setAmcName(String amcName) {
            this.amcName = amcName;
        }

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public String getInvestmentOption() {
            return investmentOption;
        }

        public void setInvestmentOption(String investmentOption) {
            this.investmentOption = investmentOption;
        }

        public String getSchemeBenchmark() {
            return schemeBenchmark;
        }

        public void setSchemeBenchmark(String schemeBenchmark) {
            this.schemeBenchmark = schemeBenchmark;
        }

        public String getAum() {
            return aum;
        }

        public void setAum(String aum) {
            this.aum = aum;
        }

        public String getNfoOpenDate() {
            return nfoOpenDate;
        }

        public void setNfoOpenDate(String nfoOpenDate) {
            this.nfoOpenDate = nfoOpenDate;
        }

        public String getFundManagers() {
            return fundManagers;
        }

        public void setFundManagers(String fundManagers) {
            this.fundManagers = fundManagers;
        }

        public String getFundType() {
            return fundType;
        }

        public void setFundType(String fundType) {
            this.fundType = fundType;
        }

        public String getInceptionDate() {
            return inceptionDate;
        }

        public void setInceptionDate(String inceptionDate) {
            this.inceptionDate = inceptionDate;
        }

        public String getNfoCloseDate() {
            return nfoCloseDate;
        }

        public void setNfoCloseDate(String nfoCloseDate) {
            this.nfoCloseDate = nfoCloseDate;
        }

        public String getMinInvestment() {
            return minInvestment;
        }

        public void setMinInvestment(String minInvestment) {
            this.minInvestment = minInvestment;
        }

        public String getExitLoad() {
            return exitLoad;
        }

        public void setExitLoad(String exitLoad) {
            this.exitLoad = exitLoad;
        }

        public String getCurrentNAV() {
            return currentNAV;
        }

        public void setCurrentNAV(String currentNAV) {
            this.currentNAV = currentNAV;
        }

        public String getThreeMonthOldNAV() {
            return threeMonthOldNAV;
        }

        public void setThreeMonthOldNAV(String threeMonthOldNAV) {
            this.threeMonthOldNAV = threeMonthOldNAV;
        }

        public String getSixMonthOldNAV() {
            return sixMonthOldNAV;
        }

        public void setSixMonthOldNAV(String sixMonthOldNAV) {
            this.sixMonthOldNAV = sixMonthOldNAV;
        }

        public String getOneYearOldNAV() {
            return oneYearOldNAV;
        }

        public void setOneYearOldNAV(String oneYearOldNAV) {
            this.oneYearOldNAV = oneYearOldNAV;
        }

        public String getThreeYearOldNAV() {
            return threeYearOldNAV;
        }

        public void setThreeYearOldNAV(String threeYearOldNAV) {
            this.threeYearOldNAV = threeYearOldNAV;
        }

        public String getFiveYearOldNAV() {
            return fiveYearOldNAV;
        }

        public void setFiveYearOldNAV(String fiveYearOldNAV) {
            this.fiveYearOldNAV = fiveYearOldNAV;
        }

        public String getOneMonthOldSchemeRet() {
            return oneMonthOldSchemeRet;
        }

        public void setOneMonthOldSchemeRet(String oneMonthOldSchemeRet) {
            this.oneMonthOldSchemeRet = oneMonthOldSchemeRet;
        }

        public String getOneMonthOldBenchmarkRet() {
            return oneMonthOldBenchmarkRet;
        }

        public void setOneMonthOldBenchmarkRet(String oneMonthOldBenchmarkRet) {
            this.oneMonthOldBenchmarkRet = oneMonthOldBenchmarkRet;
        }

        public String getThreeMonthOldSchemeRet() {
            return threeMonthOldSchemeRet;
        }

        public void setThreeMonthOldSchemeRet(String threeMonthOldSchemeRet) {
            this.threeMonthOldSchemeRet = threeMonthOldSchemeRet;
        }

        public String getThreeMonthOldBenchmarkRet() {
            return threeMonthOldBenchmarkRet;
        }

        public void setThreeMonthOldBenchmarkRet(String threeMonthOldBenchmarkRet) {
            this.threeMonthOldBenchmarkRet = threeMonthOldBenchmarkRet;
        }

        public String getSixMonthOldSchemeRet() {
            return sixMonthOldSchemeRet;
        }

        public void setSixMonthOldSchemeRet(String sixMonthOldSchemeRet) {
            this.sixMonthOldSchemeRet = sixMonthOldSchemeRet;
        }

        public String getSixMonthOldBenchmarkRet() {
            return sixMonthOldBenchmarkRet;
        }

        public void setSixMonthOldBenchmarkRet(String sixMonthOldBenchmarkRet) {
            this.sixMonthOldBenchmarkRet = sixMonthOldBenchmarkRet;
        }

        public String getOneYearOldSchemeRet() {
            return oneYearOldSchemeRet;
        }

        public void setOneYearOldSchemeRet(String oneYearOldSchemeRet) {
            this.oneYearOldSchemeRet = oneYearOldSchemeRet;
        }

        public String getOneYearOldBenchmarkRet() {
            return oneYearOldBenchmarkRet;
        }

        public void setOneYearOldBenchmarkRet(String oneYearOldBenchmarkRet) {
            this.oneYearOldBenchmarkRet = oneYearOldBenchmarkRet;
        }

        public String getThreeYearOldSchemeRet() {
            return threeYearOldSchemeRet;
        }

        public void setThreeYearOldSchemeRet(String threeYearOldSchemeRet) {
            this.threeYearOldSchemeRet = threeYearOldSchemeRet;
        }

        public String getThreeYearOldBenchmarkRet() {
            return threeYearOldBenchmarkRet;
        }

        public void setThreeYearOldBenchmarkRet(String threeYearOldBenchmarkRet) {
            this.threeYearOldBenchmarkRet = threeYearOldBenchmarkRet;
        }

        public String getFiveYearOldSchemeRet() {
            return fiveYearOldSchemeRet;
        }

        public void setFiveYearOldSchemeRet(String fiveYearOldSchemeRet) {
            this.fiveYearOldSchemeRet = fiveYearOldSchemeRet;
        }

        public String getFiveYearOldBenchmarkRet() {
            return fiveYearOldBenchmarkRet;
        }

        public void setFiveYearOldBenchmarkRet(String fiveYearOldBenchmarkRet) {
            this.fiveYearOldBenchmarkRet = fiveYearOldBenchmarkRet;
        }

        public String getSinceInceptionSchemeRet() {
            return sinceInceptionSchemeRet;
        }

        public void setSinceInceptionSchemeRet(String sinceInceptionSchemeRet) {
            this.sinceInceptionSchemeRet = sinceInceptionSchemeRet;
        }

        public String getSinceInceptionBenchmarkRet() {
            return sinceInceptionBenchmarkRet;
        }

        public void setSinceInceptionBenchmarkRet(String sinceInceptionBenchmarkRet) {
            this.sinceInceptionBenchmarkRet = sinceInceptionBenchmarkRet;
        }

        /**
         * Hands back the stored list itself, so adding to or removing from the result changes this
         * object's data; the result may also be null.
         */
        public List<CompanyWiseAssetAlloc> getCompanyWiseAssetAlloc() {
            return companyWiseAssetAlloc;
        }

        /**
         * Stores the caller's list reference as is, so later changes to that list show through the
         * getter.
         */
        public void setCompanyWiseAssetAlloc(List<CompanyWiseAssetAlloc> companyWiseAssetAlloc) {
            this.companyWiseAssetAlloc = companyWiseAssetAlloc;
        }

        public List<SectorWiseAssetAlloc> getSectorWiseAssetAlloc() {
            return sectorWiseAssetAlloc;
        }

        public void setSectorWiseAssetAlloc(List<SectorWiseAssetAlloc> sectorWiseAssetAlloc) {
            this.sectorWiseAssetAlloc = sectorWiseAssetAlloc;
        }

        public String getSchemeBeta() {
            return schemeBeta;
        }

        public void setSchemeBeta(String schemeBeta) {
            this.schemeBeta = schemeBeta;
        }

        public String getStandardDeviation() {
            return standardDeviation;
        }

        public void setStandardDeviation(String standardDeviation) {
            this.standardDeviation = standardDeviation;
        }

        public String getSharpeRatio() {
            return sharpeRatio;
        }

        public void setSharpeRatio(String sharpeRatio) {
            this.sharpeRatio = sharpeRatio;
        }

        public String getAlphaRatio() {
            return alphaRatio;
        }

        public void setAlphaRatio(String alphaRatio) {
            this.alphaRatio = alphaRatio;
        }

        public String getFundsObjective() {
            return fundsObjective;
        }

        public void setFundsObjective(String fundsObjective) {
            this.fundsObjective = fundsObjective;
        }

        public InvestorDetailsData getInvestorDetailsData() {
            return investorDetailsData;
        }

        public void setInvestorDetailsData(InvestorDetailsData investorDetailsData) {
            this.investorDetailsData = investorDetailsData;
        }

        /**
         * One row of the company allocation list; like its enclosing type it is a non-static inner
         * class, so a direct new needs a ResponseObject instance.
         */
        public class CompanyWiseAssetAlloc implements Serializable {

            @SerializedName("companyName")
            @Expose
            private String companyName;
            /**
             * Text even when the reply sends a number, for example 4.25 arrives as "4.25", so
             * summing rows needs parsing first.
             */
            @SerializedName("allocation")
            @Expose
            private String allocation;

            public String getCompanyName() {
                return companyName;
            }

            public void setCompanyName(String companyName) {
                this.companyName = companyName;
            }

            public String getAllocation() {
                return allocation;
            }

            public void setAllocation(String allocation) {
                this.allocation = allocation;
            }

        }

        /**
         * Holder, nominee and bank details; every field is nullable text, and nothing here
         * requires a holder's name and PanNo to be present together.
         */
        public class InvestorDetailsData implements Serializable {

            /**
             * Holders come as first, second and third, each with a name and a PanNo field; only
             * the first holder has a tax status field.
             */
            @SerializedName("firstHolderName")
            @Expose
            private String firstHolderName;
            @SerializedName("firstHolderPanNo")
            @Expose
            private String firstHolderPanNo;
            @SerializedName("secondHolderName")
            @Expose
            private String secondHolderName;
            @SerializedName("secondHolderPanNo")
            @Expose
            private String secondHolderPanNo;
            @SerializedName("thirdHolderName")
            @Expose
            private String thirdHolderName;
            @SerializedName("thirdHolderPanNo")
            @Expose
            private String thirdHolderPanNo;
            @SerializedName("firstHolderTaxStatus")
            @Expose
            private String firstHolderTaxStatus;
            /**
             * Free text; this class keeps no link between it and how many holder slots are filled.
             */
            @SerializedName("modeOfHolding")
            @Expose
            private String modeOfHolding;
            /**
             * Nominees are three plain text slots with no further per-nominee fields.
             */
            @SerializedName("firstNominee")
            @Expose
            private String firstNominee;
            @SerializedName("secondNominee")
            @Expose
            private String secondNominee;
            @SerializedName("thirdNominee")
            @Expose
            private String thirdNominee;
            /**
             * bankName and accountNo are both text; keeping accountNo as a String preserves any
             * leading zeros that a numeric type would drop.
             */
            @SerializedName("bankName")
            @Expose
            private String bankName;
            @SerializedName("accountNo")
            @Expose
            private String accountNo;

            public String getFirstHolderName() {
                return firstHolderName;
            }

            public void setFirstHolderName(String firstHolderName) {
                this.firstHolderName = firstHolderName;
            }

            public String getFirstHolderPanNo() {
                return firstHolderPanNo;
            }

            public void setFirstHolderPanNo(String firstHolderPanNo) {
                this.firstHolderPanNo = firstHolderPanNo;
            }

            public String getSecondHolderName() {
                return secondHolderName;
            }

            public void setSecondHolderName(String secondHolderName) {
                this.secondHolderName = secondHolderName;
            }

            public String getSecondHolderPanNo() {
                return secondHolderPanNo;
            }

            public void setSecondHolderPanNo(String secondHolderPanNo) {
                this.secondHolderPanNo = secondHolderPanNo;
            }

            public String getThirdHolderName() {
                return thirdHolderName;
            }

            public void setThirdHolderName(String thirdHolderName) {
                this.thirdHolderName = thirdHolderName;
            }

            public String getThirdHolderPanNo() {
                return thirdHolderPanNo;
            }

            public void setThirdHolderPanNo(String thirdHolderPanNo) {
                this.thirdHolderPanNo = thirdHolderPanNo;
            }

            public String getFirstHolderTaxStatus() {
                return firstHolderTaxStatus;
            }

            public void setFirstHolderTaxStatus(String firstHolderTaxStatus) {
                this.firstHolderTaxStatus = firstHolderTaxStatus;
            }

            public String getModeOfHolding() {
                return modeOfHolding;
            }

            public void setModeOfHolding(String modeOfHolding) {
                this.modeOfHolding = modeOfHolding;
            }

            public String getFirstNominee() {
                return firstNominee;
            }

            public void setFirstNominee(String firstNominee) {
                this.firstNominee = firstNominee;
            }

            public String getSecondNominee() {
                return secondNominee;
            }

            public void setSecondNominee(String secondNominee) {
                this.secondNominee = secondNominee;
            }

            public String getThirdNominee() {
                return thirdNominee;
            }

            public void setThirdNominee(String thirdNominee) {
                this.thirdNominee = thirdNominee;
            }

            public String getBankName() {
                return bankName;
            }

            public void setBankName(String bankName) {
                this.bankName = bankName;
            }

            public String getAccountNo() {
                return accountNo;
            }

            public void setAccountNo(String accountNo) {
                this.accountNo = accountNo;
            }

        }

        /**
         * One row of the sector allocation list, shaped like CompanyWiseAssetAlloc with sectorName
         * in place of companyName; both classes map allocation to the same JSON key.
         */
        public class SectorWiseAssetAlloc implements Serializable {

            @SerializedName("sectorName")
            @Expose
            private String sectorName;
            @SerializedName("allocation")
            @Expose
            private String allocation;

            public String getSectorName() {
                return sectorName;
            }

            public void setSectorName(String sectorName) {
                this.sectorName = sectorName;
            }

            public String getAllocation() {
                return allocation;
            }

            public void setAllocation(String allocation) {
                this.allocation = allocation;
            }

        }

    }
}
