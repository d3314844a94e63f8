/*
 * A text view that shows the given text and hides itself 300 ms later. Each showZoomScale call
 * restarts a one-shot timer, so the view stays visible until 300 ms after the most recent call.
 * stopCountDown hides it at once.
 */
package com.gartelor.commonlibrary.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * @Description: ZoomScaleTextView
 */
public class ZoomScaleTextView extends AppCompatTextView {

    private CountDownTimer mCountDownTimer;

    public ZoomScaleTextView(Context context) {
        super(context);
        initCountDownTimer();
    }

    public ZoomScaleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initCountDownTimer();
    }

    public ZoomScaleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initCountDownTimer();
    }

    private void initCountDownTimer() {
        // The tick interval equals the total duration, so only onFinish does any work.
        mCountDownTimer = new CountDownTimer(300, 300) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                setVisibility(GONE);
            }
        };
    }

    public void showZoomScale(String textContent) {
        setVisibility(VISIBLE);
        // Restarting here means repeated calls extend the display instead of hiding it early.
        restartCountDown();
        setText(textContent);
    }

    public void stopCountDown() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        setVisibility(GONE);
    }

    public void restartCountDown() {
        if (mCountDownTimer != null) {
            // Cancelling first drops any countdown already pending, so only one onFinish fires and
            // the full 300 ms begins again.
            mCountDownTimer.cancel();
            mCountDownTimer.start();
        }
    }

    public void updateViewRotate(int angle) {
        // The angle is in degrees, applied about the view's pivot.
        setRotation(angle);
    }
}
