/*
 * Shows seek bar progress as a percentage and, on release, scales it into a contrast level that is
 * sent as the IR level parameter.
 */
package com.dorritro.thermal07

import android.widget.SeekBar
import android.widget.SeekBar.OnSeekBarChangeListener
import android.widget.TextView
import com.dorritro.lib.core.comm.IrParam

internal class ContrastSeekBarListener(val tvProcess: TextView?, val activity: IRThermal07Activity) :
    OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        tvProcess?.text = "$progress%"
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        val value =
            (seekBar!!.progress * 2.56f).toInt().let { if (it > 255) 255 else it } + 1
        activity.contrastConfig = value
        activity.setConfigForIr(IrParam.ParamLevel, activity.contrastConfig)
    }
}
