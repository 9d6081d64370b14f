/*
 * Base activity that subclasses extend to share a progress dialog, a lock screen on return from
 * the background, and a set of Retrofit calls to the app's API. Most calls read the session token,
 * contact id and party id from the OFAApplication singleton and send the same fixed header values.
 * On a "Success" status they either store the body through DatabaseManager or notify
 * taskCompletionListener. The token call has to run first: it saves the token that every later
 * request sends, then fetches terms and conditions once. The net-worth calls run as a chain
 * (assets, then liabilities, then insurance) and add up totals in shared fields, while two
 * receivers link network loss and finished downloads back to the activity.
 */
package com.DraneTor.activity;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.DraneTor.R;
import com.DraneTor.application.OFAApplication;
import com.DraneTor.application.OfaSharedPreferences;
import com.DraneTor.callback.AmcListResponse;
import com.DraneTor.callback.ApiManager;
import com.DraneTor.callback.OnTaskCompletionListener;
import com.DraneTor.customview.CustomProgressDialog;
import com.DraneTor.manager.DatabaseManager;
import com.DraneTor.model.request.ClientIINRequest;
import com.DraneTor.model.request.IINRequest;
import com.DraneTor.model.request.IINResponseModel;
import com.DraneTor.model.response.AmcListBSEResponse;
import com.DraneTor.model.response.AssetsListResponse;
import com.DraneTor.model.response.AssetsListResponseZeroFolio;
import com.DraneTor.model.response.AssetsRes;
import com.DraneTor.model.response.ClientIINResponse;
import com.DraneTor.model.response.ClientUCCResponse;
import com.DraneTor.model.response.GetTokenResponse;
import com.DraneTor.model.response.InsuranceListResponse;
import com.DraneTor.model.response.LiabilityRes;
import com.DraneTor.model.response.RaiseInsightCount;
import com.DraneTor.model.response.TermsAndConditionResponse;
import com.DraneTor.util.Constant;
import com.DraneTor.util.Utils;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.splunk.mint.Mint;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The lifecycle hooks come in pairs: the download receiver lives from onCreate to onDestroy, and
 * the connectivity receiver lives from onResume to onPause.
 */
@SuppressLint("Registered")
public class BaseActivity extends AppCompatActivity {

