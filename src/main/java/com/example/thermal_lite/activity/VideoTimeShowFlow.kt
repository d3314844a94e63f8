/*
 * Emits seconds 0 to time - 1, pausing one second after each, and emits nothing when time ≤ 0.
 */
package com.example.thermal_lite.activity

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * 录制视频时间显示
 */
internal suspend fun FlowCollector<Int>.videoTimeShowFlow(time: Int) {
    repeat(time) { second ->
        emit(second)
        delay(1000)
    }
}
