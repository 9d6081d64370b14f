/*
 * Shows the assigned relationship manager's name, photo and logo on an entry screen, then moves
 * on. After a rooted-device check, onCreate reads the stored record from DatabaseManager. If none
 * exists and the network is up, it shows a progress dialog and requests a token, and taskComplete
 * uses that result to call apiCallGetARNList. That call stores the first returned record;
 * getDataFromDatabase and setToUI then fill the views, and navigateView runs 2.5 seconds later.
 * Failures skip the display and navigate at once unless an image has already loaded, and onResume
 * and onPause time the screen for analytics.
 */
package com.DraneTor.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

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
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * class is used to display the RM(Relationship manager/EC (Executives)) name and image when user logged in .
 */
public class RMActivity extends BaseActivity implements OnTaskCompletionListener {

    private ImageView imageviewRm;
    private CustomTextView textviewRm;
    private ImageView imageviewadvisorlogo;
    private Resources mResources;

    List<ARNListResponse.ResponseListObject> listResponse = new ArrayList<>();
    /**
     * Record read from the database by getDataFromDatabase; setToUI reads all its fields.
     */
    ARNListResponse.ResponseListObject obj;
    ProgressBar progressbar;
    private Call<ARNListResponse> activateResponseCall;

    /**
     * Set when the photo or logo bitmap arrives; failure paths navigate only while it is still
     * false.
     */
    boolean isImageload = false;
    /**
     * Time in milliseconds, as a string, set in onResume and sent with the analytics event in
     * onPause.
     */
    private String start_time = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawableResource(R.drawable.dashboard_bg);
        OFAApplication.getInstance().setIsAppBackground(false);
        setContentView(R.layout.activity_rm);

        mResources = getResources();

