package com.gartelor.irutilslibrary.bean;

/**
 * Gain of the sensor: low gain covers high temperatures.
 */
public enum GainStatus {
    LOW_GAIN(0),
    HIGH_GAIN(1),
    ;

    private final int value;

    GainStatus(int val) {
        this.value = val;
    }

    public int getValue() {
        return value;
    }
}
