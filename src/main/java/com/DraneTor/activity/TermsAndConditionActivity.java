/*
 * Shows terms and conditions in a WebView and, when opened with an ARN list, lets the user accept
 * or decline them. The text comes from the "Text" extra; if that is empty, it is fetched after a
 * token call and picked out of the response list. Each network action first requests a token.
 * taskComplete then schedules a daily partner-profile refresh and uses API_TYPE to choose between
 * fetching the terms and sending the request made when OK is pressed. A successful OK request
 * forwards the ARN list and text to SelectArnActivity, while Cancel returns to
 * RegistrationActivity.
 */
package com.DraneTor.activity;

import android.annotation.SuppressLint;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.DraneTor.R;
import com.DraneTor.application.OFAApplication;
import com.DraneTor.application.OfaSharedPreferences;
import com.DraneTor.callback.ApiManager;
import com.DraneTor.callback.OnTaskCompletionListener;
import com.DraneTor.customview.CustomButtonView;
import com.DraneTor.model.response.AuthorizeResponse;
import com.DraneTor.model.response.TermsAndConditionResponse;
import com.DraneTor.model.response.TermsRes;
import com.DraneTor.service.APIJobSchedular;
import com.DraneTor.service.ApiService;
import com.DraneTor.util.Utils;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Works in two modes, set by whether an AuthorizeResponse arrived in the extras: with one, the OK
 * and Cancel buttons show and back is blocked; without one, the screen is read-only with a back
 * arrow.
 */
public class TermsAndConditionActivity extends BaseActivity implements OnTaskCompletionListener, View.OnClickListener {


