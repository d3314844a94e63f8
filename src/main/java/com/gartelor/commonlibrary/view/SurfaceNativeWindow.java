package com.gartelor.commonlibrary.view;

import android.content.Context;
import android.view.Surface;

/**
 * @Description: SurfaceNativeWindow
 */
public class SurfaceNativeWindow {

    static {
        // Loaded once when the class is first used; if the library is missing, the first use of
        // this class throws UnsatisfiedLinkError.
        System.loadLibrary("native-window");
    }

    static native boolean nativeInit(Context context);

    /**
     * 初始化SurfaceNativeWindow
     *
     * @param context context
     * @return 是否初始化成功
     */
    public boolean onInit(Context context) {
        // Static native call, so the result does not depend on this instance.
        return nativeInit(context);
    }

    native int onDrawFrameNative(Object surface, byte[] data, int w, int h, int rotation);

    /**
     * 将传入的Surface绘制到画布上
     *
     * @param surface  传入的Surface
     * @param data     bitmap 像素数据
     * @param w        bitmap width
     * @param h        bitmap height
     * @param rotation 旋转角度
     */
    public void onDrawFrame(Object surface, byte[] data, int w, int h, Transform rotation) {
        // The native int result is dropped here, unlike onDrawBitmap; a null rotation throws
        // NullPointerException before the native call.
        onDrawFrameNative(surface, data, w, h, rotation.getValue());
    }

    /**
     * Draws with no rotation, using ANATIVEWINDOW_TRANSFORM_NONE.
     */
    public void onDrawFrame(Object surface, byte[] data, int w, int h) {
        onDrawFrame(surface, data, w, h, Transform.ANATIVEWINDOW_TRANSFORM_NONE);
    }

    native int onDrawARGBColorNative(Object surface, int w, int h, int color, int rotation);

    /**
     * 将传入的Surface绘制图形
     *
     * @param surface  传入的Surface
     * @param w        bitmap width
     * @param h        bitmap height
     * @param color    颜色
     * @param rotation 旋转角度
     */
    public void onDrawARGBColor(Object surface, int w, int h, int color, Transform rotation) {
        // The native int result is dropped here as well.
        onDrawARGBColorNative(surface, w, h, color, rotation.getValue());
    }

    public void onDrawARGBColor(Object surface, int w, int h, int color) {
        onDrawARGBColor(surface, w, h, color, Transform.ANATIVEWINDOW_TRANSFORM_NONE);
    }

    native int onDrawBitmapNative(Object surface, Object bitmap, int rotation);

    /**
     * 将传入的Surface绘制到画布上
     *
     * @param surface  传入的Surface
     * @param bitmap   输入的Bitmap
     * @param rotation 旋转角度
     */
    public int onDrawBitmap(Object surface, Object bitmap, Transform rotation) {
        // Passes the native result back unchanged.
        return onDrawBitmapNative(surface, bitmap, rotation.getValue());
    }

    public int onDrawBitmap(Object surface, Object bitmap) {
        return onDrawBitmap(surface, bitmap, Transform.ANATIVEWINDOW_TRANSFORM_NONE);
    }


    native int yuv2rgbNative(String yuvPath, int type, int w, int h, Surface surface);

    /**
     * YUV格式转为RGB格式，并显示在画布内
     *
     * @param yuvPath yuv 图片地址
     * @param type    yuv 类型 use {@link NativeInputType}
     * @param w       图片宽
     * @param h       图片高
     * @param surface Surface
     */
    public int yuv2rgb(String yuvPath, NativeInputType type, int w, int h, Surface surface) {
        // The type must be non-null, because only its getValue() code reaches native.
        return yuv2rgbNative(yuvPath, type.getValue(), w, h, surface);
    }

    native int loadPNGImageNative(String pngPath, Surface surface);

    public int loadPNGImage(String pngPath, Surface surface) {
        return loadPNGImageNative(pngPath, surface);
    }


    native int loadJPEGImageNative(String jpegPath, Surface surface);

    /**
     * 加载并显示jpeg图片
     *
     * @param jpegPath jpeg 路径
     * @param surface  Surface
     */
    public int loadJPEGImage(String jpegPath, Surface surface) {
        return loadJPEGImageNative(jpegPath, surface);
    }

    /**
     * 转化jpeg格式
     *
     * @param yuvPath origin yuvPath
     * @param rgbPath rgb path
     */
    public native int yuv2jpegNative(String yuvPath, String rgbPath, int width, int height);

    /**
     * yuv2jpegNative is public too, so this wrapper only forwards the call.
     */
    public int yuv2jpeg(String yuvPath, String rgbPath, int width, int height) {
        return yuv2jpegNative(yuvPath, rgbPath, width, height);
    }

    /**
     * 转化png格式
     *
     * @param yuvPath origin yuvPath
     * @param pngPath png文件保存路径
     * @param width   输入图片宽
     * @param height  输入图片高
     */
    public native int yuv2pngNative(String yuvPath, String pngPath, int width, int height);

    /**
     * Forwards the call and the native result unchanged.
     */
    public int yuv2png(String yuvPath, String pngPath, int width, int height) {
        return yuv2pngNative(yuvPath, pngPath, width, height);
    }

}
