/*
 * Shows a list of client profiles as collapsible rows, lets the user edit a few fields of the open
 * row, and sends those edits to the server. Loading and saving both start in apiTokenCallLocal: it
 * fetches a token, stores it in the application object, then runs either apiCallGetProfile or
 * apiCallUpdateProfile depending on its flag. A successful response is written to the local
 * database, and displayProfileList then rebuilds every row from the profileList field. The open
 * row is tracked in currentItem and currentDetailLayout, and the update request reads its values
 * from that layout, so rows must be built before a save. Changes in edit state are reported
 * through the static menuInterface; the host activity starts a save through the callback
 * registered in onCreateView.
 */
package com.DraneTor.fragment;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.fragment.app.Fragment;

import com.DraneTor.R;
import com.DraneTor.activity.AppMaintenance;
import com.DraneTor.activity.ProfileFolioActivity;
import com.DraneTor.application.OFAApplication;
import com.DraneTor.application.OfaSharedPreferences;
import com.DraneTor.callback.ApiManager;
import com.DraneTor.callback.CallProfileUpdateAPIInterface;
import com.DraneTor.callback.ClientProfileMenuInterface;
import com.DraneTor.customview.CustomEdittext;
import com.DraneTor.customview.CustomTextView;
import com.DraneTor.manager.DatabaseManager;
import com.DraneTor.model.request.UpdateProfile;
import com.DraneTor.model.response.GetTokenResponse;
import com.DraneTor.model.response.ProfileResponse;
import com.DraneTor.model.response.UpdateProfileResponse;
import com.DraneTor.util.AppLog;
import com.DraneTor.util.ColorGenerator;
import com.DraneTor.util.Constant;
import com.DraneTor.util.TextDrawable;
import com.DraneTor.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * this class will display profiles small details
 */
public class ClientProfileFragment extends Fragment {

    /**
     * Rows to render; replaced by the cached database copy or by a fresh server list, and indexed
     * by currentItem when saving.
     */
    private List<ProfileResponse.ResponseListObjectBean> profileList = new ArrayList<>();
    /**
     * Container that displayProfileList empties and refills with one inflated row per profile
     * entry.
     */
    private LinearLayout linearProfileList;
    /**
     * Whole profile response; after a successful update its list is replaced with profileList and
     * the response is stored in the database again.
     */
    private ProfileResponse profileResponse;
    /**
     * Detail layout, title text and title layout of the row that is currently expanded, so a tap
     * on another title can collapse it.
     */
    View prevView, prevTitle, prevTitleLayout;
    /**
     * Index of the expanded row; it starts at 0, so the first row opens on first display, and it
     * is kept across rebuilds so the same row stays open after a save.
     */
    private int currentItem = 0;
    /**
     * False until the first visible-hint call; that call only sets it, and each later visible hint
     * reloads the data.
     */
    private boolean isOnResumeCallFirstTime;
    public MenuItem menuSave;
    /**
     * Detail layout of the expanded row; apiCallUpdateProfile looks up the edited fields inside
     * it, so it has to be set by displayProfileList or a title tap before an update runs.
     */
    public View currentDetailLayout;
    /**
     * Shared progress dialog; set to null on dismiss, so the next show builds a new one.
     */
    public ProgressDialog progressDialog;
    private boolean isbackPress;
    private boolean isEditable = false;
    /**
     * Static, so every instance shares the callback last passed to newInstance; it receives true
     * while any field of the open row is in edit mode.
     */
    static ClientProfileMenuInterface menuInterface;
    private String start_time = "";
    private String taxStatus = "";
    private String annuiversaryDate87 = "";
    /**
     * Last marital status code computed by any row's spinner; the per-row copy in
     * maritalStatusByRow is what gets sent.
     */
    private String maritalStatus = "";
    /**
     * Maps row index to the marital status code chosen in that row's spinner; keys are positions
     * in profileList, so it is cleared whenever the rows are rebuilt.
     */
    private final HashMap<Integer, String> maritalStatusByRow = new HashMap<>();
    boolean isSpinnerSelect = false;
    /**
     * Body of the most recent token response, kept so the callback can check status and reason
     * code.
     */
    GetTokenResponse getTokenResponse;

    /**
     * Returns a new fragment and stores the callback in the static field, replacing any callback
     * stored earlier.
     */
    public static ClientProfileFragment newInstance(ClientProfileMenuInterface mMenuInterface) {
        ClientProfileFragment fragment = new ClientProfileFragment();
        menuInterface = mMenuInterface;
        return fragment;
    }

