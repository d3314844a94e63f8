/*
 * Drives a USB device firmware upgrade as a process-wide singleton, and the upgrade survives the
 * device rebooting and reconnecting. Each call to handleUSBConnect either builds the upgrade
 * engine or repoints it at the new control block. It then acts on the last status the engine's
 * callback stored: it begins the upgrade, resumes after a reboot, or starts the data step of a
 * whole-package upgrade. The callback re-registers the USB monitor when a reconnect is needed,
 * posts progress text and a completion message to the handler from init, and calls release once
 * every step is done. Call init, setUpgradeMode and, if needed, setUpgradePath before the first
 * connection.
 */
package com.example.thermal_lite.camera;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.gartelor.ac020library.IrcamEngine;
import com.gartelor.ac020library.bean.CommonParams;
import com.gartelor.ac020library.bean.DevHandleParam;
import com.gartelor.ac020library.bean.IUpgradeCallback;
import com.gartelor.ac020library.bean.UvcHandleParam;
import com.gartelor.irutilslibrary.LibIRParse;
import com.gartelor.irutilslibrary.LibIRProcess;
import com.gartelor.irutilslibrary.LibIRTemp;
import com.gartelor.irutilslibrary.bean.LogLevel;
import com.gartelor.iruvccamera.usb.USBMonitor;

public class FirmwareUpgradeManager {
    private final String TAG = "FirmwareUpgradeManager";

    /**
     * Receives progress messages (what 1000, with the text in obj) and completion messages (what
     * 1001); set by init.
     */
    private Handler mMainHandler;

    /**
     * Created lazily; getInstance is synchronized, so concurrent first calls share one instance.
     */
    private static FirmwareUpgradeManager mInstance;

    /**
     * Null before the first connection and again after release, which is how handleUSBConnect
     * decides between building and updating the engine.
     */
    private IrcamEngine mIrcamEngine;

    /**
     * Package file passed to every begin and continue call; setUpgradePath replaces it.
     */
    public String UPGRADE_PATH = "/sdcard/AC020_WN2384_00.00.04.02_23.05.23_whole_package_202305231735_EXT.zip";

    /**
     * Null until setUpgradeMode is called. WHOLE_PACKAGE_ZIP makes a finished firmware step wait
     * for a reconnect and a data step instead of ending the upgrade.
     */
    private CommonParams.UpgradeMode mCurrentUpgradeMode;
    /**
     * Label put in front of each progress text. It stays null until a start status arrives, and
     * until then the text begins with "null".
     */
    private String mUpgradeType;

    /**
     * True only from the end of the firmware step in whole-package mode until the data step ends
     * or release runs.
     */
    private boolean mNeedContinueUpgrade = false;

    /**
     * Last status from the callback; handleUSBConnect reads it to choose the next step, and
     * release resets it to NONE.
     */
    private CommonParams.FirmwareUpgradeCode mFirmwareUpgradeStatus = CommonParams.FirmwareUpgradeCode.STATUS_UPGRADE_NONE;

    private FirmwareUpgradeManager() {
    }

    public static synchronized FirmwareUpgradeManager getInstance() {
        if(mInstance==null) {
            mInstance = new FirmwareUpgradeManager();
        }
        return mInstance;
    }

    public void init(Handler handler) {
        this.mMainHandler = handler;
    }

