/*
 * A no-op callback for places that require a Function0 but have nothing to do.
 */
package com.dorritro.module.thermal.ir.activity

/** 空实现. */
internal object SwitchAmplifyEmpty : Function0<Unit> {

    override fun invoke() {
    }
}
