/*
 * Shows the user's mutual fund dashboard: a pie chart of current value split into cash, gold,
 * equity and debt, headline totals, and a flip to a tabbed family view. On resume or
 * pull-to-refresh with a network, apiTokenCall stores a token and chains apiCallPortFolio, which
 * saves the portfolio to the local database and the application singleton before bindData renders;
 * offline, bindData renders the cached copy. Totals add the first response entry's own figures to
 * every family member's, and click handlers reuse the string totals kept from the last render. A
 * first-run showcase tutorial and a notification-count receiver also run on this screen.
 */
package com.DraneTor.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.TypefaceSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.DraneTor.R;
import com.DraneTor.activity.AppMaintenance;
import com.DraneTor.activity.AssetsListActivity;
import com.DraneTor.activity.MainActivity;
import com.DraneTor.adapter.AdapterFamilyList;
import com.DraneTor.adapter.AdapterRowInsight;
import com.DraneTor.adapter.ChartListPagerAdapter;
import com.DraneTor.application.OFAApplication;
import com.DraneTor.callback.ApiManager;
import com.DraneTor.customview.CustomTextView;
import com.DraneTor.manager.DatabaseManager;
import com.DraneTor.model.InsightModel;
import com.DraneTor.model.response.GetTokenResponse;
import com.DraneTor.model.response.KnowledgeBoxRes;
import com.DraneTor.model.response.PortFolioResponse;
import com.DraneTor.quickaction.ActionItem;
import com.DraneTor.util.AppLog;
import com.DraneTor.util.Constant;
import com.DraneTor.util.Utils;
import com.github.amlcurran.showcaseview.ShowcaseView;
import com.github.amlcurran.showcaseview.targets.ViewTarget;
import com.github.mikephil.charting.animation.ChartClick;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Data;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

import it.sephiroth.android.library.tooltip.Tooltip;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements View.OnClickListener so initView can pass the fragment itself as the listener for
 * linMain, txtLossGain, the floating button, btnUp, imgMyChart and imgDownArrow; onClick then
 * dispatches on the view id, and ids without a case fall to its default branch. Lifecycle methods
 * drive loading, and several network callbacks check getActivity before touching views because a
 * response can arrive after the fragment has detached.
 */
public class FragmentMyPortfolia extends Fragment implements View.OnClickListener {
    private final static String TAG = "FragmentMyPortfolio";
    private static final int ID_ADD = 1;
    static int count_loop;
    /**
     * Count of tutorial launches, read from the "OverlayCount" preference in onCreateView and
     * written back one higher by showOverlay; only a stored value of 0 makes onCreateView call
     * showOverlay, so after the first launch the tutorial is not started from there again.
     */
    int overlayCount;
    RelativeLayout relativeLayout, invested_overlay, divident_earned_overlay, dividentcost_overlay, current_value_overlay;
    LinearLayout linearLayout, tabsLinearLayout, dashboard_marquee, dividendReinvest;
    private ViewFlipper viewFlipper;
    ShowcaseView showcaseView;
    AlertDialog alertDialog;
    SwipeRefreshLayout swipeRefreshLayout;
    ImageButton btnUp;
    GetTokenResponse getTokenResponse;
    Typeface tf_font_proximanovaregular, tf_font_titilliumtext25l600;
    private ViewPager viewPager;
    private ImageButton floatingActionButton1;
    /**
     * Sync timestamp taken from the first entry of a successful portfolio response and passed to
     * Utils.getStringFromMilli by the folio tooltip; until such a response arrives in this
     * fragment instance it is still null.
     */
    private Long lastSyncDateTime;
    /**
     * Starts false. While it is false, an offline resume shows the no-internet toast before
     * rendering the cache, and the failure branches of the token, portfolio and insight responses
     * use it to decide whether to stop the spinner or dismiss the progress dialog.
     */
    boolean isDataAvailableInDabase = false;
    private TabLayout tabLayout;
    ActionItem addItem;
    MenuItem menuItem;
    SpannableString SpanStringTotal = new SpannableString("");
    int ThreadTime = 30;
    int AlarmRepeatTime = 100;
    AdapterFamilyList adapterFamilyList;
    private RecyclerView familyRecyclerView;
    private SharedPreferences preferences, preferencesApiCount;
    private SharedPreferences.Editor editorPreferences, editorApiCount;
    private CustomTextView imgGainLoss;
    private TextView below_text;
    private ImageView folio_image, folio_image_familywise;
    private ChartListPagerAdapter chatListPagerAdapter;
    private View view;
    private CustomTextView txtCurrentValue, txtInvested, txtLossGain, txtMessage, txtMessageFamily;
    /**
     * Plain decimal strings of the combined totals from the last initMyDataChart run, initialised
     * to "0" so the chart-centre click handlers can parse them with Double.parseDouble before any
     * render; strCurrentValue is also handed to the family pager adapter when the down arrow is
     * tapped.
     */
    private String strCurrentValue = "0";
    private String strInvested = "0";
    private String strLossGain = "0";
    private String strLossGainPer = "0";
    private PieChart mChart, mChartFamily;
    private CustomTextView txtDividentCost, txtDividentEarned;
    private TextView below_text_familywise;
    private CustomTextView txtNotificationCounter;
    private String strDividentCost = "0";
    private String strDividentEarned = "0";
    private CustomTextView txtGainLossPer;
    /**
     * Set by initMyDataChart to true only when the combined gain or loss is above zero, so a zero
     * or negative total gives false; the imgMyChart branch of onClick copies it into the
     * ChartClick it sends.
     */
    private boolean checkGainLostMy = false;
    private boolean checkGainLostFamily = false;

    private RelativeLayout relDataNotAvailable;
    private CoordinatorLayout viewCoordinatorLayout;
    private LinearLayout linTemp22, linTemp33, linTemp4;
    private ImageView imgDownArrow;
    private LinearLayout linMain;
    /**
     * Current step of the showcase tutorial: showOverlay builds the showcase only while it is 0,
     * and the showcase's click listener advances it until step 2 hides the tutorial.
     */
    private int counter = 0;
    private String start_time;
    /**
     * The portfolio request most recently started, kept so onPause can cancel it; it is replaced
     * by each apiCallPortFolio call and stays null until the first one.
     */
    Call<PortFolioResponse> portFolioResponseCall = null;
    private ArrayList<Entry> yValsFamily;
    /**
     * Screen size in pixels, captured by showOverlay and used to place the tutorial text as
     * percentages of the display.
     */
    int width = 0, height = 0;
    /**
     * Receiver for the "UpdateView" action; registered in onCreateView, then unregistered and
     * cleared in onDestroyView so each view lifetime holds one registration.
     */
    private ViewReceiver viewReceiver;

    /**
     * Takes no arguments: everything the fragment shows comes from the application singleton and
     * the local database at run time.
     */
    public static FragmentMyPortfolia newInstance() {
        return new FragmentMyPortfolia();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Opts the fragment into options-menu callbacks from its host activity.
        setHasOptionsMenu(true);
    }

