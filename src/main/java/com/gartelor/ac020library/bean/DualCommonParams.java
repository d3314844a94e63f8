/*
 * Groups the enums shared by the dual-camera code, with each constant carrying a fixed int code
 * that getValue() reads. The enums that offer a static valueOf(int) map a code back to a constant
 * by scanning values() in declaration order, and they fall back to a default constant when no code
 * matches. The other enums have no int lookup, so turning a code back into one of their constants
 * needs a manual search of values().
 */
package com.gartelor.ac020library.bean;

public class DualCommonParams {

    public enum DualMixMode {
        SINGLE_IR(0),
        SINGLE_VL(1),
        MODE_IR_IN_VL(2),
        MODE_VL_IN_IR(3),
        MODE_SPO(4),
        MODE_DYE(5),
        MODE_MIX(6),
        ;

        private final int value;

        DualMixMode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Overloads the implicit valueOf(String) rather than replacing it. The linear scan returns
         * the first constant whose code matches, and an unknown code such as 9 or -1 yields a
         * constant instead of null or an exception.
         */
        public static DualMixMode valueOf(int value) {
            for (DualMixMode type : values()) {
                if (type.value == value) {
                    return type;
                }
            }
            return MODE_MIX; // 默认返回MODE_MIX
        }
    }

    public enum DualPseudocolorType {
        WHITE_HOT_MODE(0),
        BLACK_HOT_MODE(1),
        RAINBOW_MODE(2),
        IRONBOW_MODE(3),
        AURORA_MODE(4),
        JUNGLE_MODE(5),
        GLORY_HOT_MODE(6),
        MEDICAL_MODE(7),
        NIGHT_MODE(8),
        SEPIA_MODE(9),
        RED_HOT_MODE(10),
        ;

        private final int value;

        DualPseudocolorType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Codes 0 to 10 map one to one. Any other code, such as 11, falls back to code 0, so an
         * invalid code and a real 0 give the same constant.
         */
        public static DualPseudocolorType valueOf(int value) {
            for (DualPseudocolorType type : values()) {
                if (type.value == value) {
                    return type;
                }
            }
            return WHITE_HOT_MODE; // 默认返回WHITE_HOT_MODE
        }
    }

    public enum IsothermalSwitchStatus {
        OFF(0),
        ON(1),
        ;

        private final int value;

        IsothermalSwitchStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum IsothermalMode {
        ANALYSIS(0),
        AREA_STRETCH(1),
        ;

        private final int value;

        IsothermalMode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum RotateParam {
        ROTATE_0(0),
        ROTATE_90(1),
        ROTATE_180(2),
        ROTATE_270(3),
        ;

        private final int value;

        RotateParam(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Codes count quarter turns, not degrees: valueOf(1) gives ROTATE_90, while valueOf(90)
         * matches nothing and returns ROTATE_0.
         */
        public static RotateParam valueOf(int value) {
            for (RotateParam type : values()) {
                if (type.value == value) {
                    return type;
                }
            }
            return ROTATE_0; // 默认返回ROTATE_0
        }
    }

    //自动矫正方式
    public enum AutoAlignType {

        /**
         * The only constant uses code 1, not 0, so its code differs from its ordinal and cannot be
         * replaced by ordinal().
         */
        WHOLE_IMAGE_TYPE(1),

        ;

        private final int value;

        AutoAlignType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Codes 0 and 1 equal the ordinals of the two constants, but there is no valueOf(int) here to
     * map a code back.
     */
    public enum IrVlLocation {

        // 横排
        HORIZONTAL(0),
        // 竖排
        VERTICAL(1),

        ;

        private final int value;

        IrVlLocation(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

}
