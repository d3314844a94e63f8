package com.dorritro.lib.core.repository

/**
 * @param AlarmRule 报警规则
 * @param ThresholdTemp 阈值温度
 * @param Debounce 防抖次数
 * @param ToleranceTemp 容差温度
 */
data class TempRule(
    val AlarmRule: Int,
    val ThresholdTemp: Int,
    val Debounce: Int,
    val ToleranceTemp: Int,
    val TempRise: TempRise,
)
