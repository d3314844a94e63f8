/*
 * Shows a seek bar's progress as a percent label and copies it into the activity's cameraAlpha
 * while dragging. On release, it saves the value to WifiSaveSettingUtil.twoLightAlpha and sends it
 * as wifiAttributeBean.ratio through TC007Repository in the activity's lifecycle scope.
 */
package com.dorritro.thermal07

import android.widget.SeekBar
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.dorritro.lib.core.common.WifiSaveSettingUtil
import com.dorritro.lib.core.repository.TC007Repository
import kotlinx.coroutines.launch

class CameraAlphaSeekBarListener(private val tvProcess: TextView?, private val activity: IRThermal07Activity) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        tvProcess?.text = "$progress%"
        activity.cameraAlpha = seekBar!!.progress
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) { }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        WifiSaveSettingUtil.twoLightAlpha = activity.cameraAlpha
        // The device is updated only here, once per release, so a drag does not send a request for
        // each step.
        activity.lifecycleScope.launch {
            activity.wifiAttributeBean.ratio = activity.cameraAlpha
            TC007Repository.setRatio(activity.wifiAttributeBean)
        }
    }
}
