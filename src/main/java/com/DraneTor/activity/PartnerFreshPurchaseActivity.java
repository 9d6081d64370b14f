/*
 * Runs the form on which a partner places a fresh purchase of one scheme for a client, as either
 * an NSE-style order or a BSE-style order. The path is chosen once from the "bseNse" intent extra,
 * which is held in nseBse. onCreate reads the scheme and the minimum amounts from the intent.
 * initView then wires the views and their listeners, and bindView fills the investor, mandate,
 * SIP-date and frequency spinners from DatabaseManager data and the scheme object. User choices
 * live in shared fields such as sipFrequencyId, sipFrequencyBSEId, purchaseType, paymentModeId,
 * sipStartDate, folioNo and the mandate positions, and the purchase button reads them all back.
 * Every network step first calls apiTokenCall with a tag, and taskComplete routes that tag to the
 * matching Retrofit call: the NSE order, the BSE scheme-code lookup followed by the BSE order, the
 * UCC mandate lookup, or the dividend-option reset.
 */
package com.DraneTor.activity;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.DraneTor.R;
import com.DraneTor.adapter.AdapterFolioAndSipDates;
import com.DraneTor.adapter.AdapterInvestmentFrequency;
import com.DraneTor.adapter.AdapterUmrn;
import com.DraneTor.application.OFAApplication;
import com.DraneTor.application.OfaSharedPreferences;
import com.DraneTor.callback.ApiManager;
import com.DraneTor.callback.OnTaskCompletionListener;
import com.DraneTor.customview.CustomCheckBox;
import com.DraneTor.customview.CustomEdittext;
import com.DraneTor.customview.CustomTextView;
import com.DraneTor.manager.DatabaseManager;
import com.DraneTor.model.request.FreshBsePurchase;
import com.DraneTor.model.request.FreshPurchase;
import com.DraneTor.model.request.GetSchemeName;
import com.DraneTor.model.request.IINProductDataList;
import com.DraneTor.model.request.SavePurchaseRequest;
import com.DraneTor.model.response.AssetsListResponse;
import com.DraneTor.model.response.AssetsListResponseZeroFolio;
import com.DraneTor.model.response.ClientIINResponse;
import com.DraneTor.model.response.ClientUCCResponse;
import com.DraneTor.model.response.GetBseSIPFrequency;
import com.DraneTor.model.response.GetSchemeNameResponse;
import com.DraneTor.model.response.NewPurchaseBseResponse;
import com.DraneTor.model.response.NewPurchaseResponse;
import com.DraneTor.model.response.ResetAttrValForDividendResponse;
import com.DraneTor.model.response.TransactSchemeResponse;
import com.DraneTor.model.response.UmrnBankListResponse;
import com.DraneTor.model.response.UmrnDetailsForSpinner;
import com.DraneTor.service.APIJobSchedular;
import com.DraneTor.service.ApiService;
import com.DraneTor.util.AppLog;
import com.DraneTor.util.Constant;
import com.DraneTor.util.Utils;
import com.google.gson.Gson;

import it.sephiroth.android.library.tooltip.Tooltip;

import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements View.OnClickListener for the payment radios, the two end-date text views and the
 * purchase button. Implements OnTaskCompletionListener so that taskComplete can continue each flow
 * started with apiTokenCall.
 */
public class PartnerFreshPurchaseActivity extends BaseActivity implements View.OnClickListener, OnTaskCompletionListener {

    /**
     * Display strings for the investor spinner: IIN numbers on the NSE path and UCC numbers on the
     * BSE path. Each index matches the response entry it came from, so a spinner position can be
     * used to index the response lists.
     */
    List<String> iinResponseList = new ArrayList<>();
    List<String> uccResponseList = new ArrayList<>();
    /**
     * Holds the UMRN numbers of every IIN flattened into one list on the NSE path. umrnPosition
     * indexes into this list whenever a debit mandate or a SIP is submitted.
     */
    List<String> umrnResponseList = new ArrayList<>();
    /**
     * Per-bank scratch lists that apiCallUmrnNo rebuilds for each bank in the mandate response.
     * Once a bank is finished they are handed to its UmrnDetailsForSpinner entry in
     * listUmrnDetails.
     */
    List<String> umrnResponseListBse = new ArrayList<>();
    List<String> bsePartyAchMandateIdBse = new ArrayList<>();
    List<String> mandateCodeBse = new ArrayList<>();
    /**
     * Backing items shared by both end-date spinners: index 0 is "Perpetual" and index 1 is
     * "Select", which opens a date picker.
     */
    List<String> perpetual = new ArrayList<>();
    List<String> bankNameList = new ArrayList<>();
    /**
     * Bank names from the latest BSE mandate lookup. When this list is empty on a BSE SIP,
     * submission is blocked with the mandate-missing toast.
     */
    List<String> bankNameListBse = new ArrayList<>();
    /**
     * Created once per mandate response and shared by all bank entries, so it holds the mandate
     * codes of every bank in response order rather than the codes of one bank.
     */
    List<String> mandateCodeOnly = new ArrayList<>();


    private CustomTextView txtPerpectual, bsetxtPerpectual;

    LinearLayout linACH, linIIN, linDate, linFreq;
    private LinearLayout linUMRN;
    int tabNumber = 0;

    LinearLayout linearUmrnBse, linearBankDetails;
    /**
     * Scheme chosen before this screen opened. It supplies productId, SIP days and frequencies,
     * NAV, category, and the AMC id written into the BSE order.
     */
    private TransactSchemeResponse.ResponseListObjectBean schemeResponseListObject;

    private int contactId;
    private String strIIN = "";
    private CustomTextView txtCategory;
    private CustomTextView txtNav;
    private String arn = "";
    private CustomCheckBox chkReadTerms;
    private CustomEdittext euin;
    String EUIN = "";
    private String sipDebitDate = "";
    private String createdBy = "";
    private ImageView folio_image;

    private CheckBox cb_zero_holding;
    private AutoCompleteTextView edit_folio_no;



    CheckBox checkboxGenerateFirstOrder;
    LinearLayout generateFirstOrderLinear;
    /**
     * Sent with each BSE product entry. It is "Y" once the first-order checkbox is ticked and its
     * dates are built, and "N" otherwise.
     */
    String generateFirstOrderRequest = "N";

    /**
     * Frequency codes returned by apiCallBseSipFrquency, each followed by a comma. The string is
     * split again to fill the frequency maps.
     */
    private String bseSipFrequency = "";

    Spinner spnUMRN_BSE, spnBankDeatil;
    /**
     * Written by the UCC spinner, where apiCallUmrnNo reads it to pick partyUCCId, and also by the
     * bank spinner, where apiGetSchemeCode reads it to pick the bank entry in listUmrnDetails. It
     * stays -1 until a selection or the first BSE lookup sets it.
     */
    int umrnApiCallspinnerPosition = -1;
    /**
     * Position of the chosen mandate within the selected bank's lists. spnUMRN_BSE sets it, and
     * bindView sets it to 0 before the first automatic lookup.
     */
    int umrnApiCallUmrnNo = -1;
    int umrnPosition;
    String mandateCode;

    /**
     * Both end dates start with the value the Perpetual option writes. paymentModeId becomes "OL"
     * for online payment, "M" for a mandate or an NSE SIP, and "" on the BSE path.
     */
    private String umrn = "", sipEndDate = "01/01/2099", bsesipEndDate = "01/01/2099", productId = "", folioNo = "", paymentModeId = "";
    private String start_time = "";
    private CustomEdittext edtAmount;
    private String schemeName = "";
    private String nseBse = "";
    private Gson gson;
    private String amcCode = "";
    private Spinner spinneriin, spinnerDate, spinnerInvestmentFreq;
    private Spinner bank_name_spiner;
    private Spinner spinnerUmrn, spinnerPerpetual, bse_spnInvestFrequence, bse_starting_date, bsespnPerpectual;
    private CustomTextView client_name, bse_client_name, bse_starting_txt;
    private CustomTextView select_inn_txt;
    private Integer lastModifiedBy;
    private int partyId;
    private Integer partyFinancialAccountId;
    private Button relPurchase;
    private AssetsListResponseZeroFolio assetsListResponseZeroFolio;
    private List<AssetsListResponseZeroFolio> zerofolioList;
    /**
     * Selected NSE frequency id. 63007 is the key this class pairs with "One Time" and marks a
     * lumpsum; any other key marks a SIP. It stays null until a frequency spinner reports a
     * selection.
     */
    private Integer sipFrequencyId;
    /**
     * Maps from frequency id to label for the NSE and BSE paths. They are rebuilt from the scheme,
     * from the dividend reset or from the BSE frequency reply, and each always contains its
     * one-time entry.
     */
    HashMap<Integer, String> sipFrequencyValueList;
    HashMap<Integer, String> sipFrequencyBSEValueList;
    private String sipStartDate;
    private List<ClientIINResponse> iinResponseModelList;
    private List<ClientUCCResponse> uccResponseModelList;

    private BigInteger sipAmount;
    private String amount;
    String dividend;
    private RadioGroup radioGroup;
    private RadioGroup rGroup_debitOrOnline;
    RadioButton debit_mandate, online;
    DatePickerDialog datePickerDialog;
    Calendar currentDate;
    StringBuilder sb;
    /**
     * Read from the "isDividend" extra. When false, initView hides the dividend option group, and
     * apiGetSchemeCode then sends the "Growth" option.
     */
    private boolean isDividend = false;
    Double nav;
    ResetAttrValForDividendResponse resetAttrValForDividendResponse = new ResetAttrValForDividendResponse();
    private List<AssetsListResponse> folioList;
    ArrayList<String> folioNoRequest, schemeNameRequest, navRequest, sipDate, sipFrequency, strPurchaseAllowed, amcCodeInFolioList = new ArrayList<>();
    ArrayList<String> amcCodeInAmcList = new ArrayList<>();
    ArrayList<Integer> productIdRequest;
    Double threeYearReturn;
    /**
     * Dropdown strings of the form "folio - scheme name", built in the same order as
     * folioNoRequest, so a dropdown index maps to the folio at that index.
     */
    String[] folioListArr = {""};
    String[] sipFreArr = {""};
    /**
     * 0 means the folio was typed or never picked. A value n means dropdown item n-1 was picked
     * and its folio was already copied into folioNo.
     */
    private int folioListPosition;

    private String amcID = "";
    private String sipFrequencyBSEText = "";
    private String sipFrequencyBSEId = "";
    private String productCode = "";

    String strSipDates, strSipFreq, strNavDate;
    String[] strPayment = {"Online", "OTM"};
    List<String> listSipDD;
    /**
     * Dates built by the first-order checkbox or by the BSE frequency listener. The date spinner
     * listeners read this list while the checkbox is unticked.
     */
    private List<String> listSipDatesFirstTime;
    /**
     * SIP dates from 15 to 44 days ahead whose day of month is an allowed SIP day. The date
     * spinner listeners read this list while the checkbox is ticked.
     */
    private List<String> listSipDates;
    String bsesipStartDate;
    /**
     * Allowed BSE SIP days, separated by commas, taken from the last entry of the BSE frequency
     * reply. It stays null until that call succeeds.
     */
    private String bsestrSipDates;


    List<SavePurchaseRequest.GoalNMFData> goalNMFData;
    List<FreshBsePurchase.UUCProductDataListBean> uucProductDataListBeans;

    RadioButton payout_rbtn;
    LinearLayout bselinearFrq, bankLinearLayout;
    LinearLayout bselinearDate;
    /**
     * Minimum SIP and lumpsum amounts as whole numbers. They are read first from the intent extras
     * and later replaced by apiCallResetAttrValForDividend.
     */
    private int minFreshPurchaseSip;
    private int minFreshPurchaseLum;
    SharedPreferences pref;
    SharedPreferences.Editor editor;
    ScrollView scrollView;

    boolean sipAllowed = false;
    boolean lumpsumAllowed = false;

    private String purchaseType = "";

    /**
     * Shared dd/MM/yyyy format for building, parsing and showing every date on this screen. Its
     * first two characters are the day of month that is matched against the SIP days.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
    /**
     * Looked up with the same view id as radioGroup, so both fields refer to the one dividend
     * option group.
     */
    RadioGroup rg;

    private String folioInputType = "";
    private String uccId = "";

    /**
     * UCC number of the selected BSE investor, copied into the BSE order together with uccId.
     */
    private String ucc = "", userId = "";
    /**
     * Kept as fields so that onDestroy can cancel the NSE and BSE orders, and onPause the
     * scheme-code call.
     */
    Call<NewPurchaseResponse> newPurchaseResponseCall;
    Call<UmrnBankListResponse> newUmrnBankListResponseCall;
    Call<NewPurchaseBseResponse> newPurchaseBseResponseCall;
    Call<GetBseSIPFrequency> bseSIPFrequencyCallResponseCall;
    Call<ResetAttrValForDividendResponse> resetAttrValForDividendResponseCall;
    Call<GetSchemeNameResponse> getSchemeNameCall;

    FreshPurchase newPurchaseRequest;
    FreshBsePurchase freshBsePurchase;

    GetSchemeName getSchemeName = new GetSchemeName();


    List<IINProductDataList> iINProductDataList;
    /**
     * Holds one entry per bank from the mandate lookup, each carrying that bank's UMRNs, mandate
     * ids and spinner labels. apiGetSchemeCode indexes it by bank position, then by mandate
     * position.
     */
    List<UmrnDetailsForSpinner> listUmrnDetails;

