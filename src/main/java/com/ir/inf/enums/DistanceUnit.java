package com.ir.inf.enums;

/**
 * Units in which a measuring distance is shown.
 */
public enum DistanceUnit {
    M,
    FT
}
