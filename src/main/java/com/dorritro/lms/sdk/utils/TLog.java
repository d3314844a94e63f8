package com.dorritro.lms.sdk.utils;

import android.util.Log;

/**
 * The account SDK's log; isDebug also opens the screens' debug paths.
 */
public class TLog {
    public static boolean isDebug = false;

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }
}
