package com.dorritro.lib.core.socket

import org.json.JSONObject

/**
 * Reads the fields of a WebSocket message (JSON) from the Wi-Fi devices: "cmd" (TS004 notifications), "ip" (who made
 * the change; 127.0.0.1 means on the device itself) and "url" (the TC004/TC005 API path whose state changed).
 */
object SocketCmdUtil {

    /**
     * @return the message's cmd, or -1 when it has none or is not JSON
     */
    fun getCmdResponse(text: String?): Int = try {
        JSONObject(text ?: "").optInt("cmd", -1)
    } catch (e: Exception) {
        -1
    }

    /**
     * @return the message's ip, or null when it has none or is not JSON
     */
    fun getIpResponse(text: String?): String? = getString(text, "ip")

    /**
     * @return the message's url, or null when it has none or is not JSON
     */
    fun getUrlResponse(text: String?): String? = getString(text, "url")

    private fun getString(text: String?, key: String): String? = try {
        val json = JSONObject(text ?: "")
        if (json.has(key)) json.getString(key) else null
    } catch (e: Exception) {
        null
    }
}
