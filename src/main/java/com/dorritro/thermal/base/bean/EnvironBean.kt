/*
 * Holds one environment preset: ambient temperature, distance, emissivity, id, name and an in-use
 * flag.
 */
package com.dorritro.thermal.base.bean

data class EnvironBean(
    var id: Int = 1,
    var name: String = "1",
    var environment: Float = 30.0f,//环境温度
    var distance: Float = 0.25f,//距离
    var radiation: Float = 0.95f,//发射率
    var use: Boolean = false,
)
