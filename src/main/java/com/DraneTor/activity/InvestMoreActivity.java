/*
 * An Android screen for a purchase form. onCreate inflates the layout, creates a Gson instance,
 * reads the display size and the current user id from the OFAApplication singleton, reads the
 * "bseNse" intent extra, and then runs toolbar setup, view lookup and binding in that order. Most
 * fields are shared state kept for the screen's lifetime: selected spinner positions, response
 * strings collected from the form, Retrofit Call handles, and parallel lists of scheme data
 * grouped by gold, equity, debt and cash. onResume stamps the time of each resume.
 */
package com.DraneTor.activity;

import android.app.DatePickerDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.Nullable;

import com.DraneTor.R;
import com.DraneTor.application.OFAApplication;
import com.DraneTor.callback.AmcListResponse;
import com.DraneTor.callback.OnTaskCompletionListener;
import com.DraneTor.customview.CustomCheckBox;
import com.DraneTor.customview.CustomEdittext;
import com.DraneTor.customview.CustomTextView;
import com.DraneTor.model.request.FreshBsePurchase;
import com.DraneTor.model.request.FreshPurchase;
import com.DraneTor.model.request.GetSchemeName;
import com.DraneTor.model.request.IINProductDataList;
import com.DraneTor.model.request.SavePurchaseRequest;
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
import com.DraneTor.util.SoftKeyboardListener;
import com.DraneTor.util.Utils;
import com.github.amlcurran.showcaseview.ShowcaseView;
import com.google.gson.Gson;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;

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
    private RelativeLayout switch_on_off_layout_one, switch_on_off_layout_two;
    /*</editor-fold>*/
    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");

    private Spinner spinner_scheme_name;
    private List<TransactSchemeResponse.ResponseListObjectBean> schemeList = new ArrayList<>();
    private List<AmcListResponse> AmcResponseList;
    Call<NewPurchaseResponse> newPurchaseResponseCall;
    Call<NewPurchaseBseResponse> newPurchaseBseResponseCall;
    Call<TransactSchemeResponse> transactSchemeResponseCall;
    Call<AssetsListResponseZeroFolio> zerofolioListCallBackZero;
    private List<AssetsListResponseZeroFolio> zerofolioList;
    private List<String> listSipDatesFirstTime;
    private List<AmcListBSEResponse> amcBSEResponseList;
    Call<GetBseSIPFrequency> bseSIPFrequencyCallResponseCall;

    private Gson gson;

    private int umrnListPosition = 0;
    private String arn = "", euin = "";

    DatePickerDialog datePickerDialog;
    Calendar currentDate;
    SharedPreferences pref;
    private ShowcaseView showcaseView;
    SharedPreferences.Editor editor;
    private Integer payOutReinvestResponse = 0;

    private RadioButton gold_rbtn;
    private RadioButton cash_rbtn;
    private RadioButton debt_rbtn;
    private RadioButton eqity_rbtn;

    LinearLayout wants_invest_layout, sipdates_layout, bse_wants_invest_layout_new, bse_sipdates_layout_new;
    private RelativeLayout bse_perpetual_layout_overlay_new;
    private RadioButton radioButton;
    private String productCodeResponse;
    private String dividendUCCResponse;
    private String sipFrequencyTextResponse;
    private String sipFrequencyIdResponse;
    private List<ClientUCCResponse> uccResponseModelList;
    private Integer lastModifiedBy;
    private Integer partyFinancialAccountId;
    private List<ClientIINResponse> iinResponseModelList;
    private List<AssetsListResponse> folioList;
    CustomTextView client_name;
    private CustomTextView bse_date_txt_new, bse_starting_txt_new, bse_client_name_new, category_numbers_on, nav_new_numbers_on;
    private RadioGroup rGroupRes, rGroup_debitOrOnline;
    LinearLayout linearBankDetails, linearUmrnBse, generateFirstOrderLinearInvestMore, linACH, linUMRN;
    private LinearLayout bankDetails;
    private RadioButton online, debit_mandate, reinvest_rbtn, payout_rbtn;
    private RadioGroup rGroup;
    Button submitData;
    private List<FreshBsePurchase.UUCProductDataListBean> uucProductDataListBeans;
    SoftKeyboardListener invest_main;
    private FreshBsePurchase freshBsePurchase;
    private Spinner bse_usr_invest_spinner_new, bse_starting_date_to_new, bse_prepetual_date_new;
    /**
     * Each position starts at index 0, which is the first spinner entry, before the user makes any
     * choice.
     */
    private int userInvestPosition = 0, folioListPosition = 0, innListPosition = 0, startingDatePosition = 0, amcListPosition = 0;
    private int schemeNameListPosition = 0;
    FreshPurchase newPurchaseRequest;
    CheckBox checkboxGenerateFirstOrder;
    private Spinner select_inn_spiner, bank_name_spiner;
    private CustomTextView select_inn_txt;
    List<IINProductDataList> iINProductDataList;
    Call<UmrnBankListResponse> newUmrnBankListResponseCall;
    Spinner spnBankDeatil, spnUMRN_BSE;
    List<UmrnDetailsForSpinner> listUmrnDetails;
    String mandateCode;
    List<String> listSipDD;

    /**
     * These lists run in parallel, so entries at the same index describe the same scheme; adding
     * or removing in one list without the others would misalign every later index.
     */
    ArrayList<String> nav, schemeName, schemeOption, strPurchaseAllowed, sipDate, navGold, navEquity, navDebt, navCash;
    ArrayList<Integer> productId, productIdGold, productIdEquity, productIdDebt, productIdCash;
    ArrayList<String> sipDateGold, sipDateEquity, sipDateDebt, sipDateCash, category, schemeOptionGold, schemeOptionEquity, schemeOptionDebt, schemeOptionCash, categoryGold, categoryEquity, categoryDebt, categoryCash;
    ArrayList<String> sipFrequency, sipFreGold, sipFreEquity, sipFreDebt, sipFreCash, cagr, schemeCodeDebt, schemeCodeEquity, schemeCodeGold, schemeCodeCash, cagrGold, cagrEquity, cagrDebt, cagrCash;
    ArrayList<Integer> minAmountEquity, minAmountEquityLum, minAmountGold, minAmountCash, minAmountCashLum, minAmountGoldLum, minAmountDebt, minAmountDebtLum;
    ArrayList<String> schemeListEquity, schemeListGold, schemeListDebt, schemeListCash;
    CustomTextView nav_numbers;
    CheckBox cb_zero_holding;

    //GOAL NMF REQUEST
    List<SavePurchaseRequest.GoalNMFData> goalNMFData;
    ArrayList<String> amcCodeInAmcList = new ArrayList<>();
    ArrayList<String> amcCodeInFolioList = new ArrayList<>();
    ArrayList<String> folioNo = new ArrayList<>();

    /**
     * The one-element arrays hold a blank or "-select-" entry, so each array is non-null and
     * non-empty before any data is loaded into it.
     */
    String[] folioListArr = {""};
    String[] sipFreArr = {""};
    String[] sipFreArrBSE = {""};
    String[] sipDatesArr = {"-select-"};
    String[] bseSipFreArrBSE = {"-select-"};
    String[] bseSipDatesArr = {""};
    String[] schemeNameList = {""};
    String minFreshPurchaseSip = "", minFreshPurchaseLum = "";
    public String iinResponse = "", umrnResponse = "", folioResponse = "", schemeNameResponse = "", userInvestResponse = "";
    /**
     * The end date defaults to 01/01/2099, written in the same dd/MM/yyyy pattern as sdf, so it
     * parses with that formatter.
     */
    public String startingDateResponse = "", endDateResponse = "01/01/2099", amountResponse = "", bseStartingDateResponse = "";
    private String sipDebitDate = "", sipAmount = "", ucc = "", uccId = "", createdBy = "", offerDocURL = "";
    /*<editor-fold desc="Settings New line 1">*/
    ArrayList<String> uccResponseList, iinResponseList, umrnResponseList;

    private String amcIDUcc;
    private String start_time = "";
    String paymentModeId = "";
    private int counter = 0;
    Call<ResetAttrValForDividendResponse> resetAttrValForDividendResponseCall;
    /**
     * The purchase type starts as "SIP" until the form changes it.
     */
    String purchaseType = "SIP";
    /**
     * Both values start at -1, which is outside every valid list index, so a real selection can be
     * told apart from no selection yet.
     */
    int umrnApiCallspinnerPosition = -1, umrnApiCallUmrnNo = -1;
    /**
     * These lists start empty rather than null, so code can add to or query them before any bank
     * or mandate data arrives.
     */
    List<String> bankNameListBse = new ArrayList<>(), umrnResponseListBse = new ArrayList<>(), bsePartyAchMandateIdBse = new ArrayList<>(), mandateCodeBse = new ArrayList<>(), mandateCodeOnly = new ArrayList<>();
    ArrayList<String> bankNameList;
    /**
     * The flag is a one-letter string that starts as "N".
     */
    String generateFirstOrderRequest = "N";
    /*</editor-fold>*/
    String folioInputType = "";
    ResetAttrValForDividendResponse resetAttrValForDividendResponse = new ResetAttrValForDividendResponse();
    GetSchemeName getSchemeName = new GetSchemeName();
    Call<GetSchemeNameResponse> getSchemeNameCall;
    String isBSECredentialValid = "";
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

}
