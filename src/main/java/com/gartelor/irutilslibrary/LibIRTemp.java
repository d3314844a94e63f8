/*
 * Converts a raw temperature frame into Celsius readings: a point, a Bresenham line or a rectangle
 * is clamped into the frame, each of its pixels is fed to a Sampler that tracks minimum, maximum
 * and mean with their positions, and that summary is returned. setTempData has to come before any
 * sample, and the array is read live on every call.
 */
package com.gartelor.irutilslibrary;

import android.graphics.Point;
import android.graphics.Rect;

import com.gartelor.irutilslibrary.bean.Line;
import com.gartelor.irutilslibrary.bean.LogLevel;

/**
 * Temperatures of points, lines and rectangles in a temperature frame. A frame holds one
 * 16-bit little-endian value a pixel, Kelvin times the scale (64 by default).
 */
public class LibIRTemp {
    private static final String VERSION = "1.0.0";
    private static int logLevel = LogLevel.SDK_LOG_ERROR.getLevel();

    private final int width;
    private final int height;
    /**
     * Divisor from raw value to Kelvin, changed by setScale; 0 makes every reading non-finite.
     */
    private int scale = 64;
    private byte[] tempData;

    /**
     * A 256 x 192 frame.
     */
    public LibIRTemp() {
        this(256, 192);
    }

    public LibIRTemp(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static String getIRTempVersion() {
        return VERSION;
    }

    public static void irtempLogRegister(LogLevel level) {
        logLevel = level.getLevel();
    }

    /**
     * Raw value per Kelvin.
     */
    public void setScale(int scale) {
        this.scale = scale;
    }

    /**
     * The frame, width x height x 2 bytes; kept, not copied.
     */
    public void setTempData(byte[] tempData) {
        this.tempData = tempData;
    }

    private float tempAt(int x, int y) {
        int i = (y * width + x) * 2;
        // Low byte first; raw 19000 at scale 64 is 296.875 K, or 23.725 °C.
        int raw = (tempData[i] & 0xff) | ((tempData[i + 1] & 0xff) << 8);
        return raw / (float) scale - 273.15f;
    }

    private static int clamp(int v, int max) {
        // Pulls v into 0..max-1: -5 gives 0, and 300 with max 256 gives 255.
        return Math.max(0, Math.min(v, max - 1));
    }

    public TemperatureSampleResult getTemperatureOfPoint(Point point) {
        int x = clamp(point.x, width);
        int y = clamp(point.y, height);
        float t = tempAt(x, y);
        // Two fresh Points, so the result shares nothing with the caller's point.
        return new TemperatureSampleResult(t, t, t, new Point(x, y), new Point(x, y));
    }

    /**
     * Every pixel the segment passes through (Bresenham), both ends included.
     */
    public TemperatureSampleResult getTemperatureOfLine(Line line) {
        // Clamping both ends first keeps every step of the walk inside the frame.
        int x0 = clamp(line.start.x, width);
        int y0 = clamp(line.start.y, height);
        int x1 = clamp(line.end.x, width);
        int y1 = clamp(line.end.y, height);
        Sampler s = new Sampler();
        int dx = Math.abs(x1 - x0);
        // dy is negative so one error term serves both axes: x steps when 2 * err >= dy, y when 2
        // * err <= dx, both on a diagonal step, and the loop stops once the clamped end is
        // reached.
        int dy = -Math.abs(y1 - y0);
        int sx = x0 < x1 ? 1 : -1;
        int sy = y0 < y1 ? 1 : -1;
        int err = dx + dy;
        while (true) {
            s.add(x0, y0);
            if (x0 == x1 && y0 == y1) {
                break;
            }
            int e2 = 2 * err;
            if (e2 >= dy) {
                err += dy;
                x0 += sx;
            }
            if (e2 <= dx) {
                err += dx;
                y0 += sy;
            }
        }
        return s.result();
    }

    /**
     * Pixels from left/top up to, not including, right/bottom (at least one pixel each way),
     * cut to the frame.
     */
    public TemperatureSampleResult getTemperatureOfRect(Rect rect) {
        int left = clamp(Math.min(rect.left, rect.right), width);
        int top = clamp(Math.min(rect.top, rect.bottom), height);
        // Right and bottom are exclusive, so they are capped at width and height rather than width
        // - 1, and kept at least one past left and top: left = right = 300 on a 256-wide frame
        // samples column 255 only.
        int right = Math.max(left + 1, Math.min(Math.max(rect.left, rect.right), width));
        int bottom = Math.max(top + 1, Math.min(Math.max(rect.top, rect.bottom), height));
        Sampler s = new Sampler();
        for (int y = top; y < bottom; y++) {
            for (int x = left; x < right; x++) {
                s.add(x, y);
            }
        }
        return s.result();
    }

    /**
     * Inner rather than static so add can read the enclosing frame through tempAt; every caller
     * adds at least one pixel, so count is never 0 in result.
     */
    private final class Sampler {
        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        double sum;
        int count;
        final Point minPoint = new Point();
        final Point maxPoint = new Point();

        void add(int x, int y) {
            float t = tempAt(x, y);
            // Strict comparisons keep the first pixel of a tie; the first add sets both extremes,
            // since min and max start at the far ends of the float range.
            if (t > max) {
                max = t;
                maxPoint.set(x, y);
            }
            if (t < min) {
                min = t;
                minPoint.set(x, y);
            }
            sum += t;
            count++;
        }

        TemperatureSampleResult result() {
            // The Sampler's own Point objects go into the result, not copies.
            return new TemperatureSampleResult(min, max, (float) (sum / count), minPoint, maxPoint);
        }
    }

    /**
     * Lowest, highest and mean temperature (°C) of a sample, with where the extremes are.
     */
    public static class TemperatureSampleResult {
        public final float minTemperature;
        public final float maxTemperature;
        public final float averageTemperature;
        public final Point minTemperaturePixel;
        public final Point maxTemperaturePixel;

        public TemperatureSampleResult(float minTemperature, float maxTemperature, float averageTemperature,
                                       Point minTemperaturePixel, Point maxTemperaturePixel) {
            this.minTemperature = minTemperature;
            this.maxTemperature = maxTemperature;
            this.averageTemperature = averageTemperature;
            this.minTemperaturePixel = minTemperaturePixel;
            this.maxTemperaturePixel = maxTemperaturePixel;
        }
    }
}
