/*
 * Collects, validates and saves one insurance policy, either as a new record or by editing a
 * record passed in through the intent, and can delete an existing one. onCreate builds the views,
 * fills them from the passed record in edit mode, and starts concurrent Retrofit requests for
 * insurance types, frequencies, nominees and statuses; each callback binds its spinner and, in
 * edit mode, selects the stored value. Choosing a type chains into the category, company and then
 * policy-name requests, while enableDisable swaps between two field layouts. Every label list is
 * filled in step with a code list, so a spinner position picks the matching code when saving.
 * Saving runs through validateField, then apiTokenCall, whose completion reaches taskComplete and
 * apiSaveInsurance.
 */
package com.DraneTor.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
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
import com.DraneTor.callback.OnTaskCompletionListener;
import com.DraneTor.customview.CustomEdittext;
import com.DraneTor.customview.CustomTextInputLayout;
import com.DraneTor.model.request.SaveInsuranceRequest;
import com.DraneTor.model.response.CompanyNameResponse;
import com.DraneTor.model.response.InsuranceCompanyNameListResponse;
import com.DraneTor.model.response.InsuranceListResponse;
import com.DraneTor.model.response.NetworthTypeValue;
import com.DraneTor.model.response.NomineeResponse;
import com.DraneTor.model.response.PolicyListResponse;
import com.DraneTor.model.response.SaveInsuranceResponse;
import com.DraneTor.model.response.StatusResponse;
import com.DraneTor.util.Utils;

import java.math.BigDecimal;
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
 * This class is used to add insurance
 */
public class NetworthCreateInsurance extends BaseActivity implements OnTaskCompletionListener {

    /**
     * Stays 0 until apiSchemeName has written the stored product name into the policy field once
     * in edit mode; it is then set to 1 so that later policy-list reloads do not overwrite
     * whatever the user has typed since.
     */
    int count = 0;
    /**
     * Member IDs and member names copied out of the application's member map in initview, one slot
     * per map entry, filled in the map's own iteration order so index i of both arrays describes
     * the same member.
     */
    Integer[] intArrayContactId;
    String[] strArryfamilyName;

    private CustomTextInputLayout txtinputcompanynam;
    private CustomTextInputLayout txtinputpolicyname;
    private ArrayAdapter<String> spinnerstatusGeneraladapter;
    private ArrayAdapter<String> spinnerstatuslifeadapter;
    private ArrayAdapter<String> spinnerassettypeadapter;
    Spinner spinnerfrequency,spinnerfrequencygeneral;
    Spinner spinnerpolicytype;
    /**
     * One-entry list holding "Select"; every request's failure or non-success path binds it so
     * that a spinner is never left without an adapter when the server gives no data.
     */
    List<String> defaultAdapter;

    private String strStartDate;
    private String strEndDate;
    private String strPolicyName;
    Spinner edtrelation;
    private ArrayAdapter<String> spinnerRelationShipAdapter;
    /**
     * Codes captured from clicks on the company and policy suggestion lists; add-mode saves send
     * them as the company and product ID. They stay null when the user types text without clicking
     * a suggestion.
     */
    private String strSelectedCompanyCode, strSelectedPolicyCode;

    LinearLayout relationlayout, nomineenamelayout, stauslayoutlife, frequencylayout, statuslayout, statuslayoutgeneral,premiumdatelayout,
            totalpremiumlayout, frequencylayoutgeneral,renewaldatelayout,policytypelayout,enddatelayout,maturityvaluelayout,
            premiumpayingtermlayout,termlayout;


    Context context;
    Toolbar toolbar;
    TextWatcher watcher;
    ImageView closecmpyname, closepolicyname;
    CustomEdittext edtpolicynumber, edtsumassured, edtpremium, edtenddate,edtpremiumpayingterm,
            edtstartdate, edtterm, edttotalpremium, edtmaturityvalue, edtnextpremiumdate, edtrenewaldate;

    CustomTextInputLayout txtinputpolicynumber, txtinputsumassured, txtinputpremium,
            txtinputterm, txtinputenddate,txtinputpremiumpayingterm,
            txtinputstartdate, txtinputtotalpremium, txtinputmaturityvalue, txtinputnextpremiumdate, txtinputrelation;

    Spinner spinnernomineename, spinnerpolicyholder, spinnercategory, spinnerinsurancetype, spinnerstauslife, spinnerstatusgeneral;
    ArrayAdapter<String> spinnerinsurancetypeadapter;
    NomineeResponse nomineeResponse;
    InsuranceCompanyNameListResponse insuranceCompanyNameListResponse;
    private ArrayAdapter<String> spinnernomineeadapter;
    private String strPolicyNumber, strSumAssured, strPremium,
            strPPT, strTerm, strStatus, strNav,
            strUnit, strSurrenderValue, strMaturityValue, strFundsize, strFamilyFloater;
    private CustomTextInputLayout txtinputrenewaldate;
    /**
     * startDate is set by the start-date picker and read by calculatePremiumPaid for the month
     * count; returnCalendar holds the last picked date; currentDate is refreshed to the current
     * time on every premium calculation.
     */
    Calendar EndDate,returnCalendar,currentDate,startDate;
    AutoCompleteTextView spinnercompanynam;
    AutoCompleteTextView spinnerpolicyname;
    String[] strStatusType = {"Withdrwal", "Paid up", "Surrender"};
    /**
     * Order matters here: apiSaveInsurance sends the position plus one, so the first label pairs
     * with policy type ID 1 and the second with 2, the same mapping setData and setfield use when
     * restoring a record.
     */
    String[] strPolicyType = {"Family Floater", "Indiviual"};
    String[] insurance = {"Life Insurance", "General Insurance"};
    /**
     * Labels and code IDs from the insurance type request; apiInsuranceType clears both before
     * each refill so a repeated call does not append duplicates.
     */
    List<String> insuranceFreq = new ArrayList<>();
    List<String> insuranceFreqCode = new ArrayList<>();
    ArrayAdapter<String> spinnerpolicytypeadapter;
    /**
     * The final label and code lists below come in pairs filled by the same loop, so index i of a
     * label list and index i of its code list describe the same item; spinners show the labels and
     * positions are mapped back to codes.
     */
    final List<String> GeneralpolicyType = new ArrayList<String>();
    final List<String> GeneralpolicyTypecode = new ArrayList<String>();
    final List<String> policyName = new ArrayList<String>();
    final List<String> policyNameCode = new ArrayList<String>();
    final List<String> lifeInsurancePolicyType = new ArrayList<String>();
    final List<String> lifeInsurancPolicyTypecode = new ArrayList<String>();
    final List<String> companyName = new ArrayList<String>();
    final List<String> CompanyNameCode = new ArrayList<String>();
    /**
     * Frequency labels and code IDs. initview puts "Select" and "0" at index 0 before apiFrequency
     * appends the server entries, so a spinner position indexes both lists directly and position 0
     * maps to code "0".
     */
    List<String> freq = new ArrayList<>();
    List<String> freqLoan = new ArrayList<>();
    /**
     * Four parallel nominee lists (name, party ID, relation, relation ID); apiNominee seeds each
     * with "Select" at index 0 so holder-spinner positions index all four.
     */
    List<String> nominee = new ArrayList<>();
    List<String> nomineePartyID = new ArrayList<>();
    List<String> nomineeRelationShip = new ArrayList<>();
    List<String> nomineeCode = new ArrayList<>();
    /**
     * Status labels and code IDs for the life and general status spinners, filled once by
     * apiStatusLife and apiStatusGeneral and read by position when saving.
     */
    List<String> statuslife = new ArrayList<>();
    List<String> statuslifecode = new ArrayList<>();
    List<String> statusGeneral = new ArrayList<>();
    List<String> statusGeneralcode = new ArrayList<>();
    String strInsuranceId = "0";

    /**
     * Set by onBackPressed so that onPause can tell leaving the screen with back apart from
     * sending the app to the background.
     */
    private boolean isbackPress;
    /**
     * Record being edited; it is non-null only when the intent carried extras, and every
     * getIntent().getExtras() != null branch in the class dereferences it.
     */
    private InsuranceListResponse.ResponseListObject insuranceList;

    /**
     * insuranceTypeFlag holds the selected category's code ID and is sent as the insurance type
     * ID; insuranceTypeCode is "47006" on the position-0 path and "47007" on the other, and it
     * decides which request body apiSaveInsurance builds; freqLife is the last life frequency code
     * chosen.
     */
    String insuranceTypeFlag, insuranceTypeCode,freqLife;
    /**
     * Milliseconds of the last onResume, stored as a string and handed to the analytics call in
     * onPause to measure time on this screen.
     */
    private String start_time = "";
    /**
     * True while enableDisable shows its case 0 layout (renewal date, policy type, general
     * frequency and status) and false for case 1; the date picker and calculatePremiumPaid both
     * branch on it.
     */
    boolean lifeGeneral;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering this activity as the completion listener lets the token request started by
        // apiTokenCall hand control back to taskComplete, which is where the save is actually
        // sent.
        taskCompletionListener = this;
        // Marks the app as being in the foreground on entry; onPause sets it back to background
        // unless the user is leaving through the back button.
        OFAApplication.getInstance().setIsAppBackground(false);
        setContentView(R.layout.networth_insurance_layout);

        // On a rooted device only the exit dialog is shown; none of the views, listeners or
        // requests below are set up in that case.
        if (Utils.isDeviceRooted()) {
            Utils.showAlertDialogAndExitApp(this);
        } else {
            // Any extras at all switch the screen to edit mode, so callers passing extras must
            // also put the serialized record under "insuranceList"; later branches dereference it
            // without a null check.
            if (getIntent().getExtras() != null) {
                insuranceList = (InsuranceListResponse.ResponseListObject) getIntent().getExtras().getSerializable("insuranceList");
            }
            // initview has to run before setfield, because setfield writes into the views that
            // initview looks up.
            initview();

            if (getIntent().getExtras() != null) {
                setfield(insuranceList);
                toolbar.setTitle("Edit Insurance");
            }
            // context is assigned before the requests start because every response callback builds
            // its spinner adapters with it.
            context = NetworthCreateInsurance.this;
            clicklistener();
            // These requests run concurrently and each callback binds only its own spinners, so no
            // order among them is assumed; a save, however, reads lists filled by all of them and
            // so needs them to have finished.
            apiInsuranceType();
            apiFrequency();

            apiNominee();
            apiStatusGeneral();
            apiStatusLife();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        start_time = String.valueOf(System.currentTimeMillis());
    }

    /**
     * Copies the stored record into the form in edit mode. Type IDs in the listed set select the
     * case 1 layout (term, end date, maturity, nominee, next premium date) and any other ID the
     * case 0 layout. Amounts go through BigDecimal and Utils.getnODecimalValue before display;
     * other values are concatenated onto "", so a null getter shows as the text "null".
     */
    void setfield(InsuranceListResponse.ResponseListObject insuranceList) {

        if (insuranceList.getInsuranceTypeId() != 73001 && insuranceList.getInsuranceTypeId() != 73002 &&
                insuranceList.getInsuranceTypeId() != 73003 && insuranceList.getInsuranceTypeId() != 73004 &&
                insuranceList.getInsuranceTypeId() != 73011 && insuranceList.getInsuranceTypeId() != 73012) {
            enableDisable(0);
        } else {
            enableDisable(1);
        }
        edtpolicynumber.setText("" + insuranceList.getInsurancePolicyNumber());
        edtsumassured.setText("" + insuranceList.getIndividualSumAssured());
        edtpremium.setText("" + insuranceList.getPremium());
        edtstartdate.setText(insuranceList.getStartDate());
        edtterm.setText(insuranceList.getTerm() == null ? "" : "" + insuranceList.getTerm());
        edtpremiumpayingterm.setText("" + insuranceList.getPpt());
        edtenddate.setText("" + insuranceList.getEndDate());
        edttotalpremium.setText(Utils.getnODecimalValue(new BigDecimal("" + insuranceList.getTotalPremiumPaid()).doubleValue()));
        edtmaturityvalue.setText(insuranceList.getMaturityValue() == null ? "" : Utils.getnODecimalValue(new BigDecimal("" + insuranceList.getMaturityValue()).doubleValue()));
        edtnextpremiumdate.setText("" + insuranceList.getNextPremiumDueDate());
        edtrenewaldate.setText("" + insuranceList.getRenewalDate());
        // Policy type ID 1 picks the first entry and any other ID the second, the same rule
        // setData applies to the policy type spinner.
        if(insuranceList.getPolicyTypeId()==1){
            spinnerstauslife.setSelection(0);
        }else{
            spinnerstauslife.setSelection(1);
        }

    }

