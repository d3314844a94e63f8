/*
 * Forwards each tick value unchanged to the onTick callback.
 */
package com.example.thermal_lite.activity

internal suspend fun runOnTick(value: Int, onTick: (Int) -> Unit) {
    onTick.invoke(value)
}
