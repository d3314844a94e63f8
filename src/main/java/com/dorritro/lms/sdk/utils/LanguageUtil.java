package com.dorritro.lms.sdk.utils;

import android.content.Context;

import java.util.Locale;

/**
 * The language the account server's pages are asked in, as its language id.
 */
public class LanguageUtil {

    public static String getLanguageId(Context context) {
        Locale locale = context.getResources().getConfiguration().getLocales().get(0);
        switch (locale.getLanguage()) {
            case "zh":
                return "2";
            case "de":
                return "3";
            case "fr":
                return "4";
            case "es":
                return "5";
            case "ja":
                return "6";
            default:
                return "1";
        }
    }
}
