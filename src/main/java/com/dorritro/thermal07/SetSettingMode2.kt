/*
 * Requests device mode 2; only a code 200 reply hides the input and lock icons and sets fusion
 * type 7 in the night menu and saved settings.
 */
package com.dorritro.thermal07

import android.view.View
import android.widget.ImageView
import com.elvishew.xlog.XLog
import com.dorritro.lib.core.common.WifiSaveSettingUtil
import com.dorritro.lib.core.repository.TC007Repository
import com.dorritro.lib.ui.MenuSecondNightView

internal suspend fun IRThermal07Activity.setSettingMode2() {
    val setModeRes = TC007Repository.setMode(2)
    if (setModeRes != null && setModeRes.code == 200){
            findViewById<ImageView>(R.id.temperature_iv_input).visibility = View.INVISIBLE
            findViewById<ImageView>(R.id.temperature_iv_lock).visibility = View.INVISIBLE
            findViewById<MenuSecondNightView>(R.id.thermal_recycler_night).setDualFusionType(7)
            WifiSaveSettingUtil.fusionType = 7
    }
    // Logged on every path; the message reads null when no reply came back.
    XLog.i("设备："+setModeRes?.message)
}
