/*
 * Stand-in for the JieLi Bluetooth OTA SDK (com.jieli.jl_bt_ota, not served by any registry):
 * the options of an OTA, here the firmware file to send.
 */
package com.jieli.jl_bt_ota.model;

public class BluetoothOTAConfigure {
    private String firmwareFilePath;

    public String getFirmwareFilePath() {
        return firmwareFilePath;
    }

    public BluetoothOTAConfigure setFirmwareFilePath(String firmwareFilePath) {
        this.firmwareFilePath = firmwareFilePath;
        return this;
    }
}
