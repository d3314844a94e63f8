package com.gartelor.commonlibrary.view;

/**
 * Transform applied when drawing to a native window (the values of ANativeWindow's transforms).
 */
public enum Transform {
    ANATIVEWINDOW_TRANSFORM_NONE(0),
    ANATIVEWINDOW_TRANSFORM_MIRROR_HORIZONTAL(1),
    ANATIVEWINDOW_TRANSFORM_MIRROR_VERTICAL(2),
    ANATIVEWINDOW_TRANSFORM_ROTATE_90(4),
    ANATIVEWINDOW_TRANSFORM_ROTATE_180(3),
    ANATIVEWINDOW_TRANSFORM_ROTATE_270(7);

    private final int value;

    Transform(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
