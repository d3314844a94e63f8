/*
 * Renders each emitted second count into popTimeText.
 */
package com.dorritro.thermal07.activity

import com.dorritro.lib.core.tools.TimeTool
import kotlinx.coroutines.flow.FlowCollector

private class VideoTimeCollector(
    private val activity: TC07ThermalActivity
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // showVideoTime gets milliseconds, so 75 seconds become 75000L.
        activity.binding.popTimeText.text = TimeTool.showVideoTime(value * 1000L)
    }
}
