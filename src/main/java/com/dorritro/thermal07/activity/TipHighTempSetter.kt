/*
 * Saves the inverted checkbox state as the high-temperature tip setting, so checked stores false.
 */
package com.dorritro.thermal07.activity

import com.dorritro.lib.core.common.SharedManager

private object TipHighTempSetter : (Boolean) -> Unit {
  override fun invoke(isCheck: Boolean) {
    SharedManager.setTipHighTemp(!isCheck)
  }
}
