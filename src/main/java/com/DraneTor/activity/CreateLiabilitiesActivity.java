/*
 * Provides a form for adding a loan liability, or for editing and deleting one when the launching
 * intent carries extras holding a liability under "liabilityList". Loading is a chain of
 * asynchronous calls. onCreate requests EMI frequencies, and their success requests loan types. In
 * edit mode the loan-type success fills the form and then requests loan holders, while in add mode
 * the holder request starts straight from onCreate. Saving runs getData's checks, fetches a fresh
 * token, then posts a request built from string fields that ValueAssigment copies out of the
 * inputs. Spinner positions map back to server codes through parallel label and code lists, so
 * each pair must be filled in the same order.
 */
package com.DraneTor.activity;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.ImageView;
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
import com.DraneTor.model.request.LiabilityRequest;
import com.DraneTor.model.response.CompanyNameResponse;
import com.DraneTor.model.response.GetTokenResponse;
import com.DraneTor.model.response.InsuranceListResponse;
import com.DraneTor.model.response.LiabilityRes;
import com.DraneTor.model.response.NetworthSipFreq;
import com.DraneTor.model.response.NetworthTypeValue;
import com.DraneTor.model.response.NomineeResponse;
import com.DraneTor.util.TextDrawableRupee;
import com.DraneTor.util.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Extends BaseActivity, which supplies the progress dialog helpers, getTokenCallback and
 * apiCallTermsAndCondition used below; apiTokenCall overrides a method declared there.
 */
public class CreateLiabilitiesActivity extends BaseActivity {
    private CustomEdittext edttxt1;
    private CustomEdittext edttxt2;
    private CustomEdittext issueedttxt;
    private CustomEdittext edtxtt3, edtxtt10;
    private CustomEdittext edtxtt4, edtxtt5, edtxtt6, edtxtt7, edtxtt9, edtxtt8;
    private CustomTextInputLayout issuetxtview;
    CustomTextInputLayout textInputLayout;
    private CustomTextInputLayout txtview2, txtview6, txtview9, txtview8;
    private CustomTextInputLayout txtview3, txtview7;
    private CustomTextInputLayout txtview4;
    private CustomTextInputLayout txtview5;
    private CustomTextInputLayout txtview10;
    Calendar returnCalendar;
    private Spinner spinnerassettype, spinnerpolicytype, spinnercumulative;
    ImageView view1, view2;
    Context context;
    View.OnClickListener onClickListener;
    TextWatcher watcher;
    GetTokenResponse getTokenResponse;
    ArrayAdapter<String> spinnerassettypeadapter;
    private ArrayAdapter<String> spinnernomineeadapter;
    private LinearLayout tenureLayout;
    private LinearLayout propertyInvestmentLayout;
    String[] strArryfamilyName;
    List<String> defaultAdapter;
    ArrayList<String> items;
    /**
     * Snapshot of the form taken by ValueAssigment. apiCallSaveLiability reads only these fields,
     * never the views, so they must be refreshed before the save request is built.
     */
    private String strAcnum, strEMI, strRate, strStartdate, strEnddate, strDesc, strFreq, strLoanHolderName, strIssuerName, strOsAmount, strAmount, strloanType;
    String[] strArrloanTypeId = {"76001", "76002", "76003", "76004", "76005", "76006", "76007", "76008", "76009", "76010", "76010"};
    Integer[] intArrayContactId;
    /**
     * Sent as the first field of the save request. It stays "0" while adding and is replaced by
     * the existing liability's id in setDataOnEditLiabilities.
     */
    String liabilityId = "0";
    Toolbar toolbar;

    /**
     * Loan type labels and their code ids, filled by apiLoanType. Index i of one list matches
     * index i of the other and position i of the loan type spinner.
     */
    List<String> loanFreq = new ArrayList<String>();
    List<String> loanFreqCode = new ArrayList<String>();
    /**
     * Frequency labels and code ids, filled by apigetSipFreq and kept in step with the frequency
     * spinner's positions in the same way.
     */
    List<String> sipFreq = new ArrayList<String>();
    List<String> sipFreqCode = new ArrayList<String>();
    boolean TAGEDITLIABILITIES = false;
    /**
     * Set by onBackPressed so that onPause can tell leaving through back apart from the app going
     * to the background.
     */
    private boolean isbackPress;
    /**
     * Milliseconds as text, written on every resume and passed to the analytics event in onPause.
     */
    private String start_time = "";

