/*
 * Shows each received second count as video time in the activity's timer label.
 */
package com.example.thermal_lite.activity

import com.dorritro.lib.core.tools.TimeTool

import kotlinx.coroutines.flow.FlowCollector

internal class VideoTimeCollector(private val activity: M256ThermalActivity) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // The value counts seconds, so 5 becomes 5000 ms before formatting.
        activity.binding.popTimeText.text = TimeTool.showVideoTime(value * 1000L)
    }
}
