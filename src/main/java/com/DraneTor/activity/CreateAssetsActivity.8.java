package com.DraneTor.activity;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import com.DraneTor.R;
import com.DraneTor.application.OFAApplication;
import com.DraneTor.callback.ApiManager;
import com.DraneTor.customview.CustomEdittext;
import com.DraneTor.customview.CustomTextInputLayout;
import com.DraneTor.model.response.AssetsRes;
import com.DraneTor.model.response.FixedAssetTypeResponse;
import com.DraneTor.util.Utils;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreateAssetsActivity extends BaseActivity {

    private Spinner spinnerpayOut, spinnerfreqInetest, spinnerCategory, spinneroptions;
    private CustomEdittext currentValueEdtxtt, currentEditText, investmentAmoutEdtxt, interestRateEdtxtt,
            investmentAmoutEdtxt2, tenureEdtxt, matureValueEdtxt, investmentMonthAmoutEdtxt, investmentDateEdtxt;
    private LinearLayout payOutLayout, frequecyLayout, investmentMonthAmoutLayout;
    private AssetsRes.ResponseListObject assetRes;
    private ArrayAdapter<String> spinnerFixedAssetTypeAdapter, spinnerFixedSubAssetTypeAdapter;
    private ArrayList<String> fixedAssetName, fixedAssetCode, fixedSubAssetName, fixedSubAssetCode;
    private CustomTextInputLayout investmentAmoutTxtview, investmentAmoutTxtview2;
    private String strMainType;
    List<String> defaultAdapter;
    private ArrayList<String> frequencyTypeCode, payOutTypeCode;
    Context context;
    String[] strCashTypeId = {"48052", "48064", "48065"};
    String[] postalScheme = {"48073", "48008", "48012", "48062"};
    String[] strFixedIncomeInsTypeId = {"48014", "48011", "48053"};
    String[] strBondsTypeId = {"48067", "48068", "48069", "48070", "48071", "48079"};
    String[] strPOstalSchemeTYpeId = {"48078", "48072", "48073", "48074", "48075", "48008", "48086", "48077", "48012",
            "48062", "48076"};

    // Loads the codes for the given parent and mapping, then fills the matching spinner.
    void apiFixedAsset(final String parentCodeValueId, final String mappedValue3) {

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
                    if ((statusCode == 200) && (fixedAssetTypeResponse != null) || (fixedAssetTypeResponse != null) && (fixedAssetTypeResponse.getStatus() != null) && (fixedAssetTypeResponse.getStatus().equalsIgnoreCase("Success"))) {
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
                            spinnerCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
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
                                                makeItEditableNumber(investmentAmoutEdtxt);
                                                break;
                                            case "48014":
                                                investmentMonthAmoutLayout.setVisibility(View.GONE);
                                                frequecyLayout.setVisibility(View.VISIBLE);
                                                payOutLayout.setVisibility(View.VISIBLE);
                                                makeItEditableNumber(investmentAmoutEdtxt);
                                                break;
                                            case "48053":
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
                                if (findID(fixedAssetName, "" + assetRes.getAssetTypeId()) != -1) {
                                    spinnerCategory.setSelection(findID(fixedAssetName, assetRes.getAssetName()));
                                }
                            }

                        } else if (parentCodeValueId.equalsIgnoreCase("47022") && mappedValue3.equalsIgnoreCase("0")) {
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
                                if (findID(fixedAssetName, "" + assetRes.getAssetTypeId()) != -1) {
                                    spinnerCategory.setSelection(findID(fixedAssetName, assetRes.getAssetName()));
                                }
                            }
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
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<FixedAssetTypeResponse> call, Throwable t) {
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


}
