package com.dorritro.lib.core.bean.event

import android.hardware.usb.UsbDevice

/**
 * 描述　: USB设备获得Android系统权限之后
 */
data class DevicePermissionEvent(val device: UsbDevice)
