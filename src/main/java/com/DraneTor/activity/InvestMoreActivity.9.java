/*
 * Loads two sets of choices for an additional-purchase screen from the server and puts them into
 * spinners: bank names with their mandates, and SIP frequencies with SIP dates. apiCallUmrnNo
 * reads the client's UCC entry at umrnApiCallspinnerPosition and rebuilds the bank and mandate
 * lists from the reply. apiCallResetAttrValForDividend sends the current scheme and a dividend
 * option, then saves the minimum amounts and fills the frequency and date spinners. Both calls run
 * asynchronously through Retrofit, and their callbacks write fields that the rest of the class
 * shares. onPause cancels three of the stored calls.
 */
package com.DraneTor.activity;

import android.view.View;
import android.widget.Spinner;
import android.widget.Toast;

import com.DraneTor.R;
import com.DraneTor.application.OFAApplication;
import com.DraneTor.callback.ApiManager;
import com.DraneTor.callback.OnTaskCompletionListener;
import com.DraneTor.model.response.ClientUCCResponse;
import com.DraneTor.model.response.NewPurchaseBseResponse;
import com.DraneTor.model.response.NewPurchaseResponse;
import com.DraneTor.model.response.ResetAttrValForDividendResponse;
import com.DraneTor.model.response.TransactSchemeResponse;
import com.DraneTor.model.response.UmrnBankListResponse;
import com.DraneTor.model.response.UmrnDetailsForSpinner;
import com.DraneTor.util.Utils;
import com.google.gson.Gson;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Activity that acts as a task-completion listener and a click listener, and keeps server replies
 * in fields so spinner contents and minimum amounts stay available after each callback.
 */
public class InvestMoreActivity extends BaseActivity implements OnTaskCompletionListener, View.OnClickListener {

    /* Variable declaration START */
    // Spinner Elements
    String[] sipFreArr = {""};
    /**
     * Placeholder shown until a successful dividend reply is parsed, and kept if parsing the SIP
     * dates throws.
     */
    String[] sipDatesArr = {"-select-"};
    /**
     * Sent as productId in apiCallResetAttrValForDividend, so it must be set before that call.
     */
    public String schemeNameResponse = "";
    private Spinner starting_date_to;
    private List<ClientUCCResponse> uccResponseModelList;

    private Spinner usr_invest_spinner;
    private String start_time = "";

    List<UmrnDetailsForSpinner> listUmrnDetails;

    Call<TransactSchemeResponse> transactSchemeResponseCall;
    Call<NewPurchaseResponse> newPurchaseResponseCall;
    Call<NewPurchaseBseResponse> newPurchaseBseResponseCall;
    Call<ResetAttrValForDividendResponse> resetAttrValForDividendResponseCall;
    // Spinner Elements
    Spinner spnBankDeatil, spnUMRN_BSE;
    ArrayList<String> sipFrequency;
    /**
     * Index into the first UCC response's list; -1 means unset, and apiCallUmrnNo would throw
     * IndexOutOfBoundsException if called before it is set to a valid index.
     */
    int umrnApiCallspinnerPosition = -1;
    List<String> bankNameListBse = new ArrayList<>();
    /**
     * These four lists run in parallel per mandate: index j in each describes the same mandate of
     * one bank.
     */
    List<String> umrnResponseListBse = new ArrayList<>();
    List<String> bsePartyAchMandateIdBse = new ArrayList<>();
    List<String> mandateCodeBse = new ArrayList<>();
    List<String> mandateCodeOnly = new ArrayList<>();
    Call<UmrnBankListResponse> newUmrnBankListResponseCall;
    String minFreshPurchaseSip = "";
    String minFreshPurchaseLum = "";
    private Gson gson;
    ResetAttrValForDividendResponse resetAttrValForDividendResponse = new ResetAttrValForDividendResponse();
    String isBSECredentialValid = "";


    /**
     * Records the current time through Utils each time the screen stops.
     */
    @Override
    protected void onStop() {
        super.onStop();
        Utils.currentTimeForEnterPin(InvestMoreActivity.this);
    }
    /**
     * Logs the screen's analytics event with start_time, then cancels the stored calls; Retrofit
     * then sends a cancelled call to its onFailure callback instead of onResponse.
     */
    @Override
    protected void onPause() {
        super.onPause();
        Utils.logAnalyticsEvent(InvestMoreActivity.this, getResources().getString(R.string.screen_id_additional_purchase), start_time);
        if (newPurchaseBseResponseCall != null) {
            newPurchaseBseResponseCall.cancel();
        }
        if (transactSchemeResponseCall != null) {
            transactSchemeResponseCall.cancel();
        }
        if (newPurchaseResponseCall != null) {
            newPurchaseResponseCall.cancel();
        }


    }


