/*
 * Reads and writes int, float and boolean settings in one private preferences file named by NAME;
 * each getter returns defValue for an absent key.
 */
package com.gartelor.commonlibrary.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK screens' settings, in one preferences file.
 */
public class SharedPreferencesUtils {
    private static final String NAME = "commonlibrary_settings";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * A key stored with another type, such as a float under this key, makes SharedPreferences
     * throw ClassCastException.
     */
    public static int getInt(Context context, String key, int defValue) {
        return sp(context).getInt(key, defValue);
    }

    public static void saveInt(Context context, String key, int value) {
        // apply updates the in-memory values at once and writes to disk in the background without
        // reporting a failure.
        sp(context).edit().putInt(key, value).apply();
    }

    public static float getFloat(Context context, String key, float defValue) {
        return sp(context).getFloat(key, defValue);
    }

    public static void saveFloat(Context context, String key, float value) {
        sp(context).edit().putFloat(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }

    public static void saveBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }
}
