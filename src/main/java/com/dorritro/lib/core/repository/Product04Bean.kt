package com.dorritro.lib.core.repository

/**
 * TC004/TC005 产品信息: serial number and firmware version.
 */
data class Product04Bean(
    val productSN: String?,
    val version: Version04Bean?
) {
    /** 固件版本号, "Major.Minor.Build"; empty when the device sent no version */
    val versionStr: String
        get() = if (version == null) "" else "${version.Major}.${version.Minor}.${version.Build}"
}
