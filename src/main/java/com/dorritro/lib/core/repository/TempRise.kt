package com.dorritro.lib.core.repository

/**
 * 温升设置
 */
data class TempRise(
    var Enable: Boolean,
    var TRTemp: Int,
    var TRTime: Int,
    var TRNum: Int,
)
