/*
 * Holds a shutdown mode code, and str maps it to a Chinese label for no auto-shutdown or shutdown
 * after 10 or 20 idle minutes.
 */
package com.ir.tas.base.net.bean

data class ShutdownMode(
    var Mode: Int = 0,
) {
    val str: String
        get() {
            // Any Mode other than 0, 1 or 2 gives an empty label.
            return when (Mode) {
                0 -> {
                    "不自动关机"
                }
                1 -> {
                    "10分钟无操作自动关机"
                }
                2 -> {
                    "20分钟无操作自动关机"
                }
                else -> {
                    ""
                }
            }
        }
}
