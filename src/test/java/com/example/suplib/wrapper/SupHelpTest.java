package com.example.suplib.wrapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.Scalar;
import org.robolectric.RobolectricTestRunner;

/**
 * The super-resolution path the live views take when "amplify" is on: SupHelp builds the GPU
 * backend and runs a frame through it, on the real OpenCV and the A4KCPPCore stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SupHelpTest {
    @Test
    public void frameIsUpscaled() {
        SupHelp help = SupHelp.getInstance();
        help.initA4KCPP();
        Mat in = new Mat(192, 256, CvType.CV_8UC3, new Scalar(10, 20, 30));
        Mat out = new Mat();
        assertTrue(help.runImage(in, out));
        assertEquals(512, out.cols());
        assertEquals(384, out.rows());
        assertEquals(20.0, out.get(100, 100)[1], 0.5);
    }
}
