/*
 * Runs a mutual-fund purchase screen: it loads a scheme or a held asset from the launching Intent,
 * fills spinners for SIP date, frequency, IIN, mandate, payment mode and folio, checks the form,
 * and then either submits a purchase or saves it for later. onCreate reads the extras first, then
 * runs setUpToolBar, initView and bindView in that order, because bindView needs both the views
 * and purchaseType. Spinner listeners write each choice into shared fields such as sipStartDate,
 * strIIN, umrn and purchaseTypeapi, and onClick reads those fields to build the request.
 * Submitting starts apiTokenCall; taskComplete then starts apiCallNewPurchase when a getToken
 * result succeeds, and onPause cancels any pending purchase call.
 */
package com.DraneTor.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.DraneTor.R;
import com.DraneTor.adapter.AdapterFolioAndSipDates;
import com.DraneTor.adapter.AdapterIIN;
import com.DraneTor.adapter.AdapterInvestmentFrequency;
import com.DraneTor.adapter.AdapterPayment;
import com.DraneTor.application.OFAApplication;
import com.DraneTor.callback.ApiManager;
import com.DraneTor.callback.OnTaskCompletionListener;
import com.DraneTor.customview.CustomButtonView;
import com.DraneTor.customview.CustomCheckBox;
import com.DraneTor.customview.CustomEdittext;
import com.DraneTor.customview.CustomTextView;
import com.DraneTor.manager.DatabaseManager;
import com.DraneTor.model.request.ActLater;
import com.DraneTor.model.request.IINProductDataList;
import com.DraneTor.model.request.IINResponseModel;
import com.DraneTor.model.request.NewPurchaseRequest;
import com.DraneTor.model.response.ARNListResponse;
import com.DraneTor.model.response.AchMandateDatum;
import com.DraneTor.model.response.ActionableResponseListObject;
import com.DraneTor.model.response.AssetsListResponse;
import com.DraneTor.model.response.IINResponseListObject;
import com.DraneTor.model.response.NewPurchaseResponse;
import com.DraneTor.model.response.SchemeResponseListObject;
import com.DraneTor.util.AppLog;
import com.DraneTor.util.Utils;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own click listener and task-completion listener. Most fields are shared mutable
 * state: spinner listeners write them and onClick reads them, so each holds the last selection
 * made rather than a fresh read of the views.
 */
public class PurchaseActivity extends BaseActivity implements View.OnClickListener, OnTaskCompletionListener {

    /**
     * Payment choices in display order. arrayListPayment and the payment adapter are both built
     * from this same array, so one spinner position indexes both the same way.
     */
    String[] strPayment = {"Online", "OTM"};
    /**
     * Copied from the scheme or asset model in bindView; onClick only goes on to submission when
     * sipAllowed is true.
     */
    boolean sipAllowed = false;
    boolean lumpsumAllowed = false;
    /**
     * These lists back the date, month and year spinners. They stay null when the model has no SIP
     * dates, and in that case bindView disables the three spinners.
     */
    private List<String> listSipDates;
    private List<String> listSipMonth;
    private List<String> listSipYear;
    /**
     * Raw strings from the model, split on commas or dots in bindView.
     */
    String strSipDates, strSipFreq;
    boolean dataLoad = false;
    private boolean isDividend = false;
    /**
     * Set to true when leaving by back or by the home menu item, so that onPause does not mark the
     * app as backgrounded.
     */
    private boolean isbackPress;
    /**
     * Reference point for the SIP start rule. Each check rebuilds it as now plus one month before
     * comparing.
     */
    Calendar currentDate;
    private ArrayList<String> arrayListPayment;
    /**
     * Mandates of the currently selected IIN, replaced on every IIN selection; spinnerUmrn
     * positions index into this list.
     */
    private ArrayList<AchMandateDatum> umrnList = new ArrayList<>();
    /**
     * An empty string, together with partyIINId 0, means no IIN is picked; the IIN listener resets
     * both at position 0.
     */
    private String strIIN = "";
    private Integer partyIINId = 0;
    private String lastModifiedBy = "";
    private String arn = "";
    private String euin = "";
    /**
     * Defaults to OL, and the payment listener only ever writes OL.
     */
    private String paymentMode = "OL";
    private String partyFinancialAccountId = "";
    private String createdBy = "";
    private String umrn = "";
    /**
     * Set to lumpsum or sip by the frequency listener; it stays empty until a frequency row is
     * selected.
     */
    private String purchaseTypeapi = "";
    private String amount = "";
    private String sipDate = "";
    private String sipMonth = "";
    private String sipYear = "";
    /**
     * Filled by the date dialog in dd/MM/yyyy form.
     */
    private String sipEndDate = "";
    private String sipAmount = "";
    /**
     * Built from the three spinner strings as day/month/year without zero padding, for example
     * 5/3/ followed by the year.
     */
    private String sipStartDate;
    /**
     * Asset model, read only when purchaseType is not 0.
     */
    private AssetsListResponse.ResponseListObjectBean modelAssetResList;
    private int contactId;
    private int partyId;
    private int purchaseType;
    private String productId = "";
    private String folioNo = "";
    LinearLayout linDate;
    LinearLayout linFreq;
    LinearLayout linIIN;

