package com.dorritro.lib.core.repository

/**
 * TS004 设备信息
 * @param sn 设备序列号
 */
data class DeviceInfo(val sn: String?)
