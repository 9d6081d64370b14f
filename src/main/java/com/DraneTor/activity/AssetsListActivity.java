/*
 * Shows a user's mutual fund holdings for one view (own or family, whole portfolio or one
 * category), with totals for current value, invested value, gain and dividends, and hosts the
 * scheme switch and redeem flows. init reads the ChartClick extra, sets up the toolbar and shows
 * whatever the local database already holds for the contact and party. It then runs a same-day
 * throttle kept in SharedPreferences to decide between showing that cache and calling callToken.
 * When taskComplete gets a successful "getToken" result, apiCallAssetList fetches the list, stores
 * it in DatabaseManager and redraws through displayAssetList, which always reads back from the
 * database. The static RecyclerView, sort flag and per-view counters live at class level, so they
 * outlast a single instance until onDestroy or the next init resets them.
 */
package com.DraneTor.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.DraneTor.R;
import com.DraneTor.adapter.AssetsListRecyclerviewAdapter;
import com.DraneTor.application.OFAApplication;
import com.DraneTor.callback.ApiManager;
import com.DraneTor.callback.OnTaskCompletionListener;
import com.DraneTor.customview.CustomCheckBox;
import com.DraneTor.customview.CustomEdittext;
import com.DraneTor.customview.CustomTextView;
import com.DraneTor.manager.DatabaseManager;
import com.DraneTor.model.request.ActLater;
import com.DraneTor.model.request.Redeem;
import com.DraneTor.model.request.SwitchReq;
import com.DraneTor.model.response.ARNListResponse;
import com.DraneTor.model.response.ActionableResponseListObject;
import com.DraneTor.model.response.AssetsListResponse;
import com.DraneTor.model.response.IINResponseListObject;
import com.DraneTor.model.response.RedeemRes;
import com.DraneTor.model.response.SchemeResponseListObject;
import com.DraneTor.model.response.SwitchRes;
import com.DraneTor.quickaction.ActionItem;
import com.DraneTor.util.AppLog;
import com.DraneTor.util.Constant;
import com.DraneTor.util.Utils;
import com.daimajia.swipe.util.Attributes;
import com.github.amlcurran.showcaseview.ShowcaseView;
import com.github.amlcurran.showcaseview.targets.ViewTarget;
import com.github.mikephil.charting.animation.App;
import com.github.mikephil.charting.animation.ChartClick;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import it.sephiroth.android.library.tooltip.Tooltip;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements OnTaskCompletionListener so that token results from the base activity's request come
 * back to taskComplete here.
 */
public class AssetsListActivity extends BaseActivity implements OnTaskCompletionListener {

    /**
     * Static so other classes can reach the list view; onDestroy clears it only when it still
     * belongs to this instance.
     */
    @SuppressLint("StaticFieldLeak")
    public static RecyclerView mRecyclerView; // Recycler view for showing list
    /**
     * Sort state for the toolbar sort item: false means the next tap calls sorting(), true means
     * it calls sortingNew(). Being static, it carries over to a new instance until onDestroy
     * resets it.
     */
    public static boolean sortFlag = false;
    public TextView tvEmptyView;
    /**
     * Set only by onBackPressed so that onPause does not mark the app as backgrounded when the
     * user is leaving this screen on purpose.
     */
    private boolean isbackPress = false;
    /**
     * Millisecond timestamp taken in onResume and passed to the analytics call in onPause,
     * bracketing the visible period.
     */
    private String start_time = "";
    ActionItem addItem;
    SearchView searchView;
    MenuItem searchItem, sortItem;
    View viewGroup;
    ShowcaseView showcaseView;
    SharedPreferences.Editor editor;
    SharedPreferences preferences;
    /**
     * niceDateStr feeds the "Data Loaded as on" footer, niceDateStr1 the folio tooltip, and
     * userReturns the annualised label built from the chart model.
     */
    String niceDateStr, lastSyncdateandTime, lastRecalDateTime, lastSyncDateTime, userReturns, niceDateStr1;
    CustomTextView gainlossvaluearrow;
    FloatingActionButton assetList_fab;
    LinearLayout dividendReinvest;
    /**
     * Navigation context read from the "Data" intent extra; its strIntent ("Family" or "My") and
     * strIntentFor ("Center" or a category name) pick the title, the throttle keys and the list
     * filter.
     */
    ChartClick chartModel;
    /**
     * Both ids come from chartModel and together form the key for the cached asset list and for
     * the list request.
     */
    int contactId;
    int partyId;
    private CustomTextView currentValue;
    private CustomTextView investedValue;
    private CustomTextView gainValue;
    private CustomTextView gainPercentValue;
    /**
     * Holds the latest list response, either from the network callback or from the database read
     * in displayAssetList.
     */
    AssetsListResponse assetResponse;
    private ArrayList<SchemeResponseListObject> listObjects;
    private CustomTextView currentDividentValueTxt;
    private CustomTextView investedValueTxtDividentCost;
    private TextView below_text;
    CustomTextView txtMessage;
    private ViewFlipper viewFlipper;
    /**
     * Returns percentage parsed from chartModel; a value of exactly zero hides the gain/loss
     * arrow.
     */
    private Float bGainLossValue;
    private ImageView folio_image;
    private RelativeLayout relDashBoardOverlay;
    /**
     * Separate "ApiOptimization" preferences file that holds only the walkthrough step counter
     * under MyMfOverlayCount.
     */
    private SharedPreferences sharedPrefOverLay;


    /**
     * Per-view request counters for the current calendar day. Each is reloaded from preferences
     * before it is compared, so the static value only carries the count between that read and the
     * write that follows.
     */
    static int apiCountFolio = 0;
    static int apiCountCenter = 0;
    static int apiCountEquity = 0;
    static int apiCountCash = 0;
    static int apiCountGold = 0;
    static int apiCountDept = 0;


    private SharedPreferences.Editor editorOverlay;
    /**
     * Walkthrough step: 0 shows the first hint, and after each click it is stored, so a stored
     * value above 0 suppresses the walkthrough.
     */
    private int counter;

    /**
     * Starts a token request on every resume, so the list is refetched each time the screen comes
     * back, in addition to any request started by the throttle in init.
     */
    @Override
    protected void onResume() {
        super.onResume();
        apiTokenCall();
        start_time = String.valueOf(System.currentTimeMillis());
    }

