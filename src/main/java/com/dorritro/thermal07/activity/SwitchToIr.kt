/*
 * Requests device mode 1. Only a 200 reply sets the saved fusion type to 0, and the reply message
 * is logged either way.
 */
package com.dorritro.thermal07.activity

import com.elvishew.xlog.XLog
import com.dorritro.lib.core.common.WifiSaveSettingUtil
import com.dorritro.lib.core.repository.TC007Repository

internal suspend fun TC07ThermalActivity.switchToIr() {
    val info = TC007Repository.setMode(1)

    if (info != null && 200 == info.code) {
        WifiSaveSettingUtil.fusionType = 0
    }
    XLog.i("设备：" + info?.message)
}
