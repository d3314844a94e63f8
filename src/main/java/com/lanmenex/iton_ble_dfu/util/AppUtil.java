/*
 * Turns on the default Bluetooth adapter; returns false when the device has none or enabling
 * cannot start.
 */
package com.lanmenex.iton_ble_dfu.util;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

public class AppUtil {
    /**
     * Switches Bluetooth on.
     */
    public static boolean enableBluetooth(Context context) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.enable();
    }
}
