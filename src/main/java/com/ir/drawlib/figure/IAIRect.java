/*
 * Models a rectangle target that can be drawn as a box, as closed outlines, or both, as chosen by
 * showMode. create, move and change edit rectF directly. region() copies rectF into the inherited
 * region object, and move uses that object to clamp against the parent size from the provider.
 * isOnFigure returns a handle code (1–4 for edges, 5–8 for corners), which change maps onto one or
 * two edge updates. setContoursPoints must come after rectF holds the box, because the outline
 * points are shifted by its top-left corner and may then shrink it.
 */
package com.ir.drawlib.figure;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import com.ir.drawlib.IShape;
import com.ir.drawlib.info.IAIRectInfo;
import com.ir.drawlib.interfaces.IProvider;
import com.ir.drawlib.util.DrawUtil;

import java.util.List;

/**
 * 根据SDK自动绘制的AI矩形目标
 */
public class IAIRect extends IAbsFigure {

    /**
     * Edited in place by create, move and change; region() reads it fresh on every call.
     */
    public RectF rectF = new RectF();//矩形，作为父类的region

    /**
     * 矩形包含的轮廓点，外面为list 内部为list因为存在侧分别多段的情况，eg: '∞'
     */
    private List<List<PointF>> contoursPoints;

    /**
     * 展示模式：
     * 0 矩形
     * 1 边界
     * 2 矩形+边界
     */
    public int showMode = 0;

    /**
     * Only a null check is made on this array; drawInfo draws nothing until setTempPoints has
     * stored a non-null value.
     */
    public byte[] tempPoints;

    public IAIRect(IProvider provider) {
        super(provider);
        info = new IAIRectInfo(this);
    }

    /**
     * 外部传入需要画的点, 传入边界点自动处理成矩形
     */
    public void setContoursPoints(List<List<PointF>> contoursPoints) {
        // Keeps the caller's list, whose PointF objects are then shifted in place, so the caller
        // sees absolute coordinates afterwards.
        this.contoursPoints = contoursPoints;

        //重新处理轮廓点，将相对点转换为绝对坐标点
        handleContoursData(contoursPoints);

        // Passing contours switches the display to outlines only; set showMode to 2 afterwards to
        // draw the box as well.
        showMode = 1;
    }

    public void setTempPoints(byte[] points) {
        // A null argument keeps any earlier array rather than clearing it.
        if (points == null) {
            return;
        }

        tempPoints = points;
    }

    @Override
    public void draw(Canvas canvas) {
        // Only 0, 1 and 2 are handled; any other value draws nothing.
        if (showMode == 0) {
            drawRect(canvas);
        } else if (showMode == 1) {
            // Outlines use the same line paint as the box border.
            drawContours(canvas, getDataProvider().getLinePaint(this));
        } else if (showMode == 2) {
            drawRect(canvas);
            drawContours(canvas, getDataProvider().getLinePaint(this));
        }
    }

    @Override
    public void drawInfo(Canvas canvas) {
        if (tempPoints == null) {
            return;
        }

        info.init();
        info.draw(canvas);
        info.drawPoints(canvas);
    }

    private void drawRect(Canvas canvas) {
        if (rectF == null) {
            return;
        }

        // The border is drawn first; when the provider returns a region paint, it is painted over
        // the same rectangle.
        canvas.drawRect(rectF, getDataProvider().getLinePaint(this));
        if (getDataProvider().getRegionPaint(this) != null) {
            canvas.drawRect(rectF, getDataProvider().getRegionPaint(this));
        }
    }

    /**
     * 画边界线
     */
    public void drawContours(Canvas canvas, Paint paint) {
        if (contoursPoints == null) {
            return;
        }

        //每个list应该独立画一个与另一个不连接，所以画成path
        for (List<PointF> points : contoursPoints) {
            // Each inner list gets its own path, so separate loops are never joined to each other.
            Path path = new Path();
            // The first point starts the path and each later one adds a straight segment; an empty
            // list leaves the path empty.
            for (int i = 0; i < points.size(); i++) {
                PointF point = points.get(i);
                if (i == 0) {
                    path.moveTo(point.x, point.y);
                    continue;
                }

                path.lineTo(point.x, point.y);
            }

            // Closing joins the last point back to the first, so each list forms a loop.
            path.close();
            canvas.drawPath(path, paint);
        }
    }

    @Override
    public void move(float diffX, float diffY) {
        if (!config.canMove) {
            return;
        }

        // Parent size index 0 is the width and index 1 is the height.
        int width = getDataProvider().getParentSize()[0];
        int height = getDataProvider().getParentSize()[1];

        // Each axis clamps the step so the box stays inside the parent: with width 1000 and right
        // edge 950, a diffX of 80 is cut to 50; for a negative step the limit is -left, so left
        // cannot drop below 0.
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

        rectF.right += diffX;
        rectF.left += diffX;
        rectF.top += diffY;
        rectF.bottom += diffY;
    }

    @Override
    public void create(PointF startPoint, PointF endPoint) {
        // Min and max let the drag go in any direction: start (300,200) to end (100,50) gives left
        // 100, top 50, right 300, bottom 200.
        this.rectF.left = Math.min(startPoint.x, endPoint.x);
        this.rectF.right = Math.max(startPoint.x, endPoint.x);
        this.rectF.top = Math.min(startPoint.y, endPoint.y);
        this.rectF.bottom = Math.max(startPoint.y, endPoint.y);
    }

