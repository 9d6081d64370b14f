/*
 * Builds and wires the form used to add money to an existing mutual fund holding, switching
 * between a BSE layout and an NSE layout based on bseNseGetValue. initView first loads client
 * UCC/IIN lists and AMC lists from DatabaseManager, then binds every view and attaches guards that
 * block dependent spinners until a scheme category or scheme is chosen. The EUIN field and amount
 * field are validated through listeners. The zero-holding checkbox either fills the folio dropdown
 * from cached folio data for the chosen AMC or starts a "zero_folio" request. The first-order
 * checkbox rebuilds the BSE start-date list from the allowed SIP dates.
 */
package com.DraneTor.activity;
import android.content.SharedPreferences;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import com.DraneTor.R;
import com.DraneTor.adapter.AdapterFolioAndSipDates;
import com.DraneTor.application.OFAApplication;
import com.DraneTor.callback.AmcListResponse;
import com.DraneTor.callback.OnTaskCompletionListener;
import com.DraneTor.customview.CustomCheckBox;
import com.DraneTor.customview.CustomEdittext;
import com.DraneTor.customview.CustomTextView;
import com.DraneTor.manager.DatabaseManager;
import com.DraneTor.model.request.GetSchemeName;
import com.DraneTor.model.response.AmcListBSEResponse;
import com.DraneTor.model.response.AssetsListResponse;
import com.DraneTor.model.response.AssetsListResponseZeroFolio;
import com.DraneTor.model.response.ClientIINResponse;
import com.DraneTor.model.response.ClientUCCResponse;
import com.DraneTor.util.SoftKeyboardListener;
import com.DraneTor.util.Utils;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * invest more in exist fund
 */

public class InvestMoreActivity extends BaseActivity implements OnTaskCompletionListener, View.OnClickListener {

    /**
     * Each spinner is bound once in initView; the BSE variants (bse_ prefix) are shown in place of
     * their NSE counterparts when bseNseGetValue is "bse".
     */
    private Spinner select_inn_spiner, select_amc_spiner, spinner_scheme_name, usr_invest_spinner, starting_date_to, prepetual_date, bse_prepetual_date_new, umrn_spiner, bank_name_spiner, bse_usr_invest_spinner_new, bse_starting_date_to_new;
    Spinner spnUMRN_BSE, spnBankDeatil;
    private CustomTextView select_inn_txt;
    private RadioGroup rGroup, rGroup_debitOrOnline, rGroupRes;
    private LinearLayout bankDetails;
    LinearLayout linearBankDetails, linearUmrnBse;
    private RadioButton eqity_rbtn, cash_rbtn, online;
    private RadioButton debt_rbtn, gold_rbtn, payout_rbtn, reinvest_rbtn;
    private RadioButton debit_mandate;
    SoftKeyboardListener invest_main;
    CheckBox cb_zero_holding;
    /**
     * Position 0 in both spinners is a placeholder, so a value of 0 or less means nothing is
     * chosen; the touch guards and the zero-holding listener test for it.
     */
    private int schemeNameListPosition = 0, amcListPosition;
    private List<ClientUCCResponse> uccResponseModelList;
    private List<ClientIINResponse> iinResponseModelList;
    private List<AmcListResponse> AmcResponseList;
    private List<AmcListBSEResponse> amcBSEResponseList;
    private List<AssetsListResponse> folioList;
    private List<AssetsListResponseZeroFolio> zerofolioList;
    private CustomCheckBox chk_box_accept;
    Button submitData;
    private CustomTextView category_numbers_on,
            nav_new_numbers_on;
    SharedPreferences pref;
    private ImageView folio_image;
    CustomTextView category_name, nav_numbers, client_name, date_txt;
    private CustomTextView bse_date_txt_new, bse_client_name_new, bse_starting_txt_new;
    private CustomEdittext amount_invested, euin_no;
    private AutoCompleteTextView edit_folio_no;
    ScrollView scrollView;
    CheckBox checkboxGenerateFirstOrder;
    private RelativeLayout switch_on_off_layout_one, switch_on_off_layout_two, bse_perpetual_layout_overlay_new;
    LinearLayout wants_invest_layout;
    LinearLayout bse_wants_invest_layout_new, bse_sipdates_layout_new, generateFirstOrderLinearInvestMore;
    LinearLayout sipdates_layout, linUMRN;
    LinearLayout linACH;
    List<String> listSipDD;
    private List<String> listSipDatesFirstTime;
    /**
     * These lists are parallel: index i in every list describes the same folio row, so they must
     * always be cleared and filled together.
     */
    ArrayList<String> cagr, category, nav, schemeName, schemeOption, sipDate, sipFrequency, strPurchaseAllowed;
    ArrayList<Integer> productId;
    /**
     * The day of month is always the first two characters of this format, which the SIP date
     * matching relies on when it takes substring(0, 2).
     */
    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
    String bseNseGetValue;
    /**
     * Entries line up with the AMC spinner minus its placeholder, so the code for spinner position
     * p is at index p - 1.
     */
    ArrayList<String> amcCodeInAmcList = new ArrayList<>();
    ArrayList<String> amcCodeInFolioList = new ArrayList<>();
    ArrayList<String> folioNo = new ArrayList<>();
    /**
     * Holds one "folio - scheme" label per matching folio and is passed to the folio
     * AutoCompleteTextView as its suggestions.
     */
    String[] folioListArr = {""};
    /**
     * Allowed BSE SIP dates; the first two characters of each entry are parsed as a day-of-month
     * number when building start dates.
     */
    String[] bseSipDatesArr = {""};
    /**
     * Minimum SIP amount as text; it is run through Utils.convertValueToDecimalWithoutComa and
     * then parsed as an integer in the amount check.
     */
    String minFreshPurchaseSip = "";
    /**
     * The minimum-amount check on the EUIN field runs only while this equals "sip", ignoring case.
     */
    String purchaseType = "SIP";
    /**
     * Set to "Y" or "N" by the first-order checkbox.
     */
    String generateFirstOrderRequest = "N";
    GetSchemeName getSchemeName = new GetSchemeName();
    String isBSECredentialValid = "";


