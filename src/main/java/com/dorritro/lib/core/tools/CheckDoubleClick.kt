package com.dorritro.lib.core.tools

object CheckDoubleClick {

    private const val MIN_INTERVAL = 500L

    private var lastClickTime = 0L

    /**
     * True when called again within half a second of the last call that returned false.
     */
    fun isFastDoubleClick(): Boolean {
        val now = System.currentTimeMillis()
        if (now - lastClickTime in 0 until MIN_INTERVAL) {
            return true
        }
        lastClickTime = now
        return false
    }
}
