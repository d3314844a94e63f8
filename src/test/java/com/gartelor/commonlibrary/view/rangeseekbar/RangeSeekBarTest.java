/*
 * Inflates the range seek view layout at 1000 by 1000 pixels, taps its horizontal and vertical
 * bars with synthetic touch events and checks the left value each bar reports through one shared
 * listener. The listener writes into lastValue and lastFromUser, so every assertion reads
 * whichever callback came most recently. The layout is measured and laid out before any tap, so
 * that the bars have real widths and heights to aim at.
 */
package com.gartelor.commonlibrary.view.rangeseekbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import com.gartelor.commonlibrary.databinding.LayoutRangeSeekviewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RangeSeekBarTest {

    /**
     * Starting at NaN means a check made before any callback fails, instead of matching a zero
     * value by accident.
     */
    private float lastValue = Float.NaN;
    private boolean lastFromUser;

    /**
     * Only onRangeChanged records anything; the tracking callbacks are ignored, so the test sees
     * just the left value and whether a touch caused the change.
     */
    private final OnRangeChangedListener listener = new OnRangeChangedListener() {
        @Override
        public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
            lastValue = leftValue;
            lastFromUser = isFromUser;
        }

        @Override
        public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {
        }

        @Override
        public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
        }
    };

    /**
     * Sends a down and then an up at the same point, 10 ms apart, which is a tap rather than a
     * move; the assertions rely on the bar reporting the value where the tap lands.
     */
    private static void drag(View view, float x, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void barsOfTheZoomLayoutFollowTheFinger() {
        LayoutRangeSeekviewBinding binding =
                LayoutRangeSeekviewBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()));
        View root = binding.getRoot();
        // Exact 1000-pixel specs give the bars real sizes; without measure and layout, getWidth
        // and getHeight would be 0 and every tap would land at the origin.
        root.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1000, 1000);

        RangeSeekBar horizontal = binding.rsbHorizontal;
        horizontal.setOnRangeChangedListener(listener);
        horizontal.setRange(0, 100);
        horizontal.setProgress(10);
        assertEquals(10f, lastValue, 0f);
        // A tap at the middle of a 0 to 100 range is expected to read 50, within 1.
        drag(horizontal, horizontal.getWidth() / 2f, horizontal.getHeight() / 2f);
        assertTrue(lastFromUser);
        assertEquals(50f, lastValue, 1f);
        // A tap 50 pixels past the right edge must clamp to exactly the maximum, 100.
        drag(horizontal, horizontal.getWidth() + 50, horizontal.getHeight() / 2f);
        assertEquals(100f, lastValue, 0f);

        // The upright bar of the layout is turned to the left: its minimum is at the bottom.
        VerticalRangeSeekBar vertical = binding.rsbVertical;
        vertical.setOnRangeChangedListener(listener);
        // The same listener is reused, so lastValue now comes from the vertical bar; three
        // quarters of the way down is a quarter of the way up from its bottom minimum, about 25
        // within 2.
        drag(vertical, vertical.getWidth() / 2f, vertical.getHeight() * 0.75f);
        assertEquals(25f, lastValue, 2f);
    }
}
