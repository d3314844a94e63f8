package com.dorritro.lms.sdk.utils;

import android.content.Context;

import java.io.File;

/**
 * The app's external cache folder (the internal one when there is no external storage).
 */
public class FileUtil {

    public static String getExternalCachePath(Context context) {
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
