/*
 * Requests device mode 2. A 200 reply hides the input and lock icons and saves fusion type 7, and
 * the reply message is logged either way.
 */
package com.dorritro.thermal07.activity

import android.view.View
import com.elvishew.xlog.XLog
import com.dorritro.lib.core.common.WifiSaveSettingUtil
import com.dorritro.lib.core.repository.TC007Repository

internal suspend fun TC07ThermalActivity.switchToLight() {
    val info = TC007Repository.setMode(2)
    if (info != null && 200 == info.code) {
        binding.temperatureIvInput.visibility = View.INVISIBLE
        binding.temperatureIvLock.visibility = View.INVISIBLE
        WifiSaveSettingUtil.fusionType = 7
    }

    XLog.i("设备：" + info?.message)
}
