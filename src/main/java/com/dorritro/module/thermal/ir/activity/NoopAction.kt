/*
 * A shared no-argument callback that does nothing when invoked.
 */
package com.dorritro.module.thermal.ir.activity

/** 空动作。 */
internal object NoopAction : () -> Unit {
    override fun invoke() {}
}
