/*
 * Turns an SMS Retriever broadcast into one of three listener callbacks: a received code, a
 * timeout, or an error carrying the status code. The listener has to be set through setOTPListener
 * before a broadcast arrives, because broadcasts that find no listener are dropped rather than
 * kept.
 */
package com.DraneTor.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Receives the SMS Retriever broadcast (SmsRetriever.SMS_RETRIEVED_ACTION) and hands the 6-digit
 * OTP found in the message to the listener; a message without one gives an empty OTP.
 */
public class SMSReceiverNew extends BroadcastReceiver {

    /**
     * Word boundaries stop a longer digit run from matching, so 1234567 gives no match, while
     * "code 482913." yields 482913. Only the first match is used.
     */
    private static final Pattern OTP_PATTERN = Pattern.compile("\\b\\d{6}\\b");

    private OTPReceiveListener otpListener;

    public void setOTPListener(OTPReceiveListener otpListener) {
        this.otpListener = otpListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction()) || otpListener == null) {
            return;
        }
        Bundle extras = intent.getExtras();
        // A missing extras bundle or missing status ends handling without any callback.
        Status status = extras != null ? (Status) extras.get(SmsRetriever.EXTRA_STATUS) : null;
        if (status == null) {
            return;
        }
        switch (status.getStatusCode()) {
            case CommonStatusCodes.SUCCESS:
                // The empty default keeps a null message away from the matcher; a missing message
                // then reports an empty OTP.
                String message = extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE, "");
                Matcher matcher = OTP_PATTERN.matcher(message);
                otpListener.onOTPReceived(matcher.find() ? matcher.group() : "");
                break;
            case CommonStatusCodes.TIMEOUT:
                otpListener.onOTPTimeOut();
                break;
            default:
                otpListener.onOTPReceivedError("SMS retrieval failed: " + status.getStatusCode());
                break;
        }
    }

    public interface OTPReceiveListener {

        void onOTPReceived(String otp);

        void onOTPReceivedError(String error);

        void onOTPTimeOut();
    }
}
