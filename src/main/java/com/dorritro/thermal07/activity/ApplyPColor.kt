/*
 * Applies a pseudo-colour palette by index; outside temperature mode 0, indexes 0 and size first
 * reset the limits and show an unsupported-mode toast.
 */
package com.dorritro.thermal07.activity

import androidx.lifecycle.lifecycleScope
import com.dorritro.lms.sdk.weiget.TToast
import com.dorritro.thermal07.R
import kotlinx.coroutines.launch

internal suspend inline fun applyPColor(
  activity: TC07ThermalActivity, index: Int, size: Int, color: Int
) {
  if (activity.binding.temperatureSeekbar.tempMode != 0) {
      if (index == 0 || index == size) {
        //温度模式不支持此功能
        activity.setDefLimit()
        activity.updateTemperatureSeekBar(false)
        TToast.shortToast(activity, R.string.tc_unsupport_mode)
      }
  }
  // Index size, or index 0 outside mode 0, also stores the current limits as an isotherm once the
  // colour is set.
  if ((activity.binding.temperatureSeekbar.tempMode == 0 || index != 0) && index != size) {
  activity.setPColor(index, color, true)
  } else {
    activity.setPColor(index, color, true) {
      // Celsius becomes tenths of a kelvin: a limit of 30.0 gives 3031.5, which is truncated to
      // 3031.
      var max = (activity.limitTempMax + 273.15f)
      max = max * 10
      val min =
        (((activity.limitTempMin + 273.15f) * 10).toInt()).toInt()
      activity.lifecycleScope.launch {
        saveIsotherm(activity,max.toInt(), min)
      }
    }
  }
}
