/*
 * A shared no-argument callback whose invocation does nothing.
 */
package com.example.thermal_lite.activity

object StoragePermissionDeniedNoop : () -> Unit {
    override fun invoke() = Unit
}