    /**
     * On a rooted device the exit dialog is shown and init never runs, so no fields below are set
     * up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assets_list);
        viewGroup = getWindow().getDecorView().findViewById(android.R.id.content);

        if (Utils.isDeviceRooted()) {
            Utils.showAlertDialogAndExitApp(this);
        } else {
            OFAApplication.getInstance().setIsAppBackground(false);
            // Assigned before init because init may call callToken straight away, and the token
            // result has to be delivered to this activity.
            taskCompletionListener = AssetsListActivity.this;
            init();
            showOverlay();
        }
    }

    /**
     * Shows a two-step ShowcaseView walkthrough only while the stored step counter is 0. Screen
     * width and height drive the sizes: on a 1080 x 1920 screen the hint text is 5% of the width
     * (54 px) and the hint sits at x = 162, y = 192.
     */
    public void showOverlay() {

        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

        /* Get the screen height and width */
        width = displaymetrics.widthPixels;
        // Also stored in the width and height fields, which the click handler reuses to place the
        // second hint.
        height = displaymetrics.heightPixels;
        counter = sharedPrefOverLay.getInt("MyMfOverlayCount", 0);
        if (counter == 0) {

            editorOverlay.putInt("MyMfOverlayCount", counter).apply();

            Typeface font = Typeface.createFromAsset(getResources().getAssets(), getResources().getString(R.string.FONT_ARCHITECTSDAUGHTER));

            TextPaint paint = new TextPaint();
            paint.setAntiAlias(true);
            paint.setTextSize(5 * width / 100);
            paint.setColor(getResources().getColor(R.color.overlay_text_color));
            paint.setTypeface(font);

            RelativeLayout.LayoutParams lps = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            lps.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            lps.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

            float scale = getResources().getDisplayMetrics().density;
            int dpAsPixels = (int) (16 * scale);
            lps.setMargins(dpAsPixels, dpAsPixels, dpAsPixels, dpAsPixels);

            // The first hint points at the returns sort control; the Next button then runs the
            // click handler below, which moves the showcase on.
            showcaseView = new ShowcaseView.Builder(this)
                    .setTarget(new ViewTarget(findViewById(R.id.returnTypeOverlayID)))
                    .setStyle(R.style.showcaseTheme)
                    .setContentTitlePaint(paint)
                    .setContentTextPaint(paint)
                    .withMaterialShowcase()
                    .setContentText("Tap to sort your funds on the basis of returns % from highest to lowest & vice-versa")
                    .hasManualPosition(true)
                    .setButtonText("Next")
                    .xPostion(width * 15 / 100)
                    .yPostion(height * 10 / 100)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            counter = counter++;
                            // Tracing from a fresh install: the first click sees counter 0, moves
                            // the showcase to the swipe row and stores 1; the second click sees 1,
                            // hides the walkthrough and stores 2. After that showOverlay finds a
                            // non-zero counter and skips the walkthrough.
                            switch (counter) {

                                case 0:
                                    showcaseView.setShowcase(new ViewTarget(findViewById(R.id.swipe)), true);
                                    showcaseView.setContentText("Tap here for detailed fund view");
                                    showcaseView.xPostion(width * 8 / 100);
                                    showcaseView.yPostion(height * 13 / 100);
                                    showcaseView.setButtonText("Next");
                                    break;

                                case 1:
                                    showcaseView.hide();
                                    showcaseView.setButtonText(getString(R.string.close));
                                    break;
                            }
                            counter = counter + 1;
                            editorOverlay.putInt("MyMfOverlayCount", counter).apply();
                        }
                    })
                    .build();
        }
    }

    /**
     * Linear search for the first scheme whose product id matches; returns null when the list is
     * null, empty or has no match.
     */
    public SchemeResponseListObject getProductInfo(int ProductId) {
        SchemeResponseListObject bean = null;
        if (listObjects != null && listObjects.size() > 0) {
            for (SchemeResponseListObject schemeRes : listObjects) {
                if (schemeRes.getProductId() == ProductId) {
                    bean = schemeRes;
                    break;
                }
            }
        }
        return bean;
    }

    /**
     * Cleans up the static state this screen shares with the adapter so that the next instance
     * starts unsorted and without a stale filter source.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        sortFlag = false;
        // The context check stops a newer instance, created before this one is destroyed, from
        // losing its own list view.
        if (mRecyclerView != null && mRecyclerView.getContext() == this)
            mRecyclerView = null;
        if (AssetsListRecyclerviewAdapter.assetsListAll != null)
            AssetsListRecyclerviewAdapter.assetsListAll.clear();
    }

    /**
     * Binds views and listeners, reads the chart model, shows cached data, and then decides
     * through a per-view daily throttle whether to start a network refresh.
     */
    @SuppressLint("RestrictedApi")
    private void init() {
        sharedPrefOverLay = getSharedPreferences("ApiOptimization", MODE_PRIVATE);
        editorOverlay = sharedPrefOverLay.edit();
        // Default preferences hold the throttle timestamps and counters (keyed by Constant values)
        // and the StoragePermission flag.
        preferences = PreferenceManager.getDefaultSharedPreferences(App.getContext());
        editor = preferences.edit();

        assetsListLayoutID = (RelativeLayout) findViewById(R.id.assetsListLayoutID);
        tvEmptyView = findViewById(R.id.empty_view);
        mRecyclerView = findViewById(R.id.my_recycler_view);
        LinearLayout linearLayout2 = (LinearLayout) findViewById(R.id.valuesLayout);
        txtMessage = (CustomTextView) findViewById(R.id.txtMessage);
        // Alpha 230 out of 255 leaves the panel about 90% opaque.
        linearLayout2.getBackground().setAlpha(230);

        gainlossvaluearrow = (CustomTextView) findViewById(R.id.gainlossvaluearrow);

        ((FrameLayout) findViewById(R.id.bodyLayout)).getBackground().setAlpha(230);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        currentValue = (CustomTextView) findViewById(R.id.currentValueTxt);
        investedValue = (CustomTextView) findViewById(R.id.investedValueTxt);
        gainValue = (CustomTextView) findViewById(R.id.gainValueTxt);
        below_text = (TextView) findViewById(R.id.below_text);
        folio_image = (ImageView) findViewById(R.id.folio_image);
        dividendReinvest = (LinearLayout) findViewById(R.id.dividendReinvest);
        currentDividentValueTxt = (CustomTextView) findViewById(R.id.currentDividentValueTxt);
        investedValueTxtDividentCost = (CustomTextView) findViewById(R.id.investedValueTxtDividentCost);

        // Each of the four summary panels opens an information box with its own explanatory string
        // resource, anchored to the tapped view.
        dividentcost_overlay = (RelativeLayout) findViewById(R.id.dividentcost_overlay);
        dividentcost_overlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.informationBox(App.getContext(), getResources().getString(R.string.relativeLaydividentcost), v);
            }
        });

        divident_earned_overlay = (RelativeLayout) findViewById(R.id.divident_earned_overlay);
        divident_earned_overlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.informationBox(App.getContext(), getResources().getString(R.string.relativeLayDividentEarned), v);
            }
        });

        investmentValueLinear = (RelativeLayout) findViewById(R.id.investmentValueLinear);
        investmentValueLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.informationBox(App.getContext(), getResources().getString(R.string.relativeLayInvested), v);
            }
        });

        current_value_overlay = (RelativeLayout) findViewById(R.id.current_value_overlay);
        current_value_overlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.informationBox(App.getContext(), getResources().getString(R.string.realytiveLaycurrntValue), v);
            }
        });
        // Pull to refresh requests a token directly, bypassing the throttle and its counters;
        // taskComplete stops the spinner when the token result arrives.
        swipeRefreshLayout = findViewById(R.id.recyclerViewRefreshID);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                apiTokenCall();
            }
        });

        folio_image = (ImageView) findViewById(R.id.folio_image);
        // The tooltip text is built at tap time, so it shows whatever niceDateStr1 the latest list
        // response set.
        folio_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Tooltip.make(
                        AssetsListActivity.this,
                        new Tooltip.Builder(101)
                                .anchor(folio_image, Tooltip.Gravity.TOP)
                                .closePolicy(new Tooltip.ClosePolicy()
                                        .insidePolicy(true, false)
                                        .outsidePolicy(true, false), 2000)
                                .activateDelay(1000)
                                .showDelay(600)
                                .text("Data on this page is shown as on " + niceDateStr1)
                                .maxWidth(800)
                                .withArrow(true)
                                .withOverlay(true)
                                .build()
                ).show();
            }
        });


        gainPercentValue = (CustomTextView) findViewById(R.id.gainPercentTxt);

        // The floating button is hidden and its click handler does nothing.
        assetList_fab = (FloatingActionButton) findViewById(R.id.assetList_fab);
        assetList_fab.setVisibility(View.GONE);
        assetList_fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // Inside a try so that an extra of the wrong type leaves chartModel null instead of
        // crashing here.
        try{
            chartModel = (ChartClick) getIntent().getSerializableExtra("Data");
        }catch (Exception e){
            e.printStackTrace();
        }

        // All three branches produce the same label and ids; for example a returns value of "12.5"
        // becomes "ANNUALISED (12.5%)".
        if (chartModel != null) {
            if (chartModel.getStrIntent().equalsIgnoreCase("Family")) {
                if ((chartModel.getStrIntentFor().equalsIgnoreCase("Center"))) {
                    Log.i("gainValue", "**********" + chartModel.getStrReturnsValue());

                    userReturns = "ANNUALISED (" + chartModel.getStrReturnsPercentageValue() + "%)";
                    gainPercentValue.setText(userReturns);
                    partyId = chartModel.getPartId();
                    contactId = chartModel.getContactId();
                } else {

                    userReturns = "ANNUALISED (" + chartModel.getStrReturnsPercentageValue() + "%)";
                    gainPercentValue.setText(userReturns);
                    partyId = chartModel.getPartId();
                    contactId = chartModel.getContactId();
                }
            } else {

                userReturns = "ANNUALISED (" + chartModel.getStrReturnsPercentageValue() + "%)";
                gainPercentValue.setText(userReturns);
                partyId = chartModel.getPartId();
                contactId = chartModel.getContactId();
            }

            Log.i("partyId in", "==========" + partyId);
            Log.i("contactId in", "===========" + contactId);
        }
        // The cached list is drawn before the throttle runs, so the user sees stored data while
        // any refresh is in flight.
        setUpToolBar();
        displayAssetList();

        // Family views keep a timestamp and counter per contact id. The stored timestamp defaults
        // to "0"; when it is missing, now is stored, so a first visit measures 0 minutes and, with
        // no cache, goes to the network. A new calendar day resets the counter to 0 and fetches.
        if (chartModel.getStrIntent() != null && chartModel.getStrIntent().equalsIgnoreCase("Family")) {

            try {
                String localDate = getLocalDate();
                String myDateTime = localDate;

                System.out.println(Constant.LOCAL_TIME_FOLIO + chartModel.getContactId() + "@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@");
                // The key is the LOCAL_TIME_FOLIO prefix followed by the contact id, so two family
                // members do not share a throttle window.
                if (!preferences.getString(String.valueOf(Constant.LOCAL_TIME_FOLIO + chartModel.getContactId()), "0").equals("0")) {
                    myDateTime = preferences.getString(Constant.LOCAL_TIME_FOLIO + chartModel.getContactId(), "0");
                } else {
                    editor.putString(Constant.LOCAL_TIME_FOLIO + chartModel.getContactId(), myDateTime);
                    editor.commit();
                }

                SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                Date oldDate = sdf.parse(myDateTime);
                Date currentDate = sdf.parse(localDate);
                Constant.dateDiff = getDayDifference(currentDate, oldDate);

                System.out.println("DateDiff@@@ " + Constant.dateDiff);

                // Same day with at most 2 counted requests: fetch again only if more than 120
                // minutes have passed since the stored time, otherwise show the cache. For
                // example, stored 09:00, now 11:30, count 1 gives 150 minutes, so the count
                // becomes 2 and a fetch runs; at 12:00 the gap is 30 minutes and the cache is
                // shown.
                if (Constant.dateDiff == 0) {
                    apiCountFolio = preferences.getInt(Constant.API_COUNT_POLIO + chartModel.getContactId(), 0);
                    System.out.println("APICOUNT@@@ " + apiCountFolio);
                    if (apiCountFolio <= 2) {

                        // Whole minutes between the stored time and now, taken as an absolute
                        // value so a clock moved backwards within the day still yields a positive
                        // gap.
                        long finalDifference = Math.abs(currentDate.getTime() - oldDate.getTime()) / 60000;

                        if (finalDifference > 120) {
                            apiCountFolio++;
                            editor.putInt(Constant.API_COUNT_POLIO + chartModel.getContactId(), apiCountFolio);
                            editor.putString(Constant.LOCAL_TIME_FOLIO + chartModel.getContactId(), localDate);
                            editor.commit();
                            callToken();
                        } else {
                            // Within the 120-minute window the cache is used when present; with no
                            // cached row a fetch runs anyway and is counted.
                            AssetsListResponse assetsListResponse = DatabaseManager.getInstance(this).getAssetListData(contactId, partyId);
                            if (assetsListResponse != null) {
                                displayAssetList();
                            } else {
                                callToken();
                                apiCountFolio++;
                                editor.putString(Constant.LOCAL_TIME_FOLIO + chartModel.getContactId(), localDate);
                                editor.putInt(Constant.API_COUNT_POLIO + chartModel.getContactId(), apiCountFolio);
                                editor.commit();

                            }
                        }
                    } else {
                        // Above 2 requests in a day, only a missing cache triggers a fetch, and
                        // each such fetch still increments the counter.
                        AssetsListResponse assetsListResponse = DatabaseManager.getInstance(this).getAssetListData(contactId, partyId);
                        if (assetsListResponse != null) {
                            displayAssetList();
                        } else {
                            apiCountFolio++;
                            editor.putString(Constant.LOCAL_TIME_FOLIO + chartModel.getContactId(), localDate);
                            editor.putInt(Constant.API_COUNT_POLIO + chartModel.getContactId(), apiCountFolio);
                            editor.commit();
                            System.out.println("APICOUNT@@@ " + apiCountFolio);
                            callToken();
                        }
                    }
                } else {

                    // A different calendar day, including a negative difference after a clock
                    // change, resets the day's counter and stores now as the new window start.
                    apiCountFolio = 0;
                    editor.putInt(Constant.API_COUNT_POLIO + chartModel.getContactId(), apiCountFolio);
                    editor.putString(Constant.LOCAL_TIME_FOLIO + chartModel.getContactId(), localDate);
                    editor.commit();
                    callToken();
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }

        } else {

            // Non-family views use one shared key per category instead of per contact. If
            // strIntentFor matches none of Center, Cash, Gold, Equity or Debt, no request is made
            // here and only the cached list drawn earlier is shown.
            if (chartModel.getStrIntentFor().equalsIgnoreCase("Center")) {
                try {

                    String localDate = getLocalDate();
                    String myDateTime = localDate;
                    if (!preferences.getString(String.valueOf(Constant.FOLIO_FROM_CENTER + Constant.LOCAL_TIME_FOLIO), "0").equals("0")) {
                        myDateTime = preferences.getString(Constant.FOLIO_FROM_CENTER + Constant.LOCAL_TIME_FOLIO, "0");
                    } else {
                        editor.putString(Constant.FOLIO_FROM_CENTER + Constant.LOCAL_TIME_FOLIO, myDateTime);
                        editor.commit();
                    }

                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                    Date oldDate = sdf.parse(myDateTime);
                    Date currentDate = sdf.parse(localDate);
                    Constant.dateDiff = getDayDifference(currentDate, oldDate);

                    System.out.println("DateDiff@@@ " + Constant.dateDiff);

                    if (Constant.dateDiff == 0) {
                        apiCountCenter = preferences.getInt(Constant.API_COUNT_POLIO + Constant.FOLIO_FROM_CENTER, 0);
                        System.out.println("APICOUNT@@@ " + apiCountCenter);
                        if (apiCountCenter <= 2) {

                            long finalDifference = Math.abs(currentDate.getTime() - oldDate.getTime()) / 60000;

                            if (finalDifference > 120) {
                                apiCountCenter++;
                                editor.putString(Constant.FOLIO_FROM_CENTER + Constant.LOCAL_TIME_FOLIO, localDate);
                                editor.putInt(Constant.API_COUNT_POLIO + Constant.FOLIO_FROM_CENTER, apiCountCenter);
                                editor.commit();
                                callToken();
                            } else {
                                AssetsListResponse assetsListResponse = DatabaseManager.getInstance(this).getAssetListData(contactId, partyId);
                                // Unlike the family branch, using the cache inside the 120-minute
                                // window also needs Constant.centerFirstTime; until this branch
                                // sets it true, the first visit fetches even when a cached row
                                // exists.
                                if (assetsListResponse != null && Constant.centerFirstTime) {
                                    displayAssetList();
                                } else {
                                    callToken();
                                    apiCountCenter++;
                                    editor.putString(Constant.FOLIO_FROM_CENTER + Constant.LOCAL_TIME_FOLIO, localDate);
                                    editor.putInt(Constant.API_COUNT_POLIO + Constant.FOLIO_FROM_CENTER, apiCountCenter);
                                    editor.commit();
                                    Constant.centerFirstTime = true;
                                }
                            }

                        } else {
                            AssetsListResponse assetsListResponse = DatabaseManager.getInstance(this).getAssetListData(contactId, partyId);
                            if (assetsListResponse != null) {
                                displayAssetList();
                            } else {
                                apiCountCenter++;
                                editor.putString(Constant.FOLIO_FROM_CENTER + Constant.LOCAL_TIME_FOLIO, localDate);
                                editor.putInt(Constant.API_COUNT_POLIO + Constant.FOLIO_FROM_CENTER, apiCountCenter);
                                editor.commit();
                                System.out.println("APICOUNT@@@ " + apiCountCenter);
                                callToken();
                            }
                        }
                    } else {
                        // Day change: the counter restarts at 0 and the stored window start moves
                        // to now before the fetch.
                        apiCountCenter = Integer.valueOf(0);
                        editor.putInt(Constant.API_COUNT_POLIO + Constant.FOLIO_FROM_CENTER, apiCountCenter);
                        editor.putString(Constant.FOLIO_FROM_CENTER + Constant.LOCAL_TIME_FOLIO, localDate);
                        editor.commit();
                        callToken();
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }

            } else if (chartModel.getStrIntentFor().equalsIgnoreCase("Cash")) {
                try {

                    String localDate = getLocalDate();
                    String myDateTime = localDate;
                    if (!preferences.getString(String.valueOf(Constant.FOLIO_FROM_CASH + Constant.LOCAL_TIME_FOLIO), "0").equals("0")) {
                        myDateTime = preferences.getString(Constant.FOLIO_FROM_CASH + Constant.LOCAL_TIME_FOLIO, "0");
                    } else {
                        editor.putString(Constant.FOLIO_FROM_CASH + Constant.LOCAL_TIME_FOLIO, myDateTime);
                        editor.commit();
                    }

                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                    Date oldDate = sdf.parse(myDateTime);
                    Date currentDate = sdf.parse(localDate);
                    Constant.dateDiff = getDayDifference(currentDate, oldDate);

                    System.out.println("DateDiff@@@ " + Constant.dateDiff);

                    if (Constant.dateDiff == 0) {
                        apiCountCash = preferences.getInt(Constant.API_COUNT_POLIO + Constant.FOLIO_FROM_CASH, 0);
                        System.out.println("APICOUNT@@@ " + apiCountCash);
                        if (apiCountCash <= 2) {

                            long finalDifference = Math.abs(currentDate.getTime() - oldDate.getTime()) / 60000;

                            if (finalDifference > 120) {
                                apiCountCash++;
                                editor.putString(Constant.FOLIO_FROM_CASH + Constant.LOCAL_TIME_FOLIO, localDate);
                                editor.putInt(Constant.API_COUNT_POLIO + Constant.FOLIO_FROM_CASH, apiCountCash);
                                editor.commit();
                                callToken();
                            } else {
                                AssetsListResponse assetsListResponse = DatabaseManager.getInstance(this).getAssetListData(contactId, partyId);
                                // Same first-time rule as Center, using Constant.cashFirstTime, so
                                // the first cash visit fetches regardless of the cache.
                                if (assetsListResponse != null && Constant.cashFirstTime) {

                                    displayAssetList();


                                } else {

                                    callToken();
                                    editor.putString(Constant.FOLIO_FROM_CASH + Constant.LOCAL_TIME_FOLIO, localDate);
                                    apiCountCash++;
                                    editor.putInt(Constant.API_COUNT_POLIO + Constant.FOLIO_FROM_CASH, apiCountCash);
                                    editor.commit();
                                    Constant.cashFirstTime = true;
                                }
                            }

                        } else {
                            AssetsListResponse assetsListResponse = DatabaseManager.getInstance(this).getAssetListData(contactId, partyId);
                            if (assetsListResponse != null) {
                                displayAssetList();
                            } else {
                                apiCountCash++;
                                editor.putString(Constant.FOLIO_FROM_CASH + Constant.LOCAL_TIME_FOLIO, localDate);
                                editor.putInt(Constant.API_COUNT_POLIO + Constant.FOLIO_FROM_CASH, apiCountCash);
                                editor.commit();
                                System.out.println("APICOUNT@@@ " + apiCountCash);
                                callToken();
                            }
                        }
                    } else {
                        apiCountCash = Integer.valueOf(0);
                        editor.putInt(Constant.API_COUNT_POLIO + Constant.FOLIO_FROM_CASH, apiCountCash);
                        editor.putString(Constant.FOLIO_FROM_CASH + Constant.LOCAL_TIME_FOLIO, localDate);
                        editor.commit();
                        callToken();
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }

            } else if (chartModel.getStrIntentFor().equalsIgnoreCase("Gold")) {

                try {

                    String localDate = getLocalDate();
                    String myDateTime = localDate;
                    if (!preferences.getString(String.valueOf(Constant.FOLIO_FROM_GOLD + Constant.LOCAL_TIME_FOLIO), "0").equals("0")) {
                        myDateTime = preferences.getString(Constant.FOLIO_FROM_GOLD + Constant.LOCAL_TIME_FOLIO, "0");
                    } else {
                        editor.putString(Constant.FOLIO_FROM_GOLD + Constant.LOCAL_TIME_FOLIO, myDateTime);
                        editor.commit();
                    }

                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                    Date oldDate = sdf.parse(myDateTime);
                    Date currentDate = sdf.parse(localDate);
                    Constant.dateDiff = getDayDifference(currentDate, oldDate);

                    System.out.println("DateDiff@@@ " + Constant.dateDiff);

                    if (Constant.dateDiff == 0) {
                        apiCountGold = preferences.getInt(Constant.API_COUNT_POLIO + Constant.FOLIO_FROM_GOLD, 0);
                        System.out.println("APICOUNT@@@ " + apiCountGold);
                        if (apiCountGold <= 2) {

                            long finalDifference = Math.abs(currentDate.getTime() - oldDate.getTime()) / 60000;

                            if (finalDifference > 120) {
                                apiCountGold++;
                                editor.putInt(Constant.API_COUNT_POLIO + Constant.FOLIO_FROM_GOLD, apiCountGold);
                                editor.putString(Constant.FOLIO_FROM_GOLD + Constant.LOCAL_TIME_FOLIO, localDate);
                                editor.commit();
                                callToken();
                            } else {
                                AssetsListResponse assetsListResponse = DatabaseManager.getInstance(this).getAssetListData(contactId, partyId);
                                // Same first-time rule with Constant.goldFirstTime.
                                if (assetsListResponse != null && Constant.goldFirstTime) {

                                    displayAssetList();


                                } else {

                                    callToken();
                                    apiCountGold++;
                                    editor.putString(Constant.FOLIO_FROM_GOLD + Constant.LOCAL_TIME_FOLIO, localDate);
                                    editor.putInt(Constant.API_COUNT_POLIO + Constant.FOLIO_FROM_GOLD, apiCountGold);
                                    editor.commit();
                                    Constant.goldFirstTime = true;
                                }
                            }

                        } else {
                            AssetsListResponse assetsListResponse = DatabaseManager.getInstance(this).getAssetListData(contactId, partyId);
                            if (assetsListResponse != null) {
                                displayAssetList();
                            } else {
                                apiCountGold++;
                                editor.putString(Constant.FOLIO_FROM_GOLD + Constant.LOCAL_TIME_FOLIO, localDate);
                                editor.putInt(Constant.API_COUNT_POLIO + Constant.FOLIO_FROM_GOLD, apiCountGold);
                                editor.commit();
                                System.out.println("APICOUNT@@@ " + apiCountGold);
                                callToken();
                            }
                        }
                    } else {
                        apiCountGold = 0;
                        editor.putInt(Constant.API_COUNT_POLIO + Constant.FOLIO_FROM_GOLD, apiCountGold);
                        editor.putString(Constant.FOLIO_FROM_GOLD + Constant.LOCAL_TIME_FOLIO, localDate);
                        editor.commit();
                        callToken();
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }

            } else if (chartModel.getStrIntentFor().equalsIgnoreCase("Equity")) {

                try {
                    String localDate = getLocalDate();
                    String myDateTime = localDate;
                    if (!preferences.getString(String.valueOf(Constant.FOLIO_FROM_EQUITY + Constant.LOCAL_TIME_FOLIO), "0").equals("0")) {
                        myDateTime = preferences.getString(Constant.FOLIO_FROM_EQUITY + Constant.LOCAL_TIME_FOLIO, "0");
                    } else {
                        editor.putString(Constant.FOLIO_FROM_EQUITY + Constant.LOCAL_TIME_FOLIO, myDateTime);
                        editor.commit();
                    }

                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                    Date oldDate = sdf.parse(myDateTime);
                    Date currentDate = sdf.parse(localDate);
                    Constant.dateDiff = getDayDifference(currentDate, oldDate);

                    System.out.println("DateDiff@@@ " + Constant.dateDiff);

                    if (Constant.dateDiff == 0) {
                        apiCountEquity = preferences.getInt(Constant.API_COUNT_POLIO + Constant.FOLIO_FROM_EQUITY, 0);
                        System.out.println("APICOUNT@@@ " + apiCountEquity);
                        if (apiCountEquity <= 2) {

                            long finalDifference = Math.abs(currentDate.getTime() - oldDate.getTime()) / 60000;

                            if (finalDifference > 120) {
                                apiCountEquity++;
                                editor.putString(Constant.FOLIO_FROM_EQUITY + Constant.LOCAL_TIME_FOLIO, localDate);
                                editor.putInt(Constant.API_COUNT_POLIO + Constant.FOLIO_FROM_EQUITY, apiCountEquity);
                                editor.commit();
                                callToken();
                            } else {
                                AssetsListResponse assetsListResponse = DatabaseManager.getInstance(this).getAssetListData(contactId, partyId);
                                // Same first-time rule with Constant.equityFirstTime.
                                if (assetsListResponse != null && Constant.equityFirstTime) {

                                    displayAssetList();


                                } else {

                                    callToken();
                                    editor.putString(Constant.FOLIO_FROM_EQUITY + Constant.LOCAL_TIME_FOLIO, localDate);
                                    apiCountEquity++;
                                    editor.putInt(Constant.API_COUNT_POLIO + Constant.FOLIO_FROM_EQUITY, apiCountEquity);
                                    editor.commit();
                                    Constant.equityFirstTime = true;
                                }
                            }

                        } else {
                            AssetsListResponse assetsListResponse = DatabaseManager.getInstance(this).getAssetListData(contactId, partyId);
                            if (assetsListResponse != null) {
                                displayAssetList();
                            } else {
                                apiCountEquity++;
                                editor.putString(Constant.FOLIO_FROM_EQUITY + Constant.LOCAL_TIME_FOLIO, localDate);
                                editor.putInt(Constant.API_COUNT_POLIO + Constant.FOLIO_FROM_EQUITY, apiCountEquity);
                                editor.commit();
                                System.out.println("APICOUNT@@@ " + apiCountEquity);
                                callToken();
                            }
                        }
                    } else {
                        apiCountEquity = 0;
                        editor.putInt(Constant.API_COUNT_POLIO + Constant.FOLIO_FROM_EQUITY, apiCountEquity);
                        editor.putString(Constant.FOLIO_FROM_EQUITY + Constant.LOCAL_TIME_FOLIO, localDate);
                        editor.commit();
                        callToken();
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else if (chartModel.getStrIntentFor().equalsIgnoreCase("Debt")) {

                try {

                    String localDate = getLocalDate();//Get Local Date Time
                    String myDateTime = localDate;
                    if (!preferences.getString(String.valueOf(Constant.FOLIO_FROM_DEBT + Constant.LOCAL_TIME_FOLIO), "0").equals("0")) {
                        myDateTime = preferences.getString(Constant.FOLIO_FROM_DEBT + Constant.LOCAL_TIME_FOLIO, "0");
                    } else {
                        editor.putString(Constant.FOLIO_FROM_DEBT + Constant.LOCAL_TIME_FOLIO, myDateTime);
                        editor.commit();
                    }

                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                    Date oldDate = sdf.parse(myDateTime);
                    Date currentDate = sdf.parse(localDate);
                    Constant.dateDiff = getDayDifference(currentDate, oldDate);
                    System.out.println("DateDiff@@@ " + Constant.dateDiff);

                    if (Constant.dateDiff == 0) {
                        apiCountDept = preferences.getInt(Constant.API_COUNT_POLIO + Constant.FOLIO_FROM_DEBT, 0);
                        System.out.println("APICOUNT@@@ " + apiCountDept);
                        if (apiCountDept <= 2) {

                            long finalDifference = Math.abs(currentDate.getTime() - oldDate.getTime()) / 60000;

                            if (finalDifference > 120) {
                                apiCountDept++;
                                editor.putString(Constant.FOLIO_FROM_DEBT + Constant.LOCAL_TIME_FOLIO, localDate);
                                editor.putInt(Constant.API_COUNT_POLIO + Constant.FOLIO_FROM_DEBT, apiCountDept);
                                editor.commit();
                                callToken();
                            } else {
                                AssetsListResponse assetsListResponse = DatabaseManager.getInstance(this).getAssetListData(contactId, partyId);
                                // Same first-time rule with Constant.deptFirstTime; here the
                                // counter is updated before callToken instead of after it.
                                if (assetsListResponse != null && Constant.deptFirstTime) {

                                    displayAssetList();
                                } else {
                                    apiCountDept++;
                                    editor.putString(Constant.FOLIO_FROM_DEBT + Constant.LOCAL_TIME_FOLIO, localDate);
                                    editor.putInt(Constant.API_COUNT_POLIO + Constant.FOLIO_FROM_DEBT, apiCountDept);
                                    editor.commit();
                                    callToken();
                                    Constant.deptFirstTime = true;
                                }
                            }

                        } else {
                            AssetsListResponse assetsListResponse = DatabaseManager.getInstance(this).getAssetListData(contactId, partyId);
                            if (assetsListResponse != null) {
                                displayAssetList();
                            } else {
                                apiCountDept++;
                                editor.putString(Constant.FOLIO_FROM_DEBT + Constant.LOCAL_TIME_FOLIO, localDate);
                                editor.putInt(Constant.API_COUNT_POLIO + Constant.FOLIO_FROM_DEBT, apiCountDept);
                                editor.commit();
                                System.out.println("APICOUNT@@@ " + apiCountDept);
                                callToken();
                            }
                        }
                    } else {
                        apiCountDept = 0;
                        editor.putInt(Constant.API_COUNT_POLIO + Constant.FOLIO_FROM_DEBT, apiCountDept);
                        editor.putString(Constant.FOLIO_FROM_DEBT + Constant.LOCAL_TIME_FOLIO, localDate);
                        editor.commit();
                        callToken();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Records the first fully visible row, which displayAssetList scrolls back to after a
        // refresh redraws the list; it is -1 when no row is fully visible.
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        final int currentFirstVisibleItemPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();

        lastFirstVisiblePosition = currentFirstVisibleItemPosition;
    }

    /**
     * Online, shows a progress dialog and requests a token, and the list fetch follows in
     * taskComplete. Offline, it falls back to the cached list or shows a toast when nothing is
     * cached.
     */
    private void callToken() {
        if (Utils.isNetworkAvailable()) {
            showProgressDialog(AssetsListActivity.this, "Loading...", "");
            apiTokenCall();
        } else {

            AssetsListResponse assetsListResponse = DatabaseManager.getInstance(this).getAssetListData(contactId, partyId);
            if (assetsListResponse != null) {
                displayAssetList();
            } else {
                Toast.makeText(this, getString(R.string.msg_internet_not_available), Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * Day difference between two timestamps: each is formatted as a date only and parsed back to
     * local midnight, then the millisecond gap is divided by 86,400,000 and rounded. The same day
     * gives 0 and the next day gives 1; rounding absorbs a 23- or 25-hour day around a daylight
     * saving change. The result is negative when oldDate is later.
     */
    private int getDayDifference(Date currentDate, Date oldDate) throws ParseException {
        SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy/MM/dd");
        long currentDay = dayFormat.parse(dayFormat.format(currentDate)).getTime();
        long oldDay = dayFormat.parse(dayFormat.format(oldDate)).getTime();
        return (int) Math.round((currentDay - oldDay) / 86400000.0);
    }

    /**
     * Current time as "yyyy/MM/dd HH:mm:ss" in the default time zone and locale, the same pattern
     * init parses, so stored strings round-trip to one-second precision.
     */
    String getLocalDate() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        Date now = new Date();
        String myDate = formatter.format(now);
        return myDate;
    }

    /**
     * Fetches the full asset list for partyId and contactId; lastSyncDateTime is sent empty, so
     * the request does not ask for an incremental update.
     */
    private void apiCallAssetList() {
        if (Utils.isNetworkAvailable()) {
            assetsList = new ArrayList<>();
            assetsList.clear();

            Map<String, String> data = new HashMap<>();
            data.put("partyId", partyId + "");
            data.put("contactId", contactId + "");
            data.put("lastSyncDateTime", "");

            // The auth token comes from OFAApplication and is expected to have been refreshed by
            // the preceding token request.
            ApiManager.getApiInstance().assetList("application/json", OFAApplication.getInstance().getStrToken(), "31010", "00:0a:95:9d:68:16", "27827", data).enqueue(new Callback<AssetsListResponse>() {
                @Override
                public void onResponse(Call<AssetsListResponse> call, Response<AssetsListResponse> response) {
                    try {
                        int statusCode = response.code();
                        assetResponse = response.body();
                        // Only a 200 response whose status reads "Success" (any case) counts as
                        // success; a null body or missing status goes to the error branch.
                        if (statusCode == 200 && assetResponse != null && assetResponse.getStatus() != null && assetResponse.getStatus().equalsIgnoreCase("Success")) {
                            dismissProgressDialog();
                            if (assetResponse.getResponseListObject() != null && assetResponse.getResponseListObject().size() > 0) {
                                // The response is written to the database first because
                                // displayAssetList reads the list back from the database, not from
                                // this response.
                                DatabaseManager.getInstance(AssetsListActivity.this).insertAssetListData(assetResponse, contactId, partyId);
                                mRecyclerView.setVisibility(View.VISIBLE);
                                try {
                                    // The sync and recalculation times come from the first item
                                    // only. For example, a sync time of 14:05 becomes "hh:mm a" as
                                    // 02:05 PM for the tooltip.
                                    lastRecalDateTime = assetResponse.getResponseListObject().get(0).getLastRecalDateTime();
                                    lastSyncdateandTime = assetResponse.getResponseListObject().get(0).getLastSyncDateTime();
                                    niceDateStr = Utils.convertDateFormat("yyyy-MM-dd HH:mm:ss.SSS", "dd-MM-yyyy hh:mm a", assetResponse.getResponseListObject().get(0).getLastSyncDateTime());
                                    niceDateStr1 = Utils.convertDateFormat("yyyy-MM-dd HH:mm:ss.SSS", "hh:mm a", assetResponse.getResponseListObject().get(0).getLastSyncDateTime());
                                    below_text.setText("Data Loaded as on " + niceDateStr);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                tvEmptyView.setVisibility(View.GONE);
                                displayAssetList();
                            } else {
                                // A successful but empty list hides the list without touching the
                                // database, so an older cached list remains for later offline use.
                                mRecyclerView.setVisibility(View.GONE);
                                tvEmptyView.setVisibility(View.VISIBLE);
                            }


                        } else {
                            // On an error response the footer and tooltip fall back to the
                            // device's current time instead of a server sync time.
                            below_text.setText("Data Loaded as on " + new SimpleDateFormat("dd/MM/yyyy hh:mm a", Locale.getDefault()).format(new Date()));
                            niceDateStr1 = "" + new SimpleDateFormat("hh:mm a", Locale.getDefault()).format(new Date());
                            if (assetResponse != null && assetResponse.getReasonCode() != null) {
                                // This one server reason text is replaced with the
                                // reload-dashboard message; any other reason code is shown as
                                // sent.
                                if (assetResponse.getReasonCode().toString().equalsIgnoreCase("Please provide partyId.")) {
                                    Toast.makeText(AssetsListActivity.this, getResources().getString(R.string.msg_reaload_dashboard), Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(AssetsListActivity.this, (CharSequence) assetResponse.getReasonCode(), Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(AssetsListActivity.this, getString(R.string.msg_reaload_dashboard), Toast.LENGTH_SHORT).show();

                            }

                        }
                        dismissProgressDialog();
                    } catch (Exception e) {
                        e.printStackTrace();
                        dismissProgressDialog();
                        Toast.makeText(AssetsListActivity.this, getString(R.string.msg_reaload_dashboard), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<AssetsListResponse> call, Throwable t) {
                    dismissProgressDialog();
                    Toast.makeText(AssetsListActivity.this, getResources().getString(R.string.msg_reaload_dashboard), Toast.LENGTH_LONG).show();
                }
            });

        } else {

            Toast.makeText(this, getString(R.string.msg_internet_not_available), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Title rules: Family with Center gives "Family MF Portfolio"; another Family view gives
     * "<name> MF Portfolio", or "Fund" when the name is blank. My views get one title per
     * category, and any other strIntent keeps the layout's title.
     */
    private void setUpToolBar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.setNavigationIcon(R.drawable.back_button);
            if (chartModel != null) {
                if (chartModel.getStrIntent().equalsIgnoreCase("Family")) {
                    if (chartModel.getStrIntentFor().equalsIgnoreCase("Center")) {
                        toolbar.setTitle("Family MF Portfolio");
                    } else {
                        if(chartModel.getContactName().trim().length()==0){
                            toolbar.setTitle("Fund");
                        }else {
                            toolbar.setTitle(chartModel.getContactName() + " MF Portfolio");
                        }
                    }
                } else if (chartModel.getStrIntent().equalsIgnoreCase("My")) {
                    if (chartModel.getStrIntentFor().equalsIgnoreCase("Center")) {
                        toolbar.setTitle("My MF Portfolio");
                    } else if (chartModel.getStrIntentFor().equalsIgnoreCase("Cash")) {
                        toolbar.setTitle("Cash MF Portfolio");
                    } else if (chartModel.getStrIntentFor().equalsIgnoreCase("Gold")) {
                        toolbar.setTitle("Gold MF Portfolio");
                    } else if (chartModel.getStrIntentFor().equalsIgnoreCase("Equity")) {
                        toolbar.setTitle("Equity MF Portfolio");
                    } else if (chartModel.getStrIntentFor().equalsIgnoreCase("Debt")) {
                        toolbar.setTitle("Debt MF Portfolio");
                    } else {
                        toolbar.setTitle("Fund");
                    }
                }
            }
            // Toolbar alpha matches the 230 used on the panels in init; the navigation arrow goes
            // through onBackPressed so the back flag and exit animation apply.
            toolbar.getBackground().setAlpha(230);
            setSupportActionBar(toolbar);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
    }

    /**
     * Wires the search field to the adapter's filter. Both submit and text change are ignored
     * while the adapter's static full list is null or empty, so searching before the first load
     * does nothing.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu aMenu) {
        getMenuInflater().inflate(R.menu.menu_assets_list, aMenu);
        searchItem = aMenu.findItem(R.id.action_search);
        sortItem = aMenu.findItem(R.id.action_sort);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        searchView = (SearchView) searchItem.getActionView();
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setQueryHint("Search...");

        SearchView.SearchAutoComplete autoComplete = (SearchView.SearchAutoComplete) searchView.findViewById(R.id.search_src_text);
        autoComplete.setTextColor(Color.WHITE);

        // The close button collapses the search view itself instead of just clearing the query.
        ImageView iconClose = (ImageView) searchView.findViewById(R.id.search_close_btn);
        iconClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchView.onActionViewCollapsed();
            }
        });

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                searchView.clearFocus();
                if (AssetsListRecyclerviewAdapter.assetsListAll != null && AssetsListRecyclerviewAdapter.assetsListAll.size() > 0)
                    mAssetAdapter.filter(query);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {

                if (AssetsListRecyclerviewAdapter.assetsListAll != null && AssetsListRecyclerviewAdapter.assetsListAll.size() > 0) {
                    if (newText != null)
                        mAssetAdapter.filter(newText);
                }
                return true;
            }
        });

        return super.onCreateOptionsMenu(aMenu);
    }


    /**
     * Sort alternates on each tap: flag false calls sorting() and sets it; flag true calls
     * sortingNew() and clears it. The flag flips even when no adapter exists yet.
     */
    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public boolean onOptionsItemSelected(MenuItem aItem) {
        switch (aItem.getItemId()) {
            case R.id.action_search:
                break;
            case R.id.action_sort:
                if (sortFlag) {
                    if (mAssetAdapter != null)
                        mAssetAdapter.sortingNew();
                    sortFlag = false;
                } else {
                    sortFlag = true;
                    if (mAssetAdapter != null)
                        mAssetAdapter.sorting();
                }
                break;
            // The stored StoragePermission flag is read after the check, so the screenshot runs at
            // once when permission is already granted; otherwise it runs from
            // onRequestPermissionsResult after the user grants it.
            case R.id.shareScreenshotID:
                isStoragePermissionGranted();
                if (preferences.getBoolean("StoragePermission", false)) {
                    Utils.takeScreenShot(App.getContext(), assetsListLayoutID);
                }
                break;
        }
        return super.onOptionsItemSelected(aItem);
    }

    /**
     * Records a granted permission in preferences; when not granted it requests
     * WRITE_EXTERNAL_STORAGE with request code 1 and returns false.
     */
    @TargetApi(23)
    public boolean isStoragePermissionGranted() {
        OFAApplication.getInstance().setIsAppBackground(false);
        if (ContextCompat.checkSelfPermission(this,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            editor.putBoolean("StoragePermission", true).commit();
            return true;
        } else {
            requestPermissions(new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            return false;
        }
    }

    /**
     * Handles the storage request: a grant stores the flag and takes the screenshot, and a denial
     * shows a toast. An empty result array from a cancelled request throws inside the try and is
     * only logged.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        OFAApplication.getInstance().setIsAppBackground(false);
        try {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.v("", "Permission: " + permissions[0]
                        + "was " + grantResults[0]);
                OFAApplication.getInstance().setIsAppBackground(false);
                editor.putBoolean("StoragePermission", true).commit();
                Utils.takeScreenShot(App.getContext(), assetsListLayoutID);
            } else {
                Utils.showAToast(AssetsListActivity.this, "You will not download the image to your storage");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        Utils.currentTimeForEnterPin(this);
    }

    /**
     * Rebuilt on every displayAssetList call; the search and sort handlers act on whichever
     * instance is current.
     */
    private AssetsListRecyclerviewAdapter mAssetAdapter;
    private List<AssetsListResponse.ResponseListObjectBean> assetsList;
    /**
     * Source holding for a switch; showSwitchDialog reads it, so it must be set before request
     * code 3000 returns.
     */
    public AssetsListResponse.ResponseListObjectBean modelSwitchFrom;

    /**
     * Redraws the list and totals from the database row for contactId and partyId. If that read
     * returns null, assetsList keeps its previous contents and is shown again.
     */
    private void displayAssetList() {
        assetResponse = DatabaseManager.getInstance(this).getAssetListData(contactId, partyId);
        if (assetResponse != null)
            assetsList = assetResponse.getResponseListObject();

        if (assetsList != null) {
            AppLog.i("Get View");
            List<AssetsListResponse.ResponseListObjectBean> productsForContact = new ArrayList<>();

            // My views for one category keep only beans whose category equals strIntentFor,
            // ignoring case; for example "Equity" keeps beans with category "equity" and drops the
            // rest.
            if (chartModel.getStrIntent().equalsIgnoreCase("My") && (!chartModel.getStrIntentFor().equalsIgnoreCase("Center")))  {
                for (AssetsListResponse.ResponseListObjectBean bean : assetsList) {
                    if (bean.getCategory().equalsIgnoreCase(chartModel.getStrIntentFor())) {
                        productsForContact.add(bean);
                    }
                }
                assetsList.clear();
                assetsList.addAll(productsForContact);
            }

            // Family views for one member keep only that member's rows. The two filters exclude
            // each other because strIntent cannot be both "My" and "Family", so productsForContact
            // is filled at most once.
            if (chartModel.getStrIntent().equalsIgnoreCase("Family") && (!chartModel.getStrIntentFor().equalsIgnoreCase("Center")))  {
                for (int i = 0; i < assetsList.size(); i++) {
                    if (assetsList.get(i).getContactId() == contactId) {
                        productsForContact.add(assetsList.get(i));
                    }
                }
                assetsList.clear();
                assetsList.addAll(productsForContact);
            }
            // Orders rows by scheme name ignoring case, so "axis" sorts before "Bank"; a null
            // scheme name would throw here.
            Collections.sort(assetsList, new Comparator<AssetsListResponse.ResponseListObjectBean>() {
                @Override
                public int compare(AssetsListResponse.ResponseListObjectBean p1, AssetsListResponse.ResponseListObjectBean p2) {
                    String schemeName1 = p1.getSchemeName();
                    String schemeName2 = p2.getSchemeName();
                    return (schemeName1.toLowerCase().compareTo(schemeName2.toLowerCase())); // To compare string values

                }
            });

            mRecyclerView.setVisibility(View.VISIBLE);
            tvEmptyView.setVisibility(View.GONE);

            mAssetAdapter = new AssetsListRecyclerviewAdapter(AssetsListActivity.this, assetsList, contactId, partyId);
            mRecyclerView.setAdapter(mAssetAdapter);

            // Single mode lets only one swipe row be open at a time.
            mAssetAdapter.setMode(Attributes.Mode.Single);

            if (assetsList.size() > 0) {
                txtMessage.setVisibility(View.GONE);
            } else {
                txtMessage.setVisibility(View.VISIBLE);
            }

            // A new scroll listener is added on every redraw; both callbacks only call through to
            // the defaults.
            mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                }
            });

            // Restores the position recorded at the end of init so a refresh does not jump back to
            // the top.
            mRecyclerView.getLayoutManager().scrollToPosition(lastFirstVisiblePosition);

            if (assetsList != null && assetsList.size() > 0) {

                // Totals are reset before summing because the BigDecimal fields survive between
                // redraws; without the reset a refresh would add onto the old totals.
                bCurrentValue = BigDecimal.valueOf(0);
                bInvestedValue = BigDecimal.valueOf(0);
                bGainLoss = BigDecimal.valueOf(0);
                bCurrentDividentValue = BigDecimal.valueOf(0);
                bDividentCost = BigDecimal.valueOf(0);

                for (AssetsListResponse.ResponseListObjectBean bean : assetsList) {
                    // Sums each row's values exactly in BigDecimal; for example rows with current
                    // values 100.50 and 200.25 give 300.75.
                    bCurrentValue = bCurrentValue.add(new BigDecimal(bean.getCurrentValue()));
                    bInvestedValue = bInvestedValue.add(new BigDecimal(bean.getInvestValue()));
                    bCurrentDividentValue = bCurrentDividentValue.add(new BigDecimal(bean.getDivEarned()));
                    bDividentCost = bDividentCost.add(new BigDecimal(bean.getDivCost()));
                }
                try {
                    // The percentage comes from the chart model rather than from the rows; an
                    // unparseable value falls back to 0, which hides the arrow.
                    bGainLossValue = Float.valueOf(chartModel.getStrReturnsPercentageValue());
                } catch (Exception e) {
                    bGainLossValue = 0f;
                    e.printStackTrace();
                }

                currentValue.setText(Utils.convertValueToDecimal("" + bCurrentValue));
                // The invested total is formatted from its float value, while the current total is
                // formatted from the BigDecimal's own string.
                investedValue.setText(Utils.convertValueToDecimal("" + bInvestedValue.floatValue()));

                // The dividend panel appears when either dividend total is above zero.
                if ((bCurrentDividentValue.compareTo(BigDecimal.ZERO) > 0 || bDividentCost.compareTo(BigDecimal.ZERO) > 0)) {
                    dividendReinvest.setVisibility(View.VISIBLE);
                    currentDividentValueTxt.setText(Utils.convertValueToDecimalNonAbsolute("" + bCurrentDividentValue.floatValue()));
                    investedValueTxtDividentCost.setText(Utils.convertValueToDecimalNonAbsolute("" + bDividentCost.floatValue()));
                } else {
                    dividendReinvest.setVisibility(View.GONE);
                }

                if (bGainLossValue.floatValue() == 0.0f) {
                    gainlossvaluearrow.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                } else {
                    // The arrow direction comes from chartModel.isCheckLostGain, not from the sign
                    // of current minus invested.
                    if (chartModel.isCheckLostGain()) {
                        gainlossvaluearrow.setCompoundDrawablesWithIntrinsicBounds(R.drawable.up_icon, 0, 0, 0);
                } else {

                    gainlossvaluearrow.setCompoundDrawablesWithIntrinsicBounds(R.drawable.down_icon, 0, 0, 0);
                }
                }
                try {
                    // The gain text is the magnitude only: the minus sign is removed, so current
                    // 900 and invested 1000 show 100, the same as a 100 gain.
                    String gainLoss = bCurrentValue.subtract(bInvestedValue).toPlainString().replace("-", "");
                    gainValue.setText(Utils.convertValueToDecimal((Utils.getnODecimalValue(Double.parseDouble(gainLoss)))));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } else {
            mRecyclerView.setVisibility(View.GONE);
            tvEmptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets the flag before finish so onPause does not mark the app as backgrounded, then applies
     * the back transition.
     */
    @Override
    public void onBackPressed() {
        isbackPress = true;
        finish();
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
    }

    /**
     * Only RESULT_OK is handled: code 3000 opens the switch dialog with the chosen target scheme
     * from "extra_model_schemelist", and code 1 closes this screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 3000: {
                    SchemeResponseListObject modelSchemeRes = (SchemeResponseListObject) data.getSerializableExtra("extra_model_schemelist");
                    showSwitchDialog(modelSchemeRes);
                }
                break;
                case 1:
                    finish();
                    break;
            }
        }
    }

    /**
     * Second half of the refresh chain. A successful getToken result starts the list request, and
     * the progress dialog stays until that request's callback dismisses it. A failed token result
     * only clears the dialog and the refresh spinner. Other tags are ignored.
     */
    @Override
    public void taskComplete(boolean status, String tag, Object result) {
        if (tag.equalsIgnoreCase("getToken")) {
            if (status) {

                try {
                    apiCallAssetList();
                    swipeRefreshLayout.setRefreshing(false);
                } catch (Exception e) {
                    e.printStackTrace();
                    dismissProgressDialog();
                    swipeRefreshLayout.setRefreshing(false);

                }

            } else {
                dismissProgressDialog();
                swipeRefreshLayout.setRefreshing(false);
            }
        }
    }

    /**
     * Builds a redemption record for the actionable list. The IIN and first bank account come from
     * the IIN entry matching the logged-in contact in OFAApplication, not this screen's contactId,
     * and stay empty when none matches. Empty amount, units or all-units strings leave those
     * fields unset, while non-empty ones must parse as numbers.
     */
    private ActionableResponseListObject getActionableResponseListObjectRedeem(String sipAmountFrom, String redeem_unit_amount, String allUnits_str, String folioNumber, int productID, String schemeName, double nav, String navDate, double xirrReturn) {
        String iin = "";
        String bankAccountId = "";
        List<IINResponseListObject> listObjects = DatabaseManager.getInstance(this).getIIN().getResponseListObject();
        if (listObjects != null) {
            for (IINResponseListObject object : listObjects) {
                if (object.getContactId().equals(OFAApplication.getInstance().getContactId())) {
                    iin = object.getIin();
                    bankAccountId = object.getBankDatas().get(0).getPartyFinancialAccountId() + "";
                    break;
                }
            }
        }

        ActionableResponseListObject actionObject = new ActionableResponseListObject();
        actionObject.setIin(iin);
        actionObject.setContactId(OFAApplication.getInstance().getContactId());
        actionObject.setPartyId(OFAApplication.getInstance().getPartyId());
        actionObject.setFolioNo(folioNumber);
        actionObject.setProductId(productID);
        actionObject.setProductName(schemeName);

        if (sipAmountFrom.length() > 0)
            actionObject.setAmount(Float.parseFloat(sipAmountFrom));
        if (redeem_unit_amount.length() > 0)
            actionObject.setNoOfUnitsOrAmount(Double.parseDouble(redeem_unit_amount));
        actionObject.setTrxnType("Redemption");
        actionObject.setTrxnTypeId(502014);
        if (allUnits_str.length() > 0)
            actionObject.setIsAllUnits(Integer.parseInt(allUnits_str));
        actionObject.setStatusId(231001);
        actionObject.setLastModifiedBy(OFAApplication.getInstance().getUserId_2());

        actionObject.setNav(nav);
        actionObject.setNavDate(navDate);
        actionObject.setThreeYearsReturns(xirrReturn);
        actionObject.setTrxnInitiatedBy("Self");

        return actionObject;
    }

    /**
     * Sends a redemption for the logged-in contact with the IIN, first bank account, and the ARN
     * and EUIN from the stored RM data. Amount and units are passed through as strings, and the
     * caller's dialog is dismissed only on success.
     */
    private void apiCallRedeem(String amount, String redeem_unit_amount, String allUnits_str, String folioNumber, String folioNumberID, String schemeName, Dialog dialog) {
        if (Utils.isNetworkAvailable()) {
            String iin = "";
            String bankAccountId = "";
            List<IINResponseListObject> listObjects = DatabaseManager.getInstance(this).getIIN().getResponseListObject();
            if (listObjects != null) {
                for (IINResponseListObject object : listObjects) {
                    if (object.getContactId().equals(OFAApplication.getInstance().getContactId())) {
                        iin = object.getIin();
                        bankAccountId = object.getBankDatas().get(0).getPartyFinancialAccountId() + "";
                        break;
                    }
                }
            }

            ARNListResponse.ResponseListObject rmData = DatabaseManager.getInstance(this).getRmData();
            String euin = rmData.getEuin();
            String arn = rmData.getArn();

            Redeem redeemObj = new Redeem();

            redeemObj.setIin(iin);
            redeemObj.setContactId(OFAApplication.getInstance().getContactId() + "");
            redeemObj.setPartyId(OFAApplication.getInstance().getPartyId() + "");
            redeemObj.setExecutionOnly("0");
            redeemObj.setArn(arn);
            redeemObj.setEuin(euin);
            redeemObj.setFolioNo(folioNumber);
            redeemObj.setProductId(folioNumberID);
            redeemObj.setAmount(amount);
            redeemObj.setNoOfUnits(redeem_unit_amount);
            redeemObj.setIsAllUnits(allUnits_str);
            redeemObj.setStatusId("231001");
            redeemObj.setLastModifiedBy(OFAApplication.getInstance().getUserId_2() + "");
            redeemObj.setPartyFinancialAccountId(bankAccountId);
            redeemObj.setSchemeName(schemeName);


            ApiManager.getApiInstance().redeem("application/json", OFAApplication.getInstance().getStrToken(), "31010", "00:0a:95:9d:68:16", "27827", redeemObj).enqueue(new Callback<RedeemRes>() {
                @Override
                public void onResponse(Call<RedeemRes> call, Response<RedeemRes> response) {
                    int statusCode = response.code();
                    RedeemRes res = response.body();

                    // Success shows the server's reason text, or "Transaction success." when it is
                    // empty, and its button opens the transaction status screen; any other
                    // response shows the reason code or the HTTP message.
                    if (statusCode == 200 && res != null && res.getStatus() != null && res.getStatus().equalsIgnoreCase("Success")) {
                        dialog.dismiss();
                        String success = (String) res.getReasonCode();
                        if (TextUtils.isEmpty(success)) {
                            success = "Transaction success.";
                        }

                        Utils.showValidDialog(AssetsListActivity.this, success, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                startActivity(new Intent(AssetsListActivity.this, OnlineTransactionStatusActivity.class));
                                overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
                            }
                        });
                    } else {
                        Toast.makeText(AssetsListActivity.this, res != null ? (CharSequence) res.getReasonCode() : response.message(), Toast.LENGTH_SHORT).show();
                    }
                    dismissProgressDialog();
                }

                @Override
                public void onFailure(Call<RedeemRes> call, Throwable t) {
                    dismissProgressDialog();
                    Toast.makeText(AssetsListActivity.this, t.getMessage() + "", Toast.LENGTH_SHORT).show();
                }
            });

        } else {
            Toast.makeText(this, getString(R.string.msg_internet_not_available), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens a non-cancelable switch dialog that puts the source holding from modelSwitchFrom
     * beside the chosen target scheme. The button validates the input and then offers to switch
     * now or to save the request for later.
     */
    private void showSwitchDialog(SchemeResponseListObject modelSchemeRes) {
        final Dialog dialog = new Dialog(this);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.requestFeature(Window.FEATURE_NO_TITLE);
        dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.dialog_switch);

        Spinner spinIin = dialog.findViewById(R.id.dialog_switch_spinIin);
        CustomEdittext editAmount = dialog.findViewById(R.id.dialog_switch_editAmount);
        CustomTextView txtSchemeFrom = dialog.findViewById(R.id.dialog_switch_txtSchemeFrom);
        CustomTextView txtNavFrom = dialog.findViewById(R.id.dialog_switch_txtNavFrom);
        CustomTextView txtCurrentValueFrom = dialog.findViewById(R.id.dialog_switch_txtCurrentValueFrom);
        CustomTextView txtReturnFrom = dialog.findViewById(R.id.dialog_switch_txtReturnFrom);
        CustomTextView txtNavDateFrom = dialog.findViewById(R.id.dialog_switch_txtNavDateFrom);
        CustomTextView txtCurrentUnitsTo = dialog.findViewById(R.id.dialog_switch_txtCurrentUnitsTo);

        txtSchemeFrom.setText(modelSwitchFrom.getSchemeName());
        txtNavFrom.setText("" + Utils.getThreeDecimalValue(modelSwitchFrom.getNav()));
        txtNavDateFrom.setText(Utils.convertDateFormat("dd/MM/yyyy HH:mm:ss", "dd MMM", modelSwitchFrom.getNavDate()));
        txtCurrentValueFrom.setText(Utils.convertValueToDecimal("" + modelSwitchFrom.getCurrentValue()));
        // Returns are shown as an absolute value rounded by Utils.round to 2 places, with the
        // arrow carrying the sign; for example -3.456 shows as 3.46% with the down arrow. Zero
        // also gets the down arrow.
        txtReturnFrom.setText("" + Utils.round(Math.abs(modelSwitchFrom.getXirrReturn()), 2) + "%");
        txtCurrentUnitsTo.setText("" + Utils.getFourDecimalValue(modelSwitchFrom.getUnitBalance()));

        // The spinner holds a single entry, the source folio number, so it cannot change the folio
        // sent.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, new String[]{modelSwitchFrom.getFolioNo()});
        spinIin.setAdapter(adapter);

        if (modelSwitchFrom.getXirrReturn() > 0) {
            txtReturnFrom.setCompoundDrawablesWithIntrinsicBounds(R.drawable.up_icon, 0, 0, 0);

        } else {
            txtReturnFrom.setCompoundDrawablesWithIntrinsicBounds(R.drawable.down_icon, 0, 0, 0);
        }

        CustomTextView txtSchemeTo = dialog.findViewById(R.id.dialog_switch_txtSchemeTo);
        CustomTextView txtNavTo = dialog.findViewById(R.id.dialog_switch_txtNavTo);
        CustomTextView txtCurrentValueTo = dialog.findViewById(R.id.dialog_switch_txtCurrentValueTo);
        CustomTextView txtReturnTo = dialog.findViewById(R.id.dialog_switch_txtReturnTo);
        CustomTextView txtNavDateTo = dialog.findViewById(R.id.dialog_switch_txtNavDateTo);

        txtSchemeTo.setText(modelSchemeRes.getSchemeName());
        txtNavTo.setText("" + Utils.getThreeDecimalValue(modelSchemeRes.getNav()));
        txtNavDateTo.setText(Utils.convertDateFormat("dd/MM/yyyy HH:mm:ss", "dd MMM", modelSchemeRes.getNavDate()));
        txtReturnTo.setText("" + Utils.round(Math.abs(modelSchemeRes.getThreeYearsReturns()), 2) + "%");
        if (modelSchemeRes.getThreeYearsReturns() > 0) {
            txtReturnTo.setCompoundDrawablesWithIntrinsicBounds(R.drawable.up_icon, 0, 0, 0);

        } else {
            txtReturnTo.setCompoundDrawablesWithIntrinsicBounds(R.drawable.down_icon, 0, 0, 0);
        }

        final CustomCheckBox chkRupees = dialog.findViewById(R.id.dialog_switch_chkRupees);
        final CustomCheckBox chkTerms = dialog.findViewById(R.id.dialog_switch_chkTerms);
        dialog.findViewById(R.id.dialog_switch_imgClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.dialog_switch_btnSwitch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String units = "";
                // One text field serves both modes: with chkRupees checked the text is sent as
                // units and the amount is empty; unchecked, the text is the amount and units are
                // empty.
                final String amount = chkRupees.isChecked() ? "" : editAmount.getText().toString().trim();
                final String finalAmount;
                final String finalUnits;
                if (chkRupees.isChecked())
                    units = editAmount.getText().toString().trim();
                else
                    units = "";

                // Checks run in order (empty input, then terms), and each one stops the handler
                // with its own toast before any confirmation is shown.
                if (chkRupees.isChecked() && TextUtils.isEmpty(units)) {
                    Toast.makeText(AssetsListActivity.this, "Please enter units.", Toast.LENGTH_SHORT).show();
                    return;
                } else if (!chkRupees.isChecked() && TextUtils.isEmpty(amount)) {
                    Toast.makeText(AssetsListActivity.this, "Please enter amount.", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (!chkTerms.isChecked()) {
                    Toast.makeText(AssetsListActivity.this, "You must agree with the terms and conditions.", Toast.LENGTH_SHORT).show();
                    return;
                }
                finalAmount = amount;
                finalUnits = units;
                // Only a target whose switchAllowed equals 1.0 proceeds; any other value shows the
                // not-allowed message.
                if (modelSchemeRes.getSwitchAllowed() == 1.0) {
                    Utils.showConfirmDialog(AssetsListActivity.this, "Are you sure you want to Switch?", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            apiCallSwitch(finalAmount, finalUnits, modelSwitchFrom.getFolioNo(), modelSwitchFrom.getProductId() + "", modelSchemeRes.getProductId() + "", modelSchemeRes.getSchemeName(), modelSchemeRes.getNav(), modelSchemeRes.getNavDate(), modelSchemeRes.getThreeYearsReturns(), dialog);
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Declining the switch offers to save it: the record is stored as
                            // ActLater type 1, then MainActivity opens on tab 2 with CLEAR_TOP and
                            // NEW_TASK, and this screen finishes.
                            Utils.showConfirmDialog(AssetsListActivity.this, "Would you like to save it for a later action?", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // The target product id is cast to int for the stored record,
                                    // while the live switch request sends it as a string.
                                    ActionableResponseListObject actionRes = getActionableResponseListObjectSwitch(finalAmount, finalUnits, modelSwitchFrom.getFolioNo(), modelSwitchFrom.getProductId(), (int) modelSchemeRes.getProductId(), modelSchemeRes.getSchemeName(), modelSchemeRes.getNav(), modelSchemeRes.getNavDate(), modelSchemeRes.getThreeYearsReturns());
                                    ActLater modelActLater = new ActLater();
                                    modelActLater.setType(1);
                                    modelActLater.setModel(actionRes);

                                    DatabaseManager.getInstance(AssetsListActivity.this).insertActLater(modelActLater);
                                    Utils.showValidDialog(AssetsListActivity.this, "The transaction has been saved in the actionable area to be executed at a later date.", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            dialog.dismiss();
                                            Intent intent = new Intent(AssetsListActivity.this, MainActivity.class);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                                            intent.putExtra("extra_tab", 2);
                                            startActivity(intent);
                                            finish();
                                        }
                                    });
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                }
                            });
                        }
                    });
                } else {
                    Utils.showValidDialogok(AssetsListActivity.this, "Switch not allowed for selected scheme.");
                }
            }
        });

        dialog.show();
    }

    /**
     * Builds a switch record for the actionable list with the same IIN lookup as the redeem
     * builder; all-units is always 0 and the target product id is recorded.
     */
    private ActionableResponseListObject getActionableResponseListObjectSwitch(String amountFrom, String unitsFrom, String folioNumber, int productIdFrom, int productIdTo, String productName, Double nav, String navDate, Double threeyearsReturn) {
        String iin = "";
        String bankAccountId = "";
        List<IINResponseListObject> listObjects = DatabaseManager.getInstance(this).getIIN().getResponseListObject();
        if (listObjects != null) {
            for (IINResponseListObject object : listObjects) {
                if (object.getContactId().equals(OFAApplication.getInstance().getContactId())) {
                    iin = object.getIin();
                    bankAccountId = object.getBankDatas().get(0).getPartyFinancialAccountId() + "";
                    break;
                }
            }
        }

        ActionableResponseListObject actionObject = new ActionableResponseListObject();
        actionObject.setIin(iin);
        actionObject.setContactId(OFAApplication.getInstance().getContactId());
        actionObject.setPartyId(OFAApplication.getInstance().getPartyId());
        actionObject.setFolioNo(folioNumber);
        actionObject.setProductId(productIdFrom);
        if (amountFrom.length() > 0)
            actionObject.setAmount(Float.parseFloat(amountFrom));
        if (unitsFrom.length() > 0)
            actionObject.setNoOfUnitsOrAmount(Double.parseDouble(unitsFrom));
        actionObject.setTrxnType("Switch");
        actionObject.setTrxnTypeId(502019);
        actionObject.setIsAllUnits(0);
        actionObject.setStatusId(231001);
        actionObject.setLastModifiedBy(OFAApplication.getInstance().getUserId_2());
        actionObject.setTargetProductId(productIdTo);

        actionObject.setProductName(productName);
        actionObject.setNav(nav);
        actionObject.setNavDate(navDate);
        actionObject.setThreeYearsReturns(threeyearsReturn);
        actionObject.setTrxnInitiatedBy("Self");

        return actionObject;
    }

    /**
     * Sends a switch request under a "Switch..." progress dialog, with all-units "0" and reinvest
     * "1". The IIN and bank account lookup matches the redeem call, and amount or units travel as
     * the raw strings from the dialog.
     */
    private void apiCallSwitch(String sipAmountFrom, String units, String folioNumber, String productID, String targetProductId, String schemeName, Double nav, String navDate, Double threeYearsReturns, Dialog dialog) {
        if (Utils.isNetworkAvailable()) {
            String iin = "";
            String bankAccountId = "";
            List<IINResponseListObject> listObjects = DatabaseManager.getInstance(this).getIIN().getResponseListObject();
            if (listObjects != null) {
                for (IINResponseListObject object : listObjects) {
                    if (object.getContactId().equals(OFAApplication.getInstance().getContactId())) {
                        iin = object.getIin();
                        bankAccountId = object.getBankDatas().get(0).getPartyFinancialAccountId() + "";
                        break;
                    }
                }
            }

            ARNListResponse.ResponseListObject rmData = DatabaseManager.getInstance(this).getRmData();
            String euin = rmData.getEuin();
            String arn = rmData.getArn();

            showProgressDialog(AssetsListActivity.this, "Switch...", "");


            SwitchReq switchReq = new SwitchReq();
            switchReq.setIin(iin);
            switchReq.setContactId(OFAApplication.getInstance().getContactId() + "");
            switchReq.setPartyId(OFAApplication.getInstance().getPartyId() + "");
            switchReq.setExecutionOnly("0");
            switchReq.setArn(arn);
            switchReq.setEuin(euin);
            switchReq.setFolioNo(folioNumber);
            switchReq.setProductId(productID);
            switchReq.setAmount(sipAmountFrom);
            switchReq.setNoOfUnits(units);
            switchReq.setIsAllUnits("0");
            switchReq.setStatusId("231001");
            switchReq.setLastModifiedBy(OFAApplication.getInstance().getUserId_2() + "");
            switchReq.setPartyFinancialAccountId(bankAccountId);
            switchReq.setReinvest("1");
            switchReq.setTargetProductId(targetProductId);

            ApiManager.getApiInstance().switchScheme("application/json", OFAApplication.getInstance().getStrToken(), "31010", "00:0a:95:9d:68:16", "27827", switchReq).enqueue(new Callback<SwitchRes>() {
                @Override
                public void onResponse(Call<SwitchRes> call, Response<SwitchRes> response) {
                    int statusCode = response.code();
                    SwitchRes res = response.body();

                    // Same success and failure handling as the redeem call: success dismisses the
                    // switch dialog and offers the transaction status screen.
                    if (statusCode == 200 && res != null && res.getStatus() != null && res.getStatus().equalsIgnoreCase("Success")) {
                        dialog.dismiss();
                        String success = res.getReasonCode();
                        if (TextUtils.isEmpty(success)) {
                            success = "Transaction success.";
                        }

                        Utils.showValidDialog(AssetsListActivity.this, success, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                startActivity(new Intent(AssetsListActivity.this, OnlineTransactionStatusActivity.class));
                                overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
                            }
                        });
                    } else {
                        Toast.makeText(AssetsListActivity.this, res != null ? res.getReasonCode() : response.message(), Toast.LENGTH_SHORT).show();
                    }
                    dismissProgressDialog();
                }

                @Override
                public void onFailure(Call<SwitchRes> call, Throwable t) {
                    dismissProgressDialog();
                    Toast.makeText(AssetsListActivity.this, t.getMessage() + "", Toast.LENGTH_SHORT).show();
                }
            });

        } else {
            Toast.makeText(this, getString(R.string.msg_internet_not_available), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Logs the screen visit with the start time taken in onResume. Unless the user pressed back,
     * it marks the app as backgrounded.
     */
    @Override
    protected void onPause() {
        super.onPause();
        Utils.logAnalyticsEvent(this, getResources().getString(R.string.screen_id_assets), start_time);
        if (!isbackPress)
            OFAApplication.getInstance().setIsAppBackground(true);
    }


    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * First fully visible row recorded in init and restored by displayAssetList.
     */
    int lastFirstVisiblePosition;

    RelativeLayout assetsListLayoutID;
    /**
     * Running totals rebuilt from the rows in displayAssetList; the dividend pair decides whether
     * the dividend panel is shown.
     */
    private BigDecimal bCurrentValue = BigDecimal.valueOf(0);
    private BigDecimal bInvestedValue = BigDecimal.valueOf(0);
    private BigDecimal bGainLoss = BigDecimal.valueOf(0);
    private BigDecimal bLossGainPercentage = BigDecimal.valueOf(0);
    private BigDecimal bCurrentDividentValue = BigDecimal.valueOf(0);
    private BigDecimal bDividentCost = BigDecimal.valueOf(0);
    RelativeLayout current_value_overlay, dividentcost_overlay, divident_earned_overlay;
    RelativeLayout investmentValueLinear;
    /**
     * Screen size in pixels, set by showOverlay and used to size and place the walkthrough hints.
     */
    int width = 0, height = 0;

}
