package com.gartelor.commonlibrary.view.rangeseekbar;

/**
 * Told when a range seek bar's values change and when a thumb is taken up and let go.
 */
public interface OnRangeChangedListener {

    void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);

    void onStartTrackingTouch(RangeSeekBar view, boolean isLeft);

    void onStopTrackingTouch(RangeSeekBar view, boolean isLeft);
}
