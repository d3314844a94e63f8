/*
 * Carries a Wi-Fi network's SSID and password as a mutable data holder.
 */
package com.ir.tas.base.net.bean

data class WifiConfigNet(
        var Password: String = "",
        var SSID: String = ""
)
