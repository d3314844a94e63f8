/*
 * A Boolean callback that saves the negated value through SharedManager.setTipPinP.
 */
package com.dorritro.tc01max.activity

import com.dorritro.lib.core.common.SharedManager

object PinPTipSetter : (Boolean)->Unit {
    override fun invoke(value: Boolean) = SharedManager.setTipPinP(!value)
}
