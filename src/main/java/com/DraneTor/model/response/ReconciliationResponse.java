/*
 * Maps a reconciliation or app-configuration response: an envelope with a status, an untyped
 * reason code and list, and a typed ResponseObjectBean carrying the reconciliation day count, the
 * expected app version strings for two app types on both platforms, and client and app status
 * flags. The fields have no Gson annotations, so the JSON keys must match the field names exactly,
 * and the class does not implement Serializable.
 */
package com.DraneTor.model.response;

public class ReconciliationResponse {

    private String status;
    private Object reasonCode;
    /**
     * The only typed payload in this envelope; the list part is left as Object and is not
     * interpreted here.
     */
    private ResponseObjectBean responseObject;
    private Object responseListObject;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Object getReasonCode() {
        return reasonCode;
    }

    public void setReasonCode(Object reasonCode) {
        this.reasonCode = reasonCode;
    }

    public ResponseObjectBean getResponseObject() {
        return responseObject;
    }

    public void setResponseObject(ResponseObjectBean responseObject) {
        this.responseObject = responseObject;
    }

    public Object getResponseListObject() {
        return responseListObject;
    }

    public void setResponseListObject(Object responseListObject) {
        this.responseListObject = responseListObject;
    }

    /**
     * A static nested class, so Gson or other code can create it without an enclosing response
     * instance.
     */
    public static class ResponseObjectBean {

        /**
         * The fields are primitives, so a key missing from the JSON leaves 0 or false rather than
         * null. A caller therefore cannot tell an absent value from a real 0 or false.
         */
        private int reconDays;
        /**
         * The version values are plain strings, with no parsing or comparison here, so any version
         * check belongs to the caller.
         */
        private String partnerIosVersion;
        private String partnerAndroidVersion;
        private String clientIosVersion;
        private String clientAndroidVersion;
        private int clientStatus;
        private boolean clientAppSuspend;
        private boolean partnerAppSuspend;
        private int clientAppStatus;

        public int getClientAppStatus() {
            return clientAppStatus;
        }

        public void setClientAppStatus(int clientAppStatus) {
            this.clientAppStatus = clientAppStatus;
        }

        public int getReconDays() {
            return reconDays;
        }

        public void setReconDays(int reconDays) {
            this.reconDays = reconDays;
        }

        public String getPartnerIosVersion() {
            return partnerIosVersion;
        }

        public void setPartnerAndroidVersion(String partnerAndroidVersion) {
            this.partnerAndroidVersion = partnerAndroidVersion;
        }

        public String getPartnerAndroidVersion() {
            return partnerAndroidVersion;
        }

        public void setPartnerIosVersion(String partnerIosVersion) {
            this.partnerIosVersion = partnerIosVersion;
        }

        public String getClientAndroidVersion() {
            return clientAndroidVersion;
        }

        public void setClientAndroidVersion(String clientAndroidVersion) {
            this.clientAndroidVersion = clientAndroidVersion;
        }

        public String getClientIosVersion() {
            return clientIosVersion;
        }

        public void setClientIosVersion(String clientIosVersion) {
            this.clientIosVersion = clientIosVersion;
        }

        public int getClientStatus() {
            return clientStatus;
        }

        public void setClientStatus(int clientStatus) {
            this.clientStatus = clientStatus;
        }

        public boolean isClientAppSuspend() {
            return clientAppSuspend;
        }

        public void setClientAppSuspend(boolean clientAppSuspend) {
            this.clientAppSuspend = clientAppSuspend;
        }

        public boolean isPartnerAppSuspend() {
            return partnerAppSuspend;
        }

        public void setPartnerAppSuspend(boolean partnerAppSuspend) {
            this.partnerAppSuspend = partnerAppSuspend;
        }
    }
}
