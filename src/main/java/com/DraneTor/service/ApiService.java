/*
 * Runs as an IntentService that reads a request name from the intent's "myRequest" extra and
 * starts one or more asynchronous Retrofit calls through ApiManager. Successful results are
 * written to the local database through DatabaseManager, to the OFAApplication singleton, or to
 * OfaSharedPreferences. onHandleIntent chooses the call by comparing the name, ignoring case,
 * against the API_ constants. Each call builds its request from the contact and party IDs held by
 * the singleton, sends the stored token with the same fixed header strings, and returns at once,
 * so all results are handled later in callbacks. Some successes start further calls: a portfolio
 * response starts one asset request per member, and an MF corner list starts one detail request
 * per product. On Android 8.0 and later the service runs in the foreground with a silent
 * notification.
 */
package com.DraneTor.service;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import com.DraneTor.R;
import com.DraneTor.application.OFAApplication;
import com.DraneTor.application.OfaSharedPreferences;
import com.DraneTor.callback.ApiManager;
import com.DraneTor.manager.DatabaseManager;
import com.DraneTor.model.request.ActionableActNow;
import com.DraneTor.model.request.AssetList;
import com.DraneTor.model.request.EntityDataList;
import com.DraneTor.model.request.GoalPriority;
import com.DraneTor.model.request.IINRequest;
import com.DraneTor.model.request.MFCornerDetailRequest;
import com.DraneTor.model.request.SchemeRequest;
import com.DraneTor.model.response.ARNListResponse;
import com.DraneTor.model.response.ActionableActNowResponse;
import com.DraneTor.model.response.ActionableResponseListObject;
import com.DraneTor.model.response.AssetsListResponse;
import com.DraneTor.model.response.CompanyNameResponse;
import com.DraneTor.model.response.DBGetChatDetail;
import com.DraneTor.model.response.FamilyMemberPortfolioDatum;
import com.DraneTor.model.response.GetChatDetail;
import com.DraneTor.model.response.GoalDeleteResponse;
import com.DraneTor.model.response.GoalResponse;
import com.DraneTor.model.response.InboxResponse;
import com.DraneTor.model.response.InboxResponseListObject;
import com.DraneTor.model.response.KnowledgeBoxRes;
import com.DraneTor.model.response.MFCornerDetail;
import com.DraneTor.model.response.OFARecommendationList;
import com.DraneTor.model.response.PartnerInfoResponse;
import com.DraneTor.model.response.PartnerTransactionListResponse;
import com.DraneTor.model.response.PortFolioResponse;
import com.DraneTor.model.response.PortfolioResponseListObject;
import com.DraneTor.model.response.ProfileResponse;
import com.DraneTor.model.response.SchemeResponse;
import com.DraneTor.model.response.SetUpPinResponse;
import com.DraneTor.util.Utils;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * IntentService queues incoming intents and passes them one at a time to onHandleIntent on a
 * single worker thread, then stops itself once the queue is empty. The Retrofit callbacks
 * registered here run on the Android main thread after onHandleIntent has already returned, so
 * work inside them is not tied to the intent that started it.
 */
public class ApiService extends IntentService {

    /**
     * Extra key under which callers put the request name. The value is compared with the API_
     * constants below using equalsIgnoreCase.
     */
    public static final String REQUEST_STRING = "myRequest";
    /**
     * Kept across intents and overwritten only when an intent carries the extra, so an intent
     * without it repeats the request named by the previous intent this instance handled. While it
     * is still null, no call is made.
     */
    public String requestString;
    /**
     * Request names matched by onHandleIntent ignoring case, so "goal" and "GOAL" select the same
     * branch.
     */
    public static final String API_GOAL = "GOAL";
    public static final String API_INBOX = "Inbox";
    public static final String API_CHAT = "Chat";
    public static final String API_SCHEME = "Scheme";
    public static final String API_PORTFOLIO = "Portfolio";
    public static final String API_KNOWLEDGEBOX = "Knowledgebox";
    public static final String API_NOTIFICATION = "Notification";
    public static final String API_PROFILE = "Profile";
    public static final String API_ACT_NOW = "Act_now";
    public static final String API_MFCORNER = "mf_corner";
    public static final String API_ARN = "ARN";
    public static final String API_SAVEPRIORITY = "SavePriority";
    public static final String API_PARTNER_TRANSACTION_LIST = "PartnerTransactionList";
    public static final String API_PARTNER_INFO = "Partner_Info";
    /**
     * Holds the same string as API_SETUPPIN, so a request sent with either constant selects the
     * branch that sets up the PIN and then loads partner info.
     */
    public static final String API_SETUPPIN_PARTNER_INFO_PROFILE = "SetupPin";
    public static final String API_PARTNER_INFO_PROFILE = "Partner_Info_profile";
    public static final String API_SETUPPIN = "SetupPin";
    public static final String API_COMPANYNAME = "CompanyName";

    /**
     * IntentService uses this name for its worker thread.
     */
    public ApiService() {
        super("ApiService");
    }

