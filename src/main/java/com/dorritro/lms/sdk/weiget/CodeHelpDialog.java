package com.dorritro.lms.sdk.weiget;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * What to do when the code does not arrive, on the code entry screens.
 */
public class CodeHelpDialog extends LmsHelpDialog {

    public CodeHelpDialog(@NonNull Context context) {
        super(context);
    }

    /** The help text is the layout's. */
    public void setContent() {
    }
}
