/*
 * Holds a decoded JSON reply whose list carries one record per goal, with its naming, timing,
 * value, allocation and holder details. Gson fills each field from the JSON key named in its
 * @SerializedName, and callers read the values through the getters. Every field is a reference or
 * boxed type, so any key missing from the reply reads back as null. No logic, shared state or call
 * order is involved.
 */
package com.DraneTor.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class GoalResponse implements Serializable {

    @SerializedName("status")
    private String status;
    @SerializedName("reasonCode")
    private String reasonCode;
    /**
     * Typed as String, so the reply must hold a scalar under this key; a JSON object or array here
     * makes Gson's parse fail.
     */
    @SerializedName("responseObject")
    private String responseObject;
    /**
     * No default list, so a reply without this key leaves it null.
     */
    @SerializedName("responseListObject")
    private List<ResponseListObject> responseListObject;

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

    public String getResponseObject() {
        return responseObject;
    }

    public void setResponseObject(String responseObject) {
        this.responseObject = responseObject;
    }

    /**
     * Returns the stored list itself, so changes through it alter this response.
     */
    public List<ResponseListObject> getResponseListObject() {
        return responseListObject;
    }

    public void setResponseListObject(List<ResponseListObject> responseListObject) {
        this.responseListObject = responseListObject;
    }

    /**
     * Static nested class, so it can be built without an enclosing GoalResponse.
     */
    public static class ResponseListObject implements Serializable {

        @Expose
        @SerializedName("contactId")
        private Integer contactId;
        @Expose
        @SerializedName("goalId")
        private Integer goalId;
        @Expose
        @SerializedName("goalName")
        private String goalName;
        /**
         * Kept as text: no date or year parsing happens here, so "2030" stays the string "2030"
         * and any format check falls to the caller.
         */
        @Expose
        @SerializedName("goalEndYear")
        private String goalEndYear;
        /**
         * BigDecimal keeps the sent decimal digits exactly.
         */
        @Expose
        @SerializedName("goalFutureValue")
        private BigDecimal goalFutureValue;
        @Expose
        @SerializedName("goalCreatedDate")
        private String goalCreatedDate;
        /**
         * Boxed Integer: null when the key is missing, so unboxing into an int throws
         * NullPointerException.
         */
        @Expose
        @SerializedName("goalPriority")
        private Integer goalPriority;
        @Expose
        @SerializedName("goalTypeId")
        private Integer goalTypeId;
        @Expose
        @SerializedName("partyAssetId")
        private Integer partyAssetId;
        /**
         * Double here, while the nested goal entries of GoalFolioResponse keep the same key as
         * Float; copying a value such as 33.3333333333 into a float keeps only about seven digits,
         * 33.333332.
         */
        @Expose
        @SerializedName("allocatedPercent")
        private Double allocatedPercent;
        @Expose
        @SerializedName("goalAchievedPercentage")
        private Double goalAchievedPercentage;
        /**
         * Exact decimal, like goalFutureValue.
         */
        @Expose
        @SerializedName("goalAchievedValue")
        private BigDecimal goalAchievedValue;
        @Expose
        @SerializedName("goalHolderName")
        private String goalHolderName;
        @Expose
        @SerializedName("goalHolderId")
        private Integer goalHolderId;

        /**
         * May return null; guard before unboxing or comparing as an int.
         */
        public Integer getGoalPriority() {
            return goalPriority;
        }

        public void setGoalPriority(Integer goalPriority) {
            this.goalPriority = goalPriority;
        }

        public Integer getContactId() {
            return contactId;
        }

        public void setContactId(Integer contactId) {
            this.contactId = contactId;
        }

        public Integer getGoalId() {
            return goalId;
        }

        public void setGoalId(Integer goalId) {
            this.goalId = goalId;
        }

        public String getGoalName() {
            return goalName;
        }

        public void setGoalName(String goalName) {
            this.goalName = goalName;
        }

        public String getGoalEndYear() {
            return goalEndYear;
        }

        public void setGoalEndYear(String goalEndYear) {
            this.goalEndYear = goalEndYear;
        }

        public BigDecimal getGoalFutureValue() {
            return goalFutureValue;
        }

        public void setGoalFutureValue(BigDecimal goalFutureValue) {
            this.goalFutureValue = goalFutureValue;
        }

        public String getGoalCreatedDate() {
            return goalCreatedDate;
        }

        public void setGoalCreatedDate(String goalCreatedDate) {
            this.goalCreatedDate = goalCreatedDate;
        }

        public Integer getGoalTypeId() {
            return goalTypeId;
        }

        public void setGoalTypeId(Integer goalTypeId) {
            this.goalTypeId = goalTypeId;
        }

        public Integer getPartyAssetId() {
            return partyAssetId;
        }

        public void setPartyAssetId(Integer partyAssetId) {
            this.partyAssetId = partyAssetId;
        }

        public Double getAllocatedPercent() {
            return allocatedPercent;
        }

        public void setAllocatedPercent(Double allocatedPercent) {
            this.allocatedPercent = allocatedPercent;
        }

        public Double getGoalAchievedPercentage() {
            return goalAchievedPercentage;
        }

        public void setGoalAchievedPercentage(Double goalAchievedPercentage) {
            this.goalAchievedPercentage = goalAchievedPercentage;
        }

        public BigDecimal getGoalAchievedValue() {
            return goalAchievedValue;
        }

        public void setGoalAchievedValue(BigDecimal goalAchievedValue) {
            this.goalAchievedValue = goalAchievedValue;
        }

        public String getGoalHolderName() {
            return goalHolderName;
        }

        public void setGoalHolderName(String goalHolderName) {
            this.goalHolderName = goalHolderName;
        }

        public Integer getGoalHolderId() {
            return goalHolderId;
        }

        /**
         * Stores the given value as is, null included.
         */
        public void setGoalHolderId(Integer goalHolderId) {
            this.goalHolderId = goalHolderId;
        }
    }
}
