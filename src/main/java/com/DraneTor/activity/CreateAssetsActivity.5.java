package com.DraneTor.activity;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Toast;

import com.DraneTor.R;
import com.DraneTor.application.OFAApplication;
import com.DraneTor.callback.ApiManager;
import com.DraneTor.customview.CustomEdittext;
import com.DraneTor.customview.CustomTextInputLayout;
import com.DraneTor.model.request.AssetRequest;
import com.DraneTor.model.response.AssetsRes;
import com.DraneTor.model.response.CompanyNameResponse;
import com.DraneTor.model.response.InsuranceListResponse;
import com.DraneTor.util.TextDrawableRupee;
import com.DraneTor.util.Utils;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/*
 * Activity for creating, updating and deleting an asset. Sets up the asset
 * entry fields (tenure, number, percentage and date inputs), recalculates
 * the end date, and calls the asset delete and save APIs.
 */
public class CreateAssetsActivity extends BaseActivity {

    public static double investAmount = 0.0;

    private AssetsRes.ResponseListObject assetRes;

    private TextWatcher watcher;

    private Call<InsuranceListResponse> insuranceResponseModelCall;

    Context context;

    private CustomEdittext currentEditText;

    private CustomEdittext endDateEdtxt;

    private CustomTextInputLayout endDateTxtview;

    private CustomEdittext interestRateEdtxtt;

    private CustomEdittext investmentAmoutEdtxt;

    private CustomEdittext investmentDateEdtxt;

    private CustomTextInputLayout investmentDateTxtview;

    private CustomEdittext investmentMonthAmoutEdtxt;

    private LinearLayout investmentMonthAmoutLayout;

    private CustomEdittext matureValueEdtxt;

    RadioGroup radioGroupTenure;

    private int selectedId;

    private Spinner spinnerfreqInetest;

    private Spinner spinnerpayOut;

    private String strTenure;

    private CustomEdittext tenureEdtxt;


    /*
     * Delete Asset API Call
     * */

