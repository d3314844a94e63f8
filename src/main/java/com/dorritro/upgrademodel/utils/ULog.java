package com.dorritro.upgrademodel.utils;

import android.util.Log;

/**
 * Log of the upgrade module. With a listener set (the host's), every line goes to it with its
 * level (1 debug, 2 info, 3 warn, 4 error); without one it goes to Logcat.
 */
public class ULog {

    public interface TLogListener {
        void log(int level, String prefix, String info);
    }

    private static TLogListener listener;

    public static void setTLogListener(TLogListener tLogListener) {
        listener = tLogListener;
    }

    public static void d(String prefix, String info) {
        log(1, prefix, info);
    }

    public static void i(String prefix, String info) {
        log(2, prefix, info);
    }

    public static void w(String prefix, String info) {
        log(3, prefix, info);
    }

    public static void e(String prefix, String info) {
        log(4, prefix, info);
    }

    private static void log(int level, String prefix, String info) {
        TLogListener l = listener;
        if (l != null) {
            l.log(level, prefix, info);
            return;
        }
        switch (level) {
            case 1:
                Log.d(prefix, String.valueOf(info));
                break;
            case 2:
                Log.i(prefix, String.valueOf(info));
                break;
            case 3:
                Log.w(prefix, String.valueOf(info));
                break;
            default:
                Log.e(prefix, String.valueOf(info));
                break;
        }
    }
}
