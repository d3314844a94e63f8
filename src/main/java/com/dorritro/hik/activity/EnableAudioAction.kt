/*
 * Callback that turns audio recording on in the saved settings, marks the popup's audio item
 * selected and updates the video recorder when one exists.
 */
package com.dorritro.hik.activity

import com.dorritro.module.thermal.ir.popup.CameraItemPopup

private class EnableAudioAction(private val activity: TC02CDuoThermalActivity, private val cameraItemPopup: CameraItemPopup) : () -> Unit {
    override fun invoke() {
        activity.saveSetBean.recordAudio = true
        cameraItemPopup.setAudioSelect(true)
        activity.videoRecord?.updateAudioState(true)
    }
}
