package com.dorritro.lib.core.repository

/**
 * 获取设备信息
 * @return 设备信息响应对象，为 null 时表示通讯出错
 */
private suspend fun getDeviceInfo(): TS004Response<DeviceInfo>? {
    // Any exception is swallowed and reported as null instead of rethrown.
    return try {
        TS004Repository.ts004Service.getDeviceInfo()
    } catch (e: Exception) {
        null
    }
}
