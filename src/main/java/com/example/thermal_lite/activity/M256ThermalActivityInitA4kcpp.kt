/*
 * Starts the A4KCPP setup through SupHelp's shared instance.
 */
package com.example.thermal_lite.activity

import com.example.suplib.wrapper.SupHelp

internal fun initA4kcpp() {
    SupHelp.getInstance().initA4KCPP()
}
