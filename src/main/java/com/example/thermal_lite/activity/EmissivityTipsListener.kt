/*
 * Stores the passed flag as SharedManager's hide-emissivity-tips setting.
 */
package com.example.thermal_lite.activity

import com.dorritro.lib.core.common.SharedManager

object EmissivityTipsListener : (Boolean) -> Unit {
    override fun invoke(boolean: Boolean) {
        SharedManager.isHideEmissivityTips = boolean
    }
}
