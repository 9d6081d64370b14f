/*
 * Shows the signed-in user's profile and the profiles of related contacts as a stack of
 * collapsible rows, and lets the user edit and save some of the fields. Each network action runs
 * in two steps: apiTokenCallLocal fetches a token and stores it on the application object, then
 * calls either apiCallGetProfile or apiCallUpdateProfile, which send that token. A cached profile
 * from DatabaseManager is shown only when the device is offline. displayProfileList rebuilds every
 * row from profileList and keeps the row at currentItem expanded. The save action reads its values
 * from that expanded row's views, and a successful save writes them back to profileList and the
 * database before redrawing.
 */
package com.DraneTor.activity;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.DraneTor.R;
import com.DraneTor.application.OFAApplication;
import com.DraneTor.application.OfaSharedPreferences;
import com.DraneTor.callback.ApiManager;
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
 * Screen state is held in fields shared by every row, so the save path depends on currentItem,
 * currentDetailLayout and maritalStatus all pointing at the same row.
 */
public class ProfileActivity extends BaseActivity {

    private LinearLayout linearProfileList;
    private ProfileResponse profileResponse;
    /**
     * Starts empty so displayProfileList can loop over it before any data arrives. It is replaced
     * by the cached list or by the fetched list, and row i on screen always shows entry i.
     */
    private List<ProfileResponse.ResponseListObjectBean> profileList = new ArrayList<>();
    /**
     * Index of the expanded row. It outlives redraws, so the same row stays expanded after
     * displayProfileList runs again. The update call uses it to pick the contact and the list
     * entry to change.
     */
    private int currentItem = 0;
    /**
     * Detail layout of the expanded row. The save path finds its input views through this layout,
     * so it must be set before the save menu can be used. displayProfileList and the title click
     * handler assign it.
     */
    public View currentDetailLayout;
    /**
     * Assigned in onCreateOptionsMenu. manageMenuItem and the update callback call it without a
     * null check.
     */
    public MenuItem menuSave;
    /**
     * True when any field in the row whose toggle was last pressed is enabled for editing. It is
     * recomputed by every toggle rather than set incrementally.
     */
    private boolean isEditable = false;
    /**
     * Time in milliseconds, as a string, from the last onResume. onPause passes it with the
     * analytics event.
     */
    private String start_time = "";
    /**
     * The expanded row's detail view, title and title layout. When another title is tapped, they
     * are used to collapse the old row before the new one is remembered.
     */
    View prevView, prevTitleLayout, prevTitle;
    /**
     * Set only by onBackPressed, so that the onPause that follows does not mark the app as
     * backgrounded.
     */
    private boolean isbackPress;
    /**
     * One flag for all rows' spinners. While it is false, a selection callback only flips it to
     * true. Once it is true, every selection shows the save item. It is reset to false after a
     * successful update.
     */
    boolean isSpinnerSelect = false;

    /**
     * maritalStatus holds the code set by the most recent spinner selection in any row. It stays
     * empty until a spinner reports a selection.
     */
    private String taxStatus = "", annuiversaryDate87 = "", maritalStatus = "";

    /**
     * Marks the app as foreground, inflates the layout, and then either exits through the
     * rooted-device alert or builds the screen.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with onPause, which sets the background flag to true unless the screen is being
        // left with back.
        OFAApplication.getInstance().setIsAppBackground(false);
        setContentView(R.layout.activity_profile);
        // When the device is reported rooted, init never runs, so no toolbar, rows or network
        // calls are set up.
        if (Utils.isDeviceRooted()) {
            Utils.showAlertDialogAndExitApp(ProfileActivity.this);
        } else {
            init();
        }
    }

    /**
     * Restarts the analytics timer on every resume, so each visible period is reported separately.
     */
    @Override
    protected void onResume() {
        super.onResume();
        start_time = String.valueOf(System.currentTimeMillis());
    }

    /**
     * Hands this activity to Utils.currentTimeForEnterPin on every stop.
     */
    @Override
    protected void onStop() {
        super.onStop();
        Utils.currentTimeForEnterPin(this);
    }