    @Override
    public void change(int pointPosition, PointF startPoint, PointF endPoint) {
        if (!config.canChange) {
            return;
        }

        // A drag that ends where it began changes nothing.
        if (startPoint.x == endPoint.x && startPoint.y == endPoint.y) {
            return;
        }

        // Codes come from isOnFigure: 1–4 move one edge (left, top, right, bottom), and 5–8 move
        // the two edges that meet at a corner; 0 and other values change nothing.
        switch (pointPosition) {
            case 1:
                change(0, endPoint);
                break;
            case 2:
                change(1, endPoint);
                break;
            case 3:
                change(2, endPoint);
                break;
            case 4:
                change(3, endPoint);
                break;
            case 5:
                change(0, endPoint);
                change(1, endPoint);
                break;
            case 6:
                change(1, endPoint);
                change(2, endPoint);
                break;
            case 7:
                change(2, endPoint);
                change(3, endPoint);
                break;
            case 8:
                change(0, endPoint);
                change(3, endPoint);
                break;
        }
    }

    /**
     * Positions 0–3 are left, top, right and bottom. Each keeps its side at least minSize long by
     * pinning it to the opposite edge. For example, with right 500, minSize 100 and endPoint.x
     * 450, left becomes 400, not 450.
     */
    private void change(int changePosition, PointF endPoint) {
        if (changePosition == 0) {
            if (rectF.right - endPoint.x < config.minSize[0]) {
                rectF.left = rectF.right - config.minSize[0];
            } else {
                rectF.left = endPoint.x;
            }

        } else if (changePosition == 1) {
            if (rectF.bottom - endPoint.y < config.minSize[1]) {
                rectF.top = rectF.bottom - config.minSize[1];
            } else {
                rectF.top = endPoint.y;
            }

        } else if (changePosition == 2) {
            if (endPoint.x - rectF.left < config.minSize[0]) {
                rectF.right = rectF.left + config.minSize[0];
            } else {
                rectF.right = endPoint.x;
            }

        } else if (changePosition == 3) {
            if (endPoint.y - rectF.top < config.minSize[1]) {
                rectF.bottom = rectF.top + config.minSize[1];
            } else {
                rectF.bottom = endPoint.y;
            }
        }
    }

    @Override
    public boolean isContainsPoint(PointF point) {
        // A hit inside the rectangle or on the info area both count.
        return rectF.contains(point.x, point.y) || (info != null && info.isContainsPoint(point));
    }

    @Override
    public int isOnFigure(PointF point) {
        // Distances from the point to each edge line, compared against a 30-unit grab radius.
        float l = Math.abs(rectF.left - point.x);
        float t = Math.abs(rectF.top - point.y);
        float r = Math.abs(rectF.right - point.x);
        float b = Math.abs(rectF.bottom - point.y);

        // Corners are tested before edges, so a point near both a corner and an edge gets the
        // corner code.
        if (l < 30 && t < 30) {
            return 5;
        } else if (r < 30 && t < 30) {
            return 6;
        } else if (r < 30 && b < 30) {
            return 7;
        } else if (l < 30 && b < 30) {
            return 8;
        } else if (l < 30 && t < rectF.height() && b < rectF.height()) {
            // An edge hit also needs the point between the other two edges. With top 100 and
            // bottom 300, y 200 gives t and b of 100, both under the height of 200, so it passes;
            // y 350 gives t 250 and fails.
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
        // Both sides must be strictly longer than minSize, so a drag exactly minSize wide is
        // rejected.
        if (Math.abs(startPoint.x - endPoint.x) > config.minSize[0] &&
                Math.abs(startPoint.y - endPoint.y) > config.minSize[1]) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public IShape shape() {
        return IShape.AIRect;
    }

    @Override
    public RectF region() {
        // Copies into the shared region object, so every caller gets the same RectF instance,
        // refreshed on each call.
        if (rectF != null) {
            region.left = rectF.left;
            region.top = rectF.top;
            region.right = rectF.right;
            region.bottom = rectF.bottom;
        }
        return region;
    }

    /**
     * 将边界点偏移到矩形所在坐标，并按边界重新计算矩形
     */
    private void handleContoursData(List<List<PointF>> pointss) {
        if (rectF == null) {
            return;
        }
        for (List<PointF> points : pointss) {
            for (int i = 0; i < points.size(); i++) {
                PointF pointF = points.get(i);
                // Points arrive relative to the box's top-left corner, and adding left and top
                // makes them absolute: (10,5) with left 200 and top 100 becomes (210,105).
                pointF.x = pointF.x + rectF.left;
                pointF.y = pointF.y + rectF.top;
            }
        }

        //处理完点之后，重新计算边界矩形
        RectF boundRect = DrawUtil.mergeRectFs(DrawUtil.findBoundRectList(pointss));

        // The box is replaced by the outline bounds only when those bounds lie wholly inside it;
        // otherwise the box keeps its size.
        if (boundRect != null && rectF != null && rectF.contains(boundRect)) {
            rectF.left = boundRect.left;
            rectF.top = boundRect.top;
            rectF.right = boundRect.right;
            rectF.bottom = boundRect.bottom;
        }
    }
}
