package com.ir.drawlib.info;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;

import com.ir.drawlib.figure.IAbsFigure;

/**
 * The label of a figure: a text box beside it, and the hot and cold marks.
 */
public abstract class IAbsInfo {
    protected final IAbsFigure figure;
    protected final RectF textRegion = new RectF();
    protected String text = "";

    public IAbsInfo(IAbsFigure figure) {
        this.figure = figure;
    }

    /**
     * Takes the text and places the box at the figure's top right.
     */
    public void init() {
        String t = figure.getDataProvider().getInfoText(figure);
        text = t == null ? "" : t;
        Paint paint = figure.getDataProvider().getTextPaint(figure);
        float w = paint == null ? 0 : paint.measureText(text);
        float h = paint == null ? 0 : paint.getTextSize();
        RectF region = figure.region();
        textRegion.set(region.right, region.top - h, region.right + w, region.top);
    }

    public void draw(Canvas canvas) {
        Paint paint = figure.getDataProvider().getTextPaint(figure);
        if (paint != null && text.length() > 0) {
            canvas.drawText(text, textRegion.left, textRegion.bottom, paint);
        }
    }

    /**
     * Marks of the hottest and coldest pixels; figures without them draw nothing.
     */
    public void drawPoints(Canvas canvas) {
    }

    public boolean isContainsPoint(PointF point) {
        return textRegion.contains(point.x, point.y);
    }
}