    /**
     * Expects pref and bseNseGetValue to be assigned before it runs, because both are read here.
     * Most setup sits in one try block, so an exception part-way leaves the remaining views
     * unbound and is only logged.
     */
    private void initView() {
        try {
            isBSECredentialValid = getIntent().getStringExtra("isBSECredentialValid");
            // Each DatabaseManager array is wrapped with Arrays.asList, giving fixed-size lists
            // that the rest of the screen reads but never resizes.
            uccResponseModelList = Arrays.asList(DatabaseManager.getInstance(this).getClientUCC());
            iinResponseModelList = Arrays.asList(DatabaseManager.getInstance(this).getClientIIN());
            AmcResponseList = Arrays.asList(DatabaseManager.getInstance(this).getAmcListData());
            amcBSEResponseList = Arrays.asList(DatabaseManager.getInstance(this).getBSEAmcListData());

            folio_image = (ImageView) findViewById(R.id.folio_image);
            invest_main = (SoftKeyboardListener) findViewById(R.id.invest_main);
            scrollView = (ScrollView) findViewById(R.id.scrollView);

            select_inn_spiner = (Spinner) findViewById(R.id.select_inn_spiner);
            select_amc_spiner = (Spinner) findViewById(R.id.select_amc_spiner);
            spinner_scheme_name = (Spinner) findViewById(R.id.spinner_scheme_name);
            usr_invest_spinner = (Spinner) findViewById(R.id.usr_invest_spinner);
            starting_date_to = (Spinner) findViewById(R.id.starting_date_to);
            prepetual_date = (Spinner) findViewById(R.id.prepetual_date);
            bse_prepetual_date_new = (Spinner) findViewById(R.id.bse_prepetual_date_new);
            umrn_spiner = (Spinner) findViewById(R.id.umrn_spiner);
            bank_name_spiner = (Spinner) findViewById(R.id.bank_name_spiner);
            generateFirstOrderLinearInvestMore = findViewById(R.id.generateFirstOrderLinearInvestMore);
            checkboxGenerateFirstOrder = findViewById(R.id.checkboxGenerateFirstOrder);
            spnUMRN_BSE = findViewById(R.id.spnUMRN_BSE);
            spnBankDeatil = findViewById(R.id.spnBankDeatil);
            linearBankDetails = findViewById(R.id.linearBankDetailsInvestMore);
            linearUmrnBse = findViewById(R.id.linearUmrnBseInvestMore);


            switch_on_off_layout_two = (RelativeLayout) findViewById(R.id.switch_on_off_layout_two);
            switch_on_off_layout_one = (RelativeLayout) findViewById(R.id.switch_on_off_layout_one);


            sipdates_layout = (LinearLayout) findViewById(R.id.sipdates_layout);
            select_inn_txt = (CustomTextView) findViewById(R.id.select_inn_txt);
            bankDetails = (LinearLayout) findViewById(R.id.bankDetails);
            edit_folio_no = (AutoCompleteTextView) findViewById(R.id.edit_folio_no);
            amount_invested = (CustomEdittext) findViewById(R.id.amount_invested);
            rGroup = (RadioGroup) findViewById(R.id.rGroup);
            rGroupRes = (RadioGroup) findViewById(R.id.rGroupRes);
            rGroup_debitOrOnline = (RadioGroup) findViewById(R.id.rGroup_debitOrOnline);
            eqity_rbtn = (RadioButton) findViewById(R.id.eqity_rbtn);
            debt_rbtn = (RadioButton) findViewById(R.id.debt_rbtn);
            gold_rbtn = (RadioButton) findViewById(R.id.gold_rbtn);
            cash_rbtn = (RadioButton) findViewById(R.id.cash_rbtn);
            payout_rbtn = (RadioButton) findViewById(R.id.payout_rbtn);
            reinvest_rbtn = (RadioButton) findViewById(R.id.reinvest_rbtn);

            online = (RadioButton) findViewById(R.id.online);
            debit_mandate = (RadioButton) findViewById(R.id.debit_mandate);
            linACH = findViewById(R.id.linACH);
            linUMRN = findViewById(R.id.linUMRN);

            submitData = (Button) findViewById(R.id.submitData);
            // Demo partners get a disabled submit button, so the form can be filled but not sent.
            if (pref.getBoolean("DemoPartner", false)) {
                submitData.setEnabled(false);
            } else {
                submitData.setEnabled(true);
            }

            category_numbers_on = (CustomTextView) findViewById(R.id.category_name_on);

            nav_new_numbers_on = (CustomTextView) findViewById(R.id.nav_numbers_on);
            category_name = (CustomTextView) findViewById(R.id.category_name);
            nav_numbers = (CustomTextView) findViewById(R.id.nav_numbers);
            client_name = (CustomTextView) findViewById(R.id.client_name);
            date_txt = (CustomTextView) findViewById(R.id.date_txt);
            bse_date_txt_new = (CustomTextView) findViewById(R.id.bse_date_txt_new);
            euin_no = (CustomEdittext) findViewById(R.id.euin_no);
            chk_box_accept = (CustomCheckBox) findViewById(R.id.chk_box_accept);
            cb_zero_holding = (CheckBox) findViewById(R.id.cb_zero_holding);
            bse_sipdates_layout_new = (LinearLayout) findViewById(R.id.bse_sipdates_layout_new);
            bse_wants_invest_layout_new = (LinearLayout) findViewById(R.id.bse_wants_invest_layout_new);
            wants_invest_layout = (LinearLayout) findViewById(R.id.wants_invest_layout);
            bse_date_txt_new = (CustomTextView) findViewById(R.id.bse_date_txt_new);


            bse_prepetual_date_new = (Spinner) findViewById(R.id.bse_prepetual_date_new);
            bse_perpetual_layout_overlay_new = (RelativeLayout) findViewById(R.id.bse_perpetual_layout_overlay_new);

            bse_starting_date_to_new = (Spinner) findViewById(R.id.bse_starting_date_to_new);
            bse_starting_txt_new = (CustomTextView) findViewById(R.id.bse_starting_txt_new);

            bse_usr_invest_spinner_new = (Spinner) findViewById(R.id.bse_usr_invest_spinner_new);
            bse_client_name_new = (CustomTextView) findViewById(R.id.bse_client_name_new);

            // Only afterTextChanged does any work; the other two callbacks are left empty because
            // the TextWatcher interface requires them.
            euin_no.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {


                    // A single character must be exactly "E" (case-sensitive, so "e" is flagged).
                    // Any other length except 7 gets the length error, including an empty field.
                    // For example, "E12" has length 3 and shows the 7-character message, while
                    // "E123456" shows nothing.
                    if (euin_no.getText().toString().length() == 1) {
                        if (!s.toString().equals("E")) {
                            euin_no.setError("Please enter First letter should be E");
                        }

                    } else if (euin_no.getText().toString().length() != 7) {
                        euin_no.setError("Please enter 7 character of EUIN number");
                    }
                }
            });