    NewPurchaseRequest newPurchaseRequest;
    /**
     * Purchase call that apiCallNewPurchase enqueues and onDestroy cancels when it is non-null.
     */
    Call<NewPurchaseResponse> newPurchaseResponseCall;
    List<IINProductDataList> iINProductDataList;
    private SchemeResponseListObject schemeResponseListObject;
    /**
     * Each entry in iinResponseModelList has its IIN string in iinResponseList. For a fresh
     * purchase every cached IIN is included; for an additional purchase only those matching the
     * contactId are kept.
     */
    private List<IINResponseListObject> iinResponseModelList;
    /**
     * Starts with the Select IIN placeholder once filled, so its indices run one ahead of
     * iinResponseModelList.
     */
    private List<String> iinResponseList;
    /**
     * Maps numeric frequency keys to display labels. As a HashMap, its iteration order follows
     * hashing, not the order the codes appear in strSipFreq.
     */
    HashMap<Integer, String> sipFrequencyValueList;
    private String sipFrequencyId;
    private CustomEdittext edtAmount;
    private CustomCheckBox chkReadTerms;
    /**
     * Millisecond timestamp taken in onResume and paired with the analytics event logged in
     * onPause.
     */
    private String start_time = "";
    String schemeName;
    /**
     * Display values kept so the act-later record in onClick can carry them.
     */
    Double nav, threeYearReturn;
    String strNavDate;

    /**
     * Snapshot of the form built in onClick and stored if the user chooses to act later.
     */
    ActionableResponseListObject actionableResponseListObject;
    private CheckBox chkInvestmentType;
    private RelativeLayout relInvestmentType;
    private CustomTextView txtSchemeName;
    private CustomTextView txtCategory;
    private CustomTextView txtPerpectual;
    private CustomTextView txtNav;
    private CustomTextView txtGainLoss;
    private CustomTextView txtNavDate;
    private CustomTextView txtAccountNumber;
    private CustomTextView txtEuin;
    private Spinner spinneriin;
    private Spinner spinnerInvestmentFreq;
    private Spinner spinnerDate;
    private Spinner spinnerMonth;
    private Spinner spinnerYear;
    private Spinner spinnerPayment;
    private Spinner spinnerUmrn;
    private Spinner spinnerFolioNumber;
    private LinearLayout linUMRN;
    private View view1;
    private CustomTextView textviewFolioNumber;
    private CustomTextView txtFolioNumber;


    @Override
    protected void onResume() {
        super.onResume();
        // Reset on each resume, so the span logged in onPause covers only the latest visible
        // stretch.
        start_time = String.valueOf(System.currentTimeMillis());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase);
        // Marks the app as being in the foreground; onPause sets it back unless the user is
        // leaving by back or home.
        OFAApplication.getInstance().setIsAppBackground(false);

        // Runs before initView, so it reads only the Intent and the database and touches no views.
        initData();

