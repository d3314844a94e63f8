/*
 * A LinearLayout that wraps an inflated EditText and an eye icon. The single flag shown decides
 * both the input type and the icon, and updateShown applies it. The constructor calls updateShown,
 * so the field starts masked with the shut icon. Text, hint and watchers go straight to the inner
 * EditText.
 */
package com.dorritro.lms.sdk.weiget;

import android.content.Context;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorritro.lms.sdk.R;

/**
 * A password field with an eye button that shows or hides the password.
 */
public class PasswordEditText extends LinearLayout {
    private final EditText editText;
    private final ImageView ivEye;
    private boolean shown;
    /**
     * Default icons, replaced by setImgOpenAndShutResource.
     */
    private int openRes = R.drawable.lms_ic_eye_open;
    private int shutRes = R.drawable.lms_ic_eye_shut;

    public PasswordEditText(Context context) {
        this(context, null);
    }

    public PasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.lms_view_password_edit, this, true);
        editText = findViewById(R.id.et_password);
        ivEye = findViewById(R.id.iv_password_eye);
        ivEye.setOnClickListener(v -> {
            // Each tap flips the flag and reapplies the input type and the icon together.
            shown = !shown;
            updateShown();
        });
        updateShown();
    }

    private void updateShown() {
        // Changing the input type can move the cursor, so the end of the selection is saved first
        // and restored below.
        int selection = editText.getSelectionEnd();
        // TYPE_CLASS_TEXT is combined with a variation: VISIBLE_PASSWORD shows the characters and
        // PASSWORD masks them.
        editText.setInputType(InputType.TYPE_CLASS_TEXT | (shown ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_TEXT_VARIATION_PASSWORD));
        // Clamped to 0..length: a saved -1 (no selection) becomes 0, and with 8 characters a saved
        // 5 puts the cursor back at 5.
        editText.setSelection(Math.max(0, Math.min(selection, editText.length())));
        ivEye.setImageResource(shown ? openRes : shutRes);
    }

    public void setHintText(String hint) {
        editText.setHint(hint);
    }

    /** The eye's pictures for a shown and a hidden password. */
    public void setImgOpenAndShutResource(int openRes, int shutRes) {
        this.openRes = openRes;
        this.shutRes = shutRes;
        // Reapplied at once so the new icon shows for the current state.
        updateShown();
    }

    public String getText() {
        return editText.getText().toString();
    }

    public void setText(String text) {
        editText.setText(text);
    }

    /**
     * The watcher goes on the inner EditText, because this layout has no text of its own.
     */
    public void addTextChangedListener(TextWatcher watcher) {
        editText.addTextChangedListener(watcher);
    }
}