    /**
     * Asks for the client's banks and mandates for the UCC at umrnApiCallspinnerPosition. It needs
     * uccResponseModelList to hold at least one element.
     */
    public void apiCallUmrnNo() {
        HashMap<String, String> umrn_map = new HashMap<>();
        umrn_map.put("partyId", OFAApplication.getInstance().getContactId().toString());
        umrn_map.put("partyUCCId", uccResponseModelList.get(0).getResponseListObject().get(umrnApiCallspinnerPosition).getUccId() + "");
        umrn_map.put("buId", "27827");

        newUmrnBankListResponseCall = ApiManager.getApiInstance().getClientUMRNBankDetails("application/json", OFAApplication.getInstance().getStrToken(),
                "31010",
                "00:0a:95:9d:68:16", "27827",
                umrn_map);

        newUmrnBankListResponseCall.enqueue(new Callback<UmrnBankListResponse>() {
            @Override
            public void onResponse(Call<UmrnBankListResponse> call, Response<UmrnBankListResponse> response) {
                int responseCode = response.code();
                Gson gson = new Gson();
                // Both lists are reset before the status is checked, so a failed reply leaves them
                // empty and does not keep an earlier result.
                listUmrnDetails = new ArrayList<UmrnDetailsForSpinner>();
                bankNameListBse = new ArrayList<String>();
                final UmrnBankListResponse responseBody = response.body();

                // The size check guarantees that listUmrnDetails.get(0) below has an element.
                if (responseCode == 200 && responseBody != null && responseBody.getStatus()!=null && responseBody.getStatus().equalsIgnoreCase("Success") && responseBody.getResponseListObject().size()!=0) {

                    try{
                        for (int i = 0; i < responseBody.getResponseListObject().size(); i++) {
                            UmrnDetailsForSpinner data = new UmrnDetailsForSpinner();
                            // Concatenating with "" turns a null bank name into the text "null"
                            // instead of throwing.
                            bankNameListBse.add("" + responseBody.getResponseListObject().get(i).getBankName());
                            data.setBankName("" + responseBody.getResponseListObject().get(i).getBankName());
                            // New lists are made for each bank, so after the loop these fields
                            // hold only the last bank's mandates; each bank's own lists live in
                            // its UmrnDetailsForSpinner.
                            umrnResponseListBse = new ArrayList<String>();
                            bsePartyAchMandateIdBse = new ArrayList<String>();
                            mandateCodeBse = new ArrayList<String>();
                            mandateCodeOnly = new ArrayList<String>();
                            for (int j = 0; j < responseBody.getResponseListObject().get(i).getUmrnNo().size(); j++) {
                                // A mandate that throws is skipped and the loop moves on to the
                                // next one; lists already filled for that mandate keep their
                                // entry.
                                try {
                                    umrnResponseListBse.add("" + responseBody.getResponseListObject().get(i).getUmrnNo().get(j).getUmrnNo());
                                    bsePartyAchMandateIdBse.add("" + responseBody.getResponseListObject().get(i).getUmrnNo().get(j).getBsePartyAchMandateId());
                                    mandateCodeOnly.add(responseBody.getResponseListObject().get(i).getUmrnNo().get(j).getMandateCode());
                                    // The display label joins three values with " - ": code "M1",
                                    // type "X" and status "Active" give "M1 - X - Active".
                                    mandateCodeBse.add(responseBody.getResponseListObject().get(i).getUmrnNo().get(j).getMandateCode() + " - " + responseBody.getResponseListObject().get(i).getUmrnNo().get(j).getMandateType()
                                            + " - " + responseBody.getResponseListObject().get(i).getUmrnNo().get(j).getMandateStatus());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            isBSECredentialValid.equalsIgnoreCase("true");
                            data.setUmrnResponseListBse(umrnResponseListBse);
                            data.setBsePartyAchMandateIdBse(bsePartyAchMandateIdBse);
                            data.setMandateCodeBse(mandateCodeBse);
                            data.setMandateCodeOnly(mandateCodeOnly);
                              listUmrnDetails.add(data);
                        }
                          // The mandate spinner starts with the mandates of the first bank
                          Utils.spinnerDropDown(InvestMoreActivity.this, spnBankDeatil, bankNameListBse.toArray(new String[bankNameListBse.size()]));
                          Utils.spinnerDropDown(InvestMoreActivity.this, spnUMRN_BSE, listUmrnDetails.get(0).getMandateCodeBse().toArray(new String[listUmrnDetails.get(0).getMandateCodeBse().size()]));

                    }catch (Exception e){
                        e.printStackTrace();
                    }

                } else {
                    String response_json_string = "";
                    if (response.body() != null) {
                        response_json_string = gson.toJson(response.body());
                    }
                    Utils.addServiceFailureLog("BaseActivity", call.request().url().toString(), Integer.toString(response.code()),response_json_string);
                    Utils.spinnerDropDown(InvestMoreActivity.this, spnBankDeatil, new String[]{""});
                    Utils.spinnerDropDown(InvestMoreActivity.this, spnUMRN_BSE, new String[]{""});

                }
            }

            // A transport failure closes the progress dialog and shows a reload message; the
            // spinners keep what they had.
            @Override
            public void onFailure(Call<UmrnBankListResponse> call, Throwable t) {
                dismissProgressDialog();
                Toast.makeText(OFAApplication.getContext(), getResources().getString(R.string.msg_reaload_dashboard), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Fetches scheme attributes for the dividend option in type. On success it stores the minimum
     * amounts and rebuilds the frequency and date spinners.
     */
    public void apiCallResetAttrValForDividend(String type) {

        HashMap<String, String> resetAttrValForDividend = new HashMap<String, String>();
        resetAttrValForDividend.put("productId", schemeNameResponse);
        resetAttrValForDividend.put("divOption", type);

        resetAttrValForDividendResponseCall = ApiManager.getApiInstance().getResetAtrValForDividend("application/json", OFAApplication.getInstance().getStrToken(),
                "31010",
                "00:0a:95:9d:68:16", "27827",
                resetAttrValForDividend);

        resetAttrValForDividendResponseCall.enqueue(new Callback<ResetAttrValForDividendResponse>() {
            @Override
            public void onResponse(Call<ResetAttrValForDividendResponse> call, Response<ResetAttrValForDividendResponse> response) {
                int responseCode = response.code();
                // The dialog is closed before the status check, so it closes on every HTTP reply,
                // good or bad.
                dismissProgressDialog();
                if (responseCode == 200 && response != null && response.body() != null && response.body().getStatus()!=null && response.body().getStatus().
                        equalsIgnoreCase("success")) {
                    resetAttrValForDividendResponse = response.body();
                    // The SIP minimum comes from the additional-purchase getter, and the lump-sum
                    // minimum comes from the fresh-purchase getter.
                    minFreshPurchaseSip = resetAttrValForDividendResponse.getResponseObject().getMinAmt_AddPur_SIP();
                    minFreshPurchaseLum = resetAttrValForDividendResponse.getResponseObject().getMinAmt_FreshPur_Lump();
                    // Only date parsing is guarded. If it throws, sipDatesArr keeps its previous
                    // value, and the frequency spinner is still filled below.
                    try {
                        sipDatesArr = OFAApplication.getInstance().sipDates(resetAttrValForDividendResponse.getResponseObject().getSipDate());
                    } catch (Exception e) {
                        e.printStackTrace();
                        Utils.addExceptionLog("InvestMoreActivity", e, null);
                    }
                    sipFreArr = OFAApplication.getInstance().sipFrequency(resetAttrValForDividendResponse.getResponseObject().getSipFreq());
                    // Both spinners are refilled only on success. A failed status leaves them and
                    // the minimum amounts unchanged.
                    Utils.spinnerDropDown(InvestMoreActivity.this, usr_invest_spinner, sipFreArr);
                    Utils.spinnerDropDown(InvestMoreActivity.this, starting_date_to, sipDatesArr);
                }
            }

            // Logs the failure with the request URL and closes the progress dialog.
            @Override
            public void onFailure(Call<ResetAttrValForDividendResponse> call, Throwable t) {
                Utils.addExceptionLog("PartnerFreshPurchaseActivity", t, call.request().url().toString());
                dismissProgressDialog();
            }
        });
    }



}
