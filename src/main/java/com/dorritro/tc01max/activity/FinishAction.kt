/*
 * Callback object that closes the given thermal activity when invoked.
 */
package com.dorritro.tc01max.activity

class FinishAction(private val activity: TC01MaxThermalActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
