/*
 * Lets a user register a payment mandate against the client UCC already selected in the app. On
 * start, a dialog that cannot be cancelled states the ARN and UCC. Its Continue button requests a
 * token; the "ucc_data" completion in taskComplete then loads the client's UCC list, fills the
 * client code and puts that UCC's bank accounts into the bank spinner. Picking a bank copies its
 * details into the form and looks up the account type code, which sets accountTypeId. Next copies
 * the form into fields and posts them together with the stored UCC id and account type code. The
 * save depends on the UCC load and a bank selection having finished first; until then
 * selectedUCCId and accountTypeId keep their empty-string defaults.
 */
package com.DraneTor.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.DraneTor.R;
import com.DraneTor.application.OFAApplication;
import com.DraneTor.callback.ApiManager;
import com.DraneTor.callback.OnTaskCompletionListener;
import com.DraneTor.model.MandateBankDetailsModel;
import com.DraneTor.model.response.ClientUCCResponse;
import com.DraneTor.model.response.Creation_BSEcodeValuesResponse;
import com.DraneTor.model.response.GetCodeValuesResponse;
import com.DraneTor.model.response.SaveOnlineTransactionResponse;
import com.DraneTor.util.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Activity that is also its own OnTaskCompletionListener. Its state lives in fields shared between
 * view listeners and Retrofit callbacks, which Retrofit delivers on the Android main thread, so
 * they never run at the same time.
 */
public class MandateRegistration extends BaseActivity implements OnTaskCompletionListener {
    Toolbar toolbar;
    Context context;
    Dialog dialog;
    Spinner mandateTypeSpinner, bankNameSpinner;
    EditText clientCodeET, iinNumET,clientName, amountET,startDateET, endDateET, accNoET,micrNoET, accTypeET, ifseCodeET;
    Button nextBtn;
    LinearLayout iinNumLay,clientCodelay;
    Dialog arnDialog,enterCredentialDialog,credentialVerifyDialog,verify_dialog,mandateRegDialog;
    ArrayAdapter<String> spinnerBankNames;
    /**
     * Bank names shown in the spinner. The list stays index-aligned with mandateBankDetailsModels
     * because apiCallClientUcc appends to both in the same step, so a spinner position also
     * indexes the matching model.
     */
    List<String> bankNameList = new ArrayList<>();
    ArrayList<MandateBankDetailsModel> mandateBankDetailsModels = new ArrayList<>();
    /**
     * uccPosition indexes the response entry that matched the app's selected UCC. As an int field
     * it starts at 0, so on a first load with no match the first entry is used.
     */
    int iinPosition,uccPosition;
    String selectedArn, selectedArnPartyId;
    Boolean arnFlag = false,enterValues = false;
    Call<Creation_BSEcodeValuesResponse> bsecodeValuesResponseCall;
    Call<SaveOnlineTransactionResponse>  saveOnlineTransactionResponse,saveOnlineTransactionResponseCall;
    ClientUCCResponse clientUCCResponseCall;
    Call<ArrayList<GetCodeValuesResponse>> getCodeValuesResponseCall;

    boolean  flag = true;
    Calendar calender;
    final Calendar myCalendar = Calendar.getInstance();
    String dateOf = "";
    String selectedClientCode = "",selectedIINNumber = "",selectedClientName = "";
    /**
     * accountTypeId holds the code value resolved from the code-value lookup, not the raw account
     * type from the bank details; the save request sends it as accountType.
     */
    String selectedBankName = "",selectedUCCId  = "",bankNameFromId = "",accountTypeId = "",selectedAmount = "";
    String selectedIFSCCode = "",selectedAccNum = "",selectedAccType = "",selectedMICR = "",selectedMandateType = "";
    /**
     * currentDate is set on Next in dd/MMM/yyyy form; apiCallSaveBSEDEtails parses it back and
     * sends it as dd/MM/yyyy.
     */
    String checkIIN_UCC = "",currentDate ="",sendMandateType ="";

    String[] mandateTypeList = {"XSIP Mandate,E-Mandate"};

