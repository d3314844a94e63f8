/*
 * Calls activity.setPColor, passing a PColorCallback only for the end indexes, judged by the
 * temperature seek bar's tempMode.
 */
package com.dorritro.thermal07

import com.blankj.utilcode.util.ToastUtils
import com.dorritro.lib.ui.widget.seekbar.VerticalRangeSeekBar

class PColorAction(private val activity: IRThermal07Activity, private val index: Int, private val size: Int, private val value: Int) {
    suspend operator fun invoke() {
        if (activity.findViewById<VerticalRangeSeekBar>(R.id.temperature_seekbar).tempMode != 0) {
            // With a non-zero tempMode, index 0 or index size resets the limits, refreshes the
            // seek bar and shows an unsupported-mode toast.
            if (index == 0 || index == size) {
                activity.setDefLimit()
                activity.updateTemperatureSeekBar(false)
                ToastUtils.showShort(R.string.tc_unsupport_mode)
            }
        }
        // The callback branch is taken when index equals size, or when index is 0 with a non-zero
        // tempMode.
        if ((activity.findViewById<VerticalRangeSeekBar>(R.id.temperature_seekbar).tempMode == 0 || index != 0) && index != size) {
            activity.setPColor(index, value)
        } else {
            activity.setPColor(index, value, PColorCallback(activity))
        }
    }
}
