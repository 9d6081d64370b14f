/*
 * Collects a PIN twice and checks that the two entries agree. It then starts a token request whose
 * result comes back through taskComplete. On success it saves the user identity and PIN to shared
 * preferences and queues a background SetupPin request. From there the user moves to RMActivity,
 * or is offered fingerprint lock when the device has API 23+, fingerprint hardware, an enrolled
 * finger and a secure keyguard; in that case an AES key is first generated in the Android
 * keystore. apiCallSetUpPin sends the PIN directly over Retrofit and runs a similar flow. The
 * keyStore and cipher fields are shared, so genKey must run before cipherInit.
 */
package com.DraneTor.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.KeyguardManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import com.DraneTor.R;
import com.DraneTor.application.OFAApplication;
import com.DraneTor.application.OfaSharedPreferences;
import com.DraneTor.callback.ApiManager;
import com.DraneTor.callback.OnTaskCompletionListener;
import com.DraneTor.customview.CustomEdittext;
import com.DraneTor.customview.CustomTextInputLayout;
import com.DraneTor.manager.DatabaseManager;
import com.DraneTor.model.request.SetUpPin;
import com.DraneTor.model.response.SetUpPinResponse;
import com.DraneTor.service.APIJobSchedular;
import com.DraneTor.service.ApiService;
import com.DraneTor.util.Constant;
import com.DraneTor.util.Utils;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registers itself as taskCompletionListener so the base class's token request reports back
 * through taskComplete here.
 */
public class SetUpPinActivity extends BaseActivity implements View.OnClickListener, OnTaskCompletionListener {


    /**
     * Alias of the AES key: genKey creates the key under it and cipherInit reads it back, so both
     * must use this same value.
     */
    private static final String KEY_NAME = "EDMTDev";
    FingerprintManager fingerprintManager;
    AlertDialog alertDialog;
    KeyguardManager keyguardManager;
    private KeyStore keyStore;
    /**
     * Set by cipherInit to an AES/CBC/PKCS7 cipher initialised for encryption.
     */
    private Cipher cipher;
    /**
     * Trimmed entries captured by validate; setUpPin later saves strPin, so validate must have run
     * first.
     */
    private String strPin, strPinRetype;
    private CustomEdittext edtPin, edtPinRetype;
    private ScrollView scrollView;
    private CustomTextInputLayout inputLayoutPin, inputLayoutRepin;

    /**
     * After the next layout pass, waits 100 ms, scrolls the form to the bottom and then removes
     * itself, so it fires once per registration.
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
     * Epoch milliseconds as text, reset in onResume and passed with the analytics event in
     * onPause, so each logged event covers one visible span of the screen.
     */
    private String start_time = "";

