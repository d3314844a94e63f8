/*
 * Shows each collected seconds count in the activity's video-time label.
 */
package com.dorritro.tc01max.activity

import com.dorritro.lib.core.tools.TimeTool
import kotlinx.coroutines.flow.FlowCollector

class VideoTimeCollector(private val activity: TC01MaxThermalActivity) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        // Scaled by 1000 before formatting, so 65 is passed as 65000.
        activity.binding.tvVideoTime.text = TimeTool.showVideoTime(value.toLong() * 1000)
    }

}
