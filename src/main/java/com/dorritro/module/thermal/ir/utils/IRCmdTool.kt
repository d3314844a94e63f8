package com.dorritro.module.thermal.ir.utils

import com.gartelor.iruvc.ircmd.IRCMD
import com.gartelor.iruvc.utils.CommonParams
import java.nio.charset.StandardCharsets

/**
 * Reads of the camera's OEM data block: the dual-light registration saved by the Plus view
 * (the decimal offset at byte 194, written by IRThermalPlusActivity.setDisp) and the serial number.
 */
object IRCmdTool {
    private const val DISP_OFFSET = 194

    /** The offset read by the last getDualBytes (0 when none is stored). */
    var dispNumber = 0

    /** The P2 OEM block (1024 bytes); sets dispNumber from the text at byte 194. */
    fun getDualBytes(ircmd: IRCMD?): ByteArray {
        val bytes = ByteArray(1024)
        ircmd?.oemRead(CommonParams.ProductType.P2, bytes)
        var end = DISP_OFFSET
        while (end < bytes.size && (bytes[end] == '-'.code.toByte() && end == DISP_OFFSET || bytes[end] in '0'.code.toByte()..'9'.code.toByte())) {
            end++
        }
        dispNumber = String(bytes, DISP_OFFSET, end - DISP_OFFSET, StandardCharsets.US_ASCII).toIntOrNull() ?: 0
        return bytes
    }

    /** The camera's serial number. */
    fun getSNStr(ircmd: IRCMD): String {
        val bytes = ByteArray(64)
        val n = ircmd.getDeviceSN(bytes)
        return String(bytes, 0, maxOf(0, n), StandardCharsets.US_ASCII).trim()
    }
}
