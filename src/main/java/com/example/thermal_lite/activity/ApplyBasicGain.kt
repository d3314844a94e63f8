/*
 * Applies the activity's temperatureMode through IRTool's basic gain setting.
 */
package com.example.thermal_lite.activity

import com.example.thermal_lite.util.IRTool

private fun IRThermalLiteActivity.applyBasicGain() {
    IRTool.basicGainSet(temperatureMode)
}
