/*
 * Emits the indices 0 up to continuousBean.count minus one and suspends for continuaTime after
 * each one, so a collector receives one value per interval.
 */
package com.dorritro.hik.activity

import com.dorritro.lib.core.bean.ContinuousBean
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class CenterCameraFlow(private val continuousBean: ContinuousBean) : suspend (FlowCollector<Int>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Int>) {
        (0 until continuousBean.count).forEach {
            collector.emit(it)
            delay(continuousBean.continuaTime)
        }
    }
}
