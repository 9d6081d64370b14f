/*
 * Handles any broadcast it receives by scheduling a repeating wall-clock wake-up alarm that starts
 * now and sends a broadcast to DZAlarmReceiver.
 */
package com.DraneTor.logcollection;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.DraneTor.util.AppLog;
import com.dataeaze.dzeventscollector.DZAlarmReceiver;

import java.util.Calendar;

public class LogCollectionBootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        AppLog.d("DZBootReceiver", "Registering intent for AlarmReceiver");
        // Set the alarm here.
        Calendar calendar = Calendar.getInstance();
        Intent serviceIntent = new Intent(context, DZAlarmReceiver.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, serviceIntent, 0);
        // The interval 1000 * 60 * 15 is 900000 ms, or 15 minutes. Request code 0 and flags 0
        // reuse the same pending intent, so each new call replaces the earlier alarm.
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Repeats every 15 minutes
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),
                1000 * 60 * 15, pendingIntent);
    }
}
