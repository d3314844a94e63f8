/*
 * Stand-in for the JieLi Bluetooth OTA SDK (com.jieli.jl_bt_ota, not served by any registry),
 * with the members the app calls.
 */
package com.jieli.jl_bt_ota.util;

import android.bluetooth.BluetoothAdapter;

public class BluetoothUtil {
    public static boolean isBluetoothEnable() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }
}
