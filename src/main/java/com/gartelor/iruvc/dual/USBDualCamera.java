/*
 * Package-private binding to a native USB dual-camera library, made only of static native methods
 * and loaded when the class is first used. A dual handle comes from nativeCreate or
 * nativeCreateGpu. Separate IR and visible camera handles are attached to it through
 * nativeAddIrUVCCamera and nativeAddUVCCamera, and every other call then takes that dual handle
 * first. Besides preview control and callbacks, it covers pseudocolour, fusion, disparity, zoom,
 * image orientation, isothermal colouring, calibration and data readout. Most calls return an int
 * status, and reads fill caller byte arrays.
 */
package com.gartelor.iruvc.dual;

import com.gartelor.iruvc.utils.IAlignCallback;
import com.gartelor.iruvc.utils.IFrameCallback;
import com.gartelor.iruvc.utils.IIRFrameCallback;

class USBDualCamera {
    static {
        System.loadLibrary("USBDualCamera");
    }

    /**
     * Holds nothing; all members are static.
     */
    public USBDualCamera() {
    }

    /**
     *
     * @return 双光RGBA句柄
     */
    public native static long nativeCreate();

    /**
     *
     * @return 双光GPU句柄
     */
    public native static long nativeCreateGpu();

    /**
     * 销毁对象
     * @param handle
     * @return 成功为0 失败为-1
     */
    public native static int nativeDestroy(long handle);
    /**
     * One call carries the IR frame, the visible frame and three further caller buffers under the
     * dual handle.
     */
    public native static int nativeDualProcFrames(long handle, byte[] pIRData, byte[] pVlData,
                                                  byte[] pTempObjData, byte[] pDpObj, byte[] pProbe);

    /**
     * 增加一路红外句柄
     * @param handle
     * @param irHandle
     * @return
     */
    public native static int nativeAddIrUVCCamera(long handle, long irHandle);

    /**
     * 增加一路可见光句柄
     * @param handle
     * @param uvcHandle
     * @param uvcHandleGpu
     * @return
     */
    public native static int nativeAddUVCCamera(long handle, long uvcHandle, long uvcHandleGpu);

    public native static int nativeStartPreview(long handle);

    public native static int nativeStartPreviewOrg(long handle);

    public native static int nativeStartPreviewNormal(long handle);


    public native static int nativePausePreview(long handle);

    public native static int nativeResumePreview(long handle);

    public native static int nativeStopPreview(long handle);
    /**
     * Three callback registrations, for full frames, IR frames and alignment, each tied to the
     * handle.
     */
    public native static int nativeSetFrameCallback(long handle, IFrameCallback callback);
    public native static int nativeSetIrFrameCallback(long handle, IIRFrameCallback callback);
    public native static int nativeSetAlignCallback(long handle, IAlignCallback callback);

    /**
     * Only this generic update exists here, with no separate RGBA entry; type and resultType are
     * plain ints, and length is passed beside pData.
     */
    public native static int nativeUpdateFrame(long handle, int type, byte[] pData, int length, int resultType);

    public native static int get_min_disparity(long handle);


    public native static int get_max_disparity(long handle);


    /**
     *
     * @param handle
     * @param value -1 表示不设视差
     * @return
     */
    public native static int set_disp(long handle, int value);

    /**
     * The getters for disparity and its x and y rates return values through a caller byte array
     * whose size and layout the native side defines.
     */
    public native static int get_disp(long handle, byte[] value);


    public native static int set_disp_x(long handle, float rate);


    public native static int get_disp_x(long handle, byte[] rate);

    public native static int set_disp_y(long handle, float rate);

    public native static int get_disp_y(long handle, byte[] rate);


    /**
     * Compared with SPIDualCamera.init_preview, this also takes trans plus the visible image width
     * and height. zoom stays an int even though set_zoom takes a float.
     */
    public native static int init_preview(long handle, int width, int height, int channel, int trans, int rgb_width, int rgb_height,
                                          int pseudo_color, int fusion, int disp, int zoom);

    public native static int load_parameters(long handle, byte[] cfg, int length);


    public native static int set_align_start(long handle);

    public native static int set_align_finish(long handle);

    public native static int set_align_rotate_parameter(long handle, byte[] parameters);

    public native static int set_align_translate_parameter(long handle, byte[] parameters);

