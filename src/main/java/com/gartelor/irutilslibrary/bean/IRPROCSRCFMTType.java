package com.gartelor.irutilslibrary.bean;

/**
 * Pixel format of a frame given to LibIRProcess: Y14 (2 bytes a pixel), Y (1 byte), ARGB (4).
 */
public enum IRPROCSRCFMTType {
    IRPROC_SRC_FMT_Y14(2),
    IRPROC_SRC_FMT_Y(1),
    IRPROC_SRC_FMT_ARGB(4);

    private final int bytesPerPixel;

    IRPROCSRCFMTType(int bytesPerPixel) {
        this.bytesPerPixel = bytesPerPixel;
    }

    public int getBytesPerPixel() {
        return bytesPerPixel;
    }
}
