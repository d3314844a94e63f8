/*
 * Singleton no-argument callback whose invocation does nothing and returns Unit.
 */
package com.example.thermal_lite.activity

internal object AudioDeniedNoOpAction : () -> Unit {
    override fun invoke() = Unit
}
