/*
 * Stores the negated checkbox state as the high-temperature tip setting.
 */
package com.dorritro.tc01max.activity

import com.dorritro.lib.core.common.SharedManager

val TipHighTempToggle = { isCheck: Boolean ->
    SharedManager.setTipHighTemp(!isCheck)
}
