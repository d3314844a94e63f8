/*
 * Wraps a native image upscaling engine behind a handle: subclasses store the native object's
 * address in an4k, and each instance method forwards it to a native call. A caller loads an image
 * from a path or an OpenCV Mat, runs process, then saves to a path or a Mat. The static
 * initializer loads the OpenCV Java library, tries OpenCL from two vendor directories, then loads
 * the core library, so the natives resolve once the class is initialized.
 */
package com.example.suplib.wrapper;

import android.util.Log;

import org.opencv.core.Mat;
import org.opencv.imgcodecs.Imgcodecs;

/**
 * 核心超分接口
 */
public abstract class An4K {

    public static native String getOpenclPath();
    /**
     * Set by each subclass constructor from its native create call and passed as the first
     * argument of every instance native.
     */
    protected long an4k;

    static {
        System.loadLibrary("opencv_java4");
        //加载opencl
        try {
            // The 64-bit path is tried first; if both paths fail only log entries are written and
            // loading continues with the core library.
            System.load("/vendor/lib64/libOpenCL.so");
        } catch (UnsatisfiedLinkError e) {
            Log.e("so加载失败:",  "/vendor/lib64/libOpenCL.so");
            try {
                System.load("/vendor/lib/libOpenCL.so");
            } catch (UnsatisfiedLinkError e2) {
                Log.e("so加载失败:",  "/vendor/lib/libOpenCL.so");
            }
        }
    System.loadLibrary("A4KCPPCore");
    }

    public static double[] benchmark() {
        return benchmarkAn4K();
    }

    public static String getCoreVersion() {
        return getCoreVersionAn4K();
    }

    @Override
    public void finalize() throws Throwable {
        super.finalize();
        // The native object is freed only when the garbage collector finalizes this wrapper.
        releaseAn4K(an4k);
    }

    public void loadImage(String imagePath) throws Exception {
        loadImageAn4K(an4k, imagePath);
    }

    public void loadImageMat(Mat inputImage) throws Exception {
        loadImageFromMat(an4k, inputImage.getNativeObjAddr());
    }

    public void loadImageMat(long inputImageMatAddr) throws Exception {
        loadImageFromMat(an4k, inputImageMatAddr);
    }

    public void loadImageFileToMat(String imagePath) throws Exception {
        // 使用 OpenCV 将图片文件读取为 Mat 对象
        Mat image = Imgcodecs.imread(imagePath);
        // OpenCV's imread yields an empty Mat rather than throwing when a file cannot be read, so
        // emptiness is the only failure signal here.
        if (image.empty()) {
            throw new RuntimeException("Failed to load image from file: " + imagePath);
        }
        long matNativeAddr = image.getNativeObjAddr();
        // 调用 JNI 方法将 Mat 数据加载到原生对象中
        loadImageFromMat(an4k, matNativeAddr);
    }

    public void process() {
        processAn4K(an4k);
    }

    public void saveImage(String outputImagePath) {
        saveImageAn4K(an4k, outputImagePath);
    }

    public void saveImageToMat(Mat outputImage) {
        saveImageMatAn4K(an4k, outputImage.getNativeObjAddr());
    }

    public void saveMatToFile(Mat outputImage,String outputImagePath) {
        // Does not use the handle; imwrite returns false on failure, which is turned into an
        // exception.
        if (!Imgcodecs.imwrite(outputImagePath, outputImage)) {
            throw new RuntimeException("Failed to save image to file: " + outputImagePath);
        }
    }

    public native void loadImageAn4K(long nativeHandle, String imagePath) throws Exception;
    public native void loadImageFromMat(long nativeHandle, long inputImageMatAddr) throws Exception;
    public native void processAn4K(long nativeHandle);
    public native void saveImageAn4K(long nativeHandle, String outputImagePath);
    public native void saveImageMatAn4K(long nativeHandle, long outputImageMatAddr);
    public native void releaseAn4K(long nativeHandle);
    public static native double[] benchmarkAn4K();
    public static native String getCoreVersionAn4K();
}
