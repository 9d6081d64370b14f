/*
 * Shows one advisor contact record (ARN, name, phone, email, address, photo and logo) and lets the
 * user email or dial it. The record is read from the local database first, so the screen fills
 * without a network, and then refreshed from the server when a network is available. The refresh
 * is a chain: the inherited apiTokenCall reports back through taskComplete with "getToken", which
 * triggers apiCallGetARNList, whose response is stored in the database and read back through
 * getDataFromDatabase into setToUi. The string fields are shared state: getDataFromDatabase writes
 * them, and setToUi and onClick read them.
 */
package com.DraneTor.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.DraneTor.R;
import com.DraneTor.application.OFAApplication;
import com.DraneTor.application.OfaSharedPreferences;
import com.DraneTor.callback.ApiManager;
import com.DraneTor.callback.OnTaskCompletionListener;
import com.DraneTor.customview.CustomTextView;
import com.DraneTor.manager.DatabaseManager;
import com.DraneTor.model.response.ARNListResponse;
import com.DraneTor.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own click listener for the phone and email rows and as the task listener for the
 * token request started in onCreate.
 */
public class IFADetailsActivity extends BaseActivity implements View.OnClickListener, OnTaskCompletionListener {
    private ImageView ifaimageviewRm;
    private CustomTextView textviewArano;
    private CustomTextView textviewIfaname;
    private CustomTextView textviewPhone;
    private CustomTextView textviewEmail;
    private CustomTextView textviewAddress;
    private ImageView ifaimageviewadvisorlogo;
    private CustomTextView txtViewclientName;
    LinearLayout linearLayoutPhone, linearLayoutEmail;
    /**
     * Matched in onRequestPermissionsResult; any other request code is passed to the superclass.
     */
    private static final int REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS = 0;
    /**
     * Null until getDataFromDatabase succeeds, which is why onClick checks them for null before
     * building an intent.
     */
    String strArn, strPhone, strEmail, strName, strAddress, strImage, strLogo;
    /**
     * Set only by onBackPressed, so onPause can tell leaving by back apart from the app going to
     * the background.
     */
    private boolean isbackPress;
    List<ARNListResponse.ResponseListObject> listResponse = new ArrayList<>();
    private Call<ARNListResponse> activateResponseCall;
    private String responseListObject;
    /**
     * Epoch milliseconds as text, set in onResume and passed with the analytics event in onPause.
     */
    private String start_time = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ifa_details);

        // The check runs before any view is bound, and the return skips all setup on a rooted
        // device.
        if (Utils.isDeviceRooted()) {
            Utils.showAlertDialogAndExitApp(this);
            return;
        }
        initUI();
        // The inherited listener must be set before apiTokenCall, or the token result would not
        // reach taskComplete.
        taskCompletionListener = this;
        OFAApplication.getInstance().setIsAppBackground(false);
        // Cached data is shown first, so the screen has content even if the refresh below never
        // runs or fails.
        if (DatabaseManager.getInstance(this).getRmData() != null) {
            getDataFromDatabase();
        }
        if (Utils.isNetworkAvailable()) {
            apiTokenCall();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS) {
            // CALL_PHONE is seeded with 0, which is PERMISSION_GRANTED, so a result that omits it
            // shows no toast. For example, permissions [CALL_PHONE] with grantResults [-1] stores
            // -1, and the toast appears.
            Map<String, Integer> perms = new HashMap<String, Integer>();

            perms.put(Manifest.permission.CALL_PHONE, 0);
            for (int i = 0; i < permissions.length; i++) {
                perms.put(permissions[i], grantResults[i]);
            }
            if (perms.get(Manifest.permission.CALL_PHONE) != 0) {
                Toast.makeText(this, "Some Permission is Denied", Toast.LENGTH_SHORT).show();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private void getDataFromDatabase() {
        try {
            // The record is fetched again rather than passed in. A null record throws on the first
            // getter, and the catch leaves the views as they were.
            ARNListResponse.ResponseListObject entity = DatabaseManager.getInstance(IFADetailsActivity.this).getRmData();
            strArn = entity.getArn();
            strPhone = entity.getMobileNo();
            strEmail = entity.getEmailId();
            // Joined with one space, so a first name "A" and a last name "B" become "A B".
            strName = entity.getFirstName() + " " + entity.getLastName();
            strAddress = entity.getOfficeAddress();
            strImage = entity.getPhoto();
            strLogo = entity.getLogo();
            String name = "" + OfaSharedPreferences.getObject("username");
            setToUi();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The same combined name fills both the name row and the client name view.
     */
    private void setToUi() {
        textviewArano.setText(strArn);
        textviewIfaname.setText(strName);
        textviewPhone.setText(strPhone);
        textviewEmail.setText(strEmail);
        textviewAddress.setText(strAddress);
        txtViewclientName.setText(strName);
        try {
            // Image paths are appended directly to baseurl, so the separator between them must
            // come from one of the two strings.
            String baseurl = (String) OfaSharedPreferences.getObject("baseurl");
            // Without a base URL, only the photo gets the placeholder, and the logo view keeps
            // whatever it showed before.
            if (baseurl != null && !baseurl.equalsIgnoreCase("")) {
                Glide.with(this).load(baseurl + strLogo)
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(ifaimageviewadvisorlogo);
                // A photo path that is blank after trimming falls back to the bundled advisor
                // drawable instead of requesting an image.
                if (strImage.trim().length() > 0) {
                    Glide.with(this).load(baseurl + strImage)
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .into(ifaimageviewRm);
                } else {
                    ifaimageviewRm.setImageResource(R.drawable.advisor);
                }
            } else {
                ifaimageviewRm.setImageResource(R.drawable.advisor);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initUI() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // setSupportActionBar has just installed the toolbar, so getSupportActionBar returns it
        // here.
        getSupportActionBar().setTitle(getString(R.string.ifa_details));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        ifaimageviewRm = (ImageView) findViewById(R.id.imageviewRm);
        CustomTextView textviewAranotitle = (CustomTextView) findViewById(R.id.textviewAranotitle);
        textviewArano = (CustomTextView) findViewById(R.id.textviewArano);
        CustomTextView textviewIfanameTitle = (CustomTextView) findViewById(R.id.textviewIfanameTitle);
        textviewIfaname = (CustomTextView) findViewById(R.id.textviewIfaname);
        ifaimageviewadvisorlogo = (ImageView) findViewById(R.id.imageviewadvisorlogo);
        CustomTextView textviewphonetitle = (CustomTextView) findViewById(R.id.textviewphonetitle);
        textviewPhone = (CustomTextView) findViewById(R.id.textviewPhone);
        CustomTextView textviewEmailtitle = (CustomTextView) findViewById(R.id.textviewEmailtitle);
        textviewEmail = (CustomTextView) findViewById(R.id.textviewEmail);
        CustomTextView textviewAddresstitle = (CustomTextView) findViewById(R.id.textviewAddresstitle);
        textviewAddress = (CustomTextView) findViewById(R.id.textviewAddress);

        linearLayoutEmail = (LinearLayout) findViewById(R.id.lnrloutEmail);
        linearLayoutPhone = (LinearLayout) findViewById(R.id.lnrloutPhone);
        // Both rows route to onClick, which tells them apart by object identity.
        linearLayoutEmail.setOnClickListener(this);
        linearLayoutPhone.setOnClickListener(this);
        FloatingActionButton mFablist = (FloatingActionButton) this.findViewById(R.id.floatingActionButton);
        txtViewclientName = (CustomTextView) findViewById(R.id.txtViewclientName);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow goes through onBackPressed, so it also sets isbackPress and plays
        // the back animation.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Set before onPause runs for this finish, so leaving by back does not mark the app as
        // backgrounded.
        isbackPress = true;
        finish();
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
    }

    @Override
    protected void onStop() {
        super.onStop();
        Utils.currentTimeForEnterPin(IFADetailsActivity.this);
    }

    @Override
    public void onClick(View view) {
        if (view == linearLayoutEmail) {
            if (strEmail != null && strEmail.length() > 0) {
                // Opens the mail app with the address filled in and an empty subject and body.
                Intent emailIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(
                        "mailto:" + strEmail));
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "");
                emailIntent.putExtra(Intent.EXTRA_TEXT, "");
                startActivity(emailIntent);
            }
        } else if (view == linearLayoutPhone) {
            if (strPhone != null && strPhone.length() > 0) {
                // ACTION_DIAL only opens the dialer with the number filled in, so it works without
                // the CALL_PHONE permission.
                Intent dialIntent = new Intent(Intent.ACTION_DIAL);
                dialIntent.setData(Uri.parse("tel:" + strPhone));
                startActivity(dialIntent);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The event carries the start_time from the most recent onResume.
        Utils.logAnalyticsEvent(IFADetailsActivity.this, getResources().getString(R.string.screen_id_advisor_details), start_time);

        // Any pause other than leaving by back, such as switching apps, flags the app as being in
        // the background.
        if (!isbackPress) {
            OFAApplication.getInstance().setIsAppBackground(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        long time = System.currentTimeMillis();
        start_time = String.valueOf(time);
    }

    @Override
    public void taskComplete(boolean isSuccess, String tasktype, Object object) {
        // Two task types arrive here: a token success starts the ARN list request, and an ARN list
        // result closes the dialog and rereads the database.
        if (tasktype.equalsIgnoreCase("getToken")) {
            if (isSuccess) {
                try {
                    // partyId is stored as an Integer and sent as text. Any exception here is only
                    // printed.
                    apiCallGetARNList("" + (Integer) OfaSharedPreferences.getObject("partyId"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // A failed token request closes the progress dialog, and the cached data stays on
                // screen.
                dismissProgressDialog();
            }
        } else if (tasktype.equalsIgnoreCase("getARNList")) {
            dismissProgressDialog();
            if (isSuccess) {
                getDataFromDatabase();
            }
        }
    }

    /**
     * Sends partyId in a JSON map, together with the content type, the current token and fixed
     * header values. Retrofit delivers the result asynchronously to the callback below.
     */
    public void apiCallGetARNList(String partyId) {
        Map<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("partyId", "" + partyId);
        ApiManager.getApiInstance()
                .getARNList("application/json",
                        OFAApplication.getInstance().getStrToken(),
                        "31010",
                        "00:0a:95:9d:68:16",
                        "27827",
                        jsonParams)
                .enqueue(new Callback<ARNListResponse>() {
            @Override
            public void onResponse(Call<ARNListResponse> call, Response<ARNListResponse> response) {
                int statusCode = response.code();
                // The dialog is closed for every HTTP response, before the body is checked.
                dismissProgressDialog();
                ARNListResponse responseModels = response.body();
                // Retrofit gives a null body for non-2xx responses, so those leave the cached
                // record unchanged.
                if (responseModels != null) {
                    if (responseModels != null) {
                        if (responseModels.getStatus() != null) {
                            // The status string is compared case-insensitively, so "SUCCESS" is
                            // also accepted.
                            if (response.body().getStatus().equalsIgnoreCase("success")) {
                                List<ARNListResponse.ResponseListObject> response1 = responseModels.getResponseListObject();
                                if (response1 != null && !response1.isEmpty()) {
                                    // Only the first list entry is stored. Rereading it from the
                                    // database makes the screen show exactly what was saved.
                                    DatabaseManager.getInstance(IFADetailsActivity.this).insertRmData(response1.get(0));
                                    getDataFromDatabase();
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ARNListResponse> call, Throwable t) {
                // On a network or parsing failure, only the dialog is closed, and the cached data
                // stays on screen.
                dismissProgressDialog();
            }
        });
    }
}
