/*
 * Gates the app behind a four-digit PIN: four one-character boxes feed a combined string that is
 * compared with the PIN held in OfaSharedPreferences, and a match leads to RMActivity. A
 * previously stored record from DatabaseManager supplies the name and photo shown above the boxes;
 * when none exists and the network is up, the token and ARN list calls fetch one first. After a
 * correct PIN the token call runs again in the other mode, which schedules the "SetupPin"
 * background request and caches the AMC list. The isNavigating flag makes sure only the first of
 * several possible navigation triggers starts RMActivity. When the activity is started with intent
 * extras, onCreate may close it at once if the stored time is no more than 30 minutes old.
 */
package com.DraneTor.activity;

import android.app.Activity;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PersistableBundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.DraneTor.R;
import com.DraneTor.application.OFAApplication;
import com.DraneTor.application.OfaSharedPreferences;
import com.DraneTor.callback.AmcListResponse;
import com.DraneTor.callback.ApiManager;
import com.DraneTor.customview.CustomEdittextBox;
import com.DraneTor.customview.CustomProgressDialog;
import com.DraneTor.customview.CustomTextView;
import com.DraneTor.manager.DatabaseManager;
import com.DraneTor.model.response.ARNListResponse;
import com.DraneTor.model.response.AuthorizeResponse;
import com.DraneTor.model.response.GetTokenResponse;
import com.DraneTor.model.response.PortFolioResponse;
import com.DraneTor.model.response.SetUpPinResponse;
import com.DraneTor.service.APIJobSchedular;
import com.DraneTor.service.ApiService;
import com.DraneTor.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements both click and key listeners so the submit button, the forgot link and the delete key
 * of all four PIN boxes share one handler each.
 */
public class EnterPinActivity extends Activity implements View.OnClickListener, View.OnKeyListener {

    private static final String TAG = "EnterPinActivity" ;
    private ScrollView scrollView;
    private CustomProgressDialog progressDialog;
    /**
     * The four box texts joined in order, e.g. boxes "1","2","3","4" give "1234".
     */
    private String strFinal;
    /**
     * Wrong-PIN attempts in this activity instance; it is not persisted, so recreating the
     * activity starts again at zero.
     */
    private int countLogin;
    SharedPreferences pref;
    private Call<AuthorizeResponse> authorizeResponseCall;
    private Call<PortFolioResponse> portFolioResponseCall;
    private CustomEdittextBox edtFirstKeyword,edtSecondKeyword, edtThirdKeyword,edtFourthdKeyword;
    ImageButton btnSubmit;
    ImageView imgIcon;
    GetTokenResponse getTokenResponse ;
    Call<AmcListResponse> arnListResponseNSCCall;
    private Toast toast;
    private Timer timer;
    private CustomTextView textviewRm;
    /**
     * Record for the person shown on screen; loaded from the database in onCreate and replaced by
     * the first ARN list entry when that call succeeds.
     */
    private ARNListResponse.ResponseListObject obj;
    ProgressBar progressbar;
    /**
     * Set on the first navigateView call and never cleared, so later calls from the token
     * callbacks do nothing.
     */
    private boolean isNavigating;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawableResource(R.drawable.dashboard_bg);
        setContentView(R.layout.activity_enter_pin);
        // Read before the time check so initView can decide whether the record must be fetched
        // from the network.
        obj = DatabaseManager.getInstance(EnterPinActivity.this).getRmData();

