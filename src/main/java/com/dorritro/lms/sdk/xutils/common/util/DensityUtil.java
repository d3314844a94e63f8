/*
 * Reads screen size and converts dp using the system resources, so no Context is needed; dip2px
 * rounds the same way as SystemUtil.dip2px.
 */
package com.dorritro.lms.sdk.xutils.common.util;

import android.content.res.Resources;

public final class DensityUtil {
    /**
     * Private so the class is used only through its static methods.
     */
    private DensityUtil() {
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public static int dip2px(float dpValue) {
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
