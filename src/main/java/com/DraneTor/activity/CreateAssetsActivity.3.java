package com.DraneTor.activity;
import android.content.Context;
import android.view.Menu;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;

import com.DraneTor.R;
import com.DraneTor.application.OFAApplication;
import com.DraneTor.customview.CustomEdittext;
import com.DraneTor.customview.CustomTextInputLayout;
import com.DraneTor.model.response.CompanyNameResponse;
import com.DraneTor.util.Utils;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class CreateAssetsActivity extends BaseActivity {

    private Spinner spinnercompanyname;
    private String strSchemeId = "0", strAccountNumber, strFolio, strDescription, strTenure, strIntwerestRate, strCumulative = "1", strCagr;
    private String strFdReceiptNumber, strNoOfBonds;
    private LinearLayout investmentAmoutLayout2, currentLayout, matureValueLayout, lnrlout1, lnrlout2, endDateLayout, lnrlout4,
            lnrlout5, lnrlout6, lnrlout3, payOutLayout, lnrlout8, lnrlout7, interestRateLayout, lnrlout9, tenureLayout, investmentDateLayout, investmentAmoutLayout, receiptNumberlayout,
            issueNameLayout, lnrlout10, frequecyLayout, frequencyll, investmentMonthAmoutLayout;

    private CustomEdittext edttxt1, edttxt2, edtxtt3, edtxtt4, edtxtt5, edtxtt6, edtxtt7, edtxtt8, edtxtt9, edtxtt10;
    private CustomTextInputLayout txview1, txtview2, txtview3, txtview4, txtview5, txtview6, txtview7, txtview8, txtview9, txtview10;

    String strInvestmentDate, strCertinum, strCurrentValue, strMaturityValue, strCurrentMarketPrice, strInvestmentAmount;
    private String strEndDate, strIssuername;
    private String start_time;
    public static double investAmount = 0;

    private int selectedId = 0;
    RadioGroup radioGroupTenure;
    private boolean isbackPress;
    private int schemeIndex;
    private CustomEdittext investmentDateEdtxt;
    Context context;


    @Override
    public void onBackPressed() {
        isbackPress = true;
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        CreateAssetsActivity.this.finish();
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
    }

    private void setCurrentValue(CustomEdittext txtview, CustomEdittext edtTxtfrm, CustomEdittext edtTxtTo, CustomEdittext edtxtamt, CustomEdittext edxtIntRate) {


        if (edtTxtfrm.getText().toString().length() > 0 && edtTxtTo.getText().toString().length() > 0 && edxtIntRate.getText().toString().length() > 0 && edtxtamt.getText().toString().length() > 0) {
            double rate = Double.parseDouble(edxtIntRate.getText().toString()) / 100.0 + 1.0;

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

    private void setCurrentValueAsset(CustomEdittext txtview, CustomEdittext maturityTxtview, CustomEdittext edtTxtTo, CustomEdittext edtTxtTenure, CustomEdittext edtxtamt, CustomEdittext edtTxtRate, Spinner compounding, Spinner cummulative, CustomEdittext investmentMonthly) {
        try {
            if (edtTxtTo.getText().toString().length() > 0 && edtTxtTenure.getText().toString().length() > 0 && edtTxtRate.getText().toString().length() > 0) {
                if (cummulative.getVisibility() == View.VISIBLE && cummulative.getSelectedItem().toString().equalsIgnoreCase("cumulative")) {
                    SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
                    Date date = formatter.parse(investmentDateEdtxt.getText().toString());
                    SimpleDateFormat sdfnewformat = new SimpleDateFormat("MM/dd/yyyy");
                    Date startDate = new Date(sdfnewformat.format(date));
                    Date todayDate = new Date(sdfnewformat.format(new Date()));

                    Calendar cal = Calendar.getInstance();
                    cal.setTime(date);
                    cal.add(Calendar.YEAR, Integer.parseInt(edtTxtTenure.getText().toString()));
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
                        tenureToDays = Double.parseDouble(edtTxtTenure.getText().toString()) / 12.0;
                    } else {
                        tenureToDays = Double.parseDouble(edtTxtTenure.getText().toString()) / 365.0;
                    }

                    String selectedItem = compounding.getSelectedItem().toString();

                    float floatMonthDivideby12 = (float) Math.floor(monthsBetween(startDate, todayDate)) / 12;
                    rate = Double.parseDouble(edtTxtRate.getText().toString());
                    if (frequecyLayout.getVisibility() == View.GONE) {
                        radioGroupTenure.setVisibility(View.GONE);
                        sdfnewformat = new SimpleDateFormat("MM/dd/yyyy");

                        if (investmentMonthly.getText().toString().length() > 0) {

                            netCalculable = Double.parseDouble(investmentMonthly.getText().toString());
                            investAmount = Double.parseDouble(investmentMonthly.getText().toString()) * monthsBetween(startDate, todayDate);
                            asintCal = "" + Math.round(intrestCalculation(3, netCalculable, rate, calcMonthsBetween(new Date(), startDate) - 1, 12));
                            srtnonintCal = "" + Math.round(intrestCalculation(3, netCalculable, rate, calcMonthsBetween(endDate, startDate), 12));
                        }
                    } else {
                        if (investmentMonthAmoutLayout.getVisibility() == View.VISIBLE) {
                            investAmount = Double.parseDouble(investmentMonthly.getText().toString()) * monthsBetween(startDate, todayDate);
                        } else {
                            investAmount = Double.parseDouble(edtxtamt.getText().toString());
                        }

                        switch (selectedItem) {
                            case "Simple":
                                double todayinDays = doSubstractDateInDays(new Date(), startDate) - 1;
                                double enddayss = doSubstractDateInDays(endDate, startDate);
                                double simplIntCalcforMonth = todayinDays / 365.0;
                                double simplIntCalcforFuture = enddayss / 365.0;
                                srtnonintCal = "" + Math.round(intrestCalculation(1, investAmount, rate, simplIntCalcforFuture, 1));
                                asintCal = "" + Math.round(intrestCalculation(1, investAmount, rate, simplIntCalcforMonth, 1));
                                break;
                            case "Compounding Monthly": {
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

                    txtview.setText(asintCal);
                    maturityTxtview.setText(srtnonintCal);
                } else {
                    if (cummulative.getVisibility() == View.VISIBLE && cummulative.getSelectedItem().toString().equalsIgnoreCase("non cumulative")) {
                        txtview.setText(edtxtamt.getText().toString());
                        maturityTxtview.setText(edtxtamt.getText().toString());

                    }
                }
            } else {
                txtview.setText(edtxtamt.getText().toString());
                maturityTxtview.setText(edtxtamt.getText().toString());

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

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
        frequencyll.setVisibility(View.GONE);
    }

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
        frequencyll.setVisibility(View.GONE);
        investmentAmoutLayout2.setVisibility(showInvestmentAmount2 ? View.VISIBLE : View.GONE);
    }

    private void makeItClear() {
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
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < OFAApplication.getInstance().getCompanymap().size(); i++) {
                    String[] strKey = OFAApplication.getInstance().getCompanymap().keySet().toArray(new String[OFAApplication.getInstance().getCompanymap().size()]);
                    if (strKey[i].equals(strSchemeId)) {
                        schemeIndex = i;
                        strCurrentMarketPrice = getNavValue(OFAApplication.getInstance().getCompanymap().get(i));
                        break;
                    }
                }
                ArrayAdapter<String> aa = new
                        ArrayAdapter<String>(context, R.layout.simple_spinner_item, OFAApplication.getInstance().getCompanymap().values().toArray(new String[OFAApplication.getInstance().getCompanymap().size()])

                );
                aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinnercompanyname.setAdapter(aa);
                spinnercompanyname.setDropDownVerticalOffset(80);
                if (getIntent().getExtras() != null) {
                    spinnercompanyname.post(new Runnable() {
                        @Override
                        public void run() {
                            spinnercompanyname.setSelection(schemeIndex);
                            strCurrentMarketPrice = getNavValue(OFAApplication.getInstance().getCompanymap().get(schemeIndex));
                            edtxtt6.setText(strCurrentMarketPrice);
                            edtxtt6.setEnabled(false);
                            if (edtxtt4.getText().toString().length() > 0 && edtxtt6.getText().toString().length() > 0) {
                                edtxtt7.setText(Double.parseDouble(edtxtt4.getText().toString()) * Double.parseDouble(edtxtt6.getText().toString()) + "");
                            }
                        }
                    });

                    spinnercompanyname.setEnabled(false);

                }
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
        start_time = String.valueOf(System.currentTimeMillis());
    }

    @Override
    protected void onPause() {
        super.onPause();
        Utils.logAnalyticsEvent(this, getResources().getString(R.string.screen_id_add_assets), start_time);

        if (!isbackPress) {
            OFAApplication.getInstance().setIsAppBackground(true);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        if (getIntent().getExtras() != null) {
            getMenuInflater().inflate(R.menu.menu_details, menu);
        } else {
            getMenuInflater().inflate(R.menu.menu_add_assets, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }
}
