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
import com.DraneTor.customview.CustomTextView;
import com.DraneTor.model.response.AssetsRes;
import com.DraneTor.model.response.NetworthTypeValue;
import com.DraneTor.model.response.ShareResponse;
import com.DraneTor.util.Utils;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreateAssetsActivity extends BaseActivity  {
    String[] strArryPropertyId = {"48093", "48094", "48095", "48096"};
    String[] strCashTypeId = {"48052", "48064", "48065"};
    String[] strComodityTypeId = {"48080", "48081", "48082", "48083", "48084"};
    String[] strFixedIncomeInsTypeId = {"48014", "48011", "48053"};
    String[] strBondsTypeId = {"48067", "48068", "48069", "48070", "48071", "48079"};
    String[] strPOstalSchemeTYpeId = {"48078", "48072", "48073", "48074", "48075", "48008", "48086", "48077", "48012","48062","48076"};
    private Spinner spinnerassettype;
    private Spinner spinnercompanyname;
    private ArrayAdapter<String> spinnerassetTypeAdapter;
    private ArrayAdapter<String> spinnershareTypeAdapter;
    private ArrayList<String> assetType;
    private ArrayList<String> shareName;
    private ArrayList<String> assetTypeCode;
    private ArrayList<String> shareProductCode;
    private ArrayList<String> shareNAV;
    private Spinner spinneroptions;
    private CustomTextView spinnertypetxt2, spinnertypetxt3;
    private LinearLayout schemell;
    private CustomEdittext edtxtt6;
    private Spinner spinnerCategory;
    private AssetsRes.ResponseListObject assetRes;
    private String strMainType;
    Context context;
    List<String> defaultAdapter;

    void apiAssetType() {
        if (assetType != null && assetType.size() > 0) {
            assetType.clear();
            assetTypeCode.clear();
        }
        HashMap<String, String> map = new HashMap<>();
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
                    spinnerassettype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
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
        if (shareName != null && shareName.size() > 0) {
            shareName.clear();
            shareProductCode.clear();
            shareNAV.clear();
        }
        HashMap<String, String> map = new HashMap<>();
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
                    if (getIntent().getExtras() != null && findID(shareName, assetRes.getProductName()) != -1)
                        spinnercompanyname.setSelection(findID(shareName, assetRes.getProductName()));
                    spinnercompanyname.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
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

}
