package com.ir.drawlib;

/**
 * Kinds of figure drawn on the IR image.
 */
public enum IShape {
    Point,
    Line,
    Rect,
    Circle,
    AIRect
}
