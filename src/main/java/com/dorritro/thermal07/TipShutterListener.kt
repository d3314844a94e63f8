/*
 * Lambda that saves the inverse of isShown as the shutter-tip setting.
 */
package com.dorritro.thermal07

import com.dorritro.lib.core.common.SharedManager

val TipShutterListener = { isShown: Boolean ->
    SharedManager.setTipShutter(!isShown)
}
