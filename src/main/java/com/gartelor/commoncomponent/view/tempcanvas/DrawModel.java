package com.gartelor.commoncomponent.view.tempcanvas;

/**
 * What a touch on the temperature view draws.
 */
public enum DrawModel {
    NONE,
    DRAW_POINT,
    DRAW_LINE,
    DRAW_RECT
}
