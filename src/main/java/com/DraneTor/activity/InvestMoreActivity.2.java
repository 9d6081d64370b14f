/*
 * Builds and wires the "invest more" purchase form. It fills the account spinner with NSE IINs or
 * BSE UCCs and fills the AMC spinner. It then attaches listeners that pass each selection on to
 * the next. Picking an AMC filters the cached folio records from DatabaseManager by AMC and by the
 * current contact into parallel lists, and picking a folio reads minimums, frequencies and SIP
 * dates for that folio by the same index. The bseNseGetValue string picks the branch in almost
 * every listener, and the results land in shared fields such as schemeNameResponse, folioResponse,
 * purchaseType and endDateResponse.
 */
package com.DraneTor.activity;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import com.DraneTor.R;
import com.DraneTor.adapter.AdapterFolioAndSipDates;
import com.DraneTor.application.OFAApplication;
import com.DraneTor.callback.AmcListResponse;
import com.DraneTor.callback.OnTaskCompletionListener;
import com.DraneTor.customview.CustomEdittext;
import com.DraneTor.customview.CustomTextView;
import com.DraneTor.manager.DatabaseManager;
import com.DraneTor.model.response.AmcListBSEResponse;
import com.DraneTor.model.response.AssetsListResponse;
import com.DraneTor.model.response.ClientIINResponse;
import com.DraneTor.model.response.ClientUCCResponse;
import com.DraneTor.model.response.TransactSchemeResponse;
import com.DraneTor.model.response.UmrnDetailsForSpinner;
import com.DraneTor.util.Utils;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Activity whose form state lives in many fields. The listeners attached in bindView overwrite
 * those fields as the user moves from AMC to folio or scheme, then to frequency and dates, so
 * their values always reflect the latest callback rather than a single submit step.
 */
public class InvestMoreActivity extends BaseActivity implements OnTaskCompletionListener, View.OnClickListener {

    /**
     * Parallel lists indexed by position in the folio dropdown: for index i, folioNo, schemeName,
     * category, nav, sipFrequency, sipDate, schemeOption and strPurchaseAllowed all describe the
     * same cached folio row, because the AMC listener appends to all of them together. The
     * per-asset-class lists such as sipDateEquity, schemeOptionGold or sipFreCash are read by the
     * position in spinner_scheme_name instead.
     */
    ArrayList<String> cagr, category, nav, sipFrequency,sipDateGold,sipDateCash,sipDateDebt,sipDateEquity, sipDate, schemeName, schemeOption,
            schemeOptionCash, schemeOptionDebt, schemeOptionEquity, schemeOptionGold,sipFreGold,sipFreCash,sipFreEquity,sipFreDebt;
    /**
     * Day-first, zero-padded format shared by the end-date pickers and the SIP start-date
     * builders; the builders rely on its first two characters being the day of month, e.g. the
     * fifth formats as "05/..", so substring(0, 2) yields "05".
     */
    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
    DatePickerDialog datePickerDialog;
    /**
     * Per-asset-class scheme data read by spinner_scheme_name position: with eqity_rbtn checked,
     * position p reads categoryEquity.get(p), navEquity.get(p) and minAmountEquity.get(p) for SIP
     * or minAmountEquityLum.get(p) for lumpsum, and likewise for gold, cash and debt. An index
     * past a list's end throws and is caught, so that field keeps its earlier value.
     */
    ArrayList<String> categoryEquity, navEquity, categoryGold, navGold, categoryCash, navCash, categoryDebt, navDebt;
    ArrayList<Integer> minAmountEquity, minAmountEquityLum, minAmountGold, minAmountGoldLum, minAmountCash;
    ArrayList<Integer> minAmountCashLum, minAmountDebt, minAmountDebtLum;
    private String productCodeResponse, sipFrequencyIdResponse, sipFrequencyTextResponse, amcIDUcc;
    String bseNseGetValue;
    /**
     * amcListPosition is the raw AMC spinner position, where 0 is the "Select AMC" entry, so the
     * folio field treats <= 0 as no AMC. folioListPosition and schemeNameListPosition are stored
     * as dropdown position plus one, so 0 means nothing chosen yet; picking the first folio stores
     * 1.
     */
    private int userInvestPosition, amcListPosition, folioListPosition, umrnListPosition, innListPosition;
    /**
     * Starting at 0 makes the BSE start-date spinner refuse to open, with a toast, until a scheme
     * has been picked while switch_on_off_layout_one is showing.
     */
    private int schemeNameListPosition = 0;
    /**
     * Taken from the first bank entry of the selected IIN on the NSE path; it stays null until
     * such a selection succeeds.
     */
    private Integer partyFinancialAccountId;
    LinearLayout linUMRN, linACH, linearUmrnBse, linearBankDetails,sipdates_layout, generateFirstOrderLinearInvestMore, bse_sipdates_layout_new ;
    private RadioGroup rGroup_debitOrOnline;
    Spinner spnBankDeatil, spnUMRN_BSE;
    List<UmrnDetailsForSpinner> listUmrnDetails;
    List<String> listSipDD;
    private List<String> listSipDatesFirstTime;
    /**
     * Offer document link for the current AMC, set by the AMC listener from AmcResponseList; it
     * starts empty, so a click before any AMC choice passes an empty string on.
     */
    private String offerDocURL = "";
    /**
     * Forwards whatever offerDocURL holds at click time, so the link follows the most recent AMC
     * selection.
     */
    public void onClickOfferDoc(View v) {
        onClickOfferdoc(offerDocURL);
    }

    /**
     * One entry per filtered folio, the string form of that row's purchase-allowed value; the
     * folio listener checks it for "1" to offer a single "ONE TIME" frequency when the BSE
     * frequency list comes back empty.
     */
    ArrayList<String> strPurchaseAllowed;
    private Spinner select_amc_spiner, usr_invest_spinner, starting_date_to, spinner_scheme_name, select_inn_spiner,
            umrn_spiner, bank_name_spiner, prepetual_date, bse_starting_date_to_new, bse_usr_invest_spinner_new,
            bse_prepetual_date_new;
    CheckBox checkboxGenerateFirstOrder, cb_zero_holding;
    private RadioButton eqity_rbtn, gold_rbtn, debt_rbtn, cash_rbtn;
    CustomTextView nav_numbers, category_name, date_txt;
    private CustomTextView bse_date_txt_new, category_numbers_on, nav_new_numbers_on;
    private AutoCompleteTextView edit_folio_no;
    private RelativeLayout switch_on_off_layout_one, switch_on_off_layout_two;
    private RadioGroup rGroup, rGroupRes;
    ArrayList<Integer> productId, productIdEquity, productIdGold, productIdCash, productIdDebt;
    ArrayList<String> schemeCodeEquity, schemeCodeGold, schemeCodeCash, schemeCodeDebt;

    private List<AmcListBSEResponse> amcBSEResponseList;
    private List<ClientIINResponse> iinResponseModelList;
    private List<ClientUCCResponse> uccResponseModelList;
    private List<AssetsListResponse> folioList;
    private List<AmcListResponse> AmcResponseList;
    private CustomEdittext amount_invested, euin_no;
    /**
     * uccResponseList and iinResponseList hold labels in the same order as the response objects,
     * so select_inn_spiner position p maps straight back to getResponseListObject().get(p).
     */
    ArrayList<String> uccResponseList, iinResponseList, umrnResponseList, bankNameList;

    /**
     * AMC codes on NSE, or AMC ids as strings on BSE, in response order, one per real AMC. The
     * spinner puts "Select AMC" at index 0, so spinner position p reads amcCodeInAmcList.get(p -
     * 1).
     */
    ArrayList<String> amcCodeInAmcList = new ArrayList<String>();
    /**
     * Folio numbers for the selected AMC, rebuilt on each AMC selection; its size decides whether
     * the folio field offers the dropdown ("existing") or free entry ("enter").
     */
    ArrayList<String> folioNo = new ArrayList<String>();

