/*
 * Associates one SchemeResponseListObject with two integer keys, buid and amcId. It can be filled
 * through the three-argument constructor or through the setters.
 */
package com.DraneTor.model.response;

public class DBSchemeList {

    private SchemeResponseListObject schemeResponseListObject;
    private int buid;
    private int amcId;

    /**
     * Leaves buid and amcId at 0 and the scheme object at null until the setters run.
     */
    public DBSchemeList() {
    }

    /**
     * Stores all three values as given, with no null or range checks.
     */
    public DBSchemeList(int buid, int amcId, SchemeResponseListObject schemeResponseListObject) {

        this.buid = buid;
        this.amcId = amcId;
        this.schemeResponseListObject = schemeResponseListObject;
    }

    public int getBuid() {
        return buid;
    }

    public void setBuid(int buid) {
        this.buid = buid;
    }

    public int getAmcId() {
        return amcId;
    }

    public void setAmcId(int amcId) {
        this.amcId = amcId;
    }

    public SchemeResponseListObject getSchemeResponseListObject() {
        return schemeResponseListObject;
    }

    public void setSchemeResponseListObject(SchemeResponseListObject schemeResponseListObject) {
        this.schemeResponseListObject = schemeResponseListObject;
    }

}
