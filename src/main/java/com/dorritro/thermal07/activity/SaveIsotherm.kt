/*
 * Stores an isotherm built from the seekbar's temperature mode, passing the limits in max, min,
 * min, max order.
 */
package com.dorritro.thermal07.activity

import com.dorritro.lib.core.repository.IsothermC
import com.dorritro.lib.core.repository.TC007Repository

internal suspend inline fun saveIsotherm(activity: TC07ThermalActivity, max: Int, min: Int) {
  TC007Repository.setIsotherm(IsothermC(activity.binding.temperatureSeekbar.tempMode, max, min, min, max))
}
