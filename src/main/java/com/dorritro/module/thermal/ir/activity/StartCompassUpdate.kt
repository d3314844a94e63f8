/*
 * Wraps the activity's onCompassUpdate as a callback and returns its Boolean result unchanged.
 */
package com.dorritro.module.thermal.ir.activity

internal class StartCompassUpdate(private val receiver: IRThermalNightActivity<*>) : Function0<Boolean> {

    override fun invoke(): Boolean {
        return receiver.onCompassUpdate()
    }
}
