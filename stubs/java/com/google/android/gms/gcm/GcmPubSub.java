// Stand-in for GCM's topic subscription (not served here; no push service can be reached): subscribing does nothing.
package com.google.android.gms.gcm;

import android.content.Context;
import android.os.Bundle;

import java.io.IOException;

public class GcmPubSub {

    private static GcmPubSub sInstance;

    private GcmPubSub() {
    }

    public static synchronized GcmPubSub getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new GcmPubSub();
        }
        return sInstance;
    }

    public void subscribe(String registrationToken, String topic, Bundle extras) throws IOException {
    }
}
