package com.ir.drawlib.interfaces;

import android.graphics.Paint;

import com.ir.drawlib.figure.IAbsFigure;

/**
 * What the drawing host gives its figures: paints and the size of the area they live in.
 */
public interface IProvider {
    Paint getLinePaint(IAbsFigure figure);

    /**
     * Fill paint of a figure's inside, or null for none.
     */
    Paint getRegionPaint(IAbsFigure figure);

    Paint getTextPaint(IAbsFigure figure);

    /**
     * {width, height} of the parent view.
     */
    int[] getParentSize();

    /**
     * Text shown beside a figure (its name and temperatures).
     */
    String getInfoText(IAbsFigure figure);
}
