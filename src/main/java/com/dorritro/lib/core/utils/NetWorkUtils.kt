package com.dorritro.lib.core.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import com.blankj.utilcode.util.Utils

object NetWorkUtils {

    private var callback: ConnectivityManager.NetworkCallback? = null

    /**
     * [isWifi]: sends the app's traffic through the Wi-Fi network (a camera's hotspot has no
     * internet, so the system would otherwise route it over mobile data); false hands routing back
     * to the system.
     */
    fun switchNetwork(isWifi: Boolean) {
        val manager = Utils.getApp().getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return
        callback?.let {
            try {
                manager.unregisterNetworkCallback(it)
            } catch (e: IllegalArgumentException) {
            }
        }
        callback = null
        if (!isWifi) {
            manager.bindProcessToNetwork(null)
            return
        }
        val request = NetworkRequest.Builder().addTransportType(NetworkCapabilities.TRANSPORT_WIFI).build()
        val newCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                manager.bindProcessToNetwork(network)
            }

            override fun onLost(network: Network) {
                manager.bindProcessToNetwork(null)
            }
        }
        callback = newCallback
        manager.requestNetwork(request, newCallback)
    }
}