    public String strToken = null;
    /**
     * Running sums for the net-worth chain. apiCallForNetworth resets them to zero before each
     * chain, and each step adds its own list to its own sum.
     */
    public Double amountSumInsurance = 0.00, amountSumAsset = 0.00, amountSumLiability = 0.00;
    /**
     * Exact copies of the double sums, built after each step succeeds. total is set only at the
     * end of the insurance step, as assets plus insurance minus liabilities. apiCallForNetworth
     * does not reset these, but each is overwritten when its step succeeds.
     */
    public BigDecimal SumInsurance = BigDecimal.valueOf(0), SumAsset = BigDecimal.valueOf(0), SumLiability = BigDecimal.valueOf(0), total = BigDecimal.valueOf(0);
    /**
     * Receives the outcome of both token calls. It must be assigned before apiTokenCall runs,
     * because the callbacks call it without a null check.
     */
    public OnTaskCompletionListener taskCompletionListener;
    /**
     * Holds only the most recently created dialog; see showProgressDialog.
     */
    public  CustomProgressDialog progressDialog;
    /**
     * Pending calls are kept in fields rather than locals. getTokenCallback in particular is read
     * and cancelled by netBroadcastReceiver when the connection drops.
     */
    Call<AmcListResponse> arnListResponseNSCCall;
    Call<AmcListBSEResponse> arnListResponseBSCCall;
    Call<ClientIINResponse> cliIINResponse;
    Call<ClientUCCResponse> cliUCCResponse;
    Call<AssetsListResponse> folioListCallBack;
    Call<GetTokenResponse> getTokenCallback;
    /**
     * Written by the no-argument apiTokenCall on each response. The apiType overload uses locals
     * with the same names and leaves these untouched.
     */
    GetTokenResponse getTokenResponse;
    int statusCode;
    /**
     * Created and registered in onCreate, and unregistered in onDestroy.
     */
    DownloadBroadcastReceiver downloadBroadcastReceiver;
    private DownloadManager manager;
    private long myDownlodreference;
    private Uri uri;
    public FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Loaded from preferences in onResume. It chooses between the fingerprint screen and the PIN
     * screen when the app returns from the background.
     */
    private boolean usingFrigerPrint = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Mint is configured before the rest of setup, so later reports from this activity carry
        // this environment with logging turned on.
        Mint.setApplicationEnvironment("Testing");
        Mint.enableLogging(true);
         downloadBroadcastReceiver = new DownloadBroadcastReceiver();
         mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
         // Registered for the whole life of the activity, not only while it is resumed, so a
         // download that finishes while another screen is on top still reaches
         // DownloadBroadcastReceiver. onDestroy undoes this registration.
         registerReceiver(downloadBroadcastReceiver,new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));

    }

    /**
     * Builds a new non-cancelable dialog with the given message every time it is called. Each call
     * replaces the field, so when two calls happen before a dismiss, dismissProgressDialog can
     * close only the second dialog. Exceptions while building or showing the dialog are printed
     * and swallowed.
     */
    public void showProgressDialog(Context mContext, String message, String title) {
        try {
            progressDialog = new CustomProgressDialog(mContext);
            progressDialog.CreateDialog(mContext, message);
            if (!progressDialog.isShowing()) {
                progressDialog.setCancelable(false);
                progressDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Can be called any number of times. It does nothing when no dialog is held or the dialog is
     * already hidden, and it clears the field after dismissing so the next showProgressDialog
     * starts fresh.
     */
    public void dismissProgressDialog() {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches a session token and reports it to taskCompletionListener under the tag "getToken".
     * Outcomes are checked in this order. HTTP 200 with status "Success" stores the token and
     * reports true. A body with reason code "1001" and status "fail", or an HTTP 404, replaces
     * this screen with AppMaintenance. Anything else hides the dialog and reports false with
     * whatever body arrived.
     */
    public void apiTokenCall() {
        // Each call replaces getTokenCallback, which is the reference netBroadcastReceiver
        // cancels.
        getTokenCallback = ApiManager.getApiInstance().getUser("31010");
        getTokenCallback.enqueue(new Callback<GetTokenResponse>() {
            @Override
            public void onResponse(Call<GetTokenResponse> call, Response<GetTokenResponse> response) {
                try {

                    statusCode = response.code();
                    getTokenResponse = response.body();
                    if (statusCode == 200 && getTokenResponse != null && getTokenResponse.getStatus() != null && getTokenResponse.getStatus().equalsIgnoreCase("Success")) {

                        // Stored on the application object because every other request in this
                        // class reads the token from there. toString turns the response object
                        // into a String whatever its declared type.
                        OFAApplication.getInstance().setStrToken(getTokenResponse.getResponseObject().toString());
                        taskCompletionListener.taskComplete(Boolean.TRUE, "getToken", getTokenResponse);

                        // Terms and conditions are fetched only while preferences hold no
                        // "termsandcondition" object. Once a successful fetch caches it, later
                        // token calls skip this request.
                        try {
                            if (OfaSharedPreferences.getObject("termsandcondition") == null) {
                                apiCallTermsAndCondition();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            dismissProgressDialog();
                        }
                    } else if (getTokenResponse != null && getTokenResponse.getReasonCode() != null && getTokenResponse.getReasonCode().equalsIgnoreCase("1001") && getTokenResponse.getStatus().equalsIgnoreCase("fail")) {
                        try {
                            Intent i = new Intent(getBaseContext(), AppMaintenance.class);
                            startActivity(i);
                            // finish removes this screen from the back stack, so the user cannot
                            // go back to it from AppMaintenance.
                            finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (statusCode == 404) {
                        try {
                            Intent i = new Intent(getBaseContext(), AppMaintenance.class);
                            startActivity(i);
                            finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // Only this branch hides the dialog. On success the dialog stays up for
                        // the listener or the terms call to close.
                        dismissProgressDialog();
                        taskCompletionListener.taskComplete(Boolean.FALSE, "getToken", getTokenResponse);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<GetTokenResponse> call, Throwable t) {

                // The listener is told first, with a null body. Then the dialog is hidden and a
                // message is chosen by whether the call was cancelled.
                taskCompletionListener.taskComplete(Boolean.FALSE, "getToken", null);
                dismissProgressDialog();
                // A cancelled call is reported as no internet. Any other transport failure asks
                // the user to reload.
                if (getTokenCallback != null && getTokenCallback.isCanceled()) {
                    getTokenCallback = null;
                    Utils.showAToast(BaseActivity.this, getResources().getString(R.string.msg_internet_not_available));
                } else {
                    Utils.showAToast(BaseActivity.this, getString(R.string.msg_reaload_dashboard));
                }
            }
        });
    }

    /**
     * Same request and outcome order as the no-argument version, with these differences. A success
     * is reported under the caller's apiType, so one listener can tell which flow asked for the
     * token. The response branch does not hide the dialog on a false result. Exceptions are also
     * logged through Utils.addExceptionLog. getResponseObject is stored without toString.
     */
    public void apiTokenCall(final String apiType) {
        try {
            getTokenCallback = ApiManager.getApiInstance().getUser("31010");
            getTokenCallback.enqueue(new Callback<GetTokenResponse>() {
                @Override
                public void onResponse(Call<GetTokenResponse> call, Response<GetTokenResponse> response) {
                    final int statusCode = response.code();
                    final GetTokenResponse getTokenResponse = response.body();
                    if (statusCode == 200 && getTokenResponse != null && getTokenResponse.getStatus() != null && getTokenResponse.getStatus().equalsIgnoreCase("Success")) {
                        OFAApplication.getInstance().setStrToken(getTokenResponse.getResponseObject());
                        taskCompletionListener.taskComplete(Boolean.TRUE, apiType, getTokenResponse);
                        try {
                            if (OfaSharedPreferences.getObject("termsandcondition") == null) {
                                apiCallTermsAndCondition();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Utils.addExceptionLog("BaseActivity",e,call.request().url().toString());
                        }

                    } else if (getTokenResponse != null && getTokenResponse.getReasonCode() != null && getTokenResponse.getReasonCode().equalsIgnoreCase("1001") && getTokenResponse.getStatus().equalsIgnoreCase("fail")) {
                        try {
                            Intent i = new Intent(getBaseContext(), AppMaintenance.class);
                            startActivity(i);
                            finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                            Utils.addExceptionLog("BaseActivity",e,call.request().url().toString());
                        }
                    } else if (statusCode == 404) {
                        try {
                            Intent i = new Intent(getBaseContext(), AppMaintenance.class);
                            startActivity(i);
                            finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                            Utils.addExceptionLog("BaseActivity",e,call.request().url().toString());
                        }
                    } else {
                        // Failures are reported under "getToken", not apiType. A listener that
                        // switches on apiType must also handle a false "getToken" result.
                        taskCompletionListener.taskComplete(Boolean.FALSE, "getToken", getTokenResponse);
                    }
                }

                @Override
                public void onFailure(Call<GetTokenResponse> call, Throwable t) {

                    taskCompletionListener.taskComplete(Boolean.FALSE, "getToken", null);
                    dismissProgressDialog();
                    if (getTokenCallback != null && getTokenCallback.isCanceled()) {
                        getTokenCallback = null;
                        Toast.makeText(BaseActivity.this, getResources().getString(R.string.msg_internet_not_available),
                                Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(BaseActivity.this, getString(R.string.msg_reaload_dashboard),
                                Toast.LENGTH_LONG).show();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //calling terms n condition
    public void apiCallTermsAndCondition() {
        // Sends the stored token with the fixed headers. On success the body is cached in
        // preferences under "termsandcondition", which stops the token calls from fetching it
        // again. The body is also kept on OFAApplication for in-memory use. Any other reply or a
        // transport failure shows the reload toast and hides the dialog.
        Call<TermsAndConditionResponse> callBack = ApiManager.getApiInstance().termsAndCondition("application/json",
                OFAApplication.getInstance().getStrToken(), "31010",
                "00:0a:95:9d:68:16", "27827");
        callBack.enqueue(new Callback<TermsAndConditionResponse>() {
            @Override
            public void onResponse(Call<TermsAndConditionResponse> call, Response<TermsAndConditionResponse> response) {
                int statusCode = response.code();
                final TermsAndConditionResponse getTermsAndCondition = response.body();
                if (statusCode == 200 && getTermsAndCondition != null && getTermsAndCondition.getStatus() != null && getTermsAndCondition.getStatus().equalsIgnoreCase("Success")) {
                    try {
                        OfaSharedPreferences.putObject("termsandcondition", getTermsAndCondition);
                    } catch (Exception e) {
                        e.printStackTrace();
                        dismissProgressDialog();
                    }
                    // Runs even if the preference write failed, so the in-memory copy is set
                    // either way.
                    OFAApplication.getInstance().setTermsAndConditionResponse(getTermsAndCondition);
                } else {
                    dismissProgressDialog();
                    Toast.makeText(BaseActivity.this, getString(R.string.msg_reaload_dashboard), Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void onFailure(Call<TermsAndConditionResponse> call, Throwable t) {
                Utils.showAToast(BaseActivity.this, getResources().getString(R.string.msg_reaload_dashboard));
                dismissProgressDialog();
            }
        });
    }

    /**
     * Reads the bundled getToken.json asset into a String decoded as UTF-8. Returns null when the
     * asset cannot be opened or read.
     */
    public String loadJSONFromAsset() {
        String json = null;
        try {
            InputStream is = getAssets().open("getToken.json");
            // The buffer is sized from available and filled by a single read, so the resulting
            // string is built from exactly that many bytes.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    /**
     * Runs only when a non-empty token is present and otherwise does nothing. A successful IIN
     * list is written to the database on the calling thread. Any other response shows the reload
     * toast, and a transport failure is ignored.
     */
    public void apiCallIIN() {
        if (OFAApplication.getInstance().getStrToken() != null && !OFAApplication.getInstance().getStrToken().equalsIgnoreCase("")) {
            IINRequest iinRequest = new IINRequest();
            // Concatenating with "" turns a null id into the text "null" rather than throwing.
            iinRequest.setContactId("" + OFAApplication.getInstance().getContactId());
            iinRequest.setPartyId("" + OFAApplication.getInstance().getPartyId());
            iinRequest.setLastSyncDateTime("");

            Call<IINResponseModel> callBack = ApiManager.getApiInstance().getIINList("application/json",
                    OFAApplication.getInstance().getStrToken(), "31010",
                    "00:0a:95:9d:68:16", "27827", iinRequest);

            callBack.enqueue(new Callback<IINResponseModel>() {
                @Override
                public void onResponse(Call<IINResponseModel> call, Response<IINResponseModel> response) {
                    int statusCode = response.code();
                    final IINResponseModel iINResponseModel = response.body();
                    if (statusCode == 200 && iINResponseModel != null && iINResponseModel.getStatus() != null && iINResponseModel.getStatus().equalsIgnoreCase("Success")) {
                        try {
                            DatabaseManager.getInstance(BaseActivity.this).insertIINData(iINResponseModel);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            Utils.showAToast(BaseActivity.this, getString(R.string.msg_reaload_dashboard));
                        } catch (Exception e) {
                        }
                    }

                }

                @Override
                public void onFailure(Call<IINResponseModel> call, Throwable t) {

                }
            });
        }

    }

    /**
     * Entry point for the net-worth chain. It zeroes the three double sums and starts with assets.
     * Each later step starts only when the previous one stores its list and sums it without error.
     */
    public void apiCallForNetworth() {
        amountSumInsurance = 0.00;
        amountSumAsset = 0.00;
        amountSumLiability = 0.00;
        apiCallAssets();
    }

    /**
     * First step. On success it saves the asset list, sums the current values and requests
     * liabilities. A body without "Success", or a transport failure, hides the dialog and ends the
     * chain.
     */
    public void apiCallAssets() {

        HashMap<String, String> map = new HashMap<>();
        // contactId is the only parameter sent by the asset, liability and insurance steps.
        map.put("contactId", "" + OFAApplication.getInstance().getContactId());
        Call<AssetsRes> callBack = ApiManager.getApiInstance().getAssetsList("application/json",
                OFAApplication.getInstance().getStrToken(), "31010",
                "00:0a:95:9d:68:16", "27827", map);

        callBack.enqueue(new Callback<AssetsRes>() {
            @Override
            public void onResponse(Call<AssetsRes> call, Response<AssetsRes> response) {
                int statusCode = response.code();
                final AssetsRes assetsRes = response.body();
                if (statusCode == 200 && assetsRes != null && assetsRes.getStatus() != null && assetsRes.getStatus().equalsIgnoreCase("Success")) {
                    try {
                        DatabaseManager.getInstance(BaseActivity.this).insertAssetNetworth(assetsRes);
                        for (int i = 0; i < assetsRes.getResponseListObject().size(); i++) {
                            // Each current value is parsed from text as a double. For example,
                            // "1000.50" and "2000" add 3000.5 to amountSumAsset. A value that does
                            // not parse throws, the catch prints it, and the chain stops there.
                            amountSumAsset += Double.parseDouble(assetsRes.getResponseListObject().get(i).getCurrentValue());
                        }
                        // new BigDecimal(double) keeps the exact binary value of the sum. 3000.5
                        // stays 3000.5, while a sum such as 0.1 becomes a long decimal expansion.
                        SumAsset = new BigDecimal(amountSumAsset);
                        apiCallLiabilities();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    dismissProgressDialog();
                }


            }

            @Override
            public void onFailure(Call<AssetsRes> call, Throwable t) {
                dismissProgressDialog();
            }
        });
    }

    /**
     * Second step. It saves the liability list, adds each loan amount into amountSumLiability,
     * then starts the insurance step. A transport failure hides the dialog.
     */
    public void apiCallLiabilities() {
        HashMap<String, String> map = new HashMap<>();
        map.put("contactId", "" + OFAApplication.getInstance().getContactId());
        Call<LiabilityRes> callBack = ApiManager.getApiInstance().getLiabilitesList("application/json",
                OFAApplication.getInstance().getStrToken(), "31010",
                "00:0a:95:9d:68:16", "27827", map);
        callBack.enqueue(new Callback<LiabilityRes>() {
            @Override
            public void onResponse(Call<LiabilityRes> call, Response<LiabilityRes> response) {
                int statusCode = response.code();
                final LiabilityRes liabilityRes = response.body();
                if (statusCode == 200 && liabilityRes != null && liabilityRes.getStatus() != null && liabilityRes.getStatus().equalsIgnoreCase("Success")) {
                    DatabaseManager.getInstance(BaseActivity.this).insertLiabilityNetworth(liabilityRes);
                    for (int i = 0; i < liabilityRes.getResponseListObject().size(); i++) {
                        amountSumLiability += Double.valueOf(liabilityRes.getResponseListObject().get(i).getLoanAmount());
                    }
                    SumLiability = new BigDecimal(amountSumLiability);
                    apiCallInsurance();
                }
            }

            @Override
            public void onFailure(Call<LiabilityRes> call, Throwable t) {
                dismissProgressDialog();
            }
        });
    }

    /**
     * Last step, run only when a non-empty token is present. It hides the dialog as soon as any
     * response arrives, then on success saves the insurance list, sums the premiums and computes
     * total.
     */
    public void apiCallInsurance() {
        if (OFAApplication.getInstance().getStrToken() != null && !OFAApplication.getInstance().getStrToken().equalsIgnoreCase("")) {

            HashMap<String, String> map = new HashMap<>();
            map.put("contactId", "" + OFAApplication.getInstance().getContactId());

            Call<InsuranceListResponse> callBack = ApiManager.getApiInstance().getInsuranceList("application/json",
                    OFAApplication.getInstance().getStrToken(), "31010",
                    "00:0a:95:9d:68:16", "27827", map);

            callBack.enqueue(new Callback<InsuranceListResponse>() {
                @Override
                public void onResponse(Call<InsuranceListResponse> call, Response<InsuranceListResponse> response) {
                    dismissProgressDialog();
                    int statusCode = response.code();
                    final InsuranceListResponse insuranceListResponse = response.body();
                    if (statusCode == 200 && insuranceListResponse != null && insuranceListResponse.getStatus() != null && insuranceListResponse.getStatus().equalsIgnoreCase("Success")) {
                        DatabaseManager.getInstance(BaseActivity.this).insertInsuranceNetworth(insuranceListResponse);
                        for (int i = 0; i < insuranceListResponse.getResponseListObject().size(); i++) {
                            // intValue drops the fraction of each premium before adding it.
                            // Premiums of 1200.90 and 300.50 therefore add 1500, not 1501.40.
                            amountSumInsurance += insuranceListResponse.getResponseListObject().get(i).getPremium().intValue();
                        }
                        SumInsurance = new BigDecimal(amountSumInsurance);
                        // Net worth is assets plus insurance minus liabilities. With assets of
                        // 3000.5, insurance of 1500 and liabilities of 500, total is 4000.5.
                        total = SumAsset.add(SumInsurance).subtract(SumLiability);
                        String totalAmt = total + "";
                        BigDecimal totalnewAmt = new BigDecimal(totalAmt);
                        dismissProgressDialog();
                    } else {
                        dismissProgressDialog();
                    }
                }

                @Override
                public void onFailure(Call<InsuranceListResponse> call, Throwable t) {
                    dismissProgressDialog();
                }
            });
        }
    }

    @Override
    protected void onPause() {
        // Undoes the registration made in onResume; the catch also covers a receiver that is not
        // registered. The dialog is dismissed but its reference is kept, so a later
        // dismissProgressDialog sees it is not showing and does nothing.
        super.onPause();
        try {
            unregisterReceiver(netBroadcastReceiver);
            if (progressDialog != null) {
                progressDialog.dismiss();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        // Registered again every time the screen comes to the front, so only the resumed activity
        // listens for connectivity changes.
        registerReceiver(netBroadcastReceiver, filter);
        try{
            // The stored flag is read only when present. When the preference is absent,
            // usingFrigerPrint keeps its previous value, which starts as false.
            if (OfaSharedPreferences.getObject(Constant.IS_USING_FINGERPRINT)!=null) {
                usingFrigerPrint = (boolean) OfaSharedPreferences.getObject(Constant.IS_USING_FINGERPRINT);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        Log.d("FAnalytics", "setCurrentScreen: "+this.getClass().getSimpleName());
        boolean is_login=false;
        try{
            // Casting a missing preference to boolean throws when null is unboxed. The catch
            // treats that, or any other error, as not logged in.
            is_login= (boolean) OfaSharedPreferences.getObject("is_login");
        }catch(Exception e)
        {
            is_login=false;
        }

        // A lock screen is shown only when the app was marked as backgrounded (see
        // onUserLeaveHint) and the user is logged in. The fingerprint screen is used when that
        // preference is on, otherwise the PIN screen, and both receive "Background" as comeFrom.
        if(OFAApplication.getInstance().isAppBackground() && is_login){
            if (usingFrigerPrint) {
                Intent mIntent = new Intent(BaseActivity.this, FingerPrintActivity.class);
                mIntent.putExtra("comeFrom", "Background");
                startActivity(mIntent);
            } else {
                Intent mIntent = new Intent(BaseActivity.this, EnterPinActivity.class);
                mIntent.putExtra("comeFrom", "Background");
                startActivity(mIntent);
            }
        }

    }

    @Override
    protected void onStop(){
        super.onStop();
        // Runs on every stop of any screen that extends this class.
        Utils.currentTimeForEnterPin(this);
    }

    @Override
    protected void onUserLeaveHint() {
        Log.d("onUserLeaveHint", "Home button pressed");

        // Android calls this when the user moves the activity to the background by choice, for
        // example with the home button. Setting the flag makes the next onResume of any
        // BaseActivity show a lock screen.
        OFAApplication.getInstance().setIsAppBackground(true);
        super.onUserLeaveHint();
    }

    String notificationAlert = "";
    boolean emailCallApi = false;


    // cancels the pending token request when the connection is lost
    private BroadcastReceiver netBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            // getActiveNetworkInfo returns null when there is no network, which counts as
            // disconnected here.
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            // Acts only when the connection is lost while a token request is held. Every other
            // pending request is left running.
            if (!(activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting()) && getTokenCallback != null) {
                getTokenCallback.cancel();
                getTokenCallback = null;
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Unregisters the receiver added in onCreate; the catch covers a receiver that is
            // already unregistered.
            unregisterReceiver(downloadBroadcastReceiver);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        // Clearing the flag here resets the lock-screen condition checked in onResume whenever any
        // BaseActivity is destroyed.
        OFAApplication.getInstance().setIsAppBackground(false);
    }

    /**
     * Posts the insight id, flag, party id and user id as a map with the fixed headers. A 200
     * "Success" response only prints its response object, and a transport failure is ignored.
     */
    public void apiInsightCount(String insightid, String flag, String PartyId, String userId) {

        HashMap<String, String> map = new HashMap<>();
        map.put("id", insightid);
        map.put("flag", flag);
        map.put("partyId", PartyId);
        map.put("userId", userId);

        Call<RaiseInsightCount> callBack = ApiManager.getApiInstance().setInsightCount("application/json",
                OFAApplication.getInstance().getStrToken(), "31010",
                "00:0a:95:9d:68:16", "27827", map);

        callBack.enqueue(new Callback<RaiseInsightCount>() {
            @Override
            public void onResponse(Call<RaiseInsightCount> call, Response<RaiseInsightCount> response) {
                int statusCode = response.code();
                final RaiseInsightCount raiseInsightCount = response.body();
                if (statusCode == 200 && raiseInsightCount.getStatus().equalsIgnoreCase("Success")) {
                    System.out.println(raiseInsightCount.getResponseObject());
                }

            }

            @Override
            public void onFailure(Call<RaiseInsightCount> call, Throwable t) {
            }

        });
    }

    /**
     * Opens the URL with a view intent in a new task. It first restricts the intent to one browser
     * package. If no activity handles that, the restriction is removed so any app that can view
     * the URL is used.
     */
    public void DownloadFile(String title,String filepath){
        String url = filepath;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        intent.setPackage("com.android.chrome");
        try {
            startActivity(intent);
        }
        catch (ActivityNotFoundException ex)
        {
            // Chrome is not available, fall back to any browser
            intent.setPackage(null);
            startActivity(intent);
        }
    }


    /**
     * Sets the same listener on every element. The raw list must contain only Views, or the loop
     * throws ClassCastException.
     */
    public void onClickToSelf(List views, View.OnClickListener clickListener)
    {
        for (View view:(List<View>) views
             ) {
            view.setOnClickListener(clickListener);

        }
    }

    /**
     * Opens filePath in whichever app handles viewing it, but only when Utils reports a network;
     * otherwise it shows the no-internet toast. Errors, including no app to handle the intent, are
     * printed and logged through Utils.addExceptionLog.
     */
    public void onClickOfferdoc(String filePath)
    {
        try
        {
            if(Utils.isNetworkAvailable())
            {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(filePath));
                startActivity(browserIntent);
            }
            else
            {
                Toast.makeText(BaseActivity.this, getResources().getString(R.string.msg_internet_not_available),
                        Toast.LENGTH_LONG).show();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            Utils.addExceptionLog("BaseActivity",e,null);
        }
    }


    /**
     * Requests the AMC list for the current party id. On a "success" status in any letter case, it
     * writes the list to the database on a background AsyncTask, keeping the insert off the main
     * thread. The HTTP code is not checked and a non-success body is ignored. Only a transport
     * failure hides the dialog and shows the reload toast.
     */
    public void apiCallGetAMCList() {

        try {
            HashMap<String, String> map = new HashMap<>();
            map.put("partyId", String.valueOf(OFAApplication.getInstance().getPartyId()));

            arnListResponseNSCCall = ApiManager.getApiInstance().getAMCList("application/json",
                    OFAApplication.getInstance().getStrToken(), "31010", "00:0a:95:9d:68:16", "27827", map);

            arnListResponseNSCCall.enqueue(new Callback<AmcListResponse>() {
                @Override
                public void onResponse(Call<AmcListResponse> call, final Response<AmcListResponse> response) {

                    final AmcListResponse activateResponse;
                    activateResponse = response.body();
                    if (activateResponse != null && activateResponse.getStatus() != null && response.body().getStatus().equalsIgnoreCase("success")
                            ) {
                        new AsyncTask<Void, Void, Void>() {
                            @Override
                            protected Void doInBackground(Void... voids) {
                                try {
                                    // Runs off the main thread. Insert errors are logged and the
                                    // task still returns normally.
                                    DatabaseManager.getInstance(BaseActivity.this).insertAmcListData(activateResponse);

                                } catch (Exception e) {
                                    Log.v("AMC Error", e.toString());
                                    Utils.addExceptionLog("BaseActivity",e,call.request().url().toString());
                                }
                                return null;
                            }


                        }.execute();
                    }
                }

                @Override
                public void onFailure(Call<AmcListResponse> call, Throwable t) {
                    dismissProgressDialog();
                    Toast.makeText(BaseActivity.this, getResources().getString(R.string.msg_reaload_dashboard),
                            Toast.LENGTH_LONG).show();
                }


            });

        } catch (Exception e) {
            e.printStackTrace();
            Utils.addExceptionLog("BaseActivity",e,null);
        }
    }

    /**
     * Builds a client IIN request from the party and contact ids and stores a successful result on
     * a background task. The party id falls back to the stored "partyId" preference, and the
     * contact id falls back to the launching intent's "contactId" extra. Any exception while
     * building, including a null token, is logged and no request is sent.
     */
    public void apiCallClientIIN() {
        try {
            ClientIINRequest cliinrequest;
            String strToken = OFAApplication.getInstance().getStrToken();
            // a missing token throws here and skips the request
            if (strToken == null)
            {
                strToken.equalsIgnoreCase("");
            }

            cliinrequest = new ClientIINRequest();
            if (OFAApplication.getInstance().getPartyId() != null) {
                cliinrequest.setPartyId("" + OFAApplication.getInstance().getPartyId());
            } else {
                // The stored partyId must be an Integer for the cast to succeed. If it is absent,
                // the text becomes "null".
                cliinrequest.setPartyId("" + (Integer) OfaSharedPreferences.getObject("partyId"));
            }
            if (OFAApplication.getInstance().getContactId() != null) {
                cliinrequest.setContactIds("" + OFAApplication.getInstance().getContactId());
            } else {
                // getInt returns 0 when the extra is absent. If getExtras returns null, the call
                // throws and the outer catch logs it.
                cliinrequest.setContactIds("" + getIntent().getExtras().getInt("contactId"));
            }

            cliinrequest.setPageSize("");
            cliinrequest.setPageNo("");
            cliinrequest.setLastSyncDateTime("");

            cliIINResponse = ApiManager.getApiInstance().getClientIINList("application/json",
                    OFAApplication.getInstance().getStrToken(), "31010",
                    "00:0a:95:9d:68:16", "27827", cliinrequest);

            cliIINResponse.enqueue(new Callback<ClientIINResponse>() {
                @Override
                public void onResponse(Call<ClientIINResponse> call, final Response<ClientIINResponse> response) {
                    int statusCode = response.code();
                    final ClientIINResponse cliinCallbackRes = response.body();
                    if (statusCode == 200 && cliinCallbackRes != null && cliinCallbackRes.getStatus() != null && cliinCallbackRes.getStatus().equalsIgnoreCase("Success")) {
                        new AsyncTask<Void, Void, Void>() {
                            @Override
                            protected Void doInBackground(Void... voids) {
                                DatabaseManager.getInstance(BaseActivity.this).insertClientIINData(cliinCallbackRes);
                                return null;
                            }
                        }.execute();
                    }
                }

                @Override
                public void onFailure(Call<ClientIINResponse> call, Throwable t) {
                    dismissProgressDialog();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Utils.addExceptionLog("BaseActivity",e,null);
        }
    }

    /**
     * Needs non-null party and contact ids on OFAApplication, because toString is called on both
     * before the request is built. A 200 "Success" response is stored, and a transport failure
     * hides the dialog and shows the reload toast.
     */
    public void apiCallClientUCC() {
        HashMap<String, String> map = new HashMap<>();
        map.put("partyId",OFAApplication.getInstance().getPartyId().toString());
        map.put("lastSyncDateTime","");
        map.put("contactId",OFAApplication.getInstance().getContactId().toString());

        cliUCCResponse = ApiManager.getApiInstance().getClientUCCList("application/json", OFAApplication.getInstance().getStrToken(), "31010", "00:0a:95:9d:68:16", "27827", map);

        cliUCCResponse.enqueue(new Callback<ClientUCCResponse>() {
            @Override
            public void onResponse(Call<ClientUCCResponse> call, Response<ClientUCCResponse> response) {
                int statusCode = response.code();
                final ClientUCCResponse cliuccCallbackRes = response.body();
                if (statusCode == 200 && cliuccCallbackRes != null && cliuccCallbackRes.getStatus() != null && cliuccCallbackRes.getStatus().equalsIgnoreCase("Success")) {
                    // Uses the application context rather than this activity for the database, as
                    // onFailure does for its toast.
                    DatabaseManager.getInstance(OFAApplication.getContext()).insertClientUCCData(cliuccCallbackRes);
                } else if (statusCode == 200) {
                    cliuccCallbackRes.getStatus().equalsIgnoreCase("fail");
                }
            }

            @Override
            public void onFailure(Call<ClientUCCResponse> call, Throwable t) {
                dismissProgressDialog();
                Toast.makeText(OFAApplication.getContext(), getResources().getString(R.string.msg_reaload_dashboard), Toast.LENGTH_LONG).show();
            }

        });
    }

    /**
     * Receives every completed-download broadcast but acts only when the id matches
     * myDownlodreference. It then asks whether to open the file and, if the user confirms, views
     * it as a PDF. The second button does nothing.
     */
    public class DownloadBroadcastReceiver extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // -1 is the fallback id when the broadcast carries no download id.
            long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            if(myDownlodreference==downloadId)
            {
                uri=manager.getUriForDownloadedFile(myDownlodreference);
                Utils.showConfirmDialog(BaseActivity.this, "Download Completed, Do you want to open this?", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setDataAndType(uri,"application/pdf");
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        try
                        {
                            startActivity(intent);
                        }catch (ActivityNotFoundException e)
                        {
                            // Shown when no installed app can view a PDF.
                            Utils.showAToast(BaseActivity.this, "No Application Available to View PDF");
                        }
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });

            }
        }
    }

    /**
     * Same pattern as apiCallGetAMCList for the BSE list. It sends the party id with folioType
     * "new" and blank filters, checks for "success" in any letter case and inserts on a background
     * task. It needs a non-null party id, since toString is called on it; otherwise the outer
     * catch logs the error and nothing is sent.
     */
    public void apiCallGetBSEAMCList() {

        try {
            HashMap<String, String> map = new HashMap<>();
            map.put("partyId", OFAApplication.getInstance().getPartyId().toString());
            map.put("folioType", "new");
            map.put("purchaseType", "");
            map.put("folioFlag", "");
            map.put("contactId", "");
            map.put("ucc", "");

            arnListResponseBSCCall = ApiManager.getApiInstance().getAMCBSEList("application/json", OFAApplication.getInstance().getStrToken(), "31010", "00:0a:95:9d:68:16", "27827", map);

            arnListResponseBSCCall.enqueue(new Callback<AmcListBSEResponse>() {
                @Override
                public void onResponse(Call<AmcListBSEResponse> call, final Response<AmcListBSEResponse> response) {
                    final AmcListBSEResponse activateResponse;
                    activateResponse = response.body();
                    if (activateResponse != null && activateResponse.getStatus() != null && response.body().getStatus().equalsIgnoreCase("success")
                            ) {
                        new AsyncTask<Void, Void, Void>() {
                            @Override
                            protected Void doInBackground(Void... voids) {
                                try {
                                    DatabaseManager.getInstance(BaseActivity.this).insertAmcBSEListData(activateResponse);

                                } catch (Exception e) {
                                    Log.v("AMC Error", e.toString());
                                    Utils.addExceptionLog("BaseActivity",e,null);
                                }
                                return null;
                            }
                        }.execute();

                    }
                }

                @Override
                public void onFailure(Call<AmcListBSEResponse> call, Throwable t) {
                    dismissProgressDialog();
                    Toast.makeText(BaseActivity.this, getResources().getString(R.string.msg_reaload_dashboard),
                            Toast.LENGTH_LONG).show();
                }
            });
        } catch (Exception e) {
            Utils.addExceptionLog("BaseActivity",e,null);
            e.printStackTrace();
        }
    }

    /**
     * Requests the folio list with an empty lastSyncDateTime and stores a 200 "success" body on a
     * background task. A 200 body with a null status throws, the surrounding catch logs it, and
     * nothing is stored. Only a transport failure hides the dialog.
     */
    public void apiFolioListCall() {
        HashMap<String, String> map = new HashMap<>();
        map.put("partyId", "" + OFAApplication.getInstance().getPartyId());
        map.put("contactId", "" + OFAApplication.getInstance().getContactId());
        map.put("lastSyncDateTime", "");

        folioListCallBack = ApiManager.getApiInstance().assetList("application/json",
                OFAApplication.getInstance().getStrToken(), "31010",
                "00:0a:95:9d:68:16", "27827", map);

        folioListCallBack.enqueue(new Callback<AssetsListResponse>() {
            @Override
            public void onResponse(Call<AssetsListResponse> call, final Response<AssetsListResponse> response) {
                try {
                    int statusCode = response.code();
                    final AssetsListResponse folioListResponse = response.body();
                    if (statusCode == 200 && folioListResponse != null && folioListResponse.getStatus().equalsIgnoreCase("success")) {
                        new AsyncTask<Void, Void, Void>() {
                            @Override
                            protected Void doInBackground(Void... voids) {
                                try {
                                    DatabaseManager.getInstance(OFAApplication.getContext()).insertFolioList(folioListResponse);
                                } catch (Exception e) {
                                    Log.v("Folio error", e.toString());
                                    Utils.addExceptionLog("BaseActivity",e,call.request().url().toString());
                                }
                                return null;
                            }
                        }.execute();

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Utils.addExceptionLog("BaseActivity",e,call.request().url().toString());
                }
            }

            @Override
            public void onFailure(Call<AssetsListResponse> call, Throwable t) {
                dismissProgressDialog();
            }
        });
    }

    /**
     * Works like apiFolioListCall for zero-balance folios, except that the dialog is hidden on any
     * response before the body is examined. A 200 response with no body throws on getStatus, and
     * the catch logs it.
     */
    public void apiZeroFolioListCall() {
        HashMap<String, String> map = new HashMap<>();
        map.put("partyId", "" + OFAApplication.getInstance().getPartyId());
        map.put("contactId", "" + OFAApplication.getInstance().getContactId());
        Call<AssetsListResponseZeroFolio> callBack = ApiManager.getApiInstance().getAssetsListZeroFolio("application/json", OFAApplication.getInstance().getStrToken(), "31010", "00:0a:95:9d:68:16", "27827", map);
        callBack.enqueue(new Callback<AssetsListResponseZeroFolio>() {
            @Override
            public void onResponse(Call<AssetsListResponseZeroFolio> call, final Response<AssetsListResponseZeroFolio> response) {
                try {
                    int statusCode = response.code();
                    dismissProgressDialog();
                    final AssetsListResponseZeroFolio folioZeroListResponse = response.body();
                    if (statusCode == 200 && response != null && response.body().getStatus().equalsIgnoreCase("success"
                    )) {
                        // The earlier dismiss has already cleared the field, so this call does
                        // nothing.
                        dismissProgressDialog();
                        new AsyncTask<Void, Void, Void>() {
                            @Override
                            protected Void doInBackground(Void... voids) {
                                try {
                                    DatabaseManager.getInstance(OFAApplication.getContext()).insertZeroFolioList(folioZeroListResponse);
                                } catch (Exception e) {
                                    Log.v("Folio error", e.toString());
                                }
                                return null;
                            }

                        }.execute();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Utils.addExceptionLog("BaseActivity",e,call.request().url().toString());
                }
            }

            @Override
            public void onFailure(Call<AssetsListResponseZeroFolio> call, Throwable t) {
                dismissProgressDialog();
            }
        });
    }

    /** The offer document link of the AMC with this id in the AMC list, or "" (the BSE AMC list carries no link). */
    protected String offerDocumentUrl(AmcListResponse amcList, String amcId) {
        for (AmcListResponse.ResponseListObject amc : amcList.getResponseListObject())
            if (amcId.equals(amc.getAmcId() + "")) return amc.getOfferDocumentURL();
        return "";
    }
}
