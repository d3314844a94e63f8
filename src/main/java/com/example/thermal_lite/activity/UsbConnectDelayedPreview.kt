/*
 * Waits one second, then asks the shared DeviceControlManager to start the preview for the given
 * USB control block.
 */
package com.example.thermal_lite.activity

import com.gartelor.iruvccamera.usb.USBMonitor
import com.example.thermal_lite.camera.DeviceControlManager
import kotlinx.coroutines.delay

class UsbConnectDelayedPreview(private val ctrlBlock: USBMonitor.UsbControlBlock) {

    suspend fun run() {
        delay(1000)
        DeviceControlManager.getInstance().handleStartPreview(ctrlBlock)
    }
}
