package com.evratix.common.utils.log;

import android.util.Log;

/**
 * Error logging under the app's tag or a given one.
 */
public class LogUtils {
    private static final String TAG = "ThinkSNS";

    public static void e(String message) {
        e(TAG, message);
    }

    public static void e(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }
}
