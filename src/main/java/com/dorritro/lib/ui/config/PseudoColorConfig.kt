package com.dorritro.lib.ui.config

import android.graphics.Color

/**
 * The colours of each built-in pseudo-colour palette (codes 1 and 3 to 11, as the camera screens
 * store pseudoColorMode), from the coldest to the hottest, and where each colour sits (0 to 1), for
 * drawing the palettes in the menus.
 */
object PseudoColorConfig {

    private val palettes = mapOf(
        1 to intArrayOf(Color.BLACK, Color.WHITE),
        3 to intArrayOf(Color.BLACK, 0xFF4B0082.toInt(), Color.RED, 0xFFFFA500.toInt(), Color.YELLOW, Color.WHITE),
        4 to intArrayOf(Color.BLUE, Color.CYAN, Color.GREEN, Color.YELLOW, Color.RED),
        5 to intArrayOf(0xFF4B0082.toInt(), Color.BLUE, Color.GREEN, Color.YELLOW, Color.RED, Color.WHITE),
        6 to intArrayOf(Color.BLACK, Color.BLUE, Color.GREEN, Color.YELLOW, Color.RED, Color.MAGENTA),
        7 to intArrayOf(Color.GRAY, Color.RED),
        8 to intArrayOf(Color.BLACK, Color.RED, Color.YELLOW),
        9 to intArrayOf(Color.BLUE, Color.MAGENTA, Color.RED, Color.YELLOW),
        10 to intArrayOf(Color.BLACK, Color.BLUE, Color.CYAN, Color.YELLOW, Color.RED, Color.WHITE),
        11 to intArrayOf(Color.WHITE, Color.BLACK),
    )

    /** The palette's colours; an unknown code gives the white-hot palette (1). */
    fun getColors(code: Int): IntArray = palettes[code] ?: palettes.getValue(1)

    /** Evenly spread places of the palette's colours. */
    fun getPositions(code: Int): FloatArray {
        val size = getColors(code).size
        return FloatArray(size) { it / (size - 1f) }
    }
}
