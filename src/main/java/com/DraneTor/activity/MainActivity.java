/*
 * Hosts the signed-in home screen: a navigation drawer of report, tool and account actions above a
 * tabbed pager whose tab set depends on role, platform and transaction-access checks made in
 * initView. onResume fires the background data requests, including the reconciliation call whose
 * result drives suspendParent to lock the screen, force an update or allow use. Emailed reports
 * share one path: a click fills emailAssetTrans and calls apiTokenCall, taskComplete sends it
 * through apiCallEmailTransaction once the getToken task succeeds, and netBroadcastReceiver
 * cancels that call if connectivity drops. The financial-year dialog and the ReportSend callback
 * supply startDate and endDate for date-ranged reports.
 */
package com.DraneTor.activity;

import android.app.Dialog;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.DraneTor.R;
import com.DraneTor.activity.Calculators_and_Tools.CalculatorAndToolsIndexActivity;
import com.DraneTor.adapter.HomePagerAdapter;
import com.DraneTor.adapter.ReportCalenderYearAdapter;
import com.DraneTor.application.OFAApplication;
import com.DraneTor.application.OfaSharedPreferences;
import com.DraneTor.callback.ApiManager;
import com.DraneTor.callback.OnTaskCompletionListener;
import com.DraneTor.callback.ReportSend;
import com.DraneTor.customview.CustomTextView;
import com.DraneTor.customview.CustomViewPager;
import com.DraneTor.manager.DatabaseManager;
import com.DraneTor.model.request.CalenderYearList;
import com.DraneTor.model.request.EmailAssetTrans;
import com.DraneTor.model.response.EmailAssetTransRes;
import com.DraneTor.model.response.ProfileResponse;
import com.DraneTor.model.response.ReconciliationResponse;
import com.DraneTor.model.response.TermsAndConditionResponse;
import com.DraneTor.service.APIJobSchedular;
import com.DraneTor.service.ApiService;
import com.DraneTor.util.Constant;
import com.DraneTor.util.Utils;
import com.github.mikephil.charting.animation.App;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements NavigationView.OnNavigationItemSelectedListener for the drawer, View.OnClickListener
 * for every drawer entry, OnTaskCompletionListener to learn when the token step ends, and
 * ReportSend so the year adapter can hand back a chosen date range.
 */
public class MainActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener,View.OnClickListener,OnTaskCompletionListener,ReportSend {
    /**
     * Gates the portfolio summary, detail and date-ranged reports; nothing in this class sets it,
     * so it holds whatever other code last stored.
     */
    public static boolean isRecordAvailable;
    private HomePagerAdapter homePagerAdapter;
    DrawerLayout drawer;
    NavigationView navigationView;
    RelativeLayout nav_view_layout;
    TabLayout tabLayout;
    private CustomViewPager viewPager;
    private CustomTextView txtInbox;
    public static CustomTextView userName;
    /**
     * Set true once back is pressed with the drawer closed; onPause marks the app as backgrounded only while this is
     * false.
     */
    private boolean isbackPress = false;
    /**
     * Set true when the forced-update dialog is shown and cleared again in onPause.
     */
    private boolean boolCheckAlertShow = false;
    private CustomTextView txtSync;
    private RelativeLayout relDashBoardOverlay;
    AlertDialog alertDialog = null;
    public static boolean tutorialFlag;
    /**
     * All three of these flags must be true before the four-tab pager with the transaction tabs is
     * built; any false gives the two-tab pager.
     */
    boolean showTransactionTab = false;
    boolean showAccessTrandaction = false;
    boolean showAccessTrandactionRole = false;
    RelativeLayout myPortfolioLayoutID;
    public Toolbar toolbar;
    String PACKAGE_NAME;
    /**
     * Last successful reconciliation payload; checkVersion reads its Android version from here.
     */
    private ReconciliationResponse.ResponseObjectBean responseObject;
    /**
     * First year listed in the financial-year picker; showCalender adds one row for each year from
     * this up to the current year.
     */
    int startingYear = 2012;

    public Toolbar getToolbar() {
        return toolbar;
    }

