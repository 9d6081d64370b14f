/*
 * Shows the current contact's inbox messages, newest first, from the local database and keeps them
 * in sync with the server. On create it loads the ids of messages deleted or read locally but not
 * yet sent, shows whatever is cached, and, when online, calls apiTokenCall. The getToken
 * completion arrives in taskComplete, which sends pending reads and then either sends pending
 * deletes (the delete's completion triggers the list fetch) or fetches the list directly. A fetched
 * list is written to the database and the screen is re-rendered from there, so the adapter always
 * reads database rows. The search view filters the adapter in place and sets a static flag that
 * the detail screen clears.
 */
package com.DraneTor.activity;

import android.app.SearchManager;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.DraneTor.R;
import com.DraneTor.adapter.InboxAdapter;
import com.DraneTor.application.OFAApplication;
import com.DraneTor.callback.ApiManager;
import com.DraneTor.callback.InboxMessageCount;
import com.DraneTor.callback.OnTaskCompletionListener;
import com.DraneTor.manager.DatabaseManager;
import com.DraneTor.model.request.InboxDelete;
import com.DraneTor.model.response.DBInboxDetail;
import com.DraneTor.model.response.InboxDeleteResponse;
import com.DraneTor.model.response.InboxResponse;
import com.DraneTor.util.Utils;
import com.daimajia.swipe.util.Attributes;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InboxActivity extends BaseActivity implements OnTaskCompletionListener, InboxMessageCount {
    /**
     * Static, so it is shared across screens: set whenever a search filters the adapter, and reset
     * by InboxDetailActivity when a message is opened.
     */
    public static boolean searchFlag = false;
    public RecyclerView mRecyclerView;
    public TextView tvEmptyView;
    FloatingActionButton assetList_fab;
    InboxResponse inboxResponse;
    /**
     * Set when the user leaves with back, so that onPause does not mark the app as backgrounded.
     */
    private boolean isbackPress = false;
    private InboxAdapter inboxAdapter;
    /**
     * Ids of messages deleted locally but not yet sent; replaced from the database in init and
     * sent from taskComplete once the token call succeeds.
     */
    private ArrayList<Long> listPendingDeleteMessage = new ArrayList<>();
    /**
     * Ids of messages read locally but not yet sent; filled and sent at the same points as the
     * pending deletes.
     */
    private ArrayList<Long> listPendingReadMessageSync = new ArrayList<>();
    private List<DBInboxDetail> inboxList;
    /**
     * Millisecond timestamp as a string, reset on every onResume and passed to the analytics event
     * logged in onPause.
     */
    private String start_time = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inbox_activity);
        // On a rooted device the exit dialog is shown and init is skipped, so nothing is loaded or
        // fetched, though the toolbar is still set up.
        if (Utils.isDeviceRooted()) {
            Utils.showAlertDialogAndExitApp(InboxActivity.this);
            setUpToolBar(DatabaseManager.getInstance(this).getInboxUnreadCount());
        } else {
            setUpToolBar(DatabaseManager.getInstance(this).getInboxUnreadCount());
            OFAApplication.getInstance().setIsAppBackground(false);
            // Registers this activity for taskComplete callbacks before init runs, so the listener
            // is in place when apiTokenCall starts.
            taskCompletionListener = this;
            init();
        }

    }

    private void init() {
        tvEmptyView = findViewById(R.id.empty_view);
        mRecyclerView = findViewById(R.id.my_recycler_view);

        FrameLayout framelayout = findViewById(R.id.bodyLayout);
        Drawable background = framelayout.getBackground();
        // An alpha of 230 out of 255 leaves the body background about 90 percent opaque.
        background.setAlpha(230);

        // use a linear layout manager
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);

        // The pending ids are read before the token call so taskComplete can decide which sync
        // requests to send.
        listPendingDeleteMessage = DatabaseManager.getInstance(InboxActivity.this).getInboxDetailDeletedItems();
        listPendingReadMessageSync = DatabaseManager.getInstance(InboxActivity.this).getInboxDetailReadItems();

        // Shows cached messages at once, before any network result, and sets inboxList, which the
        // check below uses to decide whether to show the loading dialog.
        displayInboxList();
        if (Utils.isNetworkAvailable()) {


            // The loading dialog appears only when nothing is cached; the fetch callbacks, or
            // taskComplete on failure, dismiss it.
            if (inboxList == null) {
                showProgressDialog(InboxActivity.this, "Loading...", "");
            } else if (inboxList != null && inboxList.size() == 0) {
                showProgressDialog(InboxActivity.this, "Loading...", "");
            }

            apiTokenCall();
        }

        assetList_fab = findViewById(R.id.assetList_fab);
        assetList_fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    /**
     * Sets the back icon and title and sends navigation clicks to onBackPressed; nothing is done
     * if the layout has no toolbar.
     */
    private void setUpToolBar(int inboxUnreadCount) {
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.setNavigationIcon(R.drawable.back_button);
            toolbar.setTitle("Inbox");
            setSupportActionBar(toolbar);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_inbox_list, menu);

        final MenuItem item = menu.findItem(R.id.action_search);

        menu.findItem(R.id.action_home);
        SearchManager searchManager = (SearchManager) getSystemService(SEARCH_SERVICE);

        final SearchView searchView = (SearchView) item.getActionView();

        // Ties the search view to this activity's searchable configuration from the SearchManager.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setQueryHint("Search...");
        SearchView.SearchAutoComplete theTextArea = searchView.findViewById(R.id.search_src_text);
        theTextArea.setTextColor(Color.WHITE);


        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                searchView.clearFocus();

                // Filtering is skipped while the adapter's static full list is null or empty, so
                // searching an empty inbox leaves searchFlag unchanged.
                if (InboxAdapter.inboxListAll != null && InboxAdapter.inboxListAll.size() > 0) {
                    inboxAdapter.filter(s);
                    searchFlag = true;
                }
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                if (InboxAdapter.inboxListAll != null && InboxAdapter.inboxListAll.size() > 0) {
                    // Filters on every keystroke, with the same guard as submit.
                    inboxAdapter.filter(newText);
                    searchFlag = true;
                }
                return true;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Passes the stop time to Utils.currentTimeForEnterPin on every stop, including when the
        // screen is left with back.
        Utils.currentTimeForEnterPin(InboxActivity.this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();

        return super.onOptionsItemSelected(item);
    }

    /**
     * Fetches the inbox for the current contact id. A success with items is stored in the database
     * and re-rendered; a success with no items shows the empty view. A non-200 code, a null body
     * or a status other than Success shows a toast. Every callback path dismisses the progress
     * dialog.
     */
    private void apiCallInboxList() {
        if (Utils.isNetworkAvailable()) {
            Map<String, String> map = new HashMap<>();
            // Concatenating onto an empty string turns the contact id into the map's String value.
            map.put("notifyPartyID", "" + OFAApplication.getInstance().getContactId());

            inboxList = new ArrayList<>();
            inboxList.clear();

            Call<InboxResponse> callApi = ApiManager.getApiInstance().getInbox("application/json",
                    OFAApplication.getInstance().getStrToken(), "31010", "00:0a:95:9d:68:16", "27827",
                    map);
            callApi.enqueue(new Callback<InboxResponse>() {
                @Override
                public void onResponse(Call<InboxResponse> call, Response<InboxResponse> response) {
                    int responseCode = response.code();
                    inboxResponse = response.body();

                    // The status comparison ignores case, and a null status counts as failure
                    // rather than throwing.
                    if (responseCode == 200 && inboxResponse != null && inboxResponse.getStatus() != null && inboxResponse.getStatus().equalsIgnoreCase("Success")) {
                        if (inboxResponse.getResponseListObject() != null && inboxResponse.getResponseListObject().size() > 0) {

                            // The database is written first because displayInboxList reads from
                            // the database, not from the response.
                            DatabaseManager.getInstance(InboxActivity.this).insertInboxListData1(inboxResponse.getResponseListObject());

                            mRecyclerView.setVisibility(View.VISIBLE);
                            tvEmptyView.setVisibility(View.GONE);
                            displayInboxList();
                        } else {


                            mRecyclerView.setVisibility(View.GONE);
                            tvEmptyView.setVisibility(View.VISIBLE);

                        }
                    } else {
                        Toast.makeText(InboxActivity.this, "Something went wrong. Please try again!", Toast.LENGTH_SHORT).show();
                    }
                    dismissProgressDialog();

                }

                @Override
                public void onFailure(Call<InboxResponse> call, Throwable t) {
                    dismissProgressDialog();
                    Toast.makeText(InboxActivity.this, "Something went wrong. Please try again!", Toast.LENGTH_SHORT).show();
                }
            });

        } else {
            Toast.makeText(InboxActivity.this, getString(R.string.msg_internet_not_available), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reloads all messages from the database, sorts them newest first and builds a new adapter on
     * each call. With no rows it hides the list and shows the empty view.
     */
    public void displayInboxList() {
        inboxList = DatabaseManager.getInstance(InboxActivity.this).getInboxDetail();

        if (inboxList != null && inboxList.size() > 0) {

            // Sorting

            Collections.sort(inboxList, new Comparator<DBInboxDetail>() {
                @Override
                public int compare(DBInboxDetail lhs, DBInboxDetail rhs) {

                    // Comparing rhs to lhs reverses natural order, so the larger notify datetime
                    // sorts first; with rhs "2" and lhs "1" the result is positive and rhs is
                    // placed before lhs.
                    return rhs.getGetInboxDetailResponseListObject().getNotifydatetime().compareTo(lhs.getGetInboxDetailResponseListObject().getNotifydatetime());
                }
            });

            mRecyclerView.setVisibility(View.VISIBLE);
            tvEmptyView.setVisibility(View.GONE);
            inboxAdapter = new InboxAdapter(this, inboxList, this);
            mRecyclerView.setAdapter(inboxAdapter);
            inboxAdapter.setMode(Attributes.Mode.Single);

            if (inboxList.size() > 0)
                tvEmptyView.setVisibility(View.GONE);
            else
                tvEmptyView.setVisibility(View.VISIBLE);
        } else {

            mRecyclerView.setVisibility(View.GONE);
            tvEmptyView.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
        // The flag is set in the same call that finishes the activity, so it is already true when
        // the following onPause runs.
        isbackPress = true;

        finish();
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Logs the screen event with the start time captured in onResume.
        Utils.logAnalyticsEvent(InboxActivity.this, getResources().getString(R.string.screen_id_inbox), start_time);

        if (!isbackPress) {
            // Only a pause not caused by back, such as switching to another app, marks the app as
            // backgrounded.
            OFAApplication.getInstance().setIsAppBackground(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        start_time = String.valueOf(System.currentTimeMillis());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


    }

    /**
     * Acts only on the getToken result. On success it sends pending read ids first, then either
     * sends pending deletes, whose completion starts the list fetch, or fetches the list at
     * once, so pending deletes hold back the fetch until the server answers them. Both sync
     * requests are enqueued asynchronously and may complete in any order. An exception or a failed
     * token just dismisses the loading dialog.
     */
    @Override
    public void taskComplete(boolean isSucess, String apiName, Object object) {
        if (apiName.equalsIgnoreCase("getToken")) {
            if (isSucess) {
                try {


                    if (listPendingReadMessageSync.size() > 0) {
                        inboxReadMsgCall(listPendingReadMessageSync, true);
                    }
                    if (listPendingDeleteMessage.size() > 0) {
                        inboxDeleteMsgCall(listPendingDeleteMessage, true);
                    } else {
                        apiCallInboxList();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    dismissProgressDialog();

                }


            } else {
                dismissProgressDialog();

            }
        }

    }


    /**
     * Sends all ids as one comma-joined string, for example [5, 9] becomes "5,9". On a success
     * status it refetches the list when isComeFromHome is true and removes the ids from the
     * database on a background thread. On failure or any other status it still refetches the list
     * when isComeFromHome is true, and the local rows stay as they are.
     */
    public void inboxDeleteMsgCall(final ArrayList<Long> notifyQueueId, final boolean isComeFromHome) {


        InboxDelete inboxDelete;

        inboxDelete = new InboxDelete();
        inboxDelete.setNotifyQueueID("" + TextUtils.join(",", notifyQueueId));


        // The token is read from the application object at call time, so this needs a token call
        // that has already succeeded; the remaining header values are passed as fixed strings.
        Call<InboxDeleteResponse> callApi = ApiManager.getApiInstance().deleteInbox("application/json",
                OFAApplication.getInstance().getStrToken(), "31010", "00:0a:95:9d:68:16", "27827",
                inboxDelete);

        callApi.enqueue(new Callback<InboxDeleteResponse>() {
            @Override
            public void onResponse(Call<InboxDeleteResponse> call, Response<InboxDeleteResponse> response) {
                int responseCode = response.code();
                InboxDeleteResponse inboxReadNotificationResponse = response.body();
                if (responseCode == 200 && inboxReadNotificationResponse != null && inboxReadNotificationResponse.getStatus() != null && response.body().getStatus().equalsIgnoreCase("success")) {

                    if (isComeFromHome) {
                        apiCallInboxList();
                    }
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            DatabaseManager.getInstance(InboxActivity.this).deleteInbox(notifyQueueId);
                        }
                    }).start();
                } else if (isComeFromHome) {
                    apiCallInboxList();
                }
            }

            @Override
            public void onFailure(Call<InboxDeleteResponse> call, Throwable t) {
                if (isComeFromHome) {
                    apiCallInboxList();
                }
            }
        });

    }

    /**
     * Sends the read ids joined by commas under notifyQueueIds. Both callbacks are empty, so the
     * server's answer is not used and no local rows are changed here.
     */
    public void inboxReadMsgCall(final ArrayList<Long> notifyQueueId, final boolean isComeFromHome) {
        Map<String, String> map = new HashMap<>();
        map.put("notifyQueueIds", "" + TextUtils.join(",", notifyQueueId));


        Call<InboxResponse> callApi = ApiManager.getApiInstance().getReadNotifications("application/json",
                OFAApplication.getInstance().getStrToken(), "31010", "00:0a:95:9d:68:16", "27827",
                map);

        callApi.enqueue(new Callback<InboxResponse>() {
            @Override
            public void onResponse(Call<InboxResponse> call, Response<InboxResponse> response) {
            }

            @Override
            public void onFailure(Call<InboxResponse> call, Throwable t) {
            }
        });

    }

    @Override
    public void notifyToolbar() {
        // InboxMessageCount callback: rebuilds the toolbar from the current unread count in the
        // database.
        setUpToolBar(DatabaseManager.getInstance(this).getInboxUnreadCount());
    }
}