    /**
     * Builds the views first, then the toolbar, then shows the confirmation dialog. That order
     * matters because the dialog's Continue path later writes into the views that initView looks
     * up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mandate_registration);
        initView();
        setUpToolBar();
        mandateRegDialog();
    }

    /**
     * Looks up the form views and wires three listeners: amount edits choose the mandate type
     * list, bank selection fills the account fields, and Next submits the form.
     */
    public void initView() {
        // taskComplete is this activity's handler for finished tasks, so it has to be set before
        // the dialog's Continue button calls apiTokenCall.
        this.taskCompletionListener = this;
        context = this;
        toolbar = findViewById(R.id.toolbar);
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mandateTypeSpinner = findViewById(R.id.mandateType);
        clientCodeET = findViewById(R.id.client_code);
        iinNumET = findViewById(R.id.iin_num);
        clientName = findViewById(R.id.clientname);
        nextBtn = findViewById(R.id.next);
        iinNumLay = findViewById(R.id.iinnum_lay);
        clientCodelay = findViewById(R.id.client_codeLay);
        bankNameSpinner = findViewById(R.id.bankSpinner);
        ifseCodeET = findViewById(R.id.ifsc_code);
        amountET = findViewById(R.id.amount);
        accNoET = findViewById(R.id.account_no);
        accTypeET = findViewById(R.id.account_type);
        micrNoET = findViewById(R.id.micr_no);

        // Amounts above 100000 offer the XSIP mandate types instead of the regular ones
        amountET.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // Example: "100000" keeps the regular list and "100001" switches to the XSIP
                    // list. The list is rebuilt on every edit, so crossing the limit either way
                    // swaps it.
                    if (Integer.parseInt(amountET.getText().toString()) <= 100000) {
                        Utils.makeItDropDown(context,mandateTypeSpinner,OFAApplication.getInstance().getMandateType().values().toArray(new String[OFAApplication.getInstance().getMandateType().size()]));
                    } else {
                        Utils.makeItDropDown(context,mandateTypeSpinner,OFAApplication.getInstance().getMandateTypeXSIP().values().toArray(new String[OFAApplication.getInstance().getMandateTypeXSIP().size()]));
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        });

        // Until an amount is typed, the regular mandate types are offered.
        Utils.makeItDropDown(context,mandateTypeSpinner,OFAApplication.getInstance().getMandateType().values().toArray(new String[OFAApplication.getInstance().getMandateType().size()]));

