/*
 * Enables audio recording when invoked: saves the preference, marks the popup's audio item
 * selected and tells any active video recorder.
 */
package com.dorritro.tc01max.activity

import com.dorritro.module.thermal.ir.popup.CameraItemPopup

class EnableAudioLambda(val activity: TC01MaxThermalActivity, val cameraItemPopup: CameraItemPopup) : () -> Unit {
    override fun invoke() {
        activity.saveSetBean.recordAudio = true
        cameraItemPopup.isAudioSelect = true
        activity.videoRecord?.updateAudioState(true)
    }
}
