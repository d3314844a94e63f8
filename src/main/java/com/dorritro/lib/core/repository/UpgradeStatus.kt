package com.dorritro.lib.core.repository

/** 升级进度信息
 * @param status 升级状态
 * @param percent 升级进度百分比
 */
data class UpgradeStatus(val status: Int, val percent: Int)
