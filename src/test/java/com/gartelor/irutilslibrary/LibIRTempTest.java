package com.gartelor.irutilslibrary;

import static org.junit.Assert.assertEquals;

import android.graphics.Point;
import android.graphics.Rect;

import com.gartelor.irutilslibrary.bean.Line;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Point, line and rectangle temperatures of a USB camera's raw temperature frame (Kelvin x 64,
 * little-endian), as the temperature views ask them.
 */
@RunWith(RobolectricTestRunner.class)
public class LibIRTempTest {
    private static final int W = 16;
    private static final int H = 12;

    private static void put(byte[] frame, int x, int y, float celsius) {
        int raw = Math.round((celsius + 273.15f) * 64);
        frame[(y * W + x) * 2] = (byte) raw;
        frame[(y * W + x) * 2 + 1] = (byte) (raw >> 8);
    }

    private static LibIRTemp camera() {
        byte[] frame = new byte[W * H * 2];
        for (int y = 0; y < H; y++) {
            for (int x = 0; x < W; x++) {
                put(frame, x, y, 20f);
            }
        }
        put(frame, 10, 4, 90f);
        put(frame, 3, 8, -5f);
        LibIRTemp libIRTemp = new LibIRTemp(W, H);
        libIRTemp.setTempData(frame);
        return libIRTemp;
    }

    @Test
    public void pointLineAndRectTemperatures() {
        LibIRTemp libIRTemp = camera();
        assertEquals(90f, libIRTemp.getTemperatureOfPoint(new Point(10, 4)).averageTemperature, 0.01f);

        // a diagonal between the two extremes: both ends are sampled
        LibIRTemp.TemperatureSampleResult line = libIRTemp.getTemperatureOfLine(new Line(new Point(10, 4), new Point(3, 8)));
        assertEquals(90f, line.maxTemperature, 0.01f);
        assertEquals(-5f, line.minTemperature, 0.01f);
        assertEquals(new Point(10, 4), line.maxTemperaturePixel);
        assertEquals(new Point(3, 8), line.minTemperaturePixel);

        // the whole frame, as the views ask for it (right and bottom are the frame size)
        LibIRTemp.TemperatureSampleResult all = libIRTemp.getTemperatureOfRect(new Rect(0, 0, W, H));
        assertEquals(90f, all.maxTemperature, 0.01f);
        assertEquals(-5f, all.minTemperature, 0.01f);
        assertEquals(((W * H - 2) * 20f + 85f) / (W * H), all.averageTemperature, 0.01f);
    }

    @Test
    public void scaleAndOutOfFrameCoordinates() {
        LibIRTemp libIRTemp = camera();
        // a point past the frame reads the nearest edge pixel
        assertEquals(new Point(W - 1, H - 1), libIRTemp.getTemperatureOfPoint(new Point(W + 5, H + 5)).maxTemperaturePixel);
        // raw values read with another scale: Kelvin x 16
        libIRTemp.setScale(16);
        assertEquals((20f + 273.15f) * 4 - 273.15f, libIRTemp.getTemperatureOfPoint(new Point(0, 0)).averageTemperature, 0.05f);
    }
}