    /**
     *
     * @param:switch_code
     *
     * 1 表示VIRIDIS
    2 表示MAGMA
    3 表示INFERNO
    4 表示PLASMA
    5 表示 RAINBOW
    6 表示 RAINBOW HC
    7 表示 ULTRA RAINBOW
    8 表示 蓝 - 红
    9 表示 金属热
    10 表示 黄 - 红
    11 表示 蓝 - 黄 - 红
    12 表示 WHITE HOT
    13 表示 BALCK HOT
     */
    public native static int set_pseudocolor(long handle, int switch_code);


    public native static int set_fusion(long handle, int fusion_luminance);

    public native static int get_fusion(long handle, byte[] fusion_luminance);

    public native static int set_isothermal(long handle, int fusion_restrain);

    public native static int set_temp_h(long handle, int value);

    public native static int set_temp_l(long handle, int value);


    /**
     * Java names are case-sensitive, so set_vlmirror(int) and the argument-less set_vlMirror
     * further down are separate native entries.
     */
    public native static int set_vlmirror(long handle, int mirror);


    /**
     * Argument order differs from set_vl_image_params: here rotate and flip come before width and
     * height, there they come after.
     */
    public native static int set_ir_image_params(long handle, int rotate, int flip, int width, int height);


    public native static int set_tot_disparity(long handle, int min_disparity);

    /**
     * Custom palette pair: loading takes a String and a byte array, while setting takes a String
     * only.
     */
    public native static int load_custom_pseudocolor(long handle, String height, byte[]match);

    public native static int set_custom_pseudocolor(long handle, String match);


    public native static int set_exception_catch(long handle, int exception);

    public native static int set_zoom(long handle, float rate);

    /**
     * Adds an x, y point to the float zoom rate of set_zoom.
     */
    public native static int set_zoom_with_point(long handle, float rate, float x, float y);


    public native static int set_vl_image_params(long handle, int width, int height, int rotate, int flip);


    public native static int set_weight_visible(long handle, int weight);

    public native static int load_pseudocolor(long handle, int mode,  byte[] data);

    /**
     * The flip and mirror calls for each stream take only the handle, with no mode value.
     */
    public native static int set_vlFlip(long handle);
    public native static int set_vlMirror(long handle);

    public native static int set_irFlip(long handle);
    public native static int set_irMirror(long handle);

    public native static int set_image_rotate(long handle, int rotate);

    public native static int set_detail_intensity(long handle, int intensity);
    /**
     * One call carries an enable flag plus int format, color and offset.
     */
    public native static int set_isothermal_replace_color(long handle, boolean enable, int format, int color, int offset);



    /**
     * Opens the dual_calibration_ sequence below, all acting on this handle; transform is a double
     * array, and rgb_bias_w and ir_bias_w are separate doubles.
     */
    public native static int dual_calibration_start(long handle, int row, int col,  double focal,  double cell, boolean h, double offset, double[] transform,
                                                    double rgb_bias_w, double ir_bias_w);
    public native static int dual_calibration_next_focus(long handle);
    public native static int dual_calibration_get_data(long handle, byte[] ir_data);
    public native static int dual_calibration_recog_analysed(long handle);
    public native static int dual_calibration_save_data(long handle, byte[] cfg_data);
    public native static int dual_calibration_reset(long handle, int value);
    /**
     * Returns a double directly instead of an int status.
     */
    public native static double dual_calibration_get_focus(long handle);


    public native static int get_tempdata(long handle, byte[] data);

    public native static int get_vldata(long handle, byte[] data);

    /**
     *  获取的是对齐pixels数据，可用于伪彩混合、调节预览后的对齐数据
     * @param handle
     * @param data
     * @return
     */
    public native static int get_fusion_tempdata(long handle, byte[] data);

    /**
     * 获取的是对齐后的默认pixels数据，可用于全屏拍照获取pixels数据，调用时机为预览之前调整完能量等信息之后。
     * @param handle
     * @param data
     * @return
     */
    public native static int get_fusiondata(long handle, byte[] data);

    /**
     * Takes a caller byte array as input, the write-side counterpart of get_fusiondata.
     */
    public native static int set_fusiondata(long handle, byte[] data);

    public native static int get_pseudocolor(long handle, byte[] data);

    public native static int get_manual_registration(long handle, byte[] data);

    public native static int dual_calibration_camera_fixed(long handle);

    /**
     * 设置异步开启
     * @param handle
     * @param enable
     */
    public native static void native_set_ir_data_pre_handle_enable(long handle, boolean enable);


}
