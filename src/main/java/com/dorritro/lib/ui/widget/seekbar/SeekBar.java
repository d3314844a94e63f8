package com.dorritro.lib.ui.widget.seekbar;

/**
 * One thumb of a {@link RangeSeekBar}: the colour of the indicator drawn behind its value (0: none).
 */
public class SeekBar {
    private final RangeSeekBar rangeSeekBar;
    private int indicatorBackgroundColor;

    SeekBar(RangeSeekBar rangeSeekBar) {
        this.rangeSeekBar = rangeSeekBar;
    }

    public int getIndicatorBackgroundColor() {
        return indicatorBackgroundColor;
    }

    public void setIndicatorBackgroundColor(int indicatorBackgroundColor) {
        this.indicatorBackgroundColor = indicatorBackgroundColor;
        rangeSeekBar.invalidate();
    }
}
