/*
 * Saves the inverse of isGone through SharedManager.setNeedShowTrendTips, so passing true stores
 * false and passing false stores true.
 */
package com.dorritro.tc01max.activity

import com.dorritro.lib.core.common.SharedManager

private object InitMenuTrendTips {
    operator fun invoke(isGone:Boolean) {
        if (isGone) {
            SharedManager.setNeedShowTrendTips(false)
        } else {
            SharedManager.setNeedShowTrendTips(true)
        }
    }
}
