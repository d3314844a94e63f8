/*
 * Java front end to a native image pipeline in the "gpu_image" library. createPreview stores the
 * native handle in ptr, and every native call takes that handle. Almost every setting or query
 * goes through a few generic channels (int, byte array and object, set or get), keyed by the codes
 * of the two nested enums. Multi-byte values are packed little-endian before they cross into
 * native code. The usual order is: the static initializer loads the library, createPreview runs,
 * then surfaces, callbacks and settings are applied, then startPreview, then onEditDraw is called
 * while started, and finally stopPreview destroys the handle and clears ptr and isStart.
 */
package com.gartelor.ac020library.dual;

import android.system.ErrnoException;
import android.system.Os;
import android.util.Log;
import android.view.Surface;

import com.gartelor.ac020library.bean.DualCommonParams;

public class DualGpuApi {
    private static final String TAG = "DualGpuApi";
    /**
     * Native handle returned by nativeCreate; 0 means no native instance exists. The stop methods
     * reset it to 0 after destroying it, so the guarded methods skip later calls and a second stop
     * does not destroy the same handle twice.
     */
    public long ptr = 0;
    /**
     * Gates onVLDraw and onEditDraw. It is set only by start() and cleared by the two stop
     * methods.
     */
    private boolean isStart = false;

    static {
        // Derives this class's slash-separated name from an anonymous inner class, e.g.
        // "com.gartelor.ac020library.dual.DualGpuApi$1" becomes
        // "com/gartelor/ac020library/dual/DualGpuApi", so it stays correct if the package is
        // renamed.
        String className = new Object() {
            public String getClassPath() {
                String clzName = this.getClass().getName();
                return clzName.substring(0, clzName.lastIndexOf('$')).replace(".", "/");
            }
        }.getClassPath();
        try {
            // Overwrite is false, so a JNIClassName value already present in the environment is
            // kept. Setting it before loadLibrary below means the value is already in place while
            // the native library loads.
            Os.setenv("JNIClassName", className, false);
        } catch (ErrnoException e) {
            e.printStackTrace();
        }
        System.loadLibrary("gpu_image");
    }

    /**
     * These private helpers pass ptr and the enum's numeric code to the matching native channel.
     * Unlike the guarded public methods, they do not check ptr against 0, so createPreview must
     * run before them.
     */
    private void setObj(NativeSetArgsType type, Object obj) {
        nativeSetObj(ptr, type.getValue(), obj);
    }

    private Object getObj(NativeGetArgsType type) {
        return nativeGetObj(ptr, type.getValue());
    }

    private void setArgsInt(NativeSetArgsType type, int value) {
        nativeSetInt(ptr, type.getValue(), value);
    }

    private int getArgsInt(NativeGetArgsType type) {
        return nativeGetInt(ptr, type.getValue());
    }

    private void setArgs(NativeSetArgsType type, byte[] obj) {
        nativeSetData(ptr, type.getValue(), obj);
    }

    /**
     * Allocates a fresh buffer of the requested size, lets native code fill it, and returns it.
     * The overload below fills a caller-owned array instead.
     */
    private byte[] getArgs(NativeGetArgsType type, int size) {
        byte[] obj = new byte[size];
        nativeGetData(ptr, type.getValue(), obj);
        return obj;
    }

    private void getArgs(NativeGetArgsType type, byte[] args) {
        nativeGetData(ptr, type.getValue(), args);
    }

    private long getPtr() {
        return ptr;
    }

    private void setPtr(long ptr) {
        this.ptr = ptr;
    }

    private boolean isStart() {
        return isStart;
    }

    private void setStart(boolean start) {
        isStart = start;
    }

