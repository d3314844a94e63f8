package com.dorritro.lib.core.tools

import com.dorritro.lib.core.common.SharedManager
import java.util.Locale

/**
 * Temperatures between °C, in which the cameras measure, and the unit the user picked
 * (SharedManager temperature: 1 °C, 0 °F, 2 K).
 */
object UnitTools {

    const val UNIT_F = 0
    const val UNIT_C = 1
    const val UNIT_K = 2

    private fun unit(): Int = SharedManager.getTemperature()

    /**
     * The unit's symbol: "°C", "°F" or "K".
     */
    fun showUnit(): String = when (unit()) {
        UNIT_F -> "°F"
        UNIT_K -> "K"
        else -> "°C"
    }

    /**
     * A °C value in the user's unit.
     */
    fun showUnitValue(value: Float): Float = toUnit(value, unit())

    /**
     * A °C value in the user's unit, or left in °C when [isShowC].
     */
    fun showUnitValue(value: Float, isShowC: Boolean): Float = if (isShowC) value else showUnitValue(value)

    /**
     * A value in the user's unit back in °C.
     */
    fun showToCValue(value: Float): Float = when (unit()) {
        UNIT_F -> (value - 32f) / 1.8f
        UNIT_K -> value - 273.15f
        else -> value
    }

    /**
     * A °C range in the user's unit, e.g. "(-10~55°C)" or "(14~131°F)".
     */
    fun showConfigC(min: Int, max: Int): String =
        "(${format(showUnitValue(min.toFloat()))}~${format(showUnitValue(max.toFloat()))}${showUnit()})"

    internal fun toUnit(value: Float, unit: Int): Float = when (unit) {
        UNIT_F -> value * 1.8f + 32f
        UNIT_K -> value + 273.15f
        else -> value
    }

    /**
     * Whole numbers without decimals, others with one, e.g. 55 gives "55", 13.1 gives "13.1".
     */
    internal fun format(value: Float): String {
        val rounded = NumberTools.scale(value, 1)
        return if (rounded == rounded.toInt().toFloat()) rounded.toInt().toString()
        else String.format(Locale.ENGLISH, "%.1f", rounded)
    }
}
