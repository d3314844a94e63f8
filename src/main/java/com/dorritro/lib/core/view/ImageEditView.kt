/*
 * Touches build a list of marks in view coordinates; onDraw paints the picture stretched over the
 * view with the marks on top, and buildResultBitmap replays the same marks scaled to the picture's
 * pixels. type must be set before a drag, since a null type leaves touches to default View
 * handling. Each mark keeps the colour current when its drag began, so a later colour change
 * affects only new marks.
 */
package com.dorritro.lib.core.view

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
import com.blankj.utilcode.util.SizeUtils
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

/**
 * Draws marks on a picture: each drag adds an arrow, a circle (the oval in the dragged box) or a
 * rectangle, in the current colour. [buildResultBitmap] gives the picture with the marks at the
 * picture's own size.
 */
class ImageEditView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    enum class Type { ARROW, CIRCLE, RECT }

    /**
     * The end stays mutable so the newest mark follows the finger until it lifts.
     */
    private class Mark(val type: Type, val color: Int, val startX: Float, val startY: Float, var endX: Float, var endY: Float)

    /**
     * The shape a drag adds; null adds nothing.
     */
    var type: Type? = null

    var color: Int = Color.RED

    /**
     * The picture edited; setting it clears the marks.
     */
    var sourceBitmap: Bitmap? = null
        set(value) {
            field = value
            marks.clear()
            invalidate()
        }

    private val marks = ArrayList<Mark>()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = SizeUtils.dp2px(2f).toFloat()
    }

    /**
     * Removes every mark.
     */
    fun clear() {
        marks.clear()
        invalidate()
    }

    fun hasEdit(): Boolean = marks.isNotEmpty()

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // With no type nothing is recorded and the event goes to the default View handling.
        val type = type ?: return super.onTouchEvent(event)
        when (event.actionMasked) {
            // Each down starts a zero-size mark; a tap with no move keeps it, and it still counts
            // for hasEdit.
            MotionEvent.ACTION_DOWN -> marks.add(Mark(type, color, event.x, event.y, event.x, event.y))
            // Move and up both update only the newest mark's end; other actions change nothing but
            // still redraw.
            MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> marks.lastOrNull()?.let {
                it.endX = event.x
                it.endY = event.y
            }
        }
        invalidate()
        // Consuming the down keeps the following moves of the gesture coming to this view.
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val bitmap = sourceBitmap
        if (bitmap != null && width > 0 && height > 0) {
            // Stretched to fill the view without keeping aspect, the mapping buildResultBitmap
            // reverses with separate x and y scales.
            canvas.drawBitmap(bitmap, null, RectF(0f, 0f, width.toFloat(), height.toFloat()), null)
        }
        drawMarks(canvas, 1f, 1f)
    }

    /**
     * The picture with the marks drawn on, at the picture's size (or the view's without one).
     */
    fun buildResultBitmap(): Bitmap {
        val source = sourceBitmap
        // Without a picture the result takes the view's size, at least 1x1 so createBitmap gets
        // positive sizes.
        val w = source?.width ?: width.coerceAtLeast(1)
        val h = source?.height ?: height.coerceAtLeast(1)
        val result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        if (source != null) {
            canvas.drawBitmap(source, 0f, 0f, null)
        }
        // Example: a 1920x1080 picture in a 960x540 view gives scale 2, so a drag from (100,50) to
        // (300,150) is drawn from (200,100) to (600,300).
        val scaleX = if (width > 0) w.toFloat() / width else 1f
        val scaleY = if (height > 0) h.toFloat() / height else 1f
        drawMarks(canvas, scaleX, scaleY)
        return result
    }

    private fun drawMarks(canvas: Canvas, scaleX: Float, scaleY: Float) {
        for (mark in marks) {
            paint.color = mark.color
            // Rectangle and oval use the normalised box, so a drag in any direction gives the same
            // shape.
            val left = minOf(mark.startX, mark.endX) * scaleX
            val right = maxOf(mark.startX, mark.endX) * scaleX
            val top = minOf(mark.startY, mark.endY) * scaleY
            val bottom = maxOf(mark.startY, mark.endY) * scaleY
            when (mark.type) {
                Type.RECT -> canvas.drawRect(left, top, right, bottom, paint)
                Type.CIRCLE -> canvas.drawOval(RectF(left, top, right, bottom), paint)
                Type.ARROW -> {
                    val sx = mark.startX * scaleX
                    val sy = mark.startY * scaleY
                    val ex = mark.endX * scaleX
                    val ey = mark.endY * scaleY
                    canvas.drawLine(sx, sy, ex, ey, paint)
                    val angle = atan2((ey - sy).toDouble(), (ex - sx).toDouble())
                    // Head length and stroke width are in view dp and are not multiplied by the
                    // scale, so in a larger result they cover fewer of its pixels.
                    val head = SizeUtils.dp2px(12f).toFloat()
                    val path = Path()
                    // The two sides of the head start 12dp back from the tip, 30 degrees either
                    // side of the shaft's direction from start to end.
                    path.moveTo((ex - head * cos(angle - Math.PI / 6)).toFloat(), (ey - head * sin(angle - Math.PI / 6)).toFloat())
                    path.lineTo(ex, ey)
                    path.lineTo((ex - head * cos(angle + Math.PI / 6)).toFloat(), (ey - head * sin(angle + Math.PI / 6)).toFloat())
                    canvas.drawPath(path, paint)
                }
            }
        }
    }
}
