/*
 * Turns range seek bar drags into isotherm limits: onStartTrackingTouch sets isTouchSeekBar,
 * onRangeChanged writes Celsius limits to the activity, and onStopTrackingTouch sends them in
 * tenths of a kelvin with the last mode.
 */
package com.dorritro.thermal07.activity

import androidx.lifecycle.lifecycleScope
import com.dorritro.lib.core.repository.IsothermC
import com.dorritro.lib.core.repository.TC007Repository
import com.dorritro.lib.core.tools.UnitTempTools
import com.dorritro.lib.ui.widget.seekbar.OnRangeChangedListener
import com.dorritro.lib.ui.widget.seekbar.RangeSeekBar
import kotlinx.coroutines.launch

class TempRangeChangeListener(private val activity: TC07ThermalActivity) : OnRangeChangedListener {
    /**
     * Last mode seen while touching; stays 0 until the first one arrives.
     */
    var mode = 0
    override fun onRangeChanged(view: RangeSeekBar, leftValue: Float, rightValue: Float, isFromUser: Boolean, mode: Int) {
        if (activity.isTouchSeekBar) {
            // Modes 1 and 3 bound the minimum, 2 and 3 the maximum; an unused side becomes
            // ±Float.MAX_VALUE.
            activity.limitTempMin = if (mode == 1 || mode == 3) {
                UnitTempTools.current2c(leftValue)
            } else {
                -Float.MAX_VALUE
            }
            activity.limitTempMax = if (mode == 2 || mode == 3) {
                UnitTempTools.current2c(rightValue)
            } else {
                Float.MAX_VALUE
            }
            this.mode = mode
        }
    }

    override fun onStartTrackingTouch(view: RangeSeekBar, leftTouch: Boolean) {
        activity.isTouchSeekBar = true
    }

    override fun onStopTrackingTouch(view: RangeSeekBar, leftTouch: Boolean) {
        activity.isTouchSeekBar = false
        val maxTemp = (activity.limitTempMax + 273.15f)
        val minTemp = (activity.limitTempMin + 273.15f)
        activity.lifecycleScope.launch {
            // 20 °C gives 293.15 × 10 → 2931; an unbounded side overflows to infinity and toInt
            // clamps it to Int.MAX_VALUE or Int.MIN_VALUE.
            TC007Repository.setIsotherm(IsothermC(mode, (10 * maxTemp).toInt(),(10 * minTemp).toInt(), (10 * minTemp).toInt(), (10 * maxTemp).toInt()))
        }
    }
}
