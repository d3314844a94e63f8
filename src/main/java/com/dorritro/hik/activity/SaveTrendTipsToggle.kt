/*
 * Stores the inverse of the checkbox, so a checked box means trend tips are no longer shown.
 */
package com.dorritro.hik.activity

import com.dorritro.lib.core.common.SharedManager

object SaveTrendTipsToggle : (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) {
        SharedManager.setNeedShowTrendTips(!isChecked)
    }
}
