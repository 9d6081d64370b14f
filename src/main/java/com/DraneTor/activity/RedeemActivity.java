/*
 * Drives a mutual fund redemption form for one client, in one of two modes chosen by the "bseNse"
 * intent extra: "nse" identifies the client by IIN and bank account, and any other value
 * identifies it by UCC. Choosing an AMC filters the cached folio holdings for the logged-in
 * contact. It also starts a token call whose completion, in taskComplete, fetches and caches that
 * AMC's scheme list and splits it into parallel per-category lists for the scheme spinner. The
 * folio dropdown, scheme spinner and dividend radios all overwrite shared fields such as
 * productIdNo, folio_no and the redemption minimum, so the last selection made wins. Submitting
 * validates the form and asks for confirmation, then routes through taskComplete again: "nse"
 * sends one redeem request, and the other mode runs a scheme-name lookup that feeds a second
 * redeem request.
 */
package com.DraneTor.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.Toolbar;

import com.DraneTor.R;
import com.DraneTor.application.OFAApplication;
import com.DraneTor.callback.AmcListResponse;
import com.DraneTor.callback.ApiManager;
import com.DraneTor.callback.OnTaskCompletionListener;
import com.DraneTor.customview.CustomCheckBox;
import com.DraneTor.customview.CustomEdittext;
import com.DraneTor.customview.CustomTextView;
import com.DraneTor.manager.DatabaseManager;
import com.DraneTor.model.request.BSERedeemRequest;
import com.DraneTor.model.request.PartnerRedeem;
import com.DraneTor.model.request.TransactSchemeRequest;
import com.DraneTor.model.response.AmcListBSEResponse;
import com.DraneTor.model.response.AssetsListResponse;
import com.DraneTor.model.response.BSERedeemResponse;
import com.DraneTor.model.response.ClientIINResponse;
import com.DraneTor.model.response.ClientUCCResponse;
import com.DraneTor.model.response.GetSchemeNameResponse;
import com.DraneTor.model.response.PartnerRedeemResponse;
import com.DraneTor.model.response.ResetAttrValForDividendResponse;
import com.DraneTor.model.response.SchemeNameRedeemResponse;
import com.DraneTor.model.response.TransactSchemeResponse;
import com.DraneTor.util.SoftKeyboardListener;
import com.DraneTor.util.Utils;
import com.github.amlcurran.showcaseview.ShowcaseView;
import com.google.gson.Gson;

import it.sephiroth.android.library.tooltip.Tooltip;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as its own click listener for the category and dividend radios, the unit switch and the
 * redeem button. It is also the task-completion listener that receives results by the names passed
 * to apiTokenCall. Nearly every step shares its data through the fields below rather than through
 * parameters, so the order in which the user makes selections decides which values a request
 * carries.
 */
public class RedeemActivity extends BaseActivity implements View.OnClickListener, OnTaskCompletionListener {
    LinearLayout linRG, amount_layout, reddem_on_off_layout_one, reddem_on_off_layout_two, bank_name_layout;
    private RadioButton payout_rbtn, reinvest_rbtn;
    ScrollView scrollView;
    private Spinner select_inn_spiner, select_amc_spiner;
    private CustomTextView select_inn_txt;
    AutoCompleteTextView edit_folio_no;
    Button unit_btn, amt_btn, allunits_btn;
    private CustomEdittext redeem_editAmount_two;
    /**
     * minFreshPurchaseSip receives the minimum redemption amount from whichever selection ran
     * last: a folio pick, a scheme pick or a dividend reset. minFreshPurchaseLum receives the
     * maximum, and only from a folio pick. Both are stored as strings built by concatenation.
     */
    String minFreshPurchaseSip = "", minFreshPurchaseLum = "";

    /**
     * Zero means no dropdown folio is selected, so the redeem step reads the typed folio text
     * instead. Any other value is the dropdown row plus one; picking the third row, index 2,
     * stores 3.
     */
    int folioListPosition;
    private RadioGroup rGroupResSz;
    private RadioGroup rGroup_redeem;

    SoftKeyboardListener redeem_main;
    private CustomCheckBox redeem_chk_box, redeem_swich_btn_one, redeem_swich_btn_two;

    private RadioButton equity_rbtn,debt_rbtn,gold_rbtn,cash_rbtn;

    private CustomTextView bank_name,nav_numbers,value_numbers,cagr_numbers,nav_date,current_value;

    Call<PartnerRedeemResponse> getTokenCallRes;

    private Spinner spinner_scheme_name;
    Button relReedembtn;
    private CustomTextView submitData;
    private ImageView folio_image;

    SharedPreferences pref;
    SharedPreferences.Editor editor;

    ArrayList<Integer> productId,productIdEquity,productIdDebt,productIdGold,productIdCash;
    /**
     * Each group of lists must stay index-aligned. folioNo, schemeName, productId, schemeOption,
     * navDate, value, currentValue and nav are appended together per matching folio. The
     * per-category scheme lists are appended together per scheme, so one spinner position reads
     * the same index in each list of the checked category.
     */
    ArrayList<String> folioNo,schemeName,schemeOption,schemeListEquity,schemeListDebt,schemeListGold,schemeListCash,cagr,value,currentValue,nav,navDate,productCodeList,productCodeEquity,productCodeDebt,productCodeGold,productCodeCash;
    ArrayList<String> iinResponseList;
    ArrayList<Double> minAmountEquity,minAmountDebt,minAmountGold,minAmountCash;
    ArrayList<Double> maxAmountEquity,maxAmountDebt,maxAmountGold,maxAmountCash;

    ArrayList<String> schemeOptionEquity, schemeOptionDebt,schemeOptionCash,schemeOptionGold;

    private List<ClientIINResponse> iinResponseModelList;
    Context context;
    /**
     * noOfUnits and amount are reset to "0" on every submit. Only the one that matches clickButton
     * is then overwritten with the typed text, so the other one is sent as zero.
     */
    String noOfUnits = "0";
    ArrayList<String> amcCodeInAmcList;
    private List<AmcListResponse> AmcResponseList;

    private List<AmcListBSEResponse> amcBSEResponseList;
    BSERedeemRequest bseRedeemRequest;
    /**
     * Holds each folio's AMC key in the same order as the cached folio response. In "nse" mode the
     * key is the AMC code; otherwise it is the numeric AMC id turned into text, which matches how
     * amcCodeInAmcList is filled.
     */
    String[] amcCodeInFolioList;
    private List<ClientUCCResponse> uccResponseModelList;

    ArrayList<String> uccResponseList;
    BSERedeemRequest.UUCProductDataListBean uUCProductData;
    PartnerRedeem partnerRedeem;
    private Gson gson;
    /**
     * bseNseGetValue is read once from the intent and compared case-insensitively throughout, so
     * "NSE" and "nse" behave alike. iinNo and amount stay empty or "0" until a spinner selection
     * or a submit fills them.
     */
    String bseNseGetValue,iinNo = "",offerDocURL = "",amount = "0";
    private String ucc = "", uccId = "";
    Call<BSERedeemResponse> BSERedeemCallRes;
    String arn = "", euin = "", productIdNo = "", productCode = "";
    /**
     * isAllUnit, executionOnly and dividend are 0/1 flags that are recomputed on every submit
     * before they are copied into a request.
     */
    int contactId = 0, isAllUnit = 0, executionOnly, dividend = 0;
    int partyId = 0, lastModifiedBy, partyFinancialAccountId = 0;
    String folio_no = "";
    /**
     * clickButton holds one of "Amount", "All Units" or "Units", set by the three mode buttons.
     * Every comparison is case-insensitive, and any value other than the first two is treated as
     * the units mode.
     */
    String clickButton = "Amount";
    /**
     * Entries for the folio dropdown, each written as the folio number, a dash and the scheme
     * name, so that a row's index matches the parallel folio lists.
     */
    String[] folioListArr = {""};
    String[] schemeNameList = {""};
    private List<TransactSchemeResponse.ResponseListObjectBean> schemeList = new ArrayList<>();
    private List<AssetsListResponse> folioList = new ArrayList<>();
    Call<TransactSchemeResponse> schemeListCallBack;
    Call<TransactSchemeResponse> transactSchemeResponseCall;
    private String start_time = "";
    /**
     * amcListPosition starts at 0, the "Select AMC" placeholder row. While it stays 0, touching
     * the folio field only shows a prompt.
     */
    private int counter = 0, amcListPosition;
    int width = 0, height = 0;
    private ShowcaseView showcaseView;

    Call<GetSchemeNameResponse> getSchemeNameResponseCall;
    /**
     * This object is sent as the body of the scheme-name lookup. Folio field touches set its folio
     * type, and apiSchemeNameBSE fills in the rest, so values from an earlier attempt remain until
     * they are overwritten.
     */
    SchemeNameRedeemResponse schemeNameRedeemResponse=new SchemeNameRedeemResponse();

    private CustomCheckBox chk_allUnits , switchUnitorRupee, chk_box_accept;

    Call<ResetAttrValForDividendResponse> resetAttrValForDividendResponseCall;
    ResetAttrValForDividendResponse resetAttrValForDividendResponse=new ResetAttrValForDividendResponse();

