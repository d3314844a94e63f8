package com.ir.drawlib.info;

import com.ir.drawlib.figure.IAbsFigure;

/**
 * Label of a point figure.
 */
public class IPointInfo extends IAbsInfo {
    public IPointInfo(IAbsFigure figure) {
        super(figure);
    }
}
