/*
 * Signs a user in with a PAN and a mobile number: text watchers reveal the submit button once both
 * fields look complete, and submit or the keyboard's Go action runs validate. A valid form shows a
 * progress dialog and requests a token, and a successful getToken result in taskComplete sends the
 * activate request with the PAN, the number and the device's ANDROID_ID. An activate reply
 * carrying an OTP goes straight to authorize, whose successful list reply opens the terms screen,
 * while a plain success with no OTP and no recognised message opens OTP verification. The ids
 * returned by activate are stored on the application singleton.
 */
package com.DraneTor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import com.DraneTor.R;
import com.DraneTor.application.OFAApplication;
import com.DraneTor.callback.ApiManager;
import com.DraneTor.callback.OnTaskCompletionListener;
import com.DraneTor.customview.CustomEdittext;
import com.DraneTor.customview.CustomTextInputLayout;
import com.DraneTor.customview.CustomTextView;
import com.DraneTor.model.request.Register;
import com.DraneTor.model.response.ActivateResponse;
import com.DraneTor.model.response.AuthorizeResponse;
import com.DraneTor.model.response.TermsAndConditionResponse;
import com.DraneTor.util.Constant;
import com.DraneTor.util.Utils;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegistrationActivity extends BaseActivity implements View.OnClickListener, OnTaskCompletionListener {


    /**
     * Copied from the PAN field in validate and read again in taskComplete, so activate sends the
     * value that passed validation.
     */
    private String strPanNumber;
    private CustomEdittext edtPanNumber;
    private CustomEdittext edtEmailOrPhoneNumber;
    private CustomTextInputLayout inputLayoutPan, inputLayoutPassword;
    /**
     * validate only requires this to be non-empty and at least 10 characters long; nothing here
     * checks its characters.
     */
    private String strEmailOrPhoneNumber;
    private ImageButton btnSubmit;
    ScrollView scrollView;
    CustomTextView txtVersion;
    /**
     * Epoch milliseconds as text, reset on every resume and sent with the screen analytics event
     * on pause; empty until the first onResume.
     */
    private String start_time = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawableResource(R.drawable.dashboard_bg);
        setContentView(R.layout.activity_registration);

        initView();
        // On a rooted device an exit alert is shown and this activity is not assigned as
        // taskCompletionListener.
        if (Utils.isDeviceRooted()) {
            Utils.showAlertDialogAndExitApp(this);
        } else {
            taskCompletionListener = this;
        }
        // Runs on every create, rooted or not; authorize later reads the id through
        // getNotificationTokenId.
        OFAApplication.getInstance().setNotificationTokenId();
    }

    @Override
    protected void onResume() {
        super.onResume();
        start_time = String.valueOf(System.currentTimeMillis());
    }

    @Override
    protected void onPause() {
        super.onPause();
        Utils.logAnalyticsEvent(this, getResources().getString(R.string.screen_id_login), start_time);
    }

    @Override
    protected void onStop() {
        super.onStop();
        Utils.currentTimeForEnterPin(RegistrationActivity.this);
    }


    private void initView() {
        scrollView = (ScrollView) findViewById(R.id.scrollView);
        edtPanNumber = (CustomEdittext) findViewById(R.id.edtPanNumber);
        edtEmailOrPhoneNumber = (CustomEdittext) findViewById(R.id.edtEmailOrPhoneNumber);
        txtVersion = (CustomTextView) findViewById(R.id.txtVersion);
        txtVersion.setText("Version " + Utils.getVersionName(RegistrationActivity.this));
        inputLayoutPan = findViewById(R.id.input_layout_pan);
        inputLayoutPassword = findViewById(R.id.input_layout_password);
        btnSubmit = (ImageButton) findViewById(R.id.btnSubmit);
        btnSubmit.setOnClickListener(this);
        // Hidden at start; only the two text watchers below make it visible again.
        btnSubmit.setVisibility(View.INVISIBLE);
        edtPanNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Shows submit only when the PAN has exactly 10 characters, passes
                // isValidPanNumber and the mobile field already holds 10 characters. For example,
                // typing the last PAN character while the mobile field has 10 characters shows the
                // button, but a 9-character PAN hides it. Focus jumps to the mobile field once the
                // PAN is complete.
                if (s.length() == 10 && Utils.isValidPanNumber(edtPanNumber.getText().toString())) {
                    edtEmailOrPhoneNumber.requestFocus();
                    inputLayoutPan.setErrorEnabled(false);
                    if (edtEmailOrPhoneNumber.length() == 10) {
                        btnSubmit.setVisibility(View.VISIBLE);

                    } else {
                        btnSubmit.setVisibility(View.INVISIBLE);
                    }

                } else {
                    btnSubmit.setVisibility(View.INVISIBLE);

                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        edtEmailOrPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


                // Checks only its own length, so exactly 10 characters shows submit even with an
                // empty or invalid PAN, which validate then rejects; 11 characters hides the
                // button again.
                if (s.length() == 10) {
                    Utils.hideSoftKeyboard(RegistrationActivity.this);
                    inputLayoutPassword.setErrorEnabled(false);
                    btnSubmit.setVisibility(View.VISIBLE);
                } else {
                    btnSubmit.setVisibility(View.INVISIBLE);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        edtEmailOrPhoneNumber.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Go takes the same path as the submit button: a network check, then validate.
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    if (Utils.isNetworkAvailable()) {
                        validate();
                    } else {
                        Utils.showAToast(RegistrationActivity.this, getResources().getString(R.string.msg_internet_not_available));
                    }
                }
                // Returning false leaves the editor's default handling of the action in place.
                return false;
            }
        });
        edtPanNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                scrollView.fullScroll(scrollView.FOCUS_DOWN);
            }
        });

    }


    /**
     * finish removes this screen, so back from OTP verification does not return here; the
     * transition is overridden after both calls.
     */
    private void navigateView() {
        Intent intent = new Intent(RegistrationActivity.this, OtpVerificationActivity.class);
        startActivity(intent);
        finish();
        RegistrationActivity.this.overridePendingTransition(R.anim.activity_in, R.anim.activity_out);


    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.btnSubmit:
                if (Utils.isNetworkAvailable()) {
                    validate();
                } else {
                    Utils.showAToast(RegistrationActivity.this, getResources().getString(R.string.msg_internet_not_available));
                }
                break;
            default:
                break;
        }


    }

    /**
     * Checks run in a fixed order and stop at the first failure, so only one error shows at a
     * time: empty PAN, invalid PAN, empty mobile, mobile shorter than 10. For example, a valid PAN
     * with a 5-character mobile gives "Invalid Mobile Number", while a 12-character mobile passes.
     * Errors are cleared first so a corrected field loses its old message.
     */
    private void validate() {
        boolean isValid = false;

        strPanNumber = edtPanNumber.getText().toString();
        strEmailOrPhoneNumber = edtEmailOrPhoneNumber.getText().toString();
        inputLayoutPan.setError("");
        inputLayoutPassword.setError("");
        if (strPanNumber.isEmpty()) {
            inputLayoutPan.setError("Please enter PAN");
            edtPanNumber.requestFocus();
        } else if (!Utils.isValidPanNumber(strPanNumber)) {
            inputLayoutPan.setError("Invalid PAN");
            edtPanNumber.requestFocus();
        } else if (strEmailOrPhoneNumber.isEmpty()) {
            inputLayoutPassword.setError("Please enter Mobile Number");
            edtEmailOrPhoneNumber.requestFocus();
        } else if (strEmailOrPhoneNumber.length() < 10) {
            inputLayoutPassword.setError("Invalid Mobile Number");
            edtEmailOrPhoneNumber.requestFocus();
        } else
            isValid = true;
        // On success the errors are cleared and only the token request is started here; activate
        // waits for taskComplete.
        if (isValid == true) {
            inputLayoutPan.setError(null);
            inputLayoutPassword.setError(null);

            Register register = new Register();

            register.setMobileNo(strEmailOrPhoneNumber);
            register.setPanNo(strPanNumber);
            showProgressDialog(RegistrationActivity.this, "Signing in ...", "");
            apiTokenCall();

        }
    }

    /**
     * Only the getToken task is handled, and other task names are ignored. A success with network
     * sends activate using the values saved by validate; a failed token or lost network closes the
     * progress dialog that validate opened.
     */
    @Override
    public void taskComplete(boolean isSuccess, String taskName, Object data) {
        if (taskName.equalsIgnoreCase("getToken")) {
            if (isSuccess) {
                if (Utils.isNetworkAvailable()) {
                    apiCallActivate(strPanNumber, strEmailOrPhoneNumber);
                } else {
                    dismissProgressDialog();
                    Utils.showAToast(RegistrationActivity.this, getResources().getString(R.string.msg_internet_not_available));
                }


            } else {
                dismissProgressDialog();
            }
        }
    }

    /**
     * ANDROID_ID is read inside a try, so if reading it throws, deviceToken is sent as null.
     */
    public void apiCallActivate(String strPanNumber, String strPhoneNumber) {
        String deviceid = null;
        try {
            deviceid = Settings.Secure.getString(getContentResolver(),
                    Settings.Secure.ANDROID_ID);

        } catch (Exception e) {
            e.printStackTrace();
        }
        HashMap<String, String> requestMap = new HashMap<>();
        requestMap.put("mobileNo", strPhoneNumber);
        requestMap.put("panNo", strPanNumber);
        requestMap.put("deviceToken", deviceid);

        // Sends the JSON content type, the token held by the application singleton and three fixed
        // literal arguments, passed exactly as written.
        ApiManager.getApiInstance().activate("application/json", OFAApplication.getInstance().getStrToken(), "27827", "31010", "00:0a:95:9d:68:16", requestMap).enqueue(new Callback<ActivateResponse>() {
            @Override
            public void onResponse(Call<ActivateResponse> call, Response<ActivateResponse> response) {
                // Starts empty and takes the body's reason code when there is one, so the failure
                // branches below can test it even without a body.
                String reasoncode = "";
                try {
                    // The progress dialog is dismissed before any branch runs, whatever the reply.
                    dismissProgressDialog();
                    int statuscode = response.code();
                    ActivateResponse activateResponse = response.body();
                    if (activateResponse != null && activateResponse.getReasonCode() != null)
                        reasoncode = (String) activateResponse.getReasonCode();
                    // Branches are tried in order: HTTP 200 with status Success, then a
                    // multiple-accounts reason, then status fail with a reason containing "|",
                    // then everything else.
                    if (statuscode == 200 && (activateResponse != null) && (activateResponse.getStatus()) != null && activateResponse.getStatus().equalsIgnoreCase("Success")) {
                        // On success the reason code still picks the sub-branch when no OTP comes
                        // back.
                        String msg = (String) activateResponse.getReasonCode();

                        // PAN, mobile, userId, partyId and contactId are stored before the OTP
                        // check, so every success reply sets them.
                        OFAApplication.getInstance().setStrPanNumber(strPanNumber);
                        OFAApplication.getInstance().setStrPhoneNumber(strPhoneNumber);
                        OFAApplication.getInstance().setUserId(activateResponse.getResponseObject().getUserId());
                        OFAApplication.getInstance().setPartyId((activateResponse.getResponseObject().getPartyId()));
                        OFAApplication.getInstance().setContactId(activateResponse.getResponseObject().getContactId());
                        if (activateResponse.getResponseObject().getOtp() != null) {
                            // The OTP arrives as a Double and is cast to int, dropping any
                            // fraction; for example 4821.0 becomes "4821", and values beyond the
                            // int range clamp to its limits.
                            int otpNumber = (int) ((Double) activateResponse.getResponseObject().getOtp()).doubleValue();
                            String otp = otpNumber + "";
                            if (otp.isEmpty() || otp.equals("null")) {
                                Constant.IS_DUMMY_APP = true;
                                dismissProgressDialog();
                                Utils.showValidDialog(RegistrationActivity.this, msg, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {

                                    }
                                });
                            } else {
                                // With an OTP present the flag is set true and the OTP goes
                                // straight to authorize instead of the OTP screen, passing the
                                // mobile number and PAN as the userName and password arguments.
                                Constant.IS_DUMMY_APP = true;
                                apiCallAuthorize(strPhoneNumber, strPanNumber, otp, activateResponse.getResponseObject().getUserId(), OFAApplication.getInstance().getNotificationTokenId());
                            }
                        } else if (msg != null && msg.contains("Oops! It seems entered Contact number is not matching")) {
                            // a mismatched contact number leaves the screen as it is
                        } else if (msg != null && msg.contains("It seems we have multiple accounts with your")) {

                            // The dialog's click listener does nothing, so the user stays on this
                            // screen.
                            Utils.showValidDialog(RegistrationActivity.this, msg, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                }
                            });
                        } else {
                            // A plain success with no OTP and no recognised message clears the
                            // flag and opens OTP verification.
                            Constant.IS_DUMMY_APP = false;
                            dismissProgressDialog();
                            navigateView();

                        }

                    } else if (reasoncode != null && reasoncode.contains("It seems we have multiple accounts with your")) {

                        // A non-success reply can still carry the multiple-accounts reason, and it
                        // gets the same dialog as on success.
                        dismissProgressDialog();
                        Utils.showValidDialog(RegistrationActivity.this, reasoncode, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                            }
                        });

                    } else if ((activateResponse != null) && "fail".equalsIgnoreCase(activateResponse.getStatus()) && activateResponse.getReasonCode() != null && activateResponse.getReasonCode().toString().contains("|")) {
                        // A reason containing "|" is shown in the blue-button dialog instead of a
                        // toast.
                        dismissProgressDialog();
                        if (response.body().getReasonCode().toString().contains("|"))
                            Utils.showokDialogBlueButton(RegistrationActivity.this, response.body().getReasonCode().toString());

                        else
                            Utils.showAToast(RegistrationActivity.this, "" + response.body().getReasonCode());

                    } else {
                        // Any other reply clears the flag and toasts the reason code, or the
                        // generic reload message when the body or reason is missing; for example,
                        // an HTTP 500 with no body shows the string resource.
                        Constant.IS_DUMMY_APP = false;
                        dismissProgressDialog();
                        if (response != null && response.body() != null && response.body().getReasonCode() != null)
                            Utils.showAToast(RegistrationActivity.this, "" + response.body().getReasonCode());
                        else
                            Utils.showAToast(RegistrationActivity.this, getResources().getString(R.string.msg_reaload_dashboard));
                    }
                } catch (Exception e) {
                    // Exceptions while reading the reply are only printed, so the user sees no
                    // message for them.
                    e.printStackTrace();
                }

            }
            @Override
            public void onFailure(Call<ActivateResponse> call, Throwable t) {
                // Transport failures show the same generic reload message as a reply with no body.
                dismissProgressDialog();
                Utils.showAToast(RegistrationActivity.this, getResources().getString(R.string.msg_reaload_dashboard));
            }
        });


    }


    /**
     * userName is the mobile number and password is the PAN, as activate passes them; userId is
     * turned into text with string concatenation, so a null id is sent as "null".
     */
    public void apiCallAuthorize(String userName, String password, String otpNumber, Integer userId, String mNotificationId) {
        HashMap<String, String> requestMap = new HashMap<>();
        requestMap.put("userId", "" + userId);
        requestMap.put("otp", otpNumber);
        requestMap.put("mobileNo", userName);
        requestMap.put("panNo", password);
        requestMap.put("pushNotificationId", mNotificationId);
        // Unlike activate, ANDROID_ID is read here without a try block.
        requestMap.put("deviceToken", Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID));

        // The fixed literals appear in a different order than in activate; each goes to the
        // authorize parameter at its position.
        ApiManager.getApiInstance().authorize("application/json", OFAApplication.getInstance().getStrToken(), "31010", "00:0a:95:9d:68:16", "27827", requestMap).enqueue(new Callback<AuthorizeResponse>() {
            @Override
            public void onResponse(Call<AuthorizeResponse> call, Response<AuthorizeResponse> response) {

                int statuscode = response.code();
                AuthorizeResponse authorizeResponse = response.body();
                // Dismissed before the reply is checked, so the dialog closes on every outcome.
                dismissProgressDialog();
                // Success needs HTTP 200, status Success and a non-empty list; any other reply,
                // server errors included, shows "OTP does not match".
                if (statuscode == 200 && (authorizeResponse != null) && (authorizeResponse.getStatus()) != null && authorizeResponse.getStatus().equalsIgnoreCase("Success") && authorizeResponse.getResponseListObject() != null
                        && authorizeResponse.getResponseListObject().size() > 0) {
                    navigateView1(authorizeResponse);
                } else {
                    Utils.showAToast(RegistrationActivity.this, "OTP does not match");
                }
            }

            @Override
            public void onFailure(Call<AuthorizeResponse> call, Throwable t) {
                dismissProgressDialog();
                Utils.showAToast(RegistrationActivity.this, getResources().getString(R.string.msg_reaload_dashboard));
            }
        });


    }


    /**
     * Looks up TRANSACTION_TERMS_AND_CONDITION in the cached terms response, keeping the first
     * match; with no cache, an empty list or no matching key, the text passed on is empty.
     */
    private void navigateView1(AuthorizeResponse authorizeResponse) {

        Intent intent = new Intent(this, TermsAndConditionActivity.class);
        String value = "";
        if (OFAApplication.getInstance().getTermsAndConditionResponse() != null && OFAApplication.getInstance().getTermsAndConditionResponse().getResponseListObject() != null && OFAApplication.getInstance().getTermsAndConditionResponse().getResponseListObject().size() > 0) {
            for (TermsAndConditionResponse.ResponseListObject object : OFAApplication.getInstance().getTermsAndConditionResponse().getResponseListObject()) {
                if (object.getKey().equalsIgnoreCase("TRANSACTION_TERMS_AND_CONDITION")) {
                    value = object.getValue();
                    break;
                }
            }
        }
        Bundle b = new Bundle();
        // The whole authorize response travels as the serializable extra "ARNList" next to the
        // terms text.
        b.putSerializable("ARNList", authorizeResponse);
        b.putString("Text", value);

        intent.putExtras(b);
        startActivity(intent);
        // finish drops this screen, so back from the terms screen does not return to registration.
        finish();
        RegistrationActivity.this.overridePendingTransition(R.anim.activity_in, R.anim.activity_out);


    }

}
