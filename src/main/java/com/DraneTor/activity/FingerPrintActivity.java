/*
 * Shows the user's assigned partner (name and photo) and unlocks the app with a fingerprint, using
 * an AES key in the Android keystore that needs user authentication. onCreate checks how many
 * minutes have passed since the last stored login and either closes at once or calls initView.
 * initView loads the partner from the local database; if there is none and the network is up, it
 * chains apiTokenCall and then apiCallGetARNList before starting fingerprint auth, otherwise it
 * starts auth at once. fingerPrintManager must run genKey before cipherInit and then hands the
 * cipher to a FingerprintHandler, which reports results back through showRedFingerPrintImage and
 * showGreenFingerPrintImage.
 */
package com.DraneTor.activity;

import android.app.Activity;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PersistableBundle;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.core.os.CancellationSignal;

import com.DraneTor.R;
import com.DraneTor.application.OFAApplication;
import com.DraneTor.application.OfaSharedPreferences;
import com.DraneTor.callback.ApiManager;
import com.DraneTor.callback.FingerPrintImageChange;
import com.DraneTor.callback.FingerprintHandler;
import com.DraneTor.customview.CustomProgressDialog;
import com.DraneTor.customview.CustomTextView;
import com.DraneTor.manager.DatabaseManager;
import com.DraneTor.model.response.ARNListResponse;
import com.DraneTor.model.response.GetTokenResponse;
import com.DraneTor.model.response.SetUpPinResponse;
import com.DraneTor.service.APIJobSchedular;
import com.DraneTor.service.ApiService;
import com.DraneTor.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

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
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements FingerPrintImageChange so the FingerprintHandler it creates can recolour the
 * fingerprint ring and update the message.
 */
public class FingerPrintActivity extends Activity implements FingerPrintImageChange {

    //variable declaration
    ImageView imgIcon;
    RelativeLayout relativeLayoutImage;
    /**
     * Wraps the cipher from cipherInit for the fingerprint call; rebuilt on every
     * fingerPrintManager call and cleared when the user skips to PIN entry.
     */
    FingerprintManager.CryptoObject cryptoObject;
    FingerprintManager fingerprintManager;
    private CancellationSignal cancellationSignal;
    FingerprintHandler handler;
    private ScrollView scrollView;
    private TextView skip;
    private CustomTextView textviewRm;
    TextView textView, textViewmessage;
    String pin;
    ProgressBar progressbar;
    private CustomProgressDialog progressDialog;
    /**
     * Partner record from the local database, or the first entry of a fetched list; null means
     * nothing is cached, which sends initView down the network path.
     */
    private ARNListResponse.ResponseListObject obj;
    GetTokenResponse getTokenResponse;
    /**
     * Set by genKey and read by cipherInit, so genKey must run first or cipherInit has no keystore
     * to load.
     */
    private KeyStore keyStore;
    private Cipher cipher;
    /**
     * KEY_NAME is the keystore alias that genKey writes and cipherInit reads back; both sides must
     * use the same value.
     */
    private static final String KEY_NAME = "EDMTDev", TAG = "FingerPrintActivity";
    /**
     * Holds the last login time in minutes, stored as a string under "CurrentLoggedinTime".
     */
    SharedPreferences pref;
    RelativeLayout relativeLayoutSkip;

