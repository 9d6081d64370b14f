/*
 * Launch screen that decides where the user goes next. onCreate checks whether fingerprint unlock
 * can be offered: the hardware, enrolled prints, a secure lock screen, a keystore AES cipher that
 * initialises, and the saved preference. It records the result in usingFrigerPrint. onResume reads
 * the saved login flag. Logged-in users get a daily background profile refresh and go to
 * FingerPrintActivity or EnterPinActivity, after an API token fetch when online; other users go to
 * RegistrationActivity, and token failures go to AppMaintenance. All delayed navigation runs on
 * one Handler, and onPause clears it and cancels the token call, so each resume restarts the flow.
 */
package com.DraneTor.activity;

import android.annotation.SuppressLint;
import android.app.KeyguardManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PersistableBundle;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatDelegate;

import com.DraneTor.R;
import com.DraneTor.application.OFAApplication;
import com.DraneTor.application.OfaSharedPreferences;
import com.DraneTor.callback.ApiManager;
import com.DraneTor.callback.OnTaskCompletionListener;
import com.DraneTor.model.response.GetTokenResponse;
import com.DraneTor.service.APIJobSchedular;
import com.DraneTor.service.ApiService;
import com.DraneTor.util.AppLog;
import com.DraneTor.util.Constant;
import com.DraneTor.util.Utils;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.iid.FirebaseInstanceId;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements OnTaskCompletionListener so it can act as its own taskCompletionListener; the
 * taskComplete it supplies does nothing.
 */
public class SplashActivity extends BaseActivity implements OnTaskCompletionListener {
    public String data1;
    public String val;
    private static final String KEY_NAME = "EDMTDev";
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;
    KeyguardManager keyguardManager;
    FingerprintManager fingerprintManager;
    private KeyStore keyStore;
    private Cipher cipher;
    /**
     * Epoch milliseconds as a string, set on each onResume and sent with the analytics event in
     * onPause, so it marks when the current visible period began.
     */
    private String start_time="";
    /**
     * Chooses FingerPrintActivity over EnterPinActivity. It is written only in onCreate and stays
     * false unless every fingerprint check passes, the cipher initialises and the saved preference
     * is true.
     */
    private boolean usingFrigerPrint = false;

    /**
     * One Handler for every delayed navigation, so onPause can drop all pending jumps with a
     * single removeCallbacksAndMessages(null).
     */
    final Handler handler = new Handler();
    @Override
    @SuppressLint("WrongConstant")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawableResource(R.drawable.dashboard_bg);
        setContentView(R.layout.activity_splash);

