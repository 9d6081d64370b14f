/*
 * Models a Gson-parsed reply holding a status, a reason code, an untyped response object and a
 * list of entries, each pairing an amcId with an amcName. Callers read these through the getters.
 */
package com.DraneTor.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AMCResponse implements Serializable{

    /**
     * Fixed, so that Java serialization of stored instances keeps matching this class for as long
     * as the value stays the same.
     */
    private final static long serialVersionUID = 2L;
    /**
     * The JSON key responseListObject fills this differently named field. Because it starts as an
     * empty list, a reply without that key still yields a non-null list, though an explicit JSON
     * null sets it to null.
     */
    @SerializedName("responseListObject")
    @Expose
    private List<ResponseListObject> schemeResponseListObject = new ArrayList<ResponseListObject>();

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("reasonCode")
    @Expose
    private Object reasonCode;

    @SerializedName("responseObject")
    @Expose
    private Object responseObject;

    public AMCResponse() {

    }

    public List<ResponseListObject> getSchemeResponseListObject() {
        return schemeResponseListObject;
    }

    public void setSchemeResponseListObject(List<ResponseListObject> schemeResponseListObject) {
        this.schemeResponseListObject = schemeResponseListObject;
    }

    public   String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public   Object getReasonCode() {
        return reasonCode;
    }

    public void setReasonCode(Object reasonCode) {
        this.reasonCode = reasonCode;
    }

    public   Object getResponseObject() {
        return responseObject;
    }

    public void setResponseObject(Object responseObject) {
        this.responseObject = responseObject;
    }
    public class ResponseListObject implements Serializable {


        /**
         * Gson also reads a JSON number into this String, so 12 becomes "12".
         */
        @SerializedName("amcId")
        @Expose
        public String amcId;
        @SerializedName("amcName")
        @Expose
        public String amcName;

        public String getAmcId() {
            return amcId;
        }

        public void setAmcId(String amcId) {
            this.amcId = amcId;
        }

        public String getAmcName() {
            return amcName;
        }

        public void setAmcName(String amcName) {
            this.amcName = amcName;
        }
    }

}
