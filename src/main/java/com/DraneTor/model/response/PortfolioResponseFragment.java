/*
 * Gson-mapped folio-detail reply: a status and a list of entries, each describing one folio with
 * its holders, guardian, nominees, bank account and postal address. Every value arrives and stays
 * as a string, with no parsing or validation here. Any field missing from the JSON is null, and so
 * is the list itself when its key is absent. The type is Serializable, so Java serialization of
 * the whole object also needs each nested type to be Serializable, as the entry class is.
 */
package com.DraneTor.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PortfolioResponseFragment implements Serializable {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("responseListObject")
    @Expose
    private List<ResponseListObject> responseListObject;

    public String getStatus() {
        return status;
    }

    public List<ResponseListObject> getResponseListObject() {
        return responseListObject;
    }

    /**
     * One folio entry. It is static nested so Gson can build it without an outer object, and
     * Serializable so it can be serialized along with the enclosing list.
     */
    public static class ResponseListObject implements Serializable {

        @SerializedName("folioNo")
        @Expose
        private String folioNo;
        @SerializedName("panNo")
        @Expose
        private String panNo;
        /**
         * Date of birth is kept as the raw JSON string and no format is enforced, so any caller
         * that parses it must cope with whatever text arrives.
         */
        @SerializedName("dob")
        @Expose
        private String dob;
        @SerializedName("modeOfHolding")
        @Expose
        private String modeOfHolding;
        /**
         * Second and third holders come as separate flat name and PAN fields rather than a list,
         * so an absent holder shows up as null fields.
         */
        @SerializedName("holder2Name")
        @Expose
        private String holder2Name;
        @SerializedName("holder2Pan")
        @Expose
        private String holder2Pan;
        @SerializedName("holder3Name")
        @Expose
        private String holder3Name;
        @SerializedName("holder3Pan")
        @Expose
        private String holder3Pan;
        /**
         * Guardian name and PAN are likewise null when their keys are missing from the JSON.
         */
        @SerializedName("guardianName")
        @Expose
        private String guardianName;
        @SerializedName("guardianPan")
        @Expose
        private String guardianPan;
        @SerializedName("nominee1")
        @Expose
        private String nominee1;
        @SerializedName("nominee2")
        @Expose
        private String nominee2;
        @SerializedName("nominee3")
        @Expose
        private String nominee3;
        @SerializedName("bankName")
        @Expose
        private String bankName;
        /**
         * The JSON key is snake_case, unlike its neighbours, and the field and getBank_acc_number
         * keep that spelling. SerializedName binds the key either way, so renaming the field is
         * harmless, but changing the annotation value breaks the mapping.
         */
        @SerializedName("bank_acc_number")
        @Expose
        private String bank_acc_number;
        /**
         * The address is split into three street lines plus city, state, country and postal code,
         * each a separate nullable string.
         */
        @SerializedName("street1")
        @Expose
        private String street1;
        @SerializedName("street2")
        @Expose
        private String street2;
        @SerializedName("street3")
        @Expose
        private String street3;
        @SerializedName("city")
        @Expose
        private String city;
        @SerializedName("state")
        @Expose
        private String state;
        @SerializedName("country")
        @Expose
        private String country;
        @SerializedName("postalCode")
        @Expose
        private String postalCode;
        @SerializedName("contactNumber")
        @Expose
        private String contactNumber;

        public String getFolioNo() {
            return folioNo;
        }

        public String getPanNo() {
            return panNo;
        }

        public String getDob() {
            return dob;
        }

        public String getModeOfHolding() {
            return modeOfHolding;
        }

        public String getHolder2Name() {
            return holder2Name;
        }

        public String getHolder2Pan() {
            return holder2Pan;
        }

        public String getHolder3Name() {
            return holder3Name;
        }

        public String getHolder3Pan() {
            return holder3Pan;
        }

        public String getGuardianName() {
            return guardianName;
        }

        public String getGuardianPan() {
            return guardianPan;
        }

        public String getNominee1() {
            return nominee1;
        }

        public String getNominee2() {
            return nominee2;
        }

        public String getNominee3() {
            return nominee3;
        }

        public String getBankName() {
            return bankName;
        }

        public String getBank_acc_number() {
            return bank_acc_number;
        }

        public String getStreet1() {
            return street1;
        }

        public String getStreet2() {
            return street2;
        }

        public String getStreet3() {
            return street3;
        }

        public String getCity() {
            return city;
        }

        public String getState() {
            return state;
        }

        public String getCountry() {
            return country;
        }

        public String getPostalCode() {
            return postalCode;
        }

        public String getContactNumber() {
            return contactNumber;
        }
    }
}