    /**
     * TERMSANDCONDITION and TERMS are the two values of API_TYPE, which tell taskComplete which
     * request to send once the token call succeeds.
     */
    private final int TERMSANDCONDITION = 1;
    private final int TERMS = 2;
    private Toolbar toolbar;
    private WebView webView;
    private AuthorizeResponse authorizeResponse;
    private LinearLayout linearButton;
    /**
     * Holds the HTML to display: the "Text" extra if given, otherwise the value found under
     * TRANSACTION_TERMS_AND_CONDITION in the fetched response.
     */
    String strText;
    String mimeType="text/html";
    String encoding="utf-8";
    /**
     * Starts at TERMSANDCONDITION and is switched to TERMS by the OK button, so a later token
     * callback sends the OK request instead of the fetch.
     */
    private int API_TYPE =1;
    /**
     * Epoch milliseconds as a string, set in onResume and passed to the analytics call in onPause
     * to time the visit.
     */
    private String start_time = "";
    /**
     * Set only when leaving through back in read-only mode, so that onPause does not mark the app
     * as gone to the background.
     */
    private boolean isbackPress;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms_and_condition);
        // On a rooted device, only the exit dialog is shown, and none of the setup below runs.
        if (Utils.isDeviceRooted()){
            Utils.showAlertDialogAndExitApp(this);
        }else {
            // Registers this activity as the receiver of task callbacks, so the token call's
            // result reaches taskComplete.
            taskCompletionListener = this;
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                authorizeResponse = (AuthorizeResponse) extras.getSerializable("ARNList");
                strText = extras.getString("Text");

            }

            // Marks the app as in the foreground; onPause sets this back to true unless the screen
            // was left with back.
            OFAApplication.getInstance().setIsAppBackground(false);
            linearButton = (LinearLayout) findViewById(R.id.tnc_linearButton);
            // Must run after linearButton is found and authorizeResponse is read, because
            // setUpToolBar uses both to choose the mode.
            setUpToolBar();
            CustomButtonView btnOk = (CustomButtonView) findViewById(R.id.tnc_btnOk);
            CustomButtonView btnCancel = (CustomButtonView) findViewById(R.id.tnc_btnCancel);
            btnOk.setOnClickListener(this);
            btnCancel.setOnClickListener(this);
            webView = (WebView) findViewById(R.id.txtText);

            // With no text supplied, the fetch runs after a token call, and the WebView is bound
            // later from the response callback.
            if (TextUtils.isEmpty(strText)){
                showProgressDialog(this, "Loading...", "");
                API_TYPE=TERMSANDCONDITION;
                apiTokenCall();


            }else {
                bindWebiew();
            }

        }
    }
    @SuppressLint("SetJavaScriptEnabled")
    private void bindWebiew() {
        webView.setWebViewClient(new WebViewClient());

        webView.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view, int progress) {
                super.onProgressChanged(view, progress);
                if (progress == 100) {
                    dismissProgressDialog();
                }
            }
        });

        webView.getSettings().setJavaScriptEnabled(true);
        // This client replaces the plain one set above; it is the one in effect while pages load.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                try {
                    showProgressDialog(TermsAndConditionActivity.this, "Loading...", "");
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Loads every followed link in this same WebView, and returning true stops the
                // system from handing the URL to another app.
                view.loadUrl(url);
                return true;
            }

        });
        // A null base URL makes the page load as about:blank, and a null or empty strText gives an
        // empty page.
        webView.loadDataWithBaseURL(null, strText, mimeType, encoding, null);
    }

    private void setUpToolBar() {
        toolbar =  findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.menu_tnc));
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // In acceptance mode, no navigation icon is set, so only the OK and Cancel buttons lead
        // away from the screen.
        if (authorizeResponse != null) {
            linearButton.setVisibility(View.VISIBLE);
        } else {
            toolbar.setNavigationIcon(R.drawable.back_button);
        }
    }

    @Override
    public void onBackPressed() {
        // In acceptance mode, back does nothing, so the user must choose OK or Cancel.
        if (authorizeResponse == null) {
            isbackPress = true;
            finish();
            overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Logs the screen with the start time taken in the matching onResume.
        Utils.logAnalyticsEvent(this, getResources().getString(R.string.screen_id_terms), start_time);
        if (!isbackPress)
            OFAApplication.getInstance().setIsAppBackground(true);
        // Dismisses any open progress dialog so it does not stay up after the activity leaves the
        // foreground.
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    @Override
    protected void onResume() {
        super.onResume();
        start_time = String.valueOf(System.currentTimeMillis());
    }

    @Override
    protected void onStop() {
        super.onStop();
        Utils.currentTimeForEnterPin(this);
    }

    @Override
    public void taskComplete(boolean success, String taskName, Object object) {
        // Acts only on a successful "getToken" result; a failed token call or any other task name
        // is ignored here.
        if (taskName.equalsIgnoreCase("getToken") && success) {
            if (Utils.isNetworkAvailable()) {

                // Refresh the partner profile daily through JobScheduler, or once through the service on older devices
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
                    JobScheduler js = (JobScheduler) getApplicationContext().getSystemService(Context.JOB_SCHEDULER_SERVICE);
                    JobInfo myJob = null;
                    ComponentName jobSchedular = new ComponentName(this, APIJobSchedular.class);
                    PersistableBundle bundle = new PersistableBundle() ;
                    bundle.putString("myRequest", "Partner_Info_Profile");
                    // 24 * 60 * 60 * 1000 = 86,400,000 ms, so the job repeats once a day. Job id 1
                    // means that scheduling again replaces any job already held under that id, and
                    // setPersisted(false) means it does not survive a reboot.
                    myJob = new JobInfo.Builder(1, jobSchedular).setPeriodic(24 * 60 * 60 * 1000)
                            .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY).setExtras(bundle).setPersisted(false).build();
                    js.schedule(myJob);
                } else {
                    Intent intent = new Intent(this, ApiService.class);
                    intent.putExtra("myRequest", "Partner_Info_profile");
                    startService(intent);

                }

                // Sends the request chosen by API_TYPE: the fetch from onCreate, or the OK request
                // from onClick.
                switch (API_TYPE) {

                    case TERMSANDCONDITION:
                        apiCallTermsAndCondition();
                        break;
                    case TERMS:
                        apiCallGetTerms();
                        break;

                }

            } else {
                Toast.makeText(OFAApplication.getContext(), getResources().getString(R.string.msg_internet_not_available), Toast.LENGTH_SHORT).show();

            }
        }
    }

    @Override
    public void apiCallTermsAndCondition() {

        // On success, saves the response, stores it app-wide and takes the text from the list
        // before binding the WebView; any other result shows the reload message.
        ApiManager.getApiInstance().termsAndCondition("application/json", OFAApplication.getInstance().getStrToken(), "31010", "00:0a:95:9d:68:16", "27827").enqueue(new Callback<TermsAndConditionResponse>() {
            @Override
            public void onResponse(@NonNull Call<TermsAndConditionResponse> call, @NonNull Response<TermsAndConditionResponse> response) {
                int code = response.code();
                TermsAndConditionResponse apiResponse = response.body();
                if (code == 200 && apiResponse != null && apiResponse.getStatus() != null && apiResponse.getStatus().equalsIgnoreCase("Success")) {
                    try {
                        // Saving to preferences is best effort: a failure is printed and the
                        // in-memory copy below is still set.
                        OfaSharedPreferences.putObject("termsandcondition", apiResponse);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    OFAApplication.getInstance().setTermsAndConditionResponse(apiResponse);

                    if (OFAApplication.getInstance().getTermsAndConditionResponse().getResponseListObject() != null &&
                            OFAApplication.getInstance().getTermsAndConditionResponse().getResponseListObject().size() > 0) {
                        // Takes the first entry whose key matches, ignoring case. If no entry
                        // matches, strText keeps its earlier value.
                        for (TermsAndConditionResponse.ResponseListObject responceListObject : OFAApplication.getInstance().getTermsAndConditionResponse().getResponseListObject()) {
                            if (responceListObject.getKey().equalsIgnoreCase("TRANSACTION_TERMS_AND_CONDITION")) {
                                strText = responceListObject.getValue();
                                break;
                            }
                        }
                    }


                    // Dismissed before binding, because bindWebiew's onPageStarted shows the
                    // dialog again until loading reaches 100.
                    dismissProgressDialog();
                    bindWebiew();
                }
                else {
                    dismissProgressDialog();
                    Toast.makeText(TermsAndConditionActivity.this, getString(R.string.msg_reaload_dashboard), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<TermsAndConditionResponse> call, @NonNull Throwable t) {
                dismissProgressDialog();
                Toast.makeText(TermsAndConditionActivity.this, getString(R.string.msg_reaload_dashboard), Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tnc_btnCancel:
                // CLEAR_TOP removes the activities above an existing RegistrationActivity, and
                // finish() closes this screen as well.
                startActivity(new Intent(this, RegistrationActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
                finish();
                break;

            case R.id.tnc_btnOk:
                // Set before the token call so that taskComplete sends the OK request rather than
                // the fetch.
                API_TYPE = TERMS;
                if (Utils.isNetworkAvailable()) {
                    showProgressDialog(this, "Processing request...", "");
                    apiTokenCall();

                } else {
                    Toast.makeText(this,getResources().getString(R.string.msg_internet_not_available), Toast.LENGTH_SHORT).show();

                }

        }
    }

    /**
     * Posts the user id with the token. On success, it schedules the same daily partner job, opens
     * SelectArnActivity with the ARN list and the text, and finishes. On failure, it shows the
     * server's reason code if there is one, or otherwise the reload message.
     */
    private void apiCallGetTerms() {
        if (Utils.isNetworkAvailable()) {
            HashMap<String, String> objHashMap = new HashMap<>();
            // Appending "" turns the user id into its string form for the request body.
            objHashMap.put("userId", OFAApplication.getInstance().getUserId_2()+"");
            ApiManager.getApiInstance().getTerms("application/json", OFAApplication.getInstance().getStrToken(), "31010", "00:0a:95:9d:68:16", "27827", objHashMap).enqueue(new Callback<TermsRes>() {
                @Override
                public void onResponse(@NonNull Call<TermsRes> call, @NonNull Response<TermsRes> response) {
                    int code = response.code();
                    TermsRes apiResponse = response.body();
                    if (code == 200 && apiResponse != null && apiResponse.getStatus() != null && apiResponse.getStatus().equalsIgnoreCase("Success")) {


                        // A scheduling error is caught and printed so that it cannot stop the move
                        // to SelectArnActivity below.
                        try {
                            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
                                JobScheduler js = (JobScheduler) getApplicationContext().getSystemService(Context.JOB_SCHEDULER_SERVICE);
                                JobInfo myJob = null;
                                ComponentName jobSchedular = new ComponentName(TermsAndConditionActivity.this, APIJobSchedular.class);
                                PersistableBundle bundle = new PersistableBundle() ;
                                bundle.putString("myRequest", "Partner_Info_Profile");
                                myJob = new JobInfo.Builder(1, jobSchedular).setPeriodic(24 * 60 * 60 * 1000)
                                        .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY).setExtras(bundle).setPersisted(false).build();
                                js.schedule(myJob);
                            } else {
                                Intent intent = new Intent(TermsAndConditionActivity.this, ApiService.class);
                                intent.putExtra("myRequest", "Partner_Info_profile");
                                startService(intent);

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Intent intent = new Intent(TermsAndConditionActivity.this, SelectArnActivity.class);
                        Bundle bundle = new Bundle();
                        // Passes on the same extras this screen received, with strText filled in
                        // if it was fetched here.
                        bundle.putSerializable("ARNList", authorizeResponse);
                        bundle.putString("Text",strText);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        finish();
                        overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
                    } else {
                        if (apiResponse != null && apiResponse.getReasonCode() != null) {
                            Toast.makeText(TermsAndConditionActivity.this, apiResponse.getReasonCode(), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(TermsAndConditionActivity.this, getString(R.string.msg_reaload_dashboard), Toast.LENGTH_LONG).show();
                        }
                    }
                    // Runs on both branches, so the dialog closes whether the request was accepted
                    // or rejected.
                    dismissProgressDialog();

                }

                @Override
                public void onFailure(@NonNull Call<TermsRes> call, @NonNull Throwable t) {
                    dismissProgressDialog();
                    Toast.makeText(TermsAndConditionActivity.this, getString(R.string.msg_reaload_dashboard), Toast.LENGTH_LONG).show();

                }
            });
        } else {
            // With no network, the progress dialog opened by onClick is closed here, because no
            // callback will close it.
            dismissProgressDialog();
            Toast.makeText(this, getResources().getString(R.string.msg_internet_not_available), Toast.LENGTH_SHORT).show();

        }
    }
}
