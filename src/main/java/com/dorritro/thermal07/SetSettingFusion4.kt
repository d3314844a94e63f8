/*
 * Suspends until the repository mode change returns, hides the input and lock temperature icons
 * whatever the outcome, then logs the returned message. Only a non-null result with code 200
 * updates the night menu view and the saved fusion type together, so the two stay in step.
 */
package com.dorritro.thermal07

import android.view.View
import android.widget.ImageView

import com.elvishew.xlog.XLog
import com.dorritro.lib.core.common.WifiSaveSettingUtil
import com.dorritro.lib.core.repository.TC007Repository
import com.dorritro.lib.ui.MenuSecondNightView
import com.dorritro.thermal07.R

// Switches the device to mode 4 and, on success, stores fusion type 4
suspend fun setSettingFusion4(activity: IRThermal07Activity) {
    val commonResult = TC007Repository.setMode(4)
    // The icons are hidden after the call returns, on failure as well as success.
    activity.findViewById<ImageView>(R.id.temperature_iv_input).visibility = View.INVISIBLE
    activity.findViewById<ImageView>(R.id.temperature_iv_lock).visibility = View.INVISIBLE
    XLog.i("设备：${commonResult?.message}")
    if (commonResult != null) {
        // Any other code, like a null result, skips both updates.
        if (200 == commonResult.code) {
            activity.findViewById<MenuSecondNightView>(R.id.thermal_recycler_night).setDualFusionType(4)
            WifiSaveSettingUtil.fusionType = 4
        }
    }
}