        // Next registers the mandate with the values on the form
        nextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the form into fields because apiCallSaveBSEDEtails reads the fields, not
                // the views. The account type is not read from its view; the save uses
                // accountTypeId.
                selectedClientCode = clientCodeET.getText().toString();
                selectedAmount = amountET.getText().toString();
                // String concatenation turns a missing selection into the text "null" rather than
                // throwing.
                selectedBankName = "" + bankNameSpinner.getSelectedItem();
                selectedIFSCCode = ifseCodeET.getText().toString();
                selectedAccNum = accNoET.getText().toString();
                selectedMICR = micrNoET.getText().toString();
                sendMandateType = "" + mandateTypeSpinner.getSelectedItem();
                // Formatted with the default locale; apiCallSaveBSEDEtails parses it with the same
                // pattern, which turns the month abbreviation back into a two-digit month.
                currentDate = new SimpleDateFormat("dd/MMM/yyyy").format(new Date());
                // The progress dialog is dismissed in both the response and the failure callback
                // of the save call.
                showProgressDialog(MandateRegistration.this, "Please wait...", "");
                apiCallSaveBSEDEtails();
            }
        });

        bankNameSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                try {
                    if (mandateBankDetailsModels != null) {
                        // position comes from the spinner whose adapter was built from
                        // bankNameList. Because the two lists are aligned, this is the account the
                        // user picked.
                        MandateBankDetailsModel model = mandateBankDetailsModels.get(position);

                        ifseCodeET.setText(model.getIfscOrNeftCode());
                        accNoET.setText(model.getAccNumber());
                        accTypeET.setText(model.getAccountType());
                        micrNoET.setText(model.getMicrCode());

                        // Looks up the raw account type from the bank details as an id under code
                        // type 23038. If the lookup matches, its description replaces the text set
                        // just above.
                        apiCallGetCodeValuesBSE(model.getAccountType(), "23038");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    /**
     * Sets the toolbar as the action bar with a back icon that behaves like the system back
     * action.
     */
    private void setUpToolBar() {
        toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.setNavigationIcon(R.drawable.back_button);
            toolbar.setTitle("Mandate Registration");
            toolbar.setLogo(R.drawable.car_header);
            setSupportActionBar(toolbar);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MandateRegistration.this.onBackPressed();
                }
            });
        }
    }

    /**
     * Shows the confirmation dialog, which is the only route into loading the UCC and bank data.
     * Continue dismisses the dialog, shows progress and starts the token request, whose "ucc_data"
     * completion triggers apiCallClientUcc.
     */
    public void mandateRegDialog(){

        mandateRegDialog = new Dialog(this);
        mandateRegDialog.setContentView(R.layout.mandate_registration);
        // With cancelling disabled, back or an outside tap cannot close the dialog, so the user
        // must press Continue before the form gets any bank data.
        mandateRegDialog.setCancelable(false);

        RelativeLayout topbarBackground = mandateRegDialog.findViewById(R.id.topbar);
        RelativeLayout finishbarBackground = mandateRegDialog.findViewById(R.id.finish);
        ImageView imageView = mandateRegDialog.findViewById(R.id.icon);
        TextView msg = mandateRegDialog.findViewById(R.id.msg);
        TextView schemeTitle = mandateRegDialog.findViewById(R.id.schemeTitle);
        TextView finishbar = mandateRegDialog.findViewById(R.id.processtxt);
        imageView.setVisibility(View.GONE);
        topbarBackground.setBackgroundResource(R.color.colorPrimary);
        finishbarBackground.setBackgroundResource(R.color.colorPrimary);
        // The ARN and UCC come from application-wide state set before this screen opens; they are
        // not taken from this screen's fields.
        msg.setText("Mandate is being registered with ARN - " + OFAApplication.getInstance().getStrArn() + " with UCC - " + OFAApplication.getInstance().getSelectedUccNo());

        schemeTitle.setText(OFAApplication.getInstance().getStrUserName());
        finishbar.setText("Continue");

        // Continuing fetches a token first; the UCC data is loaded in taskComplete
        finishbarBackground.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mandateRegDialog.dismiss();
                showProgressDialog(MandateRegistration.this, "Please wait...", "");
                // The task code "ucc_data" is what taskComplete matches to start apiCallClientUcc
                // after the token call.
                apiTokenCall("ucc_data");

            }
        });

        mandateRegDialog.show();
    }

    /**
     * Asynchronously fetches the code values of type codevalue. For type 23038 it finds the entry
     * whose codeValueId equals id, shows its description in the account type field and stores its
     * code value in accountTypeId.
     */
    public void apiCallGetCodeValuesBSE( final String id, final String codevalue) {
        HashMap<String,String> params = new HashMap<>();
        // Parent id "0" with a single code type id requests the values of that type.
        params.put("parentCodeValueId","0");
        params.put("codeTypeIds",codevalue);

        bsecodeValuesResponseCall = ApiManager.getApiInstance().getBSECodeValues(params);
        bsecodeValuesResponseCall.enqueue(new Callback<Creation_BSEcodeValuesResponse>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(Call<Creation_BSEcodeValuesResponse> call, Response<Creation_BSEcodeValuesResponse> response) {
                if (response.code() == 200 && response.body()!= null){
                    // Code type 23038 maps an account type id to its description and BSE code
                    if (codevalue.equalsIgnoreCase("23038")){
                        // Scans every entry, so if several match, the last one wins. With no
                        // match, the field keeps the raw type set on selection, and accountTypeId
                        // keeps its previous value, which may belong to an earlier bank.
                        for (int i = 0; i < response.body().getResponseListObject().size(); i++){
                            // codeValueId is turned into a string so it can be compared with the
                            // string id. For example, an id of "2" matches an entry whose
                            // codeValueId is 2.
                            if (id.equalsIgnoreCase("" + response.body().getResponseListObject().get(i).getCodeValueId())){
                                accTypeET.setText(""+response.body().getResponseListObject().get(i).getCodeValueDescription());
                                accountTypeId = response.body().getResponseListObject().get(i).getCodeValue();
                            }
                        }
                    }
                } else {
                    Utils.showAToast(MandateRegistration.this, getResources().getString(R.string.msg_reaload_dashboard));
                }
            }
            // A network failure is silent: no message, and the account type field and
            // accountTypeId stay unchanged.
            @Override
            public void onFailure(Call<Creation_BSEcodeValuesResponse> call, Throwable t) {
            }
        });
    }

    /**
     * Builds the save request from the fields captured on Next plus application-wide ids, and
     * posts it asynchronously. The progress dialog shown by the Next handler is dismissed in both
     * callbacks.
     */
    public void apiCallSaveBSEDEtails(){

        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        SimpleDateFormat sdfCurent = new SimpleDateFormat("dd/MMM/yyyy");
        Date DateStart = null;

        try {
            // Parses the dd/MMM/yyyy text that Next produced, so it can be reformatted with a
            // numeric month.
            DateStart = sdfCurent.parse(currentDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // This local variable hides the field of the same name, so the field keeps its dd/MMM/yyyy
        // form and only the request gets the dd/MM/yyyy text.
        String currentDate = sdf.format(DateStart);

        HashMap<String,String> params = new HashMap<>();
        params.put("ownerPartyId",""+OFAApplication.getInstance().getPartyId());
        params.put("partyId", ""+OFAApplication.getInstance().getContactId());
        // The mandate is registered for a UCC, identified by the UCC id that apiCallClientUcc
        // stored. Before that load it is an empty string.
        params.put("registerMandateFor","ucc");
        params.put("partyUCCId",selectedUCCId);
        params.put("clientCode",selectedClientCode);
        params.put("amount",selectedAmount);
        params.put("bankName",selectedBankName);
        params.put("branchName","Branch");
        params.put("ifscCode",selectedIFSCCode);
        params.put("accountNo",selectedAccNum);
        // This is the code value resolved by apiCallGetCodeValuesBSE, not the text in the account
        // type field.
        params.put("accountType",accountTypeId);
        params.put("micrNo",selectedMICR);
        params.put("startDate",currentDate);
        // The start date is the day Next was pressed; the end date and untillCancelled are fixed
        // values, not taken from the form.
        params.put("endDate","31/12/2100");
        params.put("mandateType",sendMandateType);
        params.put("untillCancelled","false");
        params.put("userId",""+OFAApplication.getInstance().getUserId_2());

        // Assigned to a field, so the call object stays reachable from the activity after this
        // method returns.
        saveOnlineTransactionResponseCall = ApiManager.getApiInstance().saveBseMandate(params);
        saveOnlineTransactionResponseCall.enqueue(new Callback<SaveOnlineTransactionResponse>() {
            @Override
            public void onResponse(Call<SaveOnlineTransactionResponse> call, Response<SaveOnlineTransactionResponse> response) {
                dismissProgressDialog();
                // Success needs HTTP 200, a body and a status equal to "success" ignoring case.
                if (response.code() == 200 && response.body() != null && response.body().getStatus() != null && response.body().getStatus().equalsIgnoreCase("success")){
                    sendMandateType.equalsIgnoreCase("N");
                } else if (response.body() != null) {
                    Utils.showAToast(MandateRegistration.this, "" + response.body().getReasonCode());
                } else {
                    Utils.showAToast(MandateRegistration.this, getResources().getString(R.string.msg_reaload_dashboard));
                }
            }
            @Override
            public void onFailure(Call<SaveOnlineTransactionResponse> call, Throwable t) {
                dismissProgressDialog();
                Utils.showAToast(MandateRegistration.this, getResources().getString(R.string.msg_reaload_dashboard));
            }
        });
    }

    /**
     * Handles finished tasks from the base activity. It starts the UCC load for "ucc_data"
     * whatever the status is, and ignores any other task code.
     */
    @Override
    public void taskComplete(boolean status, String taskCode, Object response) {
        if (taskCode.equalsIgnoreCase("ucc_data")) {
            apiCallClientUcc();
        }
    }

    /**
     * Fetches the client's UCC list with the stored token. It picks the entry matching the app's
     * selected UCC, fills the client code and UCC id, collects that entry's non-empty bank details
     * into the two parallel lists, and attaches the bank spinner adapter.
     */
    public void apiCallClientUcc() {

        HashMap<String, String> params = new HashMap<>();
        params.put("partyId", OFAApplication.getInstance().getPartyId().toString());
        // An empty lastSyncDateTime is sent with the party and contact ids.
        params.put("lastSyncDateTime", "");
        params.put("contactId", "" + OFAApplication.getInstance().getContactId());

        // The token and the fixed header strings are passed as given; no other headers are built
        // here.
        cliUCCResponse = ApiManager.getApiInstance().getClientUCCList("application/json", OFAApplication.getInstance().getStrToken(), "31010", "00:0a:95:9d:68:16", "27827", params);

        cliUCCResponse.enqueue(new Callback<ClientUCCResponse>() {
            @Override
            public void onResponse(Call<ClientUCCResponse> call, Response<ClientUCCResponse> response) {
                dismissProgressDialog();
                // Success needs HTTP 200, a body and a status of "Success" ignoring case. Anything
                // else shows a short "Something went wrong!" toast.
                if (response.code() == 200 && response.body() != null && response.body().getStatus() != null && response.body().getStatus().equalsIgnoreCase("Success")) {
                    clientUCCResponseCall = response.body();

                    // Find the UCC matching the one selected in the app
                    try {
                        for (int i = 0; i < clientUCCResponseCall.getResponseListObject().size(); i++) {
                            // Matches by substring: an entry counts when its UCC number appears
                            // anywhere in the selected UCC text. If several match, the last one
                            // wins.
                            if (OFAApplication.getInstance().getSelectedUccNo().contains(clientUCCResponseCall.getResponseListObject().get(i).getUccNo())) {
                                uccPosition = i;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        // If the list is empty or the position is out of range, this throws and is
                        // caught, leaving the client code and selectedUCCId unchanged.
                        clientCodeET.setText(""+clientUCCResponseCall.getResponseListObject().get(uccPosition).getUccNo());
                        selectedUCCId = ""+clientUCCResponseCall.getResponseListObject().get(uccPosition).getUccId();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Collect up to five bank accounts that have a bank name
                    try {
                        // Each of the five bank slots is checked on its own. A slot is added only
                        // if it exists and has a non-empty bank name; a null name throws and is
                        // caught, so that one slot is skipped and the rest still load.
                        if (clientUCCResponseCall.getResponseListObject().get(uccPosition).getBankDetail1() != null && !clientUCCResponseCall.getResponseListObject().get(uccPosition).getBankDetail1().getBankName().equalsIgnoreCase("")) {
                            MandateBankDetailsModel mbdm = new MandateBankDetailsModel();
                            mbdm.setBankName(clientUCCResponseCall.getResponseListObject().get(uccPosition).getBankDetail1().getBankName());
                            mbdm.setAccNumber(clientUCCResponseCall.getResponseListObject().get(uccPosition).getBankDetail1().getAccNumber());
                            mbdm.setAccountType(clientUCCResponseCall.getResponseListObject().get(uccPosition).getBankDetail1().getAccountType());
                            mbdm.setIfscOrNeftCode(clientUCCResponseCall.getResponseListObject().get(uccPosition).getBankDetail1().getIfscOrNeftCode());
                            mbdm.setMicrCode(clientUCCResponseCall.getResponseListObject().get(uccPosition).getBankDetail1().getMicrCode());

                            mandateBankDetailsModels.add(mbdm);
                            bankNameList.add(clientUCCResponseCall.getResponseListObject().get(uccPosition).getBankDetail1().getBankName());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        // Same check as the first slot. Slots are added in order 1 to 5, which
                        // fixes the spinner order.
                        if (clientUCCResponseCall.getResponseListObject().get(uccPosition).getBankDetail2() != null && !clientUCCResponseCall.getResponseListObject().get(uccPosition).getBankDetail2().getBankName().equalsIgnoreCase("")) {
                            MandateBankDetailsModel mbdm2 = new MandateBankDetailsModel();
                            mbdm2.setBankName(clientUCCResponseCall.getResponseListObject().get(uccPosition).getBankDetail2().getBankName());
                            mbdm2.setAccNumber(clientUCCResponseCall.getResponseListObject().get(uccPosition).getBankDetail2().getAccNumber());
                            mbdm2.setAccountType(clientUCCResponseCall.getResponseListObject().get(uccPosition).getBankDetail2().getAccountType());
                            mbdm2.setIfscOrNeftCode(clientUCCResponseCall.getResponseListObject().get(uccPosition).getBankDetail2().getIfscOrNeftCode());
                            mbdm2.setMicrCode(clientUCCResponseCall.getResponseListObject().get(uccPosition).getBankDetail2().getMicrCode());

                            mandateBankDetailsModels.add(mbdm2);
                            bankNameList.add(clientUCCResponseCall.getResponseListObject().get(uccPosition).getBankDetail2().getBankName());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        // Same check for the third slot.
                        if (clientUCCResponseCall.getResponseListObject().get(uccPosition).getBankDetail3() != null && !clientUCCResponseCall.getResponseListObject().get(uccPosition).getBankDetail3().getBankName().equalsIgnoreCase("")) {
                            MandateBankDetailsModel mbdm3 = new MandateBankDetailsModel();
                            mbdm3.setBankName(clientUCCResponseCall.getResponseListObject().get(uccPosition).getBankDetail3().getBankName());
                            mbdm3.setAccNumber(clientUCCResponseCall.getResponseListObject().get(uccPosition).getBankDetail3().getAccNumber());
                            mbdm3.setAccountType(clientUCCResponseCall.getResponseListObject().get(uccPosition).getBankDetail3().getAccountType());
                            mbdm3.setIfscOrNeftCode(clientUCCResponseCall.getResponseListObject().get(uccPosition).getBankDetail3().getIfscOrNeftCode());
                            mbdm3.setMicrCode(clientUCCResponseCall.getResponseListObject().get(uccPosition).getBankDetail3().getMicrCode());

                            mandateBankDetailsModels.add(mbdm3);
                            bankNameList.add(clientUCCResponseCall.getResponseListObject().get(uccPosition).getBankDetail3().getBankName());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        // Same check for the fourth slot.
                        if (clientUCCResponseCall.getResponseListObject().get(uccPosition).getBankDetail4() != null && !clientUCCResponseCall.getResponseListObject().get(uccPosition).getBankDetail4().getBankName().equalsIgnoreCase("")) {
                            MandateBankDetailsModel mbdm4 = new MandateBankDetailsModel();
                            mbdm4.setBankName(clientUCCResponseCall.getResponseListObject().get(uccPosition).getBankDetail4().getBankName());
                            mbdm4.setAccNumber(clientUCCResponseCall.getResponseListObject().get(uccPosition).getBankDetail4().getAccNumber());
                            mbdm4.setAccountType(clientUCCResponseCall.getResponseListObject().get(uccPosition).getBankDetail4().getAccountType());
                            mbdm4.setIfscOrNeftCode(clientUCCResponseCall.getResponseListObject().get(uccPosition).getBankDetail4().getIfscOrNeftCode());
                            mbdm4.setMicrCode(clientUCCResponseCall.getResponseListObject().get(uccPosition).getBankDetail4().getMicrCode());

                            mandateBankDetailsModels.add(mbdm4);
                            bankNameList.add(clientUCCResponseCall.getResponseListObject().get(uccPosition).getBankDetail4().getBankName());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        // Same check for the fifth slot.
                        if (clientUCCResponseCall.getResponseListObject().get(uccPosition).getBankDetail5() != null && !clientUCCResponseCall.getResponseListObject().get(uccPosition).getBankDetail5().getBankName().equalsIgnoreCase("")) {
                            MandateBankDetailsModel mbdm5 = new MandateBankDetailsModel();
                            mbdm5.setBankName(clientUCCResponseCall.getResponseListObject().get(uccPosition).getBankDetail5().getBankName());
                            mbdm5.setAccNumber(clientUCCResponseCall.getResponseListObject().get(uccPosition).getBankDetail5().getAccNumber());
                            mbdm5.setAccountType(clientUCCResponseCall.getResponseListObject().get(uccPosition).getBankDetail5().getAccountType());
                            mbdm5.setIfscOrNeftCode(clientUCCResponseCall.getResponseListObject().get(uccPosition).getBankDetail5().getIfscOrNeftCode());
                            mbdm5.setMicrCode(clientUCCResponseCall.getResponseListObject().get(uccPosition).getBankDetail5().getMicrCode());

                            mandateBankDetailsModels.add(mbdm5);
                            bankNameList.add(clientUCCResponseCall.getResponseListObject().get(uccPosition).getBankDetail5().getBankName());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        if (bankNameList != null) {
                            // Setting the adapter makes the spinner select its first item once
                            // laid out. That fires onItemSelected for position 0, which fills the
                            // account fields from the first bank without any tap.
                            spinnerBankNames = new ArrayAdapter<String>(getApplicationContext(), R.layout.spinner_layout, bankNameList);
                            bankNameSpinner.setAdapter(spinnerBankNames);
                            // The drop-down opens 80 pixels below the spinner's top.
                            bankNameSpinner.setDropDownVerticalOffset(80);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        // The toast uses the application context, so it can still show while this
                        // activity is closing.
                        Toast.makeText(getApplicationContext(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ClientUCCResponse> call, Throwable t) {
                dismissProgressDialog();
                Toast.makeText(OFAApplication.getContext(), getApplicationContext().getResources().getString(R.string.msg_reaload_dashboard), Toast.LENGTH_LONG).show();
            }
        });
    }

}
