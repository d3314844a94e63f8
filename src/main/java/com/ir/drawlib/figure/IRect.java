/*
 * Rectangle figure on the IR overlay. rectF holds its bounds in view pixels: create sets them from
 * the two corners of a drag, and move or change then shift or reshape them. move keeps the
 * rectangle inside the provider's parent size. isOnFigure returns a handle code, and change takes
 * that same code as pointPosition.
 */
package com.ir.drawlib.figure;

import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.RectF;

import com.ir.drawlib.IShape;
import com.ir.drawlib.info.IAbsInfo;
import com.ir.drawlib.interfaces.IProvider;

/**
 * 目标_矩形
 */
public class IRect extends IAbsFigure {

    /**
     * The drawn rectangle; region() copies it into the inherited region.
     */
    public RectF rectF = new RectF();

    public IRect(IProvider mIProvider) {
        super(mIProvider);
        // This is an anonymous subclass, so drawPoints draws nothing for a rectangle.
        info = new IAbsInfo(this) {
        };
    }

    @Override
    public IShape shape() {
        return IShape.Rect;
    }

    @Override
    public RectF region() {
        region.left = rectF.left;
        region.top = rectF.top;
        region.right = rectF.right;
        region.bottom = rectF.bottom;
        return region;
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRect(rectF, getDataProvider().getLinePaint(this));
        // The fill is drawn only when the config asks for it and the provider returns a paint, and
        // it goes over the outline.
        if (config.regionColor && getDataProvider().getRegionPaint(this) != null) {
            canvas.drawRect(rectF, getDataProvider().getRegionPaint(this));
        }
    }

    @Override
    public void drawInfo(Canvas canvas) {
        // init runs first because it reads the text and places the box from the current region,
        // which draw then uses.
        info.init();
        info.draw(canvas);
        info.drawPoints(canvas);
    }

    @Override
    public void move(float diffX, float diffY) {
        if (!config.canMove) {
            return;
        }
        int width = getDataProvider().getParentSize()[0];
        int height = getDataProvider().getParentSize()[1];
        // The step is clamped to keep the rectangle inside the parent; e.g. width 100, right 90
        // and diffX 20 give a step of 10.
        if (diffX > 0) {
            diffX = Math.min(diffX, width - region().right);
        } else {
            diffX = Math.max(diffX, -region().left);
        }
        if (diffY > 0) {
            diffY = Math.min(diffY, height - region().bottom);
        } else {
            diffY = Math.max(diffY, -region().top);
        }
        rectF.offset(diffX, diffY);
    }

    @Override
    public boolean isContainsPoint(PointF point) {
        return rectF.contains(point.x, point.y) || (info != null && info.isContainsPoint(point));
    }

    /**
     * 1 to 4 the left, top, right and bottom edges, 5 to 8 the top-left, top-right, bottom-right
     * and bottom-left corners, 0 none; 30 px grab tolerance.
     */
    @Override
    public int isOnFigure(PointF point) {
        float l = Math.abs(rectF.left - point.x);
        float t = Math.abs(rectF.top - point.y);
        float r = Math.abs(rectF.right - point.x);
        float b = Math.abs(rectF.bottom - point.y);
        // Corners are tested before edges, so a point near both gets the corner; e.g. left 0, top
        // 0 and point (10, 10) give 5.
        if (l < 30 && t < 30) {
            return 5;
        } else if (r < 30 && t < 30) {
            return 6;
        } else if (r < 30 && b < 30) {
            return 7;
        } else if (l < 30 && b < 30) {
            return 8;
        } else if (l < 30 && t < rectF.height() && b < rectF.height()) {
            return 1;
        } else if (t < 30 && l < rectF.width() && r < rectF.width()) {
            return 2;
        } else if (r < 30 && t < rectF.height() && b < rectF.height()) {
            return 3;
        } else if (b < 30 && l < rectF.width() && r < rectF.width()) {
            return 4;
        }
        return 0;
    }

    @Override
    public boolean limitSize(PointF startPoint, PointF endPoint) {
        // Both sides must be strictly larger than minSize; e.g. a 30 by 50 drag fails with the
        // default 30 by 30.
        return Math.abs(startPoint.x - endPoint.x) > config.minSize[0]
                && Math.abs(startPoint.y - endPoint.y) > config.minSize[1];
    }

    @Override
    public void create(PointF startPoint, PointF endPoint) {
        // The corners are sorted, so a drag in any direction gives left ≤ right and top ≤ bottom.
        rectF.left = Math.min(startPoint.x, endPoint.x);
        rectF.right = Math.max(startPoint.x, endPoint.x);
        rectF.top = Math.min(startPoint.y, endPoint.y);
        rectF.bottom = Math.max(startPoint.y, endPoint.y);
    }

    @Override
    public void change(int pointPosition, PointF startPoint, PointF endPoint) {
        if (!config.canChange || (startPoint.x == endPoint.x && startPoint.y == endPoint.y)) {
            return;
        }
        // Corner codes set two flags and edge codes set one, matching the codes from isOnFigure.
        boolean left = pointPosition == 1 || pointPosition == 5 || pointPosition == 8;
        boolean top = pointPosition == 2 || pointPosition == 5 || pointPosition == 6;
        boolean right = pointPosition == 3 || pointPosition == 6 || pointPosition == 7;
        boolean bottom = pointPosition == 4 || pointPosition == 7 || pointPosition == 8;
        if (left) {
            // Each side stops minSize short of its opposite; e.g. right 100, minSize 30 and a drag
            // to x 90 put left at 70.
            rectF.left = Math.min(endPoint.x, rectF.right - config.minSize[0]);
        }
        if (top) {
            rectF.top = Math.min(endPoint.y, rectF.bottom - config.minSize[1]);
        }
        if (right) {
            rectF.right = Math.max(endPoint.x, rectF.left + config.minSize[0]);
        }
        if (bottom) {
            rectF.bottom = Math.max(endPoint.y, rectF.top + config.minSize[1]);
        }
    }
}
