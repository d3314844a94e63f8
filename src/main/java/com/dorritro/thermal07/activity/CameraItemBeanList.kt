/*
 * Builds a fresh list of four camera menu items on each call: delay, auto shutter, manual shutter
 * and settings. Delay and auto-shutter values are read from saved settings.
 */
package com.dorritro.thermal07.activity

import com.dorritro.lib.core.bean.CameraItemBean
import com.dorritro.lib.core.common.WifiSaveSettingUtil

internal object CameraItemBeanList : () -> List<CameraItemBean> {
  override fun invoke(): List<CameraItemBean> {
    val list = mutableListOf<CameraItemBean>()
    list.add(CameraItemBean(title = "延迟", type = 0, WifiSaveSettingUtil.delayCaptureSecond))
    list.add(CameraItemBean(title = "自动快门", type = 1, isSel = WifiSaveSettingUtil.isAutoShutter))
    list.add(CameraItemBean(title = "手动快门", type = 2))
    list.add(CameraItemBean(title = "设置", type = 4))
    return list
  }
}