    /**
     * Returns true and records "StoragePermission" in the preferences when write-external-storage
     * is already granted; otherwise starts a request with code 1 and returns false, and the answer
     * arrives later in onRequestPermissionsResult. It writes through editorPreferences, so it can
     * only be used after initView has created that editor.
     */
    public boolean isStoragePermissionGranted() {
        OFAApplication.getInstance().setIsAppBackground(false);
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            // commit writes the flag synchronously, so a read right after this method returns
            // already sees true.
            editorPreferences.putBoolean("StoragePermission", true).commit();
            return true;
        } else {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            return false;
        }
    }

    /**
     * Handles every request code the same way and looks only at the first result: on a grant it
     * records the flag and captures the fragment's root view with Utils.takeScreenShot; on a
     * denial or an empty result it shows a toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        OFAApplication.getInstance().setIsAppBackground(false);
        // The length check comes first because Android delivers empty result arrays when the
        // permission request is interrupted, and reading grantResults[0] would then throw.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Log.v("", "Permission: " + permissions[0] + "was " + grantResults[0]);
            OFAApplication.getInstance().setIsAppBackground(false);
            // resume tasks needing this permission
            editorPreferences.putBoolean("StoragePermission", true).commit();
            Utils.takeScreenShot(getContext(), getView());

        } else {
            Utils.showAToast(getActivity(), "You will not download the image to your storage");
        }
    }


    /**
     * Starts the first-run showcase tutorial. It bumps and saves the launch count on every call
     * and records the screen size, but builds the showcase only when no tutorial step has been
     * taken yet.
     */
    public void showOverlay() {

        overlayCount = overlayCount + 1;
        // apply stores the new count asynchronously, which is enough here because the value is
        // read back only when a later view is created.
        editorPreferences.putInt("OverlayCount", overlayCount).apply();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        width = displayMetrics.widthPixels;
        height = displayMetrics.heightPixels;

        // Once the showcase listener has advanced counter, later calls still update the count and
        // screen size but build nothing.
        if(counter==0){
            Typeface font = Typeface.createFromAsset(getResources().getAssets(), getResources().getString(R.string.FONT_ARCHITECTSDAUGHTER));
            TextPaint paint = new TextPaint();
            paint.setAntiAlias(true);
            // Text size is 5 percent of the screen width in pixels, e.g. 1080 × 5 / 100 = 54 px;
            // integer division truncates, so a 1079 px width gives 53.
            paint.setTextSize(width * 5 / 100); // have to be in pixels
            paint.setColor(getResources().getColor(R.color.overlay_text_color));
            paint.setTypeface(font);

            RelativeLayout.LayoutParams lps = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lps.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            lps.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            // Converts 16 dp to pixels by multiplying by the display density, e.g. density 2.75
            // gives 44 px after intValue truncates.
            int margin = Float.valueOf((getResources().getDisplayMetrics().density) * 16).intValue();
            lps.setMargins(margin, margin, margin, margin);

            // The first target is the hamburger button looked up in the activity rather than in
            // the fragment's view; with manual positioning the text sits at 15 percent of width
            // and 10 percent of height, e.g. 162 × 192 px on a 1080 × 1920 screen.
            showcaseView = new ShowcaseView.Builder(getActivity())
                    .setTarget(new ViewTarget(getActivity().findViewById(R.id.hamburgerID)))
                    .setStyle(R.style.showcaseTheme)
                    .setContentTitlePaint(paint)
                    .setContentTextPaint(paint)
                    .withMaterialShowcase()
                    .setContentText("Menu")
                    .hasManualPosition(true)
                    .setButtonText("Next")
                    .xPostion(width * 15 / 100)
                    .yPostion(height * 10 / 100)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                if (viewFlipper.getDisplayedChild() == 0) {

                                    if (OFAApplication.getInstance().getPortFolioResponse().getResponseListObject() != null &&
                                            OFAApplication.getInstance().getPortFolioResponse().getResponseListObject().get(0)
                                                    .getFamilyMemberPortfolioData().size() != 0) {
                                        counter=counter++;

                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Traced for both cases. With family data on the dashboard: click 1
                            // runs case 0 and targets the down arrow, click 2 runs case 1 and
                            // targets the chart, click 3 runs case 2 and hides. Without family
                            // data: click 1 finds case 0's condition false, falls through into
                            // case 1, which adds one to counter, targets the chart and breaks; the
                            // trailing increment leaves counter at 2, so click 2 hides. Both paths
                            // end after the chart step.
                            switch (counter) {

                                // case 0 breaks only when it retargets; when the dashboard child
                                // is not showing, there is no family data, or the lookup throws,
                                // control falls through into case 1.
                                case 0: {
                                    try {

                                        if (viewFlipper.getDisplayedChild() == 0) {

                                            if (OFAApplication.getInstance().getPortFolioResponse().getResponseListObject() != null && OFAApplication.getInstance().getPortFolioResponse().getResponseListObject().get(0)!=null &&
                                                    OFAApplication.getInstance().getPortFolioResponse().getResponseListObject().get(0)
                                                            .getFamilyMemberPortfolioData() != null && OFAApplication.getInstance().getPortFolioResponse().getResponseListObject().get(0)
                                                    .getFamilyMemberPortfolioData().size() != 0 ) {

                                                // Moves the highlight to the down arrow in this
                                                // fragment's view and puts the text at 25 percent of
                                                // width and 40 percent of height.
                                                showcaseView.setShowcase(new ViewTarget(view.findViewById(R.id.imgDownArrow)), true);
                                                showcaseView.setContentText("Tap to view family-wise portfolio");
                                                showcaseView.xPostion(width * 25 / 100);
                                                showcaseView.yPostion(height * 40 / 100);
                                                showcaseView.setButtonText("Next");
                                                break;

                                            }
                                        }
                                    } catch (
                                            Exception e) {
                                        e.printStackTrace();
                                    }

                                }
                                case 1: {
                                    try {
                                        // The condition is the negation of case 0's, so this extra
                                        // increment happens only on the fall-through path and lets
                                        // that path reach step 2 one click sooner.
                                        if (viewFlipper.getDisplayedChild() != 0
                                                || OFAApplication.getInstance().getPortFolioResponse().getResponseListObject() == null || OFAApplication.getInstance().getPortFolioResponse().getResponseListObject().get(0) == null ||
                                                OFAApplication.getInstance().getPortFolioResponse().getResponseListObject().get(0)
                                                        .getFamilyMemberPortfolioData() == null || OFAApplication.getInstance().getPortFolioResponse().getResponseListObject().get(0)
                                                .getFamilyMemberPortfolioData().size() == 0) {
                                            counter++;
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    // Targets the chart container rl with text at 15 percent of
                                    // width and 35 percent of height, and relabels the button with
                                    // the close string because the next click ends the tutorial.
                                    showcaseView.xPostion(width * 15 / 100);
                                    showcaseView.yPostion(height * 35 / 100);
                                    showcaseView.setContentText("Tap to view your detailed Mutual Fund holding");
                                    showcaseView.setShowcase(new ViewTarget(view.findViewById(R.id.rl)), true);
                                    showcaseView.setButtonText(getString(R.string.close));
                                    break;

                                }

                                case 2: {
                                    // Hides the showcase; counter still increments afterwards, so
                                    // any later click matches no case.
                                    showcaseView.hide();
                                    showcaseView.setButtonText(getString(R.string.close));
                                }
                            }


                            // Runs after every click, whichever case ran, which is what moves the
                            // tutorial to its next step.
                            counter++;
                        }
                    })
                    .build();
        }

    }

    /**
     * Inflates the dashboard layout, loads the two fonts, wires the views in initView, registers
     * the update receiver and starts the tutorial if it has never been launched. The chart is not
     * filled here; data arrives later through onResume.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            view = inflater.inflate(R.layout.fragment_my_portfolia, container, false);
            // Typefaces are loaded from asset paths held in string resources and kept in fields
            // because initMyDataChart and the centre text reuse them on every render.
            tf_font_proximanovaregular = Typeface.createFromAsset(getActivity().getAssets(), getContext().getResources().getString(R.string.FONT_PROXIMANOVAREGULAR));
            tf_font_titilliumtext25l600 = Typeface.createFromAsset(getActivity().getAssets(), getContext().getResources().getString(R.string.FONT_TITILLIUMTEXT25L600));
            // initView reads from view and creates the preference objects, so it must run after
            // inflation and before the OverlayCount read below.
            initView();
            viewReceiver = new ViewReceiver();
            // Registered through the application's broadcast manager, matching the unregistration
            // in onDestroyView.
            OFAApplication.getInstance().getBroadcastManager().registerReceiver(viewReceiver, new IntentFilter("UpdateView"));

            overlayCount = preferences.getInt("OverlayCount", 0);
            if (overlayCount == 0) {
                showOverlay();
            }
        } catch (Resources.NotFoundException e) {
            // A missing resource makes the fragment return no view instead of crashing.
            e.printStackTrace();
            return null;
        }
        return view;
    }

    @Override

    public void onPause() {
        super.onPause();

        // Cancels the portfolio request still in flight, if any; Retrofit reports a cancelled call
        // to onFailure, whose handler stops the spinner and shows the reload toast while the
        // activity is attached.
        try {
            if (portFolioResponseCall != null)
                portFolioResponseCall.cancel();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Logs an analytics event keyed by the dashboard screen id resource each time the fragment
        // pauses.
        Utils.logAnalyticsEvent(getActivity(), getContext().getResources().getString(R.string.screen_id_dashboard_mf_portfolio), start_time);
    }

    @Override
    public void onStart() {
        super.onStart();
    }


    @Override
    public void onResume() {

        // Each resume resets the toolbar title to the user name, then either reloads from the
        // network or, offline, renders the cached portfolio.
        super.onResume();
        ((MainActivity)getActivity()).getToolbar().setTitle(OFAApplication.getInstance().getStrUserName());

        if (Utils.isNetworkAvailable()) {
            System.out.println("FRAGMENT isDataAvailableInDabase =" + isDataAvailableInDabase);

            if (!isDataAvailableInDabase) {
                AppLog.d("FRAGMENT " + FragmentMyPortfolia.class.getName());
            }

            // Starts the chain token, then portfolio, then bindData; the chart is redrawn only
            // after both network calls succeed, or from the cache if the token request fails
            // outright.
            apiTokenCall();
        } else {
            if (!isDataAvailableInDabase) {
                Toast.makeText(OFAApplication.getContext(), getContext().getResources().getString(R.string.msg_internet_not_available), Toast.LENGTH_SHORT).show();
                // Offline, the cached database copy is rendered directly.
                bindData();
            }
        }
        // Reports this class's simple name as the current analytics screen on every resume.
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
        mFirebaseAnalytics.setCurrentScreen(getActivity(), this.getClass().getSimpleName(), null);
        Log.d("FAnalytics", "setCurrentScreen: "+getClass().getSimpleName());

    }

    /**
     * Renders the dashboard from stored data: it closes the progress dialog, loads the cached
     * portfolio and, when its response list has at least one entry, sets the arrow state and
     * rebuilds both charts. The guard uses the database copy while the chart figures come from the
     * application singleton; apiCallPortFolio writes both before calling here.
     */
    private void bindData() {
        // The getActivity check lets late network callbacks reach this method after detach without
        // touching a missing activity.
        if (getActivity() != null) {
            ((MainActivity) getActivity()).dismissProgressDialog();
            // Null when nothing has been stored yet, in which case nothing is drawn.
            PortFolioResponse portFolioResponse = DatabaseManager.getInstance(getActivity()).getPortfolioData();
            if (portFolioResponse != null) {

                try {
                    if (portFolioResponse.getResponseListObject() != null) {
                        if (portFolioResponse.getResponseListObject().size() > 0) {
                            // When btnUp and the tabs are both visible the family view is on
                            // screen, so the down arrow is hidden and the dashboard header
                            // disabled.
                            if ((btnUp.getVisibility() == View.VISIBLE) && (tabsLinearLayout.getVisibility() == View.VISIBLE)) {

                                imgDownArrow.setVisibility(View.GONE);
                                linMain.setEnabled(false);
                            } else {
                                // On the dashboard with family members present, the arrow that
                                // opens the family view is shown and the header made clickable;
                                // with no family members the arrow keeps whatever visibility it
                                // had.
                                if (viewFlipper.getDisplayedChild() == 0 && OFAApplication.getInstance().getPortFolioResponse().getResponseListObject().get(0)
                                        .getFamilyMemberPortfolioData().size() != 0) {
                                    imgDownArrow.setVisibility(View.VISIBLE);
                                    linMain.setEnabled(true);
                                }
                            }

                            // initMyDataChart reads OFAApplication's response, while
                            // initFamilyDataChart receives the database copy loaded above.
                            initMyDataChart();
                            initFamilyDataChart(portFolioResponse);
                        }
                    }
                } catch (Exception e) {
                    // Any exception, such as a null family list or an unparsable number, abandons
                    // the rest of the render and leaves the previous chart on screen.
                    e.printStackTrace();
                }

            }
        }

    }

    /**
     * Binds the layout's views to fields, opens the two preference files and attaches every
     * listener. It runs once per view from onCreateView, before any data exists, so nothing here
     * reads the portfolio until a listener fires.
     */
    @SuppressLint("CutPasteId")
    private void initView() {
        // Mode 0 is Context.MODE_PRIVATE. This file holds the tutorial count, the
        // storage-permission flag and one integer per contact id written by apiCallPortFolio.
        preferences = getActivity().getSharedPreferences("ApiOptimization", 0); // 0 - for private mode
        editorPreferences = preferences.edit();

        preferencesApiCount = getActivity().getSharedPreferences("Apicount", 0); // 0 - for private mode
        editorApiCount = preferencesApiCount.edit();

        tabsLinearLayout = view.findViewById(R.id.tabsLayoutID);
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swaprefreshID);
        dividendReinvest = view.findViewById(R.id.dividendReinvest);
        RelativeLayout portfolioContainer = view.findViewById(R.id.portfolioContainer);
        viewFlipper = (ViewFlipper) view.findViewById(R.id.viewFlipper);
        RelativeLayout rl = view.findViewById(R.id.rl);
        linMain = view.findViewById(R.id.linMain);
        // The dashboard header routes clicks to the fragment's onClick; bindData and the flip
        // handlers toggle whether it is enabled.
        linMain.setOnClickListener(this);


        LinearLayout linTemp1 = view.findViewById(R.id.linTemp1);
        txtCurrentValue = view.findViewById(R.id.txtCurrentValue);
        below_text = view.findViewById(R.id.below_text);
        folio_image = view.findViewById(R.id.folio_image);
        txtDividentCost = view.findViewById(R.id.txtDividentCost);
        txtDividentEarned = view.findViewById(R.id.txtDividentEarned);

        LinearLayout linTemp2 = view.findViewById(R.id.linTemp2);
        txtInvested = view.findViewById(R.id.txtInvested);
        linearLayout = view.findViewById(R.id.linearlayoutID);
        linearLayout.setAlpha(Float.parseFloat("255"));
        current_value_overlay = view.findViewById(R.id.current_value_overlay);
        invested_overlay = view.findViewById(R.id.invested_overlay);
        divident_earned_overlay = view.findViewById(R.id.divident_earned_overlay);
        dividentcost_overlay = view.findViewById(R.id.dividentcost_overlay);
        viewPager = view.findViewById(R.id.portfolioviewpager);

        // Pull-to-refresh repeats the onResume load: with a network it restarts the token chain
        // and may recreate the activity; without one it renders the cache.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                List<KnowledgeBoxRes.ResponseListObjectBean> box = DatabaseManager.getInstance(OFAApplication.getContext()).getKnowledgeBox();
                ((MainActivity)getActivity()).getToolbar().setTitle(OFAApplication.getInstance().getStrUserName());

                if (Utils.isNetworkAvailable()) {
                    System.out.println("FRAGMENT isDataAvailableInDabase =" + isDataAvailableInDabase);
                    // The token call is asynchronous, so the check below still sees the response
                    // held before this refresh.
                    apiTokenCall();

                    try {
                        // If that response has an empty family list while the arrow or the up
                        // button is visible, the family controls are showing for a portfolio
                        // without family members, so the activity is recreated to rebuild the
                        // layout.
                        if (OFAApplication.getInstance().getPortFolioResponse().getResponseListObject() != null
                                && OFAApplication.getInstance().getPortFolioResponse().getResponseListObject().get(0) != null &&
                                OFAApplication.getInstance().getPortFolioResponse().getResponseListObject().get(0)
                                        .getFamilyMemberPortfolioData() != null &&
                                OFAApplication.getInstance().getPortFolioResponse().getResponseListObject().get(0)
                                        .getFamilyMemberPortfolioData().size() == 0 && (imgDownArrow.getVisibility() == View.VISIBLE || btnUp.getVisibility() == View.VISIBLE)) {
                            // finish followed by startActivity with the same intent restarts the
                            // host activity with a fresh fragment, resetting every field here.
                            getActivity().finish();
                            getActivity().startActivity(getActivity().getIntent());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    bindData();
                    if (!isDataAvailableInDabase) {
                        Toast.makeText(OFAApplication.getContext(), getContext().getResources().getString(R.string.msg_internet_not_available), Toast.LENGTH_SHORT).show();
                    }
                }
                FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
                mFirebaseAnalytics.setCurrentScreen(getActivity(), FragmentMyPortfolia.this.getClass().getSimpleName(), null);
                Log.d("FAnalytics", "setCurrentScreen: "+FragmentMyPortfolia.this.getClass().getSimpleName());

            }
        });

        // Tapping the folio icon shows a tooltip above it with the last sync time as hours,
        // minutes and AM/PM.
        folio_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Closes on a touch inside or outside, with a 2000 ms timeout passed beside the
                // policy; 101 is the tooltip's id in the builder.
                Tooltip.ClosePolicy closePolicy = new Tooltip.ClosePolicy().insidePolicy(true, false).outsidePolicy(true, false);
                Tooltip.make(getActivity(),
                        new Tooltip.Builder(101)
                                .anchor(folio_image, Tooltip.Gravity.TOP)
                                .closePolicy(closePolicy, 2000)

                                .activateDelay(1000)
                                .showDelay(600)
                                .text("Data on this page is shown as on " + Utils.getStringFromMilli("hh:mm a", lastSyncDateTime))
                                .maxWidth(800)
                                .withArrow(true)
                                .withOverlay(true)
                                .build()
                ).show();
            }
        });

        // Each of the four overlays over the summary figures opens an information box anchored to
        // the tapped view, with its text taken from a string resource.
        dividentcost_overlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Utils.informationBox(getContext(), getResources().getString(R.string.relativeLaydividentcost), v);
            }
        });
        divident_earned_overlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Utils.informationBox(getContext(), getResources().getString(R.string.relativeLayDividentEarned), v);

            }

        });
        invested_overlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Utils.informationBox(getContext(), getResources().getString(R.string.relativeLayInvested), v);

            }
        });

        current_value_overlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Utils.informationBox(getContext(), getResources().getString(R.string.realytiveLaycurrntValue), v);

            }
        });

        LinearLayout linTemp3 = view.findViewById(R.id.linTemp3);
        txtLossGain = view.findViewById(R.id.txtLossGain);
        txtLossGain.setOnClickListener(this);
        txtGainLossPer = view.findViewById(R.id.txtGainLossPer);
        mChart = (PieChart) view.findViewById(R.id.chartMy);
        // An empty no-data text keeps the chart blank instead of printing a placeholder before
        // data arrives.
        mChart.setNoDataText("");

        ImageButton floatingActionButton = (ImageButton) view.findViewById(R.id.floatingActionButton);
        floatingActionButton.setOnClickListener(this);

        // The floating button is wired to onClick but hidden from the start.
        floatingActionButton.setVisibility(View.GONE);
        dashboard_marquee = view.findViewById(R.id.dashboard_marquee);
        RelativeLayout r2 = view.findViewById(R.id.r2);
        imgGainLoss = view.findViewById(R.id.imgGainLoss);
        btnUp = (ImageButton) view.findViewById(R.id.btnUp);
        btnUp.setOnClickListener(this);

        ImageView imgMyChart = view.findViewById(R.id.imgMyChart);
        imgMyChart.setOnClickListener(this);

        txtMessage = view.findViewById(R.id.txtMessage);
        txtMessageFamily = view.findViewById(R.id.txtMessageFamily);

        // relativeLayout and the local rl refer to the same view id, R.id.rl, which the tutorial
        // also targets.
        relativeLayout = view.findViewById(R.id.rl);

        // transparent tap target over the centre of the chart
        ImageView imgMyChartYourHolding = new ImageView(getActivity());

        // The square is sized from the margin_80dp resource, which getDimension returns in pixels,
        // and CENTER_IN_PARENT places it over the middle of rl.
        int holeSize = (int) getContext().getResources().getDimension(R.dimen.margin_80dp);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(holeSize, holeSize);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        imgMyChartYourHolding.setLayoutParams(params);
        imgMyChartYourHolding.setBackgroundColor(getContext().getResources().getColor(android.R.color.transparent));
        rl.addView(imgMyChartYourHolding);
        imgMyChartYourHolding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Tapping the centre does nothing until the chart holds data.
                if (!mChart.isEmpty()) {
                    try {

                        ChartClick chartClick = new ChartClick();
                        chartClick.setStrIntent("My");
                        chartClick.setStrIntentFor("Center");
                        // Identity, XIRR and first name come from the first response entry and
                        // stay unset when the list or that entry is null; the value fields come
                        // from the strings saved by the last render.
                        if (OFAApplication.getInstance().getPortFolioResponse().getResponseListObject() != null &&
                                OFAApplication.getInstance().getPortFolioResponse().getResponseListObject().get(0) != null) {
                            chartClick.setPartId(OFAApplication.getInstance().getPortFolioResponse().getResponseListObject().get(0).getPartyId());
                            chartClick.setContactId(OFAApplication.getInstance().getPortFolioResponse().getResponseListObject().get(0).getContactId());

                            chartClick.setStrReturnsPercentageValue("" + OFAApplication.getInstance().getPortFolioResponse().getResponseListObject().get(0).
                                    getTotalXIRR());
                            chartClick.setContactName(OFAApplication.getInstance().getPortFolioResponse().getResponseListObject().get(0).getFirstName());

                        }
                        // The current value goes out in two formats: the portfolio format for
                        // display and the plain decimal format for the pie-chart field.
                        chartClick.setStrCurrentValue(Utils.convertValueToDecimalPortfolio(strCurrentValue));
                        chartClick.setStrPieChartCurrentValue(Utils.convertValueToDecimal(strCurrentValue));
                        chartClick.setStrInvestedValue(Utils.convertValueToDecimal(strInvested));

                        // The sign of the stored combined gain decides the flag: "-2500.00" gives
                        // false, while "0" and positive values give true; the amount itself is
                        // sent without its sign.
                        if (Double.parseDouble(strLossGain) < 0.0) {
                            chartClick.setCheckLostGain(false);
                        } else {
                            chartClick.setCheckLostGain(true);
                        }
                        chartClick.setStrReturnsValue(Utils.convertValueToDecimal("" + Math.abs(Double.parseDouble(strLossGain))));

                        // AssetsListActivity receives the ChartClick under the "Data" key.
                        Intent intent = new Intent(getActivity(), AssetsListActivity.class);
                        intent.putExtra("Data", chartClick);
                        getActivity().overridePendingTransition(R.anim.to_middle, R.anim.from_middle);
                        startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.activity_in, R.anim.activity_out);

                    } catch (Exception e) {
                        // A non-numeric stored total makes parseDouble throw here, and the
                        // activity is then not opened.
                        e.printStackTrace();
                    }
                }
            }
        });

        imgDownArrow = view.findViewById(R.id.imgDownArrow);

        imgDownArrow.setOnClickListener(this);

    }

    /**
     * Turns knowledge-box entries into a title, a viewed flag and three link lists (video, blog,
     * pdf) per entry, all at matching positions, then passes them to clickableTextMarquee. A null
     * or empty list hides the marquee with INVISIBLE, which keeps its space in the layout.
     */
    void bindRecycler(List<KnowledgeBoxRes.ResponseListObjectBean> list) {
        if (null != list && list.size() > 0) {
            dashboard_marquee.setVisibility(View.VISIBLE);
            String[] ins = new String[list.size()];
            String[] kbids = new String[list.size()];
            int[] viewed = new int[list.size()];

            List<List<InsightModel>> videoList = new ArrayList<>();
            List<List<InsightModel>> blogList = new ArrayList<>();
            List<List<InsightModel>> pdfList = new ArrayList<>();

            // ix is the position of the current box; every array and list filled below is indexed
            // or appended in step with it, so position i in all of them refers to the same box.
            int ix = 0;

            for (KnowledgeBoxRes.ResponseListObjectBean box : list) {
                List<InsightModel> videolist = new ArrayList<>();
                List<InsightModel> blogArrayList = new ArrayList<>();
                List<InsightModel> pdflist = new ArrayList<>();
                int singleViewed = 0;
                kbids[ix] = box.getKnowledgeBoxID() + "";

                // The inner loops read list.get(ix), which is the same element as box because ix
                // advances once per outer iteration.
                for (KnowledgeBoxRes.ResponseListObjectBean.UrlInfoListBean.VideoURLArrayBean urlInfoListBean : list.get(ix).getUrlInfoList().getVideoURLArray()) {
                    InsightModel model = new InsightModel();
                    model.setType("video");
                    model.setUrl(urlInfoListBean.getUrl());
                    model.setKnowledgeBoxID(urlInfoListBean.getUrlId());
                    // Every link is flagged "IN", which the click handler later passes to
                    // apiInsightCount.
                    model.setFlag("IN");
                    // isViewed must hold an integer string: "1" on any link marks the whole box as
                    // viewed, any other integer leaves the flag alone, and a non-numeric value
                    // throws NumberFormatException out of this method.
                    if (1 == Integer.parseInt(urlInfoListBean.getIsViewed()))
                        singleViewed = 1;
                    model.setIsViewed(urlInfoListBean.getIsViewed());
                    videolist.add(model);
                }
                for (KnowledgeBoxRes.ResponseListObjectBean.UrlInfoListBean.BlogURLArrayBean urlInfoListBean : list.get(ix).getUrlInfoList().getBlogURLArray()) {
                    InsightModel model = new InsightModel();
                    model.setType("blog");
                    model.setUrl(urlInfoListBean.getUrl());
                    model.setFlag("IN");
                    model.setKnowledgeBoxID(urlInfoListBean.getUrlId());
                    if (1 == Integer.parseInt(urlInfoListBean.getIsViewed()))
                        singleViewed = 1;
                    model.setIsViewed(urlInfoListBean.getIsViewed());
                    blogArrayList.add(model);
                }
                for (KnowledgeBoxRes.ResponseListObjectBean.UrlInfoListBean.PdfURLArrayBean urlInfoListBean : list.get(ix).getUrlInfoList().getPdfURLArray()) {
                    InsightModel model = new InsightModel();
                    model.setType("pdf");
                    model.setUrl(urlInfoListBean.getUrl());
                    model.setFlag("IN");
                    model.setKnowledgeBoxID(urlInfoListBean.getUrlId());
                    if (1 == Integer.parseInt(urlInfoListBean.getIsViewed()))
                        singleViewed = 1;
                    model.setIsViewed(urlInfoListBean.getIsViewed());
                    pdflist.add(model);
                }
                // A non-empty title is used as the label and an empty one falls back to the scheme
                // name, e.g. title "" with scheme "X" gives "X"; a null title throws.
                if(list.get(ix).getTitle().length()>0){
                    ins[ix] = list.get(ix).getTitle();

                }
                else{
                    ins[ix] = list.get(ix).getSchemeName();
                }
                // viewed[i] is 1 if any video, blog or pdf link of box i was viewed, else 0.
                viewed[ix] = singleViewed;
                videoList.add(videolist);
                blogList.add(blogArrayList);
                pdfList.add(pdflist);

                ix++;

            }
            // Example: three boxes give title and flag arrays of length three and three outer
            // lists of three inner lists each.
            clickableTextMarquee(ins, videoList, blogList, pdfList, viewed);

        } else {
            dashboard_marquee.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Builds the headline figures and the pie chart. It sums the first response entry's own values
     * with every family member's values as BigDecimal, adds a slice for each asset class whose
     * combined current value exceeds 1, interleaves small and large slices, and fills the text
     * fields and the strings later reused by click handlers. It reads only OFAApplication's
     * response and throws if that response or its first entry is missing, which bindData catches.
     */
    private void initMyDataChart() {

        mChart = (PieChart) view.findViewById(R.id.chartMy);
        mChart.setNoDataText("");
        // The static slice-rectangle map is replaced with an empty one before each render; the
        // touch listener below hit-tests against the rectangles it gets from getRetanglesMy.
        PieChart.retanglesMY = new HashMap<Entry, Rect>();
        // With percent values on, slice values show each slice's share of the total, formatted by
        // the PercentFormatter set on the data below.
        mChart.setUsePercentValues(true);
        mChart.setDescription("");
        mChart.setExtraOffsets(5, 10, 5, 5);
        mChart.setDragDecelerationFrictionCoef(0.95f);

        if (getActivity() != null) {
            mChart.setTextTypeface(tf_font_proximanovaregular);
            mChart.setAmoutTypeface(tf_font_titilliumtext25l600);

        }
        // Every listed density gets the same offsets, hole radius 50 and transparent circle 55,
        // and an unlisted one gets none of these; the hole radius is replaced by the 70 set
        // further down either way.
        if (Constant.RESOLUTIONTYPE.equalsIgnoreCase("xxxhdpi")) {
            mChart.setExtraOffsets(50, 0.08f, 50, 0.08f);
            mChart.setHoleRadius(50);
            mChart.setTransparentCircleRadius(55);
        } else if (Constant.RESOLUTIONTYPE.equalsIgnoreCase("xxhdpi")) {
            mChart.setExtraOffsets(50, 0.08f, 50, 0.08f);
            mChart.setHoleRadius(50);
            mChart.setTransparentCircleRadius(55);
            Log.d(TAG, "initMyDataChart: OFA Device Metrics in fragment" + Constant.RESOLUTIONTYPE);
        } else if (Constant.RESOLUTIONTYPE.equalsIgnoreCase("xhdpi")) {
            mChart.setExtraOffsets(50, 0.08f, 50, 0.08f);
            mChart.setHoleRadius(50);
            mChart.setTransparentCircleRadius(55);
        } else if (Constant.RESOLUTIONTYPE.equalsIgnoreCase("hdpi")) {
            mChart.setExtraOffsets(50, 0.08f, 50, 0.08f);
            mChart.setHoleRadius(50);
            mChart.setTransparentCircleRadius(55);
        }

        // Several settings below are applied more than once and the last call wins, so the chart
        // ends with rotation enabled at 120 degrees, a 70 percent hole, a black transparent circle
        // at alpha 40, centre text on and tap highlighting on.
        mChart.setDrawHoleEnabled(true);
        mChart.setHoleColor(Color.TRANSPARENT);

        mChart.setTransparentCircleColor(Color.BLACK);
        mChart.setTransparentCircleAlpha(40);

        mChart.setDrawCenterText(true);
        mChart.setRotationAngle(0f);
        mChart.setRotationEnabled(false);

        mChart.setHighlightPerTapEnabled(true);

        mChart.setRotationEnabled(false);
        mChart.setHighlightPerTapEnabled(true);
        mChart.setDrawCenterText(true);

        mChart.setDrawHoleEnabled(true);

        mChart.setTransparentCircleColor(Color.BLACK);
        mChart.setTransparentCircleAlpha(40);

        mChart.setHoleRadius(70f);

        mChart.setDrawCenterText(true);
        mChart.setRotationAngle(120);
        mChart.setRotationEnabled(true);
        mChart.setHighlightPerTapEnabled(true);

        mChart.setDrawCenterText(true);
        mChart.setDrawCenterText(true);
        // Dividend totals start at zero so that a parse failure below leaves a usable value.
        BigDecimal bigDecimalFamilyDividendEarnedTotalValue = new BigDecimal(0), bigDecimalFamilyDividendCostTotalValue = new BigDecimal(0);

        // The user's own current value, invested amount, gain and gain percentage seed the totals.
        // new BigDecimal throws NumberFormatException on a non-numeric string and
        // NullPointerException on null, and neither is caught in this method.
        String currentValue = OFAApplication.getInstance().getPortFolioResponse().getResponseListObject().get(0).getCurrentValue();
        BigDecimal bigDecimalFamilyCurrentValueTotalValue = new BigDecimal(currentValue);
        AppLog.d("Current: ", "" + bigDecimalFamilyCurrentValueTotalValue);
        String invested = OFAApplication.getInstance().getPortFolioResponse().getResponseListObject().get(0).getInvestedValue();
        BigDecimal bigDecimalFamilyInvestedTotalValue = new BigDecimal(invested);
        String lossGain = OFAApplication.getInstance().getPortFolioResponse().getResponseListObject().get(0).getLossGain();
        BigDecimal bigDecimalFamilyLossGainTotalValue = new BigDecimal(lossGain);
        String lossGainParcentage = OFAApplication.getInstance().getPortFolioResponse().getResponseListObject().get(0).getLossGainPercentage();
        BigDecimal bigDecimalFamilyLossGainParcentTotalValue = new BigDecimal(lossGainParcentage);


        // Own dividend figures are parsed in their own try: if divEarned fails both totals stay at
        // zero, and if only divCost fails the earned total keeps its parsed value.
        try {
            String divEarned = OFAApplication.getInstance().getPortFolioResponse().getResponseListObject().get(0).getDivEarned();

            bigDecimalFamilyDividendEarnedTotalValue = new BigDecimal(divEarned);

            String divCost = OFAApplication.getInstance().getPortFolioResponse().getResponseListObject().get(0).getDivCost();
            bigDecimalFamilyDividendCostTotalValue = new BigDecimal(divCost);
        }
        catch (Exception ex){
            Log.e(TAG, "initMyDataChart: " , ex );

        }

        // Per-asset-class figures, each seeded from the user's own entry: current value, invested
        // value, gain or loss and current percentage for cash, gold, equity and debt.
        String currentCashValue = OFAApplication.getInstance().getPortFolioResponse().getResponseListObject().get(0).getCurrentCashValue();
        BigDecimal bigDecimalFamilyCashCurrentValueTotalValue = new BigDecimal(currentCashValue);

        String currentGoldValue = OFAApplication.getInstance().getPortFolioResponse().getResponseListObject().get(0).getCurrentGoldValue();
        BigDecimal bigDecimalFamilyGoldCurrentValueTotalValue = new BigDecimal(currentGoldValue);

        String currentEquityValue = OFAApplication.getInstance().getPortFolioResponse().getResponseListObject().get(0).getCurrentEquityValue();
        BigDecimal bigDecimalEquityCurrentValueTotalValue = new BigDecimal(currentEquityValue);

        String currentDebtValue = OFAApplication.getInstance().getPortFolioResponse().getResponseListObject().get(0).getCurrentDebtValue();
        BigDecimal bigDecimalDebtCurrentValueTotalValue = new BigDecimal(currentDebtValue);

        String investCashValue = OFAApplication.getInstance().getPortFolioResponse().getResponseListObject().get(0).getInvestCashValue();
        BigDecimal bigDecimalFamilyCashInvestValueTotalValue = new BigDecimal(investCashValue);

        String investGoldValue = OFAApplication.getInstance().getPortFolioResponse().getResponseListObject().get(0).getInvestGoldValue();
        BigDecimal bigDecimalFamilyGoldInvestValueTotalValue = new BigDecimal(investGoldValue);

        String investEquityValue = OFAApplication.getInstance().getPortFolioResponse().getResponseListObject().get(0).getInvestEquityValue();
        BigDecimal bigDecimalEquityInvestValueTotalValue = new BigDecimal(investEquityValue);

        String investDebtValue = OFAApplication.getInstance().getPortFolioResponse().getResponseListObject().get(0).getInvestDebtValue();
        BigDecimal bigDecimalDebtInvestValueTotalValue = new BigDecimal(investDebtValue);

        String cashlossGain = OFAApplication.getInstance().getPortFolioResponse().getResponseListObject().get(0).getCashlossGain();
        BigDecimal bigDecimalFamilyCashLossGainTotalValue = new BigDecimal(cashlossGain);

        String goldlossGain = OFAApplication.getInstance().getPortFolioResponse().getResponseListObject().get(0).getGoldlossGain();
        BigDecimal bigDecimalFamilyGoldLossGainTotalValue = new BigDecimal(goldlossGain);

        String equitylossGain = OFAApplication.getInstance().getPortFolioResponse().getResponseListObject().get(0).getEquitylossGain();
        BigDecimal bigDecimalEquityLossGainTotalValue = new BigDecimal(equitylossGain);

        String debtlossGain = OFAApplication.getInstance().getPortFolioResponse().getResponseListObject().get(0).getDebtlossGain();
        BigDecimal bigDecimalDebtLossGainTotalValue = new BigDecimal(debtlossGain);

        String currentCashPercantage = OFAApplication.getInstance().getPortFolioResponse().getResponseListObject().get(0).getCurrentCashPercentage();
        BigDecimal bigDecimalCashPercantageTotalValue = new BigDecimal(currentCashPercantage);

        String currentGoldPercantage = OFAApplication.getInstance().getPortFolioResponse().getResponseListObject().get(0).getCurrentGoldPercentage();
        BigDecimal bigDecimalGoldPercantageTotalValue = new BigDecimal(currentGoldPercantage);

        String currentEquityPercantage = OFAApplication.getInstance().getPortFolioResponse().getResponseListObject().get(0).getCurrentEquityPercentage();
        BigDecimal bigDecimalEquityPercantageTotalValue = new BigDecimal(currentEquityPercantage);

        String currentDebtPercantage = OFAApplication.getInstance().getPortFolioResponse().getResponseListObject().get(0).getCurrentDebtPercentage();
        BigDecimal bigDecimalDebtPercantageTotalValue = new BigDecimal(currentDebtPercantage);

        // A second running total of current value built from the same getter as
        // bigDecimalFamilyCurrentValueTotalValue; it feeds the chart's centre text.
        String curVal = OFAApplication.getInstance().getPortFolioResponse().getResponseListObject().get(0).getCurrentValue();
        BigDecimal bigDecimalCurValTotalValue = new BigDecimal(curVal);

        ArrayList<Entry> yVals1 = new ArrayList<Entry>(); // chart
        ArrayList<String> xVals = new ArrayList<String>(); // label

        // Family values are added only when the family list is present and non-empty; otherwise
        // every total is the user's own figure.
        if (OFAApplication.getInstance().getPortFolioResponse() != null && OFAApplication.getInstance().getPortFolioResponse().getResponseListObject() != null
                && OFAApplication.getInstance().getPortFolioResponse().getResponseListObject().get(0).getFamilyMemberPortfolioData() != null &&
                ((OFAApplication.getInstance()).getPortFolioResponse().getResponseListObject().get(0).getFamilyMemberPortfolioData().size() > 0)) {
            // For each family member, every total grows by that member's corresponding value, e.g.
            // own equity 50000 plus members at 20000 and 30000 gives an equity total of 100000.
            for (int i = 0; i < OFAApplication.getInstance().getPortFolioResponse().getResponseListObject().get(0).getFamilyMemberPortfolioData().size(); i++) {
                BigDecimal bigDecimalFamilyValue, bigDecimalFamilyInvestedValue, bigDecimalFamilyDividendCostValue, bigDecimalFamilyDividendEarnedValue, bigDecimalFamilyLossGainValue;
                String currentvalue = OFAApplication.getInstance().getPortFolioResponse().getResponseListObject().get(0).getFamilyMemberPortfolioData().get(i).getCurrentValue();
                bigDecimalFamilyValue = new BigDecimal(currentvalue);
                bigDecimalFamilyCurrentValueTotalValue = bigDecimalFamilyCurrentValueTotalValue.add(bigDecimalFamilyValue);
                String invetedValue = OFAApplication.getInstance().getPortFolioResponse().getResponseListObject().get(0).getFamilyMemberPortfolioData().get(i).getInvestedValue();
                bigDecimalFamilyInvestedValue = new BigDecimal(invetedValue);
                bigDecimalFamilyInvestedTotalValue = bigDecimalFamilyInvestedTotalValue.add(bigDecimalFamilyInvestedValue);
                // Inside the member loop the local names are swapped, but getDivEarned still adds
                // to the earned total and getDivCost to the cost total; a failure for one member
                // skips only the dividend figures not yet added for that member.
                try {
                    String divCostValue = OFAApplication.getInstance().getPortFolioResponse().getResponseListObject().get(0).getFamilyMemberPortfolioData().get(i).getDivEarned();
                    bigDecimalFamilyDividendCostValue = new BigDecimal(divCostValue);
                    bigDecimalFamilyDividendEarnedTotalValue = bigDecimalFamilyDividendEarnedTotalValue.add(bigDecimalFamilyDividendCostValue);
                    String divEarnedValue = OFAApplication.getInstance().getPortFolioResponse().getResponseListObject().get(0).getFamilyMemberPortfolioData().get(i).getDivCost();
                    bigDecimalFamilyDividendEarnedValue = new BigDecimal(divEarnedValue);
                    bigDecimalFamilyDividendCostTotalValue = bigDecimalFamilyDividendCostTotalValue.add(bigDecimalFamilyDividendEarnedValue);

                }
                catch (Exception ex){
                    Log.e(TAG, "initMyDataChart: " , ex );

                }
                String lossGainValue = OFAApplication.getInstance().getPortFolioResponse().getResponseListObject().get(0).getFamilyMemberPortfolioData().get(i).getLossGain();
                bigDecimalFamilyLossGainValue = new BigDecimal(lossGainValue);
                bigDecimalFamilyLossGainTotalValue = bigDecimalFamilyLossGainTotalValue.add(bigDecimalFamilyLossGainValue);

                // Percentages are summed across members as well; the summed gain percentage feeds
                // strLossGainPer only until it is reassigned from the current and invested totals
                // further down.
                String lossGainParcentageValue = OFAApplication.getInstance().getPortFolioResponse().getResponseListObject().get(0).getFamilyMemberPortfolioData().get(i).getLossGainPercentage();
                BigDecimal bigDecimalFamilyLossParcentageValue = new BigDecimal(lossGainParcentageValue);
                bigDecimalFamilyLossGainParcentTotalValue = bigDecimalFamilyLossGainParcentTotalValue.add(bigDecimalFamilyLossParcentageValue);

                String currentCashValue1 = OFAApplication.getInstance().getPortFolioResponse().getResponseListObject().get(0).getFamilyMemberPortfolioData().get(i).getCurrentCashValue();
                BigDecimal bigDecimalFamilyCashValueTotalValue = new BigDecimal(currentCashValue1);
                bigDecimalFamilyCashCurrentValueTotalValue = bigDecimalFamilyCashCurrentValueTotalValue.add(bigDecimalFamilyCashValueTotalValue);
                String investCashValue1 = OFAApplication.getInstance().getPortFolioResponse().getResponseListObject().get(0).getFamilyMemberPortfolioData().get(i).getInvestCashValue();
                BigDecimal investCashFamilyValueTotalValue = new BigDecimal(investCashValue1);
                bigDecimalFamilyCashInvestValueTotalValue = bigDecimalFamilyCashInvestValueTotalValue.add(investCashFamilyValueTotalValue);

                String cashlossGain1 = OFAApplication.getInstance().getPortFolioResponse().getResponseListObject().get(0).getFamilyMemberPortfolioData().get(i).getCashlossGain();
                BigDecimal bigDecimalCashLossGainTotalValue = new BigDecimal(cashlossGain1);
                bigDecimalFamilyCashLossGainTotalValue = bigDecimalFamilyCashLossGainTotalValue.add(bigDecimalCashLossGainTotalValue);

                String currentCashPercentage = OFAApplication.getInstance().getPortFolioResponse().getResponseListObject().get(0).getFamilyMemberPortfolioData().get(i).getCurrentCashPercentage();
                BigDecimal bigDecimalCashPercentageTotalValue = new BigDecimal(currentCashPercentage);
                bigDecimalCashPercantageTotalValue = bigDecimalCashPercantageTotalValue.add(bigDecimalCashPercentageTotalValue);

                String curgold = OFAApplication.getInstance().getPortFolioResponse().getResponseListObject().get(0).getFamilyMemberPortfolioData().get(i).getCurrentGoldValue();
                BigDecimal bigDecimalFamilyCashValueGold = new BigDecimal(curgold);
                bigDecimalFamilyGoldCurrentValueTotalValue = bigDecimalFamilyGoldCurrentValueTotalValue.add(bigDecimalFamilyCashValueGold);
                String invgoldValue = OFAApplication.getInstance().getPortFolioResponse().getResponseListObject().get(0).getFamilyMemberPortfolioData().get(i).getInvestGoldValue();
                BigDecimal investGoldFamilyValueTotalValue = new BigDecimal(invgoldValue);
                bigDecimalFamilyGoldInvestValueTotalValue = bigDecimalFamilyGoldInvestValueTotalValue.add(investGoldFamilyValueTotalValue);

                String goldlossGain1 = OFAApplication.getInstance().getPortFolioResponse().getResponseListObject().get(0).getFamilyMemberPortfolioData().get(i).getGoldlossGain();
                BigDecimal bigDecimalGoldLossGainTotalValue = new BigDecimal(goldlossGain1);
                bigDecimalFamilyGoldLossGainTotalValue = bigDecimalFamilyGoldLossGainTotalValue.add(bigDecimalGoldLossGainTotalValue);

                String currentGoldPercentage = OFAApplication.getInstance().getPortFolioResponse().getResponseListObject().get(0).getFamilyMemberPortfolioData().get(i).getCurrentGoldPercentage();
                BigDecimal bigDecimalGoldPercentageTotalValue = new BigDecimal(currentGoldPercentage);
                bigDecimalGoldPercantageTotalValue = bigDecimalGoldPercantageTotalValue.add(bigDecimalGoldPercentageTotalValue);

                String curequity = OFAApplication.getInstance().getPortFolioResponse().getResponseListObject().get(0).getFamilyMemberPortfolioData().get(i).getCurrentEquityValue();
                BigDecimal bigDecimalFamilyEquityValue = new BigDecimal(curequity);
                bigDecimalEquityCurrentValueTotalValue = bigDecimalEquityCurrentValueTotalValue.add(bigDecimalFamilyEquityValue);
                String equityIbvestedValue = OFAApplication.getInstance().getPortFolioResponse().getResponseListObject().get(0).getFamilyMemberPortfolioData().get(i).getInvestEquityValue();
                BigDecimal investEquityValueTotalValue = new BigDecimal(equityIbvestedValue);
                bigDecimalEquityInvestValueTotalValue = bigDecimalEquityInvestValueTotalValue.add(investEquityValueTotalValue);


                String equitylossGain1 = OFAApplication.getInstance().getPortFolioResponse().getResponseListObject().get(0).getFamilyMemberPortfolioData().get(i).getEquitylossGain();
                BigDecimal bigDecimalFamilyEquityLossGainValue = new BigDecimal(equitylossGain1);
                bigDecimalEquityLossGainTotalValue = bigDecimalEquityLossGainTotalValue.add(bigDecimalFamilyEquityLossGainValue);

                String currentEquityPercentage = OFAApplication.getInstance().getPortFolioResponse().getResponseListObject().get(0).getFamilyMemberPortfolioData().get(i).getCurrentEquityPercentage();
                BigDecimal bigDecimalEquityPercentageTotalValue = new BigDecimal(currentEquityPercentage);
                bigDecimalEquityPercantageTotalValue = bigDecimalEquityPercantageTotalValue.add(bigDecimalEquityPercentageTotalValue);

                String curdebt = OFAApplication.getInstance().getPortFolioResponse().getResponseListObject().get(0).getFamilyMemberPortfolioData().get(i).getCurrentDebtValue();
                BigDecimal FamilyDebtValue = new BigDecimal(curdebt);
                bigDecimalDebtCurrentValueTotalValue = bigDecimalDebtCurrentValueTotalValue.add(FamilyDebtValue);
                String investDebtValue1 = OFAApplication.getInstance().getPortFolioResponse().getResponseListObject().get(0).getFamilyMemberPortfolioData().get(i).getInvestDebtValue();
                BigDecimal FamilyInvestDebtTotalValue = new BigDecimal(investDebtValue1);
                bigDecimalDebtInvestValueTotalValue = bigDecimalDebtInvestValueTotalValue.add(FamilyInvestDebtTotalValue);

                String debtlossGain1 = OFAApplication.getInstance().getPortFolioResponse().getResponseListObject().get(0).getFamilyMemberPortfolioData().get(i).getDebtlossGain();
                BigDecimal bigDecimalFamilyDebtLossGainValue = new BigDecimal(debtlossGain1);
                bigDecimalDebtLossGainTotalValue = bigDecimalDebtLossGainTotalValue.add(bigDecimalFamilyDebtLossGainValue);


                String currentDebtPercentage = OFAApplication.getInstance().getPortFolioResponse().getResponseListObject().get(0).getFamilyMemberPortfolioData().get(i).getCurrentDebtPercentage();
                BigDecimal bigDecimalDebtPercentageTotalValue = new BigDecimal(currentDebtPercentage);
                bigDecimalDebtPercantageTotalValue = bigDecimalDebtPercantageTotalValue.add(bigDecimalDebtPercentageTotalValue);

                String curValue = OFAApplication.getInstance().getPortFolioResponse().getResponseListObject().get(0).getFamilyMemberPortfolioData().get(i).getCurrentValue();
                BigDecimal familyCurValTotalValue = new BigDecimal(curValue);
                bigDecimalCurValTotalValue = bigDecimalCurValTotalValue.add(familyCurValTotalValue);
            }
        }

        // The same slices go into two lists, each with its own Data and Entry objects, later
        // sorted ascending and descending for the interleaving step.
        ArrayList<Data> dataListSorted = new ArrayList<>();
        ArrayList<Data> dataListReverseSorted = new ArrayList<>();

        // compareTo returns 1 only when the total is greater than one, so an asset class gets a
        // slice only above 1; a total of exactly 1, zero or a negative is left out.
        if (bigDecimalFamilyCashCurrentValueTotalValue.compareTo(BigDecimal.ONE) >= 1) {

            try {
                // Each slice carries a ChartClick with the asset class, owner ids, combined
                // current and invested values, gain flag, unsigned gain, XIRR and first name; the
                // touch listener later sends it to AssetsListActivity.
                ChartClick chartClick = new ChartClick();
                chartClick.setStrIntentFor("Cash");
                chartClick.setStrIntent("My");
                chartClick.setPartId(OFAApplication.getInstance().getPortFolioResponse().getResponseListObject().get(0).getPartyId());
                chartClick.setContactId(OFAApplication.getInstance().getPortFolioResponse().getResponseListObject().get(0).getContactId());
                chartClick.setStrCurrentValue(Utils.convertValueToDecimal("" + bigDecimalFamilyCashCurrentValueTotalValue));
                chartClick.setStrPieChartCurrentValue(Utils.convertValueToDecimal("" + bigDecimalFamilyCashCurrentValueTotalValue));

                chartClick.setStrInvestedValue(Utils.convertValueToDecimal("" + bigDecimalFamilyCashInvestValueTotalValue));
                if (bigDecimalFamilyCashLossGainTotalValue.compareTo(BigDecimal.ZERO) < 0) {
                    chartClick.setCheckLostGain(false);
                } else {
                    chartClick.setCheckLostGain(true);
                }

                // The gain amount is sent without its sign, which goes into the checkLostGain flag
                // set just above, e.g. a total of -1200 is sent as a formatted 1200 with the flag
                // false.
                chartClick.setStrReturnsValue(Utils.convertValueToDecimal("" + Math.abs(Double.parseDouble("" + bigDecimalFamilyCashLossGainTotalValue))));
                double returnPer = ((bigDecimalFamilyCashCurrentValueTotalValue.floatValue() - bigDecimalFamilyCashInvestValueTotalValue.floatValue()) * 100 / bigDecimalFamilyCashInvestValueTotalValue.floatValue());
                // The returns percentage stored for the slice is the asset class's XIRR from the
                // response, rounded to two decimals.
                chartClick.setStrReturnsPercentageValue("" + Utils.getTwoDecimalValue(OFAApplication.getInstance().getPortFolioResponse().getResponseListObject().get(0).getTotalCashXIRR().floatValue()));
                chartClick.setContactName(OFAApplication.getInstance().getPortFolioResponse().getResponseListObject().get(0).getFirstName());

                // Cash uses x index 0 and a label of "Cash-" plus the formatted total; gold,
                // equity and debt below use 1, 2 and 3. These indexes are overwritten during
                // interleaving.
                dataListSorted.add(new Data(bigDecimalFamilyCashCurrentValueTotalValue.floatValue(), new Entry(bigDecimalFamilyCashCurrentValueTotalValue.floatValue(), 0, chartClick), "Cash-" + Utils.convertValueToDecimalPortfolio("" + bigDecimalFamilyCashCurrentValueTotalValue)));
                dataListReverseSorted.add(new Data(bigDecimalFamilyCashCurrentValueTotalValue.floatValue(), new Entry(bigDecimalFamilyCashCurrentValueTotalValue.floatValue(), 0, chartClick), "Cash-" + Utils.convertValueToDecimalPortfolio("" + bigDecimalFamilyCashCurrentValueTotalValue)));
            } catch (NumberFormatException e) {
                // Only the cash block catches NumberFormatException; a bad number in the other
                // blocks propagates to bindData's catch.
                e.printStackTrace();
            }
        }
        if (bigDecimalFamilyGoldCurrentValueTotalValue.compareTo(BigDecimal.ONE) >= 1) {


            ChartClick chartClick = new ChartClick();
            chartClick.setStrIntentFor("Gold");
            chartClick.setStrIntent("My");
            chartClick.setPartId(OFAApplication.getInstance().getPortFolioResponse().getResponseListObject().get(0).getPartyId());
            chartClick.setContactId(OFAApplication.getInstance().getPortFolioResponse().getResponseListObject().get(0).getContactId());
            chartClick.setStrCurrentValue(Utils.convertValueToDecimal("" + bigDecimalFamilyGoldCurrentValueTotalValue));
            chartClick.setStrInvestedValue(Utils.convertValueToDecimal("" + bigDecimalFamilyGoldInvestValueTotalValue));
            chartClick.setStrPieChartCurrentValue(Utils.convertValueToDecimal("" + bigDecimalFamilyGoldCurrentValueTotalValue));

            if (bigDecimalFamilyGoldLossGainTotalValue.compareTo(BigDecimal.ZERO) < 0) {
                chartClick.setCheckLostGain(false);
            } else {
                chartClick.setCheckLostGain(true);
            }


            chartClick.setStrReturnsValue(Utils.convertValueToDecimal("" + Math.abs(Double.parseDouble("" + bigDecimalFamilyGoldLossGainTotalValue))));
            double returnPer = ((bigDecimalFamilyGoldCurrentValueTotalValue.floatValue() - bigDecimalFamilyGoldInvestValueTotalValue.floatValue()) * 100 / bigDecimalFamilyGoldInvestValueTotalValue.floatValue());
            chartClick.setStrReturnsPercentageValue("" + Utils.getTwoDecimalValue(OFAApplication.getInstance().getPortFolioResponse().getResponseListObject().get(0).getTotalGoldXIRR().floatValue()));
            chartClick.setContactName(OFAApplication.getInstance().getPortFolioResponse().getResponseListObject().get(0).getFirstName());

            dataListSorted.add(new Data(bigDecimalFamilyGoldCurrentValueTotalValue.floatValue(), new Entry(bigDecimalFamilyGoldCurrentValueTotalValue.floatValue(), 1, chartClick), "Gold-" + Utils.convertValueToDecimalPortfolio("" + bigDecimalFamilyGoldCurrentValueTotalValue)));
            dataListReverseSorted.add(new Data(bigDecimalFamilyGoldCurrentValueTotalValue.floatValue(), new Entry(bigDecimalFamilyGoldCurrentValueTotalValue.floatValue(), 1, chartClick), "Gold-" + Utils.convertValueToDecimalPortfolio("" + bigDecimalFamilyGoldCurrentValueTotalValue)));

        }

        if (bigDecimalEquityCurrentValueTotalValue.compareTo(BigDecimal.ONE) >= 1) {


            ChartClick chartClick = new ChartClick();
            chartClick.setStrIntentFor("Equity");
            chartClick.setStrIntent("My");
            chartClick.setPartId(OFAApplication.getInstance().getPortFolioResponse().getResponseListObject().get(0).getPartyId());
            chartClick.setContactId(OFAApplication.getInstance().getPortFolioResponse().getResponseListObject().get(0).getContactId());
            chartClick.setStrCurrentValue(Utils.convertValueToDecimal("" + bigDecimalEquityCurrentValueTotalValue));
            chartClick.setStrInvestedValue(Utils.convertValueToDecimal("" + bigDecimalEquityInvestValueTotalValue));
            chartClick.setStrPieChartCurrentValue(Utils.convertValueToDecimal("" + bigDecimalEquityCurrentValueTotalValue));

            if (bigDecimalEquityLossGainTotalValue.compareTo(BigDecimal.ZERO) < 0) {
                chartClick.setCheckLostGain(false);
            } else {
                chartClick.setCheckLostGain(true);
            }
            chartClick.setStrReturnsValue(Utils.convertValueToDecimal("" + Math.abs(Double.parseDouble("" + bigDecimalEquityLossGainTotalValue))));
            double returnPer = ((bigDecimalEquityCurrentValueTotalValue.floatValue() - bigDecimalEquityInvestValueTotalValue.floatValue()) * 100 / bigDecimalEquityInvestValueTotalValue.floatValue());
            chartClick.setStrReturnsPercentageValue("" + Utils.getTwoDecimalValue(OFAApplication.getInstance().getPortFolioResponse().getResponseListObject().get(0).getTotalEquityXIRR().floatValue()));
            chartClick.setContactName(OFAApplication.getInstance().getPortFolioResponse().getResponseListObject().get(0).getFirstName());

            dataListSorted.add(new Data(bigDecimalEquityCurrentValueTotalValue.floatValue(), new Entry(bigDecimalEquityCurrentValueTotalValue.floatValue(), 2, chartClick), "Equity-" + Utils.convertValueToDecimalPortfolio("" + bigDecimalEquityCurrentValueTotalValue)));
            dataListReverseSorted.add(new Data(bigDecimalEquityCurrentValueTotalValue.floatValue(), new Entry(bigDecimalEquityCurrentValueTotalValue.floatValue(), 2, chartClick), "Equity-" + Utils.convertValueToDecimalPortfolio("" + bigDecimalEquityCurrentValueTotalValue)));

        }

        if (bigDecimalDebtCurrentValueTotalValue.compareTo(BigDecimal.ONE) >= 1) {
            ChartClick chartClick = new ChartClick();
            chartClick.setStrIntentFor("Debt");
            chartClick.setStrIntent("My");
            chartClick.setPartId(OFAApplication.getInstance().getPortFolioResponse().getResponseListObject().get(0).getPartyId());
            chartClick.setContactId(OFAApplication.getInstance().getPortFolioResponse().getResponseListObject().get(0).getContactId());
            chartClick.setStrCurrentValue(Utils.convertValueToDecimal("" + bigDecimalDebtCurrentValueTotalValue));

            chartClick.setStrPieChartCurrentValue(Utils.convertValueToDecimal("" + bigDecimalDebtCurrentValueTotalValue));
            chartClick.setStrInvestedValue(Utils.convertValueToDecimal("" + bigDecimalDebtInvestValueTotalValue));
            if (bigDecimalDebtLossGainTotalValue.compareTo(BigDecimal.ZERO) < 0) {
                chartClick.setCheckLostGain(false);
            } else {
                chartClick.setCheckLostGain(true);
            }
            chartClick.setStrReturnsValue(Utils.convertValueToDecimal("" + Math.abs(Double.parseDouble("" + bigDecimalDebtLossGainTotalValue))));
            double returnPer = ((bigDecimalDebtCurrentValueTotalValue.floatValue() - bigDecimalDebtInvestValueTotalValue.floatValue()) * 100 / bigDecimalDebtInvestValueTotalValue.floatValue());
            chartClick.setStrReturnsPercentageValue("" + Utils.getTwoDecimalValue(OFAApplication.getInstance().getPortFolioResponse().getResponseListObject().get(0).getTotalDebtXIRR().floatValue()));
            chartClick.setContactName(OFAApplication.getInstance().getPortFolioResponse().getResponseListObject().get(0).getFirstName());

            dataListSorted.add(new Data(bigDecimalDebtCurrentValueTotalValue.floatValue(), new Entry(bigDecimalDebtCurrentValueTotalValue.floatValue(), 3, chartClick), "Debt-" + Utils.convertValueToDecimalPortfolio("" + bigDecimalDebtCurrentValueTotalValue)));
            dataListReverseSorted.add(new Data(bigDecimalDebtCurrentValueTotalValue.floatValue(), new Entry(bigDecimalDebtCurrentValueTotalValue.floatValue(), 3, chartClick), "Debt-" + Utils.convertValueToDecimalPortfolio("" + bigDecimalDebtCurrentValueTotalValue)));

        }
        // Collections.sort uses Data's own ordering, and the second list gets the reverse of that
        // ordering.
        Collections.sort(dataListSorted);
        Collections.sort(dataListReverseSorted, Collections.<Data>reverseOrder());
        // A combined gain of zero shows no icon, below zero the down icon, above zero the up icon;
        // checkGainLostMy follows the same split and is true only above zero.
        if (bigDecimalFamilyLossGainTotalValue.floatValue() <= 0) {
            if (bigDecimalFamilyLossGainTotalValue.floatValue() == 0) {
                imgGainLoss.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            } else {
                imgGainLoss.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.drawable.down_icon), null, null, null);
            }
            Double dd = Utils.round(Double.valueOf(Double.parseDouble("" + bigDecimalFamilyLossGainParcentTotalValue)), 2);
            checkGainLostMy = false;
            strLossGainPer = "" + dd;
        } else {
            Double dd = Utils.round(Double.valueOf(Double.parseDouble("" + bigDecimalFamilyLossGainParcentTotalValue)), 2);
            imgGainLoss.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.drawable.up_icon), null, null, null);
            checkGainLostMy = true;
            strLossGainPer = "" + dd;
        }

        // These strings keep the combined totals for the centre-tap handlers and the family pager.
        strCurrentValue = String.valueOf(bigDecimalFamilyCurrentValueTotalValue);
        strInvested = String.valueOf(bigDecimalFamilyInvestedTotalValue);
        strLossGain = String.valueOf(bigDecimalFamilyLossGainTotalValue);
        strDividentCost = String.valueOf(bigDecimalFamilyDividendCostTotalValue);
        strDividentEarned = String.valueOf(bigDecimalFamilyDividendEarnedTotalValue);
        // Simple return on the invested amount, e.g. current 120000 and invested 100000 give
        // (120000 − 100000) × 100 / 100000 = 20.0, kept as two decimals. Float division by a zero
        // invested total gives infinity or NaN instead of throwing. This replaces the summed
        // percentage assigned above.
        float returnPer = ((bigDecimalFamilyCurrentValueTotalValue.floatValue() - bigDecimalFamilyInvestedTotalValue.floatValue()) * 100 / bigDecimalFamilyInvestedTotalValue.floatValue());
        strLossGainPer = "" + Utils.getTwoDecimalValue(returnPer);

        txtCurrentValue.setText("" + Utils.convertValueToDecimal(strCurrentValue));
        // The dividend row appears only when at least one of the two dividend totals is above
        // zero.
        if (bigDecimalFamilyDividendEarnedTotalValue.compareTo(BigDecimal.ZERO) <= 0 && bigDecimalFamilyDividendCostTotalValue.compareTo(BigDecimal.ZERO) <= 0) {
            dividendReinvest.setVisibility(View.GONE);
        } else {
            dividendReinvest.setVisibility(View.VISIBLE);

            txtDividentCost.setText("" + Utils.convertValueToDecimalNonAbsolute(strDividentCost));
            txtDividentEarned.setText("" + Utils.convertValueToDecimalNonAbsolute(strDividentEarned));
        }
        txtInvested.setText("" + Utils.convertValueToDecimal(strInvested));
        // The gain or loss amount is shown without its sign; the arrow icon set above carries the
        // direction.
        txtLossGain.setText("" + Utils.convertValueToDecimal("" + Math.abs(Double.parseDouble(strLossGain))));
        // The annualised figure is the response's overall XIRR, not one of the sums computed here.
        txtGainLossPer.setText("ANNUALISED (" + Utils.getTwoDecimalValue(OFAApplication.getInstance().getPortFolioResponse().getResponseListObject().get(0).getTotalXIRR().floatValue()) + "%)");

        // interleave ascending and descending slices so that small and large slices alternate
        ArrayList<Data> finalData = new ArrayList<>();

        // Worked example with Cash 10, Gold 40, Equity 30, Debt 20: ascending is Cash, Debt,
        // Equity, Gold and descending is Gold, Equity, Debt, Cash. i=0 takes Cash, i=1 takes Gold,
        // i=2 takes Debt, i=3 takes Equity, giving 10, 40, 20, 30 with x indexes 0 to 3.
        for (int i = 0; i < dataListSorted.size(); i++) {
            if (i == 0) {
                Data finalDate = dataListSorted.get(0);
                finalDate.getEntry().setXIndex(0);
                finalData.add(finalDate);

            }

            if (i == 1) {
                Data data = dataListReverseSorted.get(0);
                // The candidate is compared case-insensitively by label with the slice just added;
                // labels start with distinct asset names, so in the four-slice example above each
                // step takes the first branch.
                if (!finalData.get(0).getStrValue().equalsIgnoreCase(data.getStrValue())) {
                    data.getEntry().setXIndex(1);
                    finalData.add(data);
                } else {
                    Data data1 = dataListSorted.get(0);
                    data.getEntry().setXIndex(1);
                    finalData.add(data1);
                }
            }
            if (i == 2) {
                Data data = dataListSorted.get(1);
                if (!finalData.get(1).getStrValue().equalsIgnoreCase(data.getStrValue())) {
                    data.getEntry().setXIndex(2);
                    finalData.add(data);
                } else {
                    Data data1 = dataListReverseSorted.get(1);
                    data.getEntry().setXIndex(2);
                    finalData.add(data1);
                }
            }
            if (i == 3) {
                Data data = dataListReverseSorted.get(1);
                if (!finalData.get(2).getStrValue().equalsIgnoreCase(data.getStrValue())) {
                    data.getEntry().setXIndex(3);
                    finalData.add(data);
                } else {
                    Data data1 = dataListSorted.get(1);
                    data.getEntry().setXIndex(3);
                    finalData.add(data1);
                }
            }


            // At most four slices are built above, so the branches for i from 4 to 9 are not
            // reached with this data; they continue the same alternation up to ten slices.
            if (i == 4) {
                Data data = dataListSorted.get(2);
                if (!finalData.get(3).getStrValue().equalsIgnoreCase(data.getStrValue())) {
                    data.getEntry().setXIndex(4);
                    finalData.add(data);
                } else {
                    Data data1 = dataListReverseSorted.get(2);
                    data.getEntry().setXIndex(4);
                    finalData.add(data1);
                }
            }
            if (i == 5) {
                Data data = dataListReverseSorted.get(2);
                if (!finalData.get(4).getStrValue().equalsIgnoreCase(data.getStrValue())) {
                    data.getEntry().setXIndex(5);
                    finalData.add(data);
                } else {
                    Data data1 = dataListSorted.get(2);
                    data.getEntry().setXIndex(5);
                    finalData.add(data1);
                }
            }


            if (i == 6) {
                Data data = dataListSorted.get(3);
                if (!finalData.get(5).getStrValue().equalsIgnoreCase(data.getStrValue())) {
                    data.getEntry().setXIndex(6);
                    finalData.add(data);
                } else {
                    Data data1 = dataListReverseSorted.get(3);
                    data.getEntry().setXIndex(6);
                    finalData.add(data1);
                }
            }
            if (i == 7) {
                Data data = dataListReverseSorted.get(3);
                if (!finalData.get(6).getStrValue().equalsIgnoreCase(data.getStrValue())) {
                    data.getEntry().setXIndex(7);
                    finalData.add(data);
                } else {
                    Data data1 = dataListSorted.get(3);
                    data.getEntry().setXIndex(7);
                    finalData.add(data1);
                }
            }


            if (i == 8) {
                Data data = dataListSorted.get(4);
                if (!finalData.get(7).getStrValue().equalsIgnoreCase(data.getStrValue())) {
                    data.getEntry().setXIndex(8);
                    finalData.add(data);
                } else {
                    Data data1 = dataListReverseSorted.get(4);
                    data.getEntry().setXIndex(8);
                    finalData.add(data1);
                }
            }
            if (i == 9) {
                Data data = dataListReverseSorted.get(4);
                if (!finalData.get(8).getStrValue().equalsIgnoreCase(data.getStrValue())) {
                    data.getEntry().setXIndex(9);
                    finalData.add(data);
                } else {
                    Data data1 = dataListSorted.get(4);
                    data.getEntry().setXIndex(9);
                    finalData.add(data1);
                }
            }
        }
        // Entries and labels are copied in the interleaved order, so slice i of the chart and
        // label i correspond.
        for (Data data : finalData) {
            yVals1.add(data.getEntry());
            xVals.add(data.getStrValue());
        }


        // The centre text shows the combined current value with the rupee sign even when no slice
        // passes the threshold.
        mChart.setCenterText(generateCenterSpannableTextMyDataChart("₹" + Utils.convertValueToDecimalPortfolio("" + bigDecimalCurValTotalValue)));
        // The chart is filled only if at least one asset class passed the threshold; otherwise the
        // no-data message is shown.
        if (yVals1.size() > 0) {
            System.out.println("FRAGMENT MY PORTFOLLIO");

            PieDataSet dataSet = new PieDataSet(yVals1, "Current Value");
            // Selection shift is set to 5, then 20, then 5 again further down; the last value
            // applies when the data set is used.
            dataSet.setSliceSpace(0f);
            dataSet.setSelectionShift(5f);
            mChart.setCenterTextColor(Color.BLUE);

            ArrayList<Integer> colors = new ArrayList<Integer>();

            // Slice colours cycle through the library's VORDIPLOM template in slice order.
            for (int c : ColorTemplate.VORDIPLOM_COLORS)
                colors.add(c);

            dataSet.setColors(colors);
            dataSet.setSelectionShift(20f);
            dataSet.setValueLinePart1OffsetPercentage(80.f);
            // The first value-line segment is 1.2 on xxxhdpi and 1 on the other listed densities,
            // while an unlisted density keeps the library default; the second segment has zero
            // length, so each line has one visible segment.
            if (Constant.RESOLUTIONTYPE.equalsIgnoreCase("xxxhdpi")) {
                dataSet.setValueLinePart1Length(1.2f);
            } else if (Constant.RESOLUTIONTYPE.equalsIgnoreCase("xxhdpi")) {
                dataSet.setValueLinePart1Length(1f);
            } else if (Constant.RESOLUTIONTYPE.equalsIgnoreCase("xhdpi")) {
                dataSet.setValueLinePart1Length(1f);
            } else if (Constant.RESOLUTIONTYPE.equalsIgnoreCase("hdpi")) {
                dataSet.setValueLinePart1Length(1f);
            }
            dataSet.setValueLinePart2Length(0f);
            // Labels and values are drawn outside the slices, at the end of those lines.
            dataSet.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
            dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
            dataSet.setSelectionShift(5f);
            // Values pass through PercentFormatter and are drawn at size 8 in white.
            PieData data = new PieData(xVals, dataSet);
            data.setValueFormatter(new PercentFormatter());
            data.setValueTextSize(8f);
            data.setValueTextColor(getContext().getResources().getColor(R.color.white));

            mChart.setData(data);

            // Clearing highlights after setting new data stops a slice selected in a previous
            // render from staying raised.
            mChart.highlightValues(null);
            mChart.invalidate();


            mChart.setTouchEnabled(true);
            Legend l = mChart.getLegend();
            l.setPosition(Legend.LegendPosition.RIGHT_OF_CHART);
            l.setEnabled(false);
            // The touch listener is attached only when the chart has data.
            if (!mChart.isEmpty())
                mChart.setOnTouchListener(new View.OnTouchListener() {
                    public boolean onTouch(View v, MotionEvent event) {

                        // Touch coordinates are truncated to ints to test them against the slice
                        // rectangles.
                        int x = (int) event.getX();
                        int y = (int) event.getY();

                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                // On a press, the first rectangle containing the point opens
                                // AssetsListActivity with "IntentFor" set to "MyChart" and that
                                // slice's ChartClick; the inner break stops after one match, and
                                // the outer one leaves the switch.
                                for (Map.Entry<Entry, Rect> entry : mChart.getRetanglesMy().entrySet()) {
                                    if (entry.getValue().contains(x, y)) {
                                        System.out.println("Touching down!");

                                        ChartClick click = (ChartClick) entry.getKey().getData();
                                        Intent in = new Intent(getActivity(), AssetsListActivity.class);
                                        in.putExtra("IntentFor", "MyChart");
                                        in.putExtra("Data", click);
                                        startActivity(in);
                                        getActivity().overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
                                        break;
                                    }
                                }
                                break;
                            case MotionEvent.ACTION_UP:
                                System.out.println("Touching up!");
                                break;
                            case MotionEvent.ACTION_MOVE:
                                System.out.println("Sliding your finger around on the screen.");
                                break;
                        }
                        // Returning true consumes every touch, so the chart's own onTouchEvent,
                        // including tap highlighting, does not receive these events.
                        return true;
                    }
                });
            if (mChart.isHardwareAccelerated()) {

                AppLog.i("sadasdasdads", "asdasdadadsasdsad");

            }
            txtMessage.setVisibility(View.GONE);

            // A static flag on MainActivity records whether the last render found any slice; the
            // empty branch below sets it to false.
            MainActivity.isRecordAvailable = true;

        } else {

            // With no slice above the threshold the down icon is forced and the no-data message
            // shown, whatever gain was computed above.
            imgGainLoss.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.drawable.down_icon), null, null, null);
            txtMessage.setVisibility(View.VISIBLE);
            mChart.setNoDataText("");
            MainActivity.isRecordAvailable = false;
        }
    }

    /**
     * Builds the family list adapter from the given response only when its first entry has at
     * least one family member; it relies on bindData having checked that the response list is
     * non-empty, and a null family list throws into bindData's catch.
     */
    private void initFamilyDataChart(PortFolioResponse portFolioResponse) {

        if (portFolioResponse != null && portFolioResponse.getResponseListObject() != null &&
                portFolioResponse.getResponseListObject().get(0).getFamilyMemberPortfolioData().size() > 0) {
            adapterFamilyList = new AdapterFamilyList(getContext(), portFolioResponse);
        }
    }


    /**
     * Builds the three-part centre text: "As On" with today's date, the passed value on a new
     * line, and "Current Value" on a third line, each with its own typeface, size and colour.
     */
    private SpannableString generateCenterSpannableTextMyDataChart(String centerValue) {

        // The date is the device's current date in dd/MM/yy using the default locale, not the last
        // sync time.
        DateFormat dateFormat = new SimpleDateFormat("dd/MM/yy");
        Date date = new Date();

        String centerText = "As On " + dateFormat.format(date);
        SpannableString s = new SpannableString(centerText);
        String centerText1 = "\n" + centerValue;

        SpannableString s1 = new SpannableString(centerText1);
        // The value line uses tf_font_titilliumtext25l600; its first two characters, the newline
        // and the rupee sign, are shrunk to 0.6.
        s1.setSpan(new CustomTypefaceSpan("", tf_font_titilliumtext25l600), 0, centerText1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        s1.setSpan(new RelativeSizeSpan(.6f), 0, 2, 0);
        s1.setSpan(new ForegroundColorSpan(ColorTemplate.getCenterText()), 0, 1, 0);
        // The density-specific size starts at index 1, so the rupee sign gets both spans and
        // RelativeSizeSpans multiply: on xxhdpi it is 0.6 × 1.8 = 1.08 of the base size while the
        // digits are 1.8. An unlisted density leaves the digits at base size.
        if (Constant.RESOLUTIONTYPE.equalsIgnoreCase("xxxhdpi")) {
            s1.setSpan(new RelativeSizeSpan(1.6f), 1, centerText1.length(), 0);
        } else if (Constant.RESOLUTIONTYPE.equalsIgnoreCase("xxhdpi")) {
            s1.setSpan(new RelativeSizeSpan(1.8f), 1, centerText1.length(), 0);
        } else if (Constant.RESOLUTIONTYPE.equalsIgnoreCase("xhdpi")) {
            s1.setSpan(new RelativeSizeSpan(1.8f), 1, centerText1.length(), 0);
        } else if (Constant.RESOLUTIONTYPE.equalsIgnoreCase("hdpi")) {
            s1.setSpan(new RelativeSizeSpan(1.5f), 1, centerText1.length(), 0);
        }
        s1.setSpan(new ForegroundColorSpan(ColorTemplate.getCenterText()), 0, centerText1.length(), 0);
        String CurrentValue = "\nCurrent Value";
        SpannableString s3 = new SpannableString(CurrentValue);
        // The "Current Value" caption is 0.7 of the base size on every listed density and base
        // size otherwise.
        s3.setSpan(new CustomTypefaceSpan("", tf_font_proximanovaregular), 0, CurrentValue.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        if (Constant.RESOLUTIONTYPE.equalsIgnoreCase("xxxhdpi")) {
            s3.setSpan(new RelativeSizeSpan(.7f), 0, CurrentValue.length(), 0);
        } else if (Constant.RESOLUTIONTYPE.equalsIgnoreCase("xxhdpi")) {
            s3.setSpan(new RelativeSizeSpan(.7f), 0, CurrentValue.length(), 0);
        } else if (Constant.RESOLUTIONTYPE.equalsIgnoreCase("xhdpi")) {
            s3.setSpan(new RelativeSizeSpan(.7f), 0, CurrentValue.length(), 0);
        } else if (Constant.RESOLUTIONTYPE.equalsIgnoreCase("hdpi")) {
            s3.setSpan(new RelativeSizeSpan(.7f), 0, CurrentValue.length(), 0);
        }
        s3.setSpan(new ForegroundColorSpan(ColorTemplate.getCurrentValue()), 0, CurrentValue.length(), 0);

        // The date line is rebuilt here with a density-dependent size: 1.0 on xxxhdpi, 0.7 on
        // xxhdpi, 0.9 on xhdpi and 0.8 on hdpi.
        s = new SpannableString(centerText);
        s.setSpan(new CustomTypefaceSpan("", tf_font_proximanovaregular), 0, centerText.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        if (Constant.RESOLUTIONTYPE.equalsIgnoreCase("xxxhdpi")) {
            s.setSpan(new RelativeSizeSpan(1f), 0, centerText.length(), 0);
        } else if (Constant.RESOLUTIONTYPE.equalsIgnoreCase("xxhdpi")) {
            s.setSpan(new RelativeSizeSpan(.7f), 0, centerText.length(), 0);
        } else if (Constant.RESOLUTIONTYPE.equalsIgnoreCase("xhdpi")) {
            s.setSpan(new RelativeSizeSpan(.9f), 0, centerText.length(), 0);
        } else if (Constant.RESOLUTIONTYPE.equalsIgnoreCase("hdpi")) {
            s.setSpan(new RelativeSizeSpan(.8f), 0, centerText.length(), 0);
        }
        s.setSpan(new ForegroundColorSpan(ColorTemplate.getCurrentValue()), 0, centerText.length(), 0);

        // TextUtils.concat keeps each part's spans, so the styles survive into the single string
        // set as centre text.
        return new SpannableString(TextUtils.concat(s, s1, s3));
    }


    /**
     * Only logs the visibility change; no loading depends on it.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            System.out.println("FragmentMyPortfolia.setUserVisibleHint" + isVisibleToUser);
        } else {
            System.out.println("FragmentMyPortfolia.setUserVisibleHint" + isVisibleToUser);
        }
    }

    /**
     * Flips between the dashboard and the family view, and opens the asset list from the chart
     * image.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // btnUp returns to the dashboard with the slide-up animation, shows the arrow again
            // and re-enables the header.
            case R.id.btnUp:
                imgDownArrow.setVisibility(View.VISIBLE);
                tabsLinearLayout.setVisibility(View.GONE);
                linMain.setEnabled(true);
                viewFlipper.setInAnimation(getActivity(), R.anim.slide_in_up);
                viewFlipper.setOutAnimation(getActivity(), R.anim.slide_out_up);
                viewFlipper.showNext();
                ((MainActivity)getActivity()).getToolbar().setTitle(OFAApplication.getInstance().getStrUserName());

                break;
            // The down arrow opens the family view: a new ChartListPagerAdapter is built on every
            // tap with the current combined value, the flipper moves with the slide-down
            // animation, and the tab strip is bound to the pager.
            case R.id.imgDownArrow:
                viewFlipper.setInAnimation(getActivity(), R.anim.slide_in_down);
                viewFlipper.setOutAnimation(getActivity(), R.anim.slide_out_down);
                chatListPagerAdapter = new ChartListPagerAdapter(getChildFragmentManager(), strCurrentValue);
                viewFlipper.showPrevious();
                linMain.setEnabled(false);
                tabLayout = this.view.findViewById(R.id.portfolioTabs);

                viewPager.setAdapter(chatListPagerAdapter);
                tabLayout.setupWithViewPager(viewPager);

                imgDownArrow.setVisibility(View.GONE);
                tabsLinearLayout.setVisibility(View.VISIBLE);
                btnUp.setVisibility(View.VISIBLE);

                break;
            case R.id.imgMyChart:

                // Same payload as the centre tap target in initView, but the gain flag comes from
                // checkGainLostMy and the response entry is read without null checks, so a missing
                // list throws here.
                if (!mChart.isEmpty()) {

                    ChartClick chartClick = new ChartClick();
                    chartClick.setStrIntent("My");
                    chartClick.setStrIntentFor("Center");
                    chartClick.setPartId(OFAApplication.getInstance().getPortFolioResponse().getResponseListObject().get(0).getPartyId());
                    chartClick.setContactId(OFAApplication.getInstance().getPortFolioResponse().getResponseListObject().get(0).getContactId());
                    chartClick.setStrCurrentValue(Utils.convertValueToDecimalPortfolio(strCurrentValue));
                    chartClick.setStrPieChartCurrentValue(Utils.convertValueToDecimal(strCurrentValue));
                    chartClick.setStrInvestedValue(Utils.convertValueToDecimal(strInvested));
                    chartClick.setCheckLostGain(checkGainLostMy);
                    chartClick.setStrReturnsValue(Utils.convertValueToDecimal("" + Math.abs(Double.parseDouble(strLossGain))));
                    chartClick.setStrReturnsPercentageValue("" + OFAApplication.getInstance().getPortFolioResponse().getResponseListObject().get(0).
                            getTotalXIRR());
                    chartClick.setContactName(OFAApplication.getInstance().getPortFolioResponse().getResponseListObject().get(0).getFirstName());

                    Intent intent = new Intent(getActivity(), AssetsListActivity.class);
                    intent.putExtra("Data", chartClick);
                    getActivity().overridePendingTransition(R.anim.to_middle, R.anim.from_middle);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
                }
                break;
            default:
                break;
        }

    }

    /**
     * Returns to the dashboard from another flipper child with the same animation as btnUp, and
     * does nothing when the dashboard is already shown.
     */
    public void showDashboard() {
        if (viewFlipper.getDisplayedChild() != 0) {
            linMain.setEnabled(true);
            viewFlipper.setInAnimation(getActivity(), R.anim.slide_in_up);
            viewFlipper.setOutAnimation(getActivity(), R.anim.slide_out_up);
            viewFlipper.showNext();
            ((MainActivity)getActivity()).getToolbar().setTitle(OFAApplication.getInstance().getStrUserName());
        }
    }

    /**
     * Reads the bundled getToken.json asset into a UTF-8 string, returning null if it cannot be
     * opened or read.
     */
    public String loadJSONFromAsset() {
        String json = null;
        try {
            InputStream is = getActivity().getAssets().open("getToken.json");
            // The buffer is sized from available() and filled by a single read call.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }


    /**
     * Requests the portfolio for the current party and contact ids with the stored token; on
     * success it saves the result to the database and the application singleton, records the sync
     * time, seeds per-contact preference keys and calls bindData. It needs apiTokenCall to have
     * stored a token first.
     */
    public void apiCallPortFolio() {
        HashMap<String, String> mapPortFolio = new HashMap<>();
        mapPortFolio.put("partyId", "" + OFAApplication.getInstance().getPartyId());
        mapPortFolio.put("contactId", "" + OFAApplication.getInstance().getContactId());
        portFolioResponseCall = ApiManager.getApiInstance().portfolio("application/json", OFAApplication.getInstance().getStrToken(), "31010", "00:0a:95:9d:68:16", "27827", mapPortFolio);


        // Retrofit on Android runs these callbacks on the main thread, so views can be updated
        // directly inside them.
        portFolioResponseCall.enqueue(new Callback<PortFolioResponse>() {
            @Override
            public void onResponse(Call<PortFolioResponse> call, Response<PortFolioResponse> response) {

                int statusCode = response.code();
                // The body is handled only while attached; a response that arrives after detach is
                // dropped.
                if (getActivity() != null) {
                    PortFolioResponse portFolioResponse2 = response.body();
                    try {
                        ((MainActivity) getActivity()).dismissProgressDialog();
                        // A response counts as success only with HTTP 200, a body, and a status
                        // equal to "Success" in any letter case.
                        if (statusCode == 200 && portFolioResponse2 != null && portFolioResponse2.getStatus() != null && portFolioResponse2.getStatus().equalsIgnoreCase("Success")) {

                            // Insert or replace responseString in local db
                            DatabaseManager.getInstance(getActivity()).insertPortFolioData(portFolioResponse2);
                            // The database insert above and this singleton update both happen
                            // before bindData, which uses the database copy for its guard and the
                            // singleton for the chart.
                            OFAApplication.getInstance().setPortFolioResponse(portFolioResponse2);

                            try {
                                // A missing or unreadable sync date skips only the "Data Loaded as
                                // on" label; the rest of the success path continues.
                                lastSyncDateTime = portFolioResponse2.getResponseListObject().get(0).getLastSyncDateTime_Date();
                                OFAApplication.getInstance().setLastSyncDateTime_date(lastSyncDateTime);

                                below_text.setText("Data Loaded as on " + Utils.getStringFromMilli("dd/MM/yyyy hh:mm a", lastSyncDateTime));
                            } catch (Exception e) {
                                e.printStackTrace();

                            }
                            try {
                                // Each contact id, the user's own and every family member's, gets
                                // an integer preference of 0 the first time it is seen; existing
                                // values are kept, so repeated loads do not reset them.
                                if (!preferences.contains(portFolioResponse2.getResponseListObject().get(0).getContactId().toString())) {
                                    editorPreferences.putInt(portFolioResponse2.getResponseListObject().get(0).getContactId().toString(), 0);
                                    editorPreferences.commit();

                                }
                                for (int familyC = 0; familyC < portFolioResponse2.getResponseListObject().get(0).getFamilyMemberPortfolioData().size(); familyC++) {
                                    if (!preferences.contains(portFolioResponse2.getResponseListObject().get(0).getFamilyMemberPortfolioData().get(familyC).getContactId().toString())) {
                                        editorPreferences.putInt(portFolioResponse2.getResponseListObject().get(0).getFamilyMemberPortfolioData().get(familyC).getContactId().toString(), 0);
                                        editorPreferences.commit();

                                        System.out.println("contactID@@@@" + portFolioResponse2.getResponseListObject().get(0).getFamilyMemberPortfolioData().get(familyC).getContactId());
                                    }


                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                            // The spinner is stopped and the dialog dismissed before rendering.
                            swipeRefreshLayout.setRefreshing(false);
                            ((MainActivity) getActivity()).dismissProgressDialog();
                            bindData();

                        } else {
                            // On a non-success response the spinner stops only while the database
                            // flag is false, and the dashboard is left as it was.
                            if (!isDataAvailableInDabase) {
                                swipeRefreshLayout.setRefreshing(false);
                                if (alertDialog != null) {
                                    if (alertDialog.isShowing()) {
                                    }
                                }
                            }
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<PortFolioResponse> call, Throwable t) {
                // On a network failure or cancellation the spinner and dialog are cleared and a
                // reload message is shown; the spinner is also stopped if the dismissal throws.
                if (getActivity() != null) {

                    try {
                        swipeRefreshLayout.setRefreshing(false);
                        ((MainActivity) getActivity()).dismissProgressDialog();
                    } catch (Exception e) {
                        swipeRefreshLayout.setRefreshing(false);
                        e.printStackTrace();
                    }

                    Toast.makeText(getActivity(), getContext().getResources().getString(R.string.msg_reaload_dashboard), Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * First step of every load: shows a progress dialog, fetches a token, stores it in the
     * singleton and chains apiCallPortFolio. Maintenance responses send the user to
     * AppMaintenance, other failed responses stop the spinner, and a transport failure renders the
     * cache.
     */
    public void apiTokenCall() {

        ((MainActivity)getActivity()).showProgressDialog(getActivity(), "Loading...", "");

        ApiManager.getApiInstance().getUser("31010").enqueue(new Callback<GetTokenResponse>() {
            @Override
            public void onResponse(Call<GetTokenResponse> call, Response<GetTokenResponse> response) {

                int statusCode = response.code();
                getTokenResponse = response.body();
                if (statusCode == 200 && getTokenResponse != null && getTokenResponse.getStatus() != null && getTokenResponse.getStatus().equalsIgnoreCase("Success")) {

                    // The token must be stored before apiCallPortFolio runs, because that call
                    // reads it from the singleton for its header.
                    OFAApplication.getInstance().setStrToken(getTokenResponse.getResponseObject().toString());
                    apiCallPortFolio();

                } else {
                    // Reason code "1001" with status "fail", or an HTTP 404 in the next branch,
                    // replaces the host activity with the maintenance screen.
                    if (getTokenResponse != null && getTokenResponse.getReasonCode() != null
                            && getTokenResponse.getReasonCode().equalsIgnoreCase("1001")
                            && "fail".equalsIgnoreCase(getTokenResponse.getStatus())) {

                        try {
                            Intent intent = new Intent(getContext(), AppMaintenance.class);
                            startActivity(intent);
                            getActivity().finish();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    } else if (statusCode == 404) {
                        try {
                            Intent intent = new Intent(getContext(), AppMaintenance.class);
                            startActivity(intent);
                            getActivity().finish();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    } else {
                        // Any other non-success stops the spinner and dismisses the dialog only
                        // while the database flag is false; the chart is not redrawn.
                        swipeRefreshLayout.setRefreshing(false);
                        if (!isDataAvailableInDabase) {
                            System.out.println("FRAGMENT DIALOG DISMISS TOKEN ELSE");

                            try {
                                ((MainActivity) getActivity()).dismissProgressDialog();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    }
                }
            }

            // A failed token request falls back to the cached portfolio through bindData, which
            // also dismisses the dialog.
            @Override
            public void onFailure(Call<GetTokenResponse> call, Throwable t) {
                swipeRefreshLayout.setRefreshing(false);
                try {
                    ((MainActivity) getActivity()).dismissProgressDialog();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                bindData();

            }
        });
    }


    /**
     * Fetches the knowledge-box items for the current contact and stores them in the database;
     * nothing is rendered on success, while a non-success response dismisses the dialog and
     * re-renders the portfolio from the cache.
     */
    public void apiInsightResponse() {
        System.out.println("apiInsightResponse");
        HashMap<String, String> insightmap = new HashMap<>();
        insightmap.put("partyId", "" + OFAApplication.getInstance().getContactId());
        ApiManager.getApiInstance().getKnowledgeBox("application/json", OFAApplication.getInstance().getStrToken(), "31010", "00:0a:95:9d:68:16",

                "27827", insightmap).enqueue(new Callback<KnowledgeBoxRes>() {

            @Override
            public void onResponse(Call<KnowledgeBoxRes> call, Response<KnowledgeBoxRes> response) {

                int statusCode = response.code();
                KnowledgeBoxRes knowledgeBoxRes = response.body();
                // A success response is written to the database only if the network is still
                // reported available; otherwise a no-internet toast appears and nothing is stored.
                if (statusCode == 200 && knowledgeBoxRes != null && knowledgeBoxRes.getStatus() != null && knowledgeBoxRes.getStatus().equalsIgnoreCase("Success")) {

                    // Insert or replace responseString in local db
                    if (Utils.isNetworkAvailable()) {
                        List<KnowledgeBoxRes.ResponseListObjectBean> list = knowledgeBoxRes.getResponseListObject();
                        DatabaseManager.getInstance(OFAApplication.getContext()).insertKnowledgeBox(list);
                    } else {
                        Toast.makeText(OFAApplication.getContext(),
                                getContext().getResources().getString(R.string.msg_internet_not_available)
                                , Toast.LENGTH_SHORT).show();

                    }

                } else {
                    // Non-success dismisses the dialog while the database flag is false, then
                    // re-renders the portfolio from the cache.
                    if (!isDataAvailableInDabase) {
                        System.out.println("FRAGMENT DIALOG DISMISS TOKEN ELSE");

                        ((MainActivity) getActivity()).dismissProgressDialog();
                        if (alertDialog != null) {
                            if (alertDialog.isShowing()) {
                            }
                        }
                    }
                    bindData();
                }
            }

            // A failed request only dismisses the progress dialog.
            @Override
            public void onFailure(Call<KnowledgeBoxRes> call, Throwable t) {

                if (!isDataAvailableInDabase) {
                    if (alertDialog != null) {
                        if (alertDialog.isShowing()) {
                        }
                    }
                }
                ((MainActivity) getActivity()).dismissProgressDialog();

            }
        });
    }

    /**
     * Unregisters the receiver when the view goes away and clears the field, so a second call
     * skips unregistration.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (viewReceiver != null) {
            OFAApplication.getInstance().getBroadcastManager().unregisterReceiver(viewReceiver);
            viewReceiver = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * For each insight title, builds a click handler that either opens the single link behind it
     * or shows a popup listing all its links, and joins the titles into one " | "-separated
     * string. The three lists and the viewed array must be indexed in step with insights, as
     * bindRecycler builds them.
     */
    void clickableTextMarquee(String[] insights, final List<List<InsightModel>> videoList, final List<List<InsightModel>> blogList,
                              final List<List<InsightModel>> pdfList, final int[] viewed) {

        String str = "";
        for (int i = 0; i < insights.length; i++) {

            // clickn copies the loop index into a final local so each handler keeps its own
            // position.
            final int clickn = i;
            View.OnClickListener mClickableSpan = new View.OnClickListener() {
                @Override
                public void onClick(View widget) {

                    int singleKB = (videoList.get(clickn)).size();
                    int blogkb = (blogList.get(clickn)).size();
                    int pfdkb = (pdfList.get(clickn)).size();

                    // Direct open happens when no list has more than one link and not all three
                    // are non-empty, e.g. video 1, blog 1, pdf 0 opens the video, while video 1,
                    // blog 1, pdf 1 or video 2 shows the popup. A title with no links at all takes
                    // the direct branch and opens nothing.
                    if ((singleKB <= 1 && blogkb <= 1 && pfdkb <= 1) && !(((videoList.get(clickn)).size() > 0 && (blogList.get(clickn)).size() > 0 && (pdfList.get(clickn)).size() > 0))) {
                        // The first non-empty list wins in the order video, blog, pdf; its first
                        // item's type then chooses a web page for video or blog and a download for
                        // pdf, followed by an insight-count call.
                        if ((videoList.get(clickn)).size() > 0) {
                            InsightModel model = (videoList.get(clickn)).get(0);
                            if (model.getType().equalsIgnoreCase("video")) {
                                Utils.openWebPage(model.getUrl(), getActivity(), insights[clickn]);
                            } else if (model.getType().equalsIgnoreCase("blog")) {
                                Utils.openWebPage(model.getUrl(), getActivity(), insights[clickn]);
                            } else if (model.getType().equalsIgnoreCase("pdf")) {
                                ((MainActivity)getActivity()).DownloadFile(insights[clickn], model.getUrl());
                            }
                            ((MainActivity)getActivity()).apiInsightCount("" + model.getKnowledgeBoxID(), model.getFlag(),
                                    "" + OFAApplication.getInstance().getContactId(), "" + OFAApplication.getInstance().getUserId_2());
                        } else if ((blogList.get(clickn)).size() > 0) {
                            InsightModel model = (blogList.get(clickn)).get(0);
                            if (model.getType().equalsIgnoreCase("video")) {
                                Utils.openWebPage(model.getUrl(), getActivity(), insights[clickn]);
                            } else if (model.getType().equalsIgnoreCase("blog")) {
                                Utils.openWebPage(model.getUrl(), getActivity(), insights[clickn]);
                            } else if (model.getType().equalsIgnoreCase("pdf")) {
                                ((MainActivity)getActivity()).DownloadFile(insights[clickn], model.getUrl());
                            }
                            ((MainActivity)getActivity()).apiInsightCount("" + model.getKnowledgeBoxID(), model.getFlag(),
                                    "" + OFAApplication.getInstance().getContactId(), "" + OFAApplication.getInstance().getUserId_2());

                        } else if ((pdfList.get(clickn)).size() > 0) {
                            InsightModel model = (pdfList.get(clickn)).get(0);
                            if (model.getType().equalsIgnoreCase("video")) {
                                Utils.openWebPage(model.getUrl(), getActivity(), insights[clickn]);
                            } else if (model.getType().equalsIgnoreCase("blog")) {
                                Utils.openWebPage(model.getUrl(), getActivity(), insights[clickn]);
                            } else if (model.getType().equalsIgnoreCase("pdf")) {
                                ((MainActivity)getActivity()).DownloadFile(insights[clickn], model.getUrl());
                            }
                            ((MainActivity)getActivity()).apiInsightCount("" + model.getKnowledgeBoxID(), model.getFlag(),
                                    "" + OFAApplication.getInstance().getContactId(), "" + OFAApplication.getInstance().getUserId_2());

                        }
                    } else {
                        // The popup fills the screen and takes focus; sections become visible only
                        // for non-empty lists.
                        View popupView = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.insight_dialog_layout, null);
                        final PopupWindow mpopup = new PopupWindow(
                                popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true
                        );
                        mpopup.setBackgroundDrawable(new BitmapDrawable());
                        mpopup.setAnimationStyle(android.R.style.Animation_Translucent);
                        mpopup.setFocusable(true);
                        mpopup.setTouchable(true);
                        mpopup.setOutsideTouchable(true);

                        RecyclerView videoRecycler = popupView.findViewById(R.id.videoRecycler);
                        RecyclerView blogRecycler = popupView.findViewById(R.id.blogRecycler);
                        RecyclerView pdfRecycler = popupView.findViewById(R.id.pdfRecycler);

                        LinearLayout videolayout = popupView.findViewById(R.id.videoLayout);
                        LinearLayout blogLayout = popupView.findViewById(R.id.blogLayout);
                        LinearLayout pdfLayout = popupView.findViewById(R.id.pdfLayout);

                        LinearLayout popup_parent_linearlayout = popupView.findViewById(R.id.popup_parent_linearlayout);


                        // tempitem counts the sections made visible below.
                        int tempitem = 0;

                        TextView titleView = popupView.findViewById(R.id.insight_title);
                        ImageView img_insight_close = popupView.findViewById(R.id.close_button);

                        img_insight_close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mpopup.dismiss();
                            }
                        });

                        titleView.setText(insights[clickn]);

                        videoRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
                        blogRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
                        pdfRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));

                        if ((videoList.get(clickn)).size() > 0) {
                            videolayout.setVisibility(View.VISIBLE);
                            tempitem++;
                        }
                        if ((blogList.get(clickn)).size() > 0) {
                            blogLayout.setVisibility(View.VISIBLE);
                            tempitem++;
                        }
                        if ((pdfList.get(clickn)).size() > 0) {
                            pdfLayout.setVisibility(View.VISIBLE);
                            tempitem++;
                        }

                        // The weight sum equals the number of visible sections, e.g. 2 when only
                        // video and pdf have links.
                        popup_parent_linearlayout.setWeightSum(tempitem);

                        // Each adapter receives its list and the popup window; all three are set
                        // even for empty lists, whose sections stay hidden.
                        AdapterRowInsight videoInsight = new AdapterRowInsight(videoList.get(clickn), getActivity(), mpopup);
                        AdapterRowInsight blogInsight = new AdapterRowInsight(blogList.get(clickn), getActivity(), mpopup);
                        AdapterRowInsight pdfInsight = new AdapterRowInsight(pdfList.get(clickn), getActivity(), mpopup);

                        videoRecycler.setAdapter(videoInsight);
                        blogRecycler.setAdapter(blogInsight);
                        pdfRecycler.setAdapter(pdfInsight);

                        mpopup.showAtLocation(
                                popupView,
                                Gravity.CENTER,
                                0,
                                0
                        );

                    }


                }
            };
            // Example: titles "A" and "B" give "A | B | ", ending with a separator.
            str = str + insights[i] + " | ";
        }
    }

    /**
     * ClickableSpan that keeps a URL and draws its text yellow, fake-bold, struck through,
     * underlined, serif and shadowed; its onClick does nothing.
     */
    class MyCustomSpannable extends ClickableSpan {
        String Url;

        public MyCustomSpannable(String url) {
            Url = url;
        }

        @Override
        public void onClick(View v) {

        }

        @Override
        public void updateDrawState(TextPaint ds) {

            ds.setColor(Color.YELLOW);
            ds.setFakeBoldText(true);
            ds.setStrikeThruText(true);
            ds.setTypeface(Typeface.SERIF);
            ds.setUnderlineText(true);
            ds.setShadowLayer(10, 1, 1, Color.WHITE);
            // TextPaint.setTextSize takes pixels, so 15 is raw pixels regardless of screen
            // density.
            ds.setTextSize(15);
        }


        public String getUrl() {
            return Url;
        }
    }

    /**
     * TypefaceSpan that applies a given Typeface object; the family string goes to super, but the
     * stored typeface is what is set when drawing and measuring.
     */
    public class CustomTypefaceSpan extends TypefaceSpan {

        private final Typeface newType;

        public CustomTypefaceSpan(String family, Typeface type) {

            super(family);

            newType = type;

        }

        /**
         * Applying the face in both draw and measure keeps the measured width equal to the drawn
         * text.
         */
        @Override

        public void updateDrawState(TextPaint ds) {

            applyCustomTypeFace(ds, newType);

        }

        @Override
        public void updateMeasureState(TextPaint paint) {

            applyCustomTypeFace(paint, newType);
        }


        /**
         * Sets tf on the paint and emulates any style the old face had but tf lacks. Example: old
         * BOLD_ITALIC (3) with tf NORMAL (0) gives fake = 3, so fake bold is turned on and the
         * text skewed by −0.25; a null old face counts as style 0 and adds nothing.
         */
        private void applyCustomTypeFace(Paint paint, Typeface tf) {

            int oldStyle;

            Typeface old = paint.getTypeface();

            if (old == null) {

                oldStyle = 0;

            } else {

                oldStyle = old.getStyle();

            }


            int fake = oldStyle & ~tf.getStyle();

            if ((fake & Typeface.BOLD) != 0) {

                paint.setFakeBoldText(true);

            }


            if ((fake & Typeface.ITALIC) != 0) {

                paint.setTextSkewX(-0.25f);

            }


            paint.setTypeface(tf);

        }

    }

    /**
     * Listens for "UpdateView" and, while the fragment is attached and menuItem is set, shows the
     * application's unread notification count in txtNotificationCounter.
     */
    public class ViewReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (getActivity() != null)
                if (intent.getAction().equalsIgnoreCase("UpdateView")) {
                    if (menuItem != null) {
                        txtNotificationCounter.setText("" + OFAApplication.getInstance().getUnreadNotificaitonCount());
                    }
                }
        }
    }


}
