/*
 * Screen that starts an additional purchase on an existing investment and routes completed steps
 * to the next API call. Other parts of the flow report back through taskComplete with a call-type
 * tag, and the tag together with bseNseGetValue chooses which request method runs next. The NSE
 * purchase posts newPurchaseRequest, which must already be filled before an NSE_CALL completion
 * arrives. On success it queues a background refresh of the partner transaction list and shows a
 * confirmation dialog. Back navigation, including the toolbar arrow, always returns to
 * MainActivity on tab 1 with an NSE flag.
 */
package com.DraneTor.activity;

import android.annotation.SuppressLint;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.PersistableBundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;

import com.DraneTor.R;
import com.DraneTor.application.OFAApplication;
import com.DraneTor.callback.ApiManager;
import com.DraneTor.callback.OnTaskCompletionListener;
import com.DraneTor.model.request.FreshPurchase;
import com.DraneTor.model.response.NewPurchaseResponse;
import com.DraneTor.service.APIJobSchedular;
import com.DraneTor.service.ApiService;
import com.DraneTor.util.Utils;
import com.google.gson.Gson;

import it.sephiroth.android.library.tooltip.Tooltip;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InvestMoreActivity extends BaseActivity implements OnTaskCompletionListener, View.OnClickListener {
    private ImageView folio_image;
    /**
     * Request body sent as-is by apiCallNewPurchase; it is not built or checked in the methods
     * here.
     */
    FreshPurchase newPurchaseRequest;
    private Gson gson;
    /**
     * Exchange selector compared case-insensitively with "NSE"; onBackPressed and the routing in
     * taskComplete dereference it, so it must be set before either runs.
     */
    String bseNseGetValue;
    /**
     * Kept as a field so the in-flight purchase call can be reached outside apiCallNewPurchase;
     * onFailure treats a cancelled call differently.
     */
    Call<NewPurchaseResponse> newPurchaseResponseCall;


    /**
     * Shows a hint beside folio_image; the tooltip waits 600 ms to appear, closes on a touch
     * inside or outside, and closes by itself after 6000 ms.
     */
    public void onClickInfo(View v) {
        Tooltip.Builder builder = new Tooltip.Builder(101)
                .anchor(folio_image, Tooltip.Gravity.RIGHT)
                .closePolicy(new Tooltip.ClosePolicy()
                    .insidePolicy(true, false)
                    .outsidePolicy(true, false), 6000)
                .activateDelay(1000)
                .showDelay(600)
                .text("If you don't see existing folio,you can type it")
                .maxWidth(800)
                .withArrow(true)
                .withOverlay(true);

        Tooltip.make(this, builder.build()).show();
    }

    @Override
    public void onBackPressed() {
        // Replaces the usual back behaviour: MainActivity gets a boolean NSE_BSE extra (true only
        // when bseNseGetValue equals NSE, ignoring case) and extra_tab 1, then this screen
        // finishes.
        startActivity(new Intent(getApplicationContext(), MainActivity.class).putExtra("NSE_BSE", bseNseGetValue.equalsIgnoreCase("NSE")).putExtra("extra_tab",1));
        finish();
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
    }

    private void setUpToolBar() {
        try {
            Toolbar toolbar = findViewById(R.id.toolbar);
            TextView client = findViewById(R.id.client);
            TextView tx_toolbar_name = findViewById(R.id.toolbar_name);

            setSupportActionBar(toolbar);
            tx_toolbar_name.setText("Invest more");

            // Names longer than 20 characters are cut to 17 plus "...", so a 25-character name
            // shows as 20 characters; a name of exactly 20 is shown whole.
            if (OFAApplication.getInstance().getStrUserName().length() > 20)
                client.setText(OFAApplication.getInstance().getStrUserName().substring(0, 17) + "...");
            else
                client.setText(OFAApplication.getInstance().getStrUserName());

            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);

            // The navigation arrow reuses onBackPressed so both exits open the same MainActivity
            // tab.
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Utils.addExceptionLog("InvestMoreActivity", e, null);
        }
    }

    @Override
    public void taskComplete(boolean actionTakenResult, String callType, Object response) {
        // A false result is ignored, so a failed step never starts a follow-up call.
        if (actionTakenResult) {
            // Branch order matters: under NSE every tag except zero_folio, Payout and Reinvest
            // reaches apiCallTransactScheme, so the umrnNo branch below is reached only when
            // bseNseGetValue is not NSE.
            if (callType.equalsIgnoreCase("NSE_CALL")) {
                apiCallNewPurchase();
            }  else if(callType.equalsIgnoreCase("BSE_CALL")) {
                apiGetSchemeCode();
            } else if(!callType.equalsIgnoreCase("zero_folio") && bseNseGetValue.equalsIgnoreCase("nse")
                    && !callType.equalsIgnoreCase("Payout") && !callType.equalsIgnoreCase("Reinvest")) {
                apiCallTransactScheme(callType);
            } else if(callType.equalsIgnoreCase("umrnNo")) {
                apiCallUmrnNo();
            } else if(!callType.equalsIgnoreCase("Payout") && !callType.equalsIgnoreCase("Reinvest")) {
                if (callType.equalsIgnoreCase("zero_folio"))
                    apiZeroFolioListCall();
                else
                    apiCallBSESchemeList(callType);
            } else {
                // Only Payout and Reinvest reach this point, on either exchange.
                apiCallResetAttrValForDividend(callType);
            }
        }
    }

    private void apiCallNewPurchase() {
        try{
            Log.d("InvestMore", "apiCallNewPurchase: for NSE");

            newPurchaseResponseCall = ApiManager.getApiInstance().newPurchase("application/json", OFAApplication.getInstance().getStrToken(), "31010", "00:0a:95:9d:68:16", "27827", newPurchaseRequest);
            // The dialog is shown before the async request and dismissed in onResponse, or in
            // onFailure unless the call was cancelled.
            showProgressDialog(this, "Purchase...", "");
            newPurchaseResponseCall.enqueue(new Callback<NewPurchaseResponse>() {
                @SuppressLint("NewApi")
                @Override
                public void onResponse(Call<NewPurchaseResponse> call, final Response<NewPurchaseResponse> response) {
                    dismissProgressDialog();
                    int responseCode = response.code();
                    NewPurchaseResponse newPurchaseResponse = response.body();

                    // Success needs HTTP 200, a body and a status equal to Success ignoring case;
                    // anything else takes the failure branch.
                    if (responseCode == 200 && newPurchaseResponse != null && newPurchaseResponse.getStatus() != null && newPurchaseResponse.getStatus().equalsIgnoreCase("Success")) {
                        // API level 26 and above use JobScheduler; older levels start ApiService
                        // directly, and both send the same myRequest extra.
                        if (Build.VERSION.SDK_INT > 25) {
                            // Schedule a daily refresh of the partner transaction list
                            JobScheduler jobScheduler = (JobScheduler) getApplicationContext().getSystemService(Context.JOB_SCHEDULER_SERVICE);
                            ComponentName componentName = new ComponentName(InvestMoreActivity.this, APIJobSchedular.class);
                            PersistableBundle bundle = new PersistableBundle();
                            bundle.putString("myRequest", "PartnerTransactionList");
                            // Period is 24*60*60*1000 = 86,400,000 ms, one day. Job id 1 means a
                            // later schedule replaces this job instead of adding another, and
                            // setPersisted(false) drops it after a reboot.
                            JobInfo info = new JobInfo.Builder(1, componentName).setPeriodic(24 * 60 * 60 * 1000).setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY).setExtras(bundle).setPersisted(false).build();
                            jobScheduler.schedule(info);
                        } else {
                            Intent intent = new Intent(InvestMoreActivity.this, ApiService.class);
                            intent.putExtra("myRequest", "PartnerTransactionList");
                            startService(intent);
                        }

                        // The inserted record id from the response is passed to the dialog; its OK
                        // action opens MainActivity without finishing this screen.
                        Utils.showMessageDialogOk(InvestMoreActivity.this, "PURCHASE", "Email has been sent to " + OFAApplication.getInstance().getStrEmailId(), true, newPurchaseResponse.getResponseObject().getInsertedRecordId(), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivity(new Intent(InvestMoreActivity.this, MainActivity.class));
                                overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
                            }
                        }, false, "", false, false);
                    } else {
                        // Logs the request URL, status code and body as JSON, or an empty string
                        // when there is no body.
                        Utils.addServiceFailureLog("InvestMoreActivity", call.request().url().toString(), Integer.toString(response.code()), response.body() != null ? gson.toJson(response.body()) : "");
                        // Shows the server reason code when a body exists, otherwise an empty
                        // message; the OK action does nothing beyond closing.
                        Utils.showMessageDialogOk(InvestMoreActivity.this, "PURCHASE", newPurchaseResponse != null ? newPurchaseResponse.getReasonCode() : "", false, 1
                                , new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                    }
                                }, false, "", false, false);
                    }

                }

                @Override
                public void onFailure(Call<NewPurchaseResponse> call, Throwable t) {
                    // A cancelled call leaves the progress dialog in place, and no failure message
                    // is shown in either case.
                    if (!call.isCanceled())
                        dismissProgressDialog();
                }
            });
        } catch (Exception e){
            e.printStackTrace();
            Utils.addExceptionLog("InvestMoreActivity", e, null);
        }
    }
}
