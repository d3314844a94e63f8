package com.dorritro.lib.core.http

/**
 * Where the fixed addresses of the Wi-Fi devices point: the TC004/TC005 handheld at 192.168.50.1, the TS004
 * monocular and the TC007 at 192.168.40.1, each with its ports.
 *
 * Each "host:port" the code names has a setting, the system property `device.address.<host>:<port>` (e.g.
 * `device.address.192.168.40.1:888`), whose value is the "host:port" to use instead, such as a device stand-in on
 * this machine (`127.0.0.1:40123`). Without the setting the code's own address is used.
 */
object DeviceAddress {

    const val SETTING_PREFIX = "device.address."

    /**
     * [url] (http://, ws://, rtsp://, ...) with its host:port replaced by the setting for it, if there is one.
     */
    @JvmStatic
    fun url(url: String): String {
        val schemeEnd = url.indexOf("://")
        if (schemeEnd < 0) {
            return url
        }
        val hostStart = schemeEnd + 3
        var hostEnd = url.indexOf('/', hostStart)
        if (hostEnd < 0) {
            hostEnd = url.length
        }
        val target = System.getProperty(SETTING_PREFIX + url.substring(hostStart, hostEnd)) ?: return url
        return url.substring(0, hostStart) + target + url.substring(hostEnd)
    }
}
