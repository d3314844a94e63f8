/*
 * Sets the observe-photo tip to the opposite of the new mode state.
 */
package com.dorritro.module.thermal.ir.activity

import com.dorritro.lib.core.common.SharedManager

internal object IRThermalNightSwitchTs001Mode : (Boolean) -> Unit{
    override fun invoke(newIsOpen: Boolean) {
        SharedManager.setTipObservePhoto(!newIsOpen)
    }
}
