/*
 * Keeps the isotherm limits in Celsius on the activity while a range bar is dragged, then on
 * release sends them as an IsothermC in tenths of a Kelvin. The activity's isTouchSeekBar flag
 * gates range updates, and mode keeps the last tempMode for the request.
 */
package com.dorritro.thermal07

import androidx.lifecycle.lifecycleScope
import com.dorritro.lib.core.repository.IsothermC
import com.dorritro.lib.core.repository.TC007Repository
import com.dorritro.lib.core.tools.UnitTools
import com.dorritro.lib.ui.widget.seekbar.OnRangeChangedListener
import com.dorritro.lib.ui.widget.seekbar.RangeSeekBar
import kotlinx.coroutines.launch

class IsothermRangeListener(private val activity: IRThermal07Activity) : OnRangeChangedListener {
    var mode = 0
    override fun onRangeChanged(view: RangeSeekBar, leftValue: Float, rightValue: Float, isFromUser: Boolean, tempMode: Int) {
        if (activity.isTouchSeekBar) {
            // Only tempMode 1 or 3 uses the left bound; otherwise the lower limit is left open at
            // -Float.MAX_VALUE.
            activity.editMinValue = if (tempMode == 1 || tempMode == 3) UnitTools.showToCValue(leftValue) else -Float.MAX_VALUE
            activity.editMaxValue = if (tempMode == 2 || tempMode == 3) UnitTools.showToCValue(rightValue) else Float.MAX_VALUE
            mode = tempMode
        }
    }

    override fun onStartTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {
        activity.isTouchSeekBar = true
    }

    override fun onStopTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {
        activity.isTouchSeekBar = false
        // Celsius to tenths of a Kelvin
        val max = ((activity.editMaxValue + 273.15f) * 10).toInt()
        // For example, 25 °C gives (25 + 273.15) * 10 = 2981.5, which truncates to 2981; an open
        // limit saturates to Int.MIN_VALUE or Int.MAX_VALUE.
        val min = ((activity.editMinValue + 273.15f) * 10).toInt()
        activity.lifecycleScope.launch {
            val isothermC = IsothermC(mode, max, min, min, max)
            TC007Repository.setIsotherm(isothermC)
        }
    }
}
