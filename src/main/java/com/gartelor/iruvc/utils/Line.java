package com.gartelor.iruvc.utils;

import android.graphics.Point;

/**
 * A segment between two points, as drawn on a view; a new Line starts and ends at (0, 0).
 */
public class Line {
    public Point start;
    public Point end;

    public Line() {
        this(new Point(), new Point());
    }

    public Line(Point start, Point end) {
        this.start = start;
        this.end = end;
    }
}
