/*
 * Hosts the act-now and act-later tabs in a pager and refreshes their data from the server. When
 * the fragment becomes visible to the user and the network is up, apiTokenCall fetches a token and
 * stores it in the application, and on success it calls apiActNowListCall. That call sends the
 * token with the request, saves the returned list to the local database, and broadcasts
 * "UpdateView", which makes the tab fragments reload. Selecting a tab also reloads that tab from
 * the database. A fail status with reason code 1001, or an HTTP 404, on the token call opens the
 * maintenance screen and finishes the host activity.
 */
package com.DraneTor.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.DraneTor.R;
import com.DraneTor.activity.AppMaintenance;
import com.DraneTor.activity.MainActivity;
import com.DraneTor.adapter.ActionableTabPagerAdapter;
import com.DraneTor.application.OFAApplication;
import com.DraneTor.callback.ApiManager;
import com.DraneTor.customview.CustomTextView;
import com.DraneTor.customview.CustomViewPager;
import com.DraneTor.manager.DatabaseManager;
import com.DraneTor.model.request.ActionableActNow;
import com.DraneTor.model.response.ActionableActNowResponse;
import com.DraneTor.model.response.ActionableResponseListObject;
import com.DraneTor.model.response.DBActNowDetail;
import com.DraneTor.model.response.GetTokenResponse;
import com.DraneTor.util.AppLog;
import com.DraneTor.util.Utils;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentActionable extends Fragment {
    /**
     * Replaced with fresh lists at the start of every apiActNowListCall, then set to the server's
     * list on success.
     */
    List<ActionableResponseListObject>  actnowData;
    List<DBActNowDetail> actnowList;
    ActionableTabPagerAdapter adapter;

    public CustomViewPager viewPager;
    private CustomTextView txtNotificationCounter;
    /**
     * Gates the notification counter update in the receiver; the counter is touched only while
     * this is non-null.
     */
    MenuItem menuItem;
    GetTokenResponse getTokenResponse;
    private String                    start_time;
    /**
     * Kept so onDestroyView can unregister the registered instance; nulled afterwards so the
     * unregister runs once.
     */
    private ViewReceiver viewReceiver;

    public FragmentActionable() {
        System.out.println(">>>>>>>>>>>>>>FRGMNT.frgmntAct<<<<<<<<<<<<<<<<<<<");
    }

    public static FragmentActionable newInstance() {
        return new FragmentActionable();
    }

    @Override
    public void onResume() {
        super.onResume();
        start_time = String.valueOf(System.currentTimeMillis());
        // Reports this class's simple name as the current analytics screen.
        FirebaseAnalytics.getInstance(getActivity()).setCurrentScreen(getActivity(), this.getClass().getSimpleName(), null);
        Log.d("FAnalytics", "setCurrentScreen: " + this.getClass().getSimpleName());

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    public CustomViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check makes a repeated onDestroyView harmless.
        if (viewReceiver != null) {
            OFAApplication.getInstance().getBroadcastManager().unregisterReceiver(viewReceiver);
            viewReceiver = null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_actionable, container, false);

        IntentFilter viewIntentFilter = new IntentFilter("UpdateView");
        viewReceiver = new FragmentActionable.ViewReceiver();
        // Registered on the same application broadcast manager that apiActNowListCall sends
        // "UpdateView" through.
        OFAApplication.getInstance().getBroadcastManager().registerReceiver(viewReceiver, viewIntentFilter);

        final TabLayout tabLayout = (TabLayout) view.findViewById(R.id.tab_layout);
// Get the ViewPager and set it's PagerAdapter so that it can display items
        viewPager = (CustomViewPager) view.findViewById(R.id.pager);
        viewPager.setPagingEnabled(false);
        // Uses the child fragment manager, so the tab fragments live and die with this fragment.
        adapter = new ActionableTabPagerAdapter(getChildFragmentManager(), getActivity());
        viewPager.setAdapter(adapter);

// Give the TabLayout the ViewPager
        tabLayout.setupWithViewPager(viewPager);

        // Must run after setupWithViewPager, because that call creates the tab views whose text
        // this restyles.
        changeTabsFont(tabLayout);

        // On a tab change, reloads that tab from the database: position 0 is act now and 1 is act
        // later. The getters can return null before the page fragment exists, hence the checks;
        // other positions do nothing.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {

                switch (position) {
                    case 0:
                        if (adapter.getFragmentActNow() != null) {
                            adapter.getFragmentActNow().bindData();
                        }
                        break;
                    case 1:
                        if (adapter.getFragmentActLater() != null) {
                            adapter.getFragmentActLater().bindData();
                        }
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        FloatingActionButton addActionFab = view.findViewById(R.id.act_fab);
        addActionFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (Utils.isNetworkAvailable()) {
                apiTokenCall();
            }

        } else {
            System.out.println("FragmentMy.setUserVisibleHint" + isVisibleToUser);
        }
    }

    private void changeTabsFont(TabLayout tabLayout) {

        // Loads the typeface from the asset path held in a string resource.
        Typeface type = Typeface.createFromAsset(getActivity().getAssets(), getResources().getString(R.string.FONT_PROXIMANOVAREGULAR));
        // The TabLayout's first child is the strip that holds one view per tab; every TextView
        // inside each tab view gets the typeface.
        ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);
        int tabsCount = vg.getChildCount();
        for (int j = 0; j < tabsCount; j++) {
            ViewGroup vgTab = (ViewGroup) vg.getChildAt(j);
            int tabChildsCount = vgTab.getChildCount();
            for (int i = 0; i < tabChildsCount; i++) {
                View tabViewChild = vgTab.getChildAt(i);
                if (tabViewChild instanceof TextView) {
                    ((TextView) tabViewChild).setTypeface(type, Typeface.NORMAL);
                }
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    public void apiTokenCall() {
        // Nothing is sent while the fragment is detached.
        if (getActivity() != null) {
            AppLog.d("This is called from " + FragmentActionable.class.getName());
            // Fetches a session token from the server
            Call<GetTokenResponse> getTokenResponseCall = ApiManager.getApiInstance().getUser("31010");

            // Retrofit delivers this callback on the main thread on Android, so the views and
            // activity can be touched directly.
            getTokenResponseCall.enqueue(new Callback<GetTokenResponse>() {
                @Override
                public void onResponse(Call<GetTokenResponse> call, Response<GetTokenResponse> response) {

                    int statusCode = response.code();
                    getTokenResponse = response.body();

                    // Success needs HTTP 200, a body, and a status equal to "Success" ignoring
                    // case; the response object's string form is then stored as the token that
                    // apiActNowListCall reads.
                    if (statusCode == 200 && getTokenResponse != null && getTokenResponse.getStatus() != null && getTokenResponse.getStatus().equalsIgnoreCase("Success")) {

                        OFAApplication.getInstance().setStrToken(getTokenResponse.getResponseObject().toString());

                        // Chained here so the list request always carries the token just fetched.
                        apiActNowListCall();

                    } else if (getTokenResponse != null && "1001".equalsIgnoreCase(getTokenResponse.getReasonCode()) && "fail".equalsIgnoreCase(getTokenResponse.getStatus())) {

                        // The try keeps a detached fragment, where startActivity throws or
                        // getActivity returns null, from crashing the callback.
                        try {
                            Intent intent = new Intent(getContext(), AppMaintenance.class);
                            startActivity(intent);
                            getActivity().finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else if (statusCode == 404) {
                        // Any 404 opens the maintenance screen, whatever the body says; other
                        // failing statuses do nothing.
                        try {
                            Intent intent = new Intent(getContext(), AppMaintenance.class);
                            startActivity(intent);
                            getActivity().finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<GetTokenResponse> call, Throwable t) {

                }
            });
        }

    }

    public void apiActNowListCall() {

        ActionableActNow actionableActNow = new ActionableActNow();

        // The contact id becomes a string through concatenation; an empty last-sync time and "0"
        // days go with it.
        actionableActNow.setContactId(OFAApplication.getInstance().getContactId() + "");
        actionableActNow.setLastSyncDateTime("");
        actionableActNow.setNoofDays("0");

        // Reset before the request, so a failed call leaves both lists empty.
        actnowList = new ArrayList<>();
        actnowData = new ArrayList<>();


        // Sends the token stored by apiTokenCall together with fixed header values and the request
        // body.
        Call<ActionableActNowResponse> auditListCall = ApiManager.getApiInstance().getActNowTrans("application/json", OFAApplication.getInstance().getStrToken(), "31010", "00:0a:95:9d:68:16", "27827", actionableActNow);

        auditListCall.enqueue(new Callback<ActionableActNowResponse>() {
            @Override
            public void onResponse(Call<ActionableActNowResponse> call, Response<ActionableActNowResponse> response) {

                int statusCode = response.code();

                // Returns before touching the activity if the fragment detached while the call
                // ran; the cast assumes MainActivity is the host.
                if (getActivity() == null) return;
                ((MainActivity) getActivity()).dismissProgressDialog();


                ActionableActNowResponse actionableActNowResponse = response.body();

                if (statusCode == 200 && actionableActNowResponse != null && actionableActNowResponse.getStatus() != null && actionableActNowResponse.getStatus().equalsIgnoreCase("Success")) {

                    // An empty or missing list saves nothing and sends no broadcast.
                    if (actionableActNowResponse.getResponseListObject() != null && actionableActNowResponse.getResponseListObject().size() > 0) {

                        actnowData = actionableActNowResponse.getResponseListObject();

                        if (actnowData != null && actnowData.size() > 0)

                            DatabaseManager.getInstance(getActivity()).insertTrxnListDataList(actnowData);

                        // Sent after the insert, so receivers that reread the database see the new
                        // rows.
                        OFAApplication.getInstance().getBroadcastManager().sendBroadcast(new Intent("UpdateView"));

                    }
                } else {
                    if (actionableActNowResponse == null) {
                        // A missing body shows a generic reload message; otherwise the server's
                        // reason code is shown as the toast text.
                        Toast.makeText(getActivity(), getResources().getString(R.string.msg_reaload_dashboard), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getActivity(), actionableActNowResponse.getReasonCode(), Toast.LENGTH_SHORT).show();

                    }
                }
            }

            @Override
            public void onFailure(Call<ActionableActNowResponse> call, Throwable t) {

                // Only dismisses the progress dialog; nothing is retried.
                if (getActivity() != null) {
                    ((MainActivity) getActivity()).dismissProgressDialog();
                }

            }
        });
    }

    public class ViewReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Ignores broadcasts once the fragment is detached.
            if (getActivity() == null) return;
            if (intent.getAction().equalsIgnoreCase("UpdateView")) {

                if (menuItem != null) {
                    txtNotificationCounter.setText("" + OFAApplication.getInstance().getUnreadNotificaitonCount());
                }

            }
        }
    }
}
