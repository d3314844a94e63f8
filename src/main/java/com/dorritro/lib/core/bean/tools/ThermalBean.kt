package com.dorritro.lib.core.bean.tools

/**
 * One temperature sample of a monitored point, line or area (°C).
 */
data class ThermalBean(
    var centerTemp: Float = 0f,
    var maxTemp: Float = 0f,
    var minTemp: Float = 0f,
    var createTime: Long = 0L,
)
