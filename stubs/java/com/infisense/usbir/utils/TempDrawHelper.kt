// Stand-in for the Infisense USB IR SDK (com.infisense.usbir, vendor, not served): drawing helpers
// of the temperature overlays.
package com.infisense.usbir.utils

object TempDrawHelper {
    /** A coordinate scaled into a view, kept inside it (0 until size). */
    @JvmStatic
    fun correct(value: Float, size: Int): Int {
        val v = value.toInt()
        return when {
            v < 0 -> 0
            size > 0 && v >= size -> size - 1
            else -> v
        }
    }
}
