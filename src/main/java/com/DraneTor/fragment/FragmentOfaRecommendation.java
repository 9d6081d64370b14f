/*
 * Shows recommended products grouped into four asset sections: Cash, Equity, Debt and Gold. Each
 * row offers a detail screen plus video, PDF and blog links. In onCreateView the screen is first
 * filled from the local database cache. When the fragment becomes visible, a token request and
 * then a list request refresh it; a success is written to the cache, a "fail" status clears the
 * cache, and any other reply redisplays the cached copy. getData splits a response into four
 * per-type lists, AddDynamicView turns those lists into rows, and the row click handlers read the
 * same lists by captured index. A receiver for "UpdateView" keeps the menu's unread-notification
 * counter current.
 */
package com.DraneTor.fragment;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.DraneTor.R;
import com.DraneTor.activity.AppMaintenance;
import com.DraneTor.activity.MainActivity;
import com.DraneTor.activity.NotificationsActivity;
import com.DraneTor.activity.OfaRecommendationDetailActivity;
import com.DraneTor.activity.YoutubePlayerActivity;
import com.DraneTor.adapter.AdapterRowInsight;
import com.DraneTor.application.OFAApplication;
import com.DraneTor.callback.ApiManager;
import com.DraneTor.callback.OnTaskCompletionListener;
import com.DraneTor.customview.CustomTextView;
import com.DraneTor.manager.DatabaseManager;
import com.DraneTor.model.InsightModel;
import com.DraneTor.model.request.IINRequest;
import com.DraneTor.model.response.GetTokenResponse;
import com.DraneTor.model.response.OFARecommendationList;
import com.DraneTor.util.AppLog;
import com.DraneTor.util.Utils;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the click listener for the four section headers wired in initUI. The
 * OnTaskCompletionListener callback is implemented but does nothing here.
 */
public class FragmentOfaRecommendation extends Fragment implements View.OnClickListener, OnTaskCompletionListener {
    /**
     * Holds only the cached response read from the database in onCreateView. The list request's
     * callback works with its own local response and does not update this field.
     * setUserVisibleHint therefore sees the cache state from view creation when it decides whether
     * to show the progress dialog.
     */
    OFARecommendationList mfcornerResponse;
    /**
     * Body of the most recent token reply, overwritten by each response in apiTokenCall. It may be
     * null when the server returned no body.
     */
    GetTokenResponse getTokenResponse;
    /**
     * Per-section flags are static, so every instance of this fragment shares them. AddDynamicView
     * resets all four to false, sets each one true once its section gets a row, and then reads it
     * to pick VISIBLE or GONE for that section's container.
     */
    static boolean bCash = true;
    static boolean bGold = true;
    static boolean bEquity = true;
    static boolean bDebt = true;
    /**
     * Static and public, so code outside this class can read it. Every PDF icon tap sets it to
     * true before anything else happens, and nothing in this class resets it.
     */
    public static boolean isAppbackground = false;
    /**
     * Containers that receive the inflated product rows, one per asset section. Each is emptied at
     * the start of AddDynamicView and hidden with GONE when its section has no items.
     */
    LinearLayout linearLayoutCashVideo;
    LinearLayout linearLayoutDebtVideo;
    LinearLayout linearLayoutEquityVideo;
    LinearLayout linearLayoutGoldVideo;
    ImageView imageViewCash;
    ImageView imageViewGold;
    ImageView imageViewEquity;
    ImageView imageViewDebt;

    /**
     * Section header layouts whose taps reach onClick. There they only show a "No details found"
     * toast when the matching list is empty.
     */
    LinearLayout linearLayoutCash;
    LinearLayout linearLayoutGold;
    LinearLayout linearLayoutEquity;
    LinearLayout linearLayoutDebt;


    /**
     * Notification menu item, set in onCreateOptionsMenu and hidden there. ViewReceiver checks it
     * for null because a broadcast can arrive before the menu has been created.
     */
    MenuItem menuItem;
    CustomTextView txtNotificationCounter;
    /**
     * Cleared on every onResume. Only the Equity blog icon sets it to true, which stops the
     * following onPause from marking the application as backgrounded.
     */
    private boolean isbackPress;
    /**
     * Registered with the application's broadcast manager in onCreateView and unregistered in
     * onDestroyView, so it lives exactly as long as the fragment's view.
     */
    private ViewReceiver viewReceiver;


    /**
     * The four lists are rebuilt from scratch by getData on every call. Row click listeners index
     * into them with the position captured when the row was built. Because each rebuild also
     * rebuilds every row, those positions keep matching the lists.
     */
    public ArrayList<OFARecommendationList.ResponseListObjectBean> cashMFCornerListArrayList = new ArrayList<>();
    public ArrayList<OFARecommendationList.ResponseListObjectBean> goldMFCornerListArrayList = new ArrayList<>();
    public ArrayList<OFARecommendationList.ResponseListObjectBean> equityMFCornerListArrayList = new ArrayList<>();
    public ArrayList<OFARecommendationList.ResponseListObjectBean> debtCornerListArrayList = new ArrayList<>();
    /**
     * Wall-clock milliseconds as a decimal string, taken in each onResume and handed to the
     * analytics event in onPause together with the screen id.
     */
    private String start_time;

    /**
     * Creates the fragment without an arguments bundle. All data arrives later, from the database
     * cache at view creation and from the network when the fragment becomes visible.
     */
    public static FragmentOfaRecommendation newInstance() {
        FragmentOfaRecommendation fragment = new FragmentOfaRecommendation();
        return fragment;
    }

    /**
     * Each resume restarts the screen-time stamp and clears isbackPress, so a flag left over from
     * an earlier blog tap cannot affect the next pause.
     */
    @Override
    public void onResume() {
        super.onResume();
        start_time = String.valueOf(System.currentTimeMillis());
        isbackPress = false;
        // Reports the screen to Firebase Analytics under the class's simple name,
        // "FragmentOfaRecommendation", with no class override.
        FirebaseAnalytics.getInstance(getActivity()).setCurrentScreen(getActivity(), this.getClass().getSimpleName(), null /* class override */);
        Log.d("FAnalytics", "setCurrentScreen: " + this.getClass().getSimpleName());
    }

    /**
     * Pause sends the screen-id analytics event paired with the start time captured in onResume.
     */
    @Override
    public void onPause() {
        super.onPause();
        Utils.logAnalyticsEvent(getActivity(), getResources().getString(R.string.screen_id_mf_corner), start_time);
        // A NullPointerException thrown while flagging the application as backgrounded is
        // swallowed, so pausing continues even when that call cannot complete.
        try {
            // leaving for an in-app screen does not count as going to the background
            if (!isbackPress)
                OFAApplication.getInstance().setIsAppBackground(true);
        } catch (NullPointerException ex) {
        }
    }


