/*
 * Maps a JSON authorization reply onto Java objects through Gson: a status, a reason code and an
 * untyped payload at the top, plus a list of ResponseListObject entries. Each entry holds one
 * party's ids, contact and identity details, flags and access values. A caller parses the JSON
 * into AuthorizeResponse, checks the status, then reads values such as partyId, contactId and the
 * Boolean flags from the entries. Many entry fields are typed Object, so their runtime class
 * depends on the JSON value actually sent. Accessors only return or replace stored references;
 * nothing is validated or derived.
 */
package com.DraneTor.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * No serialVersionUID is declared, so any added or removed member changes the computed one.
 * Java-serialized copies made before such a change then fail to read back.
 */
public class AuthorizeResponse implements Serializable {

    /**
     * Stored verbatim; whatever text the server sends is what callers compare against.
     */
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Object-typed, so its runtime class follows the JSON value: a quoted code is a String, a bare
     * number a Double (for example 401 becomes 401.0).
     */
    @SerializedName("reasonCode")
    @Expose
    private Object reasonCode;
    @SerializedName("responseObject")
    @Expose
    private Object responseObject;
    /**
     * Initialised empty so that a reply lacking this key gives an empty list. A JSON null still
     * replaces it with null.
     */
    @SerializedName("responseListObject")
    @Expose
    private List<ResponseListObject> responseListObject = new ArrayList<ResponseListObject>();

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

    public Object getResponseObject() {
        return responseObject;
    }

    public void setResponseObject(Object responseObject) {
        this.responseObject = responseObject;
    }

    /**
     * Hands out the live list, so any change made through the result alters this response.
     */
    public List<ResponseListObject> getResponseListObject() {
        return responseListObject;
    }

    /**
     * Keeps the caller's list reference without copying it. Null is accepted and replaces the
     * empty default.
     */
    public void setResponseListObject(List<ResponseListObject> responseListObject) {
        this.responseListObject = responseListObject;
    }

    /**
     * Inner, not static, so each entry keeps a hidden reference to an enclosing response, and Java
     * serialization of an entry also writes that reference's target. Gson fills fields by key
     * alone.
     */
    public class ResponseListObject implements Serializable {

        /**
         * Integer binding: whole numbers or numeric text parse, while a fractional or out-of-range
         * value aborts the parse with a syntax exception.
         */
        @SerializedName("partyId")
        @Expose
        private Integer partyId;
        @SerializedName("contactId")
        @Expose
        private Integer contactId;
        /**
         * A Boolean wrapper, so it has three states: true, false, or null when the key is missing
         * or null. A bare if (getActive()) throws NullPointerException in the null case;
         * Boolean.TRUE.equals(getActive()) does not.
         */
        @SerializedName("active")
        @Expose
        private Boolean active;
        @SerializedName("dataWipeOut")
        @Expose
        private Boolean dataWipeOut;
        @SerializedName("otpConfirmed")
        @Expose
        private Boolean otpConfirmed;
        /**
         * A numeric JSON id arrives as Double, so 7 becomes 7.0 and a cast to Integer throws
         * ClassCastException. Go through Number.intValue instead.
         */
        @SerializedName("buId")
        @Expose
        private Object buId;
        @SerializedName("mobileNo")
        @Expose
        private String mobileNo;
        @SerializedName("emailId")
        @Expose
        private String emailId;
        @SerializedName("panNo")
        @Expose
        private String panNo;
        /**
         * An Object field keeps a quoted value as a String but turns a bare number into a Double.
         * A code sent as 4821 then prints as "4821.0".
         */
        @SerializedName("otp")
        @Expose
        private Object otp;
        @SerializedName("macId")
        @Expose
        private Object macId;
        @SerializedName("sourceSystemId")
        @Expose
        private Object sourceSystemId;
        @SerializedName("description")
        @Expose
        private Object description;
        @SerializedName("notifyTemplateXml")
        @Expose
        private Object notifyTemplateXml;
        @SerializedName("recordTypeId")
        @Expose
        private Object recordTypeId;
        /**
         * Both access dates are Object and are stored as whatever JSON type arrives. Nothing here
         * compares them with the current time or with each other.
         */
        @SerializedName("accessStartDate")
        @Expose
        private Object accessStartDate;
        @SerializedName("accessExpiryDate")
        @Expose
        private Object accessExpiryDate;
        @SerializedName("userTokenId")
        @Expose
        private Object userTokenId;
        @SerializedName("pin")
        @Expose
        private Object pin;
        @SerializedName("confirmPin")
        @Expose
        private Object confirmPin;
        @SerializedName("createdBy")
        @Expose
        private Object createdBy;
        /**
         * Holds the token exactly as parsed; its class follows the Object rule, so a quoted value
         * is a String and a nested object a map.
         */
        @SerializedName("token")
        @Expose
        private Object token;
        @SerializedName("otpValidity")
        @Expose
        private Object otpValidity;
        @SerializedName("deviceId")
        @Expose
        private Object deviceId;
        @SerializedName("userName")
        @Expose
        private Object userName;
        @SerializedName("userId")
        @Expose
        private Object userId;

        @SerializedName("lastModifiedDate")
        @Expose
        private Object lastModifiedDate;
        @SerializedName("clientName")
        @Expose
        private String clientName;
        @SerializedName("partnerName")
        @Expose
        private String partnerName;

