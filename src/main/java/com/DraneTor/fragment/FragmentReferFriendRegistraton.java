/*
 * Shows a form for referring a contact, with name, mobile number, optional PAN and a list of
 * interest checkboxes that comes from a master-data request. onCreateView inflates the layout,
 * sets up the toolbar, enqueues the master-data call behind a progress dialog when online, and
 * then runs init, which looks up the views and pre-fills name and number from the arguments. On
 * submit, one attribute entry is built per listed item and the entered PAN is captured into
 * fields. validation then checks the inputs in a fixed order and, only when all pass, disables the
 * button and posts the save request. A successful save shows a dialog whose button finishes the
 * host activity.
 */
package com.DraneTor.fragment;

import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.DraneTor.R;
import com.DraneTor.adapter.AdapterReferFriend;
import com.DraneTor.application.OFAApplication;
import com.DraneTor.callback.ApiManager;
import com.DraneTor.customview.CustomProgressDialog;
import com.DraneTor.model.request.SaveReferClientContactRequest;
import com.DraneTor.model.response.MasterDataResponse;
import com.DraneTor.model.response.SaveReferClientContactResponse;
import com.DraneTor.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/*This page only used for take detail of the mobile number
after clicking on submit button of side from which friend is refered*/

public class FragmentReferFriendRegistraton extends Fragment{

