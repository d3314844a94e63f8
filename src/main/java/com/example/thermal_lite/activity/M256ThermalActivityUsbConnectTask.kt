/*
 * Waits one second, then asks the DeviceControlManager singleton to start the preview with the
 * stored USB control block.
 */
package com.example.thermal_lite.activity

import com.gartelor.iruvccamera.usb.USBMonitor
import com.example.thermal_lite.camera.DeviceControlManager

import kotlinx.coroutines.delay

class M256ThermalActivityUsbConnectTask(
    private val ctrlBlock: USBMonitor.UsbControlBlock
) {
    suspend operator fun invoke() {
        delay(1000)
        DeviceControlManager.getInstance().handleStartPreview(ctrlBlock)
    }
}
