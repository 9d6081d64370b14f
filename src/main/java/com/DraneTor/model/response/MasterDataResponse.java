/*
 * Receives a status and a list of code-value items from JSON, each with a codeValue, a
 * mappedValue1 and an isChecked mark. A missing list key leaves responseListObject null.
 */
package com.DraneTor.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MasterDataResponse implements Serializable {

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

    public static class ResponseListObject implements Serializable {

        @SerializedName("codeValue")
        @Expose
        private String codeValue;
        @SerializedName("mappedValue1")
        @Expose
        private String mappedValue1;
        /**
         * Because this is an Integer, it is null when the key is absent, and unboxing it then
         * throws NullPointerException; the setter lets calling code change the mark on a parsed
         * item.
         */
        @SerializedName("isChecked")
        @Expose
        private Integer isChecked;

        public String getCodeValue() {
            return codeValue;
        }

        public String getMappedValue1() {
            return mappedValue1;
        }

        public Integer getIsChecked() {
            return isChecked;
        }

        public void setIsChecked(Integer isChecked) {
            this.isChecked = isChecked;
        }
    }
}
