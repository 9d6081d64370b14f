/*
 * Request body for Gson: each @SerializedName fixes the JSON key, and @Expose keeps the field when
 * Gson excludes fields without that annotation.
 */
package com.DraneTor.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Authorize implements Serializable {

    @SerializedName("userId")
    @Expose
    private String userId;
    @SerializedName("otp")
    @Expose
    private String otp;
    @SerializedName("mobileNo")
    @Expose
    private String mobileNo;
    @SerializedName("panNo")
    @Expose
    private String panNo;

    /**
     * Only setters exist, so this object is filled in and then serialized, never read back here.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setPanNo(String panNo) {
        this.panNo = panNo;
    }
}