    /**
     * Binds the two PIN fields and the submit button and wires their listeners; both the button
     * and the editor action lead to validate.
     */
    @TargetApi(Build.VERSION_CODES.M)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawableResource(R.drawable.dashboard_bg);
        setContentView(R.layout.activity_setup_pin);
        // On a rooted device only the exit dialog is shown and none of the views or listeners
        // below are wired.
        if (Utils.isDeviceRooted())
            Utils.showAlertDialogAndExitApp(this);
        else {
            OFAApplication.getInstance().setIsAppBackground(false);
            taskCompletionListener = this;
            scrollView = (ScrollView) findViewById(R.id.scrollView);
            inputLayoutPin = (CustomTextInputLayout) findViewById(R.id.input_layout_pin);
            edtPin = (CustomEdittext) findViewById(R.id.edtPin);
            inputLayoutRepin = (CustomTextInputLayout) findViewById(R.id.input_layout_Repin);
            edtPinRetype = (CustomEdittext) findViewById(R.id.edtPinRetype);
            ImageButton btnSubmit = (ImageButton) findViewById(R.id.btnSubmit);
            btnSubmit.setOnClickListener(this);

            edtPin.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {


                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Fires when the first entry reaches four characters, e.g. after typing 1234,
                    // moving focus to the confirm field and clearing the PIN error.
                    if (s.length() == 4) {
                        edtPinRetype.requestFocus();
                        inputLayoutPin.setErrorEnabled(false);
                    }
                }
            });

            edtPinRetype.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Once the confirm field holds four characters that equal the first entry, the
                    // keyboard is hidden and the confirm error cleared; a mismatch changes nothing
                    // here and is reported by validate.
                    if (s.length() == 4) {
                        if (edtPin.getText().toString().trim().equalsIgnoreCase(edtPinRetype.getText().toString().toString().trim())) {
                            Utils.hideSoftKeyboard(SetUpPinActivity.this);
                            inputLayoutRepin.setErrorEnabled(false);
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            edtPinRetype.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @TargetApi(23)
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // Only editor action id 2 submits; returning false leaves the editor's default
                    // handling in place.
                    if (actionId == 2) {
                        if (!Utils.isNetworkAvailable()) {
                            Toast.makeText(SetUpPinActivity.this, getResources().getString(R.string.msg_internet_not_available), Toast.LENGTH_SHORT).show();
                        } else {
                            validate();
                        }
                    }
                    return false;
                }
            });
        }
    }

    /**
     * Checks run in order and stop at the first failure, which sets an error on one field and
     * focuses it: empty PIN, PIN under four characters, empty confirm, confirm under four, then
     * mismatch. For example 12 gives the Valid PIN error, while 1234 and 1243 give the mismatch
     * error. cancel ends true only when every check passes, and only then does the request go
     * ahead.
     */
    private void validate() {
        strPin = edtPin.getText().toString().trim();
        strPinRetype = edtPinRetype.getText().toString().trim();

        boolean cancel = false;
        // Clears errors left from a previous attempt before any new one is set.
        inputLayoutPin.setError("");
        inputLayoutRepin.setError("");

        if (strPin.length() == 0) {
            inputLayoutPin.setError("Please enter PIN number.");
            edtPin.requestFocus();
            cancel = false;
        } else if (strPin.length() < 4) {
            inputLayoutPin.setError("Please enter Valid PIN number.");
            edtPin.requestFocus();
            cancel = false;
        } else if (strPinRetype.length() == 0) {
            inputLayoutRepin.setError("Please enter Confirm PIN number.");
            edtPinRetype.requestFocus();
            cancel = false;
        } else if (strPinRetype.length() < 4) {
            inputLayoutRepin.setError("PIN and Confirm PIN are not matching");
            edtPinRetype.requestFocus();
            cancel = false;
        } else if (!edtPin.getText().toString().trim().equalsIgnoreCase(edtPinRetype.getText().toString().toString().trim())) {
            inputLayoutRepin.setError("PIN and Confirm PIN are not matching");
            edtPinRetype.requestFocus();
            cancel = false;
        } else {
            cancel = true;
        }
        if (cancel) {
            inputLayoutPin.setError(null);
            inputLayoutRepin.setError(null);
            SetUpPin setupPin = new SetUpPin();
            setupPin.setContactId("" + OFAApplication.getInstance().getContactId());
            setupPin.setConfirmPin(strPinRetype);
            setupPin.setPin(strPin);
            // The PIN is kept in the application as soon as it validates, before any server
            // answer.
            OFAApplication.getInstance().setPIN(strPin);
            showProgressDialog(this, "Setting PIN ...", "");
            // The result arrives in taskComplete with request type getToken, which continues the
            // setup.
            apiTokenCall();

        }

    }

    /**
     * Creates an AES key under KEY_NAME in the Android keystore for encryption and decryption with
     * CBC and PKCS7 padding, usable only after user authentication. It also sets the keyStore
     * field that cipherInit later loads.
     */
    @TargetApi(23)
    private void genKey() {

        try {
            keyStore = KeyStore.getInstance("AndroidKeyStore");
        } catch (KeyStoreException e) {
            e.printStackTrace();
        }
        KeyGenerator keyGenerator = null;
        try {
            keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchProviderException e) {
            e.printStackTrace();
        }

        try {
            // The Android keystore is loaded with null, since it takes no input stream or
            // password.
            keyStore.load(null);
            keyGenerator.init(new KeyGenParameterSpec.Builder(KEY_NAME, KeyProperties.PURPOSE_ENCRYPT |
                    KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setUserAuthenticationRequired(true)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    .build());
            keyGenerator.generateKey();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (CertificateException e) {
            e.printStackTrace();
        } catch (InvalidAlgorithmParameterException e) {
            // Rejected key parameters send the user on to RMActivity without fingerprint setup;
            // the other failures here are only logged.
            navigateView();
            e.printStackTrace();
        }
    }

    /**
     * Builds an AES/CBC/PKCS7 cipher and initialises it for encryption with the key stored under
     * KEY_NAME. It needs keyStore to have been set by genKey. It returns true only when init
     * succeeds and false on any of the listed checked exceptions; a true result is what lets
     * callers show the fingerprint dialog.
     */
    private boolean cipherInit() {
        try {
            cipher = Cipher.getInstance(
                    KeyProperties.KEY_ALGORITHM_AES + "/"
                            + KeyProperties.BLOCK_MODE_CBC + "/"
                            + KeyProperties.ENCRYPTION_PADDING_PKCS7);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        }

        try {
            keyStore.load(null);
            SecretKey key = (SecretKey) keyStore.getKey(KEY_NAME, null);
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return false;
        } catch (CertificateException e) {
            e.printStackTrace();
            return false;
        } catch (UnrecoverableKeyException e) {
            e.printStackTrace();
            return false;
        } catch (KeyStoreException e) {
            e.printStackTrace();
            return false;
        } catch (InvalidKeyException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        Utils.currentTimeForEnterPin(this);
    }

    @TargetApi(23)
    @Override
    public void onClick(final View v) {
        // Same path as the editor action: with no network a toast is shown, otherwise validate
        // runs.
        if (v.getId() == R.id.btnSubmit) {
            if (!Utils.isNetworkAvailable())
                Toast.makeText(SetUpPinActivity.this, getResources().getString(R.string.msg_internet_not_available), Toast.LENGTH_SHORT).show();
            else
                validate();
        }

    }

    /**
     * Finishes this screen after starting RMActivity, so back does not return to PIN setup.
     */
    private void navigateView() {
        Intent intent = new Intent(SetUpPinActivity.this, RMActivity.class);
        startActivity(intent);
        finish();
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Utils.logAnalyticsEvent(this, getResources().getString(R.string.screen_id_createpin), start_time);
    }

    @Override
    protected void onResume() {
        super.onResume();
        start_time = String.valueOf(System.currentTimeMillis());
    }

    @Override
    public void taskComplete(boolean result, String requestType, Object data) {

        // Only the getToken request type is handled, and only when it succeeded.
        if (requestType.equalsIgnoreCase("getToken")) {
            if (result) {
                try {
                    // Saves the stored values and picks the next screen before the SetupPin
                    // request is queued, so navigation does not wait on the server.
                    setUpPin();
                    // Above N_MR1, that is API 26 and later, a JobScheduler job carries the
                    // request; older versions start ApiService directly. Both pass myRequest as
                    // SetupPin.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
                        JobScheduler jobScheduler = (JobScheduler) getApplicationContext().getSystemService(JOB_SCHEDULER_SERVICE);
                        ComponentName componentName = new ComponentName(this, APIJobSchedular.class);
                        PersistableBundle bundle = new PersistableBundle();
                        bundle.putString("myRequest", "SetupPin");

                        // Job id 1 with a period of 24*60*60*1000 = 86,400,000 ms, one day.
                        // Scheduling again with id 1 replaces the pending job, and
                        // setPersisted(false) means it does not survive a reboot.
                        JobInfo info = new JobInfo.Builder(1, componentName)
                                .setPeriodic(24 * 60 * 60 * 1000)
                                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                                .setExtras(bundle)
                                .setPersisted(false)
                                .build();
                        jobScheduler.schedule(info);

                    } else {
                        Intent intent = new Intent(this, ApiService.class);
                        intent.putExtra("myRequest", "SetupPin");
                        startService(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }

    /**
     * Sends contactId, pin and confirmPin with the current token and handles the reply on the
     * Retrofit callback. Note the parameter order: the retyped PIN comes second and the PIN third.
     */
    public void apiCallSetUpPin(Integer integer, String strPinRetype, final String strPin) {
        Map<String, String> getStudy = new HashMap<>();
        // Concatenating with an empty string turns a null contact id into the text null rather
        // than throwing.
        getStudy.put("contactId", "" + integer);
        getStudy.put("pin", strPin);
        getStudy.put("confirmPin", strPinRetype);


        ApiManager.getApiInstance().setUpPin("application/json", OFAApplication.getInstance().getStrToken(), "31010",
                "00:0a:95:9d:68:16", "27827", getStudy).enqueue(new Callback<SetUpPinResponse>() {
            @TargetApi(23)
            @Override
            public void onResponse(Call<SetUpPinResponse> call, Response<SetUpPinResponse> response) {
                int statusCode = response.code();
                SetUpPinResponse arrayRes = response.body();
                // The dialog is dismissed before any branch, so every response closes it.
                dismissProgressDialog();
                // Success needs HTTP 200, a body, and a status equal to Success ignoring case.
                if (statusCode == 200 && arrayRes != null && arrayRes.getStatus() != null && arrayRes.getStatus().equalsIgnoreCase("Success")) {
                    try {
                        // A response object of 1 continues the setup flow below; any other value
                        // clears stored data and returns to registration.
                        if (arrayRes.getResponseObject() == 1) {
                            try {
                                OfaSharedPreferences.putObject("userId", OFAApplication.getInstance().getUserId_2());
                                OfaSharedPreferences.putObject("partyId", OFAApplication.getInstance().getPartyId());
                                OfaSharedPreferences.putObject("contactId", OFAApplication.getInstance().getContactId());
                                OfaSharedPreferences.putObject("username", OFAApplication.getInstance().getStrUserName());
                                OfaSharedPreferences.putObject("pin", strPin);

                                // No return follows this branch, so on API 23+ the checks below
                                // also run.
                                if (ActivityCompat.checkSelfPermission(SetUpPinActivity.this, Manifest.permission.USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED) {
                                    navigateView();
                                }
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    try {

                                        keyguardManager = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
                                        fingerprintManager = (FingerprintManager) getSystemService(FINGERPRINT_SERVICE);

                                        // A missing fingerprint sensor, no enrolled finger or an
                                        // insecure keyguard each go straight to RMActivity; only
                                        // when all three are present is a key generated.
                                        if (!fingerprintManager.isHardwareDetected()) {
                                            navigateView();
                                        } else if (!fingerprintManager.hasEnrolledFingerprints()) {
                                            navigateView();
                                        } else if (!keyguardManager.isKeyguardSecure()) {
                                            navigateView();

                                        } else {
                                            genKey();
                                            // When cipherInit returns false, this branch takes no
                                            // further step.
                                            if (cipherInit()) {
                                                fingerPrintAlert();
                                            }

                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        navigateView();
                                    }
                                } else {
                                    navigateView();
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        } else {
                            Toast.makeText(SetUpPinActivity.this, "Your login has been disabled,Please get in touch with your Partner.", Toast.LENGTH_LONG).show();
                            // Clears preferences and database tables before restarting
                            // registration in a fresh task, so no earlier screen stays on the back
                            // stack.
                            OfaSharedPreferences.clear();
                            DatabaseManager.getInstance(SetUpPinActivity.this).ClearTable();
                            Intent intent = new Intent(SetUpPinActivity.this, RegistrationActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            finish();
                            overridePendingTransition(R.anim.activity_in, R.anim.activity_out);


                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (arrayRes != null) {
                    Toast.makeText(SetUpPinActivity.this, arrayRes.getReasonCode(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<SetUpPinResponse> call, Throwable t) {
                dismissProgressDialog();
                // A network or conversion failure closes the dialog and shows a reload message;
                // nothing is stored.
                Toast.makeText(SetUpPinActivity.this, getResources().getString(R.string.msg_reaload_dashboard), Toast.LENGTH_LONG).show();
            }
        });


    }

    /**
     * Runs after a successful token request. It stores user id, party id, contact id, user name
     * and strPin in preferences, then picks the next screen. RMActivity is opened when fingerprint
     * permission is missing, the API level is below 23, hardware, enrollment or a secure keyguard
     * is absent, cipherInit fails, or any step throws; otherwise the fingerprint dialog is shown.
     */
    @SuppressLint("WrongConstant")
    public void setUpPin() {
        try {
            OfaSharedPreferences.putObject("userId", OFAApplication.getInstance().getUserId_2());
            OfaSharedPreferences.putObject("partyId", OFAApplication.getInstance().getPartyId());
            OfaSharedPreferences.putObject("contactId", OFAApplication.getInstance().getContactId());
            OfaSharedPreferences.putObject("username", OFAApplication.getInstance().getStrUserName());
            OfaSharedPreferences.putObject("pin", strPin);
        } catch (Exception e) {
            e.printStackTrace();

        }

        // No return follows, so the API level check below runs in every case.
        if (ActivityCompat.checkSelfPermission(SetUpPinActivity.this, Manifest.permission.USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED) {
            navigateView();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {

                keyguardManager = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
                fingerprintManager = (FingerprintManager) getSystemService(FINGERPRINT_SERVICE);

                if (!fingerprintManager.isHardwareDetected()) {
                    navigateView();
                } else if (!fingerprintManager.hasEnrolledFingerprints()) {
                    navigateView();
                } else if (!keyguardManager.isKeyguardSecure()) {
                    navigateView();

                } else {
                    // genKey must come first: it sets keyStore and creates the key that cipherInit
                    // loads.
                    genKey();
                    if (cipherInit()) {
                        fingerPrintAlert();
                    } else {
                        navigateView();
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
                navigateView();
            }
        } else {
            navigateView();
        }
    }

    // Asks the user whether to enable the fingerprint lock
    public void fingerPrintAlert() {

        // YES opens FingerPrintActivity, finishes this screen and stores IS_USING_FINGERPRINT as
        // true; NO goes to RMActivity. The dialog is kept in the alertDialog field.
        alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setTitle("Permission");
        alertDialog.setMessage("Do you want to Finger Print lock");
        alertDialog.setButton(alertDialog.BUTTON_POSITIVE, "YES",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(SetUpPinActivity.this, FingerPrintActivity.class);
                        startActivity(intent);
                        finish();
                        overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
                        try {
                            // Runs after finish(), which only marks the activity to close, so the
                            // flag is still saved in the same click.
                            OfaSharedPreferences.putObject(Constant.IS_USING_FINGERPRINT, Boolean.valueOf(true));
                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                    }
                });

        alertDialog.setButton(alertDialog.BUTTON_NEGATIVE, "NO",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        navigateView();
                    }
                });
        alertDialog.show();
    }
}
