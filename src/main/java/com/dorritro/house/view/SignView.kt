/*
 * Collects touch strokes in a single Path and draws it in black on screen. save() renders the same
 * path in the given colour onto a bitmap cropped to the strokes. isEmpty becomes false on the
 * first move or lift and true again on clear().
 */
package com.dorritro.house.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import java.io.File
import java.io.FileOutputStream

/**
 * A signature pad: a finger draws strokes. save() writes the strokes in one colour on a
 * transparent PNG of the part they cover, the stroke's width round it.
 */
class SignView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    /**
     * All strokes share this one Path; each ACTION_DOWN starts a new contour in it.
     */
    private val path = Path()

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 6f
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
        color = Color.BLACK
    }

    /** Nothing signed yet. */
    var isEmpty = true
        private set

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            // A press starts a new stroke without drawing anything.
            MotionEvent.ACTION_DOWN -> path.moveTo(event.x, event.y)
            MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> {
                path.lineTo(event.x, event.y)
                isEmpty = false
            }
        }
        invalidate()
        // Returning true keeps the gesture's move and up events coming to this view.
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawPath(path, paint)
    }

    fun clear() {
        path.reset()
        isEmpty = true
        invalidate()
    }

    fun save(file: File, color: Int) {
        val area = RectF().also { path.computeBounds(it, true) }
        // Widens the exact bounds by the stroke width on each side so the round caps are not cut
        // off. Strokes spanning x 100 to 300 give a bitmap 212 pixels wide.
        area.inset(-paint.strokeWidth, -paint.strokeWidth)
        val bitmap = Bitmap.createBitmap(area.width().toInt().coerceAtLeast(1), area.height().toInt().coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        // The translate moves the stroke area's corner to the bitmap's origin. A copy of the paint
        // carries the save colour, so the on-screen paint stays black.
        Canvas(bitmap).apply { translate(-area.left, -area.top) }.drawPath(path, Paint(paint).apply { this.color = color })
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The bitmap is freed once it has been written.
        bitmap.recycle()
    }
}
