package com.gartelor.iruvc.utils;

/**
 * Settings of the dual-light (IR + visible) camera.
 */
public class DualCameraParams {

    /**
     * How the two images are combined; the value is what the settings store (SaveSettingUtil's
     * fusionType: 0 visible only, 1 IR only, 2 the SPO mix, 4 the full mix, the default).
     */
    public enum FusionType {
        VLOnly(0),
        IROnly(1),
        MeanFusion(2),
        IROnlyNoFusion(3),
        LPYFusion(4);

        public final int value;

        FusionType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Rotation of the loaded alignment parameters.
     */
    public enum TypeLoadParameters {
        ROTATE_0(0),
        ROTATE_90(90),
        ROTATE_180(180),
        ROTATE_270(270);

        public final int value;

        TypeLoadParameters(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
