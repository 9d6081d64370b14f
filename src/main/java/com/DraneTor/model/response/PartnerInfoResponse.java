/*
 * Gson-mapped reply holding a status string and a list of partner entries. Gson fills the private
 * fields by reflection, so the type offers getters only. Callers read getStatus, then walk
 * getResponseListObject, which is null when the JSON omits that key.
 */
package com.DraneTor.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PartnerInfoResponse implements Serializable {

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
     * One partner entry. It is static nested so Gson can build it without an enclosing instance,
     * and Serializable so the outer list can be serialized with it.
     */
    public static class ResponseListObject implements Serializable {

        @SerializedName("euin")
        @Expose
        private String euin;
        @SerializedName("arn")
        @Expose
        private String arn;
        @SerializedName("defaultTxnEngine")
        @Expose
        private String defaultTxnEngine;
        @SerializedName("trxnAccess")
        @Expose
        private String trxnAccess;
        @SerializedName("allowedPlatform")
        @Expose
        private String allowedPlatform;
        @SerializedName("roleId")
        @Expose
        private String roleId;
        /**
         * Primitive int, so a missing or null JSON value leaves it at 0 rather than null;
         * investorStatus below behaves the same way.
         */
        @SerializedName("schemeStatus")
        @Expose
        private int schemeStatus;
        @SerializedName("investorStatus")
        @Expose
        private int investorStatus;

        public String getEuin() {
            return euin;
        }

        public String getArn() {
            return arn;
        }

        public String getDefaultTxnEngine() {
            return defaultTxnEngine;
        }

        public String getTrxnAccess() {
            return trxnAccess;
        }

        public String getAllowedPlatform() {
            return allowedPlatform;
        }

        public String getRoleId() {
            return roleId;
        }

        public int getSchemeStatus() {
            return schemeStatus;
        }

        public int getInvestorStatus() {
            return investorStatus;
        }
    }
}
