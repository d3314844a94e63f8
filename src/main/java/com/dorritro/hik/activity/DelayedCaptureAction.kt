/*
 * Starts a capture either through a countdown or immediately.
 */
package com.dorritro.hik.activity

import com.dorritro.menu.constant.CameraType
import com.dorritro.module.thermal.ir.activity.BaseIRActivity

class DelayedCaptureAction(private val activity: TC02CDuoThermalActivity) : () -> Unit {
    override fun invoke() {
        // The countdown runs only outside AI camera mode and with a positive delayCaptureSecond;
        // for example, a value of 3 sets the DELAY state and counts down three seconds.
        if(activity.binding.menuSecondView.cameraType != CameraType.AI && activity.saveSetBean.delayCaptureSecond > 0){
            activity.cameraState = BaseIRActivity.CameraState.DELAY
            activity.binding.menuSecondView.setToRecord(true)
            activity.binding.timeDownView.downSecond(activity.saveSetBean.delayCaptureSecond)
            // Returning here keeps centerCamera from also firing immediately.
            return
        }
        activity.centerCamera()
    }
}
