package com.dorritro.module.thermal.ir.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

/**
 * The temperature-trend chart of the live view: the temperatures along the trend line, drawn as
 * a curve between the lowest and highest of them.
 */
class ChartTrendView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /** The values now drawn. */
    val values = ArrayList<Float>()

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.rgb(0xFF, 0x98, 0x00)
        style = Paint.Style.STROKE
        strokeWidth = 2 * context.resources.displayMetrics.density
    }

    /** The temperatures along the trend line (numbers; anything else is skipped). */
    fun refresh(list: List<*>) {
        values.clear()
        list.forEach { if (it is Number) values.add(it.toFloat()) }
        invalidate()
    }

    fun setToEmpty() {
        values.clear()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (values.size < 2) return
        val max = values.max()
        val min = values.min()
        val span = if (max - min <= 0f) 1f else max - min
        val path = Path()
        values.forEachIndexed { i, v ->
            val x = i * width.toFloat() / (values.size - 1)
            val y = height - (v - min) / span * height
            if (i == 0) path.moveTo(x, y) else path.lineTo(x, y)
        }
        canvas.drawPath(path, paint)
    }
}
