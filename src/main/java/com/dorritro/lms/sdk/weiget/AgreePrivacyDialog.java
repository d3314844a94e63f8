/*
 * Builds an agreement dialog on the classic layout. The constructor sets the title and a left
 * button that only dismisses. setAgreeMessage builds the message with two tappable bracketed
 * names, and each name passes its type string to the caller's IPrivacyCallback without closing the
 * dialog. setRightListener shows the right button with the caller's listener, and that button does
 * not dismiss on its own.
 */
package com.dorritro.lms.sdk.weiget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SpanUtils;
import com.dorritro.lms.sdk.R;
import com.dorritro.lms.sdk.listener.IPrivacyCallback;
import com.dorritro.lms.sdk.utils.ColorUtil;

/**
 * Asks the user to agree to the privacy agreement ("22") and the terms of service ("21"), each
 * opened by a tap on its name; the right button agrees, the left one closes.
 */
public class AgreePrivacyDialog extends Dialog {
    private final TextView tvMessage;
    private final TextView btnLeft;
    private final TextView btnRight;

    public AgreePrivacyDialog(@NonNull Context context) {
        super(context);
        setContentView(R.layout.lms_dialog_classic);
        tvMessage = findViewById(R.id.tv_dialog_message);
        btnLeft = findViewById(R.id.btn_dialog_left);
        btnRight = findViewById(R.id.btn_dialog_right);
        ((TextView) findViewById(R.id.tv_dialog_title)).setText(R.string.lms_agree_privacy_title);
        findViewById(R.id.tv_dialog_title).setVisibility(View.VISIBLE);
        btnLeft.setText(R.string.lms_app_cancel);
        btnLeft.setVisibility(View.VISIBLE);
        // The buttons are wired directly rather than through VciClassicDialog, so only this left
        // button closes the dialog.
        btnLeft.setOnClickListener(v -> dismiss());
    }

    public void setAgreeMessage(IPrivacyCallback callback) {
        Context context = getContext();
        // Both names share one colour, resolved once from the colour resource held in ColorUtil.
        int linkColor = ContextCompat.getColor(context, ColorUtil.textSecondaryColor);
        // Each setClickSpan applies to the segment appended just before it, so only the two
        // bracketed names are tappable and the joining text stays plain.
        SpanUtils.with(tvMessage)
                .append(context.getString(R.string.lms_login_privacy_and_agreement))
                .append("《" + context.getString(R.string.privacy_agreement) + "》").setClickSpan(link("22", linkColor, callback))
                .append(context.getString(R.string.lms_and))
                .append("《" + context.getString(R.string.lms_term_of_service) + "》").setClickSpan(link("21", linkColor, callback))
                .create();
        // Without LinkMovementMethod the TextView does not route touches to the ClickableSpans,
        // and taps on the names would do nothing.
        tvMessage.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private static ClickableSpan link(String type, int color, IPrivacyCallback callback) {
        return new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // The callback is captured by the span, so a null callback given to
                // setAgreeMessage fails only when a name is tapped.
                callback.callback(type);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Draws the name in the given colour and removes the default link underline.
                ds.setColor(color);
                ds.setUnderlineText(false);
            }
        };
    }

    public void setRightListener(String text, View.OnClickListener listener) {
        btnRight.setText(text);
        btnRight.setVisibility(View.VISIBLE);
        btnRight.setOnClickListener(listener);
    }
}
