package com.gartelor.iruvc.utils;

/**
 * Settings of the older UVC camera SDK (dual camera and IRCMD) that its callers name. The numbers
 * handed to the device libraries are this tree's own: those libraries are not in the tree.
 */
public class CommonParams {

    /**
     * What a frame carries.
     */
    public enum DataFlowMode {
        IMAGE_AND_TEMP_OUTPUT(0);

        private final int value;

        DataFlowMode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * How the preview camera is driven.
     */
    public enum PreviewCameraStyle {
        NATIVE_CAMERA(0);

        private final int value;

        PreviewCameraStyle(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * How the IR and visible cameras are built together.
     */
    public enum DeviceStyle {
        ALL_IN_ONE(0);

        private final int value;

        DeviceStyle(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Pseudo-colour table a loaded palette replaces.
     */
    public enum PseudoColorUsbDualType {
        WHITE_HOT_MODE(1);

        private final int value;

        PseudoColorUsbDualType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Product whose OEM area is read or written.
     */
    public enum ProductType {
        P2
    }

    /**
     * What a shutter (FFC) update renews.
     */
    public enum UpdateOOCOrBType {
        B_UPDATE
    }
}
