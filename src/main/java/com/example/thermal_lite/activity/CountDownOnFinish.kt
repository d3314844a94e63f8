/*
 * Completion hook that runs onFinish if given, ignoring the cause.
 */
package com.example.thermal_lite.activity

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Int>.runOnFinish(cause: Throwable?, onFinish: (() -> Unit)?) {
    onFinish?.invoke()
}
