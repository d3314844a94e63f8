package com.dorritro.lib.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSeekBar
import kotlin.math.roundToInt

/**
 * A SeekBar over a few levels (sharpness and the like): when the finger lifts,
 * [stopTrackTouchLevel] moves the thumb to the nearest of [levelCount] evenly spaced stops.
 */
class CommSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.seekBarStyle
) : AppCompatSeekBar(context, attrs, defStyleAttr) {

    var levelCount: Int = 5

    fun stopTrackTouchLevel() {
        if (levelCount < 2 || max <= 0) {
            return
        }
        val step = max.toFloat() / (levelCount - 1)
        progress = ((progress / step).roundToInt() * step).roundToInt().coerceIn(0, max)
    }
}
