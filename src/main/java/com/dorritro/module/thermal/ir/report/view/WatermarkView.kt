package com.dorritro.module.thermal.ir.report.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.blankj.utilcode.util.SizeUtils

/**
 * The report's watermark: [watermark] written again and again, slanted, over the whole view. No
 * text, nothing drawn.
 */
class WatermarkView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    var watermark: String? = null
        set(value) {
            field = value
            invalidate()
        }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.argb(0x33, 0x80, 0x80, 0x80)
        textSize = SizeUtils.sp2px(16f).toFloat()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val text = watermark
        if (text.isNullOrEmpty()) return
        val stepX = paint.measureText(text) + SizeUtils.dp2px(60f)
        val stepY = SizeUtils.dp2px(100f).toFloat()
        canvas.save()
        canvas.rotate(-30f, width / 2f, height / 2f)
        var y = -height.toFloat()
        while (y < height * 2) {
            var x = -width.toFloat()
            while (x < width * 2) {
                canvas.drawText(text, x, y, paint)
                x += stepX
            }
            y += stepY
        }
        canvas.restore()
    }
}
