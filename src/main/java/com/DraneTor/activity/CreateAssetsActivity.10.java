package com.DraneTor.activity;
import android.content.Context;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import com.DraneTor.R;
import com.DraneTor.application.OFAApplication;
import com.DraneTor.callback.ApiManager;
import com.DraneTor.customview.CustomEdittext;
import com.DraneTor.model.response.AssetsRes;
import com.DraneTor.model.response.NomineeResponse;
import com.DraneTor.util.Utils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen for creating assets. Computes projected asset values over time and loads
 * the nominee list into the holders spinner.
 */
public class CreateAssetsActivity extends BaseActivity {

    private final static String TAG = CreateAssetsActivity.class.getSimpleName();

    Context context;

    List<String> defaultAdapter;

    static List<String> nominee = new ArrayList<>();
    static List<String> nomineePartyID = new ArrayList<>();
    static List<String> nomineeRelationShip = new ArrayList<>();
    static List<String> nomineeCode = new ArrayList<>();

    private NomineeResponse networthTypeValue;

    private ArrayAdapter<String> spinnernomineeadapter;

    private AssetsRes.ResponseListObject assetRes;


    private CustomEdittext currentValueEdtxtt;
    private CustomEdittext matureValueEdtxt;
    private Spinner spinnerholders;



    // Future value of a monthly recurring investment; interestRate is an annual percentage.
    void futureValueCalculator(double monthlyInvestment,Date startDate, Date end, double interestRate) {
        Log.d(TAG, "futureValueCalculator: ");
        Calendar ca1 =  Calendar.getInstance();
        Calendar start =  Calendar.getInstance();
        Calendar end1 =  Calendar.getInstance();
        start.setTime(startDate);
        end1.setTime(end);
        int currentmonth=(ca1.get(Calendar.YEAR)-start.get(Calendar.YEAR))*12+ca1.get(Calendar.MONTH)-start.get(Calendar.MONTH);
        int finalmonth=(end1.get(Calendar.YEAR)-start.get(Calendar.YEAR))*12+end1.get(Calendar.MONTH)-start.get(Calendar.MONTH);
        double monthlyReturn = interestRate /12000;
        double currentvalue = ((Math.pow(monthlyReturn +1, currentmonth )-1)/monthlyReturn)*monthlyInvestment;
        double matureValue = monthlyInvestment * ((Math.pow((monthlyReturn+1), finalmonth )-1)/monthlyReturn);
        BigDecimal current = new BigDecimal(currentvalue+"");
        BigDecimal finaldecimal = new BigDecimal(matureValue+"");
        currentValueEdtxtt.setText(Utils.getTwoDecimalValue(current.doubleValue()));
        matureValueEdtxt.setText(Utils.getTwoDecimalValue(finaldecimal.doubleValue()));


    }

    void apiNominee() {

        String deviceId = "31010";
        String formId = "27827";
        String macAddress = "00:0a:95:9d:68:16";
        HashMap params = new HashMap<>();
        if (nominee != null && nominee.size() > 0) {
            nominee.clear();
            nomineePartyID.clear();
            nomineeRelationShip.clear();
            nomineeCode.clear();
        }
        params.put("partyId", "" + OFAApplication.getInstance().getContactId());

        ApiManager.getApiInstance()
                .getNominee("application/json", OFAApplication.getInstance().getStrToken(),
                        deviceId, macAddress, formId, params)
                .enqueue(new Callback<NomineeResponse>() {
                    @Override
                    public void onResponse(Call<NomineeResponse> call, Response<NomineeResponse> response) {

                        int code = response.code();
                        networthTypeValue = response.body();
                        if (code == 200 && networthTypeValue != null && networthTypeValue.getStatus() != null) {

                            if (networthTypeValue.getStatus().equalsIgnoreCase("Success")) {
                                for (NomineeResponse.ResponseListObjectBean bean : networthTypeValue.getResponseListObject()) {
                                    nominee.add("" + bean.getNomineeName());
                                    nomineePartyID.add("" + bean.getPartyId());
                                    nomineeRelationShip.add("" + bean.getNomineeRelation());
                                    nomineeCode.add("" + bean.getNomineeRelationId());
                                }

                                ArrayAdapter adapter = new ArrayAdapter(CreateAssetsActivity.this, R.layout.simple_spinner_item, nominee);
                                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                spinnerholders.setAdapter(adapter);
                                if (getIntent().getExtras()!=null){
                                    if (assetRes != null && findID(nomineePartyID, "" + assetRes.getPartyAssetId()) != -1) {
                                        spinnerholders.setSelection(findID(nomineePartyID, "" + assetRes.getPartyId()));
                                    }
                                }
                            } else {

                                if (Utils.isNetworkAvailable())
                                    apiCallTermsAndCondition();

                                spinnernomineeadapter = new ArrayAdapter(context, R.layout.simple_spinner_item, defaultAdapter);
                                spinnernomineeadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                spinnerholders.setAdapter(spinnernomineeadapter);
                                spinnerholders.setDropDownVerticalOffset(80);
                            }
                            dismissProgressDialog();
                        } else {

                            if (Utils.isNetworkAvailable())
                                apiCallTermsAndCondition();

                            spinnernomineeadapter = new ArrayAdapter(context, R.layout.simple_spinner_item, defaultAdapter);
                            spinnernomineeadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            spinnerholders.setAdapter(spinnernomineeadapter);
                            spinnerholders.setDropDownVerticalOffset(80);
                            dismissProgressDialog();
                        }
                    }

                    @Override
                    public void onFailure(Call<NomineeResponse> call, Throwable t) {

                        spinnernomineeadapter = new ArrayAdapter(context, R.layout.simple_spinner_item, defaultAdapter);
                        spinnernomineeadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        spinnerholders.setAdapter(spinnernomineeadapter);
                        spinnerholders.setDropDownVerticalOffset(80);
                        dismissProgressDialog();
                        Toast.makeText(CreateAssetsActivity.this, getResources().getString(R.string.msg_reaload_dashboard), Toast.LENGTH_LONG).show();
                    }
                });

    }




}
