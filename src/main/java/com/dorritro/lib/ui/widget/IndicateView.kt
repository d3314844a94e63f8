package com.dorritro.lib.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.blankj.utilcode.util.SizeUtils

/**
 * The page dots under a pager: [count] dots, the one at [current] highlighted.
 */
class IndicateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var count: Int = 0
        set(value) {
            field = value
            requestLayout()
            invalidate()
        }

    var current: Int = 0
        set(value) {
            field = value
            invalidate()
        }

    private val dot = SizeUtils.dp2px(6f).toFloat()
    private val gap = SizeUtils.dp2px(6f).toFloat()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val w = if (count > 0) (count * dot + (count - 1) * gap).toInt() else 0
        setMeasuredDimension(resolveSize(w + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(dot.toInt() + paddingTop + paddingBottom, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val total = count * dot + (count - 1).coerceAtLeast(0) * gap
        var x = (width - total) / 2 + dot / 2
        val y = height / 2f
        for (i in 0 until count) {
            paint.color = if (i == current) Color.WHITE else 0x66FFFFFF
            canvas.drawCircle(x, y, dot / 2, paint)
            x += dot + gap
        }
    }
}
