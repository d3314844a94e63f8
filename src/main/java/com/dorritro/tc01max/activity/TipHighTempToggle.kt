package com.dorritro.tc01max.activity

import com.dorritro.lib.core.common.SharedManager

/**
 * Stores the inverse of the flag it is given.
 */
val TipHighTempToggle = { aBoolean: Boolean ->
    SharedManager.setTipHighTemp(!aBoolean)
}
