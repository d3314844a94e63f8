/*
 * Holds one thumb's indicator background colour, transparent until set. Each call to the setter
 * stores the new colour and then invalidates the owning view, so that view redraws with it.
 */
package com.dorritro.lib.ui.widget.seekbar;

import android.graphics.Color;
import android.view.View;

/**
 * 范围拖动条的一个滑块：其数值指示的背景色（透明为无）。
 */
public class SeekBar {
    private final View owner;
    private int indicatorBackgroundColor = Color.TRANSPARENT;

    public SeekBar(View owner) {
        this.owner = owner;
    }

    public int getIndicatorBackgroundColor() {
        return indicatorBackgroundColor;
    }

    public void setIndicatorBackgroundColor(int color) {
        indicatorBackgroundColor = color;
        owner.invalidate();
    }
}
