/*
 * Base message dialog on the classic layout, extended by ClassicDialog, HDClassicDialog and
 * LmsClassicDialog. The constructor sets the content view and looks up its four views, so setters
 * work before show. setTitle and setButton make their views VISIBLE, and setTitleGone is the only
 * hiding method, so the message's and buttons' starting visibility comes from the layout. The
 * resource-id overloads resolve the string and delegate to the String versions.
 */
package com.dorritro.lms.sdk.weiget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.dorritro.lms.sdk.R;

/**
 * The account screens' message dialog: a title, a message and up to two buttons. A button shows
 * once its text is set; a tap runs its listener (if any) and closes the dialog.
 */
public class VciClassicDialog extends Dialog {
    private final TextView tvTitle;
    private final TextView tvMessage;
    private final TextView btnLeft;
    private final TextView btnRight;

    public VciClassicDialog(@NonNull Context context) {
        super(context);
        // The views are looked up here rather than in onCreate, so the fields can be final and are
        // ready for setters before show.
        setContentView(R.layout.lms_dialog_classic);
        tvTitle = findViewById(R.id.tv_dialog_title);
        tvMessage = findViewById(R.id.tv_dialog_message);
        btnLeft = findViewById(R.id.btn_dialog_left);
        btnRight = findViewById(R.id.btn_dialog_right);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getWindow() != null) {
            // Makes the window background transparent, so only the layout draws a background.
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    /**
     * This is an overload: a String argument lands in the layout's title view, while a non-String
     * CharSequence still reaches Dialog's own window title.
     */
    public void setTitle(String title) {
        tvTitle.setText(title);
        tvTitle.setVisibility(View.VISIBLE);
    }

    /**
     * Overrides Dialog.setTitle(int) so a resource id also goes to the layout's title and makes it
     * visible.
     */
    @Override
    public void setTitle(int titleId) {
        setTitle(getContext().getString(titleId));
    }

    public void setTitleGone() {
        tvTitle.setVisibility(View.GONE);
    }

    public void setMessage(int messageId) {
        setMessage(getContext().getString(messageId));
    }

    public void setMessage(CharSequence message) {
        tvMessage.setText(message);
    }

    /**
     * gravity is a Gravity constant such as Gravity.CENTER.
     */
    public void setMessage(CharSequence message, int gravity) {
        tvMessage.setText(message);
        tvMessage.setGravity(gravity);
    }

    /**
     * The title becomes visible as well, through setTitle.
     */
    public void setMessage(String title, String message) {
        setTitle(title);
        setMessage(message);
    }

    public void setLeftListener(int textId, View.OnClickListener listener) {
        setLeftListener(getContext().getString(textId), listener);
    }

    public void setLeftListener(String text, View.OnClickListener listener) {
        setButton(btnLeft, text, listener);
    }

    public void setRightListener(int textId, View.OnClickListener listener) {
        setRightListener(getContext().getString(textId), listener);
    }

    public void setRightListener(String text, View.OnClickListener listener) {
        setButton(btnRight, text, listener);
    }

    /**
     * Takes a colour resource id, not a colour value.
     */
    public void setLeftBtnTextColor(int colorId) {
        btnLeft.setTextColor(ContextCompat.getColor(getContext(), colorId));
    }

    public void setRightBtnTextColor(int colorId) {
        btnRight.setTextColor(ContextCompat.getColor(getContext(), colorId));
    }

    /** The right button in red, for an action that cannot be undone. */
    public void setRedRightBtn() {
        btnRight.setTextColor(ContextCompat.getColor(getContext(), R.color.lms_color_F22222));
    }

    /**
     * Runs only on a cancel, such as the back key; button taps call dismiss, which does not
     * cancel.
     */
    public void setCancelListener(DialogInterface.OnCancelListener listener) {
        setOnCancelListener(listener);
    }

    private void setButton(TextView button, String text, View.OnClickListener listener) {
        button.setText(text);
        button.setVisibility(View.VISIBLE);
        // Each call replaces the button's earlier listener.
        button.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v);
            }
            // The dismiss comes after the listener, so the listener runs while the dialog is still
            // showing; if the listener throws, the dismiss is skipped.
            dismiss();
        });
    }
}
