/*
 * Passes the auto-shutter flag to the infrared command engine; does nothing when no engine exists.
 */
package com.dorritro.tc01max.activity

import com.dorritro.lib.ac020.IrAc020Helper
import com.dorritro.lib.ac020.extension.setAutoShutter

object SetAutoShutterLambda : (Boolean) -> Unit {
    override fun invoke(isEnable: Boolean) {
        IrAc020Helper.irCmdEngine?.setAutoShutter(isEnable)
    }
}