            // Touching the EUIN field is where the amount gets validated, so a user moving on from
            // the amount sees the minimum-amount prompt.
            euin_no.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    try {

                        // For example, with a minimum of 500, an amount of 501 satisfies 501 <=
                        // 501 and triggers the dialog, while 502 passes. A non-numeric amount
                        // makes Integer.valueOf throw, which is caught below and shows no dialog.
                        if (!(amount_invested.getText().toString().isEmpty()) && Integer.valueOf(amount_invested.getText().toString()) <= Integer.valueOf(Utils.convertValueToDecimalWithoutComa(minFreshPurchaseSip)) + 1 && purchaseType != null && purchaseType.equalsIgnoreCase("sip")) {
                            Utils.showConfirmDialogAutoHide(InvestMoreActivity.this, "Amount entered is less than the minimum amount, please enter minimum " + getResources().getString(R.string.rupee) + minFreshPurchaseSip, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            });
                            // Re-enabling the amount field lets the user correct the value
                            // straight after the dialog auto-hides.
                            amount_invested.setEnabled(true);

                        } else if (amount_invested.getText().toString().isEmpty()) {
                            Utils.showConfirmDialogAutoHide(InvestMoreActivity.this, "Please Enter Amount", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            });
                            amount_invested.setEnabled(true);

                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Returning false leaves the touch unconsumed, so the EUIN field still gains
                    // focus and the keyboard as usual.
                    return false;
                }
            });

            // Starts with a single placeholder entry; the real scheme list is loaded elsewhere
            // once a category is chosen.
            Utils.spinnerDropDown(this, spinner_scheme_name, new String[]{"Select Scheme"});
            spinner_scheme_name.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    // Any touch on the scheme spinner clears the dividend-option radio group, so
                    // payout/reinvest must be chosen again after the scheme changes.
                    rGroupRes.clearCheck();

                    // -1 means no scheme category radio button is checked. The spinner is then
                    // disabled, so it does not open, and 500 ms later it is re-enabled and reset
                    // to its placeholder.
                    if (rGroup.getCheckedRadioButtonId() == -1) {
                        Utils.showAToast(InvestMoreActivity.this, "Please select scheme Category");
                        spinner_scheme_name.setEnabled(false);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                spinner_scheme_name.setEnabled(true);
                                Utils.spinnerDropDown(InvestMoreActivity.this, spinner_scheme_name, new String[]{"Select Scheme"});

                            }
                        }, 500);

                    }


                    return false;
                }
            });


            usr_invest_spinner.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {


                    // The guard applies only while switch_on_off_layout_one is visible; when that
                    // layout is hidden, the spinner opens even with no scheme chosen.
                    if (schemeNameListPosition <= 0 && switch_on_off_layout_one.getVisibility() == View.VISIBLE) {

                        Utils.showAToast(InvestMoreActivity.this, "Please select the scheme first");
                        usr_invest_spinner.setEnabled(false);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                usr_invest_spinner.setEnabled(true);
                                Utils.spinnerDropDown(InvestMoreActivity.this, usr_invest_spinner, new String[]{"Select"});

                            }
                        }, 500);
                    }


                    return false;
                }
            });

            // Same scheme guard as the NSE investment spinner. Once a scheme is chosen, every
            // touch event this spinner receives calls apiCallBseSipFrquency.
            bse_usr_invest_spinner_new.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    if (schemeNameListPosition <= 0 && switch_on_off_layout_one.getVisibility() == View.VISIBLE) {

                        Utils.showAToast(InvestMoreActivity.this, "Please select the scheme first");
                        bse_usr_invest_spinner_new.setEnabled(false);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                bse_usr_invest_spinner_new.setEnabled(true);
                                Utils.spinnerDropDown(InvestMoreActivity.this, bse_usr_invest_spinner_new, new String[]{"Select"});

                            }
                        }, 500);
                    } else {
                        // This runs on each touch event rather than on selection, so one tap can
                        // produce more than one call.
                        apiCallBseSipFrquency();
                    }

                    return false;
                }
            });

            // When reset, the perpetual spinner gets two entries, "Perpetual" and "Select",
            // instead of the single placeholder the other spinners use.
            prepetual_date.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    if (schemeNameListPosition <= 0 && switch_on_off_layout_one.getVisibility() == View.VISIBLE) {

                        Utils.showAToast(InvestMoreActivity.this, "Please select the scheme first");
                        prepetual_date.setEnabled(false);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                prepetual_date.setEnabled(true);
                                Utils.spinnerDropDown(InvestMoreActivity.this, prepetual_date, new String[]{"Perpetual", "Select"});

                            }
                        }, 500);
                    }


                    return false;
                }
            });


            // BSE counterpart of the perpetual-date guard above, with the same two reset entries.
            bse_prepetual_date_new.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    if (schemeNameListPosition <= 0 && switch_on_off_layout_one.getVisibility() == View.VISIBLE) {

                        Utils.showAToast(InvestMoreActivity.this, "Please select the scheme first");
                        bse_prepetual_date_new.setEnabled(false);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                bse_prepetual_date_new.setEnabled(true);
                                Utils.spinnerDropDown(InvestMoreActivity.this, bse_prepetual_date_new, new String[]{"Perpetual", "Select"});

                            }
                        }, 500);
                    }


                    return false;
                }
            });

            // Same scheme guard applied to the NSE SIP start-date spinner, resetting it to the
            // single "Select" entry.
            starting_date_to.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    if (schemeNameListPosition <= 0 && switch_on_off_layout_one.getVisibility() == View.VISIBLE) {

                        Utils.showAToast(InvestMoreActivity.this, "Please select the scheme first");
                        starting_date_to.setEnabled(false);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                starting_date_to.setEnabled(true);
                                Utils.spinnerDropDown(InvestMoreActivity.this, starting_date_to, new String[]{"Select"});

                            }
                        }, 500);
                    }


                    return false;
                }
            });

            // For BSE the client picker is relabelled as UCC, and the bank, UMRN and ACH sections
            // are hidden.
            if (bseNseGetValue.equalsIgnoreCase("bse")) {
                select_inn_txt.setText("Select UCC");
                bankDetails.setVisibility(View.GONE);
                linUMRN.setVisibility(View.GONE);
                linACH.setVisibility(View.GONE);
            }
            // Both layouts show the same heading built from the user name held by OFAApplication,
            // so it is right whichever layout is visible.
            client_name.setText(OFAApplication.getInstance().getStrUserName() + " wants to invest");
            bse_client_name_new.setText(OFAApplication.getInstance().getStrUserName() + " wants to invest");
            // These radio buttons and the submit button all route to this activity's own onClick,
            // which tells them apart by view.
            eqity_rbtn.setOnClickListener(this);
            gold_rbtn.setOnClickListener(this);
            debt_rbtn.setOnClickListener(this);
            cash_rbtn.setOnClickListener(this);
            payout_rbtn.setOnClickListener(this);
            reinvest_rbtn.setOnClickListener(this);
            online.setOnClickListener(this);
            debit_mandate.setOnClickListener(this);
            submitData.setOnClickListener(this);

            // Both branches rebuild listSipDatesFirstTime the same way. They differ only in what
            // the BSE start-date spinner shows: checked uses the raw allowed-date entries in
            // bseSipDatesArr, and unchecked uses the filtered real calendar dates.
            checkboxGenerateFirstOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (checkboxGenerateFirstOrder.isChecked()) {
                        generateFirstOrderRequest = "Y";

                        try {
                            String date;
                            Calendar cal = Calendar.getInstance();
                            cal.add(Calendar.DATE, 30);
                            listSipDatesFirstTime = new ArrayList<>();
                            List<String> listdate = new ArrayList<>();
                            List<String> listdatesOnly = new ArrayList<>();
                            // Arrays.asList gives a view over bseSipDatesArr, so the matching loop
                            // reads whatever that array holds right now.
                            listSipDD = Arrays.asList(bseSipDatesArr);
                            Calendar calen30 = Calendar.getInstance();
                            try {
                                // next 30 days, and their day-of-month parts
                                for (int i = 0; i < 30; i++) {
                                    // Each pass formats the current day and then advances one day,
                                    // so index 0 is today and index 29 is 29 days ahead.
                                    listdate.add(sdf.format(calen30.getTime()));
                                    calen30.add(Calendar.DATE, 1);
                                    date = listdate.get(i).substring(0, 2);
                                    listdatesOnly.add(date);
                                }

                                // keep the days that match an allowed SIP date
                                for (int i = 0; i < 30; i++) {
                                    for (int j = 0; j < listSipDD.size(); j++) {
                                        // Both sides are parsed to integers. For example, if today
                                        // is 28/05/yyyy and an allowed entry begins "05", then
                                        // 05/06/yyyy is kept. An allowed day repeated in
                                        // bseSipDatesArr adds the same date twice, and a day that
                                        // never falls in the 30-day window adds nothing.
                                        if (Integer.valueOf(listdatesOnly.get(i)) == Integer.valueOf(listSipDD.get(j).substring(0, 2))) {
                                            listSipDatesFirstTime.add(listdate.get(i));
                                        }
                                    }
                                }

                            } catch (Exception e) {
                                Utils.addExceptionLog("PartnerFreshPurchaseActivity", e, null);
                                e.printStackTrace();
                            }

                            // listdate gains 30 entries unless formatting fails on the first pass,
                            // so the adapter is replaced on almost every click.
                            if (listdate.size() > 0 || listdatesOnly.size() > 0) {
                                // With first order requested, the spinner lists the allowed SIP
                                // date entries themselves rather than concrete upcoming dates.
                                AdapterFolioAndSipDates adapterFolioAndSipDates = new AdapterFolioAndSipDates(InvestMoreActivity.this, Arrays.asList(bseSipDatesArr), "Date");
                                bse_starting_date_to_new.setAdapter(adapterFolioAndSipDates);
                                // Passing false to setSelection moves to the first item without
                                // animation.
                                bse_starting_date_to_new.setSelection(0, false);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // Without a first order, the spinner offers only concrete dd/MM/yyyy dates
                        // from the next 30 days that fall on an allowed SIP day. If none match,
                        // the list is empty.
                        generateFirstOrderRequest = "N";
                        try {
                            String date;
                            Calendar cal = Calendar.getInstance();
                            cal.add(Calendar.DATE, 30);
                            listSipDatesFirstTime = new ArrayList<>();
                            List<String> listdate = new ArrayList<>();
                            List<String> listdatesOnly = new ArrayList<>();
                            listSipDD = Arrays.asList(bseSipDatesArr);
                            Calendar calen30 = Calendar.getInstance();
                            try {
                                // next 30 days, and their day-of-month parts
                                for (int i = 0; i < 30; i++) {
                                    listdate.add(sdf.format(calen30.getTime()));
                                    calen30.add(Calendar.DATE, 1);
                                    date = listdate.get(i).substring(0, 2);
                                    listdatesOnly.add(date);
                                }

                                // keep the days that match an allowed SIP date
                                for (int i = 0; i < 30; i++) {
                                    for (int j = 0; j < listSipDD.size(); j++) {
                                        if (Integer.valueOf(listdatesOnly.get(i)) == Integer.valueOf(listSipDD.get(j).substring(0, 2))) {
                                            listSipDatesFirstTime.add(listdate.get(i));
                                        }
                                    }
                                }

                            } catch (Exception e) {
                                Utils.addExceptionLog("PartnerFreshPurchaseActivity", e, null);
                                e.printStackTrace();
                            }

                            if (listdate.size() > 0 || listdatesOnly.size() > 0) {
                                // The adapter gets the filtered list, so the choices are real
                                // dates such as 05/06/yyyy rather than bare allowed days.
                                AdapterFolioAndSipDates adapterFolioAndSipDates = new AdapterFolioAndSipDates(InvestMoreActivity.this, listSipDatesFirstTime, "Date");
                                bse_starting_date_to_new.setAdapter(adapterFolioAndSipDates);
                                bse_starting_date_to_new.setSelection(0, false);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });


        } catch (Exception e) {
            // Any setup failure is printed and logged under "InvestMoreActivity". The code after
            // this catch still runs, so the zero-holding listener and the layout switch are
            // attached even if earlier setup failed.
            e.printStackTrace();
            Utils.addExceptionLog("InvestMoreActivity", e, null);
        }

        // This listener is attached outside the try block, so an exception here is not caught by
        // the setup handler above.
        cb_zero_holding.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // With no AMC chosen, the box is forced back off. That setChecked(false) calls
                // this listener again with isChecked false, and this branch then runs again
                // without changing state, so no further call follows.
                if (amcListPosition <= 0) {

                    cb_zero_holding.setChecked(false);
                    Utils.showAToast(InvestMoreActivity.this, "Please select AMC");

                } else if (amcListPosition > 0 && !isChecked) {
                    // Unchecking clears the folio text and rebuilds all parallel lists from cached
                    // folio data, keeping only rows for the selected AMC and the current contact.
                    edit_folio_no.setText("");
                    // The spinner position is reduced by one because position 0 is the
                    // placeholder. For example, the second real AMC at position 2 reads index 1.
                    String getAmcCode = amcCodeInAmcList.get(select_amc_spiner.getSelectedItemPosition() - 1);
                    folioList = new ArrayList<>();
                    zerofolioList = new ArrayList<>();
                    folioList = Arrays.asList(DatabaseManager.getInstance(InvestMoreActivity.this).getFolioListData());
                    folioNo = new ArrayList<>();
                    productId = new ArrayList<>();
                    schemeName = new ArrayList<>();
                    cagr = new ArrayList<>();
                    category = new ArrayList<>();
                    nav = new ArrayList<>();
                    sipFrequency = new ArrayList<>();
                    strPurchaseAllowed = new ArrayList<>();
                    sipDate = new ArrayList<>();
                    schemeOption = new ArrayList<>();
                    amcCodeInFolioList = new ArrayList<>();
                    // Only the first element of the cached folio array is used; its response list
                    // holds all folio rows.
                    if (folioList != null && folioList.get(0) != null && folioList.get(0).getResponseListObject() != null) {

                        // NSE rows are matched on their AMC code string, and BSE rows on their
                        // numeric AMC id turned into a string. Either way, amcCodeInFolioList
                        // index i lines up with response row i.
                        if (bseNseGetValue.equalsIgnoreCase("nse")) {

                            for (int i = 0; i < folioList.get(0).getResponseListObject().size(); i++) {
                                amcCodeInFolioList.add(folioList.get(0).getResponseListObject().get(i).getAmcCode());
                            }
                        } else {
                            for (int i = 0; i < folioList.get(0).getResponseListObject().size(); i++) {
                                amcCodeInFolioList.add(folioList.get(0).getResponseListObject().get(i).getAmcId() + "");
                            }
                        }

                        for (int i = 0; i < folioList.get(0).getResponseListObject().size(); i++) {
                            if (bseNseGetValue.equalsIgnoreCase("nse")) {
                                // A row is kept only when its AMC matches and its contact id
                                // equals the current contact from OFAApplication. The NSE branch
                                // copies the plain SIP frequency, SIP dates and purchase-allowed
                                // values.
                                if (getAmcCode.equalsIgnoreCase(amcCodeInFolioList.get(i)) && OFAApplication.getInstance().getContactId().intValue() == folioList.get(0).getResponseListObject().get(i).getContactId()) {
                                    folioNo.add(folioList.get(0).getResponseListObject().get(i).getFolioNo().trim());
                                    productId.add(folioList.get(0).getResponseListObject().get(i).getProductId());
                                    schemeName.add(folioList.get(0).getResponseListObject().get(i).getSchemeName());
                                    cagr.add("" + folioList.get(0).getResponseListObject().get(i).getXirrReturn());
                                    category.add(folioList.get(0).getResponseListObject().get(i).getCategory());
                                    schemeOption.add(folioList.get(0).getResponseListObject().get(i).getSchemeOption());
                                    nav.add(String.valueOf(folioList.get(0).getResponseListObject().get(i).getNav()));
                                    sipFrequency.add(String.valueOf(folioList.get(0).getResponseListObject().get(i).getSipFrequency()));
                                    sipDate.add(String.valueOf(folioList.get(0).getResponseListObject().get(i).getSipDates()));
                                    strPurchaseAllowed.add(String.valueOf(folioList.get(0).getResponseListObject().get(i).getPurchaseAllowed()));
                                }
                            } else {
                                // Same filter as the NSE branch, but the SIP frequency, SIP dates
                                // and purchase-allowed values come from the BSE-specific getters.
                                if (getAmcCode.equalsIgnoreCase(amcCodeInFolioList.get(i)) && OFAApplication.getInstance().getContactId().intValue() == folioList.get(0).getResponseListObject().get(i).getContactId()) {
                                    folioNo.add(folioList.get(0).getResponseListObject().get(i).getFolioNo().trim());
                                    productId.add(folioList.get(0).getResponseListObject().get(i).getProductId());
                                    schemeName.add(folioList.get(0).getResponseListObject().get(i).getSchemeName());
                                    cagr.add("" + folioList.get(0).getResponseListObject().get(i).getXirrReturn());
                                    category.add(folioList.get(0).getResponseListObject().get(i).getCategory());
                                    schemeOption.add(folioList.get(0).getResponseListObject().get(i).getSchemeOption());
                                    System.out.println("Scheme type folio list" + folioList.get(0).getResponseListObject().get(i).getSchemeOption());
                                    nav.add(String.valueOf(folioList.get(0).getResponseListObject().get(i).getNav()));
                                    sipFrequency.add(String.valueOf(folioList.get(0).getResponseListObject().get(i).getBseSipFrequency()));
                                    sipDate.add(String.valueOf(folioList.get(0).getResponseListObject().get(i).getBseSipDates()));
                                    strPurchaseAllowed.add(String.valueOf(folioList.get(0).getResponseListObject().get(i).getBsePurchaseAllowed()));
                                }

                            }
                        }
                    }
                    // The array is sized to the number of matches, so with no matching folio the
                    // dropdown gets an empty array.
                    folioListArr = new String[folioNo.size()];
                    if (folioNo.size() != 0) {
                        for (int i = 0; i < folioNo.size(); i++) {
                            // Each label joins the trimmed folio number and scheme name. For
                            // example, folio "12345" and scheme "Growth Fund" give "12345 - Growth
                            // Fund".
                            folioListArr[i] = folioNo.get(i) + " - " + schemeName.get(i);
                        }
                    }
                    // The folio field's suggestions are replaced with the new labels; the cleared
                    // text means the user must pick again.
                    Utils.editTextDropDown(InvestMoreActivity.this, edit_folio_no, folioListArr);

                } else if (amcListPosition > 0 && isChecked) {


                    // Checking the box empties the parallel lists and the folio text before the
                    // request starts, so nothing from the previous AMC stays in them while it
                    // runs. The progress dialog stays up until the request's result is handled.
                    folioList = new ArrayList<>();
                    zerofolioList = new ArrayList<>();
                    folioList = Arrays.asList(DatabaseManager.getInstance(InvestMoreActivity.this).getFolioListData());
                    folioNo = new ArrayList<>();
                    productId = new ArrayList<>();
                    schemeName = new ArrayList<>();
                    cagr = new ArrayList<>();
                    category = new ArrayList<>();
                    nav = new ArrayList<>();
                    sipFrequency = new ArrayList<>();
                    strPurchaseAllowed = new ArrayList<>();
                    sipDate = new ArrayList<>();
                    schemeOption = new ArrayList<>();
                    edit_folio_no.setText("");
                    showProgressDialog(InvestMoreActivity.this, "Loading Scheme...", "");
                    // The "zero_folio" tag selects which request apiTokenCall makes; its result is
                    // handled outside this method.
                    apiTokenCall("zero_folio");


                } else {
                    // Reached only if amcListPosition is positive but neither checked branch
                    // matched; the branches above cover both checkbox states, so this line does
                    // not run in practice.
                    System.out.println("+");
                }
            }

        });

        // Only one pair of investment-amount and SIP-date layouts is visible at a time: the BSE
        // pair for "bse" and the NSE pair for anything else.
        if (bseNseGetValue.equalsIgnoreCase("bse")) {

            bse_wants_invest_layout_new.setVisibility(View.VISIBLE);
            bse_sipdates_layout_new.setVisibility(View.VISIBLE);
            wants_invest_layout.setVisibility(View.GONE);
            sipdates_layout.setVisibility(View.GONE);
        } else {
            bse_wants_invest_layout_new.setVisibility(View.GONE);
            bse_sipdates_layout_new.setVisibility(View.GONE);
            wants_invest_layout.setVisibility(View.VISIBLE);
            sipdates_layout.setVisibility(View.VISIBLE);

        }
    }

}
