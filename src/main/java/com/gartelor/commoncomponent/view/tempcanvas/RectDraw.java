/*
 * Holds the measuring rectangles and paints their outlines. add stores an id, the label "R" plus
 * the id, and the four edges in an immutable RectView. draw walks the list in insertion order with
 * one shared white 3 px anti-aliased stroke paint, so the inside of each rectangle stays clear.
 */
package com.gartelor.commoncomponent.view.tempcanvas;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.LinkedList;

/**
 * The measuring rectangles drawn on the temperature view. The edges are kept as dragged, so left may
 * lie right of right and top below bottom.
 */
public class RectDraw {

    /**
     * The getters return the edges as stored, unsorted, so a caller that needs the true left or
     * top must take the minimum of each pair itself.
     */
    public static class RectView {
        private final int id;
        private final String label;
        private final int left;
        private final int top;
        private final int right;
        private final int bottom;

        public RectView(int id, String label, int left, int top, int right, int bottom) {
            this.id = id;
            this.label = label;
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }

        public int getId() {
            return id;
        }

        public String getLabel() {
            return label;
        }

        public int getMovingLeft() {
            return left;
        }

        public int getMovingTop() {
            return top;
        }

        public int getMovingRight() {
            return right;
        }

        public int getMovingBottom() {
            return bottom;
        }
    }

    final LinkedList<RectView> mRectViews = new LinkedList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RectDraw() {
        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(3);
    }

    void add(int id, int left, int top, int right, int bottom) {
        mRectViews.add(new RectView(id, "R" + id, left, top, right, bottom));
    }

    /**
     * Sorting each pair before drawRect lets a rectangle dragged in any direction show: left 200,
     * right 50, top 10, bottom 90 is drawn from (50, 10) to (200, 90).
     */
    void draw(Canvas canvas) {
        for (RectView r : mRectViews) {
            canvas.drawRect(Math.min(r.left, r.right), Math.min(r.top, r.bottom),
                    Math.max(r.left, r.right), Math.max(r.top, r.bottom), mPaint);
        }
    }
}