        /**
         * Declared Integer, so quoted text with leading zeros loses them ("00123" becomes 123). A
         * value beyond int range or with a fraction fails the parse.
         */
        @SerializedName("arn")
        @Expose
        private Integer arn;

        /**
         * Stored as the raw string sent; nothing here decodes, checks or fetches it.
         */
        @SerializedName("logo")
        @Expose
        private String logo;

        @SerializedName("photo")
        @Expose
        private String photo;

        @SerializedName("salutation")
        @Expose
        private String salutation;

        public String getSalutation() {
            return salutation;
        }

        public void setSalutation(String salutation) {
            this.salutation = salutation;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        /**
         * Returns Object, so callers need an instanceof check before casting, or toString, which
         * prints a number sent unquoted with a trailing .0.
         */
        public Object getUserName() {
            return userName;
        }

        public void setUserName(Object userName) {
            this.userName = userName;
        }

        public Object getUserId() {
            return userId;
        }

        public void setUserId(Object userId) {
            this.userId = userId;
        }

        public Object getBuId() {
            return buId;
        }

        public void setBuId(Object buId) {
            this.buId = buId;
        }

        public Integer getPartyId() {
            return partyId;
        }

        public void setPartyId(Integer partyId) {
            this.partyId = partyId;
        }

        public Integer getContactId() {
            return contactId;
        }

        public void setContactId(Integer contactId) {
            this.contactId = contactId;
        }



        public String getMobileNo() {
            return mobileNo;
        }

        public void setMobileNo(String mobileNo) {
            this.mobileNo = mobileNo;
        }

        public String getEmailId() {
            return emailId;
        }

        public void setEmailId(String emailId) {
            this.emailId = emailId;
        }

        public String getPanNo() {
            return panNo;
        }

        public void setPanNo(String panNo) {
            this.panNo = panNo;
        }

        public Object getOtp() {
            return otp;
        }

        public void setOtp(Object otp) {
            this.otp = otp;
        }

        public Object getMacId() {
            return macId;
        }

        public void setMacId(Object macId) {
            this.macId = macId;
        }

        public Object getSourceSystemId() {
            return sourceSystemId;
        }

        public void setSourceSystemId(Object sourceSystemId) {
            this.sourceSystemId = sourceSystemId;
        }

        public Object getDescription() {
            return description;
        }

        public void setDescription(Object description) {
            this.description = description;
        }

        public Object getNotifyTemplateXml() {
            return notifyTemplateXml;
        }

        public void setNotifyTemplateXml(Object notifyTemplateXml) {
            this.notifyTemplateXml = notifyTemplateXml;
        }

        public Object getRecordTypeId() {
            return recordTypeId;
        }

        public void setRecordTypeId(Object recordTypeId) {
            this.recordTypeId = recordTypeId;
        }

        public Object getAccessStartDate() {
            return accessStartDate;
        }

        public void setAccessStartDate(Object accessStartDate) {
            this.accessStartDate = accessStartDate;
        }

        public Object getAccessExpiryDate() {
            return accessExpiryDate;
        }

        public void setAccessExpiryDate(Object accessExpiryDate) {
            this.accessExpiryDate = accessExpiryDate;
        }

        public Object getUserTokenId() {
            return userTokenId;
        }

        public void setUserTokenId(Object userTokenId) {
            this.userTokenId = userTokenId;
        }

        public Object getPin() {
            return pin;
        }

        public void setPin(Object pin) {
            this.pin = pin;
        }

        public Object getConfirmPin() {
            return confirmPin;
        }

        public void setConfirmPin(Object confirmPin) {
            this.confirmPin = confirmPin;
        }

        public Object getCreatedBy() {
            return createdBy;
        }

        public void setCreatedBy(Object createdBy) {
            this.createdBy = createdBy;
        }

        public Object getToken() {
            return token;
        }

        public void setToken(Object token) {
            this.token = token;
        }

        public Object getOtpValidity() {
            return otpValidity;
        }

        public void setOtpValidity(Object otpValidity) {
            this.otpValidity = otpValidity;
        }

        public Object getLastModifiedDate() {
            return lastModifiedDate;
        }

        public void setLastModifiedDate(Object lastModifiedDate) {
            this.lastModifiedDate = lastModifiedDate;
        }

        public Object getDeviceId() {
            return deviceId;
        }

        public void setDeviceId(Object deviceId) {
            this.deviceId = deviceId;
        }

        public String getClientName() {
            return clientName;
        }

        public void setClientName(String clientName) {
            this.clientName = clientName;
        }

        public String getPartnerName() {
            return partnerName;
        }

        public void setPartnerName(String partnerName) {
            this.partnerName = partnerName;
        }

        public Integer getArn() {
            return arn;
        }

        public void setArn(Integer arn) {
            this.arn = arn;
        }

        /**
         * Returns the wrapper, which can be null; see the null rule on the field.
         */
        public Boolean getActive() {
            return active;
        }

        public void setActive(Boolean active) {
            this.active = active;
        }

        public Boolean getDataWipeOut() {
            return dataWipeOut;
        }

        public void setDataWipeOut(Boolean dataWipeOut) {
            this.dataWipeOut = dataWipeOut;
        }

        public Boolean getOtpConfirmed() {
            return otpConfirmed;
        }

        public void setOtpConfirmed(Boolean otpConfirmed) {
            this.otpConfirmed = otpConfirmed;
        }

    }
}