    //This method is used to find id
    int findID(List<String> list, String value) {
        // Linear scan returning the index of the first entry equal to value ignoring case, or -1
        // when nothing matches or the list is empty; for example ["Select","63003","63004"] with
        // "63004" gives 2. Callers test for -1 before passing the result to setSelection.
        int i = 0;
        for (String one : list) {
            if (one.equalsIgnoreCase(value)) {
                return i;
            }
            i++;
        }
        return -1;
    }

    @Override
    protected void onStop() {
        super.onStop();
        Utils.currentTimeForEnterPin(NetworthCreateInsurance.this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Edit mode inflates menu_details and add mode menu_add_assets; which menu is shown
        // decides which of the save, delete and home actions handled below can arrive.
        if (getIntent().getExtras() != null) {
            getMenuInflater().inflate(R.menu.menu_details, menu);
        } else {
            getMenuInflater().inflate(R.menu.menu_add_assets, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onBackPressed() {
        // isbackPress is set after super.onBackPressed but still before onPause runs, because
        // lifecycle callbacks are only delivered after this method returns.
        super.onBackPressed();
        isbackPress = true;
        finish();
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.action_save:

                // Saving is not direct: validateField starts the token call only when its check
                // passes, and the request itself is sent from taskComplete.
                validateField();

                break;
            case R.id.action_delete:
                if (Utils.isNetworkAvailable()) {
                    // Deleting needs a connection; the positive button shows the progress dialog
                    // and sends the delete request, while the negative callback is empty so the
                    // record stays.
                    Utils.showConfirmDialog(this, "Are You sure you want to delete this insurance?", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            showProgressDialog(NetworthCreateInsurance.this, "Deleting...", "");
                            APiCallDeleteLiability();
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    });
                } else {
                    Toast.makeText(this, R.string.msg_internet_not_available, Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.action_home:
                // Clearing the task leaves MainActivity as the only activity, so pressing back
                // there does not come back to this form.
                Intent intent = new Intent(this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /*
     * initializing the view
     */
    void initview() {
        // The title starts as "Add Insurance"; onCreate replaces it with "Edit Insurance" after
        // setfield when a record was passed.
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Add Insurance");

        defaultAdapter = new ArrayList<>();
        defaultAdapter.add("Select");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        edtpolicynumber = (CustomEdittext) findViewById(R.id.edtpolicynumber);
        txtinputpolicynumber = (CustomTextInputLayout) findViewById(R.id.txtinputpolicynumber);
        edtsumassured = (CustomEdittext) findViewById(R.id.edtsumassured);
        txtinputsumassured = (CustomTextInputLayout) findViewById(R.id.txtinputsumassured);
        edtpremium = (CustomEdittext) findViewById(R.id.edtpremium);
        txtinputpremium = (CustomTextInputLayout) findViewById(R.id.txtinputpremium);
        edtstartdate = (CustomEdittext) findViewById(R.id.edtstartdate);
        txtinputstartdate = (CustomTextInputLayout) findViewById(R.id.txtinputstartdate);
        edtterm = (CustomEdittext) findViewById(R.id.edtterm);
        txtinputterm = (CustomTextInputLayout) findViewById(R.id.txtinputterm);
        edtpremiumpayingterm = (CustomEdittext) findViewById(R.id.edtpremiumpayingterm);
        txtinputpremiumpayingterm = (CustomTextInputLayout) findViewById(R.id.txtinputpremiumpayingterm);
        edtenddate = (CustomEdittext) findViewById(R.id.edtenddate);
        txtinputenddate = (CustomTextInputLayout) findViewById(R.id.txtinputenddate);
        edttotalpremium = (CustomEdittext) findViewById(R.id.edttotalpremium);
        // A null key listener stops typing into total premium, because calculatePremiumPaid fills
        // that field from premium, frequency and start date.
        edttotalpremium.setKeyListener(null);
        txtinputtotalpremium = (CustomTextInputLayout) findViewById(R.id.txtinputtotalpremium);
        edtmaturityvalue = (CustomEdittext) findViewById(R.id.edtmaturityvalue);
        txtinputmaturityvalue = (CustomTextInputLayout) findViewById(R.id.txtinputmaturityvalue);
        edtrelation = (Spinner) findViewById(R.id.edtrelation);
        edtnextpremiumdate = (CustomEdittext) findViewById(R.id.edtnextpremiumdate);
        txtinputnextpremiumdate = (CustomTextInputLayout) findViewById(R.id.txtinputnextpremiumdate);
        edtrenewaldate = (CustomEdittext) findViewById(R.id.edtrenewaldate);
        txtinputrenewaldate = (CustomTextInputLayout) findViewById(R.id.txtinputrenewaldate);

        // All four date fields become click-to-pick fields through makeItDate, so they only ever
        // receive text in the dd/MM/yyyy form that the date parsing below relies on.
        makeItDate(true, edtstartdate);
        makeItDate(true, edtenddate);
        makeItDate(true, edtnextpremiumdate);
        makeItDate(true, edtrenewaldate);
        spinnerinsurancetype = (Spinner) findViewById(R.id.spinnerinsurancetype);
        spinnercategory = (Spinner) findViewById(R.id.spinnercategory);
        spinnerpolicyholder = (Spinner) findViewById(R.id.spinnerpolicyholder);
        spinnerfrequency = (Spinner) findViewById(R.id.spinnerfrequency);
        spinnernomineename = (Spinner) findViewById(R.id.spinnernomineename);

        spinnerpolicytype = (Spinner) findViewById(R.id.spinnerpolicytype);
        spinnerstauslife = (Spinner) findViewById(R.id.spinnerstauslife);
        spinnerstatusgeneral = (Spinner) findViewById(R.id.spinnerstatusgeneral);
        spinnerfrequencygeneral = (Spinner) findViewById(R.id.spinnerfrequencygeneral);
        closecmpyname = (ImageView) findViewById(R.id.closecmpyname);
        closepolicyname = (ImageView) findViewById(R.id.closepolicyname);


        spinnercompanynam = (AutoCompleteTextView) findViewById(R.id.spinnercompanynam);

        spinnerpolicyname = (AutoCompleteTextView) findViewById(R.id.spinnerpolicyname);
        policytypelayout = (LinearLayout) findViewById(R.id.policytypelayout);
        termlayout = (LinearLayout) findViewById(R.id.termlayout);
        premiumpayingtermlayout = (LinearLayout) findViewById(R.id.premiumpayingtermlayout);
        enddatelayout = (LinearLayout) findViewById(R.id.enddatelayout);
        maturityvaluelayout = (LinearLayout) findViewById(R.id.maturityvaluelayout);
        nomineenamelayout = (LinearLayout) findViewById(R.id.nomineenamelayout);
        renewaldatelayout = (LinearLayout) findViewById(R.id.renewaldatelayout);

        frequencylayoutgeneral = (LinearLayout) findViewById(R.id.frequencylayoutgeneral);
        stauslayoutlife = (LinearLayout) findViewById(R.id.stauslayoutlife);

        statuslayoutgeneral = (LinearLayout) findViewById(R.id.statuslayoutgeneral);
        relationlayout = (LinearLayout) findViewById(R.id.relationlayout);
        premiumdatelayout = (LinearLayout) findViewById(R.id.premiumdatelayout);
        totalpremiumlayout = (LinearLayout) findViewById(R.id.totalpremiumlayout);
        frequencylayout = (LinearLayout) findViewById(R.id.frequencylayout);

        // Both arrays are sized from the member map before the copy loop below fills them, one
        // slot per entry.
        intArrayContactId = new Integer[OFAApplication.getInstance().getMemberNameHashMap().size()];
        strArryfamilyName = new String[OFAApplication.getInstance().getMemberNameHashMap().size()];

        // Touching the company field opens the suggestion list even before anything is typed;
        // returning false lets the view go on handling the touch normally, so the cursor and
        // typing still work.
        spinnercompanynam.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                spinnercompanynam.showDropDown();
                return false;
            }
        });
        spinnerpolicyname.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // The policy list belongs to a company, so an empty company field only gets a
                // toast instead of opening the policy suggestions.
                if (spinnercompanynam.getText() != null && spinnercompanynam.getText().toString().length() <= 0) {
                    Toast.makeText(NetworthCreateInsurance.this, "Please select AMC First", Toast.LENGTH_SHORT).show();
                } else {
                    spinnerpolicyname.showDropDown();
                }
                return false;
            }
        });
        // Clearing the company also clears the policy name and detaches its adapter, because the
        // policy suggestions were loaded for that company by apiSchemeName; the adapter check
        // keeps this from acting before any policy list was loaded.
        closecmpyname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                spinnercompanynam.setText("");
                if (spinnerpolicyname.getAdapter() != null && spinnerpolicyname.getAdapter().getViewTypeCount() > 0) {
                    spinnerpolicyname.setText("");
                    spinnerpolicyname.setAdapter(null);
                }


            }
        });
        // Clearing the policy name keeps its suggestion list, so the user can pick another policy
        // of the same company without reloading.
        closepolicyname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                spinnerpolicyname.setText("");


            }
        });

        // Placeholders at index 0: "Select" for display and "0" as its code, so
        // freqLoan.get(position) stays aligned with spinner positions once apiFrequency appends
        // the server entries.
        freq.add("Select");
        freqLoan.add("0");

        int i = 0;

        // The outer while makes only a single pass: the inner for visits every entry and pushes i
        // up to the map size. With an empty map neither loop body runs and both arrays stay empty.
        while (i < OFAApplication.getInstance().getMemberNameHashMap().size()) {
            for (Map.Entry m : OFAApplication.getInstance().getMemberNameHashMap().entrySet()) {

                Integer key = (Integer) m.getKey();
                String value = (String) m.getValue();
                intArrayContactId[i] = key;
                strArryfamilyName[i] = value;
                i++;

            }
        }

        // setData reads insuranceList in edit mode and CheckFocus needs the views looked up above,
        // so both run last.
        setData();
        CheckFocus();


    }

    private void CheckFocus() {

        // Every listed field shares one listener that clears its error when focus leaves; the two
        // watchers below recompute the derived fields: premium changes redo the total, term
        // changes redo the end date and, in edit mode, the total.
        edtpolicynumber.setOnFocusChangeListener(focusChangeListener);
        edtsumassured.setOnFocusChangeListener(focusChangeListener);
        edtpremium.setOnFocusChangeListener(focusChangeListener);
        edtstartdate.setOnFocusChangeListener(focusChangeListener);
        edtpremiumpayingterm.setOnFocusChangeListener(focusChangeListener);
        edtenddate.setOnFocusChangeListener(focusChangeListener);
        edtterm.setOnFocusChangeListener(focusChangeListener);
        edttotalpremium.setOnFocusChangeListener(focusChangeListener);
        edtmaturityvalue.setOnFocusChangeListener(focusChangeListener);
        edtrelation.setOnFocusChangeListener(focusChangeListener);
        edtnextpremiumdate.setOnFocusChangeListener(focusChangeListener);
        edtrenewaldate.setOnFocusChangeListener(focusChangeListener);

        edtpremium.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {

                    // Each frequency spinner holding a real choice triggers a recalculation, with
                    // its label turned back into a code by getSpinnerValue. When both hold a
                    // choice the life spinner runs second, so its total is the one left in the
                    // field. Any exception, such as a spinner with no selected item yet, is
                    // printed and ignored.
                    if (!spinnerfrequencygeneral.getSelectedItem().toString().equalsIgnoreCase("select")) {
                        String freqLife = getSpinnerValue(spinnerfrequencygeneral.getSelectedItem().toString());
                        calculatePremiumPaid(freqLife);
                    }
                    if (!spinnerfrequency.getSelectedItem().toString().equalsIgnoreCase("select")){
                        String freqLife = getSpinnerValue(spinnerfrequency.getSelectedItem().toString());
                        calculatePremiumPaid(freqLife);
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        edtterm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The end date is cleared first so it stays blank when the term is erased or when
                // no start date has been picked yet.
                edtenddate.setText("");
                if (edtterm.getText().toString().length() > 0) {
                    String strStartDate = edtstartdate.getText().toString();
                    // The start date is split as dd/MM/yyyy and the month reduced by one because
                    // Calendar months count from 0; a start of day 5, month "03" with term 10 sets
                    // month index 2 and the year plus 10, then formats it back as dd/MM/yyyy.
                    int incrementyear = Integer.parseInt(s.toString());

                    String[] strArryDate;
                    if (strStartDate.length() > 0) {
                        strArryDate = strStartDate.split("/");
                        Calendar calendar = Calendar.getInstance();
                        calendar.set(Integer.parseInt(strArryDate[2]), Integer.parseInt(strArryDate[1]) - 1, Integer.parseInt(strArryDate[0]));
                        calendar.add(Calendar.YEAR, incrementyear);
                        edtenddate.setText(Utils.getStringFromMilli("dd/MM/yyyy", calendar.getTimeInMillis()));
                    }

                    try {
                        // Only in edit mode does a term change also redo the total; in add mode
                        // the total follows from the premium watcher and the frequency listeners
                        // instead.
                        if (getIntent().getExtras() != null) {
                            if (!spinnerfrequencygeneral.getSelectedItem().toString().equalsIgnoreCase("select")) {
                                String freqLife = getSpinnerValue(spinnerfrequencygeneral.getSelectedItem().toString());
                                calculatePremiumPaid(freqLife);
                            }
                            if (!spinnerfrequency.getSelectedItem().toString().equalsIgnoreCase("select")){
                                String freqLife = getSpinnerValue(spinnerfrequency.getSelectedItem().toString());
                                calculatePremiumPaid(freqLife);
                            }

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    //This method is used to set data
    void setData() {

        // Binds the fixed two-entry policy type list. In edit mode the type and category spinners
        // are locked so the stored type and category cannot be changed here, and the stored policy
        // type ID maps 1 to the first entry and anything else to the second.
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this,
                R.layout.simple_spinner_item, strPolicyType);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerpolicytype.setAdapter(dataAdapter);
        if (getIntent().getExtras() != null) {
            spinnercategory.setEnabled(false);
            spinnerinsurancetype.setEnabled(false);

            if(insuranceList.getPolicyTypeId()==1){
                spinnerpolicytype.setSelection(0);
            }else{
                spinnerpolicytype.setSelection(1);
            }

        }
    }

    //This method is used to validate field; saving goes ahead once a policy name is entered
    void validateField() {
        // Each field check either sets an error on its input layout or clears it and disables the
        // error slot; a field whose layout is GONE always has its error cleared, so fields hidden
        // by enableDisable never show one.
        boolean valid = false;
        //validating policy number

        if (edtpolicynumber.getText().length() <= 0) {
            txtinputpolicynumber.setError("Please Enter Policy Number");
        } else {
            txtinputpolicynumber.setError(null);
            txtinputpolicynumber.setErrorEnabled(false);
        }
        // Sum assured is checked through the edit text's own visibility, while the following
        // optional fields are checked through their surrounding layouts, which enableDisable
        // toggles.
        if (edtsumassured.getVisibility() != View.GONE) {
            if (edtsumassured.getText().length() <= 0) {
                txtinputsumassured.setError("Please Total Risk Cover");
            } else {
                txtinputsumassured.setError(null);
                txtinputsumassured.setErrorEnabled(false);
            }
        } else {
            txtinputsumassured.setError(null);
            txtinputsumassured.setErrorEnabled(false);
        }

        if (edtpremium.getVisibility() != View.GONE) {
            if (edtpremium.getText().length() <= 0) {
                txtinputpremium.setError("Please Enter Premium");
            } else {
                txtinputpremium.setError(null);
                txtinputpremium.setErrorEnabled(false);
            }
        } else {
            txtinputpremium.setError(null);
            txtinputpremium.setErrorEnabled(false);
        }

        if (edtstartdate.getText().length() <= 0) {
            txtinputstartdate.setError("Please Enter Start Date");
        } else {
            txtinputstartdate.setError(null);
            txtinputstartdate.setErrorEnabled(false);
        }

        // Term, premium paying term, end date, total premium, maturity value, next premium date
        // and renewal date count only while enableDisable has their layout visible, so each layout
        // type checks just its own group.
        if (termlayout.getVisibility() != View.GONE) {
            if (edtterm.getText().length() <= 0) {
                txtinputterm.setError("Please Enter Term");
            } else {
                txtinputterm.setError(null);
                txtinputterm.setErrorEnabled(false);
            }
        } else {
            txtinputterm.setError(null);
            txtinputterm.setErrorEnabled(false);
        }

        if (premiumpayingtermlayout.getVisibility() != View.GONE) {
            if (edtpremiumpayingterm.getText().length() <= 0) {
                txtinputpremiumpayingterm.setError("Please Enter Term Premium Paying");
            } else {
                txtinputpremiumpayingterm.setError(null);
                txtinputpremiumpayingterm.setErrorEnabled(false);
            }
        } else {
            txtinputpremiumpayingterm.setError(null);
            txtinputpremiumpayingterm.setErrorEnabled(false);
        }
        if (enddatelayout.getVisibility() != View.GONE) {
            if (edtenddate.getText().length() <= 0) {
                txtinputenddate.setError("Please Enter Term Premium Paying");
            } else {
                txtinputenddate.setError(null);
                txtinputenddate.setErrorEnabled(false);
            }
        } else {
            txtinputenddate.setError(null);
            txtinputenddate.setErrorEnabled(false);
        }

        if (totalpremiumlayout.getVisibility() != View.GONE) {
            if (edttotalpremium.getText().length() <= 0) {
                txtinputtotalpremium.setError("Please Enter Total Premium ");
            } else {
                txtinputtotalpremium.setError(null);
                txtinputtotalpremium.setErrorEnabled(false);
            }
        } else {
            txtinputtotalpremium.setError(null);
            txtinputtotalpremium.setErrorEnabled(false);
        }

        if (maturityvaluelayout.getVisibility() != View.GONE) {
            if (edtmaturityvalue.getText().length() <= 0) {
                txtinputmaturityvalue.setError("Please Enter Maturity Value ");
            } else {
                txtinputmaturityvalue.setError(null);
                txtinputmaturityvalue.setErrorEnabled(false);
            }
        } else {
            txtinputmaturityvalue.setError(null);
            txtinputmaturityvalue.setErrorEnabled(false);
        }
        if (premiumdatelayout.getVisibility() != View.GONE) {
            if (edtnextpremiumdate.getText().length() <= 0) {
                txtinputnextpremiumdate.setError("Please Enter Next Premium Date ");
            } else {
                txtinputnextpremiumdate.setError(null);
                txtinputnextpremiumdate.setErrorEnabled(false);
            }
        } else {
            txtinputnextpremiumdate.setError(null);
            txtinputnextpremiumdate.setErrorEnabled(false);
        }
        if (renewaldatelayout.getVisibility() != View.GONE) {
            if (edtrenewaldate.getText().length() <= 0) {
                txtinputrenewaldate.setError("Please Enter Renewal Date ");
            } else {
                txtinputrenewaldate.setError(null);
                txtinputrenewaldate.setErrorEnabled(false);
            }
        } else {
            txtinputrenewaldate.setError(null);
            txtinputrenewaldate.setErrorEnabled(false);
        }

        // The two auto-complete fields signal a missing value through a red hint instead of
        // setError; reset later blanks those hints again when the type changes.
        if(spinnercompanynam.getText().length() <= 0){
            spinnercompanynam.setHint("Please Enter Company name");
            spinnercompanynam.setHintTextColor(Color.RED);
        }

        if(spinnerpolicyname.getText().length() <= 0){
            spinnerpolicyname.setHint("Please Enter Policy name");
            spinnerpolicyname.setHintTextColor(Color.RED);
        } else {
            valid = true;
        }

        // apiTokenCall is inherited; its completion reaches taskComplete through the listener set
        // in onCreate, and that sends the save request.
        if (valid)
            apiTokenCall();
    }

    //This method is used for clicklistener
    void clicklistener() {
        // Early listener so a type change swaps the layout even before apiInsuranceType's response
        // arrives; that response installs a replacement, since a spinner keeps only one
        // OnItemSelectedListener at a time.
        spinnerinsurancetype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                enableDisable(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }


    //reset all views
    void reset() {
        // Returns the form to a blank add-mode state whenever the user switches insurance type:
        // all texts emptied, field errors and auto-complete hints cleared, and spinners moved to
        // their first entry.
        edtpolicynumber.setText("");
        edtsumassured.setText("");
        edtpremium.setText("");
        edtstartdate.setText("");
        edtterm.setText("");
        edtpremiumpayingterm.setText("");
        edtenddate.setText("");
        edttotalpremium.setText("");
        edtmaturityvalue.setText("");
        edtnextpremiumdate.setText("");
        edtrenewaldate.setText("");

        if (txtinputpolicynumber.getError() != null && txtinputpolicynumber.getError().length() > 0) {
            txtinputpolicynumber.setError(null);
            txtinputpolicynumber.setErrorEnabled(false);
        }
        if (txtinputtotalpremium.getError() != null && txtinputtotalpremium.getError().length() > 0) {
            txtinputtotalpremium.setError(null);
            txtinputtotalpremium.setErrorEnabled(false);
        }
        if (txtinputsumassured.getError() != null && txtinputsumassured.getError().length() > 0) {
            txtinputsumassured.setError(null);
            txtinputsumassured.setErrorEnabled(false);
        }
        if (txtinputpremium.getError() != null && txtinputpremium.getError().length() > 0) {
            txtinputpremium.setError(null);
            txtinputpremium.setErrorEnabled(false);
        }
        if (txtinputstartdate.getError() != null && txtinputstartdate.getError().length() > 0) {
            txtinputstartdate.setError(null);
            txtinputstartdate.setErrorEnabled(false);
        }
        // The term error is cleared only while its layout is visible; a hidden term never gets an
        // error set by validateField anyway.
        if (txtinputterm.getError() != null && termlayout.getVisibility() != View.GONE && txtinputterm.getError().length() > 0) {
            txtinputterm.setError(null);
            txtinputterm.setErrorEnabled(false);
        }
        if (txtinputpremiumpayingterm.getError() != null && txtinputpremiumpayingterm.getError().length() > 0) {
            txtinputpremiumpayingterm.setError(null);
            txtinputpremiumpayingterm.setErrorEnabled(false);
        }
        if (txtinputenddate.getError() != null && txtinputenddate.getError().length() > 0) {
            txtinputenddate.setError(null);
            txtinputenddate.setErrorEnabled(false);
        }
        if (txtinputtotalpremium.getError() != null && txtinputtotalpremium.getError().length() > 0) {
            txtinputtotalpremium.setError(null);
            txtinputtotalpremium.setErrorEnabled(false);
        }
        if (txtinputmaturityvalue.getError() != null && txtinputmaturityvalue.getError().length() > 0) {
            txtinputmaturityvalue.setError(null);
            txtinputmaturityvalue.setErrorEnabled(false);
        }
        if (txtinputnextpremiumdate.getError() != null && txtinputnextpremiumdate.getError().length() > 0) {
            txtinputnextpremiumdate.setError(null);
            txtinputnextpremiumdate.setErrorEnabled(false);
        }
        if (txtinputrenewaldate.getError() != null && txtinputrenewaldate.getError().length() > 0) {
            txtinputrenewaldate.setError(null);
            txtinputrenewaldate.setErrorEnabled(false);
        }

        if(spinnercompanynam.getHint() != null && spinnercompanynam.getHint().length()>0){
            spinnercompanynam.setHint("");
        }

        if(spinnerpolicyname.getHint() != null && spinnerpolicyname.getHint().length()>0){
            spinnerpolicyname.setHint("");
        }

        spinnercategory.setSelection(0);
        spinnerfrequency.setSelection(0);
        spinnernomineename.setSelection(0);
        spinnerpolicytype.setSelection(0);
        // The two status spinners go back to their second entry rather than the first, matching
        // the default that apiStatusLife and apiStatusGeneral choose when they bind their lists.
        spinnerstauslife.setSelection(1);
        spinnerstatusgeneral.setSelection(1);
        spinnerfrequencygeneral.setSelection(0);
        spinnercompanynam.setText("");
        spinnerpolicyname.setText("");

    }

    //This method is used to enabled and disable field
    void enableDisable(int i) {
        // Case 0 shows the renewal date, policy type and the general frequency and status group
        // and hides term, premium paying term, end date, maturity, nominee, relation, next premium
        // date and the life frequency and status; case 1 does the reverse. Any other value changes
        // nothing. lifeGeneral records which case ran last.
        switch (i) {
            case 0: //General insurance selected

            //disabled field
            termlayout.setVisibility(View.GONE);
            premiumpayingtermlayout.setVisibility(View.GONE);
            enddatelayout.setVisibility(View.GONE);
            maturityvaluelayout.setVisibility(View.GONE);
            nomineenamelayout.setVisibility(View.GONE);
            stauslayoutlife.setVisibility(View.GONE);
            relationlayout.setVisibility(View.GONE);
            premiumdatelayout.setVisibility(View.GONE);
            frequencylayout.setVisibility(View.GONE);
            statuslayoutgeneral.setVisibility(View.VISIBLE);

                //enabled field
                policytypelayout.setVisibility(View.VISIBLE);
                renewaldatelayout.setVisibility(View.VISIBLE);
                frequencylayoutgeneral.setVisibility(View.VISIBLE);
                statuslayoutgeneral.setVisibility(View.VISIBLE);
                // Case 0 also relabels the shared fields: the sum field asks for the insured
                // declared value and the total reads as a yearly figure, which matches
                // calculatePremiumPaid computing a single year for this layout.
                txtinputsumassured.setHint("Insured Declared Value (IDV)");
                edttotalpremium.setHint("Total Premium Paid/Year");
                totalpremiumlayout.setVisibility(View.VISIBLE);
                statuslayoutgeneral.setVisibility(View.VISIBLE);
                lifeGeneral=true;

                break;

            case 1:

                //enabled field
                termlayout.setVisibility(View.VISIBLE);
                premiumpayingtermlayout.setVisibility(View.VISIBLE);
                enddatelayout.setVisibility(View.VISIBLE);
                maturityvaluelayout.setVisibility(View.VISIBLE);
                nomineenamelayout.setVisibility(View.VISIBLE);
                stauslayoutlife.setVisibility(View.VISIBLE);
                premiumdatelayout.setVisibility(View.VISIBLE);
                relationlayout.setVisibility(View.VISIBLE);
                totalpremiumlayout.setVisibility(View.VISIBLE);
                frequencylayout.setVisibility(View.VISIBLE);
                // Case 1 puts the sum and total labels back, so switching types repeatedly always
                // leaves the labels matching the shown layout.
                txtinputsumassured.setHint("Sum Assured");
                edttotalpremium.setHint("Total Premium Paid");

                //disable field
                renewaldatelayout.setVisibility(View.GONE);
                frequencylayoutgeneral.setVisibility(View.GONE);
                policytypelayout.setVisibility(View.GONE);
                statuslayoutgeneral.setVisibility(View.GONE);
                lifeGeneral=false;

                break;
        }
    }

    /**
     * Turns a text field into a date field: calendar icon on the left, not focusable so no
     * keyboard appears, a click opens showDatePicker, and a 12-character cap that still fits the
     * 10 characters of dd/MM/yyyy.
     */
    private void makeItDate(boolean status, CustomEdittext edtdob) {
        edtdob.setCompoundDrawablesWithIntrinsicBounds(R.drawable.calender_networth, 0, 0, 0);
        edtdob.setFocusable(false);
        edtdob.setClickable(true);
        edtdob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDatePicker(status, edtdob);
            }
        });
        edtdob.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});

    }


    private void showDatePicker(final boolean isFromExp, final CustomEdittext edtdob) {
        // The dialog opens on today's date unless the field already holds a date that parses as
        // dd/MM/yyyy, in which case it opens on that date so editing starts where the value is.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DATE);

        InputMethodManager inputManager = (InputMethodManager)
                getSystemService(Context.INPUT_METHOD_SERVICE);

        // Hides any open keyboard so it does not sit over the dialog; without a focused view there
        // is no window token to use and the step is skipped.
        if (getCurrentFocus() != null) {
            inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        if (edtdob.getText().toString() != null && !edtdob.getText().toString().equalsIgnoreCase("")) {
            String strDob = edtdob.getText().toString();
            String dateFormat = "dd/MM/yyyy";
            Date date;
            if (strDob.equalsIgnoreCase("")) {
                date = null;
            } else {
                date = Utils.getDateFromString(dateFormat, strDob);
            }
            if (date != null) {
                calendar.setTime(date);
                year = calendar.get(Calendar.YEAR);
                month = calendar.get(Calendar.MONTH);
                day = calendar.get(Calendar.DATE);
            }
        }

        // The date-set listener and the default OK listener are empty on purpose; the real handler
        // is attached to the OK button in onShow below.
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


        // Button views exist only once the dialog is shown, so the OK handler is attached here;
        // replacing the button's own click listener also removes the automatic dismiss, which is
        // why dpd.dismiss() is called at the end.
        dpd.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                Button b = dpd.getButton(DialogInterface.BUTTON_POSITIVE);
                b.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        DatePicker datePickerd = dpd.getDatePicker();

                        Calendar currentYear = Calendar.getInstance();
                        // Reads year, month and day straight from the picker widget and writes
                        // them into a fresh Calendar, which is then formatted into the field as
                        // dd/MM/yyyy.
                        currentYear.set(datePickerd.getYear(), datePickerd.getMonth(), datePickerd.getDayOfMonth());

                        returnCalendar =currentYear;
                        edtdob.setText(Utils.getStringFromMilli("dd/MM/yyyy", currentYear.getTimeInMillis()));
                        // A start date picked under the case 0 layout also fills the renewal date
                        // as start plus one year, so day 5 of month 3 renews on day 5 of month 3
                        // the following year.
                        if (edtdob.equals(edtstartdate) && lifeGeneral) {
                            startDate=currentYear;
                            returnCalendar.add(Calendar.YEAR, 1);
                            edtrenewaldate.setText(Utils.getStringFromMilli("dd/MM/yyyy", returnCalendar.getTimeInMillis()));
                        }

                        else if(edtdob.equals(edtstartdate)) {
                            startDate=currentYear;
                        }
                        else if(edtdob.equals(edtnextpremiumdate)){
                            edtnextpremiumdate.setText(Utils.getStringFromMilli("dd/MM/yyyy", returnCalendar.getTimeInMillis()));
                        }
                        // With a term already entered, a new date recomputes the end date as start
                        // plus term years and then the total premium for whichever frequency
                        // spinners hold a choice, the same way the term watcher does.
                        if(edtterm.getText().toString().length()>0){
                            String strStartDate=edtstartdate.getText().toString();
                            int incrementyear=Integer.parseInt(edtterm.getText().toString());

                            String[] strArryDate;
                            if(strStartDate.length() > 0) {
                                strArryDate = strStartDate.split("/");
                                Calendar calendar = Calendar.getInstance();
                                calendar.set(Integer.parseInt(strArryDate[2]), Integer.parseInt(strArryDate[1]) - 1, Integer.parseInt(strArryDate[0]));
                                calendar.add(Calendar.YEAR, incrementyear);
                                edtenddate.setText(Utils.getStringFromMilli("dd/MM/yyyy", calendar.getTimeInMillis()));
                                if (!spinnerfrequencygeneral.getSelectedItem().toString().equalsIgnoreCase("select")) {
                                    String freqLife = getSpinnerValue(spinnerfrequencygeneral.getSelectedItem().toString());
                                    calculatePremiumPaid(freqLife);
                                }
                                if (!spinnerfrequency.getSelectedItem().toString().equalsIgnoreCase("select")){
                                    String freqLife = getSpinnerValue(spinnerfrequency.getSelectedItem().toString());
                                    calculatePremiumPaid(freqLife);
                                }

                            }
                        }
                        // Clears any error shown for this date now that it has text; the input
                        // layout is reached as the field's grandparent.
                        validateEditText(edtdob.getText(), edtdob, (CustomTextInputLayout) edtdob.getParent().getParent());
                        dpd.dismiss();
                    }
                });
            }
        });

        dpd.show();
    }


    //This method is used to calculate premium and set value to total premium paid
    void calculatePremiumPaid(String freqLife) {
        // Periods per year from the frequency code: 63003 gives 12, 63004 gives 4, 63005 gives 2,
        // and 63006, 63007 or anything else, including the "" getSpinnerValue returns for unknown
        // labels, gives 1.
        int finalPpt = 0;
        Double value = 0.0;
        switch (freqLife) {
            case "63003": //Monthly Frequency
                finalPpt = 12;
                break;
            case "63004":// Quaterly Frequency
                finalPpt = 4;
                break;
            case "63005": //Half yearly Frequency
                finalPpt = 2;
                break;
            case "63006": //Yearly Frequency
                finalPpt = 1;
                break;
            case "63007": //One time Frequency
                finalPpt = 1;
                break;
            default:
                finalPpt = 1;
                break;
        }


        Double premium = 0.0;

        try {
            premium = Double.parseDouble(edtpremium.getText().toString());
            currentDate = Calendar.getInstance();
            // Whole months from startDate to now: the year gap times 12 plus the month gap, minus
            // one when today's day of month is earlier than the start's. A start 14 calendar
            // months back on day 20, looked at on day 10, gives 13.
            int monthDiff = (currentDate.get(Calendar.YEAR) - startDate.get(Calendar.YEAR)) * 12
                    + currentDate.get(Calendar.MONTH) - startDate.get(Calendar.MONTH);
            if (currentDate.get(Calendar.DAY_OF_MONTH) < startDate.get(Calendar.DAY_OF_MONTH))
                monthDiff--;
            value = 0.0;
            // Case 1 layout (lifeGeneral false): a 63007 frequency pays the premium once,
            // otherwise premium times periods/12 times months. Monthly 1000 over 13 months gives
            // 1000 × 1 × 13 = 13000; quarterly over 12 months gives 1000 × 4/12 × 12 = 4000. The
            // case 0 layout takes one year: monthly 1000 gives 12000.
            if (!lifeGeneral) {
                if (freqLife.equalsIgnoreCase("63007")) {
                    value = finalPpt * premium;
                } else {
                    value = premium * (finalPpt / 12.0) * monthDiff;
                }
            } else {
                value = finalPpt * premium;
            }
            // Any failure here, such as an unparsable premium or no start date picked yet, lands
            // in the catch and leaves the shown total as it was.
            edttotalpremium.setText(""+ Utils.getnODecimalValue(value));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void validateEditText(Editable text, CustomEdittext editText, CustomTextInputLayout customTextInputLayout) {
        // Only ever clears: non-blank text removes the field error and the layout's error slot,
        // while blank text leaves things as they are, so errors are raised by validateField alone.
        if (text.toString().trim().length() > 0) {
            editText.setError(null);
            customTextInputLayout.setErrorEnabled(false);
        }

    }

    /**
     * When a field loses focus its error is cleared through validateEditText; the view is cast to
     * CustomEdittext and its input layout is taken as its grandparent, matching how
     * TextInputLayout places its EditText inside an inner frame.
     */
    View.OnFocusChangeListener focusChangeListener = new View.OnFocusChangeListener() {
        public void onFocusChange(View v, boolean hasFocus) {

            if (!hasFocus) {
                CustomEdittext editText = (CustomEdittext) v;
                validateEditText(editText.getText(), editText, (CustomTextInputLayout) v.getParent().getParent());
            }
        }
    };


    @Override
    protected void onPause() {
        super.onPause();
        // Logs time on screen measured from start_time set in onResume, and marks the app as
        // backgrounded unless the pause comes from the back button.
        Utils.logAnalyticsEvent(this, getResources().getString(R.string.screen_id_add_insurance), start_time);
       if (!isbackPress)
            OFAApplication.getInstance().setIsAppBackground(true);
    }


    /*
     * Call API and get response of Insurance Type
     * */
    void apiInsuranceType() {
        // Clears the label and code lists before the request so a repeated call rebuilds them
        // instead of appending duplicates.
        if (insuranceFreq != null && insuranceFreq.size() > 0) {
            insuranceFreq.clear();
            insuranceFreqCode.clear();
        }
        HashMap<String, String> hashMap = new HashMap<String, String>();
        // Request parameters go in a string map; the header arguments passed along are the same
        // fixed values used by every request in this class.
        hashMap.put("codeTypeId", "23031");
        hashMap.put("mappedValue3", "0");
        Call<NetworthTypeValue> getinsuranceTypeResponseCall = ApiManager.getApiInstance().getNetworthTypeValues("application/json", OFAApplication.getInstance().getStrToken(),
                "31010", "00:0a:95:9d:68:16", "27827", hashMap);
        getinsuranceTypeResponseCall.enqueue(new Callback<NetworthTypeValue>() {

            @Override
            public void onResponse(Call<NetworthTypeValue> call, Response<NetworthTypeValue> response) {

                dismissProgressDialog();
                int statusCode = response.code();
                NetworthTypeValue insuranceTypeResponse = response.body();
                // Success needs HTTP 200, a body, and a status equal to "Success" ignoring case;
                // anything else falls to the branch that calls apiCallTermsAndCondition when
                // online and binds the one-entry "Select" adapter.
                if (statusCode == 200 && insuranceTypeResponse != null &&
                        insuranceTypeResponse.getStatus() != null &&
                        insuranceTypeResponse.getStatus().equalsIgnoreCase("Success")) {
                    for (NetworthTypeValue.ResponseListObjectBean masterTypeBean : insuranceTypeResponse.getResponseListObject()) {
                        insuranceFreq.add("" + masterTypeBean.getCodeValue());
                        insuranceFreqCode.add("" + masterTypeBean.getCodeValueId());
                    }

                    spinnerinsurancetypeadapter = new ArrayAdapter<String>(context,
                            R.layout.simple_spinner_item, insuranceFreq);
                    spinnerinsurancetypeadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spinnerinsurancetype.setAdapter(spinnerinsurancetypeadapter);
                    spinnerinsurancetype.setDropDownVerticalOffset(80);
                    // Replaces the listener from clicklistener. In add mode a pick wipes the form
                    // and reloads: position 0 fetches the mappedValue3 "1" categories with code
                    // 47006 and the case 0 layout, any other position the mappedValue3 "0"
                    // categories with 47007 and case 1, then the company list. In edit mode it
                    // does nothing because the block below drives the same calls.
                    spinnerinsurancetype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                            if(getIntent().getExtras()==null) {
                                reset();
                                switch (i) {
                                    case 0: //General Insurance Selected
                                        apiGeneralInsuranceType();
                                        insuranceTypeCode = "47006";

                                        enableDisable(0);

                                        apiCompanyName();

                                        break;
                                    default: // Life Insurance Selected
                                        apiLifeInsuranceType();
                                        insuranceTypeCode = "47007";
                                        enableDisable(1);

                                        apiCompanyName();
                                        break;
                                }
                            }

                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {

                        }
                    });

                    // Edit mode sets the type from the stored record: IDs in the listed set go to
                    // position 1 with the 47007 requests and case 1 layout, all others to position
                    // 0 with 47006 and case 0, the same split setfield uses.
                    if (getIntent().getExtras() != null) {
                        if (insuranceList.getInsuranceTypeId() == 73001 || insuranceList.getInsuranceTypeId() == 73002 ||
                                insuranceList.getInsuranceTypeId() == 73003 || insuranceList.getInsuranceTypeId() == 73004 ||
                                insuranceList.getInsuranceTypeId() == 73011 || insuranceList.getInsuranceTypeId() == 73012) {

                            spinnerinsurancetype.setSelection(1);

                            //Life Insurance Api calling..
                            apiLifeInsuranceType();
                            insuranceTypeCode = "47007";
                            enableDisable(1);

                            apiCompanyName();

                        } else {
                            spinnerinsurancetype.setSelection(0);


                            //General Insurance Call Api..
                            apiGeneralInsuranceType();
                            insuranceTypeCode = "47006";

                            enableDisable(0);

                            apiCompanyName();

                        }
                    }

                } else {
                    if (Utils.isNetworkAvailable()) {
                        apiCallTermsAndCondition();
                    }
                    spinnerinsurancetypeadapter = new ArrayAdapter<String>(context,
                            R.layout.simple_spinner_item, defaultAdapter);
                    spinnerinsurancetypeadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spinnerinsurancetype.setAdapter(spinnerinsurancetypeadapter);
                    spinnerinsurancetype.setDropDownVerticalOffset(80);
                }
            }

            @Override
            public void onFailure(Call<NetworthTypeValue> call, Throwable t) {

                // On a network failure the type spinner still gets the "Select" adapter and a
                // reload message is shown, so the form stays usable without the server list.
                spinnerinsurancetypeadapter = new ArrayAdapter<String>(context,
                        R.layout.simple_spinner_item, defaultAdapter);
                spinnerinsurancetypeadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinnerinsurancetype.setAdapter(spinnerinsurancetypeadapter);
                spinnerinsurancetype.setDropDownVerticalOffset(80);
                dismissProgressDialog();

                Toast.makeText(NetworthCreateInsurance.this, getResources().getString(R.string.msg_reaload_dashboard), Toast.LENGTH_LONG).show();
            }
        });
    }


    /*
     *Life Insurance type API
     */
    void apiLifeInsuranceType() {
        // Clears the life category lists first, then fetches code type 73 with mappedValue3 "0",
        // which is the only difference from apiGeneralInsuranceType's request.
        if (lifeInsurancePolicyType != null && lifeInsurancePolicyType.size() > 0) {
            lifeInsurancePolicyType.clear();
            lifeInsurancPolicyTypecode.clear();
        }
        HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("codeTypeId", "73");
        hashMap.put("mappedValue3", "0");
        Call<NetworthTypeValue> getinsuranceTypeResponseCall = ApiManager.getApiInstance().getNetworthTypeValues("application/json", OFAApplication.getInstance().getStrToken(),
                "31010", "00:0a:95:9d:68:16", "27827", hashMap);
        getinsuranceTypeResponseCall.enqueue(new Callback<NetworthTypeValue>() {

            @Override
            public void onResponse(Call<NetworthTypeValue> call, Response<NetworthTypeValue> response) {
                dismissProgressDialog();
                int statusCode = response.code();
                NetworthTypeValue insuranceTypeResponse = response.body();
                if (statusCode == 200 && insuranceTypeResponse != null &&
                        insuranceTypeResponse.getStatus() != null &&
                        insuranceTypeResponse.getStatus().equalsIgnoreCase("Success")) {
                    // Category labels and their code IDs are appended in the same loop, keeping
                    // both lists index-aligned for the selection listener and the edit-mode lookup
                    // below.
                    for (NetworthTypeValue.ResponseListObjectBean masterTypeBean : insuranceTypeResponse.getResponseListObject()) {
                        lifeInsurancePolicyType.add("" + masterTypeBean.getCodeValue());
                        lifeInsurancPolicyTypecode.add("" + masterTypeBean.getCodeValueId());
                    }


                    spinnerpolicytypeadapter = new ArrayAdapter<String>(context,
                            R.layout.simple_spinner_item, lifeInsurancePolicyType);
                    spinnerpolicytypeadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                } else {
                    if (Utils.isNetworkAvailable()) {
                        apiCallTermsAndCondition();
                    }
                    spinnerpolicytypeadapter = new ArrayAdapter<String>(context,
                            R.layout.simple_spinner_item, defaultAdapter);
                    spinnerpolicytypeadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                }
                // Bound after either branch, so once this response arrives the category spinner
                // always has an adapter, whether server data or the placeholder.
                spinnercategory.setAdapter(spinnerpolicytypeadapter);
                spinnercategory.setDropDownVerticalOffset(80);

                // Edit mode selects the category whose code equals the stored insurance type ID;
                // no match leaves the spinner on its first entry.
                if (getIntent().getExtras() != null) {
                    if (findID(lifeInsurancPolicyTypecode, "" + insuranceList.getInsuranceTypeId()) != -1) {
                        spinnercategory.setSelection(findID(lifeInsurancPolicyTypecode, "" + insuranceList.getInsuranceTypeId()));
                    }
                }

                // A category pick stores its code for saving and re-applies the layout for the
                // type spinner's item ID, 1 for case 1 and 0 for case 0; ArrayAdapter item IDs
                // equal positions, so this compares positions.
                spinnercategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                    @Override
                    public void onItemSelected(AdapterView<?> parent, View arg1, int position,
                                               long arg3) {
                        insuranceTypeFlag = lifeInsurancPolicyTypecode.get(position);
                        if (spinnerinsurancetype.getSelectedItemId() == 1) {
                            enableDisable(1);
                        } else if (spinnerinsurancetype.getSelectedItemId() == 0) {
                            enableDisable(0);
                        }


                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });
            }

            @Override
            public void onFailure(Call<NetworthTypeValue> call, Throwable t) {
                spinnerpolicytypeadapter = new ArrayAdapter<String>(context,
                        R.layout.simple_spinner_item, defaultAdapter);
                spinnerpolicytypeadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinnercategory.setAdapter(spinnerinsurancetypeadapter);
                spinnercategory.setDropDownVerticalOffset(80);
                dismissProgressDialog();

                Toast.makeText(NetworthCreateInsurance.this, getResources().getString(R.string.msg_reaload_dashboard), Toast.LENGTH_LONG).show();
            }
        });
    }


    /*
     *General Insurance type API
     */
    void apiGeneralInsuranceType() {
        // Clears the general category lists first, then fetches code type 73 with mappedValue3 "1"
        // into GeneralpolicyType and its code list, binding them to the shared category spinner.
        if (GeneralpolicyType != null && GeneralpolicyType.size() > 0) {
            GeneralpolicyType.clear();
            GeneralpolicyTypecode.clear();
        }
        HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("codeTypeId", "73");
        hashMap.put("mappedValue3", "1");
        Call<NetworthTypeValue> getAssettypeCall = ApiManager.getApiInstance().getNetworthTypeValues("application/json", OFAApplication.getInstance().getStrToken(),
                "31010", "00:0a:95:9d:68:16", "27827", hashMap);
        getAssettypeCall.enqueue(new Callback<NetworthTypeValue>() {
            @Override
            public void onResponse(Call<NetworthTypeValue> call, Response<NetworthTypeValue> response) {

                int statusCode = response.code();
                NetworthTypeValue generalInsuranceTypeResponse = response.body();
                dismissProgressDialog();
                if (statusCode == 200 && generalInsuranceTypeResponse != null &&
                        generalInsuranceTypeResponse.getStatus() != null &&
                        generalInsuranceTypeResponse.getStatus().equalsIgnoreCase("Success")) {
                    for (NetworthTypeValue.ResponseListObjectBean masterTypeBean : generalInsuranceTypeResponse.getResponseListObject()) {
                        GeneralpolicyType.add("" + masterTypeBean.getCodeValue());
                        GeneralpolicyTypecode.add("" + masterTypeBean.getCodeValueId());
                    }


                    spinnerpolicytypeadapter = new ArrayAdapter<String>(context,
                            R.layout.simple_spinner_item, GeneralpolicyType);
                    spinnerpolicytypeadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                } else {
                    if (Utils.isNetworkAvailable()) {
                        apiCallTermsAndCondition();
                    }
                    spinnerpolicytypeadapter = new ArrayAdapter<String>(context,
                            R.layout.simple_spinner_item, defaultAdapter);
                    spinnerpolicytypeadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                }

                spinnercategory.setAdapter(spinnerpolicytypeadapter);
                spinnercategory.setDropDownVerticalOffset(80);
                // Edit mode selects the category whose code equals the stored insurance type ID,
                // as the life variant does with its own code list.
                if (getIntent().getExtras() != null) {
                    if (findID(GeneralpolicyTypecode, "" + insuranceList.getInsuranceTypeId()) != -1) {
                        spinnercategory.setSelection(findID(GeneralpolicyTypecode, "" + insuranceList.getInsuranceTypeId()));
                    }
                }

                spinnercategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                    @Override
                    public void onItemSelected(AdapterView<?> parent, View arg1, int position,
                                               long arg3) {
                        // A general category pick stores its code for saving; codes 73005, 73006
                        // and 73008 show the policy type choice with the Sum Assured label, codes
                        // 73007, 73013 and 73014 hide it with the IDV label, and any other code
                        // leaves the view unchanged.
                        insuranceTypeFlag = GeneralpolicyTypecode.get(position);

                        switch (GeneralpolicyTypecode.get(position)) {
                            case "73005":
                            case "73006":
                            case "73008":


                                policytypelayout.setVisibility(View.VISIBLE);
                                txtinputsumassured.setHint("Sum Assured");
                                break;

                            case "73007":
                            case "73013":
                            case "73014":
                                policytypelayout.setVisibility(View.GONE);
                                txtinputsumassured.setHint("Insured Declared Value (IDV)");
                                break;

                        }
                        Utils.isNetworkAvailable();
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });

            }

            @Override
            public void onFailure(Call<NetworthTypeValue> call, Throwable t) {
                spinnerpolicytypeadapter = new ArrayAdapter<String>(context,
                        R.layout.simple_spinner_item, defaultAdapter);
                spinnerpolicytypeadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinnercategory.setAdapter(spinnerinsurancetypeadapter);
                spinnercategory.setDropDownVerticalOffset(80);
                dismissProgressDialog();

                Toast.makeText(NetworthCreateInsurance.this, getResources().getString(R.string.msg_reaload_dashboard), Toast.LENGTH_LONG).show();
            }
        });
    }


    /*
     * Api Scheme Name
     * */
    void apiSchemeName() {
        try {
            // Loads policy names for the company currently in the company field. The company ID is
            // looked up from the stored company response by that text, so apiCompanyName must have
            // succeeded first; an exception while building the request is caught and printed, and
            // then no request is sent.
            if (policyName != null && policyName.size() > 0) {
                policyName.clear();
                policyNameCode.clear();
            }
            HashMap<String, String> hashMap = new HashMap<String, String>();


            hashMap.put("amcId", insuranceCompanyNameListResponse.getAmcID(spinnercompanynam.getText().toString()));
            // insuranceTypeCode narrows the policy list to the chosen insurance type, so it must
            // already be set by the type selection path before this runs.
            hashMap.put("productTypeId", insuranceTypeCode);
            hashMap.put("productName", "");
            Call<PolicyListResponse> getPolicytypeResponseCall = ApiManager.getApiInstance().getPolicyTypeValues("application/json", OFAApplication.getInstance().getStrToken(),
                    "31010", "00:0a:95:9d:68:16", "27827", hashMap);
            getPolicytypeResponseCall.enqueue(new Callback<PolicyListResponse>() {

                @Override
                public void onResponse(Call<PolicyListResponse> call, Response<PolicyListResponse> response) {
                    dismissProgressDialog();
                    int statusCode = response.code();
                    ArrayAdapter<String> policynameadapter;
                    final PolicyListResponse policyNameResponse = response.body();
                    if (statusCode == 200 && policyNameResponse != null &&
                            policyNameResponse.getStatus() != null &&
                            policyNameResponse.getStatus().equalsIgnoreCase("Success")) {
                        // Product names and product IDs are appended in the same loop so a clicked
                        // position can be mapped back to its ID.
                        for (PolicyListResponse.ResponseListObjectBean masterTypeBean : policyNameResponse.getResponseListObject()) {
                            policyName.add("" + masterTypeBean.getProductName());
                            policyNameCode.add("" + masterTypeBean.getProductId());
                        }


                        policynameadapter = new ArrayAdapter<String>(context,
                                R.layout.simple_spinner_item, policyName);
                        policynameadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);


                    } else {
                        if (Utils.isNetworkAvailable()) {
                            apiCallTermsAndCondition();
                        }
                        policynameadapter = new ArrayAdapter<String>(context,
                                R.layout.simple_spinner_item, defaultAdapter);
                        policynameadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    }
                    // Threshold 1 shows suggestions after one typed character; the touch listener
                    // set in initview also opens them on touch.
                    spinnerpolicyname.setThreshold(1);
                    spinnerpolicyname.setAdapter(policynameadapter);
                    spinnerpolicyname.setDropDownVerticalOffset(80);
                    // Edit mode writes the stored product name only on the first load, guarded by
                    // count, so a later company change does not bring the old policy name back.
                    if (getIntent().getExtras() != null) {
                        if (count == 0) {

                            spinnerpolicyname.setText(insuranceList.getProductName());
                            count = 1;

                        }

                    }

                    // Stores the code of the picked product for add-mode saves; edit-mode saves
                    // resolve the product ID from the stored product name instead.
                    spinnerpolicyname.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int i, long l) {

                            strSelectedPolicyCode = policyNameCode.get(findID(policyName, "" + parent.getItemAtPosition(i)));


                        }
                    });

                }

                @Override
                public void onFailure(Call<PolicyListResponse> call, Throwable t) {
                    spinnerpolicytypeadapter = new ArrayAdapter<String>(context,
                            R.layout.simple_spinner_item, defaultAdapter);
                    spinnerpolicytypeadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spinnerpolicyname.setAdapter(spinnerinsurancetypeadapter);
                    spinnerpolicyname.setDropDownVerticalOffset(80);
                    dismissProgressDialog();

                    Toast.makeText(NetworthCreateInsurance.this, getResources().getString(R.string.msg_reaload_dashboard), Toast.LENGTH_LONG).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /*
     * Api company Name
     * */
    void apiCompanyName() {
        // Fetches insurers for insuranceTypeCode, so it has to be called after that code is set,
        // as both type paths do. The whole response is kept in insuranceCompanyNameListResponse
        // because apiSchemeName resolves the company ID from it by name.
        if (companyName != null && companyName.size() > 0) {
            companyName.clear();
            CompanyNameCode.clear();
        }
        HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("productTypeId", insuranceTypeCode);
        hashMap.put("amcName", "");
        Call<InsuranceCompanyNameListResponse> getCompanyNametypeResponseCall = ApiManager.getApiInstance().getCompanyNameValues("application/json", OFAApplication.getInstance().getStrToken(),
                "31010", "00:0a:95:9d:68:16", "27827", hashMap);
        getCompanyNametypeResponseCall.enqueue(new Callback<InsuranceCompanyNameListResponse>() {

            @Override
            public void onResponse(Call<InsuranceCompanyNameListResponse> call, Response<InsuranceCompanyNameListResponse> response) {
                dismissProgressDialog();
                int statusCode = response.code();
                insuranceCompanyNameListResponse = response.body();
                if (statusCode == 200 && insuranceCompanyNameListResponse != null &&
                        insuranceCompanyNameListResponse.getStatus() != null &&
                        insuranceCompanyNameListResponse.getStatus().equalsIgnoreCase("Success")) {
                    // Company names and IDs are appended together; the edit-mode save later finds
                    // the stored name in companyName and takes the same index from
                    // CompanyNameCode.
                    for (InsuranceCompanyNameListResponse.ResponseListObjectBean masterTypeBean : insuranceCompanyNameListResponse.getResponseListObject()) {
                        companyName.add("" + masterTypeBean.getProductName());
                        CompanyNameCode.add("" + masterTypeBean.getProductId());
                    }


                    spinnerpolicytypeadapter = new ArrayAdapter<String>(context,
                            R.layout.simple_spinner_item, companyName);
                    spinnerpolicytypeadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                } else {
                    if (Utils.isNetworkAvailable()) {
                        apiCallTermsAndCondition();
                    }
                    spinnerpolicytypeadapter = new ArrayAdapter<String>(context,
                            R.layout.simple_spinner_item, defaultAdapter);
                    spinnerpolicytypeadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                }
                spinnercompanynam.setThreshold(1);
                spinnercompanynam.setAdapter(spinnerpolicytypeadapter);
                spinnercompanynam.setDropDownVerticalOffset(80);
                // In edit mode the stored company name is written into the field and the policy
                // list loaded straight away; in add mode policies load only after a company is
                // clicked.
                if (getIntent().getExtras() != null) {

                    spinnercompanynam.setText(insuranceList.getInsuranceCompanyname());
                    apiSchemeName();
                }

                spinnercompanynam.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int i, long l) {
                        // Keeps the picked company's code for add-mode saves and reloads the
                        // policy list for that company.
                        strSelectedCompanyCode = CompanyNameCode.get(findID(companyName, "" + parent.getItemAtPosition(i)));
                        apiSchemeName();


                    }
                });

            }

            @Override
            public void onFailure(Call<InsuranceCompanyNameListResponse> call, Throwable t) {
                spinnerpolicytypeadapter = new ArrayAdapter<String>(context,
                        R.layout.simple_spinner_item, defaultAdapter);
                spinnerpolicytypeadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinnercompanynam.setAdapter(spinnerinsurancetypeadapter);
                spinnercompanynam.setDropDownVerticalOffset(80);
                dismissProgressDialog();

                Toast.makeText(NetworthCreateInsurance.this, getResources().getString(R.string.msg_reaload_dashboard), Toast.LENGTH_LONG).show();
            }
        });
    }


    @Override
    public void taskComplete(boolean isSuccess, String technicalError, Object response) {
        apiSaveInsurance();
    }

    /*
     * Get Frequency
     * */
    void apiFrequency() {

        // Appends frequency labels and code IDs after the "Select" and "0" placeholders put in by
        // initview; the lists are not cleared here, so the method is meant to run once, from
        // onCreate.
        HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("codeTypeId", "63");
        hashMap.put("mappedValue3", "0");
        Call<NetworthTypeValue> getTenureTypeResponseCall = ApiManager.getApiInstance().getNetworthTypeValues("application/json", OFAApplication.getInstance().getStrToken(),
                "31010", "00:0a:95:9d:68:16", "27827", hashMap);
        getTenureTypeResponseCall.enqueue(new Callback<NetworthTypeValue>() {

            @Override
            public void onResponse(Call<NetworthTypeValue> call, Response<NetworthTypeValue> response) {
                int statusCode = response.code();
                NetworthTypeValue tenureTypeResponse = response.body();
                if (statusCode == 200 && tenureTypeResponse != null &&
                        tenureTypeResponse.getStatus() != null &&
                        tenureTypeResponse.getStatus().equalsIgnoreCase("Success")) {

                    for (NetworthTypeValue.ResponseListObjectBean masterTypeBean : tenureTypeResponse.getResponseListObject()) {
                        freq.add("" + masterTypeBean.getCodeValue());
                        freqLoan.add("" + masterTypeBean.getCodeValueId());
                    }


                    // Drops one label and one code together so the two lists stay the same length
                    // and positions still pair each label with its code.
                    freq.remove("Weekly");
                    freqLoan.remove("63002");

                    // One adapter is shared by the life and general frequency spinners; only the
                    // one in the layout that enableDisable shows is visible at a time.
                    spinnerassettypeadapter = new ArrayAdapter<String>(context,
                            R.layout.simple_spinner_item, freq);
                    spinnerassettypeadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spinnerfrequency.setAdapter(spinnerassettypeadapter);
                    spinnerfrequency.setDropDownVerticalOffset(80);

                    spinnerfrequencygeneral.setAdapter(spinnerassettypeadapter);
                    spinnerfrequencygeneral.setDropDownVerticalOffset(80);
                    // Edit mode selects the stored frequency in both spinners, because the same
                    // code list backs both and only the visible one is sent on save.
                    if (getIntent().getExtras() != null) {
                        if (findID(freqLoan, "" + insuranceList.getInsurancePremiumPeriodTypeID()) != -1) {
                            spinnerfrequency.setSelection(findID(freqLoan, "" + insuranceList.getInsurancePremiumPeriodTypeID()));
                        }
                        if (findID(freqLoan, "" + insuranceList.getInsurancePremiumPeriodTypeID()) != -1) {
                            spinnerfrequencygeneral.setSelection(findID(freqLoan, "" + insuranceList.getInsurancePremiumPeriodTypeID()));
                        }

                    }

                    spinnerfrequency.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                            // Position 0 is the placeholder and is ignored. In add mode a choice
                            // needs a premium: with one the total is recomputed, without one the
                            // user is asked for it, focus moves to the premium field and the
                            // spinner goes back to Select. In edit mode a choice only updates
                            // freqLife.
                            if (position > 0) {
                                freqLife = freqLoan.get(position);
                                if (getIntent().getExtras() == null) {
                                    if (edtpremium.getText().length() > 0)
                                        calculatePremiumPaid(freqLife);
                                    else {
                                        Toast.makeText(NetworthCreateInsurance.this, "Please Enter Premium", Toast.LENGTH_SHORT).show();
                                        edtpremium.requestFocus();
                                        spinnerfrequency.setSelection(0);
                                    }

                                }

                            }

                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {

                        }
                    });

                    spinnerfrequencygeneral.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                            // The general spinner follows the same rule, passing the code at its
                            // chosen position straight to calculatePremiumPaid in add mode.
                            if (position > 0) {
                                if (getIntent().getExtras() == null) {
                                    if (edtpremium.getText().length() > 0)
                                        calculatePremiumPaid(freqLoan.get(position));
                                    else {
                                        Toast.makeText(NetworthCreateInsurance.this, "Please Enter Premium", Toast.LENGTH_SHORT).show();
                                        edtpremium.requestFocus();
                                        spinnerfrequency.setSelection(0);
                                    }

                                }

                            }

                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {

                        }
                    });
                } else {
                    if (Utils.isNetworkAvailable()) {
                        apiCallTermsAndCondition();
                    }
                    spinnerassettypeadapter = new ArrayAdapter<String>(context,
                            R.layout.simple_spinner_item, defaultAdapter);
                    spinnerassettypeadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spinnerfrequency.setAdapter(spinnerassettypeadapter);
                    spinnerfrequency.setDropDownVerticalOffset(80);

                    spinnerfrequencygeneral.setAdapter(spinnerassettypeadapter);
                    spinnerfrequencygeneral.setDropDownVerticalOffset(80);
                }
                dismissProgressDialog();
            }

            @Override
            public void onFailure(Call<NetworthTypeValue> call, Throwable t) {
                spinnerassettypeadapter = new ArrayAdapter<String>(context,
                        R.layout.simple_spinner_item, defaultAdapter);
                spinnerassettypeadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinnerfrequency.setAdapter(spinnerassettypeadapter);
                spinnerfrequency.setDropDownVerticalOffset(80);
                spinnerfrequencygeneral.setAdapter(spinnerassettypeadapter);
                spinnerfrequencygeneral.setDropDownVerticalOffset(80);
                dismissProgressDialog();

                Toast.makeText(NetworthCreateInsurance.this, getResources().getString(R.string.msg_reaload_dashboard), Toast.LENGTH_LONG).show();
            }
        });
    }

    /*
     * Api nominee
     * */
    void apiNominee() {
        // Fetches the family members who can hold or be nominated for the policy.
        // nomineeAsPerHolderList is rebuilt on every holder pick and backs the nominee spinner.
        final List<String> nomineeAsPerHolderList = new ArrayList<>();
        HashMap<String, String> hashMap = new HashMap<String, String>();

        // The lists are cleared only when they already hold entries, then each gets "Select" at
        // index 0 so holder-spinner positions index all four lists directly.
        if (nomineeCode.size() > 0) {
            nominee.clear();
            nomineePartyID.clear();
            nomineeRelationShip.clear();
            nomineeCode.clear();

        }
        nominee.add("Select");
        nomineePartyID.add("Select");
        nomineeRelationShip.add("Select");
        nomineeCode.add("Select");

        hashMap.put("partyId", "" + OFAApplication.getInstance().getContactId());
        Call<NomineeResponse> getCompanyNametypeResponseCall = ApiManager.getApiInstance().getNominee("application/json", OFAApplication.getInstance().getStrToken(),
                "31010", "00:0a:95:9d:68:16", "27827", hashMap);
        getCompanyNametypeResponseCall.enqueue(new Callback<NomineeResponse>() {

            @Override
            public void onResponse(Call<NomineeResponse> call, Response<NomineeResponse> response) {
                ArrayAdapter<String> nomineenameadapter;
                int statusCode = response.code();
                nomineeResponse = response.body();
                if (statusCode == 200 && nomineeResponse != null &&
                        nomineeResponse.getStatus() != null &&
                        nomineeResponse.getStatus().equalsIgnoreCase("Success")) {
                    // Name, party ID, relation and relation ID are appended in one loop, keeping
                    // all four lists index-aligned after the placeholder.
                    for (NomineeResponse.ResponseListObjectBean masterTypeBean : nomineeResponse.getResponseListObject()) {
                        nominee.add("" + masterTypeBean.getNomineeName());
                        nomineePartyID.add("" + masterTypeBean.getPartyId());
                        nomineeRelationShip.add("" + masterTypeBean.getNomineeRelation());
                        nomineeCode.add("" + masterTypeBean.getNomineeRelationId());

                    }
                    nomineenameadapter = new ArrayAdapter<String>(NetworthCreateInsurance.this,
                            R.layout.simple_spinner_item, nominee);
                    nomineenameadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spinnerpolicyholder.setAdapter(nomineenameadapter);

                    // With "Select" plus a single member the holder spinner is locked, since there
                    // is only one possible holder.
                    if (nominee.size() == 2)
                        spinnerpolicyholder.setEnabled(false);


                    spinnerRelationShipAdapter = new ArrayAdapter<String>(context,
                            R.layout.simple_spinner_item, nomineeRelationShip);
                    spinnerRelationShipAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    edtrelation.setAdapter(spinnerRelationShipAdapter);
                    edtrelation.setDropDownVerticalOffset(80);


                    spinnerpolicyholder.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            // A holder pick rebuilds the nominee choices as every name except the
                            // holder's, so "Select" stays first: names Select, A and B with holder
                            // A give Select and B.
                            if (position > 0) {
                                nomineeAsPerHolderList.clear();
                                for (String name : nominee) {
                                    if (!spinnerpolicyholder.getSelectedItem().toString().equalsIgnoreCase(name)) {
                                        nomineeAsPerHolderList.add(name);
                                    }
                                }
                                spinnernomineeadapter = new ArrayAdapter<String>(context,
                                        R.layout.simple_spinner_item, nomineeAsPerHolderList);

                                spinnernomineeadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                spinnernomineename.setAdapter(spinnernomineeadapter);

                                spinnernomineename.setDropDownVerticalOffset(80);
                                // Edit mode matches the stored nominee value against the party-ID
                                // list, then selects the name at that index in the filtered
                                // nominee list and the matching relation.
                                if (getIntent().getExtras() != null) {
                                    if (findID(nomineePartyID, "" + insuranceList.getNomineeName()) != -1) {
                                        int pos = findID(nomineePartyID, "" + insuranceList.getNomineeName());
                                        spinnernomineename.setSelection(findID(nomineeAsPerHolderList, nominee.get(pos)));
                                        edtrelation.setSelection(findID(nomineeRelationShip, nomineeResponse.getRelationShipName(nominee.get(pos))));
                                    }
                                }

                                // The relation spinner is locked when a nominee is chosen and the
                                // relation nomineeResponse reports for the holder is "0";
                                // otherwise it stays editable.
                                if (spinnernomineename.getSelectedItemId() > 0 && nomineeResponse.getRelationShipName(spinnerpolicyholder.getSelectedItem().toString()).equalsIgnoreCase("0")) {
                                    edtrelation.setEnabled(false);
                                } else {
                                    edtrelation.setEnabled(true);
                                }
                            }

                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {

                        }

                    });


                    spinnernomineename.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                            if (position > 0) {
                                // Picking a nominee moves the relation spinner to the position in
                                // nomineeCode of the value getRelationShipName returns for that
                                // name.
                                edtrelation.setSelection(findID(nomineeCode, nomineeResponse.getRelationShipName("" + adapterView.getItemAtPosition(position).toString())));

                            }

                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {

                        }

                    });

                    // Selecting the stored holder in edit mode fires the holder listener above,
                    // which then restores the nominee and relation in turn.
                    if (getIntent().getExtras() != null) {
                        if (findID(nomineePartyID, "" + insuranceList.getAssociatedFamilyPartyId()) != -1) {
                            spinnerpolicyholder.setSelection(findID(nomineePartyID, "" + insuranceList.getAssociatedFamilyPartyId()));
                        }
                    }


                } else {
                    if (Utils.isNetworkAvailable()) {
                        apiCallTermsAndCondition();
                    }
                    spinnernomineeadapter = new ArrayAdapter<String>(context,
                            R.layout.simple_spinner_item, defaultAdapter);
                    spinnernomineeadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spinnernomineename.setAdapter(spinnernomineeadapter);
                    spinnernomineename.setDropDownVerticalOffset(80);
                }
                dismissProgressDialog();

            }

            @Override
            public void onFailure(Call<NomineeResponse> call, Throwable t) {

                spinnernomineeadapter = new ArrayAdapter<String>(context,
                        R.layout.simple_spinner_item, defaultAdapter);
                spinnernomineeadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinnernomineename.setAdapter(spinnernomineeadapter);
                spinnernomineename.setDropDownVerticalOffset(80);
                dismissProgressDialog();
                Toast.makeText(NetworthCreateInsurance.this, getResources().getString(R.string.msg_reaload_dashboard), Toast.LENGTH_LONG).show();
            }
        });
    }

    /*
     * Api StatusLife
     * */
    void apiStatusLife() {

        // Loads statuses for the life net-worth type; the lists are not cleared first, as this
        // runs once from onCreate. The default is the second entry, replaced by the stored status
        // in edit mode.
        HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("codeTypeId", "553");
        hashMap.put("networthTypeId", "23031002");
        Call<StatusResponse> getAssettypeResponseCall = ApiManager.getApiInstance().getStatus("application/json", OFAApplication.getInstance().getStrToken(),
                "31010", "00:0a:95:9d:68:16", "27827", hashMap);
        getAssettypeResponseCall.enqueue(new Callback<StatusResponse>() {
            @Override
            public void onResponse(Call<StatusResponse> call, Response<StatusResponse> response) {
                int statusCode = response.code();
                StatusResponse statustypeResponse = response.body();
                if (statusCode == 200 && statustypeResponse != null &&
                        statustypeResponse.getStatus() != null &&
                        statustypeResponse.getStatus().equalsIgnoreCase("Success")) {
                    for (StatusResponse.ResponseListObjectBean masterTypeBean : statustypeResponse.getResponseListObject()) {
                        statuslife.add("" + masterTypeBean.getCodeValue());
                        statuslifecode.add("" + masterTypeBean.getCodeValueId());
                    }

                    spinnerstatuslifeadapter = new ArrayAdapter<String>(context,
                            R.layout.simple_spinner_item, statuslife);
                    spinnerstatuslifeadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spinnerstauslife.setAdapter(spinnerstatuslifeadapter);
                    spinnerstauslife.setDropDownVerticalOffset(80);
                    spinnerstauslife.setSelection(1);

                    if (getIntent().getExtras() != null) {
                        if (findID(statuslifecode, "" + insuranceList.getInsuranceStatus()) != -1) {
                            spinnerstauslife.setSelection(findID(statuslifecode, "" + insuranceList.getInsuranceStatus()));
                        }
                    }

                    spinnerstauslife.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View arg1, int position,
                                                   long arg3) {

                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {

                        }
                    });

                } else {
                    if (Utils.isNetworkAvailable()) {
                        apiCallTermsAndCondition();
                    }
                    spinnerstatuslifeadapter = new ArrayAdapter<String>(context,
                            R.layout.simple_spinner_item, defaultAdapter);
                    spinnerstatuslifeadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spinnerstauslife.setAdapter(spinnerstatuslifeadapter);
                    spinnerstauslife.setDropDownVerticalOffset(80);
                }
                dismissProgressDialog();
            }

            @Override
            public void onFailure(Call<StatusResponse> call, Throwable t) {
                spinnerstatuslifeadapter = new ArrayAdapter<String>(context,
                        R.layout.simple_spinner_item, defaultAdapter);
                spinnerstatuslifeadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinnerstauslife.setAdapter(spinnerstatuslifeadapter);
                spinnerstauslife.setDropDownVerticalOffset(80);
                dismissProgressDialog();
                Toast.makeText(NetworthCreateInsurance.this, getResources().getString(R.string.msg_reaload_dashboard), Toast.LENGTH_LONG).show();
            }
        });
    }

    /*
     * Api StatusGeneral
     * */
    void apiStatusGeneral() {

        // Loads statuses for the general net-worth type into the general status lists, with the
        // same second-entry default and edit-mode restore as apiStatusLife.
        HashMap<String, String> hashMap = new HashMap<String, String>();
        hashMap.put("codeTypeId", "553");
        hashMap.put("networthTypeId", "23031001");
        Call<StatusResponse> getAssettypeResponseCall = ApiManager.getApiInstance().getStatus("application/json", OFAApplication.getInstance().getStrToken(),
                "31010", "00:0a:95:9d:68:16", "27827", hashMap);
        getAssettypeResponseCall.enqueue(new Callback<StatusResponse>() {
            @Override
            public void onResponse(Call<StatusResponse> call, Response<StatusResponse> response) {
                int statusCode = response.code();
                StatusResponse statustypeResponse = response.body();
                if (statusCode == 200 && statustypeResponse != null &&
                        statustypeResponse.getStatus() != null &&
                        statustypeResponse.getStatus().equalsIgnoreCase("Success")) {
                    for (StatusResponse.ResponseListObjectBean masterTypeBean : statustypeResponse.getResponseListObject()) {
                        statusGeneral.add("" + masterTypeBean.getCodeValue());
                        statusGeneralcode.add("" + masterTypeBean.getCodeValueId());
                    }


                    spinnerstatusGeneraladapter = new ArrayAdapter<String>(context,
                            R.layout.simple_spinner_item, statusGeneral);
                    spinnerstatusGeneraladapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                    spinnerstatusgeneral.setAdapter(spinnerstatusGeneraladapter);
                    spinnerstatusgeneral.setDropDownVerticalOffset(80);
                    spinnerstatusgeneral.setSelection(1);
                    if (getIntent().getExtras() != null) {
                        if (findID(statusGeneralcode, "" + insuranceList.getInsuranceStatus()) != -1) {
                            spinnerstatusgeneral.setSelection(findID(statusGeneralcode, "" + insuranceList.getInsuranceStatus()));
                        }
                    }

                    spinnerstatusgeneral.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View arg1, int position,
                                                   long arg3) {

                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {

                        }
                    });


                } else {
                    if (Utils.isNetworkAvailable()) {
                        apiCallTermsAndCondition();
                    }
                    spinnerstatusGeneraladapter = new ArrayAdapter<String>(context,
                            R.layout.simple_spinner_item, defaultAdapter);
                    spinnerstatusGeneraladapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spinnerstatusgeneral.setAdapter(spinnerstatusGeneraladapter);
                    spinnerstatusgeneral.setDropDownVerticalOffset(80);
                }
                dismissProgressDialog();
            }

            @Override
            public void onFailure(Call<StatusResponse> call, Throwable t) {
                spinnerstatusGeneraladapter = new ArrayAdapter<String>(context,
                        R.layout.simple_spinner_item, defaultAdapter);
                spinnerstatusGeneraladapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinnerstatusgeneral.setAdapter(spinnerstatusGeneraladapter);
                spinnerstatusgeneral.setDropDownVerticalOffset(80);
                dismissProgressDialog();
                Toast.makeText(NetworthCreateInsurance.this, getResources().getString(R.string.msg_reaload_dashboard), Toast.LENGTH_LONG).show();
            }
        });
    }


    /*
     * Api Save Insurance
     * */
    void apiSaveInsurance() {
        // Builds one SaveInsuranceRequest from the form and posts it. insuranceTypeCode "47006"
        // sends the general shape (renewal date, policy type, general status and frequency),
        // anything else the life shape (end date, term, premium paying term, next premium date,
        // maturity, nominee). Insurance ID "0" marks a new record; edit mode sends the stored ID.
        showProgressDialog(NetworthCreateInsurance.this, "Saving Insurance..", "OFA");
        Call<SaveInsuranceResponse> addInsuranceResponseCall;

        if (insuranceTypeCode.equalsIgnoreCase("47006")) {
            SaveInsuranceRequest saveInsuranceRequest = new SaveInsuranceRequest();
            try {
                if (getIntent().getExtras() == null) {
                    saveInsuranceRequest.setInsuranceId("0");
                } else {
                    saveInsuranceRequest.setInsuranceId("" + insuranceList.getInsuranceId());
                }
                saveInsuranceRequest.setInsuranceTypeId(insuranceTypeFlag);
                saveInsuranceRequest.setPartyId("" + OFAApplication.getInstance().getPartyId());
                saveInsuranceRequest.setContactId("" + OFAApplication.getInstance().getContactId());
                saveInsuranceRequest.setSumAssured(edtsumassured.getText().toString());
                saveInsuranceRequest.setPolicyNumber(edtpolicynumber.getText().toString());
                // The holder party ID is read by spinner position from nomineePartyID, whose index
                // 0 is the "Select" placeholder.
                saveInsuranceRequest.setInsuranceHolderId(nomineePartyID.get((int) spinnerpolicyholder.getSelectedItemId()));
                saveInsuranceRequest.setStartDate(edtstartdate.getText().toString());
                saveInsuranceRequest.setRenewalDate(edtrenewaldate.getText().toString());
                saveInsuranceRequest.setPremium(edtpremium.getText().toString());
                saveInsuranceRequest.setUserId("" + OFAApplication.getInstance().getUserId_2());

                // Edit mode keeps the stored status rather than reading the general status
                // spinner.
                if (getIntent().getExtras() == null)
                    saveInsuranceRequest.setInsuranceStatus(statusGeneralcode.get((int) spinnerstatusgeneral.getSelectedItemId()));
                else {
                    saveInsuranceRequest.setInsuranceStatus("" + insuranceList.getInsuranceStatus());
                }

                // Policy type is sent only while its spinner is visible. A new record sends
                // position plus one: "Family Floater" at 0 becomes 1 and "Indiviual" at 1 becomes
                // 2; an edited record keeps its stored ID.
                if (spinnerpolicytype.getVisibility() == View.VISIBLE) {
                    if (getIntent().getExtras() == null)
                        saveInsuranceRequest.setPolicyTypeId("" + (spinnerpolicytype.getSelectedItemId() + 1));
                    else
                        saveInsuranceRequest.setPolicyTypeId("" + insuranceList.getPolicyTypeId());
                }

                // Edit mode resolves the company code by finding the stored company name in
                // companyName and taking the same index of CompanyNameCode, so the company list
                // must have loaded before saving.
                if (getIntent().getExtras() == null)
                    saveInsuranceRequest.setCompanyName(strSelectedCompanyCode);
                else
                    saveInsuranceRequest.setCompanyName(CompanyNameCode.get(findID(companyName, "" + insuranceList.getInsuranceCompanyname())));

                // The product ID is resolved the same way in edit mode, from the stored product
                // name in policyName, which needs apiSchemeName to have finished.
                if (getIntent().getExtras() == null)
                    saveInsuranceRequest.setProductId(strSelectedPolicyCode);
                else {

                    saveInsuranceRequest.setProductId(policyNameCode.get(findID(policyName, "" + insuranceList.getProductName())));
                }
                // Frequency is read by position from freqLoan, so leaving the spinner on Select
                // sends the placeholder code "0".
                saveInsuranceRequest.setFrequency(freqLoan.get((int) spinnerfrequencygeneral.getSelectedItemId()));
                saveInsuranceRequest.setTotalPremiumPaid(edttotalpremium.getText().toString());


            } catch (Exception e1) {
                e1.printStackTrace();
            }

            //General Insurance request body
            addInsuranceResponseCall = ApiManager.getApiInstance().saveInsurance("application/json", OFAApplication.getInstance().getStrToken(),
                    "31010", "00:0a:95:9d:68:16", "27827", saveInsuranceRequest);
        } else {
            SaveInsuranceRequest saveInsuranceRequest = new SaveInsuranceRequest();
            if (getIntent().getExtras() == null) {
                saveInsuranceRequest.setInsuranceId("0");
            } else {
                saveInsuranceRequest.setInsuranceId("" + insuranceList.getInsuranceId());
            }

            saveInsuranceRequest.setInsuranceTypeId(insuranceTypeFlag);
            saveInsuranceRequest.setPartyId("" + OFAApplication.getInstance().getPartyId());
            saveInsuranceRequest.setContactId("" + OFAApplication.getInstance().getContactId());
            saveInsuranceRequest.setSumAssured(edtsumassured.getText().toString());
            saveInsuranceRequest.setPolicyNumber(edtpolicynumber.getText().toString());
            saveInsuranceRequest.setInsuranceHolderId(nomineePartyID.get((int) spinnerpolicyholder.getSelectedItemId()));
            saveInsuranceRequest.setStartDate(edtstartdate.getText().toString());
            saveInsuranceRequest.setEndDate(edtenddate.getText().toString());
            saveInsuranceRequest.setPremium(edtpremium.getText().toString());
            saveInsuranceRequest.setUserId("" + OFAApplication.getInstance().getUserId_2());
            // The next premium date goes out as MM/dd/yyyy through dateFormatter, while the other
            // dates are sent as shown in dd/MM/yyyy.
            saveInsuranceRequest.setNextPremiumDueDate(dateFormatter(edtnextpremiumdate.getText().toString()));
            saveInsuranceRequest.setMaturityValue(edtmaturityvalue.getText().toString());

            if (getIntent().getExtras() == null)
                saveInsuranceRequest.setCompanyName(strSelectedCompanyCode);
            else
                saveInsuranceRequest.setCompanyName(CompanyNameCode.get(findID(companyName, "" + insuranceList.getInsuranceCompanyname())));


            if (getIntent().getExtras() == null)
                saveInsuranceRequest.setProductId(strSelectedPolicyCode);
            else {

                saveInsuranceRequest.setProductId(policyNameCode.get(findID(policyName, "" + insuranceList.getProductName())));
            }
            saveInsuranceRequest.setTerm(edtterm.getText().toString());

            // Edit mode keeps the stored premium paying term instead of the field text.
            if (getIntent().getExtras() == null)
                saveInsuranceRequest.setPpt(edtpremiumpayingterm.getText().toString());
            else
                saveInsuranceRequest.setPpt("" + insuranceList.getPpt());


            // Life status and frequency are read by position from their code lists, the same way
            // as the general request.
            saveInsuranceRequest.setInsuranceStatus(statuslifecode.get((int) spinnerstauslife.getSelectedItemId()));
            saveInsuranceRequest.setFrequency(freqLoan.get((int) spinnerfrequency.getSelectedItemId()));
            saveInsuranceRequest.setTotalPremiumPaid(edttotalpremium.getText().toString());

            // Nominee fields are added only when a real nominee is chosen (position above 0); the
            // party ID and relation are looked up in nomineeResponse by the displayed name.
            if (nomineeCode != null && nomineePartyID != null && nomineeCode.size() > 0 && nomineePartyID.size() > 0 && spinnernomineename.getSelectedItemId() > 0) {
                saveInsuranceRequest.setNomineeName(nomineeResponse.getPartyId("" + spinnernomineename.getSelectedItem()));
                saveInsuranceRequest.setRelationshipWithNominee(nomineeResponse.getRelationShipName("" + spinnernomineename.getSelectedItem()));
            }

            addInsuranceResponseCall = ApiManager.getApiInstance().saveInsurance("application/json", OFAApplication.getInstance().getStrToken(),
                    "31010", "00:0a:95:9d:68:16", "27827", saveInsuranceRequest);
        }
        addInsuranceResponseCall.enqueue(new Callback<SaveInsuranceResponse>() {
            @Override
            public void onResponse(Call<SaveInsuranceResponse> call, Response<SaveInsuranceResponse> response) {
                // The progress dialog opened at the start of this method is closed before the
                // result is examined, on success and failure alike.
                dismissProgressDialog();

                int statusCode = response.code();
                SaveInsuranceResponse saveInsuranceResponse = response.body();
                if (statusCode == 200 && saveInsuranceResponse != null &&
                        saveInsuranceResponse.getStatus() != null &&
                        saveInsuranceResponse.getStatus().equalsIgnoreCase("Success")) {

                    // Add and edit success show the same dialog, whose OK returns RESULT_OK to the
                    // caller and leaves through onBackPressed; any other outcome only shows a
                    // toast and keeps the form open for another try.
                    if (getIntent().getExtras() == null) {
                        Utils.showValidDialog(NetworthCreateInsurance.this, "Insurance saved successfully", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                setResult(RESULT_OK);
                                onBackPressed();
                            }
                        });

                    } else {
                        Utils.showValidDialog(NetworthCreateInsurance.this, "Insurance saved successfully", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                setResult(RESULT_OK);
                                onBackPressed();
                            }
                        });
                    }


                } else {

                    Toast.makeText(NetworthCreateInsurance.this, "Oops Something went wrong..", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<SaveInsuranceResponse> call, Throwable t) {
                dismissProgressDialog();
                t.printStackTrace();
                Toast.makeText(NetworthCreateInsurance.this, "Oops Something went wrong..", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Adds the given number of years to date in place; the caller's Calendar object itself changes
     * and nothing is returned.
     */
    void calculateTenure(Calendar date, int year) {
        date.add(Calendar.YEAR, year);
    }

    private void APiCallDeleteLiability() {
        // Sends the contact ID and the edited record's insurance ID, so it needs edit mode, where
        // insuranceList is set. Success confirms and returns RESULT_OK; any other result only
        // shows a reload message.
        HashMap hashmap = new HashMap<>();
        hashmap.put("contactId", OFAApplication.getInstance().getContactId());
        hashmap.put("insuranceId", insuranceList.getInsuranceId());


        Call<CompanyNameResponse> deleteBankDeposito = ApiManager.getApiInstance().deleteInsurance("application/json", OFAApplication.getInstance().getStrToken(),
                "31010",
                "00:0a:95:9d:68:16", "27827", hashmap);
        deleteBankDeposito.enqueue(new Callback<CompanyNameResponse>() {
            @Override
            public void onResponse(Call<CompanyNameResponse> call, Response<CompanyNameResponse> response) {
                int responceCode = response.code();
                dismissProgressDialog();
                CompanyNameResponse deleteResponse = response.body();
                if (responceCode == 200 && deleteResponse != null && deleteResponse.getStatus() != null
                        && deleteResponse.getStatus().equalsIgnoreCase("Success")) {
                    Utils.showValidDialog(NetworthCreateInsurance.this, "Insurance has been deleted successfully", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            setResult(RESULT_OK);
                            onBackPressed();
                        }
                    });
                } else {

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

    String dateFormatter(String date) {

        // Swaps the first two slash-separated parts, turning dd/MM/yyyy into MM/dd/yyyy, so
        // "05/03/YYYY" becomes "03/05/YYYY". Null or empty input returns "", and any other input
        // needs at least three slash-separated parts.
        String finalDate = "";
        if (date != null && date.length() > 0) {
            String[] strarrdate = date.split("/");
            String strdate = strarrdate[1] + "/" + strarrdate[0] + "/" + strarrdate[2];
            finalDate = strdate;
        }
        return finalDate;
    }

    String getSpinnerValue(String value) {
        // Maps a frequency label back to its code for calculatePremiumPaid. Matching is exact and
        // case-sensitive; any other label, including "Select", gives "", which
        // calculatePremiumPaid counts as one period a year.
        String s = "";
        switch (value) {
            case "Monthly": //Monthly Frequency
                s = "63003";
                break;
            case "Quarterly":// Quaterly Frequency
                s = "63004";
                break;
            case "Half-Yearly": //Half yearly Frequency
                s = "63005";
                break;
            case "Yearly": //Yearly Frequency
                s = "63006";
                break;
            case "One Time": //One time Frequency
                s = "63007";
                break;
        }
        return s;
    }

    private void makeItNoneditableNumber(CustomEdittext edtmobileno) {
        // Makes a field ignore focus, touch focus and clicks, unlike makeItDate, which keeps the
        // field clickable so it can open the picker.
        edtmobileno.setFocusable(false);
        edtmobileno.setFocusableInTouchMode(false);
        edtmobileno.setClickable(false);
    }

}
