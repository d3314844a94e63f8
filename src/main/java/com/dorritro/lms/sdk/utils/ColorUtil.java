package com.dorritro.lms.sdk.utils;

import com.dorritro.lms.sdk.R;

/**
 * The account screens' colours and pictures for this app.
 */
public class ColorUtil {
    public static int textColor = R.color.lms_text_color;
    public static int textSecondaryColor = R.color.lms_text_secondary_color;
    public static int paraTextColor = R.color.lms_para_text_color;
    public static int bgColor = R.color.lms_bg_color;
    public static int bgSecondaryColor = R.color.lms_bg_secondary_color;
    public static int fbDrawable = R.drawable.lms_ic_facebook;
    public static int ggDrawable = R.drawable.lms_ic_google;
    public static int clearDrawable = R.drawable.lms_ic_clear;
}
