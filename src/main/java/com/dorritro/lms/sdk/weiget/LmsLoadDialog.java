package com.dorritro.lms.sdk.weiget;

import android.app.Dialog;
import android.content.Context;

import androidx.annotation.NonNull;

import com.dorritro.lms.sdk.R;

/**
 * The "please wait" dialog shown while a request runs.
 */
public class LmsLoadDialog extends Dialog {

    public LmsLoadDialog(@NonNull Context context) {
        super(context);
        setContentView(R.layout.lms_dialog_load);
        setCanceledOnTouchOutside(false);
    }
}
