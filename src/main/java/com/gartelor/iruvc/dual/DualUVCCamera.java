package com.gartelor.iruvc.dual;

import android.graphics.Color;

import com.gartelor.iruvc.utils.CommonParams;
import com.gartelor.iruvc.utils.DualCameraParams;
import com.gartelor.iruvc.utils.IAlignCallback;
import com.gartelor.iruvc.utils.IFrameCallback;
import com.gartelor.iruvc.utils.IIRFrameCallback;
import com.gartelor.iruvc.uvc.UVCCamera;

/**
 * The integration of dual optical - specific parameters and operating interfaces for both USB and SPI cameras.
 */
public class DualUVCCamera {
    private final String TAG = "DualCamera";
    private final String DualTypeImpException = "This method has not been implemented under this DualType.";
    /**
     * Handle to the native dual camera object. Only onCreate sets it, from the USB or SPI factory
     * that dualType selects. Until then it holds 0, and every dispatch method passes it to native
     * code without checking it.
     */
    protected long mNativePtr;
    private CommonParams.DataFlowMode defaultDataFlowMode = CommonParams.DataFlowMode.IMAGE_AND_TEMP_OUTPUT;
    private CommonParams.PreviewCameraStyle defaultPreviewCameraStyle = CommonParams.PreviewCameraStyle.NATIVE_CAMERA;
    private CommonParams.DeviceStyle defaultDeviceStyle = CommonParams.DeviceStyle.ALL_IN_ONE;
    /**
     * Every dispatch method calls equals on the constant, not on this field. A null type therefore
     * falls through to the last branch and throws with the DualTypeImpException message, not a
     * NullPointerException. The handle in mNativePtr was made by the family chosen at onCreate, so
     * this type has to stay the same until onDestroy.
     */
    private DualType dualType;
    private int irWidth;
    private int irHeight;
    private int vlWidth;
    private int vlHeight;
    private int dualWidth;
    private int dualHeight;
    /**
     * -1 means i2cMode and i2cSpeed are unset. onCreate refuses an SPI camera while either one
     * still holds it, so -1 cannot be used as a real mode or speed.
     */
    private int i2cMode = -1;
    private int i2cSpeed = -1;
    private String i2cPath;
    private boolean isUseDualGPU = false;
    // Whether IR data pre-processing is enabled in the SDK.
    // While enabled, HSL fusion and isothermal calculation are refused.
    private boolean isIrDataPreHandleEnable = false;
    // Whether the native side handles dual frames with multiple threads.
    private boolean isMultiThreadEnable = false;

    /**
     * Add IR camera instance for dual camera.
     *
     * @param uvcCamera the IR camera instance
     * @return 0 if successful, other if failed
     */
    public int addIrUVCCamera(UVCCamera uvcCamera) {
        // USB only. uvcCamera must not be null, because its native pointer is read before the
        // call. Call this after onCreate; before it, the handle passed is 0.
        if (DualType.USB_DUAL.equals(dualType)) {
            return USBDualCamera.nativeAddIrUVCCamera(mNativePtr, uvcCamera.getNativePtr());
        } else if (DualType.SPI_DUAL.equals(dualType)) {
            throw new RuntimeException("The method is not implemented.");
        } else {
            throw new RuntimeException(DualTypeImpException);
        }
    }

    /**
     * Add visible and infrared cameras for the dual camera.
     *
     * @param vl the visible light camera instance
     * @param ir the IR camera instance
     * @return 0 if successful, other if failed
     */
    public int addUVCCamera(UVCCamera vl, UVCCamera ir) {
        // USB only. Neither camera may be null. Native code gets the visible camera's pointer
        // first and the IR camera's second.
        if (DualType.USB_DUAL.equals(dualType)) {
            return USBDualCamera.nativeAddUVCCamera(mNativePtr, vl.getNativePtr(), ir.getNativePtr());
        } else if (DualType.SPI_DUAL.equals(dualType)) {
            throw new RuntimeException("The method is not implemented.");
        } else {
            throw new RuntimeException(DualTypeImpException);
        }
    }

    /**
     * Fixed value calibration in dual camera calibration.
     *
     * @return 0 if successful, other if failed
     */
    public int dualCalibrationCameraFixed() {
        if (DualType.USB_DUAL.equals(dualType)) {
            return USBDualCamera.dual_calibration_camera_fixed(mNativePtr);
        } else if (DualType.SPI_DUAL.equals(dualType)) {
            return SPIDualCamera.dual_calibration_camera_fixed(mNativePtr);
        } else {
            throw new RuntimeException(DualTypeImpException);
        }
    }

    /**
     * Get the dual camera calibration data.
     *
     * @param data the buffer receiving the calibration data
     * @return 0 if successful, other if failed
     */
    public int dualCalibrationGetData(byte[] data) {
        if (DualType.USB_DUAL.equals(dualType)) {
            return USBDualCamera.dual_calibration_get_data(mNativePtr, data);
        } else if (DualType.SPI_DUAL.equals(dualType)) {
            return SPIDualCamera.dual_calibration_get_data(mNativePtr, data);
        } else {
            throw new RuntimeException(DualTypeImpException);
        }
    }

    /**
     * Obtain the focus parameter for automatic calibration.
     *
     * @return the focus value
     */
    public double dualCalibrationGetFocus() {
        if (DualType.USB_DUAL.equals(dualType)) {
            return USBDualCamera.dual_calibration_get_focus(mNativePtr);
        } else if (DualType.SPI_DUAL.equals(dualType)) {
            return SPIDualCamera.dual_calibration_get_focus(mNativePtr);
        } else {
            throw new RuntimeException(DualTypeImpException);
        }
    }

    /**
     * Move to the next automatic focus step.
     *
     * @return 0 if successful, other if failed
     */
    public int dualCalibrationNextFocus() {
        if (DualType.USB_DUAL.equals(dualType)) {
            return USBDualCamera.dual_calibration_next_focus(mNativePtr);
        } else if (DualType.SPI_DUAL.equals(dualType)) {
            return SPIDualCamera.dual_calibration_next_focus(mNativePtr);
        } else {
            throw new RuntimeException(DualTypeImpException);
        }
    }

    /**
     * Query whether the calibration recognition has been analysed.
     *
     * @return the recognition state reported by the native layer
     */
    public int dualCalibrationRecogAnalysed() {
        if (DualType.USB_DUAL.equals(dualType)) {
            return USBDualCamera.dual_calibration_recog_analysed(mNativePtr);
        } else if (DualType.SPI_DUAL.equals(dualType)) {
            return SPIDualCamera.dual_calibration_recog_analysed(mNativePtr);
        } else {
            throw new RuntimeException(DualTypeImpException);
        }
    }

    /**
     * Reset the calibration.
     *
     * @param replace passed to the native layer as 1 when true and 0 when false
     * @return 0 if successful, other if failed
     */
    public int dualCalibrationReset(boolean replace) {
        if (DualType.USB_DUAL.equals(dualType)) {
            // The boolean reaches native code as 1 for true and 0 for false.
            return USBDualCamera.dual_calibration_reset(mNativePtr, replace ? 1 : 0);
        } else if (DualType.SPI_DUAL.equals(dualType)) {
            return SPIDualCamera.dual_calibration_reset(mNativePtr, replace ? 1 : 0);
        } else {
            throw new RuntimeException(DualTypeImpException);
        }
    }

