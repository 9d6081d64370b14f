/*
 * Carries a contact id, a party asset id and two timestamps, each bound to a JSON key through Gson
 * annotations, with plain getters and setters and no other logic.
 */
package com.DraneTor.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AssetTransList
{
        @SerializedName("contactId")
        @Expose
        private String contactId;
        /**
         * Both timestamps stay as unparsed strings, so their format is whatever the producer
         * sends.
         */
        @SerializedName("lastRecalDateTime")
        @Expose
        private String lastRecalDateTime;
        @SerializedName("lastSyncDateTime")
        @Expose
        private String lastSyncDateTime;

        /**
         * Integer rather than int, so an absent JSON value leaves this null instead of 0.
         */
        @SerializedName("partyAssetId")
        @Expose
        private Integer partyAssetId;

        public Integer getPartyAssetId() {
            return partyAssetId;
        }


        public String getContactId() {
        return contactId;
    }
        public String getLastSyncDateTime() {
        return lastSyncDateTime;
    }

        public void setPartyAssetId(Integer partyAssetId) {
            this.partyAssetId = partyAssetId;
        }

        public void setContactId(String contactId) {
        this.contactId = contactId;
    }

        public String getLastRecalDateTime() {
        return lastRecalDateTime;
    }

        public void setLastRecalDateTime(String lastRecalDateTime) {
        this.lastRecalDateTime = lastRecalDateTime;
    }

        public void setLastSyncDateTime(String lastSyncDateTime) {
        this.lastSyncDateTime = lastSyncDateTime;
    }
    }
