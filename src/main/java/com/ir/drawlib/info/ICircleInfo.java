package com.ir.drawlib.info;

import com.ir.drawlib.figure.IAbsFigure;

/**
 * Label of a circle figure.
 */
public class ICircleInfo extends IAbsInfo {
    public ICircleInfo(IAbsFigure figure) {
        super(figure);
    }
}
