package com.dorritro.lib.ui.config

import android.graphics.Color

/**
 * The colours of each pseudo-colour palette, coldest first, and where each sits along the bar
 * (0 to 1), for drawing a palette's preview bar. Codes 1 to 11 as in the palette menu; any other
 * code draws the iron palette (3, the default).
 */
object PseudoColorConfig {

    private val palettes: Map<Int, IntArray> = mapOf(
        1 to intArrayOf(Color.BLACK, Color.WHITE),                                   // white hot
        2 to intArrayOf(Color.WHITE, Color.BLACK),                                   // black hot
        3 to intArrayOf(0xFF000010.toInt(), 0xFF5A0A8C.toInt(), 0xFFC8281E.toInt(), 0xFFFF9600.toInt(), 0xFFFFFFC8.toInt()), // iron
        4 to intArrayOf(0xFF00008C.toInt(), 0xFF0078FF.toInt(), 0xFF00FF78.toInt(), 0xFFFFFF00.toInt(), 0xFFFF0000.toInt()), // rainbow
        5 to intArrayOf(0xFF000000.toInt(), 0xFF7F0000.toInt(), 0xFFFF0000.toInt(), 0xFFFFFF00.toInt(), 0xFFFFFFFF.toInt()), // red hot
        6 to intArrayOf(0xFF1E0064.toInt(), 0xFFB4288C.toInt(), 0xFFFFA03C.toInt(), 0xFFFFFFB4.toInt()),                   // aurora
        7 to intArrayOf(0xFF003C00.toInt(), 0xFF00C800.toInt(), 0xFFC8FF00.toInt(), 0xFFFFFFFF.toInt()),                   // night green
        8 to intArrayOf(0xFF00005A.toInt(), 0xFF00C8C8.toInt(), 0xFFFFFFFF.toInt()),                                      // glacier
        9 to intArrayOf(0xFF0000FF.toInt(), 0xFFFFFFFF.toInt(), 0xFFFF0000.toInt()),                                      // medical
        10 to intArrayOf(0xFF3C1E00.toInt(), 0xFFB46400.toInt(), 0xFFFFDC96.toInt()),                                     // sepia
        11 to intArrayOf(0xFF000000.toInt(), 0xFF0000FF.toInt(), 0xFFFF00FF.toInt(), 0xFFFF0000.toInt(), 0xFFFFFF00.toInt(), 0xFFFFFFFF.toInt()), // high contrast
    )

    fun getColors(code: Int): IntArray = (palettes[code] ?: palettes.getValue(3)).copyOf()

    /**
     * Evenly spread stops, one per colour.
     */
    fun getPositions(code: Int): FloatArray {
        val size = (palettes[code] ?: palettes.getValue(3)).size
        return FloatArray(size) { it / (size - 1f) }
    }
}