    AdapterReferFriend adapterReferFriend;
    RecyclerView recyclerView;
    EditText etxtName, etxtContactNumber, etxtPan;
    boolean isAtLeastOneCheck = false;
    int i;
    View view;
    List<MasterDataResponse.ResponseListObject> responseListObjects = new ArrayList<>();
    SaveReferClientContactRequest.PartyAttributeData partyAttributeData;
    private Button btnSubmitt;
    CheckBox checkboxInterest;
    String name, number, pan;
    public CustomProgressDialog progressDialog;
    public ArrayList<SaveReferClientContactRequest.PartyAttributeData> arrayListRequestClientContacts;
    Context context;
    public SaveReferClientContactRequest saveReferClientContactRequest = new SaveReferClientContactRequest();
    Call<MasterDataResponse> masterDataResponseCall;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.fragment_refer_friend_registration, container, false);

        System.out.println("fdf");
        setUpToolBar();

        // When offline no dialog is shown and the interest list stays empty, so a first submit
        // builds no attributes and validation stops at the interest check.
        if(Utils.isNetworkAvailable()) {
            // The dialog opened here is dismissed in every outcome of the master-data callback,
            // both the success and failure branches and onFailure.
            showProgressDialog(getActivity(), "Loading...", "");
            apiCallMasterData("", "134");   //master data call for listing purpose
        } else {
            Toast.makeText(getActivity(), getResources().getString(R.string.msg_internet_not_available), Toast.LENGTH_SHORT).show();
        }


        // Runs after the call is enqueued; Retrofit delivers the callback to the main thread
        // later, so recyclerView is already assigned when onResponse uses it.
        init();

        return view;
    }


    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void setUpToolBar() {
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);


        // The null check lets layouts without a toolbar skip this setup; the navigation icon then
        // maps to the activity's back press.
        if (toolbar != null) {
            toolbar.setNavigationIcon(R.drawable.back_button);
            toolbar.setTitle(" Refer a Friend");
            ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getActivity().onBackPressed();
                }
            });
        }

    }

    public void init() {

        recyclerView = view.findViewById(R.id.recyclerView);
        btnSubmitt = view.findViewById(R.id.btnSubmitt);
        etxtName = view.findViewById(R.id.etxtName);
        etxtContactNumber = view.findViewById(R.id.etxtContactNumber);
        etxtPan = view.findViewById(R.id.etxtPan);
        checkboxInterest = view.findViewById(R.id.checkboxInterest);

        //below code is used for to get the number and set it to the edittext
        if (getArguments() != null && !getArguments().getString("NAME").equalsIgnoreCase("")) {
            // The number is trimmed and every space removed, e.g. "+12 34567 89012" becomes
            // "+123456789012" (13 characters).
            String name = getArguments().getString("NAME").trim();
            String mobileNumber = getArguments().getString("NUMBER").trim().replaceAll(" ", "");
            String newMobileNumber = "";

            // Only a "+" number of exactly 13 characters loses its first three characters, e.g.
            // "+123456789012" becomes "3456789012"; "+1234567890" (11 characters) or any number
            // without "+" is used unchanged.
            if (mobileNumber.startsWith("+")) {
                if (mobileNumber.length() == 13) {
                    newMobileNumber = mobileNumber.substring(3);    // if contact is having country code as preffix than remove it
                } else {
                    newMobileNumber = mobileNumber;
                }
            } else {
                newMobileNumber = mobileNumber;
            }
            etxtContactNumber.setText(newMobileNumber);
            etxtName.setText(name);
        }


        btnSubmitt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    // A new list on every tap, so entries from an earlier submit are not carried
                    // into this one.
                    arrayListRequestClientContacts = new ArrayList<SaveReferClientContactRequest.PartyAttributeData>();
                    // pan is stored in a field because validation and apiCallSaveReferClientData
                    // both read it after this handler returns.
                    pan = etxtPan.getText().toString();

                    // One entry per listed interest, in list order; for an empty list the request
                    // carries no attributes.
                    for (int i = 0; i < responseListObjects.size(); i++) {
                        partyAttributeData = new SaveReferClientContactRequest.PartyAttributeData();

                        // A null isChecked counts as unchecked, so the entry gets value "0".
                        if (responseListObjects.get(i).getIsChecked() != null && responseListObjects.get(i).getIsChecked() == 1) {
                            partyAttributeData.setAttributeValue("1");
                        } else {
                            partyAttributeData.setAttributeValue("0");
                        }

                        partyAttributeData.setAttributeCodeId(responseListObjects.get(i).getMappedValue1());
                        arrayListRequestClientContacts.add(partyAttributeData);
                    }


                    // Stops at the first entry with value "1"; this loop only ever sets the flag
                    // to true.
                    for (int i = 0; i < arrayListRequestClientContacts.size(); i++) {

                        if (arrayListRequestClientContacts.get(i).getAttributeValue().equalsIgnoreCase("1")) {
                            isAtLeastOneCheck = true;
                            break;
                        }
                    }
                    // Runs only if building the attributes did not throw.
                    validation();    //validation call

                } catch (Exception ex) {
                    // Any exception is only logged, so the user gets no message and validation is
                    // not reached.
                    ex.printStackTrace();
                }

            }
        });

    }


    /*to validate name, number,pan and check is it present or not*/


    public void validation() {
        // Checks run in order and only the first failing one shows its toast; a name of only
        // spaces, e.g. "   ", fails here.
        if (etxtName.length() == 0 || etxtName.getText().toString().trim().isEmpty()) {
            Utils.showAToast(getActivity(), getResources().getString(R.string.referfrd_name_validation_message));
        } else if (etxtContactNumber.length() == 0 || etxtContactNumber.length() < 10) {
            // Only a minimum of 10 characters is enforced, so 9 digits fail while 12 pass.
            Utils.showAToast(getActivity(), getResources().getString(R.string.referfrd_number_validation_message));
        } else if (!pan.isEmpty() && (pan.length() < 10 || !Utils.isValidPanNumber(pan))) {
            // PAN is optional: an empty value skips this check, and a non-empty one must have at
            // least 10 characters and pass Utils.isValidPanNumber.
            Utils.showAToast(getActivity(), getResources().getString(R.string.referfrd_pan_validation_message));
        } else if (!isAtLeastOneCheck) {
            // At least one interest must be checked.
            Utils.showAToast(getActivity(), getResources().getString(R.string.referfrd_interest_validation_message));
        } else {
            // The button stays unclickable while the save request is in flight, to stop duplicate
            // submits; the network-failure, bad-response and offline paths of
            // apiCallSaveReferClientData make it clickable again.
            btnSubmitt.setClickable(false);
            apiCallSaveReferClientData();   //Api for the save data
        }
    }

    //Master data api called for listing data on the screen
    public void apiCallMasterData(String parentValueId, String codeTypeIds) {
        try {

            // The body sends an empty parentCodeValueId and the given codeTypeIds, e.g. "134" from
            // onCreateView.
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("parentCodeValueId", "");
            hashMap.put("codeTypeIds", "" + codeTypeIds);
            ApiManager apiManager = ApiManager.getApiInstance();
            // Besides the session token from OFAApplication, the same fixed header values are sent
            // as on the save call.
            retrofit2.Call<MasterDataResponse> masterDataResponse = apiManager.getMasterData("application/json",
                    OFAApplication.getInstance().getStrToken(), "31010",
                    "00:0a:95:9d:68:16", "27827", hashMap);
            masterDataResponse.enqueue(new Callback<MasterDataResponse>() {
                @Override
                public void onResponse(retrofit2.Call<MasterDataResponse> call, Response<MasterDataResponse> response) {

                    MasterDataResponse masterDTOResponse = response.body();
                    // Treated as failure when the body is null, its status is null, or the status
                    // is anything other than "success" in any letter case.
                    if (response.body() == null || (response.body() != null && response.body().getStatus() == null) || (response.body() != null && !response.body().getStatus().equalsIgnoreCase("success"))) {

                        progressDialog.dismiss();
                        Toast.makeText(getActivity(), R.string.msg_reaload_dashboard, Toast.LENGTH_LONG).show();

                    } else if (response.body() != null && response.body().getStatus().equalsIgnoreCase("success")) {

                        progressDialog.dismiss();
                        // The adapter receives this same list instance, and submit later reads
                        // each item's checked state from it.
                        responseListObjects = response.body().getResponseListObject();

                        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
                        recyclerView.setLayoutManager(mLayoutManager);
                        adapterReferFriend = new AdapterReferFriend(getActivity(), responseListObjects);
                        recyclerView.setAdapter(adapterReferFriend);
                    }
                }

                @Override
                public void onFailure(retrofit2.Call<MasterDataResponse> call, Throwable t) {
                    // A transport failure also dismisses the dialog, so it never stays open.
                    progressDialog.dismiss();
                    Toast.makeText(getActivity(), R.string.msg_reaload_dashboard, Toast.LENGTH_LONG).show();

                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    public void apiCallSaveReferClientData() {
        if (Utils.isNetworkAvailable()) {

            // Name and number are read again at save time, without trimming; validation only
            // trimmed the name to test it.
            name = etxtName.getText().toString();
            number = etxtContactNumber.getText().toString();

            try {

                saveReferClientContactRequest.setLastName(name);
                saveReferClientContactRequest.setContactMobile(number);
                // Owner and party ids come from the app-wide session values, converted to strings.
                saveReferClientContactRequest.setOwnerPartyID(String.valueOf(OFAApplication.getInstance().getPartyId()));
                saveReferClientContactRequest.setPartyId(String.valueOf(OFAApplication.getInstance().getContactId()));
                saveReferClientContactRequest.setContactSourceTypeID("4008");
                saveReferClientContactRequest.setCreatedBy(String.valueOf(OFAApplication.getInstance().getUserId_2()));
                // pan may be an empty string, since it is optional.
                saveReferClientContactRequest.setPanNo(pan);
                // The attribute list built by the last submit tap.
                saveReferClientContactRequest.setPartyAttributeDatas(arrayListRequestClientContacts);
                // The referrer name is the logged-in user's name, trimmed.
                saveReferClientContactRequest.setContactReferalName(OFAApplication.getInstance().getStrUserName().trim());

                ApiManager apiManager = ApiManager.getApiInstance();
                retrofit2.Call<SaveReferClientContactResponse> uapiSaveReferClientData = apiManager.saveReferClientData("application/json",
                        OFAApplication.getInstance().getStrToken(), "31010",
                        "00:0a:95:9d:68:16", "27827", saveReferClientContactRequest);
                uapiSaveReferClientData.enqueue(new Callback<SaveReferClientContactResponse>() {
                    @Override
                    public void onResponse(retrofit2.Call<SaveReferClientContactResponse> call, Response<SaveReferClientContactResponse> response) {

                        SaveReferClientContactResponse masterDTOResponse = response.body();
                        // Same failure test as the master-data call; the button becomes clickable
                        // again so the user can retry.
                        if (response.body() == null || (response.body() != null && response.body().getStatus() == null) || (response.body() != null && !response.body().getStatus().equalsIgnoreCase("success"))) {

                            btnSubmitt.setClickable(true);
                            Toast.makeText(getActivity(), R.string.msg_reaload_dashboard, Toast.LENGTH_LONG).show();

                        } else if (response.body() != null && response.body().getStatus().equalsIgnoreCase("success")) {

                            try {

                                // The dialog text is the response's reasonCode, and tapping its
                                // button finishes the host activity.
                                Utils.showValidDialogTouchOutsideFalse(getActivity(), response.body().getReasonCode(), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {

                                        getActivity().finish();
                                    }
                                });

                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(retrofit2.Call<SaveReferClientContactResponse> call, Throwable t) {
                        // On a transport failure the button is re-enabled so the user can retry.
                        btnSubmitt.setClickable(true);
                        Toast.makeText(getActivity(), R.string.msg_reaload_dashboard, Toast.LENGTH_LONG).show();

                    }
                });
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            // Offline: the button disabled by validation is re-enabled and no request is sent.
            btnSubmitt.setClickable(true);
            Toast.makeText(getActivity(), getResources().getString(R.string.msg_internet_not_available), Toast.LENGTH_SHORT).show();
        }
    }

    public void showProgressDialog(Context context, String message1, String message2) {
        try {
            // Each call creates a new dialog and replaces the field, so only the most recent one
            // can be dismissed through progressDialog.
            progressDialog = new CustomProgressDialog(context);
            progressDialog.CreateDialog(context, message1);
            // A freshly created dialog is not yet showing, so it is made non-cancelable and shown;
            // users can't dismiss it themselves.
            if (!progressDialog.isShowing()) {
                progressDialog.setCancelable(false);
                progressDialog.show();
            }
        }
        catch (Exception ex){
            ex.printStackTrace();
        }
    }
}