    /**
     * Save or update dual-optical calibration data.
     *
     * @param data the calibration data
     * @return 0 if successful, other if failed
     */
    public int dualCalibrationSaveData(byte[] data) {
        if (DualType.USB_DUAL.equals(dualType)) {
            return USBDualCamera.dual_calibration_save_data(mNativePtr, data);
        } else if (DualType.SPI_DUAL.equals(dualType)) {
            return SPIDualCamera.dual_calibration_save_data(mNativePtr, data);
        } else {
            throw new RuntimeException(DualTypeImpException);
        }
    }

    /**
     * Start dual camera calibration. All values are passed on to the native calibration.
     *
     * @param defaultFocusLength the default focal length
     * @param standardDistance   the standard distance
     * @param standardObjectSize the object size used for recognition
     * @param scaling            the scaling value
     * @param isUseStrictMode    whether to use strict mode
     * @param goodCount          the feature point value
     * @param fixCoefficient     the correction coefficients
     * @param calibrationWidth   the first size value of the calibration image
     * @param calibrationHeight  the second size value of the calibration image
     * @return 0 if successful, other if failed
     */
    public int dualCalibrationStart(int defaultFocusLength, int standardDistance, double standardObjectSize,
                                    double scaling, boolean isUseStrictMode, double goodCount,
                                    double[] fixCoefficient, double calibrationWidth, double calibrationHeight) {
        if (DualType.USB_DUAL.equals(dualType)) {
            return USBDualCamera.dual_calibration_start(mNativePtr, defaultFocusLength, standardDistance,
                    standardObjectSize, scaling, isUseStrictMode, goodCount, fixCoefficient,
                    calibrationWidth, calibrationHeight);
        } else if (DualType.SPI_DUAL.equals(dualType)) {
            return SPIDualCamera.dual_calibration_start(mNativePtr, defaultFocusLength, standardDistance,
                    standardObjectSize, scaling, isUseStrictMode, goodCount, fixCoefficient,
                    calibrationWidth, calibrationHeight);
        } else {
            throw new RuntimeException(DualTypeImpException);
        }
    }

    /**
     * Processes the frame data obtained through the IFrameCallback interface.
     *
     * @param irSrc  the IR camera original data
     * @param irDst  the IR camera calibration data
     * @param irYuv  the IR camera YUV data
     * @param vlSrc  the visible light camera original data
     * @param vlDst  the visible light camera calibration data
     * @return 0 if successful, other if failed
     */
    public int dualProcFrames(byte[] irSrc, byte[] irDst, byte[] irYuv, byte[] vlSrc, byte[] vlDst) {
        // The five buffers go to native code unchecked. Their sizes follow from the sizes given
        // before onCreate.
        if (DualType.USB_DUAL.equals(dualType)) {
            return USBDualCamera.nativeDualProcFrames(mNativePtr, irSrc, irDst, irYuv, vlSrc, vlDst);
        } else if (DualType.SPI_DUAL.equals(dualType)) {
            return SPIDualCamera.nativeDualProcFrames(mNativePtr, irSrc, irDst, irYuv, vlSrc, vlDst);
        } else {
            throw new RuntimeException(DualTypeImpException);
        }
    }

    /**
     * Get the disparity data for double optics.
     *
     * @param srcData the input data
     * @return 0 if successful, other if failed
     */
    public int getDisp(byte[] srcData) {
        if (DualType.USB_DUAL.equals(dualType)) {
            return USBDualCamera.get_disp(mNativePtr, srcData);
        } else if (DualType.SPI_DUAL.equals(dualType)) {
            return SPIDualCamera.get_disp(mNativePtr, srcData);
        } else {
            throw new RuntimeException(DualTypeImpException);
        }
    }

    /**
     * Get the disparity data in the x - direction for double optics.
     *
     * @param srcData the input data
     * @return 0 if successful, other if failed
     */
    public int getDispX(byte[] srcData) {
        if (DualType.USB_DUAL.equals(dualType)) {
            return USBDualCamera.get_disp_x(mNativePtr, srcData);
        } else if (DualType.SPI_DUAL.equals(dualType)) {
            return SPIDualCamera.get_disp_x(mNativePtr, srcData);
        } else {
            throw new RuntimeException(DualTypeImpException);
        }
    }

    /**
     * Get the disparity data in the y - direction for double optics.
     *
     * @param srcData the input data
     * @return 0 if successful, other if failed
     */
    public int getDispY(byte[] srcData) {
        if (DualType.USB_DUAL.equals(dualType)) {
            return USBDualCamera.get_disp_y(mNativePtr, srcData);
        } else if (DualType.SPI_DUAL.equals(dualType)) {
            return SPIDualCamera.get_disp_y(mNativePtr, srcData);
        } else {
            throw new RuntimeException(DualTypeImpException);
        }
    }

    /**
     * Get the dual camera type.
     *
     * @return the dual type
     */
    public DualType getDualType() {
        return dualType;
    }

    /**
     * Get the fused image data of the dual-optical system.
     *
     * @param frames the input data
     * @return 0 if successful, other if failed
     */
    public int getFusion(byte[] frames) {
        if (DualType.USB_DUAL.equals(dualType)) {
            return USBDualCamera.get_fusion(mNativePtr, frames);
        } else if (DualType.SPI_DUAL.equals(dualType)) {
            return SPIDualCamera.get_fusion(mNativePtr, frames);
        } else {
            throw new RuntimeException(DualTypeImpException);
        }
    }

    /**
     * Get the fusion data.
     *
     * @param fusionData the buffer receiving the fusion data
     * @return 0 if successful, other if failed
     */
    public int getFusionData(byte[] fusionData) {
        if (DualType.USB_DUAL.equals(dualType)) {
            return USBDualCamera.get_fusiondata(mNativePtr, fusionData);
        } else if (DualType.SPI_DUAL.equals(dualType)) {
            return SPIDualCamera.get_fusiondata(mNativePtr, fusionData);
        } else {
            throw new RuntimeException(DualTypeImpException);
        }
    }

    /**
     * Get the fused temperature data of the dual-optical system.
     *
     * @param TempData the input data
     * @return 0 if successful, other if failed
     */
    public int getFusionTempData(byte[] TempData) {
        if (DualType.USB_DUAL.equals(dualType)) {
            return USBDualCamera.get_fusion_tempdata(mNativePtr, TempData);
        } else if (DualType.SPI_DUAL.equals(dualType)) {
            return SPIDualCamera.get_fusion_tempdata(mNativePtr, TempData);
        } else {
            throw new RuntimeException(DualTypeImpException);
        }
    }

    /**
     * Get the IIC mode of the dual-optical camera.
     *
     * @return the i2cMode value
     */
    public int getI2cMode() {
        return i2cMode;
    }

