/*
 * A shared singleton no-argument callback whose invoke has no effect.
 */
package com.dorritro.module.thermal.ir.activity

/**
 * 空的无参动作。
 */
internal object NoopUnitAction : () -> Unit {
    override fun invoke() {}
}
