package com.dorritro.lib.core.device

import android.hardware.usb.UsbDevice

object DeviceConfig {
    /**
     * DORRITRO and IR share vendor 0x0BDA and differ only by product, and isTcTs accepts both pairs.
     */
    private const val DORRITRO_PRODUCT_ID = 0x5830
    private const val DORRITRO_VENDOR_ID = 0x0BDA
    private const val IR_PRODUCT_ID = 0x5840
    private const val IR_VENDOR_ID = 0x0BDA

    /**
     * TC001 Max and M256 share vendor 0x3474, so the product ID alone separates them.
     */
    private const val TC001_MAX_PRODUCT_ID = 0x4962
    private const val TC001_MAX_VENDOR_ID = 0x3474

    private const val M256_PRODUCT_ID = 0x4321
    private const val M256_VENDOR_ID = 0x3474

    private const val HIK_PRODUCT_ID = 0x0102
    private const val HIK_VENDOR_ID = 0x2BDF

    const val TC004_WIFI_NAME_START = "ThermalCamera04_" // TC004 wifi name start
    const val TC004_LITE_WIFI_NAME_START = "T04L_"
    const val TC004_MINI_WIFI_NAME_START = "T04M_"
    const val TC005_WIFI_NAME_START = "ThermalCamera05_" // TC005 wifi name start
    private const val TC007_WIFI_NAME_START = "TC007_" // TC007 wifi name start
    const val TC007_BLE_NAME_START = "TC007_" // TC007 ble name start
    const val TC007_WIFI_PASSWORD = "12345678" // TC007 wifi password

    private const val TS004_WIFI_NAME_START = "TS004_" // TS004 wifi name start
    const val TS004_BLE_NAME_START = "TS004_" // TS004 ble name start
    const val TS004_PRO_WIFI_NAME_START = "TS004P_" // TS004 Pro wifi name start
    const val TS004_PRO_BLE_NAME_START = "TS04P_" // TS004 Pro ble name start
    const val TS004_WIFI_PASSWORD = "TS004001" // TS004 wifi password

    const val IS_PORTRAIT: Boolean = false
    const val S_IS_PORTRAIT: Boolean = true

    const val ROTATE_ANGLE = 0
    const val S_ROTATE_ANGLE = 270

    /**
     * True for exactly the devices that UsbDevice.toDeviceAllType maps to something other than
     * UNKNOWN, since both test the same four predicates.
     */
    val UsbDevice.isTargetDevice: Boolean
        /** 是否为当前 APP 支持连接的 USB 设备 */
        get() = isTcTs() || isM256() || isTc001Max() || isHkDevice()

    /**
     * The first matching prefix wins. The prefixes are disjoint ("TS004P_" does not start with
     * "TS004_"), but a new prefix extending an existing one must go above it. Any other string,
     * including an empty one, gives UNKNOWN.
     */
    fun String.toDeviceAllType(): DeviceAllType {
        return when {
            this.startsWith(TC004_WIFI_NAME_START) -> DeviceAllType.TC004
            this.startsWith(TC004_LITE_WIFI_NAME_START) -> DeviceAllType.TC004_LITE
            this.startsWith(TC004_MINI_WIFI_NAME_START) -> DeviceAllType.TC004_MINI
            this.startsWith(TC005_WIFI_NAME_START) -> DeviceAllType.TC005
            this.startsWith(TC007_WIFI_NAME_START) -> DeviceAllType.TC007
            this.startsWith(TS004_WIFI_NAME_START) -> DeviceAllType.TS004
            this.startsWith(TS004_PRO_WIFI_NAME_START) -> DeviceAllType.TS004_PRO
            else -> DeviceAllType.UNKNOWN
        }
    }

    /**
     * Both isTcTs pairs map to TC001, so this never yields TS001 or TC001_PLUS.
     */
    fun UsbDevice.toDeviceAllType(): DeviceAllType = when {
        isTcTs() -> DeviceAllType.TC001
        isTc001Max() -> DeviceAllType.TC001_MAX
        isM256() -> DeviceAllType.M256
        isHkDevice() -> DeviceAllType.TC002C_DUO
        else -> DeviceAllType.UNKNOWN
    }

    fun UsbDevice.isTcTs(): Boolean {
        return (productId == DORRITRO_PRODUCT_ID && vendorId == DORRITRO_VENDOR_ID) || (productId == IR_PRODUCT_ID && vendorId == IR_VENDOR_ID)
    }

    fun UsbDevice.isTc001Max(): Boolean = productId == TC001_MAX_PRODUCT_ID && vendorId == TC001_MAX_VENDOR_ID

    fun UsbDevice.isM256(): Boolean = productId == M256_PRODUCT_ID && vendorId == M256_VENDOR_ID

    fun UsbDevice.isHkDevice(): Boolean = productId == HIK_PRODUCT_ID && vendorId == HIK_VENDOR_ID

}
