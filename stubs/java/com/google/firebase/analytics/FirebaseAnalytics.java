// Stand-in for Firebase Analytics (not served here; no analytics service can be reached): the calls do nothing.
package com.google.firebase.analytics;

import android.app.Activity;
import android.content.Context;

public final class FirebaseAnalytics {

    private static FirebaseAnalytics sInstance;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new FirebaseAnalytics();
        }
        return sInstance;
    }

    /** Screen reporting goes nowhere here. */
    public void setCurrentScreen(Activity activity, String screenName, String screenClassOverride) {
    }
}
