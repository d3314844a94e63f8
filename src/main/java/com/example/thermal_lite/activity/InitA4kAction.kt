/*
 * Creates the an4K handle once, only while isOpenAmplify is true and an4K is still null.
 */
package com.example.thermal_lite.activity

import com.example.suplib.wrapper.SupHelp

internal suspend fun IRThermalLiteActivity.initA4k() {
    if (isOpenAmplify && null == an4K) {
        this.an4K = SupHelp.getInstance().initA4KCPP()
    }
}
