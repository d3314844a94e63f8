/*
 * Builds a temperature view at twice the sensor size and fills it with a frame of 25 °C plus two
 * hot spots. It draws one rectangle by touch and lets the main looper run the view's refresh cycle
 * for a while. The rectangle's result is then read back through generateViewData. The result's
 * maximum must come from the spot inside the rectangle and not from the hotter one outside it.
 */
package com.example.thermal_lite.ui.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.gartelor.commoncomponent.view.tempcanvas.DrawModel;
import com.gartelor.commoncomponent.view.tempcanvas.TempResultBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.LinkedList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CustomTemperatureViewTest {

    /**
     * Encodes Celsius as raw units of 1/64 kelvin, stored as two little-endian bytes at (y *
     * TEMP_WIDTH + x) * 2. For example, 25 °C gives round(298.15 * 64) = 19082 = 0x4A8A, stored as
     * 0x8A then 0x4A.
     */
    private static void setTemp(byte[] frame, int x, int y, float celsius) {
        int raw = Math.round((celsius + 273.15f) * 64);
        int i = (y * CustomTemperatureView.TEMP_WIDTH + x) * 2;
        frame[i] = (byte) raw;
        frame[i + 1] = (byte) (raw >> 8);
    }

    @Test
    public void rectangleDrawnByTouchIsMeasuredWhileRunning() {
        CustomTemperatureView view = new CustomTemperatureView(RuntimeEnvironment.getApplication());
        // Twice the sensor size: two view pixels per temperature pixel.
        view.measure(View.MeasureSpec.makeMeasureSpec(512, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(384, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 512, 384);

        byte[] frame = new byte[CustomTemperatureView.TEMP_WIDTH * CustomTemperatureView.TEMP_HEIGHT * 2];
        for (int y = 0; y < CustomTemperatureView.TEMP_HEIGHT; y++) {
            for (int x = 0; x < CustomTemperatureView.TEMP_WIDTH; x++) {
                setTemp(frame, x, y, 25f);
            }
        }
        setTemp(frame, 50, 40, 60f);   // inside the rectangle
        setTemp(frame, 150, 40, 90f);  // outside it
        view.setTempData(frame);

        view.setDrawModel(DrawModel.DRAW_RECT);
        // At two view pixels per temperature pixel, the drag from (200, 200) to (40, 40) spans
        // temperature pixels 20 to 100 on both axes. That range holds (50, 40) and leaves out
        // (150, 40).
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 200, 200, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 40, 40, 0));

        // Temperatures are taken every 25th frame; the view refreshes every 40 ms.
        view.start();
        // 24 * 40 = 960 ms, which is 24 refresh periods of the running view.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(24 * 40));
        view.stop();
        // The next call is no 25th one: it hands back the list the running view filled.
        List<TempResultBean> results = view.generateViewData(new LinkedList<>(), new LinkedList<>(), new LinkedList<>());

        assertEquals(1, results.size());
        assertEquals("R1", results.get(0).getLabel());
        assertEquals(60f, results.get(0).getMax_temp(), 0.05f);
        assertEquals(25f, results.get(0).getMin_temp(), 0.05f);
    }
}
