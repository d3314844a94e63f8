/*
 * Invoking this just calls setToCamera on the activity's second menu view.
 */
package com.dorritro.tc01max.activity

internal class CameraSetToCamera(private val activity: TC01MaxThermalActivity) {
    operator fun invoke() {
        activity.binding.menuSecondView.setToCamera()
    }
}
