/*
 * Handles every tap on the screen for adding money to an existing fund folio, all through one
 * onClick that compares the tapped view against the stored widgets. The asset-class radio buttons
 * fill the scheme spinner from four prepared lists, but only once a folio is present. The dividend
 * buttons set payOutReinvestResponse and dividendUCCResponse, and on the "nse" route they also
 * call apiTokenCall. The payment buttons set paymentModeId and umrnResponse. Submit runs a fixed
 * chain of checks; on "nse" it builds a FreshPurchase, and on either route, after the user
 * confirms, it calls apiTokenCall with "NSE_CALL" or "BSE_CALL", so fields such as bseNseGetValue,
 * the scheme lists and umrnResponseList must hold values before any tap.
 */
package com.DraneTor.activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import com.DraneTor.R;
import com.DraneTor.application.OFAApplication;
import com.DraneTor.callback.OnTaskCompletionListener;
import com.DraneTor.customview.CustomCheckBox;
import com.DraneTor.customview.CustomEdittext;
import com.DraneTor.model.request.FreshPurchase;
import com.DraneTor.model.request.IINProductDataList;
import com.DraneTor.model.request.SavePurchaseRequest;
import com.DraneTor.util.Utils;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the click listener for its own widgets, so every button shares the single onClick below
 * and the purchase state kept in the fields.
 */
