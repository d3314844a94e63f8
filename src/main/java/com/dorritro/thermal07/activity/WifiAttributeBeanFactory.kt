/*
 * Builds a WifiAttributeBean from the twoLightAlpha, registrationX and registrationY values
 * currently held in WifiSaveSettingUtil.
 */
package com.dorritro.thermal07.activity

import com.dorritro.lib.core.common.WifiSaveSettingUtil
import com.dorritro.lib.core.repository.WifiAttributeBean

fun createWifiAttributeBean(): WifiAttributeBean {
    return WifiAttributeBean(WifiSaveSettingUtil.twoLightAlpha, WifiSaveSettingUtil.registrationX, WifiSaveSettingUtil.registrationY)
}
