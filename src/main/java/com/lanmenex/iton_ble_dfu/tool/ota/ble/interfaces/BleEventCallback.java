/*
 * Listeners extend this class and override only the events they need; BleManager calls
 * onDiscoveryBleChange, onDiscoveryBle and onBleConnection.
 */
package com.lanmenex.iton_ble_dfu.tool.ota.ble.interfaces;

import android.bluetooth.BluetoothDevice;

import com.lanmenex.iton_ble_dfu.tool.ota.ble.model.BleScanInfo;

/**
 * Events of BleManager's scan and links; every method does nothing by default.
 */
public abstract class BleEventCallback {
    public void onAdapterChange(boolean enable) {}

    public void onDiscoveryBleChange(boolean discovery) {}

    public void onDiscoveryBle(BluetoothDevice device, BleScanInfo results) {}

    public void onBleConnection(BluetoothDevice device, int status) {}

    public void onConnectionUpdated(BluetoothDevice device, int interval, int latency, int timeout, int status) {}
}
