/*
 * Runs as a scheduled background job that syncs one area of app data chosen by a key in the job
 * extras, firing asynchronous Retrofit calls only when the network is up. Every request takes the
 * party id, contact id and token from the OFAApplication singleton. Each callback acts only on
 * HTTP 200 with a status equal to "Success" ignoring case. Results go to DatabaseManager, back
 * into OFAApplication fields, or into OfaSharedPreferences, and several callbacks broadcast
 * "UpdateView" so screens reload. Calls that one key triggers together are all enqueued at once
 * with no fixed finishing order, while portfolio and MF corner responses chain further per-item
 * requests.
 */
package com.DraneTor.service;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;
import android.os.Build;
import android.os.PersistableBundle;

import androidx.annotation.RequiresApi;

import com.DraneTor.application.OFAApplication;
import com.DraneTor.application.OfaSharedPreferences;
import com.DraneTor.callback.ApiManager;
import com.DraneTor.manager.DatabaseManager;
import com.DraneTor.model.request.ActionableActNow;
import com.DraneTor.model.request.AssetList;
import com.DraneTor.model.request.GoalPriority;
import com.DraneTor.model.request.IINRequest;
import com.DraneTor.model.request.MFCornerDetailRequest;
import com.DraneTor.model.response.ARNListResponse;
import com.DraneTor.model.response.ActionableActNowResponse;
import com.DraneTor.model.response.ActionableResponseListObject;
import com.DraneTor.model.response.AssetsListResponse;
import com.DraneTor.model.response.DBGetChatDetail;
import com.DraneTor.model.response.FamilyMemberPortfolioDatum;
import com.DraneTor.model.response.GetChatDetail;
import com.DraneTor.model.response.GoalDeleteResponse;
import com.DraneTor.model.response.GoalResponse;
import com.DraneTor.model.response.InboxResponse;
import com.DraneTor.model.response.InboxResponseListObject;
import com.DraneTor.model.response.MFCornerDetail;
import com.DraneTor.model.response.OFARecommendationList;
import com.DraneTor.model.response.PartnerInfoResponse;
import com.DraneTor.model.response.PartnerTransactionListResponse;
import com.DraneTor.model.response.PortFolioResponse;
import com.DraneTor.model.response.PortfolioResponseListObject;
import com.DraneTor.model.response.ProfileResponse;
import com.DraneTor.model.response.SetUpPinResponse;
import com.DraneTor.util.Utils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * JobService and JobParameters exist only from API 21, so the annotation lets lint flag any use of
 * this class on older releases.
 */
