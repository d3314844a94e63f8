/*
 * Models a single marked point, drawn as a small circle with a crosshair. Its region is a fixed 60
 * by 60 square around the point, used for hit testing and for clamping moves. It has no resize
 * handles.
 */
package com.ir.drawlib.figure;

import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.RectF;

import com.ir.drawlib.IShape;
import com.ir.drawlib.info.IPointInfo;
import com.ir.drawlib.interfaces.IProvider;

/**
 * 目标_点
 */
public class IPoint extends IAbsFigure {

    public PointF point = new PointF();

    public IPoint(IProvider mIProvider) {
        super(mIProvider);
        info = new IPointInfo(this);
    }

    @Override
    public IShape shape() {
        return IShape.Point;
    }

    @Override
    public RectF region() {
        // The half-size of 30 matches the crosshair arms drawn in draw.
        region.left = point.x - 30;
        region.top = point.y - 30;
        region.right = point.x + 30;
        region.bottom = point.y + 30;
        return region;
    }

    @Override
    public void draw(Canvas canvas) {
        // A circle of radius 15 plus two 60-long lines crossing at the point.
        canvas.drawCircle(point.x, point.y, 15, getDataProvider().getLinePaint(this));
        canvas.drawLine(point.x - 30, point.y, point.x + 30, point.y, getDataProvider().getLinePaint(this));
        canvas.drawLine(point.x, point.y - 30, point.x, point.y + 30, getDataProvider().getLinePaint(this));
    }

    @Override
    public void drawInfo(Canvas canvas) {
        // Unlike the line and circle, only info.draw runs here; drawPoints is not called.
        info.init();
        info.draw(canvas);
    }

    @Override
    public void move(float diffX, float diffY) {
        if (!config.canMove) {
            return;
        }

        int width = getDataProvider().getParentSize()[0];
        int height = getDataProvider().getParentSize()[1];

        // Clamping the square rather than the point stops the point 30 short of each parent edge:
        // with width 1000 and x 960, a rightward step of 20 is cut to 10.
        if (diffX > 0) {
            float maxMoveX = width - region().right;
            if (diffX > maxMoveX) {
                diffX = maxMoveX;
            }

        } else {
            float maxMoveX = -region().left;
            if (diffX < maxMoveX) {
                diffX = maxMoveX;
            }
        }

        if (diffY > 0) {
            float maxMoveY = height - region().bottom;
            if (diffY > maxMoveY) {
                diffY = maxMoveY;
            }

        } else {
            float maxMoveY = -region().top;
            if (diffY < maxMoveY) {
                diffY = maxMoveY;
            }
        }

        point.x = point.x + diffX;
        point.y = point.y + diffY;
    }

    @Override
    public boolean isContainsPoint(PointF point) {
        return region().contains(point.x, point.y) || (info != null && info.isContainsPoint(point));
    }

    @Override
    public int isOnFigure(PointF point) {
        // Always 0, so no part of a point is reported as a handle.
        return 0;
    }

    @Override
    public boolean limitSize(PointF startPoint, PointF endPoint) {
        // Only the start point is checked: both of its coordinates must exceed 15, and endPoint is
        // ignored.
        if (startPoint.x > 15 && startPoint.y > 15) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void create(PointF startPoint, PointF endPoint) {
        // Only the press position is used; the release point is ignored.
        this.point.x = startPoint.x;
        this.point.y = startPoint.y;
    }

    @Override
    public void change(int pointPosition, PointF startPoint, PointF endPoint) {
        //点不支持修改
    }
}
