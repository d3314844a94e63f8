/*
 * Builds a Param from saved settings, scaling contrastValue by 100/256 and ddeConfig by 100/4; for
 * example, 128 and 2 both give 50.
 */
package com.dorritro.thermal07

import com.dorritro.lib.core.common.WifiSaveSettingUtil
import com.dorritro.lib.core.repository.Param

object ParamProvider: () -> Param {
    override fun invoke(): Param {
        return Param(0, ((100f / 256) * WifiSaveSettingUtil.contrastValue).toInt(), 0,((100f / 4) * WifiSaveSettingUtil.ddeConfig).toInt(), 0)
    }
}
