/*
 * Drives a screen that switches a client's mutual fund holding from one scheme to another, in the
 * "nse" or "bse" mode named by the "bseNse" intent extra. Client ids, AMCs and folios are read
 * from DatabaseManager. Choosing an AMC filters the stored folio rows into parallel lists and
 * requests that AMC's scheme list, which is split by category into further parallel lists. Picking
 * a source (a folio row or a category scheme) and then a target copies those lists into
 * SwitchTo/ToSwitch copies without the source row, and sets productIdNo, targetProductId and the
 * product codes. Submit validates the form and asks for confirmation; taskComplete routes each
 * token result by its apiName, and its "getToken" case runs apiCallSchemeProductCode and then
 * apiCallSwitchScheme. All of this state lives in fields shared by the listeners, so every list
 * must stay index-aligned with the spinner built from it.
 */
package com.DraneTor.activity;

import android.annotation.SuppressLint;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PersistableBundle;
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
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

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
import com.DraneTor.model.request.BseSwitchRequest;
import com.DraneTor.model.request.SwitchProductCodeRequest;
import com.DraneTor.model.request.SwitchToSchemeRequest;
import com.DraneTor.model.request.TransactSchemeRequest;
import com.DraneTor.model.response.AmcListBSEResponse;
import com.DraneTor.model.response.AssetsListResponse;
import com.DraneTor.model.response.BSERedeemResponse;
import com.DraneTor.model.response.ClientIINResponse;
import com.DraneTor.model.response.ClientUCCResponse;
import com.DraneTor.model.response.ResetAttrValForDividendResponse;
import com.DraneTor.model.response.SwitchProductCodeResponse;
import com.DraneTor.model.response.SwitchToSchemeResponse;
import com.DraneTor.model.response.TransactSchemeResponse;
import com.DraneTor.service.APIJobSchedular;
import com.DraneTor.service.ApiService;
import com.DraneTor.util.SoftKeyboardListener;
import com.DraneTor.util.Utils;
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
 * Implements View.OnClickListener for the radio buttons and the new-scheme checkbox registered in
 * initView. Implements OnTaskCompletionListener so that each token result reaches taskComplete,
 * which decides by apiName whether to load schemes, reset a dividend attribute or submit the
 * switch.
 */
public class SwitchTransactionActivity extends BaseActivity implements View.OnClickListener, OnTaskCompletionListener {

    /**
     * Source picker (spinner_scheme_name) and target picker (spinner_scheme_name_new_scheme).
     * Their selected positions index straight into the category lists or the SwitchTo copies, so
     * each adapter must be built from the same list that the matching onItemSelected later reads.
     */
    private Spinner spinner_scheme_name, spinner_scheme_name_new_scheme;
    private Spinner select_inn_spiner;
    private Spinner spiner_folio_no;
    private Spinner select_amc_spiner;
    /**
     * When checked, the target is picked by category from the AMC's full scheme list. When
     * unchecked, the target comes from the client's other folio schemes held in
     * schemeNameSwitchTo.
     */
    private CustomCheckBox switch_scheme_btn;
    /**
     * Target payout/reinvest choice. It is made visible only when the chosen target scheme's
     * option is "Dividend"; rGroupSwitchFrom plays the same role for the source scheme.
     */
    private RadioGroup rGroupRes_new;
    private RadioGroup rGroupResSzOnline;
    private RadioButton payout_rbtn, reinvest_rbtn;
    private RadioGroup rGroupResSz_new;
    private RadioButton eqity_rbtn_new_scheme;
    private RadioButton debt_rbtn_new_scheme;
    private RadioButton gold_rbtn_new_scheme;
    private RadioButton cash_rbtn_new_scheme;
    private RadioGroup rGroupSwitchFrom;
    private RadioButton payout_rbtn_switchfrom, reinvest_rbtn_switchfrom;
    private RadioButton eqity_rbtn, debt_rbtn, gold_rbtn, cash_rbtn;
    /**
     * Holds either an amount or a unit count, depending on clickButton. Submit reads it into
     * amount or noOfUnits, or ignores it in all-units mode.
     */
    private CustomEdittext edit_amount;
    /**
     * Free-text folio entry with a dropdown of folioListArr. Typing keeps folioPotition at 0,
     * while picking from the dropdown sets it to the row index plus one.
     */
    AutoCompleteTextView edit_folio_no;
    private ImageView folio_image;
    private Spinner existing_scheme;
    private LinearLayout switch_on_off_layout_one;
    private LinearLayout amount_layout;
    private RelativeLayout switch_on_off_layout_two;
    private CustomTextView nav_numbers;
    private CustomTextView nav_new_numbers;
    private CustomTextView cagr_numbers;
    private CustomTextView cagr_numbers_new_scheme;
    private CustomTextView value_numbers;
    private CustomTextView category_numbers;
    CustomTextView switch_category_numbers;
    CustomTextView switch_nav_numbers;
    private CustomTextView select_inn_txt;
    CustomTextView nav_date;
    CustomTextView current_value;
    private CustomCheckBox switch_chck_box;
    private CustomCheckBox switch_btn;
    private CustomCheckBox chk_box_accept;
    Button amt_btn;
    Button allunits_btn;
    Button unit_btn;
    Button submitData;
    /**
     * Mode string from the "bseNse" extra, compared case-insensitively. bindView treats any value
     * other than "nse" like "bse" when building the client and AMC spinners. The API methods test
     * "NSE" or "BSE" directly.
     */
    String bseNseGetValue;
    /**
     * Loaded once in initView from DatabaseManager. Every reader uses only element 0 and that
     * element's getResponseListObject().
     */
    private List<AmcListResponse> AmcResponseList;
    private List<AmcListBSEResponse> amcBSEResponseList;
    private List<ClientUCCResponse> uccResponseModelList;
    private List<ClientIINResponse> iinResponseModelList;
    private List<AssetsListResponse> folioList;
    Toolbar toolbar;
    SharedPreferences pref;
    SharedPreferences.Editor editor;
    TextView clientName, toolbarName;
    ArrayList<String> uccResponseList, iinResponseList;
    /**
     * Per-holding parallel lists, rebuilt on each AMC choice. Index k of folioNo, schemeName,
     * productId, schemeOption, navDate, value, currentValue, nav and scheme_category all describe
     * the same folio row. folioListArr[k] is that row's dropdown text.
     */
    ArrayList<String> amcCodeInAmcList, folioNo, schemeName, schemeOption, value, navDate, currentValue, nav;
    ArrayList<Integer> productId;
    ArrayList<String> valueSwitchTo;
    ArrayList<String> minimumSipValue;
    /**
     * Index in the AMC spinner, where slot 0 is the "Select AMC" placeholder. A value below 1
     * therefore means no AMC was chosen, and the matching code sits at amcCodeInAmcList index
     * position - 1.
     */
    private int amcListPosition;
    /**
     * One AMC key per stored folio row: the AMC code in "nse" mode, or the AMC id as text
     * otherwise. It is compared with the selected AMC's key to filter the rows.
     */
    String[] amcCodeInFolioList = {""};
    private Gson gson;
    private List<TransactSchemeResponse.ResponseListObjectBean> schemeList = new ArrayList<TransactSchemeResponse.ResponseListObjectBean>();
    // equity
    ArrayList<String> schemeListEquity;
    ArrayList<String> schemeOptionEquity;
    ArrayList<Integer> productIdEquity;
    //For bse equity
    ArrayList<String> productCodeEquity;
    /**
     * The ToSwitch and SwitchTo lists are copies of the category lists that feed the target
     * picker. The category holding the chosen source scheme has that scheme removed, so a scheme
     * cannot be switched into itself.
     */
    ArrayList<String> categoryEquity, navEquity,schemeListEquityToSwitch=new ArrayList<String>();
    ArrayList<Double> minAmountEquity;

    //debt
    ArrayList<String> schemeListDebt ,schemeListDebtToSwitch=new ArrayList<String>();
    ArrayList<String> schemeOptionDebt;
    ArrayList<Integer> productIdDebt;
    //For bse debt
    ArrayList<String> productCodeDebt;
    ArrayList<String> categoryDebt, navDebt;
    ArrayList<Double> minAmountDebt;

    //gold
    ArrayList<String> schemeListGold ,schemeListGoldToSwitch=new ArrayList<String>();
    ArrayList<String> schemeOptionGold;
    ArrayList<Integer> productIdGold;
    //For bse gold
    ArrayList<String> productCodeGold;
    ArrayList<String> categoryGold, navGold;
    ArrayList<Double> minAmountGold;

    //cash
    ArrayList<String> schemeListCash ,schemeListCashToSwitch=new ArrayList<String>();
    ArrayList<String> schemeOptionCash;
    ArrayList<Integer> productIdCash;
    //For bse cash
    ArrayList<String> productCodeCash;

    ArrayList<String> categoryCash, navCash;
    ArrayList<Double> minAmountCash;



    // SwitchTo equity
    ArrayList<String> schemeOptionSwitchTo = new ArrayList<String>();
    ArrayList<String> schemeOptionSwitchToEquity;
    ArrayList<Integer> productIdSwitchToEquity;
    ArrayList<String> scheme_category = new ArrayList<String>();
    //SwitchTo bse equity
    ArrayList<String> productCodeSwitchToEquity;
    ArrayList<String> categoryEquityToswitch = new ArrayList<String>();
    ArrayList<String> navEquityToSwitch = new ArrayList<String>();
    ArrayList<String> scheme_categorySwitchTo = new ArrayList<String>();

    // SwitchTo debt
    ArrayList<String> schemeOptionSwitchToDebt;
    ArrayList<Integer> productIdSwitchToDebt;
    //SwitchTo bse debt
    ArrayList<String> productCodeSwitchToDebt ;
    ArrayList<String> categoryDebtToSwich = new ArrayList<String>();
    ArrayList<String> navDebtToSwitch = new ArrayList<String>();

    // SwitchTo gold
    ArrayList<String> schemeOptionSwitchToGold;
    ArrayList<Integer> productIdSwitchToGold;
    //SwitchTo bse gold
    ArrayList<String> productCodeSwitchToGold;
    ArrayList<String> categoryGoldToSwitch = new ArrayList<String>();
    ArrayList<String> navGoldToSwitch = new ArrayList<String>();

    // SwitchTo cash
    ArrayList<String> schemeOptionSwitchToCash;
    ArrayList<Integer> productIdSwitchToCash;
    //SwitchTo bse cash
    ArrayList<String> productCodeSwitchToCash;
    ArrayList<String> categoryCashToSwitch = new ArrayList<String>();
    ArrayList<String> navCashToSwitch = new ArrayList<String>();




    // SwitchTo All Categories
    ArrayList<Integer> productIdSwitchTo = new ArrayList<Integer>();
    ArrayList<String> schemeNameSwitchTo = new ArrayList<String>();
    /**
     * Despite its name, it holds the target's product id as text. That text is matched against the
     * stored scheme list to find the target's minimum amount.
     */
    public String schemeNameResponse = "";


    private int targetSchemeNameSpinerPosition = 0;
    /**
     * Last position chosen in the source scheme spinner. It is used as the index to remove from
     * the copied category lists.
     */
    int spinerSchemePosition;


    /**
     * Kept so that onPause and onDestroy can cancel in-flight requests. A cancelled call skips the
     * progress-dialog dismissal in onFailure.
     */
    Call<TransactSchemeResponse> transactSchemeResponseCall;
    Call<SwitchToSchemeResponse> swicthCallBack;
    Call<SwitchProductCodeResponse> swicthProductCodeCallBack;

    /**
     * Minimum amount of the source scheme, stored as the text of a Double (for example "5000.0")
     * whenever a source scheme is picked from a category list.
     */
    String minFreshPurchaseSip = "";
    ScrollView scrollView;
    String[] folioListArr = {""};
    String[] schemeNameList = {""};
    /**
     * Set when the existing-scheme target list is empty. It blocks submit while the new-scheme
     * checkbox is unchecked, and is reset to false on each AMC choice or folio touch.
     */
    boolean noExistingScheme = false;
    Integer contactId = 0;
    Integer partyId = 0;
    /**
     * 0 when an EUIN is present and 1 when it is absent; decided at each submit.
     */
    Integer executionOnly = 0;
    Integer productIdNo = 0;
    /**
     * 1 only in "All Units" mode, otherwise 0. apiCallSchemeProductCode maps it to "Yes" or "No".
     */
    Integer isAllUnits = 0;
    Integer targetProductId = 0;
    /**
     * Target dividend choice: 0 for payout, 1 for reinvest. It is reset to 0 whenever the target
     * changes or the target option is not "Dividend".
     */
    Integer reinvest = 0;
    /**
     * Status value sent with each switch request. Submit sets it back to this same starting value
     * on every press.
     */
    Integer statusId = 231001;
    Integer lastModifiedBy = 0;
    /**
     * Taken from the first bank entry of the selected IIN in "nse" mode. In "bse" mode it stays 0
     * and is still sent in the request.
     */
    Integer partyFinancialAccountId = 0;
    int iinPosition;
    /**
     * Request values kept as text. amount and noOfUnits fall back to "0" when the chosen mode does
     * not use them; the "bse" request parses both into BigDecimal.
     */
    String amount = "0";
    String noOfUnits = "0";
    String iin = "0";
    /**
     * Source dividend choice: 0 for payout, 1 for reinvest. It is forced to 0 whenever the chosen
     * source scheme is not "Dividend".
     */
    private int sourceReinvest = 0;

