package com.dorritro.module.thermal.ir.activity

import com.dorritro.lib.core.common.SharedManager

/**
 * Stores the inverse: takeMode true saves false, false saves true.
 */
fun SetTipPinPFromPreview(takeMode: Boolean) {
    SharedManager.setTipPinP(!takeMode)
}
