package com.dorritro.lib.core.tools

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale

object NumberTools {

    /**
     * Two decimals, half up, e.g. 25.456 gives "25.46".
     */
    fun to02(value: Float): String = String.format(Locale.ENGLISH, "%.2f", scale(value, 2))

    /**
     * The value rounded half up to two decimals.
     */
    fun to02f(value: Float): Float = scale(value, 2)

    /**
     * The value rounded half up to [scale] decimals.
     */
    fun scale(value: Float, scale: Int): Float {
        if (value.isNaN() || value.isInfinite()) {
            return value
        }
        return BigDecimal(value.toString()).setScale(scale, RoundingMode.HALF_UP).toFloat()
    }
}
