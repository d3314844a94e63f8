/*
 * Draws a rounded vertical bar filled with a top-to-bottom linear gradient. Colors and stop
 * positions start as three resource colors at 0, 0.5 and 1, and setColor replaces both and
 * redraws. Border width and color come from styled attributes at construction. onSizeChanged keeps
 * the bar rectangle matching the view bounds.
 */
package com.dorritro.lib.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SizeUtils
import com.dorritro.lib.ui.R

/**
 * 色度条 view
 */
class ColorBarView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : View(context, attrs, defStyleAttr) {
    private val paint: Paint
    private val paintBorder: Paint
    /**
     * Gradient colors from top to bottom; LinearGradient requires this array to match positions in
     * length.
     */
    private var colors = intArrayOf(
        colorRes(R.color.color_default_max),  //最高温
        colorRes(R.color.color_default_min),  //最低温
        colorRes(R.color.color_select3)
    )
    /**
     * Relative stops, 0 at the top edge and 1 at the bottom.
     */
    private var positions = floatArrayOf(
        0.0f,  //默认第一个位置为0
        0.5f,
        1.0f
    )

    /** 边框颜色的默认值  */
    private val defaultBorderColor = Color.WHITE

    /** 边框宽度的默认值  */
    private val defaultBorderWidth = SizeUtils.dp2px(1f).toFloat()

    private var rect = RectF()
    private var strokeWidth = defaultBorderWidth
    private var strokeColor = defaultBorderColor

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    private fun init() {
        paint.setAntiAlias(true)
        paint.setStyle(Paint.Style.FILL_AND_STROKE)
        paint.setStrokeWidth(0f)
        paint.setStrokeCap(Paint.Cap.ROUND)

        paintBorder.setAntiAlias(true)
        paintBorder.setStyle(Paint.Style.STROKE)
        paintBorder.setStrokeWidth(0f)
        paintBorder.setStrokeCap(Paint.Cap.ROUND)
    }

    /**
     * This block follows all property initializers, so the defaults in strokeWidth and strokeColor
     * already hold when attributes overwrite them.
     */
    init {
        paint = Paint()
        paintBorder = Paint()
        init()
        obtainStyledAttributes(attrs, defStyleAttr)
    }

    private fun obtainStyledAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        // 获取TypedArray
        val ta = context.theme.obtainStyledAttributes(attrs, R.styleable.ColorBarView, defStyleAttr, 0)
        // A missing attribute yields the given default; on an exception the defaults stay and the
        // array is still recycled.
        try {
            // 获取边框的尺寸（像素值）
            strokeWidth = ta.getDimension(R.styleable.ColorBarView_color_bar_borderSize, defaultBorderWidth)
            strokeColor = ta.getInt(R.styleable.ColorBarView_color_bar_borderColor, defaultBorderColor)
        } catch (e: Exception) {
            Log.e(TAG, "error: " + e.message)
        } finally {
            ta.recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // Matches the view bounds, e.g. a 40x300 view gives RectF(0, 0, 40, 300).
        rect = RectF(0f, 0f, w.toFloat(), h.toFloat())
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawBar(canvas)
    }

	/**
	 * 画色度条
	 */
    private fun drawBar(canvas: Canvas) {
        // Rebuilt on each draw from the current height: with height 300 and positions 0, 0.5, 1,
        // the middle color sits at y=150.
        paint.setShader(LinearGradient(0f, 0f, 0f, height.toFloat(), colors, positions, Shader.TileMode.CLAMP))
        // Both corner radii are 10dp converted to pixels.
        canvas.drawRoundRect(rect, SizeUtils.dp2px(10f).toFloat(), SizeUtils.dp2px(10f).toFloat(), paint)
    }

    private fun colorRes(res: Int): Int {
        return ContextCompat.getColor(getContext(), res)
    }

    /**
     * Arrays are kept by reference; a length mismatch surfaces only when the next draw builds the
     * gradient.
     */
    fun setColor(colors: IntArray, positions: FloatArray) {
        this.colors = colors
        this.positions = positions
        invalidate()
    }

    companion object {
        private const val TAG = "ColorBarView"
    }
}
