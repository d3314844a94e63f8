/*
 * Stand-in for the JieLi Bluetooth OTA SDK (com.jieli.jl_bt_ota, not served by any registry),
 * with the members the app calls.
 */
package com.jieli.jl_bt_ota.util;

import android.content.Context;

public class CommonUtil {
    private static Context mainContext;

    public static void setMainContext(Context context) {
        mainContext = context;
    }
}
