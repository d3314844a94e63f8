/*
 * Watches for a USB device being plugged in, connected and unplugged, and passes the device's
 * control block to the onConnectListener callback. init must run before start: it builds the
 * USBMonitor and registers a broadcast receiver for USB detach. An attach asks for permission, and
 * onConnect stores the control block in ctrlBlock before invoking the callback. A detach broadcast
 * calls release, which tears down both the monitor and the receiver, and then invokes
 * onDisconnectListener.
 */
package com.dorritro.lib.ac020.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.usb.UsbDevice
import android.os.Build
import com.blankj.utilcode.util.Utils
import com.gartelor.iruvccamera.usb.OnDeviceConnectListener
import com.gartelor.iruvccamera.usb.USBMonitor

/**
 * 帮助类. 用于积木USB 设备监听.
 */
object UsbMonitorHelper {

    /** 监听 USB 设备插入之后，连接、创建之后的回调. */
    internal var onConnectListener: ((USBMonitor.UsbControlBlock) -> Unit)? = null
    /** 监听 USB 设备拔出之后的回调. */
    internal var onDisconnectListener: (() -> Unit)? = null

    /**
     * Volatile so that other threads see the value written in onConnect or cleared in release.
     */
    @Volatile
    internal var ctrlBlock: USBMonitor.UsbControlBlock? = null

    private var usbMonitor: USBMonitor? = null
    private var usbDetachReceiver: UsbDetachReceiver? = null

    /** 待调用 start() 开启监听. */
    internal fun init() {
        // The null checks keep repeated init calls from creating a second monitor or registering
        // the receiver twice.
        if (usbMonitor == null) {
            usbMonitor = USBMonitor(Utils.getApp(), false, MyOnDeviceConnectListener())
        }
        if (usbDetachReceiver == null) {
            usbDetachReceiver = UsbDetachReceiver()
            val filter = IntentFilter("android.hardware.usb.action.USB_DEVICE_DETACHED")
            // The overload that takes RECEIVER_EXPORTED exists only from API 33, so older versions
            // use the two-argument call.
            if (Build.VERSION.SDK_INT < 33) {
                Utils.getApp().registerReceiver(usbDetachReceiver, filter)
            } else {
                Utils.getApp().registerReceiver(usbDetachReceiver, filter, Context.RECEIVER_EXPORTED)
            }
        }
    }

    /** 开启监听. */
    internal fun start() {
        // This does nothing until init has created the monitor.
        usbMonitor?.register()
    }

    /** 关闭监听. */
    internal fun stop() {
        usbMonitor?.unregister()
    }

    /** 释放资源. 关闭监听&释放. */
    internal fun release() {
        ctrlBlock = null
        // After release, start stays a no-op until init runs again.
        usbMonitor?.destroy()
        usbMonitor = null

        // The guard avoids unregistering a receiver that was never registered, such as on a second
        // release.
        if (usbDetachReceiver != null) {
            Utils.getApp().unregisterReceiver(usbDetachReceiver)
        }
        usbDetachReceiver = null
    }


    /** USB 设备连接监听类. */
    private class MyOnDeviceConnectListener : OnDeviceConnectListener {
        override fun onAttach(device: UsbDevice) {
            // An attach only requests permission; the control block arrives later through
            // onConnect.
            usbMonitor?.requestPermission(device)
        }

        override fun onDetach(device: UsbDevice) {

        }

        override fun onConnect(
            device: UsbDevice,
            ctrlBlock: USBMonitor.UsbControlBlock,
            createNew: Boolean,
        ) {
            UsbMonitorHelper.ctrlBlock = ctrlBlock
            onConnectListener?.invoke(ctrlBlock)
        }

        override fun onDisconnect(device: UsbDevice, ctrlBlock: USBMonitor.UsbControlBlock) {

        }

        override fun onCancel(device: UsbDevice) {

        }

        override fun onException(e: Exception) {

        }

        override fun onGranted(device: UsbDevice, granted: Boolean) {

        }
    }

    /** USB 设备拔出广播监听. */
    private class UsbDetachReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Teardown happens before the callback, so the disconnect listener sees ctrlBlock as
            // null.
            UsbMonitorHelper.release()
            onDisconnectListener?.invoke()
        }
    }
}
