/*
 * An EditText limited to CODE_LENGTH numeric characters that reports every change to one listener.
 * A full-length value goes to inputCodeComplete, and anything shorter, including empty text after
 * a delete, goes to inputCodeInput. The length filter runs before the watcher, so pasted text
 * longer than four characters is cut before it is reported.
 */
package com.dorritro.lms.sdk.weiget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The field for an e-mailed code of CODE_LENGTH digits: the listener hears each edit, and the code
 * once all its digits are in.
 */
public class InputCodeView extends AppCompatEditText {
    /** The account server's codes have four digits. */
    public static final int CODE_LENGTH = 4;

    public interface OnCodeCompleteListener {
        void inputCodeComplete(String code);

        void inputCodeInput(String code);
    }

    private OnCodeCompleteListener listener;

    public InputCodeView(Context context) {
        this(context, null);
    }

    public InputCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // TYPE_CLASS_NUMBER brings up the numeric keyboard; the filter on the next line is what
        // bounds the length.
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Edits made before a listener is set are dropped, not queued.
                if (listener == null) {
                    return;
                }
                String code = s.toString();
                // Typing 1, 2, 3 reports "1", "12" and "123" through inputCodeInput; the fourth
                // digit gives inputCodeComplete("1234"); deleting one then reports "123" again.
                if (code.length() == CODE_LENGTH) {
                    listener.inputCodeComplete(code);
                } else {
                    listener.inputCodeInput(code);
                }
            }
        });
    }

    /**
     * Replaces any earlier listener; passing null stops all reporting.
     */
    public void setOnCodeCompleteListener(OnCodeCompleteListener listener) {
        this.listener = listener;
    }
}
