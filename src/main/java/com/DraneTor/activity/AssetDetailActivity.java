/*
 * Shows the detail screen for one holding: a header that sums up the asset passed in the intent, a
 * list of its transactions, and optional tabs with scheme or investor detail. onCreate reads the
 * intent extras, builds the views in init, and shows the transactions already stored in the local
 * database. It then requests a token; the token's completion reaches taskComplete, which fetches
 * fresh transactions, saves them and redraws the list from the database. Filling the header starts
 * a second token request that loads scheme investor data into application-wide holders, falling
 * back to the client investor endpoint; the tab listeners read those holders. API_TYPE decides
 * whether a token completion leads to the transaction fetch or to the email report request, and
 * onPause cancels pending calls.
 */
package com.DraneTor.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.DraneTor.R;
import com.DraneTor.adapter.AssetTransAdapter;
import com.DraneTor.adapter.SchemeInvesterTabAdapter;
import com.DraneTor.application.OFAApplication;
import com.DraneTor.callback.ApiManager;
import com.DraneTor.callback.OnTaskCompletionListener;
import com.DraneTor.customview.CustomTextView;
import com.DraneTor.manager.DatabaseManager;
import com.DraneTor.model.request.AssetTransList;
import com.DraneTor.model.request.EmailAssetTrans;
import com.DraneTor.model.response.AssetTransListRes;
import com.DraneTor.model.response.AssetsListResponse;
import com.DraneTor.model.response.EmailAssetTransRes;
import com.DraneTor.model.response.GetTokenResponse;
import com.DraneTor.model.response.InvestorDetailDataResponse;
import com.DraneTor.model.response.SchemeInvestorDataModel;
import com.DraneTor.util.Utils;
import com.github.mikephil.charting.animation.App;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import it.sephiroth.android.library.tooltip.Tooltip;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements OnTaskCompletionListener; taskComplete acts only on completions named getToken, and
 * init, the network callbacks and the menu handlers all share the fields below.
 */
public class AssetDetailActivity extends BaseActivity implements OnTaskCompletionListener {

    int conId;
    private final int EMAIL = 1;
    private final int TXN = 2;
    /**
     * Chooses what follows a successful getToken completion. It starts as TXN, so the token
     * requested in onCreate leads to a transaction fetch. The mail menu sets EMAIL, and it stays
     * EMAIL until a swipe refresh sets TXN again.
     */
    private int API_TYPE = TXN;
    /**
     * Set by displayTransactionList: true when the database returned a stored response for this
     * asset, false when it returned null.
     */
    private boolean isDataAvailable = false;
    public static final int REQ_SELECT_SCHEME = 3000;
    LinearLayout mainLayout;
    private Gson gson;
    SharedPreferences preferences;
    SharedPreferences.Editor editor;
    private List<AssetTransListRes.ResponseListObject> arrModelTransResList;
    /**
     * The list handed to the adapter. The asset model sits at index 0 only while setHeaderData or
     * setListItems needs it, and is removed again straight afterwards.
     */
    private List listItems = new ArrayList();
    /**
     * Set before finishing through back or home, so that onPause does not mark the application as
     * gone to the background.
     */
    private boolean isbackPress = false;
    /**
     * Epoch milliseconds as text, taken in onResume and sent with the screen id to the analytics
     * event in onPause.
     */
    private String start_time = "";
    int contactId;
    int partyId;
    int partyAssetID;
    String toolbarName;
    private RelativeLayout relDashBoardOverlay;
    private CustomTextView txtNoData;
    SwipeRefreshLayout swipeRefreshLayout;
    private AssetTransAdapter adapterAssetTrans;
    private AssetsListResponse.ResponseListObjectBean modelAssetResList;
    /**
     * Pending transaction list request, kept so that onPause can cancel it.
     */
    private Call<AssetTransListRes> updateProfileResponseCall;
    /**
     * Pending email report request, cancelled when connectivity is lost and in onPause.
     */
    private Call<EmailAssetTransRes> emailAssetTransResCall;
    TabLayout tabLayout;
    SchemeInvestorDataModel.ResponseObject SchemeInvestorData;
    Call<InvestorDetailDataResponse> investorDetailDataResponseCall;

    Call<SchemeInvestorDataModel> schemeInvestorResponse;
    private TextView below_text;
    String niceDateStr;
    String niceDateStr1;
    private ImageView folio_image;
    /**
     * Epoch milliseconds of the data shown. It comes from the first transaction record, or from
     * the current time when the server answers with a reason code, and the folio tooltip reads it.
     */
    Long lastSyncDateTimeString;
    /**
     * One of "scheme", "investment" or "both", matching the tabs added in init and passed to the
     * tab adapter; it stays null when both factsheet settings are 0 and no tabs are built.
     */
    String showTabNameFactsheet;
    /**
     * Static, so it refers to the pager of the most recently initialised instance of this screen;
     * that instance clears it when destroyed.
     */
    public static ViewPager viewPager;


