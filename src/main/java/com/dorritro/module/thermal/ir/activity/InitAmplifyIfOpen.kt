/*
 * Calls initA4KCPP on the SupHelp instance only when isOpenAmplify equals true.
 */
package com.dorritro.module.thermal.ir.activity

import com.example.suplib.wrapper.SupHelp

fun IRThermalNightActivity<*>.initAmplifyIfOpen() {
    if (isOpenAmplify == true) {
        SupHelp.getInstance().initA4KCPP()
    }
}
