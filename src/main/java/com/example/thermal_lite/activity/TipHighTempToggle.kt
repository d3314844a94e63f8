/*
 * Saves the inverse of the checked state as the high-temperature tip setting, so true turns the
 * tip off.
 */
package com.example.thermal_lite.activity

import com.dorritro.lib.core.common.SharedManager

object TipHighTempToggle : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        SharedManager.setTipHighTemp(!checked)
    }
}
