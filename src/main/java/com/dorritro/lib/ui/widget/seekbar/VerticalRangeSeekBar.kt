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

    /** Which ends limit the picture's palette (TC007): 0 none, 1 the low end, 2 the high end, 3 both. */
    var tempMode = 0

    /** The custom palette's colours (top first) and their places, drawn beside the bar; null: the built-in one. */
    var colorList: IntArray? = null
        private set
    var places: FloatArray? = null
        private set

    override fun setColorList(colorList: IntArray?) {
        this.colorList = colorList
        invalidate()
    }

    override fun setPlaces(places: FloatArray?) {
        this.places = places
        invalidate()
    }

    /** The bar's range and both thumbs at once. */
    override fun setRangeAndPro(min: Float, max: Float, leftValue: Float, rightValue: Float) {
        setRange(min, max)
        setProgress(leftValue, rightValue)
    }
}