    /**
     * Sets up the screen in a fixed order. The display mode and preferences must be read before
     * initView, which needs both. initView must run before bindView, which fills the views and
     * lists it creates. The redeem button listener is attached last because initView is where the
     * button is looked up.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // gson is used only to serialize unexpected response bodies into failure logs.
        if (gson == null)
            gson = new Gson();
        setContentView(R.layout.redeem_transact_main);
        try {
            this.getWindow().setBackgroundDrawableResource(R.drawable.dashboard_bg);
        } catch (Exception e) {
            e.printStackTrace();
            Utils.addExceptionLog(RedeemActivity.class.getSimpleName(), e, null);
        }

        // The "OverLay" preferences are read in initView for the "DemoPartner" flag, which
        // disables submitting.
        pref = getApplicationContext().getSharedPreferences("OverLay", 0); // 0 - for private mode
        editor = pref.edit();

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        width = displayMetrics.widthPixels;
        height = displayMetrics.heightPixels;

        OFAApplication.getInstance().setIsAppBackground(false);
        context = RedeemActivity.this;
        // Stores this activity in the inherited taskCompletionListener field, so taskComplete
        // below is the method that receives the named results it branches on.
        taskCompletionListener = this;
        // Callers must supply the "bseNse" extra. initView, bindView and every later branch call
        // equalsIgnoreCase on this value.
        bseNseGetValue = getIntent().getStringExtra("bseNse");
        setUpToolBar();
        initView();
        bindView();
        relReedembtn.setOnClickListener(this);
    }

    /**
     * Looks up the views, applies the display mode, and wires the touch and click handlers that
     * keep the three mode buttons mutually exclusive. It also reads the cached UCC, IIN and AMC
     * lists from the database. bindView later uses only the first element of each of those lists.
     */
    private void initView() {
        uccResponseModelList = Arrays.asList(DatabaseManager.getInstance(RedeemActivity.this).getClientUCC());
        amcBSEResponseList = Arrays.asList(DatabaseManager.getInstance(RedeemActivity.this).getBSEAmcListData());

        redeem_main = findViewById(R.id.redeem_main);
        scrollView = findViewById(R.id.scrollView);
        select_inn_spiner = findViewById(R.id.select_inn_spiner);
        select_amc_spiner = findViewById(R.id.select_amc_spiner);
        spinner_scheme_name = findViewById(R.id.spinner_scheme_name);
        relReedembtn = (Button) findViewById(R.id.redeem_send);
        // A stored "DemoPartner" flag leaves the redeem button disabled for the whole session of
        // this screen. The default is false, so the button is enabled when no flag was ever
        // written.
        if (pref.getBoolean("DemoPartner",false)){
            relReedembtn.setEnabled(false);
        }else
            relReedembtn.setEnabled(true);

        folio_image = findViewById(R.id.folio_image);
        linRG = findViewById(R.id.linearRG);
        reddem_on_off_layout_one = findViewById(R.id.redeem_on_off_layout_one);
        reddem_on_off_layout_two = findViewById(R.id.redeem_on_off_layout_two);

        bank_name_layout = findViewById(R.id.bank_name_layout);
        edit_folio_no = findViewById(R.id.edit_folio_no);
        redeem_editAmount_two = findViewById(R.id.redeem_editAmount_two);

        rGroupResSz = (RadioGroup) findViewById(R.id.rGroupResSz);
        rGroup_redeem = (RadioGroup) findViewById(R.id.rGroup_redeem);

        equity_rbtn = (RadioButton) findViewById(R.id.equity_rbtn);
        debt_rbtn = findViewById(R.id.debt_rbtn);
        gold_rbtn = (RadioButton) findViewById(R.id.gold_rbtn);
        cash_rbtn = (RadioButton) findViewById(R.id.cash_rbtn);
        payout_rbtn = findViewById(R.id.payout_rbtn);
        reinvest_rbtn = findViewById(R.id.reinvest_rbtn);


        bank_name = findViewById(R.id.bank_name);
        nav_numbers = findViewById(R.id.nav_numbers);
        value_numbers = findViewById(R.id.value_numbers);
        cagr_numbers = findViewById(R.id.cagr_numbers);
        nav_date = findViewById(R.id.nav_date);
        current_value = findViewById(R.id.current_value);
        select_inn_txt = findViewById(R.id.select_inn_txt);

        amount_layout = findViewById(R.id.linear_Amount);
        switchUnitorRupee = findViewById(R.id.redeem_swich_btn_two);


        // Any mode spelled "bse" relabels the client selector for UCCs and hides the bank line.
        // The bank line is filled only in "nse" mode.
        if (bseNseGetValue.equalsIgnoreCase("bse")) {
            select_inn_txt.setText("Select UCC");
            bank_name_layout.setVisibility(View.GONE);
        }

        payout_rbtn.setOnClickListener(this);
        reinvest_rbtn.setOnClickListener(this);
        equity_rbtn.setOnClickListener(this);
        gold_rbtn.setOnClickListener(this);
        debt_rbtn.setOnClickListener(this);
        cash_rbtn.setOnClickListener(this);
        switchUnitorRupee.setOnClickListener(this);

        amt_btn = findViewById(R.id.amountbtn);
        allunits_btn = findViewById(R.id.allunits_btn);
        unit_btn = findViewById(R.id.units_btn);

        chk_box_accept = (CustomCheckBox) (findViewById(R.id.chk_box_accept));

        iinResponseModelList = Arrays.asList(DatabaseManager.getInstance(RedeemActivity.this).getClientIIN());
        AmcResponseList = Arrays.asList(DatabaseManager.getInstance(RedeemActivity.this).getAmcListData());
        // The scheme spinner starts with a single placeholder row. It gets real items only after a
        // category radio is chosen.
        Utils.spinnerDropDown(RedeemActivity.this, spinner_scheme_name, new String[]{"Select Scheme"});

        try {
            // Touching the scheme spinner first clears the dividend choice, because a different
            // scheme may have a different option. With no category checked, it shows a prompt and
            // disables the spinner so its popup cannot open on the placeholder.
            spinner_scheme_name.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    rGroup_redeem.clearCheck();
                    if (rGroupResSz.getCheckedRadioButtonId() == -1) {
                        Utils.showAToast(RedeemActivity.this, "Please select scheme Category");
                        spinner_scheme_name.setEnabled(false);
                        // The spinner is re-enabled after 500 ms and reset to the placeholder row,
                        // so the next touch behaves normally.
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                spinner_scheme_name.setEnabled(true);
                                Utils.spinnerDropDown(RedeemActivity.this, spinner_scheme_name, new String[]{"Select Scheme"});
                            }
                        }, 500);
                    }
                    // Returning false leaves the touch unconsumed, so the spinner still handles it
                    // when a category is checked.
                    return false;
                }
            });
        } catch (Exception e) {
            Utils.addExceptionLog(RedeemActivity.class.getSimpleName(), e, null);
            e.printStackTrace();
        }

        // Each of the three mode buttons sets clickButton, highlights itself and greys the other
        // two. The submit step reads clickButton to decide whether the input field holds an
        // amount, a unit count, or nothing.
        amt_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickButton = "Amount";
                amt_btn.setBackground(getResources().getDrawable(R.drawable.transactionby_shape_));
                allunits_btn.setBackground(getResources().getDrawable(R.color.tranparent));
                unit_btn.setBackground(getResources().getDrawable(R.color.tranparent));
                amt_btn.setTextColor(getResources().getColor(R.color.white));
                allunits_btn.setTextColor(getResources().getColor(R.color.dark_grey));
                unit_btn.setTextColor(getResources().getColor(R.color.dark_grey));
                amount_layout.setVisibility(View.VISIBLE);
                redeem_editAmount_two.setHint("Enter Amounts");
                redeem_editAmount_two.setVisibility(View.VISIBLE);
            }
        });

        allunits_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickButton = "All Units";
                allunits_btn.setBackground(getResources().getDrawable(R.drawable.transactionby_shape_));
                amt_btn.setBackground(getResources().getDrawable(R.color.tranparent));
                unit_btn.setBackground(getResources().getDrawable(R.color.tranparent));
                // All-units mode hides the input row, and the submit step sends zero with the
                // all-units flag set, so any text typed earlier is ignored.
                amount_layout.setVisibility(View.GONE);

                allunits_btn.setTextColor(getResources().getColor(R.color.white));
                amt_btn.setTextColor(getResources().getColor(R.color.dark_grey));
                unit_btn.setTextColor(getResources().getColor(R.color.dark_grey));
                // The keyboard is hidden because the field it was serving has just been hidden.
                InputMethodManager imm = (InputMethodManager) RedeemActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(allunits_btn.getWindowToken(), 0);

            }
        });

        unit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                clickButton = "Units";
                unit_btn.setBackground(getResources().getDrawable(R.drawable.transactionby_shape_));
                amt_btn.setBackground(getResources().getDrawable(R.color.tranparent));
                allunits_btn.setBackground(getResources().getDrawable(R.color.tranparent));
                amount_layout.setVisibility(View.VISIBLE);
                unit_btn.setTextColor(getResources().getColor(R.color.white));
                amt_btn.setTextColor(getResources().getColor(R.color.dark_grey));
                allunits_btn.setTextColor(getResources().getColor(R.color.dark_grey));
                redeem_editAmount_two.setVisibility(View.VISIBLE);
                redeem_editAmount_two.setHint("Enter Units");
            }
        });
    }

    /**
     * Fills the client and AMC spinners from the cached lists and attaches the listeners that
     * build the rest of the form. Each listener writes shared fields that the submit step later
     * reads: the client spinner writes the client id, the AMC spinner writes the folio lists, and
     * the folio dropdown and scheme spinner write the product and limit fields. A failure anywhere
     * is logged and leaves the remaining listeners unattached.
     */
    private void bindView() {
        try {
            // In "nse" mode the client spinner lists IINs; in every other mode it lists UCC
            // numbers. Either list has no placeholder row, so a spinner position is the direct
            // index into the cached response list.
            if (iinResponseModelList != null && bseNseGetValue.equalsIgnoreCase("nse")) {
                iinResponseList = new ArrayList<>();
                for (int i = 0; i < iinResponseModelList.get(0).getResponseListObject().size(); i++) {
                    try {
                        iinResponseList.add(iinResponseModelList.get(0).getResponseListObject().get(i).getIin());
                    } catch (Exception e) {
                        e.printStackTrace();
                        Utils.addExceptionLog(RedeemActivity.class.getSimpleName(), e, null);
                    }
                }
                Utils.spinnerDropDown(RedeemActivity.this, select_inn_spiner, iinResponseList.toArray(new String[iinResponseList.size()]));
            } else {

                uccResponseList = new ArrayList<>();
                if (uccResponseList != null) {
                    // Each UCC number is appended with an empty string so that it becomes text. A
                    // failure on one row is logged, and that row is skipped.
                    for (int i = 0; i < uccResponseModelList.get(0).getResponseListObject().size(); i++) {
                        try {
                            uccResponseList.add(uccResponseModelList.get(0).getResponseListObject().get(i).getUccNo() + "");
                        } catch (Exception e) {
                            Utils.addExceptionLog(RedeemActivity.class.getSimpleName(), e, null);
                            e.printStackTrace();
                        }
                    }
                }
                Utils.spinnerDropDown(RedeemActivity.this, select_inn_spiner, uccResponseList.toArray(new String[uccResponseList.size()]));
            }

            // The position indexes the cached client list directly. "nse" mode takes the IIN, plus
            // the first bank record's account id and bank name. The other mode stores the UCC id
            // as text together with the UCC number, and the BSE request uses both.
            select_inn_spiner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    try {
                        if (bseNseGetValue.equalsIgnoreCase("nse")) {
                            iinNo = parent.getSelectedItem().toString();
                            partyFinancialAccountId = iinResponseModelList.get(0).getResponseListObject().get(position).getBankDatas().get(0).getPartyFinancialAccountId();
                            bank_name.setText(iinResponseModelList.get(0).getResponseListObject().get(position).getBankDatas().get(0).getBankName1() + iinResponseModelList.get(0).getResponseListObject().get(0).getBankDatas().get(0).getAccountNo1());
                        } else {
                            uccId = "" + uccResponseModelList.get(0).getResponseListObject().get(position).getUccId();
                            ucc = uccResponseModelList.get(0).getResponseListObject().get(position).getUccNo();
                        }

                    } catch (Exception e) {
                        Utils.addExceptionLog(RedeemActivity.class.getSimpleName(), e, null);
                        e.printStackTrace();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            // The AMC spinner has a "Select AMC" row at position 0, so the AMC code list is offset
            // by one. For example, spinner position 3 reads amcCodeInAmcList index 2.
            if (AmcResponseList != null && bseNseGetValue.equalsIgnoreCase("nse")) {
                String[] amcListVal = new String[AmcResponseList.get(0).getResponseListObject().size() + 1];
                amcCodeInAmcList = new ArrayList<>();
                amcListVal[0] = "Select AMC";
                for (int i = 0; i < AmcResponseList.get(0).getResponseListObject().size(); i++) {
                    amcListVal[i + 1] = AmcResponseList.get(0).getResponseListObject().get(i).getAmcName();
                    amcCodeInAmcList.add(AmcResponseList.get(0).getResponseListObject().get(i).getAmcCode());
                }
                Utils.spinnerDropDown(RedeemActivity.this, select_amc_spiner, amcListVal);
            } else if (amcBSEResponseList != null) {
                amcCodeInAmcList = new ArrayList<>();
                String[] amcListVal = new String[amcBSEResponseList.get(0).getResponseListObject().size() + 1];
                amcListVal[0] = "Select AMC";
                for (int i = 0; i < amcBSEResponseList.get(0).getResponseListObject().size(); i++) {
                    amcListVal[i + 1] = amcBSEResponseList.get(0).getResponseListObject().get(i).getAmcName();
                    // The numeric AMC id is stored as text so that it compares equal to the folio
                    // AMC ids, which are turned into text the same way.
                    amcCodeInAmcList.add(amcBSEResponseList.get(0).getResponseListObject().get(i).getAmcId() + "");
                }
                Utils.spinnerDropDown(RedeemActivity.this, select_amc_spiner, amcListVal);
            }

            // Selecting a scheme takes the same position from the lists of the checked category.
            // That sets productIdNo and the minimum redemption amount, which overrides what a
            // folio pick stored. The product code is set only outside "nse" mode, where code lists
            // exist.
            spinner_scheme_name.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    try {
                        if (equity_rbtn.isChecked()) {
                            try {
                                // A scheme whose option is "Dividend" shows the payout/reinvest
                                // row. While that row is visible, the submit step requires one of
                                // its radios.
                                if (schemeOptionEquity.get(position).equalsIgnoreCase("Dividend")) {
                                    linRG.setVisibility(View.VISIBLE);
                                } else
                                    linRG.setVisibility(View.GONE);
                                minFreshPurchaseSip = "" + String.valueOf(minAmountEquity.get(position));
                                productIdNo = String.valueOf(productIdEquity.get(position));
                                if (bseNseGetValue.equalsIgnoreCase("BSE")) {
                                    productCode = productCodeEquity.get(position);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                        if (debt_rbtn.isChecked()) {

                            try {
                                if (schemeOptionDebt.get(position).equalsIgnoreCase("Dividend")) {
                                    linRG.setVisibility(View.VISIBLE);
                                } else {
                                    linRG.setVisibility(View.GONE);

                                }
                                productIdNo = String.valueOf(productIdDebt.get(position));
                                minFreshPurchaseSip = "" + String.valueOf(minAmountDebt.get(position));
                                if (bseNseGetValue.equalsIgnoreCase("BSE")) {
                                    productCode = productCodeDebt.get(position);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        if (cash_rbtn.isChecked()) {
                            try {
                                if (schemeOptionCash.get(position).equalsIgnoreCase("Dividend")) {
                                    linRG.setVisibility(View.VISIBLE);
                                } else {
                                    linRG.setVisibility(View.GONE);

                                }
                                productIdNo = String.valueOf(productIdCash.get(position));
                                minFreshPurchaseSip = "" + String.valueOf(minAmountCash.get(position));
                                if (bseNseGetValue.equalsIgnoreCase("BSE")) {
                                    productCode = productCodeCash.get(position);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        if (gold_rbtn.isChecked()) {
                            try {
                                if (schemeOptionGold.get(position).equalsIgnoreCase("Dividend")) {
                                    linRG.setVisibility(View.VISIBLE);
                                } else {
                                    linRG.setVisibility(View.GONE);

                                }
                                productIdNo = String.valueOf(productIdGold.get(position));
                                minFreshPurchaseSip = "" + String.valueOf(minAmountGold.get(position));
                                if (bseNseGetValue.equalsIgnoreCase("BSE")) {
                                    productCode = productCodeGold.get(position);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    } catch (Exception e) {
                        Utils.addExceptionLog(RedeemActivity.class.getSimpleName(), e, null);
                        Log.e("RedeemActivity", "onItemSelected: ", e);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            select_amc_spiner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // The raw position is stored before the placeholder check so that the folio
                    // field can tell whether a real AMC has been chosen.
                    amcListPosition = position;
                    if (position > 0) {
                        try {

                            // The offer document link is read at position minus one, matching the
                            // placeholder offset. The BSE AMC list carries no link, so in that mode
                            // it is taken from the AMC list's row with the chosen AMC id. A failure
                            // here is logged, and the rest of the selection still runs.
                            if (bseNseGetValue.equalsIgnoreCase("nse")) {
                                offerDocURL = AmcResponseList.get(0).getResponseListObject().get(position - 1).getOfferDocumentURL();
                            } else {
                                offerDocURL = offerDocumentUrl(AmcResponseList.get(0), amcCodeInAmcList.get(position - 1));
                            }
                        } catch (Exception e) {
                            Utils.addExceptionLog(RedeemActivity.class.getSimpleName(), e, null);
                            e.printStackTrace();
                        }
                        edit_folio_no.setEnabled(true);
                        String searchWord = amcCodeInAmcList.get(position - 1);

                        // Changing the AMC invalidates the earlier folio, category and dividend
                        // choices. They are cleared, and the summary card is hidden in favour of
                        // the entry layout.
                        if (!edit_folio_no.getText().toString().equalsIgnoreCase("")) {
                            edit_folio_no.setText("");
                        }
                        rGroupResSz.clearCheck();
                        rGroup_redeem.clearCheck();
                        Utils.spinnerDropDown(RedeemActivity.this, spinner_scheme_name, new String[]{"Select scheme"});
                        reddem_on_off_layout_one.setVisibility(View.VISIBLE);
                        reddem_on_off_layout_two.setVisibility(View.GONE);
                        // The folio lists are rebuilt from the cached holdings each time an AMC is
                        // picked, so an earlier AMC's entries never carry over.
                        folioList = Arrays.asList(DatabaseManager.getInstance(RedeemActivity.this).getFolioListData());
                        folioNo = new ArrayList<>();
                        schemeName = new ArrayList<>();
                        productId = new ArrayList<>();
                        productCodeList = new ArrayList<>();
                        schemeOption = new ArrayList<>();
                        cagr = new ArrayList<>();
                        value = new ArrayList<>();
                        currentValue = new ArrayList<>();
                        nav = new ArrayList<>();
                        navDate = new ArrayList<>();

                        folioList = new ArrayList<>();
                        folioList = Arrays.asList(DatabaseManager.getInstance(RedeemActivity.this).getFolioListData());
                        folioNo = new ArrayList<>();


                        // When the cached holdings are absent, the folio lists stay empty. The
                        // dropdown then has no rows, and a folio can only be typed.
                        if (folioList != null && folioList.get(0) != null && folioList.get(0).getResponseListObject() != null) {
                            amcCodeInFolioList = new String[folioList.get(0).getResponseListObject().size()];

                            if (bseNseGetValue.equalsIgnoreCase("nse")) {
                                for (int i = 0; i < folioList.get(0).getResponseListObject().size(); i++) {
                                    amcCodeInFolioList[i] = folioList.get(0).getResponseListObject().get(i).getAmcCode();
                                }
                            } else {
                                for (int i = 0; i < folioList.get(0).getResponseListObject().size(); i++) {
                                    amcCodeInFolioList[i] = folioList.get(0).getResponseListObject().get(i).getAmcId() + "";
                                }
                            }

                            // A folio is kept only when its AMC key equals the chosen one,
                            // ignoring case, and its contact id equals the logged-in contact's.
                            // All of the parallel lists are appended in the same step so their
                            // indexes match.
                            for (int i = 0; i < folioList.get(0).getResponseListObject().size(); i++) {
                                if (bseNseGetValue.equalsIgnoreCase("nse")) {
                                    if (searchWord.equalsIgnoreCase(amcCodeInFolioList[i]) && OFAApplication.getInstance().getContactId() == folioList.get(0).getResponseListObject().get(i).getContactId()) {
                                        // Folio numbers are trimmed so that a typed or selected
                                        // value carries no surrounding spaces into the request.
                                        folioNo.add(folioList.get(0).getResponseListObject().get(i).getFolioNo().trim());
                                        schemeName.add(folioList.get(0).getResponseListObject().get(i).getSchemeName());
                                        productId.add(folioList.get(0).getResponseListObject().get(i).getProductId());
                                        schemeOption.add(folioList.get(0).getResponseListObject().get(i).getSchemeOption());
                                        navDate.add(folioList.get(0).getResponseListObject().get(i).getNavDate());
                                        value.add(folioList.get(0).getResponseListObject().get(i).getInvestValue() + "");
                                        currentValue.add(String.valueOf(folioList.get(0).getResponseListObject().get(i).getCurrentValue()));
                                        nav.add(String.valueOf(folioList.get(0).getResponseListObject().get(i).getNav()));
                                    }
                                } else {
                                    if (searchWord.equalsIgnoreCase(amcCodeInFolioList[i]) && OFAApplication.getInstance().getContactId() == folioList.get(0).getResponseListObject().get(i).getContactId()) {
                                        folioNo.add(folioList.get(0).getResponseListObject().get(i).getFolioNo().trim());
                                        schemeName.add(folioList.get(0).getResponseListObject().get(i).getSchemeName());
                                        productId.add(folioList.get(0).getResponseListObject().get(i).getProductId());
                                        schemeOption.add(folioList.get(0).getResponseListObject().get(i).getSchemeOption());
                                        navDate.add(folioList.get(0).getResponseListObject().get(i).getNavDate());
                                        value.add(folioList.get(0).getResponseListObject().get(i).getInvestValue() + "");
                                        currentValue.add(String.valueOf(folioList.get(0).getResponseListObject().get(i).getCurrentValue()));
                                        nav.add(String.valueOf(folioList.get(0).getResponseListObject().get(i).getNav()));
                                    }
                                }
                            }
                        }
                        // Builds dropdown labels such as "F1 - Scheme A" from the matching indexes
                        // of folioNo and schemeName.
                        folioListArr = new String[folioNo.size()];
                        if (folioNo.size() != 0) {
                            for (int i = 0; i < folioNo.size(); i++) {
                                folioListArr[i] = folioNo.get(i) + " - " + schemeName.get(i);
                            }
                        }
                        // Online, a token call is started with the AMC key as its task name.
                        // taskComplete treats any unrecognized name as an AMC key and loads that
                        // AMC's schemes. Offline, a dialog is shown whose button closes the
                        // screen.
                        if (Utils.isNetworkAvailable()) {
                            apiTokenCall(searchWord);
                        } else {
                            Utils.showValidDialog(RedeemActivity.this, getResources().getString(R.string.msg_internet_not_available),
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            finish();
                                        }
                                    });
                        }
                        // The dropdown is given the filtered folio labels even when offline, so
                        // existing folios can still be chosen.
                        Utils.editTextDropDown(RedeemActivity.this, edit_folio_no, folioListArr);
                    }

                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }

            });

            // Touching the folio field behaves in three ways. Before an AMC is picked, it shows a
            // prompt and hides the keyboard. With existing folios and an empty field, it opens the
            // dropdown. With a folio already filled in, it clears that folio and everything chosen
            // after it.
            edit_folio_no.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (amcListPosition <= 0) {
                        try {
                            Utils.showAToast(RedeemActivity.this, "Please select AMC");
                            // Hiding the keyboard is delayed by 100 ms, so it runs after the touch
                            // has given the field focus and opened the keyboard. A missing focused
                            // view is caught and ignored.
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    edit_folio_no.setEnabled(true);
                                    try {
                                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                        imm.hideSoftInputFromWindow(getWindow().getCurrentFocus().getWindowToken(), 0);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }, 100);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        if (folioNo.size() != 0) {
                            if (edit_folio_no.getText().toString().equalsIgnoreCase("")) {
                                edit_folio_no.showDropDown();
                                // Opening the list marks the folio type "existing", and the BSE
                                // lookup passes that type on. Typing a folio instead of choosing
                                // one does not set it.
                                schemeNameRedeemResponse.setFolioType("existing");
                            }
                            // With text present, the touch starts the folio choice over.
                            // folioListPosition goes back to 0, the category, dividend and scheme
                            // selections are cleared, and the folio type is emptied.
                            if (!edit_folio_no.getText().toString().equalsIgnoreCase("")) {
                                reddem_on_off_layout_one.setVisibility(View.VISIBLE);
                                reddem_on_off_layout_two.setVisibility(View.GONE);
                                edit_folio_no.setText("");
                                folioListPosition = 0;
                                rGroupResSz.clearCheck();
                                rGroup_redeem.clearCheck();
                                Utils.spinnerDropDown(RedeemActivity.this, spinner_scheme_name, new String[]{"Select scheme"});
                                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(getWindow().getCurrentFocus().getWindowToken(), 0);
                                schemeNameRedeemResponse.setFolioType("");

                            }
                        }
                    }
                    // Returning false lets the field still handle the touch for focus and typing.
                    return false;
                }
            });
            // A dropdown pick records position plus one in folioListPosition, so that 0 can keep
            // meaning a typed folio. It then fills the summary card from the parallel folio lists
            // at that position and sets productIdNo to that folio's product.
            edit_folio_no.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    try {
                        folioListPosition = (position + 1);
                        if (schemeOption.get(position).equalsIgnoreCase("Dividend")) {
                            linRG.setVisibility(View.VISIBLE);
                        } else {
                            linRG.setVisibility(View.GONE);
                        }

                        reddem_on_off_layout_one.setVisibility(View.GONE);
                        reddem_on_off_layout_two.setVisibility(View.VISIBLE);
                        folio_no = folioNo.get(position);
                        value_numbers.setText(value.get(position));
                        nav_numbers.setText(nav.get(position));
                        cagr_numbers.setText("N/A");
                        // Splits the NAV date on a space and any whitespace around it, keeping
                        // only the first part. A value made of a date, a space and a time is shown
                        // as the date alone.
                        String[] Nav = navDate.get(position).split("\\s* \\s*");
                        nav_date.setText(Nav[0]);
                        current_value.setText(currentValue.get(position));
                        productIdNo = String.valueOf(productId.get(position));


                        // Finds the redemption limits for the folio's product in the scheme list
                        // that apiCallTransactScheme cached. It compares product ids as text and
                        // stops at the first match. "nse" mode reads the redeem min/max fields,
                        // and the other mode reads the redemption minimum/maximum fields. With no
                        // match, the earlier limits stay in place.
                        TransactSchemeResponse transactSchemeResponse = DatabaseManager.getInstance(RedeemActivity.this).getTransactSchemeList();
                        for (int i = 0; i < transactSchemeResponse.getResponseListObject().size(); i++) {
                            System.out.println(transactSchemeResponse.getResponseListObject().get(i).getMinAmtRedeem() + " sdfasdfasdfasd");
                            System.out.println(transactSchemeResponse.getResponseListObject().get(i).getSchemeName() + " sdfasdfasdfasd");
                            System.out.println(transactSchemeResponse.getResponseListObject().get(i).getProductId() + " sdfasdfasdfasd");


                            if (productIdNo.equalsIgnoreCase("" + transactSchemeResponse.getResponseListObject().get(i).getProductId())) {
                                if (bseNseGetValue.equalsIgnoreCase("nse")) {
                                    minFreshPurchaseSip = "" + transactSchemeResponse.getResponseListObject().get(i).getMinAmtRedeem();
                                    minFreshPurchaseLum = "" + transactSchemeResponse.getResponseListObject().get(i).getMaxAmtRedeem();
                                } else {
                                    minFreshPurchaseSip = "" + transactSchemeResponse.getResponseListObject().get(i).getRedemptionAmountMinimum();
                                    minFreshPurchaseLum = "" + transactSchemeResponse.getResponseListObject().get(i).getRedemptionAmountMaximum();
                                }
                                break;
                            }
                        }
                        // The keyboard is closed after a pick. If no view has focus, the exception
                        // is caught together with the rest of the handler.
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(getWindow().getCurrentFocus().getWindowToken(), 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Utils.addExceptionLog(RedeemActivity.class.getSimpleName(), e, null);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Utils.addExceptionLog(RedeemActivity.class.getSimpleName(), e, null);
        }

    }

    /**
     * Opens the offer document for the selected AMC. Until a real AMC row has been picked,
     * offerDocURL is still empty.
     */
    public void onClickOfferDoc(View view) {
        onClickOfferdoc(offerDocURL);
    }

    /**
     * Shows a tooltip anchored to the folio icon. It tells the user that a folio missing from the
     * dropdown can be typed, which the submit step supports through folioListPosition 0.
     */
    public void onClickInfo(View view) {
        Tooltip.Builder builder = new Tooltip.Builder(101)
                .anchor(folio_image, Tooltip.Gravity.RIGHT)
                .closePolicy(new Tooltip.ClosePolicy()
                        .insidePolicy(true, false)
                        .outsidePolicy(true, false), 2000)
                .activateDelay(1000)
                .showDelay(600)
                .text("If you don't see existing folio,you can type it")
                .maxWidth(800)
                .withArrow(true)
                .withOverlay(true);

        Tooltip.make(this, builder.build()).show();
    }

    /**
     * Back returns to the main screen on tab 1, with a flag that is true only for "NSE" mode. This
     * screen is finished so that it is not left on the back stack.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        if (bseNseGetValue.equalsIgnoreCase("NSE"))
            intent.putExtra("NSE_BSE", true);
        else
            intent.putExtra("NSE_BSE", false);
        intent.putExtra("extra_tab", 1);
        startActivity(intent);
        finish();
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
    }

    /**
     * Sets up the toolbar title, the user name and the up arrow. The up arrow goes through
     * onBackPressed so that it returns to the same tab.
     */
    private void setUpToolBar() {

        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView mUserName = (TextView) findViewById(R.id.client);
        TextView title_name = (TextView) findViewById(R.id.toolbar_name);
        setSupportActionBar(mToolbar);
        title_name.setText("Redeem");

        // set username in toolbar
        try {
            // Names over 20 characters are cut to their first 19 plus "..."; a 25-character name
            // shows as 22 characters.
            if (OFAApplication.getInstance().getStrUserName().length() > 20) {
                mUserName.setText(OFAApplication.getInstance().getStrUserName().substring(0, 19) + "...");
            } else
                mUserName.setText(OFAApplication.getInstance().getStrUserName());

            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);

            mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the schemes of one AMC, stores the response in the database, reads it back, and sorts
     * each scheme into the Equity, Debt, Gold or Cash lists by its category. Other categories are
     * dropped. The progress dialog shown here is dismissed on either callback, except when the
     * call was cancelled.
     */
    public void apiCallTransactScheme(String amcCode) {

        showProgressDialog(RedeemActivity.this, "Loading...", " ");
        if (bseNseGetValue.equalsIgnoreCase("NSE")) {
            TransactSchemeRequest transactSchemeRequest = new TransactSchemeRequest();
            transactSchemeRequest.setPartyId(String.valueOf(OFAApplication.getInstance().getPartyId()));
            transactSchemeRequest.setAmcCode(amcCode);

            transactSchemeResponseCall = ApiManager.getApiInstance().getSchemeList("application/json", OFAApplication.getInstance().getStrToken(), "31010",
                    "00:0a:95:9d:68:16", "27827", transactSchemeRequest);

            transactSchemeResponseCall.enqueue(new Callback<TransactSchemeResponse>() {
                @Override
                public void onResponse(Call<TransactSchemeResponse> call, Response<TransactSchemeResponse> response) {
                    // The category lists are replaced with fresh ones before refilling, so schemes
                    // from an earlier AMC never mix with the new ones.
                    dismissProgressDialog();

                    TransactSchemeResponse transactSchemeResponse = response.body();
                    schemeListEquity = new ArrayList<>();
                    schemeListDebt = new ArrayList<>();
                    schemeListGold = new ArrayList<>();
                    schemeListCash = new ArrayList<>();
                    productIdEquity = new ArrayList<>();
                    productIdGold = new ArrayList<>();
                    productIdDebt = new ArrayList<>();
                    productIdCash = new ArrayList<>();

                    schemeOptionEquity = new ArrayList<>();
                    schemeOptionDebt = new ArrayList<>();
                    schemeOptionCash = new ArrayList<>();
                    schemeOptionGold = new ArrayList<>();

                    minAmountCash = new ArrayList<>();
                    minAmountDebt = new ArrayList<>();
                    minAmountEquity = new ArrayList<>();
                    minAmountGold = new ArrayList<>();
                    maxAmountCash = new ArrayList<>();
                    maxAmountDebt = new ArrayList<>();
                    maxAmountEquity = new ArrayList<>();
                    maxAmountGold = new ArrayList<>();
                    // The lists are built from the copy read back from the database. That is the
                    // same copy the folio dropdown handler searches for redemption limits.
                    DatabaseManager.getInstance(RedeemActivity.this).insertTransactSchemeList(transactSchemeResponse);
                    TransactSchemeResponse transactSchemeResponse12 = DatabaseManager.getInstance(RedeemActivity.this).getTransactSchemeList();
                    schemeList = transactSchemeResponse12 == null ? null : transactSchemeResponse12.getResponseListObject();
                    if (schemeList != null)
                        for (int i = 0; i < schemeList.size(); i++) {

                            // Category names are matched ignoring case. A scheme in any other
                            // category appears in no list and so cannot be chosen from the
                            // spinner.
                            if (schemeList.get(i).getCategory().equalsIgnoreCase("Equity")) {
                                try {
                                    schemeListEquity.add(schemeList.get(i).getSchemeName());
                                    productIdEquity.add(schemeList.get(i).getProductId());
                                    schemeOptionEquity.add(schemeList.get(i).getSchemeOption());
                                    minAmountEquity.add(schemeList.get(i).getMinAmtRedeem());
                                    maxAmountEquity.add(schemeList.get(i).getMaxAmtRedeem());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            } else if (schemeList.get(i).getCategory().equalsIgnoreCase("Debt")) {
                                try {
                                    schemeListDebt.add(schemeList.get(i).getSchemeName());
                                    productIdDebt.add(schemeList.get(i).getProductId());
                                    schemeOptionDebt.add(schemeList.get(i).getSchemeOption());
                                    minAmountDebt.add(schemeList.get(i).getMinAmtRedeem());
                                    maxAmountDebt.add(schemeList.get(i).getMaxAmtRedeem());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else if (schemeList.get(i).getCategory().equalsIgnoreCase("Gold")) {
                                try {
                                    schemeListGold.add(schemeList.get(i).getSchemeName());
                                    productIdGold.add(schemeList.get(i).getProductId());
                                    schemeOptionGold.add(schemeList.get(i).getSchemeOption());
                                    minAmountGold.add(schemeList.get(i).getMinAmtRedeem());
                                    maxAmountGold.add(schemeList.get(i).getMaxAmtRedeem());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else if (schemeList.get(i).getCategory().equalsIgnoreCase("Cash")) {
                                try {
                                    schemeListCash.add(schemeList.get(i).getSchemeName());
                                    productIdCash.add(schemeList.get(i).getProductId());
                                    schemeOptionCash.add(schemeList.get(i).getSchemeOption());
                                    minAmountCash.add(schemeList.get(i).getMinAmtRedeem());
                                    maxAmountCash.add(schemeList.get(i).getMaxAmtRedeem());

                                    if (bseNseGetValue.equalsIgnoreCase("BSE")) {
                                        productCodeCash.add(schemeList.get(i).getProductCode());
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }


                }

                @Override
                public void onFailure(Call<TransactSchemeResponse> call, Throwable t) {
                    // onPause cancels pending calls, and a cancelled call skips the dismissal
                    // here.
                    if (!call.isCanceled())
                        dismissProgressDialog();
                    Utils.addExceptionLog(RedeemActivity.class.getSimpleName(), t, call.request().url().toString());
                }
            });


        } else {
            // The other mode sends the AMC id in a map rather than a request object. Each scheme's
            // code becomes its product code, and the min/max come from the redemption fields.
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("amcId", amcCode);
            transactSchemeResponseCall = ApiManager.getApiInstance().getSchemeBSEList("application/json", OFAApplication.getInstance().getStrToken(), "31010",
                    "00:0a:95:9d:68:16", "27827", hashMap);

            transactSchemeResponseCall.enqueue(new Callback<TransactSchemeResponse>() {
                @RequiresApi(api = Build.VERSION_CODES.N)
                @Override
                public void onResponse(Call<TransactSchemeResponse> call, Response<TransactSchemeResponse> response) {
                    try {
                        dismissProgressDialog();
                        TransactSchemeResponse transactSchemeResponse = response.body();
                        DatabaseManager.getInstance(RedeemActivity.this).insertTransactSchemeList(transactSchemeResponse);

                        TransactSchemeResponse transactSchemeResponseNew = DatabaseManager.getInstance(RedeemActivity.this).getTransactSchemeList();
                        schemeListEquity = new ArrayList<>();
                        schemeListDebt = new ArrayList<>();
                        schemeListGold = new ArrayList<>();
                        schemeListCash = new ArrayList<>();
                        productIdEquity = new ArrayList<>();
                        productIdGold = new ArrayList<>();
                        productIdDebt = new ArrayList<>();
                        productIdCash = new ArrayList<>();

                        productCodeEquity = new ArrayList<>();
                        productCodeGold = new ArrayList<>();
                        productCodeDebt = new ArrayList<>();
                        productCodeCash = new ArrayList<>();

                        schemeOptionEquity = new ArrayList<>();
                        schemeOptionDebt = new ArrayList<>();
                        schemeOptionCash = new ArrayList<>();
                        schemeOptionGold = new ArrayList<>();

                        minAmountCash = new ArrayList<>();
                        minAmountDebt = new ArrayList<>();
                        minAmountEquity = new ArrayList<>();
                        minAmountGold = new ArrayList<>();
                        maxAmountCash = new ArrayList<>();
                        maxAmountDebt = new ArrayList<>();
                        maxAmountEquity = new ArrayList<>();
                        maxAmountGold = new ArrayList<>();


                        schemeList = transactSchemeResponseNew.getResponseListObject();
                        if (schemeList != null)
                            for (int i = 0; i < schemeList.size(); i++) {

                                if (schemeList.get(i).getCategory().equalsIgnoreCase("Equity")) {
                                    schemeListEquity.add(schemeList.get(i).getSchemeName());
                                    productIdEquity.add(schemeList.get(i).getProductId());
                                    schemeOptionEquity.add(schemeList.get(i).getSchemeOption());
                                    productCodeEquity.add(schemeList.get(i).getSchemeCode());
                                    maxAmountEquity.add(schemeList.get(i).getRedemptionAmountMaximum());
                                    minAmountEquity.add(Double.valueOf(schemeList.get(i).getRedemptionAmountMinimum()));


                                } else if (schemeList.get(i).getCategory().equalsIgnoreCase("Debt")) {
                                    schemeListDebt.add(schemeList.get(i).getSchemeName());
                                    productIdDebt.add(schemeList.get(i).getProductId());
                                    schemeOptionDebt.add(schemeList.get(i).getSchemeOption());
                                    productCodeDebt.add(schemeList.get(i).getSchemeCode());
                                    minAmountDebt.add(Double.valueOf(schemeList.get(i).getRedemptionAmountMinimum()));
                                    maxAmountDebt.add(schemeList.get(i).getRedemptionAmountMaximum());

                                } else if (schemeList.get(i).getCategory().equalsIgnoreCase("Gold")) {
                                    schemeListGold.add(schemeList.get(i).getSchemeName());
                                    productIdGold.add(schemeList.get(i).getProductId());
                                    schemeOptionGold.add(schemeList.get(i).getSchemeOption());
                                    productCodeGold.add(schemeList.get(i).getSchemeCode());
                                    minAmountGold.add(Double.valueOf(schemeList.get(i).getRedemptionAmountMinimum()));
                                    maxAmountGold.add(schemeList.get(i).getRedemptionAmountMaximum());

                                } else if (schemeList.get(i).getCategory().equalsIgnoreCase("Cash")) {
                                    schemeListCash.add(schemeList.get(i).getSchemeName());
                                    productIdCash.add(schemeList.get(i).getProductId());
                                    schemeOptionCash.add(schemeList.get(i).getSchemeOption());
                                    productCodeCash.add(schemeList.get(i).getSchemeCode());
                                    minAmountCash.add(Double.valueOf(schemeList.get(i).getRedemptionAmountMinimum()));
                                    maxAmountCash.add(schemeList.get(i).getRedemptionAmountMaximum());

                                }

                            }
                    } catch (Exception e) {
                        Utils.addExceptionLog(RedeemActivity.class.getSimpleName(), e, null);
                        Log.e("RedeemActivity", "onResponse: ", e);
                    }
                }

                @Override
                public void onFailure(Call<TransactSchemeResponse> call, Throwable t) {
                    if (!call.isCanceled())
                        dismissProgressDialog();

                }
            });
        }
    }

    /**
     * Handles the category radios, the dividend radios and the redeem button, all of which were
     * registered in onCreate and initView. One catch around everything logs anything the inner
     * blocks do not handle.
     */
    @Override
    public void onClick(View v) {
        try {
            // A category can be chosen only after a folio is present. Without one, the radio is
            // unchecked and the group cleared. With one, the spinner is filled from that
            // category's names, whose order matches the other lists of the same category.
            if (v == equity_rbtn) {
                String folio = edit_folio_no.getText().toString();
                try {
                    if (folio.isEmpty()) {
                        Utils.showAToast(RedeemActivity.this, "Please select/Enter folio");
                        equity_rbtn.setChecked(false);
                        rGroupResSz.clearCheck();

                    } else {
                        // Until the scheme list response has arrived, the category lists are null.
                        // Converting one then throws, the exception is logged, and the spinner
                        // keeps its previous items.
                        schemeNameList = schemeListEquity.toArray(new String[schemeListEquity.size()]);
                        Utils.spinnerDropDown(RedeemActivity.this, spinner_scheme_name, schemeNameList);

                    }
                } catch (Exception e) {
                    Log.e("RedeemAvtivity", "onClick: ", e);
                }
            }
            if (v == debt_rbtn) {
                if (edit_folio_no.getText().toString().isEmpty()) {
                    Utils.showAToast(RedeemActivity.this, "Please select/Enter folio");
                    debt_rbtn.setChecked(false);
                    rGroupResSz.clearCheck();
                } else {
                    schemeNameList = schemeListDebt.toArray(new String[schemeListDebt.size()]);
                    Utils.spinnerDropDown(RedeemActivity.this, spinner_scheme_name, schemeNameList);
                }
            }
            if (v == gold_rbtn) {
                if (edit_folio_no.getText().toString().isEmpty()) {
                    Utils.showAToast(RedeemActivity.this, "Please select/Enter folio");
                    gold_rbtn.setChecked(false);
                    rGroupResSz.clearCheck();
                } else {
                    schemeNameList = schemeListGold.toArray(new String[schemeListGold.size()]);
                    Utils.spinnerDropDown(RedeemActivity.this, spinner_scheme_name, schemeNameList);
                }
            }
            if (v == cash_rbtn) {
                if (edit_folio_no.getText().toString().isEmpty()) {
                    Utils.showAToast(RedeemActivity.this, "Please select/Enter folio");
                    cash_rbtn.setChecked(false);
                    rGroupResSz.clearCheck();
                } else {
                    try {
                        schemeNameList = schemeListCash.toArray(new String[schemeListCash.size()]);
                        Utils.spinnerDropDown(RedeemActivity.this, spinner_scheme_name, schemeNameList);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // The dividend radios start a token call named after the option. taskComplete turns it
            // into a request for that product's dividend-specific limits, using the productIdNo
            // stored at that moment.
            if (v == payout_rbtn) {
                apiTokenCall("Payout");
            }
            if (v == reinvest_rbtn) {
                apiTokenCall("Reinvest");
            }
            // Submitting first derives all request fields from the current state and only then
            // validates. Side effects from the mode step, such as clearing and disabling the input
            // in all-units mode, therefore happen even when a later check stops the submit.
            if (v == relReedembtn) {
                try {
                    // Resets the per-submit values so that an earlier attempt cannot leak an
                    // amount or unit count into this one.
                    amount = "0";
                    noOfUnits = "0";
                    isAllUnit = 0;
                    executionOnly = 0;

                    contactId = OFAApplication.getInstance().getContactId();
                    partyId = OFAApplication.getInstance().getPartyId();
                    lastModifiedBy = OFAApplication.getInstance().getUserId_2();
                    lastModifiedBy = OFAApplication.getInstance().getUserId_2();
                    try {
                        if (OFAApplication.getInstance().getStrArn() != null)
                            arn = OFAApplication.getInstance().getStrArn();

                        if (OFAApplication.getInstance().getStrEuinNo() != null)
                            euin = OFAApplication.getInstance().getStrEuinNo();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The dividend flag is 1 only when reinvest is checked. Payout or no choice
                    // gives 0.
                    if (payout_rbtn.isChecked()) {
                        dividend = 0;
                    } else if (reinvest_rbtn.isChecked()) {
                        dividend = 1;
                    } else {
                        dividend = 0;
                    }
                    // With no dropdown pick, the typed folio text is used. After a pick, folio_no
                    // keeps the value set by that pick.
                    if (folioListPosition == 0) {
                        folio_no = edit_folio_no.getText().toString();
                    }

                    // Amount mode fills amount and units mode fills noOfUnits. All-units mode
                    // sends amount "0" with the all-units flag, and it clears and disables the
                    // input.
                    if (clickButton.equalsIgnoreCase("amount")) {
                        amount = redeem_editAmount_two.getText().toString();
                        isAllUnit = 0;
                        redeem_editAmount_two.setEnabled(true);
                    } else if (clickButton.equalsIgnoreCase("all units")) {
                        isAllUnit = 1;
                        amount = "0";
                        redeem_editAmount_two.setText("");
                        redeem_editAmount_two.setEnabled(false);
                    } else {
                        noOfUnits = redeem_editAmount_two.getText().toString();
                        isAllUnit = 0;
                        redeem_editAmount_two.setEnabled(true);
                    }

                    // The execution-only flag is 1 exactly when no EUIN is available.
                    if (euin == null || euin.isEmpty())
                        executionOnly = 1;
                    else
                        executionOnly = 0;

                    // Checks run in this order: AMC, folio, dividend option when its row is
                    // visible, units or amount text, and accepting the terms. The first check that
                    // fails shows its message and stops the submit.
                    if (select_amc_spiner.getSelectedItemPosition() == 0) {
                        Utils.showAToast(RedeemActivity.this, "Please select AMC");
                        return;
                    }

                    if (edit_folio_no.getText().toString().isEmpty() && folioListPosition == 0) {
                        Utils.showAToast(RedeemActivity.this, "Please enter Folio number");
                        return;
                    }
                    if (linRG.getVisibility() == View.VISIBLE) {
                        if (rGroup_redeem.getCheckedRadioButtonId() == -1) {
                            Utils.showAToast(RedeemActivity.this, "Please select dividend  option");
                            return;
                        }
                    }
                    if (clickButton.equalsIgnoreCase("units")) {
                        if (redeem_editAmount_two.getText().toString().equals("")) {
                            Utils.showAToast(RedeemActivity.this, "Please Enter Units");
                            return;
                        }
                    }
                    if (clickButton.equalsIgnoreCase("amount")) {
                        if (redeem_editAmount_two.getText().toString().equals("")) {
                            Utils.showAToast(RedeemActivity.this, "Please Enter Amount");
                            return;
                        }
                    }

                    if (!chk_box_accept.isChecked()) {
                        Utils.showAToast(RedeemActivity.this, "Please accept the terms and condition.");
                        return;
                    }

                    if (bseNseGetValue.equalsIgnoreCase("nse")) {
                        // amount is parsed as a decimal, so an amount such as "1500.50" is sent
                        // as typed. Units stay text, so fractional units such as "12.345" pass
                        // through unchanged.
                        partnerRedeem = new PartnerRedeem(iinNo, String.valueOf(contactId), String.valueOf(partyId), String.valueOf(executionOnly), arn, euin,folio_no,productIdNo, new BigDecimal(amount), String.valueOf(noOfUnits), isAllUnit, "231001", String.valueOf(lastModifiedBy), String.valueOf(partyFinancialAccountId), dividend);

                        System.out.println("partyId "+String.valueOf(partyId)+" contactId"+contactId+" iinNo "+iinNo+" lastModifiedBy "+lastModifiedBy+" statusId "+ "231001"+" arn "+arn+" euin "+euin+" executionOnly "+executionOnly+" partyFinancialAccountId "+partyFinancialAccountId+" amount "+amount+" noOfUnits "+noOfUnits +" isAllUnit "+isAllUnit+" productId "+productIdNo+" folioNo "+folio_no+" dividend "+dividend);

                        if (Utils.isNetworkAvailable()) {
                            // Nothing happens when the network is unavailable. After confirmation,
                            // the progress dialog is shown and a token call named "NSE_CALL" leads
                            // taskComplete to send partnerRedeem. Cancelling the dialog does
                            // nothing.
                            Utils.showConfirmDialog(RedeemActivity.this, "Do you want to redeem?", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    showProgressDialog(RedeemActivity.this, "Redeem...", "");
                                    apiTokenCall("NSE_CALL");
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            });
                        }

                    } else {
                        try {
                            if (Utils.isNetworkAvailable()) {
                                // In the other mode the confirmation leads to "BSE_CALL", which
                                // runs the scheme-name lookup before the redeem request. The
                                // request is built later, in apiSchemeNameBSE, rather than here.
                                Utils.showConfirmDialog(RedeemActivity.this, "Do you want to redeem?", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        showProgressDialog(RedeemActivity.this, "Redeem...", "");
                                        apiTokenCall("BSE_CALL");
                                    }
                                }, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                    }
                                });
                            }
                        } catch (Exception e) {
                            Utils.addExceptionLog(RedeemActivity.class.getSimpleName(), e, null);
                            Log.e("RedeemActivity", "onClick: ", e);
                        }
                    }

                } catch (Exception e) {
                    Utils.addExceptionLog(RedeemActivity.class.getSimpleName(), e, null);
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            Utils.addExceptionLog(RedeemActivity.class.getSimpleName(), e, null);
            Log.e("RedeemActivity", "onClick: ", e);
        }
    }

    /**
     * Sends the partnerRedeem object built at submit and reports the outcome in a dialog.
     */
    private void apiCallRedeem() {
        getTokenCallRes = ApiManager.getApiInstance().getPartnerRedeem("application/json", OFAApplication.getInstance().getStrToken(), "31010",
                "00:0a:95:9d:68:16", "27827", partnerRedeem);
        getTokenCallRes.enqueue(new Callback<PartnerRedeemResponse>() {
            @Override
            public void onResponse(Call<PartnerRedeemResponse> call, Response<PartnerRedeemResponse> response) {
                dismissProgressDialog();
                int httpStatusCode = response.code();
                PartnerRedeemResponse partnerInstantRedeemResponse = response.body();
                // Success needs HTTP 200, a body, and a status equal to "Success" ignoring case.
                // The success dialog shows the inserted record id, and its button returns to the
                // main screen and finishes this one.
                if (httpStatusCode == 200 && partnerInstantRedeemResponse != null && partnerInstantRedeemResponse.getStatus() != null
                        && partnerInstantRedeemResponse.getStatus().equalsIgnoreCase("Success")) {

                    Utils.showMessageDialogOk(RedeemActivity.this, "REDEEM", " Email has been sent to " + OFAApplication.getInstance().getStrEmailId(), true, partnerInstantRedeemResponse.getResponseObject().getInsertedRecordId(),
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    startActivity(new Intent(RedeemActivity.this, MainActivity.class));
                                    finish();
                                    overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
                                }
                            }, false, "", false, false);
                } else {
                    // Any other outcome logs the URL, the status code and the serialized body, if
                    // there is one. It then shows the server's reason code, or an empty message
                    // when there is no body.
                    Utils.addServiceFailureLog(RedeemActivity.class.getSimpleName(), call.request().url().toString(), Integer.toString(response.code()),
                            response.body() != null ? gson.toJson(response.body()) : "");
                    Utils.showMessageDialogOk(RedeemActivity.this, "REDEEM", partnerInstantRedeemResponse != null ? partnerInstantRedeemResponse.getReasonCode() : "", false, 1, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    }, false, "", false, false);
                }
                if (partnerInstantRedeemResponse != null) {
                    partnerInstantRedeemResponse.getReasonCode();
                }
            }

            @Override
            public void onFailure(Call<PartnerRedeemResponse> call, Throwable t) {
                if (!call.isCanceled())
                    dismissProgressDialog();
            }
        });
    }

    /**
     * Builds the UCC redeem request from the client, contact and adviser fields and one product
     * entry for the chosen folio and mode. It also fills the reused lookup object with the same
     * amount, units, dividend option and folio type. The lookup answer supplies the product code,
     * and the redeem request is sent only after that.
     */
    private void apiSchemeNameBSE() {
        bseRedeemRequest = new BSERedeemRequest();
        bseRedeemRequest.setUcc(ucc);
        bseRedeemRequest.setUccId(uccId);

        bseRedeemRequest.setContactId(String.valueOf(contactId));
        bseRedeemRequest.setPartyId(String.valueOf(partyId));

        bseRedeemRequest.setLastModifiedBy(String.valueOf(lastModifiedBy));

        bseRedeemRequest.setBuySell("REDEEM");
        bseRedeemRequest.setPurchaseType("Redeem");
        bseRedeemRequest.setArn(arn);
        bseRedeemRequest.setEuin(euin);

        uUCProductData = new BSERedeemRequest.UUCProductDataListBean();
        uUCProductData.setProductId(productIdNo);
        uUCProductData.setBuySellType("FRESH");
        uUCProductData.setFolioNo(folio_no);
        // Units and amount modes both read the input field into amount, but they send it as units
        // or as amount respectively. Any other mode is sent as all units, with units "0" and the
        // all-units flag "Y".
        if (clickButton.equalsIgnoreCase("units")) {
            amount = redeem_editAmount_two.getText().toString();
            uUCProductData.setUnits(amount);
            uUCProductData.setRedeemType("Unit");
            uUCProductData.setIsAllUnits("N");
            schemeNameRedeemResponse.setUnits(amount);
            schemeNameRedeemResponse.setIsAllUnits("no");
        } else if (clickButton.equalsIgnoreCase("amount")) {
            amount = redeem_editAmount_two.getText().toString();
            uUCProductData.setAmount(amount);
            uUCProductData.setRedeemType("Amount");
            uUCProductData.setIsAllUnits("N");
            schemeNameRedeemResponse.setAmount(amount);
            schemeNameRedeemResponse.setIsAllUnits("no");
        } else {
            uUCProductData.setUnits("0");
            uUCProductData.setRedeemType("All Unit");
            uUCProductData.setIsAllUnits("Y");
            schemeNameRedeemResponse.setAmount("");
            schemeNameRedeemResponse.setIsAllUnits("Yes");
        }
        // The dividend option is sent only while the dividend row is visible, where anything but
        // payout counts as reinvest. Otherwise "Growth" is sent.
        if (linRG.getVisibility() == View.VISIBLE) {
            if (payout_rbtn.isChecked()) {
                schemeNameRedeemResponse.setDividendOption("payout");
            } else {
                schemeNameRedeemResponse.setDividendOption("reinvest");
            }
        } else {
            schemeNameRedeemResponse.setDividendOption("Growth");
        }
        // Any folio type other than "existing" is normalized to an empty string, and so is a null
        // one.
        if (schemeNameRedeemResponse.getFolioType() != null && schemeNameRedeemResponse.getFolioType().equalsIgnoreCase("existing")) {
            schemeNameRedeemResponse.setFolioType("existing");
        } else {
            schemeNameRedeemResponse.setFolioType("");
        }
        schemeNameRedeemResponse.setProductId(productIdNo);

        getSchemeNameResponseCall = ApiManager.getApiInstance().getSchemeNameRedeemBSE("application/json", OFAApplication.getInstance().getStrToken(), "31010",
                "00:0a:95:9d:68:16", "27827", schemeNameRedeemResponse);
        getSchemeNameResponseCall.enqueue(new Callback<GetSchemeNameResponse>() {
            @Override
            public void onResponse(Call<GetSchemeNameResponse> call, Response<GetSchemeNameResponse> response) {
                dismissProgressDialog();
                int httpStatusCode = response.code();
                GetSchemeNameResponse getSchemeNameResponse = response.body();
                // On success, the lookup's reason code becomes the product code of the single
                // product entry. The entry is then wrapped in a one-item list and the redeem
                // request is sent. The progress dialog is already dismissed at this point.
                if (httpStatusCode == 200 && getSchemeNameResponse != null && getSchemeNameResponse.getStatus().equalsIgnoreCase("success")) {
                    uUCProductData.setProductCode(getSchemeNameResponse.getReasonCode());

                    List<BSERedeemRequest.UUCProductDataListBean> uUCProductDataList = new ArrayList<BSERedeemRequest.UUCProductDataListBean>();
                    uUCProductDataList.add(uUCProductData);

                    bseRedeemRequest.setUUCProductDataList(uUCProductDataList);
                    System.out.println(

                            "contactId" + bseRedeemRequest.getContactId() +
                                    "partyId" + bseRedeemRequest.getPartyId() +

                                    "lastModifiedBy" + bseRedeemRequest.getLastModifiedBy() +
                                    "ucc" + bseRedeemRequest.getUcc() +
                                    "uccId" + bseRedeemRequest.getUccId() +

                                    "buySell" + bseRedeemRequest.getBuySell() +
                                    "purchaseType" + bseRedeemRequest.getPurchaseType() +
                                    "arn" + bseRedeemRequest.getArn() +
                                    "euin" + bseRedeemRequest.getEuin() +

                                    "productId" + uUCProductData.getProductId() +
                                    "buySellType" + uUCProductData.getBuySellType() +
                                    "productCode" + uUCProductData.getProductCode() +
                                    "amount" + uUCProductData.getAmount() +
                                    "units" + uUCProductData.getUnits() +
                                    "folioNo" + uUCProductData.getFolioNo() +
                                    "isAllUnits" + uUCProductData.getIsAllUnits() +
                                    "redeemType" + uUCProductData.getRedeemType());

                    apiCallRedeemBSE();
                } else if (getSchemeNameResponse != null && getSchemeNameResponse.getStatus().equalsIgnoreCase("fail")) {
                    Utils.showMessageDialogOk(RedeemActivity.this, "REDEEM", getSchemeNameResponse.getReasonCode() + "", false, 1, new View.OnClickListener() {
                        public void onClick(View v) {
                            RedeemActivity.this.dismissProgressDialog();
                        }
                    }, false, "", false, false);
                } else {
                    Utils.addServiceFailureLog(RedeemActivity.class.getSimpleName(), call.request().url().toString(), Integer.toString(response.code()),
                            response.body() != null ? gson.toJson(response.body()) : "");
                }
            }

            @Override
            public void onFailure(Call<GetSchemeNameResponse> call, Throwable t) {
                Utils.addExceptionLog(RedeemActivity.class.getSimpleName(), t, call.request().url().toString());
                if (!call.isCanceled())
                    dismissProgressDialog();
            }
        });
    }

    /**
     * Sends the UCC redeem request prepared by apiSchemeNameBSE and picks a dialog based on the
     * status and reason code. Some failure dialogs get the UCC and extra flags that
     * Utils.showMessageDialogOk receives.
     */
    private void apiCallRedeemBSE() {
        BSERedeemCallRes = ApiManager.getApiInstance().getPartnerBSERedeem("application/json", OFAApplication.getInstance().getStrToken(), "31010",
                "00:0a:95:9d:68:16", "27827", bseRedeemRequest);
        BSERedeemCallRes.enqueue(new Callback<BSERedeemResponse>() {
            @Override
            public void onResponse(Call<BSERedeemResponse> call, Response<BSERedeemResponse> response) {
                int httpStatusCode = response.code();
                BSERedeemResponse bseRedeemResponse = response.body();
                // A missing body or reason code becomes an empty string, so the string checks
                // below never work on null.
                String reasonCode = bseRedeemResponse != null && bseRedeemResponse.getReasonCode() != null ? bseRedeemResponse.getReasonCode() : "";
                dismissProgressDialog();

                if (httpStatusCode == 200 && bseRedeemResponse != null && bseRedeemResponse.getStatus() != null
                        && bseRedeemResponse.getStatus().equalsIgnoreCase("Success")) {
                    Utils.showMessageDialogOk(RedeemActivity.this, "REDEEM", "Email has been sent to " + OFAApplication.getInstance().getStrEmailId(), true, bseRedeemResponse.getResponseObject(), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(RedeemActivity.this, MainActivity.class));
                            finish(); overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
                        }
                    }, false, "", false, false);
                } else if (reasonCode.contains("IMAGE") && reasonCode.contains("NOT") && (reasonCode.contains("VERIFIRD") || reasonCode.contains("VERIFIED")) &&
                        reasonCode.contains("BY") && reasonCode.contains("CAMS")){
                    Utils.showMessageDialogOk(RedeemActivity.this, "REDEEM", reasonCode + "", false, 1, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    }, true, ucc, false, false);
                } else if (reasonCode.equalsIgnoreCase("FAILED: CLIENT STATUS IS INACTIVE. ORDER ENTRY FAILED")) {
                    Utils.showMessageDialogOk(RedeemActivity.this, "REDEEM", reasonCode + "", false, 1, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    }, false, ucc, true, false);
                } else if (reasonCode.equalsIgnoreCase("FAILED: CLIENT DOES NOT EXISTS. ORDER ENTRY FAILED")) {
                    Utils.showMessageDialogOk(RedeemActivity.this, "REDEEM", reasonCode + "", false, 1, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    }, false, ucc, false, true);
                } else {
                    Utils.addServiceFailureLog(RedeemActivity.class.getSimpleName(), call.request().url().toString(), Integer.toString(response.code()),
                            response.body() != null ? gson.toJson(response.body()) : "");
                    Utils.showMessageDialogOk(RedeemActivity.this, "REDEEM", reasonCode + "", false, 1, new View.OnClickListener() {
                        public void onClick(View v) {
                        }
                    }, false, "", false, false);
                }
            }

            @Override
            public void onFailure(Call<BSERedeemResponse> call, Throwable t) {
                if (!call.isCanceled())
                    dismissProgressDialog();

                Utils.addExceptionLog(RedeemActivity.class.getSimpleName(), t, call.request().url().toString());
            }
        });
    }

    @Override
    public void onDestroy() {
        if (BSERedeemCallRes != null) {
            BSERedeemCallRes.cancel();
        }
        if (getTokenCallRes != null) {
            getTokenCallRes.cancel();
        }
        super.onDestroy();
    }

    /**
     * Logs the time spent on the screen since onResume, then cancels the pending network calls.
     * Their failure callbacks skip dismissing the dialog when the call was cancelled.
     */
    @Override
    protected void onPause() {
        super.onPause();
        Utils.logAnalyticsEvent(RedeemActivity.this, getResources().getString(R.string.screen_id_redeem_transaction), start_time);
        if (transactSchemeResponseCall != null) {
            transactSchemeResponseCall.cancel();
        }
        if (getSchemeNameResponseCall != null) {
            getSchemeNameResponseCall.cancel();
        }
        if (schemeListCallBack != null) {
            schemeListCallBack.cancel();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Records the current time through Utils.currentTimeForEnterPin whenever the screen stops.
        Utils.currentTimeForEnterPin(RedeemActivity.this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Marks the start time that onPause reports to analytics.
        start_time = String.valueOf(System.currentTimeMillis());
    }

    /**
     * Receives the named results of apiTokenCall. "NSE_CALL" sends the redeem request, "BSE_CALL"
     * starts the scheme-name lookup, and "Payout" or "Reinvest" fetch the dividend limits.
     * "getToken" and failures are ignored.
     */
    @Override
    public void taskComplete(boolean isSuccess, String taskName, Object result) {
        if (isSuccess && !taskName.equalsIgnoreCase("getToken")) {
            if (isSuccess && taskName.equalsIgnoreCase("NSE_CALL")) {
                apiCallRedeem();
            } else if (isSuccess && taskName.equalsIgnoreCase("BSE_CALL")) {
                apiSchemeNameBSE();
            } else if (taskName.equalsIgnoreCase("Payout") || taskName.equalsIgnoreCase("Reinvest")) {
                apiCallResetAttrValForDividend(taskName);
            }
        }

        // Every other successful name is taken as an AMC key and loads that AMC's schemes.
        if (isSuccess && !taskName.equalsIgnoreCase("getToken") && !taskName.equalsIgnoreCase("BSE_CALL") && !taskName.equalsIgnoreCase("NSE_CALL")
                && !taskName.equalsIgnoreCase("Payout") && !taskName.equalsIgnoreCase("Reinvest")) {
            apiCallTransactScheme(taskName);
        }
    }

    /**
     * Requests the limits of productIdNo for the chosen dividend option. A successful reply
     * replaces the stored minimum redemption amount.
     */
    public void apiCallResetAttrValForDividend(String divOption) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("productId", String.valueOf(productIdNo));
        hashMap.put("divOption", divOption);
        resetAttrValForDividendResponseCall = ApiManager.getApiInstance().getResetAtrValForDividend("application/json", OFAApplication.getInstance().getStrToken(),
                "31010", "00:0a:95:9d:68:16", "27827", hashMap);
        resetAttrValForDividendResponseCall.enqueue(new Callback<ResetAttrValForDividendResponse>() {

            @Override
            public void onResponse(Call<ResetAttrValForDividendResponse> call, Response<ResetAttrValForDividendResponse> response) {
                int httpStatusCode = response.code();
                dismissProgressDialog();
                // The minimum is replaced only when the HTTP code is 200 and the status equals
                // "success" ignoring case. Any other reply leaves the earlier minimum in place.
                if (httpStatusCode == 200 && response != null && response.body().getStatus() != null) {
                    if (response.body().getStatus().equalsIgnoreCase("success")) {
                        resetAttrValForDividendResponse = response.body();
                        minFreshPurchaseSip = resetAttrValForDividendResponse.getResponseObject().getMinAmt_Redeem();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResetAttrValForDividendResponse> call, Throwable t) {
                Utils.addExceptionLog("PartnerFreshPurchaseActivity", t, call.request().url().toString());
                dismissProgressDialog();
            }
        });
    }

    public void onClickSchemeinfo(View view) {
    }

    public void onClickWIFS(View view) {
    }
}
