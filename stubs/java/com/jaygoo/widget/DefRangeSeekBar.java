// Stand-in for Jay-Goo RangeSeekBar's DefRangeSeekBar (com.jaygoo:RangeSeekBar, served only from JitPack),
// written for this project: a one-thumb slider over a float range, with only the members the code calls.
package com.jaygoo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class DefRangeSeekBar extends SeekBar {

    /** Told the value each time it changes, by the user or from code. */
    public interface OnRangeChangedListener {
        void onRangeChanged(DefRangeSeekBar view, float value, boolean isFromUser);
    }

    private static final int STEPS = 1000;
    private float min = 0f;
    private float max = 100f;
    private OnRangeChangedListener listener;

    public DefRangeSeekBar(Context context) {
        this(context, null);
    }

    public DefRangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMax(STEPS);
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (listener != null) {
                    listener.onRangeChanged(DefRangeSeekBar.this, getValue(), fromUser);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    public void setRange(float min, float max) {
        float value = getValue();
        this.min = min;
        this.max = max;
        setValue(value);
    }

    public void setValue(float value) {
        float clamped = Math.max(min, Math.min(max, value));
        setProgress(max > min ? Math.round((clamped - min) / (max - min) * STEPS) : 0);
    }

    public float getValue() {
        return min + (max - min) * getProgress() / STEPS;
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }
}