    /**
     * Get the path of IIC.
     *
     * @return the i2cPath value
     */
    public String getI2cPath() {
        return i2cPath;
    }

    /**
     * Gets the IIC rate.
     *
     * @return the i2cSpeed value
     */
    public int getI2cSpeed() {
        return i2cSpeed;
    }

    /**
     * Get the manual registration data for double optics.
     *
     * @param registrationData the registration data buffer
     * @return 0 if successful, other if failed
     */
    public int getManualRegistration(byte[] registrationData) {
        if (DualType.USB_DUAL.equals(dualType)) {
            return USBDualCamera.get_manual_registration(mNativePtr, registrationData);
        } else if (DualType.SPI_DUAL.equals(dualType)) {
            return SPIDualCamera.get_manual_registration(mNativePtr, registrationData);
        } else {
            throw new RuntimeException(DualTypeImpException);
        }
    }

    /**
     * Get the maximum value of the dual disparity.
     *
     * @return the max disparity
     */
    public int getMaxDisparity() {
        if (DualType.USB_DUAL.equals(dualType)) {
            return USBDualCamera.get_max_disparity(mNativePtr);
        } else if (DualType.SPI_DUAL.equals(dualType)) {
            // SPI uses a differently named native entry. On both families the value is returned as
            // the result, not as a status code.
            return SPIDualCamera.nativeGetMaxDisparity(mNativePtr);
        } else {
            throw new RuntimeException(DualTypeImpException);
        }
    }

    /**
     * Get the minimum value of the dual disparity.
     *
     * @return the min disparity
     */
    public int getMinDisparity() {
        if (DualType.USB_DUAL.equals(dualType)) {
            return USBDualCamera.get_min_disparity(mNativePtr);
        } else if (DualType.SPI_DUAL.equals(dualType)) {
            // As in getMaxDisparity, SPI reads through its own native entry, and the value itself
            // is the result.
            return SPIDualCamera.nativeGetMinDisparity(mNativePtr);
        } else {
            throw new RuntimeException(DualTypeImpException);
        }
    }

    /**
     * Get the color table data.
     *
     * @param pseudocolor the buffer receiving the pseudocolor data
     * @return 0 if successful, other if failed
     */
    public int getPseudocolor(byte[] pseudocolor) {
        if (DualType.USB_DUAL.equals(dualType)) {
            return USBDualCamera.get_pseudocolor(mNativePtr, pseudocolor);
        } else if (DualType.SPI_DUAL.equals(dualType)) {
            return SPIDualCamera.get_pseudocolor(mNativePtr, pseudocolor);
        } else {
            throw new RuntimeException(DualTypeImpException);
        }
    }

    /**
     * Get the IR camera temperature data.
     *
     * @param tempData the temperature data
     * @return 0 if successful, other if failed
     */
    public int getTempData(byte[] tempData) {
        if (DualType.USB_DUAL.equals(dualType)) {
            return USBDualCamera.get_tempdata(mNativePtr, tempData);
        } else if (DualType.SPI_DUAL.equals(dualType)) {
            return SPIDualCamera.get_tempdata(mNativePtr, tempData);
        } else {
            throw new RuntimeException(DualTypeImpException);
        }
    }

    /**
     * Get the visible light image data.
     *
     * @param rgb the buffer receiving the image data
     * @return 0 if successful, other if failed
     */
    public int getVLData(byte[] rgb) {
        if (DualType.USB_DUAL.equals(dualType)) {
            return USBDualCamera.get_vldata(mNativePtr, rgb);
        } else if (DualType.SPI_DUAL.equals(dualType)) {
            return SPIDualCamera.get_vldata(mNativePtr, rgb);
        } else {
            throw new RuntimeException(DualTypeImpException);
        }
    }

    /**
     * Load custom color palette data.
     *
     * @param pseudoColorName the name of the custom palette, must not be null or empty
     * @param pseudocolor     the palette data, length 768
     * @return 0 if successful, other if failed
     */
    public int loadCustomPseudocolor(String pseudoColorName, byte[] pseudocolor) {
        // Both arguments are checked before dispatch, so bad input throws even on SPI, before the
        // "not implemented" error. A bad name throws a plain RuntimeException; a bad array throws
        // IllegalArgumentException.
        if (pseudoColorName == null || pseudoColorName.isEmpty()) {
            throw new RuntimeException("The param pseudoColorName cannot be null or empty.");
        } else if (pseudocolor == null || pseudocolor.length != 768) {
            throw new IllegalArgumentException("The array cannot be empty and length is 768");
        }
        if (DualType.USB_DUAL.equals(dualType)) {
            // USB only. On SPI the arguments are still checked first, and then the call throws.
            return USBDualCamera.load_custom_pseudocolor(mNativePtr, pseudoColorName, pseudocolor);
        } else if (DualType.SPI_DUAL.equals(dualType)) {
            throw new RuntimeException("The method is not implemented.");
        } else {
            throw new RuntimeException(DualTypeImpException);
        }
    }

    /**
     * Load the parameters.
     *
     * @param parameters    the parameters
     * @param typeParameter the type of parameter
     * @return 0 if successful, other if failed
     */
    public int loadParameters(byte[] parameters, DualCameraParams.TypeLoadParameters typeParameter) {
        if (DualType.USB_DUAL.equals(dualType)) {
            // typeParameter must not be null; its value is read before the native call on either
            // family.
            return USBDualCamera.load_parameters(mNativePtr, parameters, typeParameter.getValue());
        } else if (DualType.SPI_DUAL.equals(dualType)) {
            return SPIDualCamera.load_parameters(mNativePtr, parameters, typeParameter.getValue());
        } else {
            throw new RuntimeException(DualTypeImpException);
        }
    }

    /**
     * Load the pseudocolor table.
     *
     * @param type        The type of pseudocolor to be used
     * @param pseudocolor custom color table, size 769
     * @return 0 if successful, other if failed
     */
    public int loadPseudocolor(CommonParams.PseudoColorUsbDualType type, byte[] pseudocolor) {
        // The array must be exactly 769 bytes, one more than loadCustomPseudocolor accepts. The
        // length is checked before the type.
        if (pseudocolor == null || pseudocolor.length != 769) {
            throw new IllegalArgumentException("The array cannot be empty and length is 769");
        }
        if (DualType.USB_DUAL.equals(dualType)) {
            return USBDualCamera.load_pseudocolor(mNativePtr, type.getValue(), pseudocolor);
        } else if (DualType.SPI_DUAL.equals(dualType)) {
            return SPIDualCamera.load_pseudocolor(mNativePtr, type.getValue(), pseudocolor);
        } else {
            throw new RuntimeException(DualTypeImpException);
        }
    }

