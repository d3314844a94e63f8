/*
 * Switches the secondary menu view to the AI camera type when invoked.
 */
package com.dorritro.tc01max.activity

import com.dorritro.menu.constant.CameraType

class SetAiCameraTypeLambda(val activity: TC01MaxThermalActivity) : () -> Unit {
    override fun invoke() {
        activity.binding.menuSecondView.setCameraType(CameraType.AI)
    }
}
