/*
 * Calls the same onCompassUpdate as StartCompassUpdate and returns its result, so the two
 * callbacks behave the same.
 */
package com.dorritro.module.thermal.ir.activity

internal class StopCompassUpdate(private val receiver: IRThermalNightActivity<*>) : Function0<Boolean> {

    override fun invoke(): Boolean {
        return receiver.onCompassUpdate()
    }
}
