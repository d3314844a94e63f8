/*
 * Static helpers for reading the app's label as text, gating clicks with one shared timestamp, and
 * converting dp to pixels with rounding.
 */
package com.dorritro.lms.sdk.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.view.View;

public class SystemUtil {
    private static final long FAST_CLICK_INTERVAL = 500;
    /**
     * All callers of isFastClick share this one static time, and the view argument is not read, so
     * clicks on different views fall in the same 500 ms window.
     */
    private static long lastClickTime;

    public static String getAppName(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        CharSequence label = context.getPackageManager().getApplicationLabel(info);
        return label == null ? "" : label.toString();
    }

    /**
     * True when the click is to be handled: the last handled click is at least 500 ms ago.
     */
    public static synchronized boolean isFastClick(View view) {
        long now = System.currentTimeMillis();
        // A click 300 ms after the last handled one returns false and leaves lastClickTime
        // unchanged, so the window counts from the last accepted click.
        if (now - lastClickTime < FAST_CLICK_INTERVAL) {
            return false;
        }
        lastClickTime = now;
        return true;
    }

    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 10 dp at
        // density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
