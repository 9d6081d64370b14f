/*
 * Uploads stored log events as a scheduled job. startActionSendEvent schedules job id 1 to run
 * daily on any network, with an action extra and, in one overload, a batch size. When the job
 * runs, onStartJob checks the action and calls handleActionSendEvent directly. That method reads a
 * batch from CollectionDatabase, posts it, deletes its rows on HTTP 200 and reads the next batch,
 * until no batch is left or a response other than 200 ends the run. Both overloads use id 1, so a
 * later call replaces the earlier schedule.
 */
package com.DraneTor.logcollection;

import android.annotation.SuppressLint;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.os.PersistableBundle;

import com.DraneTor.util.AppLog;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.json.JSONArray;

@SuppressLint("NewApi")
public class LogCollectionEventJobSchedular extends JobService {

    /**
     * Same base URL and path as CollectionDatabase.API_URL, built again for each instance.
     */
    private String URL = com.DraneTor.callback.ApiManager.getBaseUrl() + "sdf-logger2/api/log";

    private static final String ACTION_SEND_EVENT = "logscollector.action.SEND_EVENT";

    @Override
    public boolean onStartJob(JobParameters param) {

        if (param != null) {

            final String action = param.getExtras().getString("action");
            if (ACTION_SEND_EVENT.equals(action)) {
                // The overload that takes no batch size stores none, so the default of 10 applies
                // here.
                int batchSize = param.getExtras().getInt("batchSize", 10);
                System.out.println("&&&&&&&&&&&&&&&&& getBatchSize LogCollection:- " + batchSize);
                handleActionSendEvent(batchSize);
            }
        }
        // false tells JobScheduler the job is already done, which fits because the upload above
        // ran on this same call.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters param) {
        // false asks the system not to reschedule the job when it is stopped early.
        return false;
    }

    /**
     * Schedules a daily periodic job, on any network, that sends the collected events
     * in batches of the given size.
     */
    public static void startActionSendEvent(Context context, int batchSize) {

        System.out.println("&&&&&&&&&&&&&&&&& setBatchSize LogCollection:- " + batchSize);

        JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        ComponentName componentName = new ComponentName(context, LogCollectionEventJobSchedular.class);
        PersistableBundle extras = new PersistableBundle();
        extras.putInt("batchSize", batchSize);
        extras.putString("action", ACTION_SEND_EVENT);

        // 86400000 ms is 24 hours. The job is not persisted, so it is gone after a reboot until it
        // is scheduled again.
        JobInfo job = new JobInfo.Builder(1, componentName)
                .setPeriodic(86400000L)
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .setExtras(extras)
                .setPersisted(false)
                .build();

        jobScheduler.schedule(job);

    }

    /**
     * Schedules a daily periodic job, on any network, that sends the collected events
     * with the default batchSize 10.
     */
    public static void startActionSendEvent(Context context) {


        JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        ComponentName componentName = new ComponentName(context, LogCollectionEventJobSchedular.class);
        PersistableBundle extras = new PersistableBundle();
        extras.putString("action", ACTION_SEND_EVENT);

        JobInfo job = new JobInfo.Builder(1, componentName)
                .setPeriodic(86400000L)
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .setExtras(extras)
                .setPersisted(false)
                .build();

        jobScheduler.schedule(job);
    }

    /**
     * Sends the stored events batch by batch and deletes each batch once the server
     * answers with 200; stops at the first other response code.
     */
    private void handleActionSendEvent(int batchSize) {
        try {
            AppLog.d("handleActionSendEvent", "handling send events");
            CollectionDatabase logsDatabase = CollectionDatabase.getLogsDatabaseInstance(this);
            LogsDBResponse logsDBResponse = logsDatabase.getDataToSync(batchSize);


            String dataTypeName = logsDatabase.getDataTypeName();
            String version = logsDatabase.getVersion();

            // Ends early when there is nothing to send.
            if (logsDBResponse == null || logsDBResponse.getData() == null) return;
            int int_ResponseCode = 0;
            String eventsDataArr;
            LogCollectionWebDataSync logCollectionWebDataSync = new LogCollectionWebDataSync();

            while (logsDBResponse != null && !logsDBResponse.getData().equals("")) {
                int_ResponseCode = logCollectionWebDataSync.makeFasterRequest(URL, logsDBResponse.getData(), dataTypeName, version);

                // Only 200 counts as delivered. Rows are deleted only in that case, so a failed
                // batch stays stored for a later run.
                if (int_ResponseCode == 200) {
                    eventsDataArr = logsDBResponse.getData();
                    JSONArray eventDataJSONArray = new JSONArray(eventsDataArr);

                    // Splits on the commas that getDataToSync used to join the ids.
                    String[] eventIdsList = logsDBResponse.getEventIdsList().split(",");

                    // delete all events one by one
                    for (String eventId : eventIdsList) {
                        logsDatabase.deleteEvent(eventId);
                    }
                } else {
                    AppLog.d("lcResponse", "Response Code" + int_ResponseCode);
                    // The first response other than 200 ends the whole run, and the remaining rows
                    // wait for the next scheduled run.
                    return;
                }

                AppLog.d("lcResponse", "Response Code" + int_ResponseCode);
                //get next batch of records
                logsDBResponse = CollectionDatabase.getLogsDatabaseInstance(this).getDataToSync(
                        batchSize
                );
            }
        } catch (Exception e) {
            // Any exception, from the request or from JSON parsing, ends the run, and its stack
            // trace is logged as text.
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            e.printStackTrace(pw);
            AppLog.d("ACTION_SEND_EVENTS", sw.toString());
        }
    }


}
