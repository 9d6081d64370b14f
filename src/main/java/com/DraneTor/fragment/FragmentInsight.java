/*
 * Shows knowledge-box items in a RecyclerView, filled from the local database and refreshed from
 * the server. On resume the fragment registers itself as MainActivity's task listener, shows
 * cached rows and asks MainActivity for a token. taskComplete with a successful "getToken"
 * triggers apiCallGetInsightData, whose success stores the items in the database and then
 * redisplays them from it. The options menu adds a search filter, a favorite toggle and a
 * list/grid switch. A hidden notification counter is updated by a receiver for "UpdateView"
 * broadcasts. The time of onResume is recorded and sent as an analytics event in onPause.
 */
package com.DraneTor.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.DraneTor.R;
import com.DraneTor.activity.MainActivity;
import com.DraneTor.activity.NotificationsActivity;
import com.DraneTor.adapter.AdapterKnowledge;
import com.DraneTor.application.OFAApplication;
import com.DraneTor.callback.ApiManager;
import com.DraneTor.callback.OnTaskCompletionListener;
import com.DraneTor.customview.CustomTextView;
import com.DraneTor.manager.DatabaseManager;
import com.DraneTor.model.response.KnowledgeBoxRes;
import com.DraneTor.util.Utils;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentInsight extends Fragment implements OnTaskCompletionListener {

    private RecyclerView recyclerView;
    private AdapterKnowledge adapterKnowledge;
    private LinearLayoutManager linearLayoutManager;
    private GridLayoutManager gridLayoutManager;

    private CustomTextView txtNoData;
    private CustomTextView txtNotificationCounter;
    /**
     * Tracks the current layout; copied into adapterKnowledge.isList whenever the list/grid item
     * is pressed so item views match the layout manager.
     */
    private boolean isList = true;
    /**
     * Millisecond timestamp as a string, set in onResume and passed to the analytics event in
     * onPause.
     */
    private String start_time;
    /**
     * Set when the menu is built; ViewReceiver uses it as a sign that txtNotificationCounter
     * exists.
     */
    MenuItem menuItem;

    private ViewReceiver viewReceiver;

    public static FragmentInsight newInstance() {
        FragmentInsight fragment = new FragmentInsight();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this the fragment's onCreateOptionsMenu and onOptionsItemSelected are never
        // called.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_knowledge, container, false);
        init(view);
        // A new receiver is registered on the application's broadcast manager every time the view
        // is created, so counter updates reach this menu.
        viewReceiver = new ViewReceiver();
        OFAApplication.getInstance().getBroadcastManager().registerReceiver(viewReceiver, new IntentFilter("UpdateView"));
        return view;
    }

    @Override
    public void onDestroyView() {
        if (viewReceiver != null) {
            OFAApplication.getInstance().getBroadcastManager().unregisterReceiver(viewReceiver);
            viewReceiver = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_knowledgebox, menu);

        MenuItem action_search = menu.findItem(R.id.action_search);
        final SearchView searchView = (SearchView) action_search.getActionView();
        MenuItemCompat.setActionView(action_search,searchView);


        // search_src_text is the SearchView's internal text field; its text is set to white.
        final SearchView.SearchAutoComplete search_text =  searchView.findViewById(R.id.search_src_text);
        search_text.setTextColor(Color.WHITE);

        ImageView close_button = searchView.findViewById(R.id.search_close_btn);

        close_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Collapses the whole search view instead of only clearing the query.
                searchView.onActionViewCollapsed();
            }
        });
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
               // Returning false leaves submit handling to the SearchView's default behaviour.
               return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {

                    // Every keystroke re-filters the adapter's items.
                    adapterKnowledge.getFilter().filter(newText);

                // The empty-state check waits 100 ms so it reads the item count after the filter
                // has had time to publish its results.
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(adapterKnowledge.getItemCount()>0) {
                            txtNoData.setVisibility(View.GONE);
                        }else{
                            txtNoData.setVisibility(View.VISIBLE);
                        }
                    }
                },100);

                return false;
            }
        });

         menuItem = menu.findItem(R.id.action_notification);
        // The notification item is hidden, but its counter view is still looked up and filled so
        // broadcasts can update it.
        menuItem.setVisible(false);
        RelativeLayout relativeLayout = (RelativeLayout)menuItem.getActionView();
        txtNotificationCounter = (CustomTextView)relativeLayout.findViewById(R.id.counter);
        txtNotificationCounter.setText(OFAApplication.getInstance().getUnreadNotificaitonCount()+"");
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id){
            case R.id.action_favorite:

                // The icon is chosen from isFavorite before toggling: favorite_disable when
                // favorites are currently on, favorite otherwise. With no items the plain favorite
                // icon is always shown.
                if(adapterKnowledge!=null) {
                    if(adapterKnowledge.getItemCount()>0) {
                        item.setIcon(adapterKnowledge.isFavorite ? R.drawable.favorite_disable : R.drawable.favorite);
                    }else{
                        item.setIcon(R.drawable.favorite);
                    }

                    adapterKnowledge.toggleFavorite();

                    // The count is read again after toggling because the favorite filter changes
                    // how many items the adapter exposes.
                    if(adapterKnowledge.getItemCount()>0){
                        txtNoData.setVisibility(View.GONE);
                    }else{
                        txtNoData.setVisibility(View.VISIBLE);
                    }

                }

                break;

            case R.id.action_notification:
                Intent intent = new Intent(getActivity(), NotificationsActivity.class);
                getActivity().startActivity(intent);
                getActivity().overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
                break;

            case R.id.action_list:
                // Flips between the linear and the two-column grid managers created in init.
                isList = !isList;
                adapterKnowledge.isList = isList;

                if(isList){
                    item.setIcon(R.drawable.thumb);

                    recyclerView.setLayoutManager(linearLayoutManager);
                }else{
                    item.setIcon(R.drawable.list);
                    recyclerView.setLayoutManager(gridLayoutManager);
                }
                // Setting the adapter again makes every item rebind, so views pick up the new
                // isList value.
                recyclerView.setAdapter(adapterKnowledge);
                break;
        }


        return super.onOptionsItemSelected(item);
    }

    private void init(View view) {

        txtNoData = (CustomTextView) view.findViewById(R.id.frag_knowledge_txtNoData);
        recyclerView = (RecyclerView) view.findViewById(R.id.frag_knowledge_recyclerView);
        adapterKnowledge = new AdapterKnowledge(getActivity());
        linearLayoutManager = new LinearLayoutManager(getActivity());
        // Two columns for grid mode.
        gridLayoutManager = new GridLayoutManager(getActivity(),2);

        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapterKnowledge);

        // Sets the empty-state text for the adapter's initial contents before any database data is
        // loaded.
        if(adapterKnowledge.getItemCount() > 0)
            txtNoData.setVisibility(View.GONE);
        else
            txtNoData.setVisibility(View.VISIBLE);

    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) getActivity()).taskCompletionListener = this ;
        // Cached rows are shown at once, before the network request finishes.
        displayDataFromDb();
        ((MainActivity)getActivity()).apiTokenCall();
        start_time = String.valueOf(System.currentTimeMillis());

        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
        // Reports the screen to Firebase Analytics under this class's simple name.
        firebaseAnalytics.setCurrentScreen(getActivity(),this.getClass().getSimpleName(), null /* class override */);
        Log.d("FAnalytics", "setCurrentScreen: " + this.getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Uses the start_time recorded in onResume to log time spent on this screen.
        Utils.logAnalyticsEvent(getActivity(),getResources().getString(R.string.screen_id_knowledge),start_time);
    }

    /**
     * Api call
     */
    private void apiCallGetInsightData() {
        // Offline, no request is sent; the no-data text and a toast are shown instead.
        if (Utils.isNetworkAvailable()) {
            Map<String, String> map_query = new HashMap<String, String>();
            map_query.put("partyId", ""+OFAApplication.getInstance().getContactId());

            // The fixed header arguments are passed unchanged alongside the current token; the
            // response arrives asynchronously in the callbacks below.
            ApiManager.getApiInstance().getKnowledgeBox("application/json", OFAApplication.getInstance().getStrToken(), "31010", "00:0a:95:9d:68:16", "27827", map_query).enqueue(new Callback<KnowledgeBoxRes>() {
                @Override
                public void onResponse(Call<KnowledgeBoxRes> call, Response<KnowledgeBoxRes> response) {
                    if (getActivity() == null) return;
                    int code = response.code();
                    KnowledgeBoxRes responseBody = response.body();
                    // Success requires HTTP 200, a body, and a status equal to "Success" ignoring
                    // case.
                    if (code == 200 && responseBody != null && responseBody.getStatus() != null && responseBody.getStatus().equalsIgnoreCase("Success")) {

                        if(responseBody.getResponseListObject() !=null)
                            DatabaseManager.getInstance(getActivity()).insertKnowledgeBox(responseBody.getResponseListObject());

                    }else if (responseBody != null) {
                        // A body with any other status shows its reason code as a toast.
                        Toast.makeText(getActivity(), (CharSequence) responseBody.getReasonCode(), Toast.LENGTH_SHORT).show();
                    }
                    // The screen is reloaded from the database whatever the outcome, so it shows
                    // whatever rows are stored.
                    displayDataFromDb();
                    ((MainActivity)getActivity()).dismissProgressDialog();
                }

                @Override
                public void onFailure(Call<KnowledgeBoxRes> call, Throwable t) {
                    if (getActivity() == null) return;
                    ((MainActivity)getActivity()).dismissProgressDialog();
                    // On failure only the dialog and a toast are handled; rows already on screen
                    // stay.
                    Toast.makeText(getActivity(),""+t.getMessage(),Toast.LENGTH_SHORT).show();
                }
            });
        }else{
            txtNoData.setVisibility(View.VISIBLE);
            Toast.makeText(getActivity(), getString(R.string.msg_internet_not_available), Toast.LENGTH_SHORT).show();
        }
    }


    private void displayDataFromDb(){
        // get data from db
        List<KnowledgeBoxRes.ResponseListObjectBean> responseListObjectBeans = DatabaseManager.getInstance(getActivity()).getKnowledgeBox();

        // Replaces the adapter's list with the database contents and redraws everything.
        adapterKnowledge.setListKnowledgeResponse(responseListObjectBeans);
        adapterKnowledge.notifyDataSetChanged();

        if(adapterKnowledge.getItemCount() > 0)
            txtNoData.setVisibility(View.GONE);
        else
            txtNoData.setVisibility(View.VISIBLE);

    }

    @Override
    public void taskComplete(boolean success, String whichTask, Object result) {
        // Only the "getToken" task is handled; results for other task names are ignored.
        if (whichTask.equalsIgnoreCase("getToken")) {
            if (success) {
                apiCallGetInsightData();
            }else if (getActivity() != null) {
                ((MainActivity)getActivity()).dismissProgressDialog();
            }
        }


    }

    /**
     * An inner class, so it can reach the fragment's getActivity and counter view.
     */
    public class ViewReceiver extends BroadcastReceiver {


        @Override
        public void onReceive(Context context, Intent intent) {
            // Updates only while the fragment is attached, the action matches and the menu has
            // been built.
            if (getActivity()!=null && intent.getAction().equalsIgnoreCase("UpdateView") && menuItem != null)
            {
                txtNotificationCounter.setText(""+OFAApplication.getInstance().getUnreadNotificaitonCount());

            }
        }
    }
}
