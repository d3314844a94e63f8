/*
 * Keeps the camera overlay opacity in step with a seek bar. Each progress change shows the
 * percentage, stores it on the activity and in saved settings, then pushes it to the camera
 * preview.
 */
package com.example.thermal_lite.activity

import android.widget.SeekBar
import android.widget.TextView
import com.example.thermal_lite.R
import com.dorritro.lib.core.common.SaveSettingUtil
import com.dorritro.lib.ui.camera.CameraPreView

class CameraAlphaSeekBarListener(
    private val tvProcess: TextView?,
    private val activity: IRThermalLiteActivity,
) : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        tvProcess?.text = "$progress%"
        activity.cameraAlpha = seekBar!!.progress
        SaveSettingUtil.twoLightAlpha = activity.cameraAlpha
        // Dividing by 100 turns the percent into a fraction, so 40 becomes 0.4f.
        activity.findViewById<CameraPreView>(R.id.cameraPreview)?.setCameraAlpha(activity.cameraAlpha / 100.0f)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) = Unit

    override fun onStopTrackingTouch(seekBar: SeekBar?) = Unit
}
