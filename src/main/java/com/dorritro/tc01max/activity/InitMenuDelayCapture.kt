/*
 * Decides whether a capture starts a countdown or goes straight to centerCamera, based on the
 * menu's camera type and the saved delay.
 */
package com.dorritro.tc01max.activity

import com.dorritro.menu.constant.CameraType
import com.dorritro.module.thermal.ir.activity.BaseIRActivity

private class InitMenuDelayCapture(private val activity: TC01MaxThermalActivity) {
    operator fun invoke() {
        // For example, delayCaptureSecond 3 with a non-AI type starts downSecond(3), while 0 or
        // the AI type skips the countdown.
        if (activity.binding.menuSecondView.getCameraType() != CameraType.AI && activity.saveSetBean.delayCaptureSecond > 0) {
            activity.cameraState = BaseIRActivity.CameraState.DELAY
            activity.binding.menuSecondView.setToRecord(true)
            activity.binding.timeDownView.downSecond(activity.saveSetBean.delayCaptureSecond)
        } else {
            activity.centerCamera()
        }
    }
}
