/*
 * Forwards showCameraActive to the night menu view, which must exist in the current layout, or the
 * call fails.
 */
package com.example.thermal_lite.activity

import com.example.thermal_lite.R
import com.dorritro.lib.ui.MenuSecondNightView

internal fun IRThermalLiteActivity.showCameraActive() {
    findViewById<MenuSecondNightView>(R.id.thermal_recycler_night).showCameraActive()
}
