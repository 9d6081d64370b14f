/*
 * Pairs a delete-flag string with one ActionableResponseListObject. It has no Gson annotations and
 * does not implement Serializable, unlike DBActNowDetail.
 */
package com.DraneTor.model.response;

public class DBActLaterDetail {

    private String deleteFlag;
    /**
     * The doubled "get" in the accessor names below comes from this field's name starting with
     * "get".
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