    /**
     * Call on every USB connection, including each reconnect after the device reboots mid-upgrade.
     */
    public void handleUSBConnect(USBMonitor.UsbControlBlock ctrlBlock){
        if(mIrcamEngine==null){
            initUpgradeHandleEngine(ctrlBlock);
        }else {
            updateHandleEngineParam(ctrlBlock);
        }

        Log.d(TAG, "handleUSBConnect mFirmwareUpgradeCode = " + mFirmwareUpgradeStatus);
        // The callback stored this status before the disconnect, so it tells which step to resume;
        // any other status does nothing here.
        switch (mFirmwareUpgradeStatus){
            //初始化完成，开始升级操作
            case STATUS_UPGRADE_INIT_SUCCESS:{
                startFirmwareUpgrade();
                break;
            }
            case STATUS_UPGRADE_RESET_ROOM:{
                // The device asked for a reboot, so after reconnecting the upgrade continues with
                // the first flag set and the second cleared.
                mIrcamEngine.continueFirmwareUpgrade(mCurrentUpgradeMode, true, false, UPGRADE_PATH);
                break;
            }
            case STATUS_UPGRADE_FINISH_UPGRADE_FIRMWARE:{
                // Only a whole-package upgrade has a second step, and its flags are the reverse of
                // the reboot case; the callback has already released a single firmware upgrade.
                if(mCurrentUpgradeMode == CommonParams.UpgradeMode.WHOLE_PACKAGE_ZIP) {
                    mIrcamEngine.continueFirmwareUpgrade(mCurrentUpgradeMode, false, true, UPGRADE_PATH);
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Builds a new engine for the given control block and registers the callback that drives every
     * later step.
     */
    private void initUpgradeHandleEngine(USBMonitor.UsbControlBlock ctrlBlock) {
        Log.d(TAG, "handleUSBConnect initUpgradeHandle  ");
        UvcHandleParam uvcHandleParam = new UvcHandleParam();
        uvcHandleParam.setCtrlBlock(ctrlBlock);

        Log.d(TAG, "initUpgradeHandle UvcHandleParam = " + uvcHandleParam.toString());

        // Turns off each processing library's logging and reads its version before the engine is
        // built.
        LibIRProcess.irprocessLogRegister(LogLevel.SDK_LOG_NO_PRINT);
        LibIRProcess.getIRProcessVersion();

        LibIRParse.irparseLogRegister(LogLevel.SDK_LOG_NO_PRINT);
        LibIRParse.getIRParseVersion();

        LibIRTemp.irtempLogRegister(LogLevel.SDK_LOG_NO_PRINT);
        LibIRTemp.getIRTempVersion();

        // The engine uses the UVC USB driver, with a parameter object that holds only the control
        // block.
        mIrcamEngine = IrcamEngine.Builder()
                .setLogLevel(CommonParams.LogLevel.SDK_LOG_NO_PRINT)
                .setDriverType(CommonParams.DriverType.USB_IR_UVC)
                .setUvcHandleParam(uvcHandleParam)
                .build();

        mIrcamEngine.initUpgradeHandle(null, new IUpgradeCallback() {
            @Override
            public void onStatus(int code) {
                // Stored before branching, so a later handleUSBConnect sees it even when the
                // branch below does nothing.
                mFirmwareUpgradeStatus = CommonParams.FirmwareUpgradeCode.valueOf(code);
                Log.d(TAG, "onStatus :" + mFirmwareUpgradeStatus);
                // A reboot request re-registers the USB monitor, and so does a finished firmware
                // step in whole-package mode, so the reconnect reaches handleUSBConnect again.
                switch (mFirmwareUpgradeStatus){
                    //开始数据升级
                    case STATUS_UPGRADE_START_UPGRADE_WHOLE_DATA:{
                        mUpgradeType = "数据升级";
                        break;
                    }
                    //开始固件升级
                    case STATUS_UPGRADE_START_UPGRADE_FIRMWARE:{
                        mUpgradeType = "固件升级";
                        break;
                    }
                    //需要重启设备
                    case STATUS_UPGRADE_RESET_ROOM:{
                        //设备重启，重新连接后继续升级
                        USBMonitorManager.getInstance().registerMonitor();

                        break;
                    }
                    //固件升级完成
                    case STATUS_UPGRADE_FINISH_UPGRADE_FIRMWARE:{
                        //如果是固件+数据升级，第一步完成固件刷机
                        if(mCurrentUpgradeMode == CommonParams.UpgradeMode.WHOLE_PACKAGE_ZIP) {
                            //等待设备重新连接后继续数据升级
                            USBMonitorManager.getInstance().registerMonitor();

                            // Lets callers learn through isNeedContinueUpgrade that a data step is
                            // still pending.
                            mNeedContinueUpgrade = true;
                        }else {
                            mNeedContinueUpgrade = false;
                            //单独固件升级，所有步骤完成
                            Message msg = Message.obtain();
                            // Completion message; it is sent before release, so the handler hears
                            // of it even though release drops the engine.
                            msg.what = 1001;
                            mMainHandler.sendMessage(msg);
                            // Resets the status to NONE, so a later connection does not restart
                            // anything.
                            release();
                        }
                        break;
                    }
                    //数据升级完成
                    case STATUS_UPGRADE_FINISH_UPGRADE_WHOLE_DATA:{
                        mNeedContinueUpgrade = false;
                        //固件和数据升级所有的步骤都结束
                        Message msg = Message.obtain();
                        msg.what = 1001;
                        mMainHandler.sendMessage(msg);
                        release();
                        break;
                    }
                    default:
                        break;
                }
            }

            @Override
            public void onProgress(float progress) {
                Log.d(TAG, "onProgress :" + progress);
                if(null != mMainHandler){
                    // For example, label L and progress 42.5 give the text "L : 42.5%".
                    String  msgContent = mUpgradeType +" : " + progress + "%";
                    Message msg = Message.obtain();
                    msg.what = 1000;
                    msg.obj = msgContent;
                    mMainHandler.sendMessage(msg);
                }
            }
        });
    }

    /**
     * Builds a fresh parameter object from the new control block and copies its device fields onto
     * the engine's existing DevHandleParam, then hands that object back. This way the engine keeps
     * its other settings. The engine must already exist, as handleUSBConnect ensures.
     */
    public void updateHandleEngineParam(USBMonitor.UsbControlBlock ctrlBlock){
        Log.d(TAG, "handleUSBConnect updateHandleEngineParam  ");
        UvcHandleParam uvcHandleParam = new UvcHandleParam();
        uvcHandleParam.setCtrlBlock(ctrlBlock);

        DevHandleParam oldDevHandleParam = mIrcamEngine.getDevHandleParam();
        oldDevHandleParam.setCtrlBlock(uvcHandleParam.getCtrlBlock());
        oldDevHandleParam.setVenderId(uvcHandleParam.getVenderId());
        oldDevHandleParam.setProductId(uvcHandleParam.getProductId());
        oldDevHandleParam.setFileDescriptor(uvcHandleParam.getFileDescriptor());
        oldDevHandleParam.setBusNum(uvcHandleParam.getBusNum());
        oldDevHandleParam.setDevNum(uvcHandleParam.getDevNum());
        oldDevHandleParam.setUsbFSName(uvcHandleParam.getUsbFSName());
        oldDevHandleParam.setFps(uvcHandleParam.getFps());
        oldDevHandleParam.setBandwidth(uvcHandleParam.getBandwidth());

        if(null != mIrcamEngine) {
            mIrcamEngine.updateDevHandleParam(oldDevHandleParam);
        }
    }


    /**
     * Does nothing without an engine. It uses the current mode and path, so set both first.
     */
    public void startFirmwareUpgrade(){
        if(null != mIrcamEngine){
            mIrcamEngine.beginFirmwareUpgrade(mCurrentUpgradeMode, UPGRADE_PATH);
        }
    }

    /**
     * Ends an upgrade: it resets the flag and status, destroys the handle and drops the engine, so
     * the next connection builds a new one. It unregisters the USB monitor in every case, even
     * when no engine exists.
     */
    public void release(){
        mNeedContinueUpgrade = false;
        mFirmwareUpgradeStatus = CommonParams.FirmwareUpgradeCode.STATUS_UPGRADE_NONE;
        if(mIrcamEngine != null){
            mIrcamEngine.destroyUpgradeHandle();
            mIrcamEngine = null;
        }

        USBMonitorManager.getInstance().unregisterMonitor();
    }

    public boolean isNeedContinueUpgrade() {
        return mNeedContinueUpgrade;
    }

    /**
     * Takes effect on the next begin or continue call.
     */
    public void setUpgradePath(String upgradePath){
        UPGRADE_PATH = upgradePath;
    }

    /**
     * Read when the upgrade begins, and again at each connection to decide whether to continue.
     */
    public void setUpgradeMode(CommonParams.UpgradeMode mode){
        mCurrentUpgradeMode = mode;
    }
}
