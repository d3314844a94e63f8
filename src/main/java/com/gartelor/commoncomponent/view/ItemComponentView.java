package com.gartelor.commoncomponent.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

/**
 * One row of the SDK api dialogs: a title (android:text), a value text, and a switch or a button. The
 * switch shows once a switch listener is set, the button once a button listener is set; both report
 * this view's id, so one listener serves all rows of a dialog.
 */
public class ItemComponentView extends LinearLayout {

    public interface OnSwitchCompatCheckListener {
        void onCheckedChanged(CompoundButton buttonView, boolean isChecked, int id);
    }

    public interface OnButtonClickListener {
        void onClick(View view, int id);
    }

    private final TextView mTitle;
    private final TextView mValue;
    private final SwitchCompat mSwitchCompat;
    private final Button mButton;
    private boolean mSetting;

    public ItemComponentView(Context context) {
        this(context, null);
    }

    public ItemComponentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemComponentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        mTitle = new TextView(context);
        mValue = new TextView(context);
        mSwitchCompat = new SwitchCompat(context);
        mButton = new Button(context);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        CharSequence title = a.getText(0);
        a.recycle();
        mTitle.setText(title);
        mButton.setText(title);
        addView(mTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(mValue, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(mSwitchCompat, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(mButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mValue.setVisibility(GONE);
        mSwitchCompat.setVisibility(GONE);
        mButton.setVisibility(GONE);
    }

    public void setSwitchCompatCheckListener(OnSwitchCompatCheckListener listener) {
        mSwitchCompat.setVisibility(VISIBLE);
        mSwitchCompat.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // A state shown by setSwitchCompatChecked (read from the device) is not reported back.
            if (listener != null && !mSetting) {
                listener.onCheckedChanged(buttonView, isChecked, getId());
            }
        });
    }

    public void setSwitchCompatChecked(boolean checked) {
        mSetting = true;
        mSwitchCompat.setChecked(checked);
        mSetting = false;
    }

    public void setButtonClickListener(OnButtonClickListener listener) {
        mButton.setVisibility(VISIBLE);
        mButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(ItemComponentView.this, getId());
            }
        });
    }

    public void setValueText(String text) {
        mValue.setVisibility(VISIBLE);
        mValue.setText(text);
    }
}
