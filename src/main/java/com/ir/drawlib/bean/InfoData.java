package com.ir.drawlib.bean;

import android.graphics.PointF;

/**
 * Results of a temperature measurement on a figure: points[0] the hottest, points[1] the coldest
 * and points[2] the centre, in view coordinates.
 */
public class InfoData {
    public PointF[] points = {new PointF(), new PointF(), new PointF()};
}
