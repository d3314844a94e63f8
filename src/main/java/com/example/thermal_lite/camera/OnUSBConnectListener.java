package com.example.thermal_lite.camera;

import android.hardware.usb.UsbDevice;

import com.gartelor.iruvccamera.usb.USBMonitor;

/**
 * What USBMonitorManager tells its listeners about the lite camera: attach, permission, open,
 * ready, close, detach.
 */
public interface OnUSBConnectListener {
    void onAttach(UsbDevice device);

    void onGranted(UsbDevice usbDevice, boolean granted);

    void onConnect(UsbDevice device, USBMonitor.UsbControlBlock ctrlBlock, boolean createNew);

    /**
     * The camera handle is set up (DeviceControlManager.init has run its first connect).
     */
    void onCompleteInit();

    void onDisconnect(UsbDevice device, USBMonitor.UsbControlBlock ctrlBlock);

    void onDetach(UsbDevice device);

    void onCancel(UsbDevice device);
}
