/*
 * Emits 0 up to count minus one, waiting continuaTime after each emission, including the last; a
 * count of 3 gives 0, 1, 2 and three waits.
 */
package com.example.thermal_lite.activity

import com.dorritro.lib.core.bean.ContinuousBean

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class M256ThermalActivityCenterCameraFlow(
    private val continuousBean: ContinuousBean
) {
    suspend operator fun invoke(collector: FlowCollector<Int>) {
        // A count of zero or below emits nothing and returns at once.
        for (i in 0 until continuousBean.count) {
            collector.emit(i)
            delay(continuousBean.continuaTime)
        }
    }
}
