package com.dorritro.lib.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * A device's storage as one bar: system, pictures and videos in their colours (percent of the
 * whole each), the rest free.
 */
class StorageSpaceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var percents = intArrayOf(0, 0, 0)
    private val colors = intArrayOf(0xFFFFBA42.toInt(), 0xFF3A7BFF.toInt(), 0xFF30D158.toInt())
    private val freeColor = 0xFF3A3C4A.toInt()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun refresh(systemPercent: Int, imagePercent: Int, videoPercent: Int) {
        percents = intArrayOf(systemPercent, imagePercent, videoPercent)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        paint.color = freeColor
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
        var left = 0f
        percents.forEachIndexed { index, percent ->
            val right = (left + width * percent / 100f).coerceAtMost(width.toFloat())
            paint.color = colors[index]
            canvas.drawRect(left, 0f, right, height.toFloat(), paint)
            left = right
        }
    }
}
