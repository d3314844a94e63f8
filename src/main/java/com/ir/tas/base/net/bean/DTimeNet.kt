package com.ir.tas.base.net.bean

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * The phone's local time, sent to the device to set its clock.
 */
data class DTimeNet(
    var Time: String = "",
    var TimeZone: String = ""
) {
    companion object {
        /** The time now. */
        @JvmStatic
        fun get(): DTimeNet {
            val now = Date()
            return DTimeNet(
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(now),
                java.util.TimeZone.getDefault().id
            )
        }
    }
}
