/*
 * Receives a status and a list of items, each pairing a codeValueId with a codeValue.
 * FixedAssetTypeResponse and NetworthSipFreq extend it without adding fields, so all three parse
 * the same JSON shape.
 */
package com.DraneTor.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class NetworthTypeValue implements Serializable {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("responseListObject")
    @Expose
    private List<ResponseListObjectBean> responseListObject;

    public String getStatus() {
        return status;
    }

    public List<ResponseListObjectBean> getResponseListObject() {
        return responseListObject;
    }

    public static class ResponseListObjectBean implements Serializable {

        /**
         * Both values are Strings and stay null when their keys are absent; this class offers no
         * lookup between id and value.
         */
        @SerializedName("codeValueId")
        @Expose
        private String codeValueId;
        @SerializedName("codeValue")
        @Expose
        private String codeValue;

        public String getCodeValueId() {
            return codeValueId;
        }

        public String getCodeValue() {
            return codeValue;
        }
    }
}
