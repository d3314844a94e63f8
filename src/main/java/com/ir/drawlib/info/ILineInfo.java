package com.ir.drawlib.info;

import com.ir.drawlib.figure.IAbsFigure;

/**
 * Label of a line figure.
 */
public class ILineInfo extends IAbsInfo {
    public ILineInfo(IAbsFigure figure) {
        super(figure);
    }
}
