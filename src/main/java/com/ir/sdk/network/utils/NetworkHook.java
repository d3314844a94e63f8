package com.ir.sdk.network.utils;

import android.content.Context;

/**
 * Holds the application context for the engine.
 */
public class NetworkHook {
    private static Context context;

    public static void init(Context c) {
        context = c;
    }

    public static Context getContext() {
        return context;
    }
}
