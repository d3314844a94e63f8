/*
 * Requests device mode 3 and logs the reply message first; only a code 200 reply hides the input
 * and lock icons, sets fusion type 2 in the menu and settings, and applies the camera alpha.
 */
package com.dorritro.thermal07

import android.view.View
import android.widget.ImageView
import com.elvishew.xlog.XLog
import com.dorritro.lib.core.common.WifiSaveSettingUtil
import com.dorritro.lib.core.repository.TC007Repository
import com.dorritro.lib.ui.MenuSecondNightView

internal suspend fun IRThermal07Activity.setSettingMode3() {
    val setModeRes = TC007Repository.setMode(3)
    XLog.i("设备："+ setModeRes?.message)
    if (setModeRes != null && setModeRes.code == 200){
            findViewById<ImageView>(R.id.temperature_iv_input).visibility = View.INVISIBLE
            findViewById<ImageView>(R.id.temperature_iv_lock).visibility = View.INVISIBLE
            findViewById<MenuSecondNightView>(R.id.thermal_recycler_night).setDualFusionType(2)
            WifiSaveSettingUtil.fusionType = 2
            setCameraAlpha()
    }
}
