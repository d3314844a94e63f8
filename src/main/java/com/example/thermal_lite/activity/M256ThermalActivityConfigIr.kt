/*
 * Applies the activity's current temperature mode as the IR gain setting through IRTool.
 */
package com.example.thermal_lite.activity

import com.example.thermal_lite.util.IRTool

internal fun configIr(activity: M256ThermalActivity) {
    IRTool.basicGainSet(activity.temperatureMode)
}
