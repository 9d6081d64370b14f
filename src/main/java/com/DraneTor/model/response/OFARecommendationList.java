/*
 * Receives a status and a list of product items from JSON. Each item has a productId, a
 * productName, an assetType, an isClickable value and three link lists split by kind. The video,
 * blog and pdf link types share urlId, url and flag through inheritance, so one handling path can
 * treat all three alike.
 */
package com.DraneTor.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class OFARecommendationList implements Serializable {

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
         * productId and isClickable are primitive int, so a missing key leaves them at 0 rather
         * than null, and an item without productId reads as id 0.
         */
        @SerializedName("productId")
        @Expose
        private int productId;
        @SerializedName("productName")
        @Expose
        private String productName;
        @SerializedName("assetType")
        @Expose
        private String assetType;
        /**
         * isClickable is a number, not a boolean, so callers compare it with a specific value;
         * nothing here limits it to 0 and 1.
         */
        @SerializedName("isClickable")
        @Expose
        private int isClickable;
        /**
         * Each list is null when its key is absent, and an empty JSON array gives an empty list.
         */
        @SerializedName("videoURLList")
        @Expose
        private List<VideoURLListBean> videoURLList;
        @SerializedName("blogURLList")
        @Expose
        private List<BlogURLListBean> blogURLList;
        @SerializedName("pdfURLList")
        @Expose
        private List<PdfURLListBean> pdfURLList;

        public int getProductId() {
            return productId;
        }

        public String getProductName() {
            return productName;
        }

        public String getAssetType() {
            return assetType;
        }

        public int getIsClickable() {
            return isClickable;
        }

        public List<VideoURLListBean> getVideoURLList() {
            return videoURLList;
        }

        public List<BlogURLListBean> getBlogURLList() {
            return blogURLList;
        }

        public List<PdfURLListBean> getPdfURLList() {
            return pdfURLList;
        }

        public static class VideoURLListBean implements Serializable {

            @SerializedName("urlId")
            @Expose
            private String urlId;
            @SerializedName("url")
            @Expose
            private String url;
            @SerializedName("flag")
            @Expose
            private String flag;

            public String getUrlId() {
                return urlId;
            }

            public String getUrl() {
                return url;
            }

            public String getFlag() {
                return flag;
            }
        }

        /**
         * Adds nothing to VideoURLListBean; it exists so blogURLList has its own element type, as
         * PdfURLListBean does for pdfURLList.
         */
        public static class BlogURLListBean extends VideoURLListBean {
        }

        public static class PdfURLListBean extends VideoURLListBean {
        }
    }
}
