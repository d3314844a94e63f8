/*
 * Stand-in for the JieLi Bluetooth OTA SDK (com.jieli.jl_bt_ota, not served by any registry),
 * with the members the app calls.
 * The SDK's log switch: with it on, lines go to Logcat (no log file is written).
 */
package com.jieli.jl_bt_ota.util;

import android.content.Context;
import android.util.Log;

public class JL_Log {
    private static boolean isLog;

    public static void setLog(boolean log) {
        isLog = log;
    }

    public static void setIsSaveLogFile(Context context, boolean save) {
    }

    public static void i(String tag, String msg) {
        if (isLog) Log.i(tag, msg);
    }
}
