/*
 * Places an additional purchase (SIP or lump sum) into an existing folio through two chained
 * requests. apiGetSchemeCode sends a GetSchemeName built from the form and the activity's stored
 * selections, and on success it builds a FreshBsePurchase and calls apiCallNewBSEPurchase, which
 * submits the order. Both steps read the shared response fields directly, so folio, scheme, dates,
 * frequency, dividend value, ucc and the mandate indexes must be set before the chain starts. The
 * progress dialog opened in the first step is closed by whichever step ends the chain. A
 * successful order starts a daily background refresh and returns the user to MainActivity.
 */
package com.DraneTor.activity;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.os.PersistableBundle;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import androidx.core.content.ContextCompat;

import com.DraneTor.R;
import com.DraneTor.application.OFAApplication;
import com.DraneTor.callback.ApiManager;
import com.DraneTor.callback.OnTaskCompletionListener;
import com.DraneTor.customview.CustomEdittext;
import com.DraneTor.model.request.FreshBsePurchase;
import com.DraneTor.model.request.GetSchemeName;
import com.DraneTor.model.response.GetSchemeNameResponse;
import com.DraneTor.model.response.NewPurchaseBseResponse;
import com.DraneTor.model.response.UmrnDetailsForSpinner;
import com.DraneTor.service.APIJobSchedular;
import com.DraneTor.service.ApiService;
import com.DraneTor.util.Constant;
import com.DraneTor.util.Utils;
import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own task listener and click listener, and keeps every value for the purchase in
 * fields so the Retrofit callbacks can read them after the form has been submitted.
 */
public class InvestMoreActivity extends BaseActivity implements OnTaskCompletionListener, android.view.View.OnClickListener {

    /**
     * Kept in a field so the response branches can call cancel on it after they close the dialog.
     */
    Call<GetSchemeNameResponse> getSchemeNameCall;
    Call<NewPurchaseBseResponse> newPurchaseBseResponseCall;
    /**
     * Compared case-insensitively with "nse" in both steps, and any other value selects
     * bseStartingDateResponse. A null value makes apiGetSchemeCode throw before the request is
     * built.
     */
    String bseNseGetValue;
    /**
     * Each entry holds three parallel lists (UMRN, mandate id, mandate code), indexed by the two
     * fields below.
     */
    List<UmrnDetailsForSpinner> listUmrnDetails;
    /**
     * A value of -1 means no mandate has been chosen yet. Both indexes must point at valid entries
     * before a non-lumpsum purchase is built.
     */
    int umrnApiCallspinnerPosition = -1;
    int umrnApiCallUmrnNo = -1;
    /**
     * Passed unchanged as the last argument of the product bean.
     */
    String generateFirstOrderRequest = "N";
    private String arn = "";
    private String euin = "";
    private String ucc = "";
    private String uccId = "";
    public String folioResponse = "";
    public String schemeNameResponse = "";
    public String startingDateResponse = "";
    /**
     * Used as the end date in both the lookup request and the product bean unless something
     * replaces it before the call.
     */
    public String endDateResponse = "01/01/2099";
    public String amountResponse = "";
    public String bseStartingDateResponse = "";
    /**
     * Only "lumpsum" (in any case) leaves the mandate fields empty. Every other value, including
     * this default, reads a mandate from listUmrnDetails.
     */
    String purchaseType = "SIP";
    private FreshBsePurchase freshBsePurchase;
    /**
     * Replaced by a new single-entry list on each successful lookup, so a retry never carries
     * products from an earlier attempt.
     */
    private List<FreshBsePurchase.UUCProductDataListBean> uucProductDataListBeans;
    private String amcIDUcc;
    private CustomEdittext amount_invested;
    private RadioButton payout_rbtn;
    private RadioGroup rGroupRes;
    /**
     * Joined with "" when sent, so a null value goes out as the text "null".
     */
    private Integer lastModifiedBy;
    private String sipFrequencyIdResponse;
    private String sipFrequencyTextResponse;
    private String dividendUCCResponse;
    /**
     * Used only to serialise response bodies for the failure logs, so it must be set before any
     * failure branch runs.
     */
    private Gson gson;
    String folioInputType = "";

