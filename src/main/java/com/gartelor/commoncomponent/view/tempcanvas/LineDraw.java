/*
 * Holds the measuring lines in a list and paints them. add wraps an id and the two endpoints in an
 * immutable LineView labelled "L" plus the id. draw walks the list in insertion order and paints
 * each segment from start to end with one shared white, anti-aliased paint 3 px wide.
 */
package com.gartelor.commoncomponent.view.tempcanvas;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.LinkedList;

/**
 * The measuring lines drawn on the temperature view, in drawn order (start to end).
 */
public class LineDraw {

    /**
     * Immutable record of one line; its coordinates are the ends as given to add, used directly as
     * canvas coordinates by draw.
     */
    public static class LineView {
        private final int id;
        private final String label;
        private final int startX;
        private final int startY;
        private final int endX;
        private final int endY;

        public LineView(int id, String label, int startX, int startY, int endX, int endY) {
            this.id = id;
            this.label = label;
            this.startX = startX;
            this.startY = startY;
            this.endX = endX;
            this.endY = endY;
        }

        public int getId() {
            return id;
        }

        public String getLabel() {
            return label;
        }

        public int getStartMovingLineX() {
            return startX;
        }

        public int getStartMovingLineY() {
            return startY;
        }

        public int getEndMovingLineX() {
            return endX;
        }

        public int getEndMovingLineY() {
            return endY;
        }
    }

    final LinkedList<LineView> mLineViews = new LinkedList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineDraw() {
        mPaint.setColor(Color.WHITE);
        mPaint.setStrokeWidth(3);
    }

    /**
     * Ids are not checked, so a repeated id gives two entries with the same label; id 3 added
     * twice yields two lines both labelled "L3".
     */
    void add(int id, int startX, int startY, int endX, int endY) {
        mLineViews.add(new LineView(id, "L" + id, startX, startY, endX, endY));
    }

    /**
     * Lines are painted in list order, so a later line covers an earlier one where they cross.
     */
    void draw(Canvas canvas) {
        for (LineView l : mLineViews) {
            canvas.drawLine(l.startX, l.startY, l.endX, l.endY, mPaint);
        }
    }
}
