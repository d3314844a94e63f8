package com.dorritro.lms.sdk.weiget;

import android.content.Context;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dorritro.lms.sdk.R;
import com.dorritro.lms.sdk.listener.IPrivacyCallback;

/**
 * The account screens' message dialog under the name the password screens use.
 */
public class LmsClassicDialog extends VciClassicDialog {

    public LmsClassicDialog(@NonNull Context context) {
        super(context);
    }

    public void setMessage(int titleId, int messageId) {
        setMessage(getContext().getString(titleId), getContext().getString(messageId));
    }

    /**
     * A line under the message naming the terms; a tap on it hands the statement type (22: the
     * privacy policy) to the callback.
     */
    public void setPrivacyMessage(int textId, IPrivacyCallback callback) {
        TextView privacy = findViewById(R.id.tv_dialog_privacy);
        privacy.setText(textId);
        privacy.setVisibility(View.VISIBLE);
        privacy.setOnClickListener(v -> callback.callback("22"));
    }
}
