package com.dorritro.lms.sdk;

import android.content.Context;
import android.text.TextUtils;

import com.dorritro.lms.sdk.utils.SPUtils;

/**
 * The account server's address. The saved setting KEY_BASE_URL (set by LmsEnvConfigureActivity, or by
 * a test pointing the app at a local stand-in) wins over the built-in one.
 */
public class UrlConstant {
    public static final String KEY_BASE_URL = "KEY_BASE_URL";
    public static final String KEY_IS_DOI = "KEY_IS_DOI";

    private static final String DEFAULT_BASE_URL = "https://api.service.example/";

    public static String BASE_URL = DEFAULT_BASE_URL;

    /**
     * Reads the saved address, if any, into BASE_URL.
     */
    public static void load(Context context) {
        String saved = (String) SPUtils.getInstance(context).get(KEY_BASE_URL, "");
        BASE_URL = TextUtils.isEmpty(saved) ? DEFAULT_BASE_URL : saved;
    }

    /**
     * Saves the address for this and later starts.
     */
    public static void setBaseUrl(String url, boolean isDoi) {
        BASE_URL = url;
        SPUtils.getInstance(LMS.mContext).put(KEY_BASE_URL, url);
        SPUtils.getInstance(LMS.mContext).put(KEY_IS_DOI, isDoi);
    }
}
