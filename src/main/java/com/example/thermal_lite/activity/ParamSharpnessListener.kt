/*
 * Shows the sharpness seek bar's value as a percent while dragging; when the drag ends it notifies
 * the CommSeekBar and then applies the value.
 */
package com.example.thermal_lite.activity

import android.widget.SeekBar
import android.widget.TextView

import com.dorritro.lib.core.comm.IrParam
import com.dorritro.lib.ui.widget.CommSeekBar

class ParamSharpnessListener(
    private val tvProcess: TextView?,
    private val commSeekBar: CommSeekBar,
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
        commSeekBar.stopTrackTouchLevel()
        seekBar?.let {
            // Progress is treated as a percent of the activity's levelMax and truncated, so with a
            // levelMax of 200, progress 50 gives 100; the raw progress is saved as ParamSharpness.
            activity.setDdeConfig((it.progress / 100f * activity.levelMax).toInt())
            activity.setConfigForIr(IrParam.ParamSharpness, it.progress)
        }
    }
}
