/*
 * Requests device mode 3 and hides the input and lock icons whatever the reply. A 200 reply saves
 * fusion type 2, the same value switchToTwoLight2 saves.
 */
package com.dorritro.thermal07.activity

import android.view.View
import com.elvishew.xlog.XLog
import com.dorritro.lib.core.common.WifiSaveSettingUtil
import com.dorritro.lib.core.repository.TC007Repository

internal suspend fun TC07ThermalActivity.switchToTwoLight1() {
    val info = TC007Repository.setMode(3)
    binding.temperatureIvInput.visibility = View.INVISIBLE
    binding.temperatureIvLock.visibility = View.INVISIBLE
    XLog.i("设备：" + info?.message)

    if (info != null && 200 == info.code) {
        WifiSaveSettingUtil.fusionType = 2
    }
}