    /**
     * setHasOptionsMenu(true) is required for the host to call this fragment's
     * onCreateOptionsMenu; without it the notification counter is never bound.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, final MenuInflater inflator) {

        // The menu is inflated through the activity's MenuInflater rather than the one passed in,
        // and the notification item is then hidden at once.
        getActivity().getMenuInflater().inflate(R.menu.main, menu);
        menuItem = menu.findItem(R.id.action_notifications);
        menuItem.setVisible(false);
        // notification bell with unread counter
        View count = menu.findItem(R.id.action_notifications).getActionView();
        // The counter and bell icon live inside the item's custom action view, so both are found
        // through that view rather than through the menu.
        txtNotificationCounter = (CustomTextView) count.findViewById(R.id.counter);

        ImageView imageViewNotification = (ImageView)count.findViewById(R.id.img);

        // The counter is filled only when notification data is already loaded. Later changes
        // arrive through ViewReceiver. For example, 3 unread messages display as "3".
        if(OFAApplication.getInstance().getNotificationData() != null) {
                txtNotificationCounter.setText("" + OFAApplication.getInstance().getUnreadNotificaitonCount());

        }
        // Tapping the bell opens NotificationsActivity with the same enter and exit animations
        // that navigateView uses for the detail screen.
        imageViewNotification.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), NotificationsActivity.class);
                getActivity().startActivity(intent);
                getActivity().overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
            }
        });


        super.onCreateOptionsMenu(menu, inflator);
    }


    /**
     * No menu item is handled here; every selection is passed to the superclass unchanged.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {


        return super.onOptionsItemSelected(item);
    }

    /**
     * Each time the fragment becomes visible, the data is refreshed if the network is up. Offline,
     * nothing happens and the rows already shown stay.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // With a cached copy already on screen, the refresh runs silently. Without one, a
            // progress dialog is shown first; the token or list callbacks dismiss it.
            if (mfcornerResponse != null) {
                if (Utils.isNetworkAvailable()) {
                    apiTokenCall();
                }
            } else {
                if (Utils.isNetworkAvailable()) {
                    AppLog.d("This is called from " + FragmentOfaRecommendation.class.getName());
                    ((MainActivity) getActivity()).showProgressDialog(getActivity(), "Loading...", "");
                    apiTokenCall();
                }
            }
        }
    }


    /**
     * The steps run in order: inflate, read the cache, register the receiver, bind views, ask for
     * storage permission, then draw the cached rows. initUI must run before getData, because
     * AddDynamicView writes into the containers it binds.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view = inflater.inflate(R.layout.fragment_mf_corner, container, false);
        // Forces software rendering for the whole inflated layout.
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // Reading the cache before any network call lets the screen show the last saved
        // recommendations even when offline.
        mfcornerResponse = DatabaseManager.getInstance((MainActivity) getActivity()).getMFCornerData();
        viewReceiver = new ViewReceiver();
        // The receiver listens only for the "UpdateView" action; the matching unregister is in
        // onDestroyView.
        OFAApplication.getInstance().getBroadcastManager().registerReceiver(viewReceiver, new IntentFilter("UpdateView"));
        initUI(view);
        // Requests write-storage permission when it is missing; the boolean result is ignored. The
        // call also clears the application background flag.
        isStoragePermissionGranted();
        // A null cache leaves the containers as inflated until a network response arrives.
        if (mfcornerResponse != null)
            getData(mfcornerResponse);
        return view;


}

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onCreateView, so a new view created later registers a
        // fresh receiver without leaving the old one behind.
        OFAApplication.getInstance().getBroadcastManager().unregisterReceiver(viewReceiver);
    }

    /**
     * Fetches an access token asynchronously. On success the token is stored in the application
     * and the list request is chained, so that request always runs with the token just received.
     */
    private void apiTokenCall() {
        Call<GetTokenResponse> getTokenResponseCall = ApiManager.getApiInstance().getUser("31010");
        getTokenResponseCall.enqueue(new Callback<GetTokenResponse>() {
            @Override
            public void onResponse(Call<GetTokenResponse> call, Response<GetTokenResponse> response) {
                int intStatus = response.code();
                getTokenResponse = response.body();
                // A reply counts as success only with HTTP 200, a non-null body and a status equal
                // to "Success", ignoring case; any other reply falls through to the branches
                // below.
                if (intStatus == 200 && getTokenResponse != null && getTokenResponse.getStatus() != null && getTokenResponse.getStatus().equalsIgnoreCase("Success")) {
                    OFAApplication.getInstance().setStrToken(getTokenResponse.getResponseObject());
                    apiMFcornerListCall();


                } else if (getTokenResponse != null && "1001".equalsIgnoreCase(getTokenResponse.getReasonCode()) && "fail".equalsIgnoreCase(getTokenResponse.getStatus())) {
                    try {
                        Intent intent = new Intent(getContext(), AppMaintenance.class);
                        startActivity(intent);
                        getActivity().finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (intStatus == 404) {
                    Intent intent = new Intent(getContext(), AppMaintenance.class);
                    startActivity(intent);
                    getActivity().finish();
                } else if (getActivity() != null) {
                    ((MainActivity) getActivity()).dismissProgressDialog();
                }

            }

            @Override
            public void onFailure(Call<GetTokenResponse> call, Throwable t) {
                if (getActivity() != null)
                    ((MainActivity) getActivity()).dismissProgressDialog();

            }
        });
    }

    /**
     * Binds the four row containers and the four section headers. Each header uses this fragment
     * as its click listener, which routes taps to onClick.
     */
    private void initUI(View view) {
        linearLayoutCashVideo = (LinearLayout) view.findViewById(R.id.lnrlyoutcash_videos);
        linearLayoutEquityVideo = (LinearLayout) view.findViewById(R.id.lnrlyoutequity_videos);
        linearLayoutGoldVideo = (LinearLayout) view.findViewById(R.id.lnrlyoutgold_videos);
        linearLayoutDebtVideo = (LinearLayout) view.findViewById(R.id.lnrlyoutdebt_videos);

        linearLayoutCash = (LinearLayout) view.findViewById(R.id.lnrloutCash);
        linearLayoutEquity = (LinearLayout) view.findViewById(R.id.lnrloutEquity);
        linearLayoutGold = (LinearLayout) view.findViewById(R.id.lnrloutGold);
        linearLayoutDebt = (LinearLayout) view.findViewById(R.id.lnrloutDebt);

        linearLayoutCash.setOnClickListener(this);
        linearLayoutEquity.setOnClickListener(this);
        linearLayoutGold.setOnClickListener(this);
        linearLayoutDebt.setOnClickListener(this);

    }

    /**
     * Requests the recommendation list for the current contact id, using the token stored by
     * apiTokenCall and fixed header values. The request is enqueued, so the result arrives later
     * in the callbacks below.
     */
    private void apiMFcornerListCall() {
        try {
            IINRequest iinRequest = new IINRequest();
            iinRequest.setContactId("" + OFAApplication.getInstance().getContactId());
            iinRequest.setLastSyncDateTime("");

            Call<OFARecommendationList> iinResponseCall = ApiManager.getApiInstance().getMFCornerList("application/json", OFAApplication.getInstance().getStrToken(), "31010", "00:0a:95:9d:68:16", "27827", iinRequest);
            iinResponseCall.enqueue(new Callback<OFARecommendationList>() {
                @Override
                public void onResponse(Call<OFARecommendationList> call, Response<OFARecommendationList> response) {
                    // A response arriving after the fragment has detached is dropped, because
                    // every branch below needs the activity.
                    if (getActivity() == null)
                        return;
                    int intStatus = response.code();
                    OFARecommendationList recommendationList = response.body();
                    // All four lists are emptied before branching. getData empties them again, so
                    // each branch starts from clean lists.
                    cashMFCornerListArrayList.clear();
                    equityMFCornerListArrayList.clear();
                    debtCornerListArrayList.clear();
                    goldMFCornerListArrayList.clear();
                    // A successful list is written to the database, so it becomes the cached copy
                    // for the next onCreateView and for the fallback branch, and is then
                    // displayed.
                    if (intStatus == 200 && recommendationList != null && recommendationList.getStatus() != null && recommendationList.getStatus().equalsIgnoreCase("Success")) {

                        DatabaseManager.getInstance(getActivity()).insertMFCornerData(recommendationList);

                        getData(recommendationList);
                    } else if (recommendationList != null && recommendationList.getStatus().equalsIgnoreCase("fail")) {
                        cashMFCornerListArrayList.clear();
                        equityMFCornerListArrayList.clear();
                        debtCornerListArrayList.clear();
                        goldMFCornerListArrayList.clear();
                        DatabaseManager.getInstance(getActivity()).ClearOfaReccemondationTable();
                        getData(recommendationList);
                    } else {
                        // Any other outcome, such as a non-200 code or a status that is neither
                        // "Success" nor "fail", redisplays the cached copy. When nothing is
                        // cached, getData receives null and all sections are hidden.
                        getData(DatabaseManager.getInstance(getActivity()).getMFCornerData());
                    }
                    ((MainActivity) getActivity()).dismissProgressDialog();
                }

                @Override
                public void onFailure(Call<OFARecommendationList> call, Throwable t) {
                    if (getActivity() != null)
                        ((MainActivity) getActivity()).dismissProgressDialog();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sorts each item into one of four lists by its asset type, matched ignoring case. Types other
     * than Cash, Equity, Debt and Gold are dropped, and an item already in its list, judged by the
     * bean's equals, is skipped. For example, [Cash A, equity B, Cash A, Hybrid C] gives cash [A]
     * when the two A items are equal, equity [B], and drops C. The parameter shadows the field of
     * the same name.
     */
    private void getData(OFARecommendationList mfcornerResponse) {
        // Clearing first makes each call a full replacement rather than a merge with earlier data.
        cashMFCornerListArrayList.clear();
        equityMFCornerListArrayList.clear();
        debtCornerListArrayList.clear();
        goldMFCornerListArrayList.clear();
        if (mfcornerResponse != null && mfcornerResponse.getResponseListObject() != null) {
            for (int i = 0; i < mfcornerResponse.getResponseListObject().size(); i++) {
                if (mfcornerResponse.getResponseListObject().get(i).getAssetType().equalsIgnoreCase("Cash")) {
                    if (!cashMFCornerListArrayList.contains(mfcornerResponse.getResponseListObject().get(i))) {
                        cashMFCornerListArrayList.add(mfcornerResponse.getResponseListObject().get(i));
                    }

                } else if (mfcornerResponse.getResponseListObject().get(i).getAssetType().equalsIgnoreCase("Equity")) {
                    if (!equityMFCornerListArrayList.contains(mfcornerResponse.getResponseListObject().get(i))) {
                        equityMFCornerListArrayList.add(mfcornerResponse.getResponseListObject().get(i));

                    }
                } else if (mfcornerResponse.getResponseListObject().get(i).getAssetType().equalsIgnoreCase("Debt")) {
                    if (!debtCornerListArrayList.contains(mfcornerResponse.getResponseListObject().get(i))) {
                        debtCornerListArrayList.add(mfcornerResponse.getResponseListObject().get(i));
                    }
                } else if (mfcornerResponse.getResponseListObject().get(i).getAssetType().equalsIgnoreCase("Gold")) {
                    if (!goldMFCornerListArrayList.contains(mfcornerResponse.getResponseListObject().get(i))) {
                        goldMFCornerListArrayList.add(mfcornerResponse.getResponseListObject().get(i));

                    }
                }
            }
        }

        // Rows are rebuilt even when the response or its list is null, which empties and hides all
        // four sections.
        AddDynamicView();
    }

    /**
     * Builds one row per item in the order cash, debt, equity, gold. Each row shows the product
     * name, and its play, PDF and blog icons are visible only when the matching URL list is
     * non-empty. The click listeners capture the row index and that item's three URL lists.
     */
    private void AddDynamicView() {
        LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
        LayoutInflater inflater = layoutInflater;
        // Removing the old rows first keeps repeated calls, from the cache and then from the
        // network, from stacking duplicate rows.
        linearLayoutCashVideo.removeAllViews();
        linearLayoutDebtVideo.removeAllViews();
        linearLayoutEquityVideo.removeAllViews();
        linearLayoutGoldVideo.removeAllViews();
        // All four flags start false here, so a section that had rows earlier but has none now
        // ends up hidden.
        bCash = bGold = bEquity = bDebt = false;
        for (int i = 0; i < cashMFCornerListArrayList.size(); i++) {
            bCash = true;
            // The row is inflated without a parent, so it takes the LinearLayout's default layout
            // params when it is added to its container.
            View view = inflater.inflate(R.layout.row_mfcorner, null, false);

            final CustomTextView textViewName = view.findViewById(R.id.textviewName);
            final ImageView imgPlay = view.findViewById(R.id.imageViewPlay);
            final ImageView imgDownload = view.findViewById(R.id.imageViewDwnlod);
            final ImageView imgBlog = view.findViewById(R.id.imageViewBlog);


            textViewName.setText(cashMFCornerListArrayList.get(i).getProductName());
            final List<OFARecommendationList.ResponseListObjectBean.VideoURLListBean> videoList = cashMFCornerListArrayList.get(i).getVideoURLList();
            final List<OFARecommendationList.ResponseListObjectBean.BlogURLListBean> blogList = cashMFCornerListArrayList.get(i).getBlogURLList();
            final List<OFARecommendationList.ResponseListObjectBean.PdfURLListBean> pdfList = cashMFCornerListArrayList.get(i).getPdfURLList();
            // INVISIBLE keeps each missing icon's space, so the remaining icons stay in the same
            // position in every row.
            if (videoList == null || videoList.size() == 0) {
                imgPlay.setVisibility(View.INVISIBLE);
            } else {
                imgPlay.setVisibility(View.VISIBLE);
            }

            // An invisible icon receives no taps, so its click listener only runs when the
            // matching list is non-null and holds at least one entry.
            if (pdfList == null || pdfList.size() == 0) {
                imgDownload.setVisibility(View.INVISIBLE);
            } else {
                imgDownload.setVisibility(View.VISIBLE);
            }
            if (blogList == null || blogList.size() == 0) {
                imgBlog.setVisibility(View.INVISIBLE);
            } else {
                imgBlog.setVisibility(View.VISIBLE);
            }

            // A final copy of the loop index, so each anonymous listener reads its own item from
            // the cash list.
            final int finalI = i;
            textViewName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only items whose clickable flag is exactly 1 open the detail screen; taps on
                    // other names do nothing.
                    if (cashMFCornerListArrayList.get(finalI).getIsClickable() == 1) {
                        navigateView(cashMFCornerListArrayList.get(finalI).getProductId(), cashMFCornerListArrayList.get(finalI));
                    }
                }
            });
            imgDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The shared flag is set before the download or popup path is chosen, even
                    // when the network turns out to be down.
                    isAppbackground = true;
                    // Exactly one PDF is downloaded directly through MainActivity.DownloadFile
                    // under the product name, when online. Two or more open a chooser popup
                    // instead, and that path does not check the network.
                    if (pdfList.size() == 1) {
                        if (Utils.isNetworkAvailable()) {
                            ((MainActivity) getActivity()).DownloadFile(cashMFCornerListArrayList.get(finalI).getProductName(), pdfList.get(0).getUrl());
                        } else {
                            Toast.makeText(getActivity(), getString(R.string.msg_internet_not_available), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // Each PDF becomes an InsightModel of type "pdf", marked viewed "1",
                        // carrying the entry's flag and its URL id as a string. For example, URL
                        // id 12 becomes "12".
                        List<InsightModel> list = new ArrayList<>();
                        for (int j = 0; j < pdfList.size(); j++) {
                            InsightModel insightModel = new InsightModel();
                            insightModel.setUrl(pdfList.get(j).getUrl().toString());
                            insightModel.setType("pdf");
                            insightModel.setIsViewed("1");
                            insightModel.setFlag(pdfList.get(j).getFlag());
                            insightModel.setKnowledgeBoxID("" + pdfList.get(j).getUrlId());
                            list.add(insightModel);
                        }


                        LayoutInflater inflater2 = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        final View insightView = inflater2.inflate(R.layout.layout_insight_dialog, null);

                        // A full-screen, focusable popup. Setting a background drawable together
                        // with outside-touch lets a tap outside the content or the back key
                        // dismiss it, as well as the close button.
                        final PopupWindow mpopup = new PopupWindow(insightView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
                        mpopup.setBackgroundDrawable(new BitmapDrawable());
                        mpopup.setAnimationStyle(android.R.style.Animation_Translucent);
                        mpopup.setFocusable(true);
                        mpopup.setTouchable(true);
                        mpopup.setOutsideTouchable(true);

                        RecyclerView recyclerView = (RecyclerView) insightView.findViewById(R.id.insight_recycler);
                        TextView txtTitle = (TextView) insightView.findViewById(R.id.insight_title);
                        ImageView cancel = (ImageView) insightView.findViewById(R.id.close_button);
                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mpopup.dismiss();
                            }
                        });

                        txtTitle.setText("Pdf");

                        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                        // The adapter receives the popup as well as the list and the activity.
                        recyclerView.setAdapter(new AdapterRowInsight(list, getActivity(), mpopup));

                        mpopup.showAtLocation(insightView, Gravity.CENTER, 0, 0);
                    }

                }
            });
            // A single video opens YoutubePlayerActivity with its URL in the "videoUrl" extra,
            // through CallVideo, which checks the network once more. Several videos open the same
            // popup, titled "video".
            imgPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (videoList.size() == 1) {
                        if (Utils.isNetworkAvailable()) {
                            CallVideo(new Intent(getActivity(), YoutubePlayerActivity.class).putExtra("videoUrl", videoList.get(0).getUrl().toString()));
                        } else {
                            Toast.makeText(getActivity(), getString(R.string.msg_internet_not_available), Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        List<InsightModel> list = new ArrayList<>();
                        for (int j = 0; j < videoList.size(); j++) {
                            InsightModel insightModel = new InsightModel();
                            insightModel.setUrl(videoList.get(j).getUrl().toString());
                            insightModel.setType("video");
                            insightModel.setIsViewed("1");
                            insightModel.setFlag(videoList.get(j).getFlag());
                            insightModel.setKnowledgeBoxID("" + videoList.get(j).getUrlId());
                            list.add(insightModel);
                        }



                        LayoutInflater inflater2 = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        final View insightView = inflater2.inflate(R.layout.layout_insight_dialog, null);

                        final PopupWindow mpopup = new PopupWindow(insightView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
                        mpopup.setBackgroundDrawable(new BitmapDrawable());
                        mpopup.setAnimationStyle(android.R.style.Animation_Translucent);
                        mpopup.setFocusable(true);
                        mpopup.setTouchable(true);
                        mpopup.setOutsideTouchable(true);

                        RecyclerView recyclerView = (RecyclerView) insightView.findViewById(R.id.insight_recycler);
                        TextView txtTitle = (TextView) insightView.findViewById(R.id.insight_title);
                        ImageView cancel = (ImageView) insightView.findViewById(R.id.close_button);

                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mpopup.dismiss();
                            }
                        });

                        txtTitle.setText("video");

                        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                        recyclerView.setAdapter(new AdapterRowInsight(list, getActivity(), mpopup));

                        mpopup.showAtLocation(insightView, Gravity.CENTER, 0, 0);


                    }


                }
            });
            // A single blog URL opens through Utils.openWebPage with the title "Blog", if online.
            // Several URLs open the popup listing entries of type "blog".
            imgBlog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (blogList.size() == 1) {
                        if (Utils.isNetworkAvailable()) {
                            Utils.openWebPage(blogList.get(0).getUrl(), getActivity(), "Blog");
                        } else {
                            Toast.makeText(getActivity(), getString(R.string.msg_internet_not_available), Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        List<InsightModel> list = new ArrayList<>();
                        for (int j = 0; j < blogList.size(); j++) {
                            InsightModel insightModel = new InsightModel();
                            insightModel.setUrl(blogList.get(j).getUrl().toString());
                            insightModel.setType("blog");
                            insightModel.setIsViewed("1");
                            insightModel.setFlag(blogList.get(j).getFlag());
                            insightModel.setKnowledgeBoxID("" + blogList.get(j).getUrlId());
                            list.add(insightModel);
                        }

                        LayoutInflater inflater2 = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        final View insightView = inflater2.inflate(R.layout.layout_insight_dialog, null);

                        final PopupWindow mpopup = new PopupWindow(insightView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
                        mpopup.setBackgroundDrawable(new BitmapDrawable());
                        mpopup.setAnimationStyle(android.R.style.Animation_Translucent);
                        mpopup.setFocusable(true);
                        mpopup.setTouchable(true);
                        mpopup.setOutsideTouchable(true);

                        RecyclerView recyclerView = (RecyclerView) insightView.findViewById(R.id.insight_recycler);
                        TextView txtTitle = (TextView) insightView.findViewById(R.id.insight_title);
                        ImageView cancel = (ImageView) insightView.findViewById(R.id.close_button);

                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mpopup.dismiss();
                            }
                        });
                        txtTitle.setText("Blog");

                        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                        recyclerView.setAdapter(new AdapterRowInsight(list, getActivity(), mpopup));

                        mpopup.showAtLocation(insightView, Gravity.CENTER, 0, 0);
                    }

                }
            });


            // The completed row joins the cash container; the container's visibility is decided
            // after all four loops.
            linearLayoutCashVideo.addView(view);
        }

        // Debt rows are built exactly like cash rows but read from the debt list. The index
        // captured by each listener therefore refers to that list.
        for (int i = 0; i < debtCornerListArrayList.size(); i++) {
            bDebt = true;
            View view = inflater.inflate(R.layout.row_mfcorner, null, false);
            final CustomTextView textViewName = view.findViewById(R.id.textviewName);
            final ImageView imgPlay = view.findViewById(R.id.imageViewPlay);
            final ImageView imgDownload = view.findViewById(R.id.imageViewDwnlod);
            final ImageView imgBlog = view.findViewById(R.id.imageViewBlog);
            final LinearLayout parent_ll = view.findViewById(R.id.parent_ll);

            textViewName.setText(debtCornerListArrayList.get(i).getProductName());
            final List<OFARecommendationList.ResponseListObjectBean.VideoURLListBean> videoList = debtCornerListArrayList.get(i).getVideoURLList();
            final List<OFARecommendationList.ResponseListObjectBean.BlogURLListBean> blogList = debtCornerListArrayList.get(i).getBlogURLList();
            final List<OFARecommendationList.ResponseListObjectBean.PdfURLListBean> pdfList = debtCornerListArrayList.get(i).getPdfURLList();
            if (videoList == null || videoList.size() == 0) {
                imgPlay.setVisibility(View.INVISIBLE);
            } else {
                imgPlay.setVisibility(View.VISIBLE);
            }

            if (pdfList == null || pdfList.size() == 0) {
                imgDownload.setVisibility(View.INVISIBLE);
            } else {
                imgDownload.setVisibility(View.VISIBLE);
            }
            if (blogList == null || blogList.size() == 0) {
                imgBlog.setVisibility(View.INVISIBLE);
            } else {
                imgBlog.setVisibility(View.VISIBLE);
            }

            final int finalI = i;
            textViewName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (debtCornerListArrayList.get(finalI).getIsClickable() == 1) {
                        navigateView(debtCornerListArrayList.get(finalI).getProductId(), debtCornerListArrayList.get(finalI));
                    }
                }
            });
            // Same PDF handling as the cash section; the direct download uses the debt item's
            // product name.
            imgDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isAppbackground = true;
                    if (pdfList.size() == 1) {
                        if (Utils.isNetworkAvailable()) {

                            ((MainActivity) getActivity()).DownloadFile(debtCornerListArrayList.get(finalI).getProductName(), pdfList.get(0).getUrl());
                        } else {
                            Toast.makeText(getActivity(), getString(R.string.msg_internet_not_available), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        List<InsightModel> list = new ArrayList<>();
                        for (int j = 0; j < pdfList.size(); j++) {
                            InsightModel insightModel = new InsightModel();
                            insightModel.setUrl(pdfList.get(j).getUrl().toString());
                            insightModel.setType("pdf");
                            insightModel.setIsViewed("1");
                            insightModel.setFlag(pdfList.get(j).getFlag());
                            insightModel.setKnowledgeBoxID("" + pdfList.get(j).getUrlId());
                            list.add(insightModel);
                        }

                        LayoutInflater inflater2 = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        final View insightView = inflater2.inflate(R.layout.layout_insight_dialog, null);

                        final PopupWindow mpopup = new PopupWindow(insightView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
                        mpopup.setBackgroundDrawable(new BitmapDrawable());
                        mpopup.setAnimationStyle(android.R.style.Animation_Translucent);
                        mpopup.setFocusable(true);
                        mpopup.setTouchable(true);
                        mpopup.setOutsideTouchable(true);

                        RecyclerView recyclerView = (RecyclerView) insightView.findViewById(R.id.insight_recycler);
                        TextView txtTitle = (TextView) insightView.findViewById(R.id.insight_title);
                        ImageView cancel = (ImageView) insightView.findViewById(R.id.close_button);
                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mpopup.dismiss();
                            }
                        });
                        txtTitle.setText("Pdf");

                        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                        recyclerView.setAdapter(new AdapterRowInsight(list, getActivity(), mpopup));

                        mpopup.showAtLocation(insightView, Gravity.CENTER, 0, 0);
                    }

                }
            });
            // Same video handling as the cash rows, reading this debt item's video list.
            imgPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (videoList.size() == 1) {
                        if (Utils.isNetworkAvailable()) {
                            CallVideo(new Intent(getActivity(), YoutubePlayerActivity.class).putExtra("videoUrl", videoList.get(0).getUrl().toString()));
                        } else {
                            Toast.makeText(getActivity(), getString(R.string.msg_internet_not_available), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        List<InsightModel> list = new ArrayList<>();
                        for (int j = 0; j < videoList.size(); j++) {
                            InsightModel insightModel = new InsightModel();
                            insightModel.setUrl(videoList.get(j).getUrl().toString());
                            insightModel.setType("video");
                            insightModel.setIsViewed("1");
                            insightModel.setFlag(videoList.get(j).getFlag());
                            insightModel.setKnowledgeBoxID("" + videoList.get(j).getUrlId());
                            list.add(insightModel);
                        }

                        LayoutInflater inflater2 = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        final View insightView = inflater2.inflate(R.layout.layout_insight_dialog, null);

                        final PopupWindow mpopup = new PopupWindow(insightView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
                        mpopup.setBackgroundDrawable(new BitmapDrawable());
                        mpopup.setAnimationStyle(android.R.style.Animation_Translucent);
                        mpopup.setFocusable(true);
                        mpopup.setTouchable(true);
                        mpopup.setOutsideTouchable(true);

                        RecyclerView recyclerView = (RecyclerView) insightView.findViewById(R.id.insight_recycler);
                        TextView txtTitle = (TextView) insightView.findViewById(R.id.insight_title);
                        ImageView cancel = (ImageView) insightView.findViewById(R.id.close_button);
                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mpopup.dismiss();
                            }
                        });
                        txtTitle.setText("video");

                        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                        recyclerView.setAdapter(new AdapterRowInsight(list, getActivity(), mpopup));

                        mpopup.showAtLocation(insightView, Gravity.CENTER, 0, 0);

                    }


                }
            });
            // Unlike the cash section, a single debt blog opens with an empty page title.
            imgBlog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (blogList.size() == 1) {
                        if (Utils.isNetworkAvailable()) {
                            Utils.openWebPage(blogList.get(0).getUrl(), getActivity(), "");
                        } else {
                            Toast.makeText(getActivity(), getString(R.string.msg_internet_not_available), Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        List<InsightModel> list = new ArrayList<>();
                        for (int j = 0; j < blogList.size(); j++) {
                            InsightModel insightModel = new InsightModel();
                            insightModel.setUrl(blogList.get(j).getUrl().toString());
                            insightModel.setType("blog");
                            insightModel.setIsViewed("1");
                            insightModel.setFlag(blogList.get(j).getFlag());
                            insightModel.setKnowledgeBoxID("" + blogList.get(j).getUrlId());
                            list.add(insightModel);
                        }

                        LayoutInflater inflater2 = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        final View insightView = inflater2.inflate(R.layout.layout_insight_dialog, null);

                        final PopupWindow mpopup = new PopupWindow(insightView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
                        mpopup.setBackgroundDrawable(new BitmapDrawable());
                        mpopup.setAnimationStyle(android.R.style.Animation_Translucent);
                        mpopup.setFocusable(true);
                        mpopup.setTouchable(true);
                        mpopup.setOutsideTouchable(true);

                        RecyclerView recyclerView = (RecyclerView) insightView.findViewById(R.id.insight_recycler);
                        TextView txtTitle = (TextView) insightView.findViewById(R.id.insight_title);
                        ImageView cancel = (ImageView) insightView.findViewById(R.id.close_button);
                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mpopup.dismiss();
                            }
                        });
                        txtTitle.setText("Blog");

                        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                        recyclerView.setAdapter(new AdapterRowInsight(list, getActivity(), mpopup));

                        mpopup.showAtLocation(insightView, Gravity.CENTER, 0, 0);
                    }

                }
            });


            // Debt rows go into the debt container, which becomes visible later only if this loop
            // ran at least once.
            linearLayoutDebtVideo.addView(view);
        }

        // Equity rows follow the same pattern, with one difference: the blog icon also sets
        // isbackPress.
        for (int i = 0; i < equityMFCornerListArrayList.size(); i++) {
            bEquity = true;
            View view = inflater.inflate(R.layout.row_mfcorner, null, false);
            final CustomTextView textViewName = view.findViewById(R.id.textviewName);
            final ImageView imgPlay = view.findViewById(R.id.imageViewPlay);
            final ImageView imgDownload = view.findViewById(R.id.imageViewDwnlod);
            final ImageView imgBlog = view.findViewById(R.id.imageViewBlog);


            textViewName.setText(equityMFCornerListArrayList.get(i).getProductName());
            final List<OFARecommendationList.ResponseListObjectBean.VideoURLListBean> videoList = equityMFCornerListArrayList.get(i).getVideoURLList();
            final List<OFARecommendationList.ResponseListObjectBean.BlogURLListBean> blogList = equityMFCornerListArrayList.get(i).getBlogURLList();
            final List<OFARecommendationList.ResponseListObjectBean.PdfURLListBean> pdfList = equityMFCornerListArrayList.get(i).getPdfURLList();
            if (videoList == null || videoList.size() == 0) {
                imgPlay.setVisibility(View.INVISIBLE);
            } else {
                imgPlay.setVisibility(View.VISIBLE);
            }

            if (pdfList == null || pdfList.size() == 0) {
                imgDownload.setVisibility(View.INVISIBLE);
            } else {
                imgDownload.setVisibility(View.VISIBLE);
            }
            if (blogList == null || blogList.size() == 0) {
                imgBlog.setVisibility(View.INVISIBLE);
            } else {
                imgBlog.setVisibility(View.VISIBLE);
            }

            final int finalI = i;
            textViewName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (equityMFCornerListArrayList.get(finalI).getIsClickable() == 1) {
                        navigateView(equityMFCornerListArrayList.get(finalI).getProductId(), equityMFCornerListArrayList.get(finalI));
                    }
                }
            });
            // PDF handling matches the other sections; the downloaded file is named after the
            // equity product.
            imgDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isAppbackground = true;
                    if (pdfList.size() == 1) {
                        if (Utils.isNetworkAvailable()) {

                            ((MainActivity) getActivity()).DownloadFile(equityMFCornerListArrayList.get(finalI).getProductName(), pdfList.get(0).getUrl());
                        } else {
                            Toast.makeText(getActivity(), getString(R.string.msg_internet_not_available), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        List<InsightModel> list = new ArrayList<>();
                        for (int j = 0; j < pdfList.size(); j++) {
                            InsightModel insightModel = new InsightModel();
                            insightModel.setUrl(pdfList.get(j).getUrl().toString());
                            insightModel.setType("pdf");
                            insightModel.setIsViewed("1");
                            insightModel.setFlag(pdfList.get(j).getFlag());
                            insightModel.setKnowledgeBoxID("" + pdfList.get(j).getUrlId());
                            list.add(insightModel);
                        }
                        LayoutInflater inflater2 = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        final View insightView = inflater2.inflate(R.layout.layout_insight_dialog, null);

                        final PopupWindow mpopup = new PopupWindow(insightView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
                        mpopup.setBackgroundDrawable(new BitmapDrawable());
                        mpopup.setAnimationStyle(android.R.style.Animation_Translucent);
                        mpopup.setFocusable(true);
                        mpopup.setTouchable(true);
                        mpopup.setOutsideTouchable(true);

                        RecyclerView recyclerView = (RecyclerView) insightView.findViewById(R.id.insight_recycler);
                        TextView txtTitle = (TextView) insightView.findViewById(R.id.insight_title);
                        ImageView cancel = (ImageView) insightView.findViewById(R.id.close_button);
                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mpopup.dismiss();
                            }
                        });
                        txtTitle.setText("Pdf");

                        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                        recyclerView.setAdapter(new AdapterRowInsight(list, getActivity(), mpopup));

                        mpopup.showAtLocation(insightView, Gravity.CENTER, 0, 0);
                    }

                }
            });
            // Video handling matches the other sections, using this equity item's list.
            imgPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (videoList.size() == 1) {
                        if (Utils.isNetworkAvailable()) {
                            CallVideo(new Intent(getActivity(), YoutubePlayerActivity.class).putExtra("videoUrl", videoList.get(0).getUrl().toString()));
                        } else {
                            Toast.makeText(getActivity(), getString(R.string.msg_internet_not_available), Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        List<InsightModel> list = new ArrayList<>();
                        for (int j = 0; j < videoList.size(); j++) {
                            InsightModel insightModel = new InsightModel();
                            insightModel.setUrl(videoList.get(j).getUrl().toString());
                            insightModel.setType("video");
                            insightModel.setIsViewed("1");
                            insightModel.setFlag(videoList.get(j).getFlag());
                            insightModel.setKnowledgeBoxID("" + videoList.get(j).getUrlId());
                            list.add(insightModel);
                        }
                        LayoutInflater inflater2 = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        final View insightView = inflater2.inflate(R.layout.layout_insight_dialog, null);

                        final PopupWindow mpopup = new PopupWindow(insightView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
                        mpopup.setBackgroundDrawable(new BitmapDrawable());
                        mpopup.setAnimationStyle(android.R.style.Animation_Translucent);
                        mpopup.setFocusable(true);
                        mpopup.setTouchable(true);
                        mpopup.setOutsideTouchable(true);

                        RecyclerView recyclerView = (RecyclerView) insightView.findViewById(R.id.insight_recycler);
                        TextView txtTitle = (TextView) insightView.findViewById(R.id.insight_title);
                        ImageView cancel = (ImageView) insightView.findViewById(R.id.close_button);
                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mpopup.dismiss();
                            }
                        });
                        txtTitle.setText("video");

                        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                        recyclerView.setAdapter(new AdapterRowInsight(list, getActivity(), mpopup));

                        mpopup.showAtLocation(insightView, Gravity.CENTER, 0, 0);

                    }


                }
            });
            imgBlog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Set before the blog opens, so the pause caused by leaving for the blog page
                    // does not mark the application as backgrounded. The flag is set even when the
                    // network is down and nothing opens.
                    isbackPress=true;
                    if (blogList.size() == 1) {
                        if (Utils.isNetworkAvailable()) {
                            Utils.openWebPage(blogList.get(0).getUrl(), getActivity(), "");
                        } else {
                            Toast.makeText(getActivity(), getString(R.string.msg_internet_not_available), Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        List<InsightModel> list = new ArrayList<>();
                        for (int j = 0; j < blogList.size(); j++) {
                            InsightModel insightModel = new InsightModel();
                            insightModel.setUrl(blogList.get(j).getUrl().toString());
                            insightModel.setType("blog");
                            insightModel.setIsViewed("1");
                            insightModel.setFlag(blogList.get(j).getFlag());
                            insightModel.setKnowledgeBoxID("" + blogList.get(j).getUrlId());
                            list.add(insightModel);
                        }

                        LayoutInflater inflater2 = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        final View insightView = inflater2.inflate(R.layout.layout_insight_dialog, null);

                        final PopupWindow mpopup = new PopupWindow(insightView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
                        mpopup.setBackgroundDrawable(new BitmapDrawable());
                        mpopup.setAnimationStyle(android.R.style.Animation_Translucent);
                        mpopup.setFocusable(true);
                        mpopup.setTouchable(true);
                        mpopup.setOutsideTouchable(true);

                        RecyclerView recyclerView = (RecyclerView) insightView.findViewById(R.id.insight_recycler);
                        TextView txtTitle = (TextView) insightView.findViewById(R.id.insight_title);
                        ImageView cancel = (ImageView) insightView.findViewById(R.id.close_button);
                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mpopup.dismiss();
                            }
                        });
                        txtTitle.setText("Blog");

                        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                        recyclerView.setAdapter(new AdapterRowInsight(list, getActivity(), mpopup));

                        mpopup.showAtLocation(insightView, Gravity.CENTER, 0, 0);
                    }

                }
            });


            // Equity rows go into the equity container.
            linearLayoutEquityVideo.addView(view);
        }

        // Gold rows repeat the cash pattern against the gold list, with an empty title for a
        // single blog page.
        for (int i = 0; i < goldMFCornerListArrayList.size(); i++) {
            bGold = true;
            View view = inflater.inflate(R.layout.row_mfcorner, null, false);

            final CustomTextView textViewName = view.findViewById(R.id.textviewName);
            final ImageView imgPlay = view.findViewById(R.id.imageViewPlay);
            final ImageView imgDownload = view.findViewById(R.id.imageViewDwnlod);
            final ImageView imgBlog = view.findViewById(R.id.imageViewBlog);


            textViewName.setText(goldMFCornerListArrayList.get(i).getProductName());
            final List<OFARecommendationList.ResponseListObjectBean.VideoURLListBean> videoList = goldMFCornerListArrayList.get(i).getVideoURLList();
            final List<OFARecommendationList.ResponseListObjectBean.BlogURLListBean> blogList = goldMFCornerListArrayList.get(i).getBlogURLList();
            final List<OFARecommendationList.ResponseListObjectBean.PdfURLListBean> pdfList = goldMFCornerListArrayList.get(i).getPdfURLList();
            if (videoList == null || videoList.size() == 0) {
                imgPlay.setVisibility(View.INVISIBLE);
            } else {
                imgPlay.setVisibility(View.VISIBLE);
            }

            if (pdfList == null || pdfList.size() == 0) {
                imgDownload.setVisibility(View.INVISIBLE);
            } else {
                imgDownload.setVisibility(View.VISIBLE);
            }
            if (blogList == null || blogList.size() == 0) {
                imgBlog.setVisibility(View.INVISIBLE);
            } else {
                imgBlog.setVisibility(View.VISIBLE);
            }

            final int finalI = i;
            textViewName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (goldMFCornerListArrayList.get(finalI).getIsClickable() == 1) {
                        navigateView(goldMFCornerListArrayList.get(finalI).getProductId(), goldMFCornerListArrayList.get(finalI));
                    }
                }
            });
            imgDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isAppbackground = true;
                    if (pdfList.size() == 1) {
                        if (Utils.isNetworkAvailable()) {

                            ((MainActivity) getActivity()).DownloadFile(goldMFCornerListArrayList.get(finalI).getProductName(), pdfList.get(0).getUrl());
                        } else {
                            Toast.makeText(getActivity(), getString(R.string.msg_internet_not_available), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        List<InsightModel> list = new ArrayList<>();
                        for (int j = 0; j < pdfList.size(); j++) {
                            InsightModel insightModel = new InsightModel();
                            insightModel.setUrl(pdfList.get(j).getUrl().toString());
                            insightModel.setType("pdf");
                            insightModel.setIsViewed("1");
                            insightModel.setFlag(pdfList.get(j).getFlag());
                            // The model is added before its knowledge-box id is set. The list
                            // holds the same object, so the id still appears in the popup's entry.
                            list.add(insightModel);
                            insightModel.setKnowledgeBoxID("" + pdfList.get(j).getUrlId());
                        }

                        LayoutInflater inflater2 = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        final View insightView = inflater2.inflate(R.layout.layout_insight_dialog, null);

                        final PopupWindow mpopup = new PopupWindow(insightView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
                        mpopup.setBackgroundDrawable(new BitmapDrawable());
                        mpopup.setAnimationStyle(android.R.style.Animation_Translucent);
                        mpopup.setFocusable(true);
                        mpopup.setTouchable(true);
                        mpopup.setOutsideTouchable(true);

                        RecyclerView recyclerView = (RecyclerView) insightView.findViewById(R.id.insight_recycler);
                        TextView txtTitle = (TextView) insightView.findViewById(R.id.insight_title);
                        ImageView cancel = (ImageView) insightView.findViewById(R.id.close_button);
                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mpopup.dismiss();
                            }
                        });

                        txtTitle.setText("Pdf");

                        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                        recyclerView.setAdapter(new AdapterRowInsight(list, getActivity(), mpopup));

                        mpopup.showAtLocation(insightView, Gravity.CENTER, 0, 0);
                    }

                }
            });
            // Video handling matches the other sections, reading this gold item's list.
            imgPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (videoList.size() == 1) {
                        if (Utils.isNetworkAvailable()) {
                            CallVideo(new Intent(getActivity(), YoutubePlayerActivity.class).putExtra("videoUrl", videoList.get(0).getUrl().toString()));
                        } else {
                            Toast.makeText(getActivity(), getString(R.string.msg_internet_not_available), Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        List<InsightModel> list = new ArrayList<>();
                        for (int j = 0; j < videoList.size(); j++) {
                            InsightModel insightModel = new InsightModel();
                            insightModel.setUrl(videoList.get(j).getUrl().toString());
                            insightModel.setType("video");
                            insightModel.setIsViewed("1");
                            insightModel.setFlag(videoList.get(j).getFlag());
                            insightModel.setKnowledgeBoxID("" + videoList.get(j).getUrlId());
                            list.add(insightModel);
                        }


                        LayoutInflater inflater2 = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        final View insightView = inflater2.inflate(R.layout.layout_insight_dialog, null);

                        final PopupWindow mpopup = new PopupWindow(insightView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
                        mpopup.setBackgroundDrawable(new BitmapDrawable());
                        mpopup.setAnimationStyle(android.R.style.Animation_Translucent);
                        mpopup.setFocusable(true);
                        mpopup.setTouchable(true);
                        mpopup.setOutsideTouchable(true);

                        RecyclerView recyclerView = (RecyclerView) insightView.findViewById(R.id.insight_recycler);
                        TextView txtTitle = (TextView) insightView.findViewById(R.id.insight_title);
                        ImageView cancel = (ImageView) insightView.findViewById(R.id.close_button);
                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mpopup.dismiss();
                            }
                        });

                        txtTitle.setText("video");

                        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                        recyclerView.setAdapter(new AdapterRowInsight(list, getActivity(), mpopup));

                        mpopup.showAtLocation(insightView, Gravity.CENTER, 0, 0);

                    }


                }
            });
            // Blog handling matches the debt section: one URL opens directly with an empty title,
            // and several open the popup.
            imgBlog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (blogList.size() == 1) {
                        if (Utils.isNetworkAvailable()) {
                            Utils.openWebPage(blogList.get(0).getUrl(), getActivity(), "");
                        } else {
                            Toast.makeText(getActivity(), getString(R.string.msg_internet_not_available), Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        List<InsightModel> list = new ArrayList<>();
                        for (int j = 0; j < blogList.size(); j++) {
                            InsightModel insightModel = new InsightModel();
                            insightModel.setUrl(blogList.get(j).getUrl().toString());
                            insightModel.setType("blog");
                            insightModel.setIsViewed("1");
                            insightModel.setFlag(blogList.get(j).getFlag());
                            insightModel.setKnowledgeBoxID("" + blogList.get(j).getUrlId());
                            list.add(insightModel);
                        }

                        LayoutInflater inflater2 = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        final View insightView = inflater2.inflate(R.layout.layout_insight_dialog, null);

                        final PopupWindow mpopup = new PopupWindow(insightView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
                        mpopup.setBackgroundDrawable(new BitmapDrawable());
                        mpopup.setAnimationStyle(android.R.style.Animation_Translucent);
                        mpopup.setFocusable(true);
                        mpopup.setTouchable(true);
                        mpopup.setOutsideTouchable(true);

                        RecyclerView recyclerView = (RecyclerView) insightView.findViewById(R.id.insight_recycler);
                        TextView txtTitle = (TextView) insightView.findViewById(R.id.insight_title);
                        ImageView cancel = (ImageView) insightView.findViewById(R.id.close_button);
                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mpopup.dismiss();
                            }
                        });
                        txtTitle.setText("Blog");

                        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                        recyclerView.setAdapter(new AdapterRowInsight(list, getActivity(), mpopup));

                        mpopup.showAtLocation(insightView, Gravity.CENTER, 0, 0);
                    }

                }
            });


            // Gold rows go into the gold container.
            linearLayoutGoldVideo.addView(view);
        }


        // Shows each container only if its loop added at least one row. For example, an empty cash
        // list leaves bCash false and sets the cash container to GONE. The flags keep these values
        // until the next AddDynamicView.
        if (bCash) {
            linearLayoutCashVideo.setVisibility(View.VISIBLE);
            bCash = true;
        } else {
            linearLayoutCashVideo.setVisibility(View.GONE);
            bCash = false;
        }

        if (bGold) {
            linearLayoutGoldVideo.setVisibility(View.VISIBLE);
            bGold = true;
        } else {
            linearLayoutGoldVideo.setVisibility(View.GONE);
            bGold = false;
        }

        if (bEquity) {
            linearLayoutEquityVideo.setVisibility(View.VISIBLE);
            bEquity = true;
        } else {
            linearLayoutEquityVideo.setVisibility(View.GONE);
            bEquity = false;
        }
        if (bDebt) {
            linearLayoutDebtVideo.setVisibility(View.VISIBLE);
            bDebt = true;
        } else {
            linearLayoutDebtVideo.setVisibility(View.GONE);
            bDebt = false;
        }
    }

    /**
     * Checks the network again at the moment of launch, then starts the given activity; offline it
     * shows the no-internet toast instead.
     */
    private void CallVideo(Intent intent) {
        if (Utils.isNetworkAvailable()) {

            startActivity(intent);

        } else {
            Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.msg_internet_not_available),
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens the detail screen when online, or offline when a detail entry for this product id is
     * already cached. The bean goes in the "reccomondationResponse" extra and the id as a string,
     * for example 7 as "7". It starts with request code 100, and no result handler appears in this
     * class.
     */
    private void navigateView(int productId, OFARecommendationList.ResponseListObjectBean reccomondationResponse) {

        // details open offline only when they are cached locally
        if (Utils.isNetworkAvailable() || DatabaseManager.getInstance(getActivity()).getMFCornerDetailData("" + productId) != null) {
                Intent intent = new Intent(getActivity(), OfaRecommendationDetailActivity.class);
                intent.putExtra("reccomondationResponse",reccomondationResponse);
                intent.putExtra("productId", "" + productId);
                startActivityForResult(intent, 100);
                getActivity().overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
        } else {
            Toast.makeText(getActivity(), getResources().getString(R.string.msg_internet_not_available), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Required by OnTaskCompletionListener; nothing here triggers work for it, and the callback
     * ignores its arguments.
     */
    @Override
    public void taskComplete(boolean result, String message, Object object) {

    }

    /**
     * The section headers only give feedback when their section is empty; a tap on a header with
     * items does nothing. View identity decides which header was tapped.
     */
    @Override
    public void onClick(View view) {
        if (view == linearLayoutCash) {
            if (cashMFCornerListArrayList.size() <= 0) {
                Utils.showAToast(getActivity(), "No details found");
            }
        }//Cash
        else if (view == linearLayoutDebt) {
            if (debtCornerListArrayList.size() <= 0) {
                Utils.showAToast(getActivity(), "No details found");
            }
        }//Debt
        else if (view == linearLayoutEquity) {
            if (equityMFCornerListArrayList.size() <= 0) {
                Utils.showAToast(getActivity(), "No details found");
            }
        }//Equity
        else if (view == linearLayoutGold) {
            if (goldMFCornerListArrayList.size() <= 0) {
                Utils.showAToast(getActivity(), "No details found");
            }
        }//Gold
    }


    /**
     * Clears the application background flag, then checks write-storage permission. On API 23 and
     * above, a missing permission is requested with request code 1 and false is returned; below
     * 23, or when already granted, it returns true.
     */
    public boolean isStoragePermissionGranted() {
        OFAApplication.getInstance().setIsAppBackground(false);
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {

                return true;
            } else {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation

            return true;
        }
    }

    /**
     * The system permission dialog pauses the fragment, and onPause then marks the application as
     * backgrounded. Both calls here clear that flag again, whether or not the permission was
     * granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        OFAApplication.getInstance().setIsAppBackground(false);
        // A granted result is only logged, with an empty tag.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Log.v("", "Permission: " + permissions[0] + "was " + grantResults[0]);

            OFAApplication.getInstance().setIsAppBackground(false);

        }
    }


    /**
     * On an "UpdateView" broadcast, it rewrites the unread counter from the application, but only
     * while the fragment is attached and the menu exists. For example, a count of 0 displays as
     * "0".
     */
    public class ViewReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (getActivity() != null && intent.getAction().equalsIgnoreCase("UpdateView")) {
                if (menuItem != null) {
                    txtNotificationCounter.setText("" + OFAApplication.getInstance().getUnreadNotificaitonCount());
                }
            }
        }
    }
}
