/*
 * A shared no-argument callback that does nothing when invoked.
 */
package com.example.thermal_lite.activity

internal object AmplifyNoOpAction : () -> Unit {
    override fun invoke() = Unit
}
