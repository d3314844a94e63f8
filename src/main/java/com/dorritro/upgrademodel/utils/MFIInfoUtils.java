package com.dorritro.upgrademodel.utils;

/**
 * The name a VCI advertises over Bluetooth, which is its serial number.
 */
public class MFIInfoUtils {
    public static String getDeviceName(String sn) {
        return sn == null ? "" : sn;
    }
}
