/*
 * Shows the transactions awaiting action now, read from the local database, as a swipeable list or
 * an empty-state label. bindData first collects the nonzero child transaction ids of the act-later
 * items, passes them to the act-now query, and then lets displayTransactions choose between the
 * list and the label. Both queries run on the calling thread. An "UpdateView" receiver, registered
 * in onCreateView and unregistered in onDestroyView, reruns bindData. tvEmptyView is static, so
 * every instance shares it, and onDestroyView clears it only while it still points at this
 * instance's label.
 */
package com.DraneTor.fragment;

import android.annotation.SuppressLint;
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
import com.DraneTor.adapter.AdapterFragmentActNow;
import com.DraneTor.application.OFAApplication;
import com.DraneTor.customview.CustomProgressDialog;
import com.DraneTor.customview.CustomTextView;
import com.DraneTor.manager.DatabaseManager;
import com.DraneTor.model.request.ActLater;
import com.DraneTor.model.response.ActionableActNowResponse;
import com.DraneTor.model.response.ActionableResponseListObject;
import com.DraneTor.model.response.DBActNowDetail;
import com.DraneTor.util.Utils;
import com.daimajia.swipe.util.Attributes;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class FragmentActNow extends Fragment {

    public static boolean sortFlag = false;
    View      view;
    CustomTextView txtMessage;
    /**
     * Static, so the label of the most recently built view replaces any earlier one for all
     * instances.
     */
    @SuppressLint("StaticFieldLeak")
    public static TextView tvEmptyView;
    FloatingActionButton assetList_fab;
    CustomProgressDialog progressDialog;
    ActionableActNowResponse actNowResponse;

    private Call<ActionableActNowResponse> actNowListResponseCall;
    private RecyclerView mRecyclerView;
    private AdapterFragmentActNow mActNowAdapter;
    private boolean                              isbackPress = false;
    private List<ActionableResponseListObject> actnowData;
    /**
     * Rows from the last bindData; displayTransactions reads this field rather than taking a
     * parameter.
     */
    private List<DBActNowDetail> actnowList;
    private String                    start_time;
    private FragmentActNow.ViewReceiver viewReceiver;


    public FragmentActNow() {
        // Prints a marker line to standard output each time an instance is made, including when
        // the framework recreates the fragment.
        System.out.println(">>>>>>>>>>>>>>FRGMNT.frgmntActNow<<<<<<<<<<<<<<<<<<<");
    }
    public static FragmentActNow newInstance() {
        return new FragmentActNow();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_act_now_tab, container, false);

        OFAApplication.getInstance().setIsAppBackground(false);

        IntentFilter viewIntentFilter = new IntentFilter("UpdateView");
        viewReceiver = new FragmentActNow.ViewReceiver();
        // Registered on the application's broadcast manager so that the "UpdateView" sent after a
        // server sync reloads this tab.
        OFAApplication.getInstance().getBroadcastManager().registerReceiver(viewReceiver, viewIntentFilter);

        initUI(view);

        return view;
    }

    private void initUI(View view) {

        mRecyclerView = view.findViewById(R.id.my_recycler_view_actNow);

        // mActNowAdapter is null here on first build; the real adapter is attached in
        // displayTransactions.
        mRecyclerView.setAdapter(mActNowAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setHasFixedSize(true);

        // Overwrites the shared static label with this view's one.
        tvEmptyView = view.findViewById(R.id.actNow_empty_view);
        bindData();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Logs this screen's id with the start time recorded in the last onResume.
        Utils.logAnalyticsEvent(getActivity(), getResources().getString(R.string.screen_id_act_now),start_time);
    }

    @Override
    public void onResume() {
        super.onResume();
        start_time = String.valueOf(System.currentTimeMillis());
        FirebaseAnalytics.getInstance(getActivity()).setCurrentScreen(getActivity(), this.getClass().getSimpleName(), null);
        Log.d("FAnalytics", "setCurrentScreen: " + this.getClass().getSimpleName());
    }

    @Override
    public void onDestroyView() {
        // Stops reloads once the view is gone, since bindData touches mRecyclerView and
        // tvEmptyView.
        OFAApplication.getInstance().getBroadcastManager().unregisterReceiver(viewReceiver);
        // findViewById returns the same view object, so the shared field is cleared only if no
        // newer instance has replaced it; clearing it otherwise would drop that instance's label.
        if (view != null && tvEmptyView == view.findViewById(R.id.actNow_empty_view)) {
            tvEmptyView = null;
        }
        super.onDestroyView();
    }

    public void displayTransactions() {

        // Repeats the emptiness check so the method can also be called directly; null and empty
        // both show the label.
        if (actnowList != null && actnowList.size() > 0) {
             mRecyclerView.setVisibility(View.VISIBLE);
               tvEmptyView.setVisibility(View.GONE);

            // A fresh adapter is built on every refresh over the current actnowList.
            mActNowAdapter = new AdapterFragmentActNow(getActivity(), actnowList);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            mRecyclerView.setAdapter(mActNowAdapter);
            // Lets only one row be swiped open at a time.
            mActNowAdapter.setMode(Attributes.Mode.Single);
        } else {
            mRecyclerView.setVisibility(View.GONE);
              tvEmptyView.setVisibility(View.VISIBLE);
        }

    }

    public void bindData() {

        // Collect the child transaction ids already deferred to "act later"
        List<ActLater> actLaterList=DatabaseManager.getInstance(getActivity()).getActLater();
        // For example, act-later items with child ids 12, 0 and 37 give [12, 37], because zero ids
        // are skipped.
        ArrayList<Integer> childs = new ArrayList<>();

        if(actLaterList!=null && actLaterList.size()>0){
            for(ActLater actLater:actLaterList){
                // Assumes each act-later model is an ActionableResponseListObject; items whose
                // child id is zero add nothing.
                if((((ActionableResponseListObject)actLater.getModel()).getOnlineChildTrxnRegisterId())!=0 )
                     childs.add(((ActionableResponseListObject) actLater.getModel()).getOnlineChildTrxnRegisterId());
            }
        }

        // Runs on the calling thread, which is the UI thread from initUI, the broadcast receiver,
        // or FragmentActionable's page listener.
        actnowList = DatabaseManager.getInstance(getActivity()).getActNowDetail(childs);

        if (actnowList != null && actnowList.size() > 0) {
            displayTransactions();
        } else {
            mRecyclerView.setVisibility(View.GONE);
            tvEmptyView.setVisibility(View.VISIBLE);
        }

    }

    public class ViewReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equalsIgnoreCase("UpdateView")) {
                // Rereads both tables so the tab reflects newly saved or newly deferred items.
                bindData();

            }
        }
    }


}
