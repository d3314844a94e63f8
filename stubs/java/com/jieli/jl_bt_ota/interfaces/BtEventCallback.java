/*
 * Stand-in for the JieLi Bluetooth OTA SDK (com.jieli.jl_bt_ota, not served by any registry),
 * with the members the app calls.
 * Receives the connection events of a BluetoothOTAManager; every method does nothing by default.
 */
package com.jieli.jl_bt_ota.interfaces;

import android.bluetooth.BluetoothDevice;

import com.jieli.jl_bt_ota.model.BleScanMessage;
import com.jieli.jl_bt_ota.model.base.BaseError;
import com.jieli.jl_bt_ota.model.base.CommandBase;

public abstract class BtEventCallback {
    public void onAdapterStatus(boolean enable, boolean discovering) {}
    public void onDiscoveryStatus(boolean isOnDiscoveryMode, boolean isSuccess) {}
    public void onDiscovery(BluetoothDevice device, BleScanMessage bleMessage) {}
    public void onConnection(BluetoothDevice device, int status) {}
    public void onBleDataBlockChanged(BluetoothDevice device, int block, int status) {}
    public void onReceiveCommand(BluetoothDevice device, CommandBase command) {}
    public void onMandatoryUpgrade(BluetoothDevice device) {}
    public void onHfpStatus(BluetoothDevice device, int status) {}
    public void onA2dpStatus(BluetoothDevice device, int status) {}
    public void onError(BaseError error) {}
}
