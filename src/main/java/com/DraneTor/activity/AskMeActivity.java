/*
 * Shows a chat conversation stored in a local database, keeps it in step with a server, and lets
 * the user send and delete messages. A new message is first stored as a local row with comment id
 * zero and shown at once, then posted. On success the local row is deleted and the server's thread
 * is stored in its place; on failure the first pending row is retried after ten seconds. While the
 * screen is resumed a timer polls for comments above the highest stored comment id, and a
 * connectivity receiver reloads the rows and calls apiTokenCall, whose "getToken" outcome in
 * taskComplete starts a fetch. The isChatDetailRunning flag holds back direct sends during such a
 * fetch, and each successful fetch or send then pushes the next pending message.
 */
package com.DraneTor.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.DraneTor.R;
import com.DraneTor.adapter.AskMeAdapter;
import com.DraneTor.application.OFAApplication;
import com.DraneTor.application.OfaSharedPreferences;
import com.DraneTor.callback.ApiManager;
import com.DraneTor.callback.OnTaskCompletionListener;
import com.DraneTor.customview.CustomEdittext;
import com.DraneTor.manager.DatabaseManager;
import com.DraneTor.model.response.DBGetChatDetail;
import com.DraneTor.model.response.DeleteAskMeChat;
import com.DraneTor.model.response.GetChatDetail;
import com.DraneTor.model.response.InboxResponse;
import com.DraneTor.model.response.SendNotification;
import com.DraneTor.util.AppLog;
import com.DraneTor.util.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own item long-click, button click and task-completion listener; onCreate registers
 * it as taskCompletionListener so token outcomes are handled by taskComplete.
 */
public class AskMeActivity extends BaseActivity implements OnTaskCompletionListener, AdapterView.OnItemLongClickListener, View.OnClickListener {

    /**
     * Set by onBackPressed before onPause runs, so a back exit is not reported to the application
     * as going to the background.
     */
    private boolean isbackPress;
    ListView listView;
    /**
     * Rows behind askMeAdapter. It is only ever changed in place (cleared and refilled, appended
     * to, or removed from), never reassigned, and each change is followed by notifyDataSetChanged.
     */
    ArrayList<DBGetChatDetail> list = new ArrayList<>();
    AskMeAdapter askMeAdapter;
    private ImageButton btnScrollToBottom;
    /**
     * Latest send request; onBackPressed cancels it.
     */
    private Call<SendNotification> sendNotificationCall;
    /**
     * Latest poll request; pressing send cancels it before the new message is stored.
     */
    private Call<GetChatDetail> getChatDetailCall;
    Timer timer;
    TimerTask timerTask;
    /**
     * Set true by a connectivity event and kept true through a successful token step; cleared when
     * the token step fails or the fetch answers or fails. While true, pressing send stores the
     * message but does not post it.
     */
    boolean isChatDetailRunning = false;
    boolean isSyncPending = false;
    private String strUser;
    /**
     * Query id attached to every posted message and to rows created here; zero until bindView
     * reads the stored QUERYID.
     */
    private int queryIdGloble = 0;
    /**
     * Milliseconds at resume, as a string, passed with the screen's analytics event in onPause.
     */
    private String start_time = "";
    private int position;
    private Call<DeleteAskMeChat> deleteAskMeChatCall;
    /**
     * Unsent rows, read again from the database each time the code decides what to send or retry
     * next.
     */
    ArrayList<DBGetChatDetail> listPending;

