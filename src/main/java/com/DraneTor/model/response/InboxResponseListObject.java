/*
 * Holds one notification entry from a JSON response list. Seven fields are bound to fixed JSON
 * keys through Gson's @SerializedName and @Expose, and readFlag sits beside them with no binding.
 * Plain accessors read and write all eight fields with no checks.
 */
package com.DraneTor.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InboxResponseListObject implements Serializable {

	/**
	 * Fixing the id keeps Java-serialized instances readable after compatible changes to this
	 * class, instead of relying on a computed value.
	 */
	private static final long serialVersionUID = 6486806786874070139L;

	@SerializedName ("notifyType")
	@Expose
	private String notifyType;
	@SerializedName ("notifyQueueID")
	@Expose
	private Long notifyQueueID;
	/**
	 * Kept as the raw string from the payload; no date parsing or ordering happens here.
	 */
	@SerializedName ("notifydatetime")
	@Expose
	private String notifydatetime;
	@SerializedName ("deliveryChannelID")
	@Expose
	private String deliveryChannelID;
	@SerializedName ("notifyPartyID")
	@Expose
	private Long notifyPartyID;
	@SerializedName ("emailSubjectText")
	@Expose
	private String emailSubjectText;
	@SerializedName ("emailSMSBodyText")
	@Expose
	private String emailSMSBodyText;

	private String readFlag;

	public String getNotifyType() {
		return notifyType;
	}

	public void setNotifyType(String notifyType) {
		this.notifyType = notifyType;
	}

	public String getReadFlag() {
		return readFlag;
	}

	public void setReadFlag(String readFlag) {
		this.readFlag = readFlag;
	}

	public Long getNotifyQueueID() {
		return notifyQueueID;
	}

	public void setNotifyQueueID(Long notifyQueueID) {
		this.notifyQueueID = notifyQueueID;
	}

	public String getNotifydatetime() {
		return notifydatetime;
	}

	public void setNotifydatetime(String notifydatetime) {
		this.notifydatetime = notifydatetime;
	}

	public String getDeliveryChannelID() {
		return deliveryChannelID;
	}

	public void setDeliveryChannelID(String deliveryChannelID) {
		this.deliveryChannelID = deliveryChannelID;
	}

	public Long getNotifyPartyID() {
		return notifyPartyID;
	}

	public void setNotifyPartyID(Long notifyPartyID) {
		this.notifyPartyID = notifyPartyID;
	}

	public String getEmailSubjectText() {
		return emailSubjectText;
	}

	public void setEmailSubjectText(String emailSubjectText) {
		this.emailSubjectText = emailSubjectText;
	}

	public String getEmailSMSBodyText() {
		return emailSMSBodyText;
	}

	public void setEmailSMSBodyText(String emailSMSBodyText) {
		this.emailSMSBodyText = emailSMSBodyText;
	}

}
