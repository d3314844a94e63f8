/*
 * When invoked, sets the activity's thermalRecyclerNight to camera type CameraType.AI.
 */
package com.dorritro.thermal07.activity

import com.dorritro.menu.constant.CameraType

class EmissivityTipsAction(private val activity: TC07ThermalActivity) : () -> Unit {
    override fun invoke() {
        activity.binding.thermalRecyclerNight.cameraType = CameraType.AI
    }
}
