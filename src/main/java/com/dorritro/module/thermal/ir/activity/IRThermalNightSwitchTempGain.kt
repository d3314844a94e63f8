/*
 * Finishes a temperature-gain switch by hiding the loading dialog and clearing the activity's
 * isTempShowDialog flag.
 */
package com.dorritro.module.thermal.ir.activity

internal class IRThermalNightSwitchTempGain(
    private val activity: IRThermalNightActivity<*>
) {
    operator fun invoke() {
        activity.dismissLoadingDialog()
        activity.isTempShowDialog = false
    }
}
