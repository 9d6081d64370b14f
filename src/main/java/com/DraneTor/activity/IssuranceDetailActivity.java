/*
 * Shows one insurance entry as a read-only form built on the shared asset layout. onCreate first
 * checks Utils.isDeviceRooted(). If it is true, the screen is not built and
 * Utils.showAlertDialogAndExitApp takes over. Otherwise the activity reads the "insuranceList"
 * extra and builds the form in initUI. initUI hides every spinner row, relabels the ten input
 * layouts with insurance hints and disables all inputs, then calls CheckForType.
 * onResume stamps start_time and onStop hands the activity to Utils.currentTimeForEnterPin.
 */
package com.DraneTor.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.DraneTor.R;
import com.DraneTor.application.OFAApplication;
import com.DraneTor.customview.CustomEdittext;
import com.DraneTor.customview.CustomTextInputLayout;
import com.DraneTor.customview.CustomTextView;
import com.DraneTor.model.response.InsuranceListResponse;
import com.DraneTor.util.Utils;

import java.util.Arrays;

public class IssuranceDetailActivity extends BaseActivity {
    Toolbar toolbar;
    CustomTextInputLayout textInputLayout;
    private LinearLayout cumulativell;
    /**
     * Six fixed code strings held per instance. Any index-based lookup into this array or
     * strGenType depends on the order written here.
     */
    String[] strType = {"73001", "73003", "73002", "73004", "730011", "730012"};
    String[] strGenType = {"73005", "73008", "73006", "73007", "73013", "730014"};
    /**
     * The two category labels, in the order life then general.
     */
    String[] strMainType = {"Life Insurance", "General Insurance"};
    /**
     * Empty until the first onResume, then the epoch milliseconds as a decimal string, e.g.
     * 1712345678901L becomes "1712345678901".
     */
    private String start_time = "";
    private InsuranceListResponse.ResponseListObject insuranceRes;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_netwroth_asset);
        // The rooted check runs before any view lookup, so on that path initUI never runs and no
        // field is filled.
        if (Utils.isDeviceRooted()) {
            Utils.showAlertDialogAndExitApp(IssuranceDetailActivity.this);
        } else {
            // Marks the app as in the foreground in the application singleton before the form is
            // built.
            OFAApplication.getInstance().setIsAppBackground(false);
            /* Intent extra*/
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                // The cast assumes the extra was stored as an
                // InsuranceListResponse.ResponseListObject; any other Serializable type throws
                // ClassCastException here. The record is needed: initUI shows its values, so the
                // host starts this screen with the extra.
                insuranceRes = (InsuranceListResponse.ResponseListObject) extras.getSerializable("insuranceList");
            }
            initUI();
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Runs on every stop, not only on finish, so another activity covering this one also
        // triggers the Utils call.
        Utils.currentTimeForEnterPin(IssuranceDetailActivity.this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Overwritten on every return to the foreground, so it always holds the most recent resume
        // time.
        start_time = String.valueOf(System.currentTimeMillis());


    }

    /**
     * Must run after setContentView, since every findViewById here expects the
     * activity_netwroth_asset layout. A missing id returns null, and the first call on that view
     * throws.
     */
    private void initUI() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Insurance Detail");
        setSupportActionBar(toolbar);
        // getSupportActionBar() is non-null here only because setSupportActionBar ran on the line
        // before, so these lines must keep this order.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        final CustomTextView spinnertypetxt1 = (CustomTextView) findViewById(R.id.spinnertypetxt1);
        final CustomTextView spinnertypetxt2 = (CustomTextView) findViewById(R.id.spinnertypetxt2);
        final CustomTextView spinnertypetxt3 = (CustomTextView) findViewById(R.id.spinnertypetxt3);
        final CustomTextView spinnertypetxt4 = (CustomTextView) findViewById(R.id.spinnertypetxt4);
        final LinearLayout llParent = (LinearLayout) findViewById(R.id.lnrloutParent);
        // Hides the parent block and each spinner with its label so only the text rows show.
        // cumulativeSpinner keeps whatever visibility the layout gives it.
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

        // Hints go in order to txview1 and txtview2 through txtview10, so the Nth hint labels the
        // Nth input.
        textInputLayout.setHint("Insurance Type");
        view2.setHint("Policy Type");
        view3.setHint("Insurance Company Name");
        view4.setHint("Policy Name");
        view5.setHint("Policy Holder Name");
        view6.setHint("Policy Number");

        view7.setHint("Sum Assured");
        view8.setHint("Premium");
        view9.setHint("Frequency");
        view10.setHint("Start Date");

        // Every input is disabled, so on this screen no field accepts typing.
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
        // The type id decides the main type: the life codes in strType, else general.
        edtxt1.setText(strMainType[Arrays.asList(strType).contains("" + insuranceRes.getInsuranceTypeId()) ? 0 : 1]);
        edtxt2.setText(insuranceRes.getAssetName());
        edtxt3.setText(insuranceRes.getInsuranceCompanyname());
        edtxt4.setText(insuranceRes.getProductName());
        edtxt5.setText(insuranceRes.getFamilyName());
        edtxt6.setText(insuranceRes.getInsurancePolicyNumber());
        edtxt7.setText(insuranceRes.getIndividualSumAssured());
        edtxt8.setText(insuranceRes.getPremium() + "");
        edtxt9.setText(insuranceRes.getInsurancePremiumPeriodValue());
        edt10.setText(insuranceRes.getStartDate());
        // Called after all hints and enabled flags are set, so anything it changes overrides those
        // defaults.
        CheckForType();


    }

    private void CheckForType() {
    }


}
