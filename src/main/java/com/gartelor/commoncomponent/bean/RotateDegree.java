package com.gartelor.commoncomponent.bean;

/**
 * Image rotation; the value is the index of the choice in the rotation dialog (0°, 90°, 180°, 270°).
 */
public enum RotateDegree {
    DEGREE_0(0),
    DEGREE_90(1),
    DEGREE_180(2),
    DEGREE_270(3);

    private final int value;

    RotateDegree(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static RotateDegree valueOf(int value) {
        for (RotateDegree degree : values()) {
            if (degree.value == value) {
                return degree;
            }
        }
        return DEGREE_0;
    }
}