    private FirebaseAnalytics mFirebaseAnalytics;
    private Bundle fireBaseBundel;
    Long lastSyncdateandTime;
    /**
     * Order matters: the extras and the views must exist before the cached list is shown, and the
     * cached list is shown before any network result arrives.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clearing the shared holders means the tab listeners report that no record was found until
        // apiSchemeInvestorData stores the data for this asset.
        OFAApplication.getInstance().setGlobalSchemeInvestorData(null);
        OFAApplication.getInstance().setInvestmentSchemeInvestorData(null);
        try {
        setContentView(R.layout.activity_asset_detail);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        if (gson == null) {
            gson = new Gson();
        }

        // On a rooted device only the exit alert is shown; no views are initialised and no request
        // is sent.
        if (Utils.isDeviceRooted()) {
            Utils.showAlertDialogAndExitApp(this);
        } else {
            try {
                // If the extras bundle is missing, the exception is logged and the ids stay 0;
                // getInt also returns 0 for any absent key.
                contactId = getIntent().getExtras().getInt("contactId");
                partyId = getIntent().getExtras().getInt("partyId");
                conId= getIntent().getExtras().getInt("conId");
                partyAssetID = getIntent().getExtras().getInt("PARTY_ASSET_ID");
            } catch (Exception e) {
                e.printStackTrace();
                Utils.addExceptionLog("AssetDetailActivity", e, null);
            }
            OFAApplication.getInstance().setIsAppBackground(false);
            // Registers this activity as the task completion listener before the token request, so
            // that the completion reaches taskComplete.
            taskCompletionListener = this;
            // init must run before displayTransactionList, because it reads modelAssetResList from
            // the intent and creates the adapter and the no-data label that displayTransactionList
            // uses.
            init();
            displayTransactionList();
            // API_TYPE is still TXN here, so a successful token leads to apiCallGetTransactions.
            if (Utils.isNetworkAvailable()) {
            apiTokenCall();
            }else {
                Toast.makeText(AssetDetailActivity.this,getResources().getString(R.string.msg_internet_not_available), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Finds the views and builds the factsheet tabs from the two application settings. It wires
     * the pull-to-refresh, toolbar and transaction list, and fills the header, which also starts
     * the scheme investor loading.
     */
    private void init() {
        try {
            below_text=(TextView) findViewById(R.id.below_text);
            tabLayout = (TabLayout) findViewById(R.id.tab_layout);
            folio_image=(ImageView) findViewById(R.id.folio_image);
        }catch (Exception e){
            e.printStackTrace();
        }
        try{
            // Every exception while building or showing the tooltip is swallowed, so a tap before
            // any sync time is known shows nothing rather than failing.
            folio_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Shows only the time of day of the last sync, as hour, minutes and AM or
                        // PM.
                        String dateTime=Utils.getStringFromMilli("hh:mm a",lastSyncDateTimeString);
                        Tooltip.TooltipView tooltip = Tooltip.make(AssetDetailActivity.this,
                                new Tooltip.Builder(101)
                                        .anchor(folio_image, Tooltip.Gravity.TOP)
                                        .closePolicy(new Tooltip.ClosePolicy()
                                                .insidePolicy(true, false)
                                                .outsidePolicy(true, false), 2000)
                                        .activateDelay(1000)
                                        .showDelay(600)
                                        .text("Data on this page is shown as on "+ dateTime)
                                        .maxWidth(800)
                                        .withArrow(true)
                                        .withOverlay(true)
                                        .build());
                        tooltip.show();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });

        }catch (Exception e){
            e.printStackTrace();
        }
        // Tabs appear only when at least one factsheet setting is 1; with both at 0 the tab bar is
        // hidden and no pager is set up.
        if (OFAApplication.getInstance().getFactSheetSchemSetting()==0 && OFAApplication.getInstance().getFactsheetInvestmentSetting()==0){
            tabLayout.setVisibility(View.GONE);
        }else{
            tabLayout.setVisibility(View.VISIBLE);
            tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
            try {

                // For example, scheme setting 1 and investment setting 0 give two tabs, Default
                // and Scheme Detail. Settings 1 and 1, or any other non-zero mix, fall to the last
                // branch and give three tabs with "both".
                if ((OFAApplication.getInstance().getFactSheetSchemSetting()==1)&&(OFAApplication.getInstance().getFactsheetInvestmentSetting()==0)) {
                    tabLayout.addTab(tabLayout.newTab().setText("Default"));
                    tabLayout.addTab(tabLayout.newTab().setText("Scheme Detail"));
                    showTabNameFactsheet = "scheme";
                } else if(( OFAApplication.getInstance().getFactSheetSchemSetting()==0)&&(OFAApplication.getInstance().getFactsheetInvestmentSetting()==1)) {
                    tabLayout.addTab(tabLayout.newTab().setText("Default"));
                    tabLayout.addTab(tabLayout.newTab().setText("Investor Detail"));
                    showTabNameFactsheet = "investment";
                }
                else {
                    tabLayout.addTab(tabLayout.newTab().setText("Default"));
                    tabLayout.addTab(tabLayout.newTab().setText("Scheme Detail"));
                    tabLayout.addTab(tabLayout.newTab().setText("Investor Detail"));
                    showTabNameFactsheet="both";
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            viewPager = (ViewPager) findViewById(R.id.view_pager);
            // The tab count is read after the tabs are added, so the adapter gets 2 or 3 to match
            // showTabNameFactsheet.
            final SchemeInvesterTabAdapter adapter = new SchemeInvesterTabAdapter(getSupportFragmentManager(), tabLayout.getTabCount(),showTabNameFactsheet);
            viewPager.setAdapter(adapter);
            // hide the first ("Default") tab
            ViewGroup tabStrip = ((ViewGroup)tabLayout.getChildAt(0));
            // The tab strip is the TabLayout's first child, and its first child is the Default
            // tab's view, so the visible tabs sit at positions 1 and 2.
            tabStrip.getChildAt(0).setVisibility(View.GONE);
            // Pager swipes move the tab indicator; the listener below moves the pager when a tab
            // is chosen.
            viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
            // Tab changes are guarded by the shared holders: the pager moves only when some scheme
            // or investor data has been loaded for this asset.
            tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    try {
                        if (Utils.isNetworkAvailable()) {
                            // With neither holder set, only a toast is shown, and the pager stays
                            // where it was.
                            if ((OFAApplication.getInstance().getGlobalSchemeInvestorData() == null) && (OFAApplication.getInstance().getInvestmentSchemeInvestorData() == null)) {
                                Utils.showAToast(AssetDetailActivity.this, "Record not found 4");
                            } else if (OFAApplication.getInstance().getGlobalSchemeInvestorData() == null) {
                                // With only investment data loaded, position 1 falls back to the
                                // hidden first tab and hides the pager,
                                // while position 2 shows the pager at page 2.
                                if (tab.getPosition() == 1) {
                                    Utils.showAToast(AssetDetailActivity.this, "Record not found 5");
                                    (((TabLayout) findViewById(R.id.tab_layout)).getTabAt(0)).select();
                                    viewPager.setVisibility(View.GONE);
                                } else if (tab.getPosition() == 2) {
                                    viewPager.setVisibility(View.VISIBLE);
                                    viewPager.setCurrentItem(2);
                                }
                            } else {

                                    // When the global scheme data is present, the pager simply
                                    // follows the tab position.
                                    viewPager.setVisibility(View.VISIBLE);
                                    viewPager.setCurrentItem(tab.getPosition());

                                }
                            }else {
                            // Offline, the pager is not moved even though the tab is now selected.
                            Utils.showAToast(AssetDetailActivity.this, getResources().getString(R.string.msg_internet_not_available));
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }


                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                    System.out.println("reselected");
                    if((OFAApplication.getInstance().getGlobalSchemeInvestorData()==null)&&(OFAApplication.getInstance().getInvestmentSchemeInvestorData() == null)&& Utils.isNetworkAvailable()) {
                        Utils.showAToast(AssetDetailActivity.this, "Record not found 1");
                    }
                    else if ((OFAApplication.getInstance().getGlobalSchemeInvestorData()==null) && Utils.isNetworkAvailable()){
                        if (tab.getPosition() == 1) {
                            Utils.showAToast(AssetDetailActivity.this, "Record not found 2");
                            (((TabLayout)findViewById(R.id.tab_layout)).getTabAt(0)).select();
                            viewPager.setVisibility(View.GONE);
                        } else if (tab.getPosition() == 2) {
                            viewPager.setVisibility(View.VISIBLE);
                            viewPager.setCurrentItem(2);
                        }
                    }
                    else {

                            viewPager.setVisibility(View.VISIBLE);
                            viewPager.setCurrentItem(tab.getPosition());

                    }




                }
            });
        }

       // Default shared preferences; the StoragePermission flag written by
       // isStoragePermissionGranted is read here by the screenshot menu.
       preferences= PreferenceManager.getDefaultSharedPreferences(App.getContext());
        editor=preferences.edit();
        mainLayout=(LinearLayout)findViewById(R.id.mainLayoutID);
        Intent i = getIntent();
        // The asset model from the caller; setUpToolBar, setHeaderData and every database lookup
        // read it.
        modelAssetResList = (AssetsListResponse.ResponseListObjectBean) i.getSerializableExtra("extra_model_assetlist");
        toolbarName = i.getStringExtra("toolbarName");
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swiprefreshID);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // The refresh resets API_TYPE to TXN, so the token completion fetches transactions
                // even after an email request.
                if (Utils.isNetworkAvailable()) {
                    API_TYPE = TXN;
                    apiTokenCall();
                } else {
                    Toast.makeText(AssetDetailActivity.this, getResources().getString(R.string.msg_internet_not_available),Toast.LENGTH_LONG).show();
                }
            }
        });

        setUpToolBar();
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.assetdetail_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the ids from the intent extras and the toolbar name, not values from
        // the asset model.
        adapterAssetTrans=new AssetTransAdapter(AssetDetailActivity.this,contactId, partyId, conId,toolbarName);
        recyclerView.setAdapter(adapterAssetTrans);
        recyclerView.setNestedScrollingEnabled(false);
        txtNoData = (CustomTextView) findViewById(R.id.assetdetail_txtNoData);

        // the header is filled from the asset model kept temporarily as the first list item
        listItems.add(modelAssetResList);
        adapterAssetTrans.setListItems(listItems);
        adapterAssetTrans.notifyDataSetChanged();
        // setHeaderData reads index 0 of listItems and also starts the token and scheme investor
        // requests.
        setHeaderData();
        // After this removal listItems is empty until displayTransactionList refills it.
        listItems.remove(0);
        adapterAssetTrans.notifyDataSetChanged();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Runs on every stop, including when another screen covers this one.
        Utils.currentTimeForEnterPin(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (viewPager != null && viewPager == findViewById(R.id.view_pager)) {
            viewPager = null;
        }
    }

    /**
     * Reacts only to lost connectivity, and cancels only the email report request; the transaction
     * request is left to its own failure callback.
     */
    private BroadcastReceiver netBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent arg1) {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(CONNECTIVITY_SERVICE);

            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            boolean isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();
            if (!isConnected) {
                if (emailAssetTransResCall != null) {
                    emailAssetTransResCall.cancel();
                }
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        start_time = String.valueOf(System.currentTimeMillis());
        // Registered on every resume and paired with the unregister in onPause.
        registerReceiver(netBroadcastReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

    }



    /**
     * Only getToken completions matter. On success API_TYPE picks the follow-up request; on
     * failure the refresh spinner and the progress dialog are cleared, because no follow-up will
     * do it.
     */
    @Override
    public void taskComplete(boolean onSuccess, String apiName, Object object) {

        if (apiName.equalsIgnoreCase("getToken")) {
            if (onSuccess) {
                switch (API_TYPE) {
                    case EMAIL:
                        apiCallEmailTransaction();
                        break;
                    case TXN:
                        apiCallGetTransactions();
                        break;
                }
            } else {
                swipeRefreshLayout.setRefreshing(false);
                dismissProgressDialog();
            }
        }
    }

    /*
     * setup tool bar name, back button click listener
     */
    private void setUpToolBar() {
        // A missing asset model makes getSchemeName throw; the exception is logged, and the
        // toolbar may then not become the action bar.
        try {
            Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
            toolbar.setNavigationIcon(R.drawable.back_button);
            toolbar.setTitle(modelAssetResList.getSchemeName());
            setSupportActionBar(toolbar);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Utils.addExceptionLog("AssetDetailActivity",e,null);
        }
    }

    /**
     * Marks the exit as deliberate before finishing, so that onPause does not flag the application
     * as backgrounded, then plays the back animation.
     */
    @Override
    public void onBackPressed() {
        isbackPress = true;
        finish();
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_asset_detail, menu);
        // The play item is always hidden, and its case in onOptionsItemSelected does nothing.
        menu.findItem(R.id.action_play).setVisible(false);
        MenuItem item = menu.findItem(R.id.screenShotID);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Handles mail, home and screenshot. Every item still falls through to the superclass handler.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        switch (id) {
            case R.id.action_mail:
                if (Utils.isNetworkAvailable()) {


                    // EMAIL makes the next getToken completion send the report request instead of
                    // fetching transactions.
                    API_TYPE = EMAIL;

                    String email = OFAApplication.getInstance().getStrEmailId();
                    // Without a stored address the request goes straight out; otherwise a
                    // confirmation naming the address comes first, and its OK button shows the
                    // dialog and requests the token.
                    if (TextUtils.isEmpty(email)) {
                        try {
                            showProgressDialog(AssetDetailActivity.this, "Processing request...","");
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        apiTokenCall();
                    } else {
                        Utils.showConfirmDialogOkCancel(AssetDetailActivity.this, "Client will receive email on " + email, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    showProgressDialog(AssetDetailActivity.this, "Processing request...","");

                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                                apiTokenCall();
                            }
                        }, null);
                    }
                } else {
                    Toast.makeText(AssetDetailActivity.this, getResources().getString(R.string.msg_internet_not_available),Toast.LENGTH_LONG).show();
                }

                break;
            case R.id.action_home:
                // RESULT_OK with an empty intent lets the caller tell that home was chosen rather
                // than back.
                isbackPress = true;
                setResult(RESULT_OK, new Intent());
                finish();
                break;
            case R.id.action_play:
                break;

            case R.id.screenShotID:
                // The stored flag is read rather than the return value, so the screenshot is taken
                // whenever this or any earlier check found the permission granted.
                isStoragePermissionGranted();
                if(preferences.getBoolean("StoragePermission", false)){
                    Utils.screenShotCal(this,mainLayout);
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * When the permission is granted, it stores StoragePermission as true with a synchronous
     * commit and returns true. Otherwise it asks for the permission with request code 1 and
     * returns false, storing nothing.
     */
    public boolean isStoragePermissionGranted() {
        OFAApplication.getInstance().setIsAppBackground(false);
        if (ContextCompat.checkSelfPermission(AssetDetailActivity.this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            editor.putBoolean("StoragePermission", true).commit();
            return true;
        }
        requestPermissions(new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        return false;
    }

    /**
     * Takes a screenshot of the view.

     * @return The screenshot
     */
    private Bitmap screenShot(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Saves the image as PNG to the Screenshots directory on external storage.
     *
     * @param image     Bitmap to save.
     * @return the saved file or null
     */
    private static File saveBitmap(Bitmap image, String filename) {
        File file = null;
        try {
            File directory = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Screenshots");

            if (!directory.exists()) {
                directory.mkdirs();
            }
            file = new File(directory, filename);

        } catch (Exception e) {
            e.printStackTrace();
            Utils.addExceptionLog("AssetDetailActivity",e,null);
        }


        try {
            FileOutputStream out = new FileOutputStream(file);
            // PNG is lossless, so the quality argument of 90 has no effect.
            image.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.flush();
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
            Utils.addExceptionLog("AssetDetailActivity",e,null);
        }
        return file;
    }

    /**
     * create screenshot view and share it.
     */
    public void screenShot() {
        try {
            Bitmap bitmap = screenShot(mainLayout);
            File file = saveBitmap(bitmap, "mantis_image.png");
            Log.i("chase", "filepath: " + file.getAbsolutePath());


            // getUriForFile throws when the file is not under a path configured for that provider
            // authority; the catch below logs it.
            Uri uri = FileProvider.getUriForFile(this,
                    "androidx.multidex.provider",
                    new File(file.getAbsolutePath()));

            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_TEXT, "Check out my app.");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.setType("image/*");
            // The read grant lets the chosen app open the content URI without storage permission
            // of its own.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(intent, "share via"));

        } catch (Exception e) {
            e.printStackTrace();
            Utils.addExceptionLog("AssetDetailActivity",e,null);
        }
    }

    /*
     * Calls the transactions list Api, stores the response in the database
     * and refreshes the list shown in the recyclerview
     */
    private void apiCallGetTransactions() {

        if (Utils.isNetworkAvailable()) {

            AssetTransList assetTransList = new AssetTransList();
            assetTransList.setContactId(OFAApplication.getInstance().getContactId() + "");
            // The contact id comes from the application, and the party asset id from the intent's
            // asset model, not from the extras.
            assetTransList.setPartyAssetId(modelAssetResList.getPartyAssetId());
            assetTransList.setLastSyncDateTime(OFAApplication.getInstance().getLastSyncDateTime());
            assetTransList.setLastRecalDateTime(OFAApplication.getInstance().getLastRecalDateTime());




            updateProfileResponseCall = ApiManager.getApiInstance().transactionList("application/json", OFAApplication.getInstance().getStrToken(), "31010", "00:0a:95:9d:68:16", "27827", assetTransList);

            updateProfileResponseCall.enqueue(new Callback<AssetTransListRes>() {
                @Override
                public void onResponse(Call<AssetTransListRes> call, Response<AssetTransListRes> response) {
                    try {

                        int statusCode = response.code();
                        AssetTransListRes assetTransListRes = response.body();
                        if ((statusCode == 200) && (assetTransListRes != null) && assetTransListRes.getStatus() != null && assetTransListRes.getStatus().equalsIgnoreCase("Success")) {
                            // The sync time is taken from the first record, when there is one; the
                            // header text is updated only when that value is not null.
                            if (assetTransListRes.getResponseListObject() != null && !assetTransListRes.getResponseListObject().isEmpty()) {
                            lastSyncDateTimeString = assetTransListRes.getResponseListObject().get(0).getLastSyncDateTime_Date();
                            if (assetTransListRes.getResponseListObject().get(0).getLastSyncDateTime_Date()!= null) {
                                below_text.setText("Data Loaded as on " + Utils.getStringFromMilli("dd/MM/yyyy hh:mm a", assetTransListRes.getResponseListObject().get(0).getLastSyncDateTime_Date()));
                            }
                            }

                            if (assetTransListRes.getResponseListObject() != null) {
                                // Saved first and then reread, so displayTransactionList sees
                                // exactly what was stored for this contact and asset.
                                DatabaseManager.getInstance(AssetDetailActivity.this).insertAssetTrans(assetTransListRes, OFAApplication.getInstance().getContactId() + "", modelAssetResList.getPartyAssetId());
                                displayTransactionList();
                                swipeRefreshLayout.setRefreshing(false);
                            }
                        }
                        else if(assetTransListRes != null && assetTransListRes.getReasonCode()!=null){
                            Date date = new Date();
                            lastSyncDateTimeString = date.getTime();
                            SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy hh:mm a", Locale.getDefault());
                            String strDate = formatter.format(date);
                            below_text.setText("Data Loaded as on " + strDate);
                            txtNoData.setVisibility(View.VISIBLE);
                            Toast.makeText(AssetDetailActivity.this,assetTransListRes.getReasonCode(),Toast.LENGTH_SHORT).show();
                        }

                        // Runs for every answer that got this far, so the dialog and spinner never
                        // stay up after a response.
                        dismissProgressDialog();
                        swipeRefreshLayout.setRefreshing(false);

                    } catch (Exception e) {
                        Utils.addExceptionLog("AssetDetailActivity",e,call.request().url().toString());
                        Log.v("AssetDetail error", e.toString());
                    }
                }

                @Override
                public void onFailure(Call<AssetTransListRes> call, Throwable t) {
                    // onPause cancels this call, and a cancelled call reaches onFailure; skipping
                    // the UI then avoids toasting while leaving the screen.
                    if (!call.isCanceled()) {
                        dismissProgressDialog();
                        swipeRefreshLayout.setRefreshing(false);
                        Toast.makeText(AssetDetailActivity.this, getResources().getString(R.string.msg_reaload_dashboard),Toast.LENGTH_LONG).show();
                    }

                }
            });
        } else {
            dismissProgressDialog();
            Toast.makeText(AssetDetailActivity.this, getResources().getString(R.string.msg_internet_not_available),Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Loads the stored transactions for this contact and asset and hands them to the adapter. When
     * the database has no entry, arrModelTransResList keeps whatever an earlier call loaded, so
     * the list is not cleared.
     */
    private void displayTransactionList() {


        try {
            AssetTransListRes assetTransListRes = DatabaseManager.getInstance(AssetDetailActivity.this).getAssetTrans(OFAApplication.getInstance().getContactId() + "", modelAssetResList.getPartyAssetId());
            if (assetTransListRes != null) {
                arrModelTransResList = assetTransListRes.getResponseListObject();
                isDataAvailable = true;
            } else {
                isDataAvailable = false;
            }

            if (arrModelTransResList != null) {
                // The asset model is placed at index 0 for setListItems and removed right after,
                // so listItems itself holds only transactions.
                listItems.clear();
                listItems.add(modelAssetResList);
                listItems.addAll(arrModelTransResList);
                adapterAssetTrans.setListItems(listItems);
                listItems.remove(0);
                adapterAssetTrans.notifyDataSetChanged();
            }
            // The no-data label hides when the adapter holds any transaction.
            if (adapterAssetTrans.getItemCount() > 0) {
                txtNoData.setVisibility(View.GONE);
            } else {
                txtNoData.setVisibility(View.VISIBLE);

            }
        } catch (Exception e) {
            e.printStackTrace();
            Utils.addExceptionLog("AssetDetailActivity",e,null);
        }
    }


    /**
     * Asks the server to email this asset's transaction history as a report of type TxnHistory.
     * The outcome is shown as a dialog on success, or as a toast with the reason code.
     */
    private void apiCallEmailTransaction() {

        if (Utils.isNetworkAvailable()) {

            EmailAssetTrans emailAssetTrans = new EmailAssetTrans();
            // Uses the contactId and PARTY_ASSET_ID extras from the intent, not the ids from the
            // asset model.
            emailAssetTrans.setContactId(contactId+"");
            emailAssetTrans.setPartyAssetId(partyAssetID+"");
            emailAssetTrans.setReportType("TxnHistory");
            emailAssetTransResCall = ApiManager.getApiInstance().clientReport("application/json", OFAApplication.getInstance().getStrToken(), "31010", "00:0a:95:9d:68:16", "27827", emailAssetTrans);
            emailAssetTransResCall.enqueue(new Callback<EmailAssetTransRes>() {
                @Override
                public void onResponse(Call<EmailAssetTransRes> call, Response<EmailAssetTransRes> response) {
                    int statusCode = response.code();
                    EmailAssetTransRes emailAssetTransRes = response.body();
                    if ((statusCode == 200) && (emailAssetTransRes != null) && emailAssetTransRes.getStatus() != null && emailAssetTransRes.getStatus().equalsIgnoreCase("Success")) {
                        long currentMillis = System.currentTimeMillis();
                        Utils.showValidDialogok(AssetDetailActivity.this, "Client's transaction details has been successfully generated. Will receive the same through email.");
                    }
                    else {
                        // Every non-success answer is logged with its URL, status code and the
                        // body as JSON, or an empty string when there is no body.
                        Utils.addServiceFailureLog("AssetDetailActivity", call.request().url().toString(), Integer.toString(response.code()), response.body() != null ? gson.toJson(response.body()) : "");

                        if (emailAssetTransRes != null) {
                            Toast.makeText(AssetDetailActivity.this,emailAssetTransRes.getReasonCode(),Toast.LENGTH_SHORT).show();
                        }
                    }
                    // Runs after both branches, so the progress dialog shown by the mail menu is
                    // always closed.
                    dismissProgressDialog();
                    swipeRefreshLayout.setRefreshing(false);
                }

                @Override
                public void onFailure(Call<EmailAssetTransRes> call, Throwable t) {
                    // The network receiver and onPause cancel this call; a cancelled call skips
                    // the toast and the dismissal.
                    if (!call.isCanceled()) {
                        dismissProgressDialog();
                        swipeRefreshLayout.setRefreshing(false);
                        Toast.makeText(AssetDetailActivity.this, getString(R.string.msg_reaload_dashboard),Toast.LENGTH_LONG).show();
                    }
                }
            });
        } else {
            dismissProgressDialog();
            swipeRefreshLayout.setRefreshing(false);
            Toast.makeText(AssetDetailActivity.this, getResources().getString(R.string.msg_internet_not_available),Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends the screen analytics event with the start time from onResume, cancels both pending
     * requests, and stops listening for connectivity changes.
     */
    @Override
    protected void onPause() {
        super.onPause();
        Utils.logAnalyticsEvent(AssetDetailActivity.this, getResources().getString(R.string.screen_id_existing_scheme_details), start_time);

        if (emailAssetTransResCall != null) {
            emailAssetTransResCall.cancel();
        }
        if (updateProfileResponseCall != null){
            updateProfileResponseCall.cancel();
        }
        try {
            // unregisterReceiver throws when the receiver is not registered, so the call is
            // wrapped in a try.
            unregisterReceiver(netBroadcastReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (updateProfileResponseCall != null) {
            updateProfileResponseCall.cancel();
            updateProfileResponseCall = null;
        }

        // Only exits through back or home set isbackPress. Any other pause, such as another app
        // coming to the front, marks the application as backgrounded.
        if (!isbackPress) {
            OFAApplication.getInstance().setIsAppBackground(true);
        }
    }

    /**
     * Fills the header from the asset model at index 0 of listItems, wires the info popups, and
     * starts the token request that loads scheme investor data. It must be called while the model
     * is still in listItems.
     */
    private void setHeaderData() {

        CustomTextView txtScheme =  findViewById(R.id.assetdetail_txtScheme);
        CustomTextView txtFolio =  findViewById(R.id.assetdetail_txtFolio);
        CustomTextView txtPlan =  findViewById(R.id.assetdetail_txtPlan);
        CustomTextView txtOption =  findViewById(R.id.assetdetail_txtOption);
        CustomTextView txtNav =  findViewById(R.id.mfcorner_navvalue);
        CustomTextView txtNavDate =  findViewById(R.id.assetdetail_txtNavDate);
        CustomTextView txtBalUnit =  findViewById(R.id.assetdetail_txtBalUnit);
        CustomTextView txtCurrentValue =  findViewById(R.id.assetdetail_txtCurrentValue);
        CustomTextView txtInvested =  findViewById(R.id.assetdetail_txtInvested);
        CustomTextView txtDivCurrent =  findViewById(R.id.assetdetail_divCurrent); //Div.Earned
        CustomTextView txtDivCostValue =  findViewById(R.id.assetdetail_divCostValue); //Div.Cost
        RelativeLayout relDividendCost =  findViewById(R.id.dividendCostRelative);
        RelativeLayout relDividendEarned =  findViewById(R.id.dividendEarnedRelative);
        CustomTextView txtReturn =  findViewById(R.id.assetdetail_txtReturn); //X.Return
        CustomTextView txtAbsReturn = findViewById(R.id.assetdetail_txtAbsReturn); //Abs.Return
        CustomTextView txtGain = findViewById(R.id.assetdetail_txtGain); //Gain/Loss


        CustomTextView txtRs3 = findViewById(R.id.assetdetail_txtRs3);


        FloatingActionButton fab =(FloatingActionButton) findViewById(R.id.assetdetail_fab);
        // The button is always hidden here, although its click listener is still set further down.
        fab.setVisibility(View.GONE);

        final RelativeLayout relativeLayCurrentValue = (RelativeLayout) findViewById(R.id.assetdetailCurrentValueID);
        RelativeLayout relDividentEarned = (RelativeLayout) findViewById(R.id.dividendEarnedRelative);
        RelativeLayout relInvested = (RelativeLayout) findViewById(R.id.ReelativelayoutInvestedID);
        relativeLayCurrentValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Context context = view.getContext();
                Utils.informationBox(context,view.getResources().getString(R.string.realytiveLaycurrntValue),view);
            }
        });
        relDividentEarned.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Context context = view.getContext();
                Utils.informationBox(context,view.getResources().getString(R.string.relativeLayDividentEarned),view);
            }
        });
        relInvested.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Context context = view.getContext();
                Utils.informationBox(context,view.getResources().getString(R.string.relativeLayInvested),view);
            }
        });
        relDividendCost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Context context = view.getContext();
                Utils.informationBox(context,view.getResources().getString(R.string.relativeLaydividentcost),view);
            }
        });
        try {
            // Any exception while filling the header, including a missing model, is logged and
            // skips everything after the failing line, including the token request.
            AssetsListResponse.ResponseListObjectBean model = (AssetsListResponse.ResponseListObjectBean) listItems.get(0);
            txtScheme.setText(model.getClientName()+"");
            txtFolio.setText(model.getFolioNo()+"");
            txtPlan.setText(model.getPlan());
            txtOption.setText(model.getSchemeOption());

            txtNav.setText(Utils.getFourDecimalFormatedValue(model.getNav())+"");
            txtNavDate.setText(Utils.convertDateFormat("dd/MM/yyyy HH:mm:ss", "dd MMM yyyy", model.getNavDate()));
            txtBalUnit.setText(Utils.getThreeDecimalFormatedValue(model.getUnitBalance())+"");
            txtCurrentValue.setText(Utils.convertValueToDecimal(model.getCurrentValue()+""));
            txtInvested.setText(Utils.convertValueToDecimal(model.getInvestValue()+""));


            // Both dividend rows hide only when neither value is positive. For example, an earned
            // value of 0 and a cost of 120 show both rows, with the earned value displayed as
            // zero.
            if (!(model.getDivEarned() > 0) && !(model.getDivCost() > 0)) {
                relDividendEarned.setVisibility(View.GONE);
                relDividendCost.setVisibility(View.GONE);
            } else {
                relDividendEarned.setVisibility(View.VISIBLE);
                relDividendCost.setVisibility(View.VISIBLE);

                txtDivCurrent.setText(Utils.convertValueToDecimalNonAbsolute(model.getDivEarned() + ""));
                txtDivCostValue.setText(Utils.convertValueToDecimalNonAbsolute(model.getDivCost() + ""));

            }

            txtReturn.setText(Utils.getTwoDecimalValue(model.getXirrReturn())+" %");
            txtAbsReturn.setText(Utils.getTwoDecimalValue(model.getAbsoluteReturn())+" %");
            // The absolute value is shown, and the arrow on txtRs3 carries the sign. For example,
            // a gain/loss of -1250.5 shows the amount for 1250.5 with the down icon, while exactly
            // 0 shows no icon.
            txtGain.setText(Utils.convertValueToDecimal(String.valueOf(Math.abs(model.getGainLoss()))));

            txtGain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            if (model.getGainLoss()> 0) {
                txtRs3.setCompoundDrawablesWithIntrinsicBounds(R.drawable.up_icon, 0, 0, 0);
            } else if (model.getGainLoss() == 0) {
                txtRs3.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            } else {
                txtRs3.setCompoundDrawablesWithIntrinsicBounds(R.drawable.down_icon, 0, 0, 0);
            }

            // The progress dialog shown here stays up until the scheme investor callbacks or the
            // token failure dismiss it.
            if (Utils.isNetworkAvailable()) {
                try {
                    showProgressDialog(this, "Loading...", "");

                    apiTokenCall(model.getContactId() + "", model.getProductId() + "");

                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                Toast.makeText(AssetDetailActivity.this, getResources().getString(R.string.msg_internet_not_available),Toast.LENGTH_SHORT).show();
            }


            fab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(AssetDetailActivity.this, SelectSchemeActivity.class);
                    intent.putExtra("contactId", contactId);
                    intent.putExtra("partyId", partyId);
                    startActivity(intent);
                    overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            Utils.addExceptionLog("AssetTransAdapter",e,null);
        }
    }


    /**
     * Requests a token and, on success, stores it in the application, then loads scheme investor
     * data for the partyAssetID field from the intent. Reason code 1001 with status fail, or HTTP
     * 404, opens the maintenance screen and finishes this one; any other answer closes the
     * progress dialog and is logged.
     */
    public void apiTokenCall(final String contactId, final String productId) {
        getTokenCallback = ApiManager.getApiInstance().getUser("31010");
        getTokenCallback.enqueue(new Callback<GetTokenResponse>() {
            @Override
            public void onResponse(Call<GetTokenResponse> call, Response<GetTokenResponse> response) {
                int statusCode = response.code();

                GetTokenResponse getTokenResponse = response.body();

                // The status is checked before the body is read further, so a body without a
                // status reaches the later branches instead of throwing here.
                if (statusCode == 200 && response != null && getTokenResponse != null && getTokenResponse.getStatus() != null && getTokenResponse.getStatus().equalsIgnoreCase("Success")) {
                    OFAApplication.getInstance().setStrToken(getTokenResponse.getResponseObject());


                    apiSchemeInvestorData(partyAssetID);
                }else if(response != null && getTokenResponse != null && getTokenResponse.getReasonCode() != null && getTokenResponse.getReasonCode().equalsIgnoreCase("1001") && getTokenResponse.getStatus().equalsIgnoreCase("fail")) {
                    Intent intent = new Intent(getBaseContext(), AppMaintenance.class);
                    startActivity(intent);
                    finish();

                } else if(statusCode == 404) {
                    Intent intent = new Intent(getBaseContext(), AppMaintenance.class);
                    startActivity(intent);
                    finish();
                }
                else {
                    dismissProgressDialog();
                    Utils.addServiceFailureLog("AumDashboardActivity", call.request().url().toString(), Integer.toString(response.code()), response.body() != null ? gson.toJson(response.body()) : "");

                }
            }

            @Override
            public void onFailure(Call<GetTokenResponse> call, Throwable t) {
                // A cancelled call leaves the dialog alone, but every failure is logged with the
                // request URL.
                if (!call.isCanceled()) {
                    dismissProgressDialog();
                }
                Utils.addExceptionLog("AumDashboardActivity",t,call.request().url().toString());
            }
        });
    }
    /**
     * Loads scheme detail data for the asset and stores it in the application-wide holder that the
     * tab listeners read. When the server reports success with an empty object, or the reason
     * "Record not found...", it falls back to apiSchemeInvestorDataClient.
     */
    public void apiSchemeInvestorData(final int partyAssetID) {

        try{
            // Any exception here is swallowed, so the request is still sent.
            if(!progressDialog.isShowing()){
                showProgressDialog(AssetDetailActivity.this,"Loading...", "");
            }
        }
        catch (final Exception e){
            e.printStackTrace();
        }

        HashMap<String, String> requestBodyMap = new HashMap<>();
        requestBodyMap.put("partyAssetID", String.valueOf(partyAssetID));
        schemeInvestorResponse = ApiManager.getApiInstance().getSchemeInvestorData("application/json", OFAApplication.getInstance().getStrToken(), "31010", "00:0a:95:9d:68:16", "27827", requestBodyMap);
        schemeInvestorResponse.enqueue(new Callback<SchemeInvestorDataModel>() {
            @Override
            public void onResponse(Call<SchemeInvestorDataModel> call, final Response<SchemeInvestorDataModel> response) {
                try {
                    if (response.code() == 200 && response.body() != null && response.body().getStatus() != null && response.body().getStatus().equalsIgnoreCase("Success")) {
                        SchemeInvestorData = response.body().getResponseObject();
                        if(SchemeInvestorData == null){
                            apiSchemeInvestorDataClient(partyAssetID);
                        }else {
                            OFAApplication.getInstance().setGlobalSchemeInvestorData(SchemeInvestorData);
                            // The dialog closes 5000 ms later on the timer's thread, and the timer
                            // then cancels itself so it runs only once.
                            final Timer t = new Timer();
                            t.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    dismissProgressDialog();
                                    t.cancel();
                                }
                            }, 5000);
                        }
                        Log.d("act", "SchemeInvestorData == " + SchemeInvestorData);
                    } else if (response.body().getReasonCode().equals("Record not found...")) {
                        OFAApplication.getInstance().setGlobalSchemeInvestorData(null);
                        dismissProgressDialog();
                        apiSchemeInvestorDataClient(partyAssetID);
                    } else {
                        dismissProgressDialog();
                    }
                } catch (final Exception e) {
                    Utils.addExceptionLog("AutoUploadActivity", e, null);
                    e.printStackTrace();
                    dismissProgressDialog();
                }
            }
            @Override
            public void onFailure(Call<SchemeInvestorDataModel> call, Throwable t) {
                // Every failure is logged; the toast appears only for failures that were not
                // cancellations, but the dialog is always dismissed.
                Utils.addExceptionLog("AutoUploadActivity", t, call.request().url().toString());
                if (!call.isCanceled()) {
                    Toast.makeText(AssetDetailActivity.this, "fail", Toast.LENGTH_LONG).show();
                }
                dismissProgressDialog();
            }
        });
    }
    /**
     * Fallback used when no scheme detail exists for the asset. On success it stores the whole
     * response in the application's investment holder, which lets the tab listeners open the
     * investor page.
     */
    public void apiSchemeInvestorDataClient(final int partyAssetId) {
        HashMap<String, String> requestBodyMap = new HashMap<>();
        requestBodyMap.put("partyAssetID", String.valueOf(partyAssetId));
        investorDetailDataResponseCall = ApiManager.getApiInstance().getSchemeInvestorDataClient("application/json", OFAApplication.getInstance().getStrToken(), "31010", "00:0a:95:9d:68:16", "27827", requestBodyMap);
        investorDetailDataResponseCall.enqueue(new Callback<InvestorDetailDataResponse>() {
            @Override
            public void onResponse(Call<InvestorDetailDataResponse> call, final Response<InvestorDetailDataResponse> response) {
                try {
                    // The dialog is dismissed as soon as any answer arrives, and again by the 5000
                    // ms timer after a success.
                    dismissProgressDialog();
                    if (response.code() == 200 && response.body() != null && response.body().getStatus() != null && response.body().getStatus().equalsIgnoreCase("Success")) {
                        InvestorDetailDataResponse InvestmentSchemeInvestorData = response.body();
                        OFAApplication.getInstance().setInvestmentSchemeInvestorData(response.body());
                        final Timer t = new Timer();
                        t.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                dismissProgressDialog();
                                t.cancel();
                            }
                        }, 5000);
                    }
                } catch (final Exception e) {
                    Utils.addExceptionLog("AutoUploadActivity", e, null);
                    e.printStackTrace();
                    dismissProgressDialog();
                }
            }
            @Override
            public void onFailure(Call<InvestorDetailDataResponse> call, Throwable t) {
                // As with the scheme request, failures are always logged and always close the
                // dialog, while cancellations get no toast.
                Utils.addExceptionLog("AutoUploadActivity", t, call.request().url().toString());
                if (!call.isCanceled()) {
                    Toast.makeText(AssetDetailActivity.this, "fail", Toast.LENGTH_LONG).show();
                }
                dismissProgressDialog();
            }
        });
    }
}