@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class APIJobSchedular extends JobService {

    /**
     * Key under which the scheduler must put one of the API_ values below in the job's
     * PersistableBundle extras; onStartJob reads it back with getString.
     */
    public static final String REQUEST_STRING = "myRequest";

    /**
     * These values are matched with equalsIgnoreCase in onStartJob, so "portfolio" and "Portfolio"
     * pick the same branch.
     */
    public static final String API_NOTIFICATION = "Notification";
    public static final String API_PORTFOLIO = "Portfolio";
    public static final String API_INBOX = "Inbox";
    public static final String API_CHAT = "Chat";
    public static final String API_ACT_NOW = "Act_now";
    public static final String API_PROFILE = "Profile";
    public static final String API_GOAL = "GOAL";
    public static final String API_MFCORNER = "mf_corner";
    public static final String API_SCHEME = "Scheme";
    public static final String API_COMPANYNAME= "CompanyName";
    public static final String API_KNOWLEDGEBOX= "Knowledgebox";
    public static final String API_ARN= "ARN";
    public static final String API_SAVEPRIORITY= "SavePriority";
    public static final String API_PARTNER_TRANSACTION_LIST= "PartnerTransactionList";
    public static final String API_PARTNER_INFO_PROFILE= "Partner_Info_Profile";
    public static final String API_PARTNER_INFO= "Partner_Info";
    public static final String API_SETUPPIN= "SetupPin";
    public static final String API_SETUPPIN_PARTNER_INFO_PROFILE="SetupPin_Partner_Info_Profile";




    public String requestString;

    @Override
    public boolean onStartJob(JobParameters params) {

        // The extras are the bundle given to the JobInfo when the job was scheduled.
        PersistableBundle extras = params.getExtras();

        // getString returns null when the key was never set; the null test below then skips every
        // call.
        String requestString = extras.getString(REQUEST_STRING);
        System.out.println("&&&&&&&&&&&&&&&&&In APIservice :-"+requestString);
        // When there is no connection nothing is enqueued, and the job still reports itself
        // finished through the return false at the end.
        if ((Utils.isNetworkAvailable()))
        {
            // Repeats the connectivity test and adds the null guard on the key, so an empty
            // request never reaches the equalsIgnoreCase chain.
            if (Utils.isNetworkAvailable() && requestString != null)
            {
                // Branches are tried top to bottom and the first match wins; a value that matches
                // no branch falls through with no call made.
                if (requestString.equalsIgnoreCase(API_NOTIFICATION)) {
                    apiCallNotificationsList();
                }
                else if (requestString.equalsIgnoreCase(API_PORTFOLIO)) {

                    // Only starts the portfolio request; the asset-list requests for the owner and
                    // family members are chained from its success callback.
                    apiCallPortFolio();
                }

                else if (requestString.equalsIgnoreCase(API_INBOX)) {

                    apiCallInboxList();
                } else if (requestString.equalsIgnoreCase(API_CHAT)) {

                    apiGetChatDetails();
                }
                else if (requestString.equalsIgnoreCase(API_ACT_NOW)) {

                    apiCallActNowList();
                }
                else if (requestString.equalsIgnoreCase(API_PROFILE)) {

                    apiCallGetProfile();

                }else if (requestString.equalsIgnoreCase(API_GOAL)) {

                    apiCallGetGoal();
                }
                else if (requestString.equalsIgnoreCase(API_MFCORNER)) {

                    apiCallMFcornerList();
                }else if (requestString.equalsIgnoreCase(API_ARN)) {

                    // Fetches the ARN list, whose first entry is stored in the database and whose
                    // photo goes to shared preferences.
                    apiCallGetARNList();
                } else if (requestString.equalsIgnoreCase(API_SAVEPRIORITY)) {

                    // saving priorities needs a goal list, so nothing is called from here
                }

                else if(requestString.equalsIgnoreCase(API_PARTNER_TRANSACTION_LIST)) {


                    // The partner transaction list is keyed only by party id; its failures are
                    // logged, unlike most other calls here.
                    apiCallGetPartnerTransactionList();

                }
                else if (requestString.equalsIgnoreCase(API_PARTNER_INFO_PROFILE)) {

                    // Both requests are enqueued back to back and run independently, so partner
                    // info and profile can finish in either order while each writes its own
                    // OFAApplication fields.
                    apiPartnerInfo();
                    apiCallGetProfile();
                }



                else if(requestString.equalsIgnoreCase(API_SETUPPIN)) {


                    // The stored PIN is passed as both the PIN and its confirmation, so the two
                    // always match, and the party id goes in as the first argument, which
                    // apiCallSetUpPin sends as "partyId".
                    apiCallSetUpPin(OFAApplication.getInstance().getPartyId(),
                            OFAApplication.getInstance().getPIN(),
                            OFAApplication.getInstance().getPIN());



                    // Partner info is requested right away rather than after the PIN response
                    // arrives, so it does not depend on whether the PIN call succeeded.
                    apiPartnerInfo();
                }

                else if (requestString.equalsIgnoreCase(API_SETUPPIN_PARTNER_INFO_PROFILE)) {


                    // Same PIN call as the SetupPin branch, with the party id and the stored PIN
                    // used twice.
                    apiCallSetUpPin(OFAApplication.getInstance().getPartyId(),
                            OFAApplication.getInstance().getPIN(),
                            OFAApplication.getInstance().getPIN());



                   // Partner info and profile are enqueued together with the PIN call, giving
                   // three parallel requests whose callbacks can complete in any order.
                   apiPartnerInfo();
                    apiCallGetProfile();
                }


            }


        }

        // Returning false reports the job as already done when this method returns; the enqueued
        // calls finish later in their own callbacks, and jobFinished is never called.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {

        // Returning false asks the system not to reschedule the job if it is stopped before
        // finishing.
        return false;
    }

    //  ------------- Save Priority ----------------
    public void adiCallSavePriority(ArrayList<GoalPriority> goalPriorities) {

        // The map values are typed Object so the goal list can sit in the same body as the string
        // contact id; the id is turned into text with + "".
        HashMap<String, Object> map = new HashMap<>();
        map.put("contactId", OFAApplication.getInstance().getContactId() + "");
        map.put("goalList",goalPriorities);

        // Sends the priority list with the same header set as every other call in this class.
        ApiManager.getApiInstance().
                goalSavePriority(
                        "application/json",
                        OFAApplication.getInstance().getStrToken(),
                        "YOUR_API_KEY",
                        "00:0a:95:9d:68:16",
                        "YOUR_ACCESS_TOKEN",
                        map)
                .enqueue(new Callback<GoalDeleteResponse>() {
                    @Override
                    public void onResponse(Call<GoalDeleteResponse> call, Response<GoalDeleteResponse> response) {

                        int resultCode = response.code();
                        GoalDeleteResponse apiResponse = response.body();


                    }

                    @Override
                    public void onFailure(Call<GoalDeleteResponse> call, Throwable t) {

                    }
                });
    }

    //  ----------------- NOTIFICATION API CALLING - START ---------------------------
    private void apiCallNotificationsList() {

        // The notification request sends the contact id and an empty lastSyncDateTime.
        HashMap<String, String> profileRequest = new HashMap<>();
        profileRequest.put("contactId", OFAApplication.getInstance().getContactId() + "");
        profileRequest.put("lastSyncDateTime", "");
        List<InboxResponseListObject> profileResponses = new ArrayList<>();
        profileResponses.clear();

        ApiManager.getApiInstance().
                getUnReadNotifications(
                        "application/json",
                        OFAApplication.getInstance().getStrToken(),
                        "YOUR_API_KEY",
                        "00:0a:95:9d:68:16",
                        "YOUR_ACCESS_TOKEN",
                        profileRequest)
                .enqueue(new Callback<InboxResponse>() {
                    @Override
                    public void onResponse(Call<InboxResponse> call, Response<InboxResponse> response) {
                        int resultCode = response.code();

                        InboxResponse apiResponse = response.body();

                        // Only a 200 response is handled; any other code is dropped without a
                        // retry or a log.
                        if (resultCode == 200) {
                            // Needs a status equal to "Success" ignoring case and a non-empty list
                            // before anything is stored.
                            if (apiResponse.getStatus().equalsIgnoreCase("Success")
                                    && apiResponse.getResponseListObject() != null
                                    && apiResponse.getResponseListObject().size() > 0) {


                                List<InboxResponseListObject> inboxList = apiResponse.getResponseListObject();

                                if (inboxList != null && inboxList.size() > 0) {
                                    // The unread count is the size of the returned list, so three
                                    // returned notifications set it to 3.
                                    OFAApplication.getInstance().setUnreadNotificaitonCount(inboxList.size());
                                    // The list is kept in memory on OFAApplication instead of the
                                    // database, and "UpdateView" is broadcast so screens can show
                                    // the new count.
                                    OFAApplication.getInstance().setNotificationData(inboxList);
                                    Intent intent = new Intent("UpdateView");
                                    OFAApplication.getInstance().getBroadcastManager().sendBroadcast(intent);


                                }

                            }
                        }
                    }

                    // A network failure is ignored, so the previous in-memory notification data
                    // stays as it was.
                    @Override
                    public void onFailure(Call<InboxResponse> call, Throwable t) {
                    }
                });
    }

    /**
     * Reads the asset "getToken.json" into a UTF-8 string, or returns null when opening or reading
     * it throws IOException.
     */
    public String loadJSONFromAsset() {
        String json = null;
        try {
            InputStream is = getAssets().open("getToken.json");

            // The buffer is sized from available() and filled by one read call, so the string
            // holds exactly the bytes that single read returns.
            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            // Decodes the bytes as UTF-8; the charset name form of the constructor is why
            // IOException handling covers it too.
            json = new String(buffer, "UTF-8");


        } catch (IOException ex) {
            ex.printStackTrace();
            // Callers get null on failure and must check for it before use.
            return null;
        }
        return json;
    }
    //  ------------------- NOTIFICATION API CALLING - END ---------------------------

    // ARN -Start--------------------------
    public void apiCallGetARNList() {


        HashMap<String, String> pmap = new HashMap<>();
        // The ARN list is requested by party id only.
        pmap.put("partyId", OFAApplication.getInstance().getPartyId() + "");

        ApiManager.getApiInstance().
                getARNList(
                        "application/json",
                        OFAApplication.getInstance().getStrToken(),
                        "YOUR_API_KEY",
                        "00:0a:95:9d:68:16",
                        "YOUR_ACCESS_TOKEN",
                        pmap)
                .enqueue(new Callback<ARNListResponse>() {
                    @Override
                    public void onResponse(Call<ARNListResponse> call, Response<ARNListResponse> response) {

                        int resultCode = response.code();
                        ARNListResponse apiResponse = response.body();

                        // Needs HTTP 200 and a non-null body before the status is read.
                        if (resultCode == 200 && apiResponse != null) {
                            if (apiResponse.getStatus() != null
                                    && apiResponse.getStatus().equalsIgnoreCase("success")) {

                                List<ARNListResponse.ResponseListObject> responseLists = apiResponse.getResponseListObject();
                                // An empty or missing list returns early, so neither the database
                                // nor preferences are touched.
                                if (responseLists == null || responseLists.isEmpty()) {
                                    return;
                                }

                                // Only the first entry is stored through insertRmData; any further
                                // entries in the list are not saved.
                                DatabaseManager.getInstance(OFAApplication.getContext()).insertRmData(responseLists.get(0));
                                ARNListResponse.ResponseListObject responseListObject = responseLists.get(0);

                                // putObject may throw, so the failure is caught and printed here
                                // to keep it from escaping the callback after the database insert
                                // has already happened.
                                try {
                                    OfaSharedPreferences.putObject("adviserimage", responseLists.get(0).getPhoto());
                                }catch (Exception e){

                                    e.printStackTrace();

                                }


                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ARNListResponse> call, Throwable t) {

                    }
                });
    }

    //------------------  ARN API CALLING - END ---------------------------


    //  ------------------  Portfolio API CALLING - START ---------------------------
    public void apiCallPortFolio() {


        // The portfolio is requested for both the party id and the contact id, each turned into
        // text with + "".
        HashMap<String, String> map = new HashMap<>();
        map.put("partyId", OFAApplication.getInstance().getPartyId() + "");
        map.put("contactId", OFAApplication.getInstance().getContactId() + "");
        ApiManager.getApiInstance().
                portfolio(
                        "application/json",
                        OFAApplication.getInstance().getStrToken(),
                        "YOUR_API_KEY",
                        "00:0a:95:9d:68:16",
                        "YOUR_ACCESS_TOKEN",
                        map)
                .enqueue(new Callback<PortFolioResponse>() {
                    @Override
                    public void onResponse(Call<PortFolioResponse> call, Response<PortFolioResponse> response) {

                        int resultCode = response.code();
                        String retrievedJson = loadJSONFromAsset();

                        PortFolioResponse apiResponse = response.body();

                        // Needs HTTP 200, a non-null body and a "Success" status before anything
                        // is cached.
                        if (resultCode == 200 && apiResponse != null) {
                            if (apiResponse.getStatus() != null
                                    && apiResponse.getStatus().equalsIgnoreCase("Success")) {
                                // The response is saved to the database and cached on
                                // OFAApplication before the broadcast, so receivers reading either
                                // source see the new data.
                                DatabaseManager.getInstance(OFAApplication.getContext()).insertPortFolioData(apiResponse);
                                OFAApplication.getInstance().setPortFolioResponse(apiResponse);
                                Intent intent = new Intent("UpdateView");
                                OFAApplication.getInstance().getBroadcastManager().sendBroadcast(intent);
                                // Asset lists are requested only after a successful portfolio,
                                // because the ids of the owner and family members come from this
                                // response.
                                apiCallFolio(apiResponse);

                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<PortFolioResponse> call, Throwable t) {
                    }
                });
    }

    //  -------------------Portfolio API CALLING - END ---------------------------
    // Apicall -- Asset- List- incapsulation
    public void apiCallFolio(PortFolioResponse portFolioResponse) {
        // Nothing is requested when the response or its list is null or empty.
        if (portFolioResponse != null && portFolioResponse.getResponseListObject() != null && portFolioResponse.getResponseListObject().size() > 0) {
            // Only the first portfolio object is used; it supplies the owner's ids and the family
            // member list.
            PortfolioResponseListObject portfolioObject = portFolioResponse.getResponseListObject().get(0);
            ArrayList<AssetList> assetLists = new ArrayList<AssetList>();
            // Each AssetList holds the party id and contact id as text plus an empty sync time;
            // the owner is always the first entry.
            AssetList assetInput = new AssetList("" + portfolioObject.getPartyId(), "" + portfolioObject.getContactId(), "");
            assetLists.add(assetInput);
            // One entry is added per family member, so an owner with two family members yields
            // three entries and three parallel asset-list requests.
            if (portFolioResponse.getResponseListObject().get(0).getFamilyMemberPortfolioData() != null && portFolioResponse.getResponseListObject().get(0).getFamilyMemberPortfolioData().size() > 0) {
                for (FamilyMemberPortfolioDatum member : portFolioResponse.getResponseListObject().get(0).getFamilyMemberPortfolioData()) {
                    AssetList assetInput1 = new AssetList("" + member.getPartyId(), "" + member.getContactId(), "");
                    assetLists.add(assetInput1);
                }
            }


            // Each loop pass builds its own request map and callback; the callback keeps the
            // assetList of its own pass, so each response is stored against the matching member.
            for (AssetList assetList : assetLists) {
                HashMap<String, String> custom = new HashMap<>();
                custom.put("partyId", assetList.getPartyId() + "");
                custom.put("contactId", assetList.getContactId() + "");
                custom.put("lastSyncDateTime", assetList.getLastSyncDateTime() + "");
                ApiManager.getApiInstance().
                        assetList(
                                "application/json",
                                OFAApplication.getInstance().getStrToken(),
                                "YOUR_API_KEY",
                                "00:0a:95:9d:68:16",
                                "YOUR_ACCESS_TOKEN",
                                custom)
                        .enqueue(new Callback<AssetsListResponse>() {
                            @Override
                            public void onResponse(Call<AssetsListResponse> call, Response<AssetsListResponse> response) {

                                int resultCode = response.code();

                                AssetsListResponse apiResponse = response.body();
                                if (resultCode == 200) {
                                    if (apiResponse.getStatus().equalsIgnoreCase("Success")
                                            && apiResponse.getResponseListObject() != null
                                            && apiResponse.getResponseListObject().size() > 0) {


                                        // The ids were turned into text when the AssetList was
                                        // built and are parsed back to int here for the insert, so
                                        // "1024" becomes 1024.
                                        DatabaseManager.getInstance(OFAApplication.getContext()).insertAssetListData(apiResponse, Integer.parseInt(assetList.getContactId()), Integer.parseInt(assetList.getPartyId()));
                                    }
                                }
                            }

                            // A failed member request is ignored and does not affect the requests
                            // for the other members.
                            @Override
                            public void onFailure(Call<AssetsListResponse> call, Throwable t) {
                            }
                        });
            }

        }
    }


    /* ------------------ INBOX API CALLING - STARTs ------------------- */
    private void apiCallInboxList() {
        HashMap<String, String> profileRequest = new HashMap<>();
        // The contact id is sent under the key "notifyPartyID" for the inbox request.
        profileRequest.put("notifyPartyID", OFAApplication.getInstance().getContactId() + "");

        ApiManager.getApiInstance().
                getInbox(
                        "application/json",
                        OFAApplication.getInstance().getStrToken(),
                        "YOUR_API_KEY",
                        "00:0a:95:9d:68:16",
                        "YOUR_ACCESS_TOKEN",
                        profileRequest)
                .enqueue(new Callback<InboxResponse>() {
                    @Override
                    public void onResponse(Call<InboxResponse> call, Response<InboxResponse> response) {
                        int resultCode = response.code();

                        InboxResponse apiResponse = response.body();

                        // Only a 200 response with a "Success" status and a non-empty list reaches
                        // the database.
                        if (resultCode == 200) {
                            if (apiResponse.getStatus().equalsIgnoreCase("Success")
                                    && apiResponse.getResponseListObject() != null
                                    && apiResponse.getResponseListObject().size() > 0) {


                                List<InboxResponseListObject> inboxList = apiResponse.getResponseListObject();

                                // The whole returned list is handed to insertInboxListData1 in one
                                // call.
                                DatabaseManager.getInstance(OFAApplication.getContext()).insertInboxListData1(inboxList);

                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<InboxResponse> call, Throwable t) {
                    }
                });

    }

    /* ------------------ INBOX API CALLING - ENDS ------------------- */
    // ------------CHAT_DETAIL  -START------------------------
    public void apiGetChatDetails() {
        // The highest comment id already stored locally is sent as notificationCommentID, so the
        // request carries how far the local chat history goes.
        int maxCommentId = DatabaseManager.getInstance(OFAApplication.getContext()).getMaxCommentIdFromChatDetail();
        HashMap<String, String> custom = new HashMap<>();
        custom.put("contactId", OFAApplication.getInstance().getContactId() + "");
        custom.put("notificationCommentID", "" + maxCommentId);
        ApiManager.getApiInstance().
                getChatDetails(
                        "application/json",
                        OFAApplication.getInstance().getStrToken(),
                        "YOUR_API_KEY",
                        "00:0a:95:9d:68:16",
                        "YOUR_ACCESS_TOKEN",
                        custom)
                .enqueue(new Callback<GetChatDetail>() {
                    @Override
                    public void onResponse(Call<GetChatDetail> call, Response<GetChatDetail> response) {
                        int resultCode = response.code();
                        GetChatDetail apiResponse = response.body();
                        // Needs HTTP 200, a non-null body and a "Success" status before the lists
                        // are read.
                        if (resultCode == 200 && apiResponse != null) {
                            if (apiResponse.getStatus() != null
                                    && apiResponse.getStatus().equalsIgnoreCase("Success")) {
                                if (apiResponse.getResponseListObject() != null && apiResponse.getResponseListObject().size() > 0) {
                                    ArrayList<DBGetChatDetail> listObjects = new ArrayList<>();
                                    // The query id is taken only from the first response object,
                                    // saved under "QUERYID", and written into every row; objects
                                    // with query ids 7 and 9 produce rows that all carry 7.
                                    int queryId = 0;
                                    for (int j = 0; j < apiResponse.getResponseListObject().size(); j++) {
                                        if (j == 0) {
                                            queryId = apiResponse.getResponseListObject().get(j).getQueryId();
                                            try {
                                                OfaSharedPreferences.putObject("QUERYID", queryId);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }

                                        }
                                        // The inner loop flattens the chat data of every response
                                        // object into one list, keeping the order of objects and
                                        // then of messages.
                                        for (int i = 0; i < apiResponse.getResponseListObject().get(j).getChatData().size(); i++) {
                                            String ownerrPhoto = apiResponse.getResponseListObject().get(j).getChatData().get(i).getOwnerrphoto();
                                            String comment = apiResponse.getResponseListObject().get(j).getChatData().get(i).getCommentText();
                                            // toString is called on the owner type, so the row
                                            // stores it as text.
                                            String ownerType = apiResponse.getResponseListObject().get(j).getChatData().get(i).getNotificationOwnerType().toString();
                                            String Date = apiResponse.getResponseListObject().get(j).getChatData().get(i).getCommentDateTime();
                                            Integer notificationCommentID = apiResponse.getResponseListObject().get(j).getChatData().get(i).getNotificationCommentID();

                                            // Each row is built with 0 as the first constructor
                                            // argument, the shared query id, and the comment id
                                            // from the server.
                                            listObjects.add(new DBGetChatDetail(0, queryId, comment, ownerType, Date, ownerrPhoto, notificationCommentID));

                                        }
                                    }
                                    // All rows are inserted in one call after both loops finish,
                                    // so nothing is written while the list is still being built.
                                    DatabaseManager.getInstance(OFAApplication.getContext()).insertChatDetail(listObjects);


                                }

                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<GetChatDetail> call, Throwable t) {

                    }
                });

    }
    // ------------CHAT_DETAIL  -END------------------------

    // --------------ACT_NOW -START- -----------------------
    /* -----------------ACT_NOW API CALLING - START ------------------------- */
    public void apiCallActNowList() {

        // The Act Now request sends the contact id, an empty sync time, and "0" as the day count.
        ActionableActNow actNowRequest = new ActionableActNow();
        actNowRequest.setContactId(OFAApplication.getInstance().getContactId() + "");
        actNowRequest.setLastSyncDateTime("");
        actNowRequest.setNoofDays("0");

        ApiManager.getApiInstance().
                getActNowTrans(
                        "application/json",
                        OFAApplication.getInstance().getStrToken(),
                        "YOUR_API_KEY",
                        "00:0a:95:9d:68:16",
                        "YOUR_ACCESS_TOKEN",
                        actNowRequest)
                .enqueue(new Callback<ActionableActNowResponse>() {
                    @Override
                    public void onResponse(Call<ActionableActNowResponse> call, Response<ActionableActNowResponse> response) {

                        int resultCode = response.code();


                        ActionableActNowResponse apiResponse = response.body();

                        // The null body, 200 code and status checks are combined in one condition,
                        // with the body checked first so getStatus is never called on null.
                        if (apiResponse != null && resultCode == 200 && apiResponse.getStatus() != null && apiResponse.getStatus().equalsIgnoreCase("Success")) {

                            if (apiResponse.getResponseListObject() != null && apiResponse.getResponseListObject().size() > 0) {

                                List<ActionableResponseListObject> myList = apiResponse.getResponseListObject();

                                if (myList != null && myList.size() > 0) {
                                    // The transaction list is stored, and the broadcast follows
                                    // for every non-empty response.
                                    DatabaseManager.getInstance(OFAApplication.getContext()).insertTrxnListDataList(myList);
                                }
                                Intent intent = new Intent("UpdateView");
                                OFAApplication.getInstance().getBroadcastManager().sendBroadcast(intent);

                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ActionableActNowResponse> call, Throwable t) {

                    }
                });
    }

/* -----------------ACT_NOW API CALLING - END ------------------------- */
    // --------------ACT_NOW -END- -----------------------

    //-------------------Profile API CALLING - START ---------------------------
    private void apiCallGetProfile() {

        // Checks connectivity again because several onStartJob branches enqueue this call; when
        // offline nothing is sent.
        if (Utils.isNetworkAvailable()) {

            HashMap<String, String> profileRequest = new HashMap<>();
            profileRequest.put("partyId", OFAApplication.getInstance().getPartyId() + "");
            profileRequest.put("contactId", OFAApplication.getInstance().getContactId() + "");
            // Profile is requested by party id and contact id with an empty sync time.
            profileRequest.put("lastSyncDateTime", "");

            ApiManager.getApiInstance().
                    profile(
                            "application/json",
                            OFAApplication.getInstance().getStrToken(),
                            "YOUR_API_KEY",
                            "00:0a:95:9d:68:16",
                            "YOUR_ACCESS_TOKEN",
                            profileRequest)
                    .enqueue(new Callback<ProfileResponse>() {
                        @Override
                        public void onResponse(Call<ProfileResponse> call, Response<ProfileResponse> response) {

                            int resultCode = response.code();

                            ProfileResponse apiResponse = response.body();

                            if (resultCode == 200 && apiResponse != null) {
                                if (apiResponse.getStatus() != null
                                        && apiResponse.getStatus().equalsIgnoreCase("Success")) {

                                    if (apiResponse != null) {
                                        // The whole response is stored before any field is copied
                                        // into OFAApplication.
                                        DatabaseManager.getInstance(OFAApplication.getContext()).insertProfileData(apiResponse);
                                        List<ProfileResponse.ResponseListObjectBean> response1 = apiResponse.getResponseListObject();


                                        if (response1 != null && response1.size() > 0) {
                                            // The first entry is treated as the signed-in user:
                                            // its party id, email, IIN and UCC flags and engine
                                            // settings are copied into OFAApplication, overwriting
                                            // the party id used by later requests.
                                            OFAApplication.getInstance().setPartyId(response1.get(0).getPartyId());
                                            OFAApplication.getInstance().setStrEmailId(response1.get(0).getEmail());
                                            OFAApplication.getInstance().setContactHasIin(response1.get(0).isIin());
                                            OFAApplication.getInstance().setContactHasUcc(response1.get(0).isUcc());
                                            // The allowed transaction access and platform values
                                            // are passed with a comma separator to
                                            // Utils.splietString before being stored.
                                            OFAApplication.getInstance().setClientAllowedTxnAccess(Utils.splietString(response1.get(0).getAllowedTxnAccess(), ","));
                                            OFAApplication.getInstance().setClientAllowedPlatformEngin(Utils.splietString(response1.get(0).getAllowedPlatform(), ","));
                                            OFAApplication.getInstance().setClientDefaultEngin(response1.get(0).getDefaultTxnEngine());


                                            // Display name rules: salutation "Dr", first "A" and
                                            // last "B" gives "Dr. A B"; with no first name it
                                            // gives "Dr. B"; with no salutation it gives "A B", or
                                            // just "B".
                                            String strName;
                                            // A salutation made only of spaces counts as missing
                                            // because it is trimmed before the length test.
                                            if (response1.get(0).getSalutation() != null && response1.get(0).getSalutation().trim().length() > 0) {


                                                if (response1.get(0).getFirstName() != null && !response1.get(0).getFirstName().equalsIgnoreCase("")) {
                                                    strName = response1.get(0).getSalutation() + ". " + response1.get(0).getFirstName() + " " + response1.get(0).getLastName();

                                                } else {
                                                    strName = response1.get(0).getSalutation() + ". " + response1.get(0).getLastName();
                                                }
                                            } else {

                                                if (response1.get(0).getFirstName() != null && !response1.get(0).getFirstName().equalsIgnoreCase("")) {
                                                    strName = response1.get(0).getFirstName() + " " + response1.get(0).getLastName();

                                                } else {
                                                    strName = response1.get(0).getLastName();
                                                }

                                            }

                                            OFAApplication.getInstance().setStrUserName(strName);

                                            // Every entry, the first included, gets a short name
                                            // in the member map keyed by its contact id; unlike
                                            // the display name above, a salutation is joined to
                                            // the last name only, giving "Dr. B".
                                            for (ProfileResponse.ResponseListObjectBean object : response1) {
                                                if (object.getSalutation() != null && object.getSalutation().trim().length() > 0) {

                                                    strName = object.getSalutation() + ". " + object.getLastName();
                                                    // setNameWithSalutation is called on every pass, so
                                                    // after the loop it holds the name of the last entry
                                                    // in the list.
                                                    OFAApplication.getInstance().setNameWithSalutation(strName);
                                                } else {

                                                    if (object.getFirstName() != null && !object.getFirstName().equalsIgnoreCase("")) {
                                                        strName = object.getFirstName() + " " + object.getLastName();
                                                        OFAApplication.getInstance().setNameWithSalutation(strName);
                                                    } else {
                                                        strName = object.getLastName();
                                                        OFAApplication.getInstance().setNameWithSalutation(strName);


                                                    }

                                                }

                                                // Existing map entries for the same contact id are
                                                // replaced, so a repeated sync keeps one name per
                                                // contact.
                                                OFAApplication.getInstance().getMemberNameHashMap().put(object.getContactId(), strName);


                                            }

                                            // Email, the display name just built, and the client
                                            // photo are saved to preferences; any exception from
                                            // putObject is printed and the callback carries on.
                                            try {

                                                OfaSharedPreferences.putObject("emailId", response1.get(0).getEmail());
                                                OfaSharedPreferences.putObject("username", OFAApplication.getInstance().getStrUserName());
                                                OfaSharedPreferences.putObject("userimage", response1.get(0).getClientPhoto());
                                            } catch (Exception e) {

                                                e.printStackTrace();

                                            }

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

    //-------------------Profile API CALLING - End ---------------------------

    //-------------------MF CORNER API CALLING  START ---------------------------
    private void apiCallMFcornerList() {

        // The try covers only building and enqueuing the request; exceptions thrown later inside
        // the callbacks are not caught here.
        try {
            IINRequest mfCornerRequest = new IINRequest();
            mfCornerRequest.setContactId(OFAApplication.getInstance().getContactId() + "");
            mfCornerRequest.setLastSyncDateTime("");

            ApiManager.getApiInstance().
                    getMFCornerList(
                            "application/json",
                            OFAApplication.getInstance().getStrToken(),
                            "YOUR_API_KEY",
                            "00:0a:95:9d:68:16",
                            "YOUR_ACCESS_TOKEN",
                            mfCornerRequest)
                    .enqueue(new Callback<OFARecommendationList>() {
                        @Override
                        public void onResponse(Call<OFARecommendationList> call, Response<OFARecommendationList> response) {

                            int resultCode = response.code();

                            OFARecommendationList apiResponse = response.body();

                            if (resultCode == 200 && apiResponse != null) {
                                if (apiResponse.getStatus() != null
                                        && apiResponse.getStatus().equalsIgnoreCase("Success")) {

                                    // The whole recommendation list is stored before the detail
                                    // requests start.
                                    DatabaseManager.getInstance(OFAApplication.getContext()).insertMFCornerData(apiResponse);

                                    // fetch the details of every recommended product
                                    if (apiResponse.getResponseListObject() != null && apiResponse.getResponseListObject().size() > 0) {
                                        // One detail request per product is enqueued in parallel,
                                        // each stored under its own product id when it answers.
                                        for (OFARecommendationList.ResponseListObjectBean product : apiResponse.getResponseListObject()) {
                                            apiCallMFcornerDetail(product.getProductId());
                                        }
                                    }
                                }
                            }

                            // This broadcast sits outside the status checks, so it is sent for
                            // every response that arrives, including non-200 codes and failure
                            // statuses.
                            Intent intent = new Intent("UpdateView");
                            OFAApplication.getInstance().getBroadcastManager().sendBroadcast(intent);
                        }

                        // A network failure sends no broadcast, unlike a failed response.
                        @Override
                        public void onFailure(Call<OFARecommendationList> call, Throwable t) {

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches and stores the details of a single product; called once per product from the MF
     * corner list callback.
     */
    private void apiCallMFcornerDetail(int productId) {

        MFCornerDetailRequest detailRequest = new MFCornerDetailRequest();
        // The product id is sent as text through setproductId, alongside the contact id.
        detailRequest.setproductId("" + productId);
        detailRequest.setContactId(OFAApplication.getInstance().getContactId() + "");

        ApiManager.getApiInstance().
                getMFCornerDetails(
                        "application/json",
                        OFAApplication.getInstance().getStrToken(),
                        "YOUR_API_KEY",
                        "00:0a:95:9d:68:16",
                        "YOUR_ACCESS_TOKEN",
                        detailRequest)
                .enqueue(new Callback<MFCornerDetail>() {
                    @Override
                    public void onResponse(Call<MFCornerDetail> call, Response<MFCornerDetail> response) {

                        // Only a 200 response whose status equals "success" ignoring case is
                        // stored.
                        if (response.code() == 200 && response != null
                                && response.body().getStatus() != null
                                && response.body().getStatus().equalsIgnoreCase("success")) {

                            MFCornerDetail apiResponse = response.body();
                            // The detail is stored keyed by the product id as text, so each
                            // parallel response lands under its own product.
                            DatabaseManager.getInstance(OFAApplication.getContext()).insertMFCornerDetailData(apiResponse, "" + productId);
                        }
                    }

                    @Override
                    public void onFailure(Call<MFCornerDetail> call, Throwable t) {

                    }
                });
    }

    //-------------------MF CORNER API CALLING END ---------------------------

    //-------------------GOAL API CALLING  START ---------------------------
    public void apiCallGetGoal() {

        HashMap<String, String> custom = new HashMap<>();
        // Goals are requested by contact id only.
        custom.put("contactId", OFAApplication.getInstance().getContactId() + "");
        ApiManager.getApiInstance().
                getGoalList(
                        "application/json",
                        OFAApplication.getInstance().getStrToken(),
                        "YOUR_API_KEY",
                        "00:0a:95:9d:68:16",
                        "YOUR_ACCESS_TOKEN",
                        custom)
                .enqueue(new Callback<GoalResponse>() {
                    @Override
                    public void onResponse(Call<GoalResponse> call, Response<GoalResponse> response) {

                        int resultCode = response.code();


                        GoalResponse apiResponse = response.body();

                        // Needs a non-null body, HTTP 200 and a "Success" status before the list
                        // is read.
                        if (apiResponse != null && resultCode == 200 && apiResponse.getStatus() != null && apiResponse.getStatus().equalsIgnoreCase("Success")) {

                            if (apiResponse.getResponseListObject() != null && apiResponse.getResponseListObject().size() > 0) {

                                List<GoalResponse.ResponseListObject> myList = apiResponse.getResponseListObject();

                                if (myList != null && myList.size() > 0) {


                                    // The goal list is stored with true as the second argument of
                                    // insertGoalDataList.
                                    DatabaseManager.getInstance(OFAApplication.getContext()).insertGoalDataList(myList, true);

                                }

                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<GoalResponse> call, Throwable t) {

                    }
                });
    }

    //-------------------GOAL API CALLING END ---------------------------

    /* ----------------PARTNER TRANSACTION LIST START-------------------------- */
    public void apiCallGetPartnerTransactionList() {

        // The transaction list is requested by party id, with contact id, page size, page number
        // and sync time sent as empty strings and bseFlag set to "1".
        HashMap<String, String> custom = new HashMap<>();
        custom.put("partyId", OFAApplication.getInstance().getPartyId() + "");
        custom.put("contactId", "");
        custom.put("pageSize", "");
        custom.put("pageNo", "");
        custom.put("lastSyncDateTime", "");
        custom.put("bseFlag", "1");
        ApiManager.getApiInstance().
                getPartnerTransactionList(
                        "application/json",
                        OFAApplication.getInstance().getStrToken(),
                        "YOUR_API_KEY",
                        "00:0a:95:9d:68:16",
                        "YOUR_ACCESS_TOKEN",
                        custom)
                .enqueue(new Callback<PartnerTransactionListResponse>() {
                    @Override
                    public void onResponse(Call<PartnerTransactionListResponse> call, Response<PartnerTransactionListResponse> response) {

                        int resultCode = response.code();
                        PartnerTransactionListResponse apiResponse = response.body();

                        // Needs HTTP 200 and a non-null body; the status is then read through
                        // response.body(), which is the same object as apiResponse.
                        if (resultCode == 200 && apiResponse != null) {
                            if (apiResponse.getStatus() != null
                                    && response.body().getStatus().equalsIgnoreCase("success")) {

                                List<PartnerTransactionListResponse.ResponseListObject> myList = apiResponse.getResponseListObject();
                                // The whole response is handed to the database, including when its
                                // list is empty.
                                DatabaseManager.getInstance(OFAApplication.getContext()).insertPartnerTransactionListData(apiResponse);

                            }
                        }

                    }

                    @Override
                    public void onFailure(Call<PartnerTransactionListResponse> call, Throwable t) {
                        // Failures are logged with the tag "ApiServices" and the request URL,
                        // taken from the Call itself.
                        Utils.addExceptionLog(
                                "ApiServices", t, call.request().url().toString());
                    }
                });

    }
    /* ----------------PARTNER TRANSACTION LIST END-------------------------- */

    /* ----------------PARTNER INFO START-------------------------- */
    public void apiPartnerInfo() {

        HashMap<String, String> custom = new HashMap<>();
        // Partner info is requested by party id only.
        custom.put("partyId", OFAApplication.getInstance().getPartyId() + "");
        ApiManager.getApiInstance().
                getPartnerInfo(
                        "application/json",
                        OFAApplication.getInstance().getStrToken(),
                        "YOUR_API_KEY",
                        "00:0a:95:9d:68:16",
                        "YOUR_ACCESS_TOKEN",
                        custom)
                .enqueue(new Callback<PartnerInfoResponse>() {
                    @Override
                    public void onResponse(Call<PartnerInfoResponse> call, Response<PartnerInfoResponse> response) {

                        int resultCode = response.code();
                        PartnerInfoResponse apiResponse = response.body();
                        if (resultCode == 200 && apiResponse != null) {
                            if (apiResponse.getStatus() != null
                                    && response.body().getStatus().equalsIgnoreCase("success")) {
                                // The response is stored before the empty-list check, so an empty
                                // result still reaches insertPartnerInfo while OFAApplication
                                // keeps its old values.
                                DatabaseManager.getInstance(OFAApplication.getContext()).insertPartnerInfo(apiResponse);
                                if (apiResponse.getResponseListObject() == null || apiResponse.getResponseListObject().isEmpty()) {
                                    return;
                                }

                                // The first entry supplies the EUIN, engine lists, transaction
                                // access, allowed platforms, role id and ARN; the comma-separated
                                // fields pass through Utils.splietString first.
                                OFAApplication.getInstance().setStrEuinNo(apiResponse.getResponseListObject().get(0).getEuin());
                                OFAApplication.getInstance().setDefaultEngin(Utils.splietString(apiResponse.getResponseListObject().get(0).getDefaultTxnEngine(), ","));
                                OFAApplication.getInstance().setAllowedTxnAccess(Utils.splietString(apiResponse.getResponseListObject().get(0).getTrxnAccess(), ","));
                                OFAApplication.getInstance().setAllowedPlatformEngin(Utils.splietString(apiResponse.getResponseListObject().get(0).getAllowedPlatform(), ","));
                                OFAApplication.getInstance().setAllowedRoleId(apiResponse.getResponseListObject().get(0).getRoleId());
                                OFAApplication.getInstance().setStrEuinNo(apiResponse.getResponseListObject().get(0).getEuin());
                                OFAApplication.getInstance().setStrArn(apiResponse.getResponseListObject().get(0).getArn());

                                //   ----------SETTINGS FOR ENABLING AND DISABLING INVESTMENT AND FACTSHEET------------------------

                                OFAApplication.getInstance().setFactSheetSchemSetting(apiResponse.getResponseListObject().get(0).getSchemeStatus());
                                // The investor status is stored as the factsheet investment
                                // setting; the scheme status above controls the factsheet scheme
                                // setting.
                                OFAApplication.getInstance().setFactsheetInvestmentSetting(apiResponse.getResponseListObject().get(0).getInvestorStatus());

                            }
                        }

                    }

                    @Override
                    public void onFailure(Call<PartnerInfoResponse> call, Throwable t) {
                        // Failures are logged the same way as for the partner transaction list.
                        Utils.addExceptionLog(
                                "ApiServices", t, call.request().url().toString());

                    }
                });


    }


    /* ----------------PARTNER INFO END-------------------------- */

    //-------------------SET UP PIN API CALLING - START ---------------------------
    public void apiCallSetUpPin(Integer intContactId, String edtPIN, String edtConfirmPIN) {

        // The first argument is sent under the key "partyId", and the two PIN strings are sent as
        // "pin" and "confirmPin".
        HashMap<String, String> map = new HashMap<>();
        map.put("partyId", intContactId + "");
        map.put("pin", edtConfirmPIN);
        map.put("confirmPin", edtPIN);

        ApiManager.getApiInstance().
                setUpPin(
                        "application/json",
                        OFAApplication.getInstance().getStrToken(),
                        "YOUR_API_KEY",
                        "00:0a:95:9d:68:16",
                        "YOUR_ACCESS_TOKEN",
                        map)
                .enqueue(new Callback<SetUpPinResponse>() {
                    @Override
                    public void onResponse(Call<SetUpPinResponse> call, Response<SetUpPinResponse> response) {
                        int resultCode = response.code();
                        SetUpPinResponse apiResponse = response.body();
                        // The response is checked for a non-200 code, a null body or a status
                        // other than "Success"; nothing is stored in any of these cases, nor when
                        // the call succeeds.
                        if (resultCode != 200 || apiResponse == null
                                || apiResponse.getStatus() == null
                                || !apiResponse.getStatus().equalsIgnoreCase("Success")) {
                            System.out.println("");
                        }

                    }

                    @Override
                    public void onFailure(Call<SetUpPinResponse> call, Throwable t) {
                        call.isCanceled();
                    }
                });
    }

}
