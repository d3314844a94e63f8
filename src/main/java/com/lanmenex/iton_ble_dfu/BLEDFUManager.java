/*
 * Wraps a BLE scanner and a firmware-update (OTA) manager behind one lazily created process-wide
 * instance. A typical flow is initBleManager to register scan events, startScan to find devices,
 * connectBtDevice to record the chosen device, then initOTAManager, which tears down the previous
 * OTA and BLE managers, builds a new OTAManager and connects it to that device. startOTA puts the
 * firmware file path into the OTA options and starts the upgrade, while cancelOTA and releaseOTA
 * stop or free it. The Application given on first use is kept statically and used for logging
 * setup and both managers.
 */
package com.lanmenex.iton_ble_dfu;

import android.app.Application;
import android.bluetooth.BluetoothDevice;

import com.lanmenex.iton_ble_dfu.tool.ota.OTAManager;
import com.lanmenex.iton_ble_dfu.tool.ota.ble.BleManager;
import com.lanmenex.iton_ble_dfu.tool.ota.ble.interfaces.BleEventCallback;
import com.lanmenex.iton_ble_dfu.tool.ota.spp.SppManager;
import com.lanmenex.iton_ble_dfu.util.AppUtil;
import com.jieli.jl_bt_ota.interfaces.BtEventCallback;
import com.jieli.jl_bt_ota.interfaces.IActionCallback;
import com.jieli.jl_bt_ota.interfaces.IUpgradeCallback;
import com.jieli.jl_bt_ota.model.response.TargetInfoResponse;
import com.jieli.jl_bt_ota.util.BluetoothUtil;
import com.jieli.jl_bt_ota.util.CommonUtil;
import com.jieli.jl_bt_ota.util.JL_Log;

public class BLEDFUManager {
    private static final String TAG = "BLEDFUManager";
    /**
     * Volatile so the double-checked test in getInstance sees a fully built instance.
     */
    private static volatile BLEDFUManager instance;
    private OTAManager otaManager;
    private static Application application;
    private final BleManager bleManager;
    private final SppManager sppManager;

    private BluetoothDevice currentDevice;

    public static final int MAX_INTERVAL = 12;

    private BleEventCallback bleEventCallback;
    private BtEventCallback btEventCallback;

    private IUpgradeCallback iUpgradeCallback;
    private IActionCallback<TargetInfoResponse> iActionCallback;


    private BLEDFUManager(Application app) {
        application = app;
        CommonUtil.setMainContext(application);
        JL_Log.setLog(true);
        JL_Log.setIsSaveLogFile(application, true);
        bleManager = BleManager.getInstance(application);
        sppManager = SppManager.getInstance(application);
    }

    /**
     * Only the first call's app is used; later calls return the existing instance and ignore their
     * argument.
     */
    public static BLEDFUManager getInstance(Application app) {
        if (instance == null) {
            synchronized (BLEDFUManager.class) {
                if (instance == null) {
                    instance = new BLEDFUManager(app);
                }
            }
        }
        return instance;
    }

    public static Application getApplication() {
        return application;
    }

    public BluetoothDevice getConnectedDevice() {
        return otaManager != null ? otaManager.getConnectedDevice() : null;
    }

    public boolean isScanning() {
        return bleManager.isBleScanning();
    }

    public void startScan(){
        // When Bluetooth is off it only asks to enable it and starts no scan, so the caller must
        // call startScan again.
        if (BluetoothUtil.isBluetoothEnable()) {
            bleManager.startLeScan(12000);
        } else {
            AppUtil.enableBluetooth(application);
        }
    }

    public void stopScan(){
        bleManager.stopLeScan();
    }

    public void connectBtDevice(BluetoothDevice device){
        // Only records the target; no connection is made until initOTAManager or reConnect uses
        // it.
        currentDevice = device;
    }

    public void disconnectBtDevice(BluetoothDevice device){
        bleManager.disconnectBleDevice(device);
    }

    public void initBleManager(BleEventCallback callback) {
        this.bleEventCallback = callback;
        bleManager.registerBleEventCallback(callback);
    }


    /**
     * Order matters: releaseOTA runs before btEventCallback is replaced because it unregisters
     * that field, and BLE is shut down before the new OTAManager connects to currentDevice, which
     * connectBtDevice must have set.
     */
    public void initOTAManager(BtEventCallback callback) {
        releaseOTA();
        this.btEventCallback = callback;
        releaseBLE();
        otaManager = new OTAManager(application);
        otaManager.registerBluetoothCallback(callback);
        otaManager.connectBluetoothDevice(currentDevice);
    }

    public void reConnect(){
        // Needs initOTAManager to have run, since otaManager is only created there.
        otaManager.connectBluetoothDevice(currentDevice);
    }


    public boolean isOTA(){
        return otaManager != null && otaManager.isOTA();
    }

    public void queryMandatoryUpdate(IActionCallback<TargetInfoResponse> callback){
        // Only stores the callback; no query is sent here.
        iActionCallback = callback;
    }


    public void startOTA(String filePath, IUpgradeCallback callback){
        // Returns without notifying the callback when nothing is connected or an upgrade is
        // already running.
        if(getConnectedDevice() == null) return;
        if (otaManager != null) {
            if(otaManager.isOTA()) return;
            otaManager.getBluetoothOption().setFirmwareFilePath(filePath);
            otaManager.startOTA(callback);
        }
    }

    public void cancelOTA(){
        if(otaManager != null){
            otaManager.cancelOTA();
        }
    }

    public void releaseBLE(){
        bleManager.unregisterBleEventCallback(bleEventCallback);
        bleManager.destroy();
    }

    public void releaseOTA(){
        // Disconnects only while connected, but whenever a manager exists it unregisters the
        // current callback and releases it.
        if(otaManager != null && otaManager.isConnect()){
            otaManager.disconnect(currentDevice);
        }
        if (otaManager != null) {
            otaManager.unregisterBluetoothCallback(btEventCallback);
            otaManager.release();
        }
    }


}
