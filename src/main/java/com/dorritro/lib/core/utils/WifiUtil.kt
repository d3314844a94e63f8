package com.dorritro.lib.core.utils

import android.content.Context
import android.net.wifi.WifiManager

object WifiUtil {

    /**
     * The name of the Wi-Fi network the phone is on, without quotes, or null when not on one (or
     * when the system hides it: no location permission).
     */
    @Suppress("DEPRECATION")
    fun getCurrentWifiSSID(context: Context): String? {
        val manager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager ?: return null
        val ssid = manager.connectionInfo?.ssid ?: return null
        if (ssid.isEmpty() || ssid == WifiManager.UNKNOWN_SSID) {
            return null
        }
        return ssid.removeSurrounding("\"")
    }
}