    /**
     * Create dual camera.
     */
    public void onCreate() {
        // Checks run in a fixed order and stop at the first failure: type, the six image sizes,
        // data flow mode, then the settings of the chosen family. Each size is compared only
        // against zero.
        if (dualType == null) {
            throw new RuntimeException("Missing parameter DualType.");
        } else if (irWidth == 0 || irHeight == 0
                || vlWidth == 0 || vlHeight == 0
                || dualWidth == 0 || dualHeight == 0) {
            throw new RuntimeException("Image size must bu >0");
        } else if (defaultDataFlowMode == null) {
            throw new RuntimeException("Missing parameter DataFlowMode.");
        }
        if (DualType.USB_DUAL.equals(dualType)) {
            // The preview style, device style, GPU choice and multi-thread flag are read only in
            // this branch. Their setters therefore have to run before onCreate to take effect. All
            // four have defaults, and the two styles default to non-null, so these null checks
            // fail only when a setter was given null.
            if (defaultPreviewCameraStyle == null) {
                throw new RuntimeException("Missing parameter PreviewCameraStyle.");
            } else if (defaultDeviceStyle == null) {
                throw new RuntimeException("Missing parameter DeviceStyle.");
            }
            // Either factory gives the handle that every later USB call uses in the same way.
            if (isUseDualGPU) {
                mNativePtr = USBDualCamera.nativeCreateGpu();
            } else {
                mNativePtr = USBDualCamera.nativeCreate();
            }
            // The multi-thread flag is passed to native code as 1 when enabled and 0 otherwise.
            USBDualCamera.init_preview(mNativePtr, irWidth, irHeight, vlWidth, vlHeight, dualWidth, dualHeight,
                    defaultDataFlowMode.getValue(), defaultPreviewCameraStyle.getValue(),
                    defaultDeviceStyle.getValue(), isMultiThreadEnable ? 1 : 0);
        } else if (DualType.SPI_DUAL.equals(dualType)) {
            // The SPI factory takes the I2C speed, mode and path, so all three must be set before
            // onCreate. An empty path counts as missing.
            if (i2cSpeed == -1) {
                throw new RuntimeException("Missing parameter i2cSpeed.");
            } else if (i2cMode == -1) {
                throw new RuntimeException("Missing parameter i2cMode.");
            } else if (i2cPath == null || i2cPath.isEmpty()) {
                throw new RuntimeException("Missing parameter i2cPath.");
            }
            mNativePtr = SPIDualCamera.nativeCreate(i2cSpeed, i2cMode, i2cPath);
            // SPI preview setup takes only the sizes and the data flow mode. The preview style,
            // device style, GPU and multi-thread settings have no effect on an SPI camera.
            SPIDualCamera.init_preview(mNativePtr, irWidth, irHeight, vlWidth, vlHeight, dualWidth, dualHeight,
                    defaultDataFlowMode.getValue());
        }
    }

    /**
     * Destroy dual camera.
     *
     * @return 0 if successful, other if failed
     */
    public int onDestroy() {
        // Neither mNativePtr nor dualType is reset here. Calling onCreate again assigns a new
        // handle to mNativePtr.
        if (DualType.USB_DUAL.equals(dualType)) {
            return USBDualCamera.nativeDestroy(mNativePtr);
        } else if (DualType.SPI_DUAL.equals(dualType)) {
            return SPIDualCamera.nativeDestroy(mNativePtr);
        } else {
            throw new RuntimeException(DualTypeImpException);
        }
    }

    /**
     * Pause preview.
     *
     * @return 0 if successful, other if failed
     */
    public int onPausePreview() {
        if (DualType.USB_DUAL.equals(dualType)) {
            return USBDualCamera.nativePausePreview(mNativePtr);
        } else if (DualType.SPI_DUAL.equals(dualType)) {
            return SPIDualCamera.nativePausePreview(mNativePtr);
        } else {
            throw new RuntimeException(DualTypeImpException);
        }
    }

    /**
     * Resume preview.
     *
     * @return 0 if successful, other if failed
     */
    public int onResumePreview() {
        if (DualType.USB_DUAL.equals(dualType)) {
            return USBDualCamera.nativeResumePreview(mNativePtr);
        } else if (DualType.SPI_DUAL.equals(dualType)) {
            return SPIDualCamera.nativeResumePreview(mNativePtr);
        } else {
            throw new RuntimeException(DualTypeImpException);
        }
    }

    /**
     * Start one preview.
     *
     * @return 0 if successful, other if failed
     */
    public int onStartPreview() {
        if (DualType.USB_DUAL.equals(dualType)) {
            return USBDualCamera.nativeStartPreview(mNativePtr);
        } else if (DualType.SPI_DUAL.equals(dualType)) {
            return SPIDualCamera.nativeStartPreview(mNativePtr);
        } else {
            throw new RuntimeException(DualTypeImpException);
        }
    }

    /**
     * Start the dual camera preview in normal mode.
     *
     * @return 0 if successful, other if failed
     */
    public int onStartPreviewNormal() {
        if (DualType.USB_DUAL.equals(dualType)) {
            return USBDualCamera.nativeStartPreviewNormal(mNativePtr);
        } else if (DualType.SPI_DUAL.equals(dualType)) {
            return SPIDualCamera.nativeStartPreviewNormal(mNativePtr);
        } else {
            throw new RuntimeException(DualTypeImpException);
        }
    }

    /**
     * Start the preview using the original image.
     *
     * @return 0 if successful, other if failed
     */
    public int onStartPreviewOrg() {
        if (DualType.USB_DUAL.equals(dualType)) {
            return USBDualCamera.nativeStartPreviewOrg(mNativePtr);
        } else if (DualType.SPI_DUAL.equals(dualType)) {
            return SPIDualCamera.nativeStartPreviewOrg(mNativePtr);
        } else {
            throw new RuntimeException(DualTypeImpException);
        }
    }

    /**
     * Stop preview.
     *
     * @return 0 if successful, other if failed
     */
    public int onStopPreview() {
        if (DualType.USB_DUAL.equals(dualType)) {
            return USBDualCamera.nativeStopPreview(mNativePtr);
        } else if (DualType.SPI_DUAL.equals(dualType)) {
            return SPIDualCamera.nativeStopPreview(mNativePtr);
        } else {
            throw new RuntimeException(DualTypeImpException);
        }
    }

    /**
     * Set the callback for manual correction information.
     *
     * @param callback Correction callback object.
     * @return 0 if successful, other if failed
     */
    public int setAlignCallback(IAlignCallback callback) {
        if (DualType.USB_DUAL.equals(dualType)) {
            return USBDualCamera.nativeSetAlignCallback(mNativePtr, callback);
        } else if (DualType.SPI_DUAL.equals(dualType)) {
            return SPIDualCamera.nativeSetAlignCallback(mNativePtr, callback);
        } else {
            throw new RuntimeException(DualTypeImpException);
        }
    }

    /**
     * Finish the manual alignment.
     *
     * @return the native result code
     */
    public int setAlignFinish() {
        if (DualType.USB_DUAL.equals(dualType)) {
            return USBDualCamera.set_align_finish(mNativePtr);
        } else if (DualType.SPI_DUAL.equals(dualType)) {
            return SPIDualCamera.set_align_finish(mNativePtr);
        } else {
            throw new RuntimeException(DualTypeImpException);
        }
    }

