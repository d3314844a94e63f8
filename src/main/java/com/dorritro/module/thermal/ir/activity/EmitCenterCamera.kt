/*
 * Emits ids 0 to count-1 with a continuaTime pause after each one, including the last; a count of
 * 0 emits nothing.
 */
package com.dorritro.module.thermal.ir.activity

import com.dorritro.lib.core.bean.ContinuousBean

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Int>.emitCenterCamera(continuousBean: ContinuousBean) {
    val count = continuousBean.count
    for (id in 0 until count) {
        emit(id)
        delay(continuousBean.continuaTime)
    }
}
