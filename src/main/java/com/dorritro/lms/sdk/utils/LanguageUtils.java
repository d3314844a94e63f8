package com.dorritro.lms.sdk.utils;

import android.content.Context;

/**
 * The context the account screens use for their texts: the app's own language setting, which is
 * the system's.
 */
public class LanguageUtils {

    public static Context getNewLocalContext(Context base) {
        return base;
    }
}