    String folioNum = "";
    String euin = "";
    String arn = "";
    String offerDocURL = "";
    Call<BSERedeemResponse> bseRedeemResponseCall;
    /**
     * Entry mode set by the three mode buttons. Submit compares it case-insensitively, so this
     * default matches the "Amount" button.
     */
    String clickButton = "amount";
    /**
     * 0 means no folio was picked from the dropdown (typed or empty). Otherwise it is the picked
     * dropdown index plus one, so index 0 becomes 1 and passes the "< 1" checks.
     */
    int folioPotition = 0;
    SoftKeyboardListener switch_main;
    /**
     * Time stamp taken in onResume and passed to the analytics event in onPause.
     */
    private String start_time = "";
    /**
     * Exchange product codes for source and target. The source code is set when a category scheme
     * is picked, and both codes are replaced by the server's values in apiCallSchemeProductCode
     * for non-NSE modes.
     */
    private String productCode = "";
    private String targetProductCode = "";
    Call<ResetAttrValForDividendResponse> resetAttrValForDividendResponseCall;
    /**
     * Minimum purchase amount of the current target, as text. It is set from the target selection
     * or from the dividend-reset response.
     */
    String minComparedSipValues="";
    int width = 0;
    int height = 0;
    /**
     * Selected UCC number and id in "bse" mode, sent in the "bse" request and passed to the
     * failure dialogs.
     */
    private String ucc = "";
    private String uccId = "";
    /**
     * Starts as an empty instance and is replaced only by a successful dividend-reset response.
     */
    ResetAttrValForDividendResponse resetAttrValForDividendResponse = new ResetAttrValForDividendResponse();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.switch_transact_main);
        // Used only to serialise response bodies into the failure logs.
        if (gson == null)
            gson = new Gson();
        System.out.println(">>>>>>>>>>>>>>SwitchTransactionActivity<<<<<<<<<<<<<<<<<<<");


        try {
            getWindow().setBackgroundDrawableResource(R.drawable.dashboard_bg);
        } catch (Exception e) {
            e.printStackTrace();
            Utils.addExceptionLog("SwitchTransactionActivity", e, null);

        }
        // The "OverLay" preferences supply the DemoPartner flag that initView uses to disable
        // submit.
        pref = getApplicationContext().getSharedPreferences("OverLay", MODE_PRIVATE);
        editor = pref.edit();

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Screen size in pixels, stored in width and height.
        width = displayMetrics.widthPixels;
        height = displayMetrics.heightPixels;
        OFAApplication.getInstance().setIsAppBackground(false);
        lastModifiedBy = OFAApplication.getInstance().getUserId_2();
        // Registers this activity as the completion listener, so token results arrive in
        // taskComplete below.
        taskCompletionListener = this;
        // Read before the toolbar and views are set up, because initView and bindView both branch
        // on it.
        bseNseGetValue = getIntent().getStringExtra("bseNse");
        setUpToolBar();
        // initView must run before bindView: it loads the database lists and finds the views that
        // bindView fills and wires.
        initView();
        bindView();

    }


    private void initView() {
        try {

            // The database arrays are wrapped as lists, and bindView reads element 0 of each.
            uccResponseModelList = Arrays.asList(DatabaseManager.getInstance(SwitchTransactionActivity.this).getClientUCC());
            amcBSEResponseList = Arrays.asList(DatabaseManager.getInstance(SwitchTransactionActivity.this).getBSEAmcListData());
            iinResponseModelList = Arrays.asList(DatabaseManager.getInstance(SwitchTransactionActivity.this).getClientIIN());
            AmcResponseList = Arrays.asList(DatabaseManager.getInstance(SwitchTransactionActivity.this).getAmcListData());

            switch_main = (SoftKeyboardListener) findViewById(R.id.switch_main);
            scrollView = (ScrollView) findViewById(R.id.scrollView);
            select_inn_spiner = (Spinner) findViewById(R.id.select_inn_spiner);
            select_amc_spiner = (Spinner) findViewById(R.id.select_amc_spiner);
            spinner_scheme_name = (Spinner) findViewById(R.id.spinner_scheme_name);
            spinner_scheme_name_new_scheme = (Spinner) findViewById(R.id.spinner_scheme_name_new_scheme);
            switch_on_off_layout_two = (RelativeLayout) findViewById(R.id.switch_on_off_layout_two);
            switch_on_off_layout_one = (LinearLayout) findViewById(R.id.switch_on_off_layout_one);
            amount_layout = (LinearLayout) findViewById(R.id.amount_layout);
            edit_folio_no = (AutoCompleteTextView) findViewById(R.id.edit_folio_no);
            edit_amount = (CustomEdittext) findViewById(R.id.edit_amount);
            folio_image = (ImageView) findViewById(R.id.folio_image);
            rGroupResSzOnline = (RadioGroup) findViewById(R.id.rGroupResSzOnline);
            rGroupResSz_new = (RadioGroup) findViewById(R.id.rGroupResSz_new);
            rGroupRes_new = (RadioGroup) findViewById(R.id.rGroupRes_new);
            rGroupSwitchFrom = (RadioGroup) findViewById(R.id.rGroupSwitchFrom);
            eqity_rbtn = (RadioButton) findViewById(R.id.eqity_rbtn);
            debt_rbtn = (RadioButton) findViewById(R.id.debt_rbtn);
            gold_rbtn = (RadioButton) findViewById(R.id.gold_rbtn);
            cash_rbtn = (RadioButton) findViewById(R.id.cash_rbtn);
            eqity_rbtn_new_scheme = (RadioButton) findViewById(R.id.eqity_rbtn_new_scheme);
            debt_rbtn_new_scheme = (RadioButton) findViewById(R.id.debt_rbtn_new_scheme);
            gold_rbtn_new_scheme = (RadioButton) findViewById(R.id.gold_rbtn_new_scheme);
            cash_rbtn_new_scheme = (RadioButton) findViewById(R.id.cash_rbtn_new_scheme);
            payout_rbtn_switchfrom = (RadioButton) findViewById(R.id.payout_rbtn_switchfrom);
            reinvest_rbtn_switchfrom = (RadioButton) findViewById(R.id.reinvest_rbtn_switchfrom);
            payout_rbtn = (RadioButton) findViewById(R.id.payout_rbtn_new_scheme);
            reinvest_rbtn = (RadioButton) findViewById(R.id.reinvest_rbtn_new_scheme);

            eqity_rbtn_new_scheme = (RadioButton) findViewById(R.id.eqity_rbtn_new_scheme);
            debt_rbtn_new_scheme = (RadioButton) findViewById(R.id.debt_rbtn_new_scheme);
            gold_rbtn_new_scheme = (RadioButton) findViewById(R.id.gold_rbtn_new_scheme);
            cash_rbtn_new_scheme = (RadioButton) findViewById(R.id.cash_rbtn_new_scheme);

            select_inn_txt = (CustomTextView) findViewById(R.id.select_inn_txt);
            nav_numbers = (CustomTextView) findViewById(R.id.nav_numbers);
            value_numbers = (CustomTextView) findViewById(R.id.value_numbers);
            cagr_numbers = (CustomTextView) findViewById(R.id.cagr_numbers);
            submitData = (Button) findViewById(R.id.submitData);


            // Demo partners can fill in the form but cannot press submit.
            if (pref.getBoolean("DemoPartner", false)) {
                submitData.setEnabled(false);
            } else
                submitData.setEnabled(true);


            switch_category_numbers = (CustomTextView) findViewById(R.id.switch_category_numbers);
            switch_nav_numbers = (CustomTextView) findViewById(R.id.switch_nav_numbers);
            nav_date = (CustomTextView) findViewById(R.id.nav_date);
            current_value = (CustomTextView) findViewById(R.id.current_value);

            switch_chck_box = (CustomCheckBox) findViewById(R.id.switch_chck_box);
            chk_box_accept = (CustomCheckBox) findViewById(R.id.chk_box_accept);
            switch_scheme_btn = (CustomCheckBox) findViewById(R.id.switch_scheme_btn);
            amt_btn = (Button) findViewById(R.id.amountbtn);
            allunits_btn = (Button) findViewById(R.id.allunits_btn);
            unit_btn = (Button) findViewById(R.id.units_btn);


            // In "bse" mode the client picker shows UCC numbers, so the label is changed to match.
            if (bseNseGetValue.equalsIgnoreCase("bse")) {
                select_inn_txt.setText("Select UCC");

            }

            // These views share this activity's onClick. The three mode buttons and submit get
            // their own anonymous listeners in bindView.
            eqity_rbtn.setOnClickListener(this);
            gold_rbtn.setOnClickListener(this);
            debt_rbtn.setOnClickListener(this);
            cash_rbtn.setOnClickListener(this);
            payout_rbtn.setOnClickListener(this);
            reinvest_rbtn.setOnClickListener(this);
            payout_rbtn_switchfrom.setOnClickListener(this);
            reinvest_rbtn_switchfrom.setOnClickListener(this);
            switch_scheme_btn.setOnClickListener(this);
            eqity_rbtn_new_scheme.setOnClickListener(this);
            gold_rbtn_new_scheme.setOnClickListener(this);
            debt_rbtn_new_scheme.setOnClickListener(this);
            cash_rbtn_new_scheme.setOnClickListener(this);
            edit_amount.setOnClickListener(this);


            // Both pickers start with a single placeholder entry until a category or folio
            // supplies real data.
            Utils.spinnerDropDown(this, spinner_scheme_name, new String[]{"Select Scheme"});
            Utils.spinnerDropDown(this, spinner_scheme_name_new_scheme, new String[]{"Select Scheme"});

            // While the new-scheme checkbox is unchecked, targets come from existing folio
            // schemes, so the target category group is hidden and cleared.
            if (!switch_scheme_btn.isChecked()) {
                Utils.spinnerDropDown(this, spinner_scheme_name_new_scheme, new String[]{"Select Scheme"});
                rGroupResSz_new.setVisibility(View.GONE);
                rGroupResSz_new.clearCheck();
            }


            // Returning false lets the touch go on to the normal click handling, so onClick still
            // sees the checkbox toggle.
            switch_scheme_btn.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return false;
                }
            });

            // Any touch on the source picker first clears the source dividend choice. With no
            // category chosen, it warns, disables the picker for 500 ms so it cannot open, then
            // re-enables it and restores the placeholder.
            spinner_scheme_name.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    rGroupSwitchFrom.clearCheck();

                    if (rGroupResSzOnline.getCheckedRadioButtonId() == -1) {
                        Utils.showAToast(SwitchTransactionActivity.this, "Please select scheme Category");
                        spinner_scheme_name.setEnabled(false);
                        new Handler().postDelayed(() -> {
                            spinner_scheme_name.setEnabled(true);

                            Utils.spinnerDropDown(SwitchTransactionActivity.this, spinner_scheme_name, new String[]{"Select Scheme"});
                        }, 500);
                    }
                    return false;
                }
            });

            // The same guard for the target picker, applied only in new-scheme mode; the
            // existing-scheme list needs no category.
            spinner_scheme_name_new_scheme.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    if (switch_scheme_btn.isChecked()) {
                        if (rGroupResSz_new.getCheckedRadioButtonId() == -1) {
                            Utils.showAToast(SwitchTransactionActivity.this, "Please select scheme Category");
                            spinner_scheme_name_new_scheme.setEnabled(false);
                            new Handler().postDelayed(() -> {
                                spinner_scheme_name_new_scheme.setEnabled(true);

                                Utils.spinnerDropDown(SwitchTransactionActivity.this, spinner_scheme_name_new_scheme, new String[]{"Select Scheme"});
                            }, 500);
                        }
                    }
                    return false;
                }
            });


        } catch (Exception e) {
            e.printStackTrace();

            Utils.addExceptionLog("SwitchTransactionActivity", e, null);
        }
    }


    private void bindView() {
        try {

            // In "nse" mode the client picker lists IINs from the first database response. Each
            // entry is read in its own try so that one bad row does not stop the others.
            if (iinResponseModelList != null && bseNseGetValue.equalsIgnoreCase("nse")) {
                iinResponseList = new ArrayList<>();
                for (int i = 0; i < iinResponseModelList.get(0).getResponseListObject().size(); i++) {

                    try {
                        iinResponseList.add(iinResponseModelList.get(0).getResponseListObject().get(i).getIin());
                    } catch (Exception e) {
                        e.printStackTrace();

                        Utils.addExceptionLog("SwitchTransactionActivity", e, null);
                    }
                }
                Utils.spinnerDropDown(this, select_inn_spiner, iinResponseList.toArray(new String[iinResponseList.size()]));

            } else {
                // Any mode other than "nse" lists UCC numbers, converted to text.
                uccResponseList = new ArrayList<>();
                if (uccResponseList != null) {

                    for (int i = 0; i < uccResponseModelList.get(0).getResponseListObject().size(); i++) {


                        try {
                            uccResponseList.add("" + uccResponseModelList.get(0).getResponseListObject().get(i).getUccNo());
                        } catch (Exception e) {
                            e.printStackTrace();

                            Utils.addExceptionLog("SwitchTransactionActivity", e, null);
                        }
                    }
                }

                Utils.spinnerDropDown(this, select_inn_spiner, uccResponseList.toArray(new String[uccResponseList.size()]));
            }


            // The client selection stores the ids the request needs. In "nse" mode these are the
            // IIN and the first bank's partyFinancialAccountId; otherwise they are uccId and ucc.
            // Positions match the spinner because both lists come from the same response rows.
            select_inn_spiner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {

                    if (bseNseGetValue.equalsIgnoreCase("nse")) {
                        iinPosition = position;
                        partyFinancialAccountId = iinResponseModelList.get(0).getResponseListObject().get(iinPosition).getBankDatas().get(0).getPartyFinancialAccountId();
                        iin = iinResponseList.get(position);
                    } else {
                        uccId = "" + uccResponseModelList.get(0).getResponseListObject().get(position).getUccId();
                        ucc = uccResponseModelList.get(0).getResponseListObject().get(position).getUccNo();
                    }

                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });


            // Builds the AMC spinner with a placeholder in slot 0, so amcCodeInAmcList is one
            // shorter and shifted. For example, 3 AMCs give a 4-entry array; spinner position 2
            // then maps to code index 1.
            if (AmcResponseList != null && bseNseGetValue.equalsIgnoreCase("nse")) {
                int counter = 1;
                amcCodeInAmcList = new ArrayList<>();

                String[] amcId = new String[AmcResponseList.get(0).getResponseListObject().size() + 1];
                amcId[0] = "Select AMC";
                while (counter <= AmcResponseList.get(0).getResponseListObject().size()) {
                    int i = counter - 1;
                    amcId[counter] = AmcResponseList.get(0).getResponseListObject().get(i).getAmcName();
                    amcCodeInAmcList.add(AmcResponseList.get(0).getResponseListObject().get(i).getAmcCode());
                    counter++;
                }
                Utils.spinnerDropDown(this, select_amc_spiner, amcId);

            } else if (amcBSEResponseList != null) {

                int counter = 1;
                amcCodeInAmcList = new ArrayList<>();

                String[] amcIdNSE = new String[amcBSEResponseList.get(0).getResponseListObject().size() + 1];
                amcIdNSE[0] = "Select AMC";
                while (counter <= amcBSEResponseList.get(0).getResponseListObject().size()) {
                    int i = counter - 1;
                    amcIdNSE[counter] = amcBSEResponseList.get(0).getResponseListObject().get(i).getAmcName();
                    amcCodeInAmcList.add("" + amcBSEResponseList.get(0).getResponseListObject().get(i).getAmcId());
                    counter++;
                }
                Utils.spinnerDropDown(this, select_amc_spiner, amcIdNSE);
            }


            // Choosing a real AMC resets everything that depends on it: folio text, amount,
            // acceptance, both pickers, all four radio groups, the dividend values, folioPotition
            // and noExistingScheme.
            select_amc_spiner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {

                    try {
                        amcListPosition = position;

                        if (position > 0) {
                            if (bseNseGetValue.equalsIgnoreCase("nse"))
                                offerDocURL = AmcResponseList.get(0).getResponseListObject().get(position - 1).getOfferDocumentURL();

                            edit_folio_no.setEnabled(true);
                            if (!edit_folio_no.getText().toString().equalsIgnoreCase(""))
                                edit_folio_no.setText("");

                            if (!edit_amount.getText().toString().isEmpty()) {
                                edit_amount.setText("");
                            }
                            if (chk_box_accept.isChecked()) {
                                chk_box_accept.setChecked(false);
                            }

                            Utils.spinnerDropDown(SwitchTransactionActivity.this, spinner_scheme_name, new String[]{"Select Scheme"});
                            Utils.spinnerDropDown(SwitchTransactionActivity.this, spinner_scheme_name_new_scheme, new String[]{"Select Scheme"});

                            rGroupResSzOnline.clearCheck();
                            rGroupResSz_new.clearCheck();
                            rGroupRes_new.clearCheck();
                            rGroupSwitchFrom.clearCheck();
                            reinvest = 0;
                            sourceReinvest = 0;
                            folioPotition = 0;
                            noExistingScheme = false;


                            String selectSipAmcCode = amcCodeInAmcList.get(position - 1);


                            // Shows the category-based source picker and hides the folio holding
                            // details until a folio is picked.
                            switch_on_off_layout_one.setVisibility(View.VISIBLE);
                            switch_on_off_layout_two.setVisibility(View.GONE);


                            folioList = Arrays.asList(DatabaseManager.getInstance(SwitchTransactionActivity.this).getFolioListData());
                            folioNo = new ArrayList<>();
                            schemeName = new ArrayList<>();

                            productId = new ArrayList<>();
                            schemeOption = new ArrayList<>();
                            scheme_category = new ArrayList<>();
                            value = new ArrayList<>();
                            currentValue = new ArrayList<>();
                            nav = new ArrayList<>();
                            navDate = new ArrayList<>();
                            folioList = new ArrayList<>();
                            folioList = Arrays.asList(DatabaseManager.getInstance(SwitchTransactionActivity.this).getFolioListData());
                            folioNo = new ArrayList<>();

                            // Rows are considered only when the stored folio response exists and
                            // has a row list; otherwise the lists stay empty and the folio
                            // dropdown is empty.
                            if (folioList != null && folioList.get(0) != null && folioList.get(0).getResponseListObject() != null) {
                                // One AMC key per stored row, taken the same way as for the AMC
                                // spinner, so the equalsIgnoreCase comparison below compares like
                                // with like.
                                amcCodeInFolioList = new String[folioList.get(0).getResponseListObject().size()];
                                if (bseNseGetValue.equalsIgnoreCase("nse")) {
                                    for (int i = 0; i < folioList.get(0).getResponseListObject().size(); i++) {
                                        amcCodeInFolioList[i] = folioList.get(0).getResponseListObject().get(i).getAmcCode();
                                    }
                                } else {
                                    for (int i = 0; i < folioList.get(0).getResponseListObject().size(); i++) {
                                        amcCodeInFolioList[i] = "" + folioList.get(0).getResponseListObject().get(i).getAmcId();
                                    }
                                }


                                // Keeps only the rows that belong to the selected AMC and to the
                                // current contact. Each kept row appends to every parallel list
                                // together, which keeps their indexes aligned.
                                for (int folioPos = 0; folioPos < folioList.get(0).getResponseListObject().size(); folioPos++) {

                                    if (bseNseGetValue.equalsIgnoreCase("nse")) {
                                        if (selectSipAmcCode.equalsIgnoreCase(amcCodeInFolioList[folioPos]) && OFAApplication.getInstance()
                                                .getContactId() == folioList.get(0).getResponseListObject().get(folioPos).getContactId()) {
                                            folioNo.add(folioList.get(0).getResponseListObject().get(folioPos).getFolioNo().trim());
                                            schemeName.add(folioList.get(0).getResponseListObject().get(folioPos).getSchemeName());
                                            productId.add(folioList.get(0).getResponseListObject().get(folioPos).getProductId());
                                            schemeOption.add(folioList.get(0).getResponseListObject().get(folioPos).getSchemeOption());
                                            scheme_category.add(folioList.get(0).getResponseListObject().get(folioPos).getCategory());
                                            navDate.add(folioList.get(0).getResponseListObject().get(folioPos).getNavDate());
                                            value.add("" + folioList.get(0).getResponseListObject().get(folioPos).getInvestValue());
                                            currentValue.add(String.valueOf(folioList.get(0).getResponseListObject().get(folioPos).getCurrentValue()));
                                            nav.add(String.valueOf(folioList.get(0).getResponseListObject().get(folioPos).getNav()));
                                        }
                                    } else {

                                        if (selectSipAmcCode.equalsIgnoreCase(amcCodeInFolioList[folioPos]) && OFAApplication.getInstance()
                                                .getContactId() == folioList.get(0).getResponseListObject().get(folioPos).getContactId()) {
                                            folioNo.add(folioList.get(0).getResponseListObject().get(folioPos).getFolioNo().trim());
                                            schemeName.add(folioList.get(0).getResponseListObject().get(folioPos).getSchemeName());
                                            productId.add(folioList.get(0).getResponseListObject().get(folioPos).getProductId());
                                            schemeOption.add(folioList.get(0).getResponseListObject().get(folioPos).getSchemeOption());
                                            scheme_category.add(folioList.get(0).getResponseListObject().get(folioPos).getCategory());
                                            navDate.add(folioList.get(0).getResponseListObject().get(folioPos).getNavDate());
                                            value.add("" + folioList.get(0).getResponseListObject().get(folioPos).getInvestValue());
                                            currentValue.add(String.valueOf(folioList.get(0).getResponseListObject().get(folioPos).getCurrentValue()));
                                            nav.add(String.valueOf(folioList.get(0).getResponseListObject().get(folioPos).getNav()));
                                        }
                                    }
                                }
                            }


                            // Dropdown text for each kept row is the folio number and the scheme
                            // name joined by " - ".
                            folioListArr = new String[folioNo.size()];

                            if (folioNo.size() != 0) {

                                for (int k = 0; k < folioNo.size(); k++) {

                                    folioListArr[k] = folioNo.get(k) + " - " + schemeName.get(k);
                                }
                            }
                            // The AMC code is passed to apiTokenCall. taskComplete hands any
                            // non-token apiName to apiCallTransactScheme as that AMC code.
                            if (Utils.isNetworkAvailable()) {
                                apiTokenCall(selectSipAmcCode);

                            } else {
                                // With no network, the dialog's button closes the screen, since no
                                // scheme list can be loaded.
                                Utils.showValidDialog(SwitchTransactionActivity.this, getResources().getString(R.string.msg_internet_not_available), v1 -> {
                                    finish();
                                });
                            }


                            Utils.editTextDropDown(SwitchTransactionActivity.this, edit_folio_no, folioListArr);

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });


            // The Amount mode button highlights itself, greys the other two and shows the entry
            // field with an amount hint.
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
                    edit_amount.setHint("Enter Amounts");
                    edit_amount.setVisibility(View.VISIBLE);
                    amount_layout.setVisibility(View.VISIBLE);

                }
            });

            // All Units needs no entry, so it hides the field and closes the keyboard.
            allunits_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickButton = "All Units";
                    allunits_btn.setBackground(getResources().getDrawable(R.drawable.transactionby_shape_));
                    amt_btn.setBackground(getResources().getDrawable(R.color.tranparent));
                    unit_btn.setBackground(getResources().getDrawable(R.color.tranparent));
                    amount_layout.setVisibility(View.GONE);
                    allunits_btn.setTextColor(getResources().getColor(R.color.white));
                    amt_btn.setTextColor(getResources().getColor(R.color.dark_grey));
                    unit_btn.setTextColor(getResources().getColor(R.color.dark_grey));

                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(allunits_btn.getWindowToken(), 0);
                }

            });
            // The Units mode button shows the field with a units hint; submit then reads the entry
            // into noOfUnits.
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
                    edit_amount.setVisibility(View.VISIBLE);
                    edit_amount.setHint("Enter Units");
                }
            });
            submitData.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // These values are reset on every press so that figures from an earlier
                    // attempt are not sent again.
                    amount = "0";
                    noOfUnits = "0";
                    statusId = 231001;

                    // Client, ARN and EUIN come from the application object at submit time. A null
                    // ARN or EUIN leaves the previous value in place.
                    contactId = OFAApplication.getInstance().getContactId();
                    partyId = OFAApplication.getInstance().getPartyId();

                    try {
                        if (OFAApplication.getInstance().getStrArn() != null) {
                            arn = OFAApplication.getInstance().getStrArn();
                        }
                        if (OFAApplication.getInstance().getStrEuinNo() != null) {
                            euin = OFAApplication.getInstance().getStrEuinNo();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    // Maps the entry mode into the request fields. For example, "All Units" gives
                    // isAllUnits = 1 and amount "0", and clears and disables the entry field.
                    if (clickButton.equalsIgnoreCase("amount")) {
                        amount = edit_amount.getText().toString();
                        isAllUnits = 0;
                        edit_amount.setEnabled(true);
                    } else if (clickButton.equalsIgnoreCase("all units")) {
                        isAllUnits = 1;
                        amount = "0";
                        edit_amount.setText("");
                        edit_amount.setEnabled(false);
                    } else {
                        noOfUnits = edit_amount.getText().toString();
                        isAllUnits = 0;
                        edit_amount.setEnabled(true);
                    }


                    // An empty EUIN marks the order as execution-only.
                    if (euin != null && !euin.isEmpty())
                        executionOnly = 0;
                    else
                        executionOnly = 1;

                    int rtId = rGroupRes_new.getCheckedRadioButtonId();
                    // Without a dropdown pick, the typed folio text becomes the folio number sent.
                    if (folioPotition < 1)
                        folioNum = edit_folio_no.getText().toString();


                    // Checks run in order and only the first failure is shown. The radio-group
                    // checks apply only while that group is visible, so hidden choices never block
                    // submit.
                    if (amcListPosition < 1) {
                        Utils.showAToast(SwitchTransactionActivity.this, "Please select AMC");
                    } else if (folioPotition < 1 && edit_folio_no.getText().toString().isEmpty()) {
                        Utils.showAToast(SwitchTransactionActivity.this, "Please select or enter folio");
                    } else if (rGroupResSzOnline.getCheckedRadioButtonId() == -1 && switch_on_off_layout_one.getVisibility() == View.VISIBLE) {
                        Utils.showAToast(SwitchTransactionActivity.this, "Please select scheme above");
                    } else if (rGroupSwitchFrom.getCheckedRadioButtonId() == -1 && rGroupSwitchFrom.getVisibility() == View.VISIBLE) {
                        Utils.showAToast(SwitchTransactionActivity.this, "Please select source dividend option");
                    } else if (rtId == -1 && rGroupRes_new.getVisibility() == View.VISIBLE) {
                        Utils.showAToast(SwitchTransactionActivity.this, "Please select dividend option");
                    } else if (rGroupRes_new.getVisibility() == View.GONE && rGroupResSz_new.getVisibility() == View.VISIBLE && rGroupResSz_new.getCheckedRadioButtonId() == -1) {
                        Utils.showAToast(SwitchTransactionActivity.this, "Please select scheme to switch");
                    } else if (!switch_scheme_btn.isChecked() && noExistingScheme) {
                        Utils.showAToast(SwitchTransactionActivity.this, "Please select scheme from new section");
                    } else if (clickButton.equalsIgnoreCase("units") && edit_amount.getText().toString().equals("")) {
                        Utils.showAToast(SwitchTransactionActivity.this, "Please Enter Units");
                    } else if (clickButton.equalsIgnoreCase("amount") && edit_amount.getText().toString().equals("")) {
                        Utils.showAToast(SwitchTransactionActivity.this, "Please Enter Amount");
                    } else if (!chk_box_accept.isChecked()) {
                        Utils.showAToast(SwitchTransactionActivity.this, "Please accept Terms and condition");
                    } else if (Utils.isNetworkAvailable()) {
                        Utils.showConfirmDialog(SwitchTransactionActivity.this, "Do you want to Switch?",
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        // The no-argument token call comes back to taskComplete as
                                        // "getToken", which starts apiCallSchemeProductCode.
                                        apiTokenCall();
                                    }
                                }, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                    }
                                });
                    } else
                        Utils.showAToast(SwitchTransactionActivity.this, getResources().getString(R.string.msg_internet_not_available));

                }
            });


            // Touching the folio field has three cases: with no AMC chosen it warns and hides the
            // keyboard; with folio rows it resets the form; with no rows it only clears the scheme
            // choices.
            edit_folio_no.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (amcListPosition <= 0) {
                        Utils.showAToast(SwitchTransactionActivity.this, "Please select AMC");
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                edit_folio_no.setEnabled(true);
                                try {
                                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                                    imm.hideSoftInputFromWindow(getWindow().getCurrentFocus().getWindowToken(), 0);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }, 100);
                    } else if (folioNo != null && folioNo.size() != 0) {
                        if (!edit_amount.getText().toString().isEmpty()) {
                            edit_amount.setText("");
                        }
                        if (chk_box_accept.isChecked()) {
                            chk_box_accept.setChecked(false);
                        }

                        Utils.spinnerDropDown(SwitchTransactionActivity.this, spinner_scheme_name, new String[]{"Select Scheme"});
                        rGroupResSzOnline.clearCheck();
                        rGroupResSz_new.clearCheck();
                        rGroupRes_new.clearCheck();
                        rGroupSwitchFrom.clearCheck();
                        reinvest = 0;
                        sourceReinvest = 0;
                        folioPotition = 0;
                        noExistingScheme = false;
                        schemeNameSwitchTo = new ArrayList<>(schemeName);
                        productIdSwitchTo = new ArrayList<>(productId);
                        scheme_categorySwitchTo = new ArrayList<>(scheme_category);
                        valueSwitchTo = new ArrayList<>(nav);
                        schemeOptionSwitchTo = new ArrayList<>(schemeOption);


                        if (!switch_scheme_btn.isChecked()) {
                            String[] schemeNameSZ = schemeNameSwitchTo.toArray(new String[schemeNameSwitchTo.size()]);
                            Utils.spinnerDropDown(SwitchTransactionActivity.this, spinner_scheme_name_new_scheme, schemeNameSZ);
                        } else {
                            Utils.spinnerDropDown(SwitchTransactionActivity.this, spinner_scheme_name_new_scheme, new String[]{"Select scheme"});
                        }

                        // An empty field opens the dropdown. A filled field is cleared instead and
                        // returns to the category picker, so the dropdown opens on the next touch.
                        if (edit_folio_no.getText().toString().equalsIgnoreCase("")) {
                            edit_folio_no.showDropDown();
                        }
                        if (!edit_folio_no.getText().toString().equalsIgnoreCase("")) {
                            edit_folio_no.setText("");

                            switch_on_off_layout_one.setVisibility(View.VISIBLE);
                            switch_on_off_layout_two.setVisibility(View.GONE);
                            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(getWindow().getCurrentFocus().getWindowToken(), 0);
                        }

                    } else {

                        reinvest = 0;
                        sourceReinvest = 0;
                        rGroupResSzOnline.clearCheck();
                        rGroupRes_new.clearCheck();
                        rGroupSwitchFrom.clearCheck();
                        rGroupResSz_new.clearCheck();
                        Utils.spinnerDropDown(SwitchTransactionActivity.this, spinner_scheme_name, new String[]{"Select scheme"});
                        Utils.spinnerDropDown(SwitchTransactionActivity.this, spinner_scheme_name_new_scheme, new String[]{"Select scheme"});
                    }
                    // Returning false keeps the field's normal touch handling, including focus and
                    // typing.
                    return false;
                }
            });

            // Picking a folio row makes that holding the source: its details are shown,
            // productIdNo and folioNum are set, and the target lists are rebuilt without it.
            edit_folio_no.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

                    try {
                        folioPotition = position + 1;
                        // The holding's details replace the category picker, so the source-scheme
                        // checks in submit no longer apply.
                        switch_on_off_layout_one.setVisibility(View.GONE);
                        switch_on_off_layout_two.setVisibility(View.VISIBLE);
                        value_numbers.setText(currentValue.get(position));
                        nav_numbers.setText(nav.get(position));


                        // Keeps only the text before the first space of the stored NAV date,
                        // dropping any time part.
                        String fromApi = (navDate.get(position));
                        String[] navD = fromApi.split("\\s* \\s*");

                        nav_date.setText(navD[0]);
                        current_value.setText(value.get(position));
                        productIdNo = productId.get(position);
                        folioNum = folioNo.get(position);


                        // The source dividend group is offered only for a "Dividend" holding; for
                        // any other option sourceReinvest goes back to payout.
                        if (schemeOption.get(position).equalsIgnoreCase("Dividend")) {
                            rGroupSwitchFrom.setVisibility(View.VISIBLE);
                        } else {
                            rGroupSwitchFrom.setVisibility(View.GONE);
                            sourceReinvest = 0;
                        }


                        // Copies are edited, not the originals, so the full folio lists stay
                        // intact for later picks. For example, rows [A,B,C] with pick 1 give
                        // targets [A,C].
                        ArrayList<String> schemeNameSZ = new ArrayList<>(schemeName);
                        ArrayList<Integer> productIdSZ = new ArrayList<>(productId);
                        ArrayList<String> nav = new ArrayList<>(SwitchTransactionActivity.this.nav);
                        ArrayList<String> scheme_category = new ArrayList<String>(SwitchTransactionActivity.this.scheme_category);
                        ArrayList<String> schemeOption = new ArrayList<String>(SwitchTransactionActivity.this.schemeOption);


                        schemeNameSZ.remove(position);
                        scheme_category.remove(position);
                        productIdSZ.remove(position);
                        nav.remove(position);
                        schemeOption.remove(position);
                        schemeNameSwitchTo = new ArrayList<>(schemeNameSZ);
                        productIdSwitchTo = new ArrayList<>(productIdSZ);
                        scheme_categorySwitchTo = new ArrayList<>(scheme_category);
                        valueSwitchTo = new ArrayList<>(nav);
                        schemeOptionSwitchTo = new ArrayList<>(schemeOption);

                        // In existing-scheme mode the target picker is refilled at once. An empty
                        // result shows a notice and sets noExistingScheme to block submit.
                        if (!switch_scheme_btn.isChecked()) {
                            String[] schemeNameSZNew = schemeNameSwitchTo.toArray(new String[schemeNameSwitchTo.size()]);
                            if (schemeNameSZNew.length == 0) {

                                noExistingScheme = true;

                                Utils.spinnerDropDown(SwitchTransactionActivity.this, spinner_scheme_name_new_scheme, new String[]{"No Existing scheme to select"});
                            } else

                                Utils.spinnerDropDown(SwitchTransactionActivity.this, spinner_scheme_name_new_scheme, schemeNameSZNew);
                        }

                        // The source came from a folio row and not from a category list, so every
                        // category copy is reset to the full list with nothing removed.
                        productIdSwitchToDebt = new ArrayList<>(productIdDebt);
                        productIdSwitchToCash = new ArrayList<>(productIdCash);
                        productIdSwitchToGold = new ArrayList<>(productIdGold);
                        productIdSwitchToEquity = new ArrayList<>(productIdEquity);

                        // Product code lists exist only in "BSE" mode, filled by the scheme-list
                        // response.
                        if (bseNseGetValue.equalsIgnoreCase("BSE")){
                            productCodeSwitchToDebt = new ArrayList<>(productCodeDebt);
                            productCodeSwitchToCash = new ArrayList<>(productCodeCash);
                            productCodeSwitchToGold = new ArrayList<>(productCodeGold);
                            productCodeSwitchToEquity = new ArrayList<>(productCodeEquity);

                        }

                        schemeListCashToSwitch = new ArrayList<>(schemeListCash);
                        schemeListGoldToSwitch = new ArrayList<>(schemeListGold);
                        schemeListDebtToSwitch = new ArrayList<>(schemeListDebt);
                        schemeListEquityToSwitch = new ArrayList<>(schemeListEquity);

                        navCashToSwitch = new ArrayList<>(navCash);
                        navDebtToSwitch = new ArrayList<>(navDebt);
                        navGoldToSwitch = new ArrayList<>(navGold);
                        navEquityToSwitch = new ArrayList<>(navEquity);

                        categoryCashToSwitch = new ArrayList<>(categoryCash);
                        categoryDebtToSwich = new ArrayList<>(categoryDebt);
                        categoryGoldToSwitch = new ArrayList<>(categoryGold);
                        categoryEquityToswitch = new ArrayList<>(categoryEquity);

                        schemeOptionSwitchToEquity = new ArrayList<>(schemeOptionEquity);
                        schemeOptionSwitchToDebt = new ArrayList<>(schemeOptionDebt);
                        schemeOptionSwitchToGold = new ArrayList<>(schemeOptionGold);
                        schemeOptionSwitchToCash = new ArrayList<>(schemeOptionCash);


                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(getWindow().getCurrentFocus().getWindowToken(), 0);
                    } catch (Exception e) {
                        e.printStackTrace();

                        Utils.addExceptionLog("SwitchTransactionActivity", e, null);
                    }
                }
            });
            // Picking a source scheme clears any chosen target category, so the target picker
            // cannot keep a list that still contains the new source.
            spinner_scheme_name.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                    spinerSchemePosition = position;
                    System.out.println("position selected" + position);
                    if (rGroupResSz_new.getCheckedRadioButtonId() != -1) {
                        rGroupResSz_new.clearCheck();
                        Utils.spinnerDropDown(SwitchTransactionActivity.this, spinner_scheme_name_new_scheme, new String[]{"Select Scheme"});
                    }

                    // Equity source: sets the dividend group and productIdNo from the full lists,
                    // builds equity targets without the picked scheme, and resets the other three
                    // categories to full lists.
                    if (eqity_rbtn.isChecked()) {
                        try {
                            if (schemeOptionEquity.get(position).equalsIgnoreCase("Dividend")) {
                                rGroupSwitchFrom.setVisibility(View.VISIBLE);
                            } else {
                                rGroupSwitchFrom.setVisibility(View.GONE);
                                sourceReinvest = 0;
                            }
                            productIdNo = productIdEquity.get(position);
                            // Local copies shadow the fields, so the removals below leave the full
                            // category lists untouched.
                            ArrayList<String> schemeListEquity = new ArrayList<>(SwitchTransactionActivity.this.schemeListEquity);
                            ArrayList<String> navEquity = new ArrayList<>(SwitchTransactionActivity.this.navEquity);
                            ArrayList<String> categoryEquity = new ArrayList<>(SwitchTransactionActivity.this.categoryEquity);
                            ArrayList<Integer> productIdEquity = new ArrayList<>(SwitchTransactionActivity.this.productIdEquity);
                            ArrayList<String> schemeOptionEquity = new ArrayList<>(SwitchTransactionActivity.this.schemeOptionEquity);


                            // Removes the source from the copies. For example, equity [E0,E1,E2]
                            // with pick 2 gives targets [E0,E1].
                            schemeListEquity.remove(spinerSchemePosition);
                            navEquity.remove(spinerSchemePosition);
                            categoryEquity.remove(spinerSchemePosition);
                            // spinerSchemePosition is an int, so remove(int) removes by index
                            // here, not the Integer equal to it.
                            productIdEquity.remove(spinerSchemePosition);
                            schemeOptionEquity.remove(spinerSchemePosition);

                            schemeListEquityToSwitch = new ArrayList<>(schemeListEquity);
                            categoryEquityToswitch = new ArrayList<>(categoryEquity);
                            navEquityToSwitch = new ArrayList<>(navEquity);
                            schemeOptionSwitchToEquity = new ArrayList<>(schemeOptionEquity);
                            productIdSwitchToEquity = new ArrayList<>(productIdEquity);

                            productIdSwitchToDebt = new ArrayList<>(productIdDebt);
                            productIdSwitchToCash = new ArrayList<>(productIdCash);
                            productIdSwitchToGold = new ArrayList<>(productIdGold);


                            if (bseNseGetValue.equalsIgnoreCase("BSE")){
                                ArrayList<String> productCodeEquity = new ArrayList<>(SwitchTransactionActivity.this.productCodeEquity);
                                productCodeEquity.remove(spinerSchemePosition);


                                // Reads the field and not the local copy, because the local copy
                                // has already lost the picked entry.
                                productCode=SwitchTransactionActivity.this.productCodeEquity.get(position);
                                productCodeSwitchToEquity = new ArrayList<>(productCodeEquity);

                                productCodeSwitchToDebt = new ArrayList<>(productCodeDebt);
                                productCodeSwitchToCash = new ArrayList<>(productCodeCash);
                                productCodeSwitchToGold = new ArrayList<>(productCodeGold);

                            }




                            schemeOptionSwitchToDebt = new ArrayList<>(schemeOptionDebt);
                            schemeOptionSwitchToCash = new ArrayList<>(schemeOptionCash);
                            schemeOptionSwitchToGold = new ArrayList<>(schemeOptionGold);


                            schemeListCashToSwitch = new ArrayList<>(schemeListCash);
                            schemeListGoldToSwitch = new ArrayList<>(schemeListGold);
                            schemeListDebtToSwitch = new ArrayList<>(schemeListDebt);

                            navCashToSwitch = new ArrayList<>(navCash);
                            navDebtToSwitch = new ArrayList<>(navDebt);
                            navGoldToSwitch = new ArrayList<>(navGold);



                            categoryCashToSwitch = new ArrayList<>(categoryCash);
                            categoryDebtToSwich = new ArrayList<>(categoryDebt);
                            categoryGoldToSwitch = new ArrayList<>(categoryGold);
                            // Text of the source's Double minimum, for example "5000.0".
                            minFreshPurchaseSip = "" + minAmountEquity.get(position);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Debt source: the same steps as equity, with the debt lists trimmed and the
                    // equity, gold and cash lists reset to full copies.
                    if (debt_rbtn.isChecked()) {
                        try {
                            if (schemeOptionDebt.get(position).equalsIgnoreCase("Dividend")) {
                                rGroupSwitchFrom.setVisibility(View.VISIBLE);
                            } else {
                                rGroupSwitchFrom.setVisibility(View.GONE);
                                sourceReinvest = 0;
                            }
                            productIdNo = productIdDebt.get(position);
                            ArrayList<String> schemeListDebt = new ArrayList<>(SwitchTransactionActivity.this.schemeListDebt);
                            ArrayList<String> navDebt = new ArrayList<>(SwitchTransactionActivity.this.navDebt);
                            ArrayList<String> categoryDebt = new ArrayList<>(SwitchTransactionActivity.this.categoryDebt);
                            ArrayList<Integer> productIdDebt = new ArrayList<>(SwitchTransactionActivity.this.productIdDebt);
                            ArrayList<String> schemeOptionDebt = new ArrayList<>(SwitchTransactionActivity.this.schemeOptionDebt);


                            schemeListDebt.remove(spinerSchemePosition);
                            navDebt.remove(spinerSchemePosition);
                            categoryDebt.remove(spinerSchemePosition);
                            productIdDebt.remove(spinerSchemePosition);
                            schemeOptionDebt.remove(spinerSchemePosition);

                            schemeListDebtToSwitch = new ArrayList<>(schemeListDebt);
                            categoryDebtToSwich = new ArrayList<>(categoryDebt);
                            navDebtToSwitch = new ArrayList<>(navDebt);
                            productIdSwitchToDebt = new ArrayList<>(productIdDebt);
                            schemeOptionSwitchToDebt = new ArrayList<>(schemeOptionDebt);



                            if (bseNseGetValue.equalsIgnoreCase("BSE")){
                                ArrayList<String> productCodeDebt = new ArrayList<>(SwitchTransactionActivity.this.productCodeDebt);
                                productCodeDebt.remove(spinerSchemePosition);
                                productCode=SwitchTransactionActivity.this.productCodeDebt.get(position);


                                // Only the debt code list here is the trimmed local copy; the
                                // other three code lists are the full field lists.
                                productCodeSwitchToEquity = new ArrayList<>(productCodeEquity);
                                productCodeSwitchToDebt = new ArrayList<>(productCodeDebt);
                                productCodeSwitchToCash = new ArrayList<>(productCodeCash);
                                productCodeSwitchToGold = new ArrayList<>(productCodeGold);


                            }




                            productIdSwitchToEquity = new ArrayList<>(productIdEquity);
                            productIdSwitchToCash = new ArrayList<>(productIdCash);
                            productIdSwitchToGold = new ArrayList<>(productIdGold);

                            schemeOptionSwitchToEquity = new ArrayList<>(schemeOptionEquity);
                            schemeOptionSwitchToCash = new ArrayList<>(schemeOptionCash);
                            schemeOptionSwitchToGold = new ArrayList<>(schemeOptionGold);

                            schemeListCashToSwitch = new ArrayList<>(schemeListCash);
                            schemeListGoldToSwitch = new ArrayList<>(schemeListGold);
                            schemeListEquityToSwitch = new ArrayList<>(schemeListEquity);

                            navCashToSwitch = new ArrayList<>(navCash);
                            navEquityToSwitch = new ArrayList<>(navEquity);
                            navGoldToSwitch = new ArrayList<>(navGold);

                            categoryCashToSwitch = new ArrayList<>(categoryCash);
                            categoryEquityToswitch = new ArrayList<>(categoryEquity);
                            categoryGoldToSwitch = new ArrayList<>(categoryGold);
                            minFreshPurchaseSip = "" + minAmountDebt.get(position);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Gold source: the same steps, with gold trimmed and the others reset.
                    if (gold_rbtn.isChecked()) {
                        try {
                            if (schemeOptionGold.get(position).equalsIgnoreCase("Dividend")) {
                                rGroupSwitchFrom.setVisibility(View.VISIBLE);
                            } else {
                                rGroupSwitchFrom.setVisibility(View.GONE);
                                sourceReinvest = 0;
                            }
                            productIdNo = productIdGold.get(position);
                            ArrayList<String> schemeListGold = new ArrayList<>(SwitchTransactionActivity.this.schemeListGold);
                            ArrayList<String> navGold = new ArrayList<>(SwitchTransactionActivity.this.navGold);
                            ArrayList<String> categoryGold = new ArrayList<>(SwitchTransactionActivity.this.categoryGold);
                            ArrayList<Integer> productIdGold = new ArrayList<>(SwitchTransactionActivity.this.productIdGold);
                            ArrayList<String> schemeOptionGold = new ArrayList<>(SwitchTransactionActivity.this.schemeOptionGold);

                            schemeListGold.remove(spinerSchemePosition);
                            navGold.remove(spinerSchemePosition);
                            categoryGold.remove(spinerSchemePosition);
                            productIdGold.remove(spinerSchemePosition);
                            schemeOptionGold.remove(spinerSchemePosition);

                            schemeListGoldToSwitch = new ArrayList<>(schemeListGold);
                            categoryGoldToSwitch = new ArrayList<>(categoryGold);
                            navGoldToSwitch = new ArrayList<>(navGold);
                            productIdSwitchToGold = new ArrayList<>(productIdGold);

                            if (bseNseGetValue.equalsIgnoreCase("BSE")){
                                ArrayList<String> productCodeGold = new ArrayList<>(SwitchTransactionActivity.this.productCodeGold);
                                productCodeGold.remove(spinerSchemePosition);
                                productCode=SwitchTransactionActivity.this.productCodeGold.get(position);

                                productCodeSwitchToEquity = new ArrayList<>(productCodeEquity);
                                productCodeSwitchToDebt = new ArrayList<>(productCodeDebt);
                                productCodeSwitchToCash = new ArrayList<>(productCodeCash);
                                productCodeSwitchToGold = new ArrayList<>(productCodeGold);

                            }



                            productIdSwitchToEquity = new ArrayList<>(productIdEquity);
                            productIdSwitchToCash = new ArrayList<>(productIdCash);
                            productIdSwitchToDebt = new ArrayList<>(productIdDebt);

                            schemeOptionSwitchToGold = new ArrayList<>(schemeOptionGold);


                            schemeListCashToSwitch = new ArrayList<>(schemeListCash);
                            schemeListDebtToSwitch = new ArrayList<>(schemeListDebt);
                            schemeListEquityToSwitch = new ArrayList<>(schemeListEquity);

                            schemeOptionSwitchToEquity = new ArrayList<>(schemeOptionEquity);
                            schemeOptionSwitchToCash = new ArrayList<>(schemeOptionCash);
                            schemeOptionSwitchToDebt = new ArrayList<>(schemeOptionDebt);


                            navCashToSwitch = new ArrayList<>(navCash);
                            navEquityToSwitch = new ArrayList<>(navEquity);
                            navDebtToSwitch = new ArrayList<>(navDebt);

                            categoryCashToSwitch = new ArrayList<>(categoryCash);
                            categoryEquityToswitch = new ArrayList<>(categoryEquity);
                            categoryDebtToSwich = new ArrayList<>(categoryDebt);

                            minFreshPurchaseSip = "" + minAmountGold.get(position);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Cash source: the same steps, with cash trimmed and the others reset.
                    if (cash_rbtn.isChecked()) {
                        try {
                            if (schemeOptionCash.get(position).equalsIgnoreCase("Dividend")) {
                                rGroupSwitchFrom.setVisibility(View.VISIBLE);
                            } else {
                                rGroupSwitchFrom.setVisibility(View.GONE);
                                sourceReinvest = 0;
                            }
                            productIdNo = productIdCash.get(position);
                            ArrayList<String> schemeListCash = new ArrayList<>(SwitchTransactionActivity.this.schemeListCash);
                            ArrayList<String> navCash = new ArrayList<>(SwitchTransactionActivity.this.navCash);
                            ArrayList<String> categoryCash = new ArrayList<>(SwitchTransactionActivity.this.categoryCash);
                            ArrayList<Integer> productIdCash = new ArrayList<>(SwitchTransactionActivity.this.productIdCash);
                            ArrayList<String> schemeOptionCash = new ArrayList<>(SwitchTransactionActivity.this.schemeOptionCash);

                            schemeListCash.remove(spinerSchemePosition);
                            navCash.remove(spinerSchemePosition);
                            categoryCash.remove(spinerSchemePosition);
                            productIdCash.remove(spinerSchemePosition);
                            schemeOptionCash.remove(spinerSchemePosition);

                            schemeListCashToSwitch = new ArrayList<>(schemeListCash);
                            categoryCashToSwitch = new ArrayList<>(categoryCash);
                            navCashToSwitch = new ArrayList<>(navCash);
                            productIdSwitchToCash = new ArrayList<>(productIdCash);
                            schemeOptionSwitchToCash = new ArrayList<>(schemeOptionCash);


                            if (bseNseGetValue.equalsIgnoreCase("BSE")){
                                ArrayList<String> productCodeCash = new ArrayList<>(SwitchTransactionActivity.this.productCodeCash);
                                productCodeCash.remove(spinerSchemePosition);
                                productCode=SwitchTransactionActivity.this.productCodeCash.get(position);



                                productCodeSwitchToEquity = new ArrayList<>(productCodeEquity);
                                productCodeSwitchToDebt = new ArrayList<>(productCodeDebt);
                                productCodeSwitchToCash = new ArrayList<>(productCodeCash);
                                productCodeSwitchToGold = new ArrayList<>(productCodeGold);

                            }





                            productIdSwitchToEquity = new ArrayList<>(productIdEquity);
                            productIdSwitchToDebt = new ArrayList<>(productIdDebt);
                            productIdSwitchToGold = new ArrayList<>(productIdGold);

                            schemeListGoldToSwitch = new ArrayList<>(schemeListGold);
                            schemeListDebtToSwitch = new ArrayList<>(schemeListDebt);
                            schemeListEquityToSwitch = new ArrayList<>(schemeListEquity);

                            schemeOptionSwitchToEquity = new ArrayList<>(schemeOptionEquity);
                            schemeOptionSwitchToDebt = new ArrayList<>(schemeOptionDebt);
                            schemeOptionSwitchToGold = new ArrayList<>(schemeOptionGold);


                            navGoldToSwitch = new ArrayList<>(navGold);
                            navEquityToSwitch = new ArrayList<>(navEquity);
                            navDebtToSwitch = new ArrayList<>(navDebt);

                            categoryGoldToSwitch = new ArrayList<>(categoryGold);
                            categoryEquityToswitch = new ArrayList<>(categoryEquity);
                            categoryDebtToSwich = new ArrayList<>(categoryDebt);

                            minFreshPurchaseSip = "" + minAmountCash.get(position);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });



            // Picking a target sets targetProductId, its minimum amount, and whether the target
            // dividend group is shown, reading from existing-scheme or category lists depending on
            // the checkbox.
            spinner_scheme_name_new_scheme.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {

                    try {
                        if (!switch_scheme_btn.isChecked()) {
                            // Existing-scheme mode finds the target's minimum in the scheme list
                            // that apiCallTransactScheme last stored.
                            TransactSchemeResponse transactList = DatabaseManager.getInstance(SwitchTransactionActivity.this).getTransactSchemeList();

                            schemeNameResponse = String.valueOf(productIdSwitchTo.get(position));
                            for (int i = 0; i < transactList.getResponseListObject().size(); i++) {

                                if (schemeNameResponse.equalsIgnoreCase("" + transactList.getResponseListObject().get(i).getProductId())) {
                                    // The lump-sum fresh purchase minimum is used in "nse" mode,
                                    // and the minimum purchase amount otherwise; the loop stops at
                                    // the first matching product id.
                                    if (bseNseGetValue.equalsIgnoreCase("nse"))
                                        minComparedSipValues = "" + transactList.getResponseListObject().get(i).getMinAmtFreshPurLump();
                                    else
                                        minComparedSipValues = "" + transactList.getResponseListObject().get(i).getMinimumPurchaseAmount();
                                    break;
                                }
                            }
                            // The size check covers an empty list, for example while the picker
                            // shows only a notice entry.
                            if (schemeOptionSwitchTo.size()>0&&schemeOptionSwitchTo.get(position).equalsIgnoreCase("Dividend")) {
                                rGroupRes_new.setVisibility(View.VISIBLE);

                            } else {
                                rGroupRes_new.setVisibility(View.GONE);
                                reinvest = 0;

                            }

                            switch_category_numbers.setText(scheme_categorySwitchTo.get(position));
                            switch_nav_numbers.setText(valueSwitchTo.get(position));


                            targetProductId = productIdSwitchTo.get(position);

                        } else {
                            // Any new-mode target pick clears the earlier target dividend choice.
                            rGroupRes_new.clearCheck();
                            reinvest = 0;
                            if (eqity_rbtn_new_scheme.isChecked()) {

                                switch_category_numbers.setText(categoryEquityToswitch.get(position));
                                switch_nav_numbers.setText(navEquityToSwitch.get(position));
                                targetProductId = productIdSwitchToEquity.get(position);
                                // Positions in the trimmed list differ from the full list, so the
                                // product id is mapped back with indexOf. For example, full ids
                                // [10,20,30] with source 20 give targets [10,30]; position 1 is id
                                // 30, index 2 in the full list.
                                minComparedSipValues = "" + String.valueOf(minAmountEquity.get(productIdEquity.indexOf(targetProductId)));
                                edit_amount.setHint("Min " + getResources().getString(R.string.rupee) + Utils.convertValueToDecimal("" + String.valueOf(minAmountEquity.get(productIdEquity.indexOf(targetProductId)))));

                                try {
                                    // The code lists are filled only in "BSE" mode, so this lookup
                                    // sits in its own try and the rest of the selection still
                                    // runs.
                                    targetProductCode = productCodeSwitchToEquity.get(position);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    Utils.addExceptionLog("SwitchTransactionActivity", e, null);
                                }

                                if (schemeOptionSwitchToEquity.get(position).equalsIgnoreCase("Dividend")) {
                                    rGroupRes_new.setVisibility(View.VISIBLE);

                                } else {
                                    rGroupRes_new.setVisibility(View.GONE);
                                    reinvest = 0;
                                }



                            }
                            // Debt target: the same lookups through the debt lists, and the amount
                            // hint also shows the minimum.
                            if (debt_rbtn_new_scheme.isChecked()) {

                                switch_category_numbers.setText(categoryDebtToSwich.get(position));
                                switch_nav_numbers.setText(navDebtToSwitch.get(position));
                                targetProductId = productIdSwitchToDebt.get(position);
                                edit_amount.setHint("Min " + getResources().getString(R.string.rupee) + Utils.convertValueToDecimal("" + String.valueOf(minAmountDebt.get(productIdDebt.indexOf(targetProductId)))));
                                minComparedSipValues = "" + String.valueOf(minAmountDebt.get(productIdDebt.indexOf(targetProductId)));

                                try {
                                    targetProductCode = productCodeSwitchToDebt.get(position);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    Utils.addExceptionLog("SwitchTransactionActivity", e, null);
                                }

                                if (schemeOptionSwitchToDebt.get(position).equalsIgnoreCase("Dividend")) {
                                    rGroupRes_new.setVisibility(View.VISIBLE);

                                } else {
                                    rGroupRes_new.setVisibility(View.GONE);
                                    reinvest = 0;

                                }

                            }
                            // Gold target: updates the minimum and the dividend group; the amount
                            // hint is left unchanged.
                            if (gold_rbtn_new_scheme.isChecked()) {

                                switch_category_numbers.setText(categoryGoldToSwitch.get(position));
                                switch_nav_numbers.setText(navGoldToSwitch.get(position));
                                targetProductId = productIdSwitchToGold.get(position);
                                minComparedSipValues = "" + String.valueOf(minAmountGold.get(productIdGold.indexOf(targetProductId)));

                                try {
                                    targetProductCode = productCodeSwitchToGold.get(position);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    Utils.addExceptionLog("SwitchTransactionActivity", e, null);
                                }

                                if (schemeOptionSwitchToGold.get(position).equalsIgnoreCase("Dividend")) {
                                    rGroupRes_new.setVisibility(View.VISIBLE);

                                } else {
                                    rGroupRes_new.setVisibility(View.GONE);
                                    reinvest = 0;

                                }

                            }
                            // Cash target: the same as gold, using the cash lists.
                            if (cash_rbtn_new_scheme.isChecked()) {

                                switch_category_numbers.setText(categoryCashToSwitch.get(position));
                                switch_nav_numbers.setText(navCashToSwitch.get(position));
                                targetProductId = productIdSwitchToCash.get(position);

                                minComparedSipValues = "" + String.valueOf(minAmountCash.get(productIdCash.indexOf(targetProductId)));

                                try {
                                    targetProductCode = productCodeSwitchToCash.get(position);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    Utils.addExceptionLog("SwitchTransactionActivity", e, null);

                                }


                                if (schemeOptionSwitchToCash.get(position).equalsIgnoreCase("Dividend")) {
                                    rGroupRes_new.setVisibility(View.VISIBLE);

                                } else {
                                    rGroupRes_new.setVisibility(View.GONE);
                                    reinvest = 0;

                                }

                            }
                        }


                    } catch (Exception e) {
                        e.printStackTrace();

                        Utils.addExceptionLog("SwitchTransactionActivity", e, null);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });


        } catch (Exception e) {
            e.printStackTrace();

            Utils.addExceptionLog("SwitchTransactionActivity", e, null);
        }
    }

    /**
     * Returns to MainActivity on tab 1, passing true for "NSE_BSE" when the mode is "NSE", and
     * closes this screen.
     */
    @Override
    public void onBackPressed() {
        Intent i = new Intent(getApplicationContext(), MainActivity.class);
        i.putExtra("NSE_BSE", bseNseGetValue.equalsIgnoreCase("NSE"));
        i.putExtra("extra_tab", 1);
        startActivity(i);
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
        finish();
    }

    /**
     * Shows "Switch" as the title and the user name, cut to 19 characters plus "..." when longer
     * than 20. For example, a 25-character name shows as 22 characters, while a 20-character name
     * shows in full.
     */
    private void setUpToolBar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        clientName = (TextView) findViewById(R.id.client);
        toolbarName = (TextView) findViewById(R.id.toolbar_name);
        setSupportActionBar(toolbar);
        toolbarName.setText("Switch");
        try {

            if (OFAApplication.getInstance().getStrUserName().length() > 20) {
                clientName.setText(OFAApplication.getInstance().getStrUserName().substring(0, 19) + "...");
            } else {
                clientName.setText(OFAApplication.getInstance().getStrUserName());
            }
        } catch (Exception e) {
            e.printStackTrace();
            Utils.addExceptionLog("SwitchTransactionActivity", e, null);
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Start time for the analytics event that onPause sends.
        start_time = String.valueOf(System.currentTimeMillis());
    }

    /**
     * Shows a tooltip on the folio icon saying that a folio can be typed. It uses id 101, appears
     * after 600 ms and has a 2000 ms timeout in its close policy.
     */
    public void onClickInfo(View view) {

        Tooltip.Builder builder;

        builder = new Tooltip.Builder(101).anchor(folio_image, Tooltip.Gravity.RIGHT)
                .closePolicy(new Tooltip.ClosePolicy()
                                .insidePolicy(true, false)
                                .outsidePolicy(true, false),
                        2000)
                .activateDelay(1000)
                .showDelay(600)
                .text("If you don't see existing folio,you can type it")
                .maxWidth(800)
                .withArrow(true)
                .withOverlay(true);

        final Tooltip tooltip = builder.build();

        tooltip.show();

    }

    public void onClickOfferDoc(View view) {
        // Opens the URL saved when an AMC was picked in "nse" mode; in other modes offerDocURL
        // keeps its earlier value.
        onClickOfferdoc(offerDocURL);
    }

    public void  onClickSchemeinfo(View view){

    }

    public void onClickWIFS(View view) {

    }


    /**
     * Loads the AMC's scheme list and splits it by category into the source lists. It also stores
     * the response so the existing-scheme target lookup can read it later.
     */
    public void apiCallTransactScheme(String selectSipAmcCode) {
        try {
            // Dismissed in onResponse, or in onFailure unless the call was cancelled.
            showProgressDialog(this, "Scheme Switching......"," ");
            if (bseNseGetValue.equalsIgnoreCase("NSE")) {
                TransactSchemeRequest request = new TransactSchemeRequest();

                request.setPartyId(String.valueOf(OFAApplication.getInstance().getPartyId()));
                request.setAmcCode(selectSipAmcCode);
                // Every request in this class sends the same content type, the stored token and
                // the same three fixed header values.
                transactSchemeResponseCall = ApiManager.getApiInstance().getSchemeList("application/json", OFAApplication.getInstance().getStrToken(),
                        "31010", "00:0a:95:9d:68:16", "27827", request);
                transactSchemeResponseCall.enqueue(new Callback<TransactSchemeResponse>() {
                    @Override
                    public void onResponse(Call<TransactSchemeResponse> call, Response<TransactSchemeResponse> response) {
                        dismissProgressDialog();
                        TransactSchemeResponse transactResp = response.body();
                        // The body is stored and then read back, so the lists below come from the
                        // same data the target lookup reads.
                        DatabaseManager.getInstance(SwitchTransactionActivity.this).insertTransactSchemeList(transactResp);
                        TransactSchemeResponse transactSchemeResponseCall = DatabaseManager.getInstance(SwitchTransactionActivity.this).getTransactSchemeList();
                        // All lists are recreated on each response so that schemes from a
                        // previously chosen AMC do not remain.
                        schemeListEquity = new ArrayList<String>();
                        schemeListDebt = new ArrayList<String>();
                        schemeListGold = new ArrayList<String>();
                        schemeListCash = new ArrayList<String>();
                        schemeOptionEquity = new ArrayList<String>();
                        schemeOptionDebt = new ArrayList<String>();
                        schemeOptionCash = new ArrayList<String>();
                        schemeOptionGold = new ArrayList<String>();
                        productIdEquity = new ArrayList<Integer>();
                        productIdGold = new ArrayList<Integer>();
                        productIdDebt = new ArrayList<Integer>();
                        productIdCash = new ArrayList<Integer>();
                        categoryEquity = new ArrayList<String>();
                        navEquity = new ArrayList<String>();
                        categoryDebt = new ArrayList<String>();
                        navDebt = new ArrayList<String>();
                        categoryGold = new ArrayList<String>();
                        navGold = new ArrayList<String>();
                        categoryCash = new ArrayList<String>();
                        navCash = new ArrayList<String>();

                        minAmountCash = new ArrayList<Double>();
                        minAmountDebt = new ArrayList<Double>();
                        minAmountEquity = new ArrayList<Double>();
                        minAmountGold = new ArrayList<Double>();

                        schemeList = transactSchemeResponseCall == null ? null : transactSchemeResponseCall.getResponseListObject();
                        if (schemeList != null) {
                            for (int Position = 0; Position < schemeList.size(); Position++) {

                                // Rows are routed by category name; a row in any other category is
                                // left out of every list.
                                if (schemeList.get(Position).getCategory().equalsIgnoreCase("Equity")) {
                                    schemeListEquity.add(schemeList.get(Position).getSchemeName());
                                    productIdEquity.add(schemeList.get(Position).getProductId());
                                    categoryEquity.add(schemeList.get(Position).getCategory());
                                    navEquity.add(String.valueOf(schemeList.get(Position).getNav()));
                                    schemeOptionEquity.add(schemeList.get(Position).getSchemeOption());
                                    // In this branch every category's minimum comes from the
                                    // lump-sum fresh purchase amount, formatted without commas and
                                    // parsed to Double.
                                    minAmountEquity.add(Double.valueOf("" + Utils.convertValueToDecimalWithoutComa(
                                            schemeList.get(Position).getMinAmtFreshPurLump())));
                                } else if (schemeList.get(Position).getCategory().equalsIgnoreCase("Debt")) {
                                    schemeListDebt.add(schemeList.get(Position).getSchemeName());
                                    productIdDebt.add(schemeList.get(Position).getProductId());
                                    categoryDebt.add(schemeList.get(Position).getCategory());
                                    navDebt.add(String.valueOf(schemeList.get(Position).getNav()));
                                    schemeOptionDebt.add(schemeList.get(Position).getSchemeOption());
                                    minAmountDebt.add(Double.valueOf("" + Utils.convertValueToDecimalWithoutComa(
                                            schemeList.get(Position).getMinAmtFreshPurLump())));


                                } else if (schemeList.get(Position).getCategory().equalsIgnoreCase("Gold")) {
                                    schemeListGold.add(schemeList.get(Position).getSchemeName());
                                    productIdGold.add(schemeList.get(Position).getProductId());
                                    categoryGold.add(schemeList.get(Position).getCategory());
                                    navGold.add(String.valueOf(schemeList.get(Position).getNav()));
                                    schemeOptionGold.add(schemeList.get(Position).getSchemeOption());
                                    minAmountGold.add(Double.valueOf("" + Utils.convertValueToDecimalWithoutComa(
                                            schemeList.get(Position).getMinAmtFreshPurLump())));

                                } else if (schemeList.get(Position).getCategory().equalsIgnoreCase("Cash")) {
                                    schemeListCash.add(schemeList.get(Position).getSchemeName());
                                    productIdCash.add(schemeList.get(Position).getProductId());
                                    categoryCash.add(schemeList.get(Position).getCategory());
                                    navCash.add(String.valueOf(schemeList.get(Position).getNav()));
                                    schemeOptionCash.add(schemeList.get(Position).getSchemeOption());
                                    minAmountCash.add(Double.valueOf("" + Utils.convertValueToDecimalWithoutComa(
                                            schemeList.get(Position).getMinAmtFreshPurLump())));
                                }

                            }

                        }

                    }

                    @Override
                    public void onFailure(Call<TransactSchemeResponse> call, Throwable t) {
                        if (!call.isCanceled())
                            dismissProgressDialog();
                    }
                });
            } else {
                // Non-NSE path: sends the AMC key as "amcId" and fills the same lists, plus
                // product codes in "BSE" mode.
                HashMap<String, String> request = new HashMap<String, String>();
                request.put("amcId", selectSipAmcCode);
                ApiManager.getApiInstance().getSchemeBSEList("application/json", OFAApplication.getInstance().getStrToken(),
                        "31010", "00:0a:95:9d:68:16", "27827", request).enqueue(new Callback<TransactSchemeResponse>() {
                    @Override
                    public void onResponse(Call<TransactSchemeResponse> call, Response<TransactSchemeResponse> response) {
                        dismissProgressDialog();
                        TransactSchemeResponse transactListResp = response.body();
                        DatabaseManager.getInstance(SwitchTransactionActivity.this).insertTransactSchemeList(response.body());
                        schemeListEquity = new ArrayList<String>();
                        schemeListDebt = new ArrayList<String>();
                        schemeListGold = new ArrayList<String>();
                        schemeListCash = new ArrayList<String>();
                        //For payout and reinvest option
                        schemeOptionEquity = new ArrayList<String>();
                        schemeOptionDebt = new ArrayList<String>();
                        schemeOptionCash =  new ArrayList<String>();
                        schemeOptionGold = new ArrayList<String>();

                        productIdEquity = new ArrayList<Integer>();
                        productIdGold = new ArrayList<Integer>();
                        productIdDebt = new ArrayList<Integer>();
                        productIdCash = new ArrayList<Integer>();

                        //for bse
                        if (bseNseGetValue.equalsIgnoreCase("BSE")){
                            productCodeEquity =  new ArrayList<String>();
                            productCodeGold =  new ArrayList<String>();
                            productCodeDebt =  new ArrayList<String>();
                            productCodeCash =  new ArrayList<String>();
                        }
                        categoryEquity = new ArrayList<String>();
                        navEquity = new ArrayList<String>();
                        categoryDebt = new ArrayList<String>();
                        navDebt = new ArrayList<String>();
                        categoryGold = new ArrayList<String>();
                        navGold = new ArrayList<String>();
                        categoryCash = new ArrayList<String>();
                        navCash = new ArrayList<String>();

                        minAmountCash = new ArrayList<Double>();
                        minAmountDebt = new ArrayList<Double>();
                        minAmountEquity = new ArrayList<Double>();
                        minAmountGold = new ArrayList<Double>();

                        try {
                            schemeList = transactListResp.getResponseListObject();
                            if (schemeList != null) {
                                for (int Position = 0; Position < schemeList.size(); Position++) {

                                    // Each row is parsed in its own try so that one bad row does
                                    // not stop the loop.
                                    if (schemeList.get(Position).getCategory().equalsIgnoreCase("Equity") ) {
                                        try {
                                            schemeListEquity.add(schemeList.get(Position).getSchemeName());
                                            productIdEquity.add(schemeList.get(Position).getProductId());
                                            categoryEquity.add(schemeList.get(Position).getCategory());
                                            navEquity.add(String.valueOf(schemeList.get(Position).getNav()));
                                            schemeOptionEquity.add(schemeList.get(Position).getSchemeOption());
                                            // In "BSE" mode the minimum is the minimum purchase
                                            // amount and the exchange scheme code is kept;
                                            // otherwise the SIP fresh purchase minimum is used.
                                            if (bseNseGetValue.equalsIgnoreCase("BSE")) {
                                                productCodeEquity.add(schemeList.get(Position).getSchemeCode());
                                                minAmountEquity.add(Double.valueOf(Utils.convertValueToDecimalWithoutComa(
                                                        "" + schemeList.get(Position).getMinimumPurchaseAmount()))); // min amt

                                            } else {
                                                minAmountEquity.add(Double.valueOf(Utils.convertValueToDecimalWithoutComa(
                                                        "" + schemeList.get(Position).getMinAmtFreshPurSIP()))); // min SIP amount
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    } else if (schemeList.get(Position).getCategory().equalsIgnoreCase("Debt")) {

                                        try {
                                            schemeListDebt.add(schemeList.get(Position).getSchemeName());
                                            productIdDebt.add(schemeList.get(Position).getProductId());
                                            categoryDebt.add(schemeList.get(Position).getCategory());
                                            navDebt.add(String.valueOf(schemeList.get(Position).getNav()));
                                            schemeOptionDebt.add(schemeList.get(Position).getSchemeOption());
                                            if (bseNseGetValue.equalsIgnoreCase("BSE")) {
                                                productCodeDebt.add(schemeList.get(Position).getSchemeCode());
                                                minAmountDebt.add(Double.valueOf(Utils.convertValueToDecimalWithoutComa(
                                                        "" + schemeList.get(Position).getMinimumPurchaseAmount())));

                                            } else {
                                                minAmountDebt.add(Double.valueOf(Utils.convertValueToDecimalWithoutComa(
                                                        "" + schemeList.get(Position).getMinAmtFreshPurSIP())));
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                    } else if (schemeList.get(Position).getCategory().equalsIgnoreCase("Gold")) {

                                        try {
                                            schemeListGold.add(schemeList.get(Position).getSchemeName());
                                            productIdGold.add(schemeList.get(Position).getProductId());
                                            categoryGold.add(schemeList.get(Position).getCategory());
                                            navGold.add(String.valueOf(schemeList.get(Position).getNav()));
                                            schemeOptionGold.add(schemeList.get(Position).getSchemeOption());
                                            if (bseNseGetValue.equalsIgnoreCase("BSE")) {
                                                productCodeGold.add(schemeList.get(Position).getSchemeCode());
                                                minAmountGold.add(Double.valueOf(Utils.convertValueToDecimalWithoutComa(
                                                        "" + schemeList.get(Position).getMinimumPurchaseAmount())));

                                            } else {
                                                minAmountGold.add(Double.valueOf(Utils.convertValueToDecimalWithoutComa(
                                                        "" + schemeList.get(Position).getMinAmtFreshPurSIP())));
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    } else if (schemeList.get(Position).getCategory().equalsIgnoreCase("Cash")) {

                                        try {
                                            schemeListCash.add(schemeList.get(Position).getSchemeName());
                                            productIdCash.add(schemeList.get(Position).getProductId());
                                            categoryCash.add(schemeList.get(Position).getCategory());
                                            navCash.add(String.valueOf(schemeList.get(Position).getNav()));
                                            schemeOptionCash.add(schemeList.get(Position).getSchemeOption());
                                            if (bseNseGetValue.equalsIgnoreCase("BSE")) {
                                                productCodeCash.add(schemeList.get(Position).getSchemeCode());
                                                minAmountCash.add(Double.valueOf(Utils.convertValueToDecimalWithoutComa(
                                                        "" + schemeList.get(Position).getMinimumPurchaseAmount())));

                                            } else {
                                                minAmountCash.add(Double.valueOf(Utils.convertValueToDecimalWithoutComa(
                                                        "" + schemeList.get(Position).getMinAmtFreshPurSIP())));
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFailure(Call<TransactSchemeResponse> call, Throwable t) {
                        if (!call.isCanceled())
                            dismissProgressDialog();
                    }
                });
            }

        } catch (Exception e) {
            e.printStackTrace();

            Utils.addExceptionLog("SwitchTransactionActivity", e, null);
        }
    }


    @Override
    public void onClick(View view) {

        // The source category buttons need folio text first; they then fill the source picker and
        // clear any target category, whose list may depend on the old source.
        if (view == eqity_rbtn) {
            String folio = edit_folio_no.getText().toString();
            try {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getWindow().getCurrentFocus().getWindowToken(), 0);
            } catch (Exception e) {
                e.printStackTrace();

            }
            // Without a folio the choice is undone: the toast, the placeholder list, and the
            // cleared button and group.
            if (folio.isEmpty()) {
                Utils.showAToast(this, "Please select/Enter folio");
                Utils.spinnerDropDown(this, spinner_scheme_name, new String[]{"Select Scheme"});
                eqity_rbtn.setChecked(false);
                rGroupResSzOnline.clearCheck();

            } else {
                try {
                    schemeNameList = schemeListEquity.toArray(new String[schemeListEquity.size()]);
                    Utils.spinnerDropDown(this, spinner_scheme_name, schemeNameList);
                    if (rGroupResSz_new.getCheckedRadioButtonId() != -1) {
                        rGroupResSz_new.clearCheck();
                        Utils.spinnerDropDown(this, spinner_scheme_name_new_scheme, new String[]{"Select Scheme"});
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                    Utils.addExceptionLog("SwitchTransactionActivity", e, null);
                }
            }
        }
        if (view == debt_rbtn) {
            String folio = edit_folio_no.getText().toString();
            try {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getWindow().getCurrentFocus().getWindowToken(), 0);
            } catch (Exception e) {
                e.printStackTrace();

            }
            if (folio.isEmpty()) {
                Utils.showAToast(this, "Please select/Enter folio");
                Utils.spinnerDropDown(this, spinner_scheme_name, new String[]{"Select Scheme"});
                debt_rbtn.setChecked(false);
                rGroupResSzOnline.clearCheck();
            } else {
                try {
                    schemeNameList = schemeListDebt.toArray(new String[schemeListDebt.size()]);
                    Utils.spinnerDropDown(this, spinner_scheme_name, schemeNameList);
                    if (rGroupResSz_new.getCheckedRadioButtonId() != -1) {
                        rGroupResSz_new.clearCheck();
                        Utils.spinnerDropDown(this, spinner_scheme_name_new_scheme, new String[]{"Select Scheme"});
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                    Utils.addExceptionLog("SwitchTransactionActivity", e, null);
                }
            }

        }
        if (view == gold_rbtn) {
            String folio = edit_folio_no.getText().toString();
            try {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getWindow().getCurrentFocus().getWindowToken(), 0);
            } catch (Exception e) {
                e.printStackTrace();

            }
            if (folio.isEmpty()) {
                Utils.showAToast(this, "Please select/Enter folio");
                Utils.spinnerDropDown(this, spinner_scheme_name, new String[]{"Select Scheme"});
                gold_rbtn.setChecked(false);
                rGroupResSzOnline.clearCheck();
            } else {
                try {
                    schemeNameList = schemeListGold.toArray(new String[schemeListGold.size()]);
                    Utils.spinnerDropDown(this, spinner_scheme_name, schemeNameList);

                    if (rGroupResSz_new.getCheckedRadioButtonId() != -1) {
                        rGroupResSz_new.clearCheck();
                        Utils.spinnerDropDown(this, spinner_scheme_name_new_scheme, new String[]{"Select Scheme"});
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                    Utils.addExceptionLog("SwitchTransactionActivity", e, null);
                }
            }

        }
        if (view == cash_rbtn) {
            String folio = edit_folio_no.getText().toString();
            try {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getWindow().getCurrentFocus().getWindowToken(), 0);
            } catch (Exception e) {
                e.printStackTrace();

            }
            if (folio.isEmpty()) {
                Utils.showAToast(this, "Please select/Enter folio");
                Utils.spinnerDropDown(this, spinner_scheme_name, new String[]{"Select Scheme"});
                cash_rbtn.setChecked(false);
                rGroupResSzOnline.clearCheck();
            } else {
                try {
                    schemeNameList = schemeListCash.toArray(new String[schemeListCash.size()]);
                    Utils.spinnerDropDown(this, spinner_scheme_name, schemeNameList);
                    if (rGroupResSz_new.getCheckedRadioButtonId() != -1) {
                        rGroupResSz_new.clearCheck();
                        Utils.spinnerDropDown(this, spinner_scheme_name_new_scheme, new String[]{"Select Scheme"});
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                    Utils.addExceptionLog("SwitchTransactionActivity", e, null);
                }
            }

        }
        // Target payout or reinvest choice, sent as reinvest.
        if (view == payout_rbtn) {
            reinvest = 0;

        }
        if (view == reinvest_rbtn) {
            reinvest = 1;

        }

        // Choosing the source payout or reinvest option also requests a token named after the
        // option. taskComplete then resets the product's dividend attributes, which updates
        // minComparedSipValues.
        if (view == payout_rbtn_switchfrom) {
            sourceReinvest = 0;
            apiTokenCall("Payout");

        }
        if (view == reinvest_rbtn_switchfrom) {
            sourceReinvest = 1;
            apiTokenCall("Reinvest");
        }

        // A target category needs a source, either a category pick or a folio pick; its list is
        // the copy with that source removed.
        if (view == eqity_rbtn_new_scheme) {
            if (rGroupResSzOnline.getCheckedRadioButtonId() == -1 && folioPotition <= 0) {
                Utils.showAToast(this, "Please select scheme above");
                eqity_rbtn_new_scheme.setChecked(false);
                rGroupResSz_new.clearCheck();

            } else {
                String[] schemeNameEQ = schemeListEquityToSwitch.toArray(new String[schemeListEquityToSwitch.size()]);
                Utils.spinnerDropDown(this, spinner_scheme_name_new_scheme, schemeNameEQ);
            }
        }
        if (view == debt_rbtn_new_scheme) {
            if (rGroupResSzOnline.getCheckedRadioButtonId() == -1 && folioPotition <= 0) {
                Utils.showAToast(this, "Please select scheme above");
                debt_rbtn_new_scheme.setChecked(false);
                rGroupResSz_new.clearCheck();

            } else {
                String[] schemeNameDT = schemeListDebtToSwitch.toArray(new String[schemeListDebtToSwitch.size()]);
                Utils.spinnerDropDown(this, spinner_scheme_name_new_scheme, schemeNameDT);
            }
        }
        if (view == gold_rbtn_new_scheme) {
            if (rGroupResSzOnline.getCheckedRadioButtonId() == -1 && folioPotition <= 0) {
                Utils.showAToast(this, "Please select scheme above");
                gold_rbtn_new_scheme.setChecked(false);
                rGroupResSz_new.clearCheck();
            } else {
                String[] schemeNameGD = schemeListGoldToSwitch.toArray(new String[schemeListGoldToSwitch.size()]);
                Utils.spinnerDropDown(this, spinner_scheme_name_new_scheme, schemeNameGD);
            }
        }
        if (view == cash_rbtn_new_scheme) {
            if (rGroupResSzOnline.getCheckedRadioButtonId() == -1 && folioPotition <= 0) {
                Utils.showAToast(this, "Please select scheme above");
                cash_rbtn_new_scheme.setChecked(false);
                rGroupResSz_new.clearCheck();
            } else {
                String[] schemeNameCS = schemeListCashToSwitch.toArray(new String[schemeListCashToSwitch.size()]);
                Utils.spinnerDropDown(this, spinner_scheme_name_new_scheme, schemeNameCS);
            }
        }


        // The checkbox toggles between existing-scheme and new-scheme targets. Unchecked refills
        // the picker from schemeNameSwitchTo; checked shows the category group and blanks the
        // target details.
        if (view == switch_scheme_btn) {
            try {
                if (!switch_scheme_btn.isChecked()) {
                    String[] schemeNameNew = schemeNameSwitchTo.toArray(new String[schemeNameSwitchTo.size()]);

                    if (schemeNameNew.length == 0) {
                        noExistingScheme = true;

                        Utils.spinnerDropDown(this, spinner_scheme_name_new_scheme, new String[]{"No Existing scheme to select"});
                    } else

                        Utils.spinnerDropDown(this, spinner_scheme_name_new_scheme, schemeNameNew);
                    rGroupResSz_new.setVisibility(View.GONE);
                    rGroupResSz_new.clearCheck();

                } else {
                    rGroupResSz_new.clearCheck();
                    switch_category_numbers.setText("N/A");
                    switch_nav_numbers.setText("N/A");
                    Utils.spinnerDropDown(this, spinner_scheme_name_new_scheme, new String[]{"Select scheme"});
                    rGroupResSz_new.setVisibility(View.VISIBLE);

                }
            } catch (Exception e) {
                e.printStackTrace();

                Utils.addExceptionLog("SwitchTransactionActivity", e, null);
            }

        }

    }

    /**
     * Builds the product-code request from the form. For non-NSE modes it fetches the exchange
     * codes and then submits; "NSE" submits directly. The progress dialog stays open into
     * apiCallSwitchScheme.
     */
    private void apiCallSchemeProductCode() {
        showProgressDialog(this, "Loading...", "");

        SwitchProductCodeRequest switchProductCodeRequest = new SwitchProductCodeRequest();
        switchProductCodeRequest.setAmount(amount);

        // Submit requires a choice while the source group is visible, so the else here means
        // reinvest. A hidden group means the source is not a dividend scheme, and "Growth" is
        // sent.
        if (rGroupSwitchFrom.getVisibility() == View.VISIBLE) {
            if (payout_rbtn_switchfrom.isChecked()) {
                switchProductCodeRequest.setDividendOption("payout");
            } else
                switchProductCodeRequest.setDividendOption("reinvest");
        } else {
            switchProductCodeRequest.setDividendOption("Growth");
        }


        if (isAllUnits == 0)
            switchProductCodeRequest.setIsAllUnits("No");
        else
            switchProductCodeRequest.setIsAllUnits("Yes");
        // productIdNo and targetProductId are the values set by the last source and target picks.
        switchProductCodeRequest.setProductId("" + productIdNo);

        if (rGroupRes_new.getVisibility() == View.VISIBLE) {
            if (payout_rbtn.isChecked()) {
                switchProductCodeRequest.setTargetDividendOption("payout");

            } else
                switchProductCodeRequest.setTargetDividendOption("reinvest");
        } else {
            switchProductCodeRequest.setTargetDividendOption("Growth");
        }


        switchProductCodeRequest.setTargetProductId("" + targetProductId);
        if (!bseNseGetValue.equalsIgnoreCase("NSE")) {

            swicthProductCodeCallBack = ApiManager.getApiInstance().getSchemeNameSwitchBSE("application/json", OFAApplication.getInstance().getStrToken(), "31010", "00:0a:95:9d:68:16", "27827", switchProductCodeRequest);
            swicthProductCodeCallBack.enqueue(new Callback<SwitchProductCodeResponse>() {
                @Override
                public void onResponse(Call<SwitchProductCodeResponse> call, Response<SwitchProductCodeResponse> response) {

                    SwitchProductCodeResponse switchProductCodeResponse = response.body();

                    // On success both codes are replaced by the server's values before the switch
                    // is sent. targetProductCode is read in its own try.
                    if (response.code() == 200 && switchProductCodeResponse != null && switchProductCodeResponse.getStatus() != null &&
                            switchProductCodeResponse.getStatus().equalsIgnoreCase("Success")) {

                        SwitchProductCodeResponse.ResponseObjectBean productObj = switchProductCodeResponse.getResponseObject();
                        productCode = productObj.getProductCode();
                        try {
                            targetProductCode = productObj.getTargetProductCode();
                        } catch (Exception e) {
                            Utils.addExceptionLog("SwitchTransactionActivity", e, null);
                            e.printStackTrace();

                        }
                        apiCallSwitchScheme();
                    } else if (switchProductCodeResponse != null && switchProductCodeResponse.getStatus() != null
                            && switchProductCodeResponse.getStatus().equalsIgnoreCase("Fail")) {
                        dismissProgressDialog();
                        Utils.showMessageDialogOk(SwitchTransactionActivity.this,
                                "SWITCH",
                                switchProductCodeResponse.getReasonCode(), false, 1,
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                    }
                                }, false, "",false,false);
                    } else {
                        dismissProgressDialog();
                        Utils.addServiceFailureLog("SwitchTransectionActivity", call.request().url().toString(),
                                Integer.toString(response.code()), response.body() != null ? gson.toJson(response.body()) : "");

                    }


                }

                @Override
                public void onFailure(Call<SwitchProductCodeResponse> call, Throwable t) {

                    if (!call.isCanceled())
                        dismissProgressDialog();

                }
            });
        } else
            apiCallSwitchScheme();


    }


    /**
     * Sends the switch order: a SwitchToSchemeRequest in "NSE" mode, or a BseSwitchRequest
     * otherwise. It then shows success or reason-specific failure dialogs.
     */
    private void apiCallSwitchScheme() {
        try {
            if (bseNseGetValue.equalsIgnoreCase("NSE")) {


                SwitchToSchemeRequest switchToSchemeRequest = new SwitchToSchemeRequest(iin, contactId, partyId, executionOnly, arn, euin,
                        productIdNo, noOfUnits, folioNum, amount, isAllUnits, targetProductId, sourceReinvest, reinvest, statusId,
                        lastModifiedBy, partyFinancialAccountId);
                swicthCallBack = ApiManager.getApiInstance().switchToScheme("application/json", OFAApplication.getInstance().getStrToken(),
                        "31010", "00:0a:95:9d:68:16", "27827", switchToSchemeRequest);
                swicthCallBack.enqueue(new Callback<SwitchToSchemeResponse>() {
                    @Override
                    @SuppressLint("NewApi")
                    public void onResponse(Call<SwitchToSchemeResponse> call, Response<SwitchToSchemeResponse> response) {
                        dismissProgressDialog();
                        SwitchToSchemeResponse switchSchemeResponse = response.body();
                        int responseCode = response.code();
                        // An absent reason becomes "", so the contains and equals checks below
                        // need no null checks.
                        String reasonCode = switchSchemeResponse != null && switchSchemeResponse.getReasonCode() != null
                                ? switchSchemeResponse.getReasonCode() : "";

                        if (responseCode == 200 && switchSchemeResponse != null && switchSchemeResponse.getStatus() != null &&
                                switchSchemeResponse.getStatus().equalsIgnoreCase("Success")) {

                            try {
                                // After a successful switch, a transaction-list refresh is
                                // requested. On SDK 26 and later it is a periodic job with id 1
                                // every 86400000 ms (24 hours), not kept across reboots; earlier
                                // versions start ApiService once.
                                if (Build.VERSION.SDK_INT > 25) {
                                    JobScheduler jobScheduler = (JobScheduler) getApplicationContext().getSystemService(JOB_SCHEDULER_SERVICE);
                                    ComponentName componentName = new ComponentName(SwitchTransactionActivity.this, APIJobSchedular.class);
                                    PersistableBundle bundle = new PersistableBundle();
                                    bundle.putString("myRequest", "PartnerTransactionList");
                                    JobInfo jobInfo = new JobInfo.Builder(1, componentName)
                                            .setPeriodic(86400000)
                                            .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                                            .setExtras(bundle) //data you want to pass
                                            .setPersisted(false)
                                            .build();
                                    // Scheduling again with job id 1 replaces any pending job with
                                    // that id.
                                    jobScheduler.schedule(jobInfo);
                                } else {
                                    Intent apiIntent = new Intent(SwitchTransactionActivity.this, ApiService.class);
                                    apiIntent.putExtra("myRequest", "PartnerTransactionList");
                                    startService(apiIntent);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // The success dialog carries the inserted record id, and its button
                            // returns to MainActivity.
                            Utils.showMessageDialogOk(SwitchTransactionActivity.this,
                                    "SWITCH",
                                    "Email has been sent to " + OFAApplication.getInstance().getStrEmailId(), true, switchSchemeResponse.getResponseObject().getInsertedRecordId(), new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {


                                            Intent intent = new Intent(SwitchTransactionActivity.this,
                                                    MainActivity.class);
                                            startActivity(intent);
                                            finish();
                                            overridePendingTransition(R.anim.activity_in, R.anim.activity_out);

                                        }
                                    }, false, "",false,false);


                        } else if ((reasonCode.contains("IMAGE") && reasonCode.contains("NOT") &&
                                (reasonCode.contains("VERIFIRD") || reasonCode.contains("VERIFIED"))
                                && reasonCode.contains("BY") && reasonCode.contains("CAMS"))) {
                            // The three reason-specific dialogs pass ucc and differ in which
                            // trailing flag is true. The generic dialog passes an empty string and
                            // no flags.
                            Utils.showMessageDialogOk(SwitchTransactionActivity.this,
                                    "PURCHASE",
                                    "" + switchSchemeResponse.getReasonCode(), false, 1, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                        }
                                    }, true,ucc,false,false);
                        } else if (reasonCode.equalsIgnoreCase("FAILED: CLIENT STATUS IS INACTIVE. ORDER ENTRY FAILED")) {
                            Utils.showMessageDialogOk(SwitchTransactionActivity.this,
                                    "SWITCH",
                                    "" + switchSchemeResponse.getReasonCode(), false, 1, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                        }
                                    }, false, ucc, true, false);

                        } else if (reasonCode.equalsIgnoreCase("FAILED: CLIENT DOES NOT EXISTS. ORDER ENTRY FAILED")) {
                            Utils.showMessageDialogOk(SwitchTransactionActivity.this,
                                    "SWITCH",
                                    "" + switchSchemeResponse.getReasonCode(), false, 1, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                        }
                                    }, false, ucc, false, true);


                        } else {
                            // Any other reply is logged before its reason is shown.
                            Utils.addServiceFailureLog("SwitchTransectionActivity", call.request().url().toString(),
                                    Integer.toString(response.code()), response.body() != null ? gson.toJson(response.body()) : "");
                            Utils.showMessageDialogOk(SwitchTransactionActivity.this,
                                    "SWITCH",
                                    reasonCode, false, 1,
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                        }
                                    }, false, "",false,false);
                        }

                    }

                    @Override
                    public void onFailure(Call<SwitchToSchemeResponse> call, Throwable t) {

                        if (!call.isCanceled())
                            dismissProgressDialog();

                    }
                });
            } else {
                // The "bse" order reuses the fields set by the form, selection and product-code
                // steps. Bank fields are sent as 0 or empty.
                BseSwitchRequest bsePurchaseRequest = new BseSwitchRequest();
                bsePurchaseRequest.setExecutionOnly(executionOnly);
                bsePurchaseRequest.setEuin(euin);
                bsePurchaseRequest.setSourceReinvest(sourceReinvest);
                bsePurchaseRequest.setPartyUCCId(uccId);
                bsePurchaseRequest.setUcc(ucc);
                bsePurchaseRequest.setContactId(String.valueOf(contactId));
                bsePurchaseRequest.setBankId(0);
                bsePurchaseRequest.setArn(arn);
                bsePurchaseRequest.setOnlineTrxnRegisterId(0);
                bsePurchaseRequest.setPartyId(partyId);
                bsePurchaseRequest.setBuId(27827);
                bsePurchaseRequest.setAccountNo("");
                bsePurchaseRequest.setPartyFinancialAccountId(partyFinancialAccountId);
                bsePurchaseRequest.setIfscCode("");
                bsePurchaseRequest.setProductCode(productCode);
                bsePurchaseRequest.setProductId(String.valueOf(productIdNo));
                bsePurchaseRequest.setFolioNo(folioNum);
                // amount and noOfUnits are "0" unless the chosen mode filled them at submit.
                bsePurchaseRequest.setAmount(new BigDecimal(amount));
                bsePurchaseRequest.setTargetProductCode(targetProductCode);
                bsePurchaseRequest.setTargetProductId(String.valueOf(targetProductId));
                bsePurchaseRequest.setNoOfUnits(new BigDecimal(noOfUnits));
                bsePurchaseRequest.setIsAllUnits(isAllUnits);
                bsePurchaseRequest.setReinvest(reinvest);
                bsePurchaseRequest.setLastModifiedBy(lastModifiedBy);

                bsePurchaseRequest.setTrxnTypeId(502019);//Switch Transaction Type
                bsePurchaseRequest.setStatusId(statusId);
                bsePurchaseRequest.setOnlineTransactionPlatformId(216002);

                bseRedeemResponseCall = ApiManager.getApiInstance().switchToSchemeBSE("application/json", OFAApplication.getInstance().getStrToken(),
                        "31010", "00:0a:95:9d:68:16", "27827", bsePurchaseRequest);
                bseRedeemResponseCall.enqueue(new Callback<BSERedeemResponse>() {
                    @Override
                    public void onResponse(Call<BSERedeemResponse> call, Response<BSERedeemResponse> response) {
                        try {
                            dismissProgressDialog();
                            BSERedeemResponse bsePurchaseResponse = response.body();
                            int responseCode = response.code();
                            // A missing body or a non-200 code shows only a reload message, with
                            // no reason dialog.
                            if (bsePurchaseResponse != null && responseCode == 200) {
                                if (bsePurchaseResponse.getStatus() != null &&
                                        bsePurchaseResponse.getStatus().equalsIgnoreCase("Success")) {
                                    Utils.showMessageDialogOk(SwitchTransactionActivity.this,
                                            "SWITCH",
                                            "Email has been sent to " + OFAApplication.getInstance().getStrEmailId(), true, bsePurchaseResponse.getResponseObject(), new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {


                                                    Intent intent = new Intent(SwitchTransactionActivity.this,
                                                            MainActivity.class);
                                                    startActivity(intent);
                                                    finish();
                                                    overridePendingTransition(R.anim.activity_in, R.anim.activity_out);

                                                }
                                            }, false, "",false,false);

                                } else if (bsePurchaseResponse.getReasonCode().contains("IMAGE NOT VERIFIRD BY CAMS") ||
                                        bsePurchaseResponse.getReasonCode().equalsIgnoreCase("IMAGE NOT VERIFIRD BY CAMS")) {
                                    Utils.showMessageDialogOk(SwitchTransactionActivity.this,
                                            "PURCHASE",
                                            "" + bsePurchaseResponse.getReasonCode(), false, 1, new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {

                                                }
                                            }, true,ucc,false,false);
                                } else if (bsePurchaseResponse.getReasonCode().equalsIgnoreCase("FAILED: CLIENT STATUS IS INACTIVE. ORDER ENTRY FAILED")) {
                                    Utils.showMessageDialogOk(SwitchTransactionActivity.this,
                                            "SWITCH",
                                            "" + bsePurchaseResponse.getReasonCode(), false, 1, new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {

                                                }
                                            }, false, ucc, true, false);

                                } else if (bsePurchaseResponse.getReasonCode().equalsIgnoreCase("FAILED: CLIENT DOES NOT EXISTS. ORDER ENTRY FAILED")) {
                                    Utils.showMessageDialogOk(SwitchTransactionActivity.this,
                                            "SWITCH",
                                            "" + bsePurchaseResponse.getReasonCode(), false, 1, new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {

                                                }
                                            }, false, ucc, false, true);


                                } else {
                                    Utils.addServiceFailureLog("SwitchTransectionActivity", call.request().url().toString(),
                                            Integer.toString(response.code()), response.body() != null ? gson.toJson(response.body()) : "");
                                    Utils.showMessageDialogOk(SwitchTransactionActivity.this,
                                            "SWITCH",
                                            bsePurchaseResponse.getReasonCode(), false, 1, new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {

                                                }
                                            }, false, "",false,false);
                                }
                            } else {
                                Utils.showAToast(SwitchTransactionActivity.this, getString(R.string.msg_reaload_dashboard));
                            }
                        } catch (Exception e) {
                            // Exceptions while handling the reply are logged with the request URL.
                            Utils.addExceptionLog("SwitchTransactionActivity", e, call.request().url().toString());
                            Log.e("SwitchTransaction", "onResponse: ", e);
                        }

                    }

                    @Override
                    public void onFailure(Call<BSERedeemResponse> call, Throwable t) {
                        if (!call.isCanceled())
                            dismissProgressDialog();
                    }
                });

            }
        } catch (Exception e) {
            e.printStackTrace();

            Utils.addExceptionLog("SwitchTransactionActivity", e, null);
        }
    }



    @Override
    protected void onStop() {
        super.onStop();
        // Called on every stop.
        Utils.currentTimeForEnterPin(this);
    }

    @Override
    public void onDestroy() {
        // The switch calls are cancelled only when the screen is destroyed, so an order already
        // sent is not dropped by a pause.
        if (swicthCallBack != null)
            swicthCallBack.cancel();
        if (bseRedeemResponseCall != null) {
            bseRedeemResponseCall.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Sends the screen analytics event with the start time from onResume.
        Utils.logAnalyticsEvent(this, getResources().getString(R.string.screen_id_switch_transaction), start_time);
        // The product-code and scheme-list calls are cancelled on pause. Nothing in onResume
        // reissues them; only the next user action does.
        if (swicthProductCodeCallBack != null)
            swicthProductCodeCallBack.cancel();
        if (transactSchemeResponseCall != null) {
            transactSchemeResponseCall.cancel();
        }
    }

    /**
     * Routes token results by apiName. For example, "getToken" with true submits the switch;
     * "Payout" or "Reinvest" resets the dividend attributes whatever the result; any other name
     * with true loads that AMC's schemes; false with an AMC code does nothing.
     */
    @Override
    public void taskComplete(boolean result, String apiName, Object responseBody) {
        if (result && apiName.equalsIgnoreCase("getToken")) {
            if (apiName.equalsIgnoreCase("getToken") && result) {
                apiCallSchemeProductCode();
            }
        }
        if (apiName.equalsIgnoreCase("Payout") || apiName.equalsIgnoreCase("Reinvest")) {
            apiCallResetAttrValForDividend(apiName);
        } else if (result && !apiName.equalsIgnoreCase("getToken")) {
            apiCallTransactScheme(apiName);
        }
    }


    /**
     * Asks the server for the source product's attributes under the chosen dividend option. On a
     * "success" status, the target minimum is replaced by the returned lump-sum fresh purchase
     * minimum.
     */
    public void apiCallResetAttrValForDividend(String dividendOption) {
        HashMap<String, String> resetAttrValFreeNetForDivReq = new HashMap<String, String>();
        resetAttrValFreeNetForDivReq.put("productId", String.valueOf(productIdNo));
        resetAttrValFreeNetForDivReq.put("divOption", dividendOption);

        resetAttrValForDividendResponseCall = ApiManager.getApiInstance().getResetAtrValForDividend("application/json", OFAApplication.getInstance().getStrToken(), "31010", "00:0a:95:9d:68:16", "27827", resetAttrValFreeNetForDivReq);
        resetAttrValForDividendResponseCall.enqueue(new Callback<ResetAttrValForDividendResponse>() {
            @Override
            public void onResponse(Call<ResetAttrValForDividendResponse> call, Response<ResetAttrValForDividendResponse> response) {
                int code = response.code();
                dismissProgressDialog();
                if (code == 200 && response != null && response.body().getStatus() != null && response.body().getStatus().equalsIgnoreCase("success")) {
                    resetAttrValForDividendResponse = response.body();
                    minComparedSipValues = resetAttrValForDividendResponse.getResponseObject().getMinAmt_FreshPur_Lump();
                }
            }

            @Override
            public void onFailure(Call<ResetAttrValForDividendResponse> call, Throwable t) {
                // A failure is logged with the request URL, and the progress dialog is closed.
                Utils.addExceptionLog("PartnerFreshPurchaseActivity", t, call.request().url().toString());
                dismissProgressDialog();
            }
        });
    }
}
