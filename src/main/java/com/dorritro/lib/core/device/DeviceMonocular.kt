/*
 * Monocular models that toMonocular maps to; every other DeviceAllType becomes UNKNOWN.
 */
package com.dorritro.lib.core.device

/**
 * 单目设备类型
 */
enum class DeviceMonocular {
    TS004,
    TS004_PRO,
    UNKNOWN
}
