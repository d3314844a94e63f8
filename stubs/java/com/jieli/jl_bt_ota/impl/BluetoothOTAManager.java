/*
 * Stand-in for the JieLi Bluetooth OTA SDK (com.jieli.jl_bt_ota, not served by any registry):
 * the OTA engine. The app's subclass owns the link (connect, disconnect, send bytes) and reports
 * connection changes through onBtDeviceConnection; the engine hands them to the registered
 * BtEventCallbacks. startOTA checks the firmware file (progress type 0), sends it to the connected
 * device in blocks through sendDataToDevice (progress type 1) and ends with onStopOTA; the
 * callbacks run on the main thread. The SDK's own packet protocol with the device is not known
 * here: the blocks are the file's bytes as they are.
 */
package com.jieli.jl_bt_ota.impl;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.jieli.jl_bt_ota.interfaces.BtEventCallback;
import com.jieli.jl_bt_ota.interfaces.IUpgradeCallback;
import com.jieli.jl_bt_ota.model.BluetoothOTAConfigure;
import com.jieli.jl_bt_ota.model.base.BaseError;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class BluetoothOTAManager {
    public static final int BLOCK_SIZE = 512;

    protected final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<BtEventCallback> callbacks = new CopyOnWriteArrayList<>();
    private final BluetoothOTAConfigure option = new BluetoothOTAConfigure();
    private volatile boolean isOTA;
    private volatile boolean isCancel;

    public BluetoothOTAManager(Context context) {
        this.context = context;
    }

    public abstract BluetoothDevice getConnectedDevice();

    public abstract void connectBluetoothDevice(BluetoothDevice device);

    public abstract void disconnectBluetoothDevice(BluetoothDevice device);

    public abstract boolean sendDataToDevice(BluetoothDevice device, byte[] data);

    /** Called by the subclass when the link to device changes (status 1 connected, 0 not). */
    public void onBtDeviceConnection(BluetoothDevice device, int status) {
        mainHandler.post(() -> {
            for (BtEventCallback callback : callbacks) {
                callback.onConnection(device, status);
            }
        });
    }

    public void registerBluetoothCallback(BtEventCallback callback) {
        if (callback != null && !callbacks.contains(callback)) callbacks.add(callback);
    }

    public void unregisterBluetoothCallback(BtEventCallback callback) {
        callbacks.remove(callback);
    }

    public BluetoothOTAConfigure getBluetoothOption() {
        return option;
    }

    public boolean isOTA() {
        return isOTA;
    }

    public void startOTA(IUpgradeCallback callback) {
        String path = option.getFirmwareFilePath();
        BluetoothDevice device = getConnectedDevice();
        if (path == null || !new File(path).isFile()) {
            mainHandler.post(() -> callback.onError(new BaseError(1, "firmware file not found: " + path)));
            return;
        }
        if (device == null) {
            mainHandler.post(() -> callback.onError(new BaseError(2, "no device connected")));
            return;
        }
        isOTA = true;
        isCancel = false;
        mainHandler.post(callback::onStartOTA);
        new Thread(() -> {
            byte[] data;
            try {
                data = Files.readAllBytes(new File(path).toPath());
            } catch (Exception e) {
                finishWithError(callback, new BaseError(3, "firmware file unreadable: " + e.getMessage()));
                return;
            }
            if (data.length == 0) {
                finishWithError(callback, new BaseError(4, "firmware file is empty"));
                return;
            }
            mainHandler.post(() -> callback.onProgress(0, 100f));
            int sent = 0;
            int lastPercent = -1;
            while (sent < data.length) {
                if (isCancel) {
                    isOTA = false;
                    mainHandler.post(callback::onCancelOTA);
                    return;
                }
                int n = Math.min(BLOCK_SIZE, data.length - sent);
                byte[] block = new byte[n];
                System.arraycopy(data, sent, block, 0, n);
                if (!sendDataToDevice(device, block)) {
                    finishWithError(callback, new BaseError(5, "sending to the device failed"));
                    return;
                }
                sent += n;
                int percent = (int) (sent * 100L / data.length);
                if (percent != lastPercent) {
                    lastPercent = percent;
                    float p = percent;
                    mainHandler.post(() -> callback.onProgress(1, p));
                }
            }
            isOTA = false;
            mainHandler.post(callback::onStopOTA);
        }, "jl-ota").start();
    }

    private void finishWithError(IUpgradeCallback callback, BaseError error) {
        isOTA = false;
        mainHandler.post(() -> callback.onError(error));
    }

    public void cancelOTA() {
        isCancel = true;
    }

    public void release() {
        isCancel = true;
        callbacks.clear();
    }
}
