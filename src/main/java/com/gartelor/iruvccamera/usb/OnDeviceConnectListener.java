package com.gartelor.iruvccamera.usb;

import android.hardware.usb.UsbDevice;

/**
 * What USBMonitor tells about USB devices: attach, permission, open, close, detach.
 */
public interface OnDeviceConnectListener {
    void onAttach(UsbDevice device);

    /**
     * The user answered the permission request.
     */
    void onGranted(UsbDevice device, boolean granted);

    /**
     * The device is open; createNew is false when it was open already.
     */
    void onConnect(UsbDevice device, USBMonitor.UsbControlBlock ctrlBlock, boolean createNew);

    void onDisconnect(UsbDevice device, USBMonitor.UsbControlBlock ctrlBlock);

    void onDetach(UsbDevice device);

    /**
     * Permission was refused.
     */
    void onCancel(UsbDevice device);

    void onException(Exception e);
}
