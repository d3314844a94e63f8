/*
 * Shows a one-field AlertDialog and reports the result through OnInputListener. Each call to show
 * builds a fresh EditText and dialog, prefilled with the default text. OK passes the field's text,
 * cancel calls onCancel, and dismiss closes the most recently shown dialog.
 */
package com.example.thermal_lite.ui.view;

import android.app.AlertDialog;
import android.content.Context;
import android.text.InputType;
import android.widget.EditText;

/**
 * Asks for a parameter: a title, a text field holding the default value (several values one a
 * line), OK and cancel.
 */
public class ParamInputDialog {

    public interface OnInputListener {
        /**
         * @param content       the text entered
         * @param secondContent a second text; this dialog has one field, so ""
         */
        void onConfirm(String content, String secondContent);

        void onCancel();
    }

    private final Context mContext;
    private final String mTitle;
    private final String mDefault;
    /**
     * Can be set or replaced before or after show, because the buttons read it when clicked. With
     * no listener set, a click only closes the dialog.
     */
    private OnInputListener mOnInputListener;
    private AlertDialog mDialog;
    private EditText mEditText;

    public ParamInputDialog(Context context, String title, String defaultContent) {
        mContext = context;
        mTitle = title;
        mDefault = defaultContent;
    }

    public void setOnInputListener(OnInputListener listener) {
        mOnInputListener = listener;
    }

    public void show() {
        mEditText = new EditText(mContext);
        // The multi-line flag lets Enter insert a line break, so several values can be typed one
        // per line.
        mEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        mEditText.setText(mDefault);
        mDialog = new AlertDialog.Builder(mContext)
                .setTitle(mTitle)
                .setView(mEditText)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    if (mOnInputListener != null) {
                        // The text is read at click time, so it includes the user's edits; the
                        // second argument is always the empty string.
                        mOnInputListener.onConfirm(mEditText.getText().toString(), "");
                    }
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                    if (mOnInputListener != null) {
                        mOnInputListener.onCancel();
                    }
                })
                .create();
        mDialog.show();
    }

    public void dismiss() {
        // Before the first show there is no dialog, so this does nothing.
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }
}
