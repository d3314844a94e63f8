package com.dorritro.thermal07.activity

import android.view.View
import com.elvishew.xlog.XLog
import com.dorritro.lib.core.common.WifiSaveSettingUtil
import com.dorritro.lib.core.repository.TC007Repository
import com.dorritro.menu.constant.TwoLightType

internal suspend fun TC07ThermalActivity.switchToTwoLight2() {
    val info = TC007Repository.setMode(3)
    XLog.i("设备：" + info?.message)
    // Uses the same mode and fusion type as switchToTwoLight1. The night menu type and the blend
    // popup change only on a 200 reply.
    if (info != null && 200 == info.code) {
        binding.temperatureIvInput.visibility = View.INVISIBLE
        binding.temperatureIvLock.visibility = View.INVISIBLE
        binding.thermalRecyclerNight.twoLightType = TwoLightType.TWO_LIGHT_2
        WifiSaveSettingUtil.fusionType = 2
        showBlendExtentPopup()
    }
}