    /**
     * Records the time the screen became visible. onPause sends this time with the analytics event
     * for the screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        start_time = String.valueOf(System.currentTimeMillis());

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created once and reused by the failure logging in the response callbacks to turn reply
        // bodies into JSON.
        if (gson == null) {
            gson = new Gson();
        }
        // Marks the app as in the foreground. onPause sets the flag back to background.
        OFAApplication.getInstance().setIsAppBackground(false);
        setContentView(R.layout.partner_fresh_purchase);
        try {
            getWindow().setBackgroundDrawableResource(R.drawable.dashboard_bg);
        } catch (Exception e) {
            e.printStackTrace();
            Utils.addExceptionLog(PartnerFreshPurchaseActivity.class.getSimpleName(), e, null);
        }
        OFAApplication.getInstance().setIsAppBackground(false);
        // Two extra keys are read in turn. The lowercase read runs last, so its result is the
        // value kept, and that result is null when the key is absent.
        schemeResponseListObject = (TransactSchemeResponse.ResponseListObjectBean)
                getIntent().getSerializableExtra("SchemeListObject");
        try {
            schemeResponseListObject = (TransactSchemeResponse.ResponseListObjectBean)
                    getIntent().getSerializableExtra("schemeListObject");
        } catch (Exception e) {
            e.printStackTrace();
            Utils.addExceptionLog(PartnerFreshPurchaseActivity.class.getSimpleName(), e, null);
        }


        // Set before any apiTokenCall made from initView or bindView, because taskComplete handles
        // the tags those calls carry.
        taskCompletionListener = this;
        isDividend = getIntent().getBooleanExtra("isDividend", false);


        try {
            contactId = getIntent().getExtras().getInt("contactId");
            partyId = getIntent().getExtras().getInt("partyId");
            schemeName = getIntent().getStringExtra("scheme_name");
            nseBse = getIntent().getStringExtra("bseNse");
            amcCode = getIntent().getStringExtra("extra_amcId");

            // On "BSE" the minimum-amount extras are parsed directly as whole-number strings.
            // Otherwise they are parsed as doubles and passed through Utils.getnODecimalValue
            // first, so a value such as "500.00" is accepted. Any exception in this block skips
            // the remaining extras, tabNumber included.
            if (nseBse.equalsIgnoreCase("BSE")) {
                minFreshPurchaseSip = (Integer.valueOf(getIntent()
                        .getStringExtra("miniMumSIPFreshPurchase")));
                minFreshPurchaseLum = (Integer.valueOf(getIntent()
                        .getStringExtra("miniMumLUMFreshPurchase")));
            } else {
                minFreshPurchaseSip = Integer
                        .valueOf(Utils
                                .getnODecimalValue(Double
                                        .valueOf(getIntent()
                                                .getStringExtra(
                                                        "miniMumSIPFreshPurchase"))));
                minFreshPurchaseLum = Integer
                        .valueOf(Utils
                                .getnODecimalValue(Double
                                        .valueOf(getIntent()
                                                .getStringExtra(
                                                        "miniMumLUMFreshPurchase"))));
            }

            tabNumber = getIntent().getIntExtra("isPortfolio", 0);

        } catch (Exception e) {
            e.printStackTrace();
            Utils.addExceptionLog(PartnerFreshPurchaseActivity.class.getSimpleName(), e, null);
        }


        // The same user id is stored as an Integer for lastModifiedBy and as a string for
        // createdBy, and both go into the NSE order.
        lastModifiedBy = OFAApplication.getInstance().getUserId_2().intValue();
        createdBy = "" + OFAApplication.getInstance().getUserId_2();

        // Read before initView, which checks the DemoPartner flag stored here to enable or disable
        // the purchase button.
        pref = getApplicationContext().getSharedPreferences("OverLay", 0);

        // The order of these calls matters. The toolbar title needs schemeName from the extras,
        // initView assigns relPurchase and every view, and bindView fills the spinners held by
        // those views.
        setUpToolBar();

        initView();

        bindView();


        relPurchase.setOnClickListener(this);
        txtPerpectual.setOnClickListener(this);
        bsetxtPerpectual.setOnClickListener(this);

        // Folios come from the local database. showFoloioList keeps only those of this AMC and
        // this contact and loads them into the folio dropdown.
        folioList = new ArrayList<>();

        folioList = Arrays.asList(DatabaseManager.getInstance(PartnerFreshPurchaseActivity.this).getFolioListData());
        showFoloioList(folioList);

        // Seeds the BSE frequency spinner with a placeholder. Its listener treats "-Select-" like
        // a one-time purchase until real frequencies are fetched when the spinner is touched.
        Utils.spinnerDropDown(PartnerFreshPurchaseActivity.this, bse_spnInvestFrequence, new String[]{"-Select-"});


    }

    public void onClickOfferDoc(View view) {
    }

    public void onClickWIFS(View view) {
    }

    public void onClickSchemeinfo(View view) {
    }

    /**
     * Shows a hint beside the folio icon saying that a folio can be typed. The hint appears after
     * a 600 ms show delay and closes on a touch inside or outside it, or after the 6000 ms timeout
     * given to the close policy.
     */
    public void onClickInfo(View view) {

        Tooltip.TooltipView tooltip;

        tooltip = Tooltip.make(this, new Tooltip.Builder(101)
                .anchor(folio_image, Tooltip.Gravity.RIGHT)
                .closePolicy(new Tooltip.ClosePolicy()
                                .insidePolicy(true, false)
                                .outsidePolicy(true, false),
                        6000)
                .activateDelay(1000)
                .showDelay(600)
                .text("If you don't see existing folio,you can type it")
                .maxWidth(800)

                .withArrow(true)
                .withOverlay(true)
                .build());

        tooltip.show();

    }


