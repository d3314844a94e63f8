/*
 * Draws the current heading as one centred line of text such as "NE 40°"; setCurDegree normalises
 * the value and redraws.
 */
package com.dorritro.module.thermal.ir.view.compass

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * Linear compass strip of the live view: the heading in degrees, with the cardinal direction.
 */
class LinearCompassView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var degree = 0f
        private set

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textSize = 14 * context.resources.displayMetrics.density
        textAlign = Paint.Align.CENTER
    }

    fun setCurDegree(degree: Float) {
        // Wraps any input into the range 0 to under 360: -90 becomes 270, and 725 becomes 5.
        this.degree = ((degree % 360f) + 360f) % 360f
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val names = arrayOf("N", "NE", "E", "SE", "S", "SW", "W", "NW")
        // Each name covers 45° centred on its direction. Adding 22.5 shifts the boundaries, so 350
        // gives 372.5 / 45 = 8, which % 8 wraps back to N.
        val name = names[(((degree + 22.5f) / 45f).toInt()) % 8]
        canvas.drawText("$name ${degree.toInt()}°", width / 2f, height / 2f, paint)
    }
}
