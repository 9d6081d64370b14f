/*
 * An Android screen for a purchase form. onCreate inflates the layout, creates a Gson instance,
 * reads the display size and the current user id from the OFAApplication singleton, reads the
 * "bseNse" intent extra, and then runs toolbar setup, view lookup and binding in that order. Most
 * fields are shared state kept for the screen's lifetime: selected spinner positions, response
 * strings collected from the form, Retrofit Call handles, and parallel lists of scheme data
 * grouped by gold, equity, debt and cash. onResume stamps the time of each resume.
 */
package com.DraneTor.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.DatePickerDialog;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PersistableBundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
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
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.DraneTor.R;
import com.DraneTor.adapter.AdapterFolioAndSipDates;
import com.DraneTor.application.OFAApplication;
import com.DraneTor.callback.AmcListResponse;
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
import com.DraneTor.model.request.TransactSchemeRequest;
import com.DraneTor.model.response.AmcListBSEResponse;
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
import com.DraneTor.util.Constant;
import com.DraneTor.util.SoftKeyboardListener;
import com.DraneTor.util.Utils;
import com.github.amlcurran.showcaseview.ShowcaseView;
import com.google.gson.Gson;
import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import it.sephiroth.android.library.tooltip.Tooltip;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity registers itself as both the task-completion callback and the click listener, so
 * results and view clicks from this screen all come back to this instance.
 */
public class InvestMoreActivity extends BaseActivity implements OnTaskCompletionListener, View.OnClickListener {
    /*<editor-fold desc="Declaration of Interface and Screen Components">*/
    int width = 0, height = 0;
    private TransactSchemeResponse.ResponseListObjectBean schemeResponseListObject;
    private CustomCheckBox chk_box_accept;
    private ImageView folio_image;
    private Spinner umrn_spiner;
    private AutoCompleteTextView edit_folio_no;
    private Spinner usr_invest_spinner;
    CustomTextView date_txt, category_name;
    private CustomEdittext amount_invested, euin_no;
    ScrollView scrollView;
    private Spinner starting_date_to, prepetual_date, select_amc_spiner;
    /**
     * Its visibility decides whether the dividend buttons demand a scheme first.
     */
    private RelativeLayout switch_on_off_layout_one, switch_on_off_layout_two;
    /*</editor-fold>*/
    /**
     * Day-first, zero-padded format shared by the end-date pickers and the SIP start-date
     * builders; the builders rely on its first two characters being the day of month, e.g. the
     * fifth formats as "05/..", so substring(0, 2) yields "05".
     *
     * The day of month is always the first two characters of this format, which the SIP date
     * matching relies on when it takes substring(0, 2).
     */
    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");

    private Spinner spinner_scheme_name;
    /**
     * Raw scheme entries from the latest reply, as read back from the database; each reply
     * replaces the whole list.
     *
     * Replaced wholesale by the list read back from the database on each response; the empty
     * initial list only matters before that.
     */
    private List<TransactSchemeResponse.ResponseListObjectBean> schemeList = new ArrayList<>();
    private List<AmcListResponse> AmcResponseList;
    /**
     * Kept as a field so the in-flight purchase call can be reached outside apiCallNewPurchase;
     * onFailure treats a cancelled call differently.
     */
    Call<NewPurchaseResponse> newPurchaseResponseCall;
    Call<NewPurchaseBseResponse> newPurchaseBseResponseCall;
    /**
     * Kept as a field so the pending call stays reachable after this method returns.
     *
     * Holds the most recently enqueued call; every invocation of apiCallBSESchemeList overwrites
     * it with a new one.
     */
    Call<TransactSchemeResponse> transactSchemeResponseCall;
	// Retrofit calls
    Call<AssetsListResponseZeroFolio> zerofolioListCallBackZero;
    private List<AssetsListResponseZeroFolio> zerofolioList;
    private List<String> listSipDatesFirstTime;
    private List<AmcListBSEResponse> amcBSEResponseList;
    Call<GetBseSIPFrequency> bseSIPFrequencyCallResponseCall;

    /**
     * Used only to serialise response bodies for the failure logs, so it must be set before any
     * failure branch runs.
     */
    private Gson gson;

    /**
     * Index into umrnResponseList, read when the mandate option is tapped and again on "nse" SIP
     * submit.
     */
    private int umrnListPosition = 0;
    /**
     * Stay empty unless the application instance returns a non-null value at submit; an empty euin
     * makes executionOnly 1.
     */
    private String arn = "", euin = "";

    DatePickerDialog datePickerDialog;
    Calendar currentDate;
    SharedPreferences pref;
    private ShowcaseView showcaseView;
    SharedPreferences.Editor editor;
    /**
     * 0 after Payout is chosen and 1 after Reinvest; the default 0 is what gets sent when no
     * dividend option is picked.
     */
    private Integer payOutReinvestResponse = 0;

    private RadioButton gold_rbtn;
    private RadioButton cash_rbtn;
    private RadioButton debt_rbtn;
    private RadioButton eqity_rbtn;

    LinearLayout wants_invest_layout, sipdates_layout, bse_wants_invest_layout_new, bse_sipdates_layout_new;
    private RelativeLayout bse_perpetual_layout_overlay_new;
    private RadioButton radioButton;
    private String productCodeResponse;
    /**
     * Set to "Payout" or "Growth" together with payOutReinvestResponse.
     */
    private String dividendUCCResponse;
    /**
     * The text "-select-" blocks a BSE submit until a frequency is chosen.
     */
    private String sipFrequencyTextResponse;
    private String sipFrequencyIdResponse;
    private List<ClientUCCResponse> uccResponseModelList;
    /**
     * Joined with "" when sent, so a null value goes out as the text "null".
     */
    private Integer lastModifiedBy;
    /**
     * Taken from the first bank entry of the selected IIN on the NSE path; it stays null until
     * such a selection succeeds.
     *
     * Passed unchanged into FreshPurchase and the parameter logs.
     */
    private Integer partyFinancialAccountId;
    private List<ClientIINResponse> iinResponseModelList;
    private List<AssetsListResponse> folioList;
    CustomTextView client_name;
    private CustomTextView bse_date_txt_new, bse_starting_txt_new, bse_client_name_new, category_numbers_on, nav_new_numbers_on;
    /**
     * Submit requires a dividend choice only while this group is visible.
     *
     * Submit requires a payment choice only while this group is visible.
     */
    private RadioGroup rGroupRes, rGroup_debitOrOnline;
    /**
     * Exactly one of these two rows is shown after Debit Mandate is tapped; a visible linACH with
     * the mandate checked blocks submit.
     */
    LinearLayout linearBankDetails, linearUmrnBse, generateFirstOrderLinearInvestMore, linACH, linUMRN;
    private LinearLayout bankDetails;
    private RadioButton online, debit_mandate, reinvest_rbtn, payout_rbtn;
    /**
     * Cleared whenever an asset class is tapped without a folio, so no class stays selected.
     */
    private RadioGroup rGroup;
    Button submitData;
    /**
     * Replaced by a new single-entry list on each successful lookup, so a retry never carries
     * products from an earlier attempt.
     */
    private List<FreshBsePurchase.UUCProductDataListBean> uucProductDataListBeans;
    SoftKeyboardListener invest_main;
    private FreshBsePurchase freshBsePurchase;
    private Spinner bse_usr_invest_spinner_new, bse_starting_date_to_new, bse_prepetual_date_new;
    /**
     * Each position starts at index 0, which is the first spinner entry, before the user makes any
     * choice.
     *
     * amcListPosition is the raw AMC spinner position, where 0 is the "Select AMC" entry, so the
     * folio field treats <= 0 as no AMC. folioListPosition and schemeNameListPosition are stored
     * as dropdown position plus one, so 0 means nothing chosen yet; picking the first folio stores
     * 1.
     *
     * Position 0 means no AMC is chosen, and submit then stops at the first check.
     *
     * Position 0 means the folio is taken from the typed text in edit_folio_no rather than from
     * folioResponse as already set.
     */
    private int userInvestPosition = 0, folioListPosition = 0, innListPosition = 0, startingDatePosition = 0, amcListPosition = 0;
    /**
     * Starting at 0 makes the BSE start-date spinner refuse to open, with a toast, until a scheme
     * has been picked while switch_on_off_layout_one is showing.
     *
     * Position 0 in both spinners is a placeholder, so a value of 0 or less means nothing is
     * chosen; the touch guards and the zero-holding listener test for it.
     *
     * Values of 0 or below count as "no scheme", but only while switch_on_off_layout_one is
     * visible.
     */
    private int schemeNameListPosition = 0;
    /**
     * Request body sent as-is by apiCallNewPurchase; it is not built or checked in the methods
     * here.
     */
    FreshPurchase newPurchaseRequest;
    CheckBox checkboxGenerateFirstOrder;
    /**
     * Each spinner is bound once in initView; the BSE variants (bse_ prefix) are shown in place of
     * their NSE counterparts when bseNseGetValue is "bse".
     */
    private Spinner select_inn_spiner, bank_name_spiner;
    private CustomTextView select_inn_txt;
    /**
     * Rebuilt on each "nse" submit, and then holds exactly one product entry for the FreshPurchase
     * request.
     */
    List<IINProductDataList> iINProductDataList;
    Call<UmrnBankListResponse> newUmrnBankListResponseCall;
    // Spinner Elements
    Spinner spnBankDeatil, spnUMRN_BSE;
    /**
     * Each entry holds three parallel lists (UMRN, mandate id, mandate code), indexed by the two
     * fields below.
     */
    List<UmrnDetailsForSpinner> listUmrnDetails;
    String mandateCode;
    List<String> listSipDD;

    /**
     * These lists run in parallel, so entries at the same index describe the same scheme; adding
     * or removing in one list without the others would misalign every later index.
     *
     * One entry per filtered folio, the string form of that row's purchase-allowed value; the
     * folio listener checks it for "1" to offer a single "ONE TIME" frequency when the BSE
     * frequency list comes back empty.
     */
    ArrayList<String> nav, schemeName, schemeOption, strPurchaseAllowed, sipDate, navGold, navEquity, navDebt, navCash;
    /**
     * Product ids per category, parsed from text with Integer.valueOf. Every list on these lines
     * is appended in the same scheme order within its category, so position i in one list normally
     * matches position i in its sibling lists.
     *
     * Integer columns per category: product id, SIP minimum instalment (minAmount*) and minimum
     * purchase amount (minAmount*Lum), each converted with Integer.valueOf from the scheme bean.
     *
	 * Parallel to folioNo: index i of each list describes the same matched folio.
	 */
    ArrayList<Integer> productId, productIdGold, productIdEquity, productIdDebt, productIdCash;
    /**
     * Per-asset-class scheme data read by spinner_scheme_name position: with eqity_rbtn checked,
     * position p reads categoryEquity.get(p), navEquity.get(p) and minAmountEquity.get(p) for SIP
     * or minAmountEquityLum.get(p) for lumpsum, and likewise for gold, cash and debt. An index
     * past a list's end throws and is caught, so that field keeps its earlier value.
     */
    ArrayList<String> sipDateGold, sipDateEquity, sipDateDebt, sipDateCash, category, schemeOptionGold, schemeOptionEquity, schemeOptionDebt, schemeOptionCash, categoryGold, categoryEquity, categoryDebt, categoryCash;
    /**
     * Parallel lists indexed by position in the folio dropdown: for index i, folioNo, schemeName,
     * category, nav, sipFrequency, sipDate, schemeOption and strPurchaseAllowed all describe the
     * same cached folio row, because the AMC listener appends to all of them together. The
     * per-asset-class lists such as sipDateEquity, schemeOptionGold or sipFreCash are read by the
     * position in spinner_scheme_name instead.
     *
     * These lists are parallel: index i in every list describes the same folio row, so they must
     * always be cleared and filled together.
     */
    ArrayList<String> sipFrequency, sipFreGold, sipFreEquity, sipFreDebt, sipFreCash, cagr, schemeCodeDebt, schemeCodeEquity, schemeCodeGold, schemeCodeCash, cagrGold, cagrEquity, cagrDebt, cagrCash;
    /**
     * The plain lists hold each scheme's SIP minimum and the Lum lists its lump-sum minimum. Both
     * pass through Utils.convertValueToDecimal and then Integer.valueOf.
     */
    ArrayList<Integer> minAmountEquity, minAmountEquityLum, minAmountGold, minAmountCash, minAmountCashLum, minAmountGoldLum, minAmountDebt, minAmountDebtLum;
    /**
     * Each list is copied into schemeNameList when its asset class is tapped, so the spinner shows
     * one class at a time.
     *
     * String columns per category, each filled by appending one value per scheme of that category
     * in the order the schemes come back from the database; NAV is stored as text via
     * String.valueOf.
     */
    ArrayList<String> schemeListEquity, schemeListGold, schemeListDebt, schemeListCash;
    CustomTextView nav_numbers;
    CheckBox cb_zero_holding;

