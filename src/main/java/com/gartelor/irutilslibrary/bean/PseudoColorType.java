/*
 * Names eleven palettes; LibIRProcess picks keys by the constant itself, PSEUDO_11 through its
 * default case, while getValue gives the number 1 to 11.
 */
package com.gartelor.irutilslibrary.bean;

/**
 * Pseudo-colour palettes of LibIRProcess.
 */
public enum PseudoColorType {
    PSEUDO_1(1),
    PSEUDO_2(2),
    PSEUDO_3(3),
    PSEUDO_4(4),
    PSEUDO_5(5),
    PSEUDO_6(6),
    PSEUDO_7(7),
    PSEUDO_8(8),
    PSEUDO_9(9),
    PSEUDO_10(10),
    PSEUDO_11(11);

    private final int value;

    PseudoColorType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
