/*
 * Emits an elapsed-seconds counter, one value per second, for up to two hours.
 */
package com.dorritro.thermal07.activity

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<Int>.emitVideoSeconds() {
    (0 until 60 * 60 * 2).forEach { seconds ->
        emit(seconds)
        delay(1000)
    }
}
