package com.dorritro.lms.sdk.weiget;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * The account screens' message dialog on the tablets.
 */
public class HDClassicDialog extends VciClassicDialog {

    public HDClassicDialog(@NonNull Context context) {
        super(context);
    }
}
