/*
 * Requests mode 3, then, whatever the result, switches the menu to TWO_LIGHT_2, records fusion
 * type 2, logs the reply and hides the input and lock icons while showing the steering view.
 */
package com.dorritro.thermal07.activity

import android.view.View
import com.elvishew.xlog.XLog
import com.dorritro.lib.core.common.WifiSaveSettingUtil
import com.dorritro.lib.core.repository.TC007Repository
import com.dorritro.menu.constant.TwoLightType

suspend fun TC07ThermalActivity.setTwoLightMode() {
    val bean = TC007Repository.setMode(3)
    binding.thermalRecyclerNight.setTwoLightType(TwoLightType.TWO_LIGHT_2)
    WifiSaveSettingUtil.fusionType = 2
    // A null result logs the text null.
    XLog.i("设备：" + bean?.message)
    binding.temperatureIvInput.visibility = View.INVISIBLE
    binding.temperatureIvLock.visibility = View.INVISIBLE
    binding.thermalSteeringView.visibility = View.VISIBLE
}
