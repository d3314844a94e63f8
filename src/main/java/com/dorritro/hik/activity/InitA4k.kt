/*
 * Runs the SupHelp singleton's A4K initialization from a suspend extension of the activity.
 */
package com.dorritro.hik.activity

import com.example.suplib.wrapper.SupHelp

private suspend fun TC02CDuoThermalActivity.initA4k() {
    SupHelp.getInstance().initA4KCPP()
}