    /**
     * Set the rotation parameters of the manual alignment.
     *
     * @param rotate the rotation parameters
     * @return the native result code
     */
    public int setAlignRotateParameter(byte[] rotate) {
        if (DualType.USB_DUAL.equals(dualType)) {
            return USBDualCamera.set_align_rotate_parameter(mNativePtr, rotate);
        } else if (DualType.SPI_DUAL.equals(dualType)) {
            return SPIDualCamera.set_align_rotate_parameter(mNativePtr, rotate);
        } else {
            throw new RuntimeException(DualTypeImpException);
        }
    }

    /**
     * Set the translation parameters of the manual alignment.
     *
     * @param offset the translation parameters
     * @return the native result code
     */
    public int setAlignTranslateParameter(byte[] offset) {
        if (DualType.USB_DUAL.equals(dualType)) {
            return USBDualCamera.set_align_translate_parameter(mNativePtr, offset);
        } else if (DualType.SPI_DUAL.equals(dualType)) {
            return SPIDualCamera.set_align_translate_parameter(mNativePtr, offset);
        } else {
            throw new RuntimeException(DualTypeImpException);
        }
    }

    /**
     * Set the custom color palette.
     *
     * @param pseudoColorName the name of the custom palette
     * @return 0 if successful, other if failed
     */
    public int setCustomPseudocolor(String pseudoColorName) {
        if (DualType.USB_DUAL.equals(dualType)) {
            // USB only. Unlike loadCustomPseudocolor, this method does not check the name.
            return USBDualCamera.set_custom_pseudocolor(mNativePtr, pseudoColorName);
        } else if (DualType.SPI_DUAL.equals(dualType)) {
            throw new RuntimeException("The method is not implemented.");
        } else {
            throw new RuntimeException(DualTypeImpException);
        }
    }

    /**
     * Configuration data stream model.
     *
     * @param dataFlowMode The data stream mode to be configured.
     */
    public void setDataFlowMode(CommonParams.DataFlowMode dataFlowMode) {
        // Read only by onCreate, which throws if it is null at that point. Changing it after
        // onCreate does not reach native code.
        this.defaultDataFlowMode = dataFlowMode;
    }

    /**
     * Set the detail intensity, range 0 to 255.
     *
     * @param intensity the intensity of detail
     * @return 0 if successful, other if failed
     */
    public int setDetailIntensity(int intensity) {
        // The valid range is 0 to 255 inclusive. It is checked before dispatch, so an out-of-range
        // value on SPI throws this range error and not the "not implemented" one.
        if (intensity < 0 || intensity > 0xFF) {
            throw new RuntimeException("The range of values is 0-255 .");
        }
        if (DualType.USB_DUAL.equals(dualType)) {
            return USBDualCamera.set_detail_intensity(mNativePtr, intensity);
        } else if (DualType.SPI_DUAL.equals(dualType)) {
            throw new RuntimeException("The method is not implemented.");
        } else {
            throw new RuntimeException(DualTypeImpException);
        }
    }

    /**
     * Configure the device style.
     *
     * @param deviceStyle The style of the device to be configured.
     */
    public void setDeviceStyle(CommonParams.DeviceStyle deviceStyle) {
        // Read only by onCreate, and only for USB, which throws if it is null at that point.
        this.defaultDeviceStyle = deviceStyle;
    }

    /**
     * Set the disparity calculation mode.
     *
     * @param settings the disparity calculation option
     * @return 0 if successful, other if failed
     */
    public int setDisp(int settings) {
        if (DualType.USB_DUAL.equals(dualType)) {
            return USBDualCamera.set_disp(mNativePtr, settings);
        } else if (DualType.SPI_DUAL.equals(dualType)) {
            return SPIDualCamera.set_disp(mNativePtr, settings);
        } else {
            throw new RuntimeException(DualTypeImpException);
        }
    }

    /**
     * Set the x coordinate used for the disparity.
     *
     * @param posX the x coordinate
     * @return 0 if successful, other if failed
     */
    public int setDispX(float posX) {
        if (DualType.USB_DUAL.equals(dualType)) {
            return USBDualCamera.set_disp_x(mNativePtr, posX);
        } else if (DualType.SPI_DUAL.equals(dualType)) {
            return SPIDualCamera.set_disp_x(mNativePtr, posX);
        } else {
            throw new RuntimeException(DualTypeImpException);
        }
    }

    /**
     * Set the y coordinate used for the disparity.
     *
     * @param posY the y coordinate
     * @return 0 if successful, other if failed
     */
    public int setDispY(float posY) {
        if (DualType.USB_DUAL.equals(dualType)) {
            return USBDualCamera.set_disp_y(mNativePtr, posY);
        } else if (DualType.SPI_DUAL.equals(dualType)) {
            return SPIDualCamera.set_disp_y(mNativePtr, posY);
        } else {
            throw new RuntimeException(DualTypeImpException);
        }
    }

    /**
     * Configure the size of the dual fusion image.
     *
     * @param dualWidth  the desired width of the dual fusion image
     * @param dualHeight the desired height of the dual fusion image
     */
    public void setDualSize(int dualWidth, int dualHeight) {
        // Stored only. onCreate reads both values and needs each to be nonzero.
        this.dualWidth = dualWidth;
        this.dualHeight = dualHeight;
    }

    /**
     * Configure the dual type.
     *
     * @param dualType The dual type to be configured.
     */
    public void setDualType(DualType dualType) {
        // Setting the type does not create anything; onCreate uses it to pick the native family,
        // and every dispatch method reads it afterwards.
        this.dualType = dualType;
    }

    /**
     * Set the exception catch flag of the native layer.
     *
     * @param mark the catch flag
     * @return 0 if successful, other if failed
     */
    public int setExceptionCatch(int mark) {
        if (DualType.USB_DUAL.equals(dualType)) {
            // USB only. SPI throws "not implemented".
            return USBDualCamera.set_exception_catch(mNativePtr, mark);
        } else if (DualType.SPI_DUAL.equals(dualType)) {
            throw new RuntimeException("The method is not implemented.");
        } else {
            throw new RuntimeException(DualTypeImpException);
        }
    }

    /**
     * Set the callback for obtaining one frame of data after processing.
     *
     * @param callback the callback object for obtaining this frame of data
     * @return 0 if successful, other if failed
     */
    public int setFrameCallback(IFrameCallback callback) {
        if (DualType.USB_DUAL.equals(dualType)) {
            return USBDualCamera.nativeSetFrameCallback(mNativePtr, callback);
        } else if (DualType.SPI_DUAL.equals(dualType)) {
            return SPIDualCamera.nativeSetFrameCallback(mNativePtr, callback);
        } else {
            throw new RuntimeException(DualTypeImpException);
        }
    }

