/*
 * Saves the inverse of isOk through SharedManager.setTipPinP, so true stores false.
 */
package com.example.thermal_lite.activity

import com.dorritro.lib.core.common.SharedManager

internal object SetTipPinAction : (Boolean) -> Unit {
    override fun invoke(isOk: Boolean) {
        SharedManager.setTipPinP(!isOk)
    }
}
