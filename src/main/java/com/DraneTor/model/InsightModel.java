/*
 * Holds one insight entry as plain mutable strings: a type, a URL, a knowledge box ID, a flag and
 * a viewed marker, each read and written through its own getter and setter with no checks.
 */
package com.DraneTor.model;

public class InsightModel {

    /**
     * These fields have package access, so classes in this package can use them without the
     * accessors.
     */
    String Type;
    String Url;
    String knowledgeBoxID;

    String flag;

    String isViewed;

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getKnowledgeBoxID() {
        return knowledgeBoxID;
    }

    public void setKnowledgeBoxID(String knowledgeBoxID) {
        this.knowledgeBoxID = knowledgeBoxID;
    }

    public String getIsViewed() {
        return isViewed;
    }

    public void setIsViewed(String isViewed) {
        this.isViewed = isViewed;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }
}
