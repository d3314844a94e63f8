/*
 * Shows the contrast seek bar's value as a percent while dragging and applies it only when the
 * drag ends.
 */
package com.example.thermal_lite.activity

import android.widget.SeekBar
import android.widget.TextView

import com.dorritro.lib.core.comm.IrParam

class ParamLevelContrastListener(
    private val tvProcess: TextView?,
    private val activity: IRThermalLiteActivity
) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(
        seekBar: SeekBar?,
        progress: Int,
        fromUser: Boolean
    ) {
        tvProcess?.text = "$progress%"
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {}
    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        // Scales progress by 2.56 for the contrast command, so 50 gives 128 and 100 gives 256,
        // which is clamped to 255; the raw progress is then saved as ParamLevel.
        val v = (seekBar!!.progress * 2.56f).toInt()
        val v2 = if (v > 255) {
            255
        } else {
            v
        }
        activity.setContrastConfig(v2) // 发送指令
        activity.setConfigForIr(IrParam.ParamLevel, seekBar.progress)
    }

}
