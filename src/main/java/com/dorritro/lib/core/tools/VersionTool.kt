package com.dorritro.lib.core.tools

object VersionTool {

    /**
     * A dotted version as one comparable number: each part takes three digits, e.g. "V1.2.3" gives
     * 1002003. Letters are ignored; null or empty gives 0.
     */
    fun toVersionInt(version: String?): Int {
        if (version.isNullOrEmpty()) {
            return 0
        }
        var result = 0
        version.split(".").forEach {
            val digits = it.filter { c -> c.isDigit() }
            result = result * 1000 + (digits.toIntOrNull() ?: 0)
        }
        return result
    }
}
