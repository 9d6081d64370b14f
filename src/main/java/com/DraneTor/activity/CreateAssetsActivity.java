package com.DraneTor.activity;
import android.content.Context;
import android.text.InputFilter;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import com.DraneTor.R;
import com.DraneTor.application.OFAApplication;
import com.DraneTor.customview.CustomEdittext;
import com.DraneTor.customview.CustomTextInputLayout;
import com.DraneTor.customview.CustomTextView;
import com.DraneTor.customview.InputFilterMinMax;
import com.DraneTor.model.response.AssetsRes;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class CreateAssetsActivity extends BaseActivity {
    Context context;

    private LinearLayout lnrloutParent;

    private LinearLayout lnrlout1, lnrlout2, lnrlout3, lnrlout4, lnrlout5, lnrlout6, lnrlout7, lnrlout8, lnrlout9, lnrlout10;

    private Spinner spinnerassettype, spinnerCategory, spinneroptions, spinnerholders, spinnercompanyname;
    private CustomTextView spinnertypetxt1, spinnertypetxt2;
    private CustomEdittext edttxt1, edttxt2, edtxtt3, edtxtt4, edtxtt5, edtxtt6, edtxtt7, edtxtt8, edtxtt9, edtxtt10, receiptNumberEdttxt;
    private CustomTextInputLayout receiptNumberTxtview;
    private LinearLayout payOutLayout, receiptNumberlayout,amc_layout,scheme_layout;
    private CustomEdittext edttxtproInvestvalue;
    private LinearLayout propertyInvestmentLayout, frequecyLayout;
    private CustomTextInputLayout proInvestvaluetxtview, issueNametxtview1;
    LinearLayout issuenamelayout;
    private LinearLayout endDateLayout, investmentDateLayout, currentValueLayout, matureValueLayout, interestRateLayout, investmentAmoutLayout, investmentAmoutLayout2, investmentMonthAmoutLayout, interestRateLayoutpostal, issueNameLayout;
    private CustomTextInputLayout investmentDateTxtview, endDateTxtview, investmentAmoutTxtview, currentValueTxtview, matureValueTxtview, investmentMonthAmoutTxtview, interestRatetxtview, interestRatetxtviewpostal, investmentAmoutTxtview2;
    private CustomEdittext investmentDateEdtxt, endDateEdtxt, investmentAmoutEdtxt, currentValueEdtxtt, matureValueEdtxt, investmentMonthAmoutEdtxt, interestRateEdtxtt, interestRateEdtxttpostal, investmentAmoutEdtxt2, issueNameEdttxt1;
    private CustomEdittext currentEditText;
    private LinearLayout currentLayout;
    private CustomTextInputLayout currentText;

    private LinearLayout schemell, frequencyll, cumulativell;
    private Spinner spinnerFrequency, spinnerMonth, spinnerYear, spinnercumulative, spinnerpayOut, spinnerfreqInetest;
    private CustomTextView payOuttxt, frequecytxt;
    List<String> defaultAdapter;
    private ArrayList<String> assetType, assetTypeCode, shareName, shareProductCode, shareNAV, fixedAssetName, fixedAssetCode, fixedSubAssetName, fixedSubAssetCode, frequencyType, frequencyTypeCode, payOutType, payOutTypeCode;
    private AssetsRes.ResponseListObject assetRes;
    private ImageView close_button_scheme, close_button_amc;
    RadioGroup radioGroupTenure;
    RadioButton daysRadioButton, monthRadioButton;
    private int selectedId;

    private String assetTypeId;

    Integer[] intArrayContactId;

    private AutoCompleteTextView edttxtamc,edtscheme;

    String amcID,schemeID,schemeNameMutualFund;

    /**
     * Binds the asset form views, prepares the list data, wires the tenure radio group
     * and, when an existing asset is passed in, pre-fills the form for editing.
     */
    private void initUI() {
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Add Assets");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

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
        issuenamelayout.setVisibility(View.GONE);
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


        total_loan_amount.setVisibility(View.GONE);

        ((CustomTextView) findViewById(R.id.freqtypetxt)).setText("Frequency");
        ((CustomTextView) findViewById(R.id.cumulativetxt)).setText("Frequency");
        //------------ tenure ---------------

        daysRadioButton = findViewById(R.id.day);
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
        radioGroupTenure.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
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


        if (OFAApplication.getInstance().getMemberNameHashMap().size() > 0) {
            int i = 0;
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

        ArrayAdapter adapterHolders = new ArrayAdapter(context,R.layout.simple_spinner_item, strArryfamilyName);
        adapterHolders.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        adapterHolders.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerholders.setAdapter(adapterHolders);


        spinnerassettype.setDropDownVerticalOffset(80);
        spinnerholders.setDropDownVerticalOffset(80);
        CheckFocus();

        if (getIntent().getExtras() != null) {
            spinnerCategory.setEnabled(false);
            spinnerassettype.setEnabled(false);
            spinneroptions.setEnabled(false);
            close_button_amc.setEnabled(false);
            close_button_scheme.setEnabled(false);
            toolbar.setTitle("Edit Asset");
            apiNominee();
            assetRes = (AssetsRes.ResponseListObject) getIntent().getExtras().getSerializable("assetList");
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
            if (assetTypeId.equalsIgnoreCase("48093") || assetTypeId.equalsIgnoreCase("48094") ||
                    assetTypeId.equalsIgnoreCase("48095") || assetTypeId.equalsIgnoreCase("48096")) {
                spinnertypetxt2.setVisibility(View.GONE);
                spinnerCategory.setVisibility(View.GONE);
                strMainType = "Property";
                setToUI(strMainType);
                bindData();
            }
            if(Arrays.asList(strComodityTypeId).contains(assetTypeId.toString())){
                spinnertypetxt3.setVisibility(View.GONE);
                spinneroptions.setVisibility(View.GONE);
                strMainType = "comodities";
                setToUI(strMainType);
                bindData();
            }
            if (assetTypeId.equalsIgnoreCase("48087")) {
                spinnertypetxt3.setVisibility(View.GONE);
                spinneroptions.setVisibility(View.GONE);
                strMainType = "Postal";
                setToUI(strMainType);
                bindData();
            }
            if (assetTypeId.equalsIgnoreCase("48090")) {
                spinnertypetxt3.setVisibility(View.GONE);
                spinneroptions.setVisibility(View.GONE);
                strMainType = "Mutual Fund";
                setToUI(strMainType);
                bindData();
            }
            if (assetTypeId.equalsIgnoreCase("48088")) {
                spinnertypetxt3.setVisibility(View.GONE);
                spinneroptions.setVisibility(View.GONE);
                strMainType = "Cash";
                setToUI(strMainType);
                bindData();
            }
        }
    }
}