        try{

            // Mode 0 is Context.MODE_PRIVATE.
            pref = getApplication().getSharedPreferences("OverLay", 0) ;
            long currentSystemTime = System.currentTimeMillis();
            // Minutes since the epoch, so the stored value must also be a decimal count of minutes
            // for the subtraction to mean anything.
            long currentSystemTimeMin = TimeUnit.MILLISECONDS.toMinutes(currentSystemTime);
            // A missing key defaults to "0", which makes the difference huge and always takes the
            // initView path; a value that does not parse throws, and the catch below then leaves
            // the views unbound.
            long  getMinSharedPref = Long.parseLong(pref.getString("CurrentLoggedinTime","0"));
            long diffrence       = currentSystemTimeMin-getMinSharedPref;
            Log.d("BaseActivity", "lastLoggedInTime: currentSystemTime "+currentSystemTimeMin+" getMinSharedPref "+getMinSharedPref+" diffrence "+diffrence);
            if(getIntent().getExtras() != null){

                // Example: current minute 28,000,020 and stored 28,000,000 give 20, which is at
                // most 30, so the activity closes without showing the PIN boxes; a gap of 31 shows
                // them.
                if(diffrence <=30){
                    OFAApplication.getInstance().setIsAppBackground(false);
                    finish();
                    Log.d(TAG, "onCreate: when 1 hour is not complete");

                }else{
                    initView();
                }
            }else {
                // Without extras the time check is ignored and the PIN screen is always shown.
                initView();
            }

        }catch (Exception e){
            // Any failure in the check, including a bad stored time, is only logged.
            Log.e(TAG, "onCreate: ",e );
        }

    }


    private String start_time = "";
    @Override
    protected void onResume() {
        super.onResume();
        start_time = String.valueOf(System.currentTimeMillis());
    }



    /**
     * Binds the views and wires each of the four boxes to its own GenericTextWatcher, which moves
     * focus as digits are typed, and to onKey, which moves focus back on delete.
     */
    private void initView() {
        progressDialog = new CustomProgressDialog(this);
        scrollView = findViewById(R.id.scrollView);
        edtFirstKeyword =  findViewById(R.id.edtFirstKeyword);
        edtFirstKeyword.addTextChangedListener(new GenericTextWatcher(edtFirstKeyword));
        edtFirstKeyword.setOnKeyListener(this);

        edtSecondKeyword =  findViewById(R.id.edtSecondKeyword);
        edtSecondKeyword.addTextChangedListener(new GenericTextWatcher(edtSecondKeyword));
        edtSecondKeyword.setOnKeyListener(this);

        edtThirdKeyword =  findViewById(R.id.edtThirdKeyword);
        edtThirdKeyword.addTextChangedListener(new GenericTextWatcher(edtThirdKeyword));
        edtThirdKeyword.setOnKeyListener(this);

        edtFourthdKeyword =  findViewById(R.id.edtFourthdKeyword);
        edtFourthdKeyword.addTextChangedListener(new GenericTextWatcher(edtFourthdKeyword));
        edtFourthdKeyword.setOnKeyListener(this);

        btnSubmit = findViewById(R.id.btnSubmit);
        imgIcon = findViewById(R.id.imgIcon);
        progressbar = findViewById(R.id.progressbar);

        btnSubmit.setOnClickListener(this);
        findViewById(R.id.txtForgot).setOnClickListener(this);
        textviewRm = findViewById(R.id.textviewRm);


        // Returning false keeps the keyboard's default handling of the action key for the last
        // box.
        edtFourthdKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int id, KeyEvent event) {

                return false;
            }
        });

        /* Here check set rm data and show if data is not present then call api and show*/

        if(obj == null && Utils.isNetworkAvailable()){
                // Passes true so the token callback goes on to the ARN list call, which stores the
                // record and then binds the name and photo.
                apiTokenCall(true);
        }else{
            // Also reached when the record is missing but there is no network; bindUserImage_Name
            // then shows the default icon and leaves the name text unchanged.
            bindUserImage_Name(imgIcon, progressbar);
        }
    }


    /**
     * Fills the greeting text and the photo from obj; in every branch, including the catch, the
     * progress bar ends up hidden.
     */
    private void bindUserImage_Name(ImageView imgIcon , ProgressBar progressbar) {
        try{
            if (obj != null) {

                // A salutation is used only when non-null and non-empty, e.g. "Mr", "A", "B" gives
                // "Mr. A B" on the second line.
                if(obj.getSalutation() != null && obj.getSalutation().length() > 0){
                    textviewRm.setText("Your Trusted Partner " + "\n"  + obj.getSalutation() + ". " + obj.getFirstName() + " " + obj.getLastName());

                }else{
                    if(obj.getFirstName() != null){
                        textviewRm.setText("Your Trusted Partner " + "\n" + obj.getFirstName() + " " + obj.getLastName());
                    }
                    else{
                        // With no first name only the last name follows the newline.
                        textviewRm.setText("Your Trusted Partner " + "\n " + obj.getLastName());
                    }
                }
            }


            if (obj != null && obj.getPhoto() != null){
                String userimage_mtu = obj.getPhoto();

                // A blank photo path is treated like a missing one and shows the default icon.
                if (userimage_mtu.trim().length() > 0){

                    // The photo value is a path appended to this stored base URL, so the base must
                    // end where the path begins.
                    final String baseImageUrl = (String) OfaSharedPreferences.getObject("baseurl");

                    // Loads as a bitmap so setResource below receives a Bitmap it can wrap;
                    // DiskCacheStrategy.SOURCE keeps the downloaded original in the disk cache.
                    Glide.with(getApplicationContext()).
                            load(baseImageUrl+userimage_mtu)
                            .asBitmap()
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .into(
                                    new BitmapImageViewTarget(imgIcon) {
                                        @Override
                                        protected void setResource(Bitmap resource) {
                                            // Rounds the corners with a radius of 40 pixels;
                                            // passing null resources means the bitmap is not
                                            // scaled to the screen density.
                                            RoundedBitmapDrawable circularBitmapDrawable =
                                                    RoundedBitmapDrawableFactory.create(null, resource);
                                            circularBitmapDrawable.setAntiAlias(true);
                                            circularBitmapDrawable.setCornerRadius(40f);
                                            imgIcon.setImageDrawable(circularBitmapDrawable);
                                            progressbar.setVisibility(View.INVISIBLE);
                                        }
                                        @Override
                                        public void onLoadFailed(Exception exception, Drawable errorDrawable) {
                                            super.onLoadFailed(exception, errorDrawable);
                                            // On a failed download the default icon replaces the
                                            // photo and the spinner is hidden, so it never spins
                                            // forever.
                                            imgIcon.setImageResource(R.drawable.ic_user);
                                            progressbar.setVisibility(View.INVISIBLE);
                                        }
                                    }
                            );

                }else{
                    imgIcon.setImageResource(R.drawable.ic_user);
                    progressbar.setVisibility(View.INVISIBLE);
                }
            }else {
                // No record or no photo field: show the default icon.
                imgIcon.setImageResource(R.drawable.ic_user);
                progressbar.setVisibility(View.INVISIBLE);
            }
        }catch (Exception e){
            Log.e(TAG, "bindUserImage_Name: ", e);
            progressbar.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Opens RMActivity once and closes this screen; called after a correct PIN, from the token
     * callbacks on failure, and from apiCallSetUpPin.
     */
    private void navigateView() {
        // Both authenticateUserLogin and the token call it starts can reach this method, so the
        // guard stops RMActivity from being started twice.
        if (isNavigating) {
            return;
        }
        isNavigating = true;

        // With extras the app is marked as foreground and RMActivity gets "Background" = 1 at
        // once; without extras the same screen opens after 500 ms.
        if(getIntent().getExtras() != null){
            OFAApplication.getInstance().setIsAppBackground(false);
            Intent intent = new Intent(EnterPinActivity.this, RMActivity.class);
            intent.putExtra("Background",1);
            startActivity(intent);
            finish();
            overridePendingTransition(R.anim.activity_in,R.anim.activity_out);
        }else{
            // The 500 ms delay gives the token request started right after this call time to run
            // before the activity finishes.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(EnterPinActivity.this, RMActivity.class);
                    startActivity(intent);
                    finish();
                    overridePendingTransition(R.anim.activity_in,R.anim.activity_out);
                }
            }, 500);
        }
    }




    /**
     * The case labels compare view ids, so each clickable view must carry one of these ids.
     */
    @Override
    public void onClick(View v) {
        switch(v.getId()){

            case R.id.btnSubmit:
                // Disabled until the PIN is checked; a short PIN re-enables it, while after a
                // wrong PIN it stays disabled until a delete key press in a box re-enables it in
                // onKey.
                btnSubmit.setEnabled(false);
                authenticateUserLogin();
                break;

            case R.id.txtForgot:
                // Forgot PIN wipes stored preferences and database tables and restarts
                // registration in a fresh task, so the back stack cannot return here.
                OfaSharedPreferences.clear();
                DatabaseManager.getInstance(EnterPinActivity.this).ClearTable();
                Intent forgotIntent = new Intent(EnterPinActivity.this, RegistrationActivity.class);
                forgotIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(forgotIntent);
                finish();
                overridePendingTransition(R.anim.activity_in,R.anim.activity_out);
                break;

        }
    }

    /**
     * Reuses the visible toast so repeated taps on submit with a short PIN do not queue several
     * identical messages.
     */
    void showToast() {
        // A new toast is made when none exists yet or the previous one has left the screen.
        if (toast == null|| toast.getView().getWindowVisibility() != View.VISIBLE) {
            toast =  Toast.makeText(EnterPinActivity.this, "Please enter your PIN!", Toast.LENGTH_SHORT);
            toast.show();
        }
    }

    int counter = 0;
    String strOtp = "";
    /**
     * Builds the PIN from the four boxes, checks it against the stored PIN and either navigates or
     * counts a failure.
     */
    private void authenticateUserLogin() {

        // Each box holds at most one character in normal use, so four filled boxes give a length
        // of 4.
        strFinal = edtFirstKeyword.getText().toString() + edtSecondKeyword.getText().toString() + edtThirdKeyword.getText().toString() +
                edtFourthdKeyword.getText().toString();

        strFinal.trim();
        // Fewer than four characters means at least one box is empty; the user is prompted and may
        // submit again at once.
        if(strFinal.length() < 4){
            showToast();
            btnSubmit.setEnabled(true);
        }else {

            try{
                String savedPin = (String)OfaSharedPreferences.getObject("pin");
                // An exact string match is required; a missing stored PIN never matches a non-null
                // string.
                if(strFinal.equals(savedPin)){

                    OFAApplication.getInstance().setPIN(strFinal);
                    // Navigation is started before the token call so the screen changes whether or
                    // not the network call succeeds.
                    navigateView();
                    apiTokenCall(false);
                }else{
                    Toast.makeText(EnterPinActivity.this,"Please enter correct PIN.",Toast.LENGTH_SHORT).show();
                    // The count rises only on a full four-digit PIN that does not match.
                    countLogin = countLogin +1;
                    CheckForIncorrectCount();
                }

            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }


    /**
     * Shows the lockout dialog when the wrong-PIN count reaches five.
     */
    private void CheckForIncorrectCount() {

        // Compared with ==, so the dialog appears exactly on the fifth failure.
        if (countLogin == 5){
            Utils.showValidDialog(EnterPinActivity.this, getString(R.string.five_time_wrong_pin_alert), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {

                        // Confirming the dialog clears stored preferences and database tables; a
                        // failure there is printed and the restart still happens.
                        OfaSharedPreferences.clear();

                        DatabaseManager.getInstance(EnterPinActivity.this).ClearTable();


                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    Intent intent = new Intent(EnterPinActivity.this, SplashActivity.class);
                    // Opens the splash screen in a new task and clears the old one, so no earlier
                    // screen remains reachable.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                    overridePendingTransition(R.anim.activity_in,R.anim.activity_out);
                }

            });

        }
    }



    /**
     * Handles delete: in an empty box it moves focus to the previous box and puts the cursor after
     * its digit, so the next delete removes that digit.
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_DEL) {

            switch (v.getId()){

                case R.id.edtSecondKeyword:
                    btnSubmit.setEnabled(true);
                    if (edtSecondKeyword.getText().toString().length() == 0) {
                        edtFirstKeyword.requestFocus();
                        edtFirstKeyword.setSelection(edtFirstKeyword.length());
                    }

                    break;

                case R.id.edtThirdKeyword:
                    btnSubmit.setEnabled(true);
                    if (edtThirdKeyword.getText().toString().length() == 0) {
                        edtSecondKeyword.requestFocus();
                        edtSecondKeyword.setSelection(edtSecondKeyword.length());
                    }
                    break;

                // The first box has no previous box; when it is empty and the fourth box has
                // content, focus jumps to the fourth box instead.
                case R.id.edtFirstKeyword:
                    btnSubmit.setEnabled(true);
                    if (edtFirstKeyword.getText().toString().length() == 0 && edtFourthdKeyword.length() >0)
                    {
                        edtFourthdKeyword.requestFocus();
                    }
                    break;

                case R.id.edtFourthdKeyword:
                    btnSubmit.setEnabled(true);
                    if (edtFourthdKeyword.getText().toString().length() == 0) {
                        edtThirdKeyword.requestFocus();
                        edtThirdKeyword.setSelection(edtThirdKeyword.length());
                    }
                    break;

            }
        }
        // Returns false so the box still processes the delete itself.
        return false;
    }




    /**
     * Requests an access token; with isFromLogin false (after a correct PIN) it sets up background
     * work and the AMC list, with true (from initView) it fetches the ARN list for the displayed
     * record.
     */
    public void apiTokenCall(final boolean isFromLogin) {
        ApiManager.getApiInstance().
                getUser("31010").enqueue(new Callback<GetTokenResponse>() {
            @Override
            public void onResponse(Call<GetTokenResponse> call, Response<GetTokenResponse> response) {

                final int responseCode = response.code();
                getTokenResponse = response.body();
                // The two branches handle the same result codes, but only the false branch
                // navigates on unhandled results and on failure; the true branch ignores them.
                if(!isFromLogin) {
                    if (responseCode == 200 && getTokenResponse != null && getTokenResponse.getStatus() != null && getTokenResponse.getStatus().equalsIgnoreCase("Success")) {

                        // The token is kept on the application object, where the ARN, AMC and
                        // set-up PIN calls read it as their auth header.
                        OFAApplication.getInstance().setStrToken(getTokenResponse.getResponseObject().toString());
                        try{
                            // SDK above 25 (Android 8.0 and later) uses JobScheduler; older
                            // versions start ApiService directly with the same "myRequest" extra.
                            if(Build.VERSION.SDK_INT>25) {
                                JobScheduler scheduler = (JobScheduler) getApplicationContext().getSystemService(Context.JOB_SCHEDULER_SERVICE);
                                ComponentName serviceName = new ComponentName(EnterPinActivity.this, APIJobSchedular.class);

                                PersistableBundle persistableBundle = new PersistableBundle();
                                persistableBundle.putString("myRequest", "SetupPin");

                                // Scheduling with a fixed job id replaces any pending job that has
                                // the same id, so repeated logins keep one periodic job.
                                int JOB_ID = 1;
                                // Period 1000 * 60 * 60 * 24 = 86,400,000 ms, one day; it needs
                                // any network and is not kept across reboots because persisted is
                                // false.
                                JobInfo jobInfo1 = new JobInfo.Builder(JOB_ID, serviceName)
                                        .setPeriodic(1000 * 60 * 60 * 24)
                                        .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                                        .setExtras(persistableBundle)
                                        .setPersisted(false)
                                        .build();
                                scheduler.schedule(jobInfo1);
                            }else{
                                Intent intent = new Intent(EnterPinActivity.this, ApiService.class);
                                intent.putExtra("myRequest", "SetupPin");
                                startService(intent);

                            }

                        }catch(Exception e){
                            e.printStackTrace();
                        }
                        try{
                            // Runs after the scheduling block in its own try, so a scheduling
                            // failure does not stop the AMC list request.
                            apiCallGetAMCList();
                        }catch(Exception e){
                            e.printStackTrace();
                        }

                    } else if (getTokenResponse != null && getTokenResponse.getReasonCode() != null && getTokenResponse.getReasonCode().equalsIgnoreCase("1001") && getTokenResponse.getStatus().equalsIgnoreCase("fail")) {

                        // Reason code "1001" with status "fail" opens the maintenance screen and
                        // closes the PIN screen.
                        try {
                            Intent base = new Intent(EnterPinActivity.this, AppMaintenance.class);
                            startActivity(base);
                            finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (responseCode == 404) {

                        try {
                            Intent base = new Intent(EnterPinActivity.this, AppMaintenance.class);
                            startActivity(base);
                            finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else {
                        // Any other result, such as another status or error code, still lets the
                        // user through to RMActivity.
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        navigateView();
                    }
                }else {
                    // Success in this mode stores the token and continues to the ARN list request
                    // for the stored party id.
                    if (responseCode == 200 && getTokenResponse != null && getTokenResponse.getStatus() != null && getTokenResponse.getStatus().equalsIgnoreCase("Success")) {
                        try{
                            // The party id is cast to Integer and joined with "" below, so a
                            // missing id is sent as the text "null".
                            Integer partyId = (Integer) OfaSharedPreferences.getObject("partyId");
                            OFAApplication.getInstance().setStrToken(getTokenResponse.getResponseObject().toString());
                            apiCallGetARNList(""+partyId);

                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    } else if (getTokenResponse != null && getTokenResponse.getReasonCode() != null && getTokenResponse.getReasonCode().equalsIgnoreCase("1001") && getTokenResponse.getStatus().equalsIgnoreCase("fail")) {
                        // Same maintenance redirect as the other mode.
                        try{

                            Intent base = new Intent(EnterPinActivity.this, AppMaintenance.class);
                            startActivity(base);
                            finish();

                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    } else if(responseCode == 404){
                        // An HTTP 404 from the token endpoint is also treated as maintenance.
                        try {
                            Intent base = new Intent(EnterPinActivity.this,AppMaintenance.class);
                            startActivity(base);
                            finish();
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }
                }
            }
            @Override
            public void onFailure(Call<GetTokenResponse> call, Throwable t) {
                // A network failure dismisses any progress dialog.
                if(progressDialog != null && progressDialog.isShowing()){
                    progressDialog.dismiss();
                }
                // Only the post-login mode navigates on failure; the display mode leaves the
                // default icon in place.
                if (!isFromLogin) {
                    navigateView();
                }
            }
        });
    }



    /**
     * Calling Get Arn List API
     */
    public void apiCallGetARNList(String partyId) {

        // The request body carries only the party id, as a string.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("partyId", ""+partyId);
        // Uses the token stored by apiTokenCall, so it must run only after a successful token
        // response.
        ApiManager.getApiInstance().getARNList("application/json",OFAApplication.getInstance().getStrToken(),"31010", "00:0a:95:9d:68:16","27827",params).enqueue(new Callback<ARNListResponse>() {
            @Override
            public void onResponse(Call<ARNListResponse> call, Response<ARNListResponse> response) {
                int responseCode = response.code();
                ARNListResponse arnListResponse = response.body();
                // Only an HTTP 200 with status "success", in any letter case, is handled; other
                // results and failures leave the screen as it is.
                if(responseCode == 200 && arnListResponse != null && arnListResponse.getStatus() != null && arnListResponse.getStatus().equalsIgnoreCase("success")) {


                    List<ARNListResponse.ResponseListObject> responseListObject = arnListResponse.getResponseListObject();

                    // Only the first entry is kept, both in the database and in obj, so the next
                    // onCreate finds it without a network call.
                    if (responseListObject != null && !responseListObject.isEmpty()) {
                        DatabaseManager.getInstance(EnterPinActivity.this).insertRmData(responseListObject.get(0));
                        obj = responseListObject.get(0);
                    }
                    try{

                        // With a null or empty list, get(0) throws here and is caught; the bind
                        // below then runs with the previous obj.
                        OfaSharedPreferences.putObject("adviserimage",responseListObject.get(0).getPhoto());

                    }catch (Exception e){
                        e.printStackTrace();
                    }



                    // Refreshes the greeting and photo from the newly stored record.
                    bindUserImage_Name(imgIcon, progressbar);



                }
            }



            // Network failures are ignored; the screen keeps whatever initView showed.
            @Override
            public void onFailure(Call<ARNListResponse> call, Throwable t) {

            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Called on every stop, whether the activity is finishing or just going to the background.
        Utils.currentTimeForEnterPin(EnterPinActivity.this);


    }

    ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            scrollView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                    scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
                }
            }, 100);
        }
    };

    /**
     * Sends a contact id, PIN and confirmation PIN; a response object of 1 navigates, any other
     * value clears local data and sends the user to registration.
     */
    public void apiCallSetUpPin(final Integer contactId, String confirmPin, String pin) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("contactId", "" + contactId);
        params.put("pin", pin);
        params.put("confirmPin", confirmPin);


        // Like the other requests, it reads the token set by a successful apiTokenCall.
        ApiManager.getApiInstance().setUpPin("application/json", OFAApplication.getInstance().getStrToken(),
                "31010", "00:0a:95:9d:68:16",
                "27827", params).enqueue(new Callback<SetUpPinResponse>() {
            @Override
            public void onResponse(Call<SetUpPinResponse> call, Response<SetUpPinResponse> response) {

                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                int responseCode = response.code();
                SetUpPinResponse setUpPinResponse = response.body();
                // Needs HTTP 200 and status "Success" in any letter case before the response
                // object is read.
                if (responseCode == 200 && setUpPinResponse != null && setUpPinResponse.getStatus() != null && setUpPinResponse.getStatus().equalsIgnoreCase("Success")) {

                    try{

                        // getResponseObject() is compared with 1 by value, so a null response
                        // object throws and is caught below without navigating.
                        if(setUpPinResponse.getResponseObject() == 1){
                            navigateView();
                        }else{

                            Toast.makeText(EnterPinActivity.this,"Sorry it seems you are not a registered user. Please get in touch with your Partner.",Toast.LENGTH_SHORT).show();

                            // The 2000 ms delay leaves the short toast visible before preferences
                            // and tables are cleared and registration opens in a fresh task.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    OfaSharedPreferences.clear();

                                    DatabaseManager.getInstance(EnterPinActivity.this).ClearTable();
                                    Intent intent = new Intent(EnterPinActivity.this, RegistrationActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(intent);
                                    finish();
                                    overridePendingTransition(R.anim.activity_in,R.anim.activity_out);
                                }
                            }, 2000);

                        }

                    }catch (Exception e){
                        e.printStackTrace();
                    }



                } else if (setUpPinResponse != null) {
                    // A body with a non-success status shows its reason code as the toast text.
                    Toast.makeText(EnterPinActivity.this, setUpPinResponse.getReasonCode(), Toast.LENGTH_SHORT).show();
                } else {
                    // No body at all, such as an HTTP error, shows the reload message instead.
                    Toast.makeText(EnterPinActivity.this, getResources().getString(R.string.msg_reaload_dashboard), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<SetUpPinResponse> call, Throwable t) {
                // Failure dismisses the dialog and shows the same reload message.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                Toast.makeText(EnterPinActivity.this, getResources().getString(R.string.msg_reaload_dashboard), Toast.LENGTH_LONG).show();
            }
        });
    }



     /**
     * Calling Get AMC List API
     */
    public void apiCallGetAMCList() {
        // Fetches the AMC list for the party id kept on the application object and stores it in
        // the database.
        try {

            HashMap<String, String> requestbody = new HashMap<String, String>();
            // String.valueOf turns the party id into text for the request map.
            requestbody.put("partyId", String.valueOf(OFAApplication.getInstance().getPartyId()));
            arnListResponseNSCCall = ApiManager.getApiInstance().getAMCList("application/json", OFAApplication.getInstance().getStrToken(),
                    "31010", "00:0a:95:9d:68:16",
                    "27827", requestbody);

            arnListResponseNSCCall.enqueue(new Callback<AmcListResponse>() {
                @Override
                public void onResponse(final Call<AmcListResponse> call, final Response<AmcListResponse> response) {
                    final AmcListResponse activateResponse = response.body();
                    if (activateResponse != null && activateResponse.getStatus() != null && response.body().getStatus().equalsIgnoreCase("success")) {
                        // The database insert runs on a background thread so the main thread is
                        // not blocked while the list is stored; the result is not reported back.
                        AsyncTask<Void, Void, Void> asyncTask = new AsyncTask<Void, Void, Void>() {
                            @Override
                            protected Void doInBackground(Void... params) {
                                try {
                                    DatabaseManager.getInstance(EnterPinActivity.this).insertAmcListData(activateResponse);
                                } catch (Exception e) {
                                    Log.v("AMC Error", e.toString());
                                    // Insert errors are logged with the request URL; nothing is
                                    // shown to the user.
                                    Utils.addExceptionLog("BaseActivity", e, call.request().url().toString());
                                }
                                return null;
                            }
                        };
                        asyncTask.execute();
                    }
                }

                @Override
                public void onFailure(Call<AmcListResponse> call, Throwable t) {
                    // Failure dismisses any dialog and shows a toast, even if navigation has
                    // already started.
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    Toast.makeText(EnterPinActivity.this, getResources().getString(R.string.msg_reaload_dashboard), Toast.LENGTH_LONG).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Utils.addExceptionLog("BaseActivity", e, null);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Dismissing here keeps the dialog from staying attached to a window that is no longer in
        // front.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }


    /**
     * One watcher per box; the box it was built with decides which neighbour gets focus after each
     * edit.
     */
    private  class GenericTextWatcher implements TextWatcher {
        private View view;

        private GenericTextWatcher(View view) {
            this.view = view;
        }


        @Override
        public void afterTextChanged(Editable editable) {
            // Typing one character moves focus forward; clearing a box moves it back, e.g. typing
            // "5" in the second box focuses the third.
            String text = editable.toString();
            switch (view.getId()) {


                case R.id.edtSecondKeyword:
                    // Any length other than 1, including 0 after a delete, sends focus back to the
                    // first box.
                    if (text.length() == 1)
                        edtThirdKeyword.requestFocus();
                    else
                        edtFirstKeyword.requestFocus();

                    break;
                case R.id.edtThirdKeyword:
                    if (text.length() == 1)
                        edtFourthdKeyword.requestFocus();
                    else
                        edtSecondKeyword.requestFocus();
                    break;

                // The first box only moves forward, since there is no box before it.
                case R.id.edtFirstKeyword:
                    if (text.length() == 1)
                        edtSecondKeyword.requestFocus();
                    break;

                case R.id.edtFourthdKeyword:
                    // A digit in the last box hides the keyboard so the submit button is visible;
                    // clearing it returns focus to the third box.
                    if (text.length() == 1)
                        Utils.hideSoftKeyboard(EnterPinActivity.this);
                    else
                        edtThirdKeyword.requestFocus();
                    break;
            }
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1,
                                      int i2) {

        }
        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }
    }

    /**
     * Back opens the home screen in a new task and finishes this activity, so back never reveals
     * the screen that was below the PIN prompt.
     */
    @Override
    public void onBackPressed() {
        try {
            // ACTION_MAIN with CATEGORY_HOME resolves to the device launcher.
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs even if launching the home screen fails, so back always closes the PIN screen.
        finish();
    }




}