    @Override
    protected void onResume() {
        super.onResume();
        start_time = String.valueOf(System.currentTimeMillis());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Logs this screen's id together with the time recorded in the matching onResume, once per
        // pause.
        Utils.logAnalyticsEvent(this, getResources().getString(R.string.screen_id_add_liabilities), start_time);
        // Only pauses not caused by onBackPressed, such as switching to another app, mark the
        // application as backgrounded.
        if (!isbackPress)
            OFAApplication.getInstance().setIsAppBackground(true);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_netwroth_asset);
        // On a rooted device only the exit dialog is shown, and none of the setup or network
        // loading below runs.
        if (Utils.isDeviceRooted())
            Utils.showAlertDialogAndExitApp(CreateLiabilitiesActivity.this);
        else {
            OFAApplication.getInstance().setIsAppBackground(false);
            context = this;
            initUI();
            // Starts the load chain; apiLoanType runs only from this call's success branch.
            apigetSipFreq();
            // No extras means add mode. In edit mode apiNominee is called later from
            // setDataOnEditLiabilities, once the liability has been read, so that its callback can
            // select the stored holder.
            if (getIntent().getExtras() == null) {
                apiNominee();
            }
        }
    }

    /**
     * Binds every view, hides the layout widgets this screen does not use, sets hints, input types
     * and filters, and wires listeners. It must run before any network callback touches the
     * spinners or edit texts.
     */
    private void initUI() {
        defaultAdapter = new ArrayList<>();
        defaultAdapter.add("Select");
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Add Liabilities");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        CustomTextView spinnertypetxt1 = (CustomTextView) findViewById(R.id.spinnertypetxt1);
        CustomTextView spinnertypetxt2 = (CustomTextView) findViewById(R.id.spinnertypetxt2);
        CustomTextView spinnertypetxt3 = (CustomTextView) findViewById(R.id.spinnertypetxt3);
        CustomTextView spinnertypetxt4 = (CustomTextView) findViewById(R.id.spinnertypetxt4);
        LinearLayout lnrloutParent = (LinearLayout) findViewById(R.id.lnrloutParent);
        spinnerassettype = (Spinner) findViewById(R.id.spinnerassettype);
        spinnerpolicytype = (Spinner) findViewById(R.id.spinnerpolicytype);
        Spinner spinneroptions = (Spinner) findViewById(R.id.spinneroptions);
        Spinner spinnerholders = (Spinner) findViewById(R.id.spinnerholders);
        spinnercumulative = (Spinner) findViewById(R.id.spinnercumulative);

        spinnertypetxt3.setVisibility(View.GONE);
        spinnertypetxt4.setVisibility(View.GONE);
        spinnerholders.setVisibility(View.GONE);
        spinneroptions.setVisibility(View.GONE);

        view1 = (ImageView) findViewById(R.id.view3);
        view2 = (ImageView) findViewById(R.id.view4);
        ImageView view3 = (ImageView) findViewById(R.id.view5);
        view1.setVisibility(View.GONE);
        view2.setVisibility(View.GONE);
        view3.setVisibility(View.GONE);

        LinearLayout lnrlout1 = (LinearLayout) findViewById(R.id.lnrlout1);
        edttxt1 = (CustomEdittext) findViewById(R.id.edttxt1);
        LinearLayout lnrlout2 = (LinearLayout) findViewById(R.id.lnrlout2);
        // The ids cross over here. txtview2 and edttxt2 bind to the issuetxtview and issueedttxt
        // ids and hold the account number, while the fields named issuetxtview and issueedttxt
        // bind to the proInvestvalue ids and hold the issuer name.
        txtview2 = (CustomTextInputLayout) findViewById(R.id.issuetxtview);
        edttxt2 = (CustomEdittext) findViewById(R.id.issueedttxt);
        LinearLayout lnrlout3 = (LinearLayout) findViewById(R.id.lnrlout3);
        txtview3 = (CustomTextInputLayout) findViewById(R.id.txtview3);
        edtxtt3 = (CustomEdittext) findViewById(R.id.edtxtt3);
        LinearLayout lnrlout4 = (LinearLayout) findViewById(R.id.lnrlout4);
        txtview4 = (CustomTextInputLayout) findViewById(R.id.txtview4);
        edtxtt4 = (CustomEdittext) findViewById(R.id.edtxtt4);
        LinearLayout lnrlout5 = (LinearLayout) findViewById(R.id.lnrlout5);
        txtview5 = (CustomTextInputLayout) findViewById(R.id.txtview5);
        edtxtt5 = (CustomEdittext) findViewById(R.id.edtxtt5);
        LinearLayout lnrlout6 = (LinearLayout) findViewById(R.id.lnrlout6);
        txtview6 = (CustomTextInputLayout) findViewById(R.id.txtview6);
        edtxtt6 = (CustomEdittext) findViewById(R.id.edtxtt6);
        LinearLayout lnrlout7 = (LinearLayout) findViewById(R.id.lnrlout7);
        txtview7 = (CustomTextInputLayout) findViewById(R.id.txtview7);
        edtxtt7 = (CustomEdittext) findViewById(R.id.edtxtt7);
        LinearLayout lnrlout8 = (LinearLayout) findViewById(R.id.lnrlout8);
        LinearLayout lnrlout9 = (LinearLayout) findViewById(R.id.lnrlout9);
        LinearLayout lnrlout10 = (LinearLayout) findViewById(R.id.lnrlout10);
        edtxtt8 = (CustomEdittext) findViewById(R.id.edtxtt8);
        edtxtt9 = (CustomEdittext) findViewById(R.id.edtxtt9);
        edtxtt10 = (CustomEdittext) findViewById(R.id.edtxtt10);
        txtview8 = (CustomTextInputLayout) findViewById(R.id.txtview8);
        txtview9 = (CustomTextInputLayout) findViewById(R.id.txtview9);
        txtview10 = (CustomTextInputLayout) findViewById(R.id.txtview10);
        LinearLayout cumulativell = (LinearLayout) findViewById(R.id.cumulativell);
        issuetxtview = (CustomTextInputLayout) findViewById(R.id.proInvestvaluetxtview);
        issueedttxt = (CustomEdittext) findViewById(R.id.edttxtproInvestvalue);
        tenureLayout = (LinearLayout) findViewById(R.id.tenureLayout);
        total_loan_amount = (LinearLayout) findViewById(R.id.total_loan_amount);
        // The total loan amount views bind to the txtview2 and edttxt2 ids, so the field names and
        // the layout ids do not match.
        total_loan_amount_txtview = (CustomTextInputLayout) findViewById(R.id.txtview2);
        total_loan_amount_edttxt = (CustomEdittext) findViewById(R.id.edttxt2);
        total_loan_amount_edttxt.setInputType(InputType.TYPE_CLASS_NUMBER);

        cumulativetxt = (CustomTextView) findViewById(R.id.cumulativetxt);
        cumulativell.setVisibility(View.VISIBLE);

        lnrlout8.setVisibility(View.GONE);
        lnrlout9.setVisibility(View.GONE);
        lnrlout10.setVisibility(View.GONE);
        tenureLayout.setVisibility(View.GONE);
        total_loan_amount.setVisibility(View.GONE);
        // Both arrays are sized to the member map, so contact id k and family name k describe the
        // same member.
        intArrayContactId = new Integer[OFAApplication.getInstance().getMemberNameHashMap().size()];
        strArryfamilyName = new String[OFAApplication.getInstance().getMemberNameHashMap().size()];
        // The inner loop walks every map entry and advances k itself. After one pass both arrays
        // are filled in the map's iteration order, and the outer loop's own k++ then ends it. For
        // example, a map of three members fills indexes 0, 1 and 2 in a single inner pass.
        for (int k = 0; k < OFAApplication.getInstance().getMemberNameHashMap().size(); k++) {
            for (Map.Entry<Integer, String> entry : OFAApplication.getInstance().getMemberNameHashMap().entrySet()) {

                intArrayContactId[k] = entry.getKey();
                strArryfamilyName[k] = entry.getValue();
                k++;
            }
        }
        spinnertypetxt1.setText("Loan Type");
        spinnertypetxt2.setText("Loan Holder");

        // Initial holder choices are the family names. apiNominee replaces this adapter with
        // nominee names when its response arrives.
        ArrayAdapter adapter = new ArrayAdapter(context, R.layout.simple_spinner_item, strArryfamilyName);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerpolicytype.setAdapter(adapter);
        spinnerpolicytype.setDropDownVerticalOffset(80);

        textInputLayout = (CustomTextInputLayout) findViewById(R.id.txview1);

        textInputLayout.setHint("Description");
        issuetxtview.setHint("Issuer Name");
        txtview2.setHint("Loan Ac number");
        total_loan_amount_txtview.setHint("Total Loan Amount");
        txtview3.setHint("EMI Amount");
        cumulativetxt.setText("Frequency");
        txtview4.setHint("Start Date");
        txtview5.setHint("End Date");
        txtview6.setHint("O/s Loan Amount");
        txtview7.setHint("Interest Rate");

        // Only warns once the text passes 10 characters; this watcher does not block or trim the
        // input.
        total_loan_amount_edttxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 10)
                    Toast.makeText(CreateLiabilitiesActivity.this, "Only 10 digit is allowed", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // A 10-character cap goes on the EMI and outstanding amount fields, and a 50-character cap
        // on the issuer name. setFilters replaces any filters already on a view, so the calls
        // below must come after anything else that sets filters on them.
        InputFilter[] filterArray = new InputFilter[1];
        filterArray[0] = new InputFilter.LengthFilter(10);

        InputFilter[] filterArray1 = new InputFilter[1];
        filterArray1[0] = new InputFilter.LengthFilter(50);

        makeItNormalNumber(edtxtt3);
        makeItNormalNumber(edtxtt6);
        edtxtt6.setFilters(filterArray);
        edtxtt3.setFilters(filterArray);
        issueedttxt.setFilters(filterArray1);
        // Interest rate gets its own filter of up to three digits before the point and two after,
        // plus a clamp to 100.
        makeItPercentage(edtxtt7);

        issueedttxt.setMaxLines(1);

        edtxtt3.setMaxLines(1);
        edtxtt4.setMaxLines(1);
        edtxtt5.setMaxLines(1);
        edtxtt6.setMaxLines(1);
        edtxtt7.setMaxLines(1);
        edttxt1.setMaxLines(1);
        edttxt2.setMaxLines(1);
        edttxt1.requestFocus();
        issueedttxt.setMaxLines(1);
        // In add mode every selection clears all inputs and errors, including the first selection
        // the spinner reports after its adapter is attached. In edit mode nothing is cleared, so
        // the values written by setDataOnEditLiabilities survive the posted setSelection.
        spinnerassettype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (getIntent().getExtras() == null) {
                    edtxtt3.setText("");
                    edtxtt4.setText("");
                    edtxtt5.setText("");
                    edtxtt6.setText("");
                    edtxtt7.setText("");
                    edttxt1.setText("");
                    edttxt2.setText("");
                    edttxt1.requestFocus();
                    textInputLayout.setErrorEnabled(false);

                    txtview2.setError("");
                    txtview3.setError("");
                    txtview4.setError("");
                    txtview5.setError("");
                    txtview6.setError("");
                    txtview7.setError("");
                    txtview8.setError("");
                    txtview9.setError("");
                    txtview10.setError("");

                    txtview2.setErrorEnabled(false);
                    txtview3.setErrorEnabled(false);
                    txtview4.setErrorEnabled(false);
                    txtview5.setErrorEnabled(false);
                    txtview6.setErrorEnabled(false);
                    txtview7.setErrorEnabled(false);
                    txtview8.setErrorEnabled(false);
                    txtview9.setErrorEnabled(false);
                    txtview10.setErrorEnabled(false);

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // The date fields cannot take typed text; tapping them opens the picker instead.
        makeItDate(edtxtt4);
        makeItDate(edtxtt5);
        // Runs last because it attaches the focus listener to views bound above.
        CheckFocus();
    }

    /**
     * Copies the current inputs into the string fields read by apiCallSaveLiability. On an
     * ArrayAdapter-backed spinner getSelectedItemId equals the position, so it indexes the code
     * lists directly; selecting the third loan type (position 2) takes loanFreqCode.get(2). The
     * code lists must already hold an entry for the selected position.
     */
    void ValueAssigment() {
        strloanType = loanFreqCode.get((int) spinnerassettype.getSelectedItemId());
        strAcnum = edttxt2.getText().toString();
        strEMI = edtxtt3.getText().toString();
        strRate = edtxtt7.getText().toString();
        strAmount = total_loan_amount_edttxt.getText().toString();
        strStartdate = edtxtt4.getText().toString();
        strEnddate = edtxtt5.getText().toString();
        strDesc = edttxt1.getText().toString();
        strFreq = sipFreqCode.get((int) spinnercumulative.getSelectedItemId());
        // Keeps the holder's displayed label; apiCallSaveLiability turns it back into a party id
        // through the nominee response.
        strLoanHolderName = spinnerpolicytype.getSelectedItem().toString();
        strIssuerName = issueedttxt.getText().toString();
        strOsAmount = edtxtt6.getText().toString();
    }

    /**
     * Set only in edit mode. APiCallDeleteLiability and apiNominee's selection step both read it,
     * so the delete path depends on setDataOnEditLiabilities having run.
     */
    private LiabilityRes.ResponseListObject liabilityRes;

    /**
     * Called from apiLoanType's success callback before that callback attaches the loan type
     * adapter. It loads the stored liability, starts the holder request, finds the spinner
     * positions for the stored codes and writes the text fields.
     */
    void setDataOnEditLiabilities() {
        liabilityRes = (LiabilityRes.ResponseListObject) getIntent().getExtras().getSerializable("liabilityList");
        liabilityId = liabilityRes.getLiabilityId();
        apiNominee();
        String strId = liabilityRes.getLoantypeId();
        int loanFreqIndex = -1;
        // Linear, case-insensitive search of the loan type codes for the stored type id. The index
        // stays -1 when no code matches.
        for (int i = 0; i < loanFreq.size(); i++) {
            if (loanFreqCode.get(i).equalsIgnoreCase(strId)) {
                loanFreqIndex = i;
                break;
            }
        }
        final int finalLoanFreqIndex = loanFreqIndex;
        // Posted rather than called directly so that it runs after apiLoanType calls setAdapter, a
        // few lines after this method returns; a direct call would act on the spinner before the
        // new adapter exists.
        spinnerassettype.post(new Runnable() {
            @Override
            public void run() {
                spinnerassettype.setSelection(finalLoanFreqIndex);
            }
        });
        // Looks the holder up among the family contact ids. apiNominee's callback later replaces
        // the holder adapter and selects by the nominee party id again.
        int holderId = Integer.parseInt(liabilityRes.getLoanHolderId());
        // Loan type and holder are locked in edit mode, so an update can only change the amounts,
        // dates, rate, frequency and text fields.
        spinnerassettype.setEnabled(false);
        for (int i = 0; i < intArrayContactId.length; i++) {
            if (intArrayContactId[i].equals(holderId)) {
                holderIndex = i;
                break;
            }
        }
        // Matches the stored frequency id, converted to text, against the frequency code list,
        // then selects it through a posted call for the same ordering reason as the loan type.
        int freqId = liabilityRes.geteMIFrequencyId();
        for (int i = 0; i < OFAApplication.getInstance().getSipValues().size(); i++) {
            if (sipFreqCode.get(i).equalsIgnoreCase("" + freqId)) {
                freqIndex = i;
                break;
            }
        }
        spinnerpolicytype.post(new Runnable() {
            @Override
            public void run() {
                spinnerpolicytype.setSelection(holderIndex);
            }
        });
        spinnercumulative.post(new Runnable() {
            @Override
            public void run() {
                spinnercumulative.setSelection(freqIndex);
            }
        });

        spinnerpolicytype.setEnabled(false);
        edttxt1.setText(liabilityRes.getDescription());
        edttxt2.setText(liabilityRes.getLoanAcnumber());
        // Appending "" turns whatever getEMI returns into text before it is set on the view.
        edtxtt3.setText(liabilityRes.getEMI() + "");
        edtxtt4.setText(liabilityRes.getStartDate());
        edtxtt5.setText(liabilityRes.getEndDate());
        edtxtt6.setText(liabilityRes.getOsLoanAmount());
        edtxtt7.setText(liabilityRes.getInterestRate());
        edtxtt9.setText(liabilityRes.getFrequency());
        issueedttxt.setText(liabilityRes.getLoanIssuerName());
        total_loan_amount_edttxt.setText(liabilityRes.getLoanAmount());
    }

    /**
     * The menu resource follows the mode: extras present inflates menu_details, otherwise
     * menu_add_assets.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (getIntent().getExtras() != null) {
            getMenuInflater().inflate(R.menu.menu_details, menu);
        } else {
            getMenuInflater().inflate(R.menu.menu_add_assets, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Reset before validation because getData only ever sets this flag to false.
            case R.id.action_save:
                // With no loan type codes loaded (their request, or the frequency request before
                // it, failed) there is no type to send: the reload message shows, nothing is sent.
                if (loanFreqCode.isEmpty()) {
                    Toast.makeText(context, R.string.msg_reaload_dashboard, Toast.LENGTH_SHORT).show();
                } else if (Utils.isNetworkAvailable()) {
                    isPass = true;
                    getData();
                } else {
                    Toast.makeText(context, R.string.msg_internet_not_available, Toast.LENGTH_SHORT).show();
                }
                break;

            // Asks for confirmation first and checks the network again when the user confirms,
            // because the connection may change while the dialog is open.
            case R.id.action_delete:
                if (Utils.isNetworkAvailable()) {
                    Utils.showConfirmDialog(CreateLiabilitiesActivity.this, "Are You sure you want to delete this liability?", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (Utils.isNetworkAvailable()) {
                                APiCallDeleteLiability();
                            } else {
                                Toast.makeText(context, R.string.msg_internet_not_available, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    });

                } else {
                    Toast.makeText(context, R.string.msg_internet_not_available, Toast.LENGTH_SHORT).show();
                }
                break;


            // Returns to MainActivity as the root of a new task, clearing this activity and
            // everything under it.
            case R.id.action_home:
                Intent intent = new Intent(this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
                break;

            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Validation result for the current save attempt; true means every check in getData passed.
     */
    private boolean isPass = true;

    @SuppressLint("SimpleDateFormat")
    private void getData() {

        // Zero checks apply only to non-empty text. Text such as "0.00" parses to 0.0 and is
        // rejected. Each field is read with a leading "0", so a lone "." reads as 0.0 too.
        if (edtxtt7.getText().toString().length() > 0) {
            if (Double.parseDouble("0" + edtxtt7.getText().toString()) == 0.0) {
                isPass = false;
                txtview7.setError("Interest rate can not be Zero");
                edtxtt7.requestFocus();
            }
        }
        if (edtxtt6.getText().toString().length() > 0) {
            if (Double.parseDouble("0" + edtxtt6.getText().toString()) == 0.0) {
                isPass = false;
                txtview6.setError("Loan amount can not be Zero");
                edtxtt6.requestFocus();
            }
        }
        // The outstanding amount must not be below the EMI. An outstanding amount of 5000 with an
        // EMI of 6000 fails, while equal values pass.
        if (edtxtt6.getText().toString().length() > 0 && edtxtt3.getText().toString().length() > 0) {
            if (Double.parseDouble("0" + edtxtt6.getText().toString()) < Double.parseDouble("0" + edtxtt3.getText().toString())) {
                isPass = false;
                txtview6.setError("Loan Amount must be greater than EMI Amount");
                edtxtt6.requestFocus();
            }
        }
        if (edtxtt3.getText().toString().length() > 0) {
            if (Double.parseDouble("0" + edtxtt3.getText().toString()) == 0.0) {
                isPass = false;
                txtview3.setError("EMI amount can not be Zero");
                edtxtt3.requestFocus();
            }
        }
        try {

            // The dates of this attempt, read from the fields
            strStartdate = edtxtt4.getText().toString();
            strEnddate = edtxtt5.getText().toString();
            if (strStartdate != null && strEnddate != null
                    && strStartdate.trim().length() > 0 && strEnddate.trim().length() > 0) {
                // A start after the end fails through after(), and the compareTo clause also
                // rejects a start equal to the end, which after() alone lets through.
                if (new SimpleDateFormat("dd/MM/yyyy").parse(strStartdate).after(new SimpleDateFormat("dd/MM/yyyy").parse(strEnddate)) || new SimpleDateFormat("dd/MM/yyyy").parse(strStartdate).compareTo(new SimpleDateFormat("dd/MM/yyyy").parse(strEnddate)) == 0) {
                    isPass = false;
                    txtview5.setError("End Date must be greater than Start Date");
                    edtxtt5.requestFocus();
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // An empty interest rate only takes focus here; its message is set by the last check
        // below.
        if (edtxtt7.getText().toString().trim().length() == 0) {
            edtxtt7.requestFocus();
            isPass = false;
        }


        if (edtxtt6.getText().toString().trim().length() == 0) {
            edtxtt6.requestFocus();
            txtview6.setError("Please enter Loan Amount");
            isPass = false;
        }

        if (edtxtt5.getText().toString().trim().length() == 0) {
            txtview5.setError("Please select End Date");
            edtxtt5.requestFocus();
            isPass = false;
        }
        if (edtxtt4.getText().toString().trim().length() == 0) {
            txtview4.setError("Please select Start Date");
            edtxtt4.requestFocus();
            isPass = false;
        }
        if (edtxtt3.getText().toString().trim().length() == 0) {
            txtview3.setError("Please enter EMI Amount");
            edtxtt3.requestFocus();
            isPass = false;
        }

        if (issueedttxt.getText().toString().trim().length() == 0) {
            issuetxtview.setError("Please enter issuer Name");
            issueedttxt.requestFocus();
            isPass = false;
        }
        if (edtxtt7.getText().toString().trim().length() == 0) {
            txtview7.setError("Please enter Interest Rate");
            edtxtt7.requestFocus();
            isPass = false;
        }
        // The progress dialog stays up until the token callback or the save callback dismisses it.
        if (isPass) {
            if (Utils.isNetworkAvailable()) {
                showProgressDialog(context, "Saving...", "");
                apiTokenCall();
            } else {
                Toast.makeText(context, R.string.msg_internet_not_available, Toast.LENGTH_SHORT).show();
            }
        }
        // Runs after the token request is only queued. Retrofit delivers its callbacks later on
        // the main thread, so this snapshot is in place before apiCallSaveLiability reads it.
        ValueAssigment();
    }

    /**
     * Turns a field into a calendar-icon field that cannot take focus and opens the date picker
     * when tapped.
     */
    private void makeItDate(CustomEdittext ettxt) {
        ettxt.setCompoundDrawablesWithIntrinsicBounds(R.drawable.calender_networth, 0, 0, 0);
        ettxt.setFocusable(false);
        ettxt.setClickable(true);
        ettxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog does not block, so the code below reads the field's text from before
                // the user picks anything.
                showDatePicker(ettxt);

                // Only while the end date is empty: writes the same day and month one year after the
                // tapped field's date into it. For example, "01/04/2020" writes "01/04/2021".
                String dob = ettxt.getText().toString();
                if (!dob.isEmpty() && edtxtt5.getText().toString().isEmpty()) {
                    String[] splitdob = dob.split("/");
                    int yr = Integer.parseInt(splitdob[2]);
                    yr = yr + 1;
                    edtxtt5.setText(splitdob[0] + "/" + splitdob[1] + "/" + yr);
                }
            }
        });
    }

    /**
     * Builds the liability request from the ValueAssigment snapshot and posts it with the stored
     * token. It is reached only from apiTokenCall's success branch.
     */
    public void apiCallSaveLiability() {
        if (OFAApplication.getInstance().getStrToken() != null || !OFAApplication.getInstance().getStrToken().equalsIgnoreCase("")) {
            LiabilityRequest liabilityRequestBodyModel;
            // Uses the spinner position as the index into the loan type code list.
            String strTypeId = loanFreqCode.get(spinnerassettype.getSelectedItemPosition());
            // When family contacts exist, the holder's party id comes from the nominee response,
            // matched by the selected label; otherwise the user's own contact id is sent as the
            // holder.
            if (intArrayContactId.length > 0) {
                // strRate is parsed to a double here; getData's non-empty check is what guarantees
                // it holds text when this runs.
                liabilityRequestBodyModel = new LiabilityRequest(liabilityId, "" + OFAApplication.getInstance().getPartyId(), "" + OFAApplication.getInstance().getContactId(), strTypeId, strAmount, "" + networthTypeValue.getPartyId("" + spinnerpolicytype.getSelectedItem()), strStartdate, strEnddate, strDesc, "" + OFAApplication.getInstance().getUserId_2(), strAcnum, strEMI, Double.parseDouble(strRate), strFreq, strOsAmount, strIssuerName);
            } else
                liabilityRequestBodyModel = new LiabilityRequest(liabilityId, "" + OFAApplication.getInstance().getPartyId(), "" + OFAApplication.getInstance().getContactId(), strTypeId, strAmount, "" + OFAApplication.getInstance().getContactId(), strStartdate, strEnddate, strDesc, "" + OFAApplication.getInstance().getUserId_2(), strAcnum, strEMI, Double.parseDouble(strRate), strFreq, strOsAmount, strIssuerName);
            Call<InsuranceListResponse> insurace = ApiManager.getApiInstance().saveLiability("application/json", OFAApplication.getInstance().getStrToken(), "31010", "00:0a:95:9d:68:16", "27827", liabilityRequestBodyModel);
            insurace.enqueue(new Callback<InsuranceListResponse>() {
                @Override
                public void onResponse(Call<InsuranceListResponse> call, Response<InsuranceListResponse> response) {
                    int statusCode = response.code();
                    InsuranceListResponse response1 = response.body();
                    dismissProgressDialog();
                    // Success needs an HTTP 200, a body, and a status equal to "Success" ignoring
                    // case. Anything else shows the response's reason code, or the reload message
                    // when the answer has no body.
                    if (statusCode == 200 && response1 != null && response1.getStatus() != null && response1.getStatus().equalsIgnoreCase("Success")) {
                        // Only the message differs between add and edit; both close the screen
                        // with RESULT_OK once the dialog is confirmed.
                        if (getIntent().getExtras() == null) {
                            Utils.showValidDialog(CreateLiabilitiesActivity.this, "Liability saved successfully", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    setResult(RESULT_OK);
                                    onBackPressed();
                                }
                            });
                        } else {
                            Utils.showValidDialog(CreateLiabilitiesActivity.this, "Liability updated successfully", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    setResult(RESULT_OK);
                                    onBackPressed();
                                }
                            });
                        }
                    } else {
                        dismissProgressDialog();
                        Toast.makeText(context, response1 != null ? "" + response1.getReasonCode() : getString(R.string.msg_reaload_dashboard), Toast.LENGTH_SHORT).show();
                    }

                }

                @Override
                public void onFailure(Call<InsuranceListResponse> call, Throwable t) {
                    // A transport failure only removes the progress dialog and shows no message.
                    dismissProgressDialog();
                }
            });
        }
    }


    /**
     * Shows a date picker for the given field, starting on the field's current date or on today,
     * and writes the choice back as dd/MM/yyyy.
     */
    private void showDatePicker(CustomEdittext dateView) {

        // Clears any old date errors before a new date is picked.
        txtview5.setError("");
        txtview4.setError("");
        int year;
        int month;
        int day;
        final Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        if (getCurrentFocus() != null)
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        // Preloads the picker from the field's text. If the text does not parse, the picker keeps
        // today's date.
        if (dateView.getText().toString() != null && !dateView.getText().toString().equalsIgnoreCase("")) {
            Date date = Utils.getDateFromString("dd/MM/yyyy", dateView.getText().toString());

            if (date != null) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                year = calendar.get(Calendar.YEAR);
                month = calendar.get(Calendar.MONTH);
                day = calendar.get(Calendar.DAY_OF_MONTH);
            }
        }

        // onDateSet and the setButton OK handler are left empty. The real OK handling is attached
        // to the button view in onShow, which bypasses the dialog's own click handling, so that
        // handler must write the date and dismiss the dialog itself.
        final DatePickerDialog dpd = new DatePickerDialog(this, R.style.DialogTheme, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
            }
        }, year, month, day);
        dpd.setButton(DialogInterface.BUTTON_POSITIVE, getString(android.R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        dpd.setButton(DialogInterface.BUTTON_NEGATIVE, getString(android.R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dpd.cancel();
            }
        });

        dpd.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(final DialogInterface dialog) {
                dpd.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        DatePicker datePicker = dpd.getDatePicker();
                        Calendar calendar = Calendar.getInstance();
                        // The calendar keeps the current time of day, but only the day, month and
                        // year reach the field through the format.
                        calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                        dateView.setText(Utils.getStringFromMilli("dd/MM/yyyy", calendar.getTimeInMillis()));
                        returnCalendar = calendar;
                        // Picking a start date also sets the end date to one year later; a start
                        // of day D, month M, year Y gives an end of D/M/(Y+1).
                        if (dateView.equals(edtxtt4)) {
                            returnCalendar.add(Calendar.YEAR, 1);
                            edtxtt5.setText(Utils.getStringFromMilli("dd/MM/yyyy", returnCalendar.getTimeInMillis()));
                        }
                        // The double getParent assumes the edit text sits two levels under its
                        // CustomTextInputLayout, as a TextInputLayout wraps its edit text in an
                        // inner frame.
                        validateEditText(dateView.getText(), dateView, (CustomTextInputLayout) dateView.getParent().getParent());
                        dpd.dismiss();
                    }
                });
            }
        });
        dpd.show();
    }


    /**
     * Sets up a decimal field for percentages: no icons, a forced keyboard on tap, a clamp to 100
     * and a 3.2 digit filter.
     */
    private void makeItPercentage(CustomEdittext ettext) {
        ettext.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        ettext.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
        ettext.setFocusable(true);
        ettext.setFocusableInTouchMode(true);
        ettext.setClickable(true);
        ettext.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        ettext.setCompoundDrawablePadding(-10);

        ettext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                if (!text.isEmpty()) {
                    float value = 0;
                    try {
                        value = Float.parseFloat(text);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    int dot = text.length();
                    if (value >= 101) {
                        // The watcher is detached around setText so that the replacement does not
                        // fire this method again.
                        ettext.removeTextChangedListener(this);
                        ettext.setText("100");
                        ettext.addTextChangedListener(this);
                    }
                }
            }
        });

        ettext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ettext.setFocusable(true);
                Utils.showKeyboardForcefully(CreateLiabilitiesActivity.this);
            }
        });
        // Filters each insertion against three digits before the point and two after.
        // DigitsKeyListener(false, true) allows unsigned decimals, so the final super.filter drops
        // anything but digits and one point.
        ettext.setFilters(new InputFilter[]{new DigitsKeyListener(Boolean.FALSE, Boolean.TRUE) {
            int beforeDecimal = 3, afterDecimal = 2;

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String temp = ettext.getText().toString();
                // When the field is empty the insertion is accepted as-is, so the first character
                // skips these length rules.
                if (temp.isEmpty()) {
                    return null;
                }
                // Joins the current text and the inserted text at the end, whatever the cursor
                // position. That joined text is what the length rules measure.
                String temp1 = ettext.getText() + source.toString();
                if (temp1.equals(".")) {
                    return "0.";
                } else if (temp1.toString().indexOf(".") == -1) {
                    // no decimal point placed yet
                    if (temp1.length() > beforeDecimal) {
                        // Without a point, a fourth digit is refused: "123" plus "4" gives "1234",
                        // which is longer than three, so nothing is inserted.
                        return "";
                    }
                } else {
                    int selectionStart = ettext.getSelectionStart();
                    int pos;
                    if (temp.indexOf(".") == -1) {
                        pos = temp1.indexOf(".");
                    } else {
                        pos = temp.indexOf(".");
                    }
                    // With the cursor left of the point, digits are still allowed while the
                    // integer part has fewer than three digits, and a point is always passed on to
                    // the final check.
                    if (selectionStart <= pos) {
                        String beforeDecimal = temp.substring(0, pos);
                        if (beforeDecimal.length() < this.beforeDecimal) {
                            return source;
                        } else {
                            if (source.toString().equalsIgnoreCase(".")) {
                                return source;
                            }
                            return "";
                        }
                    } else if (temp1.substring(temp1.indexOf(".") + 1).length() > afterDecimal) {
                        return "";
                    }
                }
                return super.filter(source, start, end, dest, dstart, dend);
            }
        }});
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Records the current time for the PIN-entry check every time the screen stops.
        Utils.currentTimeForEnterPin(this);
    }

    /**
     * Sets up a rupee amount field with a drawn currency prefix and a filter of nine digits before
     * the point and two after. The filter follows the same steps as the percentage filter.
     */
    private void makeItNumber(CustomEdittext ettext) {
        ettext.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
        String rs = getResources().getString(R.string.rs);
        ettext.setCompoundDrawablesWithIntrinsicBounds(new TextDrawableRupee(rs), null, null, null);
        // The padding grows with the symbol's length so that the typed digits clear the drawn
        // prefix.
        ettext.setCompoundDrawablePadding(rs.length() * 20);
        ettext.setFocusable(true);
        ettext.setFocusableInTouchMode(true);
        ettext.setClickable(true);
        ettext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ettext.setFocusable(true);
                InputMethodManager keyboard = (InputMethodManager)
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                keyboard.showSoftInput(ettext, InputMethodManager.SHOW_FORCED);
            }
        });
        ettext.setFilters(new InputFilter[]{new DigitsKeyListener(Boolean.FALSE, Boolean.TRUE) {
            int beforeDecimal = 9, afterDecimal = 2;

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String temp = ettext.getText().toString();
                if (temp.isEmpty()) {
                    return null;
                }
                String temp1 = ettext.getText() + source.toString();
                if (temp1.equals(".")) {
                    return "0.";
                } else if (temp1.toString().indexOf(".") == -1) {
                    // no decimal point placed yet
                    if (temp1.length() > beforeDecimal) {
                        return "";
                    }
                } else {
                    int selectionStart = ettext.getSelectionStart();
                    int pos;
                    if (temp.indexOf(".") == -1) {
                        Log.i("First time Dot", temp.toString().indexOf(".") + " " + temp);
                        pos = temp1.indexOf(".");
                    } else {
                        pos = temp.indexOf(".");
                    }
                    if (selectionStart <= pos) {
                        String beforeDecimal = temp.substring(0, pos);
                        if (beforeDecimal.length() < this.beforeDecimal) {
                            return source;
                        } else {
                            if (source.toString().equalsIgnoreCase(".")) {
                                return source;
                            }
                            return "";
                        }
                    } else {
                        Log.i("cursor position", "in right");
                        if (temp1.substring(temp1.indexOf(".") + 1).length() > afterDecimal) {
                            return "";
                        }
                    }
                }
                return super.filter(source, start, end, dest, dstart, dend);
            }
        }});
    }

    /**
     * Makes a field multi-line and focusable, and forces the keyboard to open when it is tapped.
     */
    private void makeItNormal(CustomEdittext ettext) {
        ettext.setSingleLine(false);
        ettext.setFocusable(true);
        ettext.setFocusableInTouchMode(true);
        ettext.setClickable(true);
        ettext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ettext.setFocusable(true);
                InputMethodManager keyboard = (InputMethodManager)
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                keyboard.showSoftInput(ettext, InputMethodManager.SHOW_FORCED);
            }
        });
    }

    /**
     * Attaches one shared listener that clears errors when a field loses focus. edtxtt7 is
     * attached twice, which leaves the same listener in place.
     */
    private void CheckFocus() {
        edttxt1.setOnFocusChangeListener(focusChangeListener);
        edttxt2.setOnFocusChangeListener(focusChangeListener);
        edtxtt3.setOnFocusChangeListener(focusChangeListener);
        edtxtt4.setOnFocusChangeListener(focusChangeListener);
        edtxtt5.setOnFocusChangeListener(focusChangeListener);
        edtxtt6.setOnFocusChangeListener(focusChangeListener);
        edtxtt7.setOnFocusChangeListener(focusChangeListener);
        edtxtt8.setOnFocusChangeListener(focusChangeListener);
        edtxtt9.setOnFocusChangeListener(focusChangeListener);
        edtxtt10.setOnFocusChangeListener(focusChangeListener);
        issuetxtview.setOnFocusChangeListener(focusChangeListener);
        issueedttxt.setOnFocusChangeListener(focusChangeListener);
        total_loan_amount_txtview.setOnFocusChangeListener(focusChangeListener);
        total_loan_amount_edttxt.setOnFocusChangeListener(focusChangeListener);
        edtxtt7.setOnFocusChangeListener(focusChangeListener);


    }

    /**
     * Only clears errors, never sets them, so messages shown by getData go away once a field holds
     * non-blank text and loses focus.
     */
    View.OnFocusChangeListener focusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (!hasFocus) {
                // Casts the view to CustomEdittext and its grandparent to CustomTextInputLayout,
                // so every view registered here must fit that shape.
                validateEditText((((CustomEdittext) (v))).getText(), (CustomEdittext) (v), (CustomTextInputLayout) v.getParent().getParent());
            }
        }

    };

    /**
     * Blank input leaves the current error untouched; any non-blank input removes the error from
     * both the edit text and its layout.
     */
    private void validateEditText(Editable text, CustomEdittext view, CustomTextInputLayout parent) {
        String strInput = text.toString();
        if (strInput.trim().length() > 0) {
            view.setError(null);
            parent.setErrorEnabled(false);
        }

    }

    /**
     * Fetches a fresh token before each save. On success it stores the token application-wide and
     * continues to apiCallSaveLiability, which reads that stored token.
     */
    @Override
    public void apiTokenCall() {
        getTokenCallback = ApiManager.getApiInstance().getUser("31010");
        getTokenCallback.enqueue(new Callback<GetTokenResponse>() {
            @Override
            public void onResponse(Call<GetTokenResponse> call, Response<GetTokenResponse> response) {
                int statusCode = response.code();
                try {
                    getTokenResponse = response.body();
                    if (statusCode == 200 && getTokenResponse != null && getTokenResponse.getStatus() != null && getTokenResponse.getStatus().equalsIgnoreCase("Success")) {
                        OFAApplication.getInstance().setStrToken(getTokenResponse.getResponseObject().toString());
                        apiCallSaveLiability();
                    } else if (getTokenResponse != null && "1001".equalsIgnoreCase(getTokenResponse.getReasonCode()) && "fail".equalsIgnoreCase(getTokenResponse.getStatus())) {
                        try {
                            Intent intent = new Intent(getBaseContext(), AppMaintenance.class);
                            startActivity(intent);
                            finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (statusCode == 404) {
                        try {
                            Intent intent = new Intent(getBaseContext(), AppMaintenance.class);
                            startActivity(intent);
                            finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else
                        dismissProgressDialog();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<GetTokenResponse> call, Throwable t) {
                dismissProgressDialog();
            }
        });
    }


    /**
     * Hides the keyboard if a view has focus, finishes with the back animation, and marks the exit
     * so that onPause does not flag the app as backgrounded.
     */
    @Override
    public void onBackPressed() {
        isbackPress = true;
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        finish();
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);

    }

    /**
     * Total loan amount views; bound in initUI to the txtview2 and edttxt2 layout ids.
     */
    private LinearLayout total_loan_amount;
    private CustomEdittext total_loan_amount_edttxt;
    private CustomTextInputLayout total_loan_amount_txtview;
    private CustomTextView cumulativetxt;

    /**
     * Deletes the loaded liability by contact id and liability id. liabilityRes must already be
     * set, which happens only in edit mode.
     */
    private void APiCallDeleteLiability() {
        showProgressDialog(CreateLiabilitiesActivity.this, "Deleting...", "");
        HashMap map = new HashMap<>();
        map.put("contactId", OFAApplication.getInstance().getContactId());
        map.put("liabilityId", liabilityRes.getLiabilityId());

        Call<CompanyNameResponse> getPricingMast = ApiManager.getApiInstance().deleteLiability("application/json", OFAApplication.getInstance().getStrToken(), "31010", "00:0a:95:9d:68:16", "27827", map);
        getPricingMast.enqueue(new Callback<CompanyNameResponse>() {
            @Override
            public void onResponse(Call<CompanyNameResponse> call, Response<CompanyNameResponse> response) {
                int statusCode = response.code();
                dismissProgressDialog();
                CompanyNameResponse response1 = response.body();
                if (statusCode == 200 && response1 != null && response1.getStatus() != null && response1.getStatus().equalsIgnoreCase("Success")) {

                    // After the user confirms, the screen closes with RESULT_OK, the same way as
                    // after a save.
                    Utils.showValidDialog(CreateLiabilitiesActivity.this, "Liability has been deleted successfully", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            setResult(RESULT_OK);
                            onBackPressed();
                        }
                    });
                } else {
                    // Any non-success reply, and also a transport failure, shows the same reload
                    // message and leaves the screen open.
                    Toast.makeText(context, R.string.msg_reaload_dashboard, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<CompanyNameResponse> call, Throwable t) {
                Toast.makeText(context, R.string.msg_reaload_dashboard, Toast.LENGTH_SHORT).show();
                dismissProgressDialog();
            }
        });
    }

    /**
     * Requests the code list for type 63 to fill the frequency spinner, then chains to apiLoanType
     * on success.
     */
    void apigetSipFreq() {
        HashMap<String, String> map = new HashMap<>();
        map.put("mappedValue3", "0");
        map.put("codeTypeId", "63");

        // Shown once for the whole load chain; this callback and apiLoanType's callback each
        // dismiss it.
        showProgressDialog(CreateLiabilitiesActivity.this, "Loading Please Wait ...", "OFA Client ");
        Call<NetworthSipFreq> getNetworthTypeValuesCall = ApiManager.getApiInstance().getNetworthSipFreq("application/json", OFAApplication.getInstance().getStrToken(), "31010", "00:0a:95:9d:68:16", "27827", map);
        getNetworthTypeValuesCall.enqueue(new Callback<NetworthSipFreq>() {
            @Override
            public void onResponse(Call<NetworthSipFreq> call, Response<NetworthSipFreq> response) {
                int statusCode = response.code();
                NetworthSipFreq getNetworthResponse = response.body();
                if (statusCode == 200 && getNetworthResponse != null && getNetworthResponse.getStatus() != null && getNetworthResponse.getStatus().equalsIgnoreCase("Success")) {
                    for (NetworthSipFreq.ResponseListObjectBean code : getNetworthResponse.getResponseListObject()) {
                        sipFreq.add("" + code.getCodeValue());
                        sipFreqCode.add("" + code.getCodeValueId());
                    }
                    // The label list fills the dropdown, and sipFreqCode keeps the ids in the same
                    // order for ValueAssigment.
                    Utils.makeItDropDown(context, spinnercumulative, sipFreq.toArray(new String[sipFreq.size()]));
                    apiLoanType();

                } else {
                    // On a bad reply, the BaseActivity terms call runs if the network is up, and
                    // the spinner falls back to the single "Select" entry, so the loan type
                    // request is never made.
                    if(Utils.isNetworkAvailable()){
                        apiCallTermsAndCondition();
                    }
                    Utils.makeItDropDown(context, spinnercumulative, defaultAdapter.toArray(new String[defaultAdapter.size()]));
                }
                dismissProgressDialog();
            }

            @Override
            public void onFailure(Call<NetworthSipFreq> call, Throwable t) {
                dismissProgressDialog();
                Utils.makeItDropDown(context, spinnercumulative, defaultAdapter.toArray(new String[sipFreq.size()]));
                Toast.makeText(CreateLiabilitiesActivity.this, getResources().getString(R.string.msg_reaload_dashboard), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Requests the code list for type 76 to fill the loan type spinner and, in edit mode, loads
     * the liability before attaching the adapter.
     */
    void apiLoanType() {
        HashMap<String, String> map = new HashMap<>();
        map.put("codeTypeId", "76");
        map.put("mappedValue3", "0");

        Call<NetworthTypeValue> getNetworthTypeValuesCall = ApiManager.getApiInstance().getNetworthTypeValues("application/json", OFAApplication.getInstance().getStrToken(), "31010", "00:0a:95:9d:68:16", "27827", map);
        getNetworthTypeValuesCall.enqueue(new Callback<NetworthTypeValue>() {
            @Override
            public void onResponse(Call<NetworthTypeValue> call, Response<NetworthTypeValue> response) {
                int statusCode = response.code();
                NetworthTypeValue getNetworthResponse = response.body();
                if (statusCode == 200 && getNetworthResponse != null && getNetworthResponse.getStatus() != null && getNetworthResponse.getStatus().equalsIgnoreCase("Success")) {
                    for (NetworthTypeValue.ResponseListObjectBean code : getNetworthResponse.getResponseListObject()) {
                        loanFreq.add("" + code.getCodeValue());
                        loanFreqCode.add("" + code.getCodeValueId());
                    }
                    spinnerassettypeadapter = new ArrayAdapter<String>(context, R.layout.simple_spinner_item, loanFreq);
                    spinnerassettypeadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    // setDataOnEditLiabilities runs while the new adapter is still detached, which
                    // is why it posts its setSelection calls.
                    if (getIntent().getExtras() != null) {
                        toolbar.setTitle("Edit Liabilities");
                        setDataOnEditLiabilities();
                    }
                } else {
                    if (Utils.isNetworkAvailable()) {
                        apiCallTermsAndCondition();
                    }
                    spinnerassettypeadapter = new ArrayAdapter<String>(context, R.layout.simple_spinner_item, defaultAdapter);
                    spinnerassettypeadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                }
                // Attached on both the success and the bad-reply paths; the bad-reply path uses
                // the "Select" fallback adapter.
                spinnerassettype.setAdapter(spinnerassettypeadapter);
                spinnerassettype.setDropDownVerticalOffset(80);
                dismissProgressDialog();
            }

            @Override
            public void onFailure(Call<NetworthTypeValue> call, Throwable t) {
                spinnerassettypeadapter = new ArrayAdapter<String>(context, R.layout.simple_spinner_item, defaultAdapter);
                spinnerassettypeadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinnerassettype.setAdapter(spinnerassettypeadapter);
                spinnerassettype.setDropDownVerticalOffset(80);
                dismissProgressDialog();
                Toast.makeText(CreateLiabilitiesActivity.this, getResources().getString(R.string.msg_reaload_dashboard), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * The last nominee response. apiCallSaveLiability uses it to turn the selected holder label
     * into a party id.
     */
    private NomineeResponse networthTypeValue;
    /**
     * Parallel nominee lists filled in response order; nomineePartyID is what findID searches when
     * selecting the stored holder.
     */
    List<String> nominee = new ArrayList<String>();
    List<String> nomineePartyID = new ArrayList<String>();
    List<String> nomineeRelationShip = new ArrayList<String>();
    List<String> nomineeCode = new ArrayList<String>();
    /**
     * Holder position found among the family contact ids in setDataOnEditLiabilities and applied
     * through a posted setSelection.
     */
    private int holderIndex;

    /**
     * Loads the nominees for the user's contact id into the holder spinner, replacing the
     * family-name adapter from initUI. In edit mode it then selects the stored loan holder.
     */
    void apiNominee() {
        HashMap map = new HashMap<>();
        // Clears the lists before refilling them, so a repeated call does not append duplicate
        // entries.
        if (nomineeCode.size() > 0) {
            nominee.clear();
            nomineePartyID.clear();
            nomineeRelationShip.clear();
            nomineeCode.clear();
        }
        map.put("partyId", OFAApplication.getInstance().getContactId() + "");
        Call<NomineeResponse> getNomineeCall = ApiManager.getApiInstance().getNominee("application/json", OFAApplication.getInstance().getStrToken(), "31010", "00:0a:95:9d:68:16", "27827", map);
        getNomineeCall.enqueue(new Callback<NomineeResponse>() {
            @Override
            public void onResponse(Call<NomineeResponse> call, Response<NomineeResponse> response) {
                int statusCode = response.code();
                networthTypeValue = response.body();
                if (statusCode == 200 && networthTypeValue != null && networthTypeValue.getStatus() != null && networthTypeValue.getStatus().equalsIgnoreCase("Success")) {
                    for (NomineeResponse.ResponseListObjectBean code : networthTypeValue.getResponseListObject()) {
                        nominee.add("" + code.getNomineeName());
                        nomineePartyID.add("" + code.getPartyId());
                        nomineeRelationShip.add("" + code.getNomineeRelation());
                        nomineeCode.add("" + code.getNomineeRelationId());
                    }
                    ArrayAdapter adapter = new ArrayAdapter(CreateLiabilitiesActivity.this, R.layout.simple_spinner_item, nominee);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spinnerpolicytype.setAdapter(adapter);
                    if (getIntent().getExtras() != null) {
                        if (liabilityRes != null) {
                            // Selects the stored holder only when its party id appears among the
                            // nominees; otherwise the adapter's first entry stays selected.
                            if (findID(nomineePartyID, "" + liabilityRes.getLoanHolderId()) != -1)
                                spinnerpolicytype.setSelection(findID(nomineePartyID, "" + liabilityRes.getLoanHolderId()));
                        }
                    }
                } else {
                    if (Utils.isNetworkAvailable()) {
                        apiCallTermsAndCondition();
                    }
                    spinnernomineeadapter = new ArrayAdapter<String>(context, R.layout.simple_spinner_item, defaultAdapter);
                    spinnernomineeadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spinnerpolicytype.setAdapter(spinnernomineeadapter);
                    spinnerpolicytype.setDropDownVerticalOffset(80);
                }
                dismissProgressDialog();
            }

            @Override
            public void onFailure(Call<NomineeResponse> call, Throwable t) {
                spinnernomineeadapter = new ArrayAdapter<String>(context, R.layout.simple_spinner_item, defaultAdapter);
                spinnernomineeadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinnerpolicytype.setAdapter(spinnernomineeadapter);
                spinnerpolicytype.setDropDownVerticalOffset(80);

                dismissProgressDialog();
                Toast.makeText(CreateLiabilitiesActivity.this, getResources().getString(R.string.msg_reaload_dashboard), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Returns the first index whose text equals id, ignoring case, or -1. For example, a list of
     * "12" and "34" searched for "34" gives 1.
     */
    int findID(List<String> arr, String id) {
        int i = 0;
        for (String check : arr) {
            if (check.equalsIgnoreCase(id)) {
                return i;
            }
            i++;
        }
        return -1;
    }

    /**
     * Frequency position found in setDataOnEditLiabilities and applied to the frequency spinner
     * through a posted setSelection.
     */
    private int freqIndex;

    /**
     * Sets up a plain decimal field with no currency prefix and forces the keyboard open on tap.
     * It adds no filter, so initUI applies the length cap separately.
     */
    private void makeItNormalNumber(CustomEdittext ettext) {

        ettext.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
        ettext.setFocusable(true);
        ettext.setFocusableInTouchMode(true);
        ettext.setClickable(true);
        ettext.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        ettext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ettext.setFocusable(true);
                Utils.showKeyboardForcefully(CreateLiabilitiesActivity.this);
            }
        });
    }
}
