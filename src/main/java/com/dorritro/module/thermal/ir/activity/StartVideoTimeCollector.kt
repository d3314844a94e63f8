/*
 * Shows each emitted count of recording seconds in pop_time_text, multiplying by 1000 for
 * TimeTool.showVideoTime, so 65 becomes 65000. It must be collected on the main thread because it
 * sets a view's text.
 */
package com.dorritro.module.thermal.ir.activity

import com.dorritro.lib.core.tools.TimeTool
import kotlinx.coroutines.flow.FlowCollector

internal class StartVideoTimeCollector(
    private val activity: IRThermalNightActivity<*>
) : FlowCollector<Int>  {

    override suspend fun emit(value: Int) {
        activity.commonViews.pop_time_text.text = TimeTool.showVideoTime(value * 1000L)
    }
}
