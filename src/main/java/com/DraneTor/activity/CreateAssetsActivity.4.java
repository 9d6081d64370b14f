package com.DraneTor.activity;
import android.content.Context;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import com.DraneTor.R;
import com.DraneTor.application.OFAApplication;
import com.DraneTor.customview.CustomEdittext;
import com.DraneTor.customview.CustomTextInputLayout;
import com.DraneTor.model.request.AssetRequest;
import com.DraneTor.model.response.NomineeResponse;
import com.DraneTor.util.Utils;
import java.util.ArrayList;
import java.util.Arrays;

public class CreateAssetsActivity extends BaseActivity {
    Context context;

    private ArrayList<String> assetTypeCode, fixedSubAssetCode, frequencyTypeCode, payOutTypeCode,
            shareNAV, shareProductCode;

    private CustomEdittext currentEditText, investmentAmoutEdtxt, tenureEdtxt, edttxt1,
            interestRateEdtxtt, receiptNumberEdttxt, endDateEdtxt, matureValueEdtxt,
            issueNameEdttxt1, edttxt2, investmentDateEdtxt, investmentAmoutEdtxt2,
            edttxtproInvestvalue,
            edtxtt3, edtxtt5, edtxtt6, edtxtt7, edtxtt4, currentValueEdtxtt, investmentMonthAmoutEdtxt;
    private LinearLayout lnrlout2, lnrlout3, lnrlout4, lnrlout7, investmentMonthAmoutLayout;

    // Asset type ids, indexed by the selected spinner position
    String[] strArryPropertyId = {"48093","48094","48095","48096"};
    String[] strCashTypeId = {"48052","48064","48065"};

    String[] postalScheme = {"48073", "48008", "48012", "48062"};
    String[] strComodityTypeId = {"48080", "48081", "48082", "48083", "48084"};

    private String strPriceOfInvestment, strExchange, strFrequecyOption, strPayOutOption;
    private String  strMainType;
    private String partyAssetId = "0";
    private String strIssuername,strEndDate, strNav,strIntwerestRate;
    private String  strMaturityValue, strFdReceiptNumber;
    private String  strRateOfCoupan, strAnnualContribution;
    private String  strTransactionType;
    private String strAccountNumber;
    String schemeID;
    private String strMontylyInvestment, strInvestmentamount;
    private String strTenure, strUnits, strMarketPrice;
    String strInvestmentAmount, strCurrentValue, strDescription, strCagr, strInvestmentDate;
    private NomineeResponse networthTypeValue;
    private Spinner spinnerassettype, spinnerholders, spinnerpayOut,spinneroptions, spinnerfreqInetest, spinnercompanyname;
   private String strSchemeId="0";
    private boolean isPass=true;
    Integer[] intArrayContactId;
    private String strFolio;

    private Spinner spinnerCategory;


    private CustomTextInputLayout txtview2, txtview3, txtview4, txtview5, txtview6, txtview7;
    String strAssetTYpeId;



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {

              case R.id.action_home: {
                  onBackPressed();
                break;
            }

            case R.id.action_delete: {

                if(Utils.isNetworkAvailable()){
                    Utils.showConfirmDialog(CreateAssetsActivity.this, "Are You sure you want to delete this asset?", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(Utils.isNetworkAvailable()){
                                ApiCallDelteAsset();
                            }else {
                                Toast.makeText(CreateAssetsActivity.this.context, R.string.msg_internet_not_available, Toast.LENGTH_SHORT).show();
                            }

                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });
                }else {
                    Toast.makeText(context, R.string.msg_internet_not_available, Toast.LENGTH_SHORT).show();
                }
                break;

            }

