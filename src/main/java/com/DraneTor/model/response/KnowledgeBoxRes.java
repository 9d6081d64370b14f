/*
 * Receives a JSON answer of status, reasonCode and a list of ResponseListObjectBean items, each
 * holding an id, a title, a scheme name, a favFlag and a nested set of link lists. The link lists
 * are split by kind into video, blog and pdf arrays, and all three element types share urlId, url
 * and isViewed through inheritance. Gson builds the whole tree from the annotated keys, and only
 * favFlag can be changed after parsing.
 */
package com.DraneTor.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class KnowledgeBoxRes implements Serializable {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("reasonCode")
    @Expose
    private String reasonCode;
    @SerializedName("responseListObject")
    @Expose
    private List<ResponseListObjectBean> responseListObject;

    public String getStatus() {
        return status;
    }

    public String getReasonCode() {
        return reasonCode;
    }

    public List<ResponseListObjectBean> getResponseListObject() {
        return responseListObject;
    }

    public static class ResponseListObjectBean implements Serializable {

        @SerializedName("knowledgeBoxID")
        @Expose
        private String knowledgeBoxID;
        @SerializedName("title")
        @Expose
        private String title;
        @SerializedName("schemeName")
        @Expose
        private String schemeName;
        /**
         * This is the one field with a setter, so favFlag can be changed on a parsed item without
         * parsing the JSON again; the new String is stored as given.
         */
        @SerializedName("favFlag")
        @Expose
        private String favFlag;
        /**
         * A single object, not a list, that holds the three link arrays; it is null when
         * urlInfoList is missing from the item.
         */
        @SerializedName("urlInfoList")
        @Expose
        private UrlInfoListBean urlInfoList;

        public String getKnowledgeBoxID() {
            return knowledgeBoxID;
        }

        public String getTitle() {
            return title;
        }

        public String getSchemeName() {
            return schemeName;
        }

        public String getFavFlag() {
            return favFlag;
        }

        public void setFavFlag(String favFlag) {
            this.favFlag = favFlag;
        }

        public UrlInfoListBean getUrlInfoList() {
            return urlInfoList;
        }

        public static class UrlInfoListBean implements Serializable {

            @SerializedName("videoURLArray")
            @Expose
            private List<VideoURLArrayBean> videoURLArray;
            @SerializedName("blogURLArray")
            @Expose
            private List<BlogURLArrayBean> blogURLArray;
            @SerializedName("pdfURLArray")
            @Expose
            private List<PdfURLArrayBean> pdfURLArray;

            public List<VideoURLArrayBean> getVideoURLArray() {
                return videoURLArray;
            }

            public List<BlogURLArrayBean> getBlogURLArray() {
                return blogURLArray;
            }

            public List<PdfURLArrayBean> getPdfURLArray() {
                return pdfURLArray;
            }

            public static class VideoURLArrayBean implements Serializable {

                @SerializedName("urlId")
                @Expose
                private String urlId;
                @SerializedName("url")
                @Expose
                private String url;
                /**
                 * isViewed is a String, not a boolean, so callers compare its text rather than
                 * testing it as true or false.
                 */
                @SerializedName("isViewed")
                @Expose
                private String isViewed;

                public String getUrlId() {
                    return urlId;
                }

                public String getUrl() {
                    return url;
                }

                public String getIsViewed() {
                    return isViewed;
                }
            }

            /**
             * Adds nothing to VideoURLArrayBean; the separate type only gives blogURLArray its own
             * element class, and PdfURLArrayBean below does the same for pdfURLArray.
             */
            public static class BlogURLArrayBean extends VideoURLArrayBean {
            }

            public static class PdfURLArrayBean extends VideoURLArrayBean {
            }
        }
    }
}
