/*
 * Receives only a list of code-value items from JSON, with no status field; each item carries an
 * id, a value and a description as Strings.
 */
package com.DraneTor.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Creation_BSEcodeValuesResponse implements Serializable {

    /**
     * Null when the JSON lacks responseListObject; Gson fills the list with the nested
     * ResponseListObject type below, not with any other type of that name.
     */
    @SerializedName("responseListObject")
    @Expose
    private List<ResponseListObject> responseListObject;

    public List<ResponseListObject> getResponseListObject() {
        return responseListObject;
    }

    public static class ResponseListObject implements Serializable {

        @SerializedName("codeValueId")
        @Expose
        private String codeValueId;
        @SerializedName("codeValue")
        @Expose
        private String codeValue;
        @SerializedName("codeValueDescription")
        @Expose
        private String codeValueDescription;

        public String getCodeValueId() {
            return codeValueId;
        }

        public String getCodeValue() {
            return codeValue;
        }

        public String getCodeValueDescription() {
            return codeValueDescription;
        }
    }
}
