/*
 * Each constant is one supported device model, and each overrides the five abstract queries: a
 * display name, three category flags and a websocket URL. When FlavorUtil.isThermCam() is true,
 * most models show a shared generic label instead of their own name. Exactly one of isHandheld,
 * isLine and isMonocular is true for each constant except TC007 and UNKNOWN, where all three are
 * false. DeviceExtension narrows these constants into the per-category enums on the same grouping,
 * and the properties at the end return the same answers as the functions.
 */
package com.dorritro.lib.core.device

import com.dorritro.flavor.FlavorUtil

enum class DeviceAllType {

    /** TC001 */
    TC001{
        // name is the constant's own identifier, so outside the flavor this shows "TC001". Models
        // whose identifier contains an underscore, such as TC001_PLUS, spell out a spaced label
        // instead.
        override fun getDeviceName(): String = if (FlavorUtil.isThermCam()) "Camera" else name
        override fun isHandheld(): Boolean = false
        override fun isLine(): Boolean = true
        override fun isMonocular(): Boolean = false
        override fun getWebSocketUrl(): String = ""
    },

    /** TS001 */
    TS001 {
        override fun getDeviceName(): String = if (FlavorUtil.isThermCam()) "Camera" else name
        override fun isHandheld(): Boolean = false
        override fun isLine(): Boolean = true
        override fun isMonocular(): Boolean = false
        override fun getWebSocketUrl(): String = ""
    },

    /** TC001 Plus */
    TC001_PLUS {
        override fun getDeviceName(): String = if (FlavorUtil.isThermCam()) "Camera" else "TC001 Plus"
        override fun isHandheld(): Boolean = false
        override fun isLine(): Boolean = true
        override fun isMonocular(): Boolean = false
        override fun getWebSocketUrl(): String = ""
    },

    /** TC001 Max */
    TC001_MAX {
        override fun getDeviceName(): String = if (FlavorUtil.isThermCam()) "Camera" else "TC001 Max"
        override fun isHandheld(): Boolean = false
        override fun isLine(): Boolean = true
        override fun isMonocular(): Boolean = false
        override fun getWebSocketUrl(): String = ""
    },

    /** TC002C_DUO */
    TC002C_DUO {
        override fun getDeviceName(): String = if (FlavorUtil.isThermCam()) "Camera" else "TC002C Duo"
        override fun isHandheld(): Boolean = false
        override fun isLine(): Boolean = true
        override fun isMonocular(): Boolean = false
        override fun getWebSocketUrl(): String = ""
    },

    /** M256 */
    M256 {
        // M256 ignores the flavor check and always shows the generic camera label.
        override fun getDeviceName(): String = "Camera"
        override fun isHandheld(): Boolean = false
        override fun isLine(): Boolean = true
        override fun isMonocular(): Boolean = false
        override fun getWebSocketUrl(): String = ""
    },

    /** TC004 */
    TC004 {
        // Under the flavor, TC004 and TC005 both display "Handheld Camera 1", while TC004_LITE and
        // TC004_MINI share "Handheld Camera 2". The label alone cannot tell either pair apart.
        override fun getDeviceName(): String = if (FlavorUtil.isThermCam()) "Handheld Camera 1" else name
        override fun isHandheld(): Boolean = true
        override fun isLine(): Boolean = false
        override fun isMonocular(): Boolean = false
        // All four handheld constants return this same control URL, so moving between them never
        // changes the endpoint.
        override fun getWebSocketUrl(): String = "ws://192.168.50.1:63206/v1/conn/control"
    },

    /** TC004_LITE */
    TC004_LITE {
        override fun getDeviceName(): String = if (FlavorUtil.isThermCam()) "Handheld Camera 2" else "TC004 Lite"
        override fun isHandheld(): Boolean = true
        override fun isLine(): Boolean = false
        override fun isMonocular(): Boolean = false
        override fun getWebSocketUrl(): String = "ws://192.168.50.1:63206/v1/conn/control"
    },

    /** TC004_MINI */
    TC004_MINI {
        override fun getDeviceName(): String = if (FlavorUtil.isThermCam()) "Handheld Camera 2" else "TC004 Mini"
        override fun isHandheld(): Boolean = true
        override fun isLine(): Boolean = false
        override fun isMonocular(): Boolean = false
        override fun getWebSocketUrl(): String = "ws://192.168.50.1:63206/v1/conn/control"
    },

    /** TC005 */
    TC005 {
        override fun getDeviceName(): String = if (FlavorUtil.isThermCam()) "Handheld Camera 1" else name
        override fun isHandheld(): Boolean = true
        override fun isLine(): Boolean = false
        override fun isMonocular(): Boolean = false
        override fun getWebSocketUrl(): String = "ws://192.168.50.1:63206/v1/conn/control"
    },

    /** TC007 */
    TC007 {
        override fun getDeviceName(): String = if (FlavorUtil.isThermCam()) "WiFi Camera" else name
        override fun isHandheld(): Boolean = false
        // TC007 reports false for every category flag, and toLine, toHandheld and toMonocular all
        // map it to their UNKNOWN.
        override fun isLine(): Boolean = false
        override fun isMonocular(): Boolean = false
        override fun getWebSocketUrl(): String = "ws://192.168.40.1:63206/v1/thermal/temp/template/data"
    },

    /** TS004 */
    TS004 {
        override fun getDeviceName(): String = if (FlavorUtil.isThermCam()) "Monocular" else name
        override fun isHandheld(): Boolean = false
        override fun isLine(): Boolean = false
        override fun isMonocular(): Boolean = true
        // TS004 and TS004_PRO share one URL and one flavor label, so only the non-flavor name
        // separates them.
        override fun getWebSocketUrl(): String = "ws://192.168.40.1:888"
    },

    /** TS004_PRO */
    TS004_PRO {
        override fun getDeviceName(): String = if (FlavorUtil.isThermCam()) "Monocular" else "TS004 Pro"
        override fun isHandheld(): Boolean = false
        override fun isLine(): Boolean = false
        override fun isMonocular(): Boolean = true
        override fun getWebSocketUrl(): String = "ws://192.168.40.1:888"
    },

    /** UNKNOWN */
    UNKNOWN{
        // UNKNOWN returns "UNKNOWN" whatever the flavor, and all of its flags are false.
        override fun getDeviceName(): String = name
        override fun isHandheld(): Boolean = false
        override fun isLine(): Boolean = false
        override fun isMonocular(): Boolean = false
        override fun getWebSocketUrl(): String = ""
    };


    /** 显示在界面上的设备名称 */
    abstract fun getDeviceName(): String

    /** 是否为手持机 */
    abstract fun isHandheld(): Boolean

    /** 是否为有线机 : USB */
    abstract fun isLine(): Boolean

    /** 是否为单目机 */
    abstract fun isMonocular(): Boolean

    /** websocket URL */
    abstract fun getWebSocketUrl(): String

    // The same five answers in the property form that most callers use.
    val deviceName: String @JvmName("deviceName") get() = getDeviceName()
    val isHandheld: Boolean @JvmName("isHandheldValue") get() = isHandheld()
    val isLine: Boolean @JvmName("isLineValue") get() = isLine()
    val isMonocular: Boolean @JvmName("isMonocularValue") get() = isMonocular()
}
