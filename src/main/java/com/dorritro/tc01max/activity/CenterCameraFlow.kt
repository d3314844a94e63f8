package com.dorritro.tc01max.activity

import com.dorritro.lib.core.bean.ContinuousBean
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

private class CenterCameraFlow(private val continuousBean: ContinuousBean) {
    /**
     * Emits 0 until count, waiting continuaTime ms after each one, the last included.
     */
    suspend operator fun invoke(collector: FlowCollector<Int>) {
        // A count of zero emits nothing.
        repeat(continuousBean.count) {
            collector.emit(it)
            delay(continuousBean.continuaTime)
        }
    }
}