    /**
     * Set the fusion mode. For different fusion modes, please refer to the FusionType enum for details.
     *
     * @param fusionType The fusion mode to be set.
     * @return 0 if successful, other if failed
     */
    public int setFusion(DualCameraParams.FusionType fusionType) {
        if (DualType.USB_DUAL.equals(dualType)) {
            // While IR pre-processing is enabled, HSL fusion is refused here with -1 and native
            // code is never called. A -1 from this branch is the Java-side refusal.
            if (isIrDataPreHandleEnable && fusionType == DualCameraParams.FusionType.HSLFusion) {
                // HSL fusion is not supported while IR pre-processing is enabled.
                return -1;
            } else {
                return USBDualCamera.set_fusion(mNativePtr, fusionType.getValue());
            }
        } else if (DualType.SPI_DUAL.equals(dualType)) {
            // On SPI, ScreenFusion throws before the pre-processing check, so it fails whether or
            // not pre-processing is enabled.
            if (fusionType == DualCameraParams.FusionType.ScreenFusion) {
                throw new RuntimeException("invalid parameter");
            } else {
                if (isIrDataPreHandleEnable && fusionType == DualCameraParams.FusionType.HSLFusion) {
                    // HSL fusion is not supported while IR pre-processing is enabled.
                    return -1;
                } else {
                    return SPIDualCamera.set_fusion(mNativePtr, fusionType.getValue());
                }
            }
        } else {
            throw new RuntimeException(DualTypeImpException);
        }
    }

    /**
     * Set the fused data.
     *
     * @param fusionData the fused data to be set
     * @return 0 if successful, other if failed
     */
    public int setFusionData(byte[] fusionData) {
        if (DualType.USB_DUAL.equals(dualType)) {
            return USBDualCamera.set_fusiondata(mNativePtr, fusionData);
        } else if (DualType.SPI_DUAL.equals(dualType)) {
            return SPIDualCamera.set_fusiondata(mNativePtr, fusionData);
        } else {
            throw new RuntimeException(DualTypeImpException);
        }
    }

    /**
     * Set the IIC mode of the dual-optical camera.
     *
     * @param i2cMode The IIC mode to be set.
     */
    public void setI2cMode(int i2cMode) {
        // Read only by onCreate for SPI. -1 counts as unset.
        this.i2cMode = i2cMode;
    }

    /**
     * Set the path of the dual optical IIC.
     *
     * @param i2cPath the path of the IIC
     */
    public void setI2cPath(String i2cPath) {
        // Read only by onCreate for SPI. A null or empty path makes onCreate throw.
        this.i2cPath = i2cPath;
    }

    /**
     * Set the read and write speed of the IIC device.
     *
     * @param i2cSpeed the speed of IIC
     */
    public void setI2cSpeed(int i2cSpeed) {
        // Read only by onCreate for SPI. -1 counts as unset.
        this.i2cSpeed = i2cSpeed;
    }

    /**
     * Configure the movement and rotation of the IR image.
     *
     * @param moveLoc           Move location
     * @param moveDegreeSection Rotation parameter
     * @param degree            The degree value.
     * @param speed             Move speed.
     * @return 0 if successful, other if failed
     */
    public int setIRImageParam(DualCameraParams.ImageMovableParam moveLoc,
                               DualCameraParams.ImageRotateParam moveDegreeSection, int degree, int speed) {
        if (DualType.USB_DUAL.equals(dualType)) {
            // USB only. Both enum arguments must be non-null, since their values are read before
            // the native call.
            return USBDualCamera.set_ir_image_params(mNativePtr, moveLoc.getValue(), moveDegreeSection.getValue(), degree, speed);
        } else if (DualType.SPI_DUAL.equals(dualType)) {
            throw new RuntimeException("The method is not implemented.");
        } else {
            throw new RuntimeException(DualTypeImpException);
        }
    }

    /**
     * Configure the size for IR camera.
     *
     * @param irWidth  the desired width for IR camera
     * @param irHeight the desired height for IR camera
     */
    public void setIRSize(int irWidth, int irHeight) {
        // Stored only. onCreate reads both values and needs each to be nonzero.
        this.irWidth = irWidth;
        this.irHeight = irHeight;
    }

    /**
     * Set the image rotation.
     *
     * @param parameters the rotation parameter
     * @return 0 if successful, other if failed
     */
    public int setImageRotate(DualCameraParams.TypeLoadParameters parameters) {
        if (DualType.USB_DUAL.equals(dualType)) {
            return USBDualCamera.set_image_rotate(mNativePtr, parameters.getValue());
        } else if (DualType.SPI_DUAL.equals(dualType)) {
            // SPI throws the DualTypeImpException message here, not the "not implemented" message
            // used elsewhere. That message alone does not show whether the type was unknown or the
            // call is unsupported on SPI.
            throw new RuntimeException(DualTypeImpException);
        } else {
            throw new RuntimeException(DualTypeImpException);
        }
    }

    /**
     * Enable or disable IR data pre-processing in the SDK.
     * While enabled, HSL fusion and isothermal calculation are refused.
     *
     * @param enable Whether to enable IR data pre-processing.
     */
    public void setIrDataPreHandleEnable(boolean enable) {
        // Only USB and SPI record the flag. Any other type, including null, returns silently here
        // instead of throwing as the other dispatch methods do. The flag is stored before the
        // native call, so setFusion and setIsothermal refuse at once once it is set.
        if (DualType.USB_DUAL.equals(dualType)) {
            isIrDataPreHandleEnable = enable;
            USBDualCamera.native_set_ir_data_pre_handle_enable(mNativePtr, enable);
        } else if (DualType.SPI_DUAL.equals(dualType)) {
            isIrDataPreHandleEnable = enable;
            SPIDualCamera.native_set_ir_data_pre_handle_enable(mNativePtr, enable);
        }
    }

    /**
     * Flip the infrared image upside down.
     *
     * @return 0 if successful, other if failed
     */
    public int setIrFlip() {

        // USB only. SPI throws "not implemented".
        if (DualType.USB_DUAL.equals(dualType)) {
            return USBDualCamera.set_irFlip(mNativePtr);
        } else if (DualType.SPI_DUAL.equals(dualType)) {
            throw new RuntimeException("The method is not implemented.");
        } else {
            throw new RuntimeException(DualTypeImpException);
        }
    }

    /**
     * Set the callback for the infrared camera to obtain one frame of data after processing.
     *
     * @param callback the callback object for obtaining this frame of data
     * @return 0 if successful, other if failed
     */
    public int setIrFrameCallback(IIRFrameCallback callback) {
        if (DualType.USB_DUAL.equals(dualType)) {
            return USBDualCamera.nativeSetIrFrameCallback(mNativePtr, callback);
        } else if (DualType.SPI_DUAL.equals(dualType)) {
            return SPIDualCamera.nativeSetIrFrameCallback(mNativePtr, callback);
        } else {
            throw new RuntimeException(DualTypeImpException);
        }
    }

    /**
     * Mirror the infrared image.
     *
     * @return 0 if successful, other if failed
     */
    public int setIrMirror() {
        // USB only. SPI throws "not implemented".
        if (DualType.USB_DUAL.equals(dualType)) {
            return USBDualCamera.set_irMirror(mNativePtr);
        } else if (DualType.SPI_DUAL.equals(dualType)) {
            throw new RuntimeException("The method is not implemented.");
        } else {
            throw new RuntimeException(DualTypeImpException);
        }
    }

