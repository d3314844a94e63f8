/*
 * Wraps the native AC020sdk library, which is loaded when the class initializes, behind a Java
 * engine bound to one DevHandleParam. initHandle or initUpgradeHandle first creates the native
 * handle engine. It then wraps the native command-handle pointer in a new IrcmdEngine and passes
 * it to the caller's callback, so device commands go through that object rather than this one.
 * Stream, firmware-upgrade, SD file-transfer and frame-update calls mostly forward to static
 * natives and return their int status. Two pure-Java helpers do the rest: one turns the native
 * JSON listing of supported sizes into CameraSize objects, the other decodes fixed byte offsets of
 * a frame's info line into an InfoLineBean.
 */
package com.gartelor.ac020library;

import android.text.TextUtils;
import android.util.Log;

import com.gartelor.ac020library.bean.AutoGainImageRes;
import com.gartelor.ac020library.bean.AutoGainSwitchCallback;
import com.gartelor.ac020library.bean.AutoGainSwitchInfo;
import com.gartelor.ac020library.bean.AutoGainSwitchParam;
import com.gartelor.ac020library.bean.CommonParams;
import com.gartelor.ac020library.bean.DevHandleParam;
import com.gartelor.ac020library.bean.ErrorCode;
import com.gartelor.ac020library.bean.HandleInitCallback;
import com.gartelor.ac020library.bean.IFileHandleCallback;
import com.gartelor.ac020library.bean.IIrFrameCallback;
import com.gartelor.ac020library.bean.IUpgradeCallback;
import com.gartelor.ac020library.bean.InfoLineBean;
import com.gartelor.ac020library.bean.IrcmdError;
import com.gartelor.iruvccamera.bean.CameraSize;
import com.gartelor.iruvccamera.usb.USBMonitor;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IrcamEngine {

    private static final String TAG = "IrcamEngine";

    static {
        /** must load lib first, otherwise a java.lang.UnsatisfiedLinkError is thrown later. */
        System.loadLibrary("AC020sdk");
    }

    /**
     * Stays null until initHandle or initUpgradeHandle succeeds, and is replaced by a fresh
     * IrcmdEngine on every later success.
     */
    private IrcmdEngine mIrcmdEngine;
    /**
     * Set at construction and replaced by updateDevHandleParam. Its driver type decides whether
     * stop, close and upgrade teardown touch the USB control block. That block is set back to null
     * here once closed.
     */
    private DevHandleParam mDevHandleParam;

    /**
     * Package-private, so code outside this package cannot construct the engine directly;
     * Builder() returns an IrcamEngineBuilder instead.
     */
    IrcamEngine(DevHandleParam devHandleParam) {
        mDevHandleParam = devHandleParam;
    }

    public DevHandleParam getDevHandleParam() {
        return mDevHandleParam;
    }

    /**
     * Register the native log output with the given severity level.
     *
     * @param debugLevel define the current severity level
     */
    public void ircamLogRegister(CommonParams.LogLevel debugLevel) {
        // Passes the enum's numeric level to native; a null debugLevel throws NullPointerException
        // at getLevel.
        native_ircamLog_register(debugLevel.getLevel());
    }

    /**
     * Get the SDK version information.
     *
     * @return string info.
     */
    public String ircamVersion() {
        return native_ircam_version();
    }

    /**
     * Get the SDK version number.
     *
     * @return version number string.
     */
    public String ircamVersionNumber() {
        return native_ircam_version_number();
    }

    /**
     * Initialize handle, then handle convert to IrcmdEngine for operations like get camera data.
     *
     * @param callback give an IrcmdEngine object which used to operate device.
     */
    public void initHandle(HandleInitCallback callback) {
        // A missing DevHandleParam is reported as CODE_PARAMS_ERROR without touching native code.
        // The callback is optional throughout, so with a null callback a failure leaves the caller
        // no result.
        if (mDevHandleParam == null) {
            if (callback != null) callback.onFail(ErrorCode.CODE_PARAMS_ERROR);
            return;
        }

        // A nonzero status is mapped through ErrorCode.valueOf and handed to onFail, and no
        // IrcmdEngine is created.
        int status = native_init_handle_engine(mDevHandleParam);
        if (status != 0) {
            Log.e(TAG, "handle engine init failed");
            if (callback != null) {
                callback.onFail(ErrorCode.valueOf(status));
            }
            return;
        }

        // The raw native pointer is fetched only after a successful init. It is wrapped in a new
        // IrcmdEngine, which replaces any earlier one held in mIrcmdEngine.
        long ircmdNativePtr = native_get_ircmd_handle();
        mIrcmdEngine = new IrcmdEngine();
        mIrcmdEngine.setIrcmdHandleNativePtr(ircmdNativePtr);

        if (callback != null) {
            callback.onSuccess(mIrcmdEngine);
        }
    }

    /**
     * Returns the native status directly; mIrcmdEngine and the USB control block are left as they
     * are.
     */
    public int destroyHandle() {
        return native_destroy_handle_engine();
    }

    /**
     * Initialize the firmware upgrade handle.
     *
     * @param callback give an IrcmdEngine object which used to operate device.
     * @param cb       firmware upgrade callback.
     */
    public void initUpgradeHandle(HandleInitCallback callback, IUpgradeCallback cb) {
        if (mDevHandleParam == null) {
            if (callback != null) callback.onFail(ErrorCode.CODE_PARAMS_ERROR);
            return;
        }

        // The upgrade callback is registered before the upgrade handle is initialized. If
        // registration fails, the method returns through onFail without initializing anything.
        int ret = native_set_upgrade_callback(cb);
        if (ret != 0) {
            Log.e(TAG, "set upgrade callback failed");
            if (callback != null) {
                callback.onFail(ErrorCode.valueOf(ret));
            }
            return;
        }

        // Uses the same failure mapping as initHandle, but against the upgrade handle; on success
        // the command-handle pointer is wrapped exactly as in initHandle.
        int status = native_init_upgrade_handle(mDevHandleParam);
        if (status != 0) {
            Log.e(TAG, "upgrade handle engine init failed");
            if (callback != null) {
                callback.onFail(ErrorCode.valueOf(status));
            }
            return;
        }

        long ircmdNativePtr = native_get_ircmd_handle();
        mIrcmdEngine = new IrcmdEngine();
        mIrcmdEngine.setIrcmdHandleNativePtr(ircmdNativePtr);
        if (callback != null) {
            callback.onSuccess(mIrcmdEngine);
        }
    }

    public int destroyUpgradeHandle() {
        // Teardown runs in reverse of initUpgradeHandle: unregister the callback, release the USB
        // control block, then destroy the native upgrade handle. A failed unregister is only
        // logged and does not stop teardown. mDevHandleParam must be non-null here, since its
        // driver type is read without a check.
        if (native_set_upgrade_callback(null) != 0) {
            Log.e(TAG, "native_set_upgrade_callback failed");
        }

        // Only the USB_IR_UVC driver uses a control block. After closing, it is set to null, so
        // stopVideoStream and a repeated teardown both see it as gone.
        if (mDevHandleParam.getDriverType() == CommonParams.DriverType.USB_IR_UVC.getValue()) {
            USBMonitor.UsbControlBlock ctrlBlock = mDevHandleParam.getCtrlBlock();
            if (ctrlBlock != null) {
                Log.d(TAG, "closeVideoStream");
                ctrlBlock.close();
                mDevHandleParam.setCtrlBlock(null);
            }
        }
        return native_destroy_upgrade_handle();
    }

    public int updateDevHandleParam(DevHandleParam devHandleParam) {
        // Stores the new parameters before pushing them to native, so the Java side keeps them
        // even if the native update returns an error.
        mDevHandleParam = devHandleParam;
        return native_update_dev_param(mDevHandleParam);
    }

    public int beginFirmwareUpgrade(CommonParams.UpgradeMode upgradeMode, String bootBinPath) {
        // Forwards only the mode value and boot bin path to native_check_device_mode;
        // native_upgrade is reached through the four-argument overload.
        return native_check_device_mode(upgradeMode.getValue(), bootBinPath);
    }

    public int continueFirmwareUpgrade(CommonParams.UpgradeMode upgradeMode,
                                       boolean firmwareDownload, boolean wholeDataDownload, String binPath) {
        // Delegates to the four-argument beginFirmwareUpgrade, so the same rule on the two
        // download flags applies.
        return beginFirmwareUpgrade(upgradeMode, firmwareDownload, wholeDataDownload, binPath);
    }

    /**
     * @param upgradeMode       upgrade mode
     * @param firmwareDownload  Only upgrade firmware data.
     * @param wholeDataDownload Upgrade the whole data.
     * @param binPath           bin file path
     * @return The status of calling this function, 0=OK.
     */
    public int beginFirmwareUpgrade(CommonParams.UpgradeMode upgradeMode, boolean firmwareDownload,
                                    boolean wholeDataDownload, String binPath) {
        // The flags reach native as 0/1 ints; for example, firmwareDownload=true and
        // wholeDataDownload=false give firw=1 and bootDtb=0.
        int firw = firmwareDownload ? 1 : 0;
        int bootDtb = wholeDataDownload ? 1 : 0;

        // Setting both flags, or neither, returns -1 before anything reaches native code.
        if (firmwareDownload == wholeDataDownload) {
            Log.e(TAG, "FirmwareDownload and wholeDataDownload cannot both be true or false");
            return -1;
        }

        return native_upgrade(upgradeMode.getValue(), firw, bootDtb, binPath);
    }


    public static IrcamEngineBuilder Builder() {
        return new IrcamEngineBuilder();
    }

    /*********************************
     ************ camera API *********
     *********************************/

    public synchronized int setIrFrameCallback(IIrFrameCallback irFrameCallback) {
        // Synchronized like the other stream methods, so calls on one engine instance run one at a
        // time even though the natives themselves are static.
        return native_set_ir_frame_callback(irFrameCallback);
    }

    public synchronized int startVideoStream() {
        return native_video_stream_start();
    }

    /**
     * Resume the paused video stream.
     *
     * @return The status of calling this function, 0=OK.
     */
    public synchronized int resumeVideoStream() {
        return native_video_stream_resume();
    }

    public synchronized int pauseVideoStream() {
        return native_video_stream_pause();
    }

    public synchronized int stopVideoStream() {
        // For USB_IR_UVC, the native stop runs only while a control block is held. Once
        // closeVideoStream or destroyUpgradeHandle has cleared it, this returns -1 without calling
        // native. Other driver types always reach the native stop.
        if (mDevHandleParam.getDriverType() == CommonParams.DriverType.USB_IR_UVC.getValue()) {
            USBMonitor.UsbControlBlock ctrlBlock = mDevHandleParam.getCtrlBlock();
            if (ctrlBlock != null) {
                return native_video_stream_stop();
            } else {
                return -1;
            }
        } else {
            return native_video_stream_stop();
        }
    }

    public synchronized int closeVideoStream() {
        // The native close runs first and its status is returned, whatever happens to the USB
        // control block afterwards. For USB_IR_UVC the block is then closed and cleared, which
        // makes later stopVideoStream calls return -1.
        int status = native_video_stream_close();

        if (mDevHandleParam.getDriverType() == CommonParams.DriverType.USB_IR_UVC.getValue()) {
            USBMonitor.UsbControlBlock ctrlBlock = mDevHandleParam.getCtrlBlock();
            if (ctrlBlock != null) {
                Log.d(TAG, "closeVideoStream");
                ctrlBlock.close();
                mDevHandleParam.setCtrlBlock(null);
            }
        }

        return status;
    }

    public synchronized int releaseVideoStream() {
        // Forwards to the native release; unlike closeVideoStream, it leaves the USB control block
        // alone.
        return native_video_stream_release();
    }


    public int advFileRead(CommonParams.SdFilePath filePath, String downloadPath,
                           IFileHandleCallback callback) throws IllegalArgumentException, IOException {
        // The checks run in order and throw IllegalArgumentException before any file or native
        // work. Both paths must be non-empty and contain a dot: a downloadPath of "out" is
        // rejected, while "out.bin" passes.
        if (filePath == null || downloadPath == null || downloadPath.isEmpty()) {
            throw new IllegalArgumentException("The param sdFilePath or localFilePath can not be null or empty.");
        }
        String sdFilePath = filePath.getValue();
        if (!sdFilePath.contains(".")) {
            throw new IllegalArgumentException("The file sdFilePath is illegal.");
        }
        if (!downloadPath.contains(".")) {
            throw new IllegalArgumentException("The file localFilePath is illegal.");
        }

        // create an empty file if not exist
        File localFile = new File(downloadPath);
        // createNewFile can throw IOException, which propagates to the caller. A false return,
        // meaning the file already existed by then, becomes an IllegalArgumentException.
        if (!localFile.exists()) {
            boolean isSuccess = localFile.createNewFile();
            if (!isSuccess) {
                throw new IllegalArgumentException("The file localFilePath create fail.");
            }
        }

        // The file-handle callback is registered immediately before the native read, through the
        // same native registration advFileWrite uses. The native status is returned unchanged.
        native_set_file_handle_callback(callback);
        int ret = native_adv_file_read(sdFilePath, downloadPath);
        return ret;
    }

    public int advFileWrite(CommonParams.SdFilePath filePath, byte[] localFileData,
                            long fileSize, CommonParams.SingleFileType fileType, IFileHandleCallback callback) {
        // A zero fileSize or an empty data array is rejected up front. fileType is not checked,
        // and a null one throws NullPointerException at getValue.
        if (filePath == null || localFileData == null || localFileData.length == 0 || fileSize == 0) {
            throw new IllegalArgumentException("The param sdFilePath or localFileData can not be null or empty.");
        }
        String sdFilePath = filePath.getValue();
        if (!sdFilePath.contains(".")) {
            throw new IllegalArgumentException("The file sdFilePath is illegal.");
        }

        native_set_file_handle_callback(callback);
        // fileSize is narrowed to int, so it must stay below 2^31; for example, 3,000,000,000
        // would wrap to a negative size.
        int ret = native_adv_file_write(sdFilePath, localFileData, (int) fileSize, fileType.getValue());
        return ret;
    }

    public List<CameraSize> getUsbSupportInfo() {
        // Passing -1 to getSupportedInfo keeps every format type in the native listing.
        String usbSupportInfo = native_get_usb_support_info();
        return getSupportedInfo(-1, usbSupportInfo);
    }

    /**
     * Set image parameters.
     *
     * @return The status of calling this function, 0=OK.
     */
    public int advImageParamSet(int mode, int subMode, int setting,
                                int reserved) {
        return native_adv_image_param_set(mode, subMode, setting, reserved);

    }

    /**
     * @param imageType     the image type to keep, -1 for all types.
     * @param supportedInfo the supported info string returned by {@link #native_get_usb_support_info()}.
     * @return supported format, image type, sizes and frame rates.
     */
    private List<CameraSize> getSupportedInfo(int imageType, String supportedInfo) {
        // Expects JSON shaped as {"formats":[{"type":n,"size":["WxH",...],"fps":[...]}]}. A format
        // missing any of the three keys is skipped, and a null or empty string yields an empty
        // list.
        List<CameraSize> cameraSizeList = new ArrayList<>();
        if (!TextUtils.isEmpty(supportedInfo)) {
            try {
                JSONObject jsonObject = new JSONObject(supportedInfo);
                JSONArray formatArr = jsonObject.getJSONArray("formats");
                int length = formatArr.length();
                for (int i = 0; i < length; i++) {
                    JSONObject format = formatArr.getJSONObject(i);
                    if (format.has("type") && format.has("size") && format.has("fps")) {
                        int type = format.getInt("type");
                        // streamFormat is always 0 here and is stored unchanged into each
                        // CameraSize.
                        int streamFormat = 0;
                        if (type == imageType || imageType == -1) {
                            addSupportedInfo(format, type, streamFormat, cameraSizeList);
                        }
                    }
                }
            } catch (JSONException e) {
                // A JSONException anywhere ends parsing, but entries already added stay in the
                // returned list, so a malformed later format gives a partial result rather than
                // none.
                e.printStackTrace();
            }
        }
        return cameraSizeList;
    }

    /**
     * add size and fps info of {@link CameraSize}
     */
    private void addSupportedInfo(JSONObject formatJson, int type, int streamFormat, List<CameraSize> cameraSizeList) throws JSONException {
        // size and fps are parallel arrays read with the same index i, which is also stored as the
        // CameraSize index. An fps array shorter than size makes getString throw JSONException,
        // which propagates and stops getSupportedInfo.
        JSONArray sizeArr = formatJson.getJSONArray("size");
        JSONArray fpsArr = formatJson.getJSONArray("fps");
        int sizeLen = sizeArr.length();
        for (int i = 0; i < sizeLen; i++) {
            String sizeStr = sizeArr.getString(i);
            String fpsStr = fpsArr.getString(i);
            // For example, size "640x512" with fps "25" gives width 640, height 512 and fps 25.
            String[] wh = sizeStr.split("x");

            try {
                int width = Integer.parseInt(wh[0]);
                int height = Integer.parseInt(wh[1]);
                int fps = Integer.parseInt(fpsStr);
                CameraSize cameraSize = new CameraSize(type, streamFormat, i, width, height, fps);
                cameraSizeList.add(cameraSize);
            } catch (Exception e) {
                // A malformed entry, such as "640" with no 'x', stops the loop. That entry and
                // every later size of this format are dropped, while earlier ones are kept.
                break;
            }
        }
    }

    /**
     * Reads the bytes as an unsigned little-endian integer and keeps its low objectWidth bits. The
     * bytes are joined as 8-digit binary from last to first, and the string is cut at
     * sourceWidth*8-objectWidth. For example, {0x34,0x12} with widths 2 and 12 gives
     * "0001001000110100", which is cut at 4 to "001000110100" = 564. sourceWidth must equal
     * byteArray.length for the cut to land right, and the widths used here are at most 16 bits, so
     * parseInt never overflows.
     */
    private static int byteArrToBinStr(byte[] byteArray, int sourceWidth, int objectWidth) {
        StringBuilder strBuilder = new StringBuilder();
        for (int i = byteArray.length - 1; i >= 0; i--) {
            strBuilder.append(String.format("%8s", Integer.toBinaryString(byteArray[i] & 0xFF)).replace(' ', '0'));
        }
        int ret = Integer.parseInt(strBuilder.toString().substring(sourceWidth * 8 - objectWidth), 2);
        return ret;
    }


    /**
     * Every field sits at a fixed byte offset in the info line, and the highest read covers
     * offsets 360 and 361. The array must therefore hold at least 362 bytes, or System.arraycopy
     * throws IndexOutOfBoundsException. Offsets are read in field order, not ascending order.
     */
    public InfoLineBean getInfoLineBean(byte[] infolineArray) {
        InfoLineBean infoLine = new InfoLineBean();
        byte[] pixInfoEnArray = new byte[1];
        System.arraycopy(infolineArray, 140, pixInfoEnArray, 0, 1);
        // One-byte enable flags keep only bit 0, so 0x03 and 0x01 both read as true and 0x02 reads
        // as false.
        boolean pixInfoEn = 1 == byteArrToBinStr(pixInfoEnArray, 1, 1);
        infoLine.setFrameInfoEn(pixInfoEn);

        byte[] pixMaxTempXArray = new byte[2];
        System.arraycopy(infolineArray, 141, pixMaxTempXArray, 0, 2);
        // Coordinates keep the low 12 bits of a two-byte little-endian value, so the top four bits
        // of the second byte are ignored. For example, bytes 0xA0,0xF1 give 0x1A0 = 416.
        int maxTempX = byteArrToBinStr(pixMaxTempXArray, 2, 12);
        infoLine.setMaxTempX(maxTempX);

        byte[] pixMaxTempYArray = new byte[2];
        System.arraycopy(infolineArray, 143, pixMaxTempYArray, 0, 2);
        int maxTempY = byteArrToBinStr(pixMaxTempYArray, 2, 12);
        infoLine.setMaxTempY(maxTempY);

        byte[] pixMaxTempArray = new byte[2];
        System.arraycopy(infolineArray, 145, pixMaxTempArray, 0, 2);
        int pixMaxTemp = byteArrToBinStr(pixMaxTempArray, 2, 16);
        // Temperatures take the full unsigned 16-bit value, divide by 64 and subtract 273.15; for
        // example, raw 19000 gives 296.875 - 273.15 = 23.725. The double result is narrowed to
        // float.
        float maxTemp = (float) (pixMaxTemp / 64f - 273.15);
        infoLine.setMaxTemp(maxTemp);

        byte[] pixMinTempXArray = new byte[2];
        System.arraycopy(infolineArray, 147, pixMinTempXArray, 0, 2);
        int minTempX = byteArrToBinStr(pixMinTempXArray, 2, 12);
        infoLine.setMinTempX(minTempX);

        byte[] pixMinTempYArray = new byte[2];
        System.arraycopy(infolineArray, 149, pixMinTempYArray, 0, 2);
        int minTempY = byteArrToBinStr(pixMinTempYArray, 2, 12);
        infoLine.setMinTempY(minTempY);

        byte[] pixMinTempArray = new byte[2];
        System.arraycopy(infolineArray, 151, pixMinTempArray, 0, 2);
        int pixMinTemp = byteArrToBinStr(pixMinTempArray, 2, 16);
        float minTemp = (float) (pixMinTemp / 64f - 273.15);
        infoLine.setMinTemp(minTemp);

        byte[] amendSpot0InfoEnArray = new byte[1]; //矫正点0
        System.arraycopy(infolineArray, 153, amendSpot0InfoEnArray, 0, 1);
        boolean amendSpot0InfoEn = 1 == byteArrToBinStr(amendSpot0InfoEnArray, 1, 1);
        infoLine.setP0InfoEn(amendSpot0InfoEn);

        byte[] amendSpot0XArray = new byte[2];
        System.arraycopy(infolineArray, 154, amendSpot0XArray, 0, 2);
        int amendSpot0X = byteArrToBinStr(amendSpot0XArray, 2, 12);
        infoLine.setP0X(amendSpot0X);

        byte[] amendSpot0YArray = new byte[2];
        System.arraycopy(infolineArray, 156, amendSpot0YArray, 0, 2);
        int amendSpot0Y = byteArrToBinStr(amendSpot0YArray, 2, 12);
        infoLine.setP0Y(amendSpot0Y);

        byte[] amendSpot0TempArray = new byte[2];
        System.arraycopy(infolineArray, 158, amendSpot0TempArray, 0, 2);
        int p0TempInt = byteArrToBinStr(amendSpot0TempArray, 2, 16);
        float amendSpot0Temp = (float) (p0TempInt / 64f - 273.15);
        infoLine.setP0Temp(amendSpot0Temp);

        byte[] amendSpot1InfoEnArray = new byte[1]; //矫正点1
        System.arraycopy(infolineArray, 160, amendSpot1InfoEnArray, 0, 1);
        boolean amendSpot1InfoEn = 1 == byteArrToBinStr(amendSpot1InfoEnArray, 1, 1);
        infoLine.setP1InfoEn(amendSpot1InfoEn);

        byte[] amendSpot1XArray = new byte[2];
        System.arraycopy(infolineArray, 161, amendSpot1XArray, 0, 2);
        int amendSpot1X = byteArrToBinStr(amendSpot1XArray, 2, 12);
        infoLine.setP1X(amendSpot1X);

        byte[] amendSpot1YArray = new byte[2];
        System.arraycopy(infolineArray, 163, amendSpot1YArray, 0, 2);
        int amendSpot1Y = byteArrToBinStr(amendSpot1YArray, 2, 12);
        infoLine.setP1Y(amendSpot1Y);

        byte[] amendSpot1TempArray = new byte[2];
        System.arraycopy(infolineArray, 165, amendSpot1TempArray, 0, 2);
        // Same conversion as the other temperatures, written inline.
        float amendSpot1Temp = (float) (byteArrToBinStr(amendSpot1TempArray, 2, 16) / 64f - 273.15);
        infoLine.setP1Temp(amendSpot1Temp);

        byte[] r0InfoEnArray = new byte[1]; //画框0
        // The region fields start at offset 227; bytes 167 to 226 are not read.
        System.arraycopy(infolineArray, 227, r0InfoEnArray, 0, 1);
        boolean r0InfoEn = 1 == byteArrToBinStr(r0InfoEnArray, 1, 1);
        infoLine.setR0InfoEn(r0InfoEn);

        byte[] r0StartXArray = new byte[2];
        System.arraycopy(infolineArray, 228, r0StartXArray, 0, 2);
        int r0StartX = byteArrToBinStr(r0StartXArray, 2, 12);
        infoLine.setR0StartX(r0StartX);

        byte[] r0StartYArray = new byte[2];
        System.arraycopy(infolineArray, 230, r0StartYArray, 0, 2);
        int r0StartY = byteArrToBinStr(r0StartYArray, 2, 12);
        infoLine.setR0StartY(r0StartY);

        byte[] r0EndXArray = new byte[2];
        System.arraycopy(infolineArray, 232, r0EndXArray, 0, 2);
        int r0EndX = byteArrToBinStr(r0EndXArray, 2, 12);
        infoLine.setR0EndX(r0EndX);

        byte[] r0EndYArray = new byte[2];
        System.arraycopy(infolineArray, 234, r0EndYArray, 0, 2);
        int r0EndY = byteArrToBinStr(r0EndYArray, 2, 12);
        infoLine.setR0EndY(r0EndY);

        byte[] r0MaxXArray = new byte[2];
        System.arraycopy(infolineArray, 236, r0MaxXArray, 0, 2);
        int r0MaxX = byteArrToBinStr(r0MaxXArray, 2, 12);
        infoLine.setR0MaxX(r0MaxX);

        byte[] r0MaxYArray = new byte[2];
        System.arraycopy(infolineArray, 238, r0MaxYArray, 0, 2);
        int r0MaxY = byteArrToBinStr(r0MaxYArray, 2, 12);
        infoLine.setR0MaxY(r0MaxY);

        byte[] r0MinXArray = new byte[2];
        System.arraycopy(infolineArray, 240, r0MinXArray, 0, 2);
        int r0MinX = byteArrToBinStr(r0MinXArray, 2, 12);
        infoLine.setR0MinX(r0MinX);

        byte[] r0MinYArray = new byte[2];
        System.arraycopy(infolineArray, 242, r0MinYArray, 0, 2);
        int r0MinY = byteArrToBinStr(r0MinYArray, 2, 12);
        infoLine.setR0MinY(r0MinY);

        byte[] r0MaxTempArray = new byte[2];
        System.arraycopy(infolineArray, 244, r0MaxTempArray, 0, 2);
        int r0MaxTemp = byteArrToBinStr(r0MaxTempArray, 2, 16);
        float r0MaxTemperature = (float) (r0MaxTemp / 64f - 273.15);
        infoLine.setR0MaxTemp(r0MaxTemperature);

        byte[] r0MinTempArray = new byte[2];
        System.arraycopy(infolineArray, 246, r0MinTempArray, 0, 2);
        int r0MinTemp = byteArrToBinStr(r0MinTempArray, 2, 16);
        float r0MinTemperature = (float) (r0MinTemp / 64f - 273.15);
        infoLine.setR0MinTemp(r0MinTemperature);

        byte[] r0AveTempArray = new byte[2];
        System.arraycopy(infolineArray, 248, r0AveTempArray, 0, 2);
        int r0AveTemp = byteArrToBinStr(r0AveTempArray, 2, 16);
        float r0AverageTemperature = (float) (r0AveTemp / 64f - 273.15);
        infoLine.setR0AveTemp(r0AverageTemperature);

        byte[] sunProtectInfoArray = new byte[1]; //太阳防护信息
        System.arraycopy(infolineArray, 82, sunProtectInfoArray, 0, 1);
        // Full-byte values such as this one and the two below keep all eight bits, giving 0 to
        // 255.
        int sunProtectInfo = byteArrToBinStr(sunProtectInfoArray, 1, 8);
        infoLine.setSunProtectFlag(sunProtectInfo);

        byte[] sunProtectFlagArray = new byte[1]; //硬件太阳防护标志
        System.arraycopy(infolineArray, 138, sunProtectFlagArray, 0, 1);
        int sunProtectFlag = byteArrToBinStr(sunProtectFlagArray, 1, 8);
        infoLine.setHardwareSunProtectFlag(sunProtectFlag);


        byte[] ffcArray = new byte[1]; //ffc倒计时
        System.arraycopy(infolineArray, 42, ffcArray, 0, 1);
        int ffc = byteArrToBinStr(ffcArray, 1, 8);
        infoLine.setFfcCountdown(ffc);

        byte[] frameCountArray = new byte[2]; //帧计数
        System.arraycopy(infolineArray, 128, frameCountArray, 0, 2);
        // The two frame counters come from different offsets, 128 and 360, and go into separate
        // bean fields. Each is an unsigned 16-bit value from 0 to 65535.
        int frameCount = byteArrToBinStr(frameCountArray, 2, 16);
        infoLine.setFrameCount(frameCount);

        byte[] frameCntArray = new byte[2]; //帧计数
        System.arraycopy(infolineArray, 360, frameCntArray, 0, 2);
        int frameCnt = byteArrToBinStr(frameCntArray, 2, 16);
        infoLine.setFrameCnt(frameCnt);

        return infoLine;
    }

    public IrcmdError advAutoGainSwitch(byte[] priImgArr, AutoGainImageRes imageRes,
                                        AutoGainSwitchInfo switchInfo,
                                        AutoGainSwitchParam switchParam, AutoGainSwitchCallback callback) {
        // The native int result is converted through IrcmdError.valueOf; the image array and
        // parameter objects are passed straight through.
        int ret = nativeAdvAutoGainSwitch(priImgArr, imageRes, switchInfo, switchParam, callback);
        return IrcmdError.valueOf(ret);
    }

    public void advUpdateIrFrame(byte[] IrFrame) {
        // Forwards the IR frame bytes straight to native; advUpdateVlFrame does the same for the
        // visible-light frame.
        native_adv_update_ir_frame(IrFrame);
    }

    public void advUpdateVlFrame(byte[] vlFrame) {
        native_adv_update_vl_frame(vlFrame);
    }


    /**
     * native methods
     */

    private native void native_ircamLog_register(int level);

    private native String native_ircam_version();

    private native String native_ircam_version_number();

    private static native int native_init_handle_engine(DevHandleParam devHandleParam);

    private static native int native_init_upgrade_handle(DevHandleParam devHandleParam);

    private static native int native_destroy_handle_engine();

    private static native int native_destroy_upgrade_handle();

    private static native int native_update_dev_param(DevHandleParam devHandleParam);

    private static native int native_check_device_mode(int upgradeMode, String binPath);

    private static native int native_upgrade(int upgradeMode, int firmwareDownload,
                                             int bootDtbDownload, String binPath);

    /**
     * Returns the raw native command-handle pointer that initHandle and initUpgradeHandle store
     * into a new IrcmdEngine.
     */
    private static native long native_get_ircmd_handle();

    /**
     * Called with the caller's callback by initUpgradeHandle and with null by
     * destroyUpgradeHandle.
     */
    private static native int native_set_upgrade_callback(IUpgradeCallback cb);

    /**
     * Shared by advFileRead and advFileWrite, each calling it just before its native transfer.
     */
    private static native int native_set_file_handle_callback(IFileHandleCallback cb);

    private native int native_adv_file_read(String filePath, String downloadPath);

    private native int native_adv_file_write(String filePath, byte[] updateBytes, int size, int type);

    private native String native_get_usb_support_info();

    /**
     * Package-private and static; advImageParamSet passes its mode, subMode, setting and reserved
     * values to it in that positional order.
     */
    static native int native_adv_image_param_set(int mode, int setting, int reserved1, int reserved2);

    private static native int native_set_ir_frame_callback(IIrFrameCallback irFrameCallback);

    private static native int native_video_stream_start();

    private static native int native_video_stream_resume();

    private static native int native_video_stream_pause();

    private static native int native_video_stream_stop();

    private static native int native_video_stream_close();

    private static native int native_video_stream_release();

    native int nativeAdvAutoGainSwitch(byte[] priImg, AutoGainImageRes imageRes,
                                       AutoGainSwitchInfo switchInfo,
                                       AutoGainSwitchParam switchParam, AutoGainSwitchCallback switchCb);

    static native void native_adv_update_ir_frame(byte[] irFrame);

    static native void native_adv_update_vl_frame(byte[] vlFrame);
}
