package com.dorritro.lib.core.repository

/**
 * 自定义伪彩: the colours (0xRRGGBB) and where each sits on the bar (0-1).
 */
data class Custom(
    val colors: List<Int>,
    val places: List<Float>
)
