/*
 * Saves the inverse of the click flag as the high-temperature tip setting, so true stores false.
 */
package com.example.thermal_lite.activity

import com.dorritro.lib.core.common.SharedManager

object M256ThermalActivityInitView14Lambda : (Boolean) -> Unit {
    override fun invoke(isHighClick: Boolean) {
        SharedManager.setTipHighTemp(!isHighClick)
    }
}
