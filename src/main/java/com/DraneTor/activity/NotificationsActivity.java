/*
 * Lists the client's unread in-app notifications with NotificationAdapter (a ping opens
 * InboxDetailActivity, anything else AskMeActivity). It shows at once the list the application
 * already holds, then, when online, fetches a fresh token and the unread list
 * (getUnReadNotifications), keeps it on OFAApplication with its count and broadcasts "UpdateView"
 * so the counters on the dashboard follow.
 */
package com.DraneTor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.DraneTor.R;
import com.DraneTor.adapter.NotificationAdapter;
import com.DraneTor.application.OFAApplication;
import com.DraneTor.callback.ApiManager;
import com.DraneTor.callback.OnTaskCompletionListener;
import com.DraneTor.model.response.InboxResponse;
import com.DraneTor.model.response.InboxResponseListObject;
import com.DraneTor.util.Utils;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The application holds the unread list and its count; this screen both reads that list and, after
 * a successful refresh, replaces it.
 */
public class NotificationsActivity extends BaseActivity implements OnTaskCompletionListener {

    private RecyclerView recyclerView;
    private TextView txtNoNotification;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notifications);
        OFAApplication.getInstance().setIsAppBackground(false);
        setUpToolBar();
        recyclerView = findViewById(R.id.rvNotifications);
        txtNoNotification = findViewById(R.id.txtNoNotification);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Showing the held list first keeps the screen filled while offline or while the refresh
        // runs; a null list falls through to the empty message.
        displayNotifications(OFAApplication.getInstance().getNotificationData());

        taskCompletionListener = this;
        // Offline, the held list is all that is shown, with no message about the network.
        if (Utils.isNetworkAvailable()) {
            showProgressDialog(this, "Loading...", "");
            apiTokenCall();
        }
    }

    private void setUpToolBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.back_button);
        toolbar.setTitle(R.string.title_notifications);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * A null or empty list shows the placeholder text; a non-empty one gets a new adapter, so a
     * refresh replaces the rows shown from the held list.
     */
    private void displayNotifications(List<InboxResponseListObject> notifications) {
        if (notifications != null && notifications.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            txtNoNotification.setVisibility(View.GONE);
            recyclerView.setAdapter(new NotificationAdapter(this, notifications));
        } else {
            recyclerView.setVisibility(View.GONE);
            txtNoNotification.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void taskComplete(boolean isSuccess, String apiName, Object object) {
        // The "Loading..." dialog stays open through the list request on success and is closed in
        // its callbacks; here it is closed only when the token call fails.
        if (apiName.equalsIgnoreCase("getToken")) {
            if (isSuccess) {
                apiCallNotificationsList();
            } else {
                dismissProgressDialog();
            }
        }
    }

    /**
     * Same request as the background notification job: the contact id with an empty
     * lastSyncDateTime. A success replaces the held list (an empty one clears it); anything else
     * keeps what is shown and tells the user to try again.
     */
    private void apiCallNotificationsList() {
        HashMap<String, String> request = new HashMap<>();
        request.put("contactId", OFAApplication.getInstance().getContactId() + "");
        request.put("lastSyncDateTime", "");

        ApiManager.getApiInstance().getUnReadNotifications("application/json",
                OFAApplication.getInstance().getStrToken(), "31010", "00:0a:95:9d:68:16", "27827",
                request).enqueue(new Callback<InboxResponse>() {
            @Override
            public void onResponse(Call<InboxResponse> call, Response<InboxResponse> response) {
                dismissProgressDialog();
                InboxResponse inboxResponse = response.body();
                // The held list is replaced only on HTTP 200 with status "Success" in any letter
                // case.
                if (response.code() == 200 && inboxResponse != null && inboxResponse.getStatus() != null && inboxResponse.getStatus().equalsIgnoreCase("Success")) {
                    List<InboxResponseListObject> notifications = inboxResponse.getResponseListObject();
                    // The list and count are stored before the broadcast so that receivers of
                    // "UpdateView" read the new values; reversing this order would let the
                    // dashboard show the old counters.
                    OFAApplication.getInstance().setNotificationData(notifications);
                    // The count is the list size, and a null list counts as 0: three unread items
                    // give a count of 3.
                    OFAApplication.getInstance().setUnreadNotificaitonCount(notifications != null ? notifications.size() : 0);
                    OFAApplication.getInstance().getBroadcastManager().sendBroadcast(new Intent("UpdateView"));
                    // The same list that was stored is shown, so the screen and the held data
                    // agree.
                    displayNotifications(notifications);
                } else {
                    // On any other answer the held list and its count stay as they were.
                    Toast.makeText(NotificationsActivity.this, getString(R.string.msg_reaload_dashboard), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<InboxResponse> call, Throwable t) {
                dismissProgressDialog();
                Toast.makeText(NotificationsActivity.this, getString(R.string.msg_reaload_dashboard), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
    }
}