    /**
     * Marks the exit as a back press, cancels any send in flight, finishes the screen and plays
     * the back transition.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        isbackPress = true;
        if (sendNotificationCall != null) {
            sendNotificationCall.cancel();
        }
        finish();
        overridePendingTransition(R.anim.activity_back_in, R.anim.activity_back_out);
    }

    /**
     * Stops polling, logs the screen's analytics event and unregisters the connectivity receiver.
     */
    @Override
    protected void onPause() {
        super.onPause();
        // A cancelled Timer cannot be reused, which is why onResume always builds a fresh Timer
        // and TimerTask.
        if (timerTask != null) {
            timer.cancel();
        }
        Utils.logAnalyticsEvent(AskMeActivity.this, getResources().getString(R.string.screen_id_ask_me), start_time);
        // unregisterReceiver throws when the receiver is not currently registered, so the
        // exception is caught instead of crashing the pause.
        try {
            unregisterReceiver(netBroadcastReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only an exit that was not a back press is reported as the app going to the background.
        if (!isbackPress) {
            OFAApplication.getInstance().setIsAppBackground(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        start_time = String.valueOf(System.currentTimeMillis());
        // CONNECTIVITY_ACTION is a sticky broadcast, so registering here delivers the current
        // state at once and a connected device triggers a reload on every resume.
        registerReceiver(this.netBroadcastReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        timer = new Timer();
        // run executes on the Timer's own background thread, not the UI thread, so getChatDetails
        // starts its request from there and only when a network is available.
        timerTask = new TimerTask() {
            @Override
            public void run() {
                if (Utils.isNetworkAvailable()) {
                    getChatDetails();
                }
            }
        };
        // Poll for new chat messages every 10 seconds, starting after 5 seconds
        timer.scheduleAtFixedRate(timerTask, 5000, 10000);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawableResource(R.drawable.dashboard_bg);
        setContentView(R.layout.activity_ask_me);
        OFAApplication.getInstance().setIsAppBackground(false);
        // When launched with extras, marks the notification queue id from the notifyQueueId extra
        // as read; both callbacks are empty, so the outcome has no effect on this screen.
        if (getIntent().getExtras() != null) {
            String notificationId = getIntent().getExtras().getString("notifyQueueId");
            HashMap<String, String> sendData = new HashMap<>();
            sendData.put("notifyQueueIds", notificationId + "");
            Call<InboxResponse> readNotificationsCall = ApiManager.getApiInstance().getReadNotifications("application/json", OFAApplication.getInstance().getStrToken(), "31010", "00:0a:95:9d:68:16", "27827", sendData);
            readNotificationsCall.enqueue(new Callback<InboxResponse>() {
                @Override
                public void onResponse(Call<InboxResponse> call, Response<InboxResponse> response) {
                }

                @Override
                public void onFailure(Call<InboxResponse> call, Throwable t) {
                }
            });
        }
        taskCompletionListener = this;
        setUpToolBar();
        // initVIew must run before the adapter is attached because it looks up listView; bindView
        // then fills the rows from the database.
        initVIew();
        askMeAdapter = new AskMeAdapter(AskMeActivity.this, list);
        listView.setAdapter(askMeAdapter);
        bindView();
    }

    private void setUpToolBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        // The navigation icon calls onBackPressed, so the toolbar arrow leaves the screen the same
        // way the system back does.
        toolbar.setNavigationIcon(R.drawable.back_button);
        toolbar.setTitle(R.string.askme);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Replaces the shown rows with the database copy and reloads queryIdGloble from QUERYID. If
     * reading or unboxing QUERYID throws, the catch leaves queryIdGloble unchanged and skips the
     * adapter refresh even though the rows were already refilled.
     */
    private void bindView() {
        try {
            list.clear();
            list.addAll(DatabaseManager.getInstance(AskMeActivity.this).getChatDetail());
            queryIdGloble = (Integer) OfaSharedPreferences.getObject("QUERYID");
            askMeAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private CustomEdittext edtMessage;

    private void initVIew() {
        listView = (ListView) findViewById(R.id.listView);
        // TRANSCRIPT_MODE_NORMAL scrolls to newly added rows only when the last row is already
        // visible, so reading older messages is not interrupted.
        listView.setTranscriptMode(ListView.TRANSCRIPT_MODE_NORMAL);
        listView.setOnItemLongClickListener(this);
        edtMessage = (CustomEdittext) findViewById(R.id.edtMessage);
        ImageButton btnSend = (ImageButton) findViewById(R.id.btnSend);
        btnSend.setOnClickListener(this);
        btnScrollToBottom = (ImageButton) findViewById(R.id.btnScrollToBottom);
        btnScrollToBottom.setOnClickListener(this);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {
                // The jump-to-bottom button is hidden only when the last row is on screen; with 20
                // rows and last visible position 19, 19 + 1 == 20 hides it, while position 15
                // shows it.
                if (listView.getLastVisiblePosition() + 1 == list.size()) {
                    btnScrollToBottom.setVisibility(View.GONE);
                } else {
                    btnScrollToBottom.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Handles only the "getToken" outcome: with a token and a network it keeps isChatDetailRunning
     * set and fetches, otherwise it clears the flag and closes the loading dialog so sends can
     * post again.
     */
    @Override
    public void taskComplete(boolean isSuccess, String strApiResponse, Object obj) {
        if (strApiResponse.equalsIgnoreCase("getToken")) {
            if (isSuccess) {
                if (Utils.isNetworkAvailable()) {
                    isChatDetailRunning = true;
                    getChatDetails();
                } else {
                    isChatDetailRunning = false;
                    dismissProgressDialog();
                }
            } else {
                isChatDetailRunning = false;
                dismissProgressDialog();
            }
        }
    }

    /**
     * Text of the last message sent from the box; getChatDetails drops comments from this contact
     * with exactly this text, since the message already has its own local row.
     */
    private String strMessage = "";


    /**
     * Retries one pending row after ten seconds on the UI thread, through the list view's handler.
     * Each failed attempt schedules another, so retries go on until a send succeeds or no network
     * is available when the retry runs.
     */
    private void resendLater(final DBGetChatDetail pending) {
        listView.postDelayed(new Runnable() {
            @Override
            public void run() {
                sendUnSyncMessage(pending.getID(), pending.getMessage());
            }
        }, 10000);
    }

    /**
     * Posts one message together with the highest comment id in the local table, so a successful
     * answer carries the server's thread. On success the next pending row is sent, so pending rows
     * drain one at a time in the order getChatDetailPending returns them.
     */
    public void sendUnSyncMessage(final int id, String message) {
        // Offline, nothing is sent and no retry is scheduled; the row stays pending until a later
        // fetch, send or connectivity event pushes it.
        if (Utils.isNetworkAvailable()) {
            final int commentId = DatabaseManager.getInstance(this).getMaxCommentIdFromChatDetail();
            AppLog.d("AskMe Activity : ", "ID : " + id + " Message : " + message + " Query Id : " + queryIdGloble);
            HashMap<String, String> sendData = new HashMap<>();
            sendData.put("partyId", OFAApplication.getInstance().getPartyId() + "");
            sendData.put("contactId", OFAApplication.getInstance().getContactId() + "");
            sendData.put("notificationSubject", "");
            sendData.put("notificationText", message + "");
            sendData.put("notificationCommentID", commentId + "");
            sendData.put("queryId", queryIdGloble + "");
            sendNotificationCall = ApiManager.getApiInstance()
                    .sendNotification("application/json", OFAApplication.getInstance().getStrToken(), "31010", "00:0a:95:9d:68:16", "27827", sendData);
            sendNotificationCall.enqueue(new Callback<SendNotification>() {
                @Override
                public void onResponse(Call<SendNotification> call, Response<SendNotification> response) {
                    int statusCode = response.code();
                    final SendNotification sendNotification = response.body();
                    // Success needs HTTP 200, a body and the status "Success" in any letter case;
                    // every other answer takes the delayed-retry path below.
                    if (statusCode == 200 && sendNotification != null && sendNotification.getStatus() != null && sendNotification.getStatus().equalsIgnoreCase("Success")) {
                        // Deletes the local pending row by its row id, passing true as the offline
                        // delete path does; the server's copy of the message arrives in the
                        // response list.
                        DatabaseManager.getInstance(AskMeActivity.this).deleteAskMe(id, true);
                        // With an empty response list the pending row is still deleted, but the
                        // rows are not reloaded and no further pending row is sent from here.
                        if (sendNotification.getResponseListObject() != null && sendNotification.getResponseListObject().size() > 0) {
                            // Parsing and the database insert run on a worker thread; screen
                            // updates are posted back with runOnUiThread.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    ArrayList<DBGetChatDetail> list = new ArrayList<>();
                                    for (int j = 0; j < sendNotification.getResponseListObject().size(); j++) {
                                        Integer queryId = sendNotification.getResponseListObject().get(j).getQueryId();
                                        // QUERYID is saved only when the screen had no rows and
                                        // only from the first thread in the response, i.e. for the
                                        // first message of a new conversation.
                                        if (AskMeActivity.this.list.size() == 0 && j == 0) {
                                            int id = sendNotification.getResponseListObject().get(j).getQueryId();
                                            try {
                                                OfaSharedPreferences.putObject("QUERYID", id);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                        for (int i = 0; i < sendNotification.getResponseListObject().get(j).getChatData().size(); i++) {
                                            String photo = sendNotification.getResponseListObject().get(j).getChatData().get(i).getOwnerrphoto();
                                            String commentText = sendNotification.getResponseListObject().get(j).getChatData().get(i).getCommentText();
                                            String notificationOwnerType = sendNotification.getResponseListObject().get(j).getChatData().get(i).getNotificationOwnerType();
                                            String commentDateTime = sendNotification.getResponseListObject().get(j).getChatData().get(i).getCommentDateTime();
                                            Integer commentId = sendNotification.getResponseListObject().get(j).getChatData().get(i).getNotificationCommentID();
                                            // Server rows are stored with row id 0 and carry their
                                            // own query id and comment id, unlike the rows
                                            // getChatDetails stores.
                                            list.add(new DBGetChatDetail(0, queryId, commentText, notificationOwnerType, commentDateTime, photo, commentId));
                                        }
                                    }
                                    DatabaseManager.getInstance(AskMeActivity.this).insertChatDetail(list);
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Reloading from the database shows the server rows
                                            // instead of the deleted pending row and picks up a
                                            // newly saved QUERYID.
                                            bindView();
                                            listPending = DatabaseManager.getInstance(AskMeActivity.this).getChatDetailPending();
                                            if (listPending != null && listPending.size() > 0) {
                                                // Sends the next pending row, so the queue advances
                                                // by one message per successful answer.
                                                sendUnSyncMessage(listPending.get(0).getID(), listPending.get(0).getMessage());
                                            }
                                        }
                                    });
                                }
                            }).start();
                        }
                    } else {
                        // On a non-success answer the first pending row is retried, which may be a
                        // different row from the one just attempted.
                        listPending = DatabaseManager.getInstance(AskMeActivity.this).getChatDetailPending();
                        if (listPending != null && listPending.size() > 0) {
                            resendLater(listPending.get(0));
                        }
                    }
                }

                @Override
                public void onFailure(Call<SendNotification> call, Throwable t) {
                    // A network failure takes the same ten-second retry path as a rejected answer.
                    listPending = DatabaseManager.getInstance(AskMeActivity.this).getChatDetailPending();
                    if (listPending != null && listPending.size() > 0) {
                        resendLater(listPending.get(0));

                    }
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnScrollToBottom:
                // Jumps the list to its end by selecting the position equal to the row count.
                listView.setSelection(list.size());
                break;

            case R.id.btnSend:
                if (getChatDetailCall != null) {
                    getChatDetailCall.cancel();
                }
                // An empty conversation cannot be started offline; once rows exist, messages can
                // be stored offline and sent later.
                if (list.size() == 0 && !Utils.isNetworkAvailable()) {
                    Toast.makeText(AskMeActivity.this, "Required internet connection to start the conversation.", Toast.LENGTH_SHORT).show();
                } else {
                    // Whitespace-only input is ignored, but non-blank text is stored and sent
                    // untrimmed.
                    if (!edtMessage.getText().toString().trim().isEmpty()) {
                        Date date = new Date(System.currentTimeMillis());
                        String format = "yyyy-MM-dd HH:mm:ss.SSS";
                        // The timestamp uses the device's default time zone with millisecond
                        // precision.
                        SimpleDateFormat sdf = new SimpleDateFormat(format);
                        String timeStamp = sdf.format(date);
                        DBGetChatDetail item;
                        // While no query id is known the row gets an empty photo; otherwise it
                        // takes the photo field.
                        if (queryIdGloble == 0) {
                            item = new DBGetChatDetail(0, queryIdGloble, edtMessage.getText().toString(), "1", timeStamp, "", 0);
                        } else {
                            item = new DBGetChatDetail(0, queryIdGloble, edtMessage.getText().toString(), "1", timeStamp, photo, 0);
                        }
                        // The generated row id is kept on the item so that a successful send
                        // deletes exactly this row.
                        int id = DatabaseManager.getInstance(AskMeActivity.this).insertChatDetail(item);
                        strMessage = edtMessage.getText().toString();
                        item.setID(id);
                        list.add(item);
                        edtMessage.setText("");
                        askMeAdapter.notifyDataSetChanged();
                        // Offline or during a fetch the row stays pending and is posted later by
                        // the queue push after a fetch or send.
                        if (Utils.isNetworkAvailable() && !isChatDetailRunning) {
                            sendUnSyncMessage(id, strMessage);
                        }
                    }
                }
                break;
        }
    }

    String photo;

    /**
     * Polls for comments whose comment id is above the highest stored one; if the table's highest
     * id is 57, the request carries 57. New comments are stored, appended to the shown rows, and
     * then the first pending row is sent. It is called from the timer thread and from
     * taskComplete.
     */
    public void getChatDetails() {
        int commentId = DatabaseManager.getInstance(AskMeActivity.this).getMaxCommentIdFromChatDetail();
        HashMap<String, String> sendData = new HashMap<>();
        sendData.put("contactId", OFAApplication.getInstance().getContactId() + "");
        sendData.put("notificationCommentID", commentId + "");
        getChatDetailCall = ApiManager.getApiInstance()
                .getChatDetails("application/json", OFAApplication.getInstance().getStrToken(), "31010", "00:0a:95:9d:68:16", "27827", sendData);
        getChatDetailCall.enqueue(new Callback<GetChatDetail>() {
            @Override
            public void onResponse(Call<GetChatDetail> call, Response<GetChatDetail> response) {
                // Any answer clears the flag, so pressing send can post directly again.
                isChatDetailRunning = false;
                int statusCode = response.code();
                final GetChatDetail getChatDetail = response.body();
                dismissProgressDialog();
                if (statusCode == 200 && getChatDetail != null && getChatDetail.getStatus().equalsIgnoreCase("Success")) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // An empty response list ends the poll with no changes and no pending
                            // push.
                            if (getChatDetail.getResponseListObject() != null && getChatDetail.getResponseListObject().size() > 0) {
                                final ArrayList<DBGetChatDetail> newItems = new ArrayList<>();
                                for (int j = 0; j < getChatDetail.getResponseListObject().size(); j++) {
                                    String contactId = getChatDetail.getResponseListObject().get(j).getContactId().toString();
                                    // Every non-empty successful poll overwrites QUERYID with the
                                    // first thread's query id; queryIdGloble itself changes only
                                    // when bindView runs.
                                    if (j == 0) {
                                        int id = getChatDetail.getResponseListObject().get(j).getQueryId();
                                        try {
                                            OfaSharedPreferences.putObject("QUERYID", id);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    for (int i = 0; i < getChatDetail.getResponseListObject().get(j).getChatData().size(); i++) {
                                        String photo = getChatDetail.getResponseListObject().get(j).getChatData().get(i).getOwnerrphoto();
                                        String commentText = getChatDetail.getResponseListObject().get(j).getChatData().get(i).getCommentText();
                                        String notificationOwnerType = getChatDetail.getResponseListObject().get(j).getChatData().get(i).getNotificationOwnerType().toString();
                                        String commentDateTime = getChatDetail.getResponseListObject().get(j).getChatData().get(i).getCommentDateTime();
                                        Integer commentId = getChatDetail.getResponseListObject().get(j).getChatData().get(i).getNotificationCommentID();
                                        // Skips comments by this contact whose text equals
                                        // strMessage, because that message already has its own
                                        // local row; any such comment with the same text is
                                        // skipped, not just the newest.
                                        if (String.valueOf(OFAApplication.getInstance().getContactId()).equals(contactId)) {
                                            if (strMessage.equals(commentText)) {
                                                continue;
                                            }
                                        }
                                        // Fetched rows are stored with queryIdGloble rather than
                                        // the query id the server sent.
                                        newItems.add(new DBGetChatDetail(0, queryIdGloble, commentText, notificationOwnerType, commentDateTime, photo, commentId));
                                    }
                                }
                                DatabaseManager.getInstance(AskMeActivity.this).insertChatDetail(newItems);
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // New rows are appended to the shown rows instead of
                                        // reloading from the database.
                                        list.addAll(newItems);
                                        askMeAdapter.notifyDataSetChanged();
                                        listPending = DatabaseManager.getInstance(AskMeActivity.this).getChatDetailPending();
                                        if (listPending != null && listPending.size() > 0) {
                                            sendUnSyncMessage(listPending.get(0).getID(), listPending.get(0).getMessage());
                                        }
                                    }
                                });
                            }
                        }
                    }).start();
                }
            }

            @Override
            public void onFailure(Call<GetChatDetail> call, Throwable t) {
                isChatDetailRunning = false;
                dismissProgressDialog();
                // A failed poll shows a reload message; the timer keeps polling on its next tick.
                Toast.makeText(OFAApplication.getContext(), AskMeActivity.this.getResources().getString(R.string.msg_reaload_dashboard), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Deletes one synced comment on the server by its comment id, then locally and from the shown
     * rows. Locally deleteAskMe gets the comment id with false, whereas deletes of unsent rows
     * pass the row id with true.
     */
    public void deleteChatDetails(final int queryCommentID, final int position) {
        showProgressDialog(AskMeActivity.this, "Deleting message...", "");
        HashMap<String, String> sendData = new HashMap<>();
        sendData.put("queryCommentIds", queryCommentID + "");
        sendData.put("contactId", OFAApplication.getInstance().getContactId() + "");
        deleteAskMeChatCall = ApiManager.getApiInstance()
                .deleteChatDetails("application/json", OFAApplication.getInstance().getStrToken(), "31010", "00:0a:95:9d:68:16", "27827", sendData);
        deleteAskMeChatCall.enqueue(new Callback<DeleteAskMeChat>() {
            @Override
            public void onResponse(Call<DeleteAskMeChat> call, Response<DeleteAskMeChat> response) {
                int statusCode = response.code();
                final DeleteAskMeChat deleteAskMeChat = response.body();
                dismissProgressDialog();
                if (statusCode == 200 && deleteAskMeChat != null && deleteAskMeChat.getStatus().equalsIgnoreCase("Success")) {
                    DatabaseManager.getInstance(AskMeActivity.this).deleteAskMe(queryCommentID, false);
                    // Removes by the index captured at long-click time, so it relies on the rows
                    // up to that index being unchanged while the request ran.
                    list.remove(position);
                    askMeAdapter.notifyDataSetChanged();
                    Toast.makeText(AskMeActivity.this, "Chat message has been successfully deleted!", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(OFAApplication.getContext(), AskMeActivity.this.getResources().getString(R.string.msg_reaload_dashboard), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<DeleteAskMeChat> call, Throwable t) {
                dismissProgressDialog();
                Toast.makeText(OFAApplication.getContext(), AskMeActivity.this.getResources().getString(R.string.msg_reaload_dashboard), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Passes this activity to Utils.currentTimeForEnterPin on every stop, whether or not the
        // screen is finishing.
        Utils.currentTimeForEnterPin(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * After confirmation, an online delete goes through the server by comment id. Offline, only
     * unsent rows (comment id 0) can be deleted, straight from the database by row id. Returning
     * false leaves the long click unconsumed.
     */
    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        Utils.showConfirmDialog(this, "Are you sure, you want to delete ?", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isNetworkAvailable()) {
                    deleteChatDetails(list.get(position).getNotificationCommentID(), position);
                } else {
                    // A synced row has a non-zero comment id and exists on the server, so it
                    // cannot be deleted offline.
                    if (list.get(position).getNotificationCommentID() != 0) {
                        Toast.makeText(AskMeActivity.this, "Required internet connection to delete message.", Toast.LENGTH_SHORT).show();
                    } else {
                        try {
                            DatabaseManager.getInstance(AskMeActivity.this).deleteAskMe(list.get(position).getID(), true);
                            list.remove(position);
                            askMeAdapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Toast.makeText(AskMeActivity.this, "Chat message has been successfully deleted!", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        return false;
    }

    /**
     * On a connected or connecting network, reloads rows from the database, sets
     * isChatDetailRunning so sends wait, shows a loading dialog when there are no rows, then calls
     * apiTokenCall; taskComplete handles the "getToken" outcome.
     */
    private BroadcastReceiver netBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting()) {
                listPending = DatabaseManager.getInstance(AskMeActivity.this).getChatDetailPending();
                if (Utils.isNetworkAvailable()) {
                    isChatDetailRunning = true;
                    list.clear();
                    list.addAll(DatabaseManager.getInstance(AskMeActivity.this).getChatDetail());
                    askMeAdapter.notifyDataSetChanged();
                    if (list == null || list.size() == 0) {
                        showProgressDialog(AskMeActivity.this, "Loading Data...", "");
                    }
                    apiTokenCall();
                }
            }
        }
    };
}