    /**
     * Initialize views
     */
    private void init() {
        // The toolbar is set up first so that the support action bar exists before the options
        // menu is created.
        setUpToolBar();
        linearProfileList = findViewById(R.id.linearProfileList);
        // Reads the cached profile. This can be null on the first visit, before anything has been
        // stored.
        profileResponse = DatabaseManager.getInstance(this).getProfileData();
        if (profileResponse != null) {
            profileList = profileResponse.getResponseListObject();
            // When the network is up, the cached list is assigned but not drawn here. Rows appear
            // only after the fetch succeeds and calls displayProfileList.
            if (Utils.isNetworkAvailable()) {
                apiTokenCallLocal(false, "Loading...");
            } else {
                // When offline, the cached copy is the only data, and it is shown read-only until
                // a save is attempted.
                displayProfileList();
            }
        } else {
            if (Utils.isNetworkAvailable()) {
                apiTokenCallLocal(false, "Loading...");
            } else {
                // Offline with no cache leaves the list empty and shows only a toast.
                Toast.makeText(this, getString(R.string.msg_internet_not_available), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * isSave chooses the follow-up call: true means update, false means fetch. The progress dialog
     * opened here is closed by the follow-up call's callback on the success path, or by this
     * callback on failure.
     */
    public void apiTokenCallLocal(final boolean isSave, String message) {
            showProgressDialog(ProfileActivity.this, message, "");
            // Sends the same fixed literal that the profile and update calls also send.
            ApiManager.getApiInstance().getUser("31010").enqueue(new Callback<GetTokenResponse>() {
                @Override
                public void onResponse(Call<GetTokenResponse> call, Response<GetTokenResponse> response) {
                    int responseCode = response.code();
                    getTokenResponse = response.body();
                    // A token counts as valid only with HTTP 200, a body, and a status equal to
                    // "Success" ignoring case. Anything else falls through to the branches below.
                    if (responseCode == 200 && getTokenResponse != null && getTokenResponse.getStatus() != null && getTokenResponse.getStatus().equalsIgnoreCase("Success")) {
                        // The token must be stored before the follow-up runs, because both
                        // follow-up calls read it back with getStrToken.
                        OFAApplication.getInstance().setStrToken(getTokenResponse.getResponseObject().toString());
                        if (isSave) {
                            apiCallUpdateProfile();
                        } else {
                            apiCallGetProfile();

                        }
                    } else if (getTokenResponse != null && "1001".equalsIgnoreCase(getTokenResponse.getReasonCode()) && "fail".equalsIgnoreCase(getTokenResponse.getStatus())) {
                        try {
                            Intent newIntent = new Intent(getBaseContext(), AppMaintenance.class);
                            startActivity(newIntent);
                            finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (responseCode == 404) {
                        try {
                            Intent newIntent = new Intent(getBaseContext(), AppMaintenance.class);
                            startActivity(newIntent);
                            finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // Any other failure only closes the dialog, with no message to the user.
                        dismissProgressDialog();
                    }
                }

                @Override
                public void onFailure(Call<GetTokenResponse> call, Throwable t) {
                    // A transport failure, such as a timeout, closes the dialog silently.
                    dismissProgressDialog();
                }
            });

    }
    /**
     * Most recent token response, written by the token callback and read only within it.
     */
    GetTokenResponse getTokenResponse;

    /**
     * Fetches every profile for the current party and contact, stores them in the database and in
     * app-wide state, then redraws the rows.
     */
    private void apiCallGetProfile() {
        if (Utils.isNetworkAvailable()) {
            HashMap<String, Object> mapProfile = new HashMap<>();
            // The ids are turned into strings by concatenation, so a null id is sent as the text
            // "null".
            mapProfile.put("partyId", "" + OFAApplication.getInstance().getPartyId());
            mapProfile.put("contactId", "" + OFAApplication.getInstance().getContactId());
            // An empty sync time is sent on every fetch.
            mapProfile.put("lastSyncDateTime", "");
            // Headers in order: the content type, the stored token, and three fixed literals
            // shared with the update call.
            ApiManager.getApiInstance().profile("application/json", OFAApplication.getInstance().getStrToken(), "31010", "00:0a:95:9d:68:16", "27827", mapProfile).enqueue(new Callback<ProfileResponse>() {
                @Override
                public void onResponse(Call<ProfileResponse> call, Response<ProfileResponse> response) {
                    int responseCode = response.code();
                    ProfileResponse responseObject = response.body();
                    if (responseCode == 200 && responseObject != null && responseObject.getStatus() != null && responseObject.getStatus().equalsIgnoreCase("Success")) {
                        if (responseObject != null) {
                            // The whole response is cached before any field is read. The next
                            // offline visit shows exactly this data.
                            DatabaseManager.getInstance(ProfileActivity.this).insertProfileData(responseObject);
                            profileResponse = responseObject;
                            profileList = responseObject.getResponseListObject();
                            // The first entry is treated as the signed-in user. Its email, access
                            // lists, engines and display name go to the application object.
                            if (profileList != null && profileList.size() > 0) {
                                OFAApplication.getInstance().setPartyId(profileList.get(0).getPartyId());
                                OFAApplication.getInstance().setStrEmailId(profileList.get(0).getEmail());
                                OFAApplication.getInstance().setContactHasIin(profileList.get(0).isIin());
                                OFAApplication.getInstance().setContactHasUcc(profileList.get(0).isUcc());

                                // Allowed access and platforms arrive as comma-separated strings
                                // and are split into lists.
                                OFAApplication.getInstance().setClientAllowedTxnAccess(Utils.splietString(profileList.get(0).getAllowedTxnAccess(), ","));
                                OFAApplication.getInstance().setClientAllowedPlatformEngin(Utils.splietString(profileList.get(0).getAllowedPlatform(), ","));
                                OFAApplication.getInstance().setClientDefaultEngin(profileList.get(0).getDefaultTxnEngine());

                                String nameWithSalutation;
                                // Builds the full display name. For example, salutation "Dr",
                                // first "Ann", last "Roy" gives "Dr. Ann Roy". With an empty first
                                // name it gives "Dr. Roy". With no salutation it gives "Ann Roy".
                                if (profileList.get(0).getSalutation() != null && profileList.get(0).getSalutation().trim().length() > 0) {
                                    if (profileList.get(0).getFirstName() != null && !profileList.get(0).getFirstName().equalsIgnoreCase("")) {
                                        nameWithSalutation = profileList.get(0).getSalutation() + ". " + profileList.get(0).getFirstName() + " " + profileList.get(0).getLastName();
                                    } else {
                                        nameWithSalutation = profileList.get(0).getSalutation() + ". " + profileList.get(0).getLastName();
                                    }
                                } else {
                                    if (profileList.get(0).getFirstName() != null && !profileList.get(0).getFirstName().equalsIgnoreCase("")) {
                                        nameWithSalutation = profileList.get(0).getFirstName() + " " + profileList.get(0).getLastName();
                                    } else {
                                        nameWithSalutation = profileList.get(0).getLastName();
                                    }
                                }

                                OFAApplication.getInstance().setStrUserName(nameWithSalutation);
                                // Builds a shorter name for each member: with a salutation it uses
                                // only salutation and last name, so the example becomes "Dr. Roy".
                                // setNameWithSalutation is overwritten on each pass, so the last
                                // member's name remains. Each name is also stored by contact id.
                                for (ProfileResponse.ResponseListObjectBean bean : profileList) {
                                    if (bean.getSalutation() != null && bean.getSalutation().trim().length() > 0) {
                                        nameWithSalutation = bean.getSalutation() + ". " + bean.getLastName();
                                        OFAApplication.getInstance().setNameWithSalutation(nameWithSalutation);
                                    } else {
                                        if (bean.getFirstName() != null && !bean.getFirstName().equalsIgnoreCase("")) {
                                            nameWithSalutation = bean.getFirstName() + " " + bean.getLastName();
                                            OFAApplication.getInstance().setNameWithSalutation(nameWithSalutation);
                                        } else {
                                            nameWithSalutation = bean.getLastName();
                                            OFAApplication.getInstance().setNameWithSalutation(nameWithSalutation);
                                        }
                                    }
                                    OFAApplication.getInstance().getMemberNameHashMap().put(bean.getContactId(), nameWithSalutation);
                                }
                                // Email, name and photo path are persisted for other screens. A
                                // failure to write is logged and does not stop the redraw.
                                try {
                                    OfaSharedPreferences.putObject("emailId", profileList.get(0).getEmail());
                                    OfaSharedPreferences.putObject("username", OFAApplication.getInstance().getStrUserName());
                                    OfaSharedPreferences.putObject("userimage", profileList.get(0).getClientPhoto());
                                } catch (Exception exception) {
                                    exception.printStackTrace();
                                }
                            }
                        }
                        // Runs on every successful response, even an empty one. In that case the
                        // old rows are removed and nothing new is drawn.
                        displayProfileList();
                    } else if (responseObject != null) {
                        // A non-success body shows its raw reason code as the message.
                        Toast.makeText(ProfileActivity.this, responseObject.getReasonCode(), Toast.LENGTH_SHORT).show();
                    }
                    // The dialog is closed on every response, success or not.
                    dismissProgressDialog();
                }

                @Override
                public void onFailure(Call<ProfileResponse> call, Throwable t) {
                    dismissProgressDialog();
                    // A transport failure leaves any rows already on screen unchanged.
                    Toast.makeText(ProfileActivity.this, getResources().getString(R.string.msg_reaload_dashboard), Toast.LENGTH_LONG).show();
                }
            });
        } else {
            Toast.makeText(this, getString(R.string.msg_internet_not_available), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * To enable/disable save menu according to changes
     *
     * @param isEditable - True to make editable
     */
    public void manageMenuItem(boolean isEditable) {
        menuSave.setVisible(isEditable);
    }

    /**
     * Display profile information in list
     */
    private void displayProfileList() {
        if (profileList != null) {
            // Clearing first keeps repeated calls, such as after a save, from stacking duplicate
            // rows.
            linearProfileList.removeAllViews();
            for (int position = 0; position < profileList.size(); position++) {
                final int itemPosition = position;
                AppLog.i("Get View");
                // Inflated without a parent, so the row's root layout params are not applied until
                // addView.
                View row = LayoutInflater.from(this).inflate(R.layout.row_profile, null);
                CustomTextView txtvwUserName = (CustomTextView) row.findViewById(R.id.title);
                final ImageView profileImage = (ImageView) row.findViewById(R.id.profileImage);
                final LinearLayout titleLayout = (LinearLayout) row.findViewById(R.id.titleLayout);
                final LinearLayout profileDetailLayout = (LinearLayout) row.findViewById(R.id.profileDetailLayout);
                final CustomTextView txtvwProfileName = (CustomTextView) row.findViewById(R.id.txtvwProfileName);
                final CustomTextView txtvwProfilePhone = (CustomTextView) row.findViewById(R.id.txtvwProfilePhone);
                final CustomEdittext editProfileEmail = (CustomEdittext) row.findViewById(R.id.editProfileEmail);
                final CustomTextView txtvwProfileDOB = (CustomTextView) row.findViewById(R.id.txtvwProfileDOB);
                final CustomTextView txtvwProfilePAN = (CustomTextView) row.findViewById(R.id.txtvwProfilePAN);
                final CustomEdittext editProfilePermanentAdd = (CustomEdittext) row.findViewById(R.id.editProfilePermanentAdd);
                final CustomTextView txtvwAnniversaryDate = row.findViewById(R.id.anniversaryDate);
                final CustomEdittext editProfileCorrespondenceAdd = (CustomEdittext) row.findViewById(R.id.editProfileCorrespondenceAdd);
                final CustomEdittext editAddress3 = row.findViewById(R.id.editAddress3);

                final ImageView imgEditCorrespondenceAdd = (ImageView) row.findViewById(R.id.imgEditCorrespondenceAdd);
                final ImageView imgEditDOB = (ImageView) row.findViewById(R.id.imgEditDOB);
                final ImageView imgEditAnniversaryDate = (ImageView) row.findViewById(R.id.imgEditAnniversaryDate);
                final ImageView imgEditPermanentAdd = (ImageView) row.findViewById(R.id.imgEditPermanentAdd);
                final ImageView imgEditEmail = (ImageView) row.findViewById(R.id.imgEditEmail);
                final ImageView imgEditAddress3 = row.findViewById(R.id.imgEditAddress3);
                final Spinner marital_status_spinner = row.findViewById(R.id.marital_status_spinner);
                final LinearLayout anniversaryLay = row.findViewById(R.id.anniversaryLay);
                final RelativeLayout rlStaticMarrital = row.findViewById(R.id.static_marital_status_lyt);
                final CustomTextView txt_marital_status = row.findViewById(R.id.marital_status);

                // Spinner entries come from the application's marital-status map values in their
                // iteration order. That order sets the positions the switch below selects.
                Utils.makeItDropDown(getBaseContext(), marital_status_spinner,
                        OFAApplication.getInstance().getMaritalStatus().values()
                                .toArray(new String[OFAApplication.getInstance().getMaritalStatus().size()]));

                String firstName = profileList.get(itemPosition).getFirstName();
                String lastName = profileList.get(itemPosition).getLastName();
                txtvwUserName.setText(firstName + " " + lastName);
                txtvwProfileName.setText(firstName + " " + lastName);
                txtvwProfilePhone.setText(profileList.get(itemPosition).getMobileNo());
                editProfileEmail.setText(profileList.get(itemPosition).getEmail());
                // The server date-time is cut to "dd/MM/yyyy" for display. The update callback
                // converts it back.
                txtvwProfileDOB.setText(Utils.convertDateFormat("dd/MM/yyyy HH:mm:ss", "dd/MM/yyyy", profileList.get(itemPosition).getDob()));

                // Only a tax status of "64001" gets the editable marital-status spinner. Every
                // other status gets the static text, and the anniversary section is hidden.
                if (profileList.get(itemPosition).getTaxStatus().equalsIgnoreCase("64001")) {
                    //enable marriage code
                    txt_marital_status.setEnabled(true);
                    txt_marital_status.setVisibility(View.GONE);
                    marital_status_spinner.setVisibility(View.VISIBLE);
                    rlStaticMarrital.setVisibility(View.VISIBLE);

                    // Maps each stored code to a spinner position. The spinner listener turns the
                    // shown text back into a code, so a code survives the round trip only if the
                    // map puts Single, Married, Divorced and Widowed at positions 1 to 4. Unknown
                    // codes select position 0, which the listener maps to "0".
                    switch (profileList.get(itemPosition).getMaritalStatus()) {
                        case "13001":
                            txt_marital_status.setVisibility(View.GONE);
                            marital_status_spinner.setVisibility(View.VISIBLE);
                            marital_status_spinner.setSelection(1);
                            break;
                        case "13002":
                            txt_marital_status.setVisibility(View.GONE);
                            marital_status_spinner.setVisibility(View.VISIBLE);
                            marital_status_spinner.setSelection(2);
                            break;
                        case "13003":
                            txt_marital_status.setVisibility(View.GONE);
                            marital_status_spinner.setVisibility(View.VISIBLE);
                            marital_status_spinner.setSelection(3);
                            break;
                        case "13004":
                            txt_marital_status.setVisibility(View.GONE);
                            marital_status_spinner.setVisibility(View.VISIBLE);
                            marital_status_spinner.setSelection(4);
                            break;
                        default:
                            marital_status_spinner.setSelection(0);
                            break;
                    }
                } else {
                    // For other tax statuses the static text is disabled, so its click listener
                    // never fires and the spinner cannot be revealed.
                    txt_marital_status.setEnabled(false);
                    txt_marital_status.setVisibility(View.VISIBLE);
                    marital_status_spinner.setVisibility(View.GONE);
                    anniversaryLay.setVisibility(View.GONE);
                    rlStaticMarrital.setVisibility(View.GONE);

                }
                // The anniversary date is shown exactly as received, without the format conversion
                // used for date of birth.
                txtvwAnniversaryDate.setText(profileList.get(itemPosition).getAnniversaryDate());
                txtvwProfilePAN.setText(profileList.get(itemPosition).getPanNo());
                editProfilePermanentAdd.setText(profileList.get(itemPosition).getAddress1());
                editProfileCorrespondenceAdd.setText(profileList.get(itemPosition).getAddress2());
                editAddress3.setText(profileList.get(itemPosition).getAddress3());

                imgEditDOB.setImageResource(R.drawable.profile_edit);
                imgEditAnniversaryDate.setImageResource(R.drawable.profile_edit);
                imgEditCorrespondenceAdd.setImageResource(R.drawable.profile_edit);
                imgEditPermanentAdd.setImageResource(R.drawable.profile_edit);
                imgEditEmail.setImageResource(R.drawable.profile_edit);
                imgEditAddress3.setImageResource(R.drawable.profile_edit);

                // When Constant.IS_DUMMY_APP is set, every edit icon is hidden, so no field can be
                // enabled and the save item never appears.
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

                // Every field starts disabled. The enabled state doubles as the per-field edit
                // flag that the toggles and the save check read. Disabled views also ignore
                // clicks, which keeps the date pickers closed.
                txtvwProfileDOB.setEnabled(false);
                anniversaryLay.setEnabled(false);
                editProfilePermanentAdd.setEnabled(false);
                editProfileCorrespondenceAdd.setEnabled(false);
                editProfileEmail.setEnabled(false);
                editAddress3.setEnabled(false);

                // Only the row at currentItem opens expanded, and it becomes both the collapse
                // target and the save source.
                if (currentItem == itemPosition) {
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
                // Initials for the fallback avatar. "Ann" and "Roy" give "AR", and with both names
                // empty the drawable has no text.
                String userNameWithLetter = "";
                if (!TextUtils.isEmpty(firstName)) {
                    userNameWithLetter = userNameWithLetter + firstName.charAt(0);
                }
                if (!TextUtils.isEmpty(lastName)) {
                    userNameWithLetter = userNameWithLetter + lastName.charAt(0);
                }
                // A new random color is picked on every redraw, so the fallback avatar's color
                // changes after each save.
                TextDrawable drawable = TextDrawable.builder()
                        .beginConfig()
                        .fontSize(30) // size in px
                        .bold()
                        .endConfig()
                        .buildRound(userNameWithLetter, ColorGenerator.MATERIAL.getRandomColor());

                // With no photo path, the initials avatar is shown. Otherwise the URL is the first
                // terms-and-conditions value followed by the photo path.
                if (TextUtils.isEmpty(profileList.get(itemPosition).getClientPhoto())) {
                    profileImage.setImageDrawable(drawable);
                } else {
                    final ImageView imgProfile = profileImage;
                    // If building the request throws, for example when the terms response is
                    // missing, the error is logged and the image keeps its layout default.
                    try {
                        Glide.with(this)
                                .load(OFAApplication.getInstance().getTermsAndConditionResponse().getResponseListObject().get(0).getValue() + profileList.get(itemPosition).getClientPhoto())
                                .asBitmap()
                                .centerCrop()
                                .placeholder(drawable)
                                .into(new BitmapImageViewTarget(imgProfile) {
                                    @Override
                                    protected void setResource(Bitmap resource) {
                                        // Overrides the target so the loaded bitmap is shown
                                        // clipped to a circle instead of as a plain square.
                                        RoundedBitmapDrawable circularBitmapDrawable =
                                                RoundedBitmapDrawableFactory.create(getResources(), resource);
                                        circularBitmapDrawable.setCircular(true);
                                        imgProfile.setImageDrawable(circularBitmapDrawable);
                                    }
                                });
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                // Opens the picker only while the field is enabled, since a disabled view does not
                // deliver clicks.
                txtvwProfileDOB.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showDatePicker(txtvwProfileDOB);
                    }
                });

                // The icon toggles the field. Cancelling restores the stored date and switches the
                // icon back, and enabling shows the cross icon.
                imgEditDOB.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (txtvwProfileDOB.isEnabled()) {
                            imgEditDOB.setImageResource(R.drawable.profile_edit);
                            txtvwProfileDOB.setText(Utils.convertDateFormat("dd/MM/yyyy HH:mm:ss", "dd/MM/yyyy", profileList.get(itemPosition).getDob()));
                            txtvwProfileDOB.setEnabled(false);
                        } else {
                            imgEditDOB.setImageResource(R.drawable.profile_cross);
                            txtvwProfileDOB.setEnabled(true);
                        }
                        // Recomputes the edit state from this row's six fields only, so the save
                        // item reflects the row being edited.
                        ProfileActivity.this.isEditable = editProfileEmail.isEnabled() || txtvwProfileDOB.isEnabled() || anniversaryLay.isEnabled()
                                || editProfileCorrespondenceAdd.isEnabled() || editProfilePermanentAdd.isEnabled() || editAddress3.isEnabled() ? true : false;
                        manageMenuItem(ProfileActivity.this.isEditable);
                    }
                });

                // The anniversary toggle enables the clickable layout rather than the text,
                // because the layout is what opens the picker.
                imgEditAnniversaryDate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (anniversaryLay.isEnabled()) {
                            imgEditAnniversaryDate.setImageResource(R.drawable.profile_edit);
                            txtvwAnniversaryDate.setText(profileList.get(itemPosition).getAnniversaryDate());
                            anniversaryLay.setEnabled(false);
                        } else {
                            imgEditAnniversaryDate.setImageResource(R.drawable.profile_cross);
                            anniversaryLay.setEnabled(true);
                        }
                        ProfileActivity.this.isEditable = editProfileEmail.isEnabled() || txtvwProfileDOB.isEnabled() || anniversaryLay.isEnabled()
                                || editProfileCorrespondenceAdd.isEnabled() || editProfilePermanentAdd.isEnabled() || editAddress3.isEnabled() ? true : false;
                        manageMenuItem(ProfileActivity.this.isEditable);
                    }
                });

                // Enabling email also focuses the field, puts the cursor at the end and forces the
                // keyboard open. Cancelling restores the stored email.
                imgEditEmail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (editProfileEmail.isEnabled()) {
                            imgEditEmail.setImageResource(R.drawable.profile_edit);
                            editProfileEmail.setText(profileList.get(itemPosition).getEmail());
                            editProfileEmail.setEnabled(false);
                        } else {
                            imgEditEmail.setImageResource(R.drawable.profile_cross);
                            editProfileEmail.setEnabled(true);
                            editProfileEmail.requestFocus();
                            editProfileEmail.setSelection(editProfileEmail.getText().length());
                            Utils.showKeyboardForcefully(ProfileActivity.this);
                        }
                        ProfileActivity.this.isEditable = editProfileEmail.isEnabled() || txtvwProfileDOB.isEnabled() || anniversaryLay.isEnabled()
                                || editProfileCorrespondenceAdd.isEnabled() || editProfilePermanentAdd.isEnabled() || editAddress3.isEnabled() ? true : false;
                        manageMenuItem(ProfileActivity.this.isEditable);
                    }
                });

                // Same toggle for the correspondence address (address2). Cancel restores the
                // stored value.
                imgEditCorrespondenceAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (editProfileCorrespondenceAdd.isEnabled()) {
                            imgEditCorrespondenceAdd.setImageResource(R.drawable.profile_edit);
                            editProfileCorrespondenceAdd.setText(profileList.get(itemPosition).getAddress2());
                            editProfileCorrespondenceAdd.setEnabled(false);
                        } else {
                            imgEditCorrespondenceAdd.setImageResource(R.drawable.profile_cross);
                            editProfileCorrespondenceAdd.setEnabled(true);
                            editProfileCorrespondenceAdd.requestFocus();
                            editProfileCorrespondenceAdd.setSelection(editProfileCorrespondenceAdd.getText().length());
                            Utils.showKeyboardForcefully(ProfileActivity.this);
                        }
                        ProfileActivity.this.isEditable = editProfileEmail.isEnabled() || txtvwProfileDOB.isEnabled() || anniversaryLay.isEnabled()
                                || editProfileCorrespondenceAdd.isEnabled() || editProfilePermanentAdd.isEnabled() || editAddress3.isEnabled() ? true : false;
                        manageMenuItem(ProfileActivity.this.isEditable);
                    }
                });

                // Same toggle for the permanent address (address1).
                imgEditPermanentAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (editProfilePermanentAdd.isEnabled()) {
                            imgEditPermanentAdd.setImageResource(R.drawable.profile_edit);
                            editProfilePermanentAdd.setText(profileList.get(itemPosition).getAddress1());
                            editProfilePermanentAdd.setEnabled(false);
                        } else {
                            imgEditPermanentAdd.setImageResource(R.drawable.profile_cross);
                            editProfilePermanentAdd.setEnabled(true);
                            editProfilePermanentAdd.requestFocus();
                            editProfilePermanentAdd.setSelection(editProfilePermanentAdd.getText().length());
                            Utils.showKeyboardForcefully(ProfileActivity.this);
                        }
                        ProfileActivity.this.isEditable = editProfileEmail.isEnabled() || txtvwProfileDOB.isEnabled() || anniversaryLay.isEnabled()
                                || editProfileCorrespondenceAdd.isEnabled() || editProfilePermanentAdd.isEnabled() || editAddress3.isEnabled() ? true : false;
                        manageMenuItem(ProfileActivity.this.isEditable);
                    }
                });

                // Same toggle for the third address line.
                imgEditAddress3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (editAddress3.isEnabled()) {
                            imgEditAddress3.setImageResource(R.drawable.profile_edit);
                            editAddress3.setText(profileList.get(itemPosition).getAddress3());
                            editAddress3.setEnabled(false);
                        } else {
                            imgEditAddress3.setImageResource(R.drawable.profile_cross);
                            editAddress3.setEnabled(true);
                            editAddress3.requestFocus();
                            editAddress3.setSelection(editAddress3.getText().length());
                            Utils.showKeyboardForcefully(ProfileActivity.this);
                        }
                        ProfileActivity.this.isEditable = editProfileEmail.isEnabled() || txtvwProfileDOB.isEnabled() || anniversaryLay.isEnabled() || editProfileCorrespondenceAdd.isEnabled() || editProfilePermanentAdd.isEnabled() || editAddress3.isEnabled() || editAddress3.isEnabled() ? true : false;
                        manageMenuItem(ProfileActivity.this.isEditable);
                    }
                });

                // Swaps the static marital text for the spinner. This fires only while the text is
                // enabled.
                txt_marital_status.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        txt_marital_status.setVisibility(View.GONE);
                        marital_status_spinner.setVisibility(View.VISIBLE);
                    }
                });


                // The layout is enabled only through its toggle, so the anniversary picker opens
                // only in edit mode.
                anniversaryLay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showDatePicker(txtvwAnniversaryDate);
                    }
                });
                // Expands the tapped row and collapses the previous one. The edit state is
                // recomputed from the tapped row's fields before it becomes current.
                titleLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ProfileActivity.this.isEditable = editProfileEmail.isEnabled() || txtvwProfileDOB.isEnabled() || anniversaryLay.isEnabled()
                                || editProfileCorrespondenceAdd.isEnabled() || editProfilePermanentAdd.isEnabled() || editAddress3.isEnabled() ? true : false;
                        manageMenuItem(ProfileActivity.this.isEditable);

                        // currentItem and currentDetailLayout change together, so the save path
                        // reads the views of the same entry it updates.
                        currentItem = itemPosition;
                        currentDetailLayout = profileDetailLayout;
                        titleLayout.setVisibility(View.GONE);
                        profileDetailLayout.setVisibility(View.VISIBLE);
                        // On the first tap, before any row has been remembered, there is nothing
                        // to collapse.
                        if (prevTitleLayout != null && prevView != null) {
                            prevTitleLayout.setVisibility(View.VISIBLE);
                            prevView.setVisibility(View.GONE);
                        }
                        prevView = profileDetailLayout;
                        prevTitle = txtvwUserName;
                        prevTitleLayout = titleLayout;
                    }
                });

                // Fires for both programmatic selections (setSelection while drawing) and user
                // picks. The shared flag lets only the first callback pass without showing the
                // save item.
                marital_status_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        if (isSpinnerSelect) {
                            ProfileActivity.this.isEditable = true;
                            manageMenuItem(ProfileActivity.this.isEditable);
                        } else {
                            isSpinnerSelect = true;
                        }
                        // Maps the displayed text to the code sent with the update. Only "Married"
                        // shows the anniversary section. Any other text, such as the position-0
                        // entry, sends "0".
                        switch (marital_status_spinner.getSelectedItem().toString()) {
                            case "Single":
                                maritalStatus = "13001";
                                anniversaryLay.setVisibility(View.GONE);
                                break;
                            case "Married":
                                maritalStatus = "13002";
                                anniversaryLay.setVisibility(View.VISIBLE);
                                break;
                            case "Divorced":
                                maritalStatus = "13003";
                                anniversaryLay.setVisibility(View.GONE);
                                break;
                            case "Widowed":
                                maritalStatus = "13004";
                                anniversaryLay.setVisibility(View.GONE);
                                break;
                            default:
                                maritalStatus = "0";
                                anniversaryLay.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {
                    }
                });

                // Each row is added in list order, so row index and list index stay aligned.
                linearProfileList.addView(row);
            }
        }
    }

    private void showMaritalStatusSpinner() {

    }

    private String maritalCode(String text) {
        switch (text) {
            case "Single":
                return "13001";
            case "Married":
                return "13002";
            case "Divorced":
                return "13003";
            case "Widowed":
                return "13004";
            default:
                return "0";
        }
    }

    /**
     * To setup the top toolbar
     */
    private void setUpToolBar() {

        // Skipped when the layout has no toolbar, which leaves the screen without a back arrow or
        // save menu host.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.setNavigationIcon(R.drawable.back_button);
            toolbar.setTitle(R.string.profile);


            // An alpha of 230 out of 255 leaves the toolbar background slightly translucent, about
            // 90% opaque.
            toolbar.getBackground().setAlpha(230);  // 1 - 255
            setSupportActionBar(toolbar);

            // The navigation arrow goes through onBackPressed so that it sets the same flag and
            // plays the same animation.
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
    }

    /**
     * The flag is set here, before the pause that follows, so leaving with back is not counted as
     * going to the background.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Utils.hideSoftKeyboard(this);
        isbackPress = true;
        finish();
        // Applies the back animation to this finish instead of the default transition.
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_profile, menu);
        // Save starts hidden and becomes visible only through manageMenuItem once a field is
        // enabled.
        menuSave = menu.findItem(R.id.action_save);
        menuSave.setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Validates the expanded row's email. An empty email skips the format check and is sent as
        // empty.
        if (id == R.id.action_save) {
            CustomEdittext editProfileEmail = (CustomEdittext) currentDetailLayout.findViewById(R.id.editProfileEmail);
            if(!TextUtils.isEmpty(editProfileEmail.getText().toString()) && !Utils.isValidEmail(editProfileEmail.getText().toString())){
                Toast.makeText(this, getString(R.string.msg_invalidEmail), Toast.LENGTH_SHORT).show();
                return true;
            }else {
                if (Utils.isNetworkAvailable()) {
                    // The save still gets a fresh token first, then apiTokenCallLocal chains to
                    // the update.
                    apiTokenCallLocal(true, "Updating...");
                } else {
                    Toast.makeText(this, getString(R.string.msg_internet_not_available), Toast.LENGTH_SHORT).show();
                }
            }
        }

        // Every item, save included, is also passed to the superclass.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Update profile detail on server
     */
    private void apiCallUpdateProfile() {
        if (Utils.isNetworkAvailable()) {
            CustomTextView txtvwProfileDOB = (CustomTextView) currentDetailLayout.findViewById(R.id.txtvwProfileDOB);
            CustomEdittext editProfilePermanentAdd = (CustomEdittext) currentDetailLayout.findViewById(R.id.editProfilePermanentAdd);
            CustomEdittext editProfileCorrespondenceAdd = (CustomEdittext) currentDetailLayout.findViewById(R.id.editProfileCorrespondenceAdd);
            CustomEdittext editAddress3 = (CustomEdittext) currentDetailLayout.findViewById(R.id.editAddress3);
            CustomEdittext editProfileEmail = (CustomEdittext) currentDetailLayout.findViewById(R.id.editProfileEmail);
            CustomTextView txtvwAnniversaryDate = currentDetailLayout.findViewById(R.id.anniversaryDate);
            Spinner maritalStatusSpinner = currentDetailLayout.findViewById(R.id.marital_status_spinner);

            final UpdateProfile updateProfile = new UpdateProfile();
            updateProfile.setDob(txtvwProfileDOB.getText().toString());
            // The contact id comes from profileList at currentItem, which matches
            // currentDetailLayout because the two are always assigned together.
            updateProfile.setContactId(""+profileList.get(currentItem).getContactId());
            updateProfile.setAddress1(editProfilePermanentAdd.getText().toString());
            updateProfile.setAddress2(editProfileCorrespondenceAdd.getText().toString());
            updateProfile.setAddress3(editAddress3.getText().toString());
            updateProfile.setEmail(editProfileEmail.getText().toString());
            updateProfile.setAnniversaryDate(txtvwAnniversaryDate.getText().toString());
            // The code shown by the expanded row's spinner, or the stored code when that spinner
            // is hidden.
            updateProfile.setMaritalStatus(maritalStatusSpinner != null && maritalStatusSpinner.getVisibility() == View.VISIBLE && maritalStatusSpinner.getSelectedItem() != null
                    ? maritalCode(maritalStatusSpinner.getSelectedItem().toString()) : profileList.get(currentItem).getMaritalStatus());

            // Uses the same header order and fixed literals as the profile fetch.
            ApiManager.getApiInstance().updateProfile("application/json", OFAApplication.getInstance().getStrToken(), "31010", "00:0a:95:9d:68:16", "27827", updateProfile).enqueue(new Callback<UpdateProfileResponse>() {
                @Override
                public void onResponse(Call<UpdateProfileResponse> call, Response<UpdateProfileResponse> response) {
                    int responseCode = response.code();
                    final UpdateProfileResponse responseObject = response.body();
                    // On success, the sent values overwrite the local entry. The date of birth is
                    // converted back to the server's date-time pattern, reversing the conversion
                    // used when drawing.
                    if (responseCode == 200 && responseObject != null && responseObject.getStatus()!=null && responseObject.getStatus().equalsIgnoreCase("Success")) {
                        Utils.hideSoftKeyboard(ProfileActivity.this);
                        profileList.get(currentItem).setAddress1(updateProfile.getAddress1());
                        profileList.get(currentItem).setAddress2(updateProfile.getAddress2());
                        profileList.get(currentItem).setAddress3(updateProfile.getAddress3());
                        profileList.get(currentItem).setDob(Utils.convertDateFormat("dd/MM/yyyy", "dd/MM/yyyy HH:mm:ss", updateProfile.getDob()));
                        profileList.get(currentItem).setEmail(updateProfile.getEmail());
                        profileList.get(currentItem).setAnniversaryDate(updateProfile.getAnniversaryDate());
                        profileList.get(currentItem).setMaritalStatus(updateProfile.getMaritalStatus());
                        // Only the first entry is the signed-in user, so only its email goes to
                        // app-wide state and preferences.
                        if (currentItem == 0) {
                            OFAApplication.getInstance().setStrEmailId(updateProfile.getEmail());
                            try {
                                OfaSharedPreferences.putObject("emailId", updateProfile.getEmail());
                            } catch (Exception exception) {
                                exception.printStackTrace();
                            }
                        }
                        // The order matters: hide save, reset the spinner flag, persist the edited
                        // list, then redraw. The redraw disables every field again and keeps
                        // currentItem expanded.
                        menuSave.setVisible(false);
                        isSpinnerSelect = false;
                        profileResponse.setResponseListObject(profileList);
                        DatabaseManager.getInstance(ProfileActivity.this).insertProfileData(profileResponse);
                        // The success toast shows the server's message from the response object.
                        Toast.makeText(ProfileActivity.this, responseObject.getResponseObject().getMessage(), Toast.LENGTH_SHORT).show();
                        displayProfileList();

                    } else if (responseObject != null) {
                        // A failed update shows the reason code and keeps the fields enabled with
                        // the user's input.
                        Toast.makeText(ProfileActivity.this, responseObject.getReasonCode(), Toast.LENGTH_SHORT).show();
                    }
                    // The dialog is closed whatever the outcome of the response.
                    dismissProgressDialog();
                }

                @Override
                public void onFailure(Call<UpdateProfileResponse> call, Throwable t) {
                    dismissProgressDialog();
                    // A transport failure keeps the edited fields as they are, so the user can
                    // retry.
                    Toast.makeText(ProfileActivity.this, getResources().getString(R.string.msg_reaload_dashboard), Toast.LENGTH_LONG).show();
                }
            });
        } else {
            Toast.makeText(this, getResources().getString(R.string.msg_internet_not_available), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Show Date picker Dialog
     *
     * @param txtvwDate - TextView from which date will be displayed
     */
    private void showDatePicker(final TextView txtvwDate) {
        // currentCal is captured once when the dialog opens and is later used to reset a future
        // selection.
        final Calendar currentCal = Calendar.getInstance();
        int yr = currentCal.get(Calendar.YEAR);
        int mnth = currentCal.get(Calendar.MONTH);
        int day = currentCal.get(Calendar.DAY_OF_MONTH);
        final Date date = Utils.getDateFromString("dd/MM/yyyy", txtvwDate.getText().toString());
        if (date != null) {
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            yr = cal.get(Calendar.YEAR);
            mnth = cal.get(Calendar.MONTH);
            day = cal.get(Calendar.DAY_OF_MONTH);
        }

        final DatePickerDialog dpd = new DatePickerDialog(ProfileActivity.this, R.style.DialogTheme, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month,
                                  int dayOfMonth) {

            }
        }, yr, mnth, day);
        // Limits the picker to today or earlier, with the OK handler below as a second check.
        dpd.getDatePicker().setMaxDate(System.currentTimeMillis());
        // This placeholder creates the positive button so onShow can attach the real click handler
        // to it.
        dpd.setButton(DialogInterface.BUTTON_POSITIVE, getString(android.R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        // Cancel closes the dialog without touching the text view.
        dpd.setButton(DialogInterface.BUTTON_NEGATIVE, getString(android.R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dpd.cancel();
            }
        });

        // The positive button is replaced after showing so that a future date keeps the dialog open
        dpd.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                dpd.getButton(DatePickerDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the picker's current fields directly, because the rebound button
                        // bypasses the picker's own date callback.
                        final DatePicker datePicker = dpd.getDatePicker();
                        Calendar newCal = Calendar.getInstance();
                        // set changes only the date, so the time of day stays at the moment newCal
                        // was created. Picking today therefore gives a time just before
                        // currentDate and is accepted.
                        newCal.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                        final Date currentDate = new Date();

                        // A future pick moves the picker back to the date the dialog opened on and
                        // keeps the dialog open.
                        if (newCal.getTime().after(currentDate)) {
                            datePicker.updateDate(currentCal.get(Calendar.YEAR), currentCal.get(Calendar.MONTH), currentCal.get(Calendar.DAY_OF_MONTH));
                        } else {
                            // The chosen date of birth is written as "dd/MM/yyyy", other dates as
                            // "dd MMM yyyy", and only this path closes the dialog.
                            txtvwDate.setText(Utils.getStringFromMilli(txtvwDate.getId() == R.id.txtvwProfileDOB ? "dd/MM/yyyy" : "dd MMM yyyy", newCal.getTimeInMillis()));
                            dpd.dismiss();
                        }

                    }
                });
            }
        });
        dpd.show();
    }

    /**
     * Logs the screen's analytics event with the start time from onResume. The app is marked as
     * backgrounded unless the pause comes from leaving with back.
     */
    @Override
    protected void onPause() {
        super.onPause();
        Utils.logAnalyticsEvent(this, getResources().getString(R.string.screen_id_client_profile), start_time);
        if (!isbackPress) {
            OFAApplication.getInstance().setIsAppBackground(true);
        }
    }
}
