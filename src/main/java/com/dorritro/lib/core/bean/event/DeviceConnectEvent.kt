package com.dorritro.lib.core.bean.event

import com.dorritro.lib.core.device.DeviceAllType

/**
 * 描述　: 设备连接事件
 */
data class DeviceConnectEvent(val deviceAllType: DeviceAllType)