    /**
     * Fills the static spinners and attaches every selection listener of the form. It expects the
     * views, bseNseGetValue and the response lists to be set first. The whole body sits in one
     * try, so an exception anywhere, such as a null bseNseGetValue, skips all wiring after that
     * statement and is only logged.
     */
    private void bindView() {
        try {
            // Index 0 means an open-ended SIP and index 1 opens the date picker; both end-date
            // listeners test position == 1, so the order of these two entries matters.
            String[] endDateOptions = {"Perpetual", "Select"};

            // Each run starts the BSE bank, UMRN, mandate id and mandate code collections from new
            // empty lists.
            bankNameListBse = new ArrayList<>();
            umrnResponseListBse = new ArrayList<>();
            bsePartyAchMandateIdBse = new ArrayList<>();
            mandateCodeBse = new ArrayList<>();

            // Own try, so a failure reading the EUIN is only logged and the rest of the binding
            // still runs.
            try {
                euin_no.setText(OFAApplication.getInstance().getStrEuinNo());
            } catch (Exception e) {
                e.printStackTrace();
                Utils.addExceptionLog("InvestMoreActivity", e, null);
            }

            // The NSE path needs both a non-null IIN response and the "nse" flag; anything else,
            // including the NSE flag with a null IIN list, falls into the UCC branch. Only element
            // 0 of the response model list is read.
            if (iinResponseModelList != null && bseNseGetValue.equalsIgnoreCase("nse")) {
                iinResponseList = new ArrayList<>();
                umrnResponseList = new ArrayList<>();
                bankNameList = new ArrayList<>();
                // For each IIN, records its label, every non-null UMRN from its ACH mandates and
                // every bank that has a name. The UMRN and bank lists are flat across all IINs, so
                // their positions don't tell which IIN a mandate or account belongs to.
                for (int i = 0; i < iinResponseModelList.get(0).getResponseListObject().size(); i++) {
                    // Per-IIN try: a malformed entry logs and skips its remaining mandates and
                    // banks, while IINs already read stay in the lists and later IINs are still
                    // processed.
                    try {
                        iinResponseList.add(iinResponseModelList.get(0).getResponseListObject().get(i).getIin());

                        for (int j = 0; j < iinResponseModelList.get(0).getResponseListObject().
                                get(i).getAchMandateData().size(); j++) {
                            if (iinResponseModelList.get(0).getResponseListObject().get(i).getAchMandateData().
                                    get(j).getUmrnNo() != null) {
                                umrnResponseList.add(iinResponseModelList.get(0).getResponseListObject().
                                        get(i).getAchMandateData().get(j).getUmrnNo());
                            }
                        }
                        for (int k = 0; k < iinResponseModelList.get(0).getResponseListObject().
                                get(i).getBankDatas().size(); k++) {
                            if (iinResponseModelList.get(0).getResponseListObject().get(i).getBankDatas().
                                    get(k).getBankName1() != null) {
                                // The label is bank name, a space, then account number; a bank
                                // named "X" with account "1" shows as "X 1".
                                bankNameList.add(iinResponseModelList.get(0).getResponseListObject().get(i).getBankDatas()
                                        .get(k).getBankName1() + " " + iinResponseModelList.get(0).getResponseListObject().get(i)
                                        .getBankDatas().get(k).getAccountNo1());
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Utils.addExceptionLog("InvestMoreActivity", e, null);
                    }
                }
                // Any UMRN at all shows the UMRN picker and hides the ACH section; with none, the
                // ACH section is shown instead. Two IINs where only one has a mandate still give
                // size 1, so UMRN is shown. The frequency listeners repeat this same rule.
                if (umrnResponseList.size() > 0) {
                    linACH.setVisibility(View.GONE);
                    linUMRN.setVisibility(View.VISIBLE);
                } else {
                    linACH.setVisibility(View.VISIBLE);
                    linUMRN.setVisibility(View.GONE);
                }
                // Spinner positions follow list order, which the account listener relies on to
                // index iinResponseModelList.
                Utils.spinnerDropDown(this, select_inn_spiner, iinResponseList.toArray(new String[iinResponseList.size()]));

                Utils.spinnerDropDown(this, umrn_spiner, umrnResponseList.toArray(new String[umrnResponseList.size()]));
                Utils.spinnerDropDown(this, bank_name_spiner, bankNameList.toArray(new String[bankNameList.size()]));
            } else {
                // BSE path: a new list is made each run, and the "" + prefix stores each UCC
                // number as its string form.
                uccResponseList = new ArrayList<String>();
                if (uccResponseList != null) {
                    for (int i = 0; i < uccResponseModelList.get(0).getResponseListObject().size(); i++) {
                        try {
                            uccResponseList.add("" + uccResponseModelList.get(0).getResponseListObject().get(i).getUccNo());
                        } catch (Exception e) {
                            e.printStackTrace();
                            Utils.addExceptionLog("InvestMoreActivity", e, null);
                        }
                    }

                    // With at least one UCC response, both mandate positions go back to 0 and
                    // apiTokenCall runs with the "umrnNo" key. Position 0 matches the first UCC
                    // that the spinner shows.
                    if (uccResponseModelList.size() > 0) {
                        umrnApiCallspinnerPosition = 0;
                        umrnApiCallUmrnNo = 0;
                        apiTokenCall("umrnNo");
                    }
                }
                Utils.spinnerDropDown(this, select_inn_spiner, uccResponseList.toArray(new String[uccResponseList.size()]));
            }

            // The array is one longer than the AMC list so index 0 can hold the placeholder. Three
            // AMCs give a four-entry array: their names sit at 1..3, while their codes sit at 0..2
            // of amcCodeInAmcList.
            if (AmcResponseList != null && bseNseGetValue.equalsIgnoreCase("nse")) {
                String[] amcListArr = new String[AmcResponseList.get(0).getResponseListObject().size() + 1];
                amcListArr[0] = "Select AMC";
                for (int i = 0; i < AmcResponseList.get(0).getResponseListObject().size(); i++) {
                    amcListArr[i + 1] = AmcResponseList.get(0).getResponseListObject().get(i).getAmcName();
                    amcCodeInAmcList.add(AmcResponseList.get(0).getResponseListObject().get(i).getAmcCode());
                }

                Utils.spinnerDropDown(this, select_amc_spiner, amcListArr);

            } else if (amcBSEResponseList != null) {
                String[] amcListArrBse = new String[amcBSEResponseList.get(0).getResponseListObject().size() + 1];
                amcListArrBse[0] = "Select AMC";
                for (int i = 0; i < amcBSEResponseList.get(0).getResponseListObject().size(); i++) {
                    amcListArrBse[i + 1] = amcBSEResponseList.get(0).getResponseListObject().get(i).getAmcName();
                    amcCodeInAmcList.add(amcBSEResponseList.get(0).getResponseListObject().get(i).getAmcId() + "");
                    amcIDUcc = amcBSEResponseList.get(0).getResponseListObject().get(i).getAmcId() + "";
                }

                Utils.spinnerDropDown(this, select_amc_spiner, amcListArrBse);
            }

            // Both end-date spinners share endDateOptions. Each has a text view next to it that
            // shows a picked date in place of the spinner.
            Utils.spinnerDropDown(this, prepetual_date, endDateOptions);
            // The click listener is attached only when the text view is visible at bind time; a
            // click swaps back to the spinner and selects "Perpetual".
            if (date_txt.getVisibility() == View.VISIBLE) {
                date_txt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        date_txt.setVisibility(View.GONE);
                        prepetual_date.setVisibility(View.VISIBLE);
                        prepetual_date.setSelection(0);
                    }
                });
            }

            Utils.spinnerDropDown(this, bse_prepetual_date_new, endDateOptions);
            if (bse_date_txt_new.getVisibility() == View.VISIBLE) {
                bse_date_txt_new.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bse_date_txt_new.setVisibility(View.GONE);
                        bse_prepetual_date_new.setVisibility(View.VISIBLE);
                        bse_prepetual_date_new.setSelection(0);
                    }
                });
            }

            // Account spinner listener. The same spinner carries IINs on NSE and UCCs on BSE, so
            // the exchange flag decides how the position is read.
            select_inn_spiner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Stores the position and the IIN, then takes partyFinancialAccountId from
                    // that IIN's first bank entry. An IIN without banks throws, is logged, and
                    // leaves the previous account id in place.
                    if (bseNseGetValue.equalsIgnoreCase("nse")) {
                        try {
                            innListPosition = position;
                            iinResponse = iinResponseList.get(position);
                            partyFinancialAccountId = iinResponseModelList.get(0).getResponseListObject().
                                    get(position).getBankDatas().get(0).getPartyFinancialAccountId();
                        } catch (Exception e) {
                            e.printStackTrace();
                            Utils.addExceptionLog("InvestMoreActivity", e, null);
                        }
                    } else {
                        // Stores the UCC id and number, then sets umrnApiCallspinnerPosition
                        // before calling apiTokenCall with "umrnNo", so the call sees the new
                        // position.
                        try {
                            uccId = uccResponseModelList.get(0).getResponseListObject().get(position).getUccId() + "";
                            ucc = uccResponseModelList.get(0).getResponseListObject().get(position).getUccNo();
                            umrnApiCallspinnerPosition = position;
                            apiTokenCall("umrnNo");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            // Position 1 ("Select") swaps to the date text view and opens a picker. Any other
            // position, including "Perpetual", sets a fixed end-date constant.
            prepetual_date.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    if (position == 1) {
                        date_txt.setVisibility(View.VISIBLE);
                        prepetual_date.setVisibility(View.GONE);
                        // The picker opens one month from today. Calendar.add(MONTH, 1) also rolls
                        // the year, so from December it opens in January of the next year.
                        Calendar c = Calendar.getInstance();
                        c.add(Calendar.MONTH, 1);
                        int mYear, mMonth, mDay;

                        final Calendar calendar = c;
                        mYear = calendar.get(Calendar.YEAR);
                        mMonth = calendar.get(Calendar.MONTH);
                        mDay = calendar.get(Calendar.DAY_OF_MONTH);
                        datePickerDialog = new DatePickerDialog(InvestMoreActivity.this, R.style.DialogTheme,
                                new DatePickerDialog.OnDateSetListener() {

                                    @Override
                                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                        // DatePicker months are zero-based, hence the +1. The
                                        // parse and format round trip pads to dd/MM/yyyy, so day 5
                                        // and month index 2 give "5/3/<year>" and become
                                        // "05/03/<year>". If parsing fails, the unpadded text is
                                        // kept and still shown.
                                        String date = dayOfMonth + "/" + (monthOfYear + 1) + "/" + year;

                                        endDateResponse = String.valueOf(date);

                                        try {
                                            Date startEnd = sdf.parse(endDateResponse);
                                            endDateResponse = sdf.format(startEnd);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            Utils.addExceptionLog("InvestMoreActivity", e, null);
                                        }
                                        date_txt.setText(endDateResponse);
                                    }
                                }, mYear, mMonth, mDay);
                        // The picker opens a month ahead, but the earliest selectable day is
                        // today.
                        datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis());
                        datePickerDialog.show();

                    } else {
                        // Choosing Perpetual writes a fixed end-date string, replacing any date
                        // picked earlier.
                        endDateResponse = "01/01/2099";
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });


            // BSE copy of the end-date handling. It writes the same endDateResponse field, so
            // whichever end-date spinner fired last decides the value.
            bse_prepetual_date_new.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    if (position == 1) {
                        bse_date_txt_new.setVisibility(View.VISIBLE);
                        bse_prepetual_date_new.setVisibility(View.GONE);
                        Calendar c = Calendar.getInstance();
                        c.add(Calendar.MONTH, 1);
                        int mYear, mMonth, mDay;

                        final Calendar calendar = c;
                        mYear = calendar.get(Calendar.YEAR);
                        mMonth = calendar.get(Calendar.MONTH);
                        mDay = calendar.get(Calendar.DAY_OF_MONTH);
                        datePickerDialog = new DatePickerDialog(InvestMoreActivity.this, R.style.DialogTheme,
                                new DatePickerDialog.OnDateSetListener() {

                                    @Override
                                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                                        String date = dayOfMonth + "/" + (monthOfYear + 1) + "/" + year;

                                        endDateResponse = String.valueOf(date);

                                        try {
                                            Date startEnd = sdf.parse(endDateResponse);
                                            endDateResponse = sdf.format(startEnd);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            Utils.addExceptionLog("InvestMoreActivity", e, null);
                                        }
                                        bse_date_txt_new.setText(endDateResponse);
                                    }
                                }, mYear, mMonth, mDay);
                        datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis());
                        datePickerDialog.show();

                    } else {
                        endDateResponse = "01/01/2099";
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });


            // Every AMC selection, the placeholder included, first clears the dependent state:
            // scheme position, both radio groups and the folio AMC key list. It also resets the
            // frequency, start-date and scheme spinners to placeholder entries, so nothing chosen
            // under the previous AMC survives.
            select_amc_spiner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    amcListPosition = position;
                    bse_date_txt_new.setVisibility(View.VISIBLE);
                    bse_prepetual_date_new.setVisibility(View.GONE);
                    bse_prepetual_date_new.setSelection(0);
                    schemeNameListPosition = 0;
                    rGroupRes.clearCheck();
                    rGroup.clearCheck();
                    amcCodeInFolioList = new ArrayList<>();
                    Utils.spinnerDropDown(InvestMoreActivity.this, bse_usr_invest_spinner_new, new String[]{"-Select-"});
                    Utils.spinnerDropDown(InvestMoreActivity.this, usr_invest_spinner, new String[]{""});
                    Utils.spinnerDropDown(InvestMoreActivity.this, bse_starting_date_to_new, new String[]{""});
                    Utils.spinnerDropDown(InvestMoreActivity.this, starting_date_to, new String[]{""});
                    Utils.spinnerDropDown(InvestMoreActivity.this, spinner_scheme_name, new String[]{"Select Scheme"});

                    // Only a real AMC (position > 0) with a non-null AmcResponseList goes further.
                    // When that list is null, the folio dropdown isn't rebuilt and apiTokenCall
                    // isn't made.
                    if (position > 0 && AmcResponseList != null && AmcResponseList.get(0) != null) {
                        if (AmcResponseList.get(0) != null && AmcResponseList.get(0).getResponseListObject() != null) {
                            // position - 1 turns the spinner position into a list index because of
                            // the placeholder at 0.
                            offerDocURL = AmcResponseList.get(0).getResponseListObject().get(position - 1).getOfferDocumentURL();

                            // Enabling and then clearing the field means a folio typed under the
                            // previous AMC can't remain.
                            edit_folio_no.setEnabled(true);

                            if (!edit_folio_no.getText().toString().equalsIgnoreCase("")) {
                                edit_folio_no.setText("");
                            }
                            String amcCode1 = amcCodeInAmcList.get(position - 1);

                            try {
                                // Hides the keyboard; the inner try is needed because
                                // getCurrentFocus() can return null, and getWindowToken() then
                                // throws.
                                InputMethodManager imm = (InputMethodManager) InvestMoreActivity.this.getSystemService(
                                        Activity.INPUT_METHOD_SERVICE);
                                if (imm != null) {
                                    try {
                                        imm.hideSoftInputFromWindow(getWindow().getCurrentFocus().getWindowToken(),
                                                0);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // Shows switch_on_off_layout_one and hides switch_on_off_layout_two,
                            // the same state the folio touch listener restores; picking a folio
                            // swaps them back.
                            switch_on_off_layout_one.setVisibility(View.VISIBLE);
                            switch_on_off_layout_two.setVisibility(View.GONE);

                            // Folio records come from the DatabaseManager cache. All the per-folio
                            // parallel lists are recreated here, so their indexes start again at
                            // 0.
                            folioList = new ArrayList<AssetsListResponse>();
                            folioList = Arrays.asList(DatabaseManager.getInstance(InvestMoreActivity.this).getFolioListData());
                            folioNo = new ArrayList<String>();
                            productId = new ArrayList<Integer>();
                            schemeName = new ArrayList<String>();
                            cagr = new ArrayList<String>();
                            category = new ArrayList<String>();
                            nav = new ArrayList<String>();
                            sipFrequency = new ArrayList<String>();
                            strPurchaseAllowed = new ArrayList<String>();
                            sipDate = new ArrayList<String>();
                            schemeOption = new ArrayList<String>();

                            if (folioList != null && folioList.get(0) != null) {
                                if (folioList.get(0).getResponseListObject() != null) {

                                    // Builds one key per cached row: the AMC code on NSE and the
                                    // AMC id as a string on BSE. This mirrors how amcCodeInAmcList
                                    // was built for each exchange, so the equalsIgnoreCase match
                                    // below compares like with like.
                                    if (bseNseGetValue.equalsIgnoreCase("nse")) {
                                        for (int i = 0; i < folioList.get(0).getResponseListObject().size(); i++) {
                                            amcCodeInFolioList.add(folioList.get(0).getResponseListObject().get(i).getAmcCode());
                                        }
                                    } else {
                                        for (int i = 0; i < folioList.get(0).getResponseListObject().size(); i++) {
                                            amcCodeInFolioList.add(folioList.get(0).getResponseListObject().get(i).getAmcId() + "");
                                        }
                                    }

                                    // Keeps a row when its AMC key matches amcCode1 and its
                                    // contact id equals the application's current contact id; each
                                    // kept row appends once to every parallel list. With five rows
                                    // where rows 1 and 3 match, folioNo index 0 holds row 1's
                                    // folio and index 1 holds row 3's.
                                    for (int i = 0; i < folioList.get(0).getResponseListObject().size(); i++) {
                                        if (bseNseGetValue.equalsIgnoreCase("nse")) {
                                            if (amcCode1.equalsIgnoreCase(amcCodeInFolioList.get(i))
                                                    && OFAApplication.getInstance().getContactId() == (folioList.get(0)
                                                    .getResponseListObject().get(i).getContactId())) {
                                                folioNo.add(folioList.get(0).getResponseListObject().get(i).getFolioNo().trim());
                                                productId.add(folioList.get(0).getResponseListObject().get(i).getProductId());
                                                schemeName.add(folioList.get(0).getResponseListObject().get(i).getSchemeName());
                                                cagr.add(folioList.get(0).getResponseListObject().get(i).getXirrReturn() + "");
                                                category.add(folioList.get(0).getResponseListObject().get(i).getCategory());
                                                schemeOption.add(folioList.get(0).getResponseListObject().get(i).getSchemeOption());
                                                nav.add(String.valueOf(folioList.get(0).getResponseListObject().get(i).getNav()));
                                                sipFrequency.add(String.valueOf(folioList.get(0).getResponseListObject().get(i).getSipFrequency()));
                                                sipDate.add(String.valueOf(folioList.get(0).getResponseListObject().get(i).getSipDates()));
                                                strPurchaseAllowed.add(String
                                                        .valueOf(folioList.get(0).getResponseListObject().get(i).getPurchaseAllowed()));
                                            }
                                        } else {
                                            // BSE rows use the BSE-specific frequency, SIP date
                                            // and purchase-allowed getters, each stored as text
                                            // through string concatenation.
                                            if (amcCode1.equalsIgnoreCase(amcCodeInFolioList.get(i))
                                                    && OFAApplication.getInstance().getContactId() == (folioList.get(0)
                                                    .getResponseListObject().get(i).getContactId())) {
                                                folioNo.add(folioList.get(0).getResponseListObject().get(i).getFolioNo().trim());
                                                productId.add(folioList.get(0).getResponseListObject().get(i).getProductId());
                                                schemeName.add(folioList.get(0).getResponseListObject().get(i).getSchemeName());
                                                cagr.add(folioList.get(0).getResponseListObject().get(i).getXirrReturn() + "");
                                                category.add(folioList.get(0).getResponseListObject().get(i).getCategory());
                                                schemeOption.add(folioList.get(0).getResponseListObject().get(i).getSchemeOption());
                                                System.out.println("Scheme type folio list" +folioList.get(0).getResponseListObject().get(i).getSchemeOption());
                                                nav.add((folioList.get(0).getResponseListObject().get(i).getNav()) + "");
                                                sipFrequency
                                                        .add((folioList.get(0).getResponseListObject().get(i).getBseSipFrequency()) +
                                                                "");
                                                sipDate.add((folioList.get(0).getResponseListObject().get(i).getBseSipDates()) + "");
                                                strPurchaseAllowed
                                                        .add((folioList.get(0).getResponseListObject().get(i).getBsePurchaseAllowed()) +
                                                                "");
                                            }
                                        }
                                    }
                                }
                            }


                            // Dropdown labels read "folio - scheme": folio "12" with scheme
                            // "Alpha" shows "12 - Alpha". Label i belongs to index i of every
                            // parallel list. An empty folioNo gives an empty array.
                            folioListArr = new String[folioNo.size()];
                            if (folioNo.size() != 0) {
                                for (int i = 0; i < folioNo.size(); i++) {
                                    folioListArr[i] = folioNo.get(i) + " - " + schemeName.get(i);
                                }
                            }



                            // With a connection, apiTokenCall runs with the AMC code. Without one,
                            // a dialog is shown whose button closes the activity.
                            if (Utils.isNetworkAvailable()) {
                                apiTokenCall(amcCode1);
                            } else {
                                Utils.showValidDialog(InvestMoreActivity.this,
                                        getResources().getString(R.string.msg_internet_not_available),
                                        new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                finish();
                                            }
                                        });
                            }

                            // The adapter is built after the lists above, so dropdown position and
                            // list index agree; the zero-holding box is also unchecked on every
                            // AMC change.
                            Utils.editTextDropDown(InvestMoreActivity.this, edit_folio_no, folioListArr);

                            if (cb_zero_holding.isChecked()) {
                                cb_zero_holding.setChecked(false);
                            }
                        }
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            // Guards the folio field: with no AMC chosen it toasts, then after 100 ms re-enables
            // the field and hides the keyboard. Returning false lets every touch continue to the
            // field's own handling.
            edit_folio_no.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    try {
                        if (amcListPosition <= 0) {
                            Utils.showAToast(InvestMoreActivity.this, "Please select AMC");

                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    edit_folio_no.setEnabled(true);
                                    try {
                                        InputMethodManager imm = (InputMethodManager) getSystemService(
                                                Activity.INPUT_METHOD_SERVICE);
                                        imm.hideSoftInputFromWindow(getWindow().getCurrentFocus().getWindowToken(), 0);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }
                            }, 100);
                        } else {
                            // When the AMC has folios, the input type is "existing". An empty
                            // field opens the dropdown. A filled field is cleared and the folio,
                            // scheme, frequency and date state is reset so the user picks again.
                            // With no folios, the type is "enter" for a typed folio.
                            if (folioNo.size() != 0) {
                                folioInputType = "existing";

                                if (edit_folio_no.getText().toString().equalsIgnoreCase("")) {
                                    edit_folio_no.showDropDown();
                                }

                                if (!edit_folio_no.getText().toString().equalsIgnoreCase("")) {
                                    switch_on_off_layout_one.setVisibility(View.VISIBLE);
                                    switch_on_off_layout_two.setVisibility(View.GONE);
                                    edit_folio_no.setText("");
                                    folioListPosition = 0;
                                    schemeNameListPosition = 0;
                                    bse_date_txt_new.setVisibility(View.VISIBLE);
                                    bse_prepetual_date_new.setVisibility(View.GONE);
                                    bse_prepetual_date_new.setSelection(0);
                                    Utils.spinnerDropDown(InvestMoreActivity.this, bse_usr_invest_spinner_new, new String[]{"-Select-"});
                                    Utils.spinnerDropDown(InvestMoreActivity.this, usr_invest_spinner, new String[]{""});
                                    Utils.spinnerDropDown(InvestMoreActivity.this, starting_date_to, new String[]{""});
                                    Utils.spinnerDropDown(InvestMoreActivity.this, spinner_scheme_name, new String[]{"Select scheme"});
                                    rGroup.clearCheck();
                                    rGroupRes.clearCheck();
                                    // Runs last in this branch, so a null focus throwing here,
                                    // caught below, doesn't undo the resets above it.
                                    InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                                    imm.hideSoftInputFromWindow(getWindow().getCurrentFocus().getWindowToken(), 0);
                                }
                            } else {
                                folioInputType = "enter";
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Utils.addExceptionLog("InvestMoreActivity", e, null);
                    }
                    return false;
                }
            });

            // The clicked position indexes the parallel lists, and folioListPosition is stored one
            // higher so that 0 keeps meaning none. The click also swaps to
            // switch_on_off_layout_two.
            edit_folio_no.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    try {
                        folioListPosition = position + 1;

                        switch_on_off_layout_one.setVisibility(View.GONE);
                        switch_on_off_layout_two.setVisibility(View.VISIBLE);

                        // Finds the scheme record with the same product id in the cached transact
                        // scheme list. The loop breaks at the first match, so of any duplicate
                        // product ids only the first is used.
                        TransactSchemeResponse transactSchemeList = DatabaseManager.getInstance(InvestMoreActivity.this)
                                .getTransactSchemeList();
                        folioResponse = folioNo.get(position);
                        System.out.println("FolioResponse " + folioResponse);
                        schemeNameResponse = String.valueOf(productId.get(position));

                        for (int i = 0; i < transactSchemeList.getResponseListObject().size(); i++) {
                            if (schemeNameResponse.equalsIgnoreCase(transactSchemeList.getResponseListObject().get(i)
                                    .getProductId() + "")) {

                                // The SIP minimum comes from getMinAmtAddPurSIP on NSE and from
                                // getSipMinimumInstallmentAmount on BSE. The lumpsum value uses
                                // getAdditionalPurchaseAmountMultiple on both.
                                if (bseNseGetValue.equalsIgnoreCase("nse")) {
                                    minFreshPurchaseSip = transactSchemeList.getResponseListObject().get(i)
                                            .getMinAmtAddPurSIP() + "";

                                    minFreshPurchaseLum = transactSchemeList.getResponseListObject().get(i)
                                            .getAdditionalPurchaseAmountMultiple() + "";
                                } else {
                                    minFreshPurchaseSip = transactSchemeList.getResponseListObject().get(i)
                                            .getSipMinimumInstallmentAmount() + "";

                                    minFreshPurchaseLum = transactSchemeList.getResponseListObject().get(i)
                                            .getAdditionalPurchaseAmountMultiple() + "";
                                }

                                // NSE: this reads usr_invest_spinner before it is refilled for the
                                // new folio further down, so it sees the entry still showing. "One
                                // Time" hides SIP dates and shows the debit or online choice.
                                // Anything else clears paymentModeId and shows the UMRN or ACH
                                // section.
                                if (bseNseGetValue.equalsIgnoreCase("nse")) {
                                    if (usr_invest_spinner.getSelectedItem().equals("One Time")) {
                                        sipdates_layout.setVisibility(View.GONE);
                                        rGroup_debitOrOnline.setVisibility(View.VISIBLE);
                                    } else {
                                        rGroup_debitOrOnline.setVisibility(View.GONE);
                                        rGroup_debitOrOnline.clearCheck();
                                        paymentModeId = "";
                                        if (umrnResponseList.size() > 0) {
                                            linUMRN.setVisibility(View.VISIBLE);
                                            linACH.setVisibility(View.GONE);
                                        } else if (umrnResponseList.size() == 0) {
                                            linACH.setVisibility(View.VISIBLE);
                                            linUMRN.setVisibility(View.GONE);
                                        }
                                    }
                                } else {
                                    // BSE: decided by sipFrequencyTextResponse, the text of the
                                    // last frequency selection. "ONE TIME" hides the bank, mandate
                                    // and first-order sections and sets purchaseType to lumpsum.
                                    if (sipFrequencyTextResponse.equalsIgnoreCase("ONE TIME")) {
                                        linearBankDetails.setVisibility(View.GONE);
                                        linearUmrnBse.setVisibility(View.GONE);
                                        purchaseType = "lumpsum";

                                        if (!(minFreshPurchaseLum == null || minFreshPurchaseLum.length() == 0)) {
                                            sipdates_layout.setVisibility(View.GONE);
                                        }
                                        generateFirstOrderLinearInvestMore.setVisibility(View.GONE);
                                    } else {
                                        purchaseType = "sip";
                                        if (!(minFreshPurchaseSip == null || minFreshPurchaseSip.length() == 0)) {
                                            // First-order mode: candidate start days are 30
                                            // consecutive dates beginning 31 days from today. A
                                            // date is kept when its day equals the first two
                                            // digits of an allowed BSE SIP date. With allowed days
                                            // 05 and 20 and a window starting on a 10th, it keeps
                                            // that month's 20th and the following 05th.
                                            if (checkboxGenerateFirstOrder.isChecked()) {
                                                try {
                                                    generateFirstOrderRequest = "Y";
                                                    Calendar.getInstance().add(Calendar.DAY_OF_MONTH, 30);
                                                    listSipDatesFirstTime = new ArrayList<>();
                                                    List<String> listOfDueDatesOneTime = new ArrayList<>();
                                                    List<String> listDueDays = new ArrayList<>();
                                                    listSipDD = Arrays.asList(bseSipDatesArr);
                                                    Calendar c = Calendar.getInstance();
                                                    c.add(Calendar.DATE, 31);
                                                    try {
                                                        for (int j = 0; j < 30; j++) {
                                                            listOfDueDatesOneTime.add(sdf.format(c.getTime()));
                                                            c.add(Calendar.DATE, 1);
                                                            // substring(0, 2) is the zero-padded day from sdf.
                                                            // Comparing Integer.valueOf results with == works
                                                            // here because days 1 to 31 fall in the range whose
                                                            // Integer objects valueOf reuses.
                                                            listDueDays.add(listOfDueDatesOneTime.get(j).substring(0, 2));
                                                        }
                                                        for (int j = 0; j < 30; j++) {
                                                            for (int p = 0; p < listSipDD.size(); p++) {
                                                                if (listSipDD.get(p).length() != 0
                                                                        && listDueDays.get(j).length() != 0
                                                                        && Integer.valueOf(listDueDays.get(j)) ==
                                                                        Integer.valueOf(listSipDD.get(p).substring(0, 2))) {
                                                                    try {
                                                                        listSipDatesFirstTime.add(listOfDueDatesOneTime.get(j));
                                                                    } catch (Exception e) {
                                                                        e.printStackTrace();
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    } catch (Exception e) {
                                                        // Failures in this date building are logged under
                                                        // the "PartnerFreshPurchaseActivity" tag, not
                                                        // "InvestMoreActivity", so logs for this screen
                                                        // appear under both tags.
                                                        Utils.addExceptionLog("PartnerFreshPurchaseActivity", e,
                                                                null);
                                                        e.printStackTrace();
                                                    }
                                                    // Once the window loop runs, both lists hold
                                                    // entries, so the adapter gets the filtered dates.
                                                    // That list can be empty when no allowed day falls
                                                    // in the window.
                                                    if (listOfDueDatesOneTime.size() > 0 || listDueDays.size() > 0) {
                                                        starting_date_to.setAdapter(new AdapterFolioAndSipDates(InvestMoreActivity.this,
                                                                listSipDatesFirstTime, "Date"));
                                                        starting_date_to.setSelection(0, false);
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            } else {
                                                try {
                                                    // Without a first order, the spinner lists every
                                                    // allowed SIP date as given, with no date window.
                                                    generateFirstOrderRequest = "N";
                                                    starting_date_to.setAdapter(new AdapterFolioAndSipDates(InvestMoreActivity.this,
                                                            Arrays.asList(sipDatesArr), "Date"));
                                                    starting_date_to.setSelection(0, false);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }
                                    }
                                }
                                break;
                            }
                        }

                        // These lookups use the same position as folioNo, which holds only because
                        // the AMC listener appends to all the lists together.
                        category_name.setText(category.get(position));
                        nav_numbers.setText(nav.get(position));

                        // NSE maps the stored frequency through sipFrequency, BSE through
                        // sipFrequencyBSE. When BSE yields nothing but purchase is allowed ("1"),
                        // a single "ONE TIME" entry keeps the spinner from being empty.
                        if (bseNseGetValue.equalsIgnoreCase("nse")) {
                            sipFreArr = OFAApplication.getInstance().sipFrequency(sipFrequency.get(position));
                        } else {
                            sipFreArrBSE = OFAApplication.getInstance().sipFrequencyBSE(sipFrequency.get(position));
                            if (sipFreArrBSE.length == 0) {
                                if (strPurchaseAllowed.get(position).equalsIgnoreCase("1")) {
                                    sipFreArrBSE = new String[]{"ONE TIME"};
                                }
                            }
                        }

                        try {
                            // Own try: if the stored SIP dates can't be converted, sipDatesArr
                            // keeps its previous contents, and the start-date spinner below is
                            // filled with those.
                            sipDatesArr = OFAApplication.getInstance().sipDates(sipDate.get(position));
                        } catch (Exception e) {
                            e.printStackTrace();
                            Utils.addExceptionLog("InvestMoreActivity", e, null);
                        }

                        if (bseNseGetValue.equalsIgnoreCase("nse")) {
                            Utils.spinnerDropDown(InvestMoreActivity.this, usr_invest_spinner, sipFreArr);

                            // Dividend schemes show rGroupRes. For any other option it is cleared
                            // before being hidden, so an earlier choice doesn't linger.
                            if (schemeOption.get(position).equalsIgnoreCase("Dividend")) {
                                rGroupRes.setVisibility(View.VISIBLE);
                            } else {
                                rGroupRes.clearCheck();
                                rGroupRes.setVisibility(View.GONE);
                            }
                        } else {
                            String schemetype = schemeOption.get(position);
                            System.out.println("Scheme type" +schemetype);
                            if (schemetype.equalsIgnoreCase("Dividend")) {
                                rGroupRes.setVisibility(View.VISIBLE);
                            } else {
                                rGroupRes.clearCheck();
                                rGroupRes.setVisibility(View.GONE);
                            }

                            Utils.spinnerDropDown(InvestMoreActivity.this, usr_invest_spinner, sipFreArrBSE);
                        }

                        Utils.spinnerDropDown(InvestMoreActivity.this, starting_date_to, sipDatesArr);

                        if (schemeCodeEquity != null) {
                            productCodeResponse = schemeCodeEquity.get(position);
                        }
                        // Hiding the keyboard is the last step, so a null focus throwing here,
                        // caught below, doesn't skip the field updates above.
                        InputMethodManager imm2 = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                        imm2.hideSoftInputFromWindow(getWindow().getCurrentFocus().getWindowToken(), 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Utils.addExceptionLog("InvestMoreActivity", e, null);
                    }
                }
            });

            // Maps the picked position straight into sipDatesArr. A position past that array's end
            // is caught and logged, leaving startingDateResponse unchanged.
            starting_date_to.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    try {
                        startingDateResponse = sipDatesArr[position];
                    } catch (Exception e) {
                        e.printStackTrace();
                        Utils.addExceptionLog("InvestMoreActivity", e, null);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });

            // Guards the BSE start date: while switch_on_off_layout_one is showing and no scheme
            // is picked, a touch toasts and disables the spinner. After 500 ms it re-enables the
            // spinner and resets it to "Select". Returning false passes the touch on.
            bse_starting_date_to_new.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    if (schemeNameListPosition <= 0 && switch_on_off_layout_one.getVisibility() == View.VISIBLE) {
                        Utils.showAToast(InvestMoreActivity.this, "Please select the scheme first");
                        bse_starting_date_to_new.setEnabled(false);

                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                bse_starting_date_to_new.setEnabled(true);
                                Utils.spinnerDropDown(InvestMoreActivity.this, bse_starting_date_to_new, new String[]{"Select"});
                            }
                        }, 500);

                    }
                    return false;
                }
            });

            // The source array depends on checkboxGenerateFirstOrder at the moment of selection.
            // An out-of-range position is caught and logged, keeping the previous
            // bseStartingDateResponse.
            bse_starting_date_to_new.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    try {
                        if (checkboxGenerateFirstOrder.isChecked()) {
                            bseStartingDateResponse = bseSipDatesArr[position];
                        } else {
                            bseStartingDateResponse = listSipDatesFirstTime.get(position);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        Utils.addExceptionLog("InvestMoreActivity", e, null);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            // Records only the position within umrnResponseList.
            umrn_spiner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    umrnListPosition = i;
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

            // Frequency listener for usr_invest_spinner. On BSE it also rebuilds the SIP
            // start-date list.
            usr_invest_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    try {
                        if (bseNseGetValue.equalsIgnoreCase("nse")) {
                            // NSE: the position indexes OFAApplication's sipValue array, so the
                            // entries that sipFrequency produced must line up with sipValue. A
                            // position past its end falls to the outer catch, which resets the
                            // amount hint.
                            userInvestPosition = position;
                            userInvestResponse = OFAApplication.getInstance().sipValue[position];

                            System.out.println("UserInvestResponse " + userInvestResponse);

                            if (usr_invest_spinner.getSelectedItem().equals("One Time")) {
                                sipdates_layout.setVisibility(View.GONE);
                                rGroup_debitOrOnline.setVisibility(View.VISIBLE);
                            } else {
                                sipdates_layout.setVisibility(View.VISIBLE);
                                rGroup_debitOrOnline.setVisibility(View.GONE);
                                rGroup_debitOrOnline.clearCheck();
                                paymentModeId = "";
                                if (umrnResponseList.size() > 0) {
                                    linUMRN.setVisibility(View.VISIBLE);
                                    linACH.setVisibility(View.GONE);
                                } else if (umrnResponseList.size() == 0) {
                                    linACH.setVisibility(View.VISIBLE);
                                    linUMRN.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            // BSE: returnSIPFrequencyText turns the shown text into the value kept
                            // in sipFrequencyIdResponse, while the text itself goes to
                            // sipFrequencyTextResponse. The folio listener reads that text on its
                            // next run.
                            sipFrequencyIdResponse = returnSIPFrequencyText(parent.getSelectedItem().toString());
                            sipFrequencyTextResponse = parent.getSelectedItem().toString();

                            // ONE TIME hides every SIP-only section and marks the purchase as
                            // lumpsum.
                            if (sipFrequencyTextResponse.equalsIgnoreCase("ONE TIME")) {
                                generateFirstOrderLinearInvestMore.setVisibility(View.GONE);
                                linearBankDetails.setVisibility(View.GONE);
                                linearUmrnBse.setVisibility(View.GONE);
                                sipdates_layout.setVisibility(View.GONE);
                                purchaseType = "lumpsum";
                                if (!(minFreshPurchaseLum == null || minFreshPurchaseLum.length() == 0)) {
                                    System.out.println("");
                                }
                            } else {
                                // SIP shows the bank, mandate and first-order sections. The SIP
                                // date section is shown only when a SIP minimum is known;
                                // otherwise it keeps its current visibility.
                                linearBankDetails.setVisibility(View.VISIBLE);
                                generateFirstOrderLinearInvestMore.setVisibility(View.VISIBLE);
                                linearUmrnBse.setVisibility(View.VISIBLE);
                                purchaseType = "sip";
                                if (!(minFreshPurchaseSip == null || minFreshPurchaseSip.length() == 0)) {
                                    sipdates_layout.setVisibility(View.VISIBLE);
                                }
                                // The first-order list on this path is built from sipDatesArr,
                                // starting 31 days out as in the folio listener.
                                if (checkboxGenerateFirstOrder.isChecked()) {
                                    try {
                                        generateFirstOrderRequest = "Y";
                                        Calendar.getInstance().add(Calendar.DAY_OF_MONTH, 30);
                                        listSipDatesFirstTime = new ArrayList<>();
                                        List<String> listOfDueDatesOneTime = new ArrayList<>();
                                        List<String> listDueDays = new ArrayList<>();
                                        listSipDD = Arrays.asList(sipDatesArr);
                                        Calendar c = Calendar.getInstance();
                                        c.add(Calendar.DATE, 31);

                                        try {
                                            for (int j = 0; j < 30; j++) {
                                                listOfDueDatesOneTime.add(sdf.format(c.getTime()));
                                                c.add(Calendar.DATE, 1);
                                                listDueDays.add(listOfDueDatesOneTime.get(j).substring(0, 2));
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        // Each day has its own try and each comparison another, so
                                        // one unparsable SIP date skips only that comparison and
                                        // matching continues for the remaining days.
                                        for (int j = 0; j < 30; j++) {
                                            try {
                                                // the SIP dates are only read up to the first empty entry
                                                for (int p = 0; p < listSipDD.size() && !listSipDD.get(p).equalsIgnoreCase(""); p++) {
                                                    try {
                                                        if (Integer.valueOf(listDueDays.get(j)) ==
                                                                Integer.valueOf(listSipDD.get(p).substring(0, 2))) {
                                                            listSipDatesFirstTime.add(listOfDueDatesOneTime.get(j));
                                                        }
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }

                                        if (listOfDueDatesOneTime.size() > 0 || listDueDays.size() > 0) {
                                            starting_date_to.setAdapter(new AdapterFolioAndSipDates(InvestMoreActivity.this,
                                                    listSipDatesFirstTime, "Date"));
                                            starting_date_to.setSelection(0, false);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    try {
                                        // Without a first order, starting_date_to shows all of
                                        // sipDatesArr.
                                        generateFirstOrderRequest = "N";
                                        starting_date_to.setAdapter(new AdapterFolioAndSipDates(InvestMoreActivity.this,
                                                Arrays.asList(sipDatesArr), "Date"));
                                        starting_date_to.setSelection(0, false);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        // Any failure in this listener puts the "Enter Amount" hint back before
                        // logging.
                        amount_invested.setHint("Enter Amount");
                        e.printStackTrace();
                        Utils.addExceptionLog("InvestMoreActivity", e, null);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });

            bse_usr_invest_spinner_new.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    try {
                        // The NSE branch mirrors usr_invest_spinner's, and it too tests
                        // usr_invest_spinner's selected item for "One Time".
                        if (bseNseGetValue.equalsIgnoreCase("nse")) {
                            userInvestPosition = position;
                            userInvestResponse = OFAApplication.getInstance().sipValue[position];

                            System.out.println("UserInvestResponse " + userInvestResponse);

                            if (usr_invest_spinner.getSelectedItem().equals("One Time")) {
                                sipdates_layout.setVisibility(View.GONE);
                                rGroup_debitOrOnline.setVisibility(View.VISIBLE);
                            } else {
                                rGroup_debitOrOnline.setVisibility(View.GONE);
                                rGroup_debitOrOnline.clearCheck();
                                paymentModeId = "";
                                if (umrnResponseList.size() > 0) {
                                    linUMRN.setVisibility(View.VISIBLE);
                                    linACH.setVisibility(View.GONE);
                                } else if (umrnResponseList.size() == 0) {
                                    linACH.setVisibility(View.VISIBLE);
                                    linUMRN.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            sipFrequencyIdResponse = returnSIPFrequencyText(parent.getSelectedItem().toString());
                            sipFrequencyTextResponse = parent.getSelectedItem().toString();

                            // "-Select-", which the AMC and folio resets put back, counts as
                            // lumpsum. Clearing the form therefore hides every SIP section and
                            // sets purchaseType to "lumpsum".
                            if (sipFrequencyTextResponse.equalsIgnoreCase("ONE TIME") || parent.getSelectedItem().toString().equalsIgnoreCase("-Select-")) {
                                linearBankDetails.setVisibility(View.GONE);
                                linearUmrnBse.setVisibility(View.GONE);
                                sipdates_layout.setVisibility(View.GONE);
                                generateFirstOrderLinearInvestMore.setVisibility(View.GONE);
                                bse_sipdates_layout_new.setVisibility(View.GONE);
                                purchaseType = "lumpsum";
                            } else {
                                try {
                                    linearBankDetails.setVisibility(View.VISIBLE);
                                    generateFirstOrderLinearInvestMore.setVisibility(View.VISIBLE);
                                    linearUmrnBse.setVisibility(View.VISIBLE);
                                    bse_sipdates_layout_new.setVisibility(View.VISIBLE);
                                    purchaseType = "sip";
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                // Here the window starts today, covering days 0 through 29. The
                                // adapter receives every entry of bseSipDatesArr, while
                                // listSipDatesFirstTime is still rebuilt with the matching dates.
                                if (checkboxGenerateFirstOrder.isChecked()) {
                                    try {
                                        generateFirstOrderRequest = "Y";
                                        Calendar.getInstance().add(Calendar.DAY_OF_MONTH, 30);
                                        listSipDatesFirstTime = new ArrayList<>();
                                        List<String> listOfDueDatesOneTime = new ArrayList<>();
                                        List<String> listDueDays = new ArrayList<>();
                                        listSipDD = Arrays.asList(bseSipDatesArr);
                                        Calendar c = Calendar.getInstance();

                                        try {
                                            for (int j = 0; j < 30; j++) {
                                                listOfDueDatesOneTime.add(sdf.format(c.getTime()));
                                                c.add(Calendar.DATE, 1);
                                                listDueDays.add(listOfDueDatesOneTime.get(j).substring(0, 2));
                                            }
                                            for (int j = 0; j < 30; j++) {
                                                for (int p = 0; p < listSipDD.size(); p++) {
                                                    if (listSipDD.get(p).length() != 0
                                                            && listDueDays.get(j).length() != 0
                                                            && Integer.valueOf(listDueDays.get(j)) ==
                                                            Integer.valueOf(listSipDD.get(p).substring(0, 2))) {
                                                        listSipDatesFirstTime.add(listOfDueDatesOneTime.get(j));
                                                    }
                                                }
                                            }
                                        } catch (Exception e) {
                                            Utils.addExceptionLog("PartnerFreshPurchaseActivity", e, null);
                                            e.printStackTrace();
                                        }

                                        if (listOfDueDatesOneTime.size() > 0 || listDueDays.size() > 0) {
                                            bse_starting_date_to_new.setAdapter(new AdapterFolioAndSipDates(InvestMoreActivity.this,
                                                    Arrays.asList(bseSipDatesArr), "Date"));
                                            bse_starting_date_to_new.setSelection(0, false);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    // Without a first order, the spinner shows only dates in the
                                    // next 30 days, starting today, whose day matches an allowed
                                    // BSE SIP day. On the 25th with allowed days 05 and 28, it
                                    // shows the 28th and then the following 05th.
                                    try {
                                        generateFirstOrderRequest = "N";

                                        Calendar.getInstance().add(Calendar.DAY_OF_MONTH, 30);
                                        listSipDatesFirstTime = new ArrayList<>();
                                        List<String> listOfDueDatesOneTime = new ArrayList<>();
                                        List<String> listDueDays = new ArrayList<>();
                                        listSipDD = Arrays.asList(bseSipDatesArr);
                                        Calendar c = Calendar.getInstance();

                                        try {
                                            for (int j = 0; j < 30; j++) {
                                                listOfDueDatesOneTime.add(sdf.format(c.getTime()));
                                                c.add(Calendar.DATE, 1);
                                                listDueDays.add(listOfDueDatesOneTime.get(j).substring(0, 2));
                                            }
                                            for (int j = 0; j < 30; j++) {
                                                for (int p = 0; p < listSipDD.size(); p++) {
                                                    if (listSipDD.get(p).length() != 0
                                                            && listDueDays.get(j).length() != 0
                                                            && Integer.valueOf(listDueDays.get(j)) ==
                                                            Integer.valueOf(listSipDD.get(p).substring(0, 2))) {
                                                        listSipDatesFirstTime.add(listOfDueDatesOneTime.get(j));
                                                    }
                                                }
                                            }
                                        } catch (Exception e) {
                                            Utils.addExceptionLog("PartnerFreshPurchaseActivity", e, null);
                                            e.printStackTrace();
                                        }

                                        // The filtered list can be empty when no allowed day falls
                                        // within the 30 days, leaving nothing to pick.
                                        if (listOfDueDatesOneTime.size() > 0 || listDueDays.size() > 0) {
                                            bse_starting_date_to_new.setAdapter(new AdapterFolioAndSipDates(InvestMoreActivity.this,
                                                    listSipDatesFirstTime, "Date"));
                                            bse_starting_date_to_new.setSelection(0, false);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Utils.addExceptionLog("InvestMoreActivity", e, null);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });

            // The checked asset radio button decides which per-class lists the position reads. The
            // four checks are separate ifs, so if more than one button were checked, later blocks
            // would overwrite the fields set by earlier ones.
            spinner_scheme_name.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    try {
                        if (eqity_rbtn.isChecked()) {
                            try {
                                // Stored as position + 1 so that 0 keeps meaning none; a non-zero
                                // value is what lets the BSE start-date guard through.
                                schemeNameListPosition = position + 1;
                                category_numbers_on.setText(categoryEquity.get(position));
                                nav_new_numbers_on.setText(navEquity.get(position));
                                schemeNameResponse = String.valueOf(productIdEquity.get(position));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // The minimum updated depends on purchaseType as it stands now. With
                            // purchaseType "lumpsum", only minFreshPurchaseLum changes, and
                            // minFreshPurchaseSip keeps whatever value it had earlier.
                            if (purchaseType.equalsIgnoreCase("sip")) {
                                try {
                                    minFreshPurchaseSip = String.valueOf("" + minAmountEquity.get(position));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                try {
                                    minFreshPurchaseLum = String.valueOf("" + minAmountEquityLum.get(position));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            // Own try: a failure keeps the previous sipDatesArr, which then fills
                            // the start-date spinner below.
                            try {
                                sipDatesArr = OFAApplication.getInstance().sipDates(sipDateEquity.get(position));
                            } catch (Exception e) {
                                e.printStackTrace();
                                Utils.addExceptionLog("InvestMoreActivity", e, null);
                            }

                            if (bseNseGetValue.equalsIgnoreCase("nse")) {
                                sipFreArr = OFAApplication.getInstance().sipFrequency(sipFreEquity.get(position));
                                Utils.spinnerDropDown(InvestMoreActivity.this, usr_invest_spinner, sipFreArr);
                                if (schemeOptionEquity.get(position).equalsIgnoreCase("Dividend")) {
                                    rGroupRes.setVisibility(View.VISIBLE);
                                } else {
                                    rGroupRes.clearCheck();
                                    rGroupRes.setVisibility(View.GONE);
                                }
                            } else {
                                System.out.println("sip Fre " + sipFreArrBSE);
                                sipFreArrBSE = OFAApplication.getInstance().sipFrequencyBSE(sipFreEquity.get(position));
                                Utils.spinnerDropDown(InvestMoreActivity.this, usr_invest_spinner, sipFreArrBSE);
                                if (schemeOptionEquity.get(position).equalsIgnoreCase("Dividend")) {
                                    rGroupRes.setVisibility(View.VISIBLE);
                                } else {
                                    rGroupRes.clearCheck();
                                    rGroupRes.setVisibility(View.GONE);
                                }
                            }

                            Utils.spinnerDropDown(InvestMoreActivity.this, starting_date_to, sipDatesArr);

                            // Equity sets productCodeResponse only on BSE, whereas the debt, gold
                            // and cash blocks set it on either exchange.
                            if (bseNseGetValue.equalsIgnoreCase("bse")) {
                                productCodeResponse = schemeCodeEquity.get(position);
                            }
                        }

                        // Debt block: same steps as equity, reading the debt lists at the same
                        // position.
                        if (debt_rbtn.isChecked()) {
                            try {
                                schemeNameListPosition = position + 1;
                                schemeNameResponse = String.valueOf(productIdDebt.get(position));
                                category_numbers_on.setText(categoryDebt.get(position));
                                nav_new_numbers_on.setText(navDebt.get(position));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            if (purchaseType.equalsIgnoreCase("sip")) {
                                try {
                                    minFreshPurchaseSip = String.valueOf("" + minAmountDebt.get(position));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                try {
                                    minFreshPurchaseLum = String.valueOf("" + minAmountDebtLum.get(position));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            try {
                                sipDatesArr = OFAApplication.getInstance().sipDates(sipDateDebt.get(position));
                            } catch (Exception e) {
                                e.printStackTrace();
                                Utils.addExceptionLog("InvestMoreActivity", e, null);
                            }

                            if (bseNseGetValue.equalsIgnoreCase("nse")) {
                                sipFreArr = OFAApplication.getInstance().sipFrequency(sipFreDebt.get(position));
                                Utils.spinnerDropDown(InvestMoreActivity.this, usr_invest_spinner, sipFreArr);
                                if (schemeOptionDebt.get(position).equalsIgnoreCase("Dividend")) {
                                    rGroupRes.setVisibility(View.VISIBLE);
                                } else {
                                    rGroupRes.clearCheck();
                                    rGroupRes.setVisibility(View.GONE);
                                }
                            } else {
                                System.out.println("sip Fre " + sipFreArrBSE);
                                sipFreArrBSE = OFAApplication.getInstance().sipFrequencyBSE(sipFreDebt.get(position));
                                Utils.spinnerDropDown(InvestMoreActivity.this, usr_invest_spinner, sipFreArrBSE);
                                if (schemeOptionDebt.get(position).equalsIgnoreCase("Dividend")) {
                                    rGroupRes.setVisibility(View.VISIBLE);
                                } else {
                                    rGroupRes.clearCheck();
                                    rGroupRes.setVisibility(View.GONE);
                                }
                            }

                            Utils.spinnerDropDown(InvestMoreActivity.this, starting_date_to, sipDatesArr);

                            productCodeResponse = schemeCodeDebt.get(position);
                        }

                        // Gold block: same steps, reading the gold lists at the same position.
                        if (gold_rbtn.isChecked()) {
                            try {
                                schemeNameListPosition = position + 1;
                                schemeNameResponse = String.valueOf(productIdGold.get(position));
                                category_numbers_on.setText(categoryGold.get(position));
                                nav_new_numbers_on.setText(navGold.get(position));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (purchaseType.equalsIgnoreCase("sip")) {
                                try {
                                    minFreshPurchaseSip = String.valueOf("" + minAmountGold.get(position));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                try {
                                    minFreshPurchaseLum = String.valueOf("" + minAmountGoldLum.get(position));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            try {
                                sipDatesArr = OFAApplication.getInstance().sipDates(sipDateGold.get(position));
                            } catch (Exception e) {
                                e.printStackTrace();
                                Utils.addExceptionLog("InvestMoreActivity", e, null);
                            }

                            if (bseNseGetValue.equalsIgnoreCase("nse")) {
                                sipFreArr = OFAApplication.getInstance().sipFrequency(sipFreGold.get(position));
                                Utils.spinnerDropDown(InvestMoreActivity.this, usr_invest_spinner, sipFreArr);
                                if (schemeOptionGold.get(position).equalsIgnoreCase("Dividend")) {
                                    rGroupRes.setVisibility(View.VISIBLE);
                                } else {
                                    rGroupRes.clearCheck();
                                    rGroupRes.setVisibility(View.GONE);
                                }
                            } else {
                                System.out.println("sip Fre " + sipFreArrBSE);
                                sipFreArrBSE = OFAApplication.getInstance().sipFrequencyBSE(sipFreGold.get(position));
                                Utils.spinnerDropDown(InvestMoreActivity.this, usr_invest_spinner, sipFreArrBSE);
                                if (schemeOptionGold.get(position).equalsIgnoreCase("Dividend")) {
                                    rGroupRes.setVisibility(View.VISIBLE);
                                } else {
                                    rGroupRes.clearCheck();
                                    rGroupRes.setVisibility(View.GONE);
                                }
                            }

                            Utils.spinnerDropDown(InvestMoreActivity.this, starting_date_to, sipDatesArr);

                            productCodeResponse = schemeCodeGold.get(position);
                        }

                        // Cash block: same steps, reading the cash lists at the same position.
                        if (cash_rbtn.isChecked()) {
                            try {
                                schemeNameListPosition = position + 1;
                                schemeNameResponse = String.valueOf(productIdCash.get(position));
                                category_numbers_on.setText(categoryCash.get(position));
                                nav_new_numbers_on.setText(navCash.get(position));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (purchaseType.equalsIgnoreCase("sip")) {
                                try {
                                    minFreshPurchaseSip = String.valueOf("" + minAmountCash.get(position));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                try {
                                    minFreshPurchaseLum = String.valueOf("" + minAmountCashLum.get(position));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            try {
                                sipDatesArr = OFAApplication.getInstance().sipDates(sipDateCash.get(position));
                            } catch (Exception e) {
                                // Cash is the only asset class whose SIP date failure also resets
                                // the amount hint.
                                amount_invested.setHint("Enter Amount");
                                e.printStackTrace();
                                Utils.addExceptionLog("InvestMoreActivity", e, null);
                            }

                            if (bseNseGetValue.equalsIgnoreCase("nse")) {
                                sipFreArr = OFAApplication.getInstance().sipFrequency(sipFreCash.get(position));
                                Utils.spinnerDropDown(InvestMoreActivity.this, usr_invest_spinner, sipFreArr);
                                if (schemeOptionCash.get(position).equalsIgnoreCase("Dividend")) {
                                    rGroupRes.setVisibility(View.VISIBLE);
                                } else {
                                    rGroupRes.clearCheck();
                                    rGroupRes.setVisibility(View.GONE);
                                }
                            } else {
                                sipFreArrBSE = OFAApplication.getInstance().sipFrequencyBSE(sipFreCash.get(position));
                                Utils.spinnerDropDown(InvestMoreActivity.this, usr_invest_spinner, sipFreArrBSE);
                                if (schemeOptionCash.get(position).equalsIgnoreCase("Dividend")) {
                                    rGroupRes.setVisibility(View.VISIBLE);
                                } else {
                                    rGroupRes.clearCheck();
                                    rGroupRes.setVisibility(View.GONE);
                                }
                            }

                            Utils.spinnerDropDown(InvestMoreActivity.this, starting_date_to, sipDatesArr);

                            productCodeResponse = schemeCodeCash.get(position);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Utils.addExceptionLog("InvestMoreActivity", e, null);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });

            // BSE bank spinner: stores the position as umrnApiCallspinnerPosition and fills
            // spnUMRN_BSE with that bank's mandate codes. A failure, such as a null
            // listUmrnDetails, is only printed.
            spnBankDeatil.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    try {
                        umrnApiCallspinnerPosition = i;
                        Utils.spinnerDropDown(InvestMoreActivity.this,
                                spnUMRN_BSE, listUmrnDetails.get(i).getMandateCodeBse()
                                        .toArray(new String[listUmrnDetails.get(0).getMandateCodeBse().size()]));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

            // isJustComeHere acts as a one-shot skip: the first callback after it is set to true
            // only clears it, and later callbacks record the position in umrnApiCallUmrnNo.
            spnUMRN_BSE.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    if (!isJustComeHere) {
                        umrnApiCallUmrnNo = i;
                        System.out.println("fdf");
                    } else {
                        isJustComeHere = false;
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });
        } catch (Exception e) {
            // Any exception during setup stops there, so the listeners after the failing statement
            // aren't attached in that run; the error is logged under "InvestMoreActivity".
            e.printStackTrace();
            Utils.addExceptionLog("InvestMoreActivity", e, null);
        }
    }
}
