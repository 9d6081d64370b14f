package com.DraneTor.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.DraneTor.R;
import com.DraneTor.application.OFAApplication;
import com.DraneTor.callback.ApiManager;
import com.DraneTor.customview.CustomEdittext;
import com.DraneTor.customview.CustomTextInputLayout;
import com.DraneTor.model.request.AssetRequest;
import com.DraneTor.model.response.GetTokenResponse;
import com.DraneTor.util.Utils;
import java.util.Calendar;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreateAssetsActivity extends BaseActivity {

    private LinearLayout investmentAmoutLayout, investmentAmoutLayout2, investmentDateLayout, tenureLayout, interestRateLayout, currentValueLayout, matureValueLayout, propertyInvestmentLayout, investmentMonthAmoutLayout, issueNameLayout;
    private CustomEdittext currentEditText;
    private LinearLayout lnrlout2, lnrlout3, lnrlout4, lnrlout5, lnrlout6, lnrlout7, lnrlout8, lnrlout9, lnrlout10;
    private CustomEdittext investmentAmoutEdtxt, investmentAmoutEdtxt2, investmentDateEdtxt, tenureEdtxt, interestRateEdtxtt, currentValueEdtxtt, matureValueEdtxt, edtxtt10, edtxtt9, edttxtproInvestvalue, edtxtt8, edtxtt7, edtxtt6, edtxtt5, edtxtt4, edtxtt3, edttxt2, investmentMonthAmoutEdtxt, issueNameEdttxt1;

    private CustomTextInputLayout investmentAmoutTxtview, investmentAmoutTxtview2, investmentDateTxtview, tenureTxtview, interestRatetxtview, currentValueTxtview, matureValueTxtview, txtview10, txtview9, proInvestvaluetxtview, txtview8, txtview7, txtview6, txtview5, txtview4, txtview3, txtview2, investmentMonthAmoutTxtview, issueNametxtview1;
    GetTokenResponse getTokenResponse;
    int statusCode;
    Context context;

    private boolean isPass = true;

    private Spinner spinnerfreqInetest, spinnerpayOut;

    private void showDatePicker(final CustomEdittext textView, boolean isRestrict) {
        final Calendar c = Calendar.getInstance();
        int mYear, mMonth, mDay;
        Date date = null;
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);
        try {
            if (!textView.getText().toString().equalsIgnoreCase("")) {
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
        final DatePickerDialog dpd = new DatePickerDialog(this, R.style.DialogTheme, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

            }
        }, mYear, mMonth, mDay);
        if (isRestrict) {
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
                d.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DatePicker datePicker = dpd.getDatePicker();

                        Calendar calendar = Calendar.getInstance();
                        calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());

                        textView.setText(Utils.getStringFromMilli("dd/MM/yyyy", calendar.getTimeInMillis()));

                        ((CustomTextInputLayout) textView.getParent().getParent()).setError(null);
                        ((CustomTextInputLayout) textView.getParent().getParent()).setErrorEnabled(false);

                        dpd.dismiss();
                        setEndDate();
                        setCurrentValueAsset(currentEditText, matureValueEdtxt, investmentDateEdtxt, tenureEdtxt, investmentAmoutEdtxt, interestRateEdtxtt, spinnerfreqInetest, spinnerpayOut, investmentMonthAmoutEdtxt);
                    }
                });
            }
        });
        dpd.show();
    }

    public void validateEditText() {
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
        getTokenCallback = ApiManager.getApiInstance().getUser("31010");
        getTokenCallback.enqueue(new Callback<GetTokenResponse>() {
            @Override
            public void onResponse(Call<GetTokenResponse> call, Response<GetTokenResponse> response) {
                statusCode = response.code();
                try {
                    showProgressDialog(context, "Saving...", "");

                    getTokenResponse = response.body();


                    if ((statusCode == 200) && (getTokenResponse.getStatus() != null && getTokenResponse.getStatus().equalsIgnoreCase("Success"))) {
                        OFAApplication.getInstance().setStrToken(getTokenResponse.getResponseObject().toString());
                        APiCallSaveAsset(assetRequest);
                    } else if ((getTokenResponse != null && getTokenResponse.getReasonCode().equalsIgnoreCase("1001")) && (getTokenResponse.getStatus().equalsIgnoreCase("fail"))) {
                        try {
                            Intent i = new Intent(getBaseContext(), AppMaintenance.class);
                            startActivity(i);
                            finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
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
                dismissProgressDialog();
            }
        });
    }
}