    private void ApiCallDelteAsset() {

        HashMap assetRequest = new HashMap<>();

        assetRequest.put("contactId", OFAApplication.getInstance().getContactId());
        assetRequest.put("partyAssetId", assetRes.getPartyAssetId());

        ApiManager.getApiInstance().deleleAsset("application/json", OFAApplication.getInstance().getStrToken(), "31010", "00:0a:95:9d:68:16", "27827", assetRequest)
                .enqueue(new Callback<CompanyNameResponse>() {
                    @Override
                    public void onResponse(Call<CompanyNameResponse> call, Response<CompanyNameResponse> response) {
                        int mHttpCode = response.code();
                        CompanyNameResponse partyNameRes = response.body();

                        if (mHttpCode == 200 && partyNameRes.getStatus().equalsIgnoreCase("Success")) {

                            Utils.showValidDialog(CreateAssetsActivity.this, "Asset has been deleted successfully", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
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
        if (OFAApplication.getInstance().getStrToken() != null && !OFAApplication.getInstance().getStrToken().equalsIgnoreCase("")) {
            insuranceResponseModelCall = ApiManager.getApiInstance().saveAsset("application/json", OFAApplication.getInstance().getStrToken(), "31010", "00:0a:95:9d:68:16", "27827", assetRequest);

            insuranceResponseModelCall.enqueue(new Callback<InsuranceListResponse>() {
                @Override
                public void onResponse(Call<InsuranceListResponse> call, Response<InsuranceListResponse> response) {

                    int mHttpCode = response.code();
                    InsuranceListResponse insuranceListResponse = response.body();
                    dismissProgressDialog();

                    if (mHttpCode == 200 && insuranceListResponse.getStatus().equalsIgnoreCase("Success")) {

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
                    }
                }

                @Override
                public void onFailure(Call<InsuranceListResponse> call, Throwable t) {
                    dismissProgressDialog();
                }
            });
        }
    }

    private void makeItTenure(CustomEdittext editText) {
        radioGroupTenure.setVisibility(View.VISIBLE);

        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});
        editText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.setClickable(true);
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

            if (tenureEdtxt.getText().toString().length() > 0 && investmentDateEdtxt.getText().toString().length() > 0 && endDateTxtview.getHint().toString().contains("Date") && investmentDateTxtview.getHint().toString().contains("Date")) {
                SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
                Date date ;
                try {
                     date = df.parse(investmentDateEdtxt.getText().toString());
                    String changedDate = new SimpleDateFormat("MM/dd/yyyy").format(date);
                    String endDateSet = "";
                    date = new Date(changedDate);

                    SimpleDateFormat ft = new SimpleDateFormat("dd/MM/yyyy");

                    if (selectedId == 0) {
                        if (Integer.parseInt(tenureEdtxt.getText().toString()) > 150) {
                            tenureEdtxt.setText("150");
                        }
                        Calendar c = Calendar.getInstance();
                        c.setTime(date);
                        c.add(Calendar.YEAR, Integer.parseInt(tenureEdtxt.getText().toString()));
                        endDateSet = ft.format(c.getTime());
                        strTenure = "" + Integer.parseInt(tenureEdtxt.getText().toString()) * 12;

                    } else if (selectedId == 1) {
                        if (Integer.parseInt(tenureEdtxt.getText().toString()) > 2000) {
                            tenureEdtxt.setText("2000");
                        }
                        Calendar c = Calendar.getInstance();
                        c.setTime(date);
                        c.add(Calendar.MONTH, Integer.parseInt(tenureEdtxt.getText().toString()));
                        endDateSet = ft.format(c.getTime());
                        strTenure = "" + Integer.parseInt(tenureEdtxt.getText().toString());

                    } else if (selectedId == 2) {
                        if (Integer.parseInt(tenureEdtxt.getText().toString()) > 60000) {
                            tenureEdtxt.setText("60000");
                        }
                        Calendar c = Calendar.getInstance();
                        c.setTime(date);
                        c.add(Calendar.DATE, Integer.parseInt(tenureEdtxt.getText().toString()));
                        endDateSet = ft.format(c.getTime());
                        strTenure = "" + Integer.parseInt(tenureEdtxt.getText().toString()) / 30;
                    }
                    endDateEdtxt.setText(endDateSet);

                    if (investmentMonthAmoutLayout.getVisibility() == View.VISIBLE) {
                        investmentAmoutEdtxt.setText("" + investAmount);
                    }

                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void makeItNormalNumber(CustomEdittext editText) {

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
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        String rupee = getResources().getString(R.string.rs);
        editText.setCompoundDrawablesWithIntrinsicBounds(new TextDrawableRupee(rupee), null, null, null);
        editText.setCompoundDrawablePadding(rupee.length() * 20);
        editText.setFocusable(false);
        editText.setFocusableInTouchMode(false);
        editText.setClickable(false);
    }

    private void makeItEditableNumber(CustomEdittext editText) {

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

        editText.setFilters(new InputFilter[]{new DigitsKeyListener(Boolean.FALSE, Boolean.TRUE) {
            int beforeDecimal = 9, afterDecimal = 2;

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

                String temp = editText.getText() + source.toString();

                String strTemp = editText.getText().toString();
                if (strTemp.isEmpty()) {
                    return null;
                }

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
                        Log.i("First time Dot", strTemp.toString().indexOf(".") + " " + strTemp);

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
                        Log.i("cursor position", "in right");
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

        editText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.setClickable(true);
        new TextDrawableRupee("%");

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
                if (strTemp.isEmpty()) {
                    return;
                }
                float newVal = 0;

                try {
                    newVal = Float.parseFloat(strTemp);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (strTemp.length() == 0) {

                }
                // cap the percentage at 100
                if (newVal >= 101f) {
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
}
