package com.dorritro.lib.ui.widget.seekbar

import android.content.Context
import android.util.AttributeSet

/**
 * 竖向的范围拖动条：最小值在下，最大值在上
 */
class VerticalRangeSeekBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RangeSeekBar(context, attrs, defStyleAttr) {

    override val isVertical = true

    /** The palette code of the picture the bar stands beside. */
    var pseudocode = 0
        private set

    fun setPseudocode(code: Int) {
        pseudocode = code
        invalidate()
    }
}
