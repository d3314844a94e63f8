package com.gartelor.commonlibrary.view;

/**
 * YUV layout of a file given to SurfaceNativeWindow.yuv2rgb.
 */
public enum NativeInputType {
    YUV_I420(0),
    YUV_NV12(1),
    YUV_NV21(2),
    YUV_YUYV(3);

    private final int value;

    NativeInputType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
