package com.dorritro.lib.core.repository

/**
 * 拍照结果: the names of the IR and the visible-light (DC) picture just taken, under the device's DCIM folder.
 * Either may be null when the device took only one of them.
 */
data class TC0405PhotoBean(
    val iRName: String?,
    val dCName: String?
)
