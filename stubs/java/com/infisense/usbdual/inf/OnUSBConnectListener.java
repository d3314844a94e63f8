// Stand-in for the Infisense USB dual-camera SDK (com.infisense.usbdual, vendor, not served): what
// USBMonitorManager tells a screen about the IR camera.
package com.infisense.usbdual.inf;

import android.hardware.usb.UsbDevice;

import com.gartelor.iruvc.ircmd.IRCMD;
import com.gartelor.iruvccamera.usb.USBMonitor;

public interface OnUSBConnectListener {
    void onAttach(UsbDevice device);

    void onGranted(UsbDevice usbDevice, boolean granted);

    void onConnect(UsbDevice device, USBMonitor.UsbControlBlock ctrlBlock, boolean createNew);

    void onDisconnect(UsbDevice device, USBMonitor.UsbControlBlock ctrlBlock);

    void onDettach(UsbDevice device);

    void onCancel(UsbDevice device);

    void onIRCMDInit(IRCMD ircmd);

    void onCompleteInit();

    void onSetPreviewSizeFail();
}
