package com.dorritro.lms.sdk.weiget;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * The older sign-up screen's message dialog: a text, and for "account exists" a tap on the text
 * that goes on to the account (onClick1); the buttons as in VciClassicDialog.
 */
public class ClassicDialog extends VciClassicDialog {

    public interface OnClickListener {
        void onClick1();
    }

    public ClassicDialog(@NonNull Context context) {
        super(context);
        setTitleGone();
    }

    public void setContentNewText(String text) {
        setMessage(text);
    }

    public void setContentUserExists(String text, OnClickListener listener) {
        setMessage(text);
        findViewById(com.dorritro.lms.sdk.R.id.tv_dialog_message).setOnClickListener(v -> listener.onClick1());
    }

    public void setLeftTxt(int textId, View.OnClickListener listener) {
        setLeftListener(textId, listener);
    }

    public void setRightTxt(int textId, View.OnClickListener listener) {
        setRightListener(textId, listener);
    }
}
