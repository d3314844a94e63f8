// Stand-in for the camera SDK's command channel (com.gartelor.iruvc.ircmd, a native device library
// not in the tree): the commands the app sends to the USB thermal camera. It keeps what the device
// would keep: the OEM data block (1024 bytes per product type), the shutter, mirror, contrast and
// detail settings, the serial number, and counts the shutter actions.
package com.gartelor.iruvc.ircmd;

import com.gartelor.iruvc.utils.CommonParams;

import java.nio.charset.StandardCharsets;
import java.util.EnumMap;
import java.util.Map;

public class IRCMD {
    private final Map<CommonParams.ProductType, byte[]> oem = new EnumMap<>(CommonParams.ProductType.class);
    private final String serialNumber;
    private boolean autoShutter = true;
    private boolean mirror;
    private int contrast = 50;
    private int detail = 50;
    private int shutterCount;
    private boolean destroyed;

    public IRCMD() {
        this("TS0012345678");
    }

    public IRCMD(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public synchronized int oemRead(CommonParams.ProductType type, byte[] data) {
        if (destroyed || data == null) {
            return -1;
        }
        byte[] block = oem.get(type);
        if (block == null) {
            block = new byte[1024];
            oem.put(type, block);
        }
        System.arraycopy(block, 0, data, 0, Math.min(block.length, data.length));
        return 0;
    }

    public synchronized int oemWrite(CommonParams.ProductType type, byte[] data) {
        if (destroyed || data == null) {
            return -1;
        }
        byte[] block = new byte[1024];
        System.arraycopy(data, 0, block, 0, Math.min(block.length, data.length));
        oem.put(type, block);
        return 0;
    }

    /** Writes the serial number (ASCII) into data; returns its length. */
    public int getDeviceSN(byte[] data) {
        byte[] sn = serialNumber.getBytes(StandardCharsets.US_ASCII);
        int n = Math.min(sn.length, data.length);
        System.arraycopy(sn, 0, data, 0, n);
        return n;
    }

    public synchronized int setPropAutoShutterParameter(boolean on) {
        autoShutter = on;
        return 0;
    }

    public synchronized boolean isAutoShutter() {
        return autoShutter;
    }

    public synchronized int setPropImageMirror(boolean on) {
        mirror = on;
        return 0;
    }

    public synchronized boolean isMirror() {
        return mirror;
    }

    /** Contrast of the picture, 0..100. */
    public synchronized int setPropImageContrast(int level) {
        contrast = level;
        return 0;
    }

    public synchronized int getPropImageContrast() {
        return contrast;
    }

    /** Detail enhancement of the picture, 0..100. */
    public synchronized int setPropImageDetail(int level) {
        detail = level;
        return 0;
    }

    public synchronized int getPropImageDetail() {
        return detail;
    }

    public synchronized int tc1bShutterManual() {
        shutterCount++;
        return 0;
    }

    public synchronized int updateOOCOrB(CommonParams.UpdateOOCOrBType type) {
        shutterCount++;
        return 0;
    }

    public synchronized int getShutterCount() {
        return shutterCount;
    }

    public synchronized void onDestroy() {
        destroyed = true;
    }
}
