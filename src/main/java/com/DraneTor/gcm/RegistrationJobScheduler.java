package com.DraneTor.gcm;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.annotation.RequiresApi;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.DraneTor.application.OfaSharedPreferences;
import com.google.android.gms.gcm.GcmPubSub;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.android.gms.iid.InstanceID;

import java.io.IOException;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class RegistrationJobScheduler extends JobService {

    private static final String TAG = "RegIntentService";
    private static final String[] TOPICS = {"global"};

    @Override
    public boolean onStartJob(JobParameters jobParameters) {

        // the token fetch blocks, and the job starts on the main thread, so it runs on a thread of its own
        new Thread(() -> {
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);

            try {
                InstanceID instanceID = InstanceID.getInstance(this);
                String token = instanceID.getToken("YOUR_GCM_SENDER_ID",
                        GoogleCloudMessaging.INSTANCE_ID_SCOPE, null);

                Log.i(TAG, "GCM Registration Token received");

                OfaSharedPreferences.putObject("GCM_TOKEN", token);

                // Subscribe to topic channels
                subscribeTopics(token);

                // Remember whether registration succeeded
                sharedPreferences.edit().putBoolean("sentTokenToServer", true).apply();
            } catch (Exception e) {
                Log.d(TAG, "Failed to complete token refresh", e);
                sharedPreferences.edit().putBoolean("sentTokenToServer", false).apply();
            }
            // Notify listeners that registration has completed.
            Intent registrationComplete = new Intent("registrationComplete");
            LocalBroadcastManager.getInstance(this).sendBroadcast(registrationComplete);

            jobFinished(jobParameters, false);
        }).start();

        return true;
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        return false;
    }

    /**
     * Subscribe to any GCM topics of interest, as defined by the TOPICS constant.
     *
     * @param token GCM token
     * @throws IOException if subscribing fails
     */
    private void subscribeTopics(String token) throws IOException {
        GcmPubSub gcmPubSub = GcmPubSub.getInstance(this);
        for (String topic : TOPICS) {
            gcmPubSub.subscribe(token, "/topics/" + topic, null);
        }
    }

}