    /**
     * Scrolls the scroll view to the bottom 100 ms after a layout pass, then removes itself so the
     * scroll happens only once per registration.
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


    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setBackgroundDrawableResource(R.drawable.dashboard_bg);
        setContentView(R.layout.fingerprint_activity);
        // Read before initView because initView chooses between the network path and the cached
        // path based on whether this is null.
        obj = DatabaseManager.getInstance(FingerPrintActivity.this).getRmData();

        // Compare the last logged-in time (minutes) with the current time
        try {
            pref = getApplication().getSharedPreferences("OverLay", 0);
            // Both values are in minutes since the epoch; a missing entry defaults to "0", so the
            // difference is huge and initView runs. Example: stored 28000000 and now 28000020
            // gives 20, which is at most 30, so a launch with extras just finishes.
            long currentTimeMillis = System.currentTimeMillis();
            long currentSystemTime = TimeUnit.MILLISECONDS.toMinutes(currentTimeMillis);
            long getMilSharedPref = Long.parseLong(pref.getString("CurrentLoggedinTime", "0"));
            long diffrence = currentSystemTime - getMilSharedPref;
            Log.d("BaseActivity", "lastLoggedInTime: " + "currentSystemTime " + currentSystemTime + " getMinSharedPref " + getMilSharedPref + " diffrence " + diffrence);

            // The 30-minute window applies only when the launching intent carries extras; a launch
            // without extras always builds the screen. A non-numeric stored value makes parseLong
            // throw, which the catch below logs, and initView does not run.
            if (getIntent().getExtras() != null) {
                if (diffrence <= 30) {
                    OFAApplication.getInstance().setIsAppBackground(false);
                    finish();
                    Log.d(TAG, "onCreate: when 1 hour is not complete");
                } else {
                    initView();
                }
            } else {
                initView();
            }
        } catch (Exception e) {
            Log.e("EnterPinActivity", "onCreate: ", e);
        }
        // skip is null when initView did not run (the early-finish path or an exception above), so
        // setOnClickListener throws and the catch only looks the views up without attaching a
        // listener.
        try {
            skip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Falls back to PIN entry, stops the running fingerprint listener and drops
                    // the auth objects before finishing, so no callback reaches this closed
                    // screen.
                    Intent intent = new Intent(FingerPrintActivity.this, EnterPinActivity.class);
                    startActivity(intent);
                    handler = null;
                    FingerprintHandler.stopFingerAuth();
                    fingerprintManager = null;
                    cryptoObject = null;
                    finish();
                    overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            relativeLayoutSkip = findViewById(R.id.layID);
            skip = findViewById(R.id.skipID);
        }

    }

    @Override
    public void onBackPressed() {
        try {
            // Back goes to the launcher home screen rather than the previous activity, and
            // fingerprint listening is stopped before this activity finishes.
            Intent startMain = new Intent(Intent.ACTION_MAIN);
            startMain.addCategory(Intent.CATEGORY_HOME);
            startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(startMain);
            FingerprintHandler.stopFingerAuth();
        } catch (Exception e) {
            e.printStackTrace();
        }

        finish();
    }

    /* Init view & setting data */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void initView() {
        // Every view used later by bindUserImage_Name and the two ring callbacks is bound here, so
        // these lookups must come before any of them run.
        scrollView = (ScrollView) findViewById(R.id.scrollView);
        imgIcon = (ImageView) findViewById(R.id.imgIcon);
        progressbar = (ProgressBar) findViewById(R.id.progressbar);
        textviewRm = (CustomTextView) findViewById(R.id.textviewRm);
        relativeLayoutImage = (RelativeLayout) findViewById(R.id.RLimageID);
        relativeLayoutSkip = (RelativeLayout) findViewById(R.id.layID);
        textViewmessage = findViewById(R.id.txtID);
        skip = findViewById(R.id.skipID);
        skip.setPaintFlags(skip.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // With no cached partner and a network, the stored PIN is copied into the application
        // object and the token call runs with callARNList true, which goes on to fetch the partner
        // list. Otherwise, meaning a partner is cached or the device is offline, the screen fills
        // at once and a null partner shows the default icon.
        if (obj == null && Utils.isNetworkAvailable()) {
            try {
                pin = (String) OfaSharedPreferences.getObject("pin");
                OFAApplication.getInstance().setPIN(pin);
                apiTokenCall(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            bindUserImage_Name(imgIcon, progressbar);
            fingerPrintManager();
        }

    }

    /**
     * callARNList chooses between two flows. When true, a good token leads to the partner-list
     * fetch, and any other failure still shows the fingerprint prompt. When false, a good token
     * schedules the SetupPin background request and starts auth, while other failures move on to
     * RMActivity. In both flows, reason code 1001 with status fail, or HTTP 404, opens
     * AppMaintenance.
     */
    public void apiTokenCall(final boolean callARNList) {
        ApiManager.getApiInstance().getUser("31010").enqueue(new Callback<GetTokenResponse>() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.M)
            public void onResponse(Call<GetTokenResponse> call, Response<GetTokenResponse> response) {
                int code = response.code();
                getTokenResponse = response.body();
                if (!callARNList) {
                    // Success needs HTTP 200, a parsed body and a status of "Success" ignoring
                    // case; the token is then kept in the application object for later calls.
                    if (code == 200 && getTokenResponse != null && getTokenResponse.getStatus() != null && getTokenResponse.getStatus().equalsIgnoreCase("Success")) {
                        OFAApplication.getInstance().setStrToken(getTokenResponse.getResponseObject().toString());
                        try {
                            // On API 26 and up, this schedules job id 1 to repeat every 86400000
                            // ms, which is 24 hours, on any network and not kept across reboots;
                            // scheduling the same id again replaces the earlier job. On older
                            // versions it starts ApiService once with the same "myRequest" extra.
                            if(Build.VERSION.SDK_INT > 25 ){
                                JobScheduler jobScheduler = (JobScheduler) getApplicationContext().getSystemService(Context.JOB_SCHEDULER_SERVICE);
                                ComponentName componentName = new ComponentName(FingerPrintActivity.this, APIJobSchedular.class);
                                PersistableBundle bundle = new PersistableBundle();
                                bundle.putString("myRequest", "SetupPin");
                                JobInfo.Builder jobInfo = null;
                                jobInfo = new JobInfo.Builder(1, componentName)
                                        .setPeriodic(86400000)
                                        .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                                        .setExtras(bundle)
                                        .setPersisted(false);

                                jobScheduler.schedule(jobInfo.build());
                            }else {
                                Intent serviceIntent = new Intent(FingerPrintActivity.this, ApiService.class);
                                serviceIntent.putExtra("myRequest", "SetupPin");
                                startService(serviceIntent);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            fingerPrintManager();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (getTokenResponse != null && "1001".equalsIgnoreCase(getTokenResponse.getReasonCode()) && "fail".equalsIgnoreCase(getTokenResponse.getStatus())) {
                        try {
                            Intent appIntent = new Intent(getBaseContext(), AppMaintenance.class);
                            startActivity(appIntent);
                            finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (code == 404) {
                        try {
                            Intent appIntent = new Intent(getBaseContext(), AppMaintenance.class);
                            startActivity(appIntent);
                            finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // Any other result still dismisses the dialog and continues to RMActivity,
                        // so a failed token call does not block the user.
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        navigateView();
                    }
                } else {
                    if (code == 200 && getTokenResponse != null && getTokenResponse.getStatus() != null && getTokenResponse.getStatus().equalsIgnoreCase("Success")) {
                        try {
                            // The party id comes from shared preferences and is sent as a string
                            // by concatenation; the token must be stored first because
                            // apiCallGetARNList reads it back from the application object.
                            Integer partyId = (Integer) OfaSharedPreferences.getObject("partyId");
                            OFAApplication.getInstance().setStrToken(getTokenResponse.getResponseObject().toString());
                            apiCallGetARNList(partyId + "");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (getTokenResponse != null && "1001".equalsIgnoreCase(getTokenResponse.getReasonCode()) && "fail".equalsIgnoreCase(getTokenResponse.getStatus())) {
                        try {
                            Intent appIntent = new Intent(getBaseContext(), AppMaintenance.class);
                            startActivity(appIntent);
                            finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (code == 404) {
                        try {
                            Intent appIntent = new Intent(getBaseContext(), AppMaintenance.class);
                            startActivity(appIntent);
                            finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // On token failure in this flow, the fingerprint prompt is still shown
                        // with whatever partner data exists.
                        showFingerprintPrompt();
                    }
                }
            }

            @Override
            @RequiresApi(api = Build.VERSION_CODES.M)
            public void onFailure(Call<GetTokenResponse> call, Throwable t) {
                // A network failure follows the same split as a failed response: RMActivity when
                // callARNList is false, the fingerprint prompt when it is true.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (!callARNList) {
                    navigateView();
                } else {
                    showFingerprintPrompt();
                }
            }
        });
    }

    /**
     * Fetches the partner list for a party id with the stored token. On success the first entry is
     * saved to the database and becomes obj, then auth starts and the screen is filled. A
     * non-success response does nothing, and a network failure shows a toast and the prompt.
     */
    public void apiCallGetARNList(String partyID) {
        HashMap<String, Object> jsonParam = new HashMap<>();
        jsonParam.put("partyId", "" + partyID);
        ApiManager.getApiInstance().getARNList("application/json",
                OFAApplication.getInstance().getStrToken(),
                "31010",
                "00:0a:95:9d:68:16",
                "27827", jsonParam).enqueue(new Callback<ARNListResponse>() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.M)
            public void onResponse(Call<ARNListResponse> call, Response<ARNListResponse> response) {
                int code = response.code();
                ARNListResponse temp = response.body();
                if (code == 200 && temp != null && temp.getStatus() != null && temp.getStatus().equalsIgnoreCase("success")) {
                    List<ARNListResponse.ResponseListObject> responseListObjectList = temp.getResponseListObject();
                    if (responseListObjectList != null && !responseListObjectList.isEmpty()) {
                        DatabaseManager.getInstance(FingerPrintActivity.this).insertRmData(responseListObjectList.get(0));
                        obj = responseListObjectList.get(0);
                    }
                    // fingerPrintManager runs before the photo path is read, so with an empty list
                    // auth has already started when get(0) throws; the catch swallows that, and
                    // the header and image are still bound with the previous obj.
                    try {
                        fingerPrintManager();
                        OfaSharedPreferences.putObject("adviserimage", responseListObjectList.get(0).getPhoto());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    bindUserImage_Name(imgIcon, progressbar);
                }
            }

            @Override
            @RequiresApi(api = Build.VERSION_CODES.M)
            public void onFailure(Call<ARNListResponse> call, Throwable t) {
                Toast.makeText(FingerPrintActivity.this, getResources().getString(R.string.msg_reaload_dashboard), Toast.LENGTH_LONG).show();
                showFingerprintPrompt();
            }
        });
    }

    /**
     * Sends contactId, pin and confirmPin with the stored token. A result of 1 starts fingerprint
     * auth. Any other value with a success status shows a toast, and 2 seconds later clears
     * preferences and database tables and restarts at registration in a fresh task.
     */
    public void apiCallSetUpPin(Integer contactId, String confirmPin, String pin) {
        HashMap<String, Object> jsonParam = new HashMap<>();
        jsonParam.put("contactId", "" + contactId);
        jsonParam.put("pin", pin);
        jsonParam.put("confirmPin", confirmPin);
        ApiManager.getApiInstance().setUpPin("application/json",
                OFAApplication.getInstance().getStrToken(),
                "31010",
                "00:0a:95:9d:68:16",
                "27827", jsonParam).enqueue(new Callback<SetUpPinResponse>() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.M)
            public void onResponse(Call<SetUpPinResponse> call, Response<SetUpPinResponse> response) {
                int code = response.code();
                SetUpPinResponse temp = response.body();
                // The dialog is closed before branching so that it disappears on every kind of
                // response.
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
                if (code == 200 && temp != null && temp.getStatus() != null && temp.getStatus().equalsIgnoreCase("Success")) {
                    try {

                        if (temp.getResponseObject() == 1) {
                            //pin successfully set UP
                            fingerPrintManager();
                        } else {
                            Toast.makeText(FingerPrintActivity.this, "Sorry it seems you are not a registered user. Please get in touch with your Partner.", Toast.LENGTH_SHORT).show();
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    OfaSharedPreferences.clear();
                                    DatabaseManager databaseManager = DatabaseManager.getInstance(FingerPrintActivity.this);
                                    databaseManager.ClearTable();

                                    Intent registerIntent = new Intent(FingerPrintActivity.this, RegistrationActivity.class);
                                    registerIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(registerIntent);
                                    finish();
                                    overridePendingTransition(R.anim.activity_in, R.anim.activity_out);

                                }
                            }, 2000);

                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (temp != null) {
                    //invalid PIN
                    Toast.makeText(FingerPrintActivity.this, temp.getReasonCode(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(FingerPrintActivity.this, getResources().getString(R.string.msg_reaload_dashboard), Toast.LENGTH_LONG).show();

                }
            }

            @Override
            public void onFailure(Call<SetUpPinResponse> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
                Toast.makeText(FingerPrintActivity.this, getResources().getString(R.string.msg_reaload_dashboard), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Header text has three forms. With a salutation: "Your Trusted Partner \nMr. A B". Without
     * one but with a first name: first and last name. Otherwise: last name only. Any exception in
     * binding is ignored, leaving the views as they were.
     */
    private void bindUserImage_Name(final ImageView imgIcon, final ProgressBar progressbar) {
        try {
            if (obj == null) {
                // no partner details available to show
            } else if (obj.getSalutation() != null && obj.getSalutation().length() > 0) {
                String headerName = "Your Trusted Partner \n" + obj.getSalutation() + ". " + obj.getFirstName() + " " + obj.getLastName();
                textviewRm.setText(headerName);
            } else {
                if (obj.getFirstName() != null) {
                    String strheader = "Your Trusted Partner \n" + obj.getFirstName() + " " + obj.getLastName();
                    textviewRm.setText(strheader);
                } else {
                    String lastname = "Your Trusted Partner \n " + obj.getLastName();
                    textviewRm.setText(lastname);
                }
            }


            // The photo URL is the stored "baseurl" plus the record's photo path; a missing or
            // blank path shows the default user icon, and the spinner is hidden on every outcome.
            if (obj != null && obj.getPhoto() != null) {
                String imgURL = obj.getPhoto();
                if (imgURL.trim().length() > 0) {
                    String userimgURL = (String) OfaSharedPreferences.getObject("baseurl");
                    Glide.with(getApplicationContext()).load(userimgURL + imgURL)
                            .asBitmap()
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .into(new BitmapImageViewTarget(imgIcon) {
                                @Override
                                protected void setResource(Bitmap resource) {
                                    // The bitmap is drawn with 40-pixel rounded corners and
                                    // anti-aliasing before it replaces the image, and only then is
                                    // the spinner hidden.
                                    RoundedBitmapDrawable circularBitmapDrawable =
                                            RoundedBitmapDrawableFactory.create(null, resource);
                                    circularBitmapDrawable.setAntiAlias(true);
                                    circularBitmapDrawable.setCornerRadius(40);
                                    imgIcon.setImageDrawable(circularBitmapDrawable);
                                    progressbar.setVisibility(View.INVISIBLE);
                                }

                                // A failed download falls back to the default icon, so the spinner
                                // never stays visible.
                                @Override
                                public void onLoadFailed(Exception e,
                                                         Drawable errorDrawable) {
                                    super.onLoadFailed(e, errorDrawable);
                                    imgIcon.setImageResource((R.drawable.ic_user));
                                    progressbar.setVisibility(View.INVISIBLE);
                                }
                            });
                } else {
                    imgIcon.setImageResource((R.drawable.ic_user));
                    progressbar.setVisibility(View.INVISIBLE);
                }

            } else {
                imgIcon.setImageResource((R.drawable.ic_user));
                progressbar.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Builds an AES/CBC/PKCS7 cipher and initialises it for encryption with the key stored under
     * KEY_NAME. Returns true only if the keystore loads and init succeeds; keystore or key errors
     * return false, which stops fingerprintManager from starting auth. The key needs user
     * authentication, so the cipher only becomes usable for encryption after a fingerprint match
     * through the CryptoObject.
     */
    private boolean cipherInit() {
        try {
            cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/"
                    + KeyProperties.BLOCK_MODE_CBC + "/"
                    + KeyProperties.ENCRYPTION_PADDING_PKCS7);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        }

        try {
            // Relies on keyStore having been assigned by genKey; the keystore has to be loaded
            // before a key can be read.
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
     * Each call opens the Android keystore and generates a fresh AES key under KEY_NAME, for CBC
     * mode with PKCS7 padding, that needs user authentication for every use. Errors are only
     * printed, so cipherInit afterwards decides whether auth can start.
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
            // The keystore is loaded first, then the spec sets the purposes, block mode and
            // padding that cipherInit's transformation string must match, or init fails.
            keyStore.load(null);
            keyGenerator.init(new KeyGenParameterSpec.Builder(KEY_NAME,
                    KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setUserAuthenticationRequired(true)
                    .setEncryptionPaddings(KeyProperties.
                            ENCRYPTION_PADDING_PKCS7)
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
     * With intent extras, RMActivity opens at once with "Background" set to 1 and the app
     * background flag reset. Without extras, it opens after a 500 ms delay. Both paths finish this
     * activity.
     */
    private void navigateView() {
        if (getIntent().getExtras() != null) {
            OFAApplication.getInstance().setIsAppBackground(false);
            Intent i = new Intent(this, RMActivity.class);
            i.putExtra("Background", 1);
            startActivity(i);
            finish();
            overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // This method will be executed once the timer is over
                    Intent i = new Intent(FingerPrintActivity.this, RMActivity.class);
                    startActivity(i);
                    finish();
                    overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
                }
            }, 500);


        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void showFingerprintPrompt() {
        try {
            fingerPrintManager();
        } catch (Exception e) {
            e.printStackTrace();
        }
        bindUserImage_Name(imgIcon, progressbar);
    }

    /**
     * Order matters: genKey creates the key, cipherInit binds the cipher to it, and only on
     * success are the CryptoObject and a new FingerprintHandler created, with the intent extras
     * passed along. If cipherInit fails, no listener starts and the screen stays as it is.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void fingerPrintManager() {
        fingerprintManager = (FingerprintManager) getSystemService(FINGERPRINT_SERVICE);
        genKey();
        if (cipherInit()) {
            cryptoObject = new FingerprintManager.CryptoObject(cipher);

            Bundle bundle = getIntent().getExtras();
            //create handler object
            handler = new FingerprintHandler(this, bundle, this);
            //start fingerprint authentication
            handler.startAuthantication(fingerprintManager, cryptoObject);
        }

    }

    /**
     * On a failed match the ring turns red, the failure message is shown and the skip link becomes
     * visible so the user can switch to PIN entry.
     */
    @Override
    public void showRedFingerPrintImage(boolean isShowFingerImage) {

        relativeLayoutImage.setBackgroundResource(R.drawable.fingerprint_ring);
        textViewmessage.setText(R.string.authenticationFail);
        relativeLayoutSkip.setVisibility(View.VISIBLE);
    }

    /**
     * On a match the ring turns green and the skip link is hidden with INVISIBLE, which keeps its
     * layout space so the screen does not shift.
     */
    @Override
    public void showGreenFingerPrintImage(boolean isShowGreenImage) {
        relativeLayoutImage.setBackgroundResource(R.drawable.fingerprint_green);
        textViewmessage.setText( getResources().getString(R.string.unlocked));
        relativeLayoutSkip.setVisibility(View.INVISIBLE);
    }
}