        new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.investmentFreq)));
        // Registers this activity so that taskComplete receives the results of token requests.
        taskCompletionListener = this;

        arrayListPayment = new ArrayList<>(Arrays.asList(strPayment));
        // 0 selects the scheme-based flow and the Purchase title; any other value selects the
        // asset-based flow and the Add title.
        purchaseType = getIntent().getIntExtra("purchaseType", 0);

        isDividend = getIntent().getBooleanExtra("isDividend", false);
        // getExtras() must be non-null here or this call throws; getInt returns 0 for a missing
        // key.
        contactId = getIntent().getExtras().getInt("contactId");
        partyId = getIntent().getExtras().getInt("partyId");
        // Both ids come from the same user value and go into the request as strings.
        lastModifiedBy = "" + OFAApplication.getInstance().getUserId_2();
        createdBy = "" + OFAApplication.getInstance().getUserId_2();


        // The toolbar title depends on purchaseType, which is already read at this point. initView
        // must run before bindView, because bindView configures the views it looks up.
        setUpToolBar();
        initView();
        bindView();
    }

    private void initData() {
        // The key casing here differs from the one bindView reads when purchaseType is 0, and that
        // later read overwrites this field; Intent extra keys are case-sensitive.
        schemeResponseListObject = (SchemeResponseListObject) getIntent().getSerializableExtra("SchemeListObject");
        DatabaseManager.getInstance(this).getIIN();
    }

    private void initView() {
        txtSchemeName = findViewById(R.id.txtSchemeName);
        view1 = findViewById(R.id.view1);

        relInvestmentType = findViewById(R.id.relInvestmentType);
        linIIN = findViewById(R.id.linIIN);
        linDate = findViewById(R.id.linDate);
        linFreq = findViewById(R.id.linFreq);
        LinearLayout linDebitDate = findViewById(R.id.linChkBox);
        linUMRN = findViewById(R.id.linUMRN);
        txtNav = findViewById(R.id.txtNav);
        txtGainLoss = findViewById(R.id.txtGainLoss);
        txtCategory = findViewById(R.id.txtCategory);
        LinearLayout valuesLayout = findViewById(R.id.valuesLayout);
        txtNavDate = findViewById(R.id.txtNavDate);
        spinneriin = findViewById(R.id.spinneriin);
        spinnerInvestmentFreq = findViewById(R.id.spinnerInvestmentFreq);
        spinnerDate = findViewById(R.id.spinnerDate);
        spinnerMonth = findViewById(R.id.spinnerMonth);
        spinnerYear = findViewById(R.id.spinnerYear);
        txtPerpectual = findViewById(R.id.txtPerpectual);
        CustomTextView txtUmrn = findViewById(R.id.txtUmrn);
        spinnerUmrn = findViewById(R.id.spinnerUmrn);
        spinnerPayment = findViewById(R.id.spinnerPayment);
        txtEuin = findViewById(R.id.txtEuin);
        LinearLayout lin1 = findViewById(R.id.lin1);
        linIIN = findViewById(R.id.linIIN);
        edtAmount = findViewById(R.id.edtAmount);
        txtAccountNumber = findViewById(R.id.txtAccountNumber);
        CustomButtonView btnAdd = findViewById(R.id.btnAdd);
        chkInvestmentType = findViewById(R.id.chkInvestmentType);
        chkReadTerms = findViewById(R.id.chkReadTerms);
        spinnerFolioNumber = findViewById(R.id.spinnerFolioNumber);
        LinearLayout linFolio = findViewById(R.id.linFolio);
        txtFolioNumber = findViewById(R.id.txtFolioNumber);
        // Both the add button and the end-date text send their clicks to onClick, which switches
        // on the view id.
        btnAdd.setOnClickListener(this);
        txtPerpectual.setOnClickListener(this);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds the screen's menu, whose action_home item is handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menu_purchase, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_home:
                // Set before finish so that the onPause that follows leaves the background flag
                // alone. RESULT_OK lets the caller tell this exit apart from the back button,
                // which sets no result.
                isbackPress = true;
                Intent returnIntent = new Intent();
                setResult(Activity.RESULT_OK, returnIntent);
                finish();
                overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void bindView() {

        // purchaseType 0 reads the scheme extra. Otherwise the asset extra supplies the model and
        // a fixed, trimmed folio number that is later shown as plain text.
        if (purchaseType == 0) {
            schemeResponseListObject = (SchemeResponseListObject) getIntent().getSerializableExtra("schemeListObject");
            productId = String.valueOf(schemeResponseListObject.getProductId());
            strSipDates = schemeResponseListObject.getSipDates();
            AppLog.i("SipDates : ", strSipDates);

            strSipFreq = schemeResponseListObject.getSipFrequency();
            AppLog.i("strSipFreq : ", strSipFreq);

            // lumpsumAllowed compares with 1.0, so the getter's value must be exactly one to count
            // as allowed.
            sipAllowed = (schemeResponseListObject.getSipAllowed() == 1);
            lumpsumAllowed = (schemeResponseListObject.getPurchaseAllowed() == 1.0);
            schemeName = schemeResponseListObject.getSchemeName();
            nav = schemeResponseListObject.getNav();
            threeYearReturn = schemeResponseListObject.getThreeYearsReturns();
            strNavDate = schemeResponseListObject.getNavDate();
        } else {
            modelAssetResList = (AssetsListResponse.ResponseListObjectBean) getIntent().getSerializableExtra("extra_model_assetlist");
            productId = String.valueOf(modelAssetResList.getProductId());
            folioNo = modelAssetResList.getFolioNo().trim();
            strSipDates = modelAssetResList.getSipDates();
            AppLog.i("SipDates : ", strSipDates);

            strSipFreq = modelAssetResList.getSipFrequency();
            AppLog.i("strSipFreq : ", strSipFreq);

            sipAllowed = (Integer.valueOf(modelAssetResList.getSipAllowed()) == 1);
            lumpsumAllowed = (Integer.valueOf(modelAssetResList.getPurchaseAllowed()) == 1);
            schemeName = modelAssetResList.getSchemeName();
            nav = modelAssetResList.getNav();
            threeYearReturn = (double) modelAssetResList.getThreeYearsReturns();
            strNavDate = modelAssetResList.getNavDate();
        }

        // With no SIP dates the date row is hidden and the lists stay null, which later disables
        // the three spinners.
        if (strSipDates == null || strSipDates.equalsIgnoreCase("")) {
            linDate.setVisibility(View.GONE);
        } else {
            listSipDates = new ArrayList<>();
            listSipMonth = new ArrayList<>();
            listSipYear = new ArrayList<>();

            // Splits on commas or dots, so "1,5.10" gives 1, 5 and 10. Arrays.asList returns a
            // fixed-size list that replaces the empty one created just above.
            listSipDates = Arrays.asList(strSipDates.split("[,.]"));
            // Months are the text 1 to 12; the spinner listeners subtract one because Calendar
            // months are zero-based.
            for (int i = 1; i < 13; i++) {
                listSipMonth.add(i + "");
            }
            // The list gets the current year here, and then the loop adds it again followed by
            // eleven more. It ends with 13 entries, with the current year at positions 0 and 1.
            int j = Calendar.getInstance().get(Calendar.YEAR);
            listSipYear.add("" + j);
            for (int i = 0; i < 12; i++) {
                listSipYear.add(j + "");
                j++;
            }
            linDate.setVisibility(View.VISIBLE);
        }

        if (strSipFreq == null || strSipFreq.equalsIgnoreCase("")) {
            linFreq.setVisibility(View.GONE);
        } else {
            linFreq.setVisibility(View.GONE);

            List<String> sipFrequencyList = new ArrayList<>();
            // Each recognised code maps to a fixed numeric key and label. Codes that match no
            // branch are dropped, and a repeated code overwrites the same key.
            sipFrequencyList = Arrays.asList(strSipFreq.split("[,.]"));
            sipFrequencyValueList = new HashMap<>();
            for (String s : sipFrequencyList) {
                if (s.equalsIgnoreCase("D"))
                    sipFrequencyValueList.put(63001, "Daily");
                else if (s.equalsIgnoreCase("W"))
                    sipFrequencyValueList.put(63002, "Weekly");
                else if (s.equalsIgnoreCase("OM"))
                    sipFrequencyValueList.put(63003, "Monthly");
                else if (s.equalsIgnoreCase("Q"))
                    sipFrequencyValueList.put(63004, " Quarterly");
                else if (s.equalsIgnoreCase("H"))
                    sipFrequencyValueList.put(63005, "Half-Yearly");
                else if (s.equalsIgnoreCase("Y"))
                    sipFrequencyValueList.put(63006, "Yearly");
                else if (s.equalsIgnoreCase("OT"))
                    sipFrequencyValueList.put(63007, "One Time");
                else if (s.equalsIgnoreCase("OW"))
                    sipFrequencyValueList.put(63011, "Once a Week");
                else if (s.equalsIgnoreCase("TM"))
                    sipFrequencyValueList.put(63012, "Twice a Month");
            }
            linFreq.setVisibility(View.VISIBLE);
        }

        // The investment-type row and its divider are visible only when the isDividend extra is
        // true.
        if (isDividend) {

            relInvestmentType.setVisibility(View.VISIBLE);
            view1.setVisibility(View.VISIBLE);

        } else {

            relInvestmentType.setVisibility(View.GONE);
            view1.setVisibility(View.GONE);
        }

        // Header display: NAV to four decimals, the NAV date converted from dd/MM/yyyy HH:mm:ss to
        // MMM dd, yyyy, and the return shown with an arrow icon.
        if (purchaseType == 0) {
            txtSchemeName.setText(schemeResponseListObject.getSchemeName());
            txtNav.setText("" + Utils.getFourDecimalFormatedValue(schemeResponseListObject.getNav()));
            if (schemeResponseListObject.getNavDate() != null) {
                String strNavDate = Utils.convertDateFormat("dd/MM/yyyy HH:mm:ss", "MMM dd, yyyy", schemeResponseListObject.getNavDate());
                txtNavDate.setText(strNavDate);
            }


            txtCategory.setText(schemeResponseListObject.getCategory());

            // A zero or negative return shows its absolute value unrounded with the down icon, so
            // -3.5 shows 3.5%. A positive return is rounded to two places by Utils.round and shown
            // with the up icon.
            if (schemeResponseListObject.getThreeYearsReturns() <= 0) {
                txtGainLoss.setText(Math.abs(schemeResponseListObject.getThreeYearsReturns()) + "%");
                txtGainLoss.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.down_icon), null, null, null);

            } else {
                txtGainLoss.setText("" + Utils.round(Math.abs((schemeResponseListObject.getThreeYearsReturns())), 2) + "%");
                txtGainLoss.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.up_icon), null, null, null);
            }
        } else {
            txtSchemeName.setText(modelAssetResList.getSchemeName());
            txtNav.setText("" + Utils.getFourDecimalFormatedValue(modelAssetResList.getNav()));
            if (modelAssetResList.getNavDate() != null) {
                String strNavDate = Utils.convertDateFormat("dd/MM/yyyy HH:mm:ss", "MMM dd, yyyy", modelAssetResList.getNavDate());
                txtNavDate.setText(strNavDate);
            }


            txtCategory.setText(modelAssetResList.getCategory());

            // Same display rule as the scheme branch, but while the sign test uses
            // getThreeYearsReturns, the positive case shows getXirrReturn.
            if (modelAssetResList.getThreeYearsReturns() <= 0) {
                txtGainLoss.setText(Math.abs(modelAssetResList.getThreeYearsReturns()) + "%");
                txtGainLoss.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.down_icon), null, null, null);

            } else {
                txtGainLoss.setText("" + Utils.round(Math.abs((modelAssetResList.getXirrReturn())), 2) + "%");
                txtGainLoss.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.up_icon), null, null, null);
            }
        }


        // Each spinner gets its adapter and starts on its first entry; setSelection with false
        // skips the animation.
        if (listSipDates != null && listSipDates.size() > 0) {
            AdapterFolioAndSipDates adapterSipDates = new AdapterFolioAndSipDates(this, listSipDates, "Date");
            spinnerDate.setAdapter(adapterSipDates);
            spinnerDate.setSelection(0, false);
            AdapterFolioAndSipDates adapterSipMonth = new AdapterFolioAndSipDates(this, listSipMonth, "Month");
            spinnerMonth.setAdapter(adapterSipMonth);
            spinnerMonth.setSelection(0, false);
            AdapterFolioAndSipDates adapterSipYear = new AdapterFolioAndSipDates(this, listSipYear, "Year");
            spinnerYear.setAdapter(adapterSipYear);
            spinnerYear.setSelection(0, false);

            // Each of the three listeners rebuilds sipStartDate from its own list plus the other
            // two spinners' current items. It then warns when that date is not later than one
            // month from now.
            spinnerDate.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    sipDate = listSipDates.get(position);
                    sipMonth = spinnerMonth.getSelectedItem().toString();
                    sipYear = spinnerYear.getSelectedItem().toString();
                    sipStartDate = sipDate + "/" + sipMonth + "/" + sipYear;
                    Calendar cal = Calendar.getInstance();
                    currentDate = Calendar.getInstance();
                    currentDate.add(Calendar.MONTH, 1);    // number represents number of months

                    // The month is reduced by one because Calendar months are zero-based. Calendar
                    // is lenient by default, so day 31 in a 30-day month rolls into the following
                    // month.
                    cal.set(Integer.parseInt(sipYear), Integer.parseInt(sipMonth) - 1, Integer.parseInt(sipDate));

                    // Landing on the same day one month ahead also counts as too early: picking
                    // the 10th of next month on the 10th of this month shows the warning. The
                    // toast only warns and the selection is kept.
                    boolean isSameDate = (currentDate.get(Calendar.YEAR) == cal.get(Calendar.YEAR)) && (currentDate.get(Calendar.DAY_OF_YEAR) == cal.get(Calendar.DAY_OF_YEAR));
                    if (cal.before(currentDate) || isSameDate) {
                        Toast.makeText(PurchaseActivity.this, "SIP start date should be greater than 30 days.", Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            // Same check as the date listener, run when the month changes.
            spinnerMonth.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    sipMonth = listSipMonth.get(position);
                    sipDate = spinnerDate.getSelectedItem().toString();
                    sipYear = spinnerYear.getSelectedItem().toString();
                    sipStartDate = sipDate + "/" + sipMonth + "/" + sipYear;
                    Calendar cal = Calendar.getInstance();
                    currentDate = Calendar.getInstance();
                    currentDate.add(Calendar.MONTH, 1);    // number represents number of months

                    cal.set(Integer.parseInt(sipYear), Integer.parseInt(sipMonth) - 1, Integer.parseInt(sipDate));

                    boolean isSameDate = (currentDate.get(Calendar.YEAR) == cal.get(Calendar.YEAR)) && (currentDate.get(Calendar.DAY_OF_YEAR) == cal.get(Calendar.DAY_OF_YEAR));
                    if (cal.before(currentDate) || isSameDate) {
                        Toast.makeText(PurchaseActivity.this, "SIP start date should be greater than 30 days.", Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            // Same check again, run when the year changes; this listener also sets dataLoad.
            spinnerYear.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    sipYear = listSipYear.get(position);
                    sipMonth = spinnerMonth.getSelectedItem().toString();
                    sipDate = spinnerDate.getSelectedItem().toString();
                    sipStartDate = sipDate + "/" + sipMonth + "/" + sipYear;
                    dataLoad = true;
                    Calendar cal = Calendar.getInstance();
                    currentDate = Calendar.getInstance();
                    currentDate.add(Calendar.MONTH, 1);    // number represents number of months
                    cal.set(Integer.parseInt(sipYear), Integer.parseInt(sipMonth) - 1, Integer.parseInt(sipDate));

                    boolean isSameDate = (currentDate.get(Calendar.YEAR) == cal.get(Calendar.YEAR)) && (currentDate.get(Calendar.DAY_OF_YEAR) == cal.get(Calendar.DAY_OF_YEAR));
                    if (cal.before(currentDate) || isSameDate) {
                        Toast.makeText(PurchaseActivity.this, "SIP start date should be greater than 30 days.", Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        } else {
            // Without SIP dates these spinners have no adapter, so they are disabled.
            spinnerDate.setEnabled(false);
            spinnerMonth.setEnabled(false);
            spinnerYear.setEnabled(false);
        }


        // Cached assets for this contact and party supply the folio choices for a fresh purchase.
        AssetsListResponse modelAssetsListResponse = DatabaseManager.getInstance(PurchaseActivity.this).getAssetListData(contactId, partyId);

        IINResponseModel modelIINResList = DatabaseManager.getInstance(PurchaseActivity.this).getIIN();

        // EUIN and ARN come from the cached RM record. EUIN is shown on screen, and both are sent
        // in the request built in onClick.
        ARNListResponse.ResponseListObject rmDatum = DatabaseManager.getInstance(PurchaseActivity.this).getRmData();
        euin = rmDatum.getEuin() + "";
        arn = rmDatum.getArn() + "";
        txtEuin.setText(euin);

        iinResponseModelList = new ArrayList<>();
        iinResponseList = new ArrayList<>();
        // A fresh purchase offers every cached IIN and a folio spinner. Its first two rows are the
        // Select Folio and Create New Folio placeholders, followed by each cached asset's trimmed
        // folio number.
        if (purchaseType == 0) {
            iinResponseModelList = modelIINResList.getResponseListObject();
            spinnerFolioNumber.setVisibility(View.VISIBLE);
            txtFolioNumber.setVisibility(View.INVISIBLE);
            List<String> listFolio = new ArrayList<>();
            listFolio.add("Select Folio");
            listFolio.add("Create New Folio");
            if (modelAssetsListResponse != null && modelAssetsListResponse.getResponseListObject() != null && modelAssetsListResponse.getResponseListObject().size() > 0) {
                List<AssetsListResponse.ResponseListObjectBean> resp = modelAssetsListResponse.getResponseListObject();
                for (AssetsListResponse.ResponseListObjectBean responseListObjectBean : resp) {
                    listFolio.add(responseListObjectBean.getFolioNo().toString().trim());
                }
            }

            AdapterFolioAndSipDates adapterFolioNumber = new AdapterFolioAndSipDates(this, listFolio, "Folio");
            spinnerFolioNumber.setAdapter(adapterFolioNumber);
            spinnerFolioNumber.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    // Any string differs from at least one of the two labels, so this branch
                    // always runs. Every selection, placeholder rows included, copies that row's
                    // label into folioNo; onClick still refuses position 0.
                    if (!folioNo.equalsIgnoreCase("Create New Folio") || !folioNo.equalsIgnoreCase("Select Folio")) {
                        folioNo = listFolio.get(position).trim();
                    }

                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

        } else {

            // An additional purchase keeps only the IINs whose contactId equals the one from the
            // Intent, and shows the fixed folio as text instead of a spinner.
            if (modelIINResList.getResponseListObject() != null) {
                for (IINResponseListObject iinResponseListObject : modelIINResList.getResponseListObject()) {
                    if (iinResponseListObject.getContactId().intValue() == contactId) {
                        iinResponseModelList.add(iinResponseListObject);

                    }
                }
            }

            spinnerFolioNumber.setVisibility(View.INVISIBLE);
            txtFolioNumber.setVisibility(View.VISIBLE);
            txtFolioNumber.setText(folioNo);
        }

        // Select IIN is put first, so spinner position i maps to iinResponseList.get(i). With no
        // IINs, the IIN and mandate rows are hidden, and onClick treats that as transactions not
        // being allowed.
        if (iinResponseModelList != null && iinResponseModelList.size() > 0) {
            iinResponseList.add("Select IIN");
            for (IINResponseListObject responseListObject : iinResponseModelList) {
                iinResponseList.add(responseListObject.getIin());
            }

            AdapterIIN adapterIIN = new AdapterIIN(PurchaseActivity.this, iinResponseList);
            spinneriin.setAdapter(adapterIIN);
            linIIN.setVisibility(View.VISIBLE);

        } else {
            linIIN.setVisibility(View.GONE);
            linUMRN.setVisibility(View.GONE);

        }

        if (sipFrequencyValueList != null && sipFrequencyValueList.size() > 0) {
            AdapterInvestmentFrequency adapterSipFrequency = new AdapterInvestmentFrequency(PurchaseActivity.this, sipFrequencyValueList);
            spinnerInvestmentFreq.setAdapter(adapterSipFrequency);
        }

        //Set payment Mode
        AdapterPayment adapterPayment = new AdapterPayment(PurchaseActivity.this, strPayment);
        // AdapterPayment receives the same array as arrayListPayment, which keeps the positions
        // aligned.
        spinnerPayment.setAdapter(adapterPayment);

        spinneriin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the Select IIN placeholder, so every field derived from an IIN is
                // cleared.
                if (position == 0) {
                    linUMRN.setVisibility(View.GONE);
                    strIIN = "";
                    txtAccountNumber.setText("");
                    partyIINId = 0;
                    partyFinancialAccountId = "";
                } else {
                    linUMRN.setVisibility(View.VISIBLE);
                    // Scans all the models and compares IIN text without regard to case; if
                    // several match, the last match's values remain. The mandate row shows only
                    // when that IIN has mandates.
                    for (IINResponseListObject responseListObject : iinResponseModelList) {
                        if (responseListObject.getIin().equalsIgnoreCase(iinResponseList.get(position))) {
                            strIIN = responseListObject.getIin();
                            partyIINId = responseListObject.getPartyIINId();
                            umrnList = new ArrayList<>();
                            umrnList.addAll(responseListObject.getAchMandateData());

                            if (umrnList.size() > 0) {
                                linUMRN.setVisibility(View.VISIBLE);
                            } else {
                                linUMRN.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spinnerUmrn.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // The position indexes umrnList from the latest IIN selection, so the spinner's
                // rows must line up with that list.
                umrn = umrnList.get(position).getUmrnNo();
                for (IINResponseListObject responseListObject : iinResponseModelList) {
                    if (!strIIN.equalsIgnoreCase("")) {
                        responseListObject.getIin().equalsIgnoreCase(strIIN);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spinnerPayment.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Choosing OTM only shows a notice, and paymentMode keeps its previous value,
                // which is always OL in this class.
                if (arrayListPayment.get(position).equalsIgnoreCase("OTM")) {
                    Toast.makeText(PurchaseActivity.this, "These feature is not available.", Toast.LENGTH_SHORT).show();
                } else {
                    paymentMode = "OL";
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spinnerInvestmentFreq.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The label and the tag of the row's textviewiinName view decide the mode: the tag
                // becomes sipFrequencyId, and the label One Time means lumpsum.
                CustomTextView textViewiinName = view.findViewById(R.id.textviewiinName);
                String selectedFreq = "" + textViewiinName.getText();
                sipFrequencyId = "" + textViewiinName.getTag();
                if (selectedFreq.equalsIgnoreCase("One Time")) {
                    // The amount is copied when the frequency is selected, so text typed
                    // afterwards is only picked up by onClick's own read. One Time shows the date
                    // row; any other frequency hides it.
                    purchaseTypeapi = "lumpsum";
                    amount = edtAmount.getText().toString();
                    linDate.setVisibility(View.VISIBLE);
                } else {
                    purchaseTypeapi = "sip";
                    linDate.setVisibility(View.GONE);
                    sipAmount = edtAmount.getText().toString();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        chkReadTerms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The date is checked only while the date row is visible; a failing date unticks
                // the box, so onClick keeps refusing to submit.
                if (linDate.getVisibility() == View.VISIBLE) {

                    Calendar cal = Calendar.getInstance();
                    boolean isSameDate = false;
                    currentDate = Calendar.getInstance();
                    sipDate = spinnerDate.getSelectedItem().toString();
                    sipMonth = spinnerMonth.getSelectedItem().toString();
                    sipYear = spinnerYear.getSelectedItem().toString();
                    // Unlike the spinner listeners, this compares against the current moment with
                    // no month added. It also passes the month to Calendar.set without subtracting
                    // one, so month 3 sets Calendar's month index 3.
                    cal.set(Integer.parseInt(sipYear), Integer.parseInt(sipMonth), Integer.parseInt(sipDate));


                    isSameDate = (currentDate.get(Calendar.YEAR) == cal.get(Calendar.YEAR)) && (currentDate.get(Calendar.DAY_OF_YEAR) == cal.get(Calendar.DAY_OF_YEAR));
                    if (cal.before(currentDate) || isSameDate) {
                        chkReadTerms.setChecked(false);
                        Toast.makeText(PurchaseActivity.this, "SIP start date should be greater than 30 days.", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });

    }


    @Override
    public void onClick(View v) {
        // The add button checks the form in a fixed order and shows only the first failure: no
        // IINs, the folio placeholder still selected, an empty amount, or the terms not ticked.
        switch (v.getId()) {
            case R.id.txtPerpectual:
                showDateDialog();
                break;

            case R.id.btnAdd:
                // The amount field goes into sipAmount when the scheme allows SIP, otherwise into
                // amount when lump sums are allowed. If neither is allowed, both keep their
                // earlier values.
                if (sipAllowed) {
                    sipAmount = edtAmount.getText().toString();
                } else if (lumpsumAllowed) {
                    amount = edtAmount.getText().toString();
                }

                if (linIIN.getVisibility() == View.GONE) {
                    Toast.makeText(PurchaseActivity.this, "Transactions is not allowed.", Toast.LENGTH_LONG).show();
                } else if (spinnerFolioNumber.getVisibility() == View.VISIBLE && spinnerFolioNumber.getSelectedItemPosition() == 0) {
                    Toast.makeText(PurchaseActivity.this, "Please select Folio.", Toast.LENGTH_LONG).show();
                } else if (edtAmount.getText().toString().isEmpty()) {
                    Toast.makeText(PurchaseActivity.this, "Please enter amount.", Toast.LENGTH_LONG).show();
                } else if (!chkReadTerms.isChecked()) {
                    Toast.makeText(PurchaseActivity.this, "Please accept the terms and condition.", Toast.LENGTH_LONG).show();
                } else {

                    chkInvestmentType.isChecked();

                    iINProductDataList = new ArrayList<>();
                    iINProductDataList.add(new IINProductDataList(amount, sipStartDate, sipEndDate, sipFrequencyId == null ? null : Integer.valueOf(sipFrequencyId), new BigInteger(sipAmount.equalsIgnoreCase("") ? "0" : sipAmount), "", productId, folioNo, chkInvestmentType.isChecked() ? 1 : 0, new ArrayList<>()));

                    // The request carries the one product entry, the IIN, mandate and purchase
                    // type chosen through the spinners.
                    newPurchaseRequest = new NewPurchaseRequest("" + partyId, "" + contactId, strIIN, lastModifiedBy, "", "", arn, euin,
                            0, "502012", paymentMode, partyFinancialAccountId, createdBy, umrn, purchaseTypeapi, "1", iINProductDataList);

                    newPurchaseRequest.setIINProductDataList(iINProductDataList);

                    // The act-later record is built before the dialogs so the decline path can
                    // save it. Empty amount strings become 0.0, and Integer.parseInt requires
                    // productId to be numeric text.
                    actionableResponseListObject = new ActionableResponseListObject(partyId, contactId, partyIINId.intValue(), strIIN, 0, 0,
                            22500002, 502012, "PURCHASE", Integer.parseInt(productId), schemeName,
                            Float.valueOf(amount.equalsIgnoreCase("") ? 0.0f : Float.parseFloat(amount)),
                            Float.valueOf(sipAmount.equalsIgnoreCase("") ? 0.0f : Float.parseFloat(sipAmount)),
                            0, Double.valueOf(0.0), 0, "", folioNo, 0, "", 0, "Act Later", "", 0, Utils.getStringFromMilli("dd/MM/yyyy HH:mm:ss", System.currentTimeMillis()), Utils.getStringFromMilli("dd/MM/yyyy HH:mm:ss", System.currentTimeMillis()), Boolean.valueOf(false),
                            Double.valueOf(0.0), threeYearReturn, Double.valueOf(0.0), Double.valueOf(0.0), nav, strNavDate, "Self");

                    // Only SIP-enabled schemes reach the confirmation dialog; lump-sum-only
                    // schemes get the not-allowed message.
                    if (sipAllowed) {
                        if (Utils.isNetworkAvailable()) {
                            Utils.showConfirmDialog(PurchaseActivity.this, "Do you want to purchase?", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                    // The progress dialog stays up until taskComplete or the
                                    // purchase callback dismisses it.
                                    showProgressDialog(PurchaseActivity.this, "Purchase..", "");
                                    apiTokenCall();
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Declining the purchase offers to save it. Yes stores the
                                    // record as act-later type 3 and returns to MainActivity on
                                    // tab 1, clearing the activities above it; No just closes the
                                    // dialog.
                                    Utils.showConfirmDialog(PurchaseActivity.this, "Would you like to save it for later action?", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            ActLater actLater = new ActLater();
                                            actLater.setType(3);
                                            actLater.setModel(actionableResponseListObject);
                                            DatabaseManager.getInstance(PurchaseActivity.this).insertActLater(actLater);
                                            Utils.showValidDialog(PurchaseActivity.this, "The transaction has been saved in the actionable area to be executed at a later date.", new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    Intent intent = new Intent(PurchaseActivity.this, MainActivity.class);
                                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                    intent.putExtra("extra_tab", 1);
                                                    startActivity(intent);
                                                    finish();
                                                }
                                            });
                                        }
                                    }, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                        }
                                    });
                                }
                            });
                        } else {
                            Toast.makeText(PurchaseActivity.this, getResources().getString(R.string.msg_internet_not_available), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(PurchaseActivity.this, "SIP purchase is not allowed for this scheme.", Toast.LENGTH_LONG).show();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Opens the end-date picker only after the selected start date passes the one-month rule;
     * otherwise it shows the same warning as the spinners.
     */
    private void showDateDialog() {


        currentDate = Calendar.getInstance();
        currentDate.add(Calendar.MONTH, 1);    // number represents number of months


        Calendar cal = Calendar.getInstance();
        sipDate = spinnerDate.getSelectedItem().toString();
        sipMonth = spinnerMonth.getSelectedItem().toString();
        sipYear = spinnerYear.getSelectedItem().toString();
        // The month is reduced by one for Calendar's zero-based months, as in the spinner
        // listeners.
        cal.set(Integer.parseInt(sipYear), Integer.parseInt(sipMonth) - 1, Integer.parseInt(sipDate));

        boolean isSameDate = (currentDate.get(Calendar.YEAR) == cal.get(Calendar.YEAR)) && (currentDate.get(Calendar.DAY_OF_YEAR) == cal.get(Calendar.DAY_OF_YEAR));
        if (cal.before(currentDate) || isSameDate) {
            Toast.makeText(PurchaseActivity.this, "SIP start date should be greater than 30 days.", Toast.LENGTH_LONG).show();
        } else {
            // DatePickerDialog months are zero-based, and currentDate is already one month ahead,
            // so passing its month plus one opens the picker two months after today.
            DatePickerDialog dialog = new DatePickerDialog(this, R.style.DialogTheme, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int month, int day) {
                    Calendar cal = Calendar.getInstance();
                    cal.set(year, month, day);

                    Calendar cals = Calendar.getInstance();
                    cals.set(Integer.parseInt(sipYear), Integer.parseInt(sipMonth), Integer.parseInt(sipDate));

                    // The chosen date is shown as dd MMM yyyy and stored in sipEndDate as
                    // dd/MM/yyyy.
                    txtPerpectual.setText("" + Utils.getStringFromMilli("dd MMM yyyy", cal.getTimeInMillis()));
                    txtPerpectual.setTextColor(getResources().getColor(R.color.colorPrimary));
                    sipEndDate = "" + Utils.getStringFromMilli("dd/MM/yyyy", cal.getTimeInMillis());
                }
            }, currentDate.get(Calendar.YEAR), currentDate.get(Calendar.MONTH) + 1, currentDate.get(Calendar.DAY_OF_MONTH));

            // The earliest selectable date is a fixed millisecond offset before cal, the validated
            // start date from the outer scope rather than the listener's local.
            dialog.getDatePicker().setMinDate(cal.getTimeInMillis() - 1702967296);
            dialog.show();
        }
    }

    /**
     * Builds newPurchaseResponseCall from newPurchaseRequest and enqueues it; on Android, Retrofit
     * delivers these callbacks on the main thread, so the UI work inside them runs directly.
     */
    private void apiCallNewPurchase() {
        newPurchaseResponseCall = ApiManager.getApiInstance().newPurchase("application/json", OFAApplication.getInstance().getStrToken(), "31010", "00:0a:95:9d:68:16", "27827", newPurchaseRequest);
        newPurchaseResponseCall.enqueue(new Callback<NewPurchaseResponse>() {
            @Override
            public void onResponse(Call<NewPurchaseResponse> call, Response<NewPurchaseResponse> response) {
                dismissProgressDialog();
                int code = response.code();

                NewPurchaseResponse newPurchaseResponse = response.body();
                // Success needs HTTP 200, a body, and a status equal to Success in any case; a
                // dialog then leads to OnlineTransactionStatusActivity and closes this screen.
                if (code == 200 && newPurchaseResponse != null && newPurchaseResponse.getStatus() != null && newPurchaseResponse.getStatus().equalsIgnoreCase("Success")) {
                    Utils.showValidDialog(PurchaseActivity.this, "Transaction Success", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(PurchaseActivity.this, OnlineTransactionStatusActivity.class);
                            startActivity(intent);
                            finish();
                            overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
                        }
                    });
                } else {
                    // Any other outcome shows the reason code when the body has one; otherwise
                    // nothing is shown and the dialog is simply dismissed.
                    if (newPurchaseResponse != null && newPurchaseResponse.getReasonCode() != null) {
                        Toast.makeText(PurchaseActivity.this, newPurchaseResponse.getReasonCode().toString(), Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<NewPurchaseResponse> call, Throwable t) {
                // The only cancel in this class is in onPause, so only failures that were not
                // cancelled dismiss the dialog; every failure is logged with the request URL.
                if (!call.isCanceled())
                    dismissProgressDialog();
                Utils.addExceptionLog("PurchaseActivity", t, call.request().url().toString());
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Does not call super and sets no result; the flag keeps onPause from marking the app as
        // backgrounded.
        isbackPress = true;
        finish();
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
    }

    private void setUpToolBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.back_button);
        if (purchaseType == 0) {
            toolbar.setTitle("Purchase");
        } else {
            toolbar.setTitle("Add");
        }
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar's back arrow takes the same path as the system back button.
                onBackPressed();
            }
        });
    }

    @Override
    public void onDestroy() {
        if (newPurchaseResponseCall != null) {
            newPurchaseResponseCall.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Logs the time on screen under the fresh or additional purchase screen id, using
        // start_time from onResume.
        if (purchaseType == 0) {
            Utils.logAnalyticsEvent(this, getResources().getString(R.string.screen_id_fresh_purchase), start_time);
        } else {
            Utils.logAnalyticsEvent(this, getResources().getString(R.string.screen_id_additional_purchase), start_time);
        }
        // Any pause not caused by back or home is treated as the app going to the background.
        if (!isbackPress) {
            OFAApplication.getInstance().setIsAppBackground(true);
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Runs on every stop, including when the activity finishes.
        Utils.currentTimeForEnterPin(this);
    }

    @Override
    public void taskComplete(boolean result, String requestApi, Object object) {
        // Only getToken results are handled: success starts the purchase call, and failure just
        // clears the progress dialog opened by the confirmation step.
        if (requestApi.equalsIgnoreCase("getToken")) {
            if (result) {
                apiCallNewPurchase();
            } else {
                dismissProgressDialog();
            }
        }
    }

}
