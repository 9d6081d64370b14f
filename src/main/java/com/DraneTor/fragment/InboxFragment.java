/*
 * Shows the notification inbox of the current contact and keeps it in step with a local database.
 * onCreateView runs init, which loads the ids waiting for delete and read sync and asks the host
 * activity for a progress dialog, and then calls apiCallInboxList. That call stores the server
 * rows in the database, and displayInboxList reads them back, sorts them newest first and binds
 * the adapter. When taskComplete reports a successful "getToken", pending reads are sent and
 * pending deletes are sent; a confirmed delete re-fetches the list and removes the rows locally on
 * a background thread. The host must be a NewInboxActivity, since several paths cast to it for the
 * dialog.
 */
package com.DraneTor.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.DraneTor.R;
import com.DraneTor.activity.NewInboxActivity;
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
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/*
 * This is a Fragment class to show the list of inbox.
 */

public class InboxFragment extends Fragment implements OnTaskCompletionListener,InboxMessageCount {

    private Gson gson;
    private InboxAdapter inboxAdapter;
    /**
     * Static, so the value is shared by every instance; listChange sets it to true once a search
     * filter is applied.
     */
    public static boolean searchFlag;
    public TextView tvEmptyView;
    private List<DBInboxDetail> inboxList;
    public RecyclerView mRecyclerView;
    private boolean isbackPress = false;
    Context mContext;