public class InvestMoreActivity extends BaseActivity implements OnTaskCompletionListener,
        View.OnClickListener {

    /**
     * Rebuilt on each "nse" submit, and then holds exactly one product entry for the FreshPurchase
     * request.
     */
    List<IINProductDataList> iINProductDataList;
    /**
     * Recreated empty on each "nse" submit and passed into the product entry, so the request
     * always carries an empty goal list.
     */
    List<SavePurchaseRequest.GoalNMFData> goalNMFData;

    /**
     * Stay empty unless the application instance returns a non-null value at submit; an empty euin
     * makes executionOnly 1.
     */
    private String arn = "";
    private String euin = "";
    /**
     * Passed unchanged into FreshPurchase and the parameter logs.
     */
    private Integer partyFinancialAccountId;
    private Integer lastModifiedBy;
    /**
     * 0 after Payout is chosen and 1 after Reinvest; the default 0 is what gets sent when no
     * dividend option is picked.
     */
    private Integer payOutReinvestResponse = 0;
    private String createdBy = "";

    /**
     * Position 0 means no AMC is chosen, and submit then stops at the first check.
     */
    private int amcListPosition;
    /**
     * Position 0 means the folio is taken from the typed text in edit_folio_no rather than from
     * folioResponse as already set.
     */
    private int folioListPosition;
    /**
     * Index into umrnResponseList, read when the mandate option is tapped and again on "nse" SIP
     * submit.
     */
    private int umrnListPosition;
    private RadioButton online;
    private RadioButton debit_mandate;

    /**
     * Cleared whenever an asset class is tapped without a folio, so no class stays selected.
     */
    private RadioGroup rGroup;
    private RadioButton eqity_rbtn;
    private RadioButton debt_rbtn;
    private RadioButton gold_rbtn;
    private RadioButton cash_rbtn;

    Button submitData;
    private AutoCompleteTextView edit_folio_no;
    private Spinner spinner_scheme_name;
    FreshPurchase newPurchaseRequest;

    /**
     * Exactly one of these two rows is shown after Debit Mandate is tapped; a visible linACH with
     * the mandate checked blocks submit.
     */
    LinearLayout linUMRN;
    LinearLayout linACH;
    private CustomEdittext amount_invested;
    private CustomCheckBox chk_box_accept;

    /**
     * Submit requires a dividend choice only while this group is visible.
     */
    private RadioGroup rGroupRes; // RadioGroup object
    private RadioButton reinvest_rbtn, payout_rbtn;
    /**
     * Submit requires a payment choice only while this group is visible.
     */
    private RadioGroup rGroup_debitOrOnline;

    /**
     * Compared case-insensitively with "nse"; any other value takes the BSE path at submit, and
     * the "bse" checks also compare with this value.
     */
    String bseNseGetValue;
    public String iinResponse = "";
    public String umrnResponse = "";
    public String folioResponse = "";
    public String schemeNameResponse = "";
    public String userInvestResponse = "";
    public String startingDateResponse = "";
    /**
     * Fixed end date sent with every product entry, because nothing in onClick changes it.
     */
    public String endDateResponse = "01/01/2099";
    public String amountResponse = "";

    /**
     * "OL" after Online, "M" after Debit Mandate; left empty if neither is tapped.
     */
    String paymentModeId = "";
    /**
     * Compared case-insensitively throughout; the "nse" submit overwrites it with "sip" or
     * "lumpsum", while the BSE path keeps whatever it already held.
     */
    String purchaseType = "SIP";


    /**
     * On the BSE path an empty list blocks a SIP submit with the mandate message.
     */
    List<String> bankNameListBse = new ArrayList<>();

    /**
     * Set to "Payout" or "Growth" together with payOutReinvestResponse.
     */
    private String dividendUCCResponse;

    /**
     * Each list is copied into schemeNameList when its asset class is tapped, so the spinner shows
     * one class at a time.
     */
    ArrayList<String> schemeListEquity;
    ArrayList<String> schemeListDebt;
    ArrayList<String> schemeListGold;
    ArrayList<String> schemeListCash;

    /**
     * Values of 0 or below count as "no scheme", but only while switch_on_off_layout_one is
     * visible.
     */
    private int schemeNameListPosition = 0;
    /**
     * An empty list makes Debit Mandate show linACH instead of linUMRN.
     */
    ArrayList<String> umrnResponseList;
    private String sipAmount = "";

    /**
     * Its visibility decides whether the dividend buttons demand a scheme first.
     */
    private RelativeLayout switch_on_off_layout_one;
    String[] schemeNameList = {""};

    /**
     * An empty or null minimum skips the matching minimum-amount check.
     */
    String minFreshPurchaseSip = "";
    String minFreshPurchaseLum = "";
    /**
     * The text "-select-" blocks a BSE submit until a frequency is chosen.
     */
    private String sipFrequencyTextResponse;


    /**
     * The checks are separate ifs, not else-ifs, but each compares identity with a different
     * widget, so only one branch runs per tap.
     */
    @Override
    public void onClick(View view) {
        // Hiding the keyboard fails when no view has focus; the catch keeps that from stopping the
        // click handling.
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getWindow().getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Tapping an asset class before a folio exists shows a toast and unchecks the button, so
        // the scheme list never loads without a folio.
        if (view == eqity_rbtn) {
            String strFolio = edit_folio_no.getText().toString();

            try {
                if (strFolio.isEmpty()) {
                    Utils.showAToast(this, "Please select/Enter folio");
                    eqity_rbtn.setChecked(false);
                    rGroup.clearCheck();
                } else {
                    // The array is sized to the list, so the spinner gets exactly the equity
                    // schemes; a null list throws and is logged by the catch.
                    schemeNameList = schemeListEquity.toArray(new String[schemeListEquity.size()]);
                    Utils.spinnerDropDown(this, spinner_scheme_name, schemeNameList);
                }
            } catch (Exception e) {
                Utils.addExceptionLog("InvestMoreActivity", e, null);
                e.printStackTrace();
            }

        }

        // Same folio rule as equity, loading the debt schemes.
        if (view == debt_rbtn) {
            String strFolio = edit_folio_no.getText().toString();

            try {
                if (strFolio.isEmpty()) {
                    Utils.showAToast(this, "Please select/Enter folio");
                    debt_rbtn.setChecked(false);
                    rGroup.clearCheck();
                } else {
                    schemeNameList = schemeListDebt.toArray(new String[schemeListDebt.size()]);
                    Utils.spinnerDropDown(this, spinner_scheme_name, schemeNameList);
                }
            } catch (Exception e) {
                Utils.addExceptionLog("InvestMoreActivity", e, null);
                e.printStackTrace();
            }

        }

        // Same folio rule as equity, loading the gold schemes.
        if (view == gold_rbtn) {
            String strFolio = edit_folio_no.getText().toString();
            try {
                if (strFolio.isEmpty()) {
                    Utils.showAToast(this, "Please select/Enter folio");
                    gold_rbtn.setChecked(false);
                    rGroup.clearCheck();
                } else {
                    schemeNameList = schemeListGold.toArray(new String[schemeListGold.size()]);
                    Utils.spinnerDropDown(this, spinner_scheme_name, schemeNameList);
                }
            } catch (Exception e) {
                Utils.addExceptionLog("InvestMoreActivity", e, null);
                e.printStackTrace();
            }
        }

        // Same folio rule as equity, loading the cash schemes.
        if (view == cash_rbtn) {
            String strFolio = edit_folio_no.getText().toString();

            try {
                if (strFolio.isEmpty()) {
                    Utils.showAToast(this, "Please select/Enter folio");
                    cash_rbtn.setChecked(false);
                    rGroup.clearCheck();
                } else {
                    schemeNameList = schemeListCash.toArray(new String[schemeListCash.size()]);
                    Utils.spinnerDropDown(this, spinner_scheme_name, schemeNameList);
                }
            } catch (Exception e) {
                Utils.addExceptionLog("InvestMoreActivity", e, null);
                e.printStackTrace();
            }
        }

        // Payout is refused while the scheme layout is visible and no scheme is chosen; for
        // example, position 0 with the layout visible clears rGroupRes.
        if (view == payout_rbtn) {
            try {
                if (schemeNameListPosition <= 0 && switch_on_off_layout_one.getVisibility() == View.VISIBLE) {
                    Utils.showAToast(this, "Please select Scheme");
                    payout_rbtn.setChecked(false);
                    rGroupRes.clearCheck();
                } else {
                    payOutReinvestResponse = 0;
                    dividendUCCResponse = "Payout";
                    // Only the "nse" route fetches a token right away, tagged "Payout"; BSE just
                    // records the choice.
                    if (bseNseGetValue.equalsIgnoreCase("nse")) {
                        apiTokenCall("Payout");
                    }
                }
            } catch (Exception e) {
                Utils.addExceptionLog("InvestMoreActivity", e, null);
                e.printStackTrace();
            }
        }

        // Online payment needs no mandate, so both mandate rows are hidden and any chosen UMRN is
        // dropped.
        if (view == online) {

            linUMRN.setVisibility(View.GONE);
            linACH.setVisibility(View.GONE);
            umrnResponse = "";
            paymentModeId = "OL";  //Online

        }

        // With at least one UMRN, the one at umrnListPosition is taken; with none, the ACH row is
        // shown, which later makes submit refuse the mandate option.
        if (view == debit_mandate) {
            if (umrnResponseList.size() > 0) {
                linUMRN.setVisibility(View.VISIBLE);
                linACH.setVisibility(View.GONE);
                umrnResponse = umrnResponseList.get(umrnListPosition);
            } else if (umrnResponseList.size() == 0) {
                linACH.setVisibility(View.VISIBLE);
                linUMRN.setVisibility(View.GONE);
                umrnResponse = "";
            }
            paymentModeId = "M"; // Mandate
        }


        // Mirrors Payout, but stores 1 and "Growth" and tags the "nse" token call "Reinvest".
        if (view == reinvest_rbtn) {

            if (schemeNameListPosition <= 0 && switch_on_off_layout_one.getVisibility() == View.VISIBLE) {
                Utils.showAToast(this, "Please select scheme");
                reinvest_rbtn.setChecked(false);
                rGroupRes.clearCheck();
            } else {
                payOutReinvestResponse = 1;
                dividendUCCResponse = "Growth";
                if (bseNseGetValue.equalsIgnoreCase("nse")) {
                    apiTokenCall("Reinvest");
                }
            }

        }

        // Submit validates, then asks for confirmation before any network call; every failure
        // inside is caught and logged by the outer catch.
        if (view == submitData) {
            try {
                Integer partyId = 0;
                Integer contactId = 0;
                Integer trxnTypeId = 502012;

                Integer nominee1Id = 0;
                Integer nominee1Percentage = 0;

                // Party and contact ids come from the application singleton at the moment of
                // submit.
                partyId = OFAApplication.getInstance().getPartyId();
                contactId = OFAApplication.getInstance().getContactId();

                String userId = OFAApplication.getInstance().getUserId_2() + "";

                // A typed folio replaces folioResponse when no folio was picked from the list.
                if (folioListPosition == 0) {
                    folioResponse = edit_folio_no.getText().toString();
                }

                // The checks run in this order and only the first failing one shows its message,
                // so reordering changes which error the user sees first.
                if (amcListPosition == 0) {
                    Utils.showAToast(InvestMoreActivity.this, "Please select AMC");

                } else if (folioResponse.equals("")) {
                    Utils.showAToast(InvestMoreActivity.this, "Please select or Enter Folio");

                } else if (rGroupRes.getCheckedRadioButtonId() == -1 && rGroupRes.getVisibility() == View.VISIBLE) {
                    Utils.showAToast(InvestMoreActivity.this, "Please select dividend option");

                } else if (rGroup_debitOrOnline.getCheckedRadioButtonId() == -1 && rGroup_debitOrOnline.getVisibility() == View.VISIBLE) {
                    Utils.showAToast(InvestMoreActivity.this, "Please select payment option");
                } else if (amount_invested.getText().toString().isEmpty()) {
                    Utils.showAToast(InvestMoreActivity.this, "Please Enter Amount");
                } else if (bseNseGetValue.equalsIgnoreCase("bse") && sipFrequencyTextResponse.equalsIgnoreCase("-select-")) {
                    Utils.showAToast(InvestMoreActivity.this, "Please Select Frequency");
                }else if ((purchaseType.equalsIgnoreCase("sip") && (bankNameListBse == null || bankNameListBse.size() == 0)&&(bseNseGetValue.equalsIgnoreCase("bse")))) {
                    Toast.makeText(InvestMoreActivity.this, "Bank mandate is not available, Bank mandate is necessary for initiating XSIP",
                            Toast.LENGTH_SHORT).show();
                } else if (minFreshPurchaseSip != null && minFreshPurchaseSip.length() > 0 && purchaseType.equalsIgnoreCase("sip") && BigInteger.valueOf(Long.valueOf(amount_invested.getText().toString())).compareTo(BigInteger.valueOf(Long.valueOf(Utils.convertValueToDecimalWithoutComa("" + minFreshPurchaseSip)))) == -1 && purchaseType != null) {
                    try {
                        // The dialog's button does nothing; the dialog only informs the user, and
                        // submit simply does not proceed.
                        Utils.showConfirmDialogAutoHide(InvestMoreActivity.this, "Amount entered is less than the minimum amount, please enter minimum " + getResources().getString(R.string.rupee) + Utils.convertValueToDecimal(minFreshPurchaseSip), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        });
                    } catch (Exception e) {

                        e.printStackTrace();
                    }
                } else if (minFreshPurchaseLum != null && minFreshPurchaseLum.length() > 0 && !purchaseType.equalsIgnoreCase("sip") && BigInteger.valueOf(Long.valueOf(amount_invested.getText().toString())).compareTo(BigInteger.valueOf(Long.valueOf(Utils.convertValueToDecimalWithoutComa("" + minFreshPurchaseLum)))) == -1 && purchaseType != null) {

                    try {
                        Utils.showConfirmDialogAutoHide(InvestMoreActivity.this, "Amount entered is less than the minimum amount, please enter minimum " + getResources().getString(R.string.rupee) + Utils.convertValueToDecimal(minFreshPurchaseLum), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                } else if (linACH.getVisibility() == View.VISIBLE && rGroup_debitOrOnline.getVisibility() == View.VISIBLE && debit_mandate.isChecked()) {
                    Utils.showAToast(InvestMoreActivity.this, "Debit Mandate not allowed");

                } else if (!chk_box_accept.isChecked()) {
                    Utils.showAToast(InvestMoreActivity.this, "Please accept Terms & Conditions");

                } else {

                    // On the "nse" route the purchase type is worked out from userInvestResponse
                    // rather than taken from the field's earlier value.
                    if (bseNseGetValue.equalsIgnoreCase("nse")) {
                        //*** Validation for purchase type start ***//
                        if (userInvestResponse.equalsIgnoreCase("63007") && userInvestResponse != null) {
                            sipAmount = "0";
                            purchaseType = "lumpsum";
                            amountResponse = amount_invested.getText().toString();
                        } else {
                            sipAmount = amount_invested.getText().toString();
                            purchaseType = "sip";
                            amountResponse = "0";
                            // A SIP re-reads the UMRN at the current position, so a stale value
                            // from an earlier tap is not used.
                            if (umrnResponseList.size() > 0 && bseNseGetValue.equalsIgnoreCase("nse") && umrnResponseList != null) {
                                umrnResponse = umrnResponseList.get(umrnListPosition);
                            } else {
                                umrnResponse = "";
                            }
                        }
                        //*** Validation for purchase type end ***//

                        if (folioListPosition == 0) {
                            folioResponse = edit_folio_no.getText().toString();
                        }

                        try {

                            // The ARN and EUIN are overwritten only when the application returns
                            // non-null values; otherwise the empty defaults remain.
                            if (null != OFAApplication.getInstance().getStrArn()) {
                                arn = OFAApplication.getInstance().getStrArn();
                            }
                            if (null != OFAApplication.getInstance().getStrEuinNo()) {
                                euin = OFAApplication.getInstance().getStrEuinNo();
                            }

                        } catch (Exception e) {

                            Utils.addExceptionLog("InvestMoreActivity", e, null);
                            e.printStackTrace();
                        }

                        // Without an EUIN the purchase is marked as execution only
                        int executionOnly = euin == null || euin.isEmpty() ? 1 : 0;

                        //Purchase Request Object
                        iINProductDataList = new ArrayList<>();
                        goalNMFData = new ArrayList<>();
                        // Integer.valueOf(userInvestResponse) and Long.valueOf(sipAmount) throw on
                        // non-numeric text, which aborts the submit through the outer catch.
                        iINProductDataList.add(new IINProductDataList(amountResponse, startingDateResponse, endDateResponse,
                                Integer.valueOf(userInvestResponse), BigInteger.valueOf(Long.valueOf(sipAmount)), "", schemeNameResponse, folioResponse,
                                payOutReinvestResponse, goalNMFData));
                        /*set param*/
                        try {

                            // Integer.valueOf(sipAmount) throws for amounts outside int range; the
                            // inner catch logs that failure, so the request is still built.
                            System.out.println("PARAM :partyId " + partyId
                                    + " contactId " + contactId + " iinResponse "
                                    + iinResponse + " lastModifiedBy " + lastModifiedBy
                                    + " nominee1Id " + nominee1Id + " nominee1Percentage "
                                    + nominee1Percentage + " arn " + arn + " euin " + euin
                                    + " paymentModeId " + paymentModeId + " executionOnly " + executionOnly
                                    + " purchaseType " + purchaseType + " umrnResponse " + umrnResponse
                                    + " trxnTypeId " + trxnTypeId + " partyFinancialAccountId " + partyFinancialAccountId
                                    + " createdBy " + createdBy + "  amountResponse " + amountResponse
                                    + "startingDateResponse " + startingDateResponse + "endDateResponse " + endDateResponse
                                    + " userInvestResponse " + Integer.valueOf(userInvestResponse)
                                    + "sipAmount " + Integer.valueOf(sipAmount)
                                    + "schemeNameResponse " + schemeNameResponse + "folioResponse " + folioResponse
                                    + "payOutReinvestResponse " + payOutReinvestResponse
                                    + "goalNMFData" + goalNMFData);
                        } catch (Exception e) {

                            Utils.addExceptionLog("InvestMoreActivity", e, null);
                            e.printStackTrace();
                        }


                        // Built before confirmation and kept in the field newPurchaseRequest, so
                        // it outlives this handler.
                        newPurchaseRequest = new FreshPurchase(partyId, contactId, iinResponse, lastModifiedBy,
                                nominee1Id, nominee1Percentage, arn, euin, paymentModeId, executionOnly, purchaseType, umrnResponse,
                                trxnTypeId, partyFinancialAccountId, createdBy,
                                iINProductDataList);

                        // Without a network the user sees a toast and no dialog appears.
                        if (Utils.isNetworkAvailable()) {
                            Utils.showConfirmDialog(InvestMoreActivity.this, "Do you want to purchase?", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    // The token request runs only after the user confirms; the
                                    // cancel handler does nothing.
                                    apiTokenCall("NSE_CALL");
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            });

                        } else {
                            Utils.showAToast(this, getResources().getString(R.string.msg_internet_not_available));
                        }
                    } else {
                        // The BSE path builds no request object here and logs executionOnly as a
                        // literal 0.
                        try {
                            Log.d("INVEST_MORE_PARAMS", "onClick: PARAM :partyId " + partyId
                                    + " contactId " + contactId
                                    + " iinResponse " + iinResponse + " lastModifiedBy "
                                    + lastModifiedBy + " nominee1Id " + nominee1Id
                                    + " nominee1Percentage " + nominee1Percentage + " arn " + arn + " euin " + euin
                                    + " paymentModeId " + paymentModeId + " executionOnly " + 0
                                    + " purchaseType " + purchaseType + " umrnResponse "
                                    + umrnResponse + " trxnTypeId " + trxnTypeId
                                    + " partyFinancialAccountId " + partyFinancialAccountId + " createdBy " + createdBy + "  amountResponse " + amountResponse
                                    + "startingDateResponse " + startingDateResponse + "endDateResponse " + endDateResponse + "sipAmount " + sipAmount
                                    + "schemeNameResponse " + schemeNameResponse + "folioResponse " + folioResponse
                                    + "payOutReinvestResponse " + payOutReinvestResponse + "goalNMFData" + goalNMFData);

                            System.out.println("PARAM :partyId " + partyId
                                    + " contactId " + contactId
                                    + " iinResponse " + iinResponse + " lastModifiedBy "
                                    + lastModifiedBy + " nominee1Id " + nominee1Id
                                    + " nominee1Percentage " + nominee1Percentage + " arn " + arn + " euin " + euin
                                    + " paymentModeId " + paymentModeId + " executionOnly " + 0
                                    + " purchaseType " + purchaseType + " umrnResponse "
                                    + umrnResponse + " trxnTypeId " + trxnTypeId
                                    + " partyFinancialAccountId " + partyFinancialAccountId + " createdBy " + createdBy + "  amountResponse " + amountResponse
                                    + "startingDateResponse " + startingDateResponse + "endDateResponse " + endDateResponse+ " userInvestResponse " + userInvestResponse + "sipAmount " + sipAmount + "schemeNameResponse " + schemeNameResponse + "folioResponse " + folioResponse
                                    + "payOutReinvestResponse " + payOutReinvestResponse + "goalNMFData" + goalNMFData);
                        } catch (NumberFormatException e) {

                            Utils.addExceptionLog("InvestMoreActivity", e, null);
                            e.printStackTrace();
                        }
                        if (Utils.isNetworkAvailable()) {
                            Utils.showConfirmDialog(InvestMoreActivity.this, "Do you want to purchase?", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    // Confirming starts the BSE token request; cancelling leaves
                                    // every field as it is.
                                    apiTokenCall("BSE_CALL");
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            });

                        } else {
                            Utils.showAToast(this, getResources().getString(R.string.msg_internet_not_available));
                        }
                    }
                }


            } catch (Exception e) {

                // Any unexpected failure in submit is logged with this class name and otherwise
                // ignored, so the screen stays as it was.
                Utils.addExceptionLog("InvestMoreActivity", e, null);
                e.printStackTrace();
            }

        }

    }


}
