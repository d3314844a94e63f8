package com.dorritro.module.thermal.ir.activity

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits countdownLength down to 1 with an interval pause after each; 3 gives 3, 2, 1.
 */
suspend fun FlowCollector<Int>.emitCountDown(countdownLength: Int, interval: Long) {
    for (time in countdownLength downTo 1) {
        emit(time)
        delay(interval)
    }
}
