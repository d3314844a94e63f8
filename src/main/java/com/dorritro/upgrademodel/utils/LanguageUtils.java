package com.dorritro.upgrademodel.utils;

import android.content.Context;

/**
 * The upgrade screens show the app's language, which follows the system's: the context stays
 * as it is.
 */
public class LanguageUtils {
    public static Context getNewLocalContext(Context context) {
        return context;
    }
}