    /**
     * Ids loaded from the database in init, which taskComplete later sends to the delete endpoint.
     */
    private ArrayList<Long> listPendingDeleteMessage = new ArrayList<>();
    /**
     * Ids loaded from the database in init, which taskComplete later sends to the read endpoint.
     */
    private ArrayList<Long> listPendingReadMessageSync = new ArrayList<>();
    private String start_time = "";
    SwipeRefreshLayout swipeRefreshLayout;
    InboxResponse inboxResponse;
    FloatingActionButton assetList_fab;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notification_inbox, container, false);
        mContext = getActivity();
        init(view);

        if (gson == null)
            gson = new Gson();

        // Enqueues the fetch; the progress dialog that init may have shown is dismissed in its
        // callbacks.
        apiCallInboxList();  //this api call is used to set inbox notification message list.

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                apiCallInboxList();
                // The indicator is cleared as soon as the request is enqueued, not when the
                // response arrives.
                swipeRefreshLayout.setRefreshing(false);
            }
        });
        return view;
    }

    private void init(View view) {
        tvEmptyView = view.findViewById(R.id.empty_view);
        mRecyclerView = view.findViewById(R.id.my_recycler_view);
        swipeRefreshLayout = view.findViewById(R.id.swipe);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        // Both lists are replaced with fresh database reads each time the view is created.
        listPendingDeleteMessage = DatabaseManager.getInstance(mContext).
                getInboxDetailDeletedItems();

        listPendingReadMessageSync = DatabaseManager.getInstance(mContext).
                getInboxDetailReadItems();

        // The dialog is shown only when online and the list is null (as on first creation) or
        // empty.
        if (Utils.isNetworkAvailable()) {

            if (inboxList == null) {
                ((NewInboxActivity) getActivity()).showProgressDialog(getActivity(), "Loading...", "");
            } else if (inboxList != null && inboxList.size() == 0) {
                ((NewInboxActivity) getActivity()).showProgressDialog(getActivity(), "Loading...", "");
            }
        }

        assetList_fab = (FloatingActionButton) view.findViewById(R.id.assetList_fab);
        assetList_fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }


    /**
     * Only the "getToken" method name is handled; a failed token request just dismisses the
     * dialog.
     */
    @Override
    public void taskComplete(boolean success, String methodName, Object object) {

        if (methodName.equalsIgnoreCase("getToken")) {
            if (success) {

                try {
                    // The read sync is fire-and-forget: its callbacks ignore the result and the
                    // pending list is not cleared here.
                    if (listPendingReadMessageSync.size() > 0) {
                        inboxReadMsgCall(listPendingReadMessageSync, true);
                    }

                    // When deletes are pending, the list is re-fetched from the delete success
                    // callback (isOncreate true) instead of directly.
                    if (listPendingDeleteMessage.size() > 0) {
                        inboxDeleteMsgCall(listPendingDeleteMessage, true);
                    } else {
                        //here we have to call the inbox get list service only.
                        // But if there is no pending items then this type of api call is used.
                        apiCallInboxList();
                    }

                } catch (Exception ex) {
                    // The exception is logged and the host's dialog is closed so the screen does
                    // not stay blocked.
                    ex.printStackTrace();
                    ((NewInboxActivity) getActivity()).dismissProgressDialog();
                }

            } else {
                ((NewInboxActivity) getActivity()).dismissProgressDialog();
            }
        }
    }


    private void apiCallInboxList() {
        try {
            if (Utils.isNetworkAvailable()) {

                HashMap<String, String> hashMapRequest = new HashMap<>();
                // The inbox is requested for the current contact id taken from the application.
                hashMapRequest.put("notifyPartyID",
                        "" + OFAApplication.getInstance().getContactId());

                // The in-memory list is reset to a new empty list before the request is sent.
                inboxList = new ArrayList<>();
                inboxList.clear();

                ApiManager apiManager = ApiManager.getApiInstance();
                Call<InboxResponse> call1 = apiManager.getInbox("application/json",
                        OFAApplication.getInstance().getStrToken(), "31010",
                        "00:0a:95:9d:68:16", "27827", hashMapRequest);
                call1.enqueue(new Callback<InboxResponse>() {
                    @Override
                    public void onResponse(Call<InboxResponse> call, Response<InboxResponse> response) {

                        int statusCode = response.code();
                        inboxResponse = response.body();

                        // Success needs HTTP 200, a body, and status "Success" in any letter case.
                        if (statusCode == 200 && inboxResponse != null
                                && inboxResponse.getStatus() != null
                                &&
                                inboxResponse.getStatus().equalsIgnoreCase("Success")) {

                            if (inboxResponse.getResponseListObject() != null
                                    && inboxResponse.getResponseListObject().size() > 0) {
                                // Rows are written to the database first, and displayInboxList
                                // then rebuilds the screen from the database, not from the
                                // response.
                                DatabaseManager.getInstance(mContext).
                                        insertInboxListData1(inboxResponse.
                                                getResponseListObject());
                                mRecyclerView.setVisibility(View.VISIBLE);
                                tvEmptyView.setVisibility(View.GONE);
                                displayInboxList();

                            } else {
                                // A successful response with no rows shows the empty view.
                                mRecyclerView.setVisibility(View.GONE);
                                tvEmptyView.setVisibility(View.VISIBLE);
                            }
                        } else {
                            Toast.makeText(mContext, "Something went wrong. Please try again!",
                                    Toast.LENGTH_SHORT).show();
                        }
                        // The null check covers a fragment that was detached before the response
                        // arrived.
                        if (getActivity() != null)
                            ((NewInboxActivity) getActivity()).dismissProgressDialog();
                    }

                    @Override
                    public void onFailure(Call<InboxResponse> call, Throwable t) {
                        if (getActivity() != null)
                            ((NewInboxActivity) getActivity()).dismissProgressDialog();
                        // Unlike the dismiss above, the toast uses the saved mContext, without a
                        // null check.
                        Toast.makeText(mContext, "Something went wrong. Please try again!",
                                Toast.LENGTH_SHORT).show();
                    }
                });
            } else {
                // Offline: only a toast is shown and the list on screen is left as it was.
                Toast.makeText(mContext, getString(R.string.msg_internet_not_available),
                        Toast.LENGTH_SHORT).show();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }



    public void displayInboxList() {
        // The list is always reloaded from the database, so the rows shown here are whatever the
        // database returns.
        inboxList = DatabaseManager.getInstance(mContext).getInboxDetail();
        if (inboxList != null && inboxList.size() > 0) {
            // The comparator passes its arguments in reverse, giving descending order of
            // notifydatetime, e.g. values "B" and "A" sort as "B", "A".
            Collections.sort(inboxList, new Comparator<DBInboxDetail>() {
                @Override
                public int compare(DBInboxDetail dbInboxDetail, DBInboxDetail t1) {
                    return t1.getGetInboxDetailResponseListObject().getNotifydatetime().compareTo(
                            dbInboxDetail.getGetInboxDetailResponseListObject().getNotifydatetime());
                }
            });
            mRecyclerView.setVisibility(View.VISIBLE);
            tvEmptyView.setVisibility(View.GONE);

            // The fragment is passed to the adapter as its callback listener.
            inboxAdapter = new InboxAdapter(getActivity(), inboxList, this);
            mRecyclerView.setAdapter(inboxAdapter);
            // In the swipe library's Single mode only one row can be swiped open at a time.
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


    public void inboxDeleteMsgCall(final ArrayList<Long> notifyQueueId, final boolean isOncreate) {

        InboxDelete inboxDelete = new InboxDelete();
        // Ids are sent as one comma-separated string, e.g. [5, 9] becomes "5,9".
        inboxDelete.setNotifyQueueID("" + TextUtils.join(",", notifyQueueId));
        ApiManager apiManager = ApiManager.getApiInstance();
        retrofit2.Call<InboxDeleteResponse> call1 = apiManager.deleteInbox("application/json",
                OFAApplication.getInstance().getStrToken(), "31010",
                "00:0a:95:9d:68:16", "27827", inboxDelete);
        call1.enqueue(new Callback<InboxDeleteResponse>() {
            @Override
            public void onResponse(Call<InboxDeleteResponse> call, Response<InboxDeleteResponse> response) {

                int statusCode = response.code();
                InboxDeleteResponse inboxDeleteResponse = response.body();

                // Success needs HTTP 200, a body, and status "success" in any letter case; only
                // then are local rows touched.
                if (statusCode == 200 && inboxDeleteResponse != null
                        && inboxDeleteResponse.getStatus() != null
                        && response.body().getStatus().equalsIgnoreCase("success")) {

                    // The list is re-fetched only when called from taskComplete, where isOncreate
                    // is true.
                    if (isOncreate)
                        apiCallInboxList();

                    // The local delete runs on a new background thread so database work stays off
                    // the main thread, and only after the server confirmed the delete.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            DatabaseManager.getInstance(mContext).deleteInbox(notifyQueueId);
                        }
                    }).start();
                }
            }

            // A failed request changes nothing, so the rows and pending ids stay as they were.
            @Override
            public void onFailure(Call<InboxDeleteResponse> call, Throwable t) {
            }
        });
    }


    public void inboxReadMsgCall(final ArrayList<Long> notifyQueueId, final boolean isSync) {

        HashMap<String, String> hashmap = new HashMap<>();
        // The same comma-joined format as the delete call, sent under "notifyQueueIds".
        hashmap.put("notifyQueueIds", "" + TextUtils.join(",", notifyQueueId));

        ApiManager apiManager = ApiManager.getApiInstance();
        Call<InboxResponse> call = apiManager.getReadNotifications("application/json",
                OFAApplication.getInstance().getStrToken(), "31010",
                "00:0a:95:9d:68:16", "27827", hashmap);
        // Both callbacks are empty, so neither the result nor a failure changes any state.
        call.enqueue(new Callback<InboxResponse>() {
            @Override
            public void onResponse(Call<InboxResponse> call, Response<InboxResponse> response) {

            }

            @Override
            public void onFailure(Call<InboxResponse> call, Throwable t) {

            }
        });
    }


    /**
     * The inboxList parameter hides the field; a null or empty list leaves the current adapter and
     * searchFlag unchanged.
     */
    public void listChange(String newText, List<DBInboxDetail> inboxList) {

        if (inboxList != null && inboxList.size() > 0) {
            // A new adapter is built over the given list, and filter then narrows it to newText.
            inboxAdapter = new InboxAdapter(getActivity(), inboxList, this);
            mRecyclerView.setAdapter(inboxAdapter);
            inboxAdapter.filter(newText);
            searchFlag = true;
        }

    }

    @Override
    public void notifyToolbar() {

    }

}
