/*
 * Emits a descending countdown into the collecting flow.
 */
package com.example.thermal_lite.activity

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * A count of 3 emits 3, 2, 1, each followed by timeDelay; a count of zero or less emits nothing.
 */
internal suspend fun FlowCollector<Int>.countDown(count: Int, timeDelay: Long) {
    var tempCount = count
    while (tempCount > 0) {
        emit(tempCount)
        delay(timeDelay)
        tempCount--
    }
}
