/*
 * Sends locally stored log events to a remote logging endpoint on a background worker thread.
 * Callers queue work through either startActionSendEvent overload, which sends an intent tagged
 * with the send action. onHandleIntent checks that action and passes the batch size to
 * handleActionSendEvent. That method pulls batches from CollectionDatabase one after another and
 * posts each through LogCollectionWebDataSync. It deletes the sent events by id only after a 200
 * reply.
 */
package com.DraneTor.logcollection;

import android.annotation.SuppressLint;
import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.DraneTor.util.AppLog;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.json.JSONArray;

@SuppressLint("Registered")
public class LogCollectionEventService extends IntentService {
    /**
     * onHandleIntent matches against this action string, and it ignores intents that carry any
     * other action.
     */
    private static final String ACTION_SEND_EVENT = "logscollector.action.SEND_EVENT";
    /**
     * This is an instance field, so the base URL is read from ApiManager each time a service
     * object is constructed.
     */
    private String URL = com.DraneTor.callback.ApiManager.getBaseUrl() + "sdf-logger2/api/log";

    public LogCollectionEventService() {
        super("Logs EventService");
    }

    /**
     * Starts this service to perform action SEND_EVENT with the given parameters. If
     * the service is already performing a task this action will be queued.
     */
    public static void startActionSendEvent(Context context, int batchSize) {
        Intent intent = new Intent(context, LogCollectionEventService.class);
        intent.setAction(ACTION_SEND_EVENT);
        // Optional extra: when it is absent, onHandleIntent falls back to a batch of 10 events.
        intent.putExtra("batchSize",batchSize);

        // Any exception from startService is printed and swallowed, so callers get no signal that
        // the send was not queued.
        try {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
                context.startService(intent);
            } else {
                context.startService(intent);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * No batchSize extra is set, so the handler uses its default of 10 events per batch.
     */
    public static void startActionSendEvent(Context context) {
        Intent intent = new Intent(context, LogCollectionEventService.class);
        intent.setAction(ACTION_SEND_EVENT);
        try {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
                context.startService(intent);
            } else {
                context.startService(intent);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            final String action = intent.getAction();
            if (ACTION_SEND_EVENT.equals(action)) {
                int batchSize = intent.getIntExtra("batchSize",10);
                handleActionSendEvent(batchSize);
            }
        }
    }

    /**
     * Handle action SEND_EVENT in the provided background thread with the provided
     * parameters.
     */
    private void handleActionSendEvent(int batchSize) {

        try {

            AppLog.d("handleActionSendEvent","handling send events");
            CollectionDatabase database = CollectionDatabase.getLogsDatabaseInstance(this);
            LogsDBResponse response = database.getDataToSync(batchSize);
            String logDataTypeName = database.getDataTypeName();
            String version = database.getVersion();

            // Returns early, before any network client is created, when the database has nothing
            // to sync.
            if(response == null || response.getData()==null){
                return ;
            }

            LogCollectionWebDataSync lcResponse = new LogCollectionWebDataSync();

            boolean processNext = true;
            // Each pass sends one batch and then fetches the next. Events go out in batches of
            // batchSize until the store returns empty data or the server rejects a batch.
            while(response !=null && !response.getData().equals("") && processNext){

                // makeFasterRequest fetches a token if none is held and retries once on 500. It
                // yields -1 for an empty JSON array or any request error.
                int respCode = lcResponse.makeFasterRequest(URL,response.getData(),logDataTypeName,version);
                if(respCode!=200){
                    processNext = false;
                    AppLog.d("lcResponse", "Response Code" + respCode);
                    break;
                }else{
                    processNext = true;
                    // parsing validates the payload before the events are deleted
                    JSONArray responseData = new JSONArray(response.getData());
                    String stringIds = response.getEventIdsList();
                    // The ids arrive as one comma-separated string. For example, "4,5,6" produces
                    // three deleteEvent calls.
                    String[] ids = stringIds.split(",");
                    for(String id : ids){
                        database.deleteEvent(id);
                    }
                }


                AppLog.d("lcResponse", "Response Code" + respCode);
                // Re-querying after the deletes means the next batch never repeats events that
                // were just acknowledged.
                response = database.getDataToSync(batchSize);
            }

        }catch (Exception e){
            // Any exception, including a JSON parse failure, ends the whole run. Events already
            // deleted stay deleted, and the rest remain stored for the next start.
            StringWriter exception = new StringWriter();
            e.printStackTrace(new PrintWriter(exception));
            String stacktrace = exception.toString();
            AppLog.d("ACTION_SEND_EVENTS",stacktrace);
        }

    }


}
