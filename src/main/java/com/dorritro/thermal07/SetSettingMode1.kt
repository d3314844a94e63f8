/*
 * Requests device mode 1; only a code 200 reply sets fusion type 0 in the night menu and saved
 * settings, and the message is always logged.
 */
package com.dorritro.thermal07

import com.elvishew.xlog.XLog
import com.dorritro.lib.core.common.WifiSaveSettingUtil
import com.dorritro.lib.core.repository.TC007Repository
import com.dorritro.lib.ui.MenuSecondNightView

internal suspend fun IRThermal07Activity.setSettingMode1() {
    val setModeRes = TC007Repository.setMode(1)
    if (setModeRes != null && setModeRes.code==200){
        findViewById<MenuSecondNightView>(R.id.thermal_recycler_night).setDualFusionType(0)
        WifiSaveSettingUtil.fusionType = 0
    }
    XLog.i("设备："+setModeRes?.message)
}
