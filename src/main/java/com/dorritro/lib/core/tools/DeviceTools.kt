package com.dorritro.lib.core.tools

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import android.os.Build
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.Utils
import com.dorritro.lib.core.bean.event.DeviceConnectEvent
import com.dorritro.lib.core.bean.event.DeviceDisconnectEvent
import com.dorritro.lib.core.bean.event.DevicePermissionEvent
import com.dorritro.lib.core.device.DeviceAllType
import com.dorritro.lib.core.device.DeviceConfig.isTargetDevice
import com.dorritro.lib.core.device.DeviceConfig.toDeviceAllType
import com.dorritro.lib.core.device.DeviceLineType
import com.dorritro.lib.core.device.toLine
import org.greenrobot.eventbus.EventBus

/**
 * The USB cameras (wired devices) through Android's UsbManager and the VID/PID table of
 * DeviceConfig. A supported camera attached, or given permission, posts DeviceConnectEvent; one
 * detached posts DeviceDisconnectEvent; the permission granted posts DevicePermissionEvent first.
 */
object DeviceTools {

    private const val ACTION_USB_PERMISSION = "com.dorritro.lib.core.USB_PERMISSION"

    private fun usbManager(): UsbManager =
        Utils.getApp().getSystemService(Context.USB_SERVICE) as UsbManager

    /** The first attached USB device that the app supports, or null. */
    private fun findTargetDevice(): UsbDevice? = usbManager().deviceList.values.firstOrNull { it.isTargetDevice }

    /**
     * Whether a supported USB camera is attached and the app may use it. A camera without the
     * permission counts as not connected; with isAutoRequest the system's permission request is
     * shown, and its answer arrives as a broadcast. With isSendConnectBroadcast a connected camera
     * also posts DeviceConnectEvent.
     */
    fun isConnect(isSendConnectBroadcast: Boolean = false, isAutoRequest: Boolean = true): Boolean {
        val device = findTargetDevice() ?: return false
        if (!usbManager().hasPermission(device)) {
            if (isAutoRequest) {
                requestPermission(device)
            }
            return false
        }
        if (isSendConnectBroadcast) {
            EventBus.getDefault().post(DeviceConnectEvent(device.toDeviceAllType()))
        }
        return true
    }

    /** The type of the attached supported USB camera (UNKNOWN when there is none). */
    fun getConnectType(): DeviceLineType = findTargetDevice()?.toDeviceAllType()?.toLine() ?: DeviceLineType.UNKNOWN

    /** Whether the attached USB camera has both an infrared and a visible-light sensor. */
    fun isDoubleLightConnect(): Boolean = when (getConnectType()) {
        DeviceLineType.TC001_PLUS, DeviceLineType.TC001_MAX, DeviceLineType.TC002C_DUO -> true
        else -> false
    }

    private fun requestPermission(device: UsbDevice) {
        val context = Utils.getApp()
        val intent = Intent(ACTION_USB_PERMISSION).setPackage(context.packageName)
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else 0
        usbManager().requestPermission(device, PendingIntent.getBroadcast(context, 0, intent, flags))
    }

    /**
     * Starts watching the USB cameras (once, from the Application): attach, detach and the
     * permission answer.
     */
    fun register(context: Context) {
        val filter = IntentFilter().apply {
            addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED)
            addAction(UsbManager.ACTION_USB_DEVICE_DETACHED)
            addAction(ACTION_USB_PERMISSION)
        }
        ContextCompat.registerReceiver(context, UsbReceiver(), filter, ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    private class UsbReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            @Suppress("DEPRECATION")
            val device: UsbDevice = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE) ?: return
            if (!device.isTargetDevice) {
                return
            }
            val type: DeviceAllType = device.toDeviceAllType()
            when (intent.action) {
                UsbManager.ACTION_USB_DEVICE_ATTACHED -> {
                    if (usbManager().hasPermission(device)) {
                        EventBus.getDefault().post(DeviceConnectEvent(type))
                    } else {
                        requestPermission(device)
                    }
                }
                UsbManager.ACTION_USB_DEVICE_DETACHED -> EventBus.getDefault().post(DeviceDisconnectEvent(type))
                ACTION_USB_PERMISSION -> {
                    if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                        EventBus.getDefault().post(DevicePermissionEvent(device))
                        EventBus.getDefault().post(DeviceConnectEvent(type))
                    }
                }
            }
        }
    }
}
