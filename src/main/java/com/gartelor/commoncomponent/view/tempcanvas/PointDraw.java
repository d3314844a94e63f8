/*
 * Holds the measuring points and paints each as a white cross. add stores an id, the label "P"
 * plus the id, and a centre in an immutable PointView. draw walks the list in insertion order with
 * one shared 3 px anti-aliased paint.
 */
package com.gartelor.commoncomponent.view.tempcanvas;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.LinkedList;

/**
 * The measuring points drawn on the temperature view.
 */
public class PointDraw {

    public static class PointView {
        private final int id;
        private final String label;
        private final int centerX;
        private final int centerY;

        public PointView(int id, String label, int centerX, int centerY) {
            this.id = id;
            this.label = label;
            this.centerX = centerX;
            this.centerY = centerY;
        }

        public int getId() {
            return id;
        }

        public String getLabel() {
            return label;
        }

        public int getCenterX() {
            return centerX;
        }

        public int getCenterY() {
            return centerY;
        }
    }

    /**
     * Half the arm length of each cross in canvas pixels, so each arm spans 24 px.
     */
    private static final int RADIUS = 12;
    final LinkedList<PointView> mPointViews = new LinkedList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PointDraw() {
        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(3);
    }

    void add(int id, int x, int y) {
        mPointViews.add(new PointView(id, "P" + id, x, y));
    }

    /**
     * Two strokes per point cross at the centre; for centre (100, 50) the horizontal one runs from
     * (88, 50) to (112, 50) and the vertical one from (100, 38) to (100, 62).
     */
    void draw(Canvas canvas) {
        for (PointView p : mPointViews) {
            canvas.drawLine(p.centerX - RADIUS, p.centerY, p.centerX + RADIUS, p.centerY, mPaint);
            canvas.drawLine(p.centerX, p.centerY - RADIUS, p.centerX, p.centerY + RADIUS, mPaint);
        }
    }
}
