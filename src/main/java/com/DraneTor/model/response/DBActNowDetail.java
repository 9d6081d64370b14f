/*
 * Holds the same two fields as DBActLaterDetail, but marked Serializable.
 */
package com.DraneTor.model.response;

import java.io.Serializable;

public class DBActNowDetail implements Serializable {

    /**
     * Fixed stream version so serialized forms stay readable while the fields are unchanged.
     */
    private static final long serialVersionUID = 1113799434508676095L;
    private String deleteFlag;
    /**
     * Java serialization of this object succeeds only if the held value is itself serializable or
     * null.
     */
    private ActionableResponseListObject getActNowResponseListObject;

    public String getDeleteFlag() {
        return deleteFlag;
    }

    public void setDeleteFlag(String deleteFlag) {
        this.deleteFlag = deleteFlag;
    }

    public ActionableResponseListObject getGetActNowResponseListObject() {
        return getActNowResponseListObject;
    }

    public void setGetActNowResponseListObject(ActionableResponseListObject getActNowResponseListObject) {
        this.getActNowResponseListObject = getActNowResponseListObject;
    }

}
