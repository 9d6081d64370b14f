/*
 * Carries mobileNo and panNo, which Gson writes as JSON under those keys; the class only stores
 * what the setters receive and does no format checking.
 */
package com.DraneTor.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Register implements Serializable {

    @SerializedName("mobileNo")
    @Expose
    private String mobileNo;
    @SerializedName("panNo")
    @Expose
    private String panNo;

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setPanNo(String panNo) {
        this.panNo = panNo;
    }
}
