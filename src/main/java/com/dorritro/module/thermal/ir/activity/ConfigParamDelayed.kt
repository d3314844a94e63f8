package com.dorritro.module.thermal.ir.activity

import com.infisense.usbir.extension.setAutoShutter

import kotlinx.coroutines.delay

suspend fun IRThermalNightActivity<*>.configParamDelayed() {
    // Keep auto shutter on for a moment, then restore the chosen setting
    ircmd?.setAutoShutter(true)
    // Cancelling during this wait skips the restore and leaves isFirst true.
    delay(2500L)
    ircmd?.setAutoShutter(isAutoShutter)
    isFirst = false
}
