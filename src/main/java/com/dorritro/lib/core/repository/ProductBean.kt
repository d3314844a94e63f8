package com.dorritro.lib.core.repository

/**
 * TC007 产品信息: serial number and firmware version.
 */
data class ProductBean(
    val ProductSN: String?,
    val Version: Version07Bean?
) {
    /** 固件版本号, "Major.Minor.Build"; empty when the device sent no version */
    fun getVersionStr(): String = if (Version == null) "" else "${Version.Major}.${Version.Minor}.${Version.Build}"
}
