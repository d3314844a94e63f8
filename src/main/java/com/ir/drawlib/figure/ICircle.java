/*
 * Models a circle given by a centre and a radius; it is created by dragging out from the centre
 * and resized by dragging any point of its rim. Its region is the bounding square, which move
 * clamps inside the parent. getMaxRadio caps the radius at the distance to the nearest parent
 * edge.
 */
package com.ir.drawlib.figure;

import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.RectF;

import com.ir.drawlib.IShape;
import com.ir.drawlib.info.ICircleInfo;
import com.ir.drawlib.interfaces.IProvider;

/**
 * 目标_圆
 */
public class ICircle extends IAbsFigure {

    public float radius;//圆半径
    public PointF centerPoint = new PointF();//圆心

    public ICircle(IProvider provider) {
        super(provider);
        info = new ICircleInfo(this);
    }

    @Override
    public void draw(Canvas canvas) {
        // Nothing is drawn until create has set a positive radius.
        if (centerPoint == null || radius <= 0) {
            return;
        }

        canvas.drawCircle(centerPoint.x, centerPoint.y, radius, getDataProvider().getLinePaint(this));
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

        // The bounding square is clamped, so the whole circle stays inside the parent: with width
        // 1000, centre x 900 and radius 50, a rightward step is limited to 50.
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

        centerPoint.x = centerPoint.x + diffX;
        centerPoint.y = centerPoint.y + diffY;
    }

    @Override
    public void create(PointF startPoint, PointF endPoint) {
        // The press point becomes the centre and the release point sets the radius.
        this.centerPoint.x = startPoint.x;
        this.centerPoint.y = startPoint.y;
        this.radius = (float) Math.hypot(centerPoint.x - endPoint.x, centerPoint.y - endPoint.y);

        //可移动的最大半径
        float maxRadius = getMaxRadio();
        if (radius > maxRadius) {
            radius = maxRadius;
        }
    }

    @Override
    public void change(int pointPosition, PointF startPoint, PointF endPoint) {
        if (!config.canChange) {
            return;
        }
        // Code 0 means the press missed the rim.
        if (pointPosition == 0) {
            return;
        }

        if (startPoint.x == endPoint.x && startPoint.y == endPoint.y) {
            return;
        }

        //半径是 绘制圆心点 与MOVE点之间的距离
        radius = (float) Math.hypot(centerPoint.x - endPoint.x, centerPoint.y - endPoint.y);

        //可移动的最大半径
        float maxRadius = getMaxRadio();
        if (radius > maxRadius) {
            radius = maxRadius;
        }

        // This runs after the edge cap, so the 15 minimum wins even when the centre is nearer than
        // 15 to an edge.
        if (radius < 15) {
            radius = 15;
        }
    }

    @Override
    public boolean isContainsPoint(PointF point) {
        return (region() != null && region().contains(point.x, point.y)) || (info != null && info.isContainsPoint(point));
    }

    @Override
    public int isOnFigure(PointF point) {
        double distance = Math.hypot(point.x - centerPoint.x, point.y - centerPoint.y);
        double differ = Math.abs(distance - radius);

        // A point within 30 of the rim, inside or outside it, returns 1; the area around the
        // centre returns 0.
        if (differ < 30) {
            return 1;
        }

        return 0;
    }

    @Override
    public boolean limitSize(PointF startPoint, PointF endPoint) {
        // The drag points are ignored; the radius set by create decides.
        return radius >= 15;
    }

    @Override
    public IShape shape() {
        return IShape.Circle;
    }

    @Override
    public RectF region() {
        region.left = centerPoint.x - radius;
        region.right = centerPoint.x + radius;
        region.top = centerPoint.y - radius;
        region.bottom = centerPoint.y + radius;
        return region;
    }

    /**
     * With a 1000 by 800 parent and centre (100, 400), the four edge distances are 100, 900, 400
     * and 400, giving 100.
     */
    private float getMaxRadio() {
        if (centerPoint == null) {
            return 0;
        }

        int width = getDataProvider().getParentSize()[0];
        int height = getDataProvider().getParentSize()[1];

        float maxLeft = centerPoint.x;
        float maxRight = width - centerPoint.x;
        float maxTop = centerPoint.y;
        float maxBottom = height - centerPoint.y;
        float max = Math.min(Math.min(maxLeft, maxRight), Math.min(maxTop, maxBottom));
        return max;
    }
}
