/*
 * Wraps the native adviralgo library, which the static block loads once when the class is
 * initialized. Each public static method forwards to one native function, and any int or String
 * result is returned unchanged.
 */
package com.gartelor.irutilslibrary;

import com.gartelor.irutilslibrary.bean.LogLevel;

public class LibIRAlgo {
    static {
        System.loadLibrary("adviralgo");
    }

    private static native void adviralgo_log_register(int level);

    public static void iralgoLogRegister(LogLevel level) {
        // Only the int from getLevel crosses into native code, not the enum itself.
        adviralgo_log_register(level.getLevel());
    }

    private static native String get_iralgo_version();

    public static String getIRAlgoVersion() {
        return get_iralgo_version();
    }

    private static native int adv_sitf_dp_calibration(String dpBufFileUrl, String dpFileUrl, int type, int width, int height);

    /**
     * No Java-side checks are made here: null paths or non-positive sizes go straight to the
     * native call.
     */
    public static int advSitfDpCalibration(String dpBufFileUrl, String dpFileUrl, int type, int width, int height) {
        return adv_sitf_dp_calibration(dpBufFileUrl, dpFileUrl, type, width, height);
    }
}
