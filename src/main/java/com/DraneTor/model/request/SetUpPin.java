/*
 * Holds contactId, pin and confirmPin for Gson to write as a JSON request; the setters only store
 * the values.
 */
package com.DraneTor.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SetUpPin implements Serializable {

    @SerializedName("contactId")
    @Expose
    private String contactId;
    @SerializedName("pin")
    @Expose
    private String pin;
    /**
     * confirmPin is sent as given, because this class never compares it with pin.
     */
    @SerializedName("confirmPin")
    @Expose
    private String confirmPin;

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public void setConfirmPin(String confirmPin) {
        this.confirmPin = confirmPin;
    }
}
