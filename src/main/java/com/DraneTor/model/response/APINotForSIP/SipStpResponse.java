/*
 * Holds a parsed JSON reply as a tree of plain Gson-mapped beans, with no logic beyond field
 * access. The outer object carries a status string, a reason code, one response object and an
 * untyped list slot. The response object holds one client record and a list of family records.
 * Each of those records holds its own list of sip records: the client side uses SipDataBean and
 * the family side uses SipDataBeanX. Gson fills the tree by reflection, matching JSON keys to the
 * @SerializedName values, and every class is Serializable so a filled tree can also go through
 * Java serialization.
 */
package com.DraneTor.model.response.APINotForSIP;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SipStpResponse implements Serializable {
    /**
     * Kept as a String, so Gson turns a JSON number or boolean under this key into its text form.
     * For example 200 becomes "200". A JSON object or array here makes parsing fail instead.
     */
    @Expose
    @SerializedName("reasonCode")
    private String reasonCode;
    /**
     * The only typed payload branch. If the JSON has null or no key here, the field stays null and
     * any getClient or getFamilyData chain through it throws a NullPointerException.
     */
    @Expose
    @SerializedName("responseObject")
    private ResponseObjectBean responseObject;
    /**
     * Declared as Object, so Gson picks the runtime type from the JSON itself: an array becomes a
     * List, an object a Map, a number a Double, text a String, and true or false a Boolean.
     * Nothing in the tree gives it a fixed shape. For Java serialization of the root to succeed,
     * whatever value ends up here must itself be Serializable.
     */
    @Expose
    @SerializedName("responseListObject")
    private Object responseListObject;
    /**
     * Same String handling as reasonCode: numbers and booleans arrive as text, while nested
     * objects or arrays fail the parse.
     */
    @Expose
    @SerializedName("status")
    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getReasonCode() {
        return reasonCode;
    }

    public void setReasonCode(String reasonCode) {
        this.reasonCode = reasonCode;
    }

    public ResponseObjectBean getResponseObject() {
        return responseObject;
    }

    public void setResponseObject(ResponseObjectBean responseObject) {
        this.responseObject = responseObject;
    }

    /**
     * Returns the untyped value as Gson stored it, so callers must test its runtime type with
     * instanceof before casting. A blind cast to a bean type fails, because Gson never builds
     * beans for Object fields.
     */
    public Object getResponseListObject() {
        return responseListObject;
    }

    /**
     * Accepts any value. A later Gson serialization writes out whatever is stored, and Java
     * serialization fails if it is not Serializable.
     */
    public void setResponseListObject(Object responseListObject) {
        this.responseListObject = responseListObject;
    }

    /**
     * Static nested class, so Gson and callers can create it without an enclosing SipStpResponse
     * instance. The same holds for every nested bean in the tree.
     */
    public static class ResponseObjectBean implements Serializable {
        /**
         * Single client record. Unlike the family entries, it carries SipDataBean children and a
         * sync timestamp.
         */
        @Expose
        @SerializedName("client")
        private ClientBean client;
        /**
         * Gson fills this with a List implementation built from the JSON array. An empty array
         * gives an empty list, while a missing key leaves the field null, so callers have to
         * handle both cases.
         */
        @Expose
        @SerializedName("familyData")
        private List<FamilyDataBean> familyData;

        public ClientBean getClient() {
            return client;
        }

        public void setClient(ClientBean client) {
            this.client = client;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing entries through the
         * result changes this bean directly.
         */
        public List<FamilyDataBean> getFamilyData() {
            return familyData;
        }

        /**
         * Stores the given reference as is; later changes to the caller's list show up here.
         */
        public void setFamilyData(List<FamilyDataBean> familyData) {
            this.familyData = familyData;
        }

        /**
         * One family entry. Its keys match ClientBean except for sipData's element type and the
         * missing lastSyncDateTime, but several fields use a different Java type. Gson maps by
         * key, not by class, so a JSON record parses into either class, subject only to each
         * field's declared type.
         */
        public static class FamilyDataBean implements Serializable {
            /**
             * Typed String here, while the sip records type the same key as Object. A numeric
             * value 123 is therefore read as "123" in this class but as the Double 123.0 in
             * SipDataBeanX.
             */
            @Expose
            @SerializedName("partyid")
            private String partyid;
            /**
             * Untyped: Gson stores a String, Double, Boolean, List or Map depending on the JSON.
             * Every numeric value becomes a Double, so 42 reads back as 42.0, and any code
             * comparing it as text must account for that.
             */
            @Expose
            @SerializedName("productid")
            private Object productid;
            @Expose
            @SerializedName("foliono")
            private Object foliono;
            @Expose
            @SerializedName("sipdeductionDate")
            private Object sipdeductionDate;
            @Expose
            @SerializedName("clientFreq")
            private Object clientFreq;
            @Expose
            @SerializedName("sipcount")
            private Object sipcount;
            @Expose
            @SerializedName("registrationDate")
            private Object registrationDate;
            @Expose
            @SerializedName("startDate")
            private Object startDate;
            @Expose
            @SerializedName("allocation")
            private Object allocation;
            @Expose
            @SerializedName("schemeName")
            private Object schemeName;
            @Expose
            @SerializedName("amcname")
            private Object amcname;
            @Expose
            @SerializedName("debitDay")
            private Object debitDay;
            @Expose
            @SerializedName("targetScheme")
            private Object targetScheme;
            /**
             * One of the few String-typed fields in this record. Along with partyid, srNo, panNo,
             * investorName and manufactureriD, it is the part that can be read without a cast.
             */
            @Expose
            @SerializedName("taxStatus")
            private String taxStatus;
            @Expose
            @SerializedName("srNo")
            private String srNo;
            @Expose
            @SerializedName("ceasedDate")
            private Object ceasedDate;
            @Expose
            @SerializedName("expiredDate")
            private Object expiredDate;
            @Expose
            @SerializedName("debitDate")
            private Object debitDate;
            @Expose
            @SerializedName("panNo")
            private String panNo;
            @Expose
            @SerializedName("endDate")
            private Object endDate;
            @Expose
            @SerializedName("averageSIPAmount")
            private Object averageSIPAmount;
            @Expose
            @SerializedName("investorName")
            private String investorName;
            /**
             * String in this class but Object in ClientBean and SipDataBeanX. The same JSON value
             * 7 therefore comes out as "7" here and as 7.0 in those two classes.
             */
            @Expose
            @SerializedName("manufactureriD")
            private String manufactureriD;
            /**
             * Object typed, so a numeric amount such as 1500 is held as the Double 1500.0. When
             * Gson writes the bean back out, it emits 1500.0, not 1500.
             */
            @Expose
            @SerializedName("sipamount")
            private Object sipamount;
            /**
             * Each element is built as a SipDataBeanX. An element that is JSON null stays a null
             * entry in the list, so loops over it must skip nulls.
             */
            @Expose
            @SerializedName("sipData")
            private List<SipDataBeanX> sipData;

            public String getPartyid() {
                return partyid;
            }

            public void setPartyid(String partyid) {
                this.partyid = partyid;
            }

            /**
             * The caller must cast or convert the result based on its runtime type, since this
             * getter adds no conversion.
             */
            public Object getProductid() {
                return productid;
            }

            public void setProductid(Object productid) {
                this.productid = productid;
            }

            public String getInvestorName() {
                return investorName;
            }

            public void setInvestorName(String investorName) {
                this.investorName = investorName;
            }

            public String getPanNo() {
                return panNo;
            }

            public void setPanNo(String panNo) {
                this.panNo = panNo;
            }

            public Object getFoliono() {
                return foliono;
            }

            public void setFoliono(Object foliono) {
                this.foliono = foliono;
            }

            /**
             * As with the other Object getters, a numeric JSON value comes back as a Double, text
             * as a String and a missing key as null.
             */
            public Object getClientFreq() {
                return clientFreq;
            }

            public void setClientFreq(Object clientFreq) {
                this.clientFreq = clientFreq;
            }

            public Object getRegistrationDate() {
                return registrationDate;
            }

            public void setRegistrationDate(Object registrationDate) {
                this.registrationDate = registrationDate;
            }

            public Object getStartDate() {
                return startDate;
            }

            public void setStartDate(Object startDate) {
                this.startDate = startDate;
            }

            public Object getEndDate() {
                return endDate;
            }

            public void setEndDate(Object endDate) {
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

            /**
             * Already text; a numeric JSON serial arrives converted, e.g. 3 becomes "3".
             */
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

            public Object getDebitDate() {
                return debitDate;
            }

            public void setDebitDate(Object debitDate) {
                this.debitDate = debitDate;
            }

            public String getTaxStatus() {
                return taxStatus;
            }

            public void setTaxStatus(String taxStatus) {
                this.taxStatus = taxStatus;
            }

            public Object getSchemeName() {
                return schemeName;
            }

            public void setSchemeName(Object schemeName) {
                this.schemeName = schemeName;
            }

            public Object getAllocation() {
                return allocation;
            }

            public void setAllocation(Object allocation) {
                this.allocation = allocation;
            }

            public Object getSipdeductionDate() {
                return sipdeductionDate;
            }

            public void setSipdeductionDate(Object sipdeductionDate) {
                this.sipdeductionDate = sipdeductionDate;
            }

            public Object getAverageSIPAmount() {
                return averageSIPAmount;
            }

            public void setAverageSIPAmount(Object averageSIPAmount) {
                this.averageSIPAmount = averageSIPAmount;
            }

            public String getManufactureriD() {
                return manufactureriD;
            }

            public void setManufactureriD(String manufactureriD) {
                this.manufactureriD = manufactureriD;
            }

            public Object getAmcname() {
                return amcname;
            }

            public void setAmcname(Object amcname) {
                this.amcname = amcname;
            }

            public Object getSipcount() {
                return sipcount;
            }

            public void setSipcount(Object sipcount) {
                this.sipcount = sipcount;
            }

            /**
             * Returns the Double, String or other value Gson chose. Arithmetic needs an instanceof
             * Number check first, because the key may carry quoted text.
             */
            public Object getSipamount() {
                return sipamount;
            }

            public void setSipamount(Object sipamount) {
                this.sipamount = sipamount;
            }

            /**
             * Returns the live list. Mutating it edits this family entry's sip records in place.
             */
            public List<SipDataBeanX> getSipData() {
                return sipData;
            }

            public void setSipData(List<SipDataBeanX> sipData) {
                this.sipData = sipData;
            }

            /**
             * One sip record under a family entry. Compared with SipDataBean, it lacks sipRegId
             * and holds manufactureriD as Object. The date, amount and scheme fields are Strings
             * here, so any date parsing or number conversion is left to the caller.
             */
            public static class SipDataBeanX implements Serializable {
                /**
                 * Untyped in the sip records but String in the parent records. A numeric id 12345
                 * becomes 12345.0 here, and its toString is "12345.0", not "12345".
                 */
                @Expose
                @SerializedName("partyid")
                private Object partyid;
                @Expose
                @SerializedName("productid")
                private Object productid;
                /**
                 * String typed, so a numeric folio such as 901 is read as "901", and its digits
                 * are kept without a decimal part.
                 */
                @Expose
                @SerializedName("foliono")
                private String foliono;
                @Expose
                @SerializedName("sipdeductionDate")
                private Object sipdeductionDate;
                @Expose
                @SerializedName("clientFreq")
                private String clientFreq;
                @Expose
                @SerializedName("sipcount")
                private Object sipcount;
                /**
                 * Kept as raw text; no date format is enforced when reading, and a malformed date
                 * is stored unchanged.
                 */
                @Expose
                @SerializedName("registrationDate")
                private String registrationDate;
                @Expose
                @SerializedName("startDate")
                private String startDate;
                @Expose
                @SerializedName("allocation")
                private Object allocation;
                @Expose
                @SerializedName("schemeName")
                private String schemeName;
                @Expose
                @SerializedName("amcname")
                private Object amcname;
                @Expose
                @SerializedName("debitDay")
                private String debitDay;
                @Expose
                @SerializedName("targetScheme")
                private String targetScheme;
                @Expose
                @SerializedName("taxStatus")
                private Object taxStatus;
                @Expose
                @SerializedName("srNo")
                private Object srNo;
                @Expose
                @SerializedName("ceasedDate")
                private String ceasedDate;
                @Expose
                @SerializedName("expiredDate")
                private Object expiredDate;
                @Expose
                @SerializedName("debitDate")
                private Object debitDate;
                @Expose
                @SerializedName("panNo")
                private Object panNo;
                @Expose
                @SerializedName("endDate")
                private String endDate;
                @Expose
                @SerializedName("averageSIPAmount")
                private Object averageSIPAmount;
                /**
                 * Object here, though FamilyDataBean and SipDataBean use String for the same key,
                 * so the value needs a runtime type check before use.
                 */
                @Expose
                @SerializedName("manufactureriD")
                private Object manufactureriD;
                /**
                 * String here, unlike the Object sipamount in the parent records. A JSON 2500
                 * arrives as "2500", and any arithmetic needs an explicit parse that can throw
                 * NumberFormatException on non-numeric text.
                 */
                @Expose
                @SerializedName("sipamount")
                private String sipamount;
                @Expose
                @SerializedName("investorName")
                private Object investorName;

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

                /**
                 * Returns text whatever the JSON kind was, provided it was a string, number or
                 * boolean.
                 */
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

                public String getDebitDay() {
                    return debitDay;
                }

                public void setDebitDay(String debitDay) {
                    this.debitDay = debitDay;
                }

                public String getTargetScheme() {
                    return targetScheme;
                }

                public void setTargetScheme(String targetScheme) {
                    this.targetScheme = targetScheme;
                }

                public Object getSrNo() {
                    return srNo;
                }

                public void setSrNo(Object srNo) {
                    this.srNo = srNo;
                }

                public String getCeasedDate() {
                    return ceasedDate;
                }

                public void setCeasedDate(String ceasedDate) {
                    this.ceasedDate = ceasedDate;
                }

                public Object getExpiredDate() {
                    return expiredDate;
                }

                public void setExpiredDate(Object expiredDate) {
                    this.expiredDate = expiredDate;
                }

                public Object getDebitDate() {
                    return debitDate;
                }

                public void setDebitDate(Object debitDate) {
                    this.debitDate = debitDate;
                }

                public Object getTaxStatus() {
                    return taxStatus;
                }

                public void setTaxStatus(Object taxStatus) {
                    this.taxStatus = taxStatus;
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

                public Object getSipdeductionDate() {
                    return sipdeductionDate;
                }

                public void setSipdeductionDate(Object sipdeductionDate) {
                    this.sipdeductionDate = sipdeductionDate;
                }

                public Object getAverageSIPAmount() {
                    return averageSIPAmount;
                }

                public void setAverageSIPAmount(Object averageSIPAmount) {
                    this.averageSIPAmount = averageSIPAmount;
                }

                public Object getManufactureriD() {
                    return manufactureriD;
                }

                public void setManufactureriD(Object manufactureriD) {
                    this.manufactureriD = manufactureriD;
                }

                public Object getAmcname() {
                    return amcname;
                }

                public void setAmcname(Object amcname) {
                    this.amcname = amcname;
                }

                public Object getSipcount() {
                    return sipcount;
                }

                public void setSipcount(Object sipcount) {
                    this.sipcount = sipcount;
                }

                /**
                 * Returns unparsed text; an empty or null value must be handled before any numeric
                 * conversion.
                 */
                public String getSipamount() {
                    return sipamount;
                }

                public void setSipamount(String sipamount) {
                    this.sipamount = sipamount;
                }
            }
        }

        /**
         * The single client record of the response. It carries the same key set as FamilyDataBean,
         * plus lastSyncDateTime and a sipData list of SipDataBean. Here manufactureriD is Object
         * rather than String.
         */
        public static class ClientBean implements Serializable {
            /**
             * String typed, like the family record's partyid, so numeric ids arrive as text.
             */
            @Expose
            @SerializedName("partyid")
            private String partyid;
            @Expose
            @SerializedName("productid")
            private Object productid;
            @Expose
            @SerializedName("foliono")
            private Object foliono;
            @Expose
            @SerializedName("sipdeductionDate")
            private Object sipdeductionDate;
            @Expose
            @SerializedName("clientFreq")
            private Object clientFreq;
            @Expose
            @SerializedName("sipcount")
            private Object sipcount;
            @Expose
            @SerializedName("registrationDate")
            private Object registrationDate;
            @Expose
            @SerializedName("startDate")
            private Object startDate;
            @Expose
            @SerializedName("allocation")
            private Object allocation;
            @Expose
            @SerializedName("schemeName")
            private Object schemeName;
            @Expose
            @SerializedName("amcname")
            private Object amcname;
            @Expose
            @SerializedName("debitDay")
            private Object debitDay;
            @Expose
            @SerializedName("targetScheme")
            private Object targetScheme;
            @Expose
            @SerializedName("taxStatus")
            private String taxStatus;
            @Expose
            @SerializedName("srNo")
            private String srNo;
            @Expose
            @SerializedName("ceasedDate")
            private Object ceasedDate;
            @Expose
            @SerializedName("expiredDate")
            private Object expiredDate;
            @Expose
            @SerializedName("debitDate")
            private Object debitDate;
            @Expose
            @SerializedName("panNo")
            private String panNo;
            @Expose
            @SerializedName("endDate")
            private Object endDate;
            @Expose
            @SerializedName("averageSIPAmount")
            private Object averageSIPAmount;
            @Expose
            @SerializedName("investorName")
            private String investorName;
            /**
             * Untyped here, so unlike FamilyDataBean a numeric value is kept as a Double.
             */
            @Expose
            @SerializedName("manufactureriD")
            private Object manufactureriD;
            @Expose
            @SerializedName("sipamount")
            private Object sipamount;
            /**
             * Elements are SipDataBean, the variant that also carries sipRegId.
             */
            @Expose
            @SerializedName("sipData")
            private List<SipDataBean> sipData;

            /**
             * The only boxed numeric field in the tree. Gson reads a JSON integer into a Long, and
             * a missing key or JSON null leaves it null rather than 0. A fractional value such as
             * 1.5 cannot fit a Long, so the parse fails.
             */
            @Expose
            @SerializedName("lastSyncDateTime")
            private Long lastSyncDateTime;

            public String getPartyid() {
                return partyid;
            }

            public void setPartyid(String partyid) {
                this.partyid = partyid;
            }

            public Object getProductid() {
                return productid;
            }

            public void setProductid(Object productid) {
                this.productid = productid;
            }

            public String getInvestorName() {
                return investorName;
            }

            public void setInvestorName(String investorName) {
                this.investorName = investorName;
            }

            public String getPanNo() {
                return panNo;
            }

            public void setPanNo(String panNo) {
                this.panNo = panNo;
            }

            public Object getFoliono() {
                return foliono;
            }

            public void setFoliono(Object foliono) {
                this.foliono = foliono;
            }

            public Object getClientFreq() {
                return clientFreq;
            }

            public void setClientFreq(Object clientFreq) {
                this.clientFreq = clientFreq;
            }

            public Object getRegistrationDate() {
                return registrationDate;
            }

            public void setRegistrationDate(Object registrationDate) {
                this.registrationDate = registrationDate;
            }

            public Object getStartDate() {
                return startDate;
            }

            public void setStartDate(Object startDate) {
                this.startDate = startDate;
            }

            public Object getEndDate() {
                return endDate;
            }

            public void setEndDate(Object endDate) {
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

            public Object getDebitDate() {
                return debitDate;
            }

            public void setDebitDate(Object debitDate) {
                this.debitDate = debitDate;
            }

            public String getTaxStatus() {
                return taxStatus;
            }

            public void setTaxStatus(String taxStatus) {
                this.taxStatus = taxStatus;
            }

            public Object getSchemeName() {
                return schemeName;
            }

            public void setSchemeName(Object schemeName) {
                this.schemeName = schemeName;
            }

            public Object getAllocation() {
                return allocation;
            }

            public void setAllocation(Object allocation) {
                this.allocation = allocation;
            }

            public Object getSipdeductionDate() {
                return sipdeductionDate;
            }

            public void setSipdeductionDate(Object sipdeductionDate) {
                this.sipdeductionDate = sipdeductionDate;
            }

            public Object getAverageSIPAmount() {
                return averageSIPAmount;
            }

            public void setAverageSIPAmount(Object averageSIPAmount) {
                this.averageSIPAmount = averageSIPAmount;
            }

            public Object getManufactureriD() {
                return manufactureriD;
            }

            public void setManufactureriD(Object manufactureriD) {
                this.manufactureriD = manufactureriD;
            }

            public Object getAmcname() {
                return amcname;
            }

            public void setAmcname(Object amcname) {
                this.amcname = amcname;
            }

            public Object getSipcount() {
                return sipcount;
            }

            public void setSipcount(Object sipcount) {
                this.sipcount = sipcount;
            }

            public Object getSipamount() {
                return sipamount;
            }

            public void setSipamount(Object sipamount) {
                this.sipamount = sipamount;
            }

            /**
             * Returns the live list, so edits made through it change this client record.
             */
            public List<SipDataBean> getSipData() {
                return sipData;
            }

            public void setSipData(List<SipDataBean> sipData) {
                this.sipData = sipData;
            }

            /**
             * May return null, so unboxing into a long without a check throws a
             * NullPointerException.
             */
            public Long getLastSyncDateTime() {
                return lastSyncDateTime;
            }

            /**
             * Passing null clears the value; by default, Gson then leaves the key out when it
             * writes the bean.
             */
            public void setLastSyncDateTime(Long lastSyncDateTime) {
                this.lastSyncDateTime = lastSyncDateTime;
            }

            /**
             * One sip record under the client. It mirrors SipDataBeanX key for key, adds sipRegId,
             * and types manufactureriD as String. Gson does not care which of the two classes a
             * JSON record came from, so the same JSON parses into either, within the declared
             * field types.
             */
            public static class SipDataBean implements Serializable {
                /**
                 * Object typed as in SipDataBeanX; numeric ids come back as Doubles.
                 */
                @Expose
                @SerializedName("partyid")
                private Object partyid;
                @Expose
                @SerializedName("productid")
                private Object productid;
                @Expose
                @SerializedName("foliono")
                private String foliono;
                @Expose
                @SerializedName("sipdeductionDate")
                private Object sipdeductionDate;
                @Expose
                @SerializedName("clientFreq")
                private String clientFreq;
                @Expose
                @SerializedName("sipcount")
                private Object sipcount;
                @Expose
                @SerializedName("registrationDate")
                private String registrationDate;
                @Expose
                @SerializedName("startDate")
                private String startDate;
                @Expose
                @SerializedName("allocation")
                private Object allocation;
                @Expose
                @SerializedName("schemeName")
                private String schemeName;
                @Expose
                @SerializedName("amcname")
                private Object amcname;
                @Expose
                @SerializedName("debitDay")
                private String debitDay;
                @Expose
                @SerializedName("targetScheme")
                private String targetScheme;
                @Expose
                @SerializedName("taxStatus")
                private Object taxStatus;
                @Expose
                @SerializedName("srNo")
                private Object srNo;
                @Expose
                @SerializedName("ceasedDate")
                private String ceasedDate;
                @Expose
                @SerializedName("expiredDate")
                private Object expiredDate;
                @Expose
                @SerializedName("debitDate")
                private Object debitDate;
                @Expose
                @SerializedName("panNo")
                private Object panNo;
                @Expose
                @SerializedName("endDate")
                private String endDate;
                @Expose
                @SerializedName("averageSIPAmount")
                private Object averageSIPAmount;
                /**
                 * String here, so a numeric value 7 reads as "7", while SipDataBeanX holds it as
                 * 7.0.
                 */
                @Expose
                @SerializedName("manufactureriD")
                private String manufactureriD;
                /**
                 * Text amount; callers parse it themselves, and non-numeric text fails at that
                 * point, not during JSON parsing.
                 */
                @Expose
                @SerializedName("sipamount")
                private String sipamount;

                /**
                 * Present only in this client-side sip class. A family-side record carrying the
                 * same key loses it, because SipDataBeanX has no matching field and Gson drops
                 * unknown keys.
                 */
                @Expose
                @SerializedName("sipRegId")
                private String sipRegId;

                /**
                 * Untyped in the sip records, while the parent records hold investorName as
                 * String.
                 */
                @Expose
                @SerializedName("investorName")
                private Object investorName;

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

                public String getDebitDay() {
                    return debitDay;
                }

                public void setDebitDay(String debitDay) {
                    this.debitDay = debitDay;
                }

                public String getTargetScheme() {
                    return targetScheme;
                }

                public void setTargetScheme(String targetScheme) {
                    this.targetScheme = targetScheme;
                }

                /**
                 * Object typed here, while the parent records keep srNo as String. A numeric
                 * serial therefore reads back as a Double such as 3.0.
                 */
                public Object getSrNo() {
                    return srNo;
                }

                public void setSrNo(Object srNo) {
                    this.srNo = srNo;
                }

                public String getCeasedDate() {
                    return ceasedDate;
                }

                public void setCeasedDate(String ceasedDate) {
                    this.ceasedDate = ceasedDate;
                }

                public Object getExpiredDate() {
                    return expiredDate;
                }

                public void setExpiredDate(Object expiredDate) {
                    this.expiredDate = expiredDate;
                }

                public Object getDebitDate() {
                    return debitDate;
                }

                public void setDebitDate(Object debitDate) {
                    this.debitDate = debitDate;
                }

                public Object getTaxStatus() {
                    return taxStatus;
                }

                public void setTaxStatus(Object taxStatus) {
                    this.taxStatus = taxStatus;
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

                public Object getSipdeductionDate() {
                    return sipdeductionDate;
                }

                public void setSipdeductionDate(Object sipdeductionDate) {
                    this.sipdeductionDate = sipdeductionDate;
                }

                public Object getAverageSIPAmount() {
                    return averageSIPAmount;
                }

                public void setAverageSIPAmount(Object averageSIPAmount) {
                    this.averageSIPAmount = averageSIPAmount;
                }

                public String getManufactureriD() {
                    return manufactureriD;
                }

                public void setManufactureriD(String manufactureriD) {
                    this.manufactureriD = manufactureriD;
                }

                public Object getAmcname() {
                    return amcname;
                }

                public void setAmcname(Object amcname) {
                    this.amcname = amcname;
                }

                public Object getSipcount() {
                    return sipcount;
                }

                public void setSipcount(Object sipcount) {
                    this.sipcount = sipcount;
                }

                /**
                 * Returns unparsed text, or null when the key was absent.
                 */
                public String getSipamount() {
                    return sipamount;
                }

                /**
                 * Null whenever the JSON omitted the key, so callers that use it as an identifier
                 * must check it first.
                 */
                public String getSipRegId() {
                    return sipRegId;
                }

                public void setSipRegId(String sipRegId) {
                    this.sipRegId = sipRegId;
                }

                /**
                 * Stores the text as given. Gson writes it back as a JSON string, e.g. "2500", not
                 * as a number.
                 */
                public void setSipamount(String sipamount) {
                    this.sipamount = sipamount;
                }
            }
        }
    }
}
