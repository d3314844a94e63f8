/*
 * Runs thermal-camera device commands on a dedicated background looper and reports the results to
 * the UI through event live data. Most send* methods queue a message on mHandler. The handler
 * thread's handleMessage dispatches each message to a handle* method, which calls the command
 * engine from DeviceIrcmdControlManager, and then passes the same message to the subclass hook
 * handleThreadMessage. initHandlerThread must run before any send* method that uses mHandler,
 * because mHandler stays null until then. Device info text and palette lists come back as posted
 * events, while the sun-protect, auto-gain and view-size calls post their events directly, without
 * the handler.
 */
package com.example.thermal_lite.ui.viewmodel;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.blankj.utilcode.util.Utils;
import com.gartelor.ac020library.IrcamEngine;
import com.gartelor.ac020library.IrcmdEngine;
import com.gartelor.ac020library.bean.CommonParams;
import com.gartelor.ac020library.bean.IrcmdError;
import com.gartelor.commoncomponent.Const;
import com.gartelor.commoncomponent.bean.DeviceType;
import com.gartelor.commoncomponent.bean.RotateDegree;
import com.gartelor.commonlibrary.base.BaseViewModel;
import com.gartelor.commonlibrary.base.livedata.event.EventLiveData;
import com.gartelor.commonlibrary.util.CommonUtils;
import com.gartelor.commonlibrary.util.Hex;
import com.gartelor.irutilslibrary.LibIRParse;
import com.gartelor.irutilslibrary.LibIRProcess;
import com.gartelor.irutilslibrary.LibIRTemp;
import com.example.thermal_lite.camera.DeviceIrcmdControlManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 包含公共方法和公共的变量
 */
public abstract class BaseIrcmdApiViewModel extends BaseViewModel {

    public static final String TAG = "BaseIrcmdApiViewModel";

    /**
     * Message codes dispatched by handleMessage below. Every message also reaches
     * handleThreadMessage, so codes a subclass adds there must not reuse these values.
     */
    public static final int MESSAGE_SHUTTER = 10001;
    public static final int MESSAGE_SHOW_DEVICE_INFO = 10002; //展示设备信息
    public static final int MESSAGE_SWITCH_PALETTE = 10003; //切换调色板类型
    public static final int MESSAGE_SHOW_PALETTE_DIALOG = 10004; //显示调色板弹窗

    public static final int MESSAGE_SWITCH_STREAM_SOURCE = 20001;
    public static final int MESSAGE_SWITCH_SCENE_MODE = 20002;

    protected HandlerThread mHandlerThread;
    protected Handler mHandler;
    /**
     * Device palette index cached by handlePaletteListData after a successful count read; -1 until
     * then.
     */
    protected int mPaletteIndex = -1;
    /**
     * Set on the caller's thread by sendSwitchPaletteHandle before its message is queued; -1 until
     * the first call.
     */
    protected int mFusionModeIndex = -1;

    /**
     * Carries the multi-line "label : value" text built by handleShowDeviceInfo; set with
     * postValue because it is produced on the handler thread.
     */
    public EventLiveData<String> mShowDeviceInfoEvent = new EventLiveData<>();
    /**
     * Carries the de-duplicated palette names paired with the device's current palette index.
     */
    public EventLiveData<Pair<String[], Integer>> mShowPaletteDialogEvent = new EventLiveData<>();

    public EventLiveData<RotateDegree> mChangeCameraSizeEvent = new EventLiveData<>();
    public EventLiveData<Boolean> mSunProtectEvent = new EventLiveData<>();

    public EventLiveData<Boolean> mAutoGainEvent = new EventLiveData<>();


