package com.dorritro.module.thermal.ir.activity

import com.dorritro.lib.core.common.SharedManager

/**
 * Stores the inverse: isCheck true saves false, false saves true.
 */
fun SetTipPinPFromPreview(isCheck: Boolean) {
    SharedManager.setTipPinP(!isCheck)
}
