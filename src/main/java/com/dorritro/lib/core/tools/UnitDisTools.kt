package com.dorritro.lib.core.tools

import com.dorritro.lib.core.common.SharedManager
import java.util.Locale

/**
 * Distances, kept in metres, in the unit the user picked (SharedManager unit distance: 0 m, 1 ft).
 */
object UnitDisTools {

    private const val FEET_PER_METRE = 3.28084f

    private fun isFeet(): Boolean = SharedManager.getUnitDistance() == 1

    fun getUnitStr(): String = if (isFeet()) "ft" else "m"

    /**
     * A distance in metres in the user's unit, two decimals, e.g. 1 m gives "1.00" or "3.28".
     */
    fun getShowStr(metre: Float): String =
        String.format(Locale.ENGLISH, "%.2f", NumberTools.scale(if (isFeet()) metre * FEET_PER_METRE else metre, 2))

    /**
     * The range of distances a camera accepts: 0.2 to 4 m on the TC007, 0.2 to 5 m on the others.
     */
    fun getRangeStr(isTC007: Boolean): String {
        val max = if (isTC007) 4f else 5f
        return "(${getShowStr(0.2f)}~${getShowStr(max)}${getUnitStr()})"
    }
}
