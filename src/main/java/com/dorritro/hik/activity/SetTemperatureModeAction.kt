/*
 * Pushes the saved temperature mode to the device through HikHelper while a loading dialog is
 * shown.
 */
package com.dorritro.hik.activity

import com.dorritro.libhik.util.HikHelper
import kotlinx.coroutines.CoroutineScope

class SetTemperatureModeAction(private val activity: TC02CDuoThermalActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.showLoadingDialog()
        // The dialog is dismissed only after setTemperatureMode returns.
        HikHelper.setTemperatureMode(activity.saveSetBean.temperatureMode)
        activity.dismissLoadingDialog()
    }
}
