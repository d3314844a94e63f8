package com.dorritro.lib.core.repository

/**
 * TS004 伪彩参数
 */
data class PseudoColorBean(
    val enable: Boolean?,
    val mode: Int?   //色带模式
)