    //GOAL NMF REQUEST
    /**
     * Recreated empty on each "nse" submit and passed into the product entry, so the request
     * always carries an empty goal list.
     */
    List<SavePurchaseRequest.GoalNMFData> goalNMFData;
    /**
     * AMC codes on NSE, or AMC ids as strings on BSE, in response order, one per real AMC. The
     * spinner puts "Select AMC" at index 0, so spinner position p reads amcCodeInAmcList.get(p -
     * 1).
     *
     * Entries line up with the AMC spinner minus its placeholder, so the code for spinner position
     * p is at index p - 1.
     */
    ArrayList<String> amcCodeInAmcList = new ArrayList<>();
    ArrayList<String> amcCodeInFolioList = new ArrayList<>();
    /**
     * Folio numbers for the selected AMC, rebuilt on each AMC selection; its size decides whether
     * the folio field offers the dropdown ("existing") or free entry ("enter").
     */
    ArrayList<String> folioNo = new ArrayList<>();

    /**
     * The one-element arrays hold a blank or "-select-" entry, so each array is non-null and
     * non-empty before any data is loaded into it.
     *
     * Holds one "folio - scheme" label per matching folio and is passed to the folio
     * AutoCompleteTextView as its suggestions.
     *
	 * Placeholder arrays that stay in place until a successful response replaces them.
	 */
    String[] folioListArr = {""};
    /* Variable declaration START */
    // Spinner Elements
    String[] sipFreArr = {""};
    String[] sipFreArrBSE = {""};
    /**
     * Placeholder shown until a successful dividend reply is parsed, and kept if parsing the SIP
     * dates throws.
     */
    String[] sipDatesArr = {"-select-"};
    String[] bseSipFreArrBSE = {"-select-"};
    /**
     * Allowed BSE SIP dates; the first two characters of each entry are parsed as a day-of-month
     * number when building start dates.
     */
    String[] bseSipDatesArr = {""};
    String[] schemeNameList = {""};
    /**
     * Minimum SIP amount as text; it is run through Utils.convertValueToDecimalWithoutComa and
     * then parsed as an integer in the amount check.
     *
     * An empty or null minimum skips the matching minimum-amount check.
     */
    String minFreshPurchaseSip = "", minFreshPurchaseLum = "";
    /**
     * Sent as productId in apiCallResetAttrValForDividend, so it must be set before that call.
     *
	 * Sent as the productId parameter of the SIP frequency request.
	 */
    public String iinResponse = "", umrnResponse = "", folioResponse = "", schemeNameResponse = "", userInvestResponse = "";
    /**
     * The end date defaults to 01/01/2099, written in the same dd/MM/yyyy pattern as sdf, so it
     * parses with that formatter.
     *
     * Used as the end date in both the lookup request and the product bean unless something
     * replaces it before the call.
     *
     * Fixed end date sent with every product entry, because nothing in onClick changes it.
     */
    public String startingDateResponse = "", endDateResponse = "01/01/2099", amountResponse = "", bseStartingDateResponse = "";
    /**
     * Offer document link for the current AMC, set by the AMC listener from AmcResponseList; it
     * starts empty, so a click before any AMC choice passes an empty string on.
     */
    private String sipDebitDate = "", sipAmount = "", ucc = "", uccId = "", createdBy = "", offerDocURL = "";
    /*<editor-fold desc="Settings New line 1">*/
    /**
     * uccResponseList and iinResponseList hold labels in the same order as the response objects,
     * so select_inn_spiner position p maps straight back to getResponseListObject().get(p).
     *
     * An empty list makes Debit Mandate show linACH instead of linUMRN.
     */
    ArrayList<String> uccResponseList, iinResponseList, umrnResponseList;

    private String amcIDUcc;
    private String start_time = "";
    /**
     * "OL" after Online, "M" after Debit Mandate; left empty if neither is tapped.
     */
    String paymentModeId = "";
    private int counter = 0;
    Call<ResetAttrValForDividendResponse> resetAttrValForDividendResponseCall;
    /**
     * The purchase type starts as "SIP" until the form changes it.
     *
     * The minimum-amount check on the EUIN field runs only while this equals "sip", ignoring case.
     *
     * Only "lumpsum" (in any case) leaves the mandate fields empty. Every other value, including
     * this default, reads a mandate from listUmrnDetails.
     *
     * Compared case-insensitively throughout; the "nse" submit overwrites it with "sip" or
     * "lumpsum", while the BSE path keeps whatever it already held.
     */
    String purchaseType = "SIP";
    /**
     * Both values start at -1, which is outside every valid list index, so a real selection can be
     * told apart from no selection yet.
     *
     * A value of -1 means no mandate has been chosen yet. Both indexes must point at valid entries
     * before a non-lumpsum purchase is built.
     *
     * Index into the first UCC response's list; -1 means unset, and apiCallUmrnNo would throw
     * IndexOutOfBoundsException if called before it is set to a valid index.
     */
    int umrnApiCallspinnerPosition = -1, umrnApiCallUmrnNo = -1;
    /**
     * These lists start empty rather than null, so code can add to or query them before any bank
     * or mandate data arrives.
     *
     * On the BSE path an empty list blocks a SIP submit with the mandate message.
     *
     * These four lists run in parallel per mandate: index j in each describes the same mandate of
     * one bank.
     */
    List<String> bankNameListBse = new ArrayList<>(), umrnResponseListBse = new ArrayList<>(), bsePartyAchMandateIdBse = new ArrayList<>(), mandateCodeBse = new ArrayList<>(), mandateCodeOnly = new ArrayList<>();
    ArrayList<String> bankNameList;
    /**
     * The flag is a one-letter string that starts as "N".
     *
     * Set to "Y" or "N" by the first-order checkbox.
     *
     * Passed unchanged as the last argument of the product bean.
     */
    String generateFirstOrderRequest = "N";
    /*</editor-fold>*/
    String folioInputType = "";
    ResetAttrValForDividendResponse resetAttrValForDividendResponse = new ResetAttrValForDividendResponse();
	/**
	 * Holds the dividend option that apiCallBseSipFrquency chooses from the radio buttons.
	 */
    GetSchemeName getSchemeName = new GetSchemeName();
    /**
     * Kept in a field so the response branches can call cancel on it after they close the dialog.
     */
    Call<GetSchemeNameResponse> getSchemeNameCall;
    String isBSECredentialValid = "";
    /**
     * Exchange selector compared case-insensitively with "NSE"; onBackPressed and the routing in
     * taskComplete dereference it, so it must be set before either runs.
     *
     * Compared case-insensitively with "nse" in both steps, and any other value selects
     * bseStartingDateResponse. A null value makes apiGetSchemeCode throw before the request is
     * built.
     *
     * Compared case-insensitively with "nse"; any other value takes the BSE path at submit, and
     * the "bse" checks also compare with this value.
     *
	 * "nse" (any case) compares AMC codes and reads the NSE SIP fields. Any other value compares
	 * AMC ids and reads the BSE fields.
	 */
    String bseNseGetValue;
    /**
     * This flag starts true when the activity instance is created and changes only where other
     * code sets it.
     */
    boolean isJustComeHere = true;