    /**
     * Despite the log text, this only sets the "start" environment variable and marks the instance
     * as started, which enables drawing.
     */
    private void start() {
        try {
            Log.d(TAG, "createMeter");
            // Overwrite is false, so an existing "start" value stays. If setenv throws, the next
            // line is skipped and isStart stays false, so draws remain disabled.
            Os.setenv("start", "1", false);
            Log.d(TAG, "powerCtrl enable");
            isStart = true;
        } catch (ErrnoException e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces ptr with the handle for the new native instance, built from config; the old value
     * of ptr is not destroyed here.
     */
    public void createPreview(DualGpuParam config) {
        long ptr = nativeCreate(config);
        Log.i(TAG, "startCamera ptr : " + ptr);
        setPtr(ptr);
    }

    public void initCustomPseudoColor(String[] arrayColor) {
        // Skipped when no native instance exists, so calling this before createPreview or after a
        // stop does nothing.
        if (this.ptr != 0) {
            nativeInitPseudoColor(this.ptr, arrayColor);
        }
    }

    public void addExternalCustomPseudoColor(byte[] argb) {
        if (this.ptr != 0) {
            nativeAddPseudoColor(this.ptr, argb);
        }
    }

    public void startPreview() {
        Log.d(TAG, "startPreview");
        // The command carries no meaningful payload; a single zero byte is sent through the
        // byte-array channel as the trigger.
        byte[] data = new byte[]{0x00};
        setArgs(NativeSetArgsType.SET_ARGS_START_PREVIEW, data);
        start();
    }

    public void stopPreview() {
        Log.d(TAG, "stopPreview");
        // Destroys only a live handle, then clears both fields so drawing stops and the guarded
        // methods become no-ops.
        if (this.ptr != 0) nativeDestroy(this.ptr);
        this.ptr = 0;
        isStart = false;
    }

    public void startEditPreview() {
        start();
    }

    public void stopEditPreview() {
        if (this.ptr != 0) nativeDestroy(this.ptr);
        this.ptr = 0;
        isStart = false;
    }

    public void setMixMode(DualCommonParams.DualMixMode mode) {
        setArgsInt(NativeSetArgsType.SET_ARGS_TYPE_SET_FUSION, mode.getValue());
    }

    public DualCommonParams.DualMixMode getMixMode() {
        // Reads the fusion code back through the int channel and maps it to an enum constant with
        // DualMixMode.valueOf(int).
        return DualCommonParams.DualMixMode.valueOf(getArgsInt(NativeGetArgsType.GET_ARGS_TYPE_FUSION));
    }

    public void setMixStrength(float value) {
        byte[] data = new byte[4];
        // Callers pass a percentage that is scaled to a fraction before packing, e.g. 75 becomes
        // 0.75f, sent as that float's four IEEE-754 bytes in little-endian order.
        float2byte(value / 100, data);
        setArgs(NativeSetArgsType.SET_ARGS_STROKE_STRENGTH, data);
    }

    public void setSpoStrength(float value) {
        byte[] data = new byte[4];
        float2byte(value / 100, data);
        setArgs(NativeSetArgsType.SET_ARGS_SPO_STRENGTH, data);
    }

    public void setPseudoColor(DualCommonParams.DualPseudocolorType type) {
        setArgsInt(NativeSetArgsType.SET_ARGS_TYPE_SET_PSEDOCOLOR, type.getValue());
    }

    /**
     * Uses the same code as setPseudoColor, so a raw index here and an enum value there overwrite
     * each other. Both getters also read that one shared code.
     */
    public void setCustomPseudoColor(int index) {
        setArgsInt(NativeSetArgsType.SET_ARGS_TYPE_SET_PSEDOCOLOR, index);
    }

    public int getCustomPseudoColor() {
        return getArgsInt(NativeGetArgsType.GET_ARGS_TYPE_PSEDOCOLOR);
    }

    public DualCommonParams.DualPseudocolorType getPseudoColor() {
        return DualCommonParams.DualPseudocolorType.valueOf(getArgsInt(NativeGetArgsType.GET_ARGS_TYPE_PSEDOCOLOR));
    }

    public void setIsothermalSwitch(DualCommonParams.IsothermalSwitchStatus status) {
        setArgsInt(NativeSetArgsType.SET_ARGS_TYPE_SET_ISOTHERMAL, status.getValue());
    }

    public void setSwatchEnable(int enable) {
        setArgsInt(NativeSetArgsType.SET_ARGS_SWATCH_ENABLE, enable);
    }

    public void setIsothermalMode(DualCommonParams.IsothermalMode mode) {
        setArgsInt(NativeSetArgsType.SET_ARGS_ISOTHERMAL_MODE, mode.getValue());
    }

    public void setIsothermalHighK(float temp) {
        // Scales to units of 1/64 and rounds up, e.g. 36.6 → 2342.4 → 2343 (0x0927), sent as the
        // int bytes 27 09 00 00. The low threshold below rounds down instead, so the pair never
        // narrows the requested band.
        temp = (float) Math.ceil(temp * 16 * 4);
        byte[] data = new byte[4];
        float2Byte2(temp, data);
        setArgs(NativeSetArgsType.SET_ARGS_TYPE_SET_TEMP_H, data);
    }

    public void setIsothermalLowK(float temp) {
        // Rounds down in 1/64 units, e.g. 36.6 → 2342.4 → 2342.
        temp = (float) Math.floor(temp * 16 * 4);
        byte[] data = new byte[4];
        float2Byte2(temp, data);
        setArgs(NativeSetArgsType.SET_ARGS_TYPE_SET_TEMP_L, data);
    }

    public void setCapture() {
        byte[] data = new byte[]{0x00};
        setArgs(NativeSetArgsType.SET_ARGS_TAKE_PHOTO, data);
    }

    public void setCaptureCallback(IDualCaptureCallback callback) {
        setObj(NativeSetArgsType.SET_ARGS_CAPTURE_CALLBACK, callback);
    }

    public void setTempCallback(IDualTempCallback callback) {
        setObj(NativeSetArgsType.SET_ARGS_TEMP_CALLBACK, callback);
    }

    public void setUpdateFrameEnable(boolean enable) {
        setArgsInt(NativeSetArgsType.SET_ARGS_UPDATE_FRAME_ENABLE, enable ? 1 : 0);
    }

    /**
     * 设置更新预览效果图的帧间隔
     *
     * @param frame 帧间隔
     */
    public void setUpdateFrameInterval(int frame) {
        setArgsInt(NativeSetArgsType.SET_ARGS_UPDATE_FRAME_INTERVAL, frame);
    }

    public void setUpdateCallback(IDualUpdateCallback callback) {
        setObj(NativeSetArgsType.SET_ARGS_UPDATE_CALLBACK, callback);
    }

    private void setSwatchCallback(IDualSwitchCallback callback) {
        setObj(NativeSetArgsType.SET_ARGS_SWATCH_CALLBACK, callback);
    }

    public void setMainSurface(Surface surface) {
        setObj(NativeSetArgsType.SET_ARGS_MAIN_WINDOWS, surface);
    }

    private void setPseudoColorSurface(Surface surface) {
        setObj(NativeSetArgsType.SET_ARGS_PSEDOCOLOR_WINDOWS, surface);
    }

    public void setEncoderSurface(Surface surface) {
        setObj(NativeSetArgsType.SET_ARGS_ENCODER_WINDOWS, surface);
    }

    public void setDisplaySize(int width, int height) {
        // Packs width and height as two little-endian 16-bit values, e.g. 640×480 → 80 02 E0 01.
        // Only values from 0 to 65535 survive the round trip.
        byte[] data = new byte[4];
        data[0] = (byte) (width % 256);
        data[1] = (byte) (width / 256);
        data[2] = (byte) (height % 256);
        data[3] = (byte) (height / 256);
        setArgs(NativeSetArgsType.SET_ARGS_DISPLAY_WINDOWS, data);
    }

    private void setSubDisplaySize(int width, int height) {
        byte[] data = new byte[4];
        data[0] = (byte) (width % 256);
        data[1] = (byte) (width / 256);
        data[2] = (byte) (height % 256);
        data[3] = (byte) (height / 256);
        setArgs(NativeSetArgsType.SET_ARGS_SUBDISPLAY_WINDOWS, data);
    }

    private void setSubDisplayOffset(int offset) {
        setArgsInt(NativeSetArgsType.SET_ARGS_SUBDISPLAY_OFFSET, offset);
    }

    /**
     * Same 16-bit little-endian layout as setDisplaySize.
     */
    public void setDragDisplaySize(int width, int height) {
        byte[] data = new byte[4];
        data[0] = (byte) (width % 256);
        data[1] = (byte) (width / 256);
        data[2] = (byte) (height % 256);
        data[3] = (byte) (height / 256);
        setArgs(NativeSetArgsType.SET_ARGS_DRAG_VIEW_SIZE, data);
    }

    /**
     * The start point uses the same layout, with x in the first two bytes and y in the last two.
     */
    public void setDragPointStart(int x, int y) {
        byte[] data = new byte[4];
        data[0] = (byte) (x % 256);
        data[1] = (byte) (x / 256);
        data[2] = (byte) (y % 256);
        data[3] = (byte) (y / 256);
        setArgs(NativeSetArgsType.SET_ARGS_DRAG_VIEW_POSITION, data);
    }

    public int getVLCameraID() {
        return getArgsInt(NativeGetArgsType.GET_ARGS_VLCAMERA_TEXTURE_ID);
    }

    public void setDisparity(float val) {
        byte[] data = new byte[4];
        float2byte(val, data);
        setArgs(NativeSetArgsType.SET_ARGS_TYPE_SET_DISP, data);
    }

    public void setRectifyData(byte[] rectifyData) {
        // An empty array is ignored; a null array throws NullPointerException when its length is
        // read.
        if (rectifyData.length > 0) {
            setArgs(NativeSetArgsType.SET_ARGS_TYPE_LOAD_PARAMETERS, rectifyData);
        }
    }

    public void setOSDData(byte[] osd, int svr) {
        // Forwarded only when the array length equals svr; any mismatch is dropped silently.
        if (osd.length == svr) {
            setArgs(NativeSetArgsType.SET_ARGS_OSD_DATA, osd);
        }
    }

    private void getTempData(byte[] data, int width, int height) {
        NativeGetArgsType type = NativeGetArgsType.GET_ARGS_TYPE_TEMPDATA;
        // The native side returns four bytes per pixel, and only the first two of each group are
        // copied. For width 2 and height 1, data gets args[0], args[1], args[4] and args[5], so
        // data must hold at least 2·width·height bytes.
        byte[] args = getArgs(type, width * height * 4);
        for (int i = 0; i < width * height; i++) {
            data[2 * i] = args[4 * i];
            data[2 * i + 1] = args[4 * i + 1];
        }
    }

    public void setEditData(byte[] data) {
        setArgs(NativeSetArgsType.SET_ARGS_TYPE_SET_EDITDATA, data);
    }

    public void getEditFusionData(byte[] data) {
        getArgs(NativeGetArgsType.GET_ARGS_TYPE_FUSIONDATA, data);
    }

    public void startManualAlign() {
        byte[] data = new byte[1];
        setArgs(NativeSetArgsType.SET_ARGS_ALIGN_START, data);
    }

    public void setManualAlignTranslateParameter(byte[] data) {
        setArgs(NativeSetArgsType.SET_ARGS_ALIGN_TRANSLATE_PARAMETER, data);
    }

    public void setManualAlignRotateParameter(byte[] data) {
        setArgs(NativeSetArgsType.SET_ARGS_ALIGN_ROTATE_PARAMETER, data);
    }

    public void setManualAlignFinish() {
        byte[] data = new byte[1];
        setArgs(NativeSetArgsType.SET_ARGS_ALIGN_FINISH, data);
    }

    public void getManualRegistration(byte[] data) {
        getArgs(NativeGetArgsType.GET_ARGS_TYPE_MANUAL_REGISTRATION, data);
    }

    private void getDistance(byte[] data) {
        getArgs(NativeGetArgsType.GET_ARGS_DISP_DISTANCE, data);
    }

    private void onVLDraw() {
        // Drawing happens only after start() has succeeded and before a stop; otherwise the call
        // is ignored.
        if (isStart()) {
            nativeDraw(ptr);
        }
    }

    public void onEditDraw() {
        if (isStart()) {
            nativeEdit(ptr);
        }
    }

    public void updateIrData(byte[] irData) {
        setArgs(NativeSetArgsType.SET_ARGS_TYPE_UPDATE_IR_DATA, irData);
    }

    private void rotate(DualCommonParams.RotateParam rotateParam) {
        setArgsInt(NativeSetArgsType.SET_ARGS_TYPE_ROTATE_90, rotateParam.getValue());
    }

    /**
     * @param type 0为镜像，1为翻转
     */
    public void mirrorFlip(int type) {
        setArgsInt(NativeSetArgsType.SET_ARGS_TYPE_MIRROR, type);
    }

    /**
     * @param value 0-100，50为默认
     */
    public void brightness(int value) {
        if (value >= 0 && value <= 100) {
            byte[] data = new byte[4];
            // Maps 0..100 linearly onto -1.0..1.0 with 50 as neutral, e.g. 0 → -1.0, 75 → 0.5, 100
            // → 1.0. Values outside the range are only logged and nothing is sent.
            float brightness = (float) (value - 50) / 50.0f;
            float2byte(brightness, data);
            setArgs(NativeSetArgsType.SET_ARGS_TYPE_BRIGHTNESS, data);
        } else {
            Log.e(TAG, "the parameter range should be between 1-100");
        }
    }

    /**
     * @param value 0-100，50为默认
     */
    public void contrast(int value) {
        if (value >= 0 && value <= 100) {
            byte[] data = new byte[4];
            // Uses the same 0..100 to -1.0..1.0 mapping as brightness.
            float brightness = (float) (value - 50) / 50.0f;
            float2byte(brightness, data);
            setArgs(NativeSetArgsType.SET_ARGS_TYPE_CONTRAST, data);
        } else {
            Log.e(TAG, "the parameter range should be between 1-100");
        }
    }

    /**
     * 自动配准开关
     */
    public void setAutoAlignEnable(boolean enable) {
        setArgsInt(NativeSetArgsType.SET_ARGS_TYPE_AUTO_ALIGN_ENABLE, enable ? 1 : 0);
    }

    /**
     * 设置自动配准算法
     */
    public void setAutoAlignType(DualCommonParams.AutoAlignType type) {
        setArgsInt(NativeSetArgsType.SET_ARGS_TYPE_AUTO_ALIGN_TYPE, type.getValue());
    }

    public void updateRectifyData(byte[] rectifyData) {
        if (rectifyData.length > 0) {
            setArgs(NativeSetArgsType.SET_ARGS_TYPE_UPDATE_PARAMETERS, rectifyData);
        }
    }

    public void updateNormalIrData(byte[] irData) {
        setArgs(NativeSetArgsType.SET_ARGS_TYPE_UPDATE_NORMAL_IR_DATA, irData);
    }

    public void pausePreview() {
        // Pause and resume share one code, with 1 for paused and 0 for running.
        setArgsInt(NativeSetArgsType.SET_ARGS_TYPE_PAUSE_PREVIEW_ENABLE, 1);
    }

    public void resumePreview() {
        setArgsInt(NativeSetArgsType.SET_ARGS_TYPE_PAUSE_PREVIEW_ENABLE, 0);
    }

    public void changeFocalDistance(float dis) {
        byte[] data = new byte[4];
        float2byte(dis, data);
        setArgs(NativeSetArgsType.SET_ARGS_TYPE_CHANGE_FOCAL_PARAM, data);
    }

    /**
     * 获取最大视差
     */
    public int getMaxDisparity() {
        return getArgsInt(NativeGetArgsType.GET_ARGS_ALIGN_MAX_DISP);
    }

    /**
     * 获取最小视差
     */
    public int getMinDisparity() {
        return getArgsInt(NativeGetArgsType.GET_ARGS_ALIGN_MIN_DISP);
    }

    /**
     * 根据视差计算距离
     */
    public float getDistanceByDisparity() {
        byte[] data = new byte[4];
        // The native side fills four bytes, which are decoded as a little-endian IEEE-754 float.
        getArgs(NativeGetArgsType.GET_ARGS_ALIGN_DISP, data);
        return bytesToFloat(data);
    }

    /**
     * 设置校准对焦时的距离
     *
     * @param distance 距离
     */
    public void setDefaultDistance(float distance) {
        byte[] byte_distance = new byte[4];
        float2byte(distance, byte_distance);
        setArgs(NativeSetArgsType.SET_ARGS_TYPE_DEFAULT_DISTANCE, byte_distance);
    }

    /**
     * 获取校准对焦时的距离的视差
     */
    public int getDefaultDisparity() {
        return getArgsInt(NativeGetArgsType.GET_ARGS_ALIGN_DEFAULT_DISPARITY);
    }

    private void float2byte(float val, byte[] data) {
        // Writes the raw float bits least-significant byte first, e.g. 1.0f (0x3F800000) → 00 00
        // 80 3F. The byte casts keep only the low eight bits of each shift.
        int temp = Float.floatToIntBits(val);
        for (int i = 0; i < 4; i++) {
            data[i] = (byte) (temp >> (8 * i));
        }
    }

    private void float2Byte2(float val, byte[] data) {
        // Unlike float2byte, this truncates the value to an int and packs that int's bytes
        // little-endian, not the float's bit pattern. Fractions are dropped toward zero here,
        // which is why the isothermal setters round first.
        int ret = (int) val;
        data[3] = (byte) (ret >> 24);
        data[2] = (byte) (ret >> 16);
        data[1] = (byte) (ret >> 8);
        data[0] = (byte) ret;
    }

    /**
     * Produces the same little-endian byte layout as float2byte; the masks do not change the
     * result after the byte casts.
     */
    private static void floatToBytes(float f, byte[] bytes){
        int bits = Float.floatToIntBits(f);
        bytes[0] = (byte) (bits & 0xff);
        bytes[1] = (byte) ((bits >> 8) & 0xff);
        bytes[2] = (byte) ((bits >> 16) & 0xff);
        bytes[3] = (byte) ((bits >> 24) & 0xff);
    }

    private static float bytesToFloat(byte[] bytes){
        // Each byte is masked with 0xff before shifting so its sign extension does not set the
        // higher bits; this is the inverse of float2byte.
        return Float.intBitsToFloat(bytes[0] & 0xff |
                (bytes[1] & 0xff) << 8 |
                (bytes[2] & 0xff) << 16 |
                (bytes[3] & 0xff) << 24);
    }

    /**
     * Codes sent as the type argument of the set channels. Each constant has its own value, and
     * the numbering is separate from NativeGetArgsType.
     */
    public enum NativeSetArgsType {
        SET_ARGS_TYPE_LOAD_PARAMETERS(0),
        SET_ARGS_TYPE_SET_FUSION(1),
        SET_ARGS_TYPE_LOAD_PSEDOCOLOR(2),
        SET_ARGS_TYPE_SET_PSEDOCOLOR(3),
        SET_ARGS_TYPE_SET_DISP(4),
        SET_ARGS_TYPE_SET_DISP_X(5),
        SET_ARGS_TYPE_SET_DISP_Y(6),
        SET_ARGS_TYPE_SET_TEMP_L(7),
        SET_ARGS_TYPE_SET_TEMP_H(8),
        SET_ARGS_TYPE_SET_EDITDATA(9),
        SET_ARGS_TYPE_SET_VLMIRROR(10),
        SET_ARGS_TYPE_SET_ISOTHERMAL(11),
        SET_ARGS_TYPE_SET_ZOOM(12),
        SET_ARGS_ALIGN_START(13),
        SET_ARGS_ALIGN_TRANSLATE_PARAMETER(14),
        SET_ARGS_ALIGN_ROTATE_PARAMETER(15),
        SET_ARGS_ALIGN_FINISH(16),
        SET_ARGS_DUAL_CALIBRATION_START(17),
        SET_ARGS_DUAL_CALIBRATION_RESET(18),
        SET_ARGS_DUAL_CALIBRATION_CAMERA_FIXED(19),
        SET_ARGS_DUAL_CALIBRATION_RECOG_ANALYSED(20),
        SET_ARGS_DUAL_CALIBRATION_NEXT_POS(21),
        SET_ARGS_STROKE_STRENGTH(22),
        SET_ARGS_TAKE_PHOTO(23),
        SET_ARGS_DISPLAY_WINDOWS(24),
        SET_ARGS_SUBDISPLAY_WINDOWS(25),
        SET_ARGS_PSEDOCOLOR_WINDOWS(26),
        SET_ARGS_ENCODER_WINDOWS(27),
        SET_ARGS_MAIN_WINDOWS(28),
        SET_ARGS_CAPTURE_CALLBACK(29),
        SET_ARGS_OSD_DATA(30),
        SET_ARGS_DRAG_VIEW_SIZE(31),
        SET_ARGS_DRAG_VIEW_POSITION(32),
        SET_ARGS_START_PREVIEW(33),
        SET_ARGS_ISOTHERMAL_MODE(34),
        SET_ARGS_TEMP_CALLBACK(35),
        SET_ARGS_SUBDISPLAY_OFFSET(36),
        SET_ARGS_UPDATE_CALLBACK(37),
        SET_ARGS_SPO_STRENGTH(38),
        SET_ARGS_SWATCH_CALLBACK(39),
        SET_ARGS_SWATCH_ENABLE(40),
        SET_ARGS_TYPE_UPDATE_IR_DATA(41),
        SET_ARGS_TYPE_ROTATE_90(42),
        SET_ARGS_TYPE_MIRROR(43),
        SET_ARGS_TYPE_BRIGHTNESS(44),
        SET_ARGS_TYPE_CONTRAST(45),
        SET_ARGS_TYPE_AUTO_ALIGN_ENABLE(46),
        SET_ARGS_TYPE_AUTO_ALIGN_TYPE(47),
        SET_ARGS_TYPE_UPDATE_PARAMETERS(48),
        SET_ARGS_TYPE_UPDATE_NORMAL_IR_DATA(49),
        SET_ARGS_TYPE_RESET_PREPARE_IMAGE_FLAG(50),
        SET_ARGS_TYPE_PAUSE_PREVIEW_ENABLE(51),
        SET_ARGS_TYPE_CHANGE_FOCAL_PARAM(52),
        SET_ARGS_TYPE_DEFAULT_DISTANCE(53),
        SET_ARGS_UPDATE_FRAME_INTERVAL(54),
        SET_ARGS_UPDATE_FRAME_ENABLE(55),
        /**
         * 0x63 is 99, outside the contiguous 0..55 range of the other codes.
         */
        SET_ARGS_DEFAULT(0x63);

        private final int value;

        NativeSetArgsType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Codes for the get channels, numbered on their own; 0x02 is not assigned.
     */
    public enum NativeGetArgsType {
        GET_ARGS_TYPE_FUSION(0x01),
        GET_ARGS_TYPE_PSEDOCOLOR(0x03),
        GET_ARGS_TYPE_DISP(0x04),
        GET_ARGS_TYPE_DISP_X(0x05),
        GET_ARGS_TYPE_DISP_Y(0x06),
        GET_ARGS_TYPE_TEMPDATA(0x07),
        GET_ARGS_TYPE_VLDATA(0x08),
        GET_ARGS_TYPE_FUSIONDATA(0x09),
        GET_ARGS_TYPE_FUSION_TEMPDATA(0x0A),
        GET_ARGS_TYPE_MANUAL_REGISTRATION(0x0B),
        GET_ARGS_TYPE_DUAL_CALIBRATION_SAVE_DATA(0x0C),
        GET_ARGS_DUAL_CALIBRATION_GET_DATA(0x0D),
        GET_ARGS_VLCAMERA_TEXTURE_ID(0x0E),
        GET_ARGS_DISP_DISTANCE(0x0F),
        GET_ARGS_COLOR_VERSION(0x10),
        GET_ARGS_ALIGN_MAX_DISP(0x11),
        GET_ARGS_ALIGN_MIN_DISP(0x12),
        GET_ARGS_ALIGN_DISP(0x13),
        GET_ARGS_ALIGN_DEFAULT_DISPARITY(0x14);

        private final int value;

        NativeGetArgsType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /************native function**********************************************/
    private static native long nativeCreate(DualGpuParam config);

    /**
     * Every native method is static and takes the handle explicitly, so any Java instance state
     * they use arrives through ptr or the arguments.
     */
    private static native void nativeInitPseudoColor(long ptr, String[] arrayColor);

    private static native void nativeAddPseudoColor(long ptr, byte[] argb);

    private static native void nativeDraw(long ptr);

    private static native void nativeEdit(long ptr);

    private static native void nativeDestroy(long ptr);

    /**
     * The object, int and byte-array channels below, with their get counterparts, receive every
     * enum code; the type argument selects which setting the native side reads or writes.
     */
    private static native void nativeSetObj(long ptr, int type, Object obj);

    private static native Object nativeGetObj(long ptr, int type);

    private static native void nativeSetInt(long ptr, int type, int value);

    private static native int nativeGetInt(long ptr, int type);

    private static native void nativeSetData(long ptr, int type, byte[] args);

    private static native void nativeGetData(long ptr, int type, byte[] args);
}
