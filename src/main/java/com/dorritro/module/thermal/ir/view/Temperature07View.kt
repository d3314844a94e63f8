package com.dorritro.module.thermal.ir.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Point
import android.graphics.Rect
import android.util.AttributeSet

/**
 * The measuring overlay of the TC007 (Wi-Fi camera). The camera measures itself and draws the
 * temperatures into its own video; this view only lets the user place the points, lines and
 * rectangles, draws them, and gives them in the camera's picture coordinates (tempWidth x
 * tempHeight) to the listener, which sends them to the camera.
 */
class Temperature07View @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : TemperatureBaseView(context, attrs, defStyleAttr) {

    /** The shapes changed: points, lines (start and end of each, in turn) and rectangles, in picture pixels. */
    private var onShapeListener: ((points: List<Point>, lines: List<Point>, rects: List<Rect>) -> Unit)? = null

    fun setOnShapeListener(listener: ((points: List<Point>, lines: List<Point>, rects: List<Rect>) -> Unit)?) {
        onShapeListener = listener
    }

    override fun onShapeChanged() {
        onShapeListener?.invoke(
            pointList.map { toTemp(it) },
            lineList.flatMap { listOf(toTemp(it.start), toTemp(it.end)) },
            rectList.map { Rect(toTemp(Point(it.left, it.top)).x, toTemp(Point(it.left, it.top)).y,
                toTemp(Point(it.right, it.bottom)).x, toTemp(Point(it.right, it.bottom)).y) }
        )
    }

    private fun toTemp(point: Point) = Point((point.x / xScale).toInt(), (point.y / yScale).toInt())

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        pointList.forEachIndexed { i, point ->
            drawPoint(canvas, point)
            drawPointName(canvas, "P${i + 1}", point)
        }
        lineList.forEachIndexed { i, line ->
            drawLine(canvas, line)
            drawLineName(canvas, "L${i + 1}", line)
        }
        rectList.forEachIndexed { i, rect ->
            drawRect(canvas, rect)
            drawRectName(canvas, "R${i + 1}", rect)
        }
        operatePoint?.let { drawPoint(canvas, it) }
        operateLine?.let { drawLine(canvas, it) }
        operateRect?.let { drawRect(canvas, it) }
    }
}
