package com.dorritro.thermal07

import com.dorritro.lib.core.bean.CameraItemBean
import com.dorritro.lib.core.common.WifiSaveSettingUtil

object CameraItemBeanListProvider : () -> MutableList<CameraItemBean> {
    override fun invoke(): MutableList<CameraItemBean> {
        // Builds a new list on each call, so callers may change it freely; delay and auto-shutter
        // start from the saved settings.
        return mutableListOf(
            CameraItemBean("延迟", 0, WifiSaveSettingUtil.delayCaptureSecond),
            CameraItemBean("自动快门", 1, isSel = WifiSaveSettingUtil.isAutoShutter),
            CameraItemBean("手动快门", 2),
            CameraItemBean("设置", 4)
        )
    }
}