    /**
     * Set the isothermal mode. For different modes, please refer to IsothermalState for details.
     *
     * @param mode The isothermal mode to be set.
     * @return 0 if successful, other if failed
     */
    public int setIsothermal(DualCameraParams.IsothermalState mode) {
        if (DualType.USB_DUAL.equals(dualType)) {
            // While IR pre-processing is enabled, every mode is refused with -1 and native code is
            // not called.
            if (isIrDataPreHandleEnable) {
                // Not supported while IR data pre-processing is enabled.
                return -1;
            } else {
                return USBDualCamera.set_isothermal(mNativePtr, mode.getValue());
            }
        } else if (DualType.SPI_DUAL.equals(dualType)) {
            if (isIrDataPreHandleEnable) {
                // Not supported while IR data pre-processing is enabled.
                return -1;
            } else {
                return SPIDualCamera.set_isothermal(mNativePtr, mode.getValue());
            }
        } else {
            throw new RuntimeException(DualTypeImpException);
        }
    }

    /**
     * Set the color that replaces the isothermal areas.
     *
     * @param enable Whether to enable.
     * @param color  The color; its red, green and blue components are passed on.
     * @return 0 if successful, other if failed
     */
    public int setIsothermalReplaceColor(boolean enable, int color) {
        // USB only. There is no SPI branch, so an SPI camera reaches the last branch and gets the
        // DualTypeImpException message.
        if (DualType.USB_DUAL.equals(dualType)) {
            // Color.red, green and blue each take one 8-bit channel from the packed ARGB int, and
            // alpha is dropped. For example, 0x80FF8000 gives r = 255, g = 128, b = 0, and the
            // 0x80 alpha is not passed on.
            int r = Color.red(color);
            int g = Color.green(color);
            int b = Color.blue(color);
            return USBDualCamera.set_isothermal_replace_color(mNativePtr, enable, r, g, b);
        } else {
            throw new RuntimeException(DualTypeImpException);
        }
    }

    /**
     * Enable or disable multi-threaded handling of the dual frames, applied in onCreate.
     *
     * @param enable Whether to enable this feature.
     */
    public void setMultiThreadHandleDualEnable(boolean enable) {
        // Read only by the USB branch of onCreate. It has no effect on SPI or on a camera that has
        // already been created.
        isMultiThreadEnable = enable;
    }

    /**
     * Configure the camera style for preview.
     *
     * @param previewCameraStyle The camera style to be configured.
     */
    public void setPreviewCameraStyle(CommonParams.PreviewCameraStyle previewCameraStyle) {
        // Read only by onCreate, and only for USB, which throws if it is null at that point.
        this.defaultPreviewCameraStyle = previewCameraStyle;
    }

    /**
     * Set the color palette mode.
     *
     * @param pseudocolor Pseudocolor mode.
     * @return 0 if successful, other if failed
     */
    public int setPseudocolor(CommonParams.PseudoColorUsbDualType pseudocolor) {
        if (DualType.USB_DUAL.equals(dualType)) {
            // The same USB dual palette enum is used for SPI, and it must not be null.
            return USBDualCamera.set_pseudocolor(mNativePtr, pseudocolor.getValue());
        } else if (DualType.SPI_DUAL.equals(dualType)) {
            return SPIDualCamera.set_pseudocolor(mNativePtr, pseudocolor.getValue());
        } else {
            throw new RuntimeException(DualTypeImpException);
        }
    }

    /**
     * Set the stroke strength.
     *
     * @param data The stroke strength data.
     * @return 0 if successful, other if failed
     */
    public int setStrokeStrength(byte[] data) {
        // SPI only. A USB camera throws.
        if (DualType.USB_DUAL.equals(dualType)) {
            throw new RuntimeException("The method is not implemented.");
        } else if (DualType.SPI_DUAL.equals(dualType)) {
            return SPIDualCamera.set_stroke_strength(mNativePtr, data);
        } else {
            throw new RuntimeException(DualTypeImpException);
        }
    }

    /**
     * Take a photo with the dual camera.
     *
     * @param filename the photo target passed to the native layer
     * @return the native result code
     */
    public int setTakePhoto(byte[] filename) {
        // SPI only. A USB camera throws, and the byte array goes to native code as given.
        if (DualType.USB_DUAL.equals(dualType)) {
            throw new RuntimeException("The method is not implemented.");
        } else if (DualType.SPI_DUAL.equals(dualType)) {
            return SPIDualCamera.take_photo(mNativePtr, filename);
        } else {
            throw new RuntimeException(DualTypeImpException);
        }
    }

    /**
     * Set the upper temperature threshold.
     *
     * @param tempH The upper limit.
     * @return 0 if successful, other if failed
     */
    public int setTempH(int tempH) {
        if (DualType.USB_DUAL.equals(dualType)) {
            // No range is checked here. The value goes to native code as given on both families.
            return USBDualCamera.set_temp_h(mNativePtr, tempH);
        } else if (DualType.SPI_DUAL.equals(dualType)) {
            return SPIDualCamera.set_temp_h(mNativePtr, tempH);
        } else {
            throw new RuntimeException(DualTypeImpException);
        }
    }

    /**
     * Set the lower temperature threshold.
     *
     * @param tempL The lower limit.
     * @return 0 if successful, other if failed
     */
    public int setTempL(int tempL) {
        if (DualType.USB_DUAL.equals(dualType)) {
            // No range is checked here, and nothing compares this value with the upper limit set
            // through setTempH.
            return USBDualCamera.set_temp_l(mNativePtr, tempL);
        } else if (DualType.SPI_DUAL.equals(dualType)) {
            return SPIDualCamera.set_temp_l(mNativePtr, tempL);
        } else {
            throw new RuntimeException(DualTypeImpException);
        }
    }

    /**
     * Set the total disparity.
     *
     * @param tot_disp the total disparity value to be set
     * @return 0 if successful, other if failed
     */
    public int setTotDisp(int tot_disp) {
        // USB only. There is no SPI branch, so SPI gets the DualTypeImpException message.
        if (DualType.USB_DUAL.equals(dualType)) {
            return USBDualCamera.set_tot_disparity(mNativePtr, tot_disp);
        } else {
            throw new RuntimeException(DualTypeImpException);
        }
    }

    /**
     * Set whether to use the dual GPU.
     *
     * @param isUseDualGPU Whether to use the dual GPU.
     */
    public void setUseDualGPU(boolean isUseDualGPU) {
        // Read only by the USB branch of onCreate, where it picks the GPU or the plain factory.
        this.isUseDualGPU = isUseDualGPU;
    }

    /**
     * Flip the visible light image upside down.
     *
     * @return 0 if successful, other if failed
     */
    public int setVLFlip() {
        // USB only. SPI throws "not implemented".
        if (DualType.USB_DUAL.equals(dualType)) {
            return USBDualCamera.set_vlFlip(mNativePtr);
        } else if (DualType.SPI_DUAL.equals(dualType)) {
            throw new RuntimeException("The method is not implemented.");
        } else {
            throw new RuntimeException(DualTypeImpException);
        }
    }

