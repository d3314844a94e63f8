/*
 * Switches the night thermal recycler's camera type to AI.
 */
package com.example.thermal_lite.activity

import com.dorritro.menu.constant.CameraType

internal fun setEmissivityAi(activity: M256ThermalActivity) {
    activity.binding.thermalRecyclerNight.cameraType = CameraType.AI
}
