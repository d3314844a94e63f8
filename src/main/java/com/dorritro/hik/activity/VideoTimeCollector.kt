/*
 * Shows each collected second count in tvVideoTime, converting it to milliseconds first (65
 * becomes 65000L) for TimeTool.
 */
package com.dorritro.hik.activity

import com.dorritro.lib.core.tools.TimeTool

import kotlinx.coroutines.flow.FlowCollector

class VideoTimeCollector(private val activity: TC02CDuoThermalActivity) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        activity.binding.tvVideoTime.text = TimeTool.showVideoTime(value * 1000L)
    }
}
