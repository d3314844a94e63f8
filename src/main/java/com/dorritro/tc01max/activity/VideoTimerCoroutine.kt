/*
 * Pipes VideoTimerFlow's ticks into VideoTimeCollector, and run suspends until the count ends or
 * its coroutine is cancelled.
 */
package com.dorritro.tc01max.activity

import kotlinx.coroutines.flow.flow

class VideoTimerCoroutine(private val activity: TC01MaxThermalActivity) {

    suspend fun run() {
        val flow = flow {
            VideoTimerFlow().run(this)
        }
        flow.collect(VideoTimeCollector(activity))
    }

}
