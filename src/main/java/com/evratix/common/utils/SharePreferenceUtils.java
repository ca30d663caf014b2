/*
 * Saves, reads and removes string values in the one private preferences file named by SP_NAME.
 * Writes use apply(), so they reach storage asynchronously. Reading a missing key returns null.
 */
package com.evratix.common.utils;

import android.content.Context;

/**
 * Strings kept in the app's shared preferences.
 */
public class SharePreferenceUtils {
    public static final String SP_NAME = "share_data";

    public static void saveString(Context context, String key, String value) {
        context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getString(key, null);
    }

    public static void remove(Context context, String key) {
        context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().remove(key).apply();
    }
}
