/*
 * Package-private binding to a native SPI dual-camera library, made entirely of static native
 * methods with no Java state; the library loads when the class is first used. nativeCreate yields
 * the long handle that every other method takes first, so it must precede them, and nativeDestroy
 * ends that handle's use. Most calls return an int status. Getters deliver their values by writing
 * into byte arrays the caller supplies rather than by return value.
 */
package com.gartelor.iruvc.dual;

import com.gartelor.iruvc.utils.IAlignCallback;
import com.gartelor.iruvc.utils.IFrameCallback;
import com.gartelor.iruvc.utils.IIRFrameCallback;

class SPIDualCamera {
    static {
        System.loadLibrary("SpiDualCamera");
    }

    /**
     * Instances carry nothing; all members are static.
     */
    public SPIDualCamera() {
    }

    /**
     * @param width  图像宽
     * @param height 图像高
     * @param path   psuedocolor色板路径
     * @return 高16位样本句柄 低16位操作句柄 创建失败为0xFFFFFFFFFFFFFFFF
     */
    public native static long nativeCreate(int width, int height, String path);

    /**
     * @param handle
     * @return 成功为0 失败为-1
     */
    public native static int nativeDestroy(long handle);
    /**
     * A single call passes the IR frame, the visible frame and three more caller buffers together
     * under one handle.
     */
    public native static int nativeDualProcFrames(long handle, byte[] pIRData, byte[] pVlData,
                                                  byte[] pTempObjData, byte[] pDpObj, byte[] pProbe);


    public native static int nativeStartPreview(long handle);

    public native static int nativeStartPreviewOrg(long handle);

    public native static int nativeStartPreviewNormal(long handle);


    public native static int nativePausePreview(long handle);

    public native static int nativeResumePreview(long handle);

    public native static int nativeStopPreview(long handle);
    public native static int nativeSetFrameCallback(long handle, IFrameCallback callback);
    public native static int nativeSetIrFrameCallback(long handle, IIRFrameCallback callback);
    public native static int nativeSetAlignCallback(long handle, IAlignCallback callback);

    /**
     * The RGBA variant has the same parameters as nativeUpdateFrame, so only the method name
     * separates the two; length is passed beside pData rather than taken from the array.
     */
    public native static int nativeUpdateFrame(long handle, int type, byte[] pData, int length, int resultType);
    public native static int nativeUpdateRGBAFrame(long handle, int type, byte[] pData, int length, int resultType);

    /**
     * Together with nativeGetMaxDisparity, this reports the bounds documented for the value given
     * to set_disp.
     */
    public native static int nativeGetMinDisparity(long handle);


    public native static int nativeGetMaxDisparity(long handle);

    /**
     * 设置对齐图像的视差
     * @param handle
     * @param value  视差范围最小值到最大值
     * @return
     */
    public native static int set_disp(long handle, int value);


    public native static int get_disp(long handle, byte[] value);


    /**
     * The horizontal and vertical shift setters take a float rate, while their getters return it
     * through a byte array whose layout the native side defines.
     */
    public native static int set_disp_x(long handle, float rate);


    public native static int get_disp_x(long handle, byte[] rate);

    public native static int set_disp_y(long handle, float rate);

    public native static int get_disp_y(long handle, byte[] rate);


    public native static int set_zoom(long handle, float rate);
    /**
     * Here zoom is an int, whereas set_zoom takes a float rate.
     */
    public native static int init_preview(long handle, int width, int height, int channel,
                                          int pseudo_color, int fusion, int disp, int zoom);

    /**
     * Both calls pair the config byte array with a separate int length.
     */
    public native static int load_parameters(long handle, byte[] cfg, int length);
    public native static int update_parameters(long handle, byte[] cfg, int length);

    public native static int set_align_start(long handle);

    public native static int set_align_finish(long handle);

    public native static int set_align_rotate_parameter(long handle, byte[] parameters);

    public native static int set_align_translate_parameter(long handle, byte[] parameters);

    /**
     *
     * @param handle   句柄
     * @param switch_code   色板编号 1 表示红外 2表示铁红 3表示彩虹 4表示黑热
     * @return 成功为0 失败为-1
     */
    public native static int set_pseudocolor(long handle, int switch_code);
    public native static int get_pseudocolor(long handle, byte[] switch_code);

    public native static int set_fusion(long handle, int fusion_luminance);

    public native static int get_fusion(long handle, byte[] fusion_luminance);


    public native static int set_isothermal(long handle, int fusion_restrain);


    public native static int set_temp_h(long handle, int value);

    public native static int set_temp_l(long handle, int value);




    /**
     * The photo path goes in as raw bytes, not a String, so the caller chooses its encoding.
     */
    public native static int take_photo(long handle, byte[] path);

    public native static int get_fusiondata(long handle, byte[] data);

    public native static int set_fusiondata(long handle, byte[] data);

    public native static int get_tempdata(long handle, byte[] data);

    public native static int get_vldata(long handle, byte[] data);

    public native static int get_fusion_tempdata(long handle, byte[] data);

    /**
     * Starts calibration; the other dual_calibration_ methods below act on the same handle.
     * transform is passed as a double array.
     */
    public native static int dual_calibration_start(long handle, int row, int col,  double focal,  double cell, boolean h, double offset, double[] transform,
                                                    double rgb_bias_w, double ir_bias_w);
    public native static int dual_calibration_next_focus(long handle);
    public native static int dual_calibration_get_data(long handle, byte[] ir_data);
    public native static int dual_calibration_recog_analysed(long handle);
    public native static int dual_calibration_save_data(long handle, byte[] cfg_data);
    public native static int dual_calibration_reset(long handle, int value);
    /**
     * Unlike the other calls, this returns a double value directly, with no int status.
     */
    public native static double dual_calibration_get_focus(long handle);



    public native static int set_stroke_strength(long handle, byte[] cmd);

    public native static int set_vlmirror(long handle, int mirror);

    public native static int get_manual_registration(long handle, byte[] data);

    public native static int load_pseudocolor(long handle, int mode,  byte[] data);

    public native static int dual_calibration_camera_fixed(long handle);

    /**
     * Returns void, so the caller gets no status for this switch.
     */
    public native static void native_set_ir_data_pre_handle_enable(long handle, boolean enable);


}