            case R.id.action_save: {

                AssetRequest request = null;
                isPass=true;

                if (strMainType.equalsIgnoreCase("Property")) {
                    validateEditText();
                    strInvestmentAmount = edttxtproInvestvalue.getText().toString();
                    strCurrentValue = strInvestmentAmount;
                    strDescription = edttxt1.getText().toString();
                    strCagr = edtxtt4.getText().toString();
                    strInvestmentDate = edttxt2.getText().toString();


                    request = new AssetRequest("" + OFAApplication.getInstance().getPartyId(),
                            "" + OFAApplication.getInstance().getContactId(),
                            fixedSubAssetCode.get(Integer.parseInt(spinneroptions.getSelectedItemId()+"")),
                            strInvestmentAmount, ""+ networthTypeValue.getPartyId(spinnerholders.getSelectedItem()+""),strInvestmentDate, strCurrentValue, "" + OFAApplication.getInstance().getUserId_2(),
                            strDescription,strCagr,strArryPropertyId[spinneroptions.getSelectedItemPosition()]);

                } else if (strMainType.equalsIgnoreCase("comodities")) {

                    validateEditText();

                    if((lnrlout3.getVisibility()==View.VISIBLE )&& (edtxtt3.getText().toString().length()>0)&&(Double.parseDouble(edtxtt3.getText().toString())==0.0)){
                        txtview3.setError("Current value can not be zero");
                        isPass=false;
                        edtxtt3.requestFocus();
                    }

                    strInvestmentAmount = edttxtproInvestvalue.getText().toString();
                    strCurrentValue = edtxtt3.getText().toString();
                    strInvestmentDate = edttxt2.getText().toString();
                    strDescription=edttxt1.getText().toString();
                    strCagr=edtxtt4.getText().toString();

                    request = new AssetRequest();

                            request.setPartyId("" + OFAApplication.getInstance().getPartyId());
                            request.setContactId("" + OFAApplication.getInstance().getContactId());
                            request.setAssetTypeId(strComodityTypeId[spinnerCategory.getSelectedItemPosition()]);
                            request.setInvestmentAmount(strInvestmentAmount);
                            request.setAssetOwnerId(""+ networthTypeValue.getPartyId(spinnerholders.getSelectedItem()+""));
                            request.setCurrentValue( strCurrentValue);
                            request.setUserId("" + OFAApplication.getInstance().getUserId_2());
                    request.setDescription( strDescription);
                    request.setInvestmentDate(strInvestmentDate);

                } else if (strMainType.equalsIgnoreCase("Fixed Asset")) {
                    validateEditText();

                    strAssetTYpeId = fixedSubAssetCode.get((int) spinneroptions.getSelectedItemId());

                    strInvestmentAmount = investmentAmoutEdtxt.getText().toString();
                    strInvestmentDate = investmentDateEdtxt.getText().toString();
                    strTenure = tenureEdtxt.getText().toString();
                    strIntwerestRate = interestRateEdtxtt.getText().toString();
                    strMaturityValue = matureValueEdtxt.getText().toString();
                    strFdReceiptNumber = receiptNumberEdttxt.getText().toString();
                    strIssuername = issueNameEdttxt1.getText().toString();
                    strEndDate = endDateEdtxt.getText().toString();
                    strPayOutOption = payOutTypeCode.get((int) spinnerpayOut.getSelectedItemId());
                    strFrequecyOption = frequencyTypeCode.get((int) spinnerfreqInetest.getSelectedItemId());
                    if (investmentMonthAmoutLayout.getVisibility() == View.VISIBLE) {
                        strMontylyInvestment = investmentMonthAmoutEdtxt.getText().toString();
                    }
                    strCurrentValue = currentEditText.getText().toString();

                    if (investmentMonthAmoutLayout.getVisibility() != View.VISIBLE) {

                            request = new AssetRequest("",
                                    "" + OFAApplication.getInstance().getPartyId(),
                                    "" + OFAApplication.getInstance().getContactId(),
                                    strAssetTYpeId,

                                    "" + intArrayContactId[spinnerholders.getSelectedItemPosition()],
                                    strInvestmentAmount, strInvestmentDate, strTenure, strIntwerestRate,
                                    strMaturityValue, strFdReceiptNumber, strIssuername, strEndDate,
                                    strPayOutOption, strFrequecyOption, strCurrentValue,
                                    "" + OFAApplication.getInstance().getUserId_2());

                    } else {

                            request = new AssetRequest("",
                                    "" + OFAApplication.getInstance().getPartyId(),
                                    "" + OFAApplication.getInstance().getContactId(),
                                    strAssetTYpeId,
                                    "" + intArrayContactId[spinnerholders.getSelectedItemPosition()],
                                    strInvestmentAmount, strInvestmentDate, strTenure, strIntwerestRate,
                                    strMaturityValue, strFdReceiptNumber, strIssuername, strEndDate,
                                    strMontylyInvestment, strCurrentValue,
                                    "" + OFAApplication.getInstance().getUserId_2());

                    }

                }

                else if (strMainType.equalsIgnoreCase("Bonds")) {
                    validateEditText();

                    strAssetTYpeId = fixedSubAssetCode.get((int) spinneroptions.getSelectedItemId());

                    strInvestmentAmount = investmentAmoutEdtxt.getText().toString();
                    strInvestmentDate = investmentDateEdtxt.getText().toString();
                    strTenure = tenureEdtxt.getText().toString();
                    strIntwerestRate = interestRateEdtxtt.getText().toString();
                    strMaturityValue = matureValueEdtxt.getText().toString();
                    strFdReceiptNumber = receiptNumberEdttxt.getText().toString();
                    strIssuername = issueNameEdttxt1.getText().toString();
                    strEndDate = endDateEdtxt.getText().toString();
                    strPayOutOption = payOutTypeCode.get((int) spinnerpayOut.getSelectedItemId());
                    strFrequecyOption = frequencyTypeCode.get((int) spinnerfreqInetest.getSelectedItemId());

                    strCurrentValue = currentEditText.getText().toString();

                    request = new AssetRequest( "",""+ OFAApplication.getInstance().getPartyId(),
                            ""+ OFAApplication.getInstance().getContactId(),
                            strAssetTYpeId,""+ networthTypeValue.getPartyId(spinnerholders.getSelectedItem() + ""),
                            strInvestmentAmount, strInvestmentDate, strTenure, strIntwerestRate, strMaturityValue,
                            strFdReceiptNumber,strIssuername,strEndDate, strPayOutOption,strFrequecyOption, strCurrentValue,
                            ""+OFAApplication.getInstance().getUserId_2());

                } else if (strMainType.equalsIgnoreCase("Shares")) {

                    validateEditText();

                    if((lnrlout7.getVisibility()==View.VISIBLE )&& (edtxtt7.getText().toString().length()>0)&&(Double.parseDouble(edtxtt7.getText().toString())==0.0)){
                        txtview7.setError("Current value can not be zero");
                        isPass=false;
                        edtxtt7.requestFocus();
                    }
                    if((lnrlout3.getVisibility()==View.VISIBLE )&& (edtxtt3.getText().toString().length()>0)&&(Double.parseDouble(edtxtt3.getText().toString())==0.0)){
                        txtview3.setError("Investment amount can not be zero");
                        isPass=false;
                        edtxtt3.requestFocus();
                    }

                    if((lnrlout4.getVisibility()==View.VISIBLE )&& (edtxtt4.getText().toString().length()>0)&&(Double.parseDouble(edtxtt4.getText().toString())==0.0)){
                        txtview4.setError("No.of Shares can not be zero");
                        isPass=false;
                        edtxtt4.requestFocus();
                    }

                    if(OFAApplication.getInstance().getCompanymap().size()>0) {
                         strSchemeId=OFAApplication.getInstance().getCompanymap().
                                keySet().toArray(new String[OFAApplication.getInstance().getCompanymap().size()])[spinnercompanyname.getSelectedItemPosition()];
                    }else strSchemeId="0";

                    strInvestmentDate = edttxt2.getText().toString();
                    strInvestmentAmount = edtxtt3.getText().toString();
                    strPriceOfInvestment = edtxtt5.getText().toString();
                    strUnits = edtxtt4.getText().toString();
                    strMarketPrice = edtxtt6.getText().toString();
                    strCurrentValue = edtxtt7.getText().toString();

                    txtview2.setHint("Transaction Date");
                    makeItDate(edttxt2,true);
                    txtview3.setHint("Investment Amount");
                    txtview4.setHint("No. of Shares");
                    txtview5.setHint("Price per Share");
                    txtview6.setHint("Current Market Price (CMP)");
                    txtview7.setHint("Current Value");


                    if (isPass) {
                        request = new AssetRequest( OFAApplication.getInstance().getPartyId().intValue(),
                                OFAApplication.getInstance().getContactId().intValue(),
                                assetTypeCode.get(Integer.parseInt(spinnerassettype.getSelectedItemId() + "")),

                                ""+ networthTypeValue.getPartyId(spinnerholders.getSelectedItem()+""),
                                "" + OFAApplication.getInstance().getUserId_2(),
                                strInvestmentAmount, strInvestmentDate,
                                strTransactionType, strCurrentValue, strExchange, strUnits,
                                shareProductCode.get(Integer.parseInt(spinnercompanyname.getSelectedItemId() + "")),
                                strPriceOfInvestment, strMarketPrice,
                                shareNAV.get(Integer.parseInt(spinnercompanyname.getSelectedItemId() + "")));

                    }
                } else if (strMainType.equalsIgnoreCase("Mutual Fund")) {

                    validateEditText();

                    strCurrentValue = edtxtt7.getText().toString();
                    strInvestmentDate = edtxtt5.getText().toString();
                    strFolio = edttxt1.getText().toString();
                    strUnits = edtxtt3.getText().toString();
                    strNav = edtxtt6.getText().toString();
                    strInvestmentamount = edttxt2.getText().toString();


                    request = new AssetRequest("" + OFAApplication.getInstance().getPartyId(),
                            "" + OFAApplication.getInstance().getContactId(),
                            "48090",
                            strInvestmentamount, ""+ networthTypeValue.getPartyId(spinnerholders.getSelectedItem()+""),
                            strCurrentValue, ""+OFAApplication.getInstance().getUserId_2(),
                            strInvestmentDate, strNav, schemeID,
                            strFolio, strUnits);


                } else if (strMainType.equalsIgnoreCase("Cash")) {

                    validateEditText();
                    if((lnrlout2.getVisibility()==View.VISIBLE )&& (edttxt2.getText().toString().length()>0)&&(Double.parseDouble(edttxt2.getText().toString())==0.0)){
                        txtview2.setError("Current value can not be zero");
                        isPass=false;
                        edttxt2.requestFocus();
                    }
                    strDescription = receiptNumberEdttxt.getText().toString();
                    strCurrentValue = investmentAmoutEdtxt.getText().toString();
                    request = new AssetRequest("" + OFAApplication.getInstance().getPartyId(),
                            "" + OFAApplication.getInstance().getContactId(),
                            strCashTypeId[spinneroptions.getSelectedItemPosition()],

                            strCurrentValue, ""+ networthTypeValue.getPartyId(spinnerholders.getSelectedItem()+""), strCurrentValue,
                            ""+OFAApplication.getInstance().getUserId_2(),
                            strDescription);

                } else if (strMainType.equalsIgnoreCase("Postal")) {

                    validateEditText();

                    strIssuername = issueNameEdttxt1.getText().toString();
                    strAccountNumber = receiptNumberEdttxt.getText().toString();
                    strInvestmentDate = investmentDateEdtxt.getText().toString();
                    strTenure = tenureEdtxt.getText().toString();
                    strEndDate = endDateEdtxt.getText().toString();
                    strAnnualContribution = investmentAmoutEdtxt.getText().toString();
                    strRateOfCoupan = interestRateEdtxtt.getText().toString();
                    strCurrentValue = currentValueEdtxtt.getText().toString();
                    strMaturityValue = matureValueEdtxt.getText().toString();
                    strIntwerestRate = interestRateEdtxtt.getText().toString();
                    strInvestmentamount = investmentAmoutEdtxt2.getText().toString();

                    if (Arrays.asList(postalScheme).contains(fixedSubAssetCode.get((int) spinneroptions.getSelectedItemId()))) {
                        validateEditText();

                        request = new AssetRequest(true,"" + OFAApplication.getInstance().getPartyId(),
                                "" + OFAApplication.getInstance().getContactId(),
                                fixedSubAssetCode.get((int) spinneroptions.getSelectedItemId()),
                                ""+ networthTypeValue.getPartyId(spinnerholders.getSelectedItem()+""),
                                strCurrentValue, strAccountNumber,
                                ""+OFAApplication.getInstance().getUserId_2(), strIssuername, strMaturityValue,
                                strInvestmentDate,strAnnualContribution, strEndDate,
                                strRateOfCoupan, strTenure, strIntwerestRate, strInvestmentamount);

                    }else if(fixedSubAssetCode.get((int) spinneroptions.getSelectedItemId()).equalsIgnoreCase("48086") ||
                            fixedSubAssetCode.get((int) spinneroptions.getSelectedItemId()).equalsIgnoreCase("48077")
                            ) {

                        strAccountNumber = receiptNumberEdttxt.getText().toString();
                        strCurrentValue = currentValueEdtxtt.getText().toString();
                        strIssuername = issueNameEdttxt1.getText().toString();
                        request = new AssetRequest("0", "" + OFAApplication.getInstance().getPartyId(),
                                "" + OFAApplication.getInstance().getContactId(),
                                fixedSubAssetCode.get((int) spinneroptions.getSelectedItemId()) + "",
                                "" + networthTypeValue.getPartyId(spinnerholders.getSelectedItem() + ""), strIssuername, strAccountNumber,
                                strCurrentValue,""+OFAApplication.getInstance().getUserId_2(), "");
                    } else {
                        validateEditText();

                        request = new AssetRequest(true, "" + OFAApplication.getInstance().getPartyId(),
                                "" + OFAApplication.getInstance().getContactId(),
                                fixedSubAssetCode.get((int) spinneroptions.getSelectedItemId()),
                                ""+ networthTypeValue.getPartyId(spinnerholders.getSelectedItem()+""), strCurrentValue, strAccountNumber,
                                ""+OFAApplication.getInstance().getUserId_2(),
                                strIssuername, strMaturityValue, strInvestmentDate, strEndDate,
                                strRateOfCoupan, strTenure,
                                strIntwerestRate, strAnnualContribution);
                    }
                }
                if(isPass) {
                    if (Utils.isNetworkAvailable()) {
                        request.setPartyAssetId(partyAssetId);
                        apiTokenCall(request);
                    } else {
                        Toast.makeText(context, R.string.msg_internet_not_available, Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            }
            case android.R.id.home: {
                onBackPressed();
                 break;
            }
            default: {
                break;
            }
        }

        return super.onOptionsItemSelected(item);
    }

    }
