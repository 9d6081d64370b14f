/*
 * Request body with six Gson-mapped fields; each @SerializedName fixes the JSON key, so renaming a
 * Java field leaves the wire name unchanged, and @Expose keeps the field when Gson excludes
 * unannotated ones.
 */
package com.DraneTor.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EmailAssetTrans implements Serializable {

    @SerializedName("contactId")
    @Expose
    private String contactId;
    @SerializedName("reportType")
    @Expose
    private String reportType;
    /**
     * The key is all lowercase, unlike its camelCase neighbours, and must stay spelled exactly
     * this way to match.
     */
    @SerializedName("asondate")
    @Expose
    private String asondate;
    @SerializedName("startDate")
    @Expose
    private String startDate;
    @SerializedName("endDate")
    @Expose
    private String endDate;
    @SerializedName("partyAssetId")
    @Expose
    private String partyAssetId;

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    /**
     * reportType is the only field with a getter, so it is the one value other code can read back
     * before the request is sent.
     */
    public String getReportType() {
        return reportType;
    }

    public void setReportType(String reportType) {
        this.reportType = reportType;
    }

    public void setAsondate(String asondate) {
        this.asondate = asondate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setPartyAssetId(String partyAssetId) {
        this.partyAssetId = partyAssetId;
    }
}
