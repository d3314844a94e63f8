/*
 * Carries one upgrade's status, percent and error code as three non-null integers, compared by
 * value.
 */
package com.dorritro.lib.core.repository

data class TC07UpgradeStatus(
    val Status: Int,    // 升级状态
    val Percent: Int,   // 升级百分比
    val Code: Int,      // 升级错误码
)
