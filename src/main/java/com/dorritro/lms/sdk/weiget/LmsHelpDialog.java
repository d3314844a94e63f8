package com.dorritro.lms.sdk.weiget;

import android.app.Dialog;
import android.content.Context;

import androidx.annotation.NonNull;

import com.dorritro.lms.sdk.R;

/**
 * What to do when the e-mailed code does not arrive.
 */
public class LmsHelpDialog extends Dialog {

    public LmsHelpDialog(@NonNull Context context) {
        super(context);
        setContentView(R.layout.lms_dialog_help);
        findViewById(R.id.btn_dialog_right).setOnClickListener(v -> dismiss());
    }
}
