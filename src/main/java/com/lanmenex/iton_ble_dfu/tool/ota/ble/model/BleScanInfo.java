package com.lanmenex.iton_ble_dfu.tool.ota.ble.model;

/**
 * What a scan heard from a device: its advertisement bytes and signal strength.
 */
public class BleScanInfo {
    private final byte[] rawData;
    private final int rssi;

    public BleScanInfo(byte[] rawData, int rssi) {
        this.rawData = rawData;
        this.rssi = rssi;
    }

    public byte[] getRawData() {
        return rawData;
    }

    public int getRssi() {
        return rssi;
    }
}
