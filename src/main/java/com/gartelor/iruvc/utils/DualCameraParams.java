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
        LPYFusion(4),
        HSLFusion(5),
        ScreenFusion(6);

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

    /** Direction of a manual image move (setIRImageParam / setVLImageParam). */
    public enum ImageMovableParam {
        MOVE_UP(0), MOVE_DOWN(1), MOVE_LEFT(2), MOVE_RIGHT(3);

        public final int value;

        ImageMovableParam(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /** Direction of a manual image rotation. */
    public enum ImageRotateParam {
        ROTATE_CLOCKWISE(0), ROTATE_ANTICLOCKWISE(1);

        public final int value;

        ImageRotateParam(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /** Isotherm display on or off. */
    public enum IsothermalState {
        OFF(0), ON(1);

        public final int value;

        IsothermalState(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /** Mirroring of the visible-light image. */
    public enum VLMirrorType {
        NONE(0), HORIZONTAL(1), VERTICAL(2);

        public final int value;

        VLMirrorType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
