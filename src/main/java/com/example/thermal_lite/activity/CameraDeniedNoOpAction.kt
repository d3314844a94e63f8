/*
 * Stateless singleton callback; calling it has no effect and returns Unit.
 */
package com.example.thermal_lite.activity

internal object CameraDeniedNoOpAction : () -> Unit {
    override fun invoke() = Unit
}
