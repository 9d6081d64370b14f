/*
 * Drives one asset form through a chain of spinner callbacks. apiAssetType fills the top-level
 * list, and its listener calls setToUI, apiFixedAsset, apiGetShare or callApiAMC. Those responses
 * fill the category, option, share, AMC and scheme lists, and some of them call setToUI again.
 * setToUI shows only the rows that suit the kind held in strMainType and attaches the text
 * watchers that recompute end date, current value and maturity value through setEndDate,
 * setCurrentValueAsset, futureValueCalculator and the static interest helpers. On save, the form
 * is copied into the str* fields and packed into one AssetRequest shape per kind. apiTokenCall
 * then fetches a token and passes the request to APiCallSaveAsset. In edit mode the "assetList"
 * extra preloads the str* fields before setToUI writes them into the form, and later responses
 * restore spinner selections with findID, so the order in which callbacks arrive decides which
 * layout and selection end up on screen.
 */
package com.DraneTor.activity;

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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.DraneTor.R;
import com.DraneTor.application.OFAApplication;
import com.DraneTor.callback.AmcListResponse;
import com.DraneTor.callback.ApiManager;
import com.DraneTor.customview.CustomEdittext;
import com.DraneTor.customview.CustomTextInputLayout;
import com.DraneTor.customview.CustomTextView;
import com.DraneTor.customview.InputFilterMinMax;
import com.DraneTor.model.request.AssetRequest;
import com.DraneTor.model.response.AssetsRes;
import com.DraneTor.model.response.CompanyNameResponse;
import com.DraneTor.model.response.FixedAssetTypeResponse;
import com.DraneTor.model.response.GetTokenResponse;
import com.DraneTor.model.response.InsuranceListResponse;
import com.DraneTor.model.response.NetworthTypeValue;
import com.DraneTor.model.response.NomineeResponse;
import com.DraneTor.model.response.SchemeResponseForAmc;
import com.DraneTor.model.response.ShareResponse;
import com.DraneTor.util.TextDrawableRupee;
import com.DraneTor.util.Utils;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Activity for creating, updating and deleting an asset. Sets up the asset
 * entry fields (tenure, number, percentage and date inputs), recalculates
 * the end date, and calls the asset delete and save APIs.
 *
 * Screen for creating assets. Computes projected asset values over time and loads
 * the nominee list into the holders spinner.
 */
public class CreateAssetsActivity extends BaseActivity {
    /**
     * Set to this activity in onCreate and used for every adapter, toast and progress dialog
     * below; it stays null if the rooted-device branch in onCreate is taken.
     */
    Context context;

    /**
     * Root container of the form; bound here but not read anywhere else in this class.
     */
    private LinearLayout lnrloutParent;

    /**
     * Ten generic rows whose meaning changes per form kind; makeItGone toggles them in this order,
     * and validateEditText checks rows 2 to 10 (never row 1) by their visibility.
     */
    private LinearLayout lnrlout1, lnrlout2, lnrlout3, lnrlout4, lnrlout5, lnrlout6, lnrlout7, lnrlout8, lnrlout9, lnrlout10;

    /**
     * spinnerassettype picks the top-level kind, spinnerCategory and spinneroptions hold the two
     * sub-levels loaded by apiFixedAsset, spinnerholders the owner, and spinnercompanyname the
     * share or company list.
     */
    private Spinner spinnerassettype, spinnerCategory, spinneroptions, spinnerholders, spinnercompanyname;
    private CustomTextView spinnertypetxt1, spinnertypetxt2;
    /**
     * Fields edttxt1, edttxt2 and edtxtt3 to edtxtt10 sit in lnrlout1 to lnrlout10 and are reused
     * with new hints per kind, for example edtxtt4 is the share count for Shares, the CAGR for
     * Property and the end date for Mutual Fund, so read the matching setToUI branch before
     * reading one on save.
     */
    private CustomEdittext edttxt1, edttxt2, edtxtt3, edtxtt4, edtxtt5, edtxtt6, edtxtt7, edtxtt8, edtxtt9, edtxtt10, receiptNumberEdttxt;
    private CustomTextInputLayout receiptNumberTxtview;
    private LinearLayout payOutLayout, receiptNumberlayout,amc_layout,scheme_layout;
    private CustomEdittext edttxtproInvestvalue;
    private LinearLayout propertyInvestmentLayout, frequecyLayout;
    private CustomTextInputLayout proInvestvaluetxtview, issueNametxtview1;
    LinearLayout issuenamelayout;
    /**
     * Named rows used by the Fixed Asset, Bonds, Cash and Postal forms; makeItGoneAsset toggles
     * them, and validateEditText checks each by visibility.
     */
    private LinearLayout endDateLayout, investmentDateLayout, currentValueLayout, matureValueLayout, interestRateLayout, investmentAmoutLayout, investmentAmoutLayout2, investmentMonthAmoutLayout, interestRateLayoutpostal, issueNameLayout;
    private CustomTextInputLayout investmentDateTxtview, endDateTxtview, investmentAmoutTxtview, currentValueTxtview, matureValueTxtview, investmentMonthAmoutTxtview, interestRatetxtview, interestRatetxtviewpostal, investmentAmoutTxtview2;
    private CustomEdittext investmentDateEdtxt, endDateEdtxt, investmentAmoutEdtxt, currentValueEdtxtt, matureValueEdtxt, investmentMonthAmoutEdtxt, interestRateEdtxtt, interestRateEdtxttpostal, investmentAmoutEdtxt2, issueNameEdttxt1;
    /**
     * These three fields are bound to the same view ids as currentValueEdtxtt, currentValueTxtview
     * and currentValueLayout, so each pair of names refers to one view.
     */
    private CustomEdittext currentEditText;
    private LinearLayout currentLayout;
    private CustomTextInputLayout currentText;

    private LinearLayout schemell, frequencyll, cumulativell;
    /**
     * spinnerpayOut's selected text ("cumulative" or "non cumulative") and spinnerfreqInetest's
     * label ("Simple", "Compounding Monthly" and so on) choose the formula used in
     * setCurrentValueAsset.
     */
    private Spinner spinnerFrequency, spinnerMonth, spinnerYear, spinnercumulative, spinnerpayOut, spinnerfreqInetest;
    private CustomTextView payOuttxt, frequecytxt;
    /**
     * Holds the single "Select" entry; every failed or non-success list load falls back to an
     * adapter over this list.
     */
    List<String> defaultAdapter;
    /**
     * Parallel lists filled from API responses: the name at index i is what a spinner shows, and
     * the code at the same index i is what gets sent or switched on, so both lists must always be
     * cleared and filled together.
     */
    private ArrayList<String> assetType, assetTypeCode, shareName, shareProductCode, shareNAV, fixedAssetName, fixedAssetCode, fixedSubAssetName, fixedSubAssetCode, frequencyType, frequencyTypeCode, payOutType, payOutTypeCode;
    /**
     * The asset being edited, read from the "assetList" extra; it stays null when adding, so any
     * code that dereferences it must first check that extras are present.
     */
    private AssetsRes.ResponseListObject assetRes;
    private ImageView close_button_scheme, close_button_amc;
    RadioGroup radioGroupTenure;
    /**
     * Kept so setToUI can reattach the default tenure listener after the Postal form has replaced
     * it with its own listener.
     */
    private RadioGroup.OnCheckedChangeListener tenureListener;
    RadioButton daysRadioButton, monthRadioButton;
    /**
     * Tenure unit chosen by tenureListener: 0 for years (the default int value, so years apply
     * until a radio is checked), 1 for months, 2 for days; read by setEndDate, setCurrentValue and
     * setCurrentValueAsset.
     */
    private int selectedId;

    private String assetTypeId;

    /**
     * Contact ids from the member map, index-aligned with strArryfamilyName.
     */
    Integer[] intArrayContactId;

    private AutoCompleteTextView edttxtamc,edtscheme;

    /**
     * schemeID is set when a scheme is picked or from the edited asset, and goes into the Mutual
     * Fund request; amcID selects which AMC's schemes are loaded.
     */
    String amcID,schemeID,schemeNameMutualFund;

    Toolbar toolbar;
    private View view1, view4, total_loan_amount, txtamc, txscheme;
    private CustomTextView spinnertypetxt4;
    String[] strArryfamilyName;
    /**
     * Set only by the edit-mode branches of initUI.
     */
    private int assetIndex, categoryIndex;

    RadioButton yearRadiobutton;

    private String strUnits, strNav;
    private CustomEdittext tenureEdtxt;
    private CustomTextView spinnertypetxt5, spinnertypetxt3;
    private CustomTextInputLayout txview1, txtview2, txtview4, txtview5, txtview6, txtview7, txtview3, tenureTxtview;
    ImageView view2, view3;
    /**
     * These str* fields carry values three ways: the edit-mode prefill writes them, setToUI copies
     * them into the form, and the save handler reads the form back into them before building the
     * request.
     */
    private String strFdReceiptNumber, strIssuername, strAccountNumber, strEndDate, strTenure,
            strMontylyInvestment, strRegularInvestment, strIntwerestRate, strMaturityValue;
    String strInvestmentAmount, strCurrentValue;
    /**
     * Day/month/year format shared by every date field; SimpleDateFormat is lenient by default, so
     * an out-of-range day such as 32 rolls into the next month instead of failing.
     */
    SimpleDateFormat myFormat = new SimpleDateFormat("dd/MM/yyyy");
    private static String TAG = "CreateAssetsActivity";
    /**
     * Form kind that selects both the setToUI branch and the save branch; compared
     * case-insensitively against "Fixed Asset", "Bonds", "Property", "comodities", "Cash",
     * "Postal", "Mutual Fund" and "Shares".
     */
    private String strMainType;
    String strDescription;
    private String strFolio, strNoOfBonds, strPriceOfInvestment;
    String strCagr, strCurrentMarketPrice, strInvestmentDate;

    /**
     * strSchemeId is the company-map key used by bindData to find the preselected row; it is "0"
     * until the edit prefill or the Shares save assigns it.
     */
    private String strSchemeId = "0", strCumulative = "1";
    private LinearLayout tenureLayout;
    private CustomTextInputLayout txtview8, txtview9, txtview10;

    String strCertinum;
    private String start_time;
    /**
     * Total invested so far, computed by setCurrentValueAsset and written into
     * investmentAmoutEdtxt by setEndDate when the monthly-contribution row is visible; being
     * static, it keeps its value across instances of this activity.
     */
    public static double investAmount = 0;
    /**
     * Set by onBackPressed so that onPause does not mark the app as backgrounded when the user
     * leaves with back.
     */
    private boolean isbackPress;
    /**
     * Position of strSchemeId among the company-map keys, found by bindData and applied to
     * spinnercompanyname in edit mode.
     */
    private int schemeIndex;

    // Asset type ids, indexed by the selected spinner position
    String[] strArryPropertyId = {"48093","48094","48095","48096"};
    /**
     * Indexed by spinneroptions position in the Cash save, so position i here must describe the
     * same option as row i of the option list loaded from the server.
     */
    String[] strCashTypeId = {"48052","48064","48065"};

    /**
     * Postal sub-types that show a monthly contribution plus a read-only total; they use the first
     * postal request shape on save.
     */
    String[] postalScheme = {"48073", "48008", "48012", "48062"};
    /**
     * Indexed by spinnerCategory position in the commodities save, and also used in edit mode to
     * recognise a commodity asset.
     */
    String[] strComodityTypeId = {"48080", "48081", "48082", "48083", "48084"};

    private String strExchange, strFrequecyOption, strPayOutOption;
    /**
     * "0" for a new asset; edit mode replaces it with the asset's id, and it is set on the request
     * just before sending.
     */
    private String partyAssetId = "0";
    /**
     * strRateOfCoupan and strAnnualContribution are filled only by the Postal save and passed to
     * its request shapes.
     */
    private String  strRateOfCoupan, strAnnualContribution;
    private String  strTransactionType;
    private String strInvestmentamount;
    private String strMarketPrice;
    /**
     * Last successful nominee response; its getPartyId maps the selected holder name to the id
     * sent on save, and it stays null until apiNominee gets a 200 reply.
     */
    private NomineeResponse networthTypeValue;
    /**
     * Reset to true at each save; validateEditText and the zero-value checks clear it, and the
     * request is sent only while it stays true.
     */
    private boolean isPass=true;
    String strAssetTYpeId;

    /**
     * Most recent percentage watcher created by makeItPercentage; makeItNumber removes it so a
     * field switched from percentage to amount is no longer capped at 100.
     */
    private TextWatcher watcher;

    /**
     * Save call from APiCallSaveAsset, kept in a field.
     */
    private Call<InsuranceListResponse> insuranceResponseModelCall;

    /**
     * Body and HTTP status of the latest token call, set in apiTokenCall's callback.
     */
    GetTokenResponse getTokenResponse;
    int statusCode;

    /**
     * These id lists, together with strCashTypeId, let edit mode map a sub-type id to "Fixed
     * Asset" in the top spinner and to its category in apiFixedAsset.
     */
    String[] strFixedIncomeInsTypeId = {"48014", "48011", "48053"};
    String[] strBondsTypeId = {"48067", "48068", "48069", "48070", "48071", "48079"};
    String[] strPOstalSchemeTYpeId = {"48078", "48072", "48073", "48074", "48075", "48008", "48086", "48077", "48012","48062","48076"};
    /**
     * One adapter field is reused for the asset-type, frequency and payout spinners; only the
     * latest assignment is kept in it.
     */
    private ArrayAdapter<String> spinnerassetTypeAdapter;
    private ArrayAdapter<String> spinnershareTypeAdapter;

    /**
     * Category adapter (spinnerCategory) and option adapter (spinneroptions), rebuilt on every
     * apiFixedAsset response.
     */
    private ArrayAdapter<String> spinnerFixedAssetTypeAdapter, spinnerFixedSubAssetTypeAdapter;

    private ArrayAdapter<String> amcAdapter, schemeAdapter;
    /**
     * AMC names and ids, index-aligned, filled by callApiAMC; a picked name is mapped to its id
     * through findID on amcName.
     */
    ArrayList<String> amcName = new ArrayList<>();
    ArrayList<String> amcCode = new ArrayList<>();
    /**
     * Scheme names and ids filled by callApiScheme, which appends; the AMC item-click handler
     * clears both lists before calling it.
     */
    ArrayList<String> schemeName = new ArrayList<>();
    ArrayList<String> schemeCode = new ArrayList<>();

    /**
     * Static nominee lists shared by every instance of this activity and cleared at the start of
     * each apiNominee call; nomineePartyID is index-aligned with nominee.
     */
    static List<String> nominee = new ArrayList<>();
    static List<String> nomineePartyID = new ArrayList<>();
    static List<String> nomineeRelationShip = new ArrayList<>();
    static List<String> nomineeCode = new ArrayList<>();