    /**
     * Creates the "IrDisplay" looper thread and a handler bound to it, so device commands run off
     * the caller's thread one at a time, in the order they were queued.
     */
    public void initHandlerThread() {
        mHandlerThread = new HandlerThread("IrDisplay");
        mHandlerThread.start();
        mHandler = new Handler(mHandlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == MESSAGE_SHUTTER) { //快门操作
                    handleShutter();
                } else if (msg.what == MESSAGE_SHOW_DEVICE_INFO) { //展示设备信息
                    handleShowDeviceInfo();
                } else if (msg.what == MESSAGE_SWITCH_PALETTE) { //切换调色板
                    // obj is the boxed Integer placed by Message.obtain in the send methods; the
                    // cast unboxes it and throws if obj is null or not an Integer.
                    int value = (int) msg.obj;
                    handleSwitchPalette(value);
                } else if (msg.what == MESSAGE_SHOW_PALETTE_DIALOG) { //调色板弹窗
                    handlePaletteListData();
                } else if (msg.what == MESSAGE_SWITCH_STREAM_SOURCE) { //切换流源模式
                    int value = (int) msg.obj;
                    // The queued int is mapped back to the engine's stream-source enum here, on
                    // the handler thread.
                    handleSwitchSteamSource(CommonParams.AdvStreamSourceMode.valueOf(value));
                } else if (msg.what == MESSAGE_SWITCH_SCENE_MODE) { //切换场景模式
                    int value = (int) msg.obj;
                    handleSwitchSceneMode(value);
                }

                // Reached for every message, including those already handled above, so subclasses
                // can add their own codes or react after a built-in command.
                handleThreadMessage(msg);

                super.handleMessage(msg);
            }
        };
    }

    /**
     * Subclass hook called on the handler thread after the built-in dispatch, with the same
     * Message.
     */
    public abstract void handleThreadMessage(Message msg);

    public void destroyHandlerThread() {
        // quitSafely lets messages that are already due finish, then stops the looper; messages
        // sent to mHandler afterwards are not delivered.
        mHandlerThread.quitSafely();
    }

    /**
     * 快门操作
     */
    public void sendShutterHandler() {
        mHandler.sendEmptyMessage(MESSAGE_SHUTTER);
    }

    public void sendShowPaletteDialogHandle() {
        mHandler.sendEmptyMessage(MESSAGE_SHOW_PALETTE_DIALOG);
    }

    public void sendSwitchPaletteHandle(int type) {
        // Recorded immediately, before the device call has run; the value also travels to the
        // handler as msg.obj.
        mFusionModeIndex = type;
        Message msg = Message.obtain(mHandler, MESSAGE_SWITCH_PALETTE, type);
        mHandler.sendMessage(msg);
    }

    public void sendShowDeviceInfoHandle() {
        mHandler.sendEmptyMessage(MESSAGE_SHOW_DEVICE_INFO);
    }

    /**
     * 快门操作
     */
    public void handleShutter() {
        // Picks the flat-field correction command by the build's device type: the advanced manual
        // update with ONLY_B_UPDATE for one group, the basic update for another, and nothing for
        // any other type. The engine result is only logged.
        switch (Const.DEVICE_TYPE) {
            case DEVICE_TYPE_WN2384:
            case DEVICE_TYPE_X3:
            case DEVICE_TYPE_P2L:
                Log.d(TAG, "advManualFFCUpdate=" + DeviceIrcmdControlManager.getInstance().getIrcmdEngine()
                        .advManualFFCUpdate(CommonParams.FFCShutterBehaviorMode.ONLY_B_UPDATE));
                break;
            case DEVICE_TYPE_TC2C:
            case DEVICE_TYPE_WN2640:
                Log.d(TAG, "basicFFCUpdate=" + DeviceIrcmdControlManager.getInstance().getIrcmdEngine().basicFFCUpdate());
                break;
            default:
                break;
        }
    }

    /**
     * 展示设备信息
     */
    public void handleShowDeviceInfo() {
        // Runs on the handler thread. Each identity field is read into its own fixed-size buffer,
        // converted, and appended as one labelled line, and the joined text is posted once at the
        // end. The return codes of basicDeviceInfoGet are not checked.
        IrcamEngine ircamEngine = DeviceIrcmdControlManager.getInstance().getIrcamEngine();
        IrcmdEngine mIrcmdEngine = DeviceIrcmdControlManager.getInstance().getIrcmdEngine();

        StringBuilder versionInfoBuffer = new StringBuilder();

        String sdkVersion = "libac020sdk_USB_IR_" + CommonUtils.getVersionName(Utils.getApp());
        String irTempVersion = LibIRTemp.getIRTempVersion();
        String irParseVersion = LibIRParse.getIRParseVersion();
        String irProcessVersion = LibIRProcess.getIRProcessVersion();

        // Each buffer's size caps how many bytes the engine can write for that field, e.g. 30 for
        // the device name, 12 for the firmware version and 64 for the SN.
        byte[] deviceNameBytes = new byte[30];
        mIrcmdEngine.basicDeviceInfoGet(CommonParams.DeviceInfoType.TYPE_DEVICE_NAME, deviceNameBytes);
        String deviceName = CommonUtils.byteToString(deviceNameBytes);

        byte[] firmwareVersionBytes = new byte[12];
        mIrcmdEngine.basicDeviceInfoGet(CommonParams.DeviceInfoType.TYPE_FIRMWARE_VERSION, firmwareVersionBytes);
        String firmwareVersion = CommonUtils.byteToString(firmwareVersionBytes);

        byte[] customerIdBytes = new byte[10];
        mIrcmdEngine.basicDeviceInfoGet(CommonParams.DeviceInfoType.TYPE_CUSTOMER_ID, customerIdBytes);
        String customerId = CommonUtils.byteToString(customerIdBytes);

        byte[] vendorIdBytes = new byte[16];
        mIrcmdEngine.basicDeviceInfoGet(CommonParams.DeviceInfoType.TYPE_VENDOR_ID, vendorIdBytes);
        // Vendor and product IDs are converted with byteToArray, unlike the byteToString
        // conversion used for the other fields.
        String vendorId = CommonUtils.byteToArray(vendorIdBytes);

        byte[] productIdBytes = new byte[16];
        mIrcmdEngine.basicDeviceInfoGet(CommonParams.DeviceInfoType.TYPE_PRODUCT_ID, productIdBytes);
        String productId = CommonUtils.byteToArray(productIdBytes);

        byte[] snBytes = new byte[64];
        mIrcmdEngine.basicDeviceInfoGet(CommonParams.DeviceInfoType.TYPE_DEVICE_SN, snBytes);
        String sn = CommonUtils.byteToString(snBytes);

        byte[] pnBytes = new byte[64];
        mIrcmdEngine.basicDeviceInfoGet(CommonParams.DeviceInfoType.TYPE_DEVICE_PN, pnBytes);
        String pn = CommonUtils.byteToString(pnBytes);

        byte[] ispVersionBytes = new byte[64];
        mIrcmdEngine.basicDeviceInfoGet(CommonParams.DeviceInfoType.TYPE_ISP_VERSION, ispVersionBytes);
        String ispVersion = CommonUtils.byteToString(ispVersionBytes);

        byte[] systemVersionBytes = new byte[64];
        mIrcmdEngine.basicDeviceInfoGet(CommonParams.DeviceInfoType.TYPE_DEVICE_SYSTEM_VERSION, systemVersionBytes);

        String systemVersion = CommonUtils.byteToString(systemVersionBytes);
        byte[] dataVersionBytes = new byte[64];
        mIrcmdEngine.basicDeviceInfoGet(CommonParams.DeviceInfoType.TYPE_WHOLE_DATA_VERSION, dataVersionBytes);
        String dataVersion = CommonUtils.byteToString(dataVersionBytes);

        byte[] sensorIdBytes = new byte[64];
        mIrcmdEngine.basicDeviceInfoGet(CommonParams.DeviceInfoType.TYPE_SENSOR_ID, sensorIdBytes);
        String sensorId = CommonUtils.byteToString(sensorIdBytes);

        byte[] fpgaVersionBytes = new byte[4];
        mIrcmdEngine.advFpgaVersionGet(fpgaVersionBytes);
        String fpgaVersion = CommonUtils.byteToString(fpgaVersionBytes);
        // The raw 4 FPGA bytes are also logged as hex alongside the converted text.
        Log.d(TAG, "advFpgaVersionGet result = " + Hex.encodeHexStr(fpgaVersionBytes));

        versionInfoBuffer.append("SDKVersion : ")
                .append(sdkVersion).append("\n")
                .append("IRTempVersion :")
                .append(irTempVersion).append("\n")
                .append("IRParseVersion :")
                .append(irParseVersion).append("\n")
                .append("IRProcessVersion :")
                .append(irProcessVersion).append("\n")
                .append("IrcmdVersion :")
                .append(mIrcmdEngine.ircmdVersion()).append("\n")
                .append("IrcamEngine :")
                .append(ircamEngine.ircamVersion()).append("\n")
                .append("FirmwareVersion :")
                .append(firmwareVersion).append("\n")
                .append("CustomerId :")
                .append(customerId).append("\n")
                .append("VendorId :")
                .append(vendorId).append("\n")
                .append("ProductId :")
                .append(productId).append("\n")
                .append("DeviceName :")
                .append(deviceName).append("\n")
                .append("SN :")
                .append(sn).append("\n")
                .append("PN :")
                .append(pn).append("\n")
                .append("IspVersion :")
                .append(ispVersion).append("\n")
                .append("DataVersion :")
                .append(dataVersion).append("\n")
                .append("SystemVersion :")
                .append(systemVersion).append("\n")
                .append("SensorId :")
                .append(sensorId);
        // The fpgaVersion line is appended only when the converted text is non-null and non-empty;
        // otherwise SensorId is the last line.
        if (!TextUtils.isEmpty(fpgaVersion)) {
            versionInfoBuffer.append("\n")
                    .append("fpgaVersion :")
                    .append(fpgaVersion);
        }
        Log.d(TAG, "versionInfoBuffer : " + versionInfoBuffer.toString());

        mShowDeviceInfoEvent.postValue(versionInfoBuffer.toString());
    }

    /**
     * 切换调色板
     */
    public void handleSwitchPalette(int value) {
        // Sends the palette index straight to the device and only logs the result; mPaletteIndex
        // is not updated here.
        Log.d(TAG, "basicPaletteIdxSet=" + DeviceIrcmdControlManager.getInstance().getIrcmdEngine().basicPaletteIdxSet(value)
                + " value=" + value);
    }

    /**
     * 调色板弹窗
     */
    public void handlePaletteListData() {
        // Single-element array used as an out parameter filled by the engine.
        int[] paletteNum = new int[1];
        IrcmdError ircmdError = DeviceIrcmdControlManager.getInstance().getIrcmdEngine().basicPaletteNumGet(paletteNum);
        Log.d(TAG, "basicPaletteNumGet=" + ircmdError + " value=" + paletteNum[0]);

        // If the count read fails, no event is posted.
        if (IrcmdError.IRCMD_SUCCESS == ircmdError) {
            // Names are read by position 0 to count-1, each into a 100-byte buffer. A failed name
            // read is logged, but its converted text is still stored at that position.
            String[] paletteNameList = new String[paletteNum[0]];
            for (int i = 0; i < paletteNameList.length; i++) {
                byte[] paletteNameBytes = new byte[100];
                IrcmdError error = DeviceIrcmdControlManager.getInstance().getIrcmdEngine().basicPaletteNameGet(i, paletteNameBytes);
                String paletteName = CommonUtils.byteToString(paletteNameBytes);
                paletteNameList[i] = paletteName;
                Log.d(TAG, "nativeBasicPaletteNameGet=" + error + " paletteName=" + paletteName);
            }

            // Duplicate palette names collapse into one entry. The resulting array keeps the
            // device's index order of each name's first occurrence.
            Set<String> set = new LinkedHashSet<>(Arrays.asList(paletteNameList));
            String[] strings = set.toArray(new String[set.size()]);

            int[] paletteIndex = new int[1];
            Log.d(TAG, "basicPaletteIdxGet=" + DeviceIrcmdControlManager.getInstance().getIrcmdEngine().basicPaletteIdxGet(paletteIndex)
                    + " value=" + paletteIndex[0]);
            // Cached and paired with the names; the index is read from the device after the names,
            // on the same handler thread.
            mPaletteIndex = paletteIndex[0];
            Pair<String[], Integer> pair = new Pair<>(strings, mPaletteIndex);
            mShowPaletteDialogEvent.postValue(pair);
        }
    }

    /**
     * Posts directly on the caller's thread; no device command is issued.
     */
    public void changeCameraViewSize(RotateDegree degree) {
        mChangeCameraSizeEvent.postValue(degree);
    }

    public void sendSunProtectEnableHandle(boolean enable) {
        mSunProtectEvent.postValue(enable);
    }

    /**
     * Queues the mode as an int; handleMessage converts it with AdvStreamSourceMode.valueOf on the
     * handler thread.
     */
    public void sendSwitchSteamSourceHandle(int mode) {
        Message result = Message.obtain(mHandler, MESSAGE_SWITCH_STREAM_SOURCE, mode);
        mHandler.sendMessage(result);
    }

    /**
     * Posts directly on the caller's thread without using mHandler.
     */
    public void sendAutoGainEnableHandle(boolean enable) {
        mAutoGainEvent.postValue(enable);
    }

    public void handleSwitchSteamSource(CommonParams.AdvStreamSourceMode mode) {
        Log.d(TAG, "nativeAdvStreamSourceModeSet=" + DeviceIrcmdControlManager.getInstance().getIrcmdEngine().advStreamSourceModeSet(mode));
    }

    public void sendSwitchSceneModeHandle(int mode) {
        Message result = Message.obtain(mHandler, MESSAGE_SWITCH_SCENE_MODE, mode);
        mHandler.sendMessage(result);
    }

    /**
     * Sets the image scene mode, and for the X3 device type only also writes that mode's FPGA
     * parameter asset, so mode 2 loads fpga2.json.
     */
    public void handleSwitchSceneMode(int mode) {
        Log.d(TAG, "basicBasicImageSceneModeSet=" + DeviceIrcmdControlManager.getInstance().getIrcmdEngine().basicImageSceneModeSet(mode));

        if (Const.DEVICE_TYPE == DeviceType.DEVICE_TYPE_X3) {
            sendFPGAParam(mode);
        }
    }

    /**
     * Loads the asset "fpga<value>.json" as a JSON array of objects with name, address and value,
     * and writes each entry to the engine in array order. A JSONException stops the loop at the
     * bad entry, leaving earlier entries already written. A missing asset yields an empty string,
     * which fails to parse, so nothing is written.
     */
    public void sendFPGAParam(int value) {
        String fpgaName = "fpga" + value + ".json";
        Log.d(TAG, "sendFPGAParam fpgaName: " + fpgaName);
        String sheru = this.getAssetStringData(Utils.getApp(), fpgaName);
        IrcmdEngine ircmdEngine = DeviceIrcmdControlManager.getInstance().getIrcmdEngine();
        int i = 0;
        try {
            JSONArray arr = new JSONArray(sheru);
            while (i < arr.length()) {
                //一级目录下的对象
                JSONObject root = arr.getJSONObject(i);
                //一级目录下的键值对
                String name = root.getString("name");
                String address = root.getString("address");

                double value2 = root.getDouble("value");

                // The cast truncates toward zero, e.g. 3.9 becomes 3 and -3.9 becomes -3.
                int[] params = new int[]{(int) value2};
                Log.d(TAG, "first name value : " + name);
                Log.d(TAG, "first params value : " + params[0]);

                // 地址为带 "0x" 前缀的十六进制字符串
                int addressString = Integer.parseInt(address.substring(2), 16);
                Log.d(TAG, "first address string : " + addressString);
                // With a null engine the write is skipped, but every entry is still parsed and
                // logged.
                if (ircmdEngine != null) {
                    Log.d(TAG, "algorithmParametersWriteGet result = " + ircmdEngine.advAlgorithmParametersWrite(addressString, params));
                }


                i++;
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Reads the asset with a single read sized by available() and decodes it as UTF-8. Any
     * IOException, including a missing file, leaves the buffer empty, so an empty string is
     * returned. The stream is closed in finally whenever it was opened.
     */
    public String getAssetStringData(Context context, String fileName) {
        AssetManager assetManager = context.getAssets();
        StringBuffer buffer = new StringBuffer();
        InputStream is = null;
        try {
            is = assetManager.open(fileName);
            int lenght = 0;
            lenght = (int) is.available();
            byte[] buffer2 = new byte[lenght];
            lenght = (int) is.read(buffer2);
            // A -1 from read means no bytes were read, so nothing is appended.
            if (lenght != -1)
                buffer.append(new String(buffer2, 0, lenght, "utf-8"));
        } catch (IOException e) {
            e.printStackTrace();

        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        }
        return buffer.toString();
    }

}
