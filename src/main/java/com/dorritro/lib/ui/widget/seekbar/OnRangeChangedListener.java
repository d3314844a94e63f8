package com.dorritro.lib.ui.widget.seekbar;

/**
 * 范围拖动条的回调：tempMode 为 1 时左端生效，2 时右端生效，3 时两端都生效
 */
public interface OnRangeChangedListener {
    void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser, int tempMode);

    void onStartTrackingTouch(RangeSeekBar view, boolean isLeft);

    void onStopTrackingTouch(RangeSeekBar view, boolean isLeft);
}
