package com.dorritro.lib.ui.widget.seekbar

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import java.text.DecimalFormat
import kotlin.math.abs

/**
 * 两端可拖动的范围拖动条：左右两个滑块在 [min, max] 内取值，拖动时回调 OnRangeChangedListener
 * （tempMode 3：两端都生效）。VerticalRangeSeekBar 为其竖向版本，最小值在下。
 */
open class RangeSeekBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    protected open val isVertical = false

    private var min = 0f
    private var max = 100f
    var leftValue = 0f
        private set
    var rightValue = 100f
        private set
    private var tickMarkTextArray: Array<CharSequence>? = null
    private var decimalFormat = DecimalFormat("0")
    private var listener: OnRangeChangedListener? = null
    private var touchLeft = true

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.GRAY; strokeWidth = 6f }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.rgb(0xe1, 0x76, 0x06); strokeWidth = 6f }
    private val thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE; textSize = 24f }
    private val indicatorPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var colorList: IntArray? = null
    private var places: FloatArray? = null

    val leftSeekBar = SeekBar(this)
    val rightSeekBar = SeekBar(this)

    /** 拖动改变哪一端的限制，随回调传出（1：左端，2：右端，3：两端）；拖动一端即加上该端。 */
    var tempMode = 3
        private set
    private var showIndicator = false

    fun setTempMode(mode: Int) {
        tempMode = mode
    }

    /** 滑块是否显示其数值。 */
    fun drawIndPath(draw: Boolean) {
        showIndicator = draw
        invalidate()
    }

    fun getProgressColor(): Int = progressPaint.color

    /**
     * 范围 [min, max] 与两个滑块的值，不回调监听；滑块值为 Float.MIN_VALUE / Float.MAX_VALUE
     * （不限制）时落在该端。
     */
    fun setRangeAndPro(leftValue: Float, rightValue: Float, min: Float, max: Float) {
        this.min = min
        this.max = max
        this.leftValue = if (leftValue == Float.MIN_VALUE) min else leftValue.coerceIn(min, max)
        this.rightValue = if (rightValue == Float.MAX_VALUE) max else rightValue.coerceIn(this.leftValue, max)
        invalidate()
    }

    /** 拖动条的伪彩颜色（自上而下，ARGB），null 为默认颜色。 */
    fun setColorList(colorList: IntArray?) {
        this.colorList = colorList
        invalidate()
    }

    /** [setColorList] 各颜色的位置 0~1，null 为均分。 */
    fun setPlaces(places: FloatArray?) {
        this.places = places
        invalidate()
    }

    fun setRange(min: Float, max: Float) {
        this.min = min
        this.max = max
        setProgress(leftValue.coerceIn(min, max), rightValue.coerceIn(min, max))
    }

    fun setProgress(value: Float) {
        setProgress(value, max)
    }

    fun setProgress(leftValue: Float, rightValue: Float) {
        this.leftValue = leftValue.coerceIn(min, max)
        this.rightValue = rightValue.coerceIn(this.leftValue, max)
        listener?.onRangeChanged(this, this.leftValue, this.rightValue, false, tempMode)
        invalidate()
    }

    fun setTickMarkTextArray(array: Array<CharSequence>?) {
        tickMarkTextArray = array
        invalidate()
    }

    fun setIndicatorTextDecimalFormat(format: String) {
        decimalFormat = DecimalFormat(format)
        invalidate()
    }

    fun setOnRangeChangedListener(listener: OnRangeChangedListener?) {
        this.listener = listener
    }

    private val thumbRadius get() = (if (isVertical) width else height) / 4f

    private val length get() = (if (isVertical) height else width) - thumbRadius * 2

    /** 值在视图中的位置（竖向时最小值在下） */
    private fun position(value: Float): Float {
        val fraction = if (max > min) (value - min) / (max - min) else 0f
        return if (isVertical) thumbRadius + length * (1 - fraction) else thumbRadius + length * fraction
    }

    private fun valueAt(pos: Float): Float {
        var fraction = if (length > 0) (pos - thumbRadius) / length else 0f
        if (isVertical) fraction = 1 - fraction
        return min + (max - min) * fraction.coerceIn(0f, 1f)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val center = (if (isVertical) width else height) / 2f
        val start = position(min)
        val end = position(max)
        val left = position(leftValue)
        val right = position(rightValue)
        val colors = colorList
        trackPaint.shader = if (colors != null && colors.size > 1) {
            val positions = places?.takeIf { it.size == colors.size }
            if (isVertical) LinearGradient(center, end, center, start, colors, positions, Shader.TileMode.CLAMP)
            else LinearGradient(end, center, start, center, colors, positions, Shader.TileMode.CLAMP)
        } else {
            null
        }
        if (isVertical) {
            canvas.drawLine(center, start, center, end, trackPaint)
            canvas.drawLine(center, left, center, right, progressPaint)
            canvas.drawCircle(center, left, thumbRadius, thumbPaint)
            canvas.drawCircle(center, right, thumbRadius, thumbPaint)
            if (showIndicator) {
                drawIndicator(canvas, leftSeekBar, leftValue, left)
                drawIndicator(canvas, rightSeekBar, rightValue, right)
            }
        } else {
            canvas.drawLine(start, center, end, center, trackPaint)
            canvas.drawLine(left, center, right, center, progressPaint)
            canvas.drawCircle(left, center, thumbRadius, thumbPaint)
            canvas.drawCircle(right, center, thumbRadius, thumbPaint)
            tickMarkTextArray?.let { marks ->
                marks.forEachIndexed { i, text ->
                    val x = if (marks.size > 1) start + (end - start) * i / (marks.size - 1) else start
                    canvas.drawText(text, 0, text.length, x, height.toFloat(), textPaint)
                }
            }
        }
    }

    private fun drawIndicator(canvas: Canvas, seekBar: SeekBar, value: Float, y: Float) {
        val text = decimalFormat.format(value)
        if (seekBar.indicatorBackgroundColor != Color.TRANSPARENT) {
            indicatorPaint.color = seekBar.indicatorBackgroundColor
            canvas.drawRect(0f, y - textPaint.textSize, textPaint.measureText(text), y, indicatorPaint)
        }
        canvas.drawText(text, 0f, y, textPaint)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        val pos = if (isVertical) event.y else event.x
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                touchLeft = abs(pos - position(leftValue)) <= abs(pos - position(rightValue))
                parent?.requestDisallowInterceptTouchEvent(true)
                listener?.onStartTrackingTouch(this, touchLeft)
                moveTo(pos)
            }
            MotionEvent.ACTION_MOVE -> moveTo(pos)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                moveTo(pos)
                listener?.onStopTrackingTouch(this, touchLeft)
            }
        }
        return true
    }

    private fun moveTo(pos: Float) {
        val value = valueAt(pos)
        if (touchLeft) leftValue = value.coerceAtMost(rightValue) else rightValue = value.coerceAtLeast(leftValue)
        tempMode = tempMode or if (touchLeft) 1 else 2
        listener?.onRangeChanged(this, leftValue, rightValue, true, tempMode)
        invalidate()
    }
}
