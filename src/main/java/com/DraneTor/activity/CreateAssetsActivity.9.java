package com.DraneTor.activity;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Spinner;
import android.widget.Toast;

import com.DraneTor.R;
import com.DraneTor.application.OFAApplication;
import com.DraneTor.callback.AmcListResponse;
import com.DraneTor.callback.ApiManager;
import com.DraneTor.customview.CustomEdittext;
import com.DraneTor.model.response.AssetsRes;
import com.DraneTor.model.response.NetworthTypeValue;
import com.DraneTor.model.response.SchemeResponseForAmc;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreateAssetsActivity extends BaseActivity {
    private ArrayAdapter<String> spinnerassetTypeAdapter, amcAdapter, schemeAdapter;
    private Spinner spinnerpayOut, spinnerfreqInetest, spinnerassettype;
    SimpleDateFormat myFormat = new SimpleDateFormat("dd/MM/yyyy");
    List<String> defaultAdapter;
    Context context;
    private ArrayList<String> payOutType, payOutTypeCode, frequencyType, frequencyTypeCode;
    private CustomEdittext currentEditText;
    private CustomEdittext investmentDateEdtxt, tenureEdtxt, investmentAmoutEdtxt,
            interestRateEdtxtt, matureValueEdtxt, investmentMonthAmoutEdtxt;
    ArrayList<String> amcName = new ArrayList<>();
    ArrayList<String> amcCode = new ArrayList<>();
    ArrayList<String> schemeName = new ArrayList<>();
    ArrayList<String> schemeCode = new ArrayList<>();
    private AutoCompleteTextView edttxtamc, edtscheme;
    private CustomEdittext edtxtt3, edtxtt6, edtxtt7;
    String amcID, schemeID;
    private AssetsRes.ResponseListObject assetRes;

    public static double doSubstractDateInDays(Date d1, Date d2) {
        long diff = d1.getTime() - d2.getTime();
        return (diff / (1000 * 60 * 60 * 24)) + 1;
    }

    public static double intrestCalculation(int i, double pvalue, double rate, double time, int dividend) {
        double cvalue = 0;
        switch (i) {
            case 1:
                cvalue = pvalue + (pvalue * rate * time / 100);
                break;
            case 2:
                cvalue = pvalue * Math.pow(1 + rate / (100 * dividend), time * dividend);
                break;
            case 3:
                double monthlyRate = ((rate / 100) / 12);
                cvalue = pvalue * ((monthlyRate + 1) * (Math.pow(monthlyRate + 1, time) - 1) / monthlyRate);
                break;
            default:
                cvalue = 0.0;
                break;
        }
        return cvalue;
    }

    static int monthsBetween(Date a, Date b) {
        Calendar cal = Calendar.getInstance();
        // start from the earlier date and count months up to the later one
        if (a.before(b)) {
            cal.setTime(a);
            a = b;
        } else {
            cal.setTime(b);
        }
        int monthsBetween = 0;
        while (cal.getTime().before(a)) {
            cal.add(Calendar.MONTH, 1);
            monthsBetween++;
        }
        return monthsBetween - 1;
    }

    static double calcMonthsBetween(Date d1, Date d2) {
        double months = ((d2.getYear() - d1.getYear()) * 12) - (d1.getMonth() + 1);
        if (d1.getDate() > d2.getDate())
            months += d2.getMonth();
        else
            months += d2.getMonth() + 1;
        return Math.abs(months);
    }

    int findID(List<String> list, String findItem) {
        int i = 0;
        for (String li : list) {
            if (li.equalsIgnoreCase(findItem))
                return i;
            else
                i++;
        }
        return -1;
    }

    //get The list of amc(Asset Management company) in editText by calling Api of getAmcList
    private void callApiAMC() {
        OFAApplication.getInstance().getCompanymap().clear();
        HashMap<String, String> mapForApiCallAmcList = new HashMap<String, String>();
        mapForApiCallAmcList.put("buId", "27827");
        mapForApiCallAmcList.put("contactId", OFAApplication.getInstance().getContactId() + "");

        Call<AmcListResponse> amcList = ApiManager
                .getApiInstance()
                .getAmcList(
                        "application/json",
                        OFAApplication.getInstance().getStrToken()
                        , "31010",
                        "00:0a:95:9d:68:16",
                        "27827",
                        mapForApiCallAmcList
                );

        amcList.enqueue(new Callback<AmcListResponse>() {
            @Override
            public void onResponse(Call<AmcListResponse> call, Response<AmcListResponse> response) {
                int statusCode = response.code();
                AmcListResponse responseBody = response.body();
                final AmcListResponse amcListResponse = responseBody;
                if (statusCode == 200 && amcListResponse.getStatus().equalsIgnoreCase("Success")) {
                    for (int i = 0; i < amcListResponse.getResponseListObject().size(); i++) {
                        AmcListResponse.ResponseListObject amcListResObj = amcListResponse.getResponseListObject().get(i);
                        amcName.add(amcListResObj.getAmcName());
                        amcCode.add(amcListResObj.getAmcId() + "");
                    }
                    amcAdapter = new ArrayAdapter<String>(context, R.layout.simple_spinner_item, amcName);
                    amcAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    edttxtamc.setAdapter(amcAdapter);
                    edttxtamc.setThreshold(1);
                    edttxtamc.setDropDownVerticalOffset(80);


                    if (getIntent().getExtras() != null) {

                        if (findID(amcCode, amcID) != -1) {
                            edttxtamc.setText(amcName.get(findID(amcCode, amcID)));
                            edtscheme.setText(assetRes.getProductName()); // Set existing product name
                        }
                        callApiScheme(amcID);
                    }
                }
            }

            @Override
            public void onFailure(Call<AmcListResponse> call, Throwable t) {

            }
        });

    }

    //get the scheme(products) in editText name by caling Api of getSchemeList
    private void callApiScheme(String amcId) {

        OFAApplication.getInstance().getCompanymap().clear();
        HashMap<String, String> mapForApiCallSchemeList = new HashMap<String, String>();
        mapForApiCallSchemeList.put("productName", "");
        mapForApiCallSchemeList.put("amcId", amcId);

        Call<SchemeResponseForAmc> schemeListCall = ApiManager
                .getApiInstance()
                .getSchemeList(
                        "application/json",
                        OFAApplication.getInstance().getStrToken()
                        , "31010",
                        "00:0a:95:9d:68:16",
                        "27827",
                        mapForApiCallSchemeList
                );

        schemeListCall.enqueue(new Callback<SchemeResponseForAmc>() {
            @Override
            public void onResponse(Call<SchemeResponseForAmc> call, Response<SchemeResponseForAmc> response) {
                int statusCode = response.code();
                SchemeResponseForAmc schemeResponseForAmc = response.body();
                if (statusCode == 200 && schemeResponseForAmc.getStatus().equalsIgnoreCase("Success")) {
                    for (int i = 0; i < schemeResponseForAmc.getResponseListObject().size(); i++) {
                        SchemeResponseForAmc.ResponseListObjectBean schemeObj = schemeResponseForAmc.getResponseListObject().get(i);
                        schemeName.add(schemeObj.getProductName());
                        schemeCode.add(schemeObj.getProductId() + "");
                    }

                    schemeAdapter = new ArrayAdapter<String>(context, R.layout.simple_spinner_item, schemeName);
                    schemeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    edtscheme.setAdapter(schemeAdapter);
                    edtscheme.setThreshold(1);
                    edtscheme.setDropDownVerticalOffset(80);

                    if (getIntent().getExtras() != null) {
                        edtxtt6.setText(schemeResponseForAmc.getNAV(assetRes.getProductName()));
                    }

                    edtscheme.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            schemeID = schemeResponseForAmc.getSchemeID(parent.getItemAtPosition(position)+"");
                            edtxtt6.setText(schemeResponseForAmc.getNAV(parent.getItemAtPosition(position)+""));
                        }
                    });


                    edtscheme.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            schemeID = schemeResponseForAmc.getSchemeID(parent.getItemAtPosition(position)+"");
                            edtxtt6.setText(schemeResponseForAmc.getNAV(parent.getItemAtPosition(position)+""));

                            if (edtxtt3.getText() !=null && edtxtt3.getText().length()>0 ) {
                                edtxtt7.setText(""+ Double.parseDouble(""+edtxtt3.getText().toString())* Double.parseDouble(""+edtxtt6.getText().toString()));
                            }else{
                                edtxtt7.setText("");
                            }
                            edtscheme.post(new Runnable() {
                                public void run() {
                                    edtscheme.scrollTo(0, 0);
                                }
                            });
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<SchemeResponseForAmc> call, Throwable t) {

            }
        });
    }


    //get the list for payOut and interest frequency by caling Api of getNetworthTypeValues
    void apiPayOutInterestFrequency(final String code_type) {

        HashMap<String, String> params = new HashMap<>();
        params.put("codeTypeId", code_type);
        params.put("mappedValue3", "0");

        final Call<NetworthTypeValue> networthTypeValuesCall = ApiManager
                .getApiInstance()
                .getNetworthTypeValues(
                        "application/json",
                        OFAApplication.getInstance().getStrToken(),
                        "31010",
                        "00:0a:95:9d:68:16",
                        "27827",
                        params);

        networthTypeValuesCall.enqueue(new Callback<NetworthTypeValue>() {
            @Override
            public void onResponse(Call<NetworthTypeValue> call, Response<NetworthTypeValue> response) {
                dismissProgressDialog();
                int statusCode = response.code();
                NetworthTypeValue networthTypeValue = response.body();
                if (statusCode == 200 && networthTypeValue != null
                        && networthTypeValue.getStatus() != null &&
                        networthTypeValue.getStatus().equalsIgnoreCase("Success")) {
                    if (code_type.equals("552")) {
                        frequencyType.clear();
                        frequencyTypeCode.clear();
                        for (NetworthTypeValue.ResponseListObjectBean rev : networthTypeValue.getResponseListObject()) {
                            frequencyType.add(rev.getCodeValue() + "");
                            frequencyTypeCode.add(rev.getCodeValueId() + "");
                        }
                        spinnerassetTypeAdapter = new ArrayAdapter<String>(context, R.layout.simple_spinner_item, frequencyType);
                        spinnerassetTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        spinnerfreqInetest.setAdapter(spinnerassetTypeAdapter);
                        spinnerfreqInetest.setDropDownVerticalOffset(80);
                    } else if (code_type.equals("551")) {
                        payOutType.clear();
                        payOutTypeCode.clear();
                        for (NetworthTypeValue.ResponseListObjectBean rev : networthTypeValue.getResponseListObject()) {
                            payOutType.add(rev.getCodeValue() + "");
                            payOutTypeCode.add(rev.getCodeValueId() + "");
                        }
                        spinnerassetTypeAdapter = new ArrayAdapter<String>(context, R.layout.simple_spinner_item, payOutType);
                        spinnerassetTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        spinnerpayOut.setAdapter(spinnerassetTypeAdapter);
                        spinnerpayOut.setDropDownVerticalOffset(80);
                    }
                    spinnerfreqInetest.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                            setCurrentValueAsset(currentEditText, matureValueEdtxt,
                                    investmentDateEdtxt, tenureEdtxt, investmentAmoutEdtxt,
                                    interestRateEdtxtt, spinnerfreqInetest, spinnerpayOut, investmentMonthAmoutEdtxt);
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {
                        }

                    });
                    spinnerpayOut.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                            setEndDate();
                            setCurrentValueAsset(currentEditText, matureValueEdtxt,
                                    investmentDateEdtxt, tenureEdtxt,
                                    investmentAmoutEdtxt, interestRateEdtxtt, spinnerfreqInetest, spinnerpayOut, investmentMonthAmoutEdtxt);
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {
                        }

                    });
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

    long daysDiff(String date1, String date2) {
        long datediff = 0;
        Date d1 = null;
        Date d2 = null;

        try {
            d1 = myFormat.parse(date1);
            d2 = myFormat.parse(date2);
            long diff = d2.getTime() - d1.getTime();
            datediff = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return datediff;
    }

    int yearDiff(String date1, String date2) {

        int diffYear = 0;
        Date d1 = null;
        Date d2 = null;

        try {
            d1 = myFormat.parse(date1);
            d2 = myFormat.parse(date2);

            Calendar startCalendar = Calendar.getInstance();
            startCalendar.setTime(d1);
            Calendar endCalendar = Calendar.getInstance();
            endCalendar.setTime(d2);
            diffYear = endCalendar.get(Calendar.YEAR) - startCalendar.get(Calendar.YEAR);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return diffYear;
    }

    public ArrayList<Integer> addValues(int value) {

        ArrayList<Integer> list = new ArrayList<>();

        for (int i = 0; i <= value; i++) {
            list.add(i);
        }

        return list;

    }
}
