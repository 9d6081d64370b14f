/*
 * Holds a branch name, a MICR number and a UMRN number that Gson reads from JSON keys of the same
 * names, each as a string with plain accessors.
 */
package com.DraneTor.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AchMandateDatum implements Serializable {

    /**
     * Gson matches by key, not by declaration order, so fields placed between accessors still
     * parse normally.
     */
    @SerializedName("branchName")
    @Expose
    private String branchName;

    public String getBranchName() {
        return branchName;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    @SerializedName("micrNo")
    @Expose
    private String micrNo;

    public String getMicrNo() {
        return micrNo;
    }

    public void setMicrNo(String micrNo) {
        this.micrNo = micrNo;
    }

    @SerializedName("umrnNo")
    @Expose
    private String umrnNo;

    public String getUmrnNo() {
        return umrnNo;
    }

    public void setUmrnNo(String umrnNo) {
        this.umrnNo = umrnNo;
    }

}
