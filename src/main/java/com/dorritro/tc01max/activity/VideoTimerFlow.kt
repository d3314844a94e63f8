/*
 * Drives the recording timer by emitting to the caller's FlowCollector.
 */
package com.dorritro.tc01max.activity

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class VideoTimerFlow {

    // 每秒发送一次已录制秒数，最多 2 小时
    suspend fun run(collector: FlowCollector<Int>) {
        var num = 0
        // The bound is 7200, so 0 is emitted at once and 7199 is the last value.
        while (num < 2 * 60 * 60) {
            collector.emit(num)
            delay(1000)
            num++
        }
    }

}
