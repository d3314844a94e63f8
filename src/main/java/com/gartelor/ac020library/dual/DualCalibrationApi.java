/*
 * Wraps a native dual-camera calibration library behind static methods that all share one native
 * handle held in ptr. The library loads when the class loads, and init creates the handle. start
 * then sets up the cameras and the calibration board, and processFrame is fed pairs of left and
 * right frames. The status and result methods query the same handle. Every method except init,
 * getVersion and stop returns -1, null or nothing while ptr is 0.
 */
package com.gartelor.ac020library.dual;

import android.util.Log;

/**
 * @Description (双目标定业务类)
 **/
public class DualCalibrationApi {

    private static final String TAG = "DualCalibrationApi";
    /**
     * Shared by every static method; 0 means no native handle exists, which each guarded method
     * treats as not initialised.
     */
    public static long ptr = 0;

    static {
        System.loadLibrary("dualcalibration");
        ptr = 0;
    }

    /**
     * 1.算法初始化
     */
    public static void init(int System) {
        // Stores the handle returned by native creation, replacing any earlier handle in the
        // shared field.
        ptr = native_dual_cal_create(System);
    }

    /**
     * 2.获取算法版本号
     */
    public static String getVersion(byte[] version) {
        // Unlike the other calls, this passes ptr to native code without checking it for 0.
        return native_dual_calibration_get_version(ptr, version);
    }

    /**
     * 3.初始化标定算法
     */
    public static void start(int width, int height, int leftCamSid, int rightCamSid, int boardRows, int boardCols,
                             double squareLength, double markerLength, boolean reviseBln,
                             double leftExposure, double[] RightExpoDlt, double fpp, double rightExposure) {
        if (ptr == 0) {
            return;
        }

        // Camera setup (image size and the two sensor ids) is sent before the board, exposure and
        // fpp parameters; both use the same handle, and start does nothing before init.
        native_init_dual_cal_camera(ptr, width, height, leftCamSid, rightCamSid );
        native_dual_calibration_start(ptr, boardRows, boardCols, squareLength, markerLength, reviseBln,
                leftExposure, RightExpoDlt, fpp, rightExposure);
    }

    /**
     * 4标定分析
     */
    public static int processFrame(byte[] y1, byte[] u1, byte[] v1, byte[] y2, byte[] u2) {
        if (ptr == 0) {
            return -1;
        }
        return native_dual_proc_calib_frames(ptr, y1, u1, v1, y2, u2);
    }

    /**
     * 5.算法复位
     */
    public static int reset(boolean clearImgData) {
        if (ptr == 0) {
            return -1;
        }
        // The native side takes an int flag, so true becomes 1 and false becomes 0.
        int param = clearImgData ? 1 : 0;
        return native_dual_calibration_reset(ptr, param);
    }

    /**
     * 6.镜头稳定性
     */
    public static int cameraFixed() {
        if (ptr == 0) {
            return -1;
        }
        return native_dual_calibration_camera_fixed(ptr);
    }

    /**
     * 7.标定结果
     */
    public static int recogAnalysed() {
        if (ptr == 0) {
            return -1;
        }
        return native_dual_calibration_recog_analysed(ptr);
    }

    /**
     * 8.下一对焦位置
     */
    public static int nextFocus() {
        if (ptr == 0) {
            return -1;
        }
        return native_dual_calibration_next_focus(ptr);
    }

    /**
     * 9.获取最佳焦点
     */
    public static double getFocus() {
        if (ptr == 0) {
            // The int -1 widens to -1.0, so callers see -1.0 when there is no handle.
            return -1;
        }
        return native_dual_calibration_get_focus(ptr);
    }
    /**
     * 10.获取标定数据
     */
    public static byte[] getDebugData() {
        if (ptr == 0) {
            return null;
        }
        // The data is read in two steps: native code first writes the payload length into this
        // 4-byte buffer, and the array is then sized from that length.
        byte[] bufSize = new byte[4];
        native_dual_calibration_get_data(ptr, bufSize);
        int dataSize = bytesToInt(bufSize, 0);
        byte[] bufData = null;
        // A zero or negative length (a high top byte decodes as negative) skips allocation, so the
        // method logs and returns null.
        if (dataSize > 0) {
            bufData = new byte[dataSize];
            // The buffer is exactly dataSize bytes, and native code fills it with the data.
            native_dual_calibration_save_data(ptr, bufData);

        } else {
            Log.d("saveDualCalibFinalFailData", "size is 0");
        }
        return bufData;
    }
    /**
     * 11.资源释放
     */
    public  void stop (  ){
        // Only clears the shared handle, so the guarded static methods take their no-handle path
        // afterwards.
        ptr = 0;
    }


    /**
     * Each native method after this one takes the handle from native_dual_cal_create as its first
     * argument.
     */
    public static native long native_dual_cal_create(int System);

    public static native String native_dual_calibration_get_version(long ptr, byte[] version);

    public static native int native_init_dual_cal_camera( long ptr, int left_imgWidth,
                                                                 int left_imgHeight, int leftCamSid, int rightCamSid);

    public static native int native_dual_calibration_start(long ptr, int boardRows, int boardCols,
                                            double squareLength, double markerLength, boolean reviseBln,
                                            double leftExpoDlt, double[] RightExposure, double fpp, double RightFpp);
    public static native int native_dual_proc_calib_frames(long ptr, byte[] left_y, byte[] left_u, byte[] left_v, byte[] right_y, byte[] right_u );
    public static native int native_dual_calibration_reset(long ptr, int clear);
    public static native int native_dual_calibration_camera_fixed(long ptr);
    public static native int native_dual_calibration_recog_analysed(long ptr);
    public static native int native_dual_calibration_next_focus(long ptr);
    public static native double native_dual_calibration_get_focus(long ptr);
    public static native int native_dual_calibration_get_data(long ptr, byte[] bufSize);
    public static native int native_dual_calibration_save_data(long ptr, byte[] strBuf);



    /**
     * Decodes four bytes little-endian from offset; for example {0x10, 0x27, 0, 0} gives 0x2710 =
     * 10000. The buffer needs at least offset + 4 bytes.
     */
    private static int bytesToInt(byte[] buf, int offset) {
        int value;
        value = (buf[offset] & 0xFF)
                | ((buf[offset + 1] & 0xFF) << 8)
                | ((buf[offset + 2] & 0xFF) << 16)
                | ((buf[offset + 3] & 0xFF) << 24);
        return value;
    }

}
