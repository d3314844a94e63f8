/*
 * Saves the negation of isCheck through SharedManager.setTipHighTemp.
 */
package com.dorritro.thermal07

import com.dorritro.lib.core.common.SharedManager

object TipHighTempListener: (Boolean) -> Unit {
    override fun invoke(isCheck: Boolean) {
        SharedManager.setTipHighTemp(!isCheck)
    }
}
