package com.lanmenex.iton_ble_dfu.tool.ota.spp;

import android.content.Context;

/**
 * Classic Bluetooth (SPP) links; the OTA here runs over BLE, so nothing is opened.
 */
public class SppManager {
    private static volatile SppManager instance;

    private SppManager(Context context) {
    }

    public static SppManager getInstance(Context context) {
        if (instance == null) {
            synchronized (SppManager.class) {
                if (instance == null) {
                    instance = new SppManager(context);
                }
            }
        }
        return instance;
    }
}
