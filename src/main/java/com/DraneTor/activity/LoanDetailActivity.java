/*
 * Shows one liability record read-only and lets the user delete it on the server. onCreate takes
 * the record from the "liabilityList" extra, and initUI fills ten disabled fields from it. The
 * delete menu item, when the network is up, first fetches a token in apiTokenCall. Only after a
 * successful reply is the token stored in OFAApplication and APiCallDeleteLiability sent. A
 * successful delete returns result code 10 and closes the screen. A failed delete shows a toast
 * and keeps it open.
 */
package com.DraneTor.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.DraneTor.R;
import com.DraneTor.application.OFAApplication;
import com.DraneTor.callback.ApiManager;
import com.DraneTor.customview.CustomEdittext;
import com.DraneTor.customview.CustomTextInputLayout;
import com.DraneTor.customview.CustomTextView;
import com.DraneTor.model.response.CompanyNameResponse;
import com.DraneTor.model.response.GetTokenResponse;
import com.DraneTor.model.response.LiabilityRes;
import com.DraneTor.util.Utils;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoanDetailActivity extends BaseActivity {
    Toolbar toolbar;
    CustomTextInputLayout textInputLayout;
    /**
     * Set once in onCreate and read by both initUI and APiCallDeleteLiability. Both dereference
     * it, so the activity must be started with the "liabilityList" extra.
     */
    LiabilityRes.ResponseListObject liabilityRes;
    /**
     * Last token reply body, written by the apiTokenCall callback; null when the response had no
     * body.
     */
    GetTokenResponse getTokenResponse;
    /**
     * Assigned only on the non-rooted path of onCreate. The menu toasts and both network callbacks
     * use it.
     */
    private Context context;
    /**
     * Refreshed with the epoch milliseconds as text on each onResume.
     */
    private String start_time = "";
    private LinearLayout cumulativell;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_netwroth_asset);
        // The rooted check comes first, so on that path context stays null and initUI never runs.
        if (Utils.isDeviceRooted()) {
            Utils.showAlertDialogAndExitApp(LoanDetailActivity.this);
        } else {
            context=LoanDetailActivity.this;
            OFAApplication.getInstance().setIsAppBackground(false);
            /* Intent extra */
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                // The cast requires the extra to be a LiabilityRes.ResponseListObject, otherwise
                // it throws ClassCastException. Without extras the field stays null.
                liabilityRes = (LiabilityRes.ResponseListObject) extras.getSerializable("liabilityList");
            }
            initUI();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        start_time = String.valueOf(System.currentTimeMillis());
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Runs on every stop, including when another screen covers this one.
        Utils.currentTimeForEnterPin(LoanDetailActivity.this);
    }


    /**
     * Needs setContentView and liabilityRes to be set first, because every lookup targets
     * activity_netwroth_asset and the fill step reads the record.
     */
    private void initUI() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Liabilities Detail");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        final CustomTextView spinnertypetxt1 = (CustomTextView) findViewById(R.id.spinnertypetxt1);
        final CustomTextView spinnertypetxt2 = (CustomTextView) findViewById(R.id.spinnertypetxt2);
        final CustomTextView spinnertypetxt3 = (CustomTextView) findViewById(R.id.spinnertypetxt3);
        final CustomTextView spinnertypetxt4 = (CustomTextView) findViewById(R.id.spinnertypetxt4);
        final LinearLayout llParent = (LinearLayout) findViewById(R.id.lnrloutParent);
        // Hides the spinner area so only the ten text rows remain visible.
        llParent.setVisibility(View.GONE);
        final Spinner assetTypeSpinner = (Spinner) findViewById(R.id.spinnerassettype);
        final Spinner policyTypeSpinner = (Spinner) findViewById(R.id.spinnerpolicytype);
        final Spinner optionSpinner = (Spinner) findViewById(R.id.spinneroptions);
        final Spinner idHolderSpinner = (Spinner) findViewById(R.id.spinnerholders);
        final Spinner cumulativeSpinner = (Spinner) findViewById(R.id.spinnercumulative);
        spinnertypetxt3.setVisibility(View.GONE);
        spinnertypetxt4.setVisibility(View.GONE);
        spinnertypetxt1.setVisibility(View.GONE);
        spinnertypetxt2.setVisibility(View.GONE);
        idHolderSpinner.setVisibility(View.GONE);
        optionSpinner.setVisibility(View.GONE);
        assetTypeSpinner.setVisibility(View.GONE);
        policyTypeSpinner.setVisibility(View.GONE);
        final LinearLayout lnrlout1 = (LinearLayout) findViewById(R.id.lnrlout1);
        final LinearLayout lnrlout2 = (LinearLayout) findViewById(R.id.lnrlout2);
        final LinearLayout lnrlout3 = (LinearLayout) findViewById(R.id.lnrlout3);
        final LinearLayout lnrlout4 = (LinearLayout) findViewById(R.id.lnrlout4);
        final LinearLayout lnrlout5 = (LinearLayout) findViewById(R.id.lnrlout5);
        final LinearLayout lnrlout6 = (LinearLayout) findViewById(R.id.lnrlout6);
        final LinearLayout lnrlout7 = (LinearLayout) findViewById(R.id.lnrlout7);
        final LinearLayout lnrlout8 = (LinearLayout) findViewById(R.id.lnrlout8);
        final LinearLayout lnrlout9 = (LinearLayout) findViewById(R.id.lnrlout9);
        final LinearLayout lnrlout10 = (LinearLayout) findViewById(R.id.lnrlout10);
        textInputLayout = (CustomTextInputLayout) findViewById(R.id.txview1);
        final CustomTextInputLayout view2 = (CustomTextInputLayout) findViewById(R.id.txtview2);
        final CustomTextInputLayout view3 = (CustomTextInputLayout) findViewById(R.id.txtview3);
        final CustomTextInputLayout view4 = (CustomTextInputLayout) findViewById(R.id.txtview4);
        final CustomTextInputLayout view5 = (CustomTextInputLayout) findViewById(R.id.txtview5);
        final CustomTextInputLayout view6 = (CustomTextInputLayout) findViewById(R.id.txtview6);
        final CustomTextInputLayout view7 = (CustomTextInputLayout) findViewById(R.id.txtview7);
        final CustomTextInputLayout view8 = (CustomTextInputLayout) findViewById(R.id.txtview8);
        final CustomTextInputLayout view9 = (CustomTextInputLayout) findViewById(R.id.txtview9);
        final CustomTextInputLayout view10 = (CustomTextInputLayout) findViewById(R.id.txtview10);
        final CustomEdittext edtxt1 = (CustomEdittext) findViewById(R.id.edttxt1);
        final CustomEdittext edtxt2 = (CustomEdittext) findViewById(R.id.edttxt2);
        final CustomEdittext edtxt3 = (CustomEdittext) findViewById(R.id.edtxtt3);
        final CustomEdittext edtxt4 = (CustomEdittext) findViewById(R.id.edtxtt4);
        final CustomEdittext edtxt5 = (CustomEdittext) findViewById(R.id.edtxtt5);
        final CustomEdittext edtxt6 = (CustomEdittext) findViewById(R.id.edtxtt6);
        final CustomEdittext edtxt7 = (CustomEdittext) findViewById(R.id.edtxtt7);
        final CustomEdittext edtxt8 = (CustomEdittext) findViewById(R.id.edtxtt8);
        final CustomEdittext edtxt9 = (CustomEdittext) findViewById(R.id.edtxtt9);
        final CustomEdittext edt10 = (CustomEdittext) findViewById(R.id.edtxtt10);
        // The Nth hint labels the Nth input, so the setText calls below must keep the same order.
        textInputLayout.setHint("Loan Name");
        view2.setHint("Holder Name");
        view3.setHint("Description");
        view4.setHint("Loan Account Number");
        view5.setHint("EMI");
        view6.setHint("Start Date");

        view7.setHint("End Date");
        view8.setHint("Loan Amount");
        view9.setHint("Interest Rate");
        view10.setHint("Frequency");


        // Each getter fills the input at the matching position, e.g. getLoanAcnumber goes to
        // edtxt4 under the Loan Account Number hint.
        edtxt1.setText(liabilityRes.getLoantype());
        edtxt2.setText(liabilityRes.getHolderName());
        edtxt3.setText(liabilityRes.getDescription());
        edtxt4.setText(liabilityRes.getLoanAcnumber());
        // Concatenating with an empty string turns the EMI into text. If getEMI returns an int,
        // this also stops setText from reading the number as a string resource id.
        edtxt5.setText(liabilityRes.getEMI() + "");
        edtxt6.setText(liabilityRes.getStartDate());
        edtxt7.setText(liabilityRes.getEndDate());
        edtxt8.setText(liabilityRes.getLoanAmount());
        edtxt9.setText(liabilityRes.getInterestRate());
        edt10.setText(liabilityRes.getFrequency());

        // All ten inputs are disabled, so the screen is purely a viewer and deleting is the only
        // action.
        edtxt1.setEnabled(false);
        edtxt2.setEnabled(false);
        edtxt3.setEnabled(false);
        edtxt4.setEnabled(false);
        edtxt5.setEnabled(false);
        edtxt6.setEnabled(false);
        edtxt7.setEnabled(false);
        edtxt8.setEnabled(false);
        edtxt9.setEnabled(false);
        edt10.setEnabled(false);


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        // Inflates menu_details, whose action_delete item is handled in onOptionsItemSelected.
        inflater.inflate(R.menu.menu_details, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar up arrow behaves like the system back button.
                onBackPressed();
                break;
            case R.id.action_delete:
                // Network availability is checked before any request, so offline users only get a
                // toast and no call is enqueued.
                if (Utils.isNetworkAvailable()) {
                    apiTokenCall();
                } else {
                    Toast.makeText(context, R.string.msg_internet_not_available, Toast.LENGTH_SHORT).show();
                }
                break;

        }

        // The super call runs for every item, handled or not, and its return value is what the
        // framework receives.
        return super.onOptionsItemSelected(item);
    }

    //Token//
    @Override
    public void apiTokenCall() {
        // Keeps the call in getTokenCallback, then enqueues it asynchronously. Retrofit on Android
        // delivers both callbacks on the main thread, so they can touch views directly.
        getTokenCallback = ApiManager.getApiInstance().getUser("31010");
        getTokenCallback.enqueue(new Callback<GetTokenResponse>() {
            @Override
            public void onResponse(Call<GetTokenResponse> call, Response<GetTokenResponse> response) {

                int statusCode = response.code();
                try {
                    // The dialog appears only once the token reply arrives and stays up through
                    // the delete request, which dismisses it.
                    showProgressDialog(context, "Deleting...", "");
                    /* Token Success Response */
                    getTokenResponse = response.body();
                    // Success needs HTTP 200, a body and a status of "Success" (case ignored).
                    // Otherwise the reason-code branch and then the 404 branch are tried in turn.
                    if (statusCode == 200 && getTokenResponse != null && getTokenResponse.getStatus() != null &&
                            getTokenResponse.getStatus().equalsIgnoreCase("Success")) {
                        // Stored globally first, because APiCallDeleteLiability reads the token
                        // back through getStrToken() rather than taking a parameter.
                        OFAApplication.getInstance().setStrToken(getTokenResponse.getResponseObject().toString());

                        /* Delete liability call */
                        APiCallDeleteLiability();

                    } else if ((getTokenResponse != null && "1001".equalsIgnoreCase(getTokenResponse.getReasonCode()) &&
                            "fail".equalsIgnoreCase(getTokenResponse.getStatus()))) {

                        /* Token Failure Response */
                        try {
                            // Reason code 1001 with status fail sends the user to AppMaintenance
                            // and closes this screen.
                            dismissProgressDialog();
                            Intent intent = new Intent(getBaseContext(), AppMaintenance.class);
                            startActivity(intent);
                            finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else if (statusCode == 404) {
                        try {
                            // HTTP 404 also leads to AppMaintenance and closes this screen. Any
                            // other status code closes the dialog and shows the reload message.
                            dismissProgressDialog();
                            Intent intent = new Intent(getBaseContext(), AppMaintenance.class);
                            startActivity(intent);
                            finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        Toast.makeText(context, R.string.msg_reaload_dashboard, Toast.LENGTH_SHORT).show();
                        dismissProgressDialog();
                    }

                } catch (Exception e) {
                    // Any exception from these branches is printed, the dialog is closed and the
                    // reload message is shown.
                    e.printStackTrace();
                    Toast.makeText(context, R.string.msg_reaload_dashboard, Toast.LENGTH_SHORT).show();
                    dismissProgressDialog();
                }
            }

            @Override
            public void onFailure(Call<GetTokenResponse> call, Throwable t) {
                // On a transport failure the token call only dismisses any progress dialog; no
                // toast is shown.
                dismissProgressDialog();
            }
        });
    }

    /**
     * Deletes the current liability using the token saved by apiTokenCall, so it must only run
     * after that token has been stored.
     */
    private void APiCallDeleteLiability() {
        HashMap map = new HashMap<>();
        // The map has two keys: the contact id from the application singleton and the liability id
        // from the record passed in the intent.
        map.put("contactId", OFAApplication.getInstance().getContactId());
        map.put("liabilityId", liabilityRes.getLiabilityId());

        // The token header is read at call time, so it is the value just stored by apiTokenCall.
        Call<CompanyNameResponse> call = ApiManager.getApiInstance().deleteLiability("application/json", OFAApplication.getInstance().getStrToken(),
                "31010", "00:0a:95:9d:68:16", "27827", map);

        call.enqueue(new Callback<CompanyNameResponse>() {
            @Override
            public void onResponse(Call<CompanyNameResponse> call, Response<CompanyNameResponse> response) {
                int statuscode = response.code();
                CompanyNameResponse liabilityResponse;
                liabilityResponse = response.body();
                // Success needs HTTP 200, a body and status "Success" ignoring case. Anything else
                // falls to the toast branch.
                if (statuscode == 200 && liabilityResponse != null && liabilityResponse.getStatus() != null
                        && liabilityResponse.getStatus().equalsIgnoreCase("Success")) {
                    dismissProgressDialog();
                    // Result code 10 goes to whichever activity started this one for a result,
                    // telling it the record was removed.
                    setResult(10);
                    finish();
                    // overridePendingTransition is called right after finish() to replace the
                    // default closing animation with the back animations.
                    overridePendingTransition(R.anim.activity_back_in,R.anim.activity_back_out);
                } else {
                    // A non-success reply keeps the screen open, shows the reload message and
                    // closes the dialog.
                    Toast.makeText(context, R.string.msg_reaload_dashboard, Toast.LENGTH_SHORT).show();
                    dismissProgressDialog();
                }
            }

            @Override
            public void onFailure(Call<CompanyNameResponse> call, Throwable t) {
                // A network failure of the delete gets the same toast and dismissal as a rejected
                // reply.
                Toast.makeText(context, R.string.msg_reaload_dashboard, Toast.LENGTH_SHORT).show();
                dismissProgressDialog();
            }
        });

    }

}
