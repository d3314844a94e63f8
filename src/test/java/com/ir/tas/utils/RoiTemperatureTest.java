/*
 * Feeds a 16 by 12 frame of floats to TempParser and checks the maximum, minimum, average and
 * extreme pixels it reports for a point, a horizontal line and rectangles. A last test checks
 * IXUtil.getRectTemp with an array one entry short of the frame. Every test builds a fresh
 * frame(), so no test depends on another. The expected averages are worked out from the 20 °C
 * background and the two extreme pixels.
 */
package com.ir.tas.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.graphics.Point;
import android.graphics.Rect;

import com.dorritro.lib.tas.TempParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Point, line and rectangle temperatures of a Wi-Fi camera frame, as the temperature view asks
 * them: TempParser, IXUtil and RoiTempUtils with the drawing library's figures.
 */
@RunWith(RobolectricTestRunner.class)
public class RoiTemperatureTest {
    private static final int W = 16;
    private static final int H = 12;

    /** 20 °C everywhere, a 90 °C pixel at (10, 4) and a -5 °C pixel at (3, 8). */
    private static float[] frame() {
        // Row-major, index y*W + x, so (10, 4) is index 74 and (3, 8) is index 131.
        float[] temps = new float[W * H];
        java.util.Arrays.fill(temps, 20f);
        temps[4 * W + 10] = 90f;
        temps[8 * W + 3] = -5f;
        return temps;
    }

    @Test
    public void pointLineAndRectTemperatures() {
        TempParser parser = new TempParser(W, H);
        parser.setTempData(frame());

        TempParser.Result point = parser.getTemperatureOfPoint(new Point(10, 4));
        assertEquals(90f, point.getMaxTemperature(), 0f);
        assertEquals(90f, point.getMinTemperature(), 0f);

        // a horizontal line through the hot pixel; its end pixel is not sampled
        TempParser.Result line = parser.getTemperatureOfLine(new Point(2, 4), new Point(14, 4));
        // The line samples x from 2 to 13, 12 pixels, one of them at 90: the average is (11*20 +
        // 90)/12 = 310/12, about 25.83.
        assertEquals(90f, line.getMaxTemperature(), 0f);
        assertEquals(20f, line.getMinTemperature(), 0f);
        assertEquals(new Point(10, 4), line.getMaxTemperaturePixel());
        assertEquals((11 * 20f + 90f) / 12, line.getAverageTemperature(), 1e-4f);

        // a rectangle holding both extremes: right and bottom are exclusive
        TempParser.Result rect = parser.getTemperatureOfRect(new Rect(2, 2, 12, 10));
        // Columns 2 to 11 and rows 2 to 9 give 10*8 = 80 cells holding both extremes: (78*20 + 90
        // - 5)/80 = 1645/80 = 20.5625.
        assertEquals(90f, rect.getMaxTemperature(), 0f);
        assertEquals(-5f, rect.getMinTemperature(), 0f);
        assertEquals(new Point(10, 4), rect.getMaxTemperaturePixel());
        assertEquals(new Point(3, 8), rect.getMinTemperaturePixel());
        assertEquals((78 * 20f + 90f - 5f) / 80, rect.getAverageTemperature(), 1e-4f);
    }

    @Test
    public void rectangleOutsideTheHotPixelMissesIt() {
        TempParser parser = new TempParser(W, H);
        parser.setTempData(frame());
        // Right 10 and bottom 4 leave out column 10 and row 4, so the hot pixel is outside and
        // only 20 °C remains.
        TempParser.Result rect = parser.getTemperatureOfRect(new Rect(0, 0, 10, 4));
        assertEquals(20f, rect.getMaxTemperature(), 0f);
        assertEquals(20f, rect.getMinTemperature(), 0f);
    }

    @Test
    public void rectangleWithNoCellsGivesZerosNotExtremes() {
        TempParser parser = new TempParser(W, H);
        parser.setTempData(frame());
        // Left and right are both 5, so there are no cells; max, min and average all come back as
        // 0 rather than as extreme starting values.
        TempParser.Result rect = parser.getTemperatureOfRect(new Rect(5, 5, 5, 9));
        assertEquals(0f, rect.getMaxTemperature(), 0f);
        assertEquals(0f, rect.getMinTemperature(), 0f);
        assertEquals(0f, rect.getAverageTemperature(), 0f);
    }

    @Test
    public void frameOfAnotherSizeGivesZeros() {
        com.ir.drawlib.figure.IRect rect = new com.ir.drawlib.figure.IRect(null);
        rect.rectF.set(0, 0, 4, 4);
        // The array has W*H - 1 = 191 entries, one short of the stated size, and the result is
        // three zeros rather than an exception.
        float[] result = IXUtil.Companion.getRectTemp(W, H, new float[W * H - 1], new com.ir.drawlib.bean.InfoData(), rect);
        assertArrayEquals(new float[3], result, 0f);
    }
}
