package com.dorritro.lms.sdk.weiget;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * The account screens' message dialog under the name the password screens use.
 */
public class LmsClassicDialog extends VciClassicDialog {

    public LmsClassicDialog(@NonNull Context context) {
        super(context);
    }
}