    /**
     * Configure the movement and rotation of the visible light image.
     *
     * @param moveLoc           Move location
     * @param moveDegreeSection Rotation parameter
     * @param degree            The degree value.
     * @param speed             Move speed.
     * @return 0 if successful, other if failed
     */
    public int setVLImageParam(DualCameraParams.ImageMovableParam moveLoc,
                               DualCameraParams.ImageRotateParam moveDegreeSection, int degree, int speed) {
        if (DualType.USB_DUAL.equals(dualType)) {
            // USB only. Both enum arguments must be non-null, since their values are read before
            // the native call.
            return USBDualCamera.set_vl_image_params(mNativePtr, moveLoc.getValue(), moveDegreeSection.getValue(),
                    degree, speed);
        } else if (DualType.SPI_DUAL.equals(dualType)) {
            throw new RuntimeException("The method is not implemented.");
        } else {
            throw new RuntimeException(DualTypeImpException);
        }
    }

    /**
     * Set the mirror mode of the visible light image.
     *
     * @param vlMirrorType the mirror mode of the image to be set
     * @return 0 if successful, other if failed
     */
    public int setVLMirror(DualCameraParams.VLMirrorType vlMirrorType) {
        // SPI only and takes a mirror type. On USB, mirroring goes through setVlMirror, which
        // takes no argument.
        if (DualType.USB_DUAL.equals(dualType)) {
            throw new RuntimeException("The method is not implemented.");
        } else if (DualType.SPI_DUAL.equals(dualType)) {
            return SPIDualCamera.set_vlmirror(mNativePtr, vlMirrorType.getValue());
        } else {
            throw new RuntimeException(DualTypeImpException);
        }
    }

    /**
     * Configure the size for visible light camera.
     *
     * @param vlWidth  the desired width for visible light camera
     * @param vlHeight the desired height for visible light camera
     */
    public void setVLSize(int vlWidth, int vlHeight) {
        // Stored only. onCreate reads both values and needs each to be nonzero.
        this.vlWidth = vlWidth;
        this.vlHeight = vlHeight;
    }

    /**
     * Mirror the visible light image.
     *
     * @return 0 if successful, other if failed
     */
    public int setVlMirror() {
        // USB only. SPI mirroring goes through setVLMirror with a mirror type.
        if (DualType.USB_DUAL.equals(dualType)) {
            return USBDualCamera.set_vlMirror(mNativePtr);
        } else if (DualType.SPI_DUAL.equals(dualType)) {
            throw new RuntimeException("The method is not implemented.");
        } else {
            throw new RuntimeException(DualTypeImpException);
        }
    }

    /**
     * Set the visible light weight in the fusion. The range is from 0 to 256.
     *
     * @param visible_weight the visible weight to be set
     * @return 0 if successful, other if failed
     */
    public int setWeightVisible(int visible_weight) {
        // The valid range is 0 to 256 inclusive, so 0x100 itself is accepted, one step above the
        // limit of setDetailIntensity. The range is checked before dispatch, so SPI callers see
        // this error first.
        if (visible_weight < 0 || visible_weight > 0x100) {
            throw new RuntimeException("The range of values is 0-256 .");
        }
        if (DualType.USB_DUAL.equals(dualType)) {
            return USBDualCamera.set_weight_visible(mNativePtr, visible_weight);
        } else if (DualType.SPI_DUAL.equals(dualType)) {
            throw new RuntimeException("The method is not implemented.");
        } else {
            throw new RuntimeException(DualTypeImpException);
        }
    }

    /**
     * Set the digital zoom ratio.
     *
     * @param value The zoom ratio, must not be negative.
     * @return 0 if successful, other if failed
     */
    public int setZoom(float value) {
        // Zero is accepted and only negative ratios are refused. This check runs before the type
        // dispatch.
        if (value < 0) {
            throw new IllegalArgumentException("The min ratio is 0");
        }
        if (DualType.USB_DUAL.equals(dualType)) {
            return USBDualCamera.set_zoom(mNativePtr, value);
        } else if (DualType.SPI_DUAL.equals(dualType)) {
            return SPIDualCamera.set_zoom(mNativePtr, value);
        } else {
            throw new RuntimeException(DualTypeImpException);
        }
    }

    /**
     * Set the zoom ratio of the image and specify the zoom center point.
     *
     * @param ratio The zoom ratio, must not be negative.
     * @param x     The X-coordinate of the zoom center point.
     * @param y     The Y-coordinate of the zoom center point.
     * @return 0 if successful, other if failed
     */
    public int setZoomWithPoint(float ratio, float x, float y) {
        // Zero is accepted. On SPI even a valid ratio passes this check and then throws "not
        // implemented".
        if (ratio < 0) {
            throw new IllegalArgumentException("The min ratio is 0");
        }
        if (DualType.USB_DUAL.equals(dualType)) {
            return USBDualCamera.set_zoom_with_point(mNativePtr, ratio, x, y);
        } else if (DualType.SPI_DUAL.equals(dualType)) {
            throw new RuntimeException("The method is not implemented.");
        } else {
            throw new RuntimeException(DualTypeImpException);
        }
    }

    /**
     * Start the manual alignment; results are delivered through the align callback.
     *
     * @return 0 if successful, other if failed
     */
    public int startManualAlign() {
        // Per the method doc, results arrive through the callback registered with
        // setAlignCallback. setAlignFinish ends the alignment.
        if (DualType.USB_DUAL.equals(dualType)) {
            return USBDualCamera.set_align_start(mNativePtr);
        } else if (DualType.SPI_DUAL.equals(dualType)) {
            return SPIDualCamera.set_align_start(mNativePtr);
        } else {
            throw new RuntimeException(DualTypeImpException);
        }
    }

    /**
     * Update the image data through a buffer.
     *
     * @param type   the frame type
     * @param buffer the frame data
     * @param width  the frame width, must not be 0
     * @param height the frame height, must not be 0
     * @return 0 if successful, other if failed
     */
    public int updateFrame(int type, byte[] buffer, int width, int height) {
        // Only a zero width or height is refused here. The buffer and the type are passed on as
        // given.
        if (width == 0 || height == 0) {
            throw new IllegalArgumentException("invalid size");
        }
        if (DualType.USB_DUAL.equals(dualType)) {
            return USBDualCamera.nativeUpdateFrame(mNativePtr, type, buffer, width, height);
        } else if (DualType.SPI_DUAL.equals(dualType)) {
            return SPIDualCamera.nativeUpdateFrame(mNativePtr, type, buffer, width, height);
        } else {
            throw new RuntimeException(DualTypeImpException);
        }
    }

    /**
     * Update the parameters.
     *
     * @param parameters    the parameters
     * @param typeParameter the type of parameter
     * @return 0 if successful, other if failed
     */
    public int updateParameters(byte[] parameters, DualCameraParams.TypeLoadParameters typeParameter) {
        // SPI only. On USB, loadParameters is the only path for parameter data.
        if (DualType.USB_DUAL.equals(dualType)) {
            throw new RuntimeException("The method is not implemented.");
        } else if (DualType.SPI_DUAL.equals(dualType)) {
            return SPIDualCamera.update_parameters(mNativePtr, parameters, typeParameter.getValue());
        } else {
            throw new RuntimeException(DualTypeImpException);
        }
    }
}
