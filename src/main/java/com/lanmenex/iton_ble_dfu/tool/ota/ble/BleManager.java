/*
 * Runs a timed BLE scan through the default adapter's LE scanner and passes each result to every
 * registered BleEventCallback as a BleScanInfo of advertisement bytes and RSSI. One instance per
 * process is built from the application context. startLeScan posts stopScanRunnable on the main
 * looper so the scan ends after its timeout. setScanning reports each change of the scanning flag
 * to the callbacks once, whether the scan ends by timeout, by stopLeScan or by a scan failure.
 */
package com.lanmenex.iton_ble_dfu.tool.ota.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.lanmenex.iton_ble_dfu.tool.ota.ble.interfaces.BleEventCallback;
import com.lanmenex.iton_ble_dfu.tool.ota.ble.model.BleScanInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Scans for BLE devices for a while and tells the registered callbacks what it finds.
 */
public class BleManager {
    private static volatile BleManager instance;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Copy-on-write, so callbacks can be added or removed while a result is being delivered.
     */
    private final List<BleEventCallback> callbacks = new CopyOnWriteArrayList<>();
    private BluetoothLeScanner scanner;
    private boolean isBleScanning;

    private final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            BluetoothDevice device = result.getDevice();
            // A result without a scan record gives a BleScanInfo with null bytes.
            byte[] raw = result.getScanRecord() != null ? result.getScanRecord().getBytes() : null;
            BleScanInfo info = new BleScanInfo(raw, result.getRssi());
            for (BleEventCallback callback : callbacks) {
                callback.onDiscoveryBle(device, info);
            }
        }

        @Override
        public void onScanFailed(int errorCode) {
            // The pending timeout is cancelled and the flag dropped, so callbacks hear that
            // scanning ended.
            handler.removeCallbacks(stopScanRunnable);
            setScanning(false);
        }
    };

    private final Runnable stopScanRunnable = this::stopLeScan;

    private BleManager(Context context) {
        // The application context is kept so this process-wide instance holds no Activity.
        this.context = context.getApplicationContext();
    }

    public static BleManager getInstance(Context context) {
        if (instance == null) {
            synchronized (BleManager.class) {
                if (instance == null) {
                    instance = new BleManager(context);
                }
            }
        }
        return instance;
    }

    public void registerBleEventCallback(BleEventCallback callback) {
        // Null and duplicate registrations are ignored, so each callback hears each event once.
        if (callback != null && !callbacks.contains(callback)) callbacks.add(callback);
    }

    public void unregisterBleEventCallback(BleEventCallback callback) {
        callbacks.remove(callback);
    }

    public boolean isBleScanning() {
        return isBleScanning;
    }

    /**
     * Scans for timeout milliseconds (or until stopLeScan).
     */
    public void startLeScan(long timeout) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || !adapter.isEnabled()) {
            return;
        }
        // A running scan is stopped first, which also cancels its timeout, so only the new timeout
        // ends this scan.
        if (isBleScanning) {
            stopLeScan();
        }
        scanner = adapter.getBluetoothLeScanner();
        // With no LE scanner the call returns without scanning and without telling the callbacks.
        if (scanner == null) {
            return;
        }
        scanner.startScan(scanCallback);
        setScanning(true);
        // Example: startLeScan(10000) stops the scan on the main looper 10 s later unless
        // stopLeScan or a failure comes first.
        handler.postDelayed(stopScanRunnable, timeout);
    }

    public void stopLeScan() {
        handler.removeCallbacks(stopScanRunnable);
        // stopScan is called only while scanning; a repeated stopLeScan just cancels the timeout
        // and reports nothing.
        if (scanner != null && isBleScanning) {
            scanner.stopScan(scanCallback);
        }
        setScanning(false);
    }

    private void setScanning(boolean scanning) {
        if (isBleScanning == scanning) return;
        isBleScanning = scanning;
        for (BleEventCallback callback : callbacks) {
            callback.onDiscoveryBleChange(scanning);
        }
    }

    /**
     * Links are OTAManager's; a device it holds is dropped there.
     */
    public void disconnectBleDevice(BluetoothDevice device) {
        // Only tells the callbacks the device is disconnected, with status 0; no link is closed
        // here.
        for (BleEventCallback callback : callbacks) {
            callback.onBleConnection(device, 0);
        }
    }

    /**
     * Stops the scan and forgets the callbacks; the manager can be used again.
     */
    public void destroy() {
        stopLeScan();
        callbacks.clear();
    }
}
