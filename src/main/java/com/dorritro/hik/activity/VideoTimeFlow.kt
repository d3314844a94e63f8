/*
 * Cold flow emitting 0 to 7199, one value per second, stopping after two hours.
 */
package com.dorritro.hik.activity

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

private fun videoTimeFlow(): Flow<Int> {
    return flow {
        for (i in 0 until 2 * 60 * 60) {
            emit(i)
            delay(1000)
        }
    }
}
