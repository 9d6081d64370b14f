/*
 * Holds a decoded JSON reply made of an envelope and a list of per-item records, each of which
 * carries its own nested list of goal entries. Gson fills each field from the JSON key named in
 * its @SerializedName, and callers read the result through the getters. The classes hold no logic,
 * share no state and need no call order. Each setter replaces its field with the given value, so a
 * list passed in is stored as that same list rather than a copy.
 */
package com.DraneTor.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class GoalFolioResponse implements Serializable {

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
     * Has no initializer, so a reply without this key leaves it null, unlike goalList further
     * down; check for null before iterating.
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
     * Returns the stored list itself, so adding to or removing from it changes this response.
     */
    public List<ResponseListObject> getResponseListObject() {
        return responseListObject;
    }

    public void setResponseListObject(List<ResponseListObject> responseListObject) {
        this.responseListObject = responseListObject;
    }

    /**
     * Static nested class with an implicit no-arg constructor, which Gson can call, so the field
     * initializers such as the goalList default run.
     */
    public static class ResponseListObject implements Serializable {

        @Expose
        @SerializedName("partyAssetId")
        private Integer partyAssetId;
        @Expose
        @SerializedName("productName")
        private String productName;
        @Expose
        @SerializedName("productId")
        private Integer productId;
        /**
         * Typed as Object, like buId, userId, partyId and lastSyncDatetime, so Gson's generic
         * adapter decides the type: text becomes String, a JSON object becomes a map, and under
         * default settings a number becomes Double, e.g. 12345 reads back as 12345.0; check the
         * runtime type before casting.
         */
        @Expose
        @SerializedName("folio")
        private Object folio;
        /**
         * BigDecimal keeps the decimal digits as sent, e.g. 1050.75 stays exactly 1050.75 instead
         * of the nearest binary fraction.
         */
        @Expose
        @SerializedName("currentValue")
        private BigDecimal currentValue;
        @Expose
        @SerializedName("firstHolder")
        private String firstHolder;
        @Expose
        @SerializedName("firstHolderId")
        private Integer firstHolderId;
        @Expose
        @SerializedName("contactId")
        private Integer contactId;
        @Expose
        @SerializedName("buId")
        private Object buId;
        @Expose
        @SerializedName("userId")
        private Object userId;
        @Expose
        @SerializedName("partyId")
        private Object partyId;
        @Expose
        @SerializedName("lastSyncDatetime")
        private Object lastSyncDatetime;
        @Expose
        @SerializedName("amountAllocated")
        private BigDecimal amountAllocated;
        /**
         * A primitive float: a reply without this key leaves 0.0, so a missing value cannot be
         * told apart from zero, unlike the boxed allocatedPercent in GoalList, which stays null.
         */
        @Expose
        @SerializedName("allocatedPercentage")
        private float allocatedPercentage;
        /**
         * Starts as an empty list, so a record built through the constructor from a reply without
         * this key can be iterated with no null check; setGoalList can still store null.
         */
        @Expose
        @SerializedName("goalList")
        private List<GoalList> goalList = new ArrayList<>();

        public Integer getPartyAssetId() {
            return partyAssetId;
        }

        public void setPartyAssetId(Integer partyAssetId) {
            this.partyAssetId = partyAssetId;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public Integer getProductId() {
            return productId;
        }

        public void setProductId(Integer productId) {
            this.productId = productId;
        }

        public Object getFolio() {
            return folio;
        }

        public void setFolio(Object folio) {
            this.folio = folio;
        }

        public BigDecimal getCurrentValue() {
            return currentValue;
        }

        public void setCurrentValue(BigDecimal currentValue) {
            this.currentValue = currentValue;
        }

        public String getFirstHolder() {
            return firstHolder;
        }

        public void setFirstHolder(String firstHolder) {
            this.firstHolder = firstHolder;
        }

        public Integer getFirstHolderId() {
            return firstHolderId;
        }

        public void setFirstHolderId(Integer firstHolderId) {
            this.firstHolderId = firstHolderId;
        }

        public Integer getContactId() {
            return contactId;
        }

        public void setContactId(Integer contactId) {
            this.contactId = contactId;
        }

        public Object getBuId() {
            return buId;
        }

        public void setBuId(Object buId) {
            this.buId = buId;
        }

        public Object getUserId() {
            return userId;
        }

        public void setUserId(Object userId) {
            this.userId = userId;
        }

        public Object getPartyId() {
            return partyId;
        }

        public void setPartyId(Object partyId) {
            this.partyId = partyId;
        }

        public Object getLastSyncDatetime() {
            return lastSyncDatetime;
        }

        public void setLastSyncDatetime(Object lastSyncDatetime) {
            this.lastSyncDatetime = lastSyncDatetime;
        }

        public BigDecimal getAmountAllocated() {
            return amountAllocated;
        }

        public void setAmountAllocated(BigDecimal amountAllocated) {
            this.amountAllocated = amountAllocated;
        }

        /**
         * Returns 0.0f when no value was ever assigned, never null.
         */
        public float getAllocatedPercentage() {
            return allocatedPercentage;
        }

        public void setAllocatedPercentage(float allocatedPercentage) {
            this.allocatedPercentage = allocatedPercentage;
        }

        public List<GoalList> getGoalList() {
            return goalList;
        }

        /**
         * Keeps the caller's list object, so later changes the caller makes to that list show up
         * here.
         */
        public void setGoalList(List<GoalList> goalList) {
            this.goalList = goalList;
        }

        /**
         * An inner, non-static class, so code that builds one with new needs an enclosing record,
         * as in record.new GoalList().
         */
        public class GoalList implements Serializable {

            @Expose
            @SerializedName("goalName")
            private String goalName;
            @Expose
            @SerializedName("goalId")
            private Integer goalId;
            @Expose
            @SerializedName("contactId")
            private Integer contactId;
            @Expose
            @SerializedName("goalTypeId")
            private Integer goalTypeId;
            @Expose
            @SerializedName("partyAssetId")
            private Integer partyAssetId;
            /**
             * Boxed Float, so it is null when the key is missing; unboxing it into a float then
             * throws NullPointerException.
             */
            @Expose
            @SerializedName("allocatedPercent")
            private Float allocatedPercent;
            /**
             * Same null rule as allocatedPercent; float keeps about seven significant digits, so
             * 12.3456789 is stored as roughly 12.345679.
             */
            @Expose
            @SerializedName("goalAchievedPercentage")
            private Float goalAchievedPercentage;
            /**
             * Exact decimal amount, kept apart from the float percentages so money values are not
             * rounded.
             */
            @Expose
            @SerializedName("allocatedAmount")
            private BigDecimal allocatedAmount;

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

            public Float getAllocatedPercent() {
                return allocatedPercent;
            }

            public void setAllocatedPercent(Float allocatedPercent) {
                this.allocatedPercent = allocatedPercent;
            }

            public Float getGoalAchievedPercentage() {
                return goalAchievedPercentage;
            }

            public void setGoalAchievedPercentage(Float goalAchievedPercentage) {
                this.goalAchievedPercentage = goalAchievedPercentage;
            }

            public BigDecimal getAllocatedAmount() {
                return allocatedAmount;
            }

            public void setAllocatedAmount(BigDecimal allocatedAmount) {
                this.allocatedAmount = allocatedAmount;
            }
        }
    }
}
