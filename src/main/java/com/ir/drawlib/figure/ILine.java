/*
 * Models a straight segment stored as two endpoints. Its region is their bounding box, which move
 * clamps inside the parent and hit tests use. isOnFigure reports which endpoint was grabbed, and
 * change moves only that endpoint to the drag position.
 */
package com.ir.drawlib.figure;

import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.Log;

import com.ir.drawlib.IShape;
import com.ir.drawlib.info.ILineInfo;
import com.ir.drawlib.interfaces.IProvider;

/**
 * 目标_线段
 */
public class ILine extends IAbsFigure {
    /**
     * create and change copy coordinates into these objects, so the caller's PointF objects are
     * never kept.
     */
    public PointF startPoint = new PointF();
    public PointF endPoint = new PointF();

    public ILine(IProvider mIProvider) {
        super(mIProvider);
        info = new ILineInfo(this);
    }

    @Override
    public IShape shape() {
        return IShape.Line;
    }

    @Override
    public RectF region() {
        // A horizontal or vertical line gives a zero-height or zero-width box.
        region.left = Math.min(startPoint.x, endPoint.x);
        region.top = Math.min(startPoint.y, endPoint.y);
        region.right = Math.max(startPoint.x, endPoint.x);
        region.bottom = Math.max(startPoint.y, endPoint.y);
        return region;
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawLine(startPoint.x, startPoint.y, endPoint.x, endPoint.y, getDataProvider().getLinePaint(this));
    }

    @Override
    public void drawInfo(Canvas canvas) {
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

        // Clamping uses the bounding box, so both endpoints move by the same step and stay inside
        // the parent: with width 1000 and a largest x of 980, a step of 50 is cut to 20.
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

        startPoint.x = startPoint.x + diffX;
        startPoint.y = startPoint.y + diffY;
        endPoint.x = endPoint.x + diffX;
        endPoint.y = endPoint.y + diffY;
    }

    @Override
    public boolean isContainsPoint(PointF point) {
        // Because the region is the bounding box, a diagonal line counts as hit anywhere in that
        // box, not only near the segment.
        return region().contains(point.x, point.y) || (info != null && info.isContainsPoint(point));
    }

    @Override
    public int isOnFigure(PointF point) {
        //判断是否点中线段的两个端点
        double distance1 = Math.hypot(point.x - startPoint.x, point.y - startPoint.y);
        double distance2 = Math.hypot(point.x - endPoint.x, point.y - endPoint.y);

        // The start point is checked first, so when both ends are within 30 the start wins.
        if (distance1 < 30) {
            return 1;
        } else if (distance2 < 30) {
            return 2;
        }

        return 0;
    }

    @Override
    public boolean limitSize(PointF startPoint, PointF endPoint) {
        //如果线段太短就默认不添加
        if (Math.abs(startPoint.x - endPoint.x) > 30 || Math.abs(startPoint.y - endPoint.y) > 30) {
            // A span over 30 on either axis is enough; a 25 by 25 diagonal, about 35 long, is
            // still rejected.
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void create(PointF startPoint, PointF endPoint) {
        this.startPoint.x = startPoint.x;
        this.startPoint.y = startPoint.y;
        this.endPoint.x = endPoint.x;
        this.endPoint.y = endPoint.y;
    }

    @Override
    public void change(int pointPosition, PointF startPoint, PointF endPoint) {
        // Logs every call, including those that the checks below then ignore.
        Log.d("figure", "change:" + pointPosition + " startP:" + startPoint + " endP:" + endPoint);
        if (!config.canChange) {
            return;
        }

        if (pointPosition == 0) {
            return;
        }

        if (startPoint.x == endPoint.x && startPoint.y == endPoint.y) {
            return;
        }

        // Here endPoint is the drag parameter, not the field: code 1 moves this.startPoint to it,
        // and code 2 moves this.endPoint.
        if (pointPosition == 1) {
            this.startPoint.x = endPoint.x;
            this.startPoint.y = endPoint.y;

        } else if (pointPosition == 2) {
            this.endPoint.x = endPoint.x;
            this.endPoint.y = endPoint.y;

        }
    }
}
