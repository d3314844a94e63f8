/*
 * Wraps a cancel listener so that after it runs, the night menu's dual fusion type is reset from
 * WifiSaveSettingUtil.fusionType.
 */
package com.dorritro.thermal07

import com.dorritro.lib.core.common.WifiSaveSettingUtil
import com.dorritro.lib.ui.MenuSecondNightView

class CustomPseudoCancelAction(
    private val cancelListener: () -> Unit,
    private val activity: IRThermal07Activity
) : () -> Unit {
    override fun invoke() {
        cancelListener()
        activity.findViewById<MenuSecondNightView>(R.id.thermal_recycler_night)
            .setDualFusionType(WifiSaveSettingUtil.fusionType)
    }
}
