package com.dorritro.lib.core.bean.event

/**
 * 描述　: WiFi固件是否有新版本的事件
 */
data class FirmwareWifiEvent(val hasNew: Boolean, val isPro: Boolean)
