package com.DraneTor.util;

import android.util.Log;

/**
 * Thin wrapper over android.util.Log; the one-argument forms log under the tag "OFA".
 */
public class AppLog {

    private static final String TAG = "OFA";

    public static void d(String message) {
        Log.d(TAG, message);
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void i(String message) {
        Log.i(TAG, message);
    }

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