    public void setToolbar(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    /**
     * Active only between registration in onResume (when online) and unregistration in onPause or
     * onStop.
     */
    private BroadcastReceiver netBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager cm =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            boolean isOnline = activeNetwork != null && activeNetwork.isConnectedOrConnecting();
            if (!isOnline) {
                // Cancelling the in-flight report call leads to its onFailure, where isCanceled()
                // selects the "no internet" toast over the generic reload message.
                if (emailAssetTransResCall != null) {
                    emailAssetTransResCall.cancel();
                }
            }
        }
    };
    SharedPreferences.Editor editor;
    SharedPreferences prefs;
    SharedPreferences.Editor overlayEditor;
    /**
     * Separate "ApiOptimization" preference file holding the tutorial overlay counters that the
     * show-overlay entry resets.
     */
    SharedPreferences overlaypref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        PACKAGE_NAME = getApplicationContext().getPackageName();


        // On a rooted device only the exit dialog is shown; initView never runs, so the drawer,
        // pager and toolbar fields stay null.
        if (Utils.isDeviceRooted()) {
            Utils.showAlertDialogAndExitApp(this);
        } else {

            // Clears the background flag that onPause sets, so the app counts as in the foreground
            // again.
            OFAApplication.getInstance().setIsAppBackground(false);
            taskCompletionListener = this;
            initView();

            // Restores the cached portfolio into the application object so screens have data
            // before any network refresh.
            if (DatabaseManager.getInstance(MainActivity.this).getPortfolioData() != null) {
                OFAApplication.getInstance().setPortFolioResponse(DatabaseManager.getInstance(MainActivity.this).getPortfolioData());
            }
        }

        Calendar mCurrentDate = Calendar.getInstance();


        int year = mCurrentDate.get(Calendar.YEAR);
        // Defaults the report range to the financial year that ended this March: for year Y,
        // startDate becomes "(Y-1)-04-01" and endDate "Y-03-31". callReport overwrites both later.
        startDate = (year - 1) + "" + "-" + "04" + "-" + "01";
        endDate = (year) + "" + "-" + "03" + "-" + "31";
        System.out.println("@@@@@@@@@@ startyear "+ startDate + "-" + endDate);

    }

    /**
     * Schedules background refreshes of inbox and portfolio data, using JobScheduler from API 26
     * upward and a plain started service below that.
     */
    public void startApiService() {
        try {
            // SDK_INT > 25 means API 26 or later, where a job is used in place of a started
            // background service.
            if (Build.VERSION.SDK_INT > 25) {
                JobScheduler jobScheduler = (JobScheduler) getApplicationContext().getSystemService(Context.JOB_SCHEDULER_SERVICE);
                PersistableBundle myExtras = new PersistableBundle();
                myExtras.putString("myRequest", "Inbox");
                myExtras.putString("myRequest", "Portfolio");
                // Job id 1 is fixed, so scheduling again replaces the earlier job instead of
                // adding another; it runs every 24 hours (1000*60*60*24 = 86,400,000 ms) on any
                // network and is not kept across reboots.
                JobInfo myJob = new JobInfo.Builder(1, new ComponentName(MainActivity.this, APIJobSchedular.class))
                        .setPeriodic(1000 * 60 * 60 * 24)
                        .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                        .setExtras(myExtras)
                        .setPersisted(false)
                        .build();
                jobScheduler.schedule(myJob);

            } else {
                Intent startServiceIntent = new Intent(MainActivity.this, ApiService.class);
                startServiceIntent.putExtra("myRequest", "Inbox");
                startServiceIntent.putExtra("myRequest", "Portfolio");

                startService(startServiceIntent);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * OnTaskCompletionListener
     *
     * @param taskComplete status of task
     */
    @Override
    public void taskComplete(boolean taskComplete, String taskName, Object data) {
        // Reacts only to the task named "getToken"; every report path stores its request in
        // emailAssetTrans and registers this activity as taskCompletionListener before calling
        // apiTokenCall.
        if (taskName.equalsIgnoreCase("getToken")) {
            if (taskComplete) {
                // Sends whichever report request the last drawer or dialog action stored; the
                // token must exist first because apiCallEmailTransaction puts getStrToken() into
                // its header.
                apiCallEmailTransaction(emailAssetTrans);
                Calendar mCurrentDate = Calendar.getInstance();

                int year = mCurrentDate.get(Calendar.YEAR);
                // Resets the range to the default financial year after each send, so a later
                // date-ranged report does not reuse an older picker choice.
                startDate = (year - 1) + "" + "-" + "04" + "-" + "01";
                endDate = (year) + "" + "-" + "03" + "-" + "31";
            } else {
                //hide hour glass
                try {
                    // When the token step fails no request is sent, so the progress dialog shown
                    // by the click handler must be closed here.
                    dismissProgressDialog();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Builds the toolbar, drawer and pager, wires every drawer entry to onClick, decides which
     * tabs appear, picks the opening tab and starts the background service.
     */
    private void initView() {

        try {
            // prefs holds the "StoragePermission" flag that onOptionsItemSelected checks before
            // taking a screenshot.
            prefs = PreferenceManager.getDefaultSharedPreferences(App.getContext());
            editor = prefs.edit();

            overlaypref= getSharedPreferences("ApiOptimization", Context.MODE_PRIVATE );
            overlayEditor=overlaypref.edit();

            toolbar = findViewById(R.id.toolbar);
            // Any exception in this block is only logged, leaving toolbar or myPortfolioLayoutID
            // null for the code below.
            toolbar.setTitle(OFAApplication.getInstance().getStrUserName().trim());
            setSupportActionBar(toolbar);
            myPortfolioLayoutID = findViewById(R.id.myPortfolioLayoutID);

        } catch (Exception e) {
            e.printStackTrace();
        }
        int lastIndex = 2;
        // Opening tab requested by the launching intent, defaulting to 2; it is remapped below
        // because the two tab layouts have different page counts.
        lastIndex = getIntent().getIntExtra("extra_tab", 2);
        txtInbox = (CustomTextView) findViewById(R.id.txtInbox);
        CustomTextView txtIin = (CustomTextView) findViewById(R.id.txtIin);
        CustomTextView txtCalculators = (CustomTextView) findViewById(R.id.txtCalculators);
        CustomTextView txtOnlineTransaction = (CustomTextView) findViewById(R.id.txtOnlineTransaction);
        CustomTextView txtReport = (CustomTextView) findViewById(R.id.txtReport);
        CustomTextView txtTransactionSummary = (CustomTextView) findViewById(R.id.txtTransactionSummary);
        CustomTextView txtTransactionProfitLossReport = (CustomTextView) findViewById(R.id.txtTransactionProfitLossReport);
        CustomTextView txtMFValuationReport=(CustomTextView) findViewById(R.id.txtMFValuationReport);
        CustomTextView txtTransactionDetail = (CustomTextView) findViewById(R.id.txtTransactionDetail);
        CustomTextView txtUnrealized = (CustomTextView) findViewById(R.id.txtUnrealized);
        CustomTextView txtTenTransactionDetail = (CustomTextView) findViewById(R.id.txtTenTransactionDetail);
        CustomTextView txtAskMe = (CustomTextView) findViewById(R.id.txtAskMe);
        CustomTextView txtIfaDetails = findViewById(R.id.txtIfaDetails);
        CustomTextView txtLegends = (CustomTextView) findViewById(R.id.txtLegends);
        CustomTextView txtTermsAndCondition = (CustomTextView) findViewById(R.id.txtTermsAndCondition);
        CustomTextView txtPrivacyPolicy = (CustomTextView) findViewById(R.id.txtPrivacyPolicy);
        CustomTextView showoverlayID = (CustomTextView) findViewById(R.id.showoverlayID);
        CustomTextView txtReferFriend = findViewById(R.id.txtReferFriend);
        CustomTextView txtGoal = findViewById(R.id.txtGoal);
        CustomTextView txtSettings = findViewById(R.id.txtSettings);

        CustomTextView txtVersion=(CustomTextView) findViewById(R.id.txtVersion);
        String version = Utils.getVersionName(MainActivity.this);

        txtVersion.setText("Version " + version);
        CustomTextView txtLogout = (CustomTextView) findViewById(R.id.txtLogout);
        userName = (CustomTextView) findViewById(R.id.userName);
        CustomTextView txtNotification = (CustomTextView) findViewById(R.id.txtNotification);

        LinearLayout linearHeaderMain = (LinearLayout) findViewById(R.id.linearHeaderMain);

        // Each of these views is passed to onClickToSelf with this activity, so all of them reach
        // the onClick switch.
        List<View> navigationMenuItemList = Arrays.asList(txtInbox, txtCalculators, txtIin
                , txtOnlineTransaction, txtTransactionProfitLossReport,txtTransactionSummary,
                txtTransactionDetail,txtMFValuationReport, txtUnrealized, txtTenTransactionDetail
                , txtAskMe,txtIfaDetails, txtLegends, txtTermsAndCondition, txtPrivacyPolicy, txtLogout,linearHeaderMain,txtGoal, showoverlayID, txtReferFriend,txtNotification);
        // userName is missing from this list and gets its own listener at the end of initView.
        onClickToSelf(navigationMenuItemList, this);
        drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // syncState draws the hamburger icon to match the drawer's current open or closed state.
        toggle.syncState();

        navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        nav_view_layout = (RelativeLayout) findViewById(R.id.nav_view_layout);
        viewPager =  (CustomViewPager)findViewById(R.id.homeViewPager);
        // Swiping is off, so pages change only through the tab strip or setCurrentItem.
        viewPager.setPagingEnabled(false); //disable swipe

        try {
            // Role access becomes true only when the allowed role id equals one of six fixed
            // values; every other id, and any exception, leaves it false.
            if (OFAApplication.getInstance().getAllowedRoleId().equalsIgnoreCase("322") || OFAApplication.getInstance().getAllowedRoleId().equalsIgnoreCase("323")) {
                showAccessTrandactionRole = true;
            } else {
                if (OFAApplication.getInstance().getAllowedRoleId().equalsIgnoreCase("328")) {
                    showAccessTrandactionRole = true;
                } else {
                    if (OFAApplication.getInstance().getAllowedRoleId().equalsIgnoreCase("329")|| OFAApplication.getInstance().getAllowedRoleId().equalsIgnoreCase("332")|| OFAApplication.getInstance().getAllowedRoleId().equalsIgnoreCase("334")) {
                        showAccessTrandactionRole = true;
                    }
                    else{
                        showAccessTrandactionRole = false;
                    }
                }
            }
            // Walks both platform lists by the same index i, and the transaction tab is allowed
            // only when both entries at that index are one of the same two codes; the client list
            // must be at least as long as the allowed list, since otherwise get(i) throws and the
            // catch leaves the flag false.
            if (OFAApplication.getInstance().getAllowedPlatformEngin() != null) {
                for (int i = 0; i < OFAApplication.getInstance().getAllowedPlatformEngin().size(); i++) {
                    if ((OFAApplication.getInstance().getAllowedPlatformEngin().get(i).equalsIgnoreCase("216001") || OFAApplication.getInstance().getAllowedPlatformEngin().get(i).equalsIgnoreCase("216002")) && (OFAApplication.getInstance().getClientAllowedPlatformEngin().get(i).equalsIgnoreCase("216001") || OFAApplication.getInstance().getClientAllowedPlatformEngin().get(i).equalsIgnoreCase("216002"))) {
                        showTransactionTab = true;
                        break;
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // The check needs a non-empty allowed-access list; the condition does not use i, so
            // every pass gives the same answer and the loop breaks on the first pass when it
            // holds.
            if (OFAApplication.getInstance().getAllowedTxnAccess() != null) {
                for (int i = 0; i < OFAApplication.getInstance().getAllowedTxnAccess().size(); i++) {

                    // Access is granted when at least one of four codes is in both the
                    // advisor-level and the client-level list; a code present in only one list
                    // does not count.
                    if ((OFAApplication.getInstance().getAllowedTxnAccess().contains("22500009") &&
                            OFAApplication.getInstance().getClientAllowedTxnAccess().contains("22500009")) || (OFAApplication.getInstance().getAllowedTxnAccess().contains("22500002")
                            && OFAApplication.getInstance().getClientAllowedTxnAccess().contains("22500002")) || (OFAApplication.getInstance().getAllowedTxnAccess().contains("22500013") &&
                            OFAApplication.getInstance().getClientAllowedTxnAccess().contains("22500013")) || (OFAApplication.getInstance().getAllowedTxnAccess().contains("22500015")
                            && OFAApplication.getInstance().getClientAllowedTxnAccess().contains("22500015"))) {
                        try {
                            showAccessTrandaction = true;
                            break;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Four-tab layout: requested index 5 maps to 4 (MY SIP at page 3), 1 stays 1 (TRANSACT at
        // page 0), and anything else becomes 2 (MY PORTFOLIO at page 1).
        if (showTransactionTab && showAccessTrandaction && showAccessTrandactionRole) {
            if (lastIndex == 5) {
                lastIndex = 4;
            } else {
                if (lastIndex == 1) {
                    lastIndex = 1;
                } else
                    lastIndex = 2;
            }
            // Tab titles are handed to HomePagerAdapter; their order must match the page positions
            // chosen below.
            homePagerAdapter = new HomePagerAdapter(getSupportFragmentManager(), this, new String[]{"TRANSACT", "MY PORTFOLIO", "TXN. STATUS", "MY SIP"});
        } else {
            // Two-tab layout: index 5 maps to 2 (MY SIP at page 1) and every other value to 1 (MY
            // PORTFOLIO at page 0).
            if (lastIndex == 5) {
                lastIndex = 2;
            } else {
                lastIndex = 1;
            }
            homePagerAdapter = new HomePagerAdapter(getSupportFragmentManager(), this, new String[]{"MY PORTFOLIO", "MY SIP"});
        }
        viewPager.setAdapter(homePagerAdapter);


        // Registered before setCurrentItem, so the initial selection can also reach this listener
        // when it moves off page 0.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // The keyboard is hidden on every tab change so it is not left open over the new
                // page.
                Utils.hideSoftKeyboard(MainActivity.this);
                super.onPageSelected(position);
                switch (position) {
                    case 0:
                        // Position 0 asks the portfolio fragment to show its dashboard; the
                        // adapter may not have created that fragment yet, hence the null check.
                        if (homePagerAdapter.getFragmentMyPortfolia() != null) {
                            homePagerAdapter.getFragmentMyPortfolia().showDashboard();
                        }
                        break;
                    case 1:
                        toolbar.setTitle(OFAApplication.getInstance().getStrUserName());
                        break;
                    case 2:
                        toolbar.setTitle(OFAApplication.getInstance().getStrUserName());
                        break;
                }
            }
        });

        // lastIndex is 1-based while ViewPager pages are 0-based, so each value selects the page
        // one below it.
        if (lastIndex == 1) {
            viewPager.setCurrentItem(0);
        } else if (lastIndex == 2) {
            viewPager.setCurrentItem(1);
        } else if (lastIndex == 3) {
            viewPager.setCurrentItem(2);
        } else if (lastIndex == 4) {
            viewPager.setCurrentItem(3);
        }

        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        // Tabs are created from the adapter titles here, so changeTabsFont must run after this
        // call to find any tab views.
        tabLayout.setupWithViewPager(viewPager);
        changeTabsFont(tabLayout);

        userName.setOnClickListener(this);
        // Runs on every initView, which is safe for the job path because the job id is fixed.
        startApiService();


    }

    //======== Check app is suspended  =========
    public void suspendParent(ReconciliationResponse.ResponseObjectBean responseObject) {
        // Chooses one of three states from the reconciliation payload: suspended with forced
        // logout, suspended with return to PIN entry, or active.
        boolean isClientAppSuspend = responseObject.isClientAppSuspend();
        int clientStatus = responseObject.getClientStatus();
        int clientAppStatus = responseObject.getClientAppStatus();
        RelativeLayout llSuspendWindow = (RelativeLayout) findViewById(R.id.suspendWindow);
        TextView tvSuspendLogout = (TextView) findViewById(R.id.enableDisableSuspendButton);

        // clientAppStatus 0 or clientStatus 1 takes priority over isClientAppSuspend; the drawer
        // is locked closed so only the overlay's Logout button can be used.
        if (clientAppStatus == 0 || clientStatus == 1) {
            drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            llSuspendWindow.setVisibility(View.VISIBLE);
            tvSuspendLogout.setCompoundDrawablesWithIntrinsicBounds(R.drawable.logout, 0, 0, 0);
            tvSuspendLogout.setText("Logout");
            tvSuspendLogout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Logout clears stored preferences, the in-memory member names and the local
                    // database, then opens registration in a new task so back cannot return here.
                    OfaSharedPreferences.clear();
                    try {
                        boolean user1 = true;
                        boolean user2 = true;
                        boolean user3 = true;
                        // The three flags are written as true again straight after clear() wipes
                        // them, so they survive the logout.
                        OfaSharedPreferences.putObject(Constant.ISFIRSTOVERSHOWN, user1);
                        OfaSharedPreferences.putObject(Constant.ISSECONDOVERSHOWN, user2);
                        OfaSharedPreferences.putObject(Constant.ISTHIRDOVERSHOWN, user3);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    OFAApplication.getInstance().getMemberNameHashMap().clear();
                    try {
                        DatabaseManager.getInstance(MainActivity.this).ClearTable();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Intent intent = new Intent(MainActivity.this, RegistrationActivity.class);
                    // NEW_TASK together with CLEAR_TASK removes every activity of the old session
                    // from the back stack.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                    overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
                }
            });
        } else {
            // An app-level suspension only sends the user back to PIN entry and finishes this
            // screen; stored data is kept.
            if (isClientAppSuspend == true) {
                drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                llSuspendWindow.setVisibility(View.VISIBLE);
                tvSuspendLogout.setCompoundDrawablesWithIntrinsicBounds(R.drawable.close_icon, 0, 0, 0);
                tvSuspendLogout.setText("Close");
                tvSuspendLogout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(MainActivity.this, EnterPinActivity.class);
                        startActivity(intent);
                        finish();
                    }
                });
            } else {
                try {
                    // Active client: the drawer is unlocked again, reversing any lock from an
                    // earlier suspended response.
                    drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                    // The version check runs only when the package name equals one fixed value.
                    if (PACKAGE_NAME.equalsIgnoreCase("com.ofaclientapp")) {
                        checkVersion(responseObject);
                    }
                    llSuspendWindow.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    //============ Call Api Reconciliation ===============
    public void apiAlertReconciliationCall() {

        // Asks the server for the client's suspension and version state; only a 200 response whose
        // status is "Success" reaches suspendParent, and failures are ignored.
        try {
            if (Utils.isNetworkAvailable()) {
                HashMap<String, String> reconciliationHashMap = new HashMap<String, String>();
                reconciliationHashMap.put("userId", "" + OFAApplication.getInstance().getUserId_2());
                // Sends the JSON content type, the session token and three fixed header values,
                // with the user id as the only body field.
                Call<ReconciliationResponse> call = ApiManager.getApiInstance().getReconAlert("application/json", OFAApplication.getInstance().getStrToken(), "31010", "00:0a:95:9d:68:16", "27827", reconciliationHashMap);

                call.enqueue(new Callback<ReconciliationResponse>() {
                    @Override
                    public void onResponse(Call<ReconciliationResponse> call, Response<ReconciliationResponse> response) {
                        int statusCode = response.code();
                        ReconciliationResponse recon = response.body();
                        // Both a null body and a null status are rejected before equalsIgnoreCase,
                        // so a malformed reply is simply skipped.
                        if (statusCode == 200 && recon != null && recon.getStatus() != null && recon.getStatus().equalsIgnoreCase("Success")) {
                            responseObject = recon.getResponseObject();
                            suspendParent(responseObject);
                        }
                    }

                    @Override
                    public void onFailure(Call<ReconciliationResponse> call, Throwable t) {

                    }
                });
            } else {
                Utils.showAToast(MainActivity.this, getResources().getString(R.string.msg_internet_not_available));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //============= Update version check =========
    public void checkVersion(ReconciliationResponse.ResponseObjectBean responseObjectBean) {
        // Uses the responseObject field, so it relies on apiAlertReconciliationCall having stored
        // the same payload first.
        if (responseObjectBean != null) {
            int comVersion = compareVersion(Utils.getVersionName(this), responseObject.getClientAndroidVersion());
            // -1 means the installed version is lower than the server's client version, so the
            // update dialog is shown with "1.x" in its message replaced by the required version.
            if (comVersion == -1) {
                alertDialog = Utils.showDialogUpdateApp(this, getString(R.string.alert_force_update_message).replace("1.x", responseObject.getClientAndroidVersion()));
                boolCheckAlertShow = true;
            } else {
                // Check force Update on new versionName change or not
                int forceLogout = compareVersion(OFAApplication.getInstance().getAppVersion(), Utils.getVersionName(this));
                // -1 from this comparison asks the user to log out and back in; the OK handler
                // stores the current app version, clears the database and restarts at
                // registration.
                if (forceLogout == -1) {
                    try {
                        Utils.showConfirmDialogOk(this, "For the new changes to take effect, please log out and log in again.",
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        OFAApplication.getInstance().setAppVersion(MainActivity.this);
                                        DatabaseManager.getInstance(MainActivity.this).ClearTable();
                                        Intent intent = new Intent(MainActivity.this, RegistrationActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        startActivity(intent);
                                        overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
                                    }
                                },
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {

                                    }
                                });
                    } catch (Exception e) {
                        Log.i("MainActivity", "Appversion update error " + e.toString());
                        e.printStackTrace();
                    }
                } else {
                    // Any other result closes an update dialog left open from an earlier check.
                    if (alertDialog != null)
                        alertDialog.dismiss();
                }
            }
        }
    }


    //===============  validate Version ==============
    public int compareVersion(String versionName1, String versionName2) {
        // Compares dot-separated version strings segment by segment and returns -1, 0 or 1.
        // Example: "1.2.10" against "1.2.9" is equal until the third segment, where 10 > 9 gives
        // 1.
        try {
            String[] versionArr1 = versionName1.split("\\.");
            String[] versionArr2 = versionName2.split("\\.");
            for (int i = 0; i < versionArr1.length || i < versionArr2.length; i++) {
                // Both strings have a segment at i; a segment that is not a number is logged and
                // skipped, so "1.a" against "1.b" compares as 0.
                if (i < versionArr1.length && i < versionArr2.length) {
                    try {
                        if (Integer.parseInt(versionArr1[i]) < Integer.parseInt(versionArr2[i])) {
                            return -1;
                        } else if (Integer.parseInt(versionArr1[i]) > Integer.parseInt(versionArr2[i])) {
                            return 1;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Only one string has segments left, and a trailing non-zero segment decides:
                    // "1.0" against "1" gives 0, but "1.0.1" against "1" gives 1.
                    if (i < versionArr1.length) {
                        if (Integer.parseInt(versionArr1[i]) != 0) {
                            return 1;
                        }
                    } else if (i < versionArr2.length) {
                        if (Integer.parseInt(versionArr2[i]) != 0) {
                            return -1;
                        }
                    }
                }
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return 0;
        }
        return 0;
    }

    private void changeTabsFont(TabLayout tabLayout) {

        // Sets the bundled regular font on every tab label.
        Typeface typeface = Typeface.createFromAsset(getAssets(), getResources().getString(R.string.FONT_PROXIMANOVAREGULAR));
        // Index 0 of TabLayout is its strip of tab views, and each tab view holds its label as a
        // TextView child.
        ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);
        int tabsCount = vg.getChildCount();
        for (int j = 0; j < tabsCount; j++) {
            ViewGroup vgTab = (ViewGroup) vg.getChildAt(j);
            int tabChildsCount = vgTab.getChildCount();
            for (int i = 0; i < tabChildsCount; i++) {
                View tabViewChild = vgTab.getChildAt(i);
                if (tabViewChild instanceof TextView) {
                    ((TextView) tabViewChild).setTypeface(typeface, Typeface.NORMAL);
                }
            }
        }
    }

    /**
     * The one pending report request; each drawer or dialog action replaces it before
     * apiTokenCall, and taskComplete sends whatever it holds when the token arrives.
     */
    private EmailAssetTrans emailAssetTrans;

    /**
     * Range used by date-ranged reports; set in onCreate and taskComplete to the default financial
     * year and replaced by callReport.
     */
    String startDate;
    String endDate;
    @Override
    public void onBackPressed() {
        System.out.println("On Back Press");
        DrawerLayout drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        // An open drawer takes the back press; only a closed drawer lets the activity handle it.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            isbackPress = true;
            super.onBackPressed();
        }
    }


    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        // Menu items from the NavigationView only close the drawer; the real actions come from the
        // text views wired in initView.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);

        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_sharescreen, menu);
        menu.findItem(R.id.searchScreenShotID);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The screenshot is taken only when the stored permission flag is already true; the first
        // request returns false, so no screenshot is taken on that tap.
        if (id == R.id.searchScreenShotID) {
            isStoragePermissionGranted();
            if (prefs.getBoolean("StoragePermission", false)) {
                Utils.takeScreenShot(App.getContext(), myPortfolioLayoutID);
            }

        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Also marks the app as foreground, because the permission dialog can pause this activity.
     */
    public boolean isStoragePermissionGranted() {
        OFAApplication.getInstance().setIsAppBackground(false);
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            // commit() writes the flag synchronously, so onOptionsItemSelected can read it right
            // after this call.
            editor.putBoolean("StoragePermission", true).commit();
            return true;
        } else {
            // Request code 1 identifies this storage request in the permission result.
            requestPermissions(new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            return false;
        }
    }

    public static CustomTextView txtNetworth;

    public CustomViewPager getViewPager() {
        return viewPager;
    }

    public void setViewPager(CustomViewPager viewPager) {
        this.viewPager = viewPager;
    }

    @Override
    public void onClick(View v) {
        // Every drawer entry closes the drawer first, whatever action follows.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);

        switch (v.getId()) {
            case R.id.txtInbox:
                startActivity(new Intent(this, NewInboxActivity.class));
                overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
                break;

            // The header and the user name both open the profile screen; the 250 ms sleep lets the
            // drawer close first, and the work runs on a new thread so the UI thread never blocks.
            case R.id.linearHeaderMain:
            case R.id.userName:
                new Thread(new Runnable() {
                    public void run() {
                        try {
                            Thread.sleep(250);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        Intent intent = new Intent(MainActivity.this, ProfileFolioActivity.class);
                        startActivity(intent);
                        overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
                    }
                }).start();
                break;

            case R.id.txtPrivacyPolicy:
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("http://app-vendor.example/privacy-policy/"));
                startActivity(i);
                break;
            case R.id.txtOnlineTransaction:
                startActivity(new Intent(this, OnlineTransactionStatusActivity.class));
                overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
                break;

            case R.id.txtIfaDetails:
                // The advisor screen opens when online or when advisor data is cached locally;
                // only with neither is the offline toast shown.
                if (Utils.isNetworkAvailable() || DatabaseManager.getInstance(MainActivity.this).getRmData() != null) {
                    startActivity(new Intent(this, IFADetailsActivity.class));
                    overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
                } else{
                    Utils.showAToast(MainActivity.this, getResources().getString(R.string.msg_internet_not_available));
                }
                break;

            case R.id.txtCalculators:
                startActivity(new Intent(getApplicationContext(), CalculatorAndToolsIndexActivity.class));
                break;

            case R.id.txtAskMe:
                startActivity(new Intent(this, AskMeActivity.class));
                overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
                break;
            case R.id.txtTransactionSummary:
                // Report flow: build the request, then either send straight away when no email is
                // on file, or first confirm the address; the cancel button gets a null listener
                // and does nothing.
                if (MainActivity.isRecordAvailable) {
                    emailAssetTrans = new EmailAssetTrans();
                    emailAssetTrans.setContactId("" + OFAApplication.getInstance().getContactId());
                    emailAssetTrans.setReportType("PortfolioSummary");
                    emailAssetTrans.setAsondate(Utils.getStringFromMilli("yyyy-MM-dd", System.currentTimeMillis()));
                    if (Utils.isNetworkAvailable()) {
                        String email = OFAApplication.getInstance().getStrEmailId();
                        // With no stored address the confirmation is skipped and the token step
                        // starts at once.
                        if (TextUtils.isEmpty(email)) {
                            taskCompletionListener = this;
                            showProgressDialog(this, "Processing request...", "");
                            apiTokenCall();
                        } else {
                            Utils.showConfirmDialogOkCancel(this, "You will receive email on " + email,
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            taskCompletionListener = MainActivity.this;
                                            showProgressDialog(MainActivity.this, "Processing request...", "");
                                            apiTokenCall();
                                        }
                                    }, null);
                        }
                    } else {
                        Utils.showAToast(MainActivity.this, getResources().getString(R.string.msg_internet_not_available));
                    }
                } else {
                    Utils.showAToast(MainActivity.this, "Oops, It seems you have no investment.");
                }
                break;

            // Unlike the summary and detail reports, the profit and loss report is not gated on
            // isRecordAvailable.
            case R.id.txtTransactionProfitLossReport:

                emailAssetTrans = new EmailAssetTrans();
                emailAssetTrans.setContactId("" + OFAApplication.getInstance().getContactId());
                emailAssetTrans.setReportType("PandLWhatIf");
                emailAssetTrans.setAsondate(Utils.getStringFromMilli("yyyy-MM-dd", System.currentTimeMillis()));
                if (Utils.isNetworkAvailable()) {
                    String email = OFAApplication.getInstance().getStrEmailId();
                    if (TextUtils.isEmpty(email)) {
                        taskCompletionListener = this;
                        showProgressDialog(this, "Processing request...", "");
                        apiTokenCall();
                    } else {
                        Utils.showConfirmDialogOkCancel(this, "You will receive email on " + email,
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        taskCompletionListener = MainActivity.this;
                                        showProgressDialog(MainActivity.this, "Processing request...", "");
                                        apiTokenCall();
                                    }
                                }, null);
                    }
                } else {
                    Utils.showAToast(MainActivity.this, getResources().getString(R.string.msg_internet_not_available));
                }
                break;


            // The valuation report first asks for summary or detailed format in its own dialog.
            case R.id.txtMFValuationReport:
                CreateAlertDialogWithRadioButtonGroup();
                break;

            case R.id.txtTransactionDetail:
                // Same flow as the summary report, with report type "PortfolioDetail".
                if (MainActivity.isRecordAvailable) {
                    emailAssetTrans = new EmailAssetTrans();
                    emailAssetTrans.setContactId("" + OFAApplication.getInstance().getContactId());
                    emailAssetTrans.setReportType("PortfolioDetail");
                    emailAssetTrans.setAsondate(Utils.getStringFromMilli("yyyy-MM-dd", System.currentTimeMillis()));
                    if (Utils.isNetworkAvailable()) {
                        String email = OFAApplication.getInstance().getStrEmailId();
                        if (TextUtils.isEmpty(email)) {
                            taskCompletionListener = this;
                            showProgressDialog(this, "Processing request...", "");
                            apiTokenCall();
                        } else {
                            Utils.showConfirmDialogOkCancel(this, "You will receive email on " + email,
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            taskCompletionListener = MainActivity.this;
                                            showProgressDialog(MainActivity.this, "Processing request...", "");
                                            apiTokenCall();
                                        }
                                    }, null);
                        }
                    } else {
                        Utils.showAToast(MainActivity.this, getResources().getString(R.string.msg_internet_not_available));
                    }
                } else {
                    Utils.showAToast(MainActivity.this, "Oops, It seems you have no investment.");
                }
                break;
            // The capital gain report needs a financial year, so it opens the year picker instead
            // of sending directly.
            case R.id.txtUnrealized:
                showCalender("CapitalGainSummary");
                break;
            // This request sets no as-on date, unlike the other immediate reports.
            case R.id.txtTenTransactionDetail:
                emailAssetTrans = new EmailAssetTrans();
                emailAssetTrans.setContactId("" + OFAApplication.getInstance().getContactId());
                emailAssetTrans.setReportType("Last10Transaction");

                if (Utils.isNetworkAvailable()) {
                    String email = OFAApplication.getInstance().getStrEmailId();
                    if (TextUtils.isEmpty(email)) {
                        taskCompletionListener = this;
                        showProgressDialog(this, "Processing request...", "");
                        apiTokenCall();
                    } else {
                        Utils.showConfirmDialogOkCancel(this, "You will receive email on " + email,
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        taskCompletionListener = MainActivity.this;
                                        showProgressDialog(MainActivity.this, "Processing request...", "");
                                        apiTokenCall();
                                        // the calendar dialog exists only once showCalender has run
                                        if (dialog != null) {
                                            dialog.dismiss();
                                        }
                                    }
                                }, null);
                    }

                    } else {
                    Utils.showAToast(MainActivity.this, getResources().getString(R.string.msg_internet_not_available));
                }
                break;

            // Logout asks for confirmation with a custom layout; NO just closes the dialog.
            case R.id.txtLogout:
                AlertDialog.Builder builderLogout = new AlertDialog.Builder(this);
                builderLogout.setView(R.layout.logout_popup)
                        .setPositiveButton("YES", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                try {
                                    // Clear runs before the flags below are written, so it cannot
                                    // erase them.
                                    OfaSharedPreferences.clear();
                                    String getNotificationDate = "";
                                    try {
                                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                                        Date getPostSavingDateRead = new Date();
                                        getNotificationDate = dateFormat.format(getPostSavingDateRead);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    boolean user1 = true;
                                    boolean user2 = true;
                                    boolean user3 = true;
                                    OfaSharedPreferences.putObject(Constant.ISFIRSTOVERSHOWN, user1);
                                    OfaSharedPreferences.putObject(Constant.ISSECONDOVERSHOWN, user2);
                                    OfaSharedPreferences.putObject(Constant.ISTHIRDOVERSHOWN, user3);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Runs outside the first try, so the member names and database are
                                // cleared even if the preference steps fail.
                                OFAApplication.getInstance().getMemberNameHashMap().clear();
                                try {
                                    DatabaseManager.getInstance(MainActivity.this).ClearTable();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // The new task with CLEAR_TASK drops every activity of the session
                                // before registration opens.
                                Intent intent = new Intent(MainActivity.this, RegistrationActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);
                                finish();
                                overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
                            }
                        })
                        .setNegativeButton("NO", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
                builderLogout.show();
                break;
            // Zeroing both counters in the "ApiOptimization" file lets the tutorial overlays count
            // from the start again after the activity is recreated.
            case R.id.showoverlayID:
                getSupportFragmentManager();

                // reset overlay counters so the tutorial overlays show again after recreate
                overlayEditor.putInt("OverlayCount", 0).apply();
                overlayEditor.putInt("MyMfOverlayCount", 0).apply();
                // The drawer is locked closed so it cannot be opened while recreate() rebuilds the
                // screen.
                drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                recreate();

                break;
            case R.id.txtTermsAndCondition:
                // Looks up the transaction terms text in the cached terms response; when it is
                // found the terms screen opens even offline.
                String tmc = null;
                if (OFAApplication.getInstance().getTermsAndConditionResponse() != null && OFAApplication.getInstance().getTermsAndConditionResponse().getResponseListObject() != null && OFAApplication.getInstance().getTermsAndConditionResponse().getResponseListObject().size() > 0) {
                    for (TermsAndConditionResponse.ResponseListObject obj : OFAApplication.getInstance().getTermsAndConditionResponse().getResponseListObject()) {
                        if (obj.getKey().equalsIgnoreCase("TRANSACTION_TERMS_AND_CONDITION")) {
                            tmc = obj.getValue();
                            break;
                        }
                    }
                }
                // No cached text means the terms screen gets an empty "Text" extra, which is
                // allowed only when online.
                if (TextUtils.isEmpty(tmc)) {
                    if (Utils.isNetworkAvailable()) {
                        Intent i2 = new Intent(this, TermsAndConditionActivity.class);
                        i2.putExtra("Text", "");
                        startActivity(i2);
                        overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
                    } else {
                        Utils.showAToast(MainActivity.this, getResources().getString(R.string.msg_internet_not_available));
                    }

                } else {
                    Intent i2 = new Intent(this, TermsAndConditionActivity.class);
                    i2.putExtra("Text", tmc);
                    startActivity(i2);
                    overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
                }
                break;

            case R.id.txtNotification:
                startActivity(new Intent(this, NotificationSettingActivity.class));
                overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
                break;

            // Braces give this case its own scope for intentSetting.
            case R.id.txtReferFriend: {
                Intent intentSetting = new Intent(this, ReferFriendActivity.class);
                startActivity(intentSetting);
                overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
                break;
            }
        }
    }

    /**
     * State shared between showCalender, the year adapter and the send button; dialog is reused by
     * transectionSummery to close the picker.
     */
    private List<CalenderYearList> listItems;
    RecyclerView recyclerView;
    int pos;
    ReportCalenderYearAdapter reportCalenderYearAdapter;
    ImageView btnCross;
    Button btnSend;
    /**
     * Static, so the report type chosen in the last picker is shared across all instances of this
     * activity.
     */
    static  String reportType;
    Dialog dialog;

    /**
     * Opens the year picker for a date-ranged report; the send button reads startDate and endDate,
     * which callReport updates when the adapter reports a chosen year.
     */
    public void showCalender(String report) {
        reportType = report;
        listItems = new ArrayList<>();
        // Each call creates a new Dialog and overwrites the field, so only the latest picker can
        // be closed through dialog.
        dialog = new Dialog(MainActivity.this);
        dialog.setContentView(R.layout.calenderyear_recycler);
        recyclerView=dialog.findViewById(R.id.calanderID);
        btnCross = (ImageView) dialog.findViewById(R.id.btnCrossID);
        btnSend=(Button)dialog.findViewById(R.id.btnSend);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // one entry per financial year from startingYear up to the current year
        Calendar mCurrentDate = Calendar.getInstance();
        // Years after startingYear up to and including the current year are listed, so the list
        // grows by one row each calendar year.
        int CurrnetYear = mCurrentDate.get(Calendar.YEAR);
        System.out.println("@@@@CurrnetYear" + CurrnetYear);
        for (int i = startingYear; i <= CurrnetYear; i++) {
            int nextfinancialYear = i + 1;

            System.out.println("Financial year " + i + " " + nextfinancialYear);
            String toyear = String.valueOf(i);
            String nextfinyear = String.valueOf(nextfinancialYear);
            // The second label is the last two digits of the following year: a year ending in 99
            // is paired with "00", and a year ending in 24 with "25".
            String str2 = nextfinyear.substring(nextfinyear.length() - 2);
            System.out.println("@@@@@@@@@" + str2);

            CalenderYearList list = new CalenderYearList(toyear, str2);
            listItems.add(list);
        }
        // The adapter receives this activity as ReportSend and the dialog, so a row tap can call
        // callReport and close the picker.
        reportCalenderYearAdapter = new ReportCalenderYearAdapter(listItems,MainActivity.this, this,dialog);
        recyclerView.setAdapter(reportCalenderYearAdapter);
        // Scrolls to the last row so the current financial year is visible first.
        recyclerView.scrollToPosition(listItems.size() - 1);
        dialog.show();

        btnCross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // Until a row is picked, send uses the default financial year set in onCreate or
        // taskComplete.
        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                transectionSummery(startDate, endDate,reportType);

            }
        });


    }

    /**
     * ReportSend callback from the year adapter; stores the chosen range for the next press of
     * send.
     */
    @Override
    public void callReport(String startDate, String endDate) {
        this.startDate=startDate;
        this.endDate=endDate;

    }

    /**
     * The parameters shadow the fields of the same names, so the request uses exactly the values
     * passed in from the send button.
     */
    public void transectionSummery(String startDate,String endDate,String reportType) {
        if (MainActivity.isRecordAvailable) {
            emailAssetTrans = new EmailAssetTrans();
            emailAssetTrans.setContactId("" + OFAApplication.getInstance().getContactId());
            emailAssetTrans.setReportType(reportType);
            emailAssetTrans.setStartDate(startDate);
            emailAssetTrans.setEndDate(endDate);
            if (Utils.isNetworkAvailable()) {
                String email = OFAApplication.getInstance().getStrEmailId();
                if (TextUtils.isEmpty(email)) {
                    taskCompletionListener = this;
                    showProgressDialog(this, "Processing request...", "");
                    apiTokenCall();
                } else {
                    Utils.showConfirmDialogOkCancel(MainActivity.this, "You will receive email on " + email,
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    taskCompletionListener = MainActivity.this;
                                    showProgressDialog(MainActivity.this, "Processing request...", "");
                                    apiTokenCall();
                                    // The year picker is closed only on this confirmed path; the
                                    // path without an email address leaves it open.
                                    dialog.dismiss();
                                }
                            }, null);
                }
            } else {
                Utils.showAToast(MainActivity.this, getResources().getString(R.string.msg_internet_not_available));
            }
        } else {
            Utils.showAToast(MainActivity.this, "Oops, It seems you have no investment.");
        }

    }


    /**
     * Walks the cached profile entries and stores a display name; each entry overwrites the
     * previous one, so the last qualifying entry wins.
     */
    private void getAllUsersName() {
        ProfileResponse rm = DatabaseManager.getInstance(MainActivity.this).getProfileData();
        if (rm != null) {
            if (rm.getResponseListObject() != null && rm.getResponseListObject().size() > 0) {
                for (ProfileResponse.ResponseListObjectBean data2 : rm.getResponseListObject()) {
                    // A non-blank salutation gives "Salutation. LastName".
                    if (data2.getSalutation() != null && data2.getSalutation().trim().length() > 0) {
                        String s = data2.getSalutation() + ". " + data2.getLastName();
                        OFAApplication.getInstance().setNameWithSalutation(s);
                    } else {
                        // An entry with a first name stores "FirstName LastName"; an entry with
                        // neither salutation nor first name stores the bare last name.
                        if (data2.getFirstName() != null && !data2.getFirstName().equalsIgnoreCase("")) {
                            String MyName = data2.getFirstName() + " " + data2.getLastName();
                            OFAApplication.getInstance().setNameWithSalutation(MyName);
                        } else {
                            String getLastName = data2.getLastName();
                            OFAApplication.getInstance().setNameWithSalutation(getLastName);
                        }
                    }
                }
            }
        }
    }

    /**
     * Unregistering a receiver that is not registered throws IllegalArgumentException; onPause may
     * already have unregistered it, so the call is wrapped.
     */
    @Override
    protected void onStop() {
        try {
            if (netBroadcastReceiver != null)
                unregisterReceiver(netBroadcastReceiver);
            Utils.currentTimeForEnterPin(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onStop();
        // Called again outside the try, so the PIN-entry timestamp is recorded even if the earlier
        // block threw before reaching it.
        Utils.currentTimeForEnterPin(this);
    }

    /**
     * Every resume refreshes suspension state and the client, AMC and folio data, but only when
     * online; offline resumes just refresh the displayed names.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            if (Utils.isNetworkAvailable()) {
                apiAlertReconciliationCall();

                apiCallClientIIN();
                apiCallClientUCC();
                apiCallGetBSEAMCList();
                apiFolioListCall();
                apiZeroFolioListCall();
                apiCallGetAMCList();

                // The receiver is registered only after a successful online check, matching the
                // guarded unregistration in onPause and onStop.
                registerReceiver(netBroadcastReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            }
            // userName is assigned in initView, so on a rooted device this throws and the catch
            // absorbs it.
            userName.setText(OFAApplication.getInstance().getStrUserName());
            getAllUsersName();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Kept as a field so netBroadcastReceiver can cancel it and onFailure can tell a cancellation
     * from other errors.
     */
    private Call<EmailAssetTransRes> emailAssetTransResCall;

    /**
     * Sends the stored report request and always closes the progress dialog on every outcome:
     * success message, server reason, failure or offline.
     */
    private void apiCallEmailTransaction(final EmailAssetTrans objectEmailAssetTran) {
        if (Utils.isNetworkAvailable()) {

            // Uses the same fixed header values as the reconciliation call together with the token
            // fetched just before.
            emailAssetTransResCall = ApiManager.getApiInstance().clientReport("application/json", OFAApplication.getInstance().getStrToken(), "31010", "00:0a:95:9d:68:16", "27827", objectEmailAssetTran);
            emailAssetTransResCall.enqueue(new Callback<EmailAssetTransRes>() {
                @Override
                public void onResponse(Call<EmailAssetTransRes> call, Response<EmailAssetTransRes> response) {
                    int statusCode = response.code();
                    EmailAssetTransRes getassettransRes = response.body();
                    // Success needs HTTP 200, a body and a status of "Success"; anything else
                    // falls to the reason-code toast.
                    if (statusCode == 200 && getassettransRes != null && getassettransRes.getStatus() != null && getassettransRes.getStatus().equalsIgnoreCase("Success")) {
                        long ts = System.currentTimeMillis();

                        // Known report types get a fixed confirmation message; the valuation
                        // report types fall to default, which shows the server's reason code
                        // instead.
                        switch (objectEmailAssetTran.getReportType()) {
                            case "PortfolioSummary":
                                Utils.showValidDialogok(MainActivity.this, "Your Portfolio Summary (Unrealized) Report has been successfully generated. You will receive the same through email.");
                                break;
                            case "PortfolioDetail":
                                Utils.showValidDialogok(MainActivity.this, "Your Portfolio Detail (Unrealized) Report has been successfully generated. You will receive the same through email");
                                break;
                            case "CapitalGainSummary":
                                Utils.showValidDialogok(MainActivity.this, "Your Capital Gain/Loss Report has been successfully generated. You will receive the same through email");
                                break;
                            case "PandLWhatIf":
                                Utils.showValidDialogok(MainActivity.this, "Your MF Profit & Loss (P&L) Report has been successfully generated. You will receive the same through email");
                                break;
                            case "Last10Transaction":
                                Utils.showValidDialogok(MainActivity.this, "Your Last 10 Transactions Report has been successfully generated. You will receive the same through email");
                                break;
                            default:
                                Utils.showValidDialogok(MainActivity.this, getassettransRes.getReasonCode());
                                break;
                        }
                    } else {
                        // Starts with the generic reload message and switches to the reason code
                        // only when a body exists and the code is non-null.
                        try {
                            String msg = getString(R.string.msg_reaload_dashboard);
                            if (getassettransRes != null) {
                                msg = getassettransRes.getReasonCode();
                                if (msg == null) {
                                    msg = getString(R.string.msg_reaload_dashboard);
                                }
                            }
                            Utils.showAToast(MainActivity.this, msg);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Placed after both branches so the progress dialog closes whether the report
                    // succeeded or failed.
                    try {
                        dismissProgressDialog();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailure(Call<EmailAssetTransRes> call, Throwable t) {
                    //hide hour glass and show msg
                    try {
                        dismissProgressDialog();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // A cancelled call comes from netBroadcastReceiver seeing no connection, so
                    // the offline message is shown and the field is cleared; other failures get
                    // the generic reload message.
                    if (emailAssetTransResCall != null && emailAssetTransResCall.isCanceled()) {
                        emailAssetTransResCall = null;
                        Utils.showAToast(MainActivity.this, getResources().getString(R.string.msg_internet_not_available));
                    } else {
                        Utils.showAToast(MainActivity.this, getString(R.string.msg_reaload_dashboard));
                    }

                }
            });
        } else {
            // Offline before sending: the progress dialog opened by the click handler still has to
            // be closed.
            try {
                dismissProgressDialog();
            } catch (Exception e) {
                e.printStackTrace();
            }
            Utils.showAToast(MainActivity.this, getResources().getString(R.string.msg_internet_not_available));

        }
    }

    /**
     * Stops network monitoring and, unless back was pressed, marks the app as backgrounded.
     */
    @Override
    protected void onPause() {
        try {
            boolCheckAlertShow = false;
            if (netBroadcastReceiver != null) {
                unregisterReceiver(netBroadcastReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // This block only sets the same flag as the next one, and only when an update dialog
            // has existed.
            if (!isbackPress) {
                if (alertDialog != null) {
                    OFAApplication.getInstance().setIsAppBackground(true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any pause that did not come from back marks the app as backgrounded, since only the
        // isbackPress check applies here.
        try {
            if (!isbackPress) {
                OFAApplication.getInstance().setIsAppBackground(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }


    /**
     * Lets the user choose summary or detailed valuation format; the local dialog shadows the
     * dialog field, so the year picker is unaffected.
     */
    public void CreateAlertDialogWithRadioButtonGroup(){
        final Dialog dialog = new Dialog(MainActivity.this);
        dialog.setContentView(R.layout.custom_soa_select);
        dialog.setCancelable(true);
        RadioButton fundsnet = dialog.findViewById(R.id.radioFundsnet);
        RadioButton came360 = dialog.findViewById(R.id.radioCame360);
        Button submitButton=dialog.findViewById(R.id.submitButton);

        // Label the two radio options as report types
        fundsnet.setText("Summary Report");
        // The labels are set at run time, overriding whatever text the layout gives these two
        // radio buttons.
        came360.setText("Detailed Report");

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any state other than the first option checked, including neither checked,
                // requests the detailed report.
                if(fundsnet.isChecked()){
                    emailAssetTrans = new EmailAssetTrans();
                    emailAssetTrans.setContactId("" + OFAApplication.getInstance().getContactId());
                    emailAssetTrans.setReportType("MFValuationSummary");
                    emailAssetTrans.setAsondate(Utils.getStringFromMilli("yyyy-MM-dd", System.currentTimeMillis()));
                    if (Utils.isNetworkAvailable()) {
                        String email = OFAApplication.getInstance().getStrEmailId();
                        if (TextUtils.isEmpty(email)) {
                            taskCompletionListener = MainActivity.this;
                            showProgressDialog(MainActivity.this, "Processing request...", "");
                            apiTokenCall();
                        } else {
                            Utils.showConfirmDialogOkCancel(MainActivity.this, "You will receive email on " + email,
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            taskCompletionListener = MainActivity.this;
                                            showProgressDialog(MainActivity.this, "Processing request...", "");
                                            apiTokenCall();
                                        }
                                    }, null);
                        }
                    } else {
                        Utils.showAToast(MainActivity.this, getResources().getString(R.string.msg_internet_not_available));
                    }

                }
                else{
                    // Same request flow as the summary branch, only the report type differs.
                    emailAssetTrans = new EmailAssetTrans();
                    emailAssetTrans.setContactId("" + OFAApplication.getInstance().getContactId());
                    emailAssetTrans.setReportType("MFValuationDetail");
                    emailAssetTrans.setAsondate(Utils.getStringFromMilli("yyyy-MM-dd", System.currentTimeMillis()));
                    if (Utils.isNetworkAvailable()) {
                        String email = OFAApplication.getInstance().getStrEmailId();
                        if (TextUtils.isEmpty(email)) {
                            taskCompletionListener = MainActivity.this;
                            showProgressDialog(MainActivity.this, "Processing request...", "");
                            apiTokenCall();
                        } else {
                            Utils.showConfirmDialogOkCancel(MainActivity.this, "You will receive email on " + email,
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            taskCompletionListener = MainActivity.this;
                                            showProgressDialog(MainActivity.this, "Processing request...", "");
                                            apiTokenCall();
                                        }
                                    }, null);
                        }
                    } else {
                        Utils.showAToast(MainActivity.this, getResources().getString(R.string.msg_internet_not_available));
                    }
                }
                // The format dialog closes right after submit, even while the email confirmation
                // or progress dialog is still showing.
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