    /**
     * Inflates the profile layout and marks the app as in the foreground. On a rooted device it
     * shows the exit dialog and skips init, so no data loads. Otherwise it loads data and
     * registers a callback with the host activity; when the activity calls it, the fragment
     * fetches a token and then sends the update. The cast requires the host to be a
     * ProfileFolioActivity.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_profile, container, false);
        OFAApplication.getInstance().setIsAppBackground(false);
        if (Utils.isDeviceRooted()) {
            Utils.showAlertDialogAndExitApp(getActivity());
        } else {
            init(rootView);
            ((ProfileFolioActivity)getActivity()).updateApi(new CallProfileUpdateAPIInterface() {
                @Override
                public void callProfileUpdateApi() {
                    // Passing true makes the token callback go on to apiCallUpdateProfile instead
                    // of reloading the list.
                    apiTokenCallLocal(true, "Loading...");
                }
            });
        }
        return rootView;
    }

    /**
     * The first time the fragment becomes visible this only sets isOnResumeCallFirstTime, because
     * init has already loaded during view creation. Each later visible call repeats init's logic:
     * with a cached copy it refreshes from the server when online and shows the cache when
     * offline; with no cache it fetches when online and otherwise shows a toast.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.d("as", "isVisibleToUser == " + isVisibleToUser);
        if (isVisibleToUser) {
            if (isOnResumeCallFirstTime) {
                profileResponse = DatabaseManager.getInstance(getActivity()).getProfileData();
                if (profileResponse != null) {
                    // The cached list is held in profileList; when online it is drawn only by
                    // apiCallGetProfile after a successful fetch.
                    profileList = profileResponse.getResponseListObject();
                    if (Utils.isNetworkAvailable()) {
                        apiTokenCallLocal(false, "Loading...");
                    } else {
                        displayProfileList();
                    }
                } else {
                    if (Utils.isNetworkAvailable()) {
                        apiTokenCallLocal(false, "Loading...");
                    } else {
                        Toast.makeText(getActivity(), getString(R.string.msg_internet_not_available), Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                isOnResumeCallFirstTime = true;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Binds the row container and loads data in the same order as setUserVisibleHint: cached copy
     * first, then a server refresh if a network is available.
     */
    private void init(View rootView) {

        linearProfileList = rootView.findViewById(R.id.linearProfileList);
        profileResponse = DatabaseManager.getInstance(getActivity()).getProfileData();
        if (profileResponse != null) {
            profileList = profileResponse.getResponseListObject();
            if (Utils.isNetworkAvailable()) {
                apiTokenCallLocal(false, "Loading...");
            } else {
                displayProfileList();
            }
        } else {
            if (Utils.isNetworkAvailable()) {
                apiTokenCallLocal(false, "Loading...");
            } else {
                Toast.makeText(getActivity(), getString(R.string.msg_internet_not_available), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Shows the progress dialog with msg and requests a token. On success it stores the token and
     * chains to the update or get request chosen by isUpdate, leaving the dialog up for that
     * request to dismiss. A fail status with reason code 1001, or HTTP 404, opens AppMaintenance
     * and finishes the host activity. Any other response, or a network failure, only dismisses the
     * dialog.
     */
    public void apiTokenCallLocal(boolean isUpdate, String msg) {
        showProgressDialog(getActivity(), msg, "");

        Call<GetTokenResponse> responseCall = ApiManager.getApiInstance().getUser("31010");
        responseCall.enqueue(new Callback<GetTokenResponse>() {
            @Override
            public void onResponse(Call<GetTokenResponse> call, Response<GetTokenResponse> response) {
                int responseCode = response.code();
                getTokenResponse = response.body();
                // The null checks come before equalsIgnoreCase so that an empty body or missing
                // status cannot throw; the status match ignores case.
                if (responseCode == 200 && getTokenResponse != null && getTokenResponse.getStatus() != null &&
                        getTokenResponse.getStatus().equalsIgnoreCase("Success")) {
                    // The stored token is whatever toString returns on responseObject; a Success
                    // body is expected to carry a non-null responseObject.
                    OFAApplication.getInstance().setStrToken(getTokenResponse.getResponseObject().toString());
                    if (isUpdate) {
                        apiCallUpdateProfile();
                    } else {
                        apiCallGetProfile();
                    }
                }else if (getTokenResponse != null && "1001".equalsIgnoreCase(getTokenResponse.getReasonCode()) && "fail".equalsIgnoreCase(getTokenResponse.getStatus())) {
                    // Any exception here, for example when getActivity returns null after the
                    // fragment is detached, is caught and printed.
                    try {
                        Intent intent = new Intent(getActivity(), AppMaintenance.class);
                        startActivity(intent);
                        getActivity().finish();

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }else if (responseCode == 404){
                    try {
                        Intent intent = new Intent(getActivity(), AppMaintenance.class);
                        startActivity(intent);
                        getActivity().finish();

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } else {
                    // Any other outcome closes the dialog without a message.
                    dismissProgressDialog();
                }
            }

            @Override
            public void onFailure(Call<GetTokenResponse> call, Throwable t) {
                dismissProgressDialog();
            }
        });
    }

    /**
     * Reuses the existing dialog when there is one, so repeated calls only change its message. It
     * is built from the host activity and made non-cancelable, so back cannot close it while a
     * request runs. Errors are logged and do not propagate.
     */
    public void showProgressDialog(Context context, String message, String title) {
        try {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(getActivity());
            }
            progressDialog.setMessage(message);
            if (!progressDialog.isShowing()) {
                progressDialog.setCancelable(false);
                progressDialog.show();
            }
        } catch (Exception e) {
            Utils.addExceptionLog("FragmentRaiseQuery", e, null);
            e.printStackTrace();
        }
    }

    /**
     * Dismisses and drops the dialog only when it is showing; a dialog that exists but is hidden
     * is kept for reuse. Errors are logged and do not propagate.
     */
    public void dismissProgressDialog() {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        } catch (Exception e) {
            Utils.addExceptionLog("FragmentRaiseQuery", e, null);
            e.printStackTrace();
        }
    }

    /**
     * this method will call api for getting profile
     */
    private void apiCallGetProfile() {
        // Offline, this closes the dialog opened by apiTokenCallLocal and shows a toast.
        if (Utils.isNetworkAvailable()) {

            HashMap<String, String> requestMap = new HashMap<>();
            // Party and contact ids are turned into strings by concatenation; an empty
            // lastSyncDateTime is sent.
            requestMap.put("partyId", OFAApplication.getInstance().getPartyId() + "");
            requestMap.put("contactId", OFAApplication.getInstance().getContactId() + "");
            requestMap.put("lastSyncDateTime", "");

            // Sends the content type, the token stored by apiTokenCallLocal and fixed header
            // values together with the map.
            ApiManager.getApiInstance().profile("application/json", OFAApplication.getInstance().getStrToken(), "31010",
                    "00:0a:95:9d:68:16", "27827", requestMap).enqueue(new Callback<ProfileResponse>() {
                @Override
                public void onResponse(Call<ProfileResponse> call, Response<ProfileResponse> response) {
                    int responseCode = response.code();
                    ProfileResponse profileResponseBody = response.body();

                    // Same success test as the token call: HTTP 200, a body, and a status equal to
                    // Success ignoring case.
                    if (responseCode == 200 && profileResponseBody != null
                            && profileResponseBody.getStatus() != null
                            && profileResponseBody.getStatus().equalsIgnoreCase("Success")) {
                        if (profileResponseBody != null) {
                            // The whole body goes to the database before anything else, so the
                            // cache reflects the last successful fetch.
                            DatabaseManager.getInstance(getActivity()).insertProfileData(profileResponseBody);
                            profileResponse = profileResponseBody;
                            profileList = profileResponseBody.getResponseListObject();

                            // The first entry is treated as the signed-in user: party id, email,
                            // IIN and UCC flags, comma-split transaction and platform lists, and
                            // default engine are copied into the application object.
                            if (profileList != null && profileList.size() > 0) {
                                OFAApplication.getInstance().setPartyId(profileList.get(0).getPartyId());
                                OFAApplication.getInstance().setStrEmailId(profileList.get(0).getEmail());
                                OFAApplication.getInstance().setContactHasIin(profileList.get(0).isIin());
                                OFAApplication.getInstance().setContactHasUcc(profileList.get(0).isUcc());
                                OFAApplication.getInstance().setClientAllowedTxnAccess(Utils.splietString(profileList.get(0).getAllowedTxnAccess(), ","));
                                OFAApplication.getInstance().setClientAllowedPlatformEngin(Utils.splietString(profileList.get(0).getAllowedPlatform(), ","));
                                OFAApplication.getInstance().setClientDefaultEngin(profileList.get(0).getDefaultTxnEngine());
                                String strUname;
                                // User name rule: a non-blank salutation is prefixed with ". ",
                                // and the first name is left out when it is null or empty. For
                                // example Mr, John, Doe gives "Mr. John Doe", and Mr with an empty
                                // first name gives "Mr. Doe". A null last name is printed as the
                                // text null.
                                if (profileList.get(0).getSalutation() != null && profileList.get(0).getSalutation().trim().length() > 0) {
                                    if (profileList.get(0).getFirstName() != null && !profileList.get(0).getFirstName().equalsIgnoreCase(""))
                                        strUname = profileList.get(0).getSalutation() + ". " + profileList.get(0).getFirstName() + " " + profileList.get(0).getLastName();
                                    else
                                        strUname = profileList.get(0).getSalutation() + ". " + profileList.get(0).getLastName();
                                } else {
                                    if (profileList.get(0).getFirstName() != null && !profileList.get(0).getFirstName().equalsIgnoreCase(""))
                                        strUname = profileList.get(0).getFirstName() + " " + profileList.get(0).getLastName();
                                    else
                                        strUname = profileList.get(0).getLastName();
                                }
                                OFAApplication.getInstance().setStrUserName(strUname);
                                // Unlike the user name, a member with a salutation gets only
                                // salutation and last name. Each pass overwrites
                                // setNameWithSalutation, so after the loop it holds the last
                                // entry's name. The map is keyed by contact id, so a duplicate id
                                // keeps the later name.
                                for (ProfileResponse.ResponseListObjectBean responseListObject : profileList) {
                                    String nameWithSalutation;
                                    if (responseListObject.getSalutation() != null && responseListObject.getSalutation().trim().length() > 0) {
                                        nameWithSalutation = responseListObject.getSalutation() + ". " + responseListObject.getLastName();
                                        OFAApplication.getInstance().setNameWithSalutation(nameWithSalutation);
                                    } else {
                                        if (responseListObject.getFirstName() != null && !responseListObject.getFirstName().equalsIgnoreCase(""))
                                            nameWithSalutation = responseListObject.getFirstName() + " " + responseListObject.getLastName();
                                        else
                                            nameWithSalutation = responseListObject.getLastName();

                                        OFAApplication.getInstance().setNameWithSalutation(nameWithSalutation);
                                    }
                                    OFAApplication.getInstance().getMemberNameHashMap().put(responseListObject.getContactId(), nameWithSalutation);
                                }

                                // Email, user name and photo are also written to shared
                                // preferences; a failure there is printed and does not stop the
                                // display.
                                try {
                                    OfaSharedPreferences.putObject("emailId", profileList.get(0).getEmail());
                                    OfaSharedPreferences.putObject("username", OFAApplication.getInstance().getStrUserName());
                                    OfaSharedPreferences.putObject("userimage", profileList.get(0).getClientPhoto());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        // Rows are rebuilt only on success; an empty list clears the container.
                        displayProfileList();
                    } else if (profileResponseBody != null) {
                        // A non-success body shows its reason code; a null body shows nothing.
                        Toast.makeText(getActivity(), profileResponseBody.getReasonCode(), Toast.LENGTH_SHORT).show();
                    }
                    // Every onResponse path ends here, so the dialog from apiTokenCallLocal is
                    // closed.
                    dismissProgressDialog();
                }

                @Override
                public void onFailure(Call<ProfileResponse> call, Throwable t) {
                    // Transport failures close the dialog and show a longer reload message.
                    dismissProgressDialog();
                    Toast.makeText(getActivity(), getResources().getString(R.string.msg_reaload_dashboard), Toast.LENGTH_LONG).show();
                }
            });
        } else {
            dismissProgressDialog();
            Toast.makeText(getActivity(), getString(R.string.msg_internet_not_available), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * this method will display client profile list
     */
    private void displayProfileList() {

        // A null list leaves the existing rows in place; otherwise the container and the per-row
        // marital map are cleared before the rows are inflated again.
        if (profileList != null) {
            linearProfileList.removeAllViews();
            maritalStatusByRow.clear();
            for (int i = 0; i < profileList.size(); i++) {
                final int position = i;
                AppLog.i("Get View");
                LayoutInflater inflater = LayoutInflater.from(getActivity());
                // Inflated with no parent, so the row root's layout attributes are not applied
                // until addView gives it the container's defaults.
                View rootView = inflater.inflate(R.layout.row_profile, null);

                final CustomTextView txtvwUserName = rootView.findViewById(R.id.title);
                final ImageView profileImageView = rootView.findViewById(R.id.profileImage);

                final LinearLayout titleLayout = rootView.findViewById(R.id.titleLayout);
                final LinearLayout profileDetailLayout = rootView.findViewById(R.id.profileDetailLayout);

                final CustomTextView txtvwProfileName = rootView.findViewById(R.id.txtvwProfileName);
                final CustomTextView txtvwProfilePhone = rootView.findViewById(R.id.txtvwProfilePhone);
                final CustomEdittext editProfileEmail = rootView.findViewById(R.id.editProfileEmail);
                final CustomTextView txtvwProfileDOB = rootView.findViewById(R.id.txtvwProfileDOB);
                final CustomTextView txtvwProfilePAN = rootView.findViewById(R.id.txtvwProfilePAN);
                final CustomEdittext editProfilePermanentAdd = rootView.findViewById(R.id.editProfilePermanentAdd);
                final CustomTextView anniversaryDate = rootView.findViewById(R.id.anniversaryDate);
                final CustomEdittext editProfileCorrespondenceAdd = rootView.findViewById(R.id.editProfileCorrespondenceAdd);
                final CustomEdittext editAddress3 = rootView.findViewById(R.id.editAddress3);
                final ImageView imgEditCorrespondenceAdd = rootView.findViewById(R.id.imgEditCorrespondenceAdd);
                final ImageView imgEditDOB = rootView.findViewById(R.id.imgEditDOB);
                final ImageView imgEditAnniversaryDate = rootView.findViewById(R.id.imgEditAnniversaryDate);
                final ImageView imgEditPermanentAdd = rootView.findViewById(R.id.imgEditPermanentAdd);
                final ImageView imgEditEmail = rootView.findViewById(R.id.imgEditEmail);
                final ImageView imgEditAddress3 = rootView.findViewById(R.id.imgEditAddress3);
                final Spinner marital_status_spinner = rootView.findViewById(R.id.marital_status_spinner);
                final LinearLayout lin_anniversary = rootView.findViewById(R.id.anniversaryLay);
                final RelativeLayout static_marital_status_lyt = rootView.findViewById(R.id.static_marital_status_lyt);
                final CustomTextView marital_status = rootView.findViewById(R.id.marital_status);

                // Spinner entries are the values of the application's marital status map in its
                // iteration order. The setSelection indexes below assume codes 13001 to 13004 sit
                // at positions 1 to 4, and the listener maps the labels Married, Single, Divorced
                // and Widowed back to codes.
                Utils.makeItDropDown(getActivity(), marital_status_spinner, OFAApplication.getInstance().
                        getMaritalStatus().
                        values().toArray(new String[OFAApplication.getInstance().getMaritalStatus().size()]));
                String strFname = profileList.get(i).getFirstName();
                String strLname = profileList.get(i).getLastName();
                // Null names are printed as the text null here and in the detail title.
                txtvwUserName.setText(strFname + " " + strLname);
                txtvwProfileName.setText(strFname + " " + strLname);
                txtvwProfilePhone.setText(profileList.get(i).getMobileNo());
                editProfileEmail.setText(profileList.get(i).getEmail());
                // Converts the stored date-time pattern to a plain date, for example "05/03/1990
                // 00:00:00" becomes "05/03/1990".
                txtvwProfileDOB.setText(Utils.convertDateFormat("dd/MM/yyyy HH:mm:ss",
                        "dd/MM/yyyy", profileList.get(i).getDob()));


                // getTaxStatus must not be null. For tax status 64001 the editable spinner is
                // shown; for any other value the static text is shown and the spinner and
                // anniversary rows are hidden.
                if (profileList.get(i).getTaxStatus().equalsIgnoreCase("64001"))
                {
                    marital_status.setEnabled(true);
                    marital_status.setVisibility(View.GONE);
                    marital_status_spinner.setVisibility(View.VISIBLE);
                    static_marital_status_lyt.setVisibility(View.VISIBLE);
                    // A switch on a null String throws, so getMaritalStatus must not be null on
                    // this path. An unknown code selects position 0.
                    switch (profileList.get(i).getMaritalStatus()) {
                        case "13001":

                            marital_status.setVisibility(View.GONE);
                            marital_status_spinner.setVisibility(View.VISIBLE);
                            marital_status_spinner.setSelection(1);
                            break;

                        case "13002":

                            marital_status.setVisibility(View.GONE);
                            marital_status_spinner.setVisibility(View.VISIBLE);
                            marital_status_spinner.setSelection(2);
                            break;

                        case "13003":

                            marital_status.setVisibility(View.GONE);
                            marital_status_spinner.setVisibility(View.VISIBLE);
                            marital_status_spinner.setSelection(3);
                            break;

                        case "13004":

                            marital_status.setVisibility(View.GONE);
                            marital_status_spinner.setVisibility(View.VISIBLE);
                            marital_status_spinner.setSelection(4);
                            break;

                        default:
                            marital_status_spinner.setSelection(0);
                    }

                } else {
                    marital_status.setEnabled(false);
                    marital_status.setVisibility(View.VISIBLE);
                    marital_status_spinner.setVisibility(View.GONE);
                    lin_anniversary.setVisibility(View.GONE);
                    static_marital_status_lyt.setVisibility(View.GONE);
                }

                // The anniversary date is shown exactly as stored, with no format conversion.
                anniversaryDate.setText(profileList.get(i).getAnniversaryDate());
                txtvwProfilePAN.setText(profileList.get(i).getPanNo());
                editProfilePermanentAdd.setText(profileList.get(i).getAddress1());
                editProfileCorrespondenceAdd.setText(profileList.get(i).getAddress2());
                editAddress3.setText(profileList.get(i).getAddress3());


                // Every rebuild resets the toggles to the edit icon, matching the disabled fields
                // set below.
                imgEditDOB.setImageResource(R.drawable.profile_edit);
                imgEditAnniversaryDate.setImageResource(R.drawable.profile_edit);
                imgEditCorrespondenceAdd.setImageResource(R.drawable.profile_edit);
                imgEditPermanentAdd.setImageResource(R.drawable.profile_edit);
                imgEditEmail.setImageResource(R.drawable.profile_edit);
                imgEditAddress3.setImageResource(R.drawable.profile_edit);

                // With Constant.IS_DUMMY_APP set, all edit toggles are hidden, so no field can
                // enter edit mode.
                if (Constant.IS_DUMMY_APP) {
                    imgEditDOB.setVisibility(View.GONE);
                    imgEditAnniversaryDate.setVisibility(View.GONE);
                    imgEditCorrespondenceAdd.setVisibility(View.GONE);
                    imgEditPermanentAdd.setVisibility(View.GONE);
                    imgEditEmail.setVisibility(View.GONE);
                    imgEditAddress3.setVisibility(View.GONE);
                } else {
                    imgEditDOB.setVisibility(View.VISIBLE);
                    imgEditAnniversaryDate.setVisibility(View.VISIBLE);
                    imgEditCorrespondenceAdd.setVisibility(View.VISIBLE);
                    imgEditPermanentAdd.setVisibility(View.VISIBLE);
                    imgEditEmail.setVisibility(View.VISIBLE);
                    imgEditAddress3.setVisibility(View.VISIBLE);
                }

                // Each field starts disabled. A field's enabled flag is its edit-mode state: the
                // toggles flip it and isEditable is computed from it. The anniversary row uses the
                // flag of its container rather than of the text.
                txtvwProfileDOB.setEnabled(false);
                lin_anniversary.setEnabled(false);
                editProfilePermanentAdd.setEnabled(false);
                editProfileCorrespondenceAdd.setEnabled(false);
                editProfileEmail.setEnabled(false);
                editAddress3.setEnabled(false);

                // Only the row at currentItem is expanded, and the prev fields point at it so the
                // first title tap elsewhere can collapse it.
                if (currentItem == position) {
                    profileDetailLayout.setVisibility(View.VISIBLE);
                    titleLayout.setVisibility(View.GONE);
                    prevView = profileDetailLayout;
                    prevTitle = txtvwUserName;
                    prevTitleLayout = titleLayout;
                    currentDetailLayout = profileDetailLayout;
                } else {
                    profileDetailLayout.setVisibility(View.GONE);
                    titleLayout.setVisibility(View.VISIBLE);
                }

                // Initials are the first letters of the first and last names, for example John Doe
                // gives "JD"; if both are empty the badge has no text. A random color is picked on
                // each rebuild.
                String strInitial = "";
                if (!TextUtils.isEmpty(strFname)) {
                    strInitial = strInitial + strFname.charAt(0);
                }
                if (!TextUtils.isEmpty(strLname)) {
                    strInitial = strInitial + strLname.charAt(0);
                }
                TextDrawable drawable = TextDrawable.builder().beginConfig().fontSize(30).bold().endConfig().buildRound(strInitial, ColorGenerator.MATERIAL.getRandomColor());
                // Without a photo path the initials badge is shown. Otherwise Glide loads the
                // first value of the terms-and-conditions response followed by the photo path,
                // crops it, and draws it as a circle, using the badge as placeholder. Exceptions
                // while building the request are printed.
                if (TextUtils.isEmpty(profileList.get(position).getClientPhoto())) {
                    profileImageView.setImageDrawable(drawable);
                } else {
                    try {
                        Glide.with(getActivity())
                                .load(OFAApplication.getInstance().getTermsAndConditionResponse().getResponseListObject().get(0).getValue() + profileList.get(position).getClientPhoto()).asBitmap().centerCrop().placeholder(drawable)
                                .into(new BitmapImageViewTarget(profileImageView) {
                                    @Override
                                    protected void setResource(Bitmap resource) {
                                        RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(getResources(), resource);
                                        circularBitmapDrawable.setCircular(true);
                                        profileImageView.setImageDrawable(circularBitmapDrawable);
                                    }
                                });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Disabled views do not deliver clicks, so the picker opens only while the DOB
                // field is in edit mode.
                txtvwProfileDOB.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showDatePicker(txtvwProfileDOB);
                    }
                });

                // A toggle while editing cancels the change: it restores the icon, resets the text
                // to the stored DOB and disables the field. Otherwise it shows the cross icon and
                // enables the field. Afterwards the edit state is the OR of all six fields in this
                // row; for example, cancelling DOB while the email is still being edited still
                // reports true.
                imgEditDOB.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (txtvwProfileDOB.isEnabled()) {
                            imgEditDOB.setImageResource(R.drawable.profile_edit);
                            txtvwProfileDOB.setText(Utils.convertDateFormat("dd/MM/yyyy HH:mm:ss",
                                    "dd/MM/yyyy", profileList.get(position).getDob()));
                            txtvwProfileDOB.setEnabled(false);
                        } else {
                            imgEditDOB.setImageResource(R.drawable.profile_cross);
                            txtvwProfileDOB.setEnabled(true);
                        }
                        isEditable = editProfileEmail.isEnabled() || txtvwProfileDOB.isEnabled() || lin_anniversary.isEnabled() || editProfileCorrespondenceAdd.isEnabled() || editProfilePermanentAdd.isEnabled() || editAddress3.isEnabled();
                        menuInterface.getMenuItem(isEditable);
                    }
                });

                // Same toggle pattern for the anniversary date, but the edit flag is on the
                // lin_anniversary container, and cancelling restores the stored anniversary text.
                imgEditAnniversaryDate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (lin_anniversary.isEnabled()) {
                            imgEditAnniversaryDate.setImageResource(R.drawable.profile_edit);
                            anniversaryDate.setText(profileList.get(position).getAnniversaryDate());
                            lin_anniversary.setEnabled(false);
                        } else {
                            imgEditAnniversaryDate.setImageResource(R.drawable.profile_cross);
                            lin_anniversary.setEnabled(true);
                        }
                        isEditable = editProfileEmail.isEnabled() || txtvwProfileDOB.isEnabled() || lin_anniversary.isEnabled() || editProfileCorrespondenceAdd.isEnabled() || editProfilePermanentAdd.isEnabled() || editAddress3.isEnabled();
                        menuInterface.getMenuItem(isEditable);
                    }
                });

                // Entering email edit mode also focuses the field, places the cursor at the end of
                // the text and forces the keyboard open; cancelling restores the stored email.
                imgEditEmail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (editProfileEmail.isEnabled()) {
                            imgEditEmail.setImageResource(R.drawable.profile_edit);
                            editProfileEmail.setText(profileList.get(position).getEmail());
                            editProfileEmail.setEnabled(false);

                        } else {
                            imgEditEmail.setImageResource(R.drawable.profile_cross);
                            editProfileEmail.setEnabled(true);
                            editProfileEmail.requestFocus();
                            editProfileEmail.setSelection(editProfileEmail.getText().length());
                            Utils.showKeyboardForcefully(getActivity());
                        }
                        isEditable = editProfileEmail.isEnabled() || txtvwProfileDOB.isEnabled() || lin_anniversary.isEnabled() || editProfileCorrespondenceAdd.isEnabled() || editProfilePermanentAdd.isEnabled() || editAddress3.isEnabled();
                        menuInterface.getMenuItem(isEditable);
                    }
                });
                // Same toggle for the correspondence address, restoring address2 from the list
                // entry on cancel.
                imgEditCorrespondenceAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (editProfileCorrespondenceAdd.isEnabled()) {
                            imgEditCorrespondenceAdd.setImageResource(R.drawable.profile_edit);
                            editProfileCorrespondenceAdd.setText(profileList.get(position).getAddress2());
                            editProfileCorrespondenceAdd.setEnabled(false);

                        } else {
                            imgEditCorrespondenceAdd.setImageResource(R.drawable.profile_cross);
                            editProfileCorrespondenceAdd.setEnabled(true);
                            editProfileCorrespondenceAdd.requestFocus();
                            editProfileCorrespondenceAdd.setSelection(editProfileCorrespondenceAdd.getText().length());
                            Utils.showKeyboardForcefully(getActivity());
                        }
                        isEditable = editProfileEmail.isEnabled() || txtvwProfileDOB.isEnabled() || lin_anniversary.isEnabled() || editProfileCorrespondenceAdd.isEnabled() || editProfilePermanentAdd.isEnabled() || editAddress3.isEnabled();
                        menuInterface.getMenuItem(isEditable);
                    }
                });
                // Same toggle for the permanent address, restoring address1 on cancel.
                imgEditPermanentAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (editProfilePermanentAdd.isEnabled()) {
                            imgEditPermanentAdd.setImageResource(R.drawable.profile_edit);
                            editProfilePermanentAdd.setText(profileList.get(position).getAddress1());
                            editProfilePermanentAdd.setEnabled(false);

                        } else {
                            imgEditPermanentAdd.setImageResource(R.drawable.profile_cross);
                            editProfilePermanentAdd.setEnabled(true);
                            editProfilePermanentAdd.requestFocus();
                            editProfilePermanentAdd.setSelection(editProfilePermanentAdd.getText().length());
                            Utils.showKeyboardForcefully(getActivity());
                        }
                        isEditable = editProfileEmail.isEnabled() || txtvwProfileDOB.isEnabled() || lin_anniversary.isEnabled() || editProfileCorrespondenceAdd.isEnabled() || editProfilePermanentAdd.isEnabled() || editAddress3.isEnabled();
                        menuInterface.getMenuItem(isEditable);
                    }
                });
                // Same toggle for the third address line, restoring address3 on cancel.
                imgEditAddress3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (editAddress3.isEnabled()) {
                            imgEditAddress3.setImageResource(R.drawable.profile_edit);
                            editAddress3.setText(profileList.get(position).getAddress3());
                            editAddress3.setEnabled(false);

                        } else {
                            imgEditAddress3.setImageResource(R.drawable.profile_cross);
                            editAddress3.setEnabled(true);
                            editAddress3.requestFocus();
                            editAddress3.setSelection(editAddress3.getText().length());
                            Utils.showKeyboardForcefully(getActivity());
                        }
                        isEditable = editProfileEmail.isEnabled() || txtvwProfileDOB.isEnabled() || lin_anniversary.isEnabled() || editProfileCorrespondenceAdd.isEnabled() || editProfilePermanentAdd.isEnabled() || editAddress3.isEnabled() || editAddress3.isEnabled();
                        menuInterface.getMenuItem(isEditable);
                    }
                });

                // Replaces the static marital text with the spinner; as a click listener it runs
                // only while the text view is enabled.
                marital_status.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        marital_status.setVisibility(View.GONE);
                        marital_status_spinner.setVisibility(View.VISIBLE);
                    }
                });


                // Clicks reach this only while lin_anniversary is enabled, so the anniversary
                // picker opens only in edit mode; it writes its result into the anniversaryDate
                // text.
                View.OnClickListener OnClickForAnniversaryDate=new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showDatePicker(anniversaryDate);
                    }
                };
                lin_anniversary.setOnClickListener(OnClickForAnniversaryDate);



                // The edit state is computed from this row's fields and reported before the row is
                // switched. Then this row becomes currentItem and currentDetailLayout, is
                // expanded, and the previously expanded row, if any, collapses. Fields the user
                // left in edit mode in the old row stay enabled.
                titleLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        isEditable = (editProfileEmail.isEnabled() || txtvwProfileDOB.isEnabled() || lin_anniversary.isEnabled() || editProfileCorrespondenceAdd.isEnabled() || editProfilePermanentAdd.isEnabled() || editAddress3.isEnabled());
                        menuInterface.getMenuItem(isEditable);
                        currentItem = position;
                        currentDetailLayout = profileDetailLayout;
                        titleLayout.setVisibility(View.GONE);
                        profileDetailLayout.setVisibility(View.VISIBLE);

                        if (prevTitleLayout != null && prevView != null) {
                            prevTitleLayout.setVisibility(View.VISIBLE);
                            prevView.setVisibility(View.GONE);
                        }

                        prevView = profileDetailLayout;
                        prevTitle = txtvwUserName;
                        prevTitleLayout = titleLayout;
                    }
                });

                // Copied because the listener's own position parameter would hide the row index.
                final int rowPosition = position;
                marital_status_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    // One flag per row listener: the first onItemSelected, which comes from the
                    // initial selection, only sets the flag so that loading the row does not
                    // report an edit; every later selection reports edit mode.
                    private boolean isRowSpinnerSelect = false;

                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        if (isRowSpinnerSelect) {
                            isEditable = true;
                            menuInterface.getMenuItem(isEditable);
                        } else {
                            isRowSpinnerSelect = true;
                        }
                        String item = marital_status_spinner.getSelectedItem().toString();
                        // Maps the label to a status code: Married gives 13002 and shows the
                        // anniversary row, Single 13001, Divorced 13003 and Widowed 13004 hide it,
                        // and any other label gives "0". The code is stored under this row's index
                        // for the update request.
                        switch (item) {
                            case "Married":

                                maritalStatus = "13002";
                                lin_anniversary.setVisibility(View.VISIBLE);

                                break;
                            case "Single":

                                maritalStatus = "13001";
                                lin_anniversary.setVisibility(View.GONE);

                                break;
                            case "Divorced":

                                maritalStatus = "13003";
                                lin_anniversary.setVisibility(View.GONE);

                                break;
                            case "Widowed":

                                maritalStatus = "13004";
                                lin_anniversary.setVisibility(View.GONE);

                                break;

                            default:
                                maritalStatus = "0";
                                lin_anniversary.setVisibility(View.GONE);

                        }
                        maritalStatusByRow.put(rowPosition, maritalStatus);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });

                // Rows are added in list order, so a child's position in the container matches its
                // index in profileList.
                linearProfileList.addView(rootView);
            }
        }
    }

    /**
     * this method are basic
     * called api for update profile
     */
    private void apiCallUpdateProfile() {
        if (Utils.isNetworkAvailable()) {

            View view = currentDetailLayout;
            final CustomTextView txtvwProfileDOB = view.findViewById(R.id.txtvwProfileDOB);
            final CustomEdittext editProfilePermanentAdd = view.findViewById(R.id.editProfilePermanentAdd);
            final CustomEdittext editProfileCorrespondenceAdd = view.findViewById(R.id.editProfileCorrespondenceAdd);
            final CustomEdittext editAddress3 = view.findViewById(R.id.editAddress3);
            final CustomEdittext editProfileEmail = view.findViewById(R.id.editProfileEmail);
            final CustomTextView anniversaryDate = view.findViewById(R.id.anniversaryDate);
            final UpdateProfile updateProfile = new UpdateProfile();
            updateProfile.setDob(txtvwProfileDOB.getText().toString());
            updateProfile.setContactId(profileList.get(currentItem).getContactId() + "");
            updateProfile.setAddress1(editProfilePermanentAdd.getText().toString());
            updateProfile.setAddress2(editProfileCorrespondenceAdd.getText().toString());
            updateProfile.setAddress3(editAddress3.getText().toString());
            updateProfile.setEmail(editProfileEmail.getText().toString());
            updateProfile.setAnniversaryDate(anniversaryDate.getText().toString());
            String rowMaritalStatus = maritalStatusByRow.get(currentItem);
            updateProfile.setMaritalStatus(rowMaritalStatus != null ? rowMaritalStatus : "");

            // Uses the same content type, token and fixed header values as the profile fetch.
            ApiManager.getApiInstance().updateProfile("application/json", OFAApplication.getInstance().getStrToken(), "31010",
                    "00:0a:95:9d:68:16", "27827", updateProfile).enqueue(new Callback<UpdateProfileResponse>() {
                @Override
                public void onResponse(Call<UpdateProfileResponse> call, Response<UpdateProfileResponse> response) {
                    int responseCode = response.code();
                    UpdateProfileResponse updateProfileResponse = response.body();

                    // On success the values that were sent are copied into the list entry at
                    // currentItem, so the rebuilt rows show them without another fetch.
                    if (responseCode == 200 && updateProfileResponse != null
                            && updateProfileResponse.getStatus() != null
                            && updateProfileResponse.getStatus().equalsIgnoreCase("Success")) {

                        Utils.hideSoftKeyboard(getActivity());

                        profileList.get(currentItem).setAddress1(updateProfile.getAddress1());
                        profileList.get(currentItem).setAddress2(updateProfile.getAddress2());
                        profileList.get(currentItem).setAddress3(updateProfile.getAddress3());
                        // The DOB is converted back to the date-time pattern the list stores,
                        // which displayProfileList converts from when it fills the row.
                        profileList.get(currentItem).setDob(Utils.convertDateFormat("dd/MM/yyyy",
                                "dd/MM/yyyy HH:mm:ss", updateProfile.getDob()));
                        profileList.get(currentItem).setEmail(updateProfile.getEmail());
                        profileList.get(currentItem).setAnniversaryDate(updateProfile.getAnniversaryDate());
                        profileList.get(currentItem).setMaritalStatus(updateProfile.getMaritalStatus());
                        // Row 0 is the signed-in user, so its email is also updated in the
                        // application object and in preferences.
                        if (currentItem == 0) {
                            OFAApplication.getInstance().setStrEmailId(updateProfile.getEmail());
                            try {
                                OfaSharedPreferences.putObject("emailId", updateProfile.getEmail());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // Reports not editable; the rebuild below disables every field again.
                        menuInterface.getMenuItem(false);
                        isSpinnerSelect = false;
                        profileResponse.setResponseListObject(profileList);
                        // The updated response replaces the cached copy, so a later offline load
                        // shows the edits.
                        DatabaseManager.getInstance(getActivity()).insertProfileData(profileResponse);
                        Toast.makeText(getActivity(),
                                updateProfileResponse.getResponseObject().getMessage(),
                                Toast.LENGTH_SHORT).show();

                        // currentItem is unchanged, so the same row is expanded after the rebuild.
                        displayProfileList();
                    } else if (updateProfileResponse != null) {
                        // A failure body shows its reason code and leaves the fields in edit mode
                        // for another attempt.
                        Toast.makeText(getActivity(), updateProfileResponse.getReasonCode(), Toast.LENGTH_SHORT).show();
                    }
                    dismissProgressDialog();
                }

                @Override
                public void onFailure(Call<UpdateProfileResponse> call, Throwable t) {
                    dismissProgressDialog();
                    Toast.makeText(getActivity(), getResources().getString(R.string.msg_reaload_dashboard), Toast.LENGTH_LONG).show();
                }
            });
        } else {
            // Offline, only a toast is shown here.
            Toast.makeText(getActivity(), getResources().getString(R.string.msg_internet_not_available), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * this method will display date picker dialog
     */
    private void showDatePicker(final TextView v1) {

        //Geting current date from calendar
        final Calendar myCalendar1 = Calendar.getInstance();

        //Fetching current year, month and day from calendar
        int year = myCalendar1.get(Calendar.YEAR);
        // Calendar months are zero-based, which is the form DatePickerDialog expects, so the
        // values pass through unchanged.
        int month = myCalendar1.get(Calendar.MONTH);
        int day = myCalendar1.get(Calendar.DAY_OF_MONTH);

        // Starts the picker on the field's current value, so reopening it shows the date chosen
        // last time.
        Date date = Utils.getDateFromString("dd/MM/yyyy", v1.getText().toString());
        if (date != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DAY_OF_MONTH);
        }

        //date picker dialog
        final DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), R.style.DialogTheme, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year,
                                  int monthOfYear, int dayOfMonth) {
            }
        }, year, month, day);
        // Sets the latest selectable date to this moment.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        // Gives the dialog an OK button; its real handling is installed in the show listener
        // below.
        datePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(android.R.string.ok),new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        // Cancel closes the dialog and leaves v1 unchanged.
        datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(android.R.string.cancel),new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                datePickerDialog.cancel();
            }
        });
        // The button exists only once the dialog is showing. Setting a View listener on it here
        // replaces the dialog's own handler, so the dialog stays open unless dismiss is called.
        datePickerDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {

                Button b = datePickerDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                b.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        DatePicker datePicker = datePickerDialog.getDatePicker();
                        Date date = new Date();
                        Calendar selectedCal = Calendar.getInstance();
                        // The calendar keeps the current time of day with the chosen year, month
                        // and day, and it is compared with the moment the button was pressed.
                        selectedCal.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                        if (selectedCal.getTime().after(date)) {
                            // A date after now resets the picker to the day the dialog was opened
                            // and leaves it open.
                            datePicker.updateDate(myCalendar1.get(Calendar.YEAR), myCalendar1.get(Calendar.MONTH), myCalendar1.get(Calendar.DAY_OF_MONTH));
                        } else {
                            // Formats the selection as dd/MM/yyyy, for example 5 March 1990 gives
                            // "05/03/1990", the same pattern the update request sends.
                            v1.setText(Utils.getStringFromMilli("dd/MM/yyyy", selectedCal.getTimeInMillis()));
                            datePickerDialog.dismiss();
                        }
                    }
                });
            }
        });

        datePickerDialog.show();
    }
}
