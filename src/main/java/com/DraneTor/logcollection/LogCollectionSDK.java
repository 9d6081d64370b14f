/*
 * Records app log events into CollectionDatabase through one process-wide instance and schedules
 * their periodic upload. build creates that instance once. It stores the common parameters, sets
 * the data type name and version on the database, restores the event counter, and registers a
 * repeating alarm aimed at LogCollectionAlarmReceiver. addEvent must be called only after build.
 * It merges the common parameters, fixed app and device fields, and the caller's parameters into
 * one map and writes it to the database. The static commonParams map is shared by every call.
 */
package com.DraneTor.logcollection;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import com.DraneTor.R;
import com.DraneTor.application.OFAApplication;
import com.DraneTor.util.AppLog;
import com.DraneTor.util.Utils;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class LogCollectionSDK {

    /**
     * Batch size used by the two-argument build.
     */
    private static final int BATCH_SIZE_DEFAULT = 1;

    private static Object instanceLock = new Object();

    @SuppressLint("StaticFieldLeak")
    private static LogCollectionSDK ourInstance;

    /**
     * initialize may replace this map with the caller's map object. After that,
     * addPropertiesToInit and clearInitMap change that same map.
     */
    private static Map<String,String> commonParams = new HashMap<>();
    private Context mApp;
    private Location mLocation;
    private int batchSize = 1;
    private CollectionDatabase mDatabase;
    private String dataTypeName = "mobile_app_logs";
    private int version = 1;

    /**
     * Index handed to the database with each event. initialize restores it from the stored total.
     */
    private int eventCount = 0;

    private LogCollectionSDK(Context app, int batchEventSize) {
        this.mApp = app;
        this.batchSize = batchEventSize;

    }

    /**
     * Only the first call creates the instance, and later calls are ignored along with their
     * arguments. A non-null dataTypeName needs a non-null version, because unboxing null into the
     * int field throws NullPointerException.
     */
    public static void build(Context app, Map<String,String> initParams,int batchEventSize, String dataTypeName, Integer version){
        if(ourInstance == null){
            synchronized (instanceLock){
                ourInstance = new LogCollectionSDK(app, batchEventSize);
                if(dataTypeName != null){
                    ourInstance.dataTypeName = dataTypeName;
                    ourInstance.version = version;
                }
                ourInstance.initialize(initParams);


            }
        }
    }




    public static void build(Context app, Map<String,String> initParams){
        // Uses batch size 1 and keeps the defaults "mobile_app_logs" and version 1.
        build(app,initParams,BATCH_SIZE_DEFAULT,null,null);

    }

    public static void clearInitMap(){
        commonParams.clear();
    }

    public static void addPropertiesToInit(Map<String, String> properties) {
        commonParams.putAll(properties);

    }

    /**
     * Returns 1 when the event was stored and -1 when storing threw. It throws RuntimeException if
     * build has not run.
     */
    public static int addEvent(Map<String,String> parms){
        if(ourInstance == null){
            throw new RuntimeException("LogCollectionSDK not initialised. Give call to LogCollectionSDK.build()");
        }
        return ourInstance.addActionEvent(parms);
    }


    private void initialize(Map<String, String> params) {

        // A null argument keeps the existing map, so properties added earlier through
        // addPropertiesToInit survive.
        if(params != null){
            commonParams = params;

        }

        mDatabase = CollectionDatabase.getLogsDatabaseInstance(mApp);
        mDatabase.setDataTypeName(dataTypeName);
        mDatabase.setVersion(String.valueOf(version));

        // Continues numbering from the count already in the database instead of restarting at
        // zero.
        eventCount = mDatabase.getTotalEventsAdded();

        Calendar calendar = Calendar.getInstance();

        Intent alarmintent = new Intent(mApp, LogCollectionAlarmReceiver.class);
        PendingIntent recurringAlarm = PendingIntent.getBroadcast(mApp, 0, alarmintent, 0);

        // The repeating alarm starts immediately and then fires every 60,000 ms, and each firing
        // goes to LogCollectionAlarmReceiver.
        AlarmManager alarms = (AlarmManager) mApp.getSystemService(Context.ALARM_SERVICE);

        // fires every minute, starting now
        alarms.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), 1000*60*1, recurringAlarm);
    }

    /**
     * Picks the best enabled provider that matches low power, fine accuracy and speed without
     * cost. getBestProvider returns null when no enabled provider qualifies.
     */
    private String getProviderName() {
        LocationManager locationManager = (LocationManager) mApp.getSystemService(Context.LOCATION_SERVICE);
        Criteria criteria = new Criteria();
        criteria.setPowerRequirement(Criteria.POWER_LOW);
        criteria.setAccuracy(Criteria.ACCURACY_FINE);
        criteria.setSpeedRequired(true);
        criteria.setAltitudeRequired(false);
        criteria.setBearingRequired(false);
        criteria.setCostAllowed(false);
        return locationManager.getBestProvider(criteria, true);
    }

    private int addActionEvent(Map<String,String> actionParams) {

        int result = -1;
        try {
            Map<String,String> params = new HashMap<>();
            ;if(actionParams == null){
                actionParams = new HashMap<>();
            }

            //add all commons param
            params.putAll(commonParams);


            AppLog.d("LogCollectionSDK","eventCount : "+eventCount);
            AppLog.d("LogCollectionSDK","action params: "+actionParams.toString());
            AppLog.d("LogCollectionSDK","other params: "+params.toString());

            int userId = OFAApplication.getInstance().getUserId_2();

            params.put(mApp.getString(R.string.app_id),mApp.getString(R.string.app_id_detail));
            params.put(mApp.getString(R.string.user_id), userId+"");
            params.put(mApp.getString(R.string.app_version), Utils.getVersionName(OFAApplication.getContext()));
            params.put("os_version", Build.VERSION.RELEASE);
            params.put("os_name", "android");

            params.putAll(actionParams);

            // All caller values are already merged into params, so the database receives an empty
            // second map.
            actionParams = new HashMap<>();

            mDatabase.addEvent(eventCount,params,actionParams);

            eventCount++;

            // With batchSize 1 and a connected network, the counter goes 0 to 1 (1 > 1 is false),
            // then 1 to 2, which resets it to 0. The indices therefore alternate 0 and 1.
            if(eventCount > batchSize&& isNetworkAvailable()){
                eventCount = 0;
            }

            result =  1;
        }catch (Exception ex){
            AppLog.d("SEND_MESSAGE", "Exception while sending log event to persistant store "+ex.getMessage());

            // Any failure is logged with its stack trace, and result stays -1.
            StringWriter errors = new StringWriter();
            ex.printStackTrace(new PrintWriter(errors));
            String stacktrace = errors.toString();

            AppLog.d("SEND_MESSAGE", "Stack trace: "+stacktrace);
        }

        return result;
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) mApp.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // True only when an active network exists and reports itself connected.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

}
