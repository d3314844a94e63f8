package com.dorritro.lib.core.repository

/**
 * TC007 温度字体: colour as 0xRRGGBB and size.
 */
data class Isotherm(
    val Color: Int,
    val Size: Int
)
