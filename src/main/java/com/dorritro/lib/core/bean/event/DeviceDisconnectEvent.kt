package com.dorritro.lib.core.bean.event

import com.dorritro.lib.core.device.DeviceAllType

/**
 * 描述　: 设备断开事件
 */
data class DeviceDisconnectEvent(val deviceAllType: DeviceAllType)
