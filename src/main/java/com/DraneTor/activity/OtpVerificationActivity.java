/*
 * Verifies a six-digit one-time code, typed into six single-character boxes or filled from an SMS
 * caught through the SMS Retriever receiver. Submitting first asks for a token; when that task
 * reports success to taskComplete, the code goes to the authorize endpoint, and on success the
 * terms screen opens with the reply. Two java.util.Timer countdowns run beside this: a per-minute
 * validity counter that sends the user back to registration at zero, and a 30-second counter that
 * keeps the resend link disabled. Resending calls the activate endpoint, clears the boxes and
 * restarts both counters. onCreate must bind the views before either counter starts.
 */
package com.DraneTor.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.DraneTor.R;
import com.DraneTor.application.OFAApplication;
import com.DraneTor.callback.ApiManager;
import com.DraneTor.callback.OnTaskCompletionListener;
import com.DraneTor.customview.CustomEdittextBox;
import com.DraneTor.customview.CustomTextView;
import com.DraneTor.model.request.Authorize;
import com.DraneTor.model.request.Register;
import com.DraneTor.model.response.ActivateResponse;
import com.DraneTor.model.response.AuthorizeResponse;
import com.DraneTor.model.response.TermsAndConditionResponse;
import com.DraneTor.receiver.SMSReceiverNew;
import com.DraneTor.util.Utils;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OtpVerificationActivity extends BaseActivity implements View.OnClickListener, View.OnKeyListener, OnTaskCompletionListener, SMSReceiverNew.OTPReceiveListener {
    /**
     * The six boxes are read in this order by validate, filled in this order by onOTPReceived, and
     * linked in this order for focus moves by GenericTextWatcher and onKey.
     */
    private CustomEdittextBox edtFirstKeyword, edtSecondKeyword, edtThirdKeyword, edtFourthdKeyword, edtFifthdKeyword, edtSixthKeyword;
    private CustomTextView txtTimeLeft;
    private ImageButton btnSubmit;
    /**
     * str1 to str6 hold each box's text as last read by validate, and are joined in box order to
     * build strFinal.
     */
    private String strOtp = "", str1, str2, str3, str4, str5, str6;
    /**
     * Minutes left in the validity countdown; startTimer lowers it by one per tick, and a
     * successful resend puts it back to 15.
     */
    private int time = 15;
    /**
     * Built at field init so the first startTimer call has a Timer to schedule on; after cancel it
     * is replaced, because a cancelled Timer takes no new tasks.
     */
    private Timer timer = new Timer();
    /**
     * Wall-clock milliseconds as text, taken on each resume and handed to the analytics log on
     * pause as the screen's start time.
     */
    private String start_time = "";
    /**
     * The joined code from validate; it is read later in taskComplete, so it must be set before
     * the token request goes out.
     */
    private String strFinal;
    private SMSReceiverNew smsReceiverNew;
    /**
     * Seconds until the resend link is enabled again; resendOtpTimer sets it back to 30 on each
     * call.
     */
    private int timeResend = 30;
    private CustomTextView txtResend, txtTimeLeftResend;
    /**
     * A new Timer is built on each resendOtpTimer call, and onDestroy cancels whichever one is
     * current; resend can only be clicked after the previous one has cancelled itself.
     */
    private Timer seconds_timer;
    /**
     * A non-null timerTask marks the validity countdown as running; onResume and the resend
     * success path both test it, and every place that cancels the countdown sets it to null.
     */
    private TimerTask timerTask, timeTaskResenCode;
    private ScrollView scrollView;
    /**
     * Scrolls to the bottom 100 ms after a layout pass, then removes itself so the scroll runs
     * only once.
     */
    ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            scrollView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                    scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
                }
            }, 100);
        }
    };

    /**
     * Set from a successful authorize reply and handed to the terms screen as a Serializable
     * extra.
     */
    private AuthorizeResponse authorizeResponse;
    /**
     * Copied from the application object in onCreate; if that object held null, they stay null and
     * resend returns without any request.
     */
    String strPanNumber, strEmailOrPhoneNumber;

    /**
     * The label is redrawn only while the countdown runs, so after returning to the screen it
     * matches the current value of time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        start_time = String.valueOf(System.currentTimeMillis());
        if (timer != null && timerTask != null) {
            txtTimeLeft.setText(time + " " + getResources().getString(R.string.time_left));
        }
    }

    /**
     * Closes any open progress dialog so it does not outlive the visible screen, and logs the
     * screen with the start time taken in onResume.
     */
    @Override
    protected void onPause() {
        super.onPause();
        dismissProgressDialog();
        Utils.logAnalyticsEvent(OtpVerificationActivity.this, getResources().getString(R.string.screen_id_otp), start_time);
    }

    /**
     * Second stage of submit. validate shows the dialog and asks for a token; only a "getToken"
     * result is acted on here. On success with a network, apiCallAuthorize runs with strFinal plus
     * the phone, PAN, user id and push id held by the application object, and its callbacks close
     * the dialog. On a failed token or no network, the dialog is closed here because no authorize
     * call will follow.
     */
    @Override
    public void taskComplete(boolean isSuccess, String GET_Token, Object object) {
        if (GET_Token.equalsIgnoreCase("getToken")) {
            if (isSuccess) {
                if (Utils.isNetworkAvailable()) {
                    apiCallAuthorize(OFAApplication.getInstance().getStrPhoneNumber(), OFAApplication.getInstance().getStrPanNumber(), strFinal, OFAApplication.getInstance().getUserId_2(), OFAApplication.getInstance().getNotificationTokenId());
                } else {
                    dismissProgressDialog();
                    Toast.makeText(OtpVerificationActivity.this, getResources().getString(R.string.msg_internet_not_available), Toast.LENGTH_SHORT).show();
                }
            } else {
                dismissProgressDialog();
            }
        }
    }

    /**
     * Both timers are stopped so no later tick can touch views or open registration after the
     * screen is gone. unregisterReceiver throws if the receiver was never registered, which can
     * happen when registration in startSMSListener failed, so the call is wrapped.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
        if (seconds_timer != null) {
            seconds_timer.cancel();
        }
        if (smsReceiverNew != null) {
            try {
                unregisterReceiver(smsReceiverNew);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Order matters: the root check returns before any receiver or timer starts, and initView must
     * run before startTimer and resendOtpTimer because both write to views that initView binds.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawableResource(R.drawable.dashboard_bg);
        setContentView(R.layout.activity_otp_verification);
        OFAApplication.getInstance().setNotificationTokenId();
        if (Utils.isDeviceRooted()){
            Utils.showAlertDialogAndExitApp(this);
            return;
        }

        if(OFAApplication.getInstance().getStrPanNumber()!=null){
            strPanNumber = OFAApplication.getInstance().getStrPanNumber().toString();
        }

        if(OFAApplication.getInstance().getStrPhoneNumber()!=null){
            strEmailOrPhoneNumber = OFAApplication.getInstance().getStrPhoneNumber().toString();
        }

        // Stored in the inherited listener field before any submit is possible, since the token
        // result is handled by taskComplete.
        taskCompletionListener = this;
        startSMSListener();
        initView();
        startTimer();
        resendOtpTimer();
    }

    /**
     * The first tick runs at once, so the label moves from 15 to 14 right away. Later ticks come
     * every 60000 ms: 13 after one minute, and 0 after fourteen minutes. The tick at about fifteen
     * minutes finds time at 0 and takes the expiry branch.
     */
    private void startTimer() {
        // counts down the code validity in minutes, then returns to registration
        timerTask = new TimerTask() {
            public void run() {
                // The zero test runs on the timer thread, while the decrement is posted to the UI
                // thread, so the expiry branch starts one tick after the label first shows 0.
                if (time != 0) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // stuff that updates ui
                            try {
                                time -= 1;
                                txtTimeLeft.setText(time + " " + getResources().getString(R.string.time_left));
                            } catch (Resources.NotFoundException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            txtTimeLeft.setText("0" + " " + getResources().getString(R.string.time_left));
                        }
                    });
                    // Cancelling the timer and clearing timerTask stops further ticks and marks
                    // the countdown as stopped for onResume and the resend path.
                    timer.cancel();
                    timerTask = null;
                    Intent intent = new Intent(OtpVerificationActivity.this, RegistrationActivity.class);
                    startActivity(intent);
                    finish();
                    overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
                }
            }
        };
        timer.schedule(timerTask, 0, 60000);
    }

    /**
     * Greys and disables the link, then ticks once a second starting at once. The first tick shows
     * 29, the label reaches 0 at about 29 s, and the tick at about 30 s finds 0, enables the link
     * in white, clears the label and cancels this timer.
     */
    private void resendOtpTimer() {
        txtResend.setTextColor(getResources().getColor(R.color.gray));
        txtResend.setEnabled(false);
        timeResend = 30;
        seconds_timer = new Timer();
        seconds_timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                if (timeResend != 0) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // stuff that updates ui
                            timeResend -= 1;
                            txtTimeLeftResend.setText("" + timeResend);
                        }
                    });
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            txtResend.setTextColor(getResources().getColor(R.color.white));
                            txtTimeLeftResend.setText("");
                            txtResend.setEnabled(true);
                        }
                    });
                    // Cancelling from inside the timer's own task is allowed and stops all later
                    // runs.
                    try {
                        seconds_timer.cancel();
                        timeTaskResenCode = null;
                    } catch (Exception e) {
                        e.printStackTrace();
                        Utils.addExceptionLog(OtpVerificationActivity.class.getSimpleName(), e, null);
                    }
                }
            }
        }, 0, 1000);
    }

    /**
     * Each box gets a text watcher that moves focus forward once a character is entered, plus this
     * activity as its key listener so that delete can move focus back.
     */
    private void initView() {
        scrollView =  findViewById(R.id.scrollView);
        edtFirstKeyword = (CustomEdittextBox) findViewById(R.id.edtFirstKeyword);
        edtFirstKeyword.addTextChangedListener(new GenericTextWatcher(edtFirstKeyword));
        edtFirstKeyword.setOnKeyListener(this);

        edtSecondKeyword = (CustomEdittextBox) findViewById(R.id.edtSecondKeyword);
        edtSecondKeyword.addTextChangedListener(new GenericTextWatcher(edtSecondKeyword));
        edtSecondKeyword.setOnKeyListener(this);

        edtThirdKeyword = (CustomEdittextBox) findViewById(R.id.edtThirdKeyword);
        edtThirdKeyword.addTextChangedListener(new GenericTextWatcher(edtThirdKeyword));
        edtThirdKeyword.setOnKeyListener(this);

        edtFourthdKeyword = (CustomEdittextBox) findViewById(R.id.edtFourthdKeyword);
        edtFourthdKeyword.addTextChangedListener(new GenericTextWatcher(edtFourthdKeyword));
        edtFourthdKeyword.setOnKeyListener(this);

        edtFifthdKeyword = (CustomEdittextBox) findViewById(R.id.edtFifthdKeyword);
        edtFifthdKeyword.addTextChangedListener(new GenericTextWatcher(edtFifthdKeyword));
        edtFifthdKeyword.setOnKeyListener(this);

        edtSixthKeyword = (CustomEdittextBox) findViewById(R.id.edtSixthKeyword);
        edtSixthKeyword.addTextChangedListener(new GenericTextWatcher(edtSixthKeyword));
        edtSixthKeyword.setOnKeyListener(this);

        txtTimeLeft = (CustomTextView) findViewById(R.id.txtTimeLeft);
        txtTimeLeft.setText(time + " " + getResources().getString(R.string.time_left));
        btnSubmit = (ImageButton) findViewById(R.id.btnSubmit);

        btnSubmit.setOnClickListener(this);
        txtResend = findViewById(R.id.txtResend);
        txtTimeLeftResend = findViewById(R.id.txtTimeLeftResend);
        txtResend.setOnClickListener(this);

        //Add listener to the go button on the keyboard
        edtSixthKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // validate runs only for the Go action; handled stays false, so the framework also
                // goes on with its own handling of the key.
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    validate();
                }
                return handled;
            }
        });
    }

    /**
     * Finds the first entry in the cached terms list whose key matches
     * TRANSACTION_TERMS_AND_CONDITION, ignoring case, and uses its value. If the list is missing
     * or empty, or no key matches, the terms screen gets an empty string. This activity finishes
     * after starting the terms screen.
     */
    private void navigateView() {
        String text = "";
        if (OFAApplication.getInstance().getTermsAndConditionResponse() != null) {
            if (OFAApplication.getInstance().getTermsAndConditionResponse().getResponseListObject() != null && OFAApplication.getInstance().getTermsAndConditionResponse().getResponseListObject().size() > 0) {
                for (TermsAndConditionResponse.ResponseListObject ltObject : OFAApplication.getInstance().getTermsAndConditionResponse().getResponseListObject()) {
                    if (ltObject.getKey().equalsIgnoreCase("TRANSACTION_TERMS_AND_CONDITION")) {
                        text = ltObject.getValue();
                        break;
                    }
                }
            }
        }

        Intent intentTerms = new Intent(OtpVerificationActivity.this, TermsAndConditionActivity.class);
        Bundle bundleTerms = new Bundle();
        bundleTerms.putSerializable("ARNList", authorizeResponse);
        bundleTerms.putString("Text", text);
        intentTerms.putExtras(bundleTerms);
        startActivity(intentTerms);
        finish();
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
    }
    @Override
    protected void onStop() {
        super.onStop();
        Utils.currentTimeForEnterPin(OtpVerificationActivity.this);
    }

    /**
     * Resend starts the request and restarts the 30-second lock at once, without waiting for the
     * reply; when offline, only a toast is shown and the link stays enabled.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnSubmit:
                validate();
                break;
            case R.id.txtResend:
                if (Utils.isNetworkAvailable()) {
                    apiCallResendOTP();
                    resendOtpTimer();
                } else {
                    Toast.makeText(OtpVerificationActivity.this, getResources().getString(R.string.msg_internet_not_available), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Returns before showing any dialog when the PAN or the phone is null or empty, so a click in
     * that case does nothing visible apart from the restarted resend lock.
     */
    private void apiCallResendOTP() {
        //CALL API TO RESEND OTP
        try {
            if (strPanNumber == null ) {
                return;
            }
            if (strPanNumber.isEmpty() ) {
                return;
            }
            if (strEmailOrPhoneNumber == null ) {
                return;
            }
            if (strEmailOrPhoneNumber.isEmpty() ) {
                return;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        Register register = new Register();
        register.setMobileNo(strEmailOrPhoneNumber);
        register.setPanNo(strPanNumber);
        // The dialog is closed in both callbacks of apiCallActivate.
        showProgressDialog(OtpVerificationActivity.this, "Resend code ...", "");
        apiCallActivate(strPanNumber,strEmailOrPhoneNumber);
    }

    /**
     * ANDROID_ID is read as the device token, and it stays null if the lookup throws. The request
     * runs asynchronously through Retrofit, whose callbacks arrive on the Android main thread, so
     * they can touch views directly.
     */
    public void apiCallActivate(String strPanNumber,String strPhoneNumber) {

        String identifierId = null;
        try {
            identifierId = Settings.Secure.getString(getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        }catch (Exception _ex){

        }

        HashMap<String, String> paramGroup = new HashMap<>();
        paramGroup.put("mobileNo", strPhoneNumber);
        paramGroup.put("panNo", strPanNumber);
        paramGroup.put("deviceToken", identifierId);

        final Call<ActivateResponse> call = ApiManager.getApiInstance().activate("application/json", OFAApplication.getInstance().getStrToken(), "27827", "31010", "00:0a:95:9d:68:16", paramGroup);
        call.enqueue(new Callback<ActivateResponse>() {
            @Override
            public void onResponse(Call<ActivateResponse> call, Response<ActivateResponse> response) {
                int code = response.code();
                dismissProgressDialog();
                final ActivateResponse activateResponse = response.body();
                // Success needs HTTP 200, a body, and a status equal to "Success" in any letter
                // case. On any other reply, a body present shows its reason code, and a missing
                // body shows nothing.
                if (code == 200 && activateResponse != null && activateResponse.getStatus() != null && activateResponse.getStatus().equalsIgnoreCase("Success")) {
                    OFAApplication.getInstance().setStrPanNumber(strPanNumber);
                    OFAApplication.getInstance().setStrPhoneNumber(strPhoneNumber);

                    // The dialog's click clears all six boxes and focuses the first one, ready for
                    // the new code.
                    Utils.showValidDialog(OtpVerificationActivity.this, "New code has been sent to registered mobile number", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            edtFirstKeyword.setText("");
                            edtSecondKeyword.setText("");
                            edtThirdKeyword.setText("");
                            edtFourthdKeyword.setText("");
                            edtFifthdKeyword.setText("");
                            edtSixthKeyword.setText("");
                            edtFirstKeyword.requestFocus();
                        }
                    });
                    // Stores the user, party and contact ids from the activate reply in the
                    // application object.
                    OFAApplication.getInstance().setUserId(activateResponse.getResponseObject().getUserId());
                    OFAApplication.getInstance().setPartyId(activateResponse.getResponseObject().getPartyId());
                    OFAApplication.getInstance().setContactId(activateResponse.getResponseObject().getContactId());

                    // restart the validity countdown for the new code
                    if (timerTask != null) {
                        // The countdown is restarted only if it is still running. time goes back
                        // to 15 and a fresh Timer is built, because the old one is cancelled; the
                        // immediate first tick of startTimer then shows 14.
                        timer.cancel();
                        timerTask = null;
                        time = 15;
                        txtTimeLeft.setText(time + " " + getResources().getString(R.string.time_left));
                        timer = new Timer();
                        startTimer();
                    }

                } else {
                    if (activateResponse != null) {
                        Toast.makeText(OtpVerificationActivity.this, activateResponse.getReasonCode(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ActivateResponse> call, Throwable t) {
                dismissProgressDialog();
                Toast.makeText(OtpVerificationActivity.this, getResources().getString(R.string.msg_reaload_dashboard), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Builds the request body from the arguments plus ANDROID_ID. "" + userId turns a null id into
     * the text "null". On success, the validity timer is cancelled before navigating, so it cannot
     * send the user to registration afterwards.
     */
    public void apiCallAuthorize(String strMobileNo, String strPanNumber, String strOtp,
                                 Integer userId, String strPushNotificationId) {

        HashMap<String, String> paramGroup = new HashMap<>();
        paramGroup.put("userId", "" + userId);
        paramGroup.put("otp", strOtp);
        paramGroup.put("mobileNo", strMobileNo);
        paramGroup.put("panNo", strPanNumber);
        paramGroup.put("pushNotificationId", strPushNotificationId);
        paramGroup.put("deviceToken", Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID));
        final Call<AuthorizeResponse> call = ApiManager.getApiInstance().authorize("application/json", OFAApplication.getInstance().getStrToken(), "31010", "00:0a:95:9d:68:16", "27827", paramGroup);
        call.enqueue(new Callback<AuthorizeResponse>() {
            @Override
            public void onResponse(Call<AuthorizeResponse> call, Response<AuthorizeResponse> response) {
                int code = response.code();
                final AuthorizeResponse authorizeResponse = response.body();
                dismissProgressDialog();
                // Success has the same three conditions as activate: HTTP 200, a body, and status
                // "Success" in any letter case.
                if (code == 200 && authorizeResponse != null && authorizeResponse.getStatus() != null && authorizeResponse.getStatus().equalsIgnoreCase("Success")) {
                    timer.cancel();
                    timerTask = null;
                    OtpVerificationActivity.this.authorizeResponse = authorizeResponse;
                    navigateView();
                } else {
                    // A missing body, or a body whose response list is present but empty, gives
                    // the reload message. Every other failed body, including one whose list is
                    // null, shows that the code did not match.
                    if (authorizeResponse == null || (authorizeResponse.getResponseListObject() != null && authorizeResponse.getResponseListObject().size() == 0)) {
                        Toast.makeText(OtpVerificationActivity.this, getResources().getString(R.string.msg_reaload_dashboard), Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(OtpVerificationActivity.this, "OTP does not match", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<AuthorizeResponse> call, Throwable t) {
                dismissProgressDialog();
                Toast.makeText(OtpVerificationActivity.this, getResources().getString(R.string.msg_reaload_dashboard), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Reads all six boxes and joins them. For example, "1","2","3","4","5" and an empty sixth box
     * give "12345", whose length of 5 is under 6 and produces the prompt. "123456" passes the
     * length check, then the network check, then shows the dialog and requests a token.
     */
    private void validate() {
        if (edtFirstKeyword.getText() != null) {
            str1 = edtFirstKeyword.getText().toString();
        }
        if (edtSecondKeyword.getText() != null) {
            str2 = edtSecondKeyword.getText().toString();
        }
        if (edtThirdKeyword.getText() != null) {
            str3 = edtThirdKeyword.getText().toString();
        }
        if (edtFourthdKeyword.getText() != null) {
            str4 = edtFourthdKeyword.getText().toString();
        }
        if (edtFifthdKeyword.getText() != null) {
            str5 = edtFifthdKeyword.getText().toString();
        }
        if (edtSixthKeyword.getText() != null) {
            str6 = edtSixthKeyword.getText().toString();
        }
        strFinal = str1 + str2 + str3 + str4 + str5 + str6;
        if (strFinal == null) {
            return;
        }
        if (strFinal.length() < 6) {
            Toast.makeText(this, "Please enter OTP", Toast.LENGTH_SHORT).show();
        } else {
            if (!Utils.isNetworkAvailable()) {
                Toast.makeText(OtpVerificationActivity.this, getResources().getString(R.string.msg_internet_not_available), Toast.LENGTH_SHORT).show();
            } else {
                Authorize authorize = new Authorize();
                authorize.setMobileNo(OFAApplication.getInstance().getStrPhoneNumber());
                authorize.setPanNo(OFAApplication.getInstance().getStrPanNumber());
                authorize.setOtp(strFinal);
                authorize.setUserId(OFAApplication.getInstance().getUserId_2() + "");
                // The dialog stays open through the token request and is closed in taskComplete or
                // in the authorize callbacks.
                showProgressDialog(OtpVerificationActivity.this, "Authenticating Code", "");
                apiTokenCall();
            }
        }
    }

    /**
     * Only delete is handled, and there is no check on key action, so this runs for both key down
     * and key up. When the box is empty, focus moves to the previous box. The previous box's
     * cursor is placed after its text either way. Returning false lets the delete still reach the
     * box itself.
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            // perform action on key press
            try {
                switch (v.getId()) {
                    case R.id.edtFirstKeyword:
                        break;
                    case R.id.edtSecondKeyword:
                        if (edtSecondKeyword.getText().toString().length() == 0) {
                            edtFirstKeyword.requestFocus();
                        }
                        edtFirstKeyword.setSelection(edtFirstKeyword.length());
                        break;
                    case R.id.edtThirdKeyword:
                        if (edtThirdKeyword.getText().toString().length() == 0) {
                            edtSecondKeyword.requestFocus();
                        }
                        edtSecondKeyword.setSelection(edtSecondKeyword.length());
                        break;
                    case R.id.edtFourthdKeyword:
                        if (edtFourthdKeyword.getText().toString().length() == 0) {
                            edtThirdKeyword.requestFocus();
                        }
                        edtThirdKeyword.setSelection(edtThirdKeyword.length());
                        break;
                    case R.id.edtFifthdKeyword:
                        if (edtFifthdKeyword.getText().toString().length() == 0) {
                            edtFourthdKeyword.requestFocus();
                        }
                        edtFourthdKeyword.setSelection(edtFourthdKeyword.length());
                        break;
                    case R.id.edtSixthKeyword:
                        if (edtSixthKeyword.getText().toString().length() == 0) {
                            edtFifthdKeyword.requestFocus();
                        }
                        edtFifthdKeyword.setSelection(edtFifthdKeyword.length());
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }
        return false;
    }

    /**
     * Bound to one box, and decides focus from that box's whole text after each change. Exactly
     * one character moves focus forward. Any other length, such as empty after a delete, moves
     * focus back. The first box never moves back, and the sixth hides the keyboard once it holds
     * one character.
     */
    private class GenericTextWatcher implements TextWatcher {
        private View view;

        private GenericTextWatcher(View view) {
            this.view = view;
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        public void afterTextChanged(Editable editable) {
            String text = editable.toString();
            switch (view.getId()) {
                case R.id.edtFirstKeyword:
                    if (text.length() == 1)
                        edtSecondKeyword.requestFocus();
                    break;
                case R.id.edtSecondKeyword:
                    if (text.length() == 1)
                        edtThirdKeyword.requestFocus();
                    else
                        edtFirstKeyword.requestFocus();
                    break;
                case R.id.edtThirdKeyword:
                    if (text.length() == 1)
                        edtFourthdKeyword.requestFocus();
                    else
                        edtSecondKeyword.requestFocus();
                    break;
                case R.id.edtFourthdKeyword:
                    if (text.length() == 1)
                        edtFifthdKeyword.requestFocus();
                    else
                        edtThirdKeyword.requestFocus();
                    break;
                case R.id.edtFifthdKeyword:
                    if (text.length() == 1)
                        edtSixthKeyword.requestFocus();
                    else
                        edtFourthdKeyword.requestFocus();
                    break;
                case R.id.edtSixthKeyword:
                    if (text.length() == 1) {
                        Utils.hideSoftKeyboard(OtpVerificationActivity.this);
                    } else
                        edtFifthdKeyword.requestFocus();
                    break;
            }
        }
    }

    /**
     * Expects at least six characters and uses only the first six. Setting each box fires its
     * watcher, so focus steps forward and the sixth hides the keyboard; validate then submits
     * without any tap. An empty string leaves the boxes unchanged.
     */
    @Override
    public void onOTPReceived(String otp) {
        System.out.println("OTP Received");
        if (!otp.equalsIgnoreCase("")) {
            char[] otpArray = otp.toCharArray();
            edtFirstKeyword.setText("" + otpArray[0]);
            edtSecondKeyword.setText("" + otpArray[1]);
            edtThirdKeyword.setText("" + otpArray[2]);
            edtFourthdKeyword.setText("" + otpArray[3]);
            edtFifthdKeyword.setText("" + otpArray[4]);
            edtSixthKeyword.setText("" + otpArray[5]);
            validate();
        }
    }

    /**
     * Receiver errors and timeouts leave the boxes for manual entry.
     */
    @Override
    public void onOTPReceivedError(String error) {
    }

    @Override
    public void onOTPTimeOut() {
    }

    /**
     * Registers the receiver for the SMS_RETRIEVED action, then starts the retriever client. A
     * failed registration is caught, so the retriever still starts, and onDestroy's guarded
     * unregister covers that case. The empty success and failure listeners mean a failed start
     * only leaves manual entry.
     */
    private void startSMSListener() {
        try {
            smsReceiverNew = new SMSReceiverNew();
            smsReceiverNew.setOTPListener(this);

            try {
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("com.google.android.gms.auth.api.phone.SMS_RETRIEVED");
                registerReceiver(smsReceiverNew, intentFilter);
            } catch (Exception e) {
                e.printStackTrace();
            }

            Task<Void> task = SmsRetriever.getClient(this).startSmsRetriever();
            task.addOnSuccessListener(new OnSuccessListener<Void>() {
                @Override
                public void onSuccess(Void unused) {
                }
            });
            task.addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }
}
