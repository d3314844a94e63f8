package com.example.thermal_lite.activity

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun runVideoTicks(collector: FlowCollector<Int>) {
    // one tick per second, at most two hours
    val seconds = 7200
    repeat(seconds) {
        // Values run 0 to 7199, and the first emits without waiting.
        collector.emit(it)
        delay(1000)
    }
}