    /**
     * The order of steps matters: the layout must be inflated before initView and bindView look up
     * views, and the user id and bseNse extra are read before those calls run, so their values are
     * already in the fields.
     */
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.invest_transact_main);
        // The Gson instance is created only when the field is still null, so it is built once per
        // activity instance.
        if (gson == null) {
            gson = new Gson();
        }

        // If setting the window background fails, the exception is logged and creation continues,
        // so a missing drawable does not stop the screen from opening.
        try {
            getWindow().setBackgroundDrawableResource(R.drawable.dashboard_bg);
        } catch (Exception e) {
            e.printStackTrace();
            Utils.addExceptionLog(InvestMoreActivity.class.getSimpleName(), e, null);
        }

        // Mode 0 is Context.MODE_PRIVATE. The "OverLay" preferences and their editor are kept in
        // fields so later code can read and write them.
        pref = getApplicationContext().getSharedPreferences("OverLay", 0); // 0 - for private mode
        editor = pref.edit();
        // The metrics come from the default display, so width and height are the full display size
        // in pixels, not the size of this window's content area.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        width = metrics.widthPixels;
        height = metrics.heightPixels;

        // The application singleton is told that the app is in the foreground as soon as this
        // screen is created.
        OFAApplication.getInstance().setIsAppBackground(false);
        // taskCompletionListener is inherited rather than declared here; it is pointed at this
        // instance so completion callbacks go to this activity.
        taskCompletionListener = this;
        // getUserId_2 is unboxed with intValue; if it returns null, this line throws a
        // NullPointerException and onCreate stops here.
        lastModifiedBy = OFAApplication.getInstance().getUserId_2().intValue();
        // Concatenating with the empty string turns the id into text. A null id would become the
        // string "null", but the line above would already have thrown on null.
        createdBy = "" + OFAApplication.getInstance().getUserId_2();

        // getStringExtra returns null when the intent has no "bseNse" extra, so bseNseGetValue can
        // be null.
        bseNseGetValue = getIntent().getStringExtra("bseNse");
        setUpToolBar();
        initView();
        bindView();
    }

    protected void onStart() {
        super.onStart();
    }

    protected void onResume() {

        super.onResume();
        // The time is recorded as epoch milliseconds in string form and is overwritten on every
        // resume, so it always marks the most recent return to the screen, not the first open.
        start_time = String.valueOf(System.currentTimeMillis());
    }

    /*
     * Builds and wires the "invest more" purchase form. It fills the account spinner with NSE IINs or
     * BSE UCCs and fills the AMC spinner. It then attaches listeners that pass each selection on to
     * the next. Picking an AMC filters the cached folio records from DatabaseManager by AMC and by the
     * current contact into parallel lists, and picking a folio reads minimums, frequencies and SIP
     * dates for that folio by the same index. The bseNseGetValue string picks the branch in almost
     * every listener, and the results land in shared fields such as schemeNameResponse, folioResponse,
     * purchaseType and endDateResponse.
     *
     * Activity whose form state lives in many fields. The listeners attached in bindView overwrite
     * those fields as the user moves from AMC to folio or scheme, then to frequency and dates, so
     * their values always reflect the latest callback rather than a single submit step.
     */

    /**
     * Forwards whatever offerDocURL holds at click time, so the link follows the most recent AMC
     * selection.
     */
    public void onClickOfferDoc(View v) {
        onClickOfferdoc(offerDocURL);
    }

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
                            // the placeholder at 0. The BSE AMC list carries no link, so in that mode
                            // it is taken from the AMC list's row with the chosen AMC id.
                            if (bseNseGetValue.equalsIgnoreCase("nse")) {
                                offerDocURL = AmcResponseList.get(0).getResponseListObject().get(position - 1).getOfferDocumentURL();
                            } else {
                                offerDocURL = offerDocumentUrl(AmcResponseList.get(0), amcCodeInAmcList.get(position - 1));
                            }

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

    /*
     * Builds and wires the form used to add money to an existing mutual fund holding, switching
     * between a BSE layout and an NSE layout based on bseNseGetValue. initView first loads client
     * UCC/IIN lists and AMC lists from DatabaseManager, then binds every view and attaches guards that
     * block dependent spinners until a scheme category or scheme is chosen. The EUIN field and amount
     * field are validated through listeners. The zero-holding checkbox either fills the folio dropdown
     * from cached folio data for the chosen AMC or starts a "zero_folio" request. The first-order
     * checkbox rebuilds the BSE start-date list from the allowed SIP dates.
     *
     * invest more in exist fund
     */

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

    /*
     * Screen that starts an additional purchase on an existing investment and routes completed steps
     * to the next API call. Other parts of the flow report back through taskComplete with a call-type
     * tag, and the tag together with bseNseGetValue chooses which request method runs next. The NSE
     * purchase posts newPurchaseRequest, which must already be filled before an NSE_CALL completion
     * arrives. On success it queues a background refresh of the partner transaction list and shows a
     * confirmation dialog. Back navigation, including the toolbar arrow, always returns to
     * MainActivity on tab 1 with an NSE flag.
     */

    /**
     * Shows a hint beside folio_image; the tooltip waits 600 ms to appear, closes on a touch
     * inside or outside, and closes by itself after 6000 ms.
     */
    public void onClickInfo(View v) {
        Tooltip.Builder builder = new Tooltip.Builder(101)
                .anchor(folio_image, Tooltip.Gravity.RIGHT)
                .closePolicy(new Tooltip.ClosePolicy()
                    .insidePolicy(true, false)
                    .outsidePolicy(true, false), 6000)
                .activateDelay(1000)
                .showDelay(600)
                .text("If you don't see existing folio,you can type it")
                .maxWidth(800)
                .withArrow(true)
                .withOverlay(true);

        Tooltip.make(this, builder.build()).show();
    }

    @Override
    public void onBackPressed() {
        // Replaces the usual back behaviour: MainActivity gets a boolean NSE_BSE extra (true only
        // when bseNseGetValue equals NSE, ignoring case) and extra_tab 1, then this screen
        // finishes.
        startActivity(new Intent(getApplicationContext(), MainActivity.class).putExtra("NSE_BSE", bseNseGetValue.equalsIgnoreCase("NSE")).putExtra("extra_tab",1));
        finish();
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
    }

    private void setUpToolBar() {
        try {
            Toolbar toolbar = findViewById(R.id.toolbar);
            TextView client = findViewById(R.id.client);
            TextView tx_toolbar_name = findViewById(R.id.toolbar_name);

            setSupportActionBar(toolbar);
            tx_toolbar_name.setText("Invest more");

            // Names longer than 20 characters are cut to 17 plus "...", so a 25-character name
            // shows as 20 characters; a name of exactly 20 is shown whole.
            if (OFAApplication.getInstance().getStrUserName().length() > 20)
                client.setText(OFAApplication.getInstance().getStrUserName().substring(0, 17) + "...");
            else
                client.setText(OFAApplication.getInstance().getStrUserName());

            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);

            // The navigation arrow reuses onBackPressed so both exits open the same MainActivity
            // tab.
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Utils.addExceptionLog("InvestMoreActivity", e, null);
        }
    }

    @Override
    public void taskComplete(boolean actionTakenResult, String callType, Object response) {
        // A false result is ignored, so a failed step never starts a follow-up call.
        if (actionTakenResult) {
            // Branch order matters: under NSE every tag except zero_folio, Payout and Reinvest
            // reaches apiCallTransactScheme, so the umrnNo branch below is reached only when
            // bseNseGetValue is not NSE.
            if (callType.equalsIgnoreCase("NSE_CALL")) {
                apiCallNewPurchase();
            }  else if(callType.equalsIgnoreCase("BSE_CALL")) {
                apiGetSchemeCode();
            } else if(!callType.equalsIgnoreCase("zero_folio") && bseNseGetValue.equalsIgnoreCase("nse")
                    && !callType.equalsIgnoreCase("Payout") && !callType.equalsIgnoreCase("Reinvest")) {
                apiCallTransactScheme(callType);
            } else if(callType.equalsIgnoreCase("umrnNo")) {
                apiCallUmrnNo();
            } else if(!callType.equalsIgnoreCase("Payout") && !callType.equalsIgnoreCase("Reinvest")) {
                if (callType.equalsIgnoreCase("zero_folio"))
                    apiZeroFolioListCall();
                else
                    apiCallBSESchemeList(callType);
            } else {
                // Only Payout and Reinvest reach this point, on either exchange.
                apiCallResetAttrValForDividend(callType);
            }
        }
    }

    private void apiCallNewPurchase() {
        try{
            Log.d("InvestMore", "apiCallNewPurchase: for NSE");

            newPurchaseResponseCall = ApiManager.getApiInstance().newPurchase("application/json", OFAApplication.getInstance().getStrToken(), "31010", "00:0a:95:9d:68:16", "27827", newPurchaseRequest);
            // The dialog is shown before the async request and dismissed in onResponse, or in
            // onFailure unless the call was cancelled.
            showProgressDialog(this, "Purchase...", "");
            newPurchaseResponseCall.enqueue(new Callback<NewPurchaseResponse>() {
                @SuppressLint("NewApi")
                @Override
                public void onResponse(Call<NewPurchaseResponse> call, final Response<NewPurchaseResponse> response) {
                    dismissProgressDialog();
                    int responseCode = response.code();
                    NewPurchaseResponse newPurchaseResponse = response.body();

                    // Success needs HTTP 200, a body and a status equal to Success ignoring case;
                    // anything else takes the failure branch.
                    if (responseCode == 200 && newPurchaseResponse != null && newPurchaseResponse.getStatus() != null && newPurchaseResponse.getStatus().equalsIgnoreCase("Success")) {
                        // API level 26 and above use JobScheduler; older levels start ApiService
                        // directly, and both send the same myRequest extra.
                        if (Build.VERSION.SDK_INT > 25) {
                            // Schedule a daily refresh of the partner transaction list
                            JobScheduler jobScheduler = (JobScheduler) getApplicationContext().getSystemService(Context.JOB_SCHEDULER_SERVICE);
                            ComponentName componentName = new ComponentName(InvestMoreActivity.this, APIJobSchedular.class);
                            PersistableBundle bundle = new PersistableBundle();
                            bundle.putString("myRequest", "PartnerTransactionList");
                            // Period is 24*60*60*1000 = 86,400,000 ms, one day. Job id 1 means a
                            // later schedule replaces this job instead of adding another, and
                            // setPersisted(false) drops it after a reboot.
                            JobInfo info = new JobInfo.Builder(1, componentName).setPeriodic(24 * 60 * 60 * 1000).setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY).setExtras(bundle).setPersisted(false).build();
                            jobScheduler.schedule(info);
                        } else {
                            Intent intent = new Intent(InvestMoreActivity.this, ApiService.class);
                            intent.putExtra("myRequest", "PartnerTransactionList");
                            startService(intent);
                        }

                        // The inserted record id from the response is passed to the dialog; its OK
                        // action opens MainActivity without finishing this screen.
                        Utils.showMessageDialogOk(InvestMoreActivity.this, "PURCHASE", "Email has been sent to " + OFAApplication.getInstance().getStrEmailId(), true, newPurchaseResponse.getResponseObject().getInsertedRecordId(), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivity(new Intent(InvestMoreActivity.this, MainActivity.class));
                                overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
                            }
                        }, false, "", false, false);
                    } else {
                        // Logs the request URL, status code and body as JSON, or an empty string
                        // when there is no body.
                        Utils.addServiceFailureLog("InvestMoreActivity", call.request().url().toString(), Integer.toString(response.code()), response.body() != null ? gson.toJson(response.body()) : "");
                        // Shows the server reason code when a body exists, otherwise an empty
                        // message; the OK action does nothing beyond closing.
                        Utils.showMessageDialogOk(InvestMoreActivity.this, "PURCHASE", newPurchaseResponse != null ? newPurchaseResponse.getReasonCode() : "", false, 1
                                , new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                    }
                                }, false, "", false, false);
                    }

                }

                @Override
                public void onFailure(Call<NewPurchaseResponse> call, Throwable t) {
                    // A cancelled call leaves the progress dialog in place, and no failure message
                    // is shown in either case.
                    if (!call.isCanceled())
                        dismissProgressDialog();
                }
            });
        } catch (Exception e){
            e.printStackTrace();
            Utils.addExceptionLog("InvestMoreActivity", e, null);
        }
    }

    /*
     * Places an additional purchase (SIP or lump sum) into an existing folio through two chained
     * requests. apiGetSchemeCode sends a GetSchemeName built from the form and the activity's stored
     * selections, and on success it builds a FreshBsePurchase and calls apiCallNewBSEPurchase, which
     * submits the order. Both steps read the shared response fields directly, so folio, scheme, dates,
     * frequency, dividend value, ucc and the mandate indexes must be set before the chain starts. The
     * progress dialog opened in the first step is closed by whichever step ends the chain. A
     * successful order starts a daily background refresh and returns the user to MainActivity.
     *
     * Acts as its own task listener and click listener, and keeps every value for the purchase in
     * fields so the Retrofit callbacks can read them after the form has been submitted.
     */

    /**
     * Sends the scheme lookup first and builds the purchase only from a successful lookup. The
     * fields captured here (partyId, contactId, applicationUserId, trxnTypeIdUCC and mainTrxnType)
     * are reused inside the callback when the bean and the purchase are built.
     */
    private void apiGetSchemeCode() {
        try {
            showProgressDialog(this, "Purchase...", "");
            Integer partyId = OFAApplication.getInstance().getPartyId();
            Integer contactId = OFAApplication.getInstance().getContactId();
            String applicationUserId = OFAApplication.getInstance().getUserId_2() + "";
            Integer trxnTypeIdUCC = Constant.TRANSACTIONTYPEIDINVESTBSE;
            Integer mainTrxnType = Constant.MAINTRXNTYPEINVESTBSE;

            GetSchemeName getSchemeName = new GetSchemeName();
            getSchemeName.setAmcId(amcIDUcc);
            getSchemeName.setAmount(amount_invested.getText().toString());
            // The dividend option comes from the radio group only while it is visible. A hidden
            // group means the scheme has no dividend choice, so "Growth" is sent instead.
            if (rGroupRes.getVisibility() == View.VISIBLE) {
                if (payout_rbtn.isChecked())
                    getSchemeName.setDividendOption("payout");
                else
                    getSchemeName.setDividendOption("reinvest");
            } else {
                getSchemeName.setDividendOption("Growth");
            }
            getSchemeName.setFolioType(folioInputType);
            getSchemeName.setInvestmentType(purchaseType);
            getSchemeName.setProductId(schemeNameResponse);
            getSchemeName.setPurchaseType("additional");
            getSchemeName.setSipFrequencyId(sipFrequencyIdResponse);
            getSchemeName.setSipFrequencyText(sipFrequencyTextResponse);
            getSchemeName.setEndDate(endDateResponse);
            // NSE orders use startingDateResponse and all others use bseStartingDateResponse. The
            // same choice is repeated when the product bean is built, so both requests always
            // carry the same start date.
            if (bseNseGetValue.equalsIgnoreCase("nse"))
                getSchemeName.setStartDate(startingDateResponse);
            else
                getSchemeName.setStartDate(bseStartingDateResponse);

            // The lookup and the order use the same content type, the session token from
            // OFAApplication and the same three fixed header values.
            getSchemeNameCall = ApiManager.getApiInstance().getSchemeNameBSE("application/json", OFAApplication.getInstance().getStrToken(), "31010", "00:0a:95:9d:68:16", "27827", getSchemeName);
            getSchemeNameCall.enqueue(new Callback<GetSchemeNameResponse>() {
                @Override
                public void onResponse(Call<GetSchemeNameResponse> call, Response<GetSchemeNameResponse> response) {
                    try {
                        int statusCode = response.code();
                        GetSchemeNameResponse getSchemeNameResponse = response.body();
                        // Success requires HTTP 200, a non-null body and the status "success" in
                        // any case. Only then does the chain go on to the order.
                        if (statusCode == 200 && getSchemeNameResponse != null && getSchemeNameResponse.getStatus().equalsIgnoreCase("success")) {
                            uucProductDataListBeans = new ArrayList<>();
                            // Read from the field when the response arrives, not when the request
                            // was built.
                            amountResponse = amount_invested.getText().toString();
                            try {
                                // When the application returns null, arn and euin keep their
                                // earlier values, which start as empty strings.
                                if (OFAApplication.getInstance().getStrArn() != null) {
                                    arn = OFAApplication.getInstance().getStrArn();
                                }
                                if (OFAApplication.getInstance().getStrEuinNo() != null) {
                                    euin = OFAApplication.getInstance().getStrEuinNo();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                Utils.addExceptionLog("InvestMoreActivity", e, null);
                            }
                            // The two bean constructions differ only in the start date. The
                            // lookup's reasonCode is passed into the bean along with the stored
                            // scheme, folio and frequency values.
                            if (bseNseGetValue.equalsIgnoreCase("nse")) {
                                uucProductDataListBeans.add(new FreshBsePurchase.UUCProductDataListBean(amcIDUcc + "", startingDateResponse, endDateResponse,
                                        sipFrequencyIdResponse, amountResponse, sipFrequencyTextResponse, getSchemeNameResponse.getReasonCode(), schemeNameResponse + "", trxnTypeIdUCC + "", mainTrxnType + "", folioResponse + "", dividendUCCResponse, "ADDITIONAL", generateFirstOrderRequest));
                            } else {
                                uucProductDataListBeans.add(new FreshBsePurchase.UUCProductDataListBean(amcIDUcc + "", bseStartingDateResponse, endDateResponse,
                                        sipFrequencyIdResponse, amountResponse, sipFrequencyTextResponse, getSchemeNameResponse.getReasonCode(), schemeNameResponse + "", trxnTypeIdUCC + "", mainTrxnType + "", folioResponse + "", dividendUCCResponse, "ADDITIONAL", generateFirstOrderRequest));
                            }
                            try {
                                // A lump sum has no mandate, so the three mandate arguments are
                                // "", "0" and "".
                                if (purchaseType.equalsIgnoreCase("lumpsum")) {
                                    freshBsePurchase = new FreshBsePurchase(contactId + "", partyId + "",
                                            ucc, uccId, lastModifiedBy + "", applicationUserId,
                                            "PURCHASE", purchaseType, arn, euin + "",
                                            uucProductDataListBeans, "", "0", "");
                                } else {
                                    // The three mandate values come from the same index of
                                    // parallel lists. For example, with spinner position 2 and
                                    // UMRN number 0, the third entry's first UMRN, mandate id and
                                    // mandate code are used.
                                    freshBsePurchase = new FreshBsePurchase(contactId + "", partyId + "",
                                            ucc, uccId, lastModifiedBy + "", applicationUserId,
                                            "PURCHASE", purchaseType, arn, euin + "",
                                            uucProductDataListBeans, listUmrnDetails.get(umrnApiCallspinnerPosition).getUmrnResponseListBse().get(umrnApiCallUmrnNo),
                                            listUmrnDetails.get(umrnApiCallspinnerPosition).getBsePartyAchMandateIdBse().get(umrnApiCallUmrnNo),
                                            listUmrnDetails.get(umrnApiCallspinnerPosition).getMandateCodeOnly().get(umrnApiCallUmrnNo));
                                }
                                // Starts the second request. The progress dialog stays open until
                                // that request finishes.
                                apiCallNewBSEPurchase();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (getSchemeNameResponse == null) {

                            dismissProgressDialog();
                            getSchemeNameCall.cancel();
                        } else if (getSchemeNameResponse.getStatus().equalsIgnoreCase("fail")) {
                            dismissProgressDialog();

                            Utils.showMessageDialogOk(InvestMoreActivity.this, "PURCHASE", getSchemeNameResponse.getReasonCode() + "", false, 1, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                }
                            }, false, "", false, false);
                            getSchemeNameCall.cancel();
                        } else {
                            // Any other status is only written to the service failure log, with
                            // the URL, the HTTP code and the serialised body.
                            Utils.addServiceFailureLog("InvestMoreActivity", call.request().url().toString(), Integer.toString(response.code()), response.body() != null ? gson.toJson(response.body()) : "");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<GetSchemeNameResponse> call, Throwable t) {
                    // A cancelled call already had its dialog closed by the branch that cancelled
                    // it, so the dialog is dismissed only for failures that were not cancelled.
                    if (!call.isCanceled()) {
                        dismissProgressDialog();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Utils.addExceptionLog("InvestMoreActivity", e, null);
        }
    }

    /**
     * Submits the freshBsePurchase built by apiGetSchemeCode. It must run only after that field is
     * set.
     */
    private void apiCallNewBSEPurchase() {
        try {
            Log.d("InvestMore", "apiCallNewBSEPurchase: for BSE");
            newPurchaseBseResponseCall = ApiManager.getApiInstance().newPurchaseBSE("application/json", OFAApplication.getInstance().getStrToken(), "31010", "00:0a:95:9d:68:16", "27827", freshBsePurchase);
            newPurchaseBseResponseCall.enqueue(new Callback<NewPurchaseBseResponse>() {
                @Override
                @SuppressLint("NewApi")
                public void onResponse(Call<NewPurchaseBseResponse> call, final Response<NewPurchaseBseResponse> response) {
                    // Dismissed first because every outcome below ends the two-step chain.
                    dismissProgressDialog();
                    final int statusCode = response.code();
                    NewPurchaseBseResponse newPurchaseBseResponse = response.body();
                    String reasonCode = newPurchaseBseResponse.getReasonCode();
                    // Success requires HTTP 200, a non-null body and a status of "Success" in any
                    // case.
                    if (statusCode == 200 && newPurchaseBseResponse != null && newPurchaseBseResponse.getStatus() != null && newPurchaseBseResponse.getStatus().equalsIgnoreCase("Success")) {
                        // On API 26 and above, a periodic job with the fixed id 1 is scheduled.
                        // Scheduling the same id again replaces the earlier job instead of adding
                        // another, so repeated purchases keep a single daily refresh.
                        if (Build.VERSION.SDK_INT > 25) {
                            JobScheduler mJobScheduler = (JobScheduler) getApplicationContext().getSystemService(JOB_SCHEDULER_SERVICE);
                            ComponentName mServiceComponent = new ComponentName(InvestMoreActivity.this, APIJobSchedular.class);
                            PersistableBundle extras = new PersistableBundle();
                            // The "myRequest" value tells APIJobSchedular, and ApiService below,
                            // which refresh to perform.
                            extras.putString("myRequest", "PartnerTransactionList");
                            JobInfo.Builder builder = new JobInfo.Builder(1, mServiceComponent);
                            builder.setPeriodic(AlarmManager.INTERVAL_DAY);
                            builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);
                            builder.setExtras(extras);
                            // Job is not kept across reboots
                            builder.setPersisted(false);
                            JobInfo jobInfo = builder.build();

                            mJobScheduler.schedule(jobInfo);
                        } else {
                            // On older versions ApiService is started directly with the same
                            // request extra.
                            Intent mServiceIntent = new Intent(InvestMoreActivity.this, ApiService.class);
                            mServiceIntent.putExtra("myRequest", "PartnerTransactionList");
                            startService(mServiceIntent);
                            try {
                                if (Build.VERSION.SDK_INT > 25) {
                                    ContextCompat.startForegroundService(getApplicationContext(), mServiceIntent);
                                } else {
                                    startService(mServiceIntent);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // The response object is passed to the dialog. Pressing OK opens
                        // MainActivity, finishes this activity and plays the slide animation.
                        Utils.showMessageDialogOk(InvestMoreActivity.this, "PURCHASE", "Email has been sent to "
                                + OFAApplication.getInstance().getStrEmailId(), true, newPurchaseBseResponse.getResponseObject(), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                startActivity(new Intent(InvestMoreActivity.this, MainActivity.class));
                                finish();
                                overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
                            }
                        }, false, "", false, false);
                    } else if (reasonCode.contains("IMAGE") && reasonCode.contains("NOT") && (reasonCode.contains("VERIFIRD") || reasonCode.contains("VERIFIED")) && reasonCode.contains("BY") && reasonCode.contains("CAMS")) {
                        Utils.showMessageDialogOk(InvestMoreActivity.this, "PURCHASE", newPurchaseBseResponse.getReasonCode() + "", false, 1, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                            }
                        }, true, ucc, false, false);
                    } else if (reasonCode.equalsIgnoreCase("FAILED: CLIENT STATUS IS INACTIVE. ORDER ENTRY FAILED")) {
                        Utils.showMessageDialogOk(InvestMoreActivity.this, "PURCHASE", newPurchaseBseResponse.getReasonCode() + "", false, 1, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                            }
                        }, false, ucc, true, false);
                    } else if (reasonCode.equalsIgnoreCase("FAILED: CLIENT DOES NOT EXISTS. ORDER ENTRY FAILED")) {
                        Utils.showMessageDialogOk(InvestMoreActivity.this, "PURCHASE", newPurchaseBseResponse.getReasonCode() + "", false, 1, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                            }
                        }, false, ucc, false, true);
                    } else {
                        // An unrecognised reason is logged with the request URL and body before
                        // the server's message is shown to the user.
                        Utils.addServiceFailureLog("InvestMoreActivity", call.request().url().toString(), Integer.toString(response.code()), response.body() != null ? gson.toJson(response.body()) : "");
                        Utils.showMessageDialogOk(InvestMoreActivity.this, "PURCHASE", newPurchaseBseResponse.getReasonCode() + "", false, 1, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Closes the progress dialog again when the user confirms.
                                dismissProgressDialog();
                            }
                        }, false, "", false, false);
                    }
                }

                @Override
                public void onFailure(Call<NewPurchaseBseResponse> call, Throwable t) {
                    // As in the lookup step, the dialog is dismissed only when the failure did not
                    // come from a cancel.
                    if (!call.isCanceled()) {
                        dismissProgressDialog();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Utils.addExceptionLog("InvestMoreActivity", e, null);
        }
    }

    /*
     * Handles every tap on the screen for adding money to an existing fund folio, all through one
     * onClick that compares the tapped view against the stored widgets. The asset-class radio buttons
     * fill the scheme spinner from four prepared lists, but only once a folio is present. The dividend
     * buttons set payOutReinvestResponse and dividendUCCResponse, and on the "nse" route they also
     * call apiTokenCall. The payment buttons set paymentModeId and umrnResponse. Submit runs a fixed
     * chain of checks; on "nse" it builds a FreshPurchase, and on either route, after the user
     * confirms, it calls apiTokenCall with "NSE_CALL" or "BSE_CALL", so fields such as bseNseGetValue,
     * the scheme lists and umrnResponseList must hold values before any tap.
     *
     * Acts as the click listener for its own widgets, so every button shares the single onClick below
     * and the purchase state kept in the fields.
     */

    /**
     * The checks are separate ifs, not else-ifs, but each compares identity with a different
     * widget, so only one branch runs per tap.
     */
    @Override
    public void onClick(View view) {
        // Hiding the keyboard fails when no view has focus; the catch keeps that from stopping the
        // click handling.
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getWindow().getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Tapping an asset class before a folio exists shows a toast and unchecks the button, so
        // the scheme list never loads without a folio.
        if (view == eqity_rbtn) {
            String strFolio = edit_folio_no.getText().toString();

            try {
                if (strFolio.isEmpty()) {
                    Utils.showAToast(this, "Please select/Enter folio");
                    eqity_rbtn.setChecked(false);
                    rGroup.clearCheck();
                } else {
                    // The array is sized to the list, so the spinner gets exactly the equity
                    // schemes; a null list throws and is logged by the catch.
                    schemeNameList = schemeListEquity.toArray(new String[schemeListEquity.size()]);
                    Utils.spinnerDropDown(this, spinner_scheme_name, schemeNameList);
                }
            } catch (Exception e) {
                Utils.addExceptionLog("InvestMoreActivity", e, null);
                e.printStackTrace();
            }

        }

        // Same folio rule as equity, loading the debt schemes.
        if (view == debt_rbtn) {
            String strFolio = edit_folio_no.getText().toString();

            try {
                if (strFolio.isEmpty()) {
                    Utils.showAToast(this, "Please select/Enter folio");
                    debt_rbtn.setChecked(false);
                    rGroup.clearCheck();
                } else {
                    schemeNameList = schemeListDebt.toArray(new String[schemeListDebt.size()]);
                    Utils.spinnerDropDown(this, spinner_scheme_name, schemeNameList);
                }
            } catch (Exception e) {
                Utils.addExceptionLog("InvestMoreActivity", e, null);
                e.printStackTrace();
            }

        }

        // Same folio rule as equity, loading the gold schemes.
        if (view == gold_rbtn) {
            String strFolio = edit_folio_no.getText().toString();
            try {
                if (strFolio.isEmpty()) {
                    Utils.showAToast(this, "Please select/Enter folio");
                    gold_rbtn.setChecked(false);
                    rGroup.clearCheck();
                } else {
                    schemeNameList = schemeListGold.toArray(new String[schemeListGold.size()]);
                    Utils.spinnerDropDown(this, spinner_scheme_name, schemeNameList);
                }
            } catch (Exception e) {
                Utils.addExceptionLog("InvestMoreActivity", e, null);
                e.printStackTrace();
            }
        }

        // Same folio rule as equity, loading the cash schemes.
        if (view == cash_rbtn) {
            String strFolio = edit_folio_no.getText().toString();

            try {
                if (strFolio.isEmpty()) {
                    Utils.showAToast(this, "Please select/Enter folio");
                    cash_rbtn.setChecked(false);
                    rGroup.clearCheck();
                } else {
                    schemeNameList = schemeListCash.toArray(new String[schemeListCash.size()]);
                    Utils.spinnerDropDown(this, spinner_scheme_name, schemeNameList);
                }
            } catch (Exception e) {
                Utils.addExceptionLog("InvestMoreActivity", e, null);
                e.printStackTrace();
            }
        }

        // Payout is refused while the scheme layout is visible and no scheme is chosen; for
        // example, position 0 with the layout visible clears rGroupRes.
        if (view == payout_rbtn) {
            try {
                if (schemeNameListPosition <= 0 && switch_on_off_layout_one.getVisibility() == View.VISIBLE) {
                    Utils.showAToast(this, "Please select Scheme");
                    payout_rbtn.setChecked(false);
                    rGroupRes.clearCheck();
                } else {
                    payOutReinvestResponse = 0;
                    dividendUCCResponse = "Payout";
                    // Only the "nse" route fetches a token right away, tagged "Payout"; BSE just
                    // records the choice.
                    if (bseNseGetValue.equalsIgnoreCase("nse")) {
                        apiTokenCall("Payout");
                    }
                }
            } catch (Exception e) {
                Utils.addExceptionLog("InvestMoreActivity", e, null);
                e.printStackTrace();
            }
        }

        // Online payment needs no mandate, so both mandate rows are hidden and any chosen UMRN is
        // dropped.
        if (view == online) {

            linUMRN.setVisibility(View.GONE);
            linACH.setVisibility(View.GONE);
            umrnResponse = "";
            paymentModeId = "OL";  //Online

        }

        // With at least one UMRN, the one at umrnListPosition is taken; with none, the ACH row is
        // shown, which later makes submit refuse the mandate option.
        if (view == debit_mandate) {
            if (umrnResponseList.size() > 0) {
                linUMRN.setVisibility(View.VISIBLE);
                linACH.setVisibility(View.GONE);
                umrnResponse = umrnResponseList.get(umrnListPosition);
            } else if (umrnResponseList.size() == 0) {
                linACH.setVisibility(View.VISIBLE);
                linUMRN.setVisibility(View.GONE);
                umrnResponse = "";
            }
            paymentModeId = "M"; // Mandate
        }


        // Mirrors Payout, but stores 1 and "Growth" and tags the "nse" token call "Reinvest".
        if (view == reinvest_rbtn) {

            if (schemeNameListPosition <= 0 && switch_on_off_layout_one.getVisibility() == View.VISIBLE) {
                Utils.showAToast(this, "Please select scheme");
                reinvest_rbtn.setChecked(false);
                rGroupRes.clearCheck();
            } else {
                payOutReinvestResponse = 1;
                dividendUCCResponse = "Growth";
                if (bseNseGetValue.equalsIgnoreCase("nse")) {
                    apiTokenCall("Reinvest");
                }
            }

        }

        // Submit validates, then asks for confirmation before any network call; every failure
        // inside is caught and logged by the outer catch.
        if (view == submitData) {
            try {
                Integer partyId = 0;
                Integer contactId = 0;
                Integer trxnTypeId = 502012;

                Integer nominee1Id = 0;
                Integer nominee1Percentage = 0;

                // Party and contact ids come from the application singleton at the moment of
                // submit.
                partyId = OFAApplication.getInstance().getPartyId();
                contactId = OFAApplication.getInstance().getContactId();

                String userId = OFAApplication.getInstance().getUserId_2() + "";

                // A typed folio replaces folioResponse when no folio was picked from the list.
                if (folioListPosition == 0) {
                    folioResponse = edit_folio_no.getText().toString();
                }

                // The checks run in this order and only the first failing one shows its message,
                // so reordering changes which error the user sees first.
                if (amcListPosition == 0) {
                    Utils.showAToast(InvestMoreActivity.this, "Please select AMC");

                } else if (folioResponse.equals("")) {
                    Utils.showAToast(InvestMoreActivity.this, "Please select or Enter Folio");

                } else if (rGroupRes.getCheckedRadioButtonId() == -1 && rGroupRes.getVisibility() == View.VISIBLE) {
                    Utils.showAToast(InvestMoreActivity.this, "Please select dividend option");

                } else if (rGroup_debitOrOnline.getCheckedRadioButtonId() == -1 && rGroup_debitOrOnline.getVisibility() == View.VISIBLE) {
                    Utils.showAToast(InvestMoreActivity.this, "Please select payment option");
                } else if (amount_invested.getText().toString().isEmpty()) {
                    Utils.showAToast(InvestMoreActivity.this, "Please Enter Amount");
                } else if (bseNseGetValue.equalsIgnoreCase("bse") && sipFrequencyTextResponse.equalsIgnoreCase("-select-")) {
                    Utils.showAToast(InvestMoreActivity.this, "Please Select Frequency");
                }else if ((purchaseType.equalsIgnoreCase("sip") && (bankNameListBse == null || bankNameListBse.size() == 0)&&(bseNseGetValue.equalsIgnoreCase("bse")))) {
                    Toast.makeText(InvestMoreActivity.this, "Bank mandate is not available, Bank mandate is necessary for initiating XSIP",
                            Toast.LENGTH_SHORT).show();
                } else if (minFreshPurchaseSip != null && minFreshPurchaseSip.length() > 0 && purchaseType.equalsIgnoreCase("sip") && BigInteger.valueOf(Long.valueOf(amount_invested.getText().toString())).compareTo(BigInteger.valueOf(Long.valueOf(Utils.convertValueToDecimalWithoutComa("" + minFreshPurchaseSip)))) == -1 && purchaseType != null) {
                    try {
                        // The dialog's button does nothing; the dialog only informs the user, and
                        // submit simply does not proceed.
                        Utils.showConfirmDialogAutoHide(InvestMoreActivity.this, "Amount entered is less than the minimum amount, please enter minimum " + getResources().getString(R.string.rupee) + Utils.convertValueToDecimal(minFreshPurchaseSip), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        });
                    } catch (Exception e) {

                        e.printStackTrace();
                    }
                } else if (minFreshPurchaseLum != null && minFreshPurchaseLum.length() > 0 && !purchaseType.equalsIgnoreCase("sip") && BigInteger.valueOf(Long.valueOf(amount_invested.getText().toString())).compareTo(BigInteger.valueOf(Long.valueOf(Utils.convertValueToDecimalWithoutComa("" + minFreshPurchaseLum)))) == -1 && purchaseType != null) {

                    try {
                        Utils.showConfirmDialogAutoHide(InvestMoreActivity.this, "Amount entered is less than the minimum amount, please enter minimum " + getResources().getString(R.string.rupee) + Utils.convertValueToDecimal(minFreshPurchaseLum), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                } else if (linACH.getVisibility() == View.VISIBLE && rGroup_debitOrOnline.getVisibility() == View.VISIBLE && debit_mandate.isChecked()) {
                    Utils.showAToast(InvestMoreActivity.this, "Debit Mandate not allowed");

                } else if (!chk_box_accept.isChecked()) {
                    Utils.showAToast(InvestMoreActivity.this, "Please accept Terms & Conditions");

                } else {

                    // On the "nse" route the purchase type is worked out from userInvestResponse
                    // rather than taken from the field's earlier value.
                    if (bseNseGetValue.equalsIgnoreCase("nse")) {
                        //*** Validation for purchase type start ***//
                        if (userInvestResponse.equalsIgnoreCase("63007") && userInvestResponse != null) {
                            sipAmount = "0";
                            purchaseType = "lumpsum";
                            amountResponse = amount_invested.getText().toString();
                        } else {
                            sipAmount = amount_invested.getText().toString();
                            purchaseType = "sip";
                            amountResponse = "0";
                            // A SIP re-reads the UMRN at the current position, so a stale value
                            // from an earlier tap is not used.
                            if (umrnResponseList.size() > 0 && bseNseGetValue.equalsIgnoreCase("nse") && umrnResponseList != null) {
                                umrnResponse = umrnResponseList.get(umrnListPosition);
                            } else {
                                umrnResponse = "";
                            }
                        }
                        //*** Validation for purchase type end ***//

                        if (folioListPosition == 0) {
                            folioResponse = edit_folio_no.getText().toString();
                        }

                        try {

                            // The ARN and EUIN are overwritten only when the application returns
                            // non-null values; otherwise the empty defaults remain.
                            if (null != OFAApplication.getInstance().getStrArn()) {
                                arn = OFAApplication.getInstance().getStrArn();
                            }
                            if (null != OFAApplication.getInstance().getStrEuinNo()) {
                                euin = OFAApplication.getInstance().getStrEuinNo();
                            }

                        } catch (Exception e) {

                            Utils.addExceptionLog("InvestMoreActivity", e, null);
                            e.printStackTrace();
                        }

                        // Without an EUIN the purchase is marked as execution only
                        int executionOnly = euin == null || euin.isEmpty() ? 1 : 0;

                        //Purchase Request Object
                        iINProductDataList = new ArrayList<>();
                        goalNMFData = new ArrayList<>();
                        // Integer.valueOf(userInvestResponse) and Long.valueOf(sipAmount) throw on
                        // non-numeric text, which aborts the submit through the outer catch.
                        iINProductDataList.add(new IINProductDataList(amountResponse, startingDateResponse, endDateResponse,
                                Integer.valueOf(userInvestResponse), BigInteger.valueOf(Long.valueOf(sipAmount)), "", schemeNameResponse, folioResponse,
                                payOutReinvestResponse, goalNMFData));
                        /*set param*/
                        try {

                            // Integer.valueOf(sipAmount) throws for amounts outside int range; the
                            // inner catch logs that failure, so the request is still built.
                            System.out.println("PARAM :partyId " + partyId
                                    + " contactId " + contactId + " iinResponse "
                                    + iinResponse + " lastModifiedBy " + lastModifiedBy
                                    + " nominee1Id " + nominee1Id + " nominee1Percentage "
                                    + nominee1Percentage + " arn " + arn + " euin " + euin
                                    + " paymentModeId " + paymentModeId + " executionOnly " + executionOnly
                                    + " purchaseType " + purchaseType + " umrnResponse " + umrnResponse
                                    + " trxnTypeId " + trxnTypeId + " partyFinancialAccountId " + partyFinancialAccountId
                                    + " createdBy " + createdBy + "  amountResponse " + amountResponse
                                    + "startingDateResponse " + startingDateResponse + "endDateResponse " + endDateResponse
                                    + " userInvestResponse " + Integer.valueOf(userInvestResponse)
                                    + "sipAmount " + Integer.valueOf(sipAmount)
                                    + "schemeNameResponse " + schemeNameResponse + "folioResponse " + folioResponse
                                    + "payOutReinvestResponse " + payOutReinvestResponse
                                    + "goalNMFData" + goalNMFData);
                        } catch (Exception e) {

                            Utils.addExceptionLog("InvestMoreActivity", e, null);
                            e.printStackTrace();
                        }


                        // Built before confirmation and kept in the field newPurchaseRequest, so
                        // it outlives this handler.
                        newPurchaseRequest = new FreshPurchase(partyId, contactId, iinResponse, lastModifiedBy,
                                nominee1Id, nominee1Percentage, arn, euin, paymentModeId, executionOnly, purchaseType, umrnResponse,
                                trxnTypeId, partyFinancialAccountId, createdBy,
                                iINProductDataList);

                        // Without a network the user sees a toast and no dialog appears.
                        if (Utils.isNetworkAvailable()) {
                            Utils.showConfirmDialog(InvestMoreActivity.this, "Do you want to purchase?", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    // The token request runs only after the user confirms; the
                                    // cancel handler does nothing.
                                    apiTokenCall("NSE_CALL");
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            });

                        } else {
                            Utils.showAToast(this, getResources().getString(R.string.msg_internet_not_available));
                        }
                    } else {
                        // The BSE path builds no request object here and logs executionOnly as a
                        // literal 0.
                        try {
                            Log.d("INVEST_MORE_PARAMS", "onClick: PARAM :partyId " + partyId
                                    + " contactId " + contactId
                                    + " iinResponse " + iinResponse + " lastModifiedBy "
                                    + lastModifiedBy + " nominee1Id " + nominee1Id
                                    + " nominee1Percentage " + nominee1Percentage + " arn " + arn + " euin " + euin
                                    + " paymentModeId " + paymentModeId + " executionOnly " + 0
                                    + " purchaseType " + purchaseType + " umrnResponse "
                                    + umrnResponse + " trxnTypeId " + trxnTypeId
                                    + " partyFinancialAccountId " + partyFinancialAccountId + " createdBy " + createdBy + "  amountResponse " + amountResponse
                                    + "startingDateResponse " + startingDateResponse + "endDateResponse " + endDateResponse + "sipAmount " + sipAmount
                                    + "schemeNameResponse " + schemeNameResponse + "folioResponse " + folioResponse
                                    + "payOutReinvestResponse " + payOutReinvestResponse + "goalNMFData" + goalNMFData);

                            System.out.println("PARAM :partyId " + partyId
                                    + " contactId " + contactId
                                    + " iinResponse " + iinResponse + " lastModifiedBy "
                                    + lastModifiedBy + " nominee1Id " + nominee1Id
                                    + " nominee1Percentage " + nominee1Percentage + " arn " + arn + " euin " + euin
                                    + " paymentModeId " + paymentModeId + " executionOnly " + 0
                                    + " purchaseType " + purchaseType + " umrnResponse "
                                    + umrnResponse + " trxnTypeId " + trxnTypeId
                                    + " partyFinancialAccountId " + partyFinancialAccountId + " createdBy " + createdBy + "  amountResponse " + amountResponse
                                    + "startingDateResponse " + startingDateResponse + "endDateResponse " + endDateResponse+ " userInvestResponse " + userInvestResponse + "sipAmount " + sipAmount + "schemeNameResponse " + schemeNameResponse + "folioResponse " + folioResponse
                                    + "payOutReinvestResponse " + payOutReinvestResponse + "goalNMFData" + goalNMFData);
                        } catch (NumberFormatException e) {

                            Utils.addExceptionLog("InvestMoreActivity", e, null);
                            e.printStackTrace();
                        }
                        if (Utils.isNetworkAvailable()) {
                            Utils.showConfirmDialog(InvestMoreActivity.this, "Do you want to purchase?", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    // Confirming starts the BSE token request; cancelling leaves
                                    // every field as it is.
                                    apiTokenCall("BSE_CALL");
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            });

                        } else {
                            Utils.showAToast(this, getResources().getString(R.string.msg_internet_not_available));
                        }
                    }
                }


            } catch (Exception e) {

                // Any unexpected failure in submit is logged with this class name and otherwise
                // ignored, so the screen stays as it was.
                Utils.addExceptionLog("InvestMoreActivity", e, null);
                e.printStackTrace();
            }

        }

    }

    /*
     * Fetches the schemes the user can transact in for one AMC code, saves the reply to the local
     * database, reads it back, and splits the entries into four groups of parallel lists: Equity,
     * Debt, Gold and Cash. apiCallTransactScheme only starts the request. The category lists are
     * rebuilt inside the asynchronous onResponse callback, so until a reply arrives they stay null or
     * keep their earlier contents. Each successful reply replaces every list with a new one rather
     * than adding to it. returnSIPFrequencyText has nothing to do with the fetch and turns a frequency
     * label into a fixed code string.
     */
    // Holds the per-category scheme lists, loads the transact scheme list from the server and
    // stores it by category, and maps a SIP frequency label to its code.

    /**
     * The label is upper-cased before matching, so "Quarterly" becomes "QUARTERLY" and returns
     * "23042002". A label not listed, such as "Weekly", falls through to the empty string. The
     * argument must be non-null, because toUpperCase is called on it directly.
     */
    public String returnSIPFrequencyText(String strSipFrequency){
        String strFrequency = "";
        switch (strSipFrequency.toUpperCase()) {
            case "MONTHLY":
                strFrequency = "23042001";
                break;
            case "QUARTERLY":
                strFrequency = "23042002";
                break;
            case "ANNUALLY":
                strFrequency = "23042003";
                break;
            // Labels with a space or a hyphen must match exactly after upper-casing, so "One-Time"
            // yields the empty string.
            case "ONE TIME":
                strFrequency = "23042004";
                break;
            case "SEMI-ANNUALLY":
                strFrequency = "23042005";
                break;
        }
        return strFrequency;
    }

    /**
     * Only the code up to enqueue runs on the calling thread. Retrofit delivers onResponse and
     * onFailure later, on the Android main thread, which lets them close the dialog and replace
     * the activity's lists.
     */
    public void apiCallTransactScheme(String amcCode) {
        try {
            Log.d("InvestMore ", "apiCallTransactScheme: for NSE schemes");

            // The dialog is closed in onResponse, or in onFailure unless the call was cancelled.
            showProgressDialog(this, "Loading scheme...", null);
            // A request is sent only when the application object holds a non-empty token, which is
            // then passed to getSchemeList.
            if (OFAApplication.getInstance().getStrToken() != null && !OFAApplication.getInstance().getStrToken().equalsIgnoreCase("")) {

                TransactSchemeRequest request = new TransactSchemeRequest();
                // The party id comes from the application object and is turned into text with
                // String.valueOf.
                request.setPartyId(String.valueOf(OFAApplication.getInstance().getPartyId()));
                request.setAmcCode(amcCode);

                // The fixed string arguments are sent unchanged on every call; only the token and
                // the request body vary.
                transactSchemeResponseCall = ApiManager.getApiInstance().getSchemeList("application/json", OFAApplication.getInstance().getStrToken(), "31010", "00:0a:95:9d:68:16", "27827", request);
                transactSchemeResponseCall.enqueue(new Callback<TransactSchemeResponse>() {
                    @Override
                    public void onResponse(Call<TransactSchemeResponse> call, Response<TransactSchemeResponse> response) {
                        dismissProgressDialog();
                        TransactSchemeResponse schemeResponse;
                        schemeResponse = response.body();
                        // The reply is written to the database first and then read back, so the
                        // lists below are built from what DatabaseManager returns, not from the
                        // response object directly.
                        DatabaseManager.getInstance(InvestMoreActivity.this).insertTransactSchemeList(schemeResponse);

                        TransactSchemeResponse transactSchemeResponse;
                        transactSchemeResponse = DatabaseManager.getInstance(InvestMoreActivity.this).getTransactSchemeList();

                        // Every list is replaced with a new empty one before the loop, so a later
                        // reply never adds to the entries of an earlier one.
                        productIdEquity =new ArrayList<>();
                        productIdDebt=new ArrayList<>();
                        productIdGold=new ArrayList<>();
                        productIdCash=new ArrayList<>();

                        schemeListEquity = new ArrayList<>();
                        schemeListDebt = new ArrayList<>();
                        schemeListGold = new ArrayList<>();
                        schemeListCash = new ArrayList<>();

                        categoryEquity =new ArrayList<>();
                        navEquity = new ArrayList<>();
                        cagrEquity=new ArrayList<>();

                        categoryDebt =new ArrayList<>();
                        navDebt = new ArrayList<>();
                        cagrDebt = new ArrayList<>();

                        categoryGold =new ArrayList<>();
                        navGold = new ArrayList<>();
                        cagrGold = new ArrayList<>();

                        categoryCash =new ArrayList<>();
                        navCash = new ArrayList<>();
                        cagrCash = new ArrayList<>();

                        sipDateEquity = new ArrayList<>();
                        sipDateDebt = new ArrayList<>();
                        sipDateGold = new ArrayList<>();
                        sipDateCash = new ArrayList<>();

                        sipFreEquity = new ArrayList<>();
                        sipFreDebt = new ArrayList<>();
                        sipFreGold = new ArrayList<>();
                        sipFreCash = new ArrayList<>();

                        schemeOptionEquity = new ArrayList<>();
                        schemeOptionDebt = new ArrayList<>();
                        schemeOptionGold = new ArrayList<>();
                        schemeOptionCash = new ArrayList<>();

                        minAmountCash = new ArrayList<>();
                        minAmountDebt = new ArrayList<>();
                        minAmountEquity = new ArrayList<>();
                        minAmountGold = new ArrayList<>();

                        minAmountCashLum = new ArrayList<>();
                        minAmountDebtLum = new ArrayList<>();
                        minAmountEquityLum = new ArrayList<>();
                        minAmountGoldLum = new ArrayList<>();

                        // If there is no stored reply (an answer without a body) or it has no entry
                        // list, every category list stays empty.
                        schemeList = transactSchemeResponse == null ? null : transactSchemeResponse.getResponseListObject();
                        if (schemeList != null) {
                            for (int i = 0; i < schemeList.size(); i++) {
                                // Category names are compared without regard to case. A scheme
                                // whose category is not one of the four is skipped.
                                if (schemeList.get(i).getCategory().equalsIgnoreCase("Equity")) {
                                    // Parse errors are caught per scheme, so one bad entry does
                                    // not stop the loop. Fields appended for that scheme before
                                    // the throw stay in their lists.
                                    try {
                                        schemeListEquity.add(schemeList.get(i).getSchemeName());
                                        productIdEquity.add(Integer.valueOf(schemeList.get(i).getProductId()));
                                        categoryEquity.add(schemeList.get(i).getCategory());
                                        navEquity.add(String.valueOf(schemeList.get(i).getNav()));
                                        sipDateEquity.add(schemeList.get(i).getSipDate());
                                        sipFreEquity.add(schemeList.get(i).getSipFrequency());
                                        schemeOptionEquity.add(schemeList.get(i).getSchemeOption());
                                        // Integer.valueOf needs whole-number text: "500" gives
                                        // 500, while "500.50" throws NumberFormatException and the
                                        // rest of this scheme's fields are skipped.
                                        minAmountEquity.add(Integer.valueOf(Utils.convertValueToDecimal(schemeList.get(i).getMinAmtAddPurSIP())));
                                        minAmountEquityLum.add(Integer.valueOf(Utils.convertValueToDecimal(schemeList.get(i).getMinAmtAddPurLump())));

                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                } else if (schemeList.get(i).getCategory().equalsIgnoreCase("Debt")) {
                                    try {
                                        // In this branch and the next two, the product id is
                                        // parsed before anything is appended, so a bad id adds
                                        // nothing for that scheme. In the Equity branch the name
                                        // is added before the id is parsed.
                                        productIdDebt.add(Integer.valueOf(schemeList.get(i).getProductId()));
                                        schemeListDebt.add(schemeList.get(i).getSchemeName());
                                        categoryDebt.add(schemeList.get(i).getCategory());
                                        navDebt.add(String.valueOf(schemeList.get(i).getNav()));
                                        sipDateDebt.add(schemeList.get(i).getSipDate());
                                        sipFreDebt.add(schemeList.get(i).getSipFrequency());
                                        schemeOptionDebt.add(schemeList.get(i).getSchemeOption());
                                        minAmountDebt.add(Integer.valueOf(Utils.convertValueToDecimal(schemeList.get(i).getMinAmtAddPurSIP())));
                                        minAmountDebtLum.add(Integer.valueOf(Utils.convertValueToDecimal(schemeList.get(i).getMinAmtAddPurLump())));

                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                } else if (schemeList.get(i).getCategory().equalsIgnoreCase("Gold")) {
                                    try {
                                        productIdGold.add(Integer.valueOf(schemeList.get(i).getProductId()));
                                        schemeListGold.add(schemeList.get(i).getSchemeName());
                                        categoryGold.add(schemeList.get(i).getCategory());
                                        navGold.add(String.valueOf(schemeList.get(i).getNav()));
                                        sipDateGold.add(schemeList.get(i).getSipDate());
                                        sipFreGold.add(schemeList.get(i).getSipFrequency());
                                        schemeOptionGold.add(schemeList.get(i).getSchemeOption());
                                        minAmountGold.add(Integer.valueOf(Utils.convertValueToDecimal(schemeList.get(i).getMinAmtAddPurSIP())));
                                        minAmountGoldLum.add(Integer.valueOf(Utils.convertValueToDecimal(schemeList.get(i).getMinAmtAddPurLump())));

                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                } else if (schemeList.get(i).getCategory().equalsIgnoreCase("Cash")) {
                                    try {
                                        productIdCash.add(Integer.valueOf(schemeList.get(i).getProductId()));
                                        schemeListCash.add(schemeList.get(i).getSchemeName());
                                        categoryCash.add(schemeList.get(i).getCategory());
                                        navCash.add(String.valueOf(schemeList.get(i).getNav()));
                                        sipDateCash.add(schemeList.get(i).getSipDate());
                                        sipFreCash.add(schemeList.get(i).getSipFrequency());
                                        schemeOptionCash.add(schemeList.get(i).getSchemeOption());
                                        minAmountCash.add(Integer.valueOf(Utils.convertValueToDecimal(schemeList.get(i).getMinAmtAddPurSIP())));
                                        minAmountCashLum.add(Integer.valueOf(Utils.convertValueToDecimal(schemeList.get(i).getMinAmtAddPurLump())));

                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<TransactSchemeResponse> call, Throwable t) {
                        // A cancelled call leaves the dialog as it is. Any other failure closes it
                        // and leaves the lists unchanged, with no message shown.
                        if (!call.isCanceled()) {
                            dismissProgressDialog();
                        }
                    }
                });
            }
        } catch (Exception ex) {
            // Only exceptions thrown while building or enqueuing the request are caught here;
            // errors inside the callbacks happen later and do not reach this handler.
            Utils.addExceptionLog("InvestMoreActivity",ex,null);
            ex.printStackTrace();
        }
    }

    /*
     * Fetches the schemes offered for one AMC from a remote API, caches them in the local database,
     * and splits the cached copy into four groups by category: Equity, Debt, Gold and Cash.
     * apiCallBSESchemeList runs only when the application holds a non-empty token. It shows a progress
     * dialog and enqueues an asynchronous Retrofit call. The callback rebuilds every per-category list
     * from scratch on each response. Each category keeps one list per scheme attribute (name, product
     * id, category, NAV, SIP date and frequency, option, code and two minimum amounts), filled in
     * scheme order, and these lists are the activity's shared state.
     *
     * Besides the Retrofit callback, the class registers as task-completion and click listener; the
     * per-category list fields below are null until the first response has been processed.
     */

    // Loads the BSE scheme list for the given AMC and splits it into per-category lists.
    public void apiCallBSESchemeList(final String amcId) {
        // Exceptions thrown while building or enqueueing the request land in the catch below;
        // exceptions inside the callback are not covered by this try, because the callback runs
        // after this method has returned.
        try {
            // Without a non-null, non-empty token nothing happens: no dialog, no request, and the
            // lists keep whatever values they had.
            if (OFAApplication.getInstance().getStrToken() != null && !OFAApplication.getInstance().getStrToken().equalsIgnoreCase("")) {
                Log.d("InvestMore","apiCallBSESchemeList: for BSE schemes");
                // The dialog is closed in onResponse, or in onFailure when the call was not
                // cancelled.
                showProgressDialog(this,"Loading scheme...",null);

                HashMap<String, String> param = new HashMap<>();
                // The only body parameter is the AMC id from the caller, put into the map as
                // given, including null.
                param.put("amcId", amcId);

                // Content type and stored token are passed first; the remaining three arguments
                // are fixed literals sent unchanged on every call.
                transactSchemeResponseCall = ApiManager.getApiInstance().getSchemeBSEList("application/json",
                        OFAApplication.getInstance().getStrToken(), "31010",
                        "00:0a:95:9d:68:16", "27827",
                        param);
                // enqueue sends the request off the calling thread and later delivers either
                // onResponse or onFailure, so the lists below are filled only after this method
                // has returned.
                transactSchemeResponseCall.enqueue(new Callback<TransactSchemeResponse>() {
                    @Override
                    public void onResponse(Call<TransactSchemeResponse> call, Response<TransactSchemeResponse> response) {
                        // Dismissed first, so the dialog closes even if the processing below
                        // throws.
                        dismissProgressDialog();
                        TransactSchemeResponse transactSchemeResponse = response.body();
                        // The body is written to the database and then read back, so the lists are
                        // built from the stored copy rather than from the response object
                        // directly.
                        DatabaseManager.getInstance(InvestMoreActivity.this).insertTransactSchemeList(transactSchemeResponse);
                        TransactSchemeResponse transactSchemeResponse1 = DatabaseManager.getInstance(InvestMoreActivity.this).getTransactSchemeList();

                        // All lists are recreated on every response, so schemes from an earlier
                        // AMC do not carry over; any code still holding an old list reference
                        // keeps the old contents.
                        schemeListEquity = new ArrayList<>();
                        schemeListDebt = new ArrayList<>();
                        schemeListGold = new ArrayList<>();
                        schemeListCash = new ArrayList<>();
                        categoryEquity = new ArrayList<>();
                        navEquity = new ArrayList<>();
                        cagrEquity = new ArrayList<>();
                        categoryDebt = new ArrayList<>();
                        navDebt = new ArrayList<>();
                        cagrDebt = new ArrayList<>();
                        categoryGold = new ArrayList<>();
                        navGold = new ArrayList<>();
                        cagrGold = new ArrayList<>();
                        categoryCash = new ArrayList<>();
                        navCash = new ArrayList<>();
                        cagrCash = new ArrayList<>();
                        sipDateEquity = new ArrayList<>();
                        sipDateDebt = new ArrayList<>();
                        sipDateGold = new ArrayList<>();
                        sipDateCash = new ArrayList<>();
                        sipFreEquity = new ArrayList<>();
                        sipFreDebt = new ArrayList<>();
                        sipFreGold = new ArrayList<>();
                        sipFreCash = new ArrayList<>();
                        schemeOptionEquity = new ArrayList<>();
                        schemeOptionDebt = new ArrayList<>();
                        schemeOptionCash = new ArrayList<>();
                        schemeOptionGold = new ArrayList<>();
                        schemeCodeEquity = new ArrayList<>();
                        schemeCodeDebt = new ArrayList<>();
                        schemeCodeCash = new ArrayList<>();
                        schemeCodeGold = new ArrayList<>();
                        productIdEquity = new ArrayList<>();
                        productIdDebt = new ArrayList<>();
                        productIdGold = new ArrayList<>();
                        productIdCash = new ArrayList<>();
                        minAmountCash = new ArrayList<>();
                        minAmountDebt = new ArrayList<>();
                        minAmountEquity = new ArrayList<>();
                        minAmountGold = new ArrayList<>();

                        // Lump-sum counterparts of the minimum amounts above, filled from
                        // getMinimumPurchaseAmount.
                        minAmountCashLum = new ArrayList<>();
                        minAmountDebtLum = new ArrayList<>();
                        minAmountEquityLum = new ArrayList<>();
                        minAmountGoldLum = new ArrayList<>();

                        schemeList = transactSchemeResponse1 == null ? null : transactSchemeResponse1.getResponseListObject();
                        // A null response list leaves every category list empty but non-null.
                        if(schemeList != null) {
                            for(int i=0; i<schemeList.size(); i++) {
                                // Matching is case-insensitive, so "equity" or "EQUITY" also land
                                // here; a scheme whose category is none of the four names is
                                // skipped and appears in no list.
                                if(schemeList.get(i).getCategory().equalsIgnoreCase("Equity")) {
                                    // Each scheme has its own try, so a value that cannot be
                                    // converted stops only that scheme's remaining appends and the
                                    // loop moves on to the next scheme; values appended before the
                                    // failing line stay in their lists.
                                    try {
                                        // In the Equity branch the name is appended before the
                                        // product id, so a product id that Integer.valueOf rejects
                                        // still leaves that scheme's name in schemeListEquity
                                        // while the other Equity lists get nothing for it.
                                        schemeListEquity.add(schemeList.get(i).getSchemeName());
                                        productIdEquity.add(Integer.valueOf(schemeList.get(i).getProductId()));
                                        categoryEquity.add(schemeList.get(i).getCategory());
                                        navEquity.add(String.valueOf(schemeList.get(i).getNav()));
                                        sipDateEquity.add(schemeList.get(i).getSipDate());
                                        sipFreEquity.add(schemeList.get(i).getSipFrequency());
                                        schemeOptionEquity.add(schemeList.get(i).getSchemeOption());
                                        schemeCodeEquity.add(schemeList.get(i).getSchemeCode());
                                        // The SIP minimum instalment goes to minAmountEquity and
                                        // the minimum purchase amount to minAmountEquityLum, both
                                        // as Integer.
                                        minAmountEquity.add(Integer.valueOf(schemeList.get(i).getSipMinimumInstallmentAmount()));
                                        minAmountEquityLum.add(Integer.valueOf(schemeList.get(i).getMinimumPurchaseAmount()));
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }
                                }else if(schemeList.get(i).getCategory().equalsIgnoreCase("Debt")) {
                                    try {
                                        // In the Debt, Gold and Cash branches the product id is
                                        // converted first, so if that conversion throws, nothing
                                        // at all is appended to the category's lists for that
                                        // scheme.
                                        productIdDebt.add(Integer.valueOf(schemeList.get(i).getProductId()));
                                        schemeListDebt.add(schemeList.get(i).getSchemeName());
                                        categoryDebt.add(schemeList.get(i).getCategory());
                                        navDebt.add(String.valueOf(schemeList.get(i).getNav()));
                                        sipDateDebt.add(schemeList.get(i).getSipDate());
                                        sipFreDebt.add(schemeList.get(i).getSipFrequency());
                                        schemeOptionDebt.add(schemeList.get(i).getSchemeOption());
                                        schemeCodeDebt.add(schemeList.get(i).getSchemeCode());
                                        minAmountDebt.add(Integer.valueOf(schemeList.get(i).getSipMinimumInstallmentAmount()));
                                        minAmountDebtLum.add(Integer.valueOf(schemeList.get(i).getMinimumPurchaseAmount()));
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }
                                }else if(schemeList.get(i).getCategory().equalsIgnoreCase("Gold")) {
                                    try {
                                        // Same column set and order as the Debt branch, filled
                                        // into the Gold lists.
                                        productIdGold.add(Integer.valueOf(schemeList.get(i).getProductId()));
                                        schemeListGold.add(schemeList.get(i).getSchemeName());
                                        categoryGold.add(schemeList.get(i).getCategory());
                                        navGold.add(String.valueOf(schemeList.get(i).getNav()));
                                        sipDateGold.add(schemeList.get(i).getSipDate());
                                        sipFreGold.add(schemeList.get(i).getSipFrequency());
                                        schemeOptionGold.add(schemeList.get(i).getSchemeOption());
                                        schemeCodeGold.add(schemeList.get(i).getSchemeCode());
                                        minAmountGold.add(Integer.valueOf(schemeList.get(i).getSipMinimumInstallmentAmount()));
                                        minAmountGoldLum.add(Integer.valueOf(schemeList.get(i).getMinimumPurchaseAmount()));
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }
                                }else if(schemeList.get(i).getCategory().equalsIgnoreCase("Cash")) {
                                    try {
                                        // Same column set and order as the Debt branch, filled
                                        // into the Cash lists.
                                        productIdCash.add(Integer.valueOf(schemeList.get(i).getProductId()));
                                        schemeListCash.add(schemeList.get(i).getSchemeName());
                                        categoryCash.add(schemeList.get(i).getCategory());
                                        navCash.add(String.valueOf(schemeList.get(i).getNav()));
                                        sipDateCash.add(schemeList.get(i).getSipDate());
                                        sipFreCash.add(schemeList.get(i).getSipFrequency());
                                        schemeOptionCash.add(schemeList.get(i).getSchemeOption());
                                        schemeCodeCash.add(schemeList.get(i).getSchemeCode());
                                        minAmountCash.add(Integer.valueOf(schemeList.get(i).getSipMinimumInstallmentAmount()));
                                        minAmountCashLum.add(Integer.valueOf(schemeList.get(i).getMinimumPurchaseAmount()));
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    }
                    @Override
                    public void onFailure(Call<TransactSchemeResponse> call, Throwable t) {
                        // When the call was cancelled the dialog is not dismissed here; in every
                        // failure case the lists keep their prior values.
                        if(!call.isCanceled())
                            dismissProgressDialog();
                    }
                });
            }
        }catch (Exception e) {
            // Logged with the class name as tag and null as the third argument, then the stack
            // trace is printed; the method returns normally either way.
            Utils.addExceptionLog("InvestMoreActivity", e,null);
            e.printStackTrace();
        }
    }

    /*
     * Loads two sets of choices for an additional-purchase screen from the server and puts them into
     * spinners: bank names with their mandates, and SIP frequencies with SIP dates. apiCallUmrnNo
     * reads the client's UCC entry at umrnApiCallspinnerPosition and rebuilds the bank and mandate
     * lists from the reply. apiCallResetAttrValForDividend sends the current scheme and a dividend
     * option, then saves the minimum amounts and fills the frequency and date spinners. Both calls run
     * asynchronously through Retrofit, and their callbacks write fields that the rest of the class
     * shares. onPause and onDestroy cancel three of the stored calls.
     *
     * Activity that acts as a task-completion listener and a click listener, and keeps server replies
     * in fields so spinner contents and minimum amounts stay available after each callback.
     */

    /**
     * Records the current time through Utils each time the screen stops.
     */
    @Override
    protected void onStop() {
        super.onStop();
        Utils.currentTimeForEnterPin(InvestMoreActivity.this);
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
     * Logs the screen's analytics event with start_time, then cancels the scheme call; Retrofit
     * then sends a cancelled call to its onFailure callback instead of onResponse.
     */
    @Override
    protected void onPause() {
        super.onPause();
        Utils.logAnalyticsEvent(InvestMoreActivity.this, getResources().getString(R.string.screen_id_additional_purchase), start_time);
        if (transactSchemeResponseCall != null) {
            transactSchemeResponseCall.cancel();
        }


    }

    /**
     * Asks for the client's banks and mandates for the UCC at umrnApiCallspinnerPosition. It needs
     * uccResponseModelList to hold at least one element.
     */
    public void apiCallUmrnNo() {
        HashMap<String, String> umrn_map = new HashMap<>();
        umrn_map.put("partyId", OFAApplication.getInstance().getContactId().toString());
        umrn_map.put("partyUCCId", uccResponseModelList.get(0).getResponseListObject().get(umrnApiCallspinnerPosition).getUccId() + "");
        umrn_map.put("buId", "27827");

        newUmrnBankListResponseCall = ApiManager.getApiInstance().getClientUMRNBankDetails("application/json", OFAApplication.getInstance().getStrToken(),
                "31010",
                "00:0a:95:9d:68:16", "27827",
                umrn_map);

        newUmrnBankListResponseCall.enqueue(new Callback<UmrnBankListResponse>() {
            @Override
            public void onResponse(Call<UmrnBankListResponse> call, Response<UmrnBankListResponse> response) {
                int responseCode = response.code();
                Gson gson = new Gson();
                // Both lists are reset before the status is checked, so a failed reply leaves them
                // empty and does not keep an earlier result.
                listUmrnDetails = new ArrayList<UmrnDetailsForSpinner>();
                bankNameListBse = new ArrayList<String>();
                final UmrnBankListResponse responseBody = response.body();

                // The size check guarantees that listUmrnDetails.get(0) below has an element.
                if (responseCode == 200 && responseBody != null && responseBody.getStatus()!=null && responseBody.getStatus().equalsIgnoreCase("Success") && responseBody.getResponseListObject().size()!=0) {

                    try{
                        for (int i = 0; i < responseBody.getResponseListObject().size(); i++) {
                            UmrnDetailsForSpinner data = new UmrnDetailsForSpinner();
                            // Concatenating with "" turns a null bank name into the text "null"
                            // instead of throwing.
                            bankNameListBse.add("" + responseBody.getResponseListObject().get(i).getBankName());
                            data.setBankName("" + responseBody.getResponseListObject().get(i).getBankName());
                            // New lists are made for each bank, so after the loop these fields
                            // hold only the last bank's mandates; each bank's own lists live in
                            // its UmrnDetailsForSpinner.
                            umrnResponseListBse = new ArrayList<String>();
                            bsePartyAchMandateIdBse = new ArrayList<String>();
                            mandateCodeBse = new ArrayList<String>();
                            mandateCodeOnly = new ArrayList<String>();
                            for (int j = 0; j < responseBody.getResponseListObject().get(i).getUmrnNo().size(); j++) {
                                // A mandate that throws is skipped and the loop moves on to the
                                // next one; lists already filled for that mandate keep their
                                // entry.
                                try {
                                    umrnResponseListBse.add("" + responseBody.getResponseListObject().get(i).getUmrnNo().get(j).getUmrnNo());
                                    bsePartyAchMandateIdBse.add("" + responseBody.getResponseListObject().get(i).getUmrnNo().get(j).getBsePartyAchMandateId());
                                    mandateCodeOnly.add(responseBody.getResponseListObject().get(i).getUmrnNo().get(j).getMandateCode());
                                    // The display label joins three values with " - ": code "M1",
                                    // type "X" and status "Active" give "M1 - X - Active".
                                    mandateCodeBse.add(responseBody.getResponseListObject().get(i).getUmrnNo().get(j).getMandateCode() + " - " + responseBody.getResponseListObject().get(i).getUmrnNo().get(j).getMandateType()
                                            + " - " + responseBody.getResponseListObject().get(i).getUmrnNo().get(j).getMandateStatus());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            isBSECredentialValid.equalsIgnoreCase("true");
                            data.setUmrnResponseListBse(umrnResponseListBse);
                            data.setBsePartyAchMandateIdBse(bsePartyAchMandateIdBse);
                            data.setMandateCodeBse(mandateCodeBse);
                            data.setMandateCodeOnly(mandateCodeOnly);
                              listUmrnDetails.add(data);
                        }
                          // The mandate spinner starts with the mandates of the first bank
                          Utils.spinnerDropDown(InvestMoreActivity.this, spnBankDeatil, bankNameListBse.toArray(new String[bankNameListBse.size()]));
                          Utils.spinnerDropDown(InvestMoreActivity.this, spnUMRN_BSE, listUmrnDetails.get(0).getMandateCodeBse().toArray(new String[listUmrnDetails.get(0).getMandateCodeBse().size()]));

                    }catch (Exception e){
                        e.printStackTrace();
                    }

                } else {
                    String response_json_string = "";
                    if (response.body() != null) {
                        response_json_string = gson.toJson(response.body());
                    }
                    Utils.addServiceFailureLog("BaseActivity", call.request().url().toString(), Integer.toString(response.code()),response_json_string);
                    Utils.spinnerDropDown(InvestMoreActivity.this, spnBankDeatil, new String[]{""});
                    Utils.spinnerDropDown(InvestMoreActivity.this, spnUMRN_BSE, new String[]{""});

                }
            }

            // A transport failure closes the progress dialog and shows a reload message; the
            // spinners keep what they had.
            @Override
            public void onFailure(Call<UmrnBankListResponse> call, Throwable t) {
                dismissProgressDialog();
                Toast.makeText(OFAApplication.getContext(), getResources().getString(R.string.msg_reaload_dashboard), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Fetches scheme attributes for the dividend option in type. On success it stores the minimum
     * amounts and rebuilds the frequency and date spinners.
     */
    public void apiCallResetAttrValForDividend(String type) {

        HashMap<String, String> resetAttrValForDividend = new HashMap<String, String>();
        resetAttrValForDividend.put("productId", schemeNameResponse);
        resetAttrValForDividend.put("divOption", type);

        resetAttrValForDividendResponseCall = ApiManager.getApiInstance().getResetAtrValForDividend("application/json", OFAApplication.getInstance().getStrToken(),
                "31010",
                "00:0a:95:9d:68:16", "27827",
                resetAttrValForDividend);

        resetAttrValForDividendResponseCall.enqueue(new Callback<ResetAttrValForDividendResponse>() {
            @Override
            public void onResponse(Call<ResetAttrValForDividendResponse> call, Response<ResetAttrValForDividendResponse> response) {
                int responseCode = response.code();
                // The dialog is closed before the status check, so it closes on every HTTP reply,
                // good or bad.
                dismissProgressDialog();
                if (responseCode == 200 && response != null && response.body() != null && response.body().getStatus()!=null && response.body().getStatus().
                        equalsIgnoreCase("success")) {
                    resetAttrValForDividendResponse = response.body();
                    // The SIP minimum comes from the additional-purchase getter, and the lump-sum
                    // minimum comes from the fresh-purchase getter.
                    minFreshPurchaseSip = resetAttrValForDividendResponse.getResponseObject().getMinAmt_AddPur_SIP();
                    minFreshPurchaseLum = resetAttrValForDividendResponse.getResponseObject().getMinAmt_FreshPur_Lump();
                    // Only date parsing is guarded. If it throws, sipDatesArr keeps its previous
                    // value, and the frequency spinner is still filled below.
                    try {
                        sipDatesArr = OFAApplication.getInstance().sipDates(resetAttrValForDividendResponse.getResponseObject().getSipDate());
                    } catch (Exception e) {
                        e.printStackTrace();
                        Utils.addExceptionLog("InvestMoreActivity", e, null);
                    }
                    sipFreArr = OFAApplication.getInstance().sipFrequency(resetAttrValForDividendResponse.getResponseObject().getSipFreq());
                    // Both spinners are refilled only on success. A failed status leaves them and
                    // the minimum amounts unchanged.
                    Utils.spinnerDropDown(InvestMoreActivity.this, usr_invest_spinner, sipFreArr);
                    Utils.spinnerDropDown(InvestMoreActivity.this, starting_date_to, sipDatesArr);
                }
            }

            // Logs the failure with the request URL and closes the progress dialog.
            @Override
            public void onFailure(Call<ResetAttrValForDividendResponse> call, Throwable t) {
                Utils.addExceptionLog("PartnerFreshPurchaseActivity", t, call.request().url().toString());
                dismissProgressDialog();
            }
        });
    }

    /*
     * Loads the user's existing folios for the AMC picked in a spinner into a folio dropdown, and
     * loads SIP frequencies and start dates for a scheme into two spinners. Both requests are
     * asynchronous Retrofit calls whose callbacks dismiss the progress dialog and then update the
     * views. The folio callback appends to parallel lists (folioNo, productId, schemeName, cagr and
     * the rest), one entry per matched folio at the same index, so those lists must exist before the
     * response arrives. bseNseGetValue decides whether NSE or BSE fields are read from each folio.
     *
     * Both requests rely on fields set before they are called: the AMC spinner selection,
     * bseNseGetValue, schemeNameResponse and the amount field.
     */

	@Override
	public void apiZeroFolioListCall() {

		// partyId and contactId are sent as strings by appending "" to them.
		HashMap<String, Object> zeroFolioCallHashmap = new HashMap<String, Object>();
		zeroFolioCallHashmap.put("partyId", OFAApplication.getInstance().getPartyId() + "");
		zeroFolioCallHashmap.put("contactId", OFAApplication.getInstance().getContactId() + "");

		zerofolioListCallBackZero = ApiManager.getApiInstance().getAssetsListZeroFolio("application/json", OFAApplication.getInstance().getStrToken(), "31010", "API_PRIVATE_KEY", "27827", zeroFolioCallHashmap);
		zerofolioListCallBackZero.enqueue(new Callback<AssetsListResponseZeroFolio>() {
			@Override
			public void onResponse(Call<AssetsListResponseZeroFolio> call, Response<AssetsListResponseZeroFolio> response) {

				int successCode = response.code();

				dismissProgressDialog();

				// Only an HTTP 200 with status "success" changes the lists. Any other response
				// only closes the dialog.
				if (successCode == 200 && response != null) {
					if (response.body().getStatus().equalsIgnoreCase("success")) {

						try {
							// spinner position 0 is not an AMC entry
							String getValue = amcCodeInAmcList.get(select_amc_spiner.getSelectedItemPosition() - 1);

							AssetsListResponseZeroFolio assetsListFolioObj = new AssetsListResponseZeroFolio();
							assetsListFolioObj = response.body();
							// The response is appended, but the code below reads only element 0.
							// The first response stored in zerofolioList is therefore the one that
							// gets processed.
							zerofolioList.add(assetsListFolioObj);

							if (zerofolioList != null && zerofolioList.get(0) != null && zerofolioList.get(0).getResponseListObject() != null) {
								// Rebuilt for each response so that index b here matches index b
								// of getResponseListObject in the loop below.
								amcCodeInFolioList = new ArrayList<>();
								if (bseNseGetValue.equalsIgnoreCase("nse")) {
									for (int b = 0; b < zerofolioList.get(0).getResponseListObject().size(); b++) {
										amcCodeInFolioList.add(zerofolioList.get(0).getResponseListObject().get(b).getAmcCode());
									}
								} else {
									for (int b = 0; b < zerofolioList.get(0).getResponseListObject().size(); b++) {
										amcCodeInFolioList.add(zerofolioList.get(0).getResponseListObject().get(b).getAmcId() + "");
									}
								}

								// A folio is kept only when its AMC matches the selected one and
								// its contactId equals the logged-in contact. Each kept folio adds
								// one entry to every parallel list.
								for (int b = 0; b < zerofolioList.get(0).getResponseListObject().size(); b++) {
									if (bseNseGetValue.equalsIgnoreCase("nse")) {
										if (getValue.equalsIgnoreCase(amcCodeInFolioList.get(b))
												&& OFAApplication.getInstance().getContactId().intValue() == zerofolioList.get(0).getResponseListObject().get(b).getContactId()) {
											folioNo.add(zerofolioList.get(0).getResponseListObject().get(b).getFolioNo().trim());
											productId.add(zerofolioList.get(0).getResponseListObject().get(b).getProductId());
											schemeName.add(zerofolioList.get(0).getResponseListObject().get(b).getSchemeName());
											cagr.add(zerofolioList.get(0).getResponseListObject().get(b).getXirrReturn() + "");
											category.add(zerofolioList.get(0).getResponseListObject().get(b).getCategory());
											schemeOption.add(zerofolioList.get(0).getResponseListObject().get(b).getSchemeOption());
											nav.add(zerofolioList.get(0).getResponseListObject().get(b).getNav() + "");
											sipFrequency.add(zerofolioList.get(0).getResponseListObject().get(b).getSipFrequency() + "");
											sipDate.add(zerofolioList.get(0).getResponseListObject().get(b).getSipDates() + "");
											strPurchaseAllowed.add(zerofolioList.get(0).getResponseListObject().get(b).getPurchaseAllowed() + "");

										}
									} else {
										// Same filter as the NSE branch, except the SIP frequency,
										// dates and purchase flag come from the BSE fields.
										if (getValue.equalsIgnoreCase(amcCodeInFolioList.get(b))
												&& OFAApplication.getInstance().getContactId().intValue() == zerofolioList.get(0).getResponseListObject().get(b).getContactId()) {
											folioNo.add(zerofolioList.get(0).getResponseListObject().get(b).getFolioNo().trim());
											productId.add(zerofolioList.get(0).getResponseListObject().get(b).getProductId());
											schemeName.add(zerofolioList.get(0).getResponseListObject().get(b).getSchemeName());
											cagr.add(zerofolioList.get(0).getResponseListObject().get(b).getXirrReturn() + "");
											category.add(zerofolioList.get(0).getResponseListObject().get(b).getCategory());
											schemeOption.add(zerofolioList.get(0).getResponseListObject().get(b).getSchemeOption());
											System.out.println("Scheme type folio list" + zerofolioList.get(0).getResponseListObject().get(b).getSchemeOption());
											nav.add(zerofolioList.get(0).getResponseListObject().get(b).getNav() + "");
											sipFrequency.add(zerofolioList.get(0).getResponseListObject().get(b).getBseSipFrequency() + "");
											sipDate.add(zerofolioList.get(0).getResponseListObject().get(b).getBseSipDates() + "");
											strPurchaseAllowed.add(zerofolioList.get(0).getResponseListObject().get(b).getBsePurchaseAllowed() + "");


										}
									}
								}

							}

							// Builds the dropdown labels. For example, folio "123" with scheme
							// "Equity Fund" becomes "123 - Equity Fund". With no matches the array
							// is empty.
							folioListArr = new String[folioNo.size()];
							if (folioNo.size() != 0) {
								for (int i = 0; i < folioNo.size(); i++) {
									folioListArr[i] = folioNo.get(i) + " - " + schemeName.get(i);
								}
							}

							Utils.editTextDropDown(InvestMoreActivity.this, edit_folio_no, folioListArr);

						} catch (Exception e) {
							dismissProgressDialog();
							e.printStackTrace();
						}

					}
				}

			}

			// On a network failure the dialog is closed and nothing else happens.
			@Override
			public void onFailure(Call<AssetsListResponseZeroFolio> call, Throwable t) {
				dismissProgressDialog();
			}

		});
	}

	/**
	 * The dividend flag comes from the radio group. If the group is visible, it is "payout" when
	 * payout_rbtn is checked and "reinvest" otherwise. If the group is hidden, it is "Growth".
	 */
	public void apiCallBseSipFrquency() {
		if (rGroupRes.getVisibility() == View.VISIBLE) {
			if (payout_rbtn.isChecked()) {
				getSchemeName.setDividendOption("payout");
			} else {
				getSchemeName.setDividendOption("reinvest");
			}
		} else {
			getSchemeName.setDividendOption("Growth");
		}

		String getDividendOption = getSchemeName.getDividendOption();

		// Request params
		HashMap<String, Object> retrofitHashMap = new HashMap<String, Object>();
		retrofitHashMap.put("partyId", OFAApplication.getInstance().getPartyId() + "");
		retrofitHashMap.put("productId", schemeNameResponse);
		retrofitHashMap.put("dividendFlag", getDividendOption);
		// The amount field's text is sent exactly as typed, without any checks.
		retrofitHashMap.put("sipAmount", amount_invested.getText().toString());

		bseSIPFrequencyCallResponseCall = ApiManager.getApiInstance().getBseSipFrequency(retrofitHashMap);
		bseSIPFrequencyCallResponseCall.enqueue(new Callback<GetBseSIPFrequency>() {
			@Override
			public void onResponse(Call<GetBseSIPFrequency> call, Response<GetBseSIPFrequency> response) {

				int successCode = response.code();

				dismissProgressDialog();

				// Status is checked for null before the comparison, so a body without a status
				// falls through to the reason-code branch.
				if (successCode == 200 && response != null && response.body().getStatus() != null && response.body().getStatus().equalsIgnoreCase("success")) {

					String sipFrequencyBSEValue = "";
					String sipDateBSE = "";
					// Frequency codes are joined with a trailing comma; for example, codes "M" and
					// "Q" give "M,Q,". sipDateBSE is overwritten on each pass, so only the last
					// entry's dates are used.
					for (int i = 0; i < response.body().getResponseListObject().size(); i++) {
						sipFrequencyBSEValue = sipFrequencyBSEValue + response.body().getResponseListObject().get(i).getCodeValue() + ",";
						sipDateBSE = response.body().getResponseListObject().get(i).getSipDates();
					}

					// The OFAApplication helpers turn these strings into arrays, which then fill
					// the frequency and start-date spinners.
					bseSipFreArrBSE = OFAApplication.getInstance().sipFrequencyBSE(sipFrequencyBSEValue);
					bseSipDatesArr = OFAApplication.getInstance().sipDates(sipDateBSE);

					Utils.spinnerDropDown(InvestMoreActivity.this, bse_usr_invest_spinner_new, bseSipFreArrBSE);
					Utils.spinnerDropDown(InvestMoreActivity.this, bse_starting_date_to_new, bseSipDatesArr);

				} else if (response.body() != null) {
					Utils.showAToast(InvestMoreActivity.this, response.body().getReasonCode());
				}

			}

			@Override
			public void onFailure(Call<GetBseSIPFrequency> call, Throwable t) {
				// Logs the failure under the "PartnerFreshPurchaseActivity" tag together with the
				// request URL.
				Utils.addExceptionLog("PartnerFreshPurchaseActivity", t, call.request().url().toString());
				dismissProgressDialog();

			}

		});
	}

	/**
	 * The click handlers onClickWIFS and onClickSchemeinfo have empty bodies, so clicking them
	 * does nothing.
	 */
	public void onClickWIFS(View view) {
	}

	public void onClickSchemeinfo(View view) {
	}
}
