/*
 * Callback that finishes the thermal activity when invoked.
 */
package com.dorritro.hik.activity

private class FinishActivityAction(private val activity: TC02CDuoThermalActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