    @Override
    public void onCreate() {
        super.onCreate();


        // Notification channels and this foreground setup exist only from API 26 on, so older
        // versions skip it and run without a notification. Any exception is printed and creation
        // continues.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            try {
                startMyOwnForeground();

            } catch (Exception e) {
                e.printStackTrace();
            }

    }



        /**
         * Creates a channel with IMPORTANCE_NONE and moves the service to the foreground with an
         * ongoing notification that shows the app name and empty text. Creating a channel that
         * already exists with the same ID does not fail, so this can run on every service
         * creation. Errors are caught and printed, and the service then keeps running in the
         * background.
         */
        @RequiresApi(Build.VERSION_CODES.O)
   private void startMyOwnForeground() {
       try {
           String NOTIFICATION_CHANNEL_ID = "my_channel_01";
           NotificationChannel chan = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "My Background Service", NotificationManager.IMPORTANCE_NONE);
           chan.setLightColor(Color.BLUE);
           chan.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
           NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
           manager.createNotificationChannel(chan);
           NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID);
           notificationBuilder.setOngoing(true)
                   .setContentTitle(getString(R.string.app_name_ksb_wealth_management))
                   .setContentText("")
                   .setAutoCancel(true)
                   .setPriority(NotificationManager.IMPORTANCE_MIN)
                   .setCategory(Notification.CATEGORY_SERVICE);
           Notification notification = notificationBuilder.build();
           // startForeground needs a non-zero ID. onDestroy removes this notification again
           // through stopForeground(true).
           startForeground(1, notification);
       } catch (Exception e) {
           e.printStackTrace();
       }
   }


    /**
     * Handles one intent: it stores the request name, checks the network, and calls the matching
     * method or methods. Every branch only enqueues requests, so the method returns before any
     * response arrives. Exceptions thrown while requests are built are caught and printed. With no
     * network the intent is dropped and not queued for later.
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            if (intent.getStringExtra(REQUEST_STRING) != null) {
                requestString = intent.getStringExtra(REQUEST_STRING);
            }
            // The network is checked once per intent and not again before each call.
            // apiCallGetProfile checks it a second time on its own.
            if (Utils.isNetworkAvailable()) {
                if (requestString != null) {
                    if (requestString.equalsIgnoreCase(API_NOTIFICATION)) {
                        apiCallNotificationsList();
                    } else if (requestString.equalsIgnoreCase(API_PORTFOLIO)) {
                        apiCallPortFolio();
                    } else if (requestString.equalsIgnoreCase(API_INBOX)) {
                        apiCallInboxList();
                    } else if (requestString.equalsIgnoreCase(API_CHAT)) {
                        apiGetChatDetails();
                    } else if (requestString.equalsIgnoreCase(API_ACT_NOW)) {
                        apiCallActNowList();
                    } else if (requestString.equalsIgnoreCase(API_PROFILE)) {
                        apiCallGetProfile();
                    } else if (requestString.equalsIgnoreCase(API_GOAL)) {
                        apiCallGetGoal();
                    } else if (requestString.equalsIgnoreCase(API_MFCORNER)) {
                        apiCallMFcornerList();
                    } else if (requestString.equalsIgnoreCase(API_ARN)) {
                        apiCallGetARNList();
                    } else if (requestString.equalsIgnoreCase(API_SAVEPRIORITY)) {
                        // The caller must put the list under the "Data" extra. A value that is not
                        // an ArrayList throws ClassCastException, which the outer catch prints.
                        // This cast does not check the element types, and a missing extra passes
                        // null on to adiCallSavePriority.
                        ArrayList<GoalPriority> modelArrayList = (ArrayList<GoalPriority>) intent.getSerializableExtra("Data");
                        adiCallSavePriority(modelArrayList);
                    } else if (requestString.equalsIgnoreCase(API_PARTNER_TRANSACTION_LIST)) {
                        apiCallGetPartnerTransactionList();
                    } else if (requestString.equalsIgnoreCase(API_PARTNER_INFO)) {
                        apiPartnerInfo();
                    } else if (requestString.equalsIgnoreCase(API_PARTNER_INFO_PROFILE)) {
                        // Both requests are enqueued back to back and run independently, so their
                        // responses can arrive in either order.
                        apiPartnerInfo();
                        apiCallGetProfile();

                    } else if (requestString.equalsIgnoreCase(API_SETUPPIN_PARTNER_INFO_PROFILE)) {
                        // The same stored PIN is sent as both values. The parameter order of
                        // apiCallSetUpPin is (partyId, confirmPin, pin). The partner-info request
                        // is enqueued right after and does not wait for the PIN result.
                        apiCallSetUpPin(OFAApplication.getInstance().getPartyId(), OFAApplication.getInstance().getPIN(), OFAApplication.getInstance().getPIN());
                        apiPartnerInfo();

                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the goal priority list for the current contact. The map's value type is Serializable
     * so that it can hold both the contact ID string and the list. The response is read into
     * locals only: nothing is stored, broadcast or retried, and failures are ignored.
     */
    public void adiCallSavePriority(ArrayList<GoalPriority> modelArrayList) {

        HashMap<String, Serializable> request = new HashMap<String, Serializable>();
        request.put("contactId", OFAApplication.getInstance().getContactId() + "");
        request.put("goalList", modelArrayList);
        // Every call in this class passes "application/json", the stored token and these three
        // fixed strings in the same order. Which headers they fill is set by the ApiManager
        // interface.
        ApiManager.getApiInstance().goalSavePriority("application/json", OFAApplication.getInstance().getStrToken(), "31010", "00:0a:95:9d:68:16", "27827", request).enqueue(new Callback<GoalDeleteResponse>() {
            @Override
            public void onResponse(Call<GoalDeleteResponse> call, Response<GoalDeleteResponse> response) {

                int statuscode = response.code();
                GoalDeleteResponse apiResponse = response.body();
            }

            @Override
            public void onFailure(Call<GoalDeleteResponse> call, Throwable t) {

            }
        });
    }

    /**
     * Fetches unread notifications for the current contact. When the status is Success and the
     * list is non-empty, the method stores the list and its size in the application singleton and
     * broadcasts "UpdateView". An empty list leaves the earlier count and data as they were, and
     * failures are ignored.
     */
    private void apiCallNotificationsList() {

        HashMap<String, String> request = new HashMap<>();
        request.put("contactId", OFAApplication.getInstance().getContactId() + "");
        // An empty lastSyncDateTime is sent here, not a stored sync time.
        request.put("lastSyncDateTime", "");
        List<InboxResponseListObject> responseListObjectsToday = new ArrayList<>();
        responseListObjectsToday.clear();
        ApiManager.getApiInstance().getUnReadNotifications("application/json",
                OFAApplication.getInstance().getStrToken(),
                "31010", "00:0a:95:9d:68:16", "27827",
                request).enqueue(new Callback<InboxResponse>() {
            @Override
            public void onResponse(Call<InboxResponse> call, Response<InboxResponse> response) {
                int statuscode = response.code();
                InboxResponse inboxResponse = response.body();
                // The HTTP code must be 200 and the body's own status must read Success, ignoring
                // case.
                if (statuscode == 200 && inboxResponse.getStatus().equalsIgnoreCase("Success")) {
                    if (inboxResponse.getResponseListObject() != null && inboxResponse.getResponseListObject().size() > 0) {
                        List<InboxResponseListObject> responseListObjects = inboxResponse.getResponseListObject();
                        if (responseListObjects != null && responseListObjects.size() > 0) {
                            // The count is simply the list size. For example, three returned items
                            // set the count to 3.
                            OFAApplication.getInstance().setUnreadNotificaitonCount(responseListObjects.size());
                            OFAApplication.getInstance().setNotificationData(responseListObjects);
                            // Sent only after both the count and the data are set, so a receiver
                            // that reads the singleton sees them together.
                            OFAApplication.getInstance().getBroadcastManager().sendBroadcast(new Intent("UpdateView"));
                        }
                    }

                }
            }

            @Override
            public void onFailure(Call<InboxResponse> call, Throwable t) {
            }
        });
    }

    /**
     * Syncs the scheme list step by step. It sends the last stored sync time, or an empty string
     * on the first run, and stores the sync time that comes back. It inserts any returned schemes
     * and deletes the schemes whose IDs arrive in deletedRecordId. Only the first entity of the
     * returned list is read, and both the outer status and the entity's own response status must
     * be success.
     */
    private void apiCallSchemeList() {
        try {
            // A missing preference gives null, which becomes an empty string below so the request
            // always carries a string.
            String lastUpdateDate = (String) OfaSharedPreferences.getObject("lastSyncDateTime");

            if (lastUpdateDate == null) {
                lastUpdateDate = "";
            }

            SchemeRequest requestModel = new SchemeRequest();
            ArrayList<EntityDataList> entityDataList = new ArrayList<>();
            // A single entity of type "scheme" carries the sync time, and its other fields are
            // empty strings.
            EntityDataList schemeEntity = new EntityDataList("", "", lastUpdateDate, "", "", "scheme");
            entityDataList.add(schemeEntity);
            requestModel.setEntityDataList(entityDataList);
            requestModel.setContactId(OFAApplication.getInstance().getContactId());
            requestModel.setPartyId(OFAApplication.getInstance().getPartyId());
            ApiManager.getApiInstance().schemeList("application/json", OFAApplication.getInstance().getStrToken(),
                    "31010", "00:0a:95:9d:68:16", "27827", requestModel).enqueue(new Callback<SchemeResponse>() {
                @Override
                public void onResponse(Call<SchemeResponse> call, Response<SchemeResponse> response) {
                    if (response.code() == 200 && response != null && response.body().getStatus() != null &&
                            response.body().getStatus().equalsIgnoreCase("success")) {
                        SchemeResponse schemeResponse = response.body();
                        if (schemeResponse != null && schemeResponse.getStatus().equalsIgnoreCase("success")) {
                            if (schemeResponse.getResponseObject() != null) {
                                if (schemeResponse.getResponseObject().getEntityDataList() != null &&
                                        schemeResponse.getResponseObject().getEntityDataList().size() > 0) {
                                    try {
                                        // Saved before the inserts and deletes below run. The next
                                        // call sends this value as lastUpdateDate. A failure while
                                        // saving is printed and the data is still processed.
                                        OfaSharedPreferences.putObject("lastSyncDateTime", schemeResponse.getResponseObject().getEntityDataList().get(0).getLastSyncDateTime());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    String deletedRecordId = schemeResponse.getResponseObject().getEntityDataList().get(0).getDeletedRecordId();
                                    if (schemeResponse.getResponseObject().getEntityDataList().get(0).getResponseData() != null &&
                                            schemeResponse.getResponseObject().getEntityDataList().get(0).getResponseData().getStatus() != null &&
                                            schemeResponse.getResponseObject().getEntityDataList().get(0).getResponseData().getStatus().equalsIgnoreCase("success")) {
                                        if (schemeResponse.getResponseObject().getEntityDataList().get(0).getResponseData().getResponseListObject() != null &&
                                                schemeResponse.getResponseObject().getEntityDataList().get(0).getResponseData().getResponseListObject().size() > 0)
                                            DatabaseManager.getInstance(OFAApplication.getContext()).
                                                    insertSchemeListData(schemeResponse.getResponseObject().getEntityDataList().get(0).getResponseData().getResponseListObject());
                                        // Deletions run only when the ID string is non-empty.
                                        // Example: "12, 15 ,20" is split on commas with any
                                        // surrounding whitespace into ["12","15","20"], and that
                                        // list is passed to deleteSchemeData.
                                        if (deletedRecordId != null && !deletedRecordId.equalsIgnoreCase("")) {
                                            //for delete records
                                            List<String> list = Arrays.asList(deletedRecordId.split("\\s*,\\s*"));
                                            DatabaseManager.getInstance(OFAApplication.getContext()).deleteSchemeData(list);
                                        }
                                    }
                                }
                            }
                        }

                    }
                }

                @Override
                public void onFailure(Call<SchemeResponse> call, Throwable t) {
                    t.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Reads the whole getToken.json asset into a UTF-8 string, or returns null on an IOException.
     * The buffer is sized from available() and filled by a single read call.
     */
    public String loadJSONFromAsset() {
        String json = null;
        try {
            InputStream is = getAssets().open("getToken.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }


    /**
     * Fetches the ARN list for the current party and uses only its first entry. That entry is
     * inserted through insertRmData and its photo is saved under "adviserimage". A null or empty
     * list returns without changes, and failures are ignored.
     */
    public void apiCallGetARNList() {
        HashMap<String, String> request = new HashMap<>();
        request.put("partyId", OFAApplication.getInstance().getPartyId() + "");
        ApiManager.getApiInstance().getARNList("application/json", OFAApplication.getInstance().getStrToken(), "31010", "00:0a:95:9d:68:16", "27827", request).enqueue(new Callback<ARNListResponse>() {
            @Override
            public void onResponse(Call<ARNListResponse> call, Response<ARNListResponse> response) {
                int statusCode = response.code();
                ARNListResponse arnListResponse = response.body();
                if (statusCode == 200 && arnListResponse != null &&
                        arnListResponse.getStatus() != null &&
                        arnListResponse.getStatus().equalsIgnoreCase("success")) {

                    List<ARNListResponse.ResponseListObject> responseListObjects = arnListResponse.getResponseListObject();
                    if (responseListObjects == null || responseListObjects.isEmpty()) {
                        return;
                    }
                    DatabaseManager.getInstance(OFAApplication.getContext()).insertRmData(responseListObjects.get(0));
                    arnListResponse.getResponseListObject().get(0);
                    try {
                        // The preference write is wrapped on its own, so a failure there is
                        // printed after the database insert above has already happened.
                        OfaSharedPreferences.putObject("adviserimage", responseListObjects.get(0).getPhoto());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ARNListResponse> call, Throwable t) {
            }
        });
    }


    /**
     * Fetches the portfolio for the current party and contact. On success the response is written
     * to the database, kept on the application singleton and announced with "UpdateView". It is
     * then passed to apiCallFolio, which sends the asset requests for each member. Nothing happens
     * on failure or on a non-success status.
     */
    public void apiCallPortFolio() {
        HashMap<String, String> request = new HashMap<>();
        request.put("partyId", OFAApplication.getInstance().getPartyId() + "");
        request.put("contactId", OFAApplication.getInstance().getContactId() + "");
        ApiManager.getApiInstance().portfolio("application/json", OFAApplication.getInstance().getStrToken(), "31010", "00:0a:95:9d:68:16", "27827", request).enqueue(new Callback<PortFolioResponse>() {
            @Override
            public void onResponse(Call<PortFolioResponse> call, Response<PortFolioResponse> response) {
                int statuscode = response.code();
                String json = loadJSONFromAsset();
                PortFolioResponse portFolioResponse = response.body();
                if (statuscode == 200 && portFolioResponse != null && portFolioResponse.getStatus() != null && portFolioResponse.getStatus().equalsIgnoreCase("Success")) {
                    DatabaseManager.getInstance(OFAApplication.getContext()).insertPortFolioData(portFolioResponse);
                    OFAApplication.getInstance().setPortFolioResponse(portFolioResponse);
                    OFAApplication.getInstance().getBroadcastManager().sendBroadcast(new Intent("UpdateView"));
                    // The asset requests start only after the portfolio has been stored, because
                    // they take their party and contact IDs from this response.
                    apiCallFolio(portFolioResponse);
                }

            }

            @Override
            public void onFailure(Call<PortFolioResponse> call, Throwable t) {
            }
        });
    }

    /**
     * Builds one AssetList for the first portfolio object and one for each family member listed in
     * it, then enqueues one asset-list request for each. Example: a portfolio with two family
     * members gives three requests. Each successful, non-empty response is stored under its own
     * contact and party IDs. A null or empty portfolio list sends nothing.
     */
    public void apiCallFolio(PortFolioResponse portFolioResponse) {

        if (portFolioResponse != null && portFolioResponse.getResponseListObject() != null && portFolioResponse.getResponseListObject().size() > 0) {
            PortfolioResponseListObject portfolioResponseListObject = portFolioResponse.getResponseListObject().get(0);
            ArrayList<AssetList> assetList = new ArrayList<>();
            AssetList primaryAssetList = new AssetList(portfolioResponseListObject.getPartyId() + "", portfolioResponseListObject.getContactId() + "", "");
            assetList.add(primaryAssetList);

            if (portFolioResponse.getResponseListObject().get(0).getFamilyMemberPortfolioData() != null && portFolioResponse.getResponseListObject().get(0).getFamilyMemberPortfolioData().size() > 0) {

                for (FamilyMemberPortfolioDatum assetListInputDetail : portFolioResponse.getResponseListObject().get(0).getFamilyMemberPortfolioData()) {

                    AssetList assetListInputObj = new AssetList(assetListInputDetail.getPartyId() + "", assetListInputDetail.getContactId() + "", "");
                    assetList.add(assetListInputObj);
                }
            }

            // The enhanced-for variable is a new, effectively final variable on each pass. Each
            // callback therefore sees its own assetInput even though the responses arrive after
            // the loop has ended.
            for (AssetList assetInput : assetList) {
                HashMap<String, String> request = new HashMap<>();
                request.put("partyId", assetInput.getPartyId() + "");
                request.put("contactId", assetInput.getContactId() + "");
                request.put("lastSyncDateTime", assetInput.getLastSyncDateTime() + "");
                ApiManager.getApiInstance().assetList("application/json",
                        OFAApplication.getInstance().getStrToken(),
                        "31010", "00:0a:95:9d:68:16",
                        "27827", request).enqueue(new Callback<AssetsListResponse>() {
                    @Override
                    public void onResponse(Call<AssetsListResponse> call, Response<AssetsListResponse> response) {
                        int statuscode = response.code();
                        AssetsListResponse assetsListResponse = response.body();

                        if (statuscode == 200 && assetsListResponse.getStatus().equalsIgnoreCase("Success")) {
                            if (assetsListResponse.getResponseListObject() != null
                                    && assetsListResponse.getResponseListObject().size() > 0) {
                                // The IDs were turned into strings when the AssetList entries were
                                // built, and here they are parsed back to ints to key the stored
                                // assets.
                                DatabaseManager.getInstance(OFAApplication.getContext()).insertAssetListData(assetsListResponse, Integer.parseInt(assetInput.getContactId()), Integer.parseInt(assetInput.getPartyId()));
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<AssetsListResponse> call, Throwable t) {
                    }
                });
            }
        }
    }

    /**
     * Loads the inbox for the current contact, sending the contact ID under the key notifyPartyID.
     * When the status is Success and the list is non-empty, it passes the list to
     * insertInboxListData1. Unlike the notification call it sends no broadcast.
     */
    private void apiCallInboxList() {
        HashMap<String, String> request = new HashMap<String, String>();
        request.put("notifyPartyID", OFAApplication.getInstance().getContactId() + "");

        ApiManager.getApiInstance().getInbox("application/json", OFAApplication.getInstance().getStrToken(), "31010", "00:0a:95:9d:68:16", "27827", request).enqueue(new Callback<InboxResponse>() {
            @Override
            public void onResponse(Call<InboxResponse> call, Response<InboxResponse> response) {
                int statuscode = response.code();
                InboxResponse inboxResponse = response.body();
                if (statuscode == 200 && inboxResponse.getStatus().equalsIgnoreCase("Success")) {
                    if (inboxResponse.getResponseListObject() != null && inboxResponse.getResponseListObject().size() > 0) {
                        List<InboxResponseListObject> responseListObjects = inboxResponse.getResponseListObject();
                        DatabaseManager.getInstance(OFAApplication.getContext()).insertInboxListData1(responseListObjects);
                    }
                }
            }

            @Override
            public void onFailure(Call<InboxResponse> call, Throwable t) {
            }
        });
    }

    /**
     * Fetches chat messages for the current contact. It sends, as notificationCommentID, the
     * highest comment ID already stored in the chat detail table. Every chat entry of every
     * returned object is turned into a DBGetChatDetail row, and all rows are inserted at once.
     * Failures are ignored.
     */
    public void apiGetChatDetails() {
        int maxCommentId = DatabaseManager.getInstance(OFAApplication.getContext()).getMaxCommentIdFromChatDetail();
        HashMap<String, String> request = new HashMap<String, String>();
        request.put("contactId", OFAApplication.getInstance().getContactId() + "");
        request.put("notificationCommentID", maxCommentId + "");

        ApiManager.getApiInstance().getChatDetails("application/json", OFAApplication.getInstance().getStrToken(), "31010", "00:0a:95:9d:68:16", "27827", request).enqueue(new Callback<GetChatDetail>() {
            @Override
            public void onResponse(Call<GetChatDetail> call, Response<GetChatDetail> response) {
                int statuscode = response.code();
                GetChatDetail getChatDetail = response.body();

                if (statuscode == 200 && getChatDetail != null && getChatDetail.getStatus() != null && getChatDetail.getStatus().equalsIgnoreCase("Success")) {

                    List<DBGetChatDetail> tempList = new ArrayList<>();

                    // queryID is set once, from the first response object, saved under "QUERYID",
                    // and then used for the rows built from every object in the list.
                    int queryID = 0;

                    if (getChatDetail != null && getChatDetail.getResponseListObject() != null && getChatDetail.getResponseListObject().size() > 0) {
                        for (int i = 0; i < getChatDetail.getResponseListObject().size(); i++) {

                            if (i == 0) {
                                queryID = getChatDetail.getResponseListObject().get(i).getQueryId();
                                try {
                                    OfaSharedPreferences.putObject("QUERYID", queryID);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }


                            // Each chat entry becomes one row. The first constructor argument is
                            // always 0, and the other fields are copied from the entry.
                            for (int j = 0; j < getChatDetail.getResponseListObject().get(i).getChatData().size(); j++) {
                                String ownerrphoto = getChatDetail.getResponseListObject().get(i).getChatData().get(j).getOwnerrphoto();
                                String commentText = getChatDetail.getResponseListObject().get(i).getChatData().get(j).getCommentText();

                                String notificationOwnerType = getChatDetail.getResponseListObject().get(i).getChatData().get(j).getNotificationOwnerType().toString();

                                String commentDateTime = getChatDetail.getResponseListObject().get(i).getChatData().get(j).getCommentDateTime();
                                Integer notificationCommentID = getChatDetail.getResponseListObject().get(i).getChatData().get(j).getNotificationCommentID();


                                DBGetChatDetail ob = new DBGetChatDetail(0, queryID, commentText, notificationOwnerType, commentDateTime, ownerrphoto, notificationCommentID);
                                tempList.add(ob);
                            }

                        }

                        // The insert happens once, after both loops have finished, so a response
                        // with several objects is written in a single call.
                        DatabaseManager.getInstance(OFAApplication.getContext()).insertChatDetail(tempList);
                    }
                }
            }

            @Override
            public void onFailure(Call<GetChatDetail> call, Throwable t) {

            }
        });
    }

    /**
     * Fetches knowledge-box items for the current contact. It passes the list to
     * insertKnowledgeBox whenever the status is Success and the list is non-null, so an empty list
     * is also passed on.
     */
    private void apiCallGetKnowledgeBox() {

        HashMap<String, String> request = new HashMap<String, String>();
        request.put("contactId", OFAApplication.getInstance().getContactId() + "");

        ApiManager.getApiInstance().getKnowledgeBox("application/json", OFAApplication.getInstance().getStrToken(), "31010", "00:0a:95:9d:68:16", "27827", request).enqueue(new Callback<KnowledgeBoxRes>() {
            @Override
            public void onResponse(Call<KnowledgeBoxRes> call, Response<KnowledgeBoxRes> response) {
                int statuscode = response.code();
                KnowledgeBoxRes boxRes = response.body();
                if (statuscode == 200 && boxRes.getStatus().equalsIgnoreCase("Success")) {
                    if (boxRes.getResponseListObject() != null) {
                        DatabaseManager.getInstance(OFAApplication.getContext()).insertKnowledgeBox(boxRes.getResponseListObject());
                    }
                }
            }

            @Override
            public void onFailure(Call<KnowledgeBoxRes> call, Throwable t) {

            }
        });

    }

    /**
     * Fetches act-now transactions for the current contact with an empty sync time and noofDays
     * set to "0". It inserts any returned items and broadcasts "UpdateView" only when the list was
     * non-empty. Failures are ignored.
     */
    public void apiCallActNowList() {

        ActionableActNow model = new ActionableActNow();

        model.setContactId(OFAApplication.getInstance().getContactId() + "");
        model.setLastSyncDateTime("" + "");
        model.setNoofDays("0");

        ApiManager.getApiInstance().getActNowTrans("application/json", OFAApplication.getInstance().getStrToken(), "31010", "00:0a:95:9d:68:16", "27827", model).enqueue(new Callback<ActionableActNowResponse>() {
            @Override
            public void onResponse(Call<ActionableActNowResponse> call, Response<ActionableActNowResponse> response) {
                int statuscode = response.code();
                ActionableActNowResponse actionableActNowResponse = response.body();

                if (actionableActNowResponse != null && statuscode == 200 && actionableActNowResponse.getStatus() != null && actionableActNowResponse.getStatus().equalsIgnoreCase("Success")) {

                    if (actionableActNowResponse.getResponseListObject() != null && actionableActNowResponse.getResponseListObject().size() > 0) {
                        List<ActionableResponseListObject> responseListObjects = actionableActNowResponse.getResponseListObject();
                        if (responseListObjects != null && responseListObjects.size() > 0) {
                            DatabaseManager.getInstance(OFAApplication.getContext()).insertTrxnListDataList(responseListObjects);
                        }
                        OFAApplication.getInstance().getBroadcastManager().sendBroadcast(new Intent("UpdateView"));
                    }
                }
            }

            @Override
            public void onFailure(Call<ActionableActNowResponse> call, Throwable t) {
            }
        });
    }


    /**
     * Loads the profile and writes it to the database. It then copies the first profile object's
     * party ID, email, IIN and UCC flags, allowed transaction access, platforms and default engine
     * into the application singleton. It builds display names for every returned member and saves
     * the email, user name and photo to OfaSharedPreferences. Unlike the other calls, it checks
     * the network itself before sending.
     */
    private void apiCallGetProfile() {
        if (Utils.isNetworkAvailable()) {
            HashMap<String, String> request = new HashMap<>();
            request.put("partyId", OFAApplication.getInstance().getPartyId() + "");
            request.put("contactId", OFAApplication.getInstance().getContactId() + "");
            request.put("lastSyncDateTime", "");
            ApiManager.getApiInstance().profile("application/json", OFAApplication.getInstance().getStrToken(), "31010", "00:0a:95:9d:68:16", "27827", request).enqueue(new Callback<ProfileResponse>() {
                @Override
                public void onResponse(Call<ProfileResponse> call, Response<ProfileResponse> response) {
                    int statuscode = response.code();
                    ProfileResponse profileResponse = response.body();
                    if (statuscode == 200 && profileResponse != null &&
                            profileResponse.getStatus() != null &&
                            profileResponse.getStatus().equalsIgnoreCase("Success") && profileResponse != null) {

                        DatabaseManager.getInstance(OFAApplication.getContext()).insertProfileData(profileResponse);

                        if (profileResponse != null) {

                            List<ProfileResponse.ResponseListObjectBean> responseListObjectBeans = profileResponse.getResponseListObject();
                            if (responseListObjectBeans != null && responseListObjectBeans.size() > 0) {
                                // The stored party ID is replaced with the one from the profile,
                                // so calls built after this response use the new value.
                                OFAApplication.getInstance().setPartyId(responseListObjectBeans.get(0).getPartyId());
                                OFAApplication.getInstance().setStrEmailId(responseListObjectBeans.get(0).getEmail());
                                OFAApplication.getInstance().setContactHasIin(responseListObjectBeans.get(0).isIin());
                                OFAApplication.getInstance().setContactHasUcc(responseListObjectBeans.get(0).isUcc());

                                // Both comma-separated strings are passed through
                                // Utils.splietString with "," before they are stored. The default
                                // engine is stored as it is.
                                OFAApplication.getInstance().setClientAllowedTxnAccess(Utils.splietString(responseListObjectBeans.get(0).getAllowedTxnAccess(), ","));
                                OFAApplication.getInstance().setClientAllowedPlatformEngin(Utils.splietString(responseListObjectBeans.get(0).getAllowedPlatform(), ","));
                                OFAApplication.getInstance().setClientDefaultEngin(responseListObjectBeans.get(0).getDefaultTxnEngine());

                                // With salutation S, first name F and last name L, the user name
                                // is "S. F L". If the first name is empty, it is "S. L". With no
                                // salutation it is "F L", and with neither it is just "L". A blank
                                // salutation, after trim, counts as missing.
                                String userName = responseListObjectBeans.get(0).getSalutation() != null && responseListObjectBeans.get(0).getSalutation().trim().length() > 0 ? responseListObjectBeans.get(0).getFirstName() != null && !responseListObjectBeans.get(0).getFirstName().equalsIgnoreCase("") ?
                                        responseListObjectBeans.get(0).getSalutation() + ". " + responseListObjectBeans.get(0).getFirstName() + " " + responseListObjectBeans.get(0).getLastName() : responseListObjectBeans.get(0).getSalutation() + ". " + responseListObjectBeans.get(0).getLastName() : responseListObjectBeans.get(0).getFirstName() != null && !responseListObjectBeans.get(0).getFirstName().equalsIgnoreCase("") ? (responseListObjectBeans.get(0).getFirstName() + " " + responseListObjectBeans.get(0).getLastName()) : responseListObjectBeans.get(0).getLastName();

                                OFAApplication.getInstance().setStrUserName(userName);

                                // Each member's name, keyed by contact ID, goes into the member
                                // name map. With a salutation the name is "S. L" and leaves out
                                // the first name; otherwise it is "F L", or "L" when the first
                                // name is empty. setNameWithSalutation runs on each pass, so it
                                // ends up holding the last member's name.
                                for (ProfileResponse.ResponseListObjectBean responseListObjectBean : responseListObjectBeans) {
                                    String s = responseListObjectBean.getSalutation() != null && responseListObjectBean.getSalutation().trim().length() > 0 ?
                                            responseListObjectBean.getSalutation() + ". " + responseListObjectBean.getLastName() :
                                            responseListObjectBean.getFirstName() != null && !responseListObjectBean.getFirstName().equalsIgnoreCase("") ? (responseListObjectBean.getFirstName() + " " + responseListObjectBean.getLastName()) : responseListObjectBean.getLastName();
                                    OFAApplication.getInstance().setNameWithSalutation(s);
                                    OFAApplication.getInstance().getMemberNameHashMap().put(responseListObjectBean.getContactId(), s);
                                }

                                // These keys are written together after the singleton has been
                                // updated. A failure is printed and does not undo the changes
                                // already made.
                                try {
                                    OfaSharedPreferences.putObject("emailId", responseListObjectBeans.get(0).getEmail());
                                    OfaSharedPreferences.putObject("username", OFAApplication.getInstance().getStrUserName());
                                    OfaSharedPreferences.putObject("userimage", responseListObjectBeans.get(0).getClientPhoto());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
                @Override
                public void onFailure(Call<ProfileResponse> call, Throwable t) {
                }
            });
        }
    }

    /**
     * Fetches the MF corner recommendation list for the current contact and stores it whole. It
     * then enqueues one detail request for each product in the list. The request is sent with an
     * empty sync time.
     */
    private void apiCallMFcornerList() {
        try {
            IINRequest requestModel = new IINRequest();
            requestModel.setContactId(OFAApplication.getInstance().getContactId() + "");
            requestModel.setLastSyncDateTime("");
            ApiManager.getApiInstance().getMFCornerList("application/json",
                    OFAApplication.getInstance().getStrToken(),
                    "31010",
                    "00:0a:95:9d:68:16",
                    "27827",
                    requestModel).enqueue(new Callback<OFARecommendationList>() {
                @Override
                public void onResponse(Call<OFARecommendationList> call, Response<OFARecommendationList> response) {
                    int statusCode = response.code();
                    OFARecommendationList recommendationList = response.body();
                    if (statusCode == 200 && recommendationList != null && recommendationList.getStatus() != null && recommendationList.getStatus().equalsIgnoreCase("Success")) {

                        DatabaseManager.getInstance(OFAApplication.getContext()).insertMFCornerData(recommendationList);
                        if (recommendationList.getResponseListObject() != null && recommendationList.getResponseListObject().size() > 0) {
                            for (OFARecommendationList.ResponseListObjectBean responseListObjectBean : recommendationList.getResponseListObject()) {
                                // Each detail request runs on its own. Its result is stored under
                                // that product's ID, so detail responses can be written in any
                                // order.
                                apiCallMFcornerDetail(responseListObjectBean.getProductId());
                            }
                        }
                    }
                    // Sent for any response that reaches onResponse, including non-200 codes and a
                    // non-success status. A failure in onFailure sends nothing.
                    OFAApplication.getInstance().getBroadcastManager().sendBroadcast(new Intent("UpdateView"));
                }

                @Override
                public void onFailure(Call<OFARecommendationList> call, Throwable t) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * productId is captured by the callback and turned into a string both for the request and as
     * the storage key. Example: product 512 is sent and stored as "512".
     */
    private void apiCallMFcornerDetail(int productId) {

        MFCornerDetailRequest requestModel = new MFCornerDetailRequest();
        requestModel.setproductId("" + productId);
        requestModel.setContactId("" + OFAApplication.getInstance().getContactId());
        ApiManager.getApiInstance().getMFCornerDetails("application/json",
                OFAApplication.getInstance().getStrToken(),
                "31010",
                "00:0a:95:9d:68:16",
                "27827",
                requestModel).enqueue(new Callback<MFCornerDetail>() {
            @Override
            public void onResponse(Call<MFCornerDetail> call, Response<MFCornerDetail> response) {
                if (response.code() == 200 && response != null && response.body().getStatus() != null &&
                        response.body().getStatus().equalsIgnoreCase("success")) {
                    MFCornerDetail recommendationList = response.body();
                    DatabaseManager.getInstance(OFAApplication.getContext()).insertMFCornerDetailData(recommendationList, "" + productId);
                }
            }

            @Override
            public void onFailure(Call<MFCornerDetail> call, Throwable t) {
            }
        });
    }

    /**
     * Fetches every goal for the current contact and inserts a non-empty list with the flag true.
     * apiCallSaveEditGoal inserts its returned goals with the flag false. Failures are ignored.
     */
    public void apiCallGetGoal() {

        HashMap<String, String> request = new HashMap<String, String>();
        request.put("contactId", OFAApplication.getInstance().getContactId() + "");

        ApiManager.getApiInstance().getGoalList("application/json", OFAApplication.getInstance().getStrToken(), "31010", "00:0a:95:9d:68:16", "27827", request).enqueue(new Callback<GoalResponse>() {
            @Override
            public void onResponse(Call<GoalResponse> call, Response<GoalResponse> response) {
                int statuscode = response.code();
                GoalResponse goalresponse = response.body();
                if (goalresponse != null && statuscode == 200 && goalresponse.getStatus() != null && goalresponse.getStatus().equalsIgnoreCase("Success")) {

                    if (goalresponse.getResponseListObject() != null && goalresponse.getResponseListObject().size() > 0) {
                        List<GoalResponse.ResponseListObject> responseListObjects = goalresponse.getResponseListObject();
                        if (responseListObjects != null && responseListObjects.size() > 0) {
                            DatabaseManager.getInstance(OFAApplication.getContext()).insertGoalDataList(responseListObjects, true);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<GoalResponse> call, Throwable t) {
            }
        });
    }

    /**
     * Sends one new or edited goal for the given contact. Every value is turned into a string by
     * concatenation, so a null goalName, goalEndYear or goalFutureValue is sent as "null".
     * Returned goals are inserted with the flag false.
     */
    public void apiCallSaveEditGoal(int goalId, int contactId, String goalName, int goalTypeId, String goalEndYear, String goalFutureValue) {

        HashMap<String, String> request = new HashMap<String, String>();
        request.put("goalId", goalId + "");
        request.put("contactId", contactId + "");
        request.put("goalName", goalName + "");
        request.put("goalTypeId", goalTypeId + "");
        request.put("goalEndYear", goalEndYear + "");
        request.put("goalFutureValue", goalFutureValue + "");
        ApiManager.getApiInstance().saveGoal("application/json",
                OFAApplication.getInstance().getStrToken(),
                "31010",
                "00:0a:95:9d:68:16",
                "27827",
                request).enqueue(new Callback<GoalResponse>() {
            @Override
            public void onResponse(Call<GoalResponse> call, Response<GoalResponse> response) {
                int statuscode = response.code();
                GoalResponse goalresponse = response.body();
                if (goalresponse != null && statuscode == 200 && goalresponse.getStatus() != null && goalresponse.getStatus().equalsIgnoreCase("Success")) {

                    if (goalresponse.getResponseListObject() != null && goalresponse.getResponseListObject().size() > 0) {
                        List<GoalResponse.ResponseListObject> responseListObjects = goalresponse.getResponseListObject();
                        if (responseListObjects != null && responseListObjects.size() > 0) {
                            DatabaseManager.getInstance(OFAApplication.getContext()).insertGoalDataList(responseListObjects, false);

                        }
                    }

                }
            }

            @Override
            public void onFailure(Call<GoalResponse> call, Throwable t) {
            }
        });
    }

    /**
     * Fetches the partner transaction list for the current party. bseFlag is fixed at "1", and
     * contactId, pageSize, pageNo and lastSyncDateTime are sent as empty strings. A response whose
     * status is success is stored whole.
     */
    public void apiCallGetPartnerTransactionList() {

        HashMap<String, String> request = new HashMap<>();
        request.put("partyId", OFAApplication.getInstance().getPartyId() + "");
        request.put("contactId", "");
        request.put("pageSize", "");
        request.put("pageNo", "");
        request.put("lastSyncDateTime", "");
        request.put("bseFlag", "1");

        ApiManager.getApiInstance().getPartnerTransactionList("application/json", OFAApplication.getInstance().getStrToken(), "31010", "00:0a:95:9d:68:16", "27827", request).enqueue(new Callback<PartnerTransactionListResponse>() {
            @Override
            public void onResponse(Call<PartnerTransactionListResponse> call, Response<PartnerTransactionListResponse> response) {
                int statuscode = response.code();
                PartnerTransactionListResponse partnerTransactionListResponse = response.body();
                if (statuscode == 200 && partnerTransactionListResponse != null && partnerTransactionListResponse.getStatus() != null &&
                        response.body().getStatus().equalsIgnoreCase("success")) {

                    partnerTransactionListResponse.getResponseListObject();
                    DatabaseManager.getInstance(OFAApplication.getContext()).insertPartnerTransactionListData(partnerTransactionListResponse);
                }
            }

            @Override
            public void onFailure(Call<PartnerTransactionListResponse> call, Throwable t) {
                // This callback and the one in apiPartnerInfo are the two that report failures
                // through Utils.addExceptionLog, passing the request URL.
                Utils.addExceptionLog("ApiServices", t, call.request().url().toString());
            }
        });

    }

    /**
     * Fetches partner info for the current party and stores the response. It then copies the first
     * entry's EUIN, engine, access, platform, role, ARN and factsheet settings into the
     * application singleton.
     */
    public void apiPartnerInfo() {
        HashMap<String, String> request = new HashMap<String, String>();
        request.put("partyId", OFAApplication.getInstance().getPartyId() + "");
        ApiManager.getApiInstance().getPartnerInfo("application/json",
                OFAApplication.getInstance().getStrToken(),
                "31010", "00:0a:95:9d:68:16",
                "27827", request).enqueue(new Callback<PartnerInfoResponse>() {
            @Override
            public void onResponse(Call<PartnerInfoResponse> call, Response<PartnerInfoResponse> response) {
                int statuscode = response.code();
                PartnerInfoResponse partnerInfoResponse = response.body();
                if (statuscode == 200 && partnerInfoResponse != null && partnerInfoResponse.getStatus() != null &&
                        response.body().getStatus().equalsIgnoreCase("success")) {

                    // The response is stored even when its list is empty. Only the singleton
                    // updates below are skipped in that case.
                    DatabaseManager.getInstance(OFAApplication.getContext()).insertPartnerInfo(partnerInfoResponse);
                    if (partnerInfoResponse.getResponseListObject() == null || partnerInfoResponse.getResponseListObject().isEmpty()) {
                        return;
                    }

                    // All values come from the first list entry. The engine, access and platform
                    // strings are passed through Utils.splietString with "," before they are
                    // stored.
                    OFAApplication.getInstance().setStrEuinNo(partnerInfoResponse.getResponseListObject().get(0).getEuin());
                    OFAApplication.getInstance().setDefaultEngin(Utils.splietString(partnerInfoResponse.getResponseListObject().get(0).getDefaultTxnEngine(), ","));
                    OFAApplication.getInstance().setAllowedTxnAccess(Utils.splietString(partnerInfoResponse.getResponseListObject().get(0).getTrxnAccess(), ","));
                    OFAApplication.getInstance().setAllowedPlatformEngin(Utils.splietString(partnerInfoResponse.getResponseListObject().get(0).getAllowedPlatform(), ","));
                    OFAApplication.getInstance().setAllowedRoleId(partnerInfoResponse.getResponseListObject().get(0).getRoleId());
                    OFAApplication.getInstance().setStrEuinNo(partnerInfoResponse.getResponseListObject().get(0).getEuin());
                    OFAApplication.getInstance().setStrArn(partnerInfoResponse.getResponseListObject().get(0).getArn());
                    OFAApplication.getInstance().setFactSheetSchemSetting(partnerInfoResponse.getResponseListObject().get(0).getSchemeStatus());
                    OFAApplication.getInstance().setFactsheetInvestmentSetting(partnerInfoResponse.getResponseListObject().get(0).getInvestorStatus());

                    System.out.println("11111111111111111" + partnerInfoResponse.getResponseListObject().get(0).getSchemeStatus() + " scheme status " + partnerInfoResponse.getResponseListObject().get(0).getInvestorStatus() + " Investment staus");
                }
            }

            @Override
            public void onFailure(Call<PartnerInfoResponse> call, Throwable t) {
                Utils.addExceptionLog("ApiServices", t, call.request().url().toString());
            }
        });
    }


    /**
     * Loads company names for fixed AMC, asset class, product type and category IDs. It stores the
     * returned list on the application singleton and fills the company map from AMC ID to AMC
     * name.
     */
    private void callApiCompanyName() {
        // The map is cleared before the request is sent. It stays empty until a Success response
        // refills it, and it stays empty if the call fails.
        OFAApplication.getInstance().getCompanymap().clear();
        HashMap<String, String> request = new HashMap<>();
        request.put("amcId", "290261");
        request.put("productAssetClassId", "46001");
        request.put("productTypeId", "47002");
        request.put("productCategoryId", "0");
        ApiManager.getApiInstance().getCompany("application/json",
                OFAApplication.getInstance().getStrToken(),
                "31010",
                "00:0a:95:9d:68:16",
                "27827", request).enqueue(new Callback<CompanyNameResponse>() {
            @Override
            public void onResponse(Call<CompanyNameResponse> call, Response<CompanyNameResponse> response) {
                int statuscode = response.code();
                CompanyNameResponse companyNameResponse = response.body();
                if (statuscode == 200 && companyNameResponse.getStatus().equalsIgnoreCase("Success")) {

                    //*****************Entry to the application object*******************//
                    OFAApplication.getInstance().setCompanyList(companyNameResponse.getSchemeResponseListObject());
                    for (int i = 0; i < companyNameResponse.getSchemeResponseListObject().size(); i++) {
                        OFAApplication.getInstance().getCompanymap().put(companyNameResponse.getSchemeResponseListObject().get(i).getAmcId(), companyNameResponse.getSchemeResponseListObject().get(i).getAmcName());
                    }
                }
            }

            @Override
            public void onFailure(Call<CompanyNameResponse> call, Throwable t) {

            }
        });
    }


    /**
     * Removes the foreground notification from startMyOwnForeground before the normal teardown.
     * The version check matches the one in onCreate.
     */
    @Override
    public void onDestroy() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            stopForeground(true);
        }
        super.onDestroy();
    }

    /**
     * Sends the PIN and its confirmation for the given party. The response is checked for Success,
     * but neither outcome changes any stored state or reports back to the caller.
     */
    public void apiCallSetUpPin(Integer partyId, String confirmPin, String pin) {

        HashMap<String, String> request = new HashMap<String, String>();
        request.put("partyId", "" + partyId);
        request.put("pin", pin);
        request.put("confirmPin", confirmPin);
        ApiManager.getApiInstance().setUpPin("application/json",
                OFAApplication.getInstance().getStrToken(),
                "31010", "00:0a:95:9d:68:16",
                "27827", request).enqueue(new Callback<SetUpPinResponse>() {
            @Override
            public void onResponse(Call<SetUpPinResponse> call, Response<SetUpPinResponse> response) {

                int statuscode = response.code();
                SetUpPinResponse responsemodel = response.body();
                if (statuscode == 200 && responsemodel != null && responsemodel.getStatus() != null && responsemodel.getStatus().equalsIgnoreCase("Success")) {

                } else {

                    System.out.println("");
                }

            }

            @Override
            public void onFailure(Call<SetUpPinResponse> call, Throwable t) {
                // A cancelled call and any other failure are told apart here, but neither branch
                // does anything.
                if (call.isCanceled()) {

                } else {

                }
            }

        });

    }

}
