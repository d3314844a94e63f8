// Stand-in for the Infisense USB dual-camera SDK (com.infisense.usbdual, vendor, not served): the
// visible-light camera of a dual camera (a USB UVC camera of the product id given). Once the device
// is attached and granted it reports its command channel and camera, then hands a frame every
// 1000 / fps ms to the frame callback: width x height x 3 bytes, RGB, a horizontal gradient.
package com.infisense.usbdual.camera

import android.content.Context
import android.hardware.usb.UsbDevice
import android.os.Handler
import com.gartelor.iruvc.ircmd.IRCMD
import com.gartelor.iruvc.uvc.ConnectCallback
import com.gartelor.iruvc.uvc.UVCCamera
import com.gartelor.iruvccamera.usb.OnDeviceConnectListener
import com.gartelor.iruvccamera.usb.USBMonitor

/**
 * registerUSB builds the monitor once and registers it on every call. Only a device whose product
 * id is pid is asked for permission, and its connect hands connectCallback a new IRCMD and
 * UVCCamera. The gradient is built once, and that same array goes to every tick and to
 * latestFrame. startStream ignores repeat calls until stopPreview, which also clears latestFrame,
 * so the dual view's visible channel turns black.
 */
class IRUVCDual(
    private val cameraWidth: Int,
    private val cameraHeight: Int,
    context: Context,
    private val pid: Int,
    private val fps: Int,
    private val connectCallback: ConnectCallback?,
    private val frameCallback: (ByteArray) -> Unit
) {
    var TAG = "IRUVCDual"
    private var handler: Handler? = null
    private val context = context.applicationContext ?: context
    private var usbMonitor: USBMonitor? = null
    @Volatile
    private var stream: Thread? = null

    fun setHandler(handler: Handler?) {
        this.handler = handler
    }

    @Synchronized
    fun registerUSB() {
        if (usbMonitor == null) {
            usbMonitor = USBMonitor(context, object : OnDeviceConnectListener {
                override fun onAttach(device: UsbDevice) {
                    if (device.productId == pid) usbMonitor?.requestPermission(device)
                }

                override fun onGranted(device: UsbDevice, granted: Boolean) {}

                override fun onConnect(device: UsbDevice, ctrlBlock: USBMonitor.UsbControlBlock, createNew: Boolean) {
                    if (device.productId != pid) return
                    connectCallback?.onIRCMDCreate(IRCMD())
                    connectCallback?.onCameraOpened(UVCCamera(ctrlBlock, cameraWidth, cameraHeight))
                    startStream()
                }

                override fun onDisconnect(device: UsbDevice, ctrlBlock: USBMonitor.UsbControlBlock) {
                    if (device.productId == pid) stopPreview()
                }

                override fun onDetach(device: UsbDevice) {}

                override fun onCancel(device: UsbDevice) {}

                override fun onException(e: Exception) {}
            })
        }
        usbMonitor?.register()
    }

    @Synchronized
    fun unregisterUSB() {
        usbMonitor?.destroy()
        usbMonitor = null
    }

    @Synchronized
    private fun startStream() {
        if (stream != null) return
        val frame = ByteArray(cameraWidth * cameraHeight * 3)
        for (y in 0 until cameraHeight) {
            for (x in 0 until cameraWidth) {
                val i = (y * cameraWidth + x) * 3
                val v = x * 255 / maxOf(1, cameraWidth - 1)
                frame[i] = v.toByte()
                frame[i + 1] = (255 - v).toByte()
                frame[i + 2] = 128.toByte()
            }
        }
        latestFrame = frame
        latestWidth = cameraWidth
        latestHeight = cameraHeight
        val period = (1000L / maxOf(1, fps))
        stream = Thread({
            while (!Thread.currentThread().isInterrupted) {
                frameCallback(frame)
                try {
                    Thread.sleep(period)
                } catch (e: InterruptedException) {
                    return@Thread
                }
            }
        }, "IRUVCDual-stream").also {
            it.isDaemon = true
            it.start()
        }
    }

    @Synchronized
    fun stopPreview() {
        stream?.interrupt()
        stream = null
        latestFrame = null
    }

    companion object {
        /** The visible-light frame last streamed (RGB), for the dual view's fusion. */
        @Volatile
        @JvmStatic
        var latestFrame: ByteArray? = null
            internal set
        @Volatile
        @JvmStatic
        var latestWidth = 0
            internal set
        @Volatile
        @JvmStatic
        var latestHeight = 0
            internal set
    }
}
