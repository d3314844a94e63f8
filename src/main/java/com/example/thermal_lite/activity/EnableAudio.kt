/*
 * Turns audio recording on in the saved settings, the camera popup's selection and, when one
 * exists, the video recorder.
 */
package com.example.thermal_lite.activity

import com.dorritro.module.thermal.ir.popup.CameraItemPopup

internal fun enableAudio(activity: M256ThermalActivity, cameraData: CameraItemPopup) {
    activity.saveSetBean.recordAudio = true
    cameraData.setAudioSelect(true)
    activity.videoRecord?.updateAudioState(true)
}
