package com.ir.drawlib.interfaces;

import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.RectF;

import com.ir.drawlib.IShape;
import com.ir.drawlib.info.IAbsInfo;

/**
 * A figure drawn on the IR image.
 */
public interface IFigure {
    IShape shape();

    RectF region();

    IProvider getDataProvider();

    IAbsInfo getInfo();

    void draw(Canvas canvas);

    void drawInfo(Canvas canvas);

    void move(float diffX, float diffY);

    boolean isContainsPoint(PointF point);

    /**
     * @return which handle the point is on (0 none)
     */
    int isOnFigure(PointF point);

    boolean limitSize(PointF startPoint, PointF endPoint);

    void create(PointF startPoint, PointF endPoint);

    void change(int pointPosition, PointF startPoint, PointF endPoint);
}
