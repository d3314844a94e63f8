/*
 * Builds an IsothermC from the temperature seekbar's tempMode and the given bounds, and hands it
 * to TC007Repository in a suspending call.
 */
package com.dorritro.thermal07

import com.dorritro.lib.core.repository.IsothermC
import com.dorritro.lib.core.repository.TC007Repository
import com.dorritro.lib.ui.widget.seekbar.VerticalRangeSeekBar

suspend fun IRThermal07Activity.applyIsotherm(maxValue: Int, minValue: Int) {
    // The max and min values are each passed twice, in mirrored order (max, min, min, max).
    TC007Repository.setIsotherm(
        IsothermC(
            findViewById<VerticalRangeSeekBar>(R.id.temperature_seekbar).tempMode,
            maxValue, minValue, minValue, maxValue
        )
    )
}
