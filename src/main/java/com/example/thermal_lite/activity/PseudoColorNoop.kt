/*
 * A shared no-argument callback whose invocation does nothing.
 */
package com.example.thermal_lite.activity

object PseudoColorNoop : () -> Unit {
    override fun invoke() = Unit
}
