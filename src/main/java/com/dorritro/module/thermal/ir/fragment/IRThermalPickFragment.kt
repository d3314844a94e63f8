/*
 * Shows a live pseudocolour picture from an attached TS/TC USB IR camera and keeps the latest
 * frame for callers. onResume finds the device, initialises the shared USBMonitorManager and
 * registers a connect listener. Once the manager reports onCompleteInit, the frame callback is
 * attached to its UVC camera. Each frame is converted to ARGB, stored under lock and posted to the
 * ImageView. onPause detaches the callback and listener and stops the preview, so the resume and
 * pause steps must stay paired.
 */
package com.dorritro.module.thermal.ir.fragment

import android.content.Context
import android.graphics.Bitmap
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.dorritro.lib.core.common.SaveSettingUtil
import com.dorritro.lib.core.device.DeviceConfig.isTcTs
import com.gartelor.irutilslibrary.LibIRProcess
import com.gartelor.iruvc.ircmd.IRCMD
import com.gartelor.iruvc.utils.CommonParams
import com.gartelor.iruvc.utils.IFrameCallback
import com.gartelor.iruvccamera.usb.USBMonitor
import com.infisense.usbdual.camera.USBMonitorManager
import com.infisense.usbdual.inf.OnUSBConnectListener
import com.infisense.usbir.utils.PseudocodeUtils
import java.nio.ByteBuffer

/**
 * The picture of the attached USB IR camera (TS001, TC001, TC001 Plus) for the image pick screens:
 * the camera's frames in the palette of the live view, the last one kept for getBitmap().
 */
class IRThermalPickFragment : Fragment() {

    private lateinit var imageView: ImageView
    private val lock = Any()
    /**
     * The latest frame, replaced whole on each frame and read or written only under lock; null
     * until the first frame arrives.
     */
    private var bitmap: Bitmap? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        imageView = ImageView(inflater.context)
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        return imageView
    }

    override fun onResume() {
        super.onResume()
        val usbManager = requireContext().getSystemService(Context.USB_SERVICE) as UsbManager
        // Only the first attached device that passes isTcTs is used; with none attached the
        // fragment stays blank and nothing is registered.
        val device = usbManager.deviceList.values.firstOrNull { it.isTcTs() } ?: return
        val manager = USBMonitorManager.getInstance()
        manager.init(device.productId, false, CommonParams.DataFlowMode.IMAGE_AND_TEMP_OUTPUT)
        // The listener is in place before registerUSB, so it is there when registration leads to
        // onCompleteInit, which is where frames get hooked up.
        manager.addOnUSBConnectListener(connectListener)
        manager.registerUSB()
    }

    override fun onPause() {
        super.onPause()
        // This runs even when onResume returned early without a device; the frame callback is
        // detached before the USB side is unregistered.
        val manager = USBMonitorManager.getInstance()
        manager.removeOnUSBConnectListener(connectListener)
        manager.getUvcCamera()?.setFrameCallback(null)
        manager.unregisterUSB()
        manager.stopPreview()
    }

    /** The last picture of the camera, or null before the first frame. */
    fun getBitmap(): Bitmap? = synchronized(lock) { bitmap?.copy(Bitmap.Config.ARGB_8888, true) }

    private val frameCallback = object : IFrameCallback {
        // A reused output buffer of 256 × 192 pixels × 4 bytes = 196,608 bytes of ARGB,
        // overwritten by the converter on every frame.
        private val argb = ByteArray(IMAGE_WIDTH * IMAGE_HEIGHT * 4)

        override fun onFrame(frame: ByteArray) {
            val pixels = IMAGE_WIDTH * IMAGE_HEIGHT
            // YUYV takes 2 bytes per pixel, so a frame needs at least 256 × 192 × 2 = 98,304
            // bytes. Shorter frames are dropped, and only that leading part is converted.
            if (frame.size < pixels * 2) return
            // The palette follows the saved pseudo colour setting, mapped by
            // changePseudocodeModeByOld into the mode the converter takes.
            LibIRProcess.convertYuyvMapToARGBPseudocolor(frame.copyOfRange(0, pixels * 2), pixels,
                PseudocodeUtils.changePseudocodeModeByOld(SaveSettingUtil.pseudoColorMode), argb)
            // A new Bitmap is made for each frame because the posted one is still on screen while
            // the shared argb buffer is overwritten by the next frame.
            val picture = Bitmap.createBitmap(IMAGE_WIDTH, IMAGE_HEIGHT, Bitmap.Config.ARGB_8888)
            picture.copyPixelsFromBuffer(ByteBuffer.wrap(argb))
            synchronized(lock) {
                bitmap = picture
            }
            // view is null once the view is destroyed; the frame is then stored but not shown.
            view?.post { imageView.setImageBitmap(picture) }
        }
    }

    private val connectListener = object : OnUSBConnectListener {
        override fun onAttach(device: UsbDevice) {}
        override fun onGranted(usbDevice: UsbDevice, granted: Boolean) {}
        override fun onConnect(device: UsbDevice, ctrlBlock: USBMonitor.UsbControlBlock, createNew: Boolean) {}
        override fun onDisconnect(device: UsbDevice, ctrlBlock: USBMonitor.UsbControlBlock) {}
        override fun onDettach(device: UsbDevice) {}
        override fun onCancel(device: UsbDevice) {}
        override fun onIRCMDInit(ircmd: IRCMD?) {}
        override fun onCompleteInit() {
            // Frames only start here, after the manager finishes initialising; the other callbacks
            // are not needed for the picture.
            USBMonitorManager.getInstance().getUvcCamera()?.setFrameCallback(frameCallback)
        }
        override fun onSetPreviewSizeFail() {}
    }

    companion object {
        private const val IMAGE_WIDTH = 256
        private const val IMAGE_HEIGHT = 192
    }
}
