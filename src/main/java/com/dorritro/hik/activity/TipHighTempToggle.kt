/*
 * Stores the inverse of the checkbox, so a checked box turns off the high-temperature tip.
 */
package com.dorritro.hik.activity

import com.dorritro.lib.core.common.SharedManager

object TipHighTempToggle : (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) {
        SharedManager.setTipHighTemp(!isChecked)
    }
}
