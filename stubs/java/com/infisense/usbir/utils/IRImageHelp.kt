// Stand-in for the Infisense USB IR SDK (com.infisense.usbir, vendor, not served): colouring of an
// RGBA thermal frame from its temperature plane (16-bit little endian, Kelvin x 64): a custom
// palette, the limits of the temperature range shown, and the alarm marks.
package com.infisense.usbir.utils

import com.dorritro.lib.core.bean.AlarmBean

class IRImageHelp {
    /** The custom palette's colours (ARGB), or null when the built-in palette is used. */
    var colorList: IntArray? = null
        private set
    private var places: FloatArray? = null
    private var isUseGray = false
    private var customMaxTemp = 0f
    private var customMinTemp = 0f

    fun setColorList(colorList: IntArray?, places: FloatArray?, isUseGray: Boolean, customMaxTemp: Float, customMinTemp: Float) {
        this.colorList = colorList
        this.places = places
        this.isUseGray = isUseGray
        this.customMaxTemp = customMaxTemp
        this.customMinTemp = customMinTemp
    }

    /** With a custom palette, colours each pixel by where its temperature lies between its min and max. */
    fun customPseudoColor(argb: ByteArray, temp: ByteArray, width: Int, height: Int) {
        val colors = colorList ?: return
        if (colors.isEmpty()) return
        val span = customMaxTemp - customMinTemp
        for (i in 0 until width * height) {
            if (i * 4 + 3 >= argb.size || i * 2 + 1 >= temp.size) break
            val t = tempAt(temp, i)
            if (t < customMinTemp || t > customMaxTemp) {
                if (isUseGray) gray(argb, i)
                continue
            }
            val pos = if (span <= 0f) 0f else (t - customMinTemp) / span
            put(argb, i, colorAt(colors, places, pos))
        }
    }

    /** Pixels above max or below min are shown grey (no limit: Float.MAX_VALUE / Float.MIN_VALUE). */
    fun setPseudoColorMaxMin(argb: ByteArray, temp: ByteArray, max: Float, min: Float, width: Int, height: Int) {
        val noMax = max == Float.MAX_VALUE
        val noMin = min == Float.MIN_VALUE
        if (noMax && noMin) return
        for (i in 0 until width * height) {
            if (i * 4 + 3 >= argb.size || i * 2 + 1 >= temp.size) break
            val t = tempAt(temp, i)
            if ((!noMax && t > max) || (!noMin && t < min)) gray(argb, i)
        }
    }

    companion object {
        private fun tempAt(temp: ByteArray, i: Int): Float {
            val raw = (temp[i * 2].toInt() and 0xff) or ((temp[i * 2 + 1].toInt() and 0xff) shl 8)
            return raw / 64f - 273.15f
        }

        private fun put(argb: ByteArray, i: Int, color: Int) {
            argb[i * 4] = (color shr 16).toByte()
            argb[i * 4 + 1] = (color shr 8).toByte()
            argb[i * 4 + 2] = color.toByte()
            argb[i * 4 + 3] = 0xff.toByte()
        }

        private fun gray(argb: ByteArray, i: Int) {
            val r = argb[i * 4].toInt() and 0xff
            val g = argb[i * 4 + 1].toInt() and 0xff
            val b = argb[i * 4 + 2].toInt() and 0xff
            val l = (r * 30 + g * 59 + b * 11) / 100
            put(argb, i, (l shl 16) or (l shl 8) or l)
        }

        private fun colorAt(colors: IntArray, places: FloatArray?, pos: Float): Int {
            if (colors.size == 1) return colors[0]
            val p = if (places != null && places.size == colors.size) places
            else FloatArray(colors.size) { it / (colors.size - 1f) }
            var k = 0
            while (k < colors.size - 2 && pos > p[k + 1]) k++
            val span = p[k + 1] - p[k]
            val f = if (span <= 0f) 0f else ((pos - p[k]) / span).coerceIn(0f, 1f)
            val a = colors[k]
            val b = colors[k + 1]
            fun ch(shift: Int) = (((a shr shift) and 0xff) * (1 - f) + ((b shr shift) and 0xff) * f).toInt()
            return (ch(16) shl 16) or (ch(8) shl 8) or ch(0)
        }

        /**
         * The alarm marks: with the high alarm on, pixels above its temperature turn red; with the
         * low alarm on, pixels below its temperature turn blue. Returns the marked copy.
         */
        @JvmStatic
        fun contourDetection(alarmBean: AlarmBean?, argb: ByteArray, temp: ByteArray, height: Int, width: Int): ByteArray {
            val out = argb.copyOf()
            if (alarmBean == null || !alarmBean.isMarkOpen) return out
            if (!alarmBean.isHighOpen && !alarmBean.isLowOpen) return out
            for (i in 0 until width * height) {
                if (i * 4 + 3 >= out.size || i * 2 + 1 >= temp.size) break
                val t = tempAt(temp, i)
                if (alarmBean.isHighOpen && t > alarmBean.highTemp) put(out, i, 0xff0000)
                else if (alarmBean.isLowOpen && t < alarmBean.lowTemp) put(out, i, 0x0000ff)
            }
            return out
        }
    }
}