    /**
     * Sends the scheme lookup first and builds the purchase only from a successful lookup. The
     * fields captured here (partyId, contactId, applicationUserId, trxnTypeIdUCC and mainTrxnType)
     * are reused inside the callback when the bean and the purchase are built.
     */
    private void apiGetSchemeCode() {
        try {
            showProgressDialog(this, "Purchase...", "");
            Integer partyId = OFAApplication.getInstance().getPartyId();
            Integer contactId = OFAApplication.getInstance().getContactId();
            String applicationUserId = OFAApplication.getInstance().getUserId_2() + "";
            Integer trxnTypeIdUCC = Constant.TRANSACTIONTYPEIDINVESTBSE;
            Integer mainTrxnType = Constant.MAINTRXNTYPEINVESTBSE;

            GetSchemeName getSchemeName = new GetSchemeName();
            getSchemeName.setAmcId(amcIDUcc);
            getSchemeName.setAmount(amount_invested.getText().toString());
            // The dividend option comes from the radio group only while it is visible. A hidden
            // group means the scheme has no dividend choice, so "Growth" is sent instead.
            if (rGroupRes.getVisibility() == View.VISIBLE) {
                if (payout_rbtn.isChecked())
                    getSchemeName.setDividendOption("payout");
                else
                    getSchemeName.setDividendOption("reinvest");
            } else {
                getSchemeName.setDividendOption("Growth");
            }
            getSchemeName.setFolioType(folioInputType);
            getSchemeName.setInvestmentType(purchaseType);
            getSchemeName.setProductId(schemeNameResponse);
            getSchemeName.setPurchaseType("additional");
            getSchemeName.setSipFrequencyId(sipFrequencyIdResponse);
            getSchemeName.setSipFrequencyText(sipFrequencyTextResponse);
            getSchemeName.setEndDate(endDateResponse);
            // NSE orders use startingDateResponse and all others use bseStartingDateResponse. The
            // same choice is repeated when the product bean is built, so both requests always
            // carry the same start date.
            if (bseNseGetValue.equalsIgnoreCase("nse"))
                getSchemeName.setStartDate(startingDateResponse);
            else
                getSchemeName.setStartDate(bseStartingDateResponse);

            // The lookup and the order use the same content type, the session token from
            // OFAApplication and the same three fixed header values.
            getSchemeNameCall = ApiManager.getApiInstance().getSchemeNameBSE("application/json", OFAApplication.getInstance().getStrToken(), "31010", "00:0a:95:9d:68:16", "27827", getSchemeName);
            getSchemeNameCall.enqueue(new Callback<GetSchemeNameResponse>() {
                @Override
                public void onResponse(Call<GetSchemeNameResponse> call, Response<GetSchemeNameResponse> response) {
                    try {
                        int statusCode = response.code();
                        GetSchemeNameResponse getSchemeNameResponse = response.body();
                        // Success requires HTTP 200, a non-null body and the status "success" in
                        // any case. Only then does the chain go on to the order.
                        if (statusCode == 200 && getSchemeNameResponse != null && getSchemeNameResponse.getStatus().equalsIgnoreCase("success")) {
                            uucProductDataListBeans = new ArrayList<>();
                            // Read from the field when the response arrives, not when the request
                            // was built.
                            amountResponse = amount_invested.getText().toString();
                            try {
                                // When the application returns null, arn and euin keep their
                                // earlier values, which start as empty strings.
                                if (OFAApplication.getInstance().getStrArn() != null) {
                                    arn = OFAApplication.getInstance().getStrArn();
                                }
                                if (OFAApplication.getInstance().getStrEuinNo() != null) {
                                    euin = OFAApplication.getInstance().getStrEuinNo();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                Utils.addExceptionLog("InvestMoreActivity", e, null);
                            }
                            // The two bean constructions differ only in the start date. The
                            // lookup's reasonCode is passed into the bean along with the stored
                            // scheme, folio and frequency values.
                            if (bseNseGetValue.equalsIgnoreCase("nse")) {
                                uucProductDataListBeans.add(new FreshBsePurchase.UUCProductDataListBean(amcIDUcc + "", startingDateResponse, endDateResponse,
                                        sipFrequencyIdResponse, amountResponse, sipFrequencyTextResponse, getSchemeNameResponse.getReasonCode(), schemeNameResponse + "", trxnTypeIdUCC + "", mainTrxnType + "", folioResponse + "", dividendUCCResponse, "ADDITIONAL", generateFirstOrderRequest));
                            } else {
                                uucProductDataListBeans.add(new FreshBsePurchase.UUCProductDataListBean(amcIDUcc + "", bseStartingDateResponse, endDateResponse,
                                        sipFrequencyIdResponse, amountResponse, sipFrequencyTextResponse, getSchemeNameResponse.getReasonCode(), schemeNameResponse + "", trxnTypeIdUCC + "", mainTrxnType + "", folioResponse + "", dividendUCCResponse, "ADDITIONAL", generateFirstOrderRequest));
                            }
                            try {
                                // A lump sum has no mandate, so the three mandate arguments are
                                // "", "0" and "".
                                if (purchaseType.equalsIgnoreCase("lumpsum")) {
                                    freshBsePurchase = new FreshBsePurchase(contactId + "", partyId + "",
                                            ucc, uccId, lastModifiedBy + "", applicationUserId,
                                            "PURCHASE", purchaseType, arn, euin + "",
                                            uucProductDataListBeans, "", "0", "");
                                } else {
                                    // The three mandate values come from the same index of
                                    // parallel lists. For example, with spinner position 2 and
                                    // UMRN number 0, the third entry's first UMRN, mandate id and
                                    // mandate code are used.
                                    freshBsePurchase = new FreshBsePurchase(contactId + "", partyId + "",
                                            ucc, uccId, lastModifiedBy + "", applicationUserId,
                                            "PURCHASE", purchaseType, arn, euin + "",
                                            uucProductDataListBeans, listUmrnDetails.get(umrnApiCallspinnerPosition).getUmrnResponseListBse().get(umrnApiCallUmrnNo),
                                            listUmrnDetails.get(umrnApiCallspinnerPosition).getBsePartyAchMandateIdBse().get(umrnApiCallUmrnNo),
                                            listUmrnDetails.get(umrnApiCallspinnerPosition).getMandateCodeOnly().get(umrnApiCallUmrnNo));
                                }
                                // Starts the second request. The progress dialog stays open until
                                // that request finishes.
                                apiCallNewBSEPurchase();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (getSchemeNameResponse == null) {

                            dismissProgressDialog();
                            getSchemeNameCall.cancel();
                        } else if (getSchemeNameResponse.getStatus().equalsIgnoreCase("fail")) {
                            dismissProgressDialog();

                            Utils.showMessageDialogOk(InvestMoreActivity.this, "PURCHASE", getSchemeNameResponse.getReasonCode() + "", false, 1, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                }
                            }, false, "", false, false);
                            getSchemeNameCall.cancel();
                        } else {
                            // Any other status is only written to the service failure log, with
                            // the URL, the HTTP code and the serialised body.
                            Utils.addServiceFailureLog("InvestMoreActivity", call.request().url().toString(), Integer.toString(response.code()), response.body() != null ? gson.toJson(response.body()) : "");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<GetSchemeNameResponse> call, Throwable t) {
                    // A cancelled call already had its dialog closed by the branch that cancelled
                    // it, so the dialog is dismissed only for failures that were not cancelled.
                    if (!call.isCanceled()) {
                        dismissProgressDialog();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Utils.addExceptionLog("InvestMoreActivity", e, null);
        }
    }

    /**
     * Submits the freshBsePurchase built by apiGetSchemeCode. It must run only after that field is
     * set.
     */
    private void apiCallNewBSEPurchase() {
        try {
            Log.d("InvestMore", "apiCallNewBSEPurchase: for BSE");
            newPurchaseBseResponseCall = ApiManager.getApiInstance().newPurchaseBSE("application/json", OFAApplication.getInstance().getStrToken(), "31010", "00:0a:95:9d:68:16", "27827", freshBsePurchase);
            newPurchaseBseResponseCall.enqueue(new Callback<NewPurchaseBseResponse>() {
                @Override
                @SuppressLint("NewApi")
                public void onResponse(Call<NewPurchaseBseResponse> call, final Response<NewPurchaseBseResponse> response) {
                    // Dismissed first because every outcome below ends the two-step chain.
                    dismissProgressDialog();
                    final int statusCode = response.code();
                    NewPurchaseBseResponse newPurchaseBseResponse = response.body();
                    String reasonCode = newPurchaseBseResponse.getReasonCode();
                    // Success requires HTTP 200, a non-null body and a status of "Success" in any
                    // case.
                    if (statusCode == 200 && newPurchaseBseResponse != null && newPurchaseBseResponse.getStatus() != null && newPurchaseBseResponse.getStatus().equalsIgnoreCase("Success")) {
                        // On API 26 and above, a periodic job with the fixed id 1 is scheduled.
                        // Scheduling the same id again replaces the earlier job instead of adding
                        // another, so repeated purchases keep a single daily refresh.
                        if (Build.VERSION.SDK_INT > 25) {
                            JobScheduler mJobScheduler = (JobScheduler) getApplicationContext().getSystemService(JOB_SCHEDULER_SERVICE);
                            ComponentName mServiceComponent = new ComponentName(InvestMoreActivity.this, APIJobSchedular.class);
                            PersistableBundle extras = new PersistableBundle();
                            // The "myRequest" value tells APIJobSchedular, and ApiService below,
                            // which refresh to perform.
                            extras.putString("myRequest", "PartnerTransactionList");
                            JobInfo.Builder builder = new JobInfo.Builder(1, mServiceComponent);
                            builder.setPeriodic(AlarmManager.INTERVAL_DAY);
                            builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);
                            builder.setExtras(extras);
                            // Job is not kept across reboots
                            builder.setPersisted(false);
                            JobInfo jobInfo = builder.build();

                            mJobScheduler.schedule(jobInfo);
                        } else {
                            // On older versions ApiService is started directly with the same
                            // request extra.
                            Intent mServiceIntent = new Intent(InvestMoreActivity.this, ApiService.class);
                            mServiceIntent.putExtra("myRequest", "PartnerTransactionList");
                            startService(mServiceIntent);
                            try {
                                if (Build.VERSION.SDK_INT > 25) {
                                    ContextCompat.startForegroundService(getApplicationContext(), mServiceIntent);
                                } else {
                                    startService(mServiceIntent);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // The response object is passed to the dialog. Pressing OK opens
                        // MainActivity, finishes this activity and plays the slide animation.
                        Utils.showMessageDialogOk(InvestMoreActivity.this, "PURCHASE", "Email has been sent to "
                                + OFAApplication.getInstance().getStrEmailId(), true, newPurchaseBseResponse.getResponseObject(), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                startActivity(new Intent(InvestMoreActivity.this, MainActivity.class));
                                finish();
                                overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
                            }
                        }, false, "", false, false);
                    } else if (reasonCode.contains("IMAGE") && reasonCode.contains("NOT") && (reasonCode.contains("VERIFIRD") || reasonCode.contains("VERIFIED")) && reasonCode.contains("BY") && reasonCode.contains("CAMS")) {
                        Utils.showMessageDialogOk(InvestMoreActivity.this, "PURCHASE", newPurchaseBseResponse.getReasonCode() + "", false, 1, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                            }
                        }, true, ucc, false, false);
                    } else if (reasonCode.equalsIgnoreCase("FAILED: CLIENT STATUS IS INACTIVE. ORDER ENTRY FAILED")) {
                        Utils.showMessageDialogOk(InvestMoreActivity.this, "PURCHASE", newPurchaseBseResponse.getReasonCode() + "", false, 1, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                            }
                        }, false, ucc, true, false);
                    } else if (reasonCode.equalsIgnoreCase("FAILED: CLIENT DOES NOT EXISTS. ORDER ENTRY FAILED")) {
                        Utils.showMessageDialogOk(InvestMoreActivity.this, "PURCHASE", newPurchaseBseResponse.getReasonCode() + "", false, 1, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                            }
                        }, false, ucc, false, true);
                    } else {
                        // An unrecognised reason is logged with the request URL and body before
                        // the server's message is shown to the user.
                        Utils.addServiceFailureLog("InvestMoreActivity", call.request().url().toString(), Integer.toString(response.code()), response.body() != null ? gson.toJson(response.body()) : "");
                        Utils.showMessageDialogOk(InvestMoreActivity.this, "PURCHASE", newPurchaseBseResponse.getReasonCode() + "", false, 1, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Closes the progress dialog again when the user confirms.
                                dismissProgressDialog();
                            }
                        }, false, "", false, false);
                    }
                }

                @Override
                public void onFailure(Call<NewPurchaseBseResponse> call, Throwable t) {
                    // As in the lookup step, the dialog is dismissed only when the failure did not
                    // come from a cancel.
                    if (!call.isCanceled()) {
                        dismissProgressDialog();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Utils.addExceptionLog("InvestMoreActivity", e, null);
        }
    }

}
