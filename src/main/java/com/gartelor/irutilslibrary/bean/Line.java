/*
 * Holds two endpoint Points by reference; LibIRTemp clamps them into the frame before tracing the
 * segment.
 */
package com.gartelor.irutilslibrary.bean;

import android.graphics.Point;

/**
 * A segment between two pixels.
 */
public class Line {
    public Point start;
    public Point end;

    public Line(Point start, Point end) {
        this.start = start;
        this.end = end;
    }
}