        // setDefaultNightMode applies to the whole app process, so every screen opened from here
        // also uses the light theme.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        // Points the shared listener at this activity, so the success notification in
        // apiTokenCallLocal reaches the empty taskComplete below.
        taskCompletionListener = this;
        try {
            /* First check for OS/BUILD version */
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                        keyguardManager = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
                        fingerprintManager = (FingerprintManager) getSystemService(FINGERPRINT_SERVICE);

                        // The checks run in order, and the first one that fails leaves fingerprint
                        // unlock off. A null FingerprintManager skips the first two checks and
                        // falls through to the lock-screen check.
                        if (fingerprintManager!=null&&!fingerprintManager.isHardwareDetected()) {
                            usingFrigerPrint = false;
                        }
                        else if (fingerprintManager!=null&&!fingerprintManager.hasEnrolledFingerprints()) {
                            usingFrigerPrint = false;
                        }
                         else if (!keyguardManager.isKeyguardSecure()) {
                            usingFrigerPrint = false;
                        }
                        else {
                            // The key must exist before cipherInit looks it up by KEY_NAME. Any
                            // exception thrown in either call is caught by the catch-all below,
                            // which leaves fingerprint unlock off.
                            genKey();

                            if (cipherInit()) {
                                // Fingerprint unlock stays off when the preference was never
                                // saved; a saved false also keeps it off.
                                if (OfaSharedPreferences.getObject(Constant.IS_USING_FINGERPRINT) != null) {
                                    usingFrigerPrint = ((boolean) OfaSharedPreferences.getObject(Constant.IS_USING_FINGERPRINT));
                                }
                            }
                        }
                    }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Checked only after the fingerprint setup has finished; the dialog helper handles exiting
        // the app on a rooted device.
        if (Utils.isDeviceRooted()) {
            Utils.showAlertDialogAndExitApp(this);
        }
    }

    /**
     * Creates an AES key named KEY_NAME in the Android Keystore for encrypting and decrypting in
     * CBC mode with PKCS7 padding. Because no validity duration is set, each use of the key
     * requires user authentication. Each checked exception is only printed.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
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
            // If the keystore lookup above failed, keyStore is still null and this load throws a
            // NullPointerException. None of these catches handle it, so it reaches the catch-all
            // in onCreate.
            keyStore.load(null);
            keyGenerator.init(new KeyGenParameterSpec.Builder(KEY_NAME,
                    KeyProperties.PURPOSE_ENCRYPT |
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
            e.printStackTrace();
        }
    }

    /**
     * Builds an AES/CBC/PKCS7 cipher and initialises it for encryption with the key stored under
     * KEY_NAME. It returns true only when the key is found and accepted; any of the listed
     * keystore or key exceptions gives false. onCreate uses only this flag, not the cipher itself.
     */
    private boolean cipherInit() {
        try {
            cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/" + KeyProperties.BLOCK_MODE_CBC + "/"
                    + KeyProperties.ENCRYPTION_PADDING_PKCS7);

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        }

        try {
            // Reloads the keystore so the entry that genKey just generated can be read back by its
            // alias.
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

    /**
     * Reads the current Firebase token synchronously and saves it under GCM_TOKEN. While Firebase
     * has no token yet, getToken returns null and nothing is saved, so the null check in onResume
     * triggers another attempt on the next resume.
     */
    public void getGcmToken() {
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        AppLog.i("Refreshed", "Refreshed token: " + refreshedToken);
        if (refreshedToken != null) {
            try {
                OfaSharedPreferences.putObject("GCM_TOKEN", refreshedToken);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Requests an API token and routes the user by the result. onSuccessString matters only when
     * it equals RegistrationActivity, ignoring case; any other value, such as EnterPinActivity,
     * takes the PIN or fingerprint route. The call is kept in getTokenCallback so onPause can
     * cancel it.
     */
    public void apiTokenCallLocal(final String onSuccessString) {

        getTokenCallback = ApiManager.getApiInstance().getUser("31010");
        getTokenCallback.enqueue(new Callback<GetTokenResponse>() {
            @Override
            public void onResponse(@NonNull Call<GetTokenResponse> call, @NonNull Response<GetTokenResponse> response) {
                // statusCode and getTokenResponse are shared fields, overwritten by each response.
                statusCode = response.code();
                getTokenResponse = response.body();
                try {

                    // Success needs all four conditions: HTTP 200, a body, a status, and that
                    // status equal to Success in any case. For example, a 200 with status
                    // "success" passes, while a 500 or a null body does not.
                    if (statusCode == 200 && getTokenResponse != null && getTokenResponse.getStatus() != null &&
                            getTokenResponse.getStatus().equalsIgnoreCase("Success")) {

                        // Stores the token globally before any navigation. If getResponseObject is
                        // null, the NullPointerException is caught by the outer catch and the user
                        // is not moved anywhere.
                        OFAApplication.getInstance().setStrToken(getTokenResponse.getResponseObject().toString());
                        taskCompletionListener.taskComplete(true, "getToken", getTokenResponse);
                        if (onSuccessString.equalsIgnoreCase("RegistrationActivity")) {
                            // Waits 3000 ms before leaving, the same delay as the offline
                            // registration path in onResume.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    Intent landingPageIntent = new Intent(SplashActivity.this, RegistrationActivity.class);
                                    // FLAG_ACTIVITY_CLEAR_TOP reuses an existing
                                    // RegistrationActivity in the task and removes the activities
                                    // above it, instead of stacking a new copy.
                                    landingPageIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(landingPageIntent);

                                    // finish removes the splash from the back stack so Back cannot
                                    // return here; overridePendingTransition must come after
                                    // startActivity and finish to take effect.
                                    finish();
                                    overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
                                }
                            }, 3000);
                        }else{
                            // Waits 2000 ms, then schedules the daily partner-profile refresh and
                            // opens the unlock screen chosen in onCreate.
                            handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                               // The two branches differ only in their destination; the background
                               // refresh is scheduled the same way in both.
                               if (usingFrigerPrint) {
                                        try {
                                            // SDK_INT above 25 means API 26 or later, which uses
                                            // JobScheduler; older devices start ApiService
                                            // directly instead.
                                            if (android.os.Build.VERSION.SDK_INT > 25) {
                                                JobScheduler jobScheduler = (JobScheduler) getApplicationContext()
                                                        .getSystemService(JOB_SCHEDULER_SERVICE);
                                                ComponentName serviceName = new ComponentName(SplashActivity.this,
                                                        APIJobSchedular.class);
                                                PersistableBundle bundle = new PersistableBundle();
                                                bundle.putString("myRequest", "Partner_Info_Profile");
                                                // Using job id 1 makes each schedule call replace
                                                // the earlier job with that id rather than adding
                                                // another. The period is 24*60*60*1000 = 86,400,000
                                                // ms, which is one day, and setPersisted(false)
                                                // means the job does not survive a reboot.
                                                JobInfo jobInfo = (new JobInfo.Builder(1, serviceName)).setPeriodic(24 * 60 * 60 * 1000)
                                                        .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                                                        .setExtras(bundle)
                                                        .setPersisted(false)
                                                        .build();
                                                jobScheduler.schedule(jobInfo);
                                            } else {
                                                Intent startServiceIntent = new Intent(SplashActivity.this, ApiService.class);
                                                startServiceIntent.putExtra("myRequest", "Partner_Info_profile");
                                                startService(startServiceIntent);
                                            }
                                        } catch (Exception e) {
                                            // A scheduling failure is only printed, so the
                                            // navigation below still happens.
                                            e.printStackTrace();
                                        }

                                        startActivity(new Intent(SplashActivity.this,
                                                FingerPrintActivity.class));
                                        finish();
                                        overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
                                    } else {
                                    try {
                                        if (android.os.Build.VERSION.SDK_INT > 25) {
                                            JobScheduler jobScheduler = (JobScheduler) getApplicationContext()
                                                    .getSystemService(JOB_SCHEDULER_SERVICE);
                                            ComponentName serviceName = new ComponentName(SplashActivity.this,
                                                    APIJobSchedular.class);
                                            PersistableBundle bundle = new PersistableBundle();
                                            bundle.putString("myRequest", "Partner_Info_Profile");
                                            JobInfo jobInfo = (new JobInfo.Builder(1, serviceName)).setPeriodic(24 * 60 * 60 * 1000)
                                                    .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                                                    .setExtras(bundle)
                                                    .setPersisted(false)
                                                    .build();
                                            jobScheduler.schedule(jobInfo);
                                        } else {
                                            Intent startServiceIntent = new Intent(SplashActivity.this, ApiService.class);
                                            startServiceIntent.putExtra("myRequest", "Partner_Info_profile");
                                            startService(startServiceIntent);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                        startActivity(new Intent(SplashActivity.this,
                                                EnterPinActivity.class));
                                        finish();
                                        overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
                                    }

                                }
                            }, 2000);
                        }
                    } else if (getTokenResponse != null && "1001".equalsIgnoreCase(getTokenResponse.getReasonCode())
                            && "fail".equalsIgnoreCase(getTokenResponse.getStatus())) {
                        // Reason code 1001 with status fail sends the user to AppMaintenance;
                        // every other non-success outcome does the same in the next branch.
                        try {
                            Intent intent = new Intent(SplashActivity.this, AppMaintenance.class);
                            startActivity(intent);
                            finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            Intent intent = new Intent(SplashActivity.this, AppMaintenance.class);
                            startActivity(intent);
                            finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                } catch (Exception e) {
                    // Any exception while handling the response, such as a null response object,
                    // is printed and leaves the user on the splash screen.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(@NonNull Call<GetTokenResponse> call, @NonNull Throwable t) {
                // A call cancelled by onPause also ends up here; returning early keeps a paused
                // splash from opening AppMaintenance.
                if (call.isCanceled()) {
                    return;
                }
                try {
                    Intent intent = new Intent(SplashActivity.this, AppMaintenance.class);
                    startActivity(intent);
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Receives the success notification from apiTokenCallLocal but takes no action; the routing
     * happens in the response callback itself.
     */
    @Override
    public void taskComplete(boolean success, String tag, Object data) {
    }

    @Override
    protected void onStop() {
        super.onStop();
        //lets store the time every time when the new screen is launched
        Utils.currentTimeForEnterPin(SplashActivity.this);
    }

    /**
     * Asks Google Play services whether it is available and finishes the activity only when the
     * error is one the user cannot resolve. Both paths return true, so onResume carries on after
     * this check.
     */
    private boolean checkPlayServices() {

        GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
        int resultCode = apiAvailability.isGooglePlayServicesAvailable(this);
        if (resultCode != ConnectionResult.SUCCESS) {
            if (!apiAvailability.isUserResolvableError(resultCode)) {
                finish();
            }
            return true;
        }
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Logs this screen's analytics event with the start time stored by onResume.
        Utils.logAnalyticsEvent(this, getResources().getString(R.string.screen_id_ofa_first_splash), start_time);
        // Drops every pending delayed navigation. Together with cancelling the token call, this
        // means nothing navigates while the splash is paused, and onResume starts the flow over.
        handler.removeCallbacksAndMessages(null);
        if (getTokenCallback != null) {
            getTokenCallback.cancel();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        start_time = String.valueOf(System.currentTimeMillis());
        try {
            if (!checkPlayServices()) {
                return;
            }
            // setLogin defaults to false, so any failure reading the login flag treats the user as
            // not logged in.
            boolean setLogin=false;
            try {
                  // If this read throws, for example from unboxing a null returned by getObject,
                  // the GCM_TOKEN read below is skipped and strToken keeps its earlier value.
                  setLogin = (boolean) OfaSharedPreferences.getObject("is_login");
                  strToken=(String) OfaSharedPreferences.getObject("GCM_TOKEN");
            }catch (Exception e){

            }
            // Fetches and saves the Firebase token only when no token was saved before.
            if (strToken==null)
                getGcmToken();
            if (setLogin) {
                Log.d("SplashActivity", "onCreate: isAppbackground - " + OFAApplication.getInstance().isAppBackground());
                // When the app is in the background, the splash simply finishes; the routing below
                // runs only in the foreground.
                if (!OFAApplication.getInstance().isAppBackground()) {
                    if (Utils.isNetworkAvailable()) {
                        // The EnterPinActivity argument selects the PIN-or-fingerprint route once
                        // the token arrives.
                        apiTokenCallLocal("EnterPinActivity");
                    } else {
                        // Offline, the same 2000 ms route runs without fetching a token, so no
                        // token is stored in OFAApplication on this path.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (usingFrigerPrint) {
                                    try {
                                        if (android.os.Build.VERSION.SDK_INT > 25) {
                                            JobScheduler jobScheduler = (JobScheduler) getApplicationContext()
                                                    .getSystemService(JOB_SCHEDULER_SERVICE);
                                            ComponentName serviceName = new ComponentName(SplashActivity.this,
                                                    APIJobSchedular.class);
                                            PersistableBundle bundle = new PersistableBundle();
                                            bundle.putString("myRequest", "Partner_Info_Profile");
                                            JobInfo jobInfo = (new JobInfo.Builder(1, serviceName)).setPeriodic(24 * 60 * 60 * 1000)
                                                    .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                                                    .setExtras(bundle)
                                                    .setPersisted(false)
                                                    .build();
                                            jobScheduler.schedule(jobInfo);
                                        } else {
                                            Intent startServiceIntent = new Intent(SplashActivity.this, ApiService.class);
                                            startServiceIntent.putExtra("myRequest", "Partner_Info_profile");
                                            startService(startServiceIntent);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    startActivity(new Intent(SplashActivity.this,
                                            FingerPrintActivity.class));
                                    finish();
                                    overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
                                } else {
                                    try {
                                        if (android.os.Build.VERSION.SDK_INT > 25) {
                                            JobScheduler jobScheduler = (JobScheduler) getApplicationContext()
                                                    .getSystemService(JOB_SCHEDULER_SERVICE);
                                            ComponentName serviceName = new ComponentName(SplashActivity.this,
                                                    APIJobSchedular.class);
                                            PersistableBundle bundle = new PersistableBundle();
                                            bundle.putString("myRequest", "Partner_Info_Profile");
                                            JobInfo jobInfo = (new JobInfo.Builder(1, serviceName)).setPeriodic(24 * 60 * 60 * 1000)
                                                    .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                                                    .setExtras(bundle)
                                                    .setPersisted(false)
                                                    .build();
                                            jobScheduler.schedule(jobInfo);
                                        } else {
                                            Intent startServiceIntent = new Intent(SplashActivity.this, ApiService.class);
                                            startServiceIntent.putExtra("myRequest", "Partner_Info_profile");
                                            startService(startServiceIntent);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    startActivity(new Intent(SplashActivity.this,
                                            EnterPinActivity.class));
                                    finish();
                                    overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
                                }
                            }
                        }, 2000);
                    }
                } else {
                    finish();
                }
            } else {
                // Users who are not logged in go to registration: through the token call when
                // online, or after 3000 ms without a token when offline.
                if (Utils.isNetworkAvailable()) {
                    apiTokenCallLocal("RegistrationActivity");
                } else {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Intent landingPageIntent = new Intent(SplashActivity.this, RegistrationActivity.class);
                            landingPageIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(landingPageIntent);

                            finish();
                            overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
                        }
                    }, 3000);
                }
            }

        } catch (Exception e) {
            // Any other exception in the flow is printed and the rest of this method is skipped.
            e.printStackTrace();
        }
    }


}
