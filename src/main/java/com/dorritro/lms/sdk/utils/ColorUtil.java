/*
 * Every field holds a resource id, not a colour value. The fields are public and not final, so
 * other code can assign other ids. Each method reads them at call time and resolves colours
 * through the view's context.
 */
package com.dorritro.lms.sdk.utils;

import android.widget.Button;
import android.widget.CheckBox;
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
    public static int defaultHead = R.drawable.lms_ic_default_head;
    public static int checkBoxDrawable = R.drawable.lms_ic_check;
    /**
     * Same id as bgSecondaryColor.
     */
    public static int registerSecureBgColor = R.color.lms_bg_secondary_color;
    public static int passwordOpenDrawable = R.drawable.lms_ic_eye_open;
    public static int passwordShutDrawable = R.drawable.lms_ic_eye_shut;
    public static int loginOutTextColor = R.color.lms_color_F22222;
    public static int roundLogoDrawable = R.drawable.lms_ic_logo;
    /**
     * Same picture as clearDrawable.
     */
    public static int popupCloseDrawable = R.drawable.lms_ic_clear;
    public static int dialogBg = R.color.lms_bg_color;
    public static int feedbackSuccessImg = R.drawable.lms_ic_feedback_success;
    public static int feedbackDeleteBg = R.color.lms_bg_color;

    public static void updateTextViewColor(TextView textView) {
        textView.setTextColor(ContextCompat.getColor(textView.getContext(), textSecondaryColor));
    }

    public static void updateCheckBackground(CheckBox checkBox) {
        // Applies whatever drawable id checkBoxDrawable holds when this is called.
        checkBox.setButtonDrawable(checkBoxDrawable);
    }

    /** The sign-up page's lower title: in the secondary colour, or the main one when highlighted. */
    public static void updateTextViewContent(TextView textView, boolean highlighted) {
        // For example, highlighted true gives textColor, and false gives textSecondaryColor.
        textView.setTextColor(ContextCompat.getColor(textView.getContext(), highlighted ? textColor : textSecondaryColor));
    }

    public static void updateBtnLoginColor(Button button) {
        // Uses a fixed drawable, so changing the fields above has no effect on this button.
        button.setBackgroundResource(R.drawable.lms_btn_confirm_bg);
    }
}
