/*
 * Start hook that invokes onStart when non-null, otherwise does nothing.
 */
package com.example.thermal_lite.activity

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Int>.runOnStart(onStart: (() -> Unit)?) {
    onStart?.invoke()
}
