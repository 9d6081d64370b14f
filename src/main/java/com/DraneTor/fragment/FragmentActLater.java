/*
 * Shows the transactions deferred for later action as a swipeable list, or an empty-state label
 * when there are none. onCreateView registers a receiver for the "UpdateView" broadcast, which
 * reruns bindData, and onDestroyView unregisters it. bindData queries the local database on a
 * worker thread, then posts back to the UI thread to call displayTransactions or show the empty
 * label. onResume records a start time that onPause hands to the analytics event for this screen.
 */
package com.DraneTor.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.DraneTor.R;
import com.DraneTor.adapter.AdapterFragmentActLater;
import com.DraneTor.application.OFAApplication;
import com.DraneTor.customview.CustomTextView;
import com.DraneTor.manager.DatabaseManager;
import com.DraneTor.model.request.ActLater;
import com.DraneTor.model.response.ActionableResponseListObject;
import com.DraneTor.util.Utils;
import com.daimajia.swipe.util.Attributes;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;

public class FragmentActLater extends Fragment {

    public static boolean sortFlag = false;
    public TextView tvEmptyView;

    View view;

    CustomTextView txtMessage;
    private RecyclerView                                     mRecyclerView;
    private AdapterFragmentActLater mActNowAdapter;
    private List<ActionableResponseListObject>               actnowData;
    private List<ActLater> actLaterList;
    private boolean isbackPress = false;
    private String                    start_time;
    /**
     * Kept so onDestroyView can unregister the same instance that onCreateView registered; it is
     * set to null afterwards so the unregister runs at most once per registration.
     */
    private FragmentActLater.ViewReceiver viewReceiver;

    public static FragmentActLater newInstance() {
        return new FragmentActLater();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_act_later_tab, container, false);

        // Marks the app as being in the foreground every time this view is built.
        OFAApplication.getInstance().setIsAppBackground(false);

        IntentFilter    viewIntentFilter  = new IntentFilter("UpdateView");
        viewReceiver = new FragmentActLater.ViewReceiver();
        // Registered on the application's broadcast manager, so it hears "UpdateView" sent through
        // that manager, such as the one FragmentActionable sends after saving server data.
        OFAApplication.getInstance().getBroadcastManager().registerReceiver(viewReceiver, viewIntentFilter);

        initUI(view);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Milliseconds since the epoch as a string, read again in onPause to time this visit.
        start_time = String.valueOf(System.currentTimeMillis());
        FirebaseAnalytics.getInstance(getActivity()).setCurrentScreen(getActivity(), this.getClass().getSimpleName(), null);
        Log.d("FAnalytics", "setCurrentScreen: " + this.getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Sends this screen's id together with the start time taken in the last onResume.
        Utils.logAnalyticsEvent(getActivity(), getResources().getString(R.string.screen_id_act_later),start_time);
    }

    @Override
    public void onDestroyView() {
        if (viewReceiver != null) {
            OFAApplication.getInstance().getBroadcastManager().unregisterReceiver(viewReceiver);
            viewReceiver = null;
        }
        super.onDestroyView();
    }

    private void initUI(View view) {

        mRecyclerView = view.findViewById(R.id.my_recycler_view_actLater);

        // mActNowAdapter is still null on the first build, so the list has no adapter until
        // displayTransactions sets one.
        mRecyclerView.setAdapter(mActNowAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setHasFixedSize(true);

        tvEmptyView = view.findViewById(R.id.actLater_empty_view);
        // Runs after tvEmptyView is found, because the UI step of bindData toggles both views.
        bindData();
    }

    public void bindData(){

        // Loads the list off the UI thread, then updates the views on it
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The field is written on the worker thread and read later on the UI thread by
                // displayTransactions.
                actLaterList = DatabaseManager.getInstance(getActivity()).getActLater();
                // If the fragment has detached while the query ran, there is no activity to post
                // to, and the result is dropped.
                if (getActivity() != null) {

                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A null list and an empty list both show the empty label.
                            if (actLaterList != null && actLaterList.size() > 0) {
                                displayTransactions();
                            } else {
                                mRecyclerView.setVisibility(View.GONE);
                                tvEmptyView.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                }
            }
        }).start();
    }

    public void displayTransactions() {

        mRecyclerView.setVisibility(View.VISIBLE);
        tvEmptyView.setVisibility(View.GONE);

        // Each refresh builds a new adapter over the latest list instead of updating the old one.
        mActNowAdapter    = new AdapterFragmentActLater( getActivity(), actLaterList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mActNowAdapter);
        mRecyclerView.setVisibility(View.VISIBLE);
        // Single mode of the swipe library lets only one row be swiped open at a time.
        mActNowAdapter.setMode(Attributes.Mode.Single);
    }

    public class ViewReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equalsIgnoreCase("UpdateView")) {
                // Reloads from the database, so items saved or moved elsewhere appear here.
                bindData();
            }
        }
    }


}
