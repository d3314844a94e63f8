/*
 * Shows a USB thermal camera's live picture and passes its temperatures to a temperature view for
 * the monitor screens. start picks the first attached device whose isTcTs() is true, starts the
 * temperature view and registers with the shared USBMonitorManager. Only when the manager reports
 * onCompleteInit is this object set as the camera's frame callback. Each frame then goes two ways:
 * the whole frame goes to the temperature view, and its first half is coloured with the palette
 * and posted to the camera view as a new bitmap. stop undoes start, and isRun keeps either call
 * from running twice.
 */
package com.dorritro.module.thermal.ir.activity

import android.content.Context
import android.graphics.Bitmap
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import com.gartelor.irutilslibrary.LibIRProcess
import com.gartelor.iruvc.ircmd.IRCMD
import com.gartelor.iruvc.utils.CommonParams
import com.gartelor.iruvc.utils.IFrameCallback
import com.gartelor.iruvccamera.usb.USBMonitor
import com.infisense.usbdual.camera.USBMonitorManager
import com.infisense.usbdual.inf.OnUSBConnectListener
import com.infisense.usbir.utils.PseudocodeUtils
import com.infisense.usbir.view.CameraView
import com.infisense.usbir.view.TemperatureView
import com.dorritro.lib.core.common.SaveSettingUtil
import com.dorritro.lib.core.device.DeviceConfig.isTcTs
import java.nio.ByteBuffer

/**
 * The USB camera (TS001 / TC001) of the monitor screens: while started, each frame's picture is
 * shown in the camera view in the palette chosen and its temperature plane goes to the temperature
 * view, which measures it.
 */
class IRMonitorCamera(private val cameraView: CameraView, private val temperatureView: TemperatureView) :
    IFrameCallback, OnUSBConnectListener {

    /**
     * The YUYV picture, 2 bytes per pixel (256 x 192 x 2 = 98304 bytes), which is the first half
     * of each frame.
     */
    private val image = ByteArray(IMAGE_WIDTH * IMAGE_HEIGHT * 2)
    /**
     * The palette's ARGB output at 4 bytes per pixel, the exact size copyPixelsFromBuffer needs
     * for a 256 x 192 ARGB_8888 bitmap.
     */
    private val argb = ByteArray(IMAGE_WIDTH * IMAGE_HEIGHT * 4)
    /**
     * Read once when this object is built, so a palette changed later is only seen by a new
     * IRMonitorCamera.
     */
    private val pseudoColorMode = SaveSettingUtil.pseudoColorMode
    private var isRun = false

    /** Opens the attached camera; nothing happens without one. */
    fun start(context: Context) {
        if (isRun) return
        val usbManager = context.getSystemService(Context.USB_SERVICE) as UsbManager
        // With no matching device this returns before isRun is set, so a later start can try
        // again.
        val device = usbManager.deviceList.values.firstOrNull { it.isTcTs() } ?: return
        isRun = true
        temperatureView.setImageSize(IMAGE_WIDTH, IMAGE_HEIGHT, null)
        temperatureView.start()
        val manager = USBMonitorManager.getInstance()
        // Image and temperature output together; onFrame relies on each frame carrying both
        // halves.
        manager.init(device.productId, false, CommonParams.DataFlowMode.IMAGE_AND_TEMP_OUTPUT)
        manager.addOnUSBConnectListener(this)
        manager.registerUSB()
    }

    fun stop() {
        if (!isRun) return
        isRun = false
        temperatureView.stop()
        val manager = USBMonitorManager.getInstance()
        manager.removeOnUSBConnectListener(this)
        // The frame callback is cleared before the USB side is released, so frames stop reaching
        // this object first.
        manager.getUvcCamera()?.setFrameCallback(null)
        manager.unregisterUSB()
        manager.stopPreview()
    }

    override fun onFrame(frame: ByteArray) {
        val pixels = IMAGE_WIDTH * IMAGE_HEIGHT
        // A frame shorter than image plus temperature (256 x 192 x 4 = 196608 bytes) is dropped.
        if (frame.size < pixels * 4) return
        temperatureView.onFrame(frame)
        System.arraycopy(frame, 0, image, 0, image.size)
        LibIRProcess.convertYuyvMapToARGBPseudocolor(image, pixels, PseudocodeUtils.changePseudocodeModeByOld(pseudoColorMode), argb)
        // A new bitmap is made for each frame, so the one posted to the view is not overwritten by
        // the next frame.
        val bitmap = Bitmap.createBitmap(IMAGE_WIDTH, IMAGE_HEIGHT, Bitmap.Config.ARGB_8888)
        bitmap.copyPixelsFromBuffer(ByteBuffer.wrap(argb))
        // post runs setBitmap on the view's UI thread, whichever thread delivered the frame.
        cameraView.post { cameraView.setBitmap(bitmap) }
    }

    override fun onAttach(device: UsbDevice) {}
    override fun onGranted(usbDevice: UsbDevice, granted: Boolean) {}
    override fun onConnect(device: UsbDevice, ctrlBlock: USBMonitor.UsbControlBlock, createNew: Boolean) {}
    override fun onDisconnect(device: UsbDevice, ctrlBlock: USBMonitor.UsbControlBlock) {}
    override fun onDettach(device: UsbDevice) {}
    override fun onCancel(device: UsbDevice) {}
    override fun onIRCMDInit(ircmd: IRCMD?) {}

    override fun onCompleteInit() {
        // Frames are requested only once the manager has finished set-up; the other connection
        // events are ignored.
        USBMonitorManager.getInstance().getUvcCamera()?.setFrameCallback(this)
    }

    override fun onSetPreviewSizeFail() {}

    companion object {
        const val IMAGE_WIDTH = 256
        const val IMAGE_HEIGHT = 192
    }
}
