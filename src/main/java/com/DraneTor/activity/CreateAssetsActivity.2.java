package com.DraneTor.activity;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.IdRes;

import com.DraneTor.R;
import com.DraneTor.customview.CustomEdittext;
import com.DraneTor.customview.CustomTextInputLayout;
import com.DraneTor.customview.CustomTextView;
import com.DraneTor.util.Utils;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class CreateAssetsActivity extends BaseActivity {
    private AutoCompleteTextView edttxtamc, edtscheme;
    RadioGroup radioGroupTenure;
    RadioButton yearRadiobutton, monthRadioButton, daysRadioButton;

    private String strUnits, strNav;


    private Spinner spinnercompanyname, spinneroptions, spinnerCategory, spinnerfreqInetest, spinnerpayOut;
    private CustomEdittext edtxtt5, edttxtproInvestvalue, edtxtt6, edtxtt7, edtxtt8, edtxtt9, edtxtt10, edtxtt4, edtxtt3, edttxt1, edttxt2, tenureEdtxt, investmentAmoutEdtxt, investmentAmoutEdtxt2, investmentMonthAmoutEdtxt, interestRateEdtxtt, issueNameEdttxt1, endDateEdtxt, receiptNumberEdttxt, currentValueEdtxtt, investmentDateEdtxt, matureValueEdtxt, currentEditText;
    private CustomTextView spinnertypetxt2, spinnertypetxt5, spinnertypetxt3;
    private CustomTextInputLayout txview1, txtview2, txtview4, txtview5, txtview6, txtview7, proInvestvaluetxtview, txtview3, matureValueTxtview, currentValueTxtview, investmentAmoutTxtview, investmentMonthAmoutTxtview, investmentDateTxtview, endDateTxtview, tenureTxtview, receiptNumberTxtview, interestRatetxtviewpostal, issueNametxtview1, interestRatetxtview, currentText;
    private LinearLayout schemell, lnrlout4, propertyInvestmentLayout, amc_layout, scheme_layout, currentLayout;
    ImageView view2, view3;
    private ImageView close_button_scheme, close_button_amc;
    String schemeNameMutualFund;
    private String strFdReceiptNumber, strIssuername, strAccountNumber, strEndDate, strTenure,
            strMontylyInvestment, strRegularInvestment, strIntwerestRate, strMaturityValue;
    String strInvestmentAmount, strCurrentValue;
    SimpleDateFormat myFormat = new SimpleDateFormat("dd/MM/yyyy");
    private static String TAG = "CreateAssetsActivity";
    private String strMainType;
    String strDescription;
    private String strFolio, strNoOfBonds, strPriceOfInvestment;
    String strCagr, strCurrentMarketPrice, strInvestmentDate;

    @Override
    protected void onStop() {
        super.onStop();
        Utils.currentTimeForEnterPin(this);
    }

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

    // Clears the field's error once it holds non-blank text.
    private void validateEditText(Editable editable, CustomEdittext edttxt1, CustomTextInputLayout txview1) {
        if (editable.toString().trim().length() > 0) {
            edttxt1.setError(null);
            txview1.setErrorEnabled(false);
        }


    }


    private void setToUI(String strMainType) {
        makeItClear();
        radioGroupTenure.setVisibility(View.GONE);
        scheme_layout.setVisibility(View.GONE);
        lnrlout4.setVisibility(View.VISIBLE);
        view3.setVisibility(View.VISIBLE);
        view2.setVisibility(View.VISIBLE);
        view3.setVisibility(View.VISIBLE);
        view2.setVisibility(View.VISIBLE);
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
        makeItGoneAsset(false, false, false, false, false, false, false, false, false, false, false, false, false, false);
        makeItGone(false, false, false, false, false, false, false, false, false, false);
        this.strMainType = strMainType;
        if (this.strMainType.equalsIgnoreCase("Fixed Asset")) {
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
            makeItTenure(tenureEdtxt);
            endDateEdtxt.setFocusable(false);
            endDateEdtxt.setFocusableInTouchMode(false);
            endDateEdtxt.setClickable(false);
            investmentMonthAmoutTxtview.setHint("Monthly Contribution");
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
            investmentAmoutEdtxt.setInputType(InputType.TYPE_CLASS_NUMBER);
            interestRateEdtxtt.setText(strIntwerestRate);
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
            currentEditText.setText(strCurrentValue);
            matureValueEdtxt.setText(strMaturityValue);
            investmentMonthAmoutEdtxt.setText(strMontylyInvestment);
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

            endDateEdtxt.addTextChangedListener(textWatcher);
            investmentAmoutEdtxt.addTextChangedListener(textWatcher);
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
            makeItDate(edttxt2, true);
            txtview3.setHint("Current Property Value");
            makeItNumber(edtxtt3);
            txtview4.setHint("CAGR");
            makeItPercentage(edtxtt4);
            edttxt1.setText(strDescription);
            edttxt2.setText(strInvestmentDate);
            edtxtt3.setText(strCurrentValue);
            edtxtt4.setText(strCagr);
            edttxtproInvestvalue.setText(strInvestmentAmount);
            makeItGone(true, true, true, false, false, false, false, false, false, false);

        } else if (this.strMainType.equalsIgnoreCase("comodities")) {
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
            makeItGone(true, true, true, false, false, false, false, false, false, false);

        } else if (this.strMainType.equalsIgnoreCase("Cash")) {

            receiptNumberTxtview.setHint("Description");
            investmentAmoutTxtview.setHint("Current Value");
            receiptNumberEdttxt.setText(strDescription);
            investmentAmoutEdtxt.setText(strCurrentValue);
            makeItNumber(investmentAmoutEdtxt);
            makeItNormal(receiptNumberEdttxt);
            strCurrentValue = investmentAmoutEdtxt.getText().toString();
            strInvestmentAmount = strCurrentValue;
            strDescription = receiptNumberEdttxt.getText().toString();
            makeItGoneAsset(false, true, false, false, false, true, false, false, false, false, false, false, false, false);

        } else if (this.strMainType.equalsIgnoreCase("Postal")) {
            issueNametxtview1.setHint("Issuer Name");
            receiptNumberTxtview.setHint("Account Number");
            investmentDateTxtview.setHint("Investment Date");
            makeItDate(investmentDateEdtxt, true);
            tenureTxtview.setHint("Tenure");
            endDateTxtview.setHint("End Date");
            makeItDate(endDateEdtxt, false);
            endDateEdtxt.setFocusable(false);
            endDateEdtxt.setFocusableInTouchMode(false);
            endDateEdtxt.setClickable(false);
            interestRatetxtview.setHint("Interest Rate");
            interestRatetxtviewpostal.setHint("Interest Rate");
            currentValueTxtview.setHint("Current Value");
            matureValueTxtview.setHint("Maturity Value");


            issueNameEdttxt1.setText(strIssuername);
            receiptNumberEdttxt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
            receiptNumberEdttxt.setText(strAccountNumber);
            investmentDateEdtxt.setText(strInvestmentDate);


            tenureEdtxt.setText(strTenure);
            endDateEdtxt.setText(strEndDate);

            investmentAmoutEdtxt.setText(strRegularInvestment);
            interestRateEdtxtt.setText(strIntwerestRate);
            currentValueEdtxtt.setText(strCurrentValue);
            matureValueEdtxt.setText(strMaturityValue);
            investmentAmoutEdtxt2.setText(strInvestmentAmount);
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
                        int toalHoursCurrentDate = (currentDate.get(Calendar.YEAR) -
                                cal.get(Calendar.YEAR)) * 12 + currentDate.get(Calendar.MONTH) -
                                cal.get(Calendar.MONTH);

                        investmentAmoutEdtxt2.setText("" + toalHoursCurrentDate * rate);
                    }

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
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
            tenureEdtxt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    Date datemature = null;
                    try {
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
                                if (yearRadiobutton.isChecked()) {
                                    if (s.length() > 0) {
                                        int days = Integer.parseInt(s.toString());
                                        if (datemature != null) {
                                            Calendar c2 = Calendar.getInstance();
                                            c2.setTime(datemature);
                                            c2.add(Calendar.YEAR, days);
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
            radioGroupTenure.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, @IdRes int id) {
                    Date datemature = null;
                    try {
                        datemature = myFormat.parse(investmentDateEdtxt.getText().toString());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    switch (id) {
                        case R.id.years:
                            if (tenureEdtxt.getText().toString().length() > 0) {
                                int days = Integer.parseInt(tenureEdtxt.getText().toString());
                                if (datemature != null) {
                                    Calendar c2 = Calendar.getInstance();
                                    c2.setTime(datemature);
                                    c2.add(Calendar.YEAR, days);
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
            spinnerCategory.setVisibility(View.VISIBLE);
            spinneroptions.setVisibility(View.VISIBLE);
            spinnertypetxt2.setVisibility(View.VISIBLE);
            spinnertypetxt3.setVisibility(View.VISIBLE);
            schemell.setVisibility(View.GONE);
            makeItNormalNumber(edttxt1);
            edttxt1.setText(strCurrentValue);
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
            edtxtt6.setEnabled(false);
            edtxtt7.setEnabled(false);
            close_button_scheme.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    edtscheme.setText("");
                    edtxtt6.setText("");
                }
            });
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
            edttxtamc.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    edttxtamc.showDropDown();
                    return false;
                }
            });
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
                    edttxtamc.post(new Runnable() {
                        @Override
                        public void run() {
                            edttxtamc.scrollTo(0, 0);

                        }
                    });
                }
            });
            if (getIntent().getExtras() != null) {
                edtscheme.setEnabled(false);
                edttxtamc.setEnabled(false);
            }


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
            makeItGone(true, true, true, false, true, true, true, false, false, false);


        } else if (this.strMainType.equalsIgnoreCase("Shares")) {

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
            edtxtt6.setText(strCurrentMarketPrice);
            makeItNormalNumber(edtxtt6);
            makeItNormalNumber(edtxtt7);
            edtxtt7.setText(strCurrentValue);
            if (strInvestmentAmount.length() > 0 && strNoOfBonds.length() > 0 && Double.parseDouble(strNoOfBonds) > 0) {
                strPriceOfInvestment = "" + Double.parseDouble(strInvestmentAmount) / Double.parseDouble(strNoOfBonds);
            }
            edtxtt5.setText(strPriceOfInvestment);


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


            makeItGone(false, true, true, true, true, true, true, false, false, false);
            bindData();
        }


    }

}