        // On a rooted device none of the loading below runs; only the exit dialog is shown.
        if (Utils.isDeviceRooted()) {
            Utils.showAlertDialogAndExitApp(RMActivity.this);
        } else {
            taskCompletionListener = this;
            initUI();

            // A stored record skips the network entirely.
            if (DatabaseManager.getInstance(RMActivity.this).getRmData() != null) {
                getDataFromDatabase();
            } else {
                if (Utils.isNetworkAvailable()) {
                    showProgressDialog(RMActivity.this, "Loading...", "");
                    apiTokenCall();
                } else {
                    // With no stored record and no network, only a toast is shown, and the screen
                    // stays open with no navigation.
                    Toast.makeText(RMActivity.this,
                            getResources().getString(R.string.msg_internet_not_available),
                            Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    private void initUI() {
        progressbar = (ProgressBar) findViewById(R.id.progressbar);
        imageviewadvisorlogo = (ImageView) findViewById(R.id.imageviewadvisorlogo);

        ImageView imageViewadvisorOuter = (ImageView) findViewById(R.id.imageViewadvisorOuter);

        imageviewRm = (ImageView) findViewById(R.id.imageviewRm);
        ImageView imageViewadvisorOuter1 = (ImageView) findViewById(R.id.imageViewadvisorOuter);
        textviewRm = (CustomTextView) findViewById(R.id.textviewRm);
    }

    /**
     * method used to navigate to another Activity
     */
    private void navigateView() {
        // When started with extras the screen just closes, returning to the caller. Otherwise it
        // marks the user as logged in and opens MainActivity. A failure to save the flag is
        // logged, and navigation still happens.
        if (getIntent().getExtras() != null) {
            finish();
            overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
        } else {
            try {
                OfaSharedPreferences.putObject("is_login", true);
            } catch (Exception e) {
                e.printStackTrace();
            }
            startActivity(new Intent(RMActivity.this, MainActivity.class));
            finish();
            overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
        }
    }

    /**
     * this method is to contains function to fetch data from database.
     */
    private void getDataFromDatabase() {
        // A missing record still leads to navigation, after 5 seconds instead of the 2.5 used by
        // setToUI.
        obj = DatabaseManager.getInstance(RMActivity.this).getRmData();
        if (obj != null) {
            setToUI();
        } else {
            // delay 5 sec
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismissProgressDialog();
                    navigateView();
                }
            }, 5000);
        }
    }

    /**
     * this method is to contains function to set data to UI like RMName,Bank logo,RM logo
     */
    private void setToUI() {

        // Builds the caption from the name parts. Salutation "Mr", first name "A" and last name
        // "B" give "Your Trusted Partner" then "Mr. A B" on the next line. With no salutation the
        // second line is "A B", and with no first name it is only the last name after a space.
        if (obj.getSalutation() != null && obj.getSalutation().length() > 0) {
            textviewRm.setText("Your Trusted Partner \n" + obj.getSalutation() + "." + " " + obj.getFirstName() + " " + obj.getLastName());
        } else {
            if (obj.getFirstName() != null) {
                textviewRm.setText("Your Trusted Partner \n" + obj.getFirstName() + " " + obj.getLastName());
            } else {
                textviewRm.setText("Your Trusted Partner \n " + obj.getLastName());
            }
        }

        try {
            // A non-blank photo path is loaded from the stored base URL, and a blank one shows the
            // ic_user placeholder. A null path changes neither the image nor the progress bar.
            if (obj.getPhoto() != null) {
                String imageurl = obj.getPhoto();

                if (imageurl.trim().length() > 0) {

                    String baseurl = (String) OfaSharedPreferences.getObject("baseurl");

                    Glide.with(getApplicationContext())
                            .load(baseurl + imageurl)
                            .asBitmap()
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .into(new BitmapImageViewTarget(imageviewRm) {
                                @Override
                                protected void setResource(Bitmap resource) {
                                    isImageload = true;
                                    progressbar.setVisibility(View.GONE);
                                    // The bitmap is drawn with corners rounded at a radius of 40
                                    // pixels and with anti-aliasing.
                                    RoundedBitmapDrawable circularBitmapDrawable =
                                            RoundedBitmapDrawableFactory.create(mResources, resource);
                                    circularBitmapDrawable.setCornerRadius(40);
                                    circularBitmapDrawable.setAntiAlias(true);
                                    imageviewRm.setImageDrawable(circularBitmapDrawable);
                                }

                                @Override
                                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                    super.onLoadFailed(e, errorDrawable);
                                    imageviewRm.setImageResource(R.drawable.ic_user);
                                    progressbar.setVisibility(View.GONE);
                                }
                            });
                } else {
                    imageviewRm.setImageResource(R.drawable.ic_user);
                    progressbar.setVisibility(View.GONE);
                }
            }

            // The logo is requested whenever its path is non-null. Only a successful load changes
            // the view or sets isImageload.
            if (obj.getLogo() != null) {
                String imageurl1 = obj.getLogo();
                String baseurl1 = (String) OfaSharedPreferences.getObject("baseurl");

                Glide.with(getApplicationContext())
                        .load(baseurl1 + imageurl1)
                        .asBitmap()
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(new BitmapImageViewTarget(imageviewadvisorlogo) {
                            @Override
                            protected void setResource(Bitmap resource) {
                                RoundedBitmapDrawable circularBitmapDrawable =
                                        RoundedBitmapDrawableFactory.create(mResources, resource);
                                circularBitmapDrawable.setCornerRadius(40);
                                circularBitmapDrawable.setAntiAlias(true);
                                imageviewadvisorlogo.setImageDrawable(circularBitmapDrawable);
                                isImageload = true;
                            }
                        });
            }
        } catch (Exception ex) {
        }

        // delay 2.5 sec
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The 2.5 second timer starts as soon as the loads are requested and does not wait
                // for them, so navigation can happen before either image appears.
                dismissProgressDialog();
                navigateView();
            }
        }, 2500);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Each time the screen leaves view, Utils.currentTimeForEnterPin is called with it.
        Utils.currentTimeForEnterPin(RMActivity.this);
    }

    @Override
    public void taskComplete(boolean isSuccessful, String from, Object obj) {

        // A successful "getToken" result fetches the ARN list only if no record is stored yet. It
        // uses the partyId preference turned into a string, so 27 becomes "27". A failed result
        // closes the dialog and navigates unless an image has loaded.
        if (from.equalsIgnoreCase("getToken")) {
            if (isSuccessful) {
                try {
                    if (DatabaseManager.getInstance(this).getRmData() == null) {
                        String pId = "" + (Integer) OfaSharedPreferences.getObject("partyId");
                        apiCallGetARNList(pId);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                dismissProgressDialog();
                if (!isImageload) {
                    navigateView();
                }
            }
        } else if (from.equalsIgnoreCase("getARNList")) {
            // The "getARNList" result always closes the dialog. Success reloads from the database,
            // and failure navigates unless an image has loaded.
            dismissProgressDialog();
            if (isSuccessful) {
                getDataFromDatabase();
            } else {
                if (!isImageload) {
                    navigateView();
                }
            }
        }
    }

    /**
     * Sends the party id in a one-entry body map, along with the stored token and fixed header
     * values. The response is handled in its own callback, not through taskComplete.
     */
    public void apiCallGetARNList(String partyId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("partyId", "" + partyId);

        Call<ARNListResponse> call = ApiManager.getApiInstance().
                getARNList(
                        "application/json",
                        OFAApplication.getInstance().getStrToken(),
                        "31010",
                        "00:0a:95:9d:68:16",
                        "27827",
                        map
                );

        call.enqueue(new Callback<ARNListResponse>() {
            @Override
            public void onResponse(Call<ARNListResponse> call, Response<ARNListResponse> response) {
                int code = response.code();
                // The dialog is closed before the response is checked, so every outcome leaves it
                // dismissed.
                dismissProgressDialog();
                ARNListResponse responseBody = response.body();

                // Success needs HTTP 200, a body, a status of "success" in any letter case, and at
                // least one record. Anything else navigates unless an image has loaded.
                if (code == 200 && responseBody != null && responseBody.getStatus() != null) {

                    List<ARNListResponse.ResponseListObject> listResponse = responseBody.getResponseListObject();
                    if (responseBody.getStatus().equalsIgnoreCase("success")
                            && listResponse != null && !listResponse.isEmpty()) {
                        // Only the first record of the list is stored. It is written before
                        // getDataFromDatabase so that the read finds it.
                        DatabaseManager.getInstance(RMActivity.this).insertRmData(listResponse.get(0));
                        getDataFromDatabase();

                        try {
                            // The photo path is also saved under "adviserimage"; a failure here is
                            // only logged.
                            OfaSharedPreferences.putObject("adviserimage", listResponse.get(0).getPhoto());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else {
                        if (!isImageload) {
                            navigateView();
                        }
                    }
                } else {
                    if (!isImageload) {
                        navigateView();
                    }
                }
            }

            @Override
            public void onFailure(Call<ARNListResponse> call, Throwable t) {
                // A network failure takes the same path as an unsuccessful response.
                dismissProgressDialog();
                if (!isImageload) {
                    navigateView();
                }
            }
        });

    }

    @Override
    protected void onResume() {
        // Resets the start time on every resume, so each analytics event covers one visible
        // stretch.
        OFAApplication.getInstance().setIsAppBackground(false);
        start_time = String.valueOf(System.currentTimeMillis());
        super.onResume();
    }

    @Override
    protected void onPause() {
        // Logs the screen view with the start time set in onResume.
        Utils.logAnalyticsEvent(RMActivity.this, getResources().getString(R.string.screen_id_advisornamelogo), start_time);
        OFAApplication.getInstance().setIsAppBackground(false);
        super.onPause();
    }
}