    /**
     * Fallback adapter for the holders spinner when the nominee list cannot be loaded.
     */
    private ArrayAdapter<String> spinnernomineeadapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // AppCompat setup in the superclass must run before setContentView and findViewById.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_netwroth_asset);
        // When this check is true, only the exit dialog is shown: initUI and the API calls never
        // run, and every view field stays null.
        if (Utils.isDeviceRooted())
            Utils.showAlertDialogAndExitApp(CreateAssetsActivity.this);
        else {
            // Marks the app as in the foreground; onPause sets it back unless the user leaves with
            // back.
            OFAApplication.getInstance().setIsAppBackground(false);
            context = this;
            // initUI must run before apiAssetType because that call's callback reads the spinners
            // and lists that initUI creates.
            initUI();
            // Its response installs the top-level spinner listener, which starts every other list
            // load and form layout.
            apiAssetType();
            // In edit mode initUI has already called apiNominee.
            if (getIntent().getExtras() == null) {
                apiNominee();
            }
        }
    }

    /**
     * Binds the asset form views, prepares the list data, wires the tenure radio group
     * and, when an existing asset is passed in, pre-fills the form for editing.
     */
    private void initUI() {
        // The title reads "Add Assets" until the edit branch below renames it.
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Add Assets");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // All parallel lists are created here, before any API callback can add to them.
        defaultAdapter = new ArrayList<>();
        assetType = new ArrayList<>();
        assetTypeCode = new ArrayList<>();

        shareName = new ArrayList<>();
        shareProductCode = new ArrayList<>();
        shareNAV = new ArrayList<>();

        fixedAssetName = new ArrayList<>();
        fixedAssetCode = new ArrayList<>();

        fixedSubAssetName = new ArrayList<>();
        fixedSubAssetCode = new ArrayList<>();

        frequencyType = new ArrayList<>();
        frequencyTypeCode = new ArrayList<>();

        payOutType = new ArrayList<>();
        payOutTypeCode = new ArrayList<>();

        view1 = findViewById(R.id.view1);
        view2 = findViewById(R.id.view2);
        view3 = findViewById(R.id.view3);
        view4 = findViewById(R.id.view4);
        issuenamelayout = findViewById(R.id.issuenamelayout);
        // The issuer-name container bound here stays hidden; the forms use issueNameLayout
        // instead.
        issuenamelayout.setVisibility(View.GONE);
        // Single placeholder entry used by every fallback adapter.
        defaultAdapter.add("Select");

        spinnertypetxt1 = findViewById(R.id.spinnertypetxt1);
        spinnertypetxt2 = findViewById(R.id.spinnertypetxt2);
        spinnertypetxt3 = findViewById(R.id.spinnertypetxt3);
        spinnertypetxt4 = findViewById(R.id.spinnertypetxt4);
        spinnertypetxt5 = findViewById(R.id.spinnertypetxt5);
        lnrloutParent = findViewById(R.id.lnrloutParent);
        spinnerassettype = findViewById(R.id.spinnerassettype);
        spinnerCategory = findViewById(R.id.spinnerpolicytype);
        spinneroptions = findViewById(R.id.spinneroptions);
        spinnerholders = findViewById(R.id.spinnerholders);
        spinnercompanyname = findViewById(R.id.spinnercompanyname);
        spinnertypetxt5.setText("Script Name");
        //--------------------------------------------------for property---------------------------
        proInvestvaluetxtview = findViewById(R.id.proInvestvaluetxtview);
        edttxtproInvestvalue = findViewById(R.id.edttxtproInvestvalue);
        propertyInvestmentLayout = findViewById(R.id.propertyInvestmentLayout);

        //----------------------------------------------for fixed asset---------------------------
        lnrlout1 = findViewById(R.id.lnrlout1);
        txview1 = findViewById(R.id.txview1);
        edttxt1 = findViewById(R.id.edttxt1);

        lnrlout2 = findViewById(R.id.lnrlout2);
        txtview2 = findViewById(R.id.txtview2);
        edttxt2 = findViewById(R.id.edttxt2);

        lnrlout3 = findViewById(R.id.lnrlout3);
        txtview3 = findViewById(R.id.txtview3);
        edtxtt3 = findViewById(R.id.edtxtt3);

        lnrlout4 = findViewById(R.id.lnrlout4);
        txtview4 = findViewById(R.id.txtview4);
        edtxtt4 = findViewById(R.id.edtxtt4);

        lnrlout5 = findViewById(R.id.lnrlout5);
        txtview5 = findViewById(R.id.txtview5);
        edtxtt5 = findViewById(R.id.edtxtt5);

        lnrlout6 = findViewById(R.id.lnrlout6);
        txtview6 = findViewById(R.id.txtview6);
        edtxtt6 = findViewById(R.id.edtxtt6);

        lnrlout7 = findViewById(R.id.lnrlout7);
        txtview7 = findViewById(R.id.txtview7);
        edtxtt7 = findViewById(R.id.edtxtt7);

        lnrlout8 = findViewById(R.id.lnrlout8);
        txtview8 = findViewById(R.id.txtview8);
        edtxtt8 = findViewById(R.id.edtxtt8);

        lnrlout9 = findViewById(R.id.lnrlout9);
        txtview9 = findViewById(R.id.txtview9);
        edtxtt9 = findViewById(R.id.edtxtt9);

        lnrlout10 = findViewById(R.id.lnrlout10);
        txtview10 = findViewById(R.id.txtview10);
        edtxtt10 = findViewById(R.id.edtxtt10);


        schemell = findViewById(R.id.schemell);
        frequencyll = findViewById(R.id.freqll);
        cumulativell = findViewById(R.id.cumulativell);
        spinnerFrequency = findViewById(R.id.spinnerfreq);
        spinnercumulative = findViewById(R.id.spinnercumulative);
        total_loan_amount = findViewById(R.id.total_loan_amount);

        amc_layout = findViewById(R.id.amc_layout);
        txtamc = findViewById(R.id.txtamc);
        edttxtamc = findViewById(R.id.edttxtamc);

        scheme_layout = findViewById(R.id.scheme_layout);
        txscheme = findViewById(R.id.txscheme);
        edtscheme = findViewById(R.id.edtscheme);


        // Hidden on every form in this activity.
        total_loan_amount.setVisibility(View.GONE);

        ((CustomTextView) findViewById(R.id.freqtypetxt)).setText("Frequency");
        ((CustomTextView) findViewById(R.id.cumulativetxt)).setText("Frequency");
        //------------ tenure ---------------

        daysRadioButton = findViewById(R.id.day);
        // The three tenure radios; which one is checked sets selectedId through tenureListener.
        monthRadioButton = findViewById(R.id.months);
        yearRadiobutton = findViewById(R.id.years);
        radioGroupTenure = findViewById(R.id.radioGroup);

        issueNameLayout = findViewById(R.id.issueNameLayout);
        issueNametxtview1 = findViewById(R.id.issueNametxtview1);
        issueNameEdttxt1 = findViewById(R.id.issueNameEdttxt1);

        receiptNumberlayout = findViewById(R.id.receiptNumberlayout);
        receiptNumberTxtview = findViewById(R.id.receiptNumberTxtview);
        receiptNumberEdttxt = findViewById(R.id.receiptNumberEdttxt);

        investmentDateLayout = findViewById(R.id.investmentDateLayout);
        investmentDateTxtview = findViewById(R.id.investmentDateTxtview);
        investmentDateEdtxt = findViewById(R.id.investmentDateEdtxt);

        tenureLayout = findViewById(R.id.tenureLayout);
        tenureTxtview = findViewById(R.id.tenureTxtview);
        tenureEdtxt = findViewById(R.id.tenureEdtxt);

        endDateLayout = findViewById(R.id.endDateLayout);
        endDateTxtview = findViewById(R.id.endDateTxtview);
        endDateEdtxt = findViewById(R.id.endDateEdtxt);

        investmentAmoutLayout = findViewById(R.id.investmentAmoutLayout);
        investmentAmoutTxtview = findViewById(R.id.investmentAmoutTxtview);
        investmentAmoutEdtxt = findViewById(R.id.investmentAmoutEdtxt);

        investmentAmoutLayout2 = findViewById(R.id.investmentAmoutLayout2);
        investmentAmoutTxtview2 = findViewById(R.id.investmentAmoutTxtview2);
        investmentAmoutEdtxt2 = findViewById(R.id.investmentAmoutEdtxt2);

        investmentMonthAmoutLayout = findViewById(R.id.investmentMonthAmoutLayout);
        investmentMonthAmoutTxtview = findViewById(R.id.investmentMonthAmoutTxtview);
        investmentMonthAmoutEdtxt = findViewById(R.id.investmentMonthAmoutEdtxt);

        interestRateLayout = findViewById(R.id.interestRateLayout);
        interestRatetxtview = findViewById(R.id.interestRatetxtview);
        interestRateEdtxtt = findViewById(R.id.interestRateEdtxtt);

        interestRateLayoutpostal = findViewById(R.id.interestRateLayoutpostal);
        interestRatetxtviewpostal = findViewById(R.id.interestRatetxtviewpostal);
        interestRateEdtxttpostal = findViewById(R.id.interestRateEdtxttpostal);


        payOutLayout = findViewById(R.id.payOutLayout);
        payOuttxt = findViewById(R.id.payOuttxt);
        spinnerpayOut = findViewById(R.id.spinnerpayOut);
        spinnerYear = findViewById(R.id.spinnerYear);
        spinnerMonth = findViewById(R.id.spinnerMonth);

        frequecyLayout = findViewById(R.id.frequecyLayout);
        frequecytxt = findViewById(R.id.frequecytxt);
        spinnerfreqInetest = findViewById(R.id.spinnerfreqInetest);

        currentValueLayout = findViewById(R.id.currentValueLayout);
        currentValueTxtview = findViewById(R.id.currentValueTxtview);
        currentValueEdtxtt = findViewById(R.id.currentValueEdtxtt);
        close_button_scheme = findViewById(R.id.close_button_scheme);
        close_button_amc = findViewById(R.id.close_button_amc);


        currentLayout = findViewById(R.id.currentValueLayout);
        currentText = findViewById(R.id.currentValueTxtview);
        currentEditText = findViewById(R.id.currentValueEdtxtt);

        matureValueLayout = findViewById(R.id.matureValueLayout);
        matureValueTxtview = findViewById(R.id.matureValueTxtview);
        matureValueEdtxt = findViewById(R.id.matureValueEdtxt);


        // The tenure unit picks the allowed range for the tenure field and recomputes the end date
        radioGroupTenure.setOnCheckedChangeListener(tenureListener = new RadioGroup.OnCheckedChangeListener() {
            // Each unit sets selectedId and puts an InputFilterMinMax on edtxtt4 (1 to 60000 days,
            // 1 to 2000 months, 1 to 150 years), then recomputes the end date; setEndDate clamps
            // tenureEdtxt to the same ceilings.
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                switch (checkedId) {
                    case R.id.day:
                        selectedId = 2;
                        edtxtt4.setFilters(new InputFilter[]{new InputFilterMinMax("1", "60000")});
                        setEndDate();
                        break;
                    case R.id.months:
                        selectedId = 1;
                        edtxtt4.setFilters(new InputFilter[]{new InputFilterMinMax("1", "2000")});
                        setEndDate();
                        break;
                    case R.id.years:
                        selectedId = 0;
                        edtxtt4.setFilters(new InputFilter[]{new InputFilterMinMax("1", "150")});
                        setEndDate();
                        break;
                }
            }
        });


        //------------------------ Family Member ---------------------------------------------
        intArrayContactId = new Integer[OFAApplication.getInstance().getMemberNameHashMap().size()];
        strArryfamilyName = new String[OFAApplication.getInstance().getMemberNameHashMap().size()];


        // An empty member map falls through to the single-owner branch below.
        if (OFAApplication.getInstance().getMemberNameHashMap().size() > 0) {
            int i = 0;
            // The inner for visits every entry once, so i reaches the map size after one pass and
            // the while loop ends; index i in both arrays comes from the same entry.
            while (i < OFAApplication.getInstance().getMemberNameHashMap().size()) {

                for (Map.Entry<Integer, String> entry : OFAApplication.getInstance().getMemberNameHashMap().entrySet()) {
                    Integer key     = entry.getKey();
                    String value    = entry.getValue();

                    intArrayContactId[i]  = key;
                    strArryfamilyName[i] = value;

                    i++;
                }
            }
        } else {

            // With no family members, the current user is the only owner choice.
            intArrayContactId = new Integer[1];
            strArryfamilyName = new String[1];
            intArrayContactId[0] = OFAApplication.getInstance().getContactId();
            strArryfamilyName[0] = OFAApplication.getInstance().getStrUserName();
        }
        //--------------------------------------------------------

        spinnertypetxt1.setText("Asset Type");
        spinnertypetxt2.setText("Category");
        spinnertypetxt3.setText("Options");
        spinnertypetxt4.setText("Asset Owner");

        // Owner names come from the member map for now; a successful apiNominee replaces this
        // adapter with the nominee list.
        ArrayAdapter adapterHolders = new ArrayAdapter(context,R.layout.simple_spinner_item, strArryfamilyName);
        adapterHolders.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        adapterHolders.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerholders.setAdapter(adapterHolders);


        // Drops the dropdown 80 pixels below the spinner; the same offset is used for every
        // spinner in this class.
        spinnerassettype.setDropDownVerticalOffset(80);
        spinnerholders.setDropDownVerticalOffset(80);
        // Attaches the error-clearing focus listener to the ten generic fields.
        CheckFocus();

        // Edit mode: the type spinners and the AMC and scheme clear buttons are disabled, so the
        // asset's kind cannot change while it is edited.
        if (getIntent().getExtras() != null) {
            spinnerCategory.setEnabled(false);
            spinnerassettype.setEnabled(false);
            spinneroptions.setEnabled(false);
            close_button_amc.setEnabled(false);
            close_button_scheme.setEnabled(false);
            toolbar.setTitle("Edit Asset");
            apiNominee();
            // Any caller that passes extras must include this key with an
            // AssetsRes.ResponseListObject, because every edit-mode branch in this class reads
            // assetRes.
            assetRes = (AssetsRes.ResponseListObject) getIntent().getExtras().getSerializable("assetList");
            // Every value is copied before setToUI runs below, because setToUI writes these str*
            // fields into the form and makeItClear leaves them alone while extras are present.
            partyAssetId = assetRes.getPartyAssetId() + "";
            assetTypeId = assetRes.getAssetTypeId() + "";
            strInvestmentAmount = assetRes.getInvestmentAmount();
            strAssetTYpeId = assetRes.getAssetTypeId() + "";
            strInvestmentDate = assetRes.getInvestmentDate();
            strCertinum = assetRes.getCertificateNumber();
            strCurrentValue = assetRes.getCurrentValue();
            strMaturityValue = assetRes.getMaturityValue() + "";
            strEndDate = assetRes.getMaturityDate();
            strIssuername = assetRes.getIssuerName();
            strAnnualContribution = assetRes.getAnnualContribution() + "";
            strFdReceiptNumber = assetRes.getFdRecieptNumber();
            strAccountNumber = assetRes.getAccountNumber();
            strDescription = assetRes.getDescription();
            strTenure = assetRes.getTenure() + "";
            strIntwerestRate = assetRes.getInterestRate() + "";
            strCagr = assetRes.getPerfomanceCAGR() + "";
            strNoOfBonds = assetRes.getTotalUnitsQty() + "";
            strSchemeId = assetRes.getSchemeId() + "";
            strCurrentMarketPrice = assetRes.getCurrentMarketPrice() + "";
            strRegularInvestment = assetRes.getRegularInvestment() + "";
            strPayOutOption = assetRes.getPayoutOption() + "";
            strFrequecyOption = assetRes.getInterestPayoutFrequencyId() + "";
            strMontylyInvestment = assetRes.getRegularInvestment() + "";
            strFolio = assetRes.getFolioNo();
            strInvestmentAmount = assetRes.getInvestmentAmount();
            strInvestmentDate = assetRes.getInvestmentDate();
            strUnits = assetRes.getTotalUnitsQty() + "";
            strNav = assetRes.getNav() + "";
            strCurrentValue = assetRes.getCurrentValue();
            schemeNameMutualFund = assetRes.getScheme();
            amcID = assetRes.getScheme();
            schemeID = assetRes.getSchemeId() + "";

            // Only the ids tested in this chain configure the form here; sub-type ids such as
            // those in strFixedIncomeInsTypeId reach setToUI later, through the category and
            // option listeners in apiFixedAsset.
            if (assetTypeId.equalsIgnoreCase("47003")) {
                assetIndex = 0;
                categoryIndex = 0;
                strMainType = "Fixed Asset";
                setToUI(strMainType);
                bindData();
            }
            if (findID(shareName, assetRes.getProductName()) != -1) {
                spinnercompanyname.setSelection(findID(shareName, assetRes.getProductName()));
            }
            // Shares form: category and option spinners are hidden, the company spinner is shown,
            // and bindData fills it from the company map.
            if (assetTypeId.equalsIgnoreCase("47002")) {
                assetIndex = 1;
                spinnerCategory.setVisibility(View.GONE);
                spinneroptions.setVisibility(View.GONE);
                spinnertypetxt2.setVisibility(View.GONE);
                spinnertypetxt3.setVisibility(View.GONE);
                spinnerassettype.setEnabled(false);
                spinnercompanyname.setVisibility(View.VISIBLE);
                schemell.setVisibility(View.VISIBLE);
                spinnertypetxt5.setText("Scrip Name");
                strMainType = "Shares";
                setToUI(strMainType);
                bindData();
            }
            // The four property ids are the same values held in strArryPropertyId.
            if (assetTypeId.equalsIgnoreCase("48093") || assetTypeId.equalsIgnoreCase("48094") ||
                    assetTypeId.equalsIgnoreCase("48095") || assetTypeId.equalsIgnoreCase("48096")) {
                spinnertypetxt2.setVisibility(View.GONE);
                spinnerCategory.setVisibility(View.GONE);
                strMainType = "Property";
                setToUI(strMainType);
                bindData();
            }
            // Commodity ids use the category spinner only, so the options row is hidden.
            if(Arrays.asList(strComodityTypeId).contains(assetTypeId.toString())){
                spinnertypetxt3.setVisibility(View.GONE);
                spinneroptions.setVisibility(View.GONE);
                strMainType = "comodities";
                setToUI(strMainType);
                bindData();
            }
            // This id is also the Postal category code in apiFixedAsset, whose 48087 branch later
            // rebuilds the form for the exact postal sub-type.
            if (assetTypeId.equalsIgnoreCase("48087")) {
                spinnertypetxt3.setVisibility(View.GONE);
                spinneroptions.setVisibility(View.GONE);
                strMainType = "Postal";
                setToUI(strMainType);
                bindData();
            }
            // This id is also the Mutual Fund category code passed to apiFixedAsset.
            if (assetTypeId.equalsIgnoreCase("48090")) {
                spinnertypetxt3.setVisibility(View.GONE);
                spinneroptions.setVisibility(View.GONE);
                strMainType = "Mutual Fund";
                setToUI(strMainType);
                bindData();
            }
            // This id is also the Cash category code in apiFixedAsset.
            if (assetTypeId.equalsIgnoreCase("48088")) {
                spinnertypetxt3.setVisibility(View.GONE);
                spinneroptions.setVisibility(View.GONE);
                strMainType = "Cash";
                setToUI(strMainType);
                bindData();
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Hands every stop to Utils.currentTimeForEnterPin.
        Utils.currentTimeForEnterPin(this);
    }

    /**
     * Only the ten generic fields get the error-clearing listener; the named asset fields keep
     * their errors until the next save.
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
    }

    // Clears a field's error once it loses focus holding text.
    View.OnFocusChangeListener focusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Runs only when focus leaves the field.
            if (!hasFocus) {
                // The cast through two parents requires each generic field to sit inside a
                // CustomTextInputLayout's inner frame; any other nesting throws ClassCastException
                // on blur.
                validateEditText(((CustomEdittext) v).getText(), (CustomEdittext) v, (CustomTextInputLayout) v.getParent().getParent());
            }
        }
    };

    // Recomputes the current and maturity values when the amount, rate or end date changes.
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Always reads the named asset fields, whichever view fired, so this one watcher can
            // be attached to any field that feeds the calculation.
            setCurrentValueAsset(currentEditText, matureValueEdtxt, investmentDateEdtxt, tenureEdtxt, investmentAmoutEdtxt,
                    interestRateEdtxtt, spinnerfreqInetest, spinnerpayOut, investmentMonthAmoutEdtxt);
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    // Clears the field's error once it holds non-blank text.
    private void validateEditText(Editable editable, CustomEdittext edttxt1, CustomTextInputLayout txview1) {
        // Only clears an error and never sets one; text of only spaces counts as empty, so that
        // error stays.
        if (editable.toString().trim().length() > 0) {
            edttxt1.setError(null);
            txview1.setErrorEnabled(false);
        }


    }

    private void setToUI(String strMainType) {
        // Order matters: makeItClear wipes the generic fields, the two makeItGone calls below hide
        // every optional row, and only then does the chosen branch show its own rows and restore
        // the str* values.
        makeItClear();
        // Restores the default tenure listener, since a previous Postal setup may have replaced
        // it.
        radioGroupTenure.setOnCheckedChangeListener(tenureListener);
        // Hidden by default; makeItTenure shows it again for forms that have a tenure.
        radioGroupTenure.setVisibility(View.GONE);
        scheme_layout.setVisibility(View.GONE);
        lnrlout4.setVisibility(View.VISIBLE);
        view3.setVisibility(View.VISIBLE);
        view2.setVisibility(View.VISIBLE);
        view3.setVisibility(View.VISIBLE);
        view2.setVisibility(View.VISIBLE);
        // Re-enables fields that the Mutual Fund, Shares and bindData paths disable.
        edtxtt6.setEnabled(true);
        edtscheme.setEnabled(true);
        edttxtamc.setEnabled(true);
        edtxtt7.setEnabled(true);
        amc_layout.setVisibility(View.GONE);
        scheme_layout.setVisibility(View.GONE);
        propertyInvestmentLayout.setVisibility(View.GONE);
        amc_layout.setVisibility(View.GONE);
        scheme_layout.setVisibility(View.GONE);
        propertyInvestmentLayout.setVisibility(View.GONE);
        // Every named row and every generic row starts hidden; each branch below opens only the
        // rows it needs.
        makeItGoneAsset(false, false, false, false, false, false, false, false, false, false, false, false, false, false);
        makeItGone(false, false, false, false, false, false, false, false, false, false);
        // Callers set strMainType too, but this assignment makes the branch test below use the
        // argument.
        this.strMainType = strMainType;
        if (this.strMainType.equalsIgnoreCase("Fixed Asset")) {
            // Loads the payout list (551) and the interest-frequency list (552); the two responses
            // can arrive in either order and each one reinstalls both spinner listeners.
            apiPayOutInterestFrequency("551");
            apiPayOutInterestFrequency("552");
            issueNametxtview1.setHint("Issuer Name");
            receiptNumberTxtview.setHint("FD Receipt Number");
            investmentDateTxtview.setHint("Investment Date");
            makeItNormal(issueNameEdttxt1);
            makeItNormal(receiptNumberEdttxt);
            makeItDate(investmentDateEdtxt, true);
            tenureTxtview.setHint("Tenure");
            endDateTxtview.setHint("End Date");
            // Each makeItTenure call adds one more tenure watcher; TextView runs every watcher it
            // holds, so repeated setup runs setEndDate more than once per keystroke.
            makeItTenure(tenureEdtxt);
            // The end date is computed from investment date plus tenure and cannot be typed.
            endDateEdtxt.setFocusable(false);
            endDateEdtxt.setFocusableInTouchMode(false);
            endDateEdtxt.setClickable(false);
            investmentMonthAmoutTxtview.setHint("Monthly Contribution");
            investmentAmoutTxtview.setHint("Investment Amount");
            interestRatetxtview.setHint("Interest Rate");
            // Current and maturity values are computed, shown read-only with the rupee drawable.
            makeItNoneditableNumber(currentEditText);
            makeItNoneditableNumber(matureValueEdtxt);
            currentText.setHint("Current Value");
            matureValueTxtview.setHint("Maturity Value");
            investmentAmoutEdtxt.addTextChangedListener(textWatcher);
            issueNameEdttxt1.setText(strIssuername);
            // Caps the FD receipt number at 16 characters.
            receiptNumberEdttxt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
            receiptNumberEdttxt.setText(strFdReceiptNumber);
            investmentDateEdtxt.setText(strInvestmentDate);


            // The tenure watcher added above fires here and computes an end date from the
            // investment date set just before; the next line then puts back the stored end date.
            tenureEdtxt.setText(strTenure);
            endDateEdtxt.setText(strEndDate);

            investmentAmoutEdtxt.setText(strInvestmentAmount);
            // TYPE_CLASS_NUMBER without the decimal flag gives a keyboard with no decimal point.
            investmentAmoutEdtxt.setInputType(InputType.TYPE_CLASS_NUMBER);
            interestRateEdtxtt.setText(strIntwerestRate);
            // A rate change calls makeItTenure again, which adds yet another tenure watcher,
            // before recomputing the end date and the values.
            interestRateEdtxtt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    makeItTenure(tenureEdtxt);
                    setEndDate();
                    setCurrentValueAsset(currentEditText, matureValueEdtxt, investmentDateEdtxt, tenureEdtxt, investmentAmoutEdtxt,
                            interestRateEdtxtt, spinnerfreqInetest, spinnerpayOut, investmentMonthAmoutEdtxt);
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            // Stored values are written after the watchers above have fired, so in edit mode the
            // saved current and maturity values replace the computed ones.
            currentEditText.setText(strCurrentValue);
            matureValueEdtxt.setText(strMaturityValue);
            investmentMonthAmoutEdtxt.setText(strMontylyInvestment);
            // Monthly contribution feeds setCurrentValueAsset's recurring-deposit branch when the
            // frequency row is hidden.
            investmentMonthAmoutEdtxt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    setEndDate();
                    setCurrentValueAsset(currentEditText, matureValueEdtxt, investmentDateEdtxt, tenureEdtxt, investmentAmoutEdtxt,
                            interestRateEdtxtt, spinnerfreqInetest, spinnerpayOut, investmentMonthAmoutEdtxt);
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            interestRateEdtxtt.setInputType(InputType.TYPE_CLASS_NUMBER);
            interestRateEdtxtt.addTextChangedListener(textWatcher);
            investmentMonthAmoutEdtxt.setInputType(InputType.TYPE_CLASS_NUMBER);

            // Changing the computed end date also re-runs the value calculation.
            endDateEdtxt.addTextChangedListener(textWatcher);
            investmentAmoutEdtxt.addTextChangedListener(textWatcher);
            // Flags in makeItGoneAsset order: issuer, receipt, investment date, tenure, end date,
            // amount, rate, current value and maturity value shown; row 10 hidden; payout,
            // frequency and monthly contribution shown; second amount hidden. The option listener
            // in apiFixedAsset then hides either the monthly row or the payout and frequency rows
            // per sub-type.
            makeItGoneAsset(true, true, true, true, true, true, true, true, true, false, true, true, true, false);

        } else if (this.strMainType.equalsIgnoreCase("Bonds")) {
            apiPayOutInterestFrequency("551");
            apiPayOutInterestFrequency("552");
            view2.setVisibility(View.VISIBLE);
            view3.setVisibility(View.VISIBLE);
            issueNametxtview1.setHint("Issuer Name");
            receiptNumberTxtview.setHint("FD Receipt Number");
            investmentDateTxtview.setHint("Investment Date");
            makeItNormal(issueNameEdttxt1);
            makeItNormal(receiptNumberEdttxt);
            makeItDate(investmentDateEdtxt, true);
            tenureTxtview.setHint("Tenure");
            endDateTxtview.setHint("End Date");
            makeItTenure(tenureEdtxt);
            endDateEdtxt.setFocusable(false);
            endDateEdtxt.setFocusableInTouchMode(false);
            endDateEdtxt.setClickable(false);
            investmentAmoutTxtview.setHint("Investment Amount");
            interestRatetxtview.setHint("Interest Rate");
            makeItNoneditableNumber(currentEditText);
            makeItNoneditableNumber(matureValueEdtxt);
            currentText.setHint("Current Value");
            matureValueTxtview.setHint("Maturity Value");
            investmentAmoutEdtxt.addTextChangedListener(textWatcher);
            issueNameEdttxt1.setText(strIssuername);
            receiptNumberEdttxt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
            receiptNumberEdttxt.setText(strFdReceiptNumber);
            investmentDateEdtxt.setText(strInvestmentDate);

            tenureEdtxt.setText(strTenure);
            endDateEdtxt.setText(strEndDate);

            investmentAmoutEdtxt.setText(strInvestmentAmount);
            interestRateEdtxtt.setText(strIntwerestRate);
            currentEditText.setText(strCurrentValue);
            matureValueEdtxt.setText(strMaturityValue);
            endDateEdtxt.addTextChangedListener(textWatcher);
            investmentAmoutEdtxt.addTextChangedListener(textWatcher);
            makeItGoneAsset(true, true, true, true, true, true, true, true, true, false, true, true, false, false);
        } else if (this.strMainType.equalsIgnoreCase("Property")) {
            // Property uses generic rows 1 to 3 (description, purchase date, current value) plus
            // propertyInvestmentLayout for the amount.
            spinneroptions.setVisibility(View.VISIBLE);
            spinnertypetxt3.setVisibility(View.VISIBLE);
            spinnerCategory.setVisibility(View.GONE);
            view2.setVisibility(View.GONE);
            spinnertypetxt2.setVisibility(View.GONE);
            schemell.setVisibility(View.GONE);
            txview1.setHint("Description");
            txtview2.setHint("Purchase Date");
            lnrlout4.setVisibility(View.GONE);
            proInvestvaluetxtview.setHint("Investment Amount");
            propertyInvestmentLayout.setVisibility(View.VISIBLE);
            makeItNormal(edttxt1);
            // true limits the purchase date picker to today or earlier.
            makeItDate(edttxt2, true);
            txtview3.setHint("Current Property Value");
            makeItNumber(edtxtt3);
            txtview4.setHint("CAGR");
            // Row 4 gets the percentage input rules for CAGR, but makeItGone below hides that row.
            makeItPercentage(edtxtt4);
            edttxt1.setText(strDescription);
            edttxt2.setText(strInvestmentDate);
            edtxtt3.setText(strCurrentValue);
            edtxtt4.setText(strCagr);
            edttxtproInvestvalue.setText(strInvestmentAmount);
            // The investment amount lives in propertyInvestmentLayout, which validateEditText
            // checks separately from the generic rows.
            makeItGone(true, true, true, false, false, false, false, false, false, false);

        } else if (this.strMainType.equalsIgnoreCase("comodities")) {
            // Commodities pick their sub-type from the category spinner, so the options spinner is
            // hidden.
            spinneroptions.setVisibility(View.GONE);
            view3.setVisibility(View.GONE);
            spinnertypetxt3.setVisibility(View.GONE);
            spinnerCategory.setVisibility(View.VISIBLE);
            spinnertypetxt2.setVisibility(View.VISIBLE);
            spinnertypetxt2.setText("Category");
            schemell.setVisibility(View.GONE);
            txview1.setHint("Description");
            txtview2.setHint("Purchase Date");
            makeItDate(edttxt2, true);
            makeItNormal(edttxt1);
            proInvestvaluetxtview.setHint("Investment Amount");
            makeItNormalNumber(edttxtproInvestvalue);
            propertyInvestmentLayout.setVisibility(View.VISIBLE);
            txtview3.setHint("Current Value");
            makeItNumber(edtxtt3);
            edttxtproInvestvalue.setText(strInvestmentAmount);
            edttxt1.setText(strDescription);
            edttxt2.setText(strInvestmentDate);
            edtxtt3.setText(strCurrentValue);
            // Rows 1 to 3 hold description, purchase date and current value; the amount is in
            // propertyInvestmentLayout.
            makeItGone(true, true, true, false, false, false, false, false, false, false);

        } else if (this.strMainType.equalsIgnoreCase("Cash")) {

            // Cash reuses the receipt row as its description and the amount row as its current
            // value.
            receiptNumberTxtview.setHint("Description");
            investmentAmoutTxtview.setHint("Current Value");
            receiptNumberEdttxt.setText(strDescription);
            investmentAmoutEdtxt.setText(strCurrentValue);
            makeItNumber(investmentAmoutEdtxt);
            makeItNormal(receiptNumberEdttxt);
            // Reads the fields back at once so the str* fields match what is shown; for Cash the
            // invested amount equals the current value.
            strCurrentValue = investmentAmoutEdtxt.getText().toString();
            strInvestmentAmount = strCurrentValue;
            strDescription = receiptNumberEdttxt.getText().toString();
            // Only the receipt (description) and amount (current value) rows are shown for Cash.
            makeItGoneAsset(false, true, false, false, false, true, false, false, false, false, false, false, false, false);

        } else if (this.strMainType.equalsIgnoreCase("Postal")) {
            issueNametxtview1.setHint("Issuer Name");
            receiptNumberTxtview.setHint("Account Number");
            investmentDateTxtview.setHint("Investment Date");
            makeItDate(investmentDateEdtxt, true);
            tenureTxtview.setHint("Tenure");
            endDateTxtview.setHint("End Date");
            // Gives the end date a calendar icon and picker with no max-date limit; the three
            // lines after it then make the field neither focusable nor clickable.
            makeItDate(endDateEdtxt, false);
            endDateEdtxt.setFocusable(false);
            endDateEdtxt.setFocusableInTouchMode(false);
            endDateEdtxt.setClickable(false);
            interestRatetxtview.setHint("Interest Rate");
            interestRatetxtviewpostal.setHint("Interest Rate");
            currentValueTxtview.setHint("Current Value");
            matureValueTxtview.setHint("Maturity Value");


            issueNameEdttxt1.setText(strIssuername);
            // Postal account numbers may have up to 20 characters.
            receiptNumberEdttxt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
            receiptNumberEdttxt.setText(strAccountNumber);
            investmentDateEdtxt.setText(strInvestmentDate);


            tenureEdtxt.setText(strTenure);
            endDateEdtxt.setText(strEndDate);

            // In the Postal form investmentAmoutEdtxt holds the regular contribution, and
            // investmentAmoutEdtxt2 the total invested so far.
            investmentAmoutEdtxt.setText(strRegularInvestment);
            interestRateEdtxtt.setText(strIntwerestRate);
            currentValueEdtxtt.setText(strCurrentValue);
            matureValueEdtxt.setText(strMaturityValue);
            investmentAmoutEdtxt2.setText(strInvestmentAmount);
            // Recomputes the total invested so far whenever the regular amount changes.
            investmentAmoutEdtxt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    // Total invested so far = regular amount times the months elapsed since the investment date
                    if (s.toString().length() > 0 && investmentDateEdtxt.getText().toString().length() > 0) {

                        Calendar cal = Calendar.getInstance();
                        Calendar currentDate = Calendar.getInstance();
                        Date startDate = null;
                        try {
                            startDate = myFormat.parse(investmentDateEdtxt.getText().toString());
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        cal.setTime(startDate);
                        Double rate = Double.parseDouble(investmentAmoutEdtxt.getText().toString());
                        // Counts calendar months and ignores days: an investment date in month
                        // index 3 of one year and today in month index 1 of the next gives 1*12 +
                        // 1 - 3 = 10 months, so 500 a month shows 5000.0.
                        int toalHoursCurrentDate = (currentDate.get(Calendar.YEAR) -
                                cal.get(Calendar.YEAR)) * 12 + currentDate.get(Calendar.MONTH) -
                                cal.get(Calendar.MONTH);

                        // Setting the total fires the investmentAmoutEdtxt2 watcher below, which
                        // recomputes the current and maturity values.
                        investmentAmoutEdtxt2.setText("" + toalHoursCurrentDate * rate);
                    }

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            // Recomputes values from the regular amount, the rate and both dates; any empty or
            // unparseable input ends in the catch and leaves the value fields unchanged.
            investmentAmoutEdtxt2.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (s.length() > 0) {

                        try {

                            Log.d(TAG, "onTextChanged: edittext " + investmentAmoutEdtxt.getText().toString());
                            Double intAmount = Double.parseDouble(investmentAmoutEdtxt.getText().toString());
                            Double intrate = Double.parseDouble(interestRateEdtxtt.getText().toString());
                            Date startdate = myFormat.parse(investmentDateEdtxt.getText().toString());
                            Date enddate = myFormat.parse(endDateEdtxt.getText().toString());
                            Log.d(TAG, "onTextChanged: investmentAmoutEdtxt2");
                            futureValueCalculator(intAmount, startdate, enddate, intrate);


                        } catch (ParseException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            // Same recomputation as above, triggered by a rate change.
            interestRateEdtxtt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (s.length() > 0) {

                        try {

                            Log.d(TAG, "onTextChanged: edittext " + investmentAmoutEdtxt.getText().toString());
                            Double intAmount = Double.parseDouble(investmentAmoutEdtxt.getText().toString());
                            Double intrate = Double.parseDouble(interestRateEdtxtt.getText().toString());
                            Date startdate = myFormat.parse(investmentDateEdtxt.getText().toString());
                            Date enddate = myFormat.parse(endDateEdtxt.getText().toString());
                            Log.d(TAG, "onTextChanged: interestRateEdtxtt");
                            futureValueCalculator(intAmount, startdate, enddate, intrate);


                        } catch (ParseException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            // Postal tenure watcher: a tenure whose end, counted in years from the investment
            // date, is not after now is rejected with a toast; otherwise the end date is set in
            // the checked unit.
            tenureEdtxt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    Date datemature = null;
                    try {
                        // An empty investment date leaves datemature null, so nothing below runs.
                        if (investmentDateEdtxt.getText().toString().length() != 0) {
                            datemature = myFormat.parse(investmentDateEdtxt.getText().toString());
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    if (datemature != null) {
                        if (s.length() > 0) {

                            Calendar c = Calendar.getInstance();
                            c.setTime(datemature);
                            c.add(Calendar.YEAR, Integer.parseInt(s.toString()));
                            Calendar cur = Calendar.getInstance();

                            if (c.getTime().after(cur.getTime())) {
                                // Only the years unit calls futureValueCalculator directly from
                                // this watcher; the months and days branches only set the end
                                // date.
                                if (yearRadiobutton.isChecked()) {
                                    if (s.length() > 0) {
                                        int days = Integer.parseInt(s.toString());
                                        if (datemature != null) {
                                            Calendar c2 = Calendar.getInstance();
                                            c2.setTime(datemature);
                                            c2.add(Calendar.YEAR, days);
                                            // Example: an investment date and a tenure of 5 years
                                            // give the same day and month five years later,
                                            // formatted dd/MM/yyyy.
                                            endDateEdtxt.setText(myFormat.format(c2.getTime()));
                                            try {

                                                Log.d(TAG, "onTextChanged: edittext " + investmentAmoutEdtxt.getText().toString());
                                                Double intAmount = Double.parseDouble(investmentAmoutEdtxt.getText().toString());
                                                Double intrate = Double.parseDouble(interestRateEdtxtt.getText().toString());
                                                Date startdate = myFormat.parse(investmentDateEdtxt.getText().toString());
                                                Date enddate = myFormat.parse(endDateEdtxt.getText().toString());
                                                Log.d(TAG, "onTextChanged: tenureEdtxt");
                                                futureValueCalculator(intAmount, startdate, enddate, intrate);


                                            } catch (ParseException e) {
                                                e.printStackTrace();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                } else {
                                    if (monthRadioButton.isChecked()) {
                                        if (s.length() > 0) {
                                            int days = Integer.parseInt(s.toString());
                                            if (datemature != null) {
                                                Calendar c2 = Calendar.getInstance();
                                                c2.setTime(datemature);
                                                c2.add(Calendar.MONTH, days);
                                                endDateEdtxt.setText(myFormat.format(c2.getTime()));

                                            }
                                        }
                                    } else {
                                        if (daysRadioButton.isChecked()) {
                                            if (s.length() > 0) {
                                                int days = Integer.parseInt(s.toString());
                                                if (datemature != null) {
                                                    Calendar c2 = Calendar.getInstance();
                                                    c2.setTime(datemature);
                                                    c2.add(Calendar.DATE, days);
                                                    endDateEdtxt.setText(myFormat.format(c2.getTime()));
                                                }
                                            }
                                        }
                                    }
                                }
                            } else {
                                // Checking the years radio also fires the Postal radio listener
                                // below, which recomputes with years as the unit.
                                Utils.showAToast(CreateAssetsActivity.this, " End date should be greater current date. Please enter proper Tenture");
                                endDateEdtxt.setText("");
                                yearRadiobutton.setChecked(true);

                            }
                        }
                    }


                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            // Replaces tenureListener while the Postal form is shown; this listener does not
            // update selectedId, so setEndDate and setCurrentValueAsset keep the unit chosen
            // before.
            radioGroupTenure.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, @IdRes int id) {
                    Date datemature = null;
                    try {
                        // An empty or unparseable date leaves datemature null, and the unit cases
                        // below then do nothing.
                        datemature = myFormat.parse(investmentDateEdtxt.getText().toString());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    switch (id) {
                        case R.id.years:
                            // Years: end date = investment date + tenure years, accepted only if
                            // that end is after now.
                            if (tenureEdtxt.getText().toString().length() > 0) {
                                int days = Integer.parseInt(tenureEdtxt.getText().toString());
                                if (datemature != null) {
                                    Calendar c2 = Calendar.getInstance();
                                    c2.setTime(datemature);
                                    c2.add(Calendar.YEAR, days);
                                    Calendar cur = Calendar.getInstance();
                                    if (c2.getTime().after(cur.getTime())) {
                                        endDateEdtxt.setText(myFormat.format(c2.getTime()));

                                        // futureValueCalculator runs only when amount, investment
                                        // date, end date and rate all hold text.
                                        if (investmentAmoutEdtxt.getText().toString().length() > 0 && investmentDateEdtxt.getText().toString().length() > 0 && endDateEdtxt.getText().toString().length() > 0 && interestRateEdtxtt.getText().length() > 0) {


                                            Double intAmount = Double.parseDouble(investmentAmoutEdtxt.getText().toString());
                                            Double intrate = Double.parseDouble(interestRateEdtxtt.getText().toString());
                                            Date startdate = null;
                                            Date enddate = null;
                                            try {
                                                startdate = myFormat.parse(investmentDateEdtxt.getText().toString());
                                                enddate = myFormat.parse(endDateEdtxt.getText().toString());
                                            } catch (ParseException e) {
                                                e.printStackTrace();
                                            }
                                            futureValueCalculator(intAmount, startdate, enddate, intrate);
                                        }
                                    } else {
                                        // A past end date clears the field and falls back to years
                                        // with a toast.
                                        Utils.showAToast(CreateAssetsActivity.this, "End date should be greater current date. Please enter proper Tenture");
                                        endDateEdtxt.setText("");
                                        yearRadiobutton.setChecked(true);

                                    }
                                }
                            }
                            break;
                        // Months: same as years, but the tenure is added as calendar months.
                        case R.id.months:
                            if (tenureEdtxt.getText().toString().length() > 0) {
                                int days = Integer.parseInt(tenureEdtxt.getText().toString());
                                if (datemature != null) {
                                    Calendar c2 = Calendar.getInstance();
                                    c2.setTime(datemature);
                                    c2.add(Calendar.MONTH, days);
                                    Calendar cur = Calendar.getInstance();

                                    if (c2.getTime().after(cur.getTime())) {
                                        endDateEdtxt.setText(myFormat.format(c2.getTime()));
                                        if (investmentAmoutEdtxt.getText().toString().length() > 0 && investmentDateEdtxt.getText().toString().length() > 0 && endDateEdtxt.getText().toString().length() > 0 && interestRateEdtxtt.getText().length() > 0) {


                                            Double intAmount = Double.parseDouble(investmentAmoutEdtxt.getText().toString());
                                            Double intrate = Double.parseDouble(interestRateEdtxtt.getText().toString());
                                            Date startdate = null;
                                            Date enddate = null;
                                            try {
                                                startdate = myFormat.parse(investmentDateEdtxt.getText().toString());
                                                enddate = myFormat.parse(endDateEdtxt.getText().toString());
                                            } catch (ParseException e) {
                                                e.printStackTrace();
                                            }
                                            futureValueCalculator(intAmount, startdate, enddate, intrate);
                                        }
                                    } else {
                                        Utils.showAToast(CreateAssetsActivity.this, "End date should be greater current date. Please enter proper Tenture");
                                        endDateEdtxt.setText("");
                                        yearRadiobutton.setChecked(true);

                                    }
                                }
                            }
                            break;
                        // Days: same again, with the tenure added as days.
                        case R.id.day:
                            if (tenureEdtxt.getText().toString().length() > 0) {
                                int days = Integer.parseInt(tenureEdtxt.getText().toString());
                                if (datemature != null) {
                                    Calendar c2 = Calendar.getInstance();
                                    c2.setTime(datemature);
                                    c2.add(Calendar.DATE, days);
                                    Calendar cur = Calendar.getInstance();

                                    if (c2.getTime().after(cur.getTime())) {
                                        endDateEdtxt.setText(myFormat.format(c2.getTime()));
                                        if (investmentAmoutEdtxt.getText().toString().length() > 0 && investmentDateEdtxt.getText().toString().length() > 0 && endDateEdtxt.getText().toString().length() > 0 && interestRateEdtxtt.getText().length() > 0) {


                                            Double intAmount = Double.parseDouble(investmentAmoutEdtxt.getText().toString());
                                            Double intrate = Double.parseDouble(interestRateEdtxtt.getText().toString());
                                            Date startdate = null;
                                            Date enddate = null;
                                            try {
                                                startdate = myFormat.parse(investmentDateEdtxt.getText().toString());
                                                enddate = myFormat.parse(endDateEdtxt.getText().toString());
                                            } catch (ParseException e) {
                                                e.printStackTrace();
                                            }
                                            futureValueCalculator(intAmount, startdate, enddate, intrate);
                                        }
                                    } else {
                                        Utils.showAToast(CreateAssetsActivity.this, "End date should be greater current date. Please enter proper Tenture");
                                        endDateEdtxt.setText("");
                                        yearRadiobutton.setChecked(true);

                                    }
                                }
                            }
                            break;
                    }

                }
            });



        } else if (this.strMainType.equalsIgnoreCase("Mutual Fund")) {
            // Mutual Fund rows: 1 folio, 2 investment amount, 3 units, 5 investment date, 6 NAV, 7
            // current value; row 4 (end date) stays hidden.
            spinnerCategory.setVisibility(View.VISIBLE);
            spinneroptions.setVisibility(View.VISIBLE);
            spinnertypetxt2.setVisibility(View.VISIBLE);
            spinnertypetxt3.setVisibility(View.VISIBLE);
            schemell.setVisibility(View.GONE);
            makeItNormalNumber(edttxt1);
            edttxt1.setText(strCurrentValue);
            // AMC and scheme are typed into autocomplete fields instead of spinners.
            amc_layout.setVisibility(View.VISIBLE);
            scheme_layout.setVisibility(View.VISIBLE);
            spinnertypetxt3.setVisibility(View.GONE);
            spinneroptions.setVisibility(View.GONE);
            view3.setVisibility(View.GONE);
            edttxtamc.setHint("Type Amc Name");
            edtscheme.setHint("Type Scheme Name");
            txview1.setHint("Folio Number");

            txtview2.setHint("Investment Amount");
            makeItNormalNumber(edttxt2);

            txtview5.setHint("Investment Date");
            makeItDate(edtxtt5, true);
            txtview4.setHint("End Date");
            makeItDate(edtxtt4, true);
            lnrlout4.setVisibility(View.GONE);
            edtxtt4.removeTextChangedListener(null);
            txtview3.setHint("Units");
            makeItNormalNumber(edtxtt3);
            txtview6.setHint("NAV");
            makeItNormalNumber(edtxtt6);
            txtview7.setHint("Current Value");
            makeItNormalNumber(edtxtt7);
            edttxt1.setText(strFolio);
            edttxt2.setText(strInvestmentAmount);
            edtxtt5.setText(strInvestmentDate);
            edtxtt4.setText(strEndDate);
            edtxtt3.setText(strUnits);
            edtxtt6.setText(strNav);
            edtxtt7.setText(strCurrentValue);
            edtscheme.setText(schemeNameMutualFund);
            currentLayout.setVisibility(View.GONE);
            // NAV comes from the picked scheme and current value is units times NAV, so neither
            // can be typed.
            edtxtt6.setEnabled(false);
            edtxtt7.setEnabled(false);
            // Clearing the scheme also clears its NAV.
            close_button_scheme.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    edtscheme.setText("");
                    edtxtt6.setText("");
                }
            });
            // Clearing the AMC clears the scheme, NAV and current value and drops the scheme
            // adapter, but only when a scheme adapter is attached.
            close_button_amc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    edttxtamc.setText("");
                    if (edtscheme.getAdapter() != null && edtscheme.getAdapter().getViewTypeCount() > 0) {
                        edtscheme.setText("");
                        edtxtt6.setText("");
                        edtscheme.setAdapter(null);
                        edtxtt7.setText("");
                    }
                }
            });
            // Opens the AMC list on any touch; returning false lets the field handle the touch as
            // usual (focus and cursor).
            edttxtamc.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    edttxtamc.showDropDown();
                    return false;
                }
            });
            // Scheme suggestions are offered only once AMC text is present.
            edtscheme.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    if (edttxtamc.getText() != null && edttxtamc.getText().toString().length() <= 0) {
                        Toast.makeText(CreateAssetsActivity.this, "Please select AMC First", Toast.LENGTH_SHORT).show();
                    } else {
                        edtscheme.showDropDown();
                    }
                    return false;
                }
            });
            edttxtamc.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // The picked name is looked up in amcName to get the id at the same index in
                    // amcCode; both scheme lists are cleared because callApiScheme appends to
                    // them.
                    amcID = amcCode.get(findID(amcName, adapterView.getItemAtPosition(i) + ""));
                    schemeName.clear();
                    schemeCode.clear();
                    callApiScheme(amcID);
                    // Posted so the scroll runs after the text is laid out, showing the start of a
                    // long AMC name.
                    edttxtamc.post(new Runnable() {
                        @Override
                        public void run() {
                            edttxtamc.scrollTo(0, 0);

                        }
                    });
                }
            });
            // Edit mode keeps the saved AMC and scheme.
            if (getIntent().getExtras() != null) {
                edtscheme.setEnabled(false);
                edttxtamc.setEnabled(false);
            }


            // Current value = units times NAV: 12.5 units at a NAV of 40 show 500.0; without a NAV
            // the current value is cleared.
            edtxtt3.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (edtxtt6.getText() != null && edtxtt6.getText().length() > 0 && s.length() > 0) {

                        edtxtt7.setText("" + Double.parseDouble(edtxtt3.getText().toString())
                                * Double.parseDouble(edtxtt6.getText().toString()));
                    } else {
                        edtxtt7.setText("");
                    }

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            // Row 4 (end date) is hidden; all other Mutual Fund rows are shown.
            makeItGone(true, true, true, false, true, true, true, false, false, false);


        } else if (this.strMainType.equalsIgnoreCase("Shares")) {

            // Shares rows: 2 transaction date, 3 amount, 4 share count, 5 price per share, 6 CMP,
            // 7 current value.
            spinnerCategory.setVisibility(View.GONE);
            spinneroptions.setVisibility(View.GONE);
            view3.setVisibility(View.GONE);
            view2.setVisibility(View.GONE);
            spinnertypetxt2.setVisibility(View.GONE);
            spinnertypetxt3.setVisibility(View.GONE);
            spinnercompanyname.setVisibility(View.VISIBLE);
            schemell.setVisibility(View.VISIBLE);
            spinnertypetxt5.setText("Script Name");
            txtview2.setHint("Transaction Date");
            makeItDate(edttxt2, true);
            txtview3.setHint("Invesment Amount");
            txtview4.setHint("No. of Shares");
            txtview5.setHint("Price per Share");
            txtview6.setHint("Current Market Price (CMP)");
            txtview7.setHint("Current Value");


            edttxt2.setText(strInvestmentDate);
            edtxtt3.setText(strInvestmentAmount);

            edtxtt4.setText(strNoOfBonds);
            edtxtt6.setText(strNav);
            // The CMP field shows the saved current market price; bindData may later overwrite it
            // with the company NAV.
            edtxtt6.setText(strCurrentMarketPrice);
            makeItNormalNumber(edtxtt6);
            makeItNormalNumber(edtxtt7);
            edtxtt7.setText(strCurrentValue);
            // Price per share is derived when editing: an amount of 5000 for 40 shares gives
            // 125.0; a zero share count skips the division.
            if (strInvestmentAmount.length() > 0 && strNoOfBonds.length() > 0 && Double.parseDouble(strNoOfBonds) > 0) {
                strPriceOfInvestment = "" + Double.parseDouble(strInvestmentAmount) / Double.parseDouble(strNoOfBonds);
            }
            edtxtt5.setText(strPriceOfInvestment);


            // Price watcher: recomputes the amount only while this field has focus, so text set
            // here by the other watchers does not loop back.
            edtxtt5.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (strMainType.equalsIgnoreCase("Shares")) {
                        if (edtxtt5.isFocused()) {
                            if (edtxtt4.getText().toString().length() > 0 && edtxtt5.getText().toString().length() > 0) {
                                Double num1 = Double.parseDouble(edtxtt4.getText().toString());
                                Double num2 = Double.parseDouble(s.toString());
                                Double result = num1 * num2;
                                // intValue truncates: 7 shares at 10.75 give 75.25, shown as 75.
                                int intResult = result.intValue();
                                edtxtt3.setText("" + intResult);
                            } else {
                                edtxtt3.setText("");
                            }

                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            // Amount watcher: price = amount divided by shares (5000 over 40 gives 125.0), and
            // current value = shares times CMP; it runs only while this field has focus.
            edtxtt3.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    if (strMainType.equalsIgnoreCase("Shares")) {
                        if (edtxtt3.isFocused()) {
                            if (edtxtt3.getText().toString().length() > 0 && edtxtt4.getText().toString().length() > 0 && Double.parseDouble(edtxtt4.getText().toString()) > 0) {
                                Double num1 = Double.parseDouble(edtxtt3.getText().toString());
                                Double num2 = Double.parseDouble(edtxtt4.getText().toString());
                                Double result = num1 / num2;

                                strPriceOfInvestment = "" + result;
                                edtxtt5.setText(strPriceOfInvestment);
                            }
                            if (edtxtt4.getText().toString().length() > 0 && edtxtt6.getText().toString().length() > 0) {

                                edtxtt7.setText("" + Double.parseDouble(edtxtt4.getText().toString()) * Double.parseDouble(edtxtt6.getText().toString()));
                            }
                        }
                    }

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            txtview3.setHint("Invesment Amount");
            txtview4.setHint("No. of Shares");
            txtview5.setHint("Price per Share");
            txtview6.setHint("Current Market Price (CMP)");
            txtview7.setHint("Current Value");


            // Share-count watcher: recomputes amount as count times price (truncated to int) and
            // current value as count times CMP.
            edtxtt4.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    if (strMainType.equalsIgnoreCase("Shares")) {
                        if (edtxtt4.isFocused()) {

                            if (edtxtt5.getText().toString().length() > 0 && edtxtt4.getText().toString().length() > 0) {
                                Double num2 = Double.parseDouble(edtxtt5.getText().toString());
                                Double num1 = Double.parseDouble(edtxtt4.getText().toString());
                                Double result = num1 * num2;
                                int intResult = result.intValue();
                                edtxtt3.setText("" + intResult);
                            } else {
                                edtxtt3.setText("");

                            }

                            if (edtxtt6.getText().toString().length() > 0 && edtxtt4.getText().toString().length() > 0) {
                                Double num2 = Double.parseDouble(edtxtt4.getText().toString());
                                Double num1 = Double.parseDouble(edtxtt6.getText().toString());
                                Double result = num1 * num2;
                                double intResult = result;
                                edtxtt7.setText("" + intResult);
                            }

                        }
                    }

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            edtxtt7.removeTextChangedListener(textWatcher);


            // Row 1 is hidden for Shares; rows 2 to 7 are shown.
            makeItGone(false, true, true, true, true, true, true, false, false, false);
            // Loads the company spinner from the company map; in edit mode it also restores the
            // saved company.
            bindData();
        }


    }

    @Override
    public void onBackPressed() {
        // Tells onPause that this exit is a back navigation, so the app is not flagged as
        // backgrounded.
        isbackPress = true;
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // Hides the keyboard before finishing, so it does not stay over the previous screen.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        CreateAssetsActivity.this.finish();
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
    }

    /**
     * Yearly compound value: amount times (1 + rate/100) to the power of the tenure in years; it
     * writes the result only when all four fields hold text.
     */
    private void setCurrentValue(CustomEdittext txtview, CustomEdittext edtTxtfrm, CustomEdittext edtTxtTo, CustomEdittext edtxtamt, CustomEdittext edxtIntRate) {


        if (edtTxtfrm.getText().toString().length() > 0 && edtTxtTo.getText().toString().length() > 0 && edxtIntRate.getText().toString().length() > 0 && edtxtamt.getText().toString().length() > 0) {
            // Example: 10 percent gives a factor of 1.1.
            double rate = Double.parseDouble(edxtIntRate.getText().toString()) / 100.0 + 1.0;

            // The tenure is converted to years by selectedId: 24 months become 2.0, and 730 days
            // become 2.0. So 10000 at 10 percent for 2 years gives 12100.00.
            double tenureToDays;
            if (selectedId == 0) {
                tenureToDays = Double.parseDouble(edtTxtTo.getText().toString());
            } else if (selectedId == 1) {
                tenureToDays = Double.parseDouble(edtTxtTo.getText().toString()) / 12.0;
            } else {
                tenureToDays = Double.parseDouble(edtTxtTo.getText().toString()) / 365.0;
            }
            double power = Math.pow(rate, tenureToDays);
            double var = power * Double.parseDouble(edtxtamt.getText().toString());

            txtview.setText(Utils.getTwoDecimalValue(var));
        }

    }

    /**
     * Callers pass the investment date field as edtTxtTo. The investment date, tenure and rate
     * must hold text, and the payout spinner must be visible with "cumulative" selected, before
     * the interest formulas run; otherwise both outputs simply mirror the amount field.
     */
    private void setCurrentValueAsset(CustomEdittext txtview, CustomEdittext maturityTxtview, CustomEdittext edtTxtTo, CustomEdittext edtTxtTenure, CustomEdittext edtxtamt, CustomEdittext edtTxtRate, Spinner compounding, Spinner cummulative, CustomEdittext investmentMonthly) {
        try {
            if (edtTxtTo.getText().toString().length() > 0 && edtTxtTenure.getText().toString().length() > 0 && edtTxtRate.getText().toString().length() > 0) {
                // "non cumulative" does not equal "cumulative" even ignoring case, so it takes the
                // else branch below.
                if (cummulative.getVisibility() == View.VISIBLE && cummulative.getSelectedItem().toString().equalsIgnoreCase("cumulative")) {
                    SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
                    Date date = formatter.parse(investmentDateEdtxt.getText().toString());
                    SimpleDateFormat sdfnewformat = new SimpleDateFormat("MM/dd/yyyy");
                    // Formatting and parsing again through the MM/dd/yyyy Date constructor keeps
                    // the same day at midnight, so month counts compare whole days.
                    Date startDate = new Date(sdfnewformat.format(date));
                    Date todayDate = new Date(sdfnewformat.format(new Date()));

                    Calendar cal = Calendar.getInstance();
                    cal.setTime(date);
                    // End date = investment date plus tenure in the unit of selectedId (years,
                    // months or days).
                    cal.add(selectedId == 0 ? Calendar.YEAR : selectedId == 1 ? Calendar.MONTH : Calendar.DATE, Integer.parseInt(edtTxtTenure.getText().toString()));
                    SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
                    Date endDate = sdf.parse(sdf.format(cal.getTime()));

                    String srtnonintCal = "";
                    double netCalculable = 0.0;
                    String asintCal = "";
                    double rate = 0;

                    double tenureToDays;
                    if (selectedId == 0) {
                        tenureToDays = Double.parseDouble(edtTxtTenure.getText().toString());
                    } else if (selectedId == 1) {
                        // The tenure in years feeds the compounding formulas: 18 months give 1.5,
                        // and 365 days give 1.0.
                        tenureToDays = Double.parseDouble(edtTxtTenure.getText().toString()) / 12.0;
                    } else {
                        tenureToDays = Double.parseDouble(edtTxtTenure.getText().toString()) / 365.0;
                    }

                    String selectedItem = compounding.getSelectedItem().toString();

                    // Whole months since the investment date, as years: 18 months give 1.5.
                    float floatMonthDivideby12 = (float) Math.floor(monthsBetween(startDate, todayDate)) / 12;
                    rate = Double.parseDouble(edtTxtRate.getText().toString());
                    // A hidden frequency row means the monthly-contribution sub-type, which uses
                    // the recurring formula (mode 3).
                    if (frequecyLayout.getVisibility() == View.GONE) {
                        radioGroupTenure.setVisibility(View.GONE);
                        sdfnewformat = new SimpleDateFormat("MM/dd/yyyy");

                        if (investmentMonthly.getText().toString().length() > 0) {

                            netCalculable = Double.parseDouble(investmentMonthly.getText().toString());
                            // Total paid so far = monthly amount times whole months elapsed: 1000
                            // a month for 17 months gives 17000.0, which setEndDate later writes
                            // into the amount field.
                            investAmount = Double.parseDouble(investmentMonthly.getText().toString()) * monthsBetween(startDate, todayDate);
                            // Current value counts one month fewer than calcMonthsBetween reports;
                            // maturity uses the full span to the end date.
                            asintCal = "" + Math.round(intrestCalculation(3, netCalculable, rate, calcMonthsBetween(new Date(), startDate) - 1, 12));
                            srtnonintCal = "" + Math.round(intrestCalculation(3, netCalculable, rate, calcMonthsBetween(endDate, startDate), 12));
                        }
                    } else {
                        // The invested base is either monthly amount times months elapsed, or the
                        // lump sum.
                        if (investmentMonthAmoutLayout.getVisibility() == View.VISIBLE) {
                            investAmount = Double.parseDouble(investmentMonthly.getText().toString()) * monthsBetween(startDate, todayDate);
                        } else {
                            investAmount = Double.parseDouble(edtxtamt.getText().toString());
                        }

                        // Chosen by the frequency label text; a label not listed here leaves both
                        // results empty, so both fields are cleared.
                        switch (selectedItem) {
                            case "Simple":
                                // Simple interest uses days elapsed over 365; 10000 at 8 percent
                                // for 730 days gives 10000 + 1600 = 11600.
                                double todayinDays = doSubstractDateInDays(new Date(), startDate) - 1;
                                double enddayss = doSubstractDateInDays(endDate, startDate);
                                double simplIntCalcforMonth = todayinDays / 365.0;
                                double simplIntCalcforFuture = enddayss / 365.0;
                                srtnonintCal = "" + Math.round(intrestCalculation(1, investAmount, rate, simplIntCalcforFuture, 1));
                                asintCal = "" + Math.round(intrestCalculation(1, investAmount, rate, simplIntCalcforMonth, 1));
                                break;
                            case "Compounding Monthly": {
                                // Compounding n times a year: 100000 at 8 percent quarterly over 3
                                // years is 100000 * 1.02^12, about 126824; after 18 months (1.5
                                // years) it is 100000 * 1.02^6, about 112616.
                                double interestForFuture = intrestCalculation(2, investAmount, rate, tenureToDays, 12);
                                asintCal = "" + Math.round(intrestCalculation(2, investAmount, rate, floatMonthDivideby12, 12));
                                srtnonintCal = "" + Math.round(interestForFuture);

                                break;
                            }
                            case "Compounding Quarterly": {
                                double interestForFuture = intrestCalculation(2, investAmount, rate, tenureToDays, 4);
                                asintCal = "" + Math.round(intrestCalculation(2, investAmount, rate, floatMonthDivideby12, 4));
                                srtnonintCal = "" + Math.round(interestForFuture);

                                break;
                            }
                            case "Compounding Half Yearly": {
                                double interestForFuture = intrestCalculation(2, investAmount, rate, tenureToDays, 2);
                                asintCal = "" + Math.round(intrestCalculation(2, investAmount, rate, floatMonthDivideby12, 2));
                                srtnonintCal = "" + Math.round(interestForFuture);

                                break;
                            }
                            case "Compounding Yearly": {
                                double interestForFuture = intrestCalculation(2, investAmount, rate, tenureToDays, 1);
                                asintCal = "" + Math.round(intrestCalculation(2, investAmount, rate, floatMonthDivideby12, 1));
                                srtnonintCal = "" + Math.round(interestForFuture);

                                break;
                            }
                        }
                    }

                    // Both results are rounded to whole units before being shown.
                    txtview.setText(asintCal);
                    maturityTxtview.setText(srtnonintCal);
                } else {
                    if (cummulative.getVisibility() == View.VISIBLE && cummulative.getSelectedItem().toString().equalsIgnoreCase("non cumulative")) {
                        // Non-cumulative payouts show the principal as both current and maturity
                        // value.
                        txtview.setText(edtxtamt.getText().toString());
                        maturityTxtview.setText(edtxtamt.getText().toString());

                    }
                }
            } else {
                // With a missing date, tenure or rate, both fields mirror the amount.
                txtview.setText(edtxtamt.getText().toString());
                maturityTxtview.setText(edtxtamt.getText().toString());

            }

        } catch (Exception e) {
            // Any parse or number failure is swallowed, and the fields keep their previous values.
            e.printStackTrace();
        }
    }

    /**
     * One flag per generic row, in order, where true shows the row and false hides it.
     */
    private void makeItGone(boolean showLayout1, boolean showLayout2, boolean showLayout3, boolean showLayout4, boolean showLayout5, boolean showLayout6, boolean showLayout7,
                            boolean showLayout8, boolean showLayout9, boolean showLayout10) {
        lnrlout1.setVisibility(showLayout1 ? View.VISIBLE : View.GONE);
        lnrlout2.setVisibility(showLayout2 ? View.VISIBLE : View.GONE);
        lnrlout3.setVisibility(showLayout3 ? View.VISIBLE : View.GONE);
        lnrlout4.setVisibility(showLayout4 ? View.VISIBLE : View.GONE);
        lnrlout5.setVisibility(showLayout5 ? View.VISIBLE : View.GONE);
        lnrlout6.setVisibility(showLayout6 ? View.VISIBLE : View.GONE);
        lnrlout7.setVisibility(showLayout7 ? View.VISIBLE : View.GONE);
        lnrlout8.setVisibility(showLayout8 ? View.VISIBLE : View.GONE);
        lnrlout9.setVisibility(showLayout9 ? View.VISIBLE : View.GONE);
        lnrlout10.setVisibility(showLayout10 ? View.VISIBLE : View.GONE);
        // The frequency row is hidden on every call, whatever the flags.
        frequencyll.setVisibility(View.GONE);
    }

    /**
     * Flag order: issuer, receipt, investment date, tenure, end date, amount, rate, current value,
     * maturity value, row 10, payout, frequency, monthly contribution, second amount.
     */
    private void makeItGoneAsset(boolean showIssueName, boolean showReceiptNumber, boolean showInvestmentDate, boolean showTenure, boolean showEndDate,
                                 boolean showInvestmentAmount, boolean showInterestRate, boolean showCurrentValue, boolean showMaturityValue, boolean showLayout10,
                                 boolean showPayOut, boolean showFrequency, boolean showInvestmentMonthAmount, boolean showInvestmentAmount2) {
        issueNameLayout.setVisibility(showIssueName ? View.VISIBLE : View.GONE);
        receiptNumberlayout.setVisibility(showReceiptNumber ? View.VISIBLE : View.GONE);
        investmentDateLayout.setVisibility(showInvestmentDate ? View.VISIBLE : View.GONE);
        tenureLayout.setVisibility(showTenure ? View.VISIBLE : View.GONE);
        endDateLayout.setVisibility(showEndDate ? View.VISIBLE : View.GONE);
        investmentAmoutLayout.setVisibility(showInvestmentAmount ? View.VISIBLE : View.GONE);
        interestRateLayout.setVisibility(showInterestRate ? View.VISIBLE : View.GONE);
        matureValueLayout.setVisibility(showMaturityValue ? View.VISIBLE : View.GONE);
        currentLayout.setVisibility(showCurrentValue ? View.VISIBLE : View.GONE);
        lnrlout10.setVisibility(showLayout10 ? View.VISIBLE : View.GONE);
        payOutLayout.setVisibility(showPayOut ? View.VISIBLE : View.GONE);
        frequecyLayout.setVisibility(showFrequency ? View.VISIBLE : View.GONE);
        investmentMonthAmoutLayout.setVisibility(showInvestmentMonthAmount ? View.VISIBLE : View.GONE);
        // The frequency row is always hidden here too; frequecyLayout is the one the flags
        // control.
        frequencyll.setVisibility(View.GONE);
        investmentAmoutLayout2.setVisibility(showInvestmentAmount2 ? View.VISIBLE : View.GONE);
    }

    private void makeItClear() {
        // Clears the generic fields; the named asset fields keep their text until a branch
        // overwrites it.
        edttxt1.setText("");
        edttxt2.setText("");
        edtxtt4.setText("");
        edtxtt5.setText("");
        edtxtt6.setText("");
        edtxtt7.setText("");
        edtxtt8.setText("");
        edtxtt9.setText("");
        edtxtt10.setText("");
        edtxtt3.setText("");
        // The error text is emptied first, then the error space is disabled below.
        txview1.setError("");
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
        txview1.setErrorEnabled(false);
        // Focus goes to the first generic field whether or not it is visible.
        edttxt1.requestFocus();
        // Stored values are only reset when adding a new asset
        if (getIntent().getExtras() == null) {
            strInvestmentAmount = "";
            strInvestmentDate = "";
            strCumulative = "";
            strCertinum = "";
            strCurrentValue = "";
            strMaturityValue = "";
            strEndDate = "";
            strIssuername = "";
            strFdReceiptNumber = "";
            strAccountNumber = "";
            strFolio = "";
            strDescription = "";
            strTenure = "";
            strIntwerestRate = "";
            strCagr = "";
            strNoOfBonds = "";
        }
    }

    private void bindData() {
        // Wrapped in runOnUiThread so the adapter can be built from any thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < OFAApplication.getInstance().getCompanymap().size(); i++) {
                    // Finds the row whose company-map key equals strSchemeId and takes its NAV as
                    // the current market price.
                    String[] strKey = OFAApplication.getInstance().getCompanymap().keySet().toArray(new String[OFAApplication.getInstance().getCompanymap().size()]);
                    if (strKey[i].equals(strSchemeId)) {
                        schemeIndex = i;
                        strCurrentMarketPrice = getNavValue(strKey[i]);
                        break;
                    }
                }
                // Built from the same map as the key array above, so adapter position i is meant
                // to match key i; the Shares save relies on this to turn the selected position
                // back into strSchemeId.
                ArrayAdapter<String> aa = new
                        ArrayAdapter<String>(context, R.layout.simple_spinner_item, OFAApplication.getInstance().getCompanymap().values().toArray(new String[OFAApplication.getInstance().getCompanymap().size()])

                );
                aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinnercompanyname.setAdapter(aa);
                spinnercompanyname.setDropDownVerticalOffset(80);
                if (getIntent().getExtras() != null) {
                    // Posted so the selection is applied after the spinner has taken the new
                    // adapter.
                    spinnercompanyname.post(new Runnable() {
                        @Override
                        public void run() {
                            spinnercompanyname.setSelection(schemeIndex);
                            strCurrentMarketPrice = getNavValue(strSchemeId);
                            edtxtt6.setText(strCurrentMarketPrice);
                            edtxtt6.setEnabled(false);
                            if (edtxtt4.getText().toString().length() > 0 && edtxtt6.getText().toString().length() > 0) {
                                // Current value = shares times CMP, for example 40 * 125.0 =
                                // 5000.0.
                                edtxtt7.setText(Double.parseDouble(edtxtt4.getText().toString()) * Double.parseDouble(edtxtt6.getText().toString()) + "");
                            }
                        }
                    });

                    // In edit mode the company cannot be changed.
                    spinnercompanyname.setEnabled(false);

                }
                // Puts strCurrentMarketPrice into the CMP field and recomputes the current value;
                // apiGetShare installs its own listener on this spinner, and whichever runs last
                // is kept.
                spinnercompanyname.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                        edtxtt6.setText(strCurrentMarketPrice);
                        edtxtt6.setEnabled(false);
                        if (edtxtt4.getText().toString().length() > 0 && edtxtt6.getText().toString().length() > 0) {
                            edtxtt7.setText(Double.parseDouble(edtxtt4.getText().toString()) * Double.parseDouble(edtxtt6.getText().toString()) + "");
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
            }
        });
    }

    /**
     * Returns the NAV of the first company whose AMC id matches id, ignoring case, or "0" when
     * none does.
     */
    private String getNavValue(String id) {
        int navValue = 0;
        for (CompanyNameResponse.ResponseListObject companyModel : OFAApplication.getInstance().getCompanyList()) {
            if (companyModel.getAmcId().equalsIgnoreCase(id)) {
                return companyModel.getNav() + "";
            }
        }
        return navValue + "";

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Marks the start of the visit for the analytics event logged in onPause.
        start_time = String.valueOf(System.currentTimeMillis());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Logs this screen's visit from the time recorded in onResume.
        Utils.logAnalyticsEvent(this, getResources().getString(R.string.screen_id_add_assets), start_time);

        // Leaving without back (home, another app) marks the app as backgrounded.
        if (!isbackPress) {
            OFAApplication.getInstance().setIsAppBackground(true);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        if (getIntent().getExtras() != null) {
            // Edit mode inflates a menu that includes delete; add mode inflates the add menu.
            getMenuInflater().inflate(R.menu.menu_details, menu);
        } else {
            getMenuInflater().inflate(R.menu.menu_add_assets, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {

              // The home action behaves like back.
              case R.id.action_home: {
                  onBackPressed();
                break;
            }

            case R.id.action_delete: {

                // Network is checked before the dialog opens and again on confirm, since it can
                // drop while the dialog is shown.
                if(Utils.isNetworkAvailable()){
                    Utils.showConfirmDialog(CreateAssetsActivity.this, "Are You sure you want to delete this asset?", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(Utils.isNetworkAvailable()){
                                ApiCallDelteAsset();
                            }else {
                                Toast.makeText(CreateAssetsActivity.this.context, R.string.msg_internet_not_available, Toast.LENGTH_SHORT).show();
                            }

                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });
                }else {
                    Toast.makeText(context, R.string.msg_internet_not_available, Toast.LENGTH_SHORT).show();
                }
                break;

            }

            // Each branch validates the visible fields, copies the form into the str* fields and
            // builds the request shape for its kind; the request is sent only after the isPass
            // check at the end.
            case R.id.action_save: {

                AssetRequest request = null;
                // Must be reset before each save, because validation only ever sets it to false.
                isPass=true;

                if (strMainType.equalsIgnoreCase("Property")) {
                    validateEditText();
                    strInvestmentAmount = edttxtproInvestvalue.getText().toString();
                    // For Property the current value sent equals the investment amount typed.
                    strCurrentValue = strInvestmentAmount;
                    strDescription = edttxt1.getText().toString();
                    strCagr = edtxtt4.getText().toString();
                    strInvestmentDate = edttxt2.getText().toString();


                    // The option code comes from the selected row id (for ArrayAdapter the id
                    // equals the position); the property type id comes from strArryPropertyId by
                    // the same position.
                    request = new AssetRequest("" + OFAApplication.getInstance().getPartyId(),
                            "" + OFAApplication.getInstance().getContactId(),
                            fixedSubAssetCode.get(Integer.parseInt(spinneroptions.getSelectedItemId()+"")),
                            strInvestmentAmount, ""+ networthTypeValue.getPartyId(spinnerholders.getSelectedItem()+""),strInvestmentDate, strCurrentValue, "" + OFAApplication.getInstance().getUserId_2(),
                            strDescription,strCagr,strArryPropertyId[spinneroptions.getSelectedItemPosition()]);

                } else if (strMainType.equalsIgnoreCase("comodities")) {

                    validateEditText();

                    // A value such as "0.00" parses to 0.0 and is rejected for commodities.
                    if((lnrlout3.getVisibility()==View.VISIBLE )&& (edtxtt3.getText().toString().length()>0)&&(Double.parseDouble(edtxtt3.getText().toString())==0.0)){
                        txtview3.setError("Current value can not be zero");
                        isPass=false;
                        edtxtt3.requestFocus();
                    }

                    strInvestmentAmount = edttxtproInvestvalue.getText().toString();
                    strCurrentValue = edtxtt3.getText().toString();
                    strInvestmentDate = edttxt2.getText().toString();
                    strDescription=edttxt1.getText().toString();
                    strCagr=edtxtt4.getText().toString();

                    request = new AssetRequest();

                            request.setPartyId("" + OFAApplication.getInstance().getPartyId());
                            request.setContactId("" + OFAApplication.getInstance().getContactId());
                            // Commodity type id is taken by category position from
                            // strComodityTypeId.
                            request.setAssetTypeId(strComodityTypeId[spinnerCategory.getSelectedItemPosition()]);
                            request.setInvestmentAmount(strInvestmentAmount);
                            request.setAssetOwnerId(""+ networthTypeValue.getPartyId(spinnerholders.getSelectedItem()+""));
                            request.setCurrentValue( strCurrentValue);
                            request.setUserId("" + OFAApplication.getInstance().getUserId_2());
                    request.setDescription( strDescription);
                    request.setInvestmentDate(strInvestmentDate);

                } else if (strMainType.equalsIgnoreCase("Fixed Asset")) {
                    validateEditText();

                    // The sub-type code at the selected option row is sent as the asset type.
                    strAssetTYpeId = fixedSubAssetCode.get((int) spinneroptions.getSelectedItemId());

                    strInvestmentAmount = investmentAmoutEdtxt.getText().toString();
                    strInvestmentDate = investmentDateEdtxt.getText().toString();
                    strTenure = tenureEdtxt.getText().toString();
                    strIntwerestRate = interestRateEdtxtt.getText().toString();
                    strMaturityValue = matureValueEdtxt.getText().toString();
                    strFdReceiptNumber = receiptNumberEdttxt.getText().toString();
                    strIssuername = issueNameEdttxt1.getText().toString();
                    strEndDate = endDateEdtxt.getText().toString();
                    // Payout and frequency codes come from the lists filled by
                    // apiPayOutInterestFrequency, at the selected row ids.
                    strPayOutOption = payOutTypeCode.get((int) spinnerpayOut.getSelectedItemId());
                    strFrequecyOption = frequencyTypeCode.get((int) spinnerfreqInetest.getSelectedItemId());
                    // The monthly contribution is taken only when its row is visible.
                    if (investmentMonthAmoutLayout.getVisibility() == View.VISIBLE) {
                        strMontylyInvestment = investmentMonthAmoutEdtxt.getText().toString();
                    }
                    strCurrentValue = currentEditText.getText().toString();

                    // Lump-sum sub-types send payout and frequency; the monthly sub-type sends
                    // null for both and adds the regular investment instead.
                    if (investmentMonthAmoutLayout.getVisibility() != View.VISIBLE) {

                            request = new AssetRequest("",
                                    "" + OFAApplication.getInstance().getPartyId(),
                                    "" + OFAApplication.getInstance().getContactId(),
                                    strAssetTYpeId,

                                    "" + networthTypeValue.getPartyId(spinnerholders.getSelectedItem() + ""),
                                    strInvestmentAmount, strInvestmentDate, strTenure, strIntwerestRate,
                                    strMaturityValue, strFdReceiptNumber, strIssuername, strEndDate,
                                    strPayOutOption, strFrequecyOption, strCurrentValue,
                                    "" + OFAApplication.getInstance().getUserId_2());

                    } else {

                            request = new AssetRequest("",
                                    "" + OFAApplication.getInstance().getPartyId(),
                                    "" + OFAApplication.getInstance().getContactId(),
                                    strAssetTYpeId,
                                    "" + networthTypeValue.getPartyId(spinnerholders.getSelectedItem() + ""),
                                    strInvestmentAmount, strInvestmentDate, strTenure, strIntwerestRate,
                                    strMaturityValue, strFdReceiptNumber, strIssuername, strEndDate,
                                    null, null, strCurrentValue,
                                    "" + OFAApplication.getInstance().getUserId_2());
                            // The regular monthly amount is sent only in the monthly-contribution
                            // shape.
                            request.setRegularInvestment(strMontylyInvestment);

                    }

                }

                else if (strMainType.equalsIgnoreCase("Bonds")) {
                    validateEditText();

                    // Bonds read the same named fields as Fixed Asset and send payout and
                    // frequency.
                    strAssetTYpeId = fixedSubAssetCode.get((int) spinneroptions.getSelectedItemId());

                    strInvestmentAmount = investmentAmoutEdtxt.getText().toString();
                    strInvestmentDate = investmentDateEdtxt.getText().toString();
                    strTenure = tenureEdtxt.getText().toString();
                    strIntwerestRate = interestRateEdtxtt.getText().toString();
                    strMaturityValue = matureValueEdtxt.getText().toString();
                    strFdReceiptNumber = receiptNumberEdttxt.getText().toString();
                    strIssuername = issueNameEdttxt1.getText().toString();
                    strEndDate = endDateEdtxt.getText().toString();
                    strPayOutOption = payOutTypeCode.get((int) spinnerpayOut.getSelectedItemId());
                    strFrequecyOption = frequencyTypeCode.get((int) spinnerfreqInetest.getSelectedItemId());

                    strCurrentValue = currentEditText.getText().toString();

                    request = new AssetRequest( "",""+ OFAApplication.getInstance().getPartyId(),
                            ""+ OFAApplication.getInstance().getContactId(),
                            strAssetTYpeId,""+ networthTypeValue.getPartyId(spinnerholders.getSelectedItem() + ""),
                            strInvestmentAmount, strInvestmentDate, strTenure, strIntwerestRate, strMaturityValue,
                            strFdReceiptNumber,strIssuername,strEndDate, strPayOutOption,strFrequecyOption, strCurrentValue,
                            ""+OFAApplication.getInstance().getUserId_2());

                } else if (strMainType.equalsIgnoreCase("Shares")) {

                    validateEditText();

                    // For Shares, zero current value, zero amount and zero count are each
                    // rejected; the last failing check takes focus.
                    if((lnrlout7.getVisibility()==View.VISIBLE )&& (edtxtt7.getText().toString().length()>0)&&(Double.parseDouble(edtxtt7.getText().toString())==0.0)){
                        txtview7.setError("Current value can not be zero");
                        isPass=false;
                        edtxtt7.requestFocus();
                    }
                    if((lnrlout3.getVisibility()==View.VISIBLE )&& (edtxtt3.getText().toString().length()>0)&&(Double.parseDouble(edtxtt3.getText().toString())==0.0)){
                        txtview3.setError("Investment amount can not be zero");
                        isPass=false;
                        edtxtt3.requestFocus();
                    }

                    if((lnrlout4.getVisibility()==View.VISIBLE )&& (edtxtt4.getText().toString().length()>0)&&(Double.parseDouble(edtxtt4.getText().toString())==0.0)){
                        txtview4.setError("No.of Shares can not be zero");
                        isPass=false;
                        edtxtt4.requestFocus();
                    }

                    // The scheme id is the company-map key at the selected company position, or
                    // "0" when the map is empty.
                    if(OFAApplication.getInstance().getCompanymap().size()>0) {
                         strSchemeId=OFAApplication.getInstance().getCompanymap().
                                keySet().toArray(new String[OFAApplication.getInstance().getCompanymap().size()])[spinnercompanyname.getSelectedItemPosition()];
                    }else strSchemeId="0";

                    strInvestmentDate = edttxt2.getText().toString();
                    strInvestmentAmount = edtxtt3.getText().toString();
                    strPriceOfInvestment = edtxtt5.getText().toString();
                    strUnits = edtxtt4.getText().toString();
                    strMarketPrice = edtxtt6.getText().toString();
                    strCurrentValue = edtxtt7.getText().toString();

                    // The Shares hints and the transaction-date picker are applied again after the
                    // form values have been read.
                    txtview2.setHint("Transaction Date");
                    makeItDate(edttxt2,true);
                    txtview3.setHint("Investment Amount");
                    txtview4.setHint("No. of Shares");
                    txtview5.setHint("Price per Share");
                    txtview6.setHint("Current Market Price (CMP)");
                    txtview7.setHint("Current Value");


                    // The Shares request is built only when every check passed.
                    if (isPass) {
                        request = new AssetRequest( OFAApplication.getInstance().getPartyId().intValue(),
                                OFAApplication.getInstance().getContactId().intValue(),
                                assetTypeCode.get(Integer.parseInt(spinnerassettype.getSelectedItemId() + "")),

                                ""+ networthTypeValue.getPartyId(spinnerholders.getSelectedItem()+""),
                                "" + OFAApplication.getInstance().getUserId_2(),
                                strInvestmentAmount, strInvestmentDate,
                                strTransactionType, strCurrentValue, strExchange, strUnits,
                                shareProductCode.get(Integer.parseInt(spinnercompanyname.getSelectedItemId() + "")),
                                strPriceOfInvestment, strMarketPrice,
                                shareNAV.get(Integer.parseInt(spinnercompanyname.getSelectedItemId() + "")));

                    }
                } else if (strMainType.equalsIgnoreCase("Mutual Fund")) {

                    validateEditText();

                    strCurrentValue = edtxtt7.getText().toString();
                    strInvestmentDate = edtxtt5.getText().toString();
                    strFolio = edttxt1.getText().toString();
                    strUnits = edtxtt3.getText().toString();
                    strNav = edtxtt6.getText().toString();
                    strInvestmentamount = edttxt2.getText().toString();


                    // Mutual Fund always sends type 48090, with schemeID from the scheme pick or
                    // the edit prefill.
                    request = new AssetRequest("" + OFAApplication.getInstance().getPartyId(),
                            "" + OFAApplication.getInstance().getContactId(),
                            "48090",
                            strInvestmentamount, ""+ networthTypeValue.getPartyId(spinnerholders.getSelectedItem()+""),
                            strCurrentValue, ""+OFAApplication.getInstance().getUserId_2(),
                            strInvestmentDate, strNav, schemeID,
                            strFolio, strUnits);


                } else if (strMainType.equalsIgnoreCase("Cash")) {

                    validateEditText();
                    // A zero cash value is rejected.
                    if((investmentAmoutLayout.getVisibility()==View.VISIBLE )&& (investmentAmoutEdtxt.getText().toString().length()>0)&&(Double.parseDouble(investmentAmoutEdtxt.getText().toString())==0.0)){
                        investmentAmoutTxtview.setError("Current value can not be zero");
                        isPass=false;
                        investmentAmoutEdtxt.requestFocus();
                    }
                    strDescription = receiptNumberEdttxt.getText().toString();
                    strCurrentValue = investmentAmoutEdtxt.getText().toString();
                    // Cash sends the current value as both the investment amount and the current
                    // value.
                    request = new AssetRequest("" + OFAApplication.getInstance().getPartyId(),
                            "" + OFAApplication.getInstance().getContactId(),
                            strCashTypeId[spinneroptions.getSelectedItemPosition()],

                            strCurrentValue, ""+ networthTypeValue.getPartyId(spinnerholders.getSelectedItem()+""), strCurrentValue,
                            ""+OFAApplication.getInstance().getUserId_2(),
                            strDescription);

                } else if (strMainType.equalsIgnoreCase("Postal")) {

                    validateEditText();

                    strIssuername = issueNameEdttxt1.getText().toString();
                    strAccountNumber = receiptNumberEdttxt.getText().toString();
                    strInvestmentDate = investmentDateEdtxt.getText().toString();
                    strTenure = tenureEdtxt.getText().toString();
                    strEndDate = endDateEdtxt.getText().toString();
                    strAnnualContribution = investmentAmoutEdtxt.getText().toString();
                    strRateOfCoupan = interestRateEdtxtt.getText().toString();
                    strCurrentValue = currentValueEdtxtt.getText().toString();
                    strMaturityValue = matureValueEdtxt.getText().toString();
                    strIntwerestRate = interestRateEdtxtt.getText().toString();
                    // The second amount field holds the total invested, used by the postal-scheme
                    // shape.
                    strInvestmentamount = investmentAmoutEdtxt2.getText().toString();

                    // Sub-types in postalScheme send the annual contribution together with the
                    // total invested.
                    if (Arrays.asList(postalScheme).contains(fixedSubAssetCode.get((int) spinneroptions.getSelectedItemId()))) {
                        validateEditText();

                        request = new AssetRequest(true,"" + OFAApplication.getInstance().getPartyId(),
                                "" + OFAApplication.getInstance().getContactId(),
                                fixedSubAssetCode.get((int) spinneroptions.getSelectedItemId()),
                                ""+ networthTypeValue.getPartyId(spinnerholders.getSelectedItem()+""),
                                strCurrentValue, strAccountNumber,
                                ""+OFAApplication.getInstance().getUserId_2(), strIssuername, strMaturityValue,
                                strInvestmentDate,strAnnualContribution, strEndDate,
                                strRateOfCoupan, strTenure, strIntwerestRate, strInvestmentamount);

                    }else if(fixedSubAssetCode.get((int) spinneroptions.getSelectedItemId()).equalsIgnoreCase("48086") ||
                            fixedSubAssetCode.get((int) spinneroptions.getSelectedItemId()).equalsIgnoreCase("48077")
                            ) {

                        // For these two sub-types, only issuer, account number and current value
                        // are sent.
                        strAccountNumber = receiptNumberEdttxt.getText().toString();
                        strCurrentValue = currentValueEdtxtt.getText().toString();
                        strIssuername = issueNameEdttxt1.getText().toString();
                        request = new AssetRequest("0", "" + OFAApplication.getInstance().getPartyId(),
                                "" + OFAApplication.getInstance().getContactId(),
                                fixedSubAssetCode.get((int) spinneroptions.getSelectedItemId()) + "",
                                "" + networthTypeValue.getPartyId(spinnerholders.getSelectedItem() + ""), strIssuername, strAccountNumber,
                                strCurrentValue,""+OFAApplication.getInstance().getUserId_2(), "");
                    } else {
                        // The remaining postal sub-types send the full maturity details without a
                        // total invested.
                        validateEditText();

                        request = new AssetRequest(true, "" + OFAApplication.getInstance().getPartyId(),
                                "" + OFAApplication.getInstance().getContactId(),
                                fixedSubAssetCode.get((int) spinneroptions.getSelectedItemId()),
                                ""+ networthTypeValue.getPartyId(spinnerholders.getSelectedItem()+""), strCurrentValue, strAccountNumber,
                                ""+OFAApplication.getInstance().getUserId_2(),
                                strIssuername, strMaturityValue, strInvestmentDate, strEndDate,
                                strRateOfCoupan, strTenure,
                                strIntwerestRate, strAnnualContribution);
                    }
                }
                // partyAssetId is "0" for a new asset or the edited asset's id; a token is fetched
                // before the save call goes out.
                if(isPass) {
                    if (Utils.isNetworkAvailable()) {
                        request.setPartyAssetId(partyAssetId);
                        apiTokenCall(request);
                    } else {
                        Toast.makeText(context, R.string.msg_internet_not_available, Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            }
            // The toolbar up arrow behaves like back.
            case android.R.id.home: {
                onBackPressed();
                 break;
            }
            default: {
                break;
            }
        }

        // The superclass result is returned for every item, including the ones handled above.
        return super.onOptionsItemSelected(item);
    }

    /*
     * Delete Asset API Call
     * */

    private void ApiCallDelteAsset() {

        // The request body is a map with contactId and partyAssetId only.
        HashMap assetRequest = new HashMap<>();

        assetRequest.put("contactId", OFAApplication.getInstance().getContactId());
        assetRequest.put("partyAssetId", assetRes.getPartyAssetId());

        // Header arguments are the same fixed strings passed on every API call in this class.
        ApiManager.getApiInstance().deleleAsset("application/json", OFAApplication.getInstance().getStrToken(), "31010", "00:0a:95:9d:68:16", "27827", assetRequest)
                .enqueue(new Callback<CompanyNameResponse>() {
                    @Override
                    public void onResponse(Call<CompanyNameResponse> call, Response<CompanyNameResponse> response) {
                        int mHttpCode = response.code();
                        CompanyNameResponse partyNameRes = response.body();

                        // The 200 test runs first, so for other status codes the body's status is
                        // never read.
                        if (mHttpCode == 200 && partyNameRes.getStatus().equalsIgnoreCase("Success")) {

                            Utils.showValidDialog(CreateAssetsActivity.this, "Asset has been deleted successfully", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The progress dialog is dismissed only when the user confirms
                                    // the success dialog, then the screen closes.
                                    dismissProgressDialog();
                                    onBackPressed();
                                }
                            });
                        } else {
                            Toast.makeText(context, R.string.msg_reaload_dashboard, Toast.LENGTH_SHORT).show();
                            dismissProgressDialog();
                        }
                    }

                    @Override
                    public void onFailure(Call<CompanyNameResponse> call, Throwable t) {
                        // On network failure the user gets a toast and stays on the screen.
                        Toast.makeText(context, R.string.msg_reaload_dashboard, Toast.LENGTH_SHORT).show();
                        dismissProgressDialog();
                    }
                });
    }

    /*
     *
     *  Save Asset API Call
     *
     */

    private void APiCallSaveAsset(AssetRequest assetRequest) {
        // Nothing is sent unless a non-empty token is stored; apiTokenCall stores one just before
        // calling this.
        if (OFAApplication.getInstance().getStrToken() != null && !OFAApplication.getInstance().getStrToken().equalsIgnoreCase("")) {
            insuranceResponseModelCall = ApiManager.getApiInstance().saveAsset("application/json", OFAApplication.getInstance().getStrToken(), "31010", "00:0a:95:9d:68:16", "27827", assetRequest);

            insuranceResponseModelCall.enqueue(new Callback<InsuranceListResponse>() {
                @Override
                public void onResponse(Call<InsuranceListResponse> call, Response<InsuranceListResponse> response) {

                    int mHttpCode = response.code();
                    InsuranceListResponse insuranceListResponse = response.body();
                    // Dismissed before the result is checked, so every path below runs without the
                    // dialog.
                    dismissProgressDialog();

                    if (mHttpCode == 200 && insuranceListResponse.getStatus().equalsIgnoreCase("Success")) {

                        // No extras means a new asset and the "saved" message; otherwise the
                        // "updated" message; confirming either closes the screen.
                        if (getIntent().getExtras() == null) {

                            Utils.showValidDialog(CreateAssetsActivity.this, getString(R.string.assets_saved), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    onBackPressed();
                                }
                            });
                        } else {

                            Utils.showValidDialog(CreateAssetsActivity.this, getString(R.string.assets_updated), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    onBackPressed();
                                }
                            });
                        }
                    } else {
                        Toast.makeText(context, R.string.msg_reaload_dashboard, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<InsuranceListResponse> call, Throwable t) {
                    dismissProgressDialog();
                    Toast.makeText(context, R.string.msg_reaload_dashboard, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    private void makeItTenure(CustomEdittext editText) {
        // Shows the unit radios, which are hidden again by each setToUI.
        radioGroupTenure.setVisibility(View.VISIBLE);

        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // At most five digits, so up to 99999; setEndDate then clamps to the range for the chosen
        // unit.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});
        editText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.setClickable(true);
        // This adds a new watcher on every call, without removing earlier ones.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setEndDate();
                setCurrentValueAsset(currentEditText, matureValueEdtxt, investmentDateEdtxt, tenureEdtxt, investmentAmoutEdtxt,
                        interestRateEdtxtt, spinnerfreqInetest, spinnerpayOut, investmentMonthAmoutEdtxt);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void setEndDate() {
        try {

            // Both hints must contain "Date", so forms whose date rows carry other hints skip the
            // end-date calculation.
            if (tenureEdtxt.getText().toString().length() > 0 && investmentDateEdtxt.getText().toString().length() > 0 && endDateTxtview.getHint().toString().contains("Date") && investmentDateTxtview.getHint().toString().contains("Date")) {
                SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
                Date date ;
                try {
                     date = df.parse(investmentDateEdtxt.getText().toString());
                    String changedDate = new SimpleDateFormat("MM/dd/yyyy").format(date);
                    String endDateSet = "";
                    // Going through MM/dd/yyyy and the Date string constructor keeps the same day
                    // at midnight.
                    date = new Date(changedDate);

                    SimpleDateFormat ft = new SimpleDateFormat("dd/MM/yyyy");

                    if (selectedId == 0) {
                        // Setting the capped text re-enters through the tenure watcher; on that
                        // pass 150 is not above 150, so the recursion stops.
                        if (Integer.parseInt(tenureEdtxt.getText().toString()) > 150) {
                            tenureEdtxt.setText("150");
                        }
                        Calendar c = Calendar.getInstance();
                        c.setTime(date);
                        c.add(Calendar.YEAR, Integer.parseInt(tenureEdtxt.getText().toString()));
                        endDateSet = ft.format(c.getTime());
                        // strTenure is stored in months: 5 years become "60".
                        strTenure = "" + Integer.parseInt(tenureEdtxt.getText().toString()) * 12;

                    } else if (selectedId == 1) {
                        if (Integer.parseInt(tenureEdtxt.getText().toString()) > 2000) {
                            tenureEdtxt.setText("2000");
                        }
                        Calendar c = Calendar.getInstance();
                        c.setTime(date);
                        c.add(Calendar.MONTH, Integer.parseInt(tenureEdtxt.getText().toString()));
                        endDateSet = ft.format(c.getTime());
                        // Months are stored unchanged.
                        strTenure = "" + Integer.parseInt(tenureEdtxt.getText().toString());

                    } else if (selectedId == 2) {
                        if (Integer.parseInt(tenureEdtxt.getText().toString()) > 60000) {
                            tenureEdtxt.setText("60000");
                        }
                        Calendar c = Calendar.getInstance();
                        c.setTime(date);
                        c.add(Calendar.DATE, Integer.parseInt(tenureEdtxt.getText().toString()));
                        endDateSet = ft.format(c.getTime());
                        // Days are stored as whole months by integer division: 400 days become
                        // "13", and 29 days become "0".
                        strTenure = "" + Integer.parseInt(tenureEdtxt.getText().toString()) / 30;
                    }
                    endDateEdtxt.setText(endDateSet);

                    if (investmentMonthAmoutLayout.getVisibility() == View.VISIBLE) {
                        // With the monthly row visible, the amount field shows the total computed
                        // by setCurrentValueAsset, for example "17000.0".
                        investmentAmoutEdtxt.setText("" + investAmount);
                    }

                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            // A non-numeric tenure throws NumberFormatException, which ends here, leaving the end
            // date unchanged.
            e.printStackTrace();
        }
    }

    private void makeItNormalNumber(CustomEdittext editText) {

        // Decimal number input with no currency drawable; a click forces the keyboard open.
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.setClickable(true);
        editText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editText.setFocusable(true);
                Utils.showKeyboardForcefully(CreateAssetsActivity.this);
            }
        });
    }

    private void makeItNoneditableNumber(CustomEdittext editText) {
        // Shows a rupee drawable, with padding of 20 pixels per character of the rupee string, and
        // blocks focus and clicks so only code can change the value.
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        String rupee = getResources().getString(R.string.rs);
        editText.setCompoundDrawablesWithIntrinsicBounds(new TextDrawableRupee(rupee), null, null, null);
        editText.setCompoundDrawablePadding(rupee.length() * 20);
        editText.setFocusable(false);
        editText.setFocusableInTouchMode(false);
        editText.setClickable(false);
    }

    private void makeItEditableNumber(CustomEdittext editText) {

        // Re-enables typing but keeps any drawable set earlier.
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.setClickable(true);
    }

    private void makeItNumber(CustomEdittext editText) {


        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        editText.setEnabled(true);
        String rupee = getResources().getString(R.string.rs);
        editText.setCompoundDrawablesWithIntrinsicBounds(new TextDrawableRupee(rupee), null, null, null);
        editText.setCompoundDrawablePadding(rupee.length() * 20);
        // Removes the percentage watcher, if this field had one, so amounts are not capped at 100.
        editText.removeTextChangedListener(watcher);
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.setClickable(true);
        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editText.setFocusable(true);
                Utils.showKeyboardForcefully(CreateAssetsActivity.this);
            }
        });

        // DigitsKeyListener(false, true) accepts digits and a decimal point with no sign; the
        // checks below limit the value to 9 integer digits and 2 decimals.
        editText.setFilters(new InputFilter[]{new DigitsKeyListener(Boolean.FALSE, Boolean.TRUE) {
            int beforeDecimal = 9, afterDecimal = 2;

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

                // Assumes the new text is appended at the end, so a paste in the middle is
                // measured as if it were added at the end.
                String temp = editText.getText() + source.toString();

                String strTemp = editText.getText().toString();
                // An empty field accepts anything the base listener allows.
                if (strTemp.isEmpty()) {
                    return null;
                }

                if (temp.equals(".")) {
                    return "0.";
                } else if (temp.toString().indexOf(".") == -1) {
                    // no decimal point placed yet
                    if (temp.length() > beforeDecimal) {
                        // A tenth integer digit without a dot is rejected: with "123456789" in the
                        // field, typing "1" is dropped.
                        return "";
                    }
                } else {
                    // The cursor position decides whether the edit is in the integer or the
                    // fractional part.
                    int cursor = editText.getSelectionStart(); // Returns the zero-based position of the selection start in the text or -1.
                    int dotPos;
                    // When the dot is being typed now, its position is taken from the combined
                    // text.
                    if (!strTemp.contains(".")) {
                        Log.i("First time Dot", strTemp.toString().indexOf(".") + " " + strTemp);

                        dotPos = temp.indexOf(".");
                    } else {
                        dotPos = strTemp.indexOf(".");
                    }

                    // cursor is in the integer part
                    if (cursor <= dotPos) {
                        // Integer part at 9 digits: further digits are dropped, but a dot is still
                        // allowed.
                        String strBeforeDecimal = strTemp.substring(0, dotPos);

                        if (strBeforeDecimal.length() < beforeDecimal) {
                            return source;
                        } else {
                            if (source.toString().equalsIgnoreCase(".")) {
                                return source;
                            } else {
                                return "";
                            }
                        }
                    } else {
                        Log.i("cursor position", "in right");
                        // A third decimal is rejected: with "12.34" in the field and the cursor at
                        // the end, typing "5" is dropped.
                        String strAfterDecimal = temp.substring(temp.indexOf(".") + 1);

                        if (strAfterDecimal.length() > afterDecimal) {
                            return "";
                        }
                    }
                }
                // The base listener still strips any character that is not a digit or a decimal
                // point.
                return super.filter(source, start, end, dest, dstart, dend);
            }
        }});
    }

    private void makeItNormal(CustomEdittext editText) {

        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.setClickable(true);
        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editText.setFocusable(true);
                Utils.showKeyboardForcefully(CreateAssetsActivity.this);
            }
        });

    }

    private void makeItPercentage(CustomEdittext editText) {

        // Clears any rupee drawable left by an earlier money setup of this field.
        editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.setClickable(true);
        new TextDrawableRupee("%");

        // Stored in the watcher field so makeItNumber can detach it if this field is reused for
        // money.
        watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                String strTemp = editable.toString();
                // An empty field passes without a check.
                if (strTemp.isEmpty()) {
                    return;
                }
                float newVal = 0;

                // Unparseable text leaves newVal at 0, so no cap is applied.
                try {
                    newVal = Float.parseFloat(strTemp);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (strTemp.length() == 0) {

                }
                // cap the percentage at 100
                if (newVal >= 101f) {
                    // The watcher removes itself before setText so setting "100" does not re-enter
                    // it; 100.5 stays because only values of 101 and above are capped.
                    editText.removeTextChangedListener(this);
                    editText.setText("100");
                    editText.addTextChangedListener(this);

                }

            }
        };

        editText.addTextChangedListener(watcher);

        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editText.setFocusable(true);
                Utils.showKeyboardForcefully(CreateAssetsActivity.this);
            }
        });

        // Percentages allow 3 integer digits and 2 decimals; the watcher above caps the value
        // itself.
        editText.setFilters(new InputFilter[]{new DigitsKeyListener(Boolean.FALSE, Boolean.TRUE) {
            int beforeDecimal = 3, afterDecimal = 2;

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

                String strTemp = editText.getText().toString();
                if (strTemp.isEmpty()) {
                    return null;
                }
                String temp = editText.getText() + source.toString();

                if (temp.equals(".")) {
                    return "0.";
                } else if (temp.toString().indexOf(".") == -1) {
                    // no decimal point placed yet
                    if (temp.length() > beforeDecimal) {
                        return "";
                    }
                } else {

                    int cursor = editText.getSelectionStart(); // Returns the zero-based position of the selection start in the text or -1.

                    int dotPos;
                    if (!strTemp.contains(".")) {
                        dotPos = temp.indexOf(".");
                    } else {
                        dotPos = strTemp.indexOf(".");
                    }

                    // cursor is in the integer part
                    if (cursor <= dotPos) {
                        String strBeforeDecimal = strTemp.substring(0, dotPos);

                        if (strBeforeDecimal.length() < beforeDecimal) {
                            return source;
                        } else {
                            if (source.toString().equalsIgnoreCase(".")) {
                                return source;
                            } else {
                                return "";
                            }
                        }
                    } else {
                        String strAfterDecimal = temp.substring(temp.indexOf(".") + 1);

                        if (strAfterDecimal.length() > afterDecimal) {
                            return "";
                        }
                    }
                }
                return super.filter(source, start, end, dest, dstart, dend);
            }
        }});

    }

    private void makeItDate(CustomEdittext editText, boolean flag) {

        // Not focusable, so no keyboard opens; a tap opens the picker instead, and flag true
        // limits it to today or earlier.
        editText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.calender_networth, 0, 0, 0);
        editText.setFocusable(false);
        editText.setClickable(true);
        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker(editText, flag);
            }
        });
    }

    /**
     * The picker opens on the field's current date or, when the field is empty or unparseable, on
     * today.
     */
    private void showDatePicker(final CustomEdittext textView, boolean isRestrict) {
        final Calendar c = Calendar.getInstance();
        int mYear, mMonth, mDay;
        Date date = null;
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);
        try {
            if (!textView.getText().toString().equalsIgnoreCase("")) {
                // Parse errors are ignored and the picker falls back to today.
                date = Utils.getDateFromString("dd/MM/yyyy", textView.getText().toString());
            }
        } catch (Exception e) {
        }
        if (date != null) {
            Calendar selectedDate = Calendar.getInstance();
            selectedDate.setTime(date);
            mYear = selectedDate.get(Calendar.YEAR);
            mMonth = selectedDate.get(Calendar.MONTH);
            mDay = selectedDate.get(Calendar.DAY_OF_MONTH);
        }
        // The date is applied by the positive button's view listener below, not by this callback.
        final DatePickerDialog dpd = new DatePickerDialog(this, R.style.DialogTheme, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

            }
        }, mYear, mMonth, mDay);
        if (isRestrict) {
            // Restricted pickers cannot select a date after now.
            dpd.getDatePicker().setMaxDate(new Date().getTime());
        }

        dpd.setButton(DatePickerDialog.BUTTON_POSITIVE, getString(android.R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        dpd.setButton(DatePickerDialog.BUTTON_NEGATIVE, getString(android.R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dpd.cancel();
            }
        });

        // The positive button's listener is replaced once shown so the date is applied manually
        dpd.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                Button d = dpd.getButton(DatePickerDialog.BUTTON_POSITIVE);
                // Replacing the button's view listener after show bypasses the dialog's built-in
                // handling, so the dialog stays open until the dismiss call below.
                d.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DatePicker datePicker = dpd.getDatePicker();

                        Calendar calendar = Calendar.getInstance();
                        calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());

                        // Formatted dd/MM/yyyy to match myFormat, which parses these fields
                        // everywhere else.
                        textView.setText(Utils.getStringFromMilli("dd/MM/yyyy", calendar.getTimeInMillis()));

                        ((CustomTextInputLayout) textView.getParent().getParent()).setError(null);
                        ((CustomTextInputLayout) textView.getParent().getParent()).setErrorEnabled(false);

                        dpd.dismiss();
                        // Every picked date recomputes the end date and the values; both helpers
                        // return early when their inputs are incomplete.
                        setEndDate();
                        setCurrentValueAsset(currentEditText, matureValueEdtxt, investmentDateEdtxt, tenureEdtxt, investmentAmoutEdtxt, interestRateEdtxtt, spinnerfreqInetest, spinnerpayOut, investmentMonthAmoutEdtxt);
                    }
                });
            }
        });
        dpd.show();
    }

    /**
     * Checks each visible field for empty text in a fixed order; every failure sets isPass to
     * false and requests focus, so focus ends on the last empty field in this order (maturity
     * value is checked last). It never sets isPass back to true, row 1 and the receipt row are
     * never checked, and the row-2-to-10 errors have no space after the prompt, while the
     * named-row errors do.
     */
    public void validateEditText() {
        // The check order runs backwards from row 10, so earlier rows take focus after later ones.
        if ((lnrlout10.getVisibility() == View.VISIBLE) && edtxtt10.getText().toString().length() == 0) {
            txtview10.setError(getString(R.string.please_enter) + txtview10.getHint().toString());
            isPass = false;
            edtxtt10.requestFocus();
        } else {
            txtview10.setError(null);
        }

        if ((lnrlout9.getVisibility() == View.VISIBLE) && edtxtt9.getText().toString().length() == 0) {
            txtview9.setError(getString(R.string.please_enter) + txtview9.getHint().toString());
            isPass = false;
            edtxtt9.requestFocus();
        } else {
            txtview9.setError(null);
        }

        // The property and commodity investment amount lives outside the generic rows, so it has
        // its own check.
        if ((propertyInvestmentLayout.getVisibility() == View.VISIBLE) && edttxtproInvestvalue.getText().toString().length() == 0) {
            proInvestvaluetxtview.setError(getString(R.string.please_enter) + proInvestvaluetxtview.getHint().toString());
            isPass = false;
            edttxtproInvestvalue.requestFocus();
        } else {
            proInvestvaluetxtview.setError(null);
        }

        if ((lnrlout8.getVisibility() == View.VISIBLE) && edtxtt8.getText().toString().length() == 0) {
            txtview8.setError(getString(R.string.please_enter) + txtview8.getHint().toString());
            isPass = false;
            edtxtt8.requestFocus();
        } else {
            txtview8.setError(null);
        }

        if ((lnrlout7.getVisibility() == View.VISIBLE) && edtxtt7.getText().toString().length() == 0) {
            txtview7.setError(getString(R.string.please_enter) + txtview7.getHint().toString());
            isPass = false;
            edtxtt7.requestFocus();
        } else {
            txtview7.setError(null);
        }

        if ((lnrlout6.getVisibility() == View.VISIBLE) && edtxtt6.getText().toString().length() == 0) {
            txtview6.setError(getString(R.string.please_enter) + txtview6.getHint().toString());
            isPass = false;
            edtxtt6.requestFocus();
        } else {
            txtview6.setError(null);
        }

        if ((lnrlout5.getVisibility() == View.VISIBLE) && edtxtt5.getText().toString().length() == 0) {
            txtview5.setError(getString(R.string.please_enter) + txtview5.getHint().toString());
            isPass = false;
            edtxtt5.requestFocus();
        } else {
            txtview5.setError(null);
        }

        if ((lnrlout4.getVisibility() == View.VISIBLE) && edtxtt4.getText().toString().length() == 0) {
            txtview4.setError(getString(R.string.please_enter) + txtview4.getHint().toString());
            isPass = false;
            edtxtt4.requestFocus();
        } else {
            txtview4.setError(null);
        }

        if ((lnrlout3.getVisibility() == View.VISIBLE) && edtxtt3.getText().toString().length() == 0) {
            txtview3.setError(getString(R.string.please_enter) + txtview3.getHint().toString());
            isPass = false;
            edtxtt3.requestFocus();
        } else {
            txtview3.setError(null);
        }

        if ((lnrlout2.getVisibility() == View.VISIBLE) && edttxt2.getText().toString().length() == 0) {
            txtview2.setError(getString(R.string.please_enter) + txtview2.getHint().toString());
            isPass = false;
            edttxt2.requestFocus();
        } else {
            txtview2.setError(null);
        }

        // Named asset rows from here on add a space between the prompt and the hint.
        if ((issueNameLayout.getVisibility() == View.VISIBLE) && issueNameEdttxt1.getText().toString().length() == 0) {
            issueNametxtview1.setError(getString(R.string.please_enter) + " " + issueNametxtview1.getHint().toString());
            issueNameEdttxt1.requestFocus();
            isPass = false;
        } else {
            issueNametxtview1.setError(null);
        }

        if ((investmentDateLayout.getVisibility() == View.VISIBLE) && investmentDateEdtxt.getText().toString().length() == 0) {
            investmentDateTxtview.setError(getString(R.string.please_enter) + " " + investmentDateTxtview.getHint().toString());
            investmentDateEdtxt.requestFocus();
            isPass = false;
        } else {
            investmentDateTxtview.setError(null);
        }

        if ((tenureLayout.getVisibility() == View.VISIBLE) && tenureEdtxt.getText().toString().length() == 0) {
            tenureTxtview.setError(getString(R.string.please_enter) + " " + tenureTxtview.getHint().toString());
            tenureEdtxt.requestFocus();
            isPass = false;
        } else {
            tenureTxtview.setError(null);
        }

        if ((investmentAmoutLayout.getVisibility() == View.VISIBLE) && investmentAmoutEdtxt.getText().toString().length() == 0) {
            investmentAmoutTxtview.setError(getString(R.string.please_enter) + " " + investmentAmoutTxtview.getHint().toString());
            investmentAmoutEdtxt.requestFocus();
            isPass = false;
        } else {
            investmentAmoutTxtview.setError(null);
        }

        if ((investmentAmoutLayout2.getVisibility() == View.VISIBLE) && investmentAmoutEdtxt2.getText().toString().length() == 0) {
            investmentAmoutTxtview2.setError(getString(R.string.please_enter) + " " + investmentAmoutTxtview2.getHint().toString());
            investmentAmoutEdtxt2.requestFocus();
            isPass = false;
        } else {
            investmentAmoutTxtview2.setError(null);
        }

        if ((interestRateLayout.getVisibility() == View.VISIBLE) && interestRateEdtxtt.getText().toString().length() == 0) {
            interestRatetxtview.setError(getString(R.string.please_enter) + " " + interestRatetxtview.getHint().toString());
            interestRateEdtxtt.requestFocus();
            isPass = false;
        } else {
            interestRatetxtview.setError(null);
        }

        if ((investmentMonthAmoutLayout.getVisibility() == View.VISIBLE) && investmentMonthAmoutEdtxt.getText().toString().length() == 0) {
            investmentMonthAmoutTxtview.setError(getString(R.string.please_enter) + " " + investmentMonthAmoutTxtview.getHint().toString());
            investmentMonthAmoutEdtxt.requestFocus();
            isPass = false;
        } else {
            investmentMonthAmoutTxtview.setError(null);
        }

        if ((currentValueLayout.getVisibility() == View.VISIBLE) && currentValueEdtxtt.getText().toString().length() == 0) {
            currentValueTxtview.setError(getString(R.string.please_enter) + " " + currentValueTxtview.getHint().toString());
            currentValueEdtxtt.requestFocus();
            isPass = false;
        } else {
            currentValueTxtview.setError(null);
        }

        if ((matureValueLayout.getVisibility() == View.VISIBLE) && matureValueEdtxt.getText().toString().length() == 0) {
            matureValueTxtview.setError(getString(R.string.please_enter) + " " + matureValueTxtview.getHint().toString());
            matureValueEdtxt.requestFocus();
            isPass = false;
        } else {
            matureValueTxtview.setError(null);
        }
    }

    // User token API

    public void apiTokenCall(AssetRequest assetRequest) {
        // Fetches a token first; the save request is sent only from this callback.
        getTokenCallback = ApiManager.getApiInstance().getUser("31010");
        getTokenCallback.enqueue(new Callback<GetTokenResponse>() {
            @Override
            public void onResponse(Call<GetTokenResponse> call, Response<GetTokenResponse> response) {
                statusCode = response.code();
                try {
                    // The dialog is shown when the response arrives and is dismissed by
                    // APiCallSaveAsset or by the failure branches below.
                    showProgressDialog(context, "Saving...", "");

                    getTokenResponse = response.body();


                    if ((statusCode == 200) && (getTokenResponse.getStatus() != null && getTokenResponse.getStatus().equalsIgnoreCase("Success"))) {
                        // The stored token is used by the save call and by every later API call in
                        // this class.
                        OFAApplication.getInstance().setStrToken(getTokenResponse.getResponseObject().toString());
                        APiCallSaveAsset(assetRequest);
                    } else if ((getTokenResponse != null && "1001".equalsIgnoreCase(getTokenResponse.getReasonCode())) && ("fail".equalsIgnoreCase(getTokenResponse.getStatus()))) {
                        try {
                            Intent i = new Intent(getBaseContext(), AppMaintenance.class);
                            startActivity(i);
                            finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        dismissProgressDialog();
                        // A 404 also leads to the maintenance screen; other statuses only dismiss
                        // the dialog.
                        if (statusCode == 404) {
                            Intent i = new Intent(getBaseContext(), AppMaintenance.class);
                            startActivity(i);
                            finish();

                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<GetTokenResponse> call, Throwable t) {
                // A network failure dismisses the dialog without a message.
                dismissProgressDialog();
            }
        });
    }

    void apiAssetType() {
        // Cleared so a reload does not duplicate entries.
        if (assetType != null && assetType.size() > 0) {
            assetType.clear();
            assetTypeCode.clear();
        }
        HashMap<String, String> map = new HashMap<>();
        // Requests code type 47 with mappedValue3 "0"; each entry's value is shown and its value
        // id is switched on below.
        map.put("codeTypeId", "47");
        map.put("mappedValue3", "0");
        ApiManager.getApiInstance().getNetworthTypeValues("application/json", OFAApplication.getInstance().getStrToken(), "31010", "00:0a:95:9d:68:16", "27827", map).enqueue(new Callback<NetworthTypeValue>() {
            @Override
            public void onResponse(Call<NetworthTypeValue> call, Response<NetworthTypeValue> response) {
                dismissProgressDialog();
                int responseCode = response.code();
                NetworthTypeValue mResponse = response.body();
                if (responseCode == 200 && mResponse != null && mResponse.getStatus() != null && mResponse.getStatus().equalsIgnoreCase("Success")) {
                    for (NetworthTypeValue.ResponseListObjectBean bean : mResponse.getResponseListObject()) {
                        assetType.add("" + bean.getCodeValue());
                        assetTypeCode.add("" + bean.getCodeValueId());
                    }
                    spinnerassetTypeAdapter = new ArrayAdapter<String>(context, R.layout.simple_spinner_item, assetType);
                    spinnerassetTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spinnerassettype.setAdapter(spinnerassetTypeAdapter);
                    spinnerassettype.setDropDownVerticalOffset(80);
                    // Edit mode matches list entries by label text, so the server must return
                    // entries named exactly "Property", "Mutual Fund", "Commodities" or "Fixed
                    // Asset".
                    if (getIntent().getExtras() != null && Arrays.asList(strArryPropertyId).contains("" + assetRes.getAssetTypeId())) {
                        spinnerassettype.setSelection(findID(assetType, "Property"));
                    }
                    if (getIntent().getExtras() != null && ("" + assetRes.getAssetTypeId()).equalsIgnoreCase("48090")) {
                        spinnerassettype.setSelection(findID(assetType, "Mutual Fund"));
                    }
                    if (getIntent().getExtras() != null && Arrays.asList(strComodityTypeId).contains("" + assetRes.getAssetTypeId())) {
                        spinnerassettype.setSelection(findID(assetType, "Commodities"));
                    }
                    if (getIntent().getExtras() != null && (Arrays.asList(strPOstalSchemeTYpeId).contains("" + assetRes.getAssetTypeId())
                            || Arrays.asList(strFixedIncomeInsTypeId).contains("" + assetRes.getAssetTypeId())
                            || Arrays.asList(strBondsTypeId).contains("" + assetRes.getAssetTypeId())
                            || Arrays.asList(strCashTypeId).contains("" + assetRes.getAssetTypeId()))) {
                        spinnerassettype.setSelection(findID(assetType, "Fixed Asset"));
                    }
                    // A Spinner reports its initial selection once it lays out, so this listener
                    // also runs for the first entry without any user action.
                    spinnerassettype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                            // Add mode lays out the form and loads the sub-lists; for 47003 it
                            // only shows the category spinners and waits for a category to be
                            // chosen.
                            if (getIntent().getExtras() == null) {
                                switch (assetTypeCode.get(i)) {
                                    case "47002": {
                                        strMainType = "Shares";
                                        setToUI("Shares");
                                        apiGetShare();
                                        break;
                                    }
                                    case "47003": {
                                        spinnerCategory.setVisibility(View.VISIBLE);
                                        spinneroptions.setVisibility(View.VISIBLE);
                                        spinnertypetxt2.setVisibility(View.VISIBLE);
                                        spinnertypetxt3.setVisibility(View.VISIBLE);
                                        schemell.setVisibility(View.GONE);
                                        apiFixedAsset("47003", "0");
                                        break;
                                    }
                                    case "47021": {
                                        strMainType = "comodities";
                                        setToUI("comodities");
                                        apiFixedAsset("47021", "0");
                                        break;
                                    }
                                    case "47023": {
                                        strMainType = "Property";
                                        setToUI("Property");
                                        apiFixedAsset("47023", "0");
                                        break;
                                    }
                                    case "47022": {
                                        strMainType = "Mutual Fund";
                                        setToUI("Mutual Fund");
                                        apiFixedAsset("47022", "0");
                                        callApiAMC();
                                        break;
                                    }
                                }
                            } else {
                                // Edit mode only reloads the lists, because initUI has already
                                // laid out the form.
                                switch (assetTypeCode.get(i)) {
                                    case "47002": {
                                        apiGetShare();
                                        break;
                                    }
                                    case "47003": {
                                        apiFixedAsset("47003", "0");
                                        break;
                                    }
                                    case "47021": {
                                        apiFixedAsset("47021", "0");
                                        break;
                                    }
                                    case "47023": {
                                        apiFixedAsset("47023", "0");
                                        break;
                                    }
                                    case "47022": {
                                        apiFixedAsset("47022", "0");
                                        callApiAMC();
                                        break;
                                    }
                                }
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {

                        }
                    });

                } else {
                    // A non-success reply asks for the terms call when online and leaves only
                    // "Select".
                    if (Utils.isNetworkAvailable()) {
                        apiCallTermsAndCondition();
                    }
                    spinnerassetTypeAdapter = new ArrayAdapter<String>(context, R.layout.simple_spinner_item, defaultAdapter);
                    spinnerassetTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spinnerassettype.setAdapter(spinnerassetTypeAdapter);
                    spinnerassettype.setDropDownVerticalOffset(80);
                }

            }

            @Override
            public void onFailure(Call<NetworthTypeValue> call, Throwable t) {
                // On failure the spinner shows only "Select", and a toast asks the user to reload.
                spinnerassetTypeAdapter = new ArrayAdapter<String>(context, R.layout.simple_spinner_item, defaultAdapter);
                spinnerassetTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinnerassettype.setAdapter(spinnerassetTypeAdapter);
                spinnerassettype.setDropDownVerticalOffset(80);
                dismissProgressDialog();
                Toast.makeText(CreateAssetsActivity.this, getResources().getString(R.string.msg_reaload_dashboard), Toast.LENGTH_LONG).show();
            }
        });
    }

    void apiGetShare() {
        // The three share lists are cleared together to keep them index-aligned.
        if (shareName != null && shareName.size() > 0) {
            shareName.clear();
            shareProductCode.clear();
            shareNAV.clear();
        }
        HashMap<String, String> map = new HashMap<>();
        // Query parameters are fixed, apart from the current contact id.
        map.put("productName", "go");
        map.put("exchangeId", "0");
        map.put("contactId", "" + OFAApplication.getInstance().getContactId());
        ApiManager.getApiInstance().getShareCategory("application/json", OFAApplication.getInstance().getStrToken(), "31010", "00:0a:95:9d:68:16", "27827", map).enqueue(new Callback<ShareResponse>() {
            @Override
            public void onResponse(Call<ShareResponse> call, Response<ShareResponse> response) {
                dismissProgressDialog();
                int responseCode = response.code();
                ShareResponse mResponse = response.body();
                if (responseCode == 200 && mResponse != null && mResponse.getStatus() != null && mResponse.getStatus().equalsIgnoreCase("Success")) {
                    for (ShareResponse.ResponseListObjectBean bean : mResponse.getResponseListObject()) {
                        shareName.add("" + bean.getProductName());
                        shareProductCode.add("" + bean.getProductID());
                        shareNAV.add("" + bean.getNav());
                    }
                    spinnershareTypeAdapter = new ArrayAdapter<String>(context, R.layout.simple_spinner_item, shareName);
                    spinnershareTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spinnercompanyname.setAdapter(spinnershareTypeAdapter);
                    spinnercompanyname.setDropDownVerticalOffset(80);
                    // Edit mode restores the saved product by name when it is in the list.
                    if (getIntent().getExtras() != null && findID(shareName, assetRes.getProductName()) != -1)
                        spinnercompanyname.setSelection(findID(shareName, assetRes.getProductName()));
                    spinnercompanyname.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                            // The picked share's NAV fills the CMP field; this listener replaces
                            // the one bindData set if it runs later.
                            edtxtt6.setText(shareNAV.get(i));
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {

                        }
                    });

                } else {
                    if (Utils.isNetworkAvailable()) {
                        apiCallTermsAndCondition();
                    }
                    // Fallback "Select" list when the reply is not a success.
                    spinnershareTypeAdapter = new ArrayAdapter<String>(context, R.layout.simple_spinner_item, defaultAdapter);
                    spinnershareTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spinnercompanyname.setAdapter(spinnershareTypeAdapter);
                    spinnercompanyname.setDropDownVerticalOffset(80);
                }

            }

            @Override
            public void onFailure(Call<ShareResponse> call, Throwable t) {
                spinnershareTypeAdapter = new ArrayAdapter<String>(context, R.layout.simple_spinner_item, defaultAdapter);
                spinnershareTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinnercompanyname.setAdapter(spinnershareTypeAdapter);
                spinnercompanyname.setDropDownVerticalOffset(80);
                dismissProgressDialog();
                Toast.makeText(CreateAssetsActivity.this, getResources().getString(R.string.msg_reaload_dashboard), Toast.LENGTH_LONG).show();
            }
        });
    }

    // Loads the codes for the given parent and mapping, then fills the matching spinner.
    void apiFixedAsset(final String parentCodeValueId, final String mappedValue3) {

        // The pair (parentCodeValueId, mappedValue3) picks the branch below, which fills either
        // the category spinner or the options spinner.
        HashMap<String, String> map = new HashMap<>();
        map.put("parentCodeValueId", parentCodeValueId);
        map.put("mappedValue3", mappedValue3);

        Call<FixedAssetTypeResponse> call = ApiManager.getApiInstance()
                .getFixedAssetCategory("application/json", OFAApplication.getInstance().getStrToken(), "31010",
                        "00:0a:95:9d:68:16", "27827", map);
        call.enqueue(new Callback<FixedAssetTypeResponse>() {
            @Override
            public void onResponse(Call<FixedAssetTypeResponse> call, Response<FixedAssetTypeResponse> response) {
                dismissProgressDialog();
                int statusCode = response.code();

                FixedAssetTypeResponse fixedAssetTypeResponse = response.body();
                try {
                    // Any failure inside the success path is caught at the end and logged.
                    if ((statusCode == 200) && (fixedAssetTypeResponse != null) && (fixedAssetTypeResponse.getStatus() != null) && (fixedAssetTypeResponse.getStatus().equalsIgnoreCase("Success"))) {
                        // Top-level fixed categories fill spinnerCategory.
                        if (parentCodeValueId.equalsIgnoreCase("47003") && mappedValue3.equalsIgnoreCase("0")) {
                            if (fixedAssetName != null && fixedAssetName.size() > 0) {
                                fixedAssetName.clear();
                                fixedAssetCode.clear();
                            }
                            for (FixedAssetTypeResponse.ResponseListObjectBean bean : fixedAssetTypeResponse.getResponseListObject()) {
                                fixedAssetName.add("" + bean.getCodeValue());
                                fixedAssetCode.add("" + bean.getCodeValueId());
                            }
                            spinnerFixedAssetTypeAdapter = new ArrayAdapter<>(context,
                                    R.layout.simple_spinner_item, fixedAssetName);
                            spinnerFixedAssetTypeAdapter.
                                    setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            spinnerCategory.setAdapter(spinnerFixedAssetTypeAdapter);
                            spinnerCategory.setDropDownVerticalOffset(80);
                            // Edit mode picks the category whose list contains the asset's type
                            // id, for example any id in strBondsTypeId selects category 48013.
                            if (getIntent().getExtras() != null) {
                                if (Arrays.asList(strBondsTypeId).contains("" + assetRes.getAssetTypeId())) {
                                    spinnerCategory.setSelection(findID(fixedAssetCode, "48013"));
                                } else if (Arrays.asList(strPOstalSchemeTYpeId).contains("" + assetRes.getAssetTypeId())) {
                                    spinnerCategory.setSelection(findID(fixedAssetCode, "48087"));
                                } else if (Arrays.asList(strCashTypeId).contains("" + assetRes.getAssetTypeId())) {
                                    spinnerCategory.setSelection(findID(fixedAssetCode, "48088"));
                                } else if (Arrays.asList(strFixedIncomeInsTypeId).contains("" + assetRes.getAssetTypeId())) {
                                    spinnerCategory.setSelection(findID(fixedAssetCode, "48089"));
                                } else if (("" + assetRes.getAssetTypeId()).equalsIgnoreCase("48090")) {
                                    spinnerCategory.setSelection(findID(fixedAssetCode, "48090"));
                                }
                            }
                            // The category listener maps each category code to a form kind, lays
                            // out that form and loads its sub-options.
                            spinnerCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    // Add mode also requires a non-empty list; edit mode switches
                                    // directly.
                                    if (getIntent().getExtras() == null && fixedAssetCode.size() > 0) {
                                        switch (fixedAssetCode.get(position)) {
                                            case "48087":
                                                strMainType = "Postal";
                                                setToUI("Postal");
                                                apiFixedAsset("47003", "48087");
                                                break;
                                            case "48013":
                                                strMainType = "Bonds";
                                                setToUI("Bonds");
                                                apiFixedAsset("47003", "48013");
                                                break;
                                            case "48089":
                                                setToUI("Fixed Asset");
                                                apiFixedAsset("47003", "48089");
                                                break;
                                            case "48088":
                                                strMainType = "Cash";
                                                setToUI("Cash");
                                                apiFixedAsset("47003", "48088");
                                                break;
                                            case "48090":
                                                strMainType = "Mutual Fund";
                                                setToUI("Mutual Fund");
                                                apiFixedAsset("47003", "48090");
                                                break;
                                        }
                                    } else {
                                        switch (fixedAssetCode.get(position)) {
                                            case "48087":
                                                strMainType = "Postal";
                                                setToUI("Postal");
                                                apiFixedAsset("47003", "48087");
                                                break;
                                            case "48013":
                                                strMainType = "Bonds";
                                                setToUI("Bonds");
                                                apiFixedAsset("47003", "48013");
                                                break;
                                            case "48089":
                                                strMainType = "Fixed Asset";
                                                setToUI("Fixed Asset");
                                                apiFixedAsset("47003", "48089");
                                                break;
                                            case "48088":
                                                strMainType = "Cash";
                                                setToUI("Cash");
                                                apiFixedAsset("47003", "48088");
                                                break;
                                            case "48090":
                                                strMainType = "Mutual Fund";
                                                setToUI("Mutual Fund");
                                                apiFixedAsset("47003", "48090");
                                                break;
                                        }
                                    }
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {

                                }
                            });
                        } else if (parentCodeValueId.equalsIgnoreCase("47003") && mappedValue3.equalsIgnoreCase("48089")) {
                            // Sub-options for fixed income (48089) fill spinneroptions.
                            fixedSubAssetName.clear();
                            fixedSubAssetCode.clear();
                            for (FixedAssetTypeResponse.ResponseListObjectBean bean : fixedAssetTypeResponse.getResponseListObject()) {
                                fixedSubAssetName.add("" + bean.getCodeValue());
                                fixedSubAssetCode.add("" + bean.getCodeValueId());
                            }
                            spinnerFixedSubAssetTypeAdapter = new ArrayAdapter<>(context,
                                    R.layout.simple_spinner_item, fixedSubAssetName);
                            spinnerFixedSubAssetTypeAdapter.
                                    setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            spinneroptions.setAdapter(spinnerFixedSubAssetTypeAdapter);
                            spinneroptions.setDropDownVerticalOffset(80);

                            // Edit mode restores the sub-type, payout and frequency; findID
                            // returns -1 when a list has not arrived yet.
                            if (assetRes != null && assetRes.getAssetTypeId() != null) {
                                spinneroptions.setSelection(findID(fixedSubAssetCode, "" + assetRes.getAssetTypeId()));
                            }
                            if (assetRes != null && assetRes.getPayoutOption() != null) {
                                spinnerpayOut.setSelection(findID(payOutTypeCode, "" + assetRes.getPayoutOption()));
                            }
                            if (assetRes != null && assetRes.getInterestPayoutFrequencyId() != null) {
                                spinnerfreqInetest.setSelection(findID(frequencyTypeCode, "" + assetRes.getInterestPayoutFrequencyId()));
                            }
                            // Sub-type listener: 48011 and 48014 are lump sums with payout and
                            // frequency; 48053 shows a monthly contribution and a read-only amount
                            // filled from investAmount.
                            spinneroptions.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                                    if (fixedSubAssetCode.size() > 0) {
                                        switch (fixedSubAssetCode.get(position)) {

                                            case "48011":
                                                // Lump-sum sub-types hide the monthly row and allow
                                                // typing the amount.
                                                investmentMonthAmoutLayout.setVisibility(View.GONE);
                                                frequecyLayout.setVisibility(View.VISIBLE);
                                                payOutLayout.setVisibility(View.VISIBLE);
                                                makeItEditableNumber(investmentAmoutEdtxt);
                                                break;
                                            case "48014":
                                                investmentMonthAmoutLayout.setVisibility(View.GONE);
                                                frequecyLayout.setVisibility(View.VISIBLE);
                                                payOutLayout.setVisibility(View.VISIBLE);
                                                makeItEditableNumber(investmentAmoutEdtxt);
                                                break;
                                            case "48053":
                                                // The monthly sub-type recomputes the end date and
                                                // the totals first, then locks the amount field.
                                                investmentMonthAmoutLayout.setVisibility(View.VISIBLE);
                                                frequecyLayout.setVisibility(View.GONE);
                                                payOutLayout.setVisibility(View.GONE);
                                                setEndDate();
                                                setCurrentValueAsset(currentEditText, matureValueEdtxt, investmentDateEdtxt, tenureEdtxt,
                                                        investmentAmoutEdtxt, interestRateEdtxtt, spinnerfreqInetest, spinnerpayOut,
                                                        investmentMonthAmoutEdtxt);
                                                makeItNoneditableNumber(investmentAmoutEdtxt);
                                                break;

                                        }
                                    }
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {

                                }
                            });
                        } else if (parentCodeValueId.equalsIgnoreCase("47003") && mappedValue3.equalsIgnoreCase("48013")) {
                            // Bond sub-options use the same layout rules as the 48089 branch, but
                            // recompute values for every sub-type.
                            fixedSubAssetName.clear();
                            fixedSubAssetCode.clear();
                            for (FixedAssetTypeResponse.ResponseListObjectBean bean : fixedAssetTypeResponse.getResponseListObject()) {
                                fixedSubAssetName.add("" + bean.getCodeValue());
                                fixedSubAssetCode.add("" + bean.getCodeValueId());
                            }
                            spinnerFixedSubAssetTypeAdapter = new ArrayAdapter<>(context,
                                    R.layout.simple_spinner_item, fixedSubAssetName);
                            spinnerFixedSubAssetTypeAdapter.
                                    setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            spinneroptions.setAdapter(spinnerFixedSubAssetTypeAdapter);
                            spinneroptions.setDropDownVerticalOffset(80);

                            if (assetRes != null && assetRes.getAssetTypeId() != null) {
                                spinneroptions.setSelection(findID(fixedSubAssetCode, "" + assetRes.getAssetTypeId()));
                            }
                            if (assetRes != null && assetRes.getPayoutOption() != null) {
                                spinnerpayOut.setSelection(findID(payOutTypeCode, "" + assetRes.getPayoutOption()));
                            }
                            if (assetRes != null && assetRes.getInterestPayoutFrequencyId() != null) {
                                spinnerfreqInetest.setSelection(findID(frequencyTypeCode, "" + assetRes.getInterestPayoutFrequencyId()));
                            }
                            spinneroptions.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                                    if (fixedSubAssetCode.size() > 0) {
                                        switch (fixedSubAssetCode.get(position)) {

                                            case "48011":
                                                investmentMonthAmoutLayout.setVisibility(View.GONE);
                                                frequecyLayout.setVisibility(View.VISIBLE);
                                                payOutLayout.setVisibility(View.VISIBLE);

                                                setEndDate();
                                                setCurrentValueAsset(currentEditText, matureValueEdtxt, investmentDateEdtxt,
                                                        tenureEdtxt, investmentAmoutEdtxt, interestRateEdtxtt, spinnerfreqInetest,
                                                        spinnerpayOut, investmentMonthAmoutEdtxt);
                                                makeItEditableNumber(investmentAmoutEdtxt);
                                                break;
                                            case "48014":
                                                investmentMonthAmoutLayout.setVisibility(View.GONE);
                                                frequecyLayout.setVisibility(View.VISIBLE);
                                                payOutLayout.setVisibility(View.VISIBLE);
                                                setEndDate();
                                                setCurrentValueAsset(currentEditText, matureValueEdtxt, investmentDateEdtxt,
                                                        tenureEdtxt, investmentAmoutEdtxt, interestRateEdtxtt,
                                                        spinnerfreqInetest, spinnerpayOut, investmentMonthAmoutEdtxt);
                                                makeItEditableNumber(investmentAmoutEdtxt);
                                                break;
                                            case "48053":
                                                investmentMonthAmoutLayout.setVisibility(View.VISIBLE);
                                                frequecyLayout.setVisibility(View.GONE);
                                                payOutLayout.setVisibility(View.GONE);
                                                setEndDate();
                                                setCurrentValueAsset(currentEditText, matureValueEdtxt, investmentDateEdtxt, tenureEdtxt,
                                                        investmentAmoutEdtxt, interestRateEdtxtt, spinnerfreqInetest,
                                                        spinnerpayOut, investmentMonthAmoutEdtxt);
                                                makeItNoneditableNumber(investmentAmoutEdtxt);
                                                break;

                                        }
                                    }
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {

                                }
                            });
                        } else if (parentCodeValueId.equalsIgnoreCase("47003") && mappedValue3.equalsIgnoreCase("48088")) {
                            // Cash options fill spinneroptions; the Cash save indexes
                            // strCashTypeId by the selected position.
                            if (fixedSubAssetName != null && fixedSubAssetCode.size() > 0) {
                                fixedSubAssetName.clear();
                                fixedSubAssetCode.clear();
                            }
                            for (FixedAssetTypeResponse.ResponseListObjectBean bean : fixedAssetTypeResponse.getResponseListObject()) {
                                fixedSubAssetName.add("" + bean.getCodeValue());
                                fixedSubAssetCode.add("" + bean.getCodeValueId());
                            }
                            spinnerFixedSubAssetTypeAdapter = new ArrayAdapter<>(context,
                                    R.layout.simple_spinner_item, fixedSubAssetName);
                            spinnerFixedSubAssetTypeAdapter.
                                    setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            spinneroptions.setAdapter(spinnerFixedSubAssetTypeAdapter);
                            spinneroptions.setDropDownVerticalOffset(80);
                        } else if (parentCodeValueId.equalsIgnoreCase("47003") && mappedValue3.equalsIgnoreCase("48087")) {
                            // Postal sub-options fill spinneroptions, and each selection rebuilds
                            // the form below.
                            if (fixedSubAssetName != null && fixedSubAssetCode.size() > 0) {
                                fixedSubAssetName.clear();
                                fixedSubAssetCode.clear();
                            }
                            for (FixedAssetTypeResponse.ResponseListObjectBean bean : fixedAssetTypeResponse.getResponseListObject()) {
                                fixedSubAssetName.add("" + bean.getCodeValue());
                                fixedSubAssetCode.add("" + bean.getCodeValueId());
                            }
                            spinnerFixedSubAssetTypeAdapter = new ArrayAdapter<>(context,
                                    R.layout.simple_spinner_item, fixedSubAssetName);

                            spinnerFixedSubAssetTypeAdapter.
                                    setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            spinneroptions.setAdapter(spinnerFixedSubAssetTypeAdapter);
                            spinneroptions.setDropDownVerticalOffset(80);
                            // Edit mode lays out the form for the row selected now; the
                            // setSelection at the end then fires the options listener, which lays
                            // it out again for the saved sub-type.
                            if (getIntent().getExtras() != null) {
                                if (findID(fixedSubAssetCode, "" + assetRes.getAssetTypeId()) != -1) {
                                    strMainType = "Postal";
                                    setToUI("Postal");
                                    if (Arrays.asList(postalScheme).contains(fixedSubAssetCode.get((int) spinneroptions.getSelectedItemId()))) {
                                        investmentAmoutTxtview.setHint("Monthly Contribution");
                                        investmentAmoutTxtview2.setHint("Investment Amount");
                                        makeItNoneditableNumber(investmentAmoutEdtxt2);
                                        makeItGoneAsset(true, true, true, true, true, true,
                                                true, true, true, false, false, false,
                                                false, true);
                                    } else if (fixedSubAssetCode.get((int) spinneroptions.getSelectedItemId()).equalsIgnoreCase("48086") ||
                                            fixedSubAssetCode.get((int) spinneroptions.getSelectedItemId()).equalsIgnoreCase("48077")) {
                                        makeItEditableNumber(investmentAmoutEdtxt2);
                                        makeItEditableNumber(currentValueEdtxtt);
                                        makeItGoneAsset(true, true, false, false, false, false,
                                                false, true, false, false, false, false,
                                                false, false);
                                    } else {
                                        investmentAmoutTxtview.setHint("Investment Amount");
                                        makeItEditableNumber(investmentAmoutEdtxt2);
                                        makeItEditableNumber(currentValueEdtxtt);
                                        makeItGoneAsset(true, true, true, true, true, true,
                                                true, true, true, false, false, false,
                                                false, false);
                                    }
                                    spinneroptions.setSelection(findID(fixedSubAssetCode, "" + assetRes.getAssetTypeId()));
                                }
                            }

                            // Every selection resets the form with setToUI, then chooses a layout
                            // by sub-type: scheme codes show monthly contribution plus a read-only
                            // total, 48086 and 48077 show only issuer, account and current value,
                            // and the others show the full set with editable amounts.
                            spinneroptions.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    strMainType = "Postal";
                                    setToUI("Postal");
                                    if (Arrays.asList(postalScheme).contains(fixedSubAssetCode.get((int) spinneroptions.getSelectedItemId()))) {
                                        investmentAmoutTxtview.setHint("Monthly Contribution");
                                        investmentAmoutTxtview2.setHint("Investment Amount");
                                        makeItNoneditableNumber(investmentAmoutEdtxt2);
                                        makeItGoneAsset(true, true, true, true, true, true,
                                                true, true, true, false, false, false,
                                                false, true);
                                    } else if (fixedSubAssetCode.get((int) spinneroptions.getSelectedItemId()).equalsIgnoreCase("48086") ||
                                            fixedSubAssetCode.get((int) spinneroptions.getSelectedItemId()).equalsIgnoreCase("48077")) {
                                        makeItEditableNumber(investmentAmoutEdtxt2);
                                        makeItEditableNumber(currentValueEdtxtt);
                                        makeItGoneAsset(true, true, false, false, false, false,
                                                false, true, false, false, false, false,
                                                false, false);
                                    } else {
                                        investmentAmoutTxtview.setHint("Investment Amount");
                                        makeItEditableNumber(investmentAmoutEdtxt2);
                                        makeItEditableNumber(currentValueEdtxtt);
                                        makeItGoneAsset(true, true, true, true, true, true,
                                                true, true, true, false, false, false,
                                                false, false);
                                    }
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {

                                }
                            });

                        } else if (parentCodeValueId.equalsIgnoreCase("47021") && mappedValue3.equalsIgnoreCase("0")) {
                            // Commodity categories reuse the fixed-asset lists and fill
                            // spinnerCategory.
                            if (fixedAssetName != null && fixedAssetName.size() > 0) {
                                fixedAssetName.clear();
                                fixedAssetCode.clear();
                            }
                            for (FixedAssetTypeResponse.ResponseListObjectBean bean : fixedAssetTypeResponse.getResponseListObject()) {
                                fixedAssetName.add("" + bean.getCodeValue());
                                fixedAssetCode.add("" + bean.getCodeValueId());
                            }
                            spinnerFixedAssetTypeAdapter = new ArrayAdapter<>(context,
                                    R.layout.simple_spinner_item, fixedAssetName);

                            spinnerFixedAssetTypeAdapter.
                                    setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            spinnerCategory.setAdapter(spinnerFixedAssetTypeAdapter);
                            spinnerCategory.setDropDownVerticalOffset(80);
                            // Edit mode selects the category equal to the asset's type id when
                            // present.
                            if (getIntent().getExtras() != null) {
                                if (findID(fixedAssetCode, "" + assetRes.getAssetTypeId()) != -1) {
                                    spinnerCategory.setSelection(findID(fixedAssetCode, "" + assetRes.getAssetTypeId()));
                                }
                            }

                        } else if (parentCodeValueId.equalsIgnoreCase("47022") && mappedValue3.equalsIgnoreCase("0")) {
                            // Mutual Fund categories fill spinnerCategory; each category change
                            // loads the 48090 options.
                            if (fixedAssetName != null && fixedAssetName.size() > 0) {
                                fixedAssetName.clear();
                                fixedAssetCode.clear();
                            }
                            for (FixedAssetTypeResponse.ResponseListObjectBean bean : fixedAssetTypeResponse.getResponseListObject()) {
                                fixedAssetName.add("" + bean.getCodeValue());
                                fixedAssetCode.add("" + bean.getCodeValueId());
                            }
                            spinnerFixedAssetTypeAdapter = new ArrayAdapter<>(context,
                                    R.layout.simple_spinner_item, fixedAssetName);

                            spinnerFixedAssetTypeAdapter.
                                    setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            spinnerCategory.setAdapter(spinnerFixedAssetTypeAdapter);
                            spinnerCategory.setDropDownVerticalOffset(80);
                            if (getIntent().getExtras() != null) {
                                if (findID(fixedAssetCode, "" + assetRes.getAssetTypeId()) != -1) {
                                    spinnerCategory.setSelection(findID(fixedAssetCode, "" + assetRes.getAssetTypeId()));
                                }
                            }
                            // Any category change reloads the options list.
                            spinnerCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    apiFixedAsset("47022", "48090");
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> adapterView) {

                                }
                            });
                        } else if (parentCodeValueId.equalsIgnoreCase("47023") && mappedValue3.equalsIgnoreCase("0")) {
                            // Property options fill spinneroptions; edit mode selects by asset
                            // name, not by id.
                            if (fixedSubAssetName != null && fixedSubAssetCode.size() > 0) {
                                fixedSubAssetName.clear();
                                fixedSubAssetCode.clear();
                            }
                            for (FixedAssetTypeResponse.ResponseListObjectBean bean : fixedAssetTypeResponse.getResponseListObject()) {
                                fixedSubAssetName.add("" + bean.getCodeValue());
                                fixedSubAssetCode.add("" + bean.getCodeValueId());
                            }
                            spinnerFixedSubAssetTypeAdapter = new ArrayAdapter<>(context,
                                    R.layout.simple_spinner_item, fixedSubAssetName);

                            spinnerFixedSubAssetTypeAdapter.
                                    setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            spinneroptions.setAdapter(spinnerFixedSubAssetTypeAdapter);
                            spinneroptions.setDropDownVerticalOffset(80);
                            if (getIntent().getExtras() != null) {
                                if (findID(fixedSubAssetName, assetRes.getAssetName()) != -1) {
                                    spinneroptions.setSelection(findID(fixedSubAssetName, assetRes.getAssetName()));
                                }
                            }
                        } else if (parentCodeValueId.equalsIgnoreCase("47022") && mappedValue3.equalsIgnoreCase("48090")) {
                            // Mutual Fund options fill spinneroptions; their listener does
                            // nothing.
                            if (fixedSubAssetName != null && fixedSubAssetCode.size() > 0) {
                                fixedSubAssetName.clear();
                                fixedSubAssetCode.clear();
                            }
                            for (FixedAssetTypeResponse.ResponseListObjectBean bean : fixedAssetTypeResponse.getResponseListObject()) {
                                fixedSubAssetName.add("" + bean.getCodeValue());
                                fixedSubAssetCode.add("" + bean.getCodeValueId());
                            }
                            spinnerFixedSubAssetTypeAdapter = new ArrayAdapter<>(context,
                                    R.layout.simple_spinner_item, fixedSubAssetName);

                            spinnerFixedSubAssetTypeAdapter.
                                    setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            spinneroptions.setAdapter(spinnerFixedSubAssetTypeAdapter);
                            spinneroptions.setDropDownVerticalOffset(80);
                            if (getIntent().getExtras() != null) {
                                if (findID(fixedSubAssetName, assetRes.getAssetName()) != -1) {
                                    spinneroptions.setSelection(findID(fixedSubAssetName, assetRes.getAssetName()));
                                }
                            }
                            spinneroptions.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {

                                }
                            });
                        }
                    } else {
                        // A non-success reply asks for the terms call when online and resets both
                        // spinners to "Select".
                        if (Utils.isNetworkAvailable())
                            apiCallTermsAndCondition();
                        spinnerFixedAssetTypeAdapter = new ArrayAdapter<>(context,
                                R.layout.simple_spinner_item, defaultAdapter);

                        spinnerFixedAssetTypeAdapter.
                                setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        spinnerCategory.setAdapter(spinnerFixedAssetTypeAdapter);
                        spinnerCategory.setDropDownVerticalOffset(80);

                        spinnerFixedSubAssetTypeAdapter = new ArrayAdapter<>(context,
                                R.layout.simple_spinner_item, defaultAdapter);

                        spinnerFixedSubAssetTypeAdapter.
                                setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        spinneroptions.setAdapter(spinnerFixedSubAssetTypeAdapter);
                        spinneroptions.setDropDownVerticalOffset(80);
                    }

                } catch (Exception e) {
                    // Exceptions from a malformed reply are logged and the spinners keep their
                    // current adapters.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<FixedAssetTypeResponse> call, Throwable t) {
                // On failure both spinners are reset to "Select" and a toast asks the user to
                // reload.
                spinnerFixedAssetTypeAdapter = new ArrayAdapter<>(context,
                        R.layout.simple_spinner_item, defaultAdapter);

                spinnerFixedAssetTypeAdapter.
                        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinnerCategory.setAdapter(spinnerFixedAssetTypeAdapter);
                spinnerCategory.setDropDownVerticalOffset(80);

                spinnerFixedSubAssetTypeAdapter = new ArrayAdapter<>(context,
                        R.layout.simple_spinner_item, defaultAdapter);

                spinnerFixedSubAssetTypeAdapter.
                        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinneroptions.setAdapter(spinnerFixedSubAssetTypeAdapter);
                spinneroptions.setDropDownVerticalOffset(80);
                dismissProgressDialog();
                Toast.makeText(CreateAssetsActivity.this, getResources().getString(R.string.msg_reaload_dashboard), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Counts days inclusively: two dates 9 days apart give 9 + 1 = 10. Long division truncates
     * partial days, so 9.5 days also give 10.
     */
    public static double doSubstractDateInDays(Date d1, Date d2) {
        long diff = d1.getTime() - d2.getTime();
        return (diff / (1000 * 60 * 60 * 24)) + 1;
    }

    /**
     * Mode 1 gives simple interest, mode 2 compound interest with dividend periods a year, and
     * mode 3 the value of a monthly deposit paid at the start of each month; time is in years for
     * modes 1 and 2 and in months for mode 3; any other mode returns 0.0.
     */
    public static double intrestCalculation(int i, double pvalue, double rate, double time, int dividend) {
        double cvalue = 0;
        switch (i) {
            case 1:
                // Example: 10000 at 8 percent for 2 years gives 10000 + 1600 = 11600.
                cvalue = pvalue + (pvalue * rate * time / 100);
                break;
            case 2:
                // Example: 10000 at 8 percent, quarterly (dividend 4), for 2 years gives 10000 *
                // 1.02^8, about 11716.59.
                cvalue = pvalue * Math.pow(1 + rate / (100 * dividend), time * dividend);
                break;
            case 3:
                double monthlyRate = ((rate / 100) / 12);
                // Example: 1000 a month at 12 percent for 12 months: the monthly rate is 0.01,
                // giving 1000 * 1.01 * (1.01^12 - 1) / 0.01, about 12809.33.
                cvalue = pvalue * ((monthlyRate + 1) * (Math.pow(monthlyRate + 1, time) - 1) / monthlyRate);
                break;
            default:
                cvalue = 0.0;
                break;
        }
        return cvalue;
    }

    /**
     * Returns the number of whole-month steps from the earlier date up to the later one, minus
     * one, in either argument order: from day 10 of month M to day 20 of month M+3, the steps stop
     * at M+4 day 10 after 4 steps, so the result is 3. Equal dates give -1.
     */
    static int monthsBetween(Date a, Date b) {
        Calendar cal = Calendar.getInstance();
        // start from the earlier date and count months up to the later one
        if (a.before(b)) {
            cal.setTime(a);
            a = b;
        } else {
            cal.setTime(b);
        }
        int monthsBetween = 0;
        while (cal.getTime().before(a)) {
            cal.add(Calendar.MONTH, 1);
            monthsBetween++;
        }
        return monthsBetween - 1;
    }

    static double calcMonthsBetween(Date d1, Date d2) {
        // Works from year, month and day-of-month only, then takes the absolute value. Example: d1
        // in month index 2 on day 15, one year after d2 in month index 0 on day 10: (-1)*12 - 3 =
        // -15; d1's day is later, so d2's month index 0 is added; the result is 15.
        double months = ((d2.getYear() - d1.getYear()) * 12) - (d1.getMonth() + 1);
        if (d1.getDate() > d2.getDate())
            months += d2.getMonth();
        else
            months += d2.getMonth() + 1;
        return Math.abs(months);
    }

    /**
     * Returns the index of the first entry equal to findItem ignoring case, or -1; a null findItem
     * never matches.
     */
    int findID(List<String> list, String findItem) {
        int i = 0;
        for (String li : list) {
            if (li.equalsIgnoreCase(findItem))
                return i;
            else
                i++;
        }
        return -1;
    }

    //get The list of amc(Asset Management company) in editText by calling Api of getAmcList
    private void callApiAMC() {
        // Clears the app-wide company map, which bindData and the Shares save also read.
        OFAApplication.getInstance().getCompanymap().clear();
        HashMap<String, String> mapForApiCallAmcList = new HashMap<String, String>();
        mapForApiCallAmcList.put("buId", "27827");
        mapForApiCallAmcList.put("contactId", OFAApplication.getInstance().getContactId() + "");

        Call<AmcListResponse> amcList = ApiManager
                .getApiInstance()
                .getAmcList(
                        "application/json",
                        OFAApplication.getInstance().getStrToken()
                        , "31010",
                        "00:0a:95:9d:68:16",
                        "27827",
                        mapForApiCallAmcList
                );

        amcList.enqueue(new Callback<AmcListResponse>() {
            @Override
            public void onResponse(Call<AmcListResponse> call, Response<AmcListResponse> response) {
                int statusCode = response.code();
                AmcListResponse responseBody = response.body();
                final AmcListResponse amcListResponse = responseBody;
                // Only a 200 reply with a success status replaces the AMC lists.
                if (statusCode == 200 && amcListResponse.getStatus().equalsIgnoreCase("Success")) {
                    amcName.clear();
                    amcCode.clear();
                    for (int i = 0; i < amcListResponse.getResponseListObject().size(); i++) {
                        AmcListResponse.ResponseListObject amcListResObj = amcListResponse.getResponseListObject().get(i);
                        amcName.add(amcListResObj.getAmcName());
                        amcCode.add(amcListResObj.getAmcId() + "");
                    }
                    amcAdapter = new ArrayAdapter<String>(context, R.layout.simple_spinner_item, amcName);
                    amcAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    edttxtamc.setAdapter(amcAdapter);
                    // Suggestions appear after one typed character.
                    edttxtamc.setThreshold(1);
                    edttxtamc.setDropDownVerticalOffset(80);


                    // Edit mode shows the saved AMC and product name, then loads that AMC's
                    // schemes.
                    if (getIntent().getExtras() != null) {

                        if (findID(amcCode, amcID) != -1) {
                            edttxtamc.setText(amcName.get(findID(amcCode, amcID)));
                            edtscheme.setText(assetRes.getProductName()); // Set existing product name
                        }
                        callApiScheme(amcID);
                    }
                }
            }

            @Override
            public void onFailure(Call<AmcListResponse> call, Throwable t) {

            }
        });

    }

    //get the scheme(products) in editText name by caling Api of getSchemeList
    private void callApiScheme(String amcId) {

        // The app-wide company map is cleared again before the schemes load.
        OFAApplication.getInstance().getCompanymap().clear();
        HashMap<String, String> mapForApiCallSchemeList = new HashMap<String, String>();
        mapForApiCallSchemeList.put("productName", "");
        mapForApiCallSchemeList.put("amcId", amcId);

        Call<SchemeResponseForAmc> schemeListCall = ApiManager
                .getApiInstance()
                .getSchemeList(
                        "application/json",
                        OFAApplication.getInstance().getStrToken()
                        , "31010",
                        "00:0a:95:9d:68:16",
                        "27827",
                        mapForApiCallSchemeList
                );

        schemeListCall.enqueue(new Callback<SchemeResponseForAmc>() {
            @Override
            public void onResponse(Call<SchemeResponseForAmc> call, Response<SchemeResponseForAmc> response) {
                int statusCode = response.code();
                SchemeResponseForAmc schemeResponseForAmc = response.body();
                if (statusCode == 200 && schemeResponseForAmc.getStatus().equalsIgnoreCase("Success")) {
                    // Appends to the scheme lists; callers that want a fresh list clear them
                    // first.
                    for (int i = 0; i < schemeResponseForAmc.getResponseListObject().size(); i++) {
                        SchemeResponseForAmc.ResponseListObjectBean schemeObj = schemeResponseForAmc.getResponseListObject().get(i);
                        schemeName.add(schemeObj.getProductName());
                        schemeCode.add(schemeObj.getProductId() + "");
                    }

                    schemeAdapter = new ArrayAdapter<String>(context, R.layout.simple_spinner_item, schemeName);
                    schemeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    edtscheme.setAdapter(schemeAdapter);
                    edtscheme.setThreshold(1);
                    edtscheme.setDropDownVerticalOffset(80);

                    // Edit mode fills the NAV of the saved product by name.
                    if (getIntent().getExtras() != null) {
                        edtxtt6.setText(schemeResponseForAmc.getNAV(assetRes.getProductName()));
                    }

                    edtscheme.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            schemeID = schemeResponseForAmc.getSchemeID(parent.getItemAtPosition(position)+"");
                            edtxtt6.setText(schemeResponseForAmc.getNAV(parent.getItemAtPosition(position)+""));
                        }
                    });


                    // Picking a scheme sets schemeID and its NAV, and current value = units times
                    // NAV: 12.5 units at 40 give 500.0; this listener replaces the one set just
                    // above.
                    edtscheme.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            schemeID = schemeResponseForAmc.getSchemeID(parent.getItemAtPosition(position)+"");
                            edtxtt6.setText(schemeResponseForAmc.getNAV(parent.getItemAtPosition(position)+""));

                            if (edtxtt3.getText() !=null && edtxtt3.getText().length()>0 ) {
                                edtxtt7.setText(""+ Double.parseDouble(""+edtxtt3.getText().toString())* Double.parseDouble(""+edtxtt6.getText().toString()));
                            }else{
                                edtxtt7.setText("");
                            }
                            // Posted so the scroll runs after layout, showing the start of a long
                            // scheme name.
                            edtscheme.post(new Runnable() {
                                public void run() {
                                    edtscheme.scrollTo(0, 0);
                                }
                            });
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<SchemeResponseForAmc> call, Throwable t) {

            }
        });
    }

    //get the list for payOut and interest frequency by caling Api of getNetworthTypeValues
    void apiPayOutInterestFrequency(final String code_type) {

        // Code type 552 fills the interest-frequency spinner and 551 the payout spinner.
        HashMap<String, String> params = new HashMap<>();
        params.put("codeTypeId", code_type);
        params.put("mappedValue3", "0");

        final Call<NetworthTypeValue> networthTypeValuesCall = ApiManager
                .getApiInstance()
                .getNetworthTypeValues(
                        "application/json",
                        OFAApplication.getInstance().getStrToken(),
                        "31010",
                        "00:0a:95:9d:68:16",
                        "27827",
                        params);

        networthTypeValuesCall.enqueue(new Callback<NetworthTypeValue>() {
            @Override
            public void onResponse(Call<NetworthTypeValue> call, Response<NetworthTypeValue> response) {
                dismissProgressDialog();
                int statusCode = response.code();
                NetworthTypeValue networthTypeValue = response.body();
                if (statusCode == 200 && networthTypeValue != null
                        && networthTypeValue.getStatus() != null &&
                        networthTypeValue.getStatus().equalsIgnoreCase("Success")) {
                    // The list and its code list are cleared together to keep them index-aligned.
                    if (code_type.equals("552")) {
                        frequencyType.clear();
                        frequencyTypeCode.clear();
                        for (NetworthTypeValue.ResponseListObjectBean rev : networthTypeValue.getResponseListObject()) {
                            frequencyType.add(rev.getCodeValue() + "");
                            frequencyTypeCode.add(rev.getCodeValueId() + "");
                        }
                        spinnerassetTypeAdapter = new ArrayAdapter<String>(context, R.layout.simple_spinner_item, frequencyType);
                        spinnerassetTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        spinnerfreqInetest.setAdapter(spinnerassetTypeAdapter);
                        spinnerfreqInetest.setDropDownVerticalOffset(80);
                    } else if (code_type.equals("551")) {
                        payOutType.clear();
                        payOutTypeCode.clear();
                        for (NetworthTypeValue.ResponseListObjectBean rev : networthTypeValue.getResponseListObject()) {
                            payOutType.add(rev.getCodeValue() + "");
                            payOutTypeCode.add(rev.getCodeValueId() + "");
                        }
                        spinnerassetTypeAdapter = new ArrayAdapter<String>(context, R.layout.simple_spinner_item, payOutType);
                        spinnerassetTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        spinnerpayOut.setAdapter(spinnerassetTypeAdapter);
                        spinnerpayOut.setDropDownVerticalOffset(80);
                    }
                    // Both listeners are reinstalled on each response; a frequency change
                    // recomputes the values.
                    spinnerfreqInetest.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                            setCurrentValueAsset(currentEditText, matureValueEdtxt,
                                    investmentDateEdtxt, tenureEdtxt, investmentAmoutEdtxt,
                                    interestRateEdtxtt, spinnerfreqInetest, spinnerpayOut, investmentMonthAmoutEdtxt);
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {
                        }

                    });
                    // A payout change also recomputes the end date, since it can switch between
                    // the cumulative and non-cumulative formulas.
                    spinnerpayOut.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                            setEndDate();
                            setCurrentValueAsset(currentEditText, matureValueEdtxt,
                                    investmentDateEdtxt, tenureEdtxt,
                                    investmentAmoutEdtxt, interestRateEdtxtt, spinnerfreqInetest, spinnerpayOut, investmentMonthAmoutEdtxt);
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {
                        }

                    });
                }
            }

            @Override
            public void onFailure(Call<NetworthTypeValue> call, Throwable t) {
                spinnerassetTypeAdapter = new ArrayAdapter<String>(context, R.layout.simple_spinner_item, defaultAdapter);
                spinnerassetTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinnerassettype.setAdapter(spinnerassetTypeAdapter);
                spinnerassettype.setDropDownVerticalOffset(80);
                dismissProgressDialog();
                // A failed load shows a toast asking the user to reload.
                Toast.makeText(CreateAssetsActivity.this, getResources().getString(R.string.msg_reaload_dashboard), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Returns whole days from date1 to date2 (negative when date2 is earlier); TimeUnit.convert
     * truncates, and a parse failure returns 0.
     */
    long daysDiff(String date1, String date2) {
        long datediff = 0;
        Date d1 = null;
        Date d2 = null;

        try {
            d1 = myFormat.parse(date1);
            d2 = myFormat.parse(date2);
            long diff = d2.getTime() - d1.getTime();
            // Example: dates 10 days apart give 10; a span of 9 days and 23 hours gives 9.
            datediff = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return datediff;
    }

    /**
     * Compares year numbers only: the last day of one year and the first day of the next give 1; a
     * parse failure returns 0.
     */
    int yearDiff(String date1, String date2) {

        int diffYear = 0;
        Date d1 = null;
        Date d2 = null;

        try {
            d1 = myFormat.parse(date1);
            d2 = myFormat.parse(date2);

            Calendar startCalendar = Calendar.getInstance();
            startCalendar.setTime(d1);
            Calendar endCalendar = Calendar.getInstance();
            endCalendar.setTime(d2);
            diffYear = endCalendar.get(Calendar.YEAR) - startCalendar.get(Calendar.YEAR);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return diffYear;
    }

    /**
     * Returns 0 to value inclusive, so value 3 gives [0, 1, 2, 3]; a negative value gives an empty
     * list.
     */
    public ArrayList<Integer> addValues(int value) {

        ArrayList<Integer> list = new ArrayList<>();

        for (int i = 0; i <= value; i++) {
            list.add(i);
        }

        return list;

    }

    // Future value of a monthly recurring investment; interestRate is an annual percentage.
    void futureValueCalculator(double monthlyInvestment,Date startDate, Date end, double interestRate) {
        // Current value covers the months from the investment month to today, and maturity value
        // the months up to the end month; both ignore the day of the month.
        Log.d(TAG, "futureValueCalculator: ");
        Calendar ca1 =  Calendar.getInstance();
        Calendar start =  Calendar.getInstance();
        Calendar end1 =  Calendar.getInstance();
        start.setTime(startDate);
        end1.setTime(end);
        // Months by calendar numbers: an investment in month index 3 and today in month index 1 of
        // the next year give 12 + 1 - 3 = 10.
        int currentmonth=(ca1.get(Calendar.YEAR)-start.get(Calendar.YEAR))*12+ca1.get(Calendar.MONTH)-start.get(Calendar.MONTH);
        int finalmonth=(end1.get(Calendar.YEAR)-start.get(Calendar.YEAR))*12+end1.get(Calendar.MONTH)-start.get(Calendar.MONTH);
        // Divides by 12000 to turn an annual percentage into a monthly fraction: 12 percent
        // becomes 0.01.
        double monthlyReturn = interestRate /12000;
        // Example: 1000 a month for 12 months at 12 percent gives (1.01^12 - 1) / 0.01 * 1000,
        // about 12682.50.
        double currentvalue = ((Math.pow(monthlyReturn +1, currentmonth )-1)/monthlyReturn)*monthlyInvestment;
        double matureValue = monthlyInvestment * ((Math.pow((monthlyReturn+1), finalmonth )-1)/monthlyReturn);
        BigDecimal current = new BigDecimal(currentvalue+"");
        BigDecimal finaldecimal = new BigDecimal(matureValue+"");
        // Both values are shown with two decimals.
        currentValueEdtxtt.setText(Utils.getTwoDecimalValue(current.doubleValue()));
        matureValueEdtxt.setText(Utils.getTwoDecimalValue(finaldecimal.doubleValue()));


    }

    void apiNominee() {

        String deviceId = "31010";
        String formId = "27827";
        String macAddress = "00:0a:95:9d:68:16";
        HashMap params = new HashMap<>();
        // Cleared first because the static lists outlive this activity instance.
        if (nominee != null && nominee.size() > 0) {
            nominee.clear();
            nomineePartyID.clear();
            nomineeRelationShip.clear();
            nomineeCode.clear();
        }
        // The contact id is sent as the party id.
        params.put("partyId", "" + OFAApplication.getInstance().getContactId());

        ApiManager.getApiInstance()
                .getNominee("application/json", OFAApplication.getInstance().getStrToken(),
                        deviceId, macAddress, formId, params)
                .enqueue(new Callback<NomineeResponse>() {
                    @Override
                    public void onResponse(Call<NomineeResponse> call, Response<NomineeResponse> response) {

                        int code = response.code();
                        // Stored even when the status is not a success; the save reads it to map
                        // the holder name to its party id.
                        networthTypeValue = response.body();
                        if (code == 200 && networthTypeValue != null && networthTypeValue.getStatus() != null) {

                            if (networthTypeValue.getStatus().equalsIgnoreCase("Success")) {
                                for (NomineeResponse.ResponseListObjectBean bean : networthTypeValue.getResponseListObject()) {
                                    nominee.add("" + bean.getNomineeName());
                                    nomineePartyID.add("" + bean.getPartyId());
                                    nomineeRelationShip.add("" + bean.getNomineeRelation());
                                    nomineeCode.add("" + bean.getNomineeRelationId());
                                }

                                // The nominee list replaces the family-name adapter set in initUI.
                                ArrayAdapter adapter = new ArrayAdapter(CreateAssetsActivity.this, R.layout.simple_spinner_item, nominee);
                                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                spinnerholders.setAdapter(adapter);
                                // Edit mode selects the holder whose party id equals the asset's.
                                if (getIntent().getExtras()!=null){
                                    if (assetRes != null && findID(nomineePartyID, "" + assetRes.getPartyId()) != -1) {
                                        spinnerholders.setSelection(findID(nomineePartyID, "" + assetRes.getPartyId()));
                                    }
                                }
                            } else {

                                // A non-success status asks for the terms call when online and
                                // leaves only "Select".
                                if (Utils.isNetworkAvailable())
                                    apiCallTermsAndCondition();

                                spinnernomineeadapter = new ArrayAdapter(context, R.layout.simple_spinner_item, defaultAdapter);
                                spinnernomineeadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                spinnerholders.setAdapter(spinnernomineeadapter);
                                spinnerholders.setDropDownVerticalOffset(80);
                            }
                            dismissProgressDialog();
                        } else {

                            if (Utils.isNetworkAvailable())
                                apiCallTermsAndCondition();

                            spinnernomineeadapter = new ArrayAdapter(context, R.layout.simple_spinner_item, defaultAdapter);
                            spinnernomineeadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            spinnerholders.setAdapter(spinnernomineeadapter);
                            spinnerholders.setDropDownVerticalOffset(80);
                            dismissProgressDialog();
                        }
                    }

                    @Override
                    public void onFailure(Call<NomineeResponse> call, Throwable t) {

                        // On failure the holders spinner shows only "Select", and a toast asks the
                        // user to reload.
                        spinnernomineeadapter = new ArrayAdapter(context, R.layout.simple_spinner_item, defaultAdapter);
                        spinnernomineeadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        spinnerholders.setAdapter(spinnernomineeadapter);
                        spinnerholders.setDropDownVerticalOffset(80);
                        dismissProgressDialog();
                        Toast.makeText(CreateAssetsActivity.this, getResources().getString(R.string.msg_reaload_dashboard), Toast.LENGTH_LONG).show();
                    }
                });

    }
}
