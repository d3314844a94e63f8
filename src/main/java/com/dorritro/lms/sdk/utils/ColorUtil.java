package com.dorritro.lms.sdk.utils;

import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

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

    public static void updateTextViewColor(TextView textView) {
        textView.setTextColor(ContextCompat.getColor(textView.getContext(), textSecondaryColor));
    }

    public static void updateBtnLoginColor(Button button) {
        button.setBackgroundResource(R.drawable.lms_btn_confirm_bg);
    }
}
