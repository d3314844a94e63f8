/*
 * Saves the inverse of isChecked to SharedManager.isTipPinP: checked stores false, unchecked
 * stores true.
 */
package com.dorritro.hik.activity

import com.dorritro.lib.core.common.SharedManager

private object PinPTipAction : (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) {
        SharedManager.isTipPinP = !isChecked
    }
}
