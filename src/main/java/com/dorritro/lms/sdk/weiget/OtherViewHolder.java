/*
 * Holds the retry listener that OtherView's button reaches through the package-private retry
 * method; with no listener set, a retry tap does nothing.
 */
package com.dorritro.lms.sdk.weiget;

import android.content.Context;

/**
 * What the error view's retry button does.
 */
public class OtherViewHolder {
    private final Context context;
    private RetryBtnListener listener;

    public interface RetryBtnListener {
        void onRetry();
    }

    public OtherViewHolder(Context context) {
        this.context = context;
    }

    public void setOnListener(RetryBtnListener listener) {
        this.listener = listener;
    }

    void retry() {
        if (listener != null) {
            listener.onRetry();
        }
    }
}
