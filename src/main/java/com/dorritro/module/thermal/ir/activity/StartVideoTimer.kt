/*
 * A cold flow that emits 0, 1, and so on, one value per second; each collector gets its own count
 * starting at 0.
 */
package com.dorritro.module.thermal.ir.activity

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun startVideoTimer(
    ): Flow<Int> = flow {
        var count = 0
        // After 7200 emissions, which is two hours, the flow completes and no more updates reach
        // the collector.
        while (count < 7200) {
            emit(count)
            delay(1000)
            count++
        }
    }
