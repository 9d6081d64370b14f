/*
 * Holds profile fields that Gson writes as JSON under the annotated keys. Every field except
 * contactId also has a getter, so an instance can be filled, read back and changed before it is
 * sent.
 */
package com.DraneTor.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UpdateProfile implements Serializable {

    @SerializedName("contactId")
    @Expose
    private String contactId;
    /**
     * dob and anniversaryDate are plain Strings, so whatever text the caller sets is sent
     * unchanged, with no date parsing or format check here.
     */
    @SerializedName("dob")
    @Expose
    private String dob;
    /**
     * The address is split over address1 to address3, each sent under its own key; a line left
     * unset stays null and, under default Gson settings, is left out of the JSON.
     */
    @SerializedName("address1")
    @Expose
    private String address1;
    @SerializedName("address2")
    @Expose
    private String address2;
    @SerializedName("address3")
    @Expose
    private String address3;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("anniversaryDate")
    @Expose
    private String anniversaryDate;
    @SerializedName("maritalStatus")
    @Expose
    private String maritalStatus;

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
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

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAnniversaryDate() {
        return anniversaryDate;
    }

    public void setAnniversaryDate(String anniversaryDate) {
        this.anniversaryDate = anniversaryDate;
    }

    public String getMaritalStatus() {
        return maritalStatus;
    }

    public void setMaritalStatus(String maritalStatus) {
        this.maritalStatus = maritalStatus;
    }
}
