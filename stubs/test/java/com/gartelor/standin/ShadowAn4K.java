package com.gartelor.standin;

import com.example.suplib.wrapper.An4K;

import org.opencv.core.Mat;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the super-resolution library libA4KCPPCore.so (An4K's natives), which is not in the
 * tree, and the loader of the real OpenCV: the class initialiser loads OpenCV from
 * org.openpnp:opencv (the tree asks for "opencv_java4"), and an image "processed" is the input
 * scaled up two times with OpenCV's bicubic resize.
 */
@Implements(An4K.class)
public class ShadowAn4K {
    private static Mat input;
    private static Mat output;
    /**
     * Java wrappers made here around the caller's Mat addresses. A Mat frees its native matrix when
     * it is finalised, so these are kept reachable: the caller's own Mat frees it, once.
     */
    private static final java.util.List<Mat> borrowed = new java.util.ArrayList<>();

    private static Mat borrow(long addr) {
        Mat mat = new Mat(addr);
        borrowed.add(mat);
        return mat;
    }

    @Implementation
    protected static void __staticInitializer__() {
        nu.pattern.OpenCV.loadLocally();
    }

    @Implementation
    protected static String getCoreVersionAn4K() {
        return "A4KCPPCore-stand-in 1.0.0";
    }

    @Implementation
    protected void loadImageFromMat(long nativeHandle, long inputImageMatAddr) {
        input = borrow(inputImageMatAddr).clone();
    }

    @Implementation
    protected void processAn4K(long nativeHandle) {
        if (input == null) {
            return;
        }
        output = new Mat();
        Imgproc.resize(input, output, new Size(input.cols() * 2, input.rows() * 2), 0, 0, Imgproc.INTER_CUBIC);
    }

    @Implementation
    protected void saveImageMatAn4K(long nativeHandle, long outputImageMatAddr) {
        if (output != null) {
            output.copyTo(borrow(outputImageMatAddr));
        }
    }
}
