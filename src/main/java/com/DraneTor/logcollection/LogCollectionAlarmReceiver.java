/*
 * Handles a broadcast by writing a debug log line and reading the device's SDK level; it does
 * nothing else.
 */
package com.DraneTor.logcollection;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.DraneTor.util.AppLog;

public class LogCollectionAlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        AppLog.d("LogsAlarmReceiver", "Received alarm, triggering send of all collected action events");
        int sdkVersion = Build.VERSION.SDK_INT;
    }

}
