/*
 * Handheld models each answer isDoubleLight(); only TC004_LITE and TC005 return true, and UNKNOWN
 * returns false.
 */
package com.dorritro.lib.core.device

/**
 * 手持设备类型
 */
enum class DeviceHandheld {
    /** TC004 */
    TC004 {
        override fun isDoubleLight(): Boolean = false
    },
    /** TC004 Lite */
    TC004_LITE {
        override fun isDoubleLight(): Boolean = true
    },
    /** TC004 Mini */
    TC004_MINI {
        override fun isDoubleLight(): Boolean = false
    },
    /** TC005 */
    TC005 {
        override fun isDoubleLight(): Boolean = true
    },
    /** UNKNOWN */
    UNKNOWN {
        override fun isDoubleLight(): Boolean = false
    };

    /** 是否为双光设备 */
    abstract fun isDoubleLight(): Boolean
}
