/*
 * Builds 256-entry colour tables from the palette chosen by position; each palette spans 1024
 * bytes of InfUtil.paletteBytes, 4 per entry.
 */
package com.dorritro.lib.tas

import com.ir.inf.util.InfUtil

object PseudoHelper {

    fun buildPseudoTable(position: Int): ByteArray {
        val mPseudo = ByteArray(256 * 3)
        for (i in 0..255) {
            // Bytes 2, 1 and 0 of each entry are written in that order and byte 3 is skipped, so
            // position 1 entry 0 reads offsets 1026, 1025, 1024.
            mPseudo[3 * i] = InfUtil.paletteBytes[position * 256 * 4 + i * 4 + 2]
            mPseudo[3 * i + 1] = InfUtil.paletteBytes[position * 256 * 4 + i * 4 + 1]
            mPseudo[3 * i + 2] = InfUtil.paletteBytes[position * 256 * 4 + i * 4]
        }
        return mPseudo
    }

    fun buildColors(position: Int): IntArray {
        // 不透明的 ARGB 颜色
        val colors = IntArray(256)
        for (i in 0..255) {
            // Packs the same three bytes with alpha 0xFF: byte 2 goes into bits 16..23 and byte 0
            // into the low 8 bits.
            colors[i] = -0x1000000 or ((InfUtil.paletteBytes[position * 256 * 4 + i * 4 + 2].toInt() and 0xFF) shl 16) or ((InfUtil.paletteBytes[position * 256 * 4 + i * 4 + 1].toInt() and 0xFF) shl 8) or (InfUtil.paletteBytes[position * 256 * 4 + i * 4].toInt() and 0xFF)
        }
        return colors
    }
}
