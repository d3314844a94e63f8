/*
 * Requests device mode 4 and hides the input and lock icons whatever the reply. Fusion type 4 is
 * saved only when the reply code is 200.
 */
package com.dorritro.thermal07.activity

import android.view.View
import com.elvishew.xlog.XLog
import com.dorritro.lib.core.common.WifiSaveSettingUtil
import com.dorritro.lib.core.repository.TC007Repository

internal suspend fun TC07ThermalActivity.switchToPip() {
    val info = TC007Repository.setMode(4)
    binding.temperatureIvInput.visibility = View.INVISIBLE
    binding.temperatureIvLock.visibility = View.INVISIBLE
    XLog.i("设备：" + info?.message)

    if (info != null && 200 == info.code) {
        WifiSaveSettingUtil.fusionType = 4
    }
}
