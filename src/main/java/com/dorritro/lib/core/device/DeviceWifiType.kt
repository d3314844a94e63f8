/*
 * Plain constants for WiFi models, with no methods; TC004_LITE and TC004_MINI have no counterpart
 * here.
 */
package com.dorritro.lib.core.device

/**
 * WIFI 设备类型
 */
enum class DeviceWifiType {
    TC004,
    TC005,
    TC007,
    TS004,
    TS004_PRO,
    UNKNOWN
}
