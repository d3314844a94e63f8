package com.ir.drawlib.info;

import com.ir.drawlib.figure.IAbsFigure;

/**
 * Label of an AI rectangle; keeps the last measured {max, min, mean}.
 */
public class IAIRectInfo extends IAbsInfo {
    public float[] tempData;

    public IAIRectInfo(IAbsFigure figure) {
        super(figure);
    }
}
