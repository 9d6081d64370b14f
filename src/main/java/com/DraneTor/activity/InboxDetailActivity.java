/*
 * Shows one inbox message passed in the starting Intent, with its HTML body in a WebView and its
 * date in a text view. Opening it marks the message read in the database at once and sends the
 * read id to the server, without using the server's answer. Back returns RESULT_OK to the caller,
 * and the home menu item returns to MainActivity.
 */
package com.DraneTor.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.Toolbar;

import com.DraneTor.R;
import com.DraneTor.application.OFAApplication;
import com.DraneTor.callback.ApiManager;
import com.DraneTor.customview.CustomTextView;
import com.DraneTor.manager.DatabaseManager;
import com.DraneTor.model.response.InboxResponse;
import com.DraneTor.util.Utils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InboxDetailActivity extends BaseActivity {

    WebView txtvwInboxDesc;
    CustomTextView txtvwInboxDescTime;
    private boolean isbackPress = false;
    private String start_time = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inbox_detail_activity);
        // On a rooted device only the exit dialog is shown; the message is neither displayed nor
        // marked read.
        if (Utils.isDeviceRooted()) {
            Utils.showAlertDialogAndExitApp(InboxDetailActivity.this);
        } else {
            setUpToolBar();
            OFAApplication.getInstance().setIsAppBackground(false);
            init();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Millisecond start time for the analytics event logged in onPause.
        start_time = String.valueOf(System.currentTimeMillis());
    }

    private void init() {
        txtvwInboxDesc = findViewById(R.id.inboxDesc);
        txtvwInboxDescTime = findViewById(R.id.inboxDetailTimeTxtvw);
        Intent intent = getIntent();
        String bodyText = intent.getStringExtra("BodyText");
        // Missing id extras default to 0, and that 0 is then used for both the database update and
        // the read request.
        long notifyQueueId = intent.getLongExtra("notifyQueueId", 0);
        long notifyPartyId = intent.getLongExtra("notifyPartyId", 0);


        // Loads the body as HTML text with UTF-8 encoding rather than from a URL.
        txtvwInboxDesc.loadDataWithBaseURL(null, bodyText, "text/html", "UTF-8", null);
        // Concatenating with an empty string shows the text "null" when BodyDate is missing.
        txtvwInboxDescTime.setText("" + intent.getStringExtra("BodyDate"));


        Map<String, String> map = new HashMap<>();
        map.put("notifyQueueIds", "" + notifyQueueId);


        // Clears the shared search flag that InboxActivity sets while filtering.
        InboxActivity.searchFlag = false;
        // The local update happens before the network request, so the message shows as read even
        // if that request fails.
        DatabaseManager.getInstance(InboxDetailActivity.this).updateInboxListData(notifyQueueId, notifyPartyId, "true", "false");

        Call<InboxResponse> callApi = ApiManager.getApiInstance().getReadNotifications("application/json",
                OFAApplication.getInstance().getStrToken(), "31010", "00:0a:95:9d:68:16", "27827",
                map);

        callApi.enqueue(new Callback<InboxResponse>() {
            @Override
            public void onResponse(Call<InboxResponse> call, Response<InboxResponse> response) {
            }

            @Override
            public void onFailure(Call<InboxResponse> call, Throwable t) {
                dismissProgressDialog();
            }
        });

        txtvwInboxDesc.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url != null && url.startsWith("http://")) {
                    view.getContext().startActivity(
                            new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    return true;
                } else {
                    return false;
                }
            }
        });

    }

    private void setUpToolBar() {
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
    protected void onStop() {
        super.onStop();
        Utils.currentTimeForEnterPin(InboxDetailActivity.this);
    }

    @Override
    public void onBackPressed() {

        isbackPress = true;

        Intent intent = new Intent();

        // Returns RESULT_OK with an empty Intent to the activity that started this one.
        setResult(RESULT_OK, intent);
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
    }

    @Override
    protected void onPause() {
        super.onPause();

        Utils.logAnalyticsEvent(InboxDetailActivity.this, getResources().getString(R.string.screen_id_inbox_detail), start_time);

        // As on the list screen, only a pause not caused by back marks the app as backgrounded.
        if (!isbackPress) {
            OFAApplication.getInstance().setIsAppBackground(true);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_inbox_detail, menu);

        menu.findItem(R.id.action_home);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_home) {

            // CLEAR_TOP removes the activities above an existing MainActivity in the task, so the
            // inbox screens close and home is shown.
            Intent intent = new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);

            startActivity(intent);

            finish();
        }

        return super.onOptionsItemSelected(item);
    }

}
