// Stand-in for the dataeaze events collector's alarm receiver (not served here; no collector service can be reached): receives and does nothing.
package com.dataeaze.dzeventscollector;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class DZAlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
