/*
 * Base for the figure types. It holds the provider, a reusable region rectangle, the info object
 * and the per-figure config, and adds a factory that builds a subclass for each IShape.
 */
package com.ir.drawlib.figure;

import android.graphics.PointF;
import android.graphics.RectF;

import com.ir.drawlib.IShape;
import com.ir.drawlib.bean.FigureConfig;
import com.ir.drawlib.info.IAbsInfo;
import com.ir.drawlib.interfaces.IFigure;
import com.ir.drawlib.interfaces.IProvider;

/**
 * 图形管理器实现类
 */
public abstract class IAbsFigure implements IFigure {

    protected final IProvider mIProvider;

    protected final RectF region = new RectF();//目标的图形区域
    /**
     * Set during construction by calling the subclass override, before the subclass's own fields
     * exist; the overrides here return a constant, so this works.
     */
    protected IShape shape = shape();//目标图形类型

    public IAbsInfo info;//目标属性
    public FigureConfig config = new FigureConfig();

    public IAbsFigure(IProvider mIProvider) {
        this.mIProvider = mIProvider;
    }

    @Override
    public IProvider getDataProvider() {
        if (mIProvider == null) {
            // A figure built with a null provider fails here on first use, not at construction.
            throw new IllegalArgumentException("you should init DataProvider first!");
        }
        return mIProvider;
    }

    @Override
    public IAbsInfo getInfo() {
        return info;
    }

    public static IAbsFigure create(IShape shape, IProvider provider) {
        if (shape == null) {
            return null;
        }

        // A null or unhandled shape yields null, so callers must check the result.
        switch (shape) {
            case Point:
                return new IPoint(provider);
            case Line:
                return new ILine(provider);
            case Rect:
                return new IRect(provider);
            case Circle:
                return new ICircle(provider);
            case AIRect:
                return new IAIRect(provider);
        }

        return null;
    }

    @Override
    public boolean isContainsPoint(PointF point) {return false;}
}
