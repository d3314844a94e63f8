/*
 * Shows seek bar progress as a percentage and, on release, converts it to a sharpness level as a
 * fraction of the activity's levelMax, stores it and sends it as the IR sharpness parameter.
 */
package com.dorritro.thermal07

import android.widget.SeekBar
import android.widget.SeekBar.OnSeekBarChangeListener
import android.widget.TextView
import com.dorritro.lib.core.comm.IrParam
import com.dorritro.lib.ui.widget.CommSeekBar

internal class SharpnessSeekBarListener(
    val tvProcess: TextView?,
    val seekBar: CommSeekBar,
    val activity: IRThermal07Activity,
) :
    OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        tvProcess?.text = "$progress%"
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        this.seekBar.stopTrackTouchLevel()
        seekBar?.run {
            activity.ddeConfig =
                ((progress.toFloat() / 100) * activity.levelMax).toInt()
            activity.setConfigForIr(IrParam.ParamSharpness, activity.ddeConfig)
        }
    }
}
