/*
 * A FrameLayout that inflates the error layout into itself and forwards retry taps to an
 * OtherViewHolder. Each show method for an error picks a message string and makes the view
 * visible. showContentView only clears the text and leaves the visibility as it was.
 */
package com.dorritro.lms.sdk.weiget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dorritro.lms.sdk.R;

/**
 * The view a screen shows in place of its content when loading fails: a message for the kind of
 * failure and a retry button.
 */
public class OtherView extends FrameLayout {
    private final TextView tvMessage;
    private OtherViewHolder holder;

    public OtherView(Context context) {
        this(context, null);
    }

    public OtherView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With attachToRoot set to true, the inflated layout becomes this view's children, which
        // is why the lookups below find its ids.
        LayoutInflater.from(context).inflate(R.layout.lms_view_other, this, true);
        tvMessage = findViewById(R.id.tv_other_message);
        findViewById(R.id.btn_other_retry).setOnClickListener(v -> {
            // Taps before setHolder is called do nothing.
            if (holder != null) {
                holder.retry();
            }
        });
    }

    public void setHolder(OtherViewHolder holder) {
        this.holder = holder;
    }

    public void showContentView() {
        tvMessage.setText("");
    }

    public void showDataErrorView() {
        show(R.string.lms_data_error);
    }

    public void showTimeOutView() {
        show(R.string.lms_time_out);
    }

    public void showNetView() {
        show(R.string.lms_setting_http_error);
    }

    public void showServerView() {
        show(R.string.lms_request_fail);
    }

    /**
     * Shared by the four error methods; for example, showTimeOutView sets the time-out string and
     * then shows the view.
     */
    private void show(int messageId) {
        tvMessage.setText(messageId);
        setVisibility(View.VISIBLE);
    }
}
