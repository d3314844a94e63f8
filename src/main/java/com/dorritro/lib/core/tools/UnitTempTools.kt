package com.dorritro.lib.core.tools

import com.dorritro.lib.core.common.SharedManager
import java.util.Locale

/**
 * What the camera screens show of a temperature measured in °C, in the unit the user picked.
 */
object UnitTempTools {

    /**
     * A °C value in the user's unit.
     */
    fun c2current(value: Float): Float = UnitTools.toUnit(value, SharedManager.getTemperature())

    /**
     * A value in the user's unit back in °C.
     */
    fun current2c(value: Float): Float = UnitTools.showToCValue(value)

    /**
     * A °C value as shown, one decimal and the unit by default, e.g. 36.55 gives "36.6°C".
     */
    fun getShowStr(value: Float, decimals: Int = 1, includeUnit: Boolean = true): String =
        String.format(Locale.ENGLISH, "%.${decimals}f", NumberTools.scale(c2current(value), decimals)) +
            if (includeUnit) UnitTools.showUnit() else ""

    /**
     * The range of environment temperatures a camera accepts: -10 to 50 °C on the TC007, -10 to
     * 55 °C on the others.
     */
    fun getRangeStr(isTC007: Boolean): String = UnitTools.showConfigC(-10, if (isTC007) 50 else 55)
}