    /**
     * Looks up every view and attaches the folio, EUIN, first-order, zero-holding and dividend
     * listeners. It relies on pref and nseBse already being set by onCreate.
     */
    private void initView() {
        client_name = (CustomTextView) findViewById(R.id.client_name);
        euin = (CustomEdittext) findViewById(R.id.euin_no);
        linIIN = (LinearLayout) findViewById(R.id.linearIIN);
        linACH = (LinearLayout) findViewById(R.id.linearACH);
        linDate = (LinearLayout) findViewById(R.id.linearDate);
        linFreq = (LinearLayout) findViewById(R.id.linearFrq);
        linUMRN = (LinearLayout) findViewById(R.id.linearUMRN);
        txtNav = (CustomTextView) findViewById(R.id.switch_nav_numbers);
        txtCategory = (CustomTextView) findViewById(R.id.switch_cagr_numbers);
        radioGroup = (RadioGroup) findViewById(R.id.rGroupRes_new);
        rGroup_debitOrOnline = (RadioGroup) findViewById(R.id.rGroup_debitOrOnline);
        spinneriin = (Spinner) findViewById(R.id.spnIIN);
        spinnerInvestmentFreq = (Spinner) findViewById(R.id.spnInvestFrequence);
        spinnerDate = (Spinner) findViewById(R.id.starting_date);
        bank_name_spiner = (Spinner) findViewById(R.id.bank_name_spiner);
        txtPerpectual = (CustomTextView) findViewById(R.id.txtPerpectual);
        bsetxtPerpectual = (CustomTextView) findViewById(R.id.bsetxtPerpectual);
        CustomTextView txtUMRN = (CustomTextView) findViewById(R.id.txtUmrn);
        spinnerUmrn = (Spinner) findViewById(R.id.spnUMRN);
        spinnerPerpetual = (Spinner) findViewById(R.id.spnPerpetual);
        bsespnPerpectual = (Spinner) findViewById(R.id.bsespnPerpetual);
        edtAmount = (CustomEdittext) findViewById(R.id.freshPurchaseAMT);
        select_inn_txt = (CustomTextView) findViewById(R.id.select_inn_txt);
        chkReadTerms = (CustomCheckBox) findViewById(R.id.chk_box_accept);
        folio_image = (ImageView) findViewById(R.id.folio_image);

        checkboxGenerateFirstOrder = (CheckBox) findViewById(R.id.checkboxGenerateFirstOrder);
        generateFirstOrderLinear = (LinearLayout) findViewById(R.id.generateFirstOrderLinear);
        cb_zero_holding = (CheckBox) findViewById(R.id.cb_zero_holding);

        spnUMRN_BSE = (Spinner) findViewById(R.id.spnUMRN_BSE);
        spnBankDeatil = (Spinner) findViewById(R.id.spnBankDeatil);

        linearBankDetails = (LinearLayout) findViewById(R.id.linearBankDetails);
        linearUmrnBse = (LinearLayout) findViewById(R.id.linearUmrnBse);


        online = (RadioButton) findViewById(R.id.online);
        debit_mandate = (RadioButton) findViewById(R.id.debit_mandate);
        bankLinearLayout = (LinearLayout) findViewById(R.id.bankLinearLayout);

        bselinearFrq = (LinearLayout) findViewById(R.id.bselinearFrq);
        bse_client_name = (CustomTextView) findViewById(R.id.bse_client_name);
        bse_spnInvestFrequence = (Spinner) findViewById(R.id.bse_spnInvestFrequence);
        bselinearDate = (LinearLayout) findViewById(R.id.bselinearDate);
        bse_starting_txt = (CustomTextView) findViewById(R.id.bse_starting_txt);
        bse_starting_date = (Spinner) findViewById(R.id.bse_starting_date);
        payout_rbtn = (RadioButton) findViewById(R.id.payout_rbtn);

        edit_folio_no = (AutoCompleteTextView) findViewById(R.id.edit_folio_no);

        // On a touch with folios available, folioInputType becomes "existing" and an empty box
        // opens the full list. A touch on a box that already has text resets folioListPosition to
        // 0, so the typed text is read at submit. With no folios the type is "enter", and
        // returning false keeps normal touch handling.
        edit_folio_no.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                try {
                    if (folioNoRequest.size() != 0) {
                        folioInputType = "existing";
                        if (edit_folio_no.getText().toString().equalsIgnoreCase("")) {
                            edit_folio_no.showDropDown();
                        }
                        if (!edit_folio_no.getText().toString().equalsIgnoreCase("")) {
                            folioListPosition = 0;
                        }
                    } else {
                        folioInputType = "enter";
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Utils.addExceptionLog(PartnerFreshPurchaseActivity.class.getSimpleName(), e, null);
                }
                return false;
            }
        });

        edit_folio_no.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // The position is stored one above the index so that 0 can keep meaning a
                    // typed folio. For example, picking the first item stores 1 and copies
                    // folioNoRequest item 0 into folioNo.
                    folioListPosition = position + 1;
                    folioNo = folioNoRequest.get(position);

                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Hides the keyboard after a pick. When no view has focus, getCurrentFocus
                    // returns null and the catch logs the resulting exception.
                    imm.hideSoftInputFromWindow(getWindow().getCurrentFocus().getWindowToken(), 0);
                } catch (Exception e) {
                    e.printStackTrace();
                    Utils.addExceptionLog(PartnerFreshPurchaseActivity.class.getSimpleName(), e, null);
                }

            }
        });

        folioList = new ArrayList<>();
        folioList = Arrays.asList(DatabaseManager.getInstance(this).getFolioListData());

        online.setOnClickListener(this);
        debit_mandate.setOnClickListener(this);


        relPurchase = (Button) findViewById(R.id.btn_purchase);
        // A demo partner sees the whole form but cannot submit it.
        if (pref.getBoolean("DemoPartner", false)) {
            relPurchase.setEnabled(false);

        } else {
            relPurchase.setEnabled(true);
        }


        if (!isDividend) {
            radioGroup.setVisibility(View.GONE);
        }

        // The BSE path has no NSE bank, ACH or UMRN sections, and its investor spinner lists UCC
        // numbers instead of IINs.
        if (nseBse.equalsIgnoreCase("bse")) {
            bankLinearLayout.setVisibility(View.GONE);
            linACH.setVisibility(View.GONE);
            select_inn_txt.setText("Select UCC No.");
            linUMRN.setVisibility(View.GONE);

        }


        rg = (RadioGroup) findViewById(R.id.rGroupRes_new);

        scrollView = (ScrollView) findViewById(R.id.scrollview);
        euin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only a one-character entry is checked for a leading E. For example, "E" passes
                // and "X" gets the first-letter error. Any other length except 7, empty text and
                // "E12" included, gets the length error.
                if (euin.getText().toString().length() == 1) {
                    if (!s.toString().equals("E")) {
                        euin.setError("Please enter First letter should be E");
                    }
                } else if (euin.getText().toString().length() != 7) {
                    euin.setError("Please enter 7 character of EUIN number");
                }

            }
        });
        // Touching the EUIN box checks the amount entered so far and asks for an amount when the
        // box is empty. With a non-one-time NSE frequency chosen and an amount below
        // minFreshPurchaseLum, the dialog appears only when nseBse is "nse" or the BSE one-time id
        // is selected. The amount is parsed with Long.valueOf, so it must be whole digits, and
        // returning false keeps normal touch handling.
        euin.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (!edtAmount.getText().toString().isEmpty()) {
                    if (sipFrequencyId != null && sipFrequencyId != 63007) {
                        if (BigInteger.valueOf(Long.valueOf(edtAmount.getText().toString())).compareTo(BigInteger.valueOf(Long.valueOf(Utils.convertValueToDecimalWithoutComa("" + minFreshPurchaseLum)))) == -1) {
                            if (nseBse.equalsIgnoreCase("nse") || sipFrequencyBSEId != null && sipFrequencyBSEId.equalsIgnoreCase("23042004")) {
                                try {
                                    Utils.showConfirmDialogAutoHide(PartnerFreshPurchaseActivity.this, "Amount entered is less than the minimum amount, please enter minimum " + getResources().getString(R.string.rupee) + minFreshPurchaseSip, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                        }
                                    });
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                } else {
                    Utils.showAToast(PartnerFreshPurchaseActivity.this, "Please enter amount");
                }
                return false;
            }
        });

        // Ticking the box builds first-order dates from 31 to 60 days ahead; unticking it rebuilds
        // them from today to 29 days ahead. Both branches match against bsestrSipDates, which is
        // only set by apiCallBseSipFrquency. Before that call the split throws and the outer catch
        // leaves the spinners unchanged.
        checkboxGenerateFirstOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkboxGenerateFirstOrder.isChecked()) {
                    try {

                        List<String> listNseSipDates = new ArrayList<>();
                        Calendar calendar = Calendar.getInstance();
                        calendar.add(Calendar.DATE, 30);
                        listSipDatesFirstTime = new ArrayList<String>();
                        List<String> listDate = new ArrayList<>();
                        // Splits the allowed days on commas or full stops, so "5,20" gives 5 and
                        // 20.
                        listSipDD = Arrays.asList(bsestrSipDates.split("[,.]"));
                        Calendar currentCal = Calendar.getInstance();
                        currentCal.add(Calendar.DATE, 31);
                        try {
                            // First builds 30 consecutive dates and the two-digit day prefix of
                            // each. Then every date whose day equals an allowed day is kept, in
                            // date order. For example, with days 5 and 20 the kept dates are the
                            // 5th and the 20th inside the window, and a day can appear twice when
                            // the window spans a short month.
                            for (int i = 0; i < 30; i++) {
                                listNseSipDates.add(sdf.format(currentCal.getTime()));
                                currentCal.add(Calendar.DATE, 1);
                                listDate.add(listNseSipDates.get(i).substring(0, 2));
                            }

                            for (int j = 0; j < 30; j++) {
                                for (int k = 0; k < listSipDD.size(); k++) {
                                    System.out.println(Integer.valueOf(listDate.get(j)) + " and " + Integer.valueOf(listSipDD.get(k)));
                                    // Integer.valueOf returns cached instances from -128 to 127,
                                    // so for day numbers 1 to 31 this == compares values. An entry
                                    // that is not a plain number throws NumberFormatException; the
                                    // catch logs it and keeps the dates matched so far.
                                    if (Integer.valueOf(listDate.get(j)) == Integer.valueOf(listSipDD.get(k))) {
                                        listSipDatesFirstTime.add(listNseSipDates.get(j));
                                    }
                                }
                            }
                        } catch (Exception e) {
                            Utils.addExceptionLog(PartnerFreshPurchaseActivity.class.getSimpleName(), e, null);
                            e.printStackTrace();
                        }


                        // The spinner shows the field listSipDates, the list that starts 15 days
                        // ahead, while sipStartDate takes the first entry of the 31-day list. The
                        // date listeners read listSipDates while the checkbox is ticked.
                        if (nseBse.equalsIgnoreCase("bse")) {
                            if (listNseSipDates.size() > 0 || listDate.size() > 0) {
                                bse_starting_date.setAdapter(new AdapterFolioAndSipDates(PartnerFreshPurchaseActivity.this, listSipDates, "Date"));
                                bse_starting_date.setSelection(0, false);
                            }
                        } else {
                            spinnerDate.setAdapter(new AdapterFolioAndSipDates(PartnerFreshPurchaseActivity.this, listSipDates, "Date"));
                            spinnerDate.setSelection(0, false);
                        }

                        generateFirstOrderRequest = "Y";
                        // Throws when no allowed day fell in the window. By then
                        // generateFirstOrderRequest is already "Y", and the catch only prints the
                        // trace.
                        sipStartDate = listSipDatesFirstTime.get(0);

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } else {
                    try {
                        // Set before the date work so that the flag is "N" even when
                        // bsestrSipDates is still null and the split below throws.
                        generateFirstOrderRequest = "N";
                        List<String> listSipDates = new ArrayList<>();
                        Calendar calendar = Calendar.getInstance();
                        calendar.add(Calendar.DATE, 0);
                        listSipDatesFirstTime = new ArrayList<String>();
                        List<String> listDate = new ArrayList<>();
                        listSipDD = Arrays.asList(bsestrSipDates.split("[,.]"));
                        Calendar currentCal = Calendar.getInstance();
                        try {
                            for (int i = 0; i < 30; i++) {
                                listSipDates.add(sdf.format(currentCal.getTime()));
                                currentCal.add(Calendar.DATE, 1);
                                listDate.add(listSipDates.get(i).substring(0, 2));
                            }

                            for (int j = 0; j < 30; j++) {
                                for (int k = 0; k < listSipDD.size(); k++) {
                                    if (Integer.valueOf(listDate.get(j)) == Integer.valueOf(listSipDD.get(k))) {
                                        listSipDatesFirstTime.add(listSipDates.get(j));
                                    }
                                }
                            }
                        } catch (Exception e) {
                            Utils.addExceptionLog(PartnerFreshPurchaseActivity.class.getSimpleName(), e, null);
                            e.printStackTrace();
                        }

                        // The BSE date spinner now lists dates from today onward. Its listener
                        // reads this same list while the checkbox is unticked, so positions match.
                        bse_starting_date.setAdapter(new AdapterFolioAndSipDates(PartnerFreshPurchaseActivity.this, listSipDatesFirstTime, "Date"));
                        bse_starting_date.setSelection(0, false);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        });


        // Either branch clears the typed folio. It then reloads the dropdown from the regular
        // folio data when the box is unticked, or from the zero-holding folio data when it is
        // ticked.
        cb_zero_holding.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isChecked) {
                    edit_folio_no.setText("");
                    folioList = Arrays.asList(DatabaseManager.getInstance(PartnerFreshPurchaseActivity.this).getFolioListData());
                    showFoloioList(folioList);
                } else if (isChecked) {
                    edit_folio_no.setText("");
                    assetsListResponseZeroFolio = DatabaseManager.getInstance(PartnerFreshPurchaseActivity.this).getPartnerZerofolioData();
                    showZeroFolio(assetsListResponseZeroFolio);
                } else {
                    System.out.println("+");
                }
            }
        });


        // On the NSE path only, a dividend change shows a progress dialog and fetches the limits,
        // SIP days and frequencies for that option, through apiTokenCall and then
        // apiCallResetAttrValForDividend. The button text is used as the tag, so the labels must
        // stay "Payout" and "Re-invest" for taskComplete to route them.
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int i) {
                if (!nseBse.equalsIgnoreCase("BSE")) {
                    RadioButton checkedButton = (RadioButton) findViewById(i);
                    showProgressDialog(PartnerFreshPurchaseActivity.this, "Please wait", "");
                    if (checkedButton.getText().toString().equalsIgnoreCase("Payout")) {
                        apiTokenCall("Payout");
                    } else if (checkedButton.getText().toString().equalsIgnoreCase("Re-invest")) {
                        apiTokenCall("Re-invest");
                    }

                }
            }
        });


        // On the BSE path the BSE frequency and date rows replace the NSE ones. On the NSE path
        // only the frequency row is shown here, and the date row keeps its layout visibility.
        if (nseBse.equalsIgnoreCase("bse")) {
            bselinearFrq.setVisibility(View.VISIBLE);
            bselinearDate.setVisibility(View.VISIBLE);

            linFreq.setVisibility(View.GONE);
            linDate.setVisibility(View.GONE);

        } else {
            bselinearFrq.setVisibility(View.GONE);
            bselinearDate.setVisibility(View.GONE);

            linFreq.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Closes the screen with the reverse transition. The toolbar's navigation icon routes here as
     * well, so both exits look the same.
     */
    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
    }

    /**
     * Fills the investor, mandate, frequency, date and end-date controls and attaches their
     * listeners, then reads the scheme object. Everything runs inside one try, so an exception at
     * any step, a null scheme object for example, skips the rest of the setup and is logged.
     */
    private void bindView() {


        try {
            client_name.setText(OFAApplication.getInstance().getStrUserName() + " wants to invest");
            bse_client_name.setText(OFAApplication.getInstance().getStrUserName() + " wants to invest");
            // Fresh lists on each call, so binding again does not append to values from an earlier
            // bind.
            iinResponseList = new ArrayList<>();
            uccResponseList = new ArrayList<>();
            umrnResponseList = new ArrayList<>();
            perpetual = new ArrayList<>();
            bankNameListBse = new ArrayList<>();
            umrnResponseListBse = new ArrayList<>();
            bsePartyAchMandateIdBse = new ArrayList<>();
            mandateCodeBse = new ArrayList<>();


            if (nseBse.equalsIgnoreCase("bse")) {
                // Only the first UCC response from the database is used. Its entries become the
                // spinner items in the same order, so a spinner position equals a list index.
                uccResponseModelList = Arrays.asList(DatabaseManager.getInstance(PartnerFreshPurchaseActivity.this).getClientUCC());

                if (uccResponseModelList != null) {

                    for (int i = 0; i < uccResponseModelList.get(0).getResponseListObject().size(); i++) {
                        uccResponseList.add(uccResponseModelList.get(0).getResponseListObject().get(i).getUccNo() + "");
                    }
                    Utils.spinnerDropDown(this, spinneriin,
                            uccResponseList.toArray(new String[uccResponseList.size()]));
                    // Starts the mandate lookup for the first UCC at once, with bank and mandate
                    // positions at 0. This fills bankNameListBse and the mandate spinners before
                    // submit, where an empty bank list blocks a BSE SIP.
                    if (uccResponseModelList.size() > 0) {
                        umrnApiCallspinnerPosition = 0;
                        umrnApiCallUmrnNo = 0;
                        apiTokenCall("umrnNo");
                    }
                }

            } else {
                // On the NSE path the UMRN numbers and the bank name plus account labels of every
                // IIN are flattened into single lists. The UMRN and bank spinners therefore list
                // the entries of all IINs together rather than those of the chosen IIN.
                iinResponseModelList = Arrays.asList(DatabaseManager.getInstance(PartnerFreshPurchaseActivity.this).getClientIIN());

                if (iinResponseModelList != null) {

                    for (int i = 0; i < iinResponseModelList.get(0).getResponseListObject().size(); i++) {
                        iinResponseList.add(iinResponseModelList.get(0).getResponseListObject().get(i).getIin());

                        for (int j = 0; j < iinResponseModelList.get(0).getResponseListObject().get(i).getAchMandateData().size(); j++) {
                            if (iinResponseModelList.get(0).getResponseListObject().get(i).getAchMandateData().get(j).getUmrnNo() != null) {
                                umrnResponseList.add(iinResponseModelList.get(0).getResponseListObject().get(i).getAchMandateData().get(j).getUmrnNo());
                            }
                        }

                        for (int k = 0; k < iinResponseModelList.get(0).getResponseListObject().get(i).getBankDatas().size(); k++) {
                            if (iinResponseModelList.get(0).getResponseListObject().get(i).getBankDatas().get(k).getBankName1() != null) {
                                bankNameList.add(iinResponseModelList.get(0).getResponseListObject().get(i).getBankDatas().get(k).getBankName1() + " " + iinResponseModelList.get(0).getResponseListObject().get(i).getBankDatas().get(k).getAccountNo1());
                            }
                        }

                    }
                    Utils.spinnerDropDown(this, spinneriin,
                            iinResponseList.toArray(new String[iinResponseList.size()]));
                    Utils.spinnerDropDown(this, spinnerUmrn,
                            umrnResponseList.toArray(new String[umrnResponseList.size()]));
                    Utils.spinnerDropDown(this, bank_name_spiner,
                            bankNameList.toArray(new String[bankNameList.size()]));

                    // With any UMRN on record the UMRN picker is shown. With none, the ACH section
                    // appears instead, and a later debit-mandate choice then fails validation.
                    if (umrnResponseList.size() > 0) {
                        linACH.setVisibility(View.GONE);
                        linUMRN.setVisibility(View.VISIBLE);
                    } else {
                        if (!nseBse.equalsIgnoreCase("bse")) {
                            linACH.setVisibility(View.VISIBLE);
                        }
                        linUMRN.setVisibility(View.GONE);
                    }
                }
            }

            // NSE: stores the chosen IIN and the financial account id of that IIN's first bank;
            // with no bank the get throws and the previous id stays. BSE: stores the UCC and its
            // id, records the position for apiCallUmrnNo, and fetches the mandates again for that
            // UCC.
            spinneriin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    if (!nseBse.equalsIgnoreCase("bse")) {
                        try {
                            strIIN = iinResponseList.get(position).toString();
                            partyFinancialAccountId = iinResponseModelList.get(0).getResponseListObject().get(position).getBankDatas().get(0).getPartyFinancialAccountId();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else {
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

            // Shares umrnApiCallspinnerPosition with the UCC spinner, so whichever of the two
            // changed last sets the index that apiGetSchemeCode and apiCallUmrnNo read.
            spnBankDeatil.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    try {
                        umrnApiCallspinnerPosition = position;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }


                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });

            // Records the position within the chosen bank's mandate lists. The items shown come
            // from the first bank returned by the lookup.
            spnUMRN_BSE.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    umrnApiCallUmrnNo = position;
                }


                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });

            // Maps the chosen label back to an id by scanning the frequency map. "One Time" sets
            // the lumpsum state on every pass; a SIP label takes the id of the matching entry and
            // hides the payment-type radios. For example, choosing "Monthly" on NSE gives
            // sipFrequencyId 63003, purchaseType "sip" and paymentModeId "M".
            spinnerInvestmentFreq.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    String investmentFq = parent.getSelectedItem().toString();
                    if (!nseBse.equalsIgnoreCase("bse")) {
                        for (Map.Entry<Integer, String> entry : sipFrequencyValueList.entrySet()) {

                            if (investmentFq.equalsIgnoreCase("One Time")) {
                                linDate.setVisibility(View.GONE);
                                rGroup_debitOrOnline.setVisibility(View.VISIBLE);
                                sipFrequencyId = 63007;
                                purchaseType = "lumpsum";
                                lumpsumAllowed = true;
                            } else if (investmentFq.equalsIgnoreCase(entry.getValue())) {
                                sipFrequencyId = entry.getKey();
                                purchaseType = "sip";
                                sipAllowed = true;
                                rGroup_debitOrOnline.setVisibility(View.GONE);
                                rGroup_debitOrOnline.clearCheck();
                                if (!nseBse.equalsIgnoreCase("bse")) {
                                    paymentModeId = "M";

                                } else {
                                    paymentModeId = "";
                                }

                            }
                        }
                    } else {
                        // When nseBse is "bse" this spinner is backed by the BSE map. A SIP choice
                        // also rebuilds the start dates from strSipDates, using the window from 31
                        // days ahead when the first-order box is ticked.
                        for (Map.Entry<Integer, String> entry : sipFrequencyBSEValueList.entrySet()) {
                            if (investmentFq.equalsIgnoreCase("ONE TIME")) {
                                linDate.setVisibility(View.GONE);
                                sipFrequencyBSEId = "23042004";
                                sipFrequencyBSEText = "ONE TIME";
                                purchaseType = "lumpsum";
                                lumpsumAllowed = true;


                            } else if (investmentFq.equalsIgnoreCase(entry.getValue())) {
                                sipFrequencyBSEId = "" + entry.getKey();
                                sipFrequencyBSEText = "" + entry.getValue();
                                purchaseType = "sip";
                                sipAllowed = true;
                                rGroup_debitOrOnline.setVisibility(View.GONE);
                                rGroup_debitOrOnline.clearCheck();
                                if (!nseBse.equalsIgnoreCase("bse")) {
                                    paymentModeId = "M";

                                } else {
                                    paymentModeId = "";
                                }


                                if (checkboxGenerateFirstOrder.isChecked()) {
                                    try {

                                        List<String> listSipDates = new ArrayList<>();
                                        Calendar calendar = Calendar.getInstance();
                                        calendar.add(Calendar.DATE, 30);
                                        listSipDatesFirstTime = new ArrayList<String>();
                                        List<String> listDate = new ArrayList<>();
                                        listSipDD = Arrays.asList(strSipDates.split("[,.]"));
                                        Calendar currentCal = Calendar.getInstance();
                                        currentCal.add(Calendar.DATE, 31);
                                        try {
                                            for (int i = 0; i < 30; i++) {
                                                listSipDates.add(sdf.format(currentCal.getTime()));
                                                currentCal.add(Calendar.DATE, 1);
                                                listDate.add(listSipDates.get(i).substring(0, 2));
                                            }

                                            for (int j = 0; j < 30; j++) {
                                                for (int k = 0; k < listSipDD.size(); k++) {
                                                    if (Integer.valueOf(listDate.get(j)) == Integer.valueOf(listSipDD.get(k))) {
                                                        listSipDatesFirstTime.add(listSipDates.get(j));
                                                    }
                                                }
                                            }
                                        } catch (Exception e) {
                                            Utils.addExceptionLog(PartnerFreshPurchaseActivity.class.getSimpleName(), e, null);
                                            e.printStackTrace();
                                        }


                                        if (listSipDates.size() > 0 || listDate.size() > 0) {
                                            // PartnerFreshPurchaseActivity.this.listSipDates is
                                            // the field, not the local list built just above. The
                                            // local list only feeds listSipDatesFirstTime and
                                            // sipStartDate.
                                            spinnerDate.setAdapter(new AdapterFolioAndSipDates(PartnerFreshPurchaseActivity.this, PartnerFreshPurchaseActivity.this.listSipDates, "Date"));
                                            spinnerDate.setSelection(0, false);
                                        }

                                        generateFirstOrderRequest = "Y";
                                        sipStartDate = listSipDatesFirstTime.get(0);

                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                } else {


                                    try {
                                        generateFirstOrderRequest = "N";
                                        spinnerDate.setAdapter(new AdapterFolioAndSipDates(PartnerFreshPurchaseActivity.this, listSipDatesFirstTime, "Date"));
                                        spinnerDate.setSelection(0, false);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }

                            }
                        }

                    }


                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });

            // Every touch of the BSE frequency spinner fetches frequencies and SIP days again. The
            // request carries whatever amount and dividend option are on screen at that moment.
            bse_spnInvestFrequence.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    apiCallBseSipFrquency();
                    return false;
                }
            });


            // BSE path: "ONE TIME" or the "-Select-" placeholder resets to a lumpsum with id
            // "23042004" and hides the mandate, bank, date and first-order rows. A SIP label shows
            // those rows, stores the label's id and text, and rebuilds the start-date spinner from
            // bsestrSipDates.
            bse_spnInvestFrequence.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    String investmentFq = parent.getSelectedItem().toString();
                    if (!nseBse.equalsIgnoreCase("bse")) {
                        for (Map.Entry<Integer, String> entry : sipFrequencyValueList.entrySet()) {

                            if (investmentFq.equalsIgnoreCase("One Time")) {
                                linDate.setVisibility(View.GONE);
                                rGroup_debitOrOnline.setVisibility(View.VISIBLE);
                                sipFrequencyId = 63007;
                                purchaseType = "lumpsum";
                                lumpsumAllowed = true;
                            } else if (investmentFq.equalsIgnoreCase(entry.getValue())) {
                                linDate.setVisibility(View.VISIBLE);
                                sipFrequencyId = entry.getKey();
                                purchaseType = "sip";
                                sipAllowed = true;
                                rGroup_debitOrOnline.setVisibility(View.GONE);
                                rGroup_debitOrOnline.clearCheck();
                                if (!nseBse.equalsIgnoreCase("bse")) {
                                    paymentModeId = "M";

                                } else {
                                    paymentModeId = "";
                                }

                            }
                        }
                    } else {
                        for (Map.Entry<Integer, String> entry : sipFrequencyBSEValueList.entrySet()) {
                            if (investmentFq.equalsIgnoreCase("ONE TIME") || investmentFq.equalsIgnoreCase("-Select-")) {
                                linDate.setVisibility(View.GONE);
                                generateFirstOrderLinear.setVisibility(View.GONE);
                                sipFrequencyBSEId = "23042004";
                                sipFrequencyBSEText = "ONE TIME";
                                purchaseType = "lumpsum";
                                lumpsumAllowed = true;
                                linearBankDetails.setVisibility(View.GONE);
                                linearUmrnBse.setVisibility(View.GONE);
                                bselinearDate.setVisibility(View.GONE);


                            } else if (investmentFq.equalsIgnoreCase(entry.getValue())) {
                                linearBankDetails.setVisibility(View.VISIBLE);
                                linearUmrnBse.setVisibility(View.VISIBLE);
                                generateFirstOrderLinear.setVisibility(View.VISIBLE);
                                bselinearDate.setVisibility(View.VISIBLE);
                                sipFrequencyBSEId = "" + entry.getKey();
                                sipFrequencyBSEText = "" + entry.getValue();
                                purchaseType = "sip";
                                sipAllowed = true;
                                rGroup_debitOrOnline.setVisibility(View.GONE);
                                rGroup_debitOrOnline.clearCheck();
                                if (!nseBse.equalsIgnoreCase("bse")) {
                                    paymentModeId = "M";

                                } else {
                                    paymentModeId = "";
                                }


                                if (checkboxGenerateFirstOrder.isChecked()) {
                                    try {

                                        List<String> listSipDates = new ArrayList<>();
                                        Calendar calendar = Calendar.getInstance();
                                        calendar.add(Calendar.DATE, 30);
                                        listSipDatesFirstTime = new ArrayList<String>();
                                        List<String> listDate = new ArrayList<>();
                                        // Ticked: dates from 31 to 60 days ahead are matched,
                                        // sipStartDate takes the first match, and the spinner
                                        // shows the field listSipDates.
                                        listSipDD = Arrays.asList(bsestrSipDates.split("[,.]"));
                                        Calendar currentCal = Calendar.getInstance();
                                        currentCal.add(Calendar.DATE, 31);
                                        try {
                                            for (int i = 0; i < 30; i++) {
                                                listSipDates.add(sdf.format(currentCal.getTime()));
                                                currentCal.add(Calendar.DATE, 1);
                                                listDate.add(listSipDates.get(i).substring(0, 2));
                                            }

                                            for (int j = 0; j < 30; j++) {
                                                for (int k = 0; k < listSipDD.size(); k++) {
                                                    System.out.println(Integer.valueOf(listDate.get(j)) + " and " + Integer.valueOf(listSipDD.get(k)));
                                                    if (Integer.valueOf(listDate.get(j)) == Integer.valueOf(listSipDD.get(k))) {
                                                        listSipDatesFirstTime.add(listSipDates.get(j));
                                                    }
                                                }
                                            }
                                        } catch (Exception e) {
                                            Utils.addExceptionLog(PartnerFreshPurchaseActivity.class.getSimpleName(), e, null);
                                            e.printStackTrace();
                                        }


                                        if (nseBse.equalsIgnoreCase("bse")) {
                                            if (listSipDates.size() > 0 || listDate.size() > 0) {
                                                bse_starting_date.setAdapter(new AdapterFolioAndSipDates(PartnerFreshPurchaseActivity.this, PartnerFreshPurchaseActivity.this.listSipDates, "Date"));
                                                bse_starting_date.setSelection(0, false);
                                            }
                                        } else {
                                            spinnerDate.setAdapter(new AdapterFolioAndSipDates(PartnerFreshPurchaseActivity.this, PartnerFreshPurchaseActivity.this.listSipDates, "Date"));
                                            spinnerDate.setSelection(0, false);
                                        }

                                        generateFirstOrderRequest = "Y";
                                        sipStartDate = listSipDatesFirstTime.get(0);

                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                } else {


                                    // Unticked: dates from today to 29 days ahead are matched and
                                    // shown in the BSE date spinner, whose listener reads
                                    // listSipDatesFirstTime in this state. On an NSE screen the
                                    // field listSipDates is shown instead.
                                    try {
                                        List<String> listSipDates = new ArrayList<>();
                                        Calendar calendar = Calendar.getInstance();
                                        calendar.add(Calendar.DATE, 30);
                                        listSipDatesFirstTime = new ArrayList<String>();
                                        List<String> listDate = new ArrayList<>();
                                        listSipDD = Arrays.asList(bsestrSipDates.split("[,.]"));
                                        Calendar currentCal = Calendar.getInstance();
                                        try {
                                            for (int i = 0; i < 30; i++) {
                                                listSipDates.add(sdf.format(currentCal.getTime()));
                                                currentCal.add(Calendar.DATE, 1);
                                                listDate.add(listSipDates.get(i).substring(0, 2));
                                            }

                                            for (int j = 0; j < 30; j++) {
                                                for (int k = 0; k < listSipDD.size(); k++) {
                                                    System.out.println(Integer.valueOf(listDate.get(j)) + " and " + Integer.valueOf(listSipDD.get(k)));
                                                    if (Integer.valueOf(listDate.get(j)) == Integer.valueOf(listSipDD.get(k))) {
                                                        listSipDatesFirstTime.add(listSipDates.get(j));
                                                    }
                                                }
                                            }
                                        } catch (Exception e) {
                                            Utils.addExceptionLog(PartnerFreshPurchaseActivity.class.getSimpleName(), e, null);
                                            e.printStackTrace();
                                        }


                                        if (nseBse.equalsIgnoreCase("bse")) {
                                            if (listSipDates.size() > 0 || listDate.size() > 0) {
                                                bse_starting_date.setAdapter(new AdapterFolioAndSipDates(PartnerFreshPurchaseActivity.this, listSipDatesFirstTime, "Date"));
                                                bse_starting_date.setSelection(0, false);
                                            }
                                        } else {
                                            spinnerDate.setAdapter(new AdapterFolioAndSipDates(PartnerFreshPurchaseActivity.this, PartnerFreshPurchaseActivity.this.listSipDates, "Date"));
                                            spinnerDate.setSelection(0, false);
                                        }


                                        generateFirstOrderRequest = "N";


                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }

                            }
                        }

                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });


            // Position in umrnResponseList. It supplies the NSE UMRN when debit mandate is picked
            // or a SIP is submitted.
            spinnerUmrn.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    umrnPosition = position;
                }


                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });

            // Both end-date spinners use the perpetual item list. On NSE the choice writes
            // sipEndDate, and otherwise it writes bsesipEndDate, which the BSE order uses.
            if (nseBse.equalsIgnoreCase("nse")) {

                perpetual.add("Perpetual");
                perpetual.add("Select");
                AdapterUmrn adapterUmrn = new AdapterUmrn(PartnerFreshPurchaseActivity.this, perpetual);
                spinnerPerpetual.setAdapter(adapterUmrn);

                spinnerPerpetual.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                        currentDate = Calendar.getInstance();
                        String item = perpetual.get(position).toString();
                        // "Perpetual" restores the default end date. "Select" swaps the spinner
                        // for the text view and opens a date picker.
                        if (item.equals("Perpetual")) {
                            sipEndDate = "01/01/2099";

                        } else if (item.equals("Select")) {

                            txtPerpectual.setVisibility(View.VISIBLE);
                            spinnerPerpetual.setVisibility(View.GONE);

                            if (position == 1) {
                                // The picker opens one month ahead but allows any day from now on,
                                // because its minimum date is the current time.
                                Calendar cal = Calendar.getInstance();
                                cal.add(Calendar.MONTH, 1);
                                int mYear, mMonth, mDay;
                                mYear = cal.get(Calendar.YEAR);
                                mMonth = cal.get(Calendar.MONTH);
                                mDay = cal.get(Calendar.DAY_OF_MONTH);

                                datePickerDialog = new DatePickerDialog(PartnerFreshPurchaseActivity.this, R.style.DialogTheme,
                                        new DatePickerDialog.OnDateSetListener() {
                                            @Override
                                            public void onDateSet(DatePicker view, int year,
                                                                  int monthOfYear, int dayOfMonth) {

                                                // Builds d/M/yyyy with a 1-based month, and the
                                                // parse-and-format round trip pads it to dd/MM/yyyy.
                                                // For example, day 5 with month index 2 gives
                                                // "5/3/<year>" and then "05/03/<year>".
                                                sb = new StringBuilder().append(dayOfMonth)
                                                        .append("/").append(monthOfYear + 1).append("/")
                                                        .append(year);

                                                sipEndDate = String.valueOf(sb);

                                                try {
                                                    Date date = sdf.parse(sipEndDate);
                                                    sipEndDate = sdf.format(date);
                                                    txtPerpectual.setText(sipEndDate);
                                                } catch (Exception e) {
                                                    Utils.addExceptionLog(PartnerFreshPurchaseActivity.class.getSimpleName(), e, null);
                                                    e.printStackTrace();
                                                }

                                                txtPerpectual.setTextColor(getResources().getColor(R.color.colorPrimary));

                                            }
                                        }, mYear, mMonth, mDay);
                                datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis());

                                datePickerDialog.show();

                            }
                        }
                    }


                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });

            } else {

                perpetual.add("Perpetual");
                perpetual.add("Select");
                AdapterUmrn adapterUmrn2 = new AdapterUmrn(PartnerFreshPurchaseActivity.this, perpetual);
                bsespnPerpectual.setAdapter(adapterUmrn2);

                bsespnPerpectual.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                        currentDate = Calendar.getInstance();
                        String item = perpetual.get(position).toString();
                        if (item.equals("Perpetual")) {
                            bsesipEndDate = "01/01/2099";

                        } else if (item.equals("Select")) {

                            bsetxtPerpectual.setVisibility(View.VISIBLE);
                            bsespnPerpectual.setVisibility(View.GONE);

                            if (position == 1) {
                                Calendar cal = Calendar.getInstance();
                                cal.add(Calendar.MONTH, 1);
                                int mYear, mMonth, mDay;
                                mYear = cal.get(Calendar.YEAR);
                                mMonth = cal.get(Calendar.MONTH);
                                mDay = cal.get(Calendar.DAY_OF_MONTH);

                                datePickerDialog = new DatePickerDialog(PartnerFreshPurchaseActivity.this, R.style.DialogTheme,
                                        new DatePickerDialog.OnDateSetListener() {
                                            @Override
                                            public void onDateSet(DatePicker view, int year,
                                                                  int monthOfYear, int dayOfMonth) {

                                                sb = new StringBuilder().append(dayOfMonth)
                                                        .append("/").append(monthOfYear + 1).append("/")
                                                        .append(year);

                                                // sipEndDate and the text view get the unpadded
                                                // d/M/yyyy string. bsesipEndDate, which goes into
                                                // the BSE order, gets the padded dd/MM/yyyy form.
                                                sipEndDate = String.valueOf(sb);

                                                try {
                                                    Date date = sdf.parse(sipEndDate);
                                                    bsesipEndDate = sdf.format(date);
                                                    bsetxtPerpectual.setText(sipEndDate);
                                                } catch (Exception e) {
                                                    Utils.addExceptionLog(PartnerFreshPurchaseActivity.class.getSimpleName(), e, null);
                                                    e.printStackTrace();
                                                }

                                                bsetxtPerpectual.setTextColor(getResources().getColor(R.color.colorPrimary));

                                            }
                                        }, mYear, mMonth, mDay);
                                datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis());

                                datePickerDialog.show();

                            }
                        }
                    }


                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });
            }

            // The list read depends on the checkbox: listSipDates when it is ticked,
            // listSipDatesFirstTime when it is unticked. If that list is null or too short, the
            // catch falls back to listSipDates at the same position.
            spinnerDate.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    try {
                        if (checkboxGenerateFirstOrder.isChecked()) {
                            sipStartDate = listSipDates.get(position);
                        } else {
                            sipStartDate = listSipDatesFirstTime.get(position);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        sipStartDate = listSipDates.get(position);
                    }

                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });

            // Applies the same checkbox-dependent choice of list to the BSE start date, which
            // apiGetSchemeCode sends.
            bse_starting_date.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    try {
                        if (checkboxGenerateFirstOrder.isChecked()) {
                            bsesipStartDate = listSipDates.get(position);
                        } else {
                            bsesipStartDate = listSipDatesFirstTime.get(position);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        bsesipStartDate = listSipDates.get(position);
                    }

                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });


            // Read after every listener is attached. A null scheme object throws here, and the
            // outer catch then skips all the scheme-based setup below.
            productId = String.valueOf(schemeResponseListObject.getProductId());
            userId = "" + OFAApplication.getInstance().getUserId_2();

            try {
                strSipDates = schemeResponseListObject.getSipDate();
                AppLog.i("SipDates : ", strSipDates);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                strSipFreq = schemeResponseListObject.getSipFrequency();
                AppLog.i("strSipFreq : ", strSipFreq);
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                nav = schemeResponseListObject.getNav();

            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                threeYearReturn = schemeResponseListObject.getThreeYearsReturns();

            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                strNavDate = schemeResponseListObject.getNavDate();
            } catch (Exception e) {
                e.printStackTrace();
            }


            // Without allowed SIP days the date row is hidden and no date list is built.
            if (strSipDates == null || strSipDates.equalsIgnoreCase("")) {
                linDate.setVisibility(View.GONE);
            } else {

                // Offer the next 30 days from 15 days ahead whose day of month is an allowed SIP day
                Calendar calendar = Calendar.getInstance();
                calendar.add(Calendar.DATE, 15);
                listSipDates = new ArrayList<String>();
                List<String> listNextDates = new ArrayList<>();
                List<String> listDate = new ArrayList<>();
                // Only the second split is kept. It splits on commas and drops the spaces around
                // them, so "1, 10 ,20" gives 1, 10 and 20.
                listSipDD = Arrays.asList(strSipDates.split("[,.]"));
                listSipDD = Arrays.asList(strSipDates.split("\\s*,\\s*"));
                Calendar currentCal = Calendar.getInstance();
                // The window starts 15 days ahead and covers 30 days. For example, with days 1 and
                // 15 allowed, the spinner offers the dates in days 15 to 44 from now that fall on
                // the 1st or the 15th.
                currentCal.add(Calendar.DATE, 15);
                try {
                    for (int i = 0; i < 30; i++) {
                        listNextDates.add(sdf.format(currentCal.getTime()));
                        currentCal.add(Calendar.DATE, 1);
                        listDate.add(listNextDates.get(i).substring(0, 2));
                    }

                    for (int j = 0; j < 30; j++) {
                        for (int k = 0; k < listSipDD.size(); k++) {
                            if (Integer.valueOf(listDate.get(j)) == Integer.valueOf(listSipDD.get(k))) {
                                listSipDates.add(listNextDates.get(j));
                            }
                        }
                    }
                } catch (Exception e) {
                    Utils.addExceptionLog(PartnerFreshPurchaseActivity.class.getSimpleName(), e, null);
                    e.printStackTrace();
                }


                // Once the loop has run, listNextDates holds 30 entries, so the adapter is set
                // even when no date matched, and the spinner is then empty.
                if (listNextDates.size() > 0 || listDate.size() > 0) {
                    spinnerDate.setAdapter(new AdapterFolioAndSipDates(PartnerFreshPurchaseActivity.this, listSipDates, "Date"));
                    spinnerDate.setSelection(0, false);
                }
            }

            // Prefills the EUIN from the application-level value when one exists. The text watcher
            // also runs on this text.
            try {
                if (OFAApplication.getInstance().getStrEuinNo() != null) {
                    euin.setText(OFAApplication.getInstance().getStrEuinNo());
                }
            } catch (Exception e) {
                Utils.addExceptionLog(PartnerFreshPurchaseActivity.class.getSimpleName(), e, null);
                e.printStackTrace();
            }

            // Maps the frequency codes to ids and labels for both paths, starting each map with
            // its one-time entry. For example, "OM, Q" gives NSE One Time 63007, Monthly 63003 and
            // Quarterly 63004, and BSE ONE TIME, MONTHLY and QUARTERLY. Codes not listed add
            // nothing.
            if (strSipFreq != null) {

                List<String> listFreq = new ArrayList<>();
                listFreq = Arrays.asList(strSipFreq.split("[,.]"));
                listFreq = Arrays.asList(strSipFreq.split("\\s*,\\s*"));
                sipFrequencyValueList = new HashMap<>();
                sipFrequencyBSEValueList = new HashMap<>();

                sipFrequencyValueList.put(63007, "One Time");
                sipFrequencyBSEValueList.put(23042004, "ONE TIME");

                for (String s : listFreq) {

                    if (s.equalsIgnoreCase("D")) {
                        sipFrequencyValueList.put(63001, "Daily");
                    } else if (s.equalsIgnoreCase("W")) {
                        sipFrequencyValueList.put(63002, "Weekly");
                    } else if (s.equalsIgnoreCase("OM") || s.equalsIgnoreCase("MONTHLY")) {
                        sipFrequencyValueList.put(63003, "Monthly");
                        sipFrequencyBSEValueList.put(23042001, "MONTHLY");

                    } else if (s.equalsIgnoreCase("Q") || s.equalsIgnoreCase("QUARTERLY")) {
                        sipFrequencyValueList.put(63004, "Quarterly");
                        sipFrequencyBSEValueList.put(23042002, "QUARTERLY");

                    } else if (s.equalsIgnoreCase("H") || s.equalsIgnoreCase("SEMI-ANNUALLY")) {
                        sipFrequencyValueList.put(63005, "Half-Yearly");
                        sipFrequencyBSEValueList.put(23042005, "SEMI-ANNUALLY");

                    } else if (s.equalsIgnoreCase("Y") || s.equalsIgnoreCase("ANNUALLY")) {
                        sipFrequencyValueList.put(63006, "Yearly");
                        sipFrequencyBSEValueList.put(23042003, "ANNUALLY");

                    } else if (s.equalsIgnoreCase("OW")) {
                        sipFrequencyValueList.put(63011, "Once a Week");
                    } else if (s.equalsIgnoreCase("TM")) {
                        sipFrequencyValueList.put(63012, "Twice a Month");
                    }
                }

                // Both maps hold the one-time entry, so an adapter is always installed here. The
                // BSE map is used when nseBse is "bse".
                if ((sipFrequencyValueList != null && sipFrequencyValueList.size() > 0) || (sipFrequencyBSEValueList != null && sipFrequencyBSEValueList.size() > 0)) {

                    if (!nseBse.equalsIgnoreCase("bse")) {
                        AdapterInvestmentFrequency investmentFrequency = new AdapterInvestmentFrequency(PartnerFreshPurchaseActivity.this,
                                sipFrequencyValueList);
                        spinnerInvestmentFreq.setAdapter(investmentFrequency);
                    } else {
                        AdapterInvestmentFrequency investmentFrequency = new AdapterInvestmentFrequency(PartnerFreshPurchaseActivity.this,
                                sipFrequencyBSEValueList);
                        spinnerInvestmentFreq.setAdapter(investmentFrequency);
                    }
                }
            }

            // Shows the NAV to four decimals through Utils, and the category as given by the
            // scheme object.
            txtNav.setText("" + Utils.getFourDecimalFormatedValue(schemeResponseListObject.getNav()));
            txtCategory.setText(schemeResponseListObject.getCategory());

        } catch (Exception e) {
            e.printStackTrace();
            Utils.addExceptionLog(PartnerFreshPurchaseActivity.class.getSimpleName(), e, null);
        }


    }

    /**
     * Makes the toolbar the action bar, titled with schemeName, and sends its navigation icon to
     * onBackPressed. Any failure here is logged and the screen carries on without the toolbar
     * setup.
     */
    private void setUpToolBar() {
        try {
            Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
            setSupportActionBar(mToolbar);
            mToolbar.setNavigationIcon(R.drawable.back_button);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle(schemeName);

            mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });

        } catch (Exception e) {
            Utils.addExceptionLog(PartnerFreshPurchaseActivity.class.getSimpleName(), e, null);
            e.printStackTrace();
        }

    }

    /**
     * Dividend option checked at submit. apiGetSchemeCode reads its text later, so a purchase
     * click must have set it before that call.
     */
    RadioButton radioButton;


    /**
     * Handles the payment radios first, then dispatches on the view id. The radios pass through
     * the switch because their ids match no case.
     */
    @Override
    public void onClick(View v) {
        // Online payment clears any UMRN and hides both mandate sections. paymentModeId "OL" then
        // goes into the NSE order.
        if (v == online) {

            linUMRN.setVisibility(View.GONE);
            linACH.setVisibility(View.GONE);
            umrn = "";

            paymentModeId = "OL";

        }
        // Debit mandate takes the UMRN at umrnPosition when any exist. With none, the ACH section
        // is shown, and submit then fails with the debit-mandate message.
        if (v == debit_mandate) {


            if (umrnResponseList.size() > 0) {
                linUMRN.setVisibility(View.VISIBLE);
                linACH.setVisibility(View.GONE);
                umrn = umrnResponseList.get(umrnPosition);
            } else if (umrnResponseList.size() == 0) {
                if (!nseBse.equalsIgnoreCase("bse")) {
                    linACH.setVisibility(View.VISIBLE);
                }
                linUMRN.setVisibility(View.GONE);
                umrn = "";
            }


            paymentModeId = "M";
        }
        switch (v.getId()) {
            // Tapping the shown end date brings back the spinner and selects Perpetual. When the
            // spinner was on "Select" this is a change, so its listener runs and restores the
            // default end date.
            case R.id.txtPerpectual:
                if (txtPerpectual.getVisibility() == View.VISIBLE) {

                    txtPerpectual.setVisibility(View.GONE);
                    spinnerPerpetual.setVisibility(View.VISIBLE);
                    spinnerPerpetual.setSelection(0);
                }

                break;

            case R.id.bsetxtPerpectual:
                if (bsetxtPerpectual.getVisibility() == View.VISIBLE) {

                    bsetxtPerpectual.setVisibility(View.GONE);
                    bsespnPerpectual.setVisibility(View.VISIBLE);
                    bsespnPerpectual.setSelection(0);
                }

                break;
            case R.id.btn_purchase:

                // ARN taken from the application, sent in both kinds of order.
                arn = OFAApplication.getInstance().getStrArn();

                // 1 when no EUIN was entered, otherwise 0
                int euinFlag;
                try {

                    EUIN = euin.getText().toString();
                    if (EUIN == null || EUIN.isEmpty()) {
                        euinFlag = 1;
                    } else euinFlag = 0;
                } catch (Exception e) {
                    Utils.addExceptionLog(PartnerFreshPurchaseActivity.class.getSimpleName(), e, null);
                    e.printStackTrace();
                    euinFlag = 0;
                }

                // The typed folio is read only when nothing was picked from the dropdown. An empty
                // box marks the folio as new.
                if (folioListPosition == 0) {
                    folioNo = edit_folio_no.getText().toString();
                    if (folioNo.equalsIgnoreCase("")) {
                        folioInputType = "new";
                    }
                }

                // Checks run in order, and only the first failure is reported: amount, BSE SIP
                // without a mandate bank, payment type, debit mandate without a UMRN, terms, BSE
                // SIP with blank mandate items, and a missing BSE frequency.
                if (edtAmount.getText().toString().isEmpty()) {
                    Utils.showAToast(PartnerFreshPurchaseActivity.this, "Please enter amount");
                } else if (purchaseType.equalsIgnoreCase("sip") && (bankNameListBse == null || bankNameListBse.size() == 0) && nseBse.equalsIgnoreCase("bse")) {
                    // Uses bankNameListBse from the latest mandate lookup, which runs once at
                    // start and again on each UCC change.
                    Toast.makeText(PartnerFreshPurchaseActivity.this, "Bank mandate is not available, Bank mandate is necessary for initiating XSIP", Toast.LENGTH_SHORT).show();
                } else if (rGroup_debitOrOnline.getCheckedRadioButtonId() == -1 && rGroup_debitOrOnline.getVisibility() == View.VISIBLE) {

                    Utils.showAToast(PartnerFreshPurchaseActivity.this, "Please select payment type");

                } else if (linACH.getVisibility() == View.VISIBLE && rGroup_debitOrOnline.getVisibility() == View.VISIBLE && debit_mandate.isChecked()) {
                    // An ACH section that is visible means no UMRN exists for the investor, so a
                    // debit-mandate payment is refused.
                    Utils.showAToast(PartnerFreshPurchaseActivity.this, "Debit Mandate not allowed");
                } else if (chkReadTerms.isChecked() == false) {
                    Utils.showAToast(PartnerFreshPurchaseActivity.this, "Please accept the terms and condition.");
                } else if (!nseBse.equalsIgnoreCase("nse") && spnUMRN_BSE.getSelectedItem() == "" && purchaseType.equals("sip") && spnBankDeatil.getSelectedItem() == "") {

                    // The comparison with "" is aimed at the single blank item that apiCallUmrnNo
                    // places in both spinners when its lookup returns nothing.
                    Utils.showAToast(PartnerFreshPurchaseActivity.this, "Please select Mandate Details.");
                } else if (nseBse.equalsIgnoreCase("bse") && (sipFrequencyBSEText.equalsIgnoreCase("-Select-") || sipFrequencyBSEText.equalsIgnoreCase(""))) {
                    Utils.showAToast(PartnerFreshPurchaseActivity.this, "Please Select Frequency");
                } else {
                    // NSE: the order is assembled now from the current fields, before the confirm
                    // dialog. BSE: only the amount and fresh lists are prepared here, and the
                    // order is built in apiGetSchemeCode after the scheme-code lookup.
                    if (nseBse.equalsIgnoreCase("nse")) {
                        radioButton = (RadioButton) findViewById(rg.getCheckedRadioButtonId());
                        // Needs sipFrequencyId set by a frequency spinner. A lumpsum sends the
                        // amount with a zero SIP amount. A SIP sends amount "0", the SIP amount
                        // and the UMRN at umrnPosition; for example, 5000 on Monthly gives amount
                        // "0" and sipAmount 5000.
                        if (sipFrequencyId == 63007) {
                            amount = edtAmount.getText().toString();
                            sipAmount = BigInteger.valueOf(Long.valueOf(0));
                        } else {
                            sipAmount = BigInteger.valueOf(Long.valueOf(edtAmount.getText().toString()));
                            amount = "0";
                            if (umrnResponseList.size() > 0) {
                                umrn = umrnResponseList.get(umrnPosition);
                            } else {
                                umrn = "";
                            }

                        }

                        // Payout maps to 0 and any other checked option to 1, so a button in rg
                        // must be checked.
                        Integer dividend1;
                        if (radioButton.getText().equals("Payout"))
                            dividend1 = 0;
                        else
                            dividend1 = 1;

                        iINProductDataList = new ArrayList<>();
                        goalNMFData = new ArrayList<>();
                        // Builds one product entry per order, carrying the dates, frequency,
                        // amounts, folio and dividend flag. goalNMFData is sent empty.
                        iINProductDataList.add(new IINProductDataList(amount, sipStartDate, sipEndDate, sipFrequencyId, sipAmount, sipDebitDate, productId, folioNo, dividend1, goalNMFData));
                        newPurchaseRequest = new FreshPurchase(partyId, contactId, strIIN, lastModifiedBy, 0, 0, arn, EUIN, paymentModeId, euinFlag, purchaseType, umrn, 502012, partyFinancialAccountId, createdBy, iINProductDataList);

                        if (Utils.isNetworkAvailable()) {
                            // Nothing is sent until the user confirms. On confirm a progress
                            // dialog is shown and a token is requested with the tag "nse", which
                            // taskComplete turns into apiCallNewPurchase.
                            Utils.showConfirmDialog(PartnerFreshPurchaseActivity.this, "Do you want to purchase?", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    showProgressDialog(PartnerFreshPurchaseActivity.this, "Purchase..","");
                                    apiTokenCall("nse");
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            });

                        } else {
                            Utils.showAToast(PartnerFreshPurchaseActivity.this, getResources().getString(R.string.msg_internet_not_available));
                        }
                    } else {
                        radioButton = (RadioButton) findViewById(rg.getCheckedRadioButtonId());

                        amount = edtAmount.getText().toString();

                        // Reset on each submit so that the BSE order carries only the product
                        // entry that apiGetSchemeCode adds.
                        uucProductDataListBeans = new ArrayList<>();
                        goalNMFData = new ArrayList<>();
                        if (Utils.isNetworkAvailable()) {
                            Utils.showConfirmDialog(PartnerFreshPurchaseActivity.this, "Do you want to purchase?", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    showProgressDialog(PartnerFreshPurchaseActivity.this, "Purchase..","");
                                    // The "bse" tag leads through taskComplete to
                                    // apiGetSchemeCode, which then calls apiCallNewBSEPurchase.
                                    apiTokenCall("bse");
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            });

                        } else {
                            Utils.showAToast(PartnerFreshPurchaseActivity.this, getResources().getString(R.string.msg_internet_not_available));
                        }
                    }

                }

                break;
        }
    }

    /**
     * Posts newPurchaseRequest, as built in onClick, and handles the reply through Retrofit's
     * enqueue callbacks. Success needs HTTP 200, a body, and a status of "Success" in any letter
     * case. Any other reply is logged with its body as JSON and shown with its reason code.
     */
    private void apiCallNewPurchase() {
        try {
            newPurchaseResponseCall = ApiManager.getApiInstance().newPurchase("application/json", OFAApplication.getInstance().getStrToken(), "31010", "00:0a:95:9d:68:16", "27827", newPurchaseRequest);
            newPurchaseResponseCall.enqueue(new Callback<NewPurchaseResponse>() {
                @SuppressLint("NewApi")
                @Override
                public void onResponse(Call<NewPurchaseResponse> call, Response<NewPurchaseResponse> response) {
                    dismissProgressDialog();
                    int statusCode = response.code();
                    NewPurchaseResponse newPurchaseFreshResponse = response.body();
                    if (statusCode == 200 && newPurchaseFreshResponse != null && newPurchaseFreshResponse.getStatus() != null && newPurchaseFreshResponse.getStatus().equalsIgnoreCase("Success")) {

                        try {
                            // On API 26 and above, a periodic job with id 1 is scheduled every 24
                            // * 60 * 60 * 1000 = 86,400,000 ms on any network, carrying the
                            // request name "PartnerTransactionList". Older versions start
                            // ApiService once with the same request name. Scheduling id 1 again
                            // replaces an earlier job with that id.
                            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
                                JobScheduler mJobScheduler = (JobScheduler) getApplicationContext().getSystemService(Context.JOB_SCHEDULER_SERVICE);
                                ComponentName mServiceComponent = new ComponentName(PartnerFreshPurchaseActivity.this, APIJobSchedular.class);
                                PersistableBundle persistableBundle = new PersistableBundle();
                                persistableBundle.putString("myRequest", "PartnerTransactionList");
                                JobInfo.Builder builder = new JobInfo.Builder(1, mServiceComponent)
                                        .setPeriodic(24 * 60 * 60 * 1000)
                                        .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                                        .setExtras(persistableBundle)
                                        .setPersisted(false);
                                mJobScheduler.schedule(builder.build());
                            } else {
                                Intent intent = new Intent(PartnerFreshPurchaseActivity.this, ApiService.class);
                                intent.putExtra("myRequest", "PartnerTransactionList");
                                startService(intent);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        // The success dialog shows the email address and the inserted record id,
                        // and its OK button closes this screen.
                        Utils.showMessageDialogOk(PartnerFreshPurchaseActivity.this, "NEW PURCHASE", "Email has been sent to " + OFAApplication.getInstance().getStrEmailId(), true, newPurchaseFreshResponse.getResponseObject().getInsertedRecordId(), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                finish();
                                overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
                            }
                        }, false, "", false, false);
                    } else {
                        Utils.addServiceFailureLog(PartnerFreshPurchaseActivity.class.getSimpleName(), call.request().url().toString(),
                                Integer.toString(response.code()), response.body() != null ? gson.toJson(response.body()) : "");
                        Utils.showMessageDialogOk(PartnerFreshPurchaseActivity.this, "NEW PURCHASE", newPurchaseFreshResponse != null ? newPurchaseFreshResponse.getReasonCode() : "", false, 1, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        }, false, "", false, false);

                    }

                    if (newPurchaseFreshResponse != null)
                        newPurchaseFreshResponse.getReasonCode();

                }

                @Override
                public void onFailure(Call<NewPurchaseResponse> call, Throwable t) {
                    // A call cancelled in onPause skips the dismiss. Every failure is logged with
                    // the request URL.
                    if (!call.isCanceled())
                        dismissProgressDialog();
                    Utils.addExceptionLog(PartnerFreshPurchaseActivity.class.getSimpleName(), t, call.request().url().toString());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Utils.addExceptionLog(PartnerFreshPurchaseActivity.class.getSimpleName(), e, null);
        }

    }

    /**
     * Looks up the BSE scheme code for the chosen product, dividend option, frequency and dates,
     * then builds freshBsePurchase from the reply and sends it with apiCallNewBSEPurchase. The
     * locals partyId, contactId and userId come from OFAApplication and shadow the fields. The
     * callback captures these locals, so the BSE order carries the application's ids rather than
     * the intent extras.
     */
    private void apiGetSchemeCode() {
        try {

            // Uses radioButton as set by the purchase click. A checked "Payout" sends "Payout",
            // any other option "Reinvest", and with the dividend group hidden the option is
            // "Growth".
            if (radioGroup.getVisibility() == View.VISIBLE) {
                if (radioButton.getText().equals("Payout")) {
                    dividend = "Payout";
                } else {
                    dividend = "Reinvest";
                }
            } else {
                dividend = "Growth";
            }

            Integer partyId = OFAApplication.getInstance().getPartyId();
            Integer contactId = OFAApplication.getInstance().getContactId();
            String userId = "" + OFAApplication.getInstance().getUserId_2();
            Integer transactionTypeId = Constant.TRANSACTIONTYPEIDINVESTBSE;
            Integer mainTransactionTypeId = Constant.MAINTRXNTYPEINVESTBSE;

            GetSchemeName getSchemeName = new GetSchemeName();

            // Takes the AMC id from the "amcCode" extra, not from the "extra_amcId" value held in
            // the amcCode field.
            getSchemeName.setAmcId(getIntent().getStringExtra("amcCode"));
            getSchemeName.setAmount(amount);
            getSchemeName.setDividendOption(dividend);
            getSchemeName.setFolioType("new");
            getSchemeName.setInvestmentType(purchaseType);
            getSchemeName.setProductId(productId);
            getSchemeName.setPurchaseType("fresh");
            getSchemeName.setSipFrequencyId(sipFrequencyBSEId);
            getSchemeName.setSipFrequencyText(sipFrequencyBSEText);
            getSchemeName.setEndDate(bsesipEndDate);
            getSchemeName.setStartDate(bsesipStartDate);

            getSchemeNameCall = ApiManager.getApiInstance().getSchemeNameBSE("application/json", OFAApplication.getInstance().getStrToken(), "31010", "00:0a:95:9d:68:16", "27827", getSchemeName);
            getSchemeNameCall.enqueue(new Callback<GetSchemeNameResponse>() {
                @Override
                public void onResponse(Call<GetSchemeNameResponse> call, Response<GetSchemeNameResponse> response) {
                    try {
                        int statusCode = response.code();
                        GetSchemeNameResponse getSchemeNameResponse = response.body();
                        // On success the reply's reason code is put into the product entry as the
                        // scheme code. The entry uses the BSE start and end dates, or the NSE
                        // dates on an "nse" screen.
                        if (statusCode == 200 && getSchemeNameResponse != null && getSchemeNameResponse.getStatus().equalsIgnoreCase("success")) {

                            Integer transationTypeId = Constant.TRANSACTIONTYPEIDFRESHBSE;
                            Integer mainTransactionType = Constant.MAINTRXNTYPEFRESHBSE;
                            if (nseBse.equalsIgnoreCase("nse")) {
                                uucProductDataListBeans.add(new FreshBsePurchase.UUCProductDataListBean(schemeResponseListObject.getAmcId() + "", sipStartDate, sipEndDate, sipFrequencyBSEId + "", amount, sipFrequencyBSEText, getSchemeNameResponse.getReasonCode(), productId, transationTypeId + "", mainTransactionType + "", folioNo, dividend, "FRESH",generateFirstOrderRequest));
                            } else {
                                uucProductDataListBeans.add(new FreshBsePurchase.UUCProductDataListBean(schemeResponseListObject.getAmcId() + "", bsesipStartDate, bsesipEndDate, sipFrequencyBSEId + "", amount, sipFrequencyBSEText, getSchemeNameResponse.getReasonCode(), productId, transationTypeId + "", mainTransactionType + "", folioNo, dividend, "FRESH",generateFirstOrderRequest));
                            }

                            try {

                                // A lumpsum sends empty mandate values and "0". A SIP takes the
                                // UMRN, mandate id and mandate code from listUmrnDetails at the
                                // bank position and mandate position, so the mandate lookup must
                                // have finished. An exception here is printed, and
                                // apiCallNewBSEPurchase is not reached.
                                if (purchaseType.equalsIgnoreCase("lumpsum")) {
                                    freshBsePurchase = new FreshBsePurchase("" + String.valueOf(contactId), "" + String.valueOf(partyId), ucc, uccId, "" + String.valueOf(lastModifiedBy), userId, "PURCHASE", purchaseType, arn, "" + EUIN, uucProductDataListBeans, "", "0", "");
                                } else {
                                    freshBsePurchase = new FreshBsePurchase("" + String.valueOf(contactId), "" + String.valueOf(partyId), ucc, uccId, "" + String.valueOf(lastModifiedBy), userId, "PURCHASE", purchaseType, arn, "" + EUIN, uucProductDataListBeans, listUmrnDetails.get(umrnApiCallspinnerPosition).getUmrnResponseListBse().get(umrnApiCallUmrnNo), listUmrnDetails.get(umrnApiCallspinnerPosition).getBsePartyAchMandateIdBse().get(umrnApiCallUmrnNo), listUmrnDetails.get(umrnApiCallspinnerPosition).getMandateCodeOnly().get(umrnApiCallUmrnNo));
                                }

                                apiCallNewBSEPurchase();
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }

                        } else if (getSchemeNameResponse != null && getSchemeNameResponse.getStatus().equalsIgnoreCase("fail")) {
                            // A "fail" status dismisses the progress dialog and shows the reason.
                            // A null body dismisses the dialog and cancels the call. Any other
                            // status is only logged.
                            dismissProgressDialog();
                            Utils.showMessageDialogOk(PartnerFreshPurchaseActivity.this, "NEW PURCHASE", "" + getSchemeNameResponse.getReasonCode(), false, 1, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            }, false, "", false, false);
                        } else if (getSchemeNameResponse == null) {
                            dismissProgressDialog();
                            getSchemeNameCall.cancel();
                        } else {
                            Utils.addServiceFailureLog(PartnerFreshPurchaseActivity.class.getSimpleName(), call.request().url().toString(),
                                    Integer.toString(response.code()), response.body() != null ? gson.toJson(response.body()) : "");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<GetSchemeNameResponse> call, Throwable t) {
                    if (!call.isCanceled())
                        dismissProgressDialog();
                    Utils.addExceptionLog(PartnerFreshPurchaseActivity.class.getSimpleName(), t, call.request().url().toString());
                }
            });
        } catch (Exception e) {
            Utils.addExceptionLog(PartnerFreshPurchaseActivity.class.getSimpleName(), e, null);
            e.printStackTrace();
        }
    }

    /**
     * Sends freshBsePurchase and sorts the reply. Success closes the screen after the email
     * dialog. Three known reason texts show dialogs with the UCC and different flags for Utils,
     * and anything else is logged and shown.
     */
    private void apiCallNewBSEPurchase() {

        try {
            newPurchaseBseResponseCall = ApiManager.getApiInstance().newPurchaseBSE("application/json", OFAApplication.getInstance().getStrToken(), "31010", "00:0a:95:9d:68:16", "27827", freshBsePurchase);
            newPurchaseBseResponseCall.enqueue(new Callback<NewPurchaseBseResponse>() {
                @Override
                public void onResponse(Call<NewPurchaseBseResponse> call, Response<NewPurchaseBseResponse> response) {
                    dismissProgressDialog();
                    int statusCode = response.code();
                    NewPurchaseBseResponse newPurchaseBseResponse = response.body();
                    // Read once so that the reason-text checks below compare against "" when the
                    // body is null.
                    String reasonCode = newPurchaseBseResponse != null ? newPurchaseBseResponse.getReasonCode() : "";

                    try {

                        if (statusCode == 200 && newPurchaseBseResponse != null && newPurchaseBseResponse.getStatus() != null && newPurchaseBseResponse.getStatus().equalsIgnoreCase("Success")) {

                            Utils.showMessageDialogOk(PartnerFreshPurchaseActivity.this, "NEW PURCHASE", "Email has been sent to " + OFAApplication.getInstance().getStrEmailId(), true, newPurchaseBseResponse.getResponseObject(), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    finish();
                                    overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
                                }
                            }, false, "", false, false);

                        } else if ((reasonCode.contains("IMAGE") && reasonCode.contains("NOT") && (reasonCode.contains("VERIFIRD") || reasonCode.contains("VERIFIED")) && reasonCode.contains("BY") && reasonCode.contains("CAMS"))) {
                            // The image-not-verified reason is matched by its words rather than
                            // its exact text, and both spellings of VERIFIED listed in the check
                            // are accepted.
                            Utils.showMessageDialogOk(PartnerFreshPurchaseActivity.this, "PURCHASE", "" + newPurchaseBseResponse.getReasonCode(), false, 1, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            }, true, ucc, false, false);

                        } else if (reasonCode.equalsIgnoreCase("FAILED: CLIENT STATUS IS INACTIVE. ORDER ENTRY FAILED")) {
                            Utils.showMessageDialogOk(PartnerFreshPurchaseActivity.this, ".NEW PURCHASE", "" + newPurchaseBseResponse.getReasonCode(), false, 1, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            }, false, ucc, true, false);

                        } else if (reasonCode.equalsIgnoreCase("FAILED: CLIENT DOES NOT EXISTS. ORDER ENTRY FAILED")) {
                            Utils.showMessageDialogOk(PartnerFreshPurchaseActivity.this, "NEW PURCHASE", "" + newPurchaseBseResponse.getReasonCode(), false, 1, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            }, false, ucc, false, true);
                        } else {
                            Utils.addServiceFailureLog(PartnerFreshPurchaseActivity.class.getSimpleName(), call.request().url().toString(),
                                    Integer.toString(response.code()), response.body() != null ? gson.toJson(response.body()) : "");
                            Utils.showMessageDialogOk(PartnerFreshPurchaseActivity.this, "NEW PURCHASE", "" + newPurchaseBseResponse.getReasonCode(), false, 1, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            }, false, "", false, false);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<NewPurchaseBseResponse> call, Throwable t) {
                    if (!call.isCanceled())
                        dismissProgressDialog();
                    Utils.addExceptionLog(PartnerFreshPurchaseActivity.class.getSimpleName(), t, call.request().url().toString());

                }
            });
        } catch (Exception e) {
            Utils.addExceptionLog(PartnerFreshPurchaseActivity.class.getSimpleName(), e, null);
            e.printStackTrace();
        }

    }

    /**
     * Routes the tag of a finished apiTokenCall. "nse" or "bse" starts the order for this screen's
     * path, "umrnNo" starts the mandate lookup, and "Payout" or "Re-invest" starts the dividend
     * reset. Any other tag only dismisses the progress dialog, and when isComplete is false
     * nothing happens here.
     */
    @Override
    public void taskComplete(boolean isComplete, String methodName, Object data) {
        if (isComplete) {
            if (methodName.equalsIgnoreCase("nse")||methodName.equalsIgnoreCase("bse")) {
                // The tag does not choose the path; nseBse does. So a "bse" tag on an NSE screen
                // still sends the NSE order.
                if(nseBse.equalsIgnoreCase("nse")){
                    apiCallNewPurchase();
                }else {
                    apiGetSchemeCode();
                }

            }else if (methodName.equalsIgnoreCase("umrnNo")) {
                apiCallUmrnNo();
            }
            else if (methodName.equalsIgnoreCase("Payout") || methodName.equalsIgnoreCase("Re-invest")) {
                apiCallResetAttrValForDividend(methodName);
            } else {
                dismissProgressDialog();
            }
        }
    }


    /**
     * Fetches bank and mandate details for the UCC at umrnApiCallspinnerPosition, then rebuilds
     * listUmrnDetails, bankNameListBse and both mandate spinners. uccResponseModelList must
     * already be loaded, because the UCC id is read from its first element.
     */
    public void apiCallUmrnNo() {

        HashMap<String, String> request = new HashMap<>();
        // The partyId key carries the contact id taken from the application.
        request.put("partyId", OFAApplication.getInstance().getContactId().toString());
        request.put("partyUCCId", uccResponseModelList.get(0).getResponseListObject().get(umrnApiCallspinnerPosition).getUccId() + "");
        request.put("buId", "27827");

        newUmrnBankListResponseCall = ApiManager.getApiInstance().getClientUMRNBankDetails("application/json", OFAApplication.getInstance().getStrToken(), "31010", "00:0a:95:9d:68:16", "27827", request);
        newUmrnBankListResponseCall.enqueue(new Callback<UmrnBankListResponse>() {
            @Override
            public void onResponse(Call<UmrnBankListResponse> call, Response<UmrnBankListResponse> response) {
                int statusCode = response.code();
                Gson gson = new Gson();
                // These lists are reset before the status check. A failed lookup therefore leaves
                // them empty, and a BSE SIP then fails validation for a missing bank.
                listUmrnDetails = new ArrayList<>();
                bankNameListBse = new ArrayList<>();
                mandateCodeOnly = new ArrayList<>();
                UmrnBankListResponse umrnBankListResponse = response.body();
                if (statusCode == 200 && umrnBankListResponse != null && umrnBankListResponse.getStatus() != null && umrnBankListResponse.getStatus().equalsIgnoreCase("Success") && umrnBankListResponse.getResponseListObject().size() != 0) {
                    try {
                        for (int i = 0; i < umrnBankListResponse.getResponseListObject().size(); i++) {


                            // Each bank gets its own UMRN, mandate-id and label lists.
                            // mandateCodeOnly is the exception and gathers the codes of all banks.
                            UmrnDetailsForSpinner umrnDetailsForSpinner = new UmrnDetailsForSpinner();
                            bankNameListBse.add("" + umrnBankListResponse.getResponseListObject().get(i).getBankName());
                            umrnDetailsForSpinner.setBankName("" + umrnBankListResponse.getResponseListObject().get(i).getBankName());
                            umrnResponseListBse = new ArrayList<>();
                            bsePartyAchMandateIdBse = new ArrayList<>();
                            mandateCodeBse = new ArrayList<>();


                            for (int j = 0; j < umrnBankListResponse.getResponseListObject().get(i).getUmrnNo().size(); j++) {
                                try {
                                    umrnResponseListBse.add("" + umrnBankListResponse.getResponseListObject().get(i).getUmrnNo().get(j).getUmrnNo());
                                    bsePartyAchMandateIdBse.add("" + umrnBankListResponse.getResponseListObject().get(i).getUmrnNo().get(j).getBsePartyAchMandateId());
                                    mandateCodeOnly.add("" + umrnBankListResponse.getResponseListObject().get(i).getUmrnNo().get(j).getMandateCode());
                                    mandateCode = umrnBankListResponse.getResponseListObject().get(i).getUmrnNo().get(j).getMandateCode();
                                    // The spinner label is "code - type - status"; for example,
                                    // code 10, type X and status Y give "10 - X - Y".
                                    mandateCodeBse.add(mandateCode + " - " + umrnBankListResponse.getResponseListObject().get(i).getUmrnNo().get(j).getMandateType() + " - " + umrnBankListResponse.getResponseListObject().get(i).getUmrnNo().get(j).getMandateStatus());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            umrnDetailsForSpinner.setUmrnResponseListBse(umrnResponseListBse);
                            umrnDetailsForSpinner.setBsePartyAchMandateIdBse(bsePartyAchMandateIdBse);
                            umrnDetailsForSpinner.setMandateCodeBse(mandateCodeBse);
                            umrnDetailsForSpinner.setMandateCodeOnly(mandateCodeOnly);
                            listUmrnDetails.add(umrnDetailsForSpinner);
                        }
                        Utils.spinnerDropDown(PartnerFreshPurchaseActivity.this, spnBankDeatil,
                                bankNameListBse.toArray(new String[bankNameListBse.size()]));

                        // The mandate spinner is filled from the first bank only. Picking another
                        // bank changes the index used at submit but not these items.
                        Utils.spinnerDropDown(PartnerFreshPurchaseActivity.this, spnUMRN_BSE,
                                listUmrnDetails.get(0).getMandateCodeBse().toArray(new String[listUmrnDetails.get(0).getMandateCodeBse().size()]));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Utils.addServiceFailureLog(BaseActivity.class.getSimpleName(), call.request().url().toString(),
                            Integer.toString(response.code()), response.body() != null ? gson.toJson(response.body()) : "");

                    // On a failed lookup both spinners hold a single blank item, which the submit
                    // checks look for.
                    Utils.spinnerDropDown(PartnerFreshPurchaseActivity.this, spnBankDeatil, new String[]{""});
                    Utils.spinnerDropDown(PartnerFreshPurchaseActivity.this, spnUMRN_BSE, new String[]{""});
                }
            }

            @Override
            public void onFailure(Call<UmrnBankListResponse> call, Throwable t) {
                dismissProgressDialog();
                // A network failure dismisses the progress dialog and shows a reload message
                // through the application context.
                Toast.makeText(OFAApplication.getContext(), getResources().getString(R.string.msg_reaload_dashboard), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Calls Utils.currentTimeForEnterPin with this screen every time it stops.
     */
    @Override
    protected void onStop() {
        super.onStop();

        Utils.currentTimeForEnterPin(PartnerFreshPurchaseActivity.this);
    }

    @Override
    public void onDestroy() {
        if (newPurchaseBseResponseCall != null) {
            newPurchaseBseResponseCall.cancel();
        }
        if (newPurchaseResponseCall != null) {
            newPurchaseResponseCall.cancel();
        }
        super.onDestroy();
    }

    /**
     * Logs the screen-time event with the start time recorded in onResume. It then cancels the
     * scheme-code call, whose failure callback sees a cancelled call and skips the
     * dismiss, and marks the app as in the background.
     */
    @Override
    protected void onPause() {
        super.onPause();
        Utils.logAnalyticsEvent(PartnerFreshPurchaseActivity.this, getResources().getString(R.string.screen_id_fresh_purchase), start_time);

        if (getSchemeNameCall != null) {
            getSchemeNameCall.cancel();
        }

        OFAApplication.getInstance().setIsAppBackground(true);

    }

    /**
     * Fetches the limits, SIP days and frequencies for the chosen dividend option and rebuilds the
     * NSE date and frequency spinners from them. The progress dialog is dismissed as soon as any
     * reply arrives.
     */
    public void apiCallResetAttrValForDividend(String strDividend) {
        HashMap<String, String> request = new HashMap<>();
        request.put("productId", productId);
        request.put("divOption", strDividend);

        resetAttrValForDividendResponseCall = ApiManager.getApiInstance().getResetAtrValForDividend("application/json", OFAApplication.getInstance().getStrToken(), "31010", "00:0a:95:9d:68:16", "27827", request);
        resetAttrValForDividendResponseCall.enqueue(new Callback<ResetAttrValForDividendResponse>() {
            @Override
            public void onResponse(Call<ResetAttrValForDividendResponse> call, Response<ResetAttrValForDividendResponse> response) {
                int statusCode = response.code();
                dismissProgressDialog();
                // The body status is checked only after a 200. Any other reply leaves the earlier
                // limits, dates and frequencies unchanged.
                if (statusCode == 200 && response != null && response.body().getStatus() != null && response.body().getStatus().equalsIgnoreCase("success")) {
                    resetAttrValForDividendResponse = response.body();


                    // Both values are parsed as doubles and reduced with Utils.getnODecimalValue.
                    // The SIP minimum is assigned before the lumpsum value is parsed, so a
                    // malformed lumpsum value still leaves the new SIP minimum in place.
                    try {
                        minFreshPurchaseSip = Integer
                                .valueOf(Utils
                                        .getnODecimalValue(Double
                                                .valueOf(resetAttrValForDividendResponse.getResponseObject().getMinAmt_FreshPur_SIP())));

                        minFreshPurchaseLum = Integer
                                .valueOf(Utils
                                        .getnODecimalValue(Double
                                                .valueOf(resetAttrValForDividendResponse.getResponseObject().getMinAmt_FreshPur_Lump())));
                    } catch (NumberFormatException e3) {
                        e3.printStackTrace();
                    }


                    try {
                        strSipDates = resetAttrValForDividendResponse.getResponseObject().getSipDate();
                        AppLog.i("SipDates : ", strSipDates);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        strSipFreq = resetAttrValForDividendResponse.getResponseObject().getSipFreq();
                        AppLog.i("strSipFreq : ", strSipFreq);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (strSipDates == null || strSipDates.equalsIgnoreCase("")) {
                        linDate.setVisibility(View.GONE);
                    } else {

                        Calendar calendar = Calendar.getInstance();
                        calendar.add(Calendar.DATE, 15);
                        listSipDates = new ArrayList<String>();
                        List<String> listNextDates = new ArrayList<>();
                        List<String> listDate = new ArrayList<>();
                        // Entries must be plain numbers. This split does not trim spaces, and a
                        // non-numeric entry throws, ending the matching through the catch below.
                        listSipDD = Arrays.asList(strSipDates.split("[,.]"));
                        Calendar currentCal = Calendar.getInstance();
                        currentCal.add(Calendar.DATE, 15);
                        try {
                            for (int i = 0; i < 30; i++) {
                                listNextDates.add(sdf.format(currentCal.getTime()));
                                currentCal.add(Calendar.DATE, 1);
                                listDate.add(listNextDates.get(i).substring(0, 2));
                            }

                            for (int j = 0; j < 30; j++) {
                                for (int k = 0; k < listSipDD.size(); k++) {
                                    if (Integer.valueOf(listDate.get(j)) == Integer.valueOf(listSipDD.get(k))) {
                                        listSipDates.add(listNextDates.get(j));
                                    }
                                }
                            }
                        } catch (Exception e) {
                            Utils.addExceptionLog(PartnerFreshPurchaseActivity.class.getSimpleName(), e, null);
                            e.printStackTrace();
                        }


                        if (listNextDates.size() > 0 || listDate.size() > 0) {
                            spinnerDate.setAdapter(new AdapterFolioAndSipDates(PartnerFreshPurchaseActivity.this.getApplicationContext(), listSipDates, "Date"));
                            spinnerDate.setSelection(0, false);
                        }
                    }

                    try {
                        // Refills the EUIN from the stored "EUIN" object when one exists,
                        // replacing any text typed before the dividend change.
                        if (OfaSharedPreferences.getObject("EUIN") != null) {
                            euin.setText(String.valueOf(OfaSharedPreferences.getObject("EUIN")));
                        }
                    } catch (Exception e) {
                        Utils.addExceptionLog(PartnerFreshPurchaseActivity.class.getSimpleName(), e, null);
                        e.printStackTrace();
                    }

                    if (strSipFreq != null) {

                        List<String> listFreq = new ArrayList<>();
                        listFreq = Arrays.asList(strSipFreq.split("[,.]"));
                        // Rebuilds the frequency maps from the new codes in the same way as
                        // bindView, then shows the frequency row.
                        sipFrequencyValueList = new HashMap<>();
                        sipFrequencyBSEValueList = new HashMap<>();
                        sipFrequencyValueList.put(63007, "One Time");
                        sipFrequencyBSEValueList.put(23042004, "ONE TIME");

                        for (String s : listFreq) {

                            if (s.equalsIgnoreCase("D")) {
                                sipFrequencyValueList.put(63001, "Daily");
                            } else if (s.equalsIgnoreCase("W")) {
                                sipFrequencyValueList.put(63002, "Weekly");
                            } else if (s.equalsIgnoreCase("OM") || s.equalsIgnoreCase("MONTHLY")) {
                                sipFrequencyValueList.put(63003, "Monthly");
                                sipFrequencyBSEValueList.put(23042001, "MONTHLY");
                            } else if (s.equalsIgnoreCase("Q") || s.equalsIgnoreCase("QUARTERLY")) {
                                sipFrequencyValueList.put(63004, "Quarterly");
                                sipFrequencyBSEValueList.put(23042002, "QUARTERLY");
                            } else if (s.equalsIgnoreCase("H") || s.equalsIgnoreCase("SEMI-ANNUALLY")) {
                                sipFrequencyValueList.put(63005, "Half-Yearly");
                                sipFrequencyBSEValueList.put(23042005, "SEMI-ANNUALLY");
                            } else if (s.equalsIgnoreCase("Y") || s.equalsIgnoreCase("ANNUALLY")) {
                                sipFrequencyValueList.put(63006, "Yearly");
                                sipFrequencyBSEValueList.put(23042003, "ANNUALLY");
                            } else if (s.equalsIgnoreCase("OW")) {
                                sipFrequencyValueList.put(63011, "Once a Week");
                            } else if (s.equalsIgnoreCase("TM")) {
                                sipFrequencyValueList.put(63012, "Twice a Month");
                            }
                        }


                        if ((sipFrequencyValueList != null && sipFrequencyValueList.size() > 0) || (sipFrequencyBSEValueList != null && sipFrequencyBSEValueList.size() > 0)) {
                            if (!nseBse.equalsIgnoreCase("bse")) {
                                AdapterInvestmentFrequency investmentFrequency = new AdapterInvestmentFrequency(PartnerFreshPurchaseActivity.this.getApplicationContext(),
                                        sipFrequencyValueList);
                                spinnerInvestmentFreq.setAdapter(investmentFrequency);
                            } else {
                                AdapterInvestmentFrequency investmentFrequency = new AdapterInvestmentFrequency(PartnerFreshPurchaseActivity.this.getApplicationContext(),
                                        sipFrequencyBSEValueList);
                                spinnerInvestmentFreq.setAdapter(investmentFrequency);
                            }
                        }


                        linFreq.setVisibility(View.VISIBLE);
                    }

                }
            }

            @Override
            public void onFailure(Call<ResetAttrValForDividendResponse> call, Throwable t) {
                Utils.addExceptionLog(PartnerFreshPurchaseActivity.class.getSimpleName(), t, call.request().url().toString());
                dismissProgressDialog();
            }
        });
    }


    /**
     * Requests BSE frequencies and SIP days for the product, the dividend option and the current
     * amount text, then rebuilds the BSE start-date and frequency spinners. The dividend option is
     * stored on the getSchemeName field: lower-case "payout" or "reinvest", or "Growth" when the
     * dividend group is hidden.
     */
    public void apiCallBseSipFrquency() {

        if (radioGroup.getVisibility() == View.VISIBLE) {
            if (payout_rbtn.isChecked()) {
                getSchemeName.setDividendOption("payout");
            } else {
                getSchemeName.setDividendOption("reinvest");
            }
        } else {
            getSchemeName.setDividendOption("Growth");
        }

        String strDividend = getSchemeName.getDividendOption();
        HashMap<String, String> request = new HashMap<>();
        request.put("partyId", "" + OFAApplication.getInstance().getPartyId());
        request.put("productId", productId);
        request.put("dividendFlag", strDividend);
        request.put("sipAmount", edtAmount.getText().toString());


        bseSIPFrequencyCallResponseCall = ApiManager.getApiInstance().getBseSipFrequency(request);

        bseSIPFrequencyCallResponseCall.enqueue(new Callback<GetBseSIPFrequency>() {
            @Override
            public void onResponse(Call<GetBseSIPFrequency> call, Response<GetBseSIPFrequency> response) {
                int statusCode = response.code();
                dismissProgressDialog();
                if (statusCode == 200 && response != null && response.body().getStatus() != null && response.body().getStatus().equalsIgnoreCase("success")) {

                    for (int i = 0; i < response.body().getResponseListObject().size(); i++) {

                        // Codes from every reply entry are appended with a trailing comma.
                        // bseSipFrequency is not cleared between calls, but repeated codes
                        // collapse because the maps are keyed on ids. bsestrSipDates keeps the SIP
                        // days of the last entry.
                        bseSipFrequency = bseSipFrequency + response.body().getResponseListObject().get(i).getCodeValue() + ",";
                        bsestrSipDates = response.body().getResponseListObject().get(i).getSipDates();
                    }

                    // With no SIP days, linDate is hidden and the BSE date spinner keeps its
                    // earlier items.
                    if (bsestrSipDates == null || bsestrSipDates.equalsIgnoreCase("")) {
                        linDate.setVisibility(View.GONE);
                    } else {
                        Calendar calendar = Calendar.getInstance();
                        calendar.add(Calendar.DATE, 15);
                        listSipDates = new ArrayList<String>();
                        List<String> listNextDates = new ArrayList<>();
                        List<String> listDate = new ArrayList<>();
                        listSipDD = Arrays.asList(bsestrSipDates.split("[,.]"));
                        Calendar currentCal = Calendar.getInstance();
                        currentCal.add(Calendar.DATE, 15);
                        try {
                            for (int i = 0; i < 30; i++) {
                                listNextDates.add(sdf.format(currentCal.getTime()));
                                currentCal.add(Calendar.DATE, 1);
                                listDate.add(listNextDates.get(i).substring(0, 2));
                            }

                            for (int j = 0; j < 30; j++) {
                                for (int k = 0; k < listSipDD.size(); k++) {
                                    if (Integer.valueOf(listDate.get(j)) == Integer.valueOf(listSipDD.get(k))) {
                                        listSipDates.add(listNextDates.get(j));
                                    }
                                }
                            }
                        } catch (Exception e) {
                            Utils.addExceptionLog(PartnerFreshPurchaseActivity.class.getSimpleName(), e, null);
                            e.printStackTrace();
                        }


                        // The BSE date spinner shows the dates from 15 to 44 days ahead that match
                        // the BSE SIP days. The first-order checkbox replaces them later.
                        if (listNextDates.size() > 0 || listDate.size() > 0) {
                            bse_starting_date.setAdapter(new AdapterFolioAndSipDates(PartnerFreshPurchaseActivity.this, listSipDates, "Date"));
                            bse_starting_date.setSelection(0, false);
                        }
                    }


                    if (bseSipFrequency != null && !bseSipFrequency.equalsIgnoreCase("")) {

                        List<String> listFreq = new ArrayList<>();
                        // The trailing comma adds no empty entry, because String.split drops
                        // trailing empty strings.
                        listFreq = Arrays.asList(bseSipFrequency.split("[,.]"));
                        sipFrequencyValueList = new HashMap<>();
                        sipFrequencyBSEValueList = new HashMap<>();
                        sipFrequencyValueList.put(63007, "One Time");
                        sipFrequencyBSEValueList.put(23042004, "ONE TIME");

                        for (String s : listFreq) {

                            if (s.equalsIgnoreCase("D")) {
                                sipFrequencyValueList.put(63001, "Daily");
                            } else if (s.equalsIgnoreCase("W")) {
                                sipFrequencyValueList.put(63002, "Weekly");
                            } else if (s.equalsIgnoreCase("OM") || s.equalsIgnoreCase("MONTHLY")) {
                                sipFrequencyValueList.put(63003, "Monthly");
                                sipFrequencyBSEValueList.put(23042001, "MONTHLY");

                            } else if (s.equalsIgnoreCase("Q") || s.equalsIgnoreCase("QUARTERLY")) {
                                sipFrequencyValueList.put(63004, "Quarterly");
                                sipFrequencyBSEValueList.put(23042002, "QUARTERLY");

                            } else if (s.equalsIgnoreCase("H") || s.equalsIgnoreCase("SEMI-ANNUALLY")) {
                                sipFrequencyValueList.put(63005, "Half-Yearly");
                                sipFrequencyBSEValueList.put(23042005, "SEMI-ANNUALLY");

                            } else if (s.equalsIgnoreCase("Y") || s.equalsIgnoreCase("ANNUALLY")) {
                                sipFrequencyValueList.put(63006, "Yearly");
                                sipFrequencyBSEValueList.put(23042003, "ANNUALLY");

                            } else if (s.equalsIgnoreCase("OW")) {
                                sipFrequencyValueList.put(63011, "Once a Week");
                            } else if (s.equalsIgnoreCase("TM")) {
                                sipFrequencyValueList.put(63012, "Twice a Month");
                            }
                        }


                        if ((sipFrequencyValueList != null && sipFrequencyValueList.size() > 0) || (sipFrequencyBSEValueList != null && sipFrequencyBSEValueList.size() > 0)) {
                            if (!nseBse.equalsIgnoreCase("bse")) {
                                AdapterInvestmentFrequency investmentFrequency = new AdapterInvestmentFrequency(PartnerFreshPurchaseActivity.this,
                                        sipFrequencyValueList);
                                bse_spnInvestFrequence.setAdapter(investmentFrequency);
                            } else {
                                AdapterInvestmentFrequency investmentFrequency = new AdapterInvestmentFrequency(PartnerFreshPurchaseActivity.this,
                                        sipFrequencyBSEValueList);
                                bse_spnInvestFrequence.setAdapter(investmentFrequency);
                            }
                        }
                    }

                } else {
                    // A reply without a success status shows its reason code as a toast.
                    Toast.makeText(OFAApplication.getContext(), response.body().getReasonCode(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<GetBseSIPFrequency> call, Throwable t) {
                Utils.addExceptionLog(PartnerFreshPurchaseActivity.class.getSimpleName(), t, call.request().url().toString());
                dismissProgressDialog();
            }
        });
    }

    /**
     * Rebuilds the parallel folio lists from the first database response, keeping entries whose
     * AMC matches amcCode and whose contact id equals the application's. It then loads "folio -
     * scheme" strings into the folio dropdown. NSE matches on AMC code and keeps the NSE SIP
     * fields; other paths match on AMC id and keep the BSE fields. A null response or null first
     * entry leaves every list empty.
     */
    public void showFoloioList(List<AssetsListResponse> amcResponseList) {
        folioNoRequest = new ArrayList<>();
        productIdRequest = new ArrayList<>();
        schemeNameRequest = new ArrayList<>();
        navRequest = new ArrayList<>();
        sipDate = new ArrayList<>();
        strPurchaseAllowed = new ArrayList<>();
        sipFrequency = new ArrayList<>();
        if (amcResponseList != null && amcResponseList.get(0) != null && amcResponseList.get(0).getResponseListObject() != null) {


            amcCodeInFolioList = new ArrayList<>();
            if (nseBse.equalsIgnoreCase("nse")) {
                for (int i = 0; i < amcResponseList.get(0).getResponseListObject().size(); i++) {
                    amcCodeInFolioList.add("" + amcResponseList.get(0).getResponseListObject().get(i).getAmcCode());
                }
            } else {
                for (int i = 0; i < amcResponseList.get(0).getResponseListObject().size(); i++) {
                    amcCodeInFolioList.add("" + amcResponseList.get(0).getResponseListObject().get(i).getAmcId());
                }
            }

            for (int i = 0; i < amcResponseList.get(0).getResponseListObject().size(); i++) {

                if (nseBse.equalsIgnoreCase("nse")) {
                    // Index i of amcCodeInFolioList lines up with entry i of the response, because
                    // both loops walk the same list.
                    if (amcCode.equalsIgnoreCase(amcCodeInFolioList.get(i))) {

                        if(OFAApplication.getInstance().getContactId().intValue() == amcResponseList.get(0).getResponseListObject().get(i).getContactId()) {
                            // All seven lists gain one element for each folio kept, so one index
                            // describes one folio across all of them. Folio numbers are trimmed.
                            folioNoRequest.add(amcResponseList.get(0).getResponseListObject().get(i).getFolioNo().trim());
                            productIdRequest.add(amcResponseList.get(0).getResponseListObject().get(i).getProductId());
                            schemeNameRequest.add(amcResponseList.get(0).getResponseListObject().get(i).getSchemeName());
                            navRequest.add(String.valueOf(amcResponseList.get(0).getResponseListObject().get(i).getNav()));
                            sipFrequency.add(String.valueOf(amcResponseList.get(0).getResponseListObject().get(i).getSipFrequency()));
                            sipDate.add(String.valueOf(amcResponseList.get(0).getResponseListObject().get(i).getSipDates()));
                            strPurchaseAllowed.add(String.valueOf(amcResponseList.get(0).getResponseListObject().get(i).getPurchaseAllowed()));
                        }
                    }
                } else {

                    if (amcCode.equalsIgnoreCase(amcCodeInFolioList.get(i))) {
                        if(OFAApplication.getInstance().getContactId().intValue() == amcResponseList.get(0).getResponseListObject().get(i).getContactId()) {
                            folioNoRequest.add(amcResponseList.get(0).getResponseListObject().get(i).getFolioNo().trim());
                            productIdRequest.add(amcResponseList.get(0).getResponseListObject().get(i).getProductId());
                            schemeNameRequest.add(amcResponseList.get(0).getResponseListObject().get(i).getSchemeName());
                            navRequest.add(String.valueOf(amcResponseList.get(0).getResponseListObject().get(i).getNav()));
                            sipFrequency.add(String.valueOf(amcResponseList.get(0).getResponseListObject().get(i).getBseSipFrequency()));
                            sipDate.add(String.valueOf(amcResponseList.get(0).getResponseListObject().get(i).getBseSipDates()));
                            strPurchaseAllowed.add(String.valueOf(amcResponseList.get(0).getResponseListObject().get(i).getBsePurchaseAllowed()));
                        }
                    }
                }
            }


        }

        // Sized to the folios kept. With none, the dropdown gets an empty array and typing is the
        // only way to enter a folio.
        folioListArr = new String[folioNoRequest.size()];
        if (folioNoRequest.size() != 0) {

            for (int i = 0; i < folioNoRequest.size(); i++) {
                folioListArr[i] = folioNoRequest.get(i) + " - " + schemeNameRequest.get(i);
            }

        }

        Utils.editTextDropDown(this, edit_folio_no, folioListArr);
    }

    /**
     * Applies the same filtering and dropdown loading as showFoloioList to the single zero-holding
     * response, which is wrapped in a one-element list so the same indexing can be reused.
     */
    public void showZeroFolio(AssetsListResponseZeroFolio amcResponseList) {
        zerofolioList = new ArrayList<>();
        folioNoRequest = new ArrayList<>();
        productIdRequest = new ArrayList<>();
        schemeNameRequest = new ArrayList<>();
        navRequest = new ArrayList<>();
        sipDate = new ArrayList<>();
        strPurchaseAllowed = new ArrayList<>();
        sipFrequency = new ArrayList<>();
        zerofolioList.add(amcResponseList);
        if (zerofolioList != null && zerofolioList.get(0) != null && zerofolioList.get(0).getResponseListObject() != null) {


            amcCodeInFolioList = new ArrayList<>();
            if (nseBse.equalsIgnoreCase("nse")) {
                for (int i = 0; i < zerofolioList.get(0).getResponseListObject().size(); i++) {
                    amcCodeInFolioList.add("" + zerofolioList.get(0).getResponseListObject().get(i).getAmcCode());
                }
            } else {
                for (int i = 0; i < zerofolioList.get(0).getResponseListObject().size(); i++) {
                    amcCodeInFolioList.add("" + zerofolioList.get(0).getResponseListObject().get(i).getAmcId());
                }
            }

            for (int i = 0; i < zerofolioList.get(0).getResponseListObject().size(); i++) {
                System.out.println("ContactIDBse " + OFAApplication.getInstance().getContactId());
                if (nseBse.equalsIgnoreCase("nse")) {
                    if (amcCode.equalsIgnoreCase(amcCodeInFolioList.get(i))) {

                        if(OFAApplication.getInstance().getContactId().intValue() == zerofolioList.get(0).getResponseListObject().get(i).getContactId()) {
                            System.out.println("folioNoRequest nse " + zerofolioList.get(0).getResponseListObject().get(i).getFolioNo().trim());
                            System.out.println("schemeNameRequest nse" + zerofolioList.get(0).getResponseListObject().get(i).getSchemeName());
                            System.out.println("AMC code nse" + zerofolioList.get(0).getResponseListObject().get(i).getAmcCode());
                            folioNoRequest.add(zerofolioList.get(0).getResponseListObject().get(i).getFolioNo().trim());
                            productIdRequest.add(zerofolioList.get(0).getResponseListObject().get(i).getProductId());
                            schemeNameRequest.add(zerofolioList.get(0).getResponseListObject().get(i).getSchemeName());
                            navRequest.add(String.valueOf(zerofolioList.get(0).getResponseListObject().get(i).getNav()));
                            sipFrequency.add(String.valueOf(zerofolioList.get(0).getResponseListObject().get(i).getSipFrequency()));
                            sipDate.add(String.valueOf(zerofolioList.get(0).getResponseListObject().get(i).getSipDates()));
                            strPurchaseAllowed.add(String.valueOf(zerofolioList.get(0).getResponseListObject().get(i).getPurchaseAllowed()));
                        }
                    }
                } else {

                    if (amcCode.equalsIgnoreCase(amcCodeInFolioList.get(i))) {
                        if(OFAApplication.getInstance().getContactId().intValue() == zerofolioList.get(0).getResponseListObject().get(i).getContactId()) {
                            folioNoRequest.add(zerofolioList.get(0).getResponseListObject().get(i).getFolioNo().trim());
                            productIdRequest.add(zerofolioList.get(0).getResponseListObject().get(i).getProductId());
                            schemeNameRequest.add(zerofolioList.get(0).getResponseListObject().get(i).getSchemeName());
                            navRequest.add(String.valueOf(zerofolioList.get(0).getResponseListObject().get(i).getNav()));
                            sipFrequency.add(String.valueOf(zerofolioList.get(0).getResponseListObject().get(i).getBseSipFrequency()));
                            sipDate.add(String.valueOf(zerofolioList.get(0).getResponseListObject().get(i).getBseSipDates()));
                            strPurchaseAllowed.add(String.valueOf(zerofolioList.get(0).getResponseListObject().get(i).getBsePurchaseAllowed()));
                        }
                    }
                }
            }


        }

        folioListArr = new String[folioNoRequest.size()];
        if (folioNoRequest.size() != 0) {
            for (int i = 0; i < folioNoRequest.size(); i++) {
                folioListArr[i] = folioNoRequest.get(i) + " - " + schemeNameRequest.get(i);
            }
        }

        Utils.editTextDropDown(this, edit_folio_no, folioListArr);
    }

    /**
     * Returns fixed JSON text laid out like an UmrnBankListResponse body: a status and a list of
     * banks, each with a name and a list of mandate entries holding the fields apiCallUmrnNo
     * reads.
     */
    private String getString() {

        String reponse = "";
        reponse = "{\"status\":\"success\",\"responseListObject\":[{\"bankName\":\"CENTRAL \",\"umrnNo\":[{\"umrnNo\":\"CBIN000\",\"bsePartyAchMandateId\":20,\"mandateCode\":\"1022\",\"bankAccountNo\":\"3219171875\",\"amount\":\"1000000\",\"bankName\":\"CENTRAL BANK OF INDIA\"},{\"umrnNo\":\"ABCDEF002\",\"bsePartyAchMandateId\":21,\"mandateCode\":\"1022410\",\"bankAccountNo\":\"0.0\",\"amount\":\"95000\",\"bankName\":\"CENTRAL BANK OF INDIA\"}]},{\"bankName\":\"BANK OF INDIA\",\"umrnNo\":[{\"umrnNo\":\"CBIN00000000\",\"bsePartyAchMandateId\":20,\"mandateCode\":\"1022407\",\"bankAccountNo\":\"3219171875\",\"amount\":\"1000000\",\"bankName\":\"CENTRAL BANK OF INDIA\"},{\"umrnNo\":\"ABCDEF002\",\"bsePartyAchMandateId\":21,\"mandateCode\":\"1022410\",\"bankAccountNo\":\"0.0\",\"amount\":\"95000\",\"bankName\":\"CENTRAL BANK OF INDIA\"}]},{\"bankName\":\"INDIA\",\"umrnNo\":[{\"umrnNo\":\"000002239997\",\"bsePartyAchMandateId\":20,\"mandateCode\":\"1022407\",\"bankAccountNo\":\"3219171875\",\"amount\":\"1000000\",\"bankName\":\"CENTRAL BANK OF INDIA\"},{\"umrnNo\":\"ABCDEF002\",\"bsePartyAchMandateId\":21,\"mandateCode\":\"1022410\",\"bankAccountNo\":\"0.0\",\"amount\":\"95000\",\"bankName\":\"CENTRAL BANK OF INDIA\"}]}]}";

        return reponse;
    }

}
