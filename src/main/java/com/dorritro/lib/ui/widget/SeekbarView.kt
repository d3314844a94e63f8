/*
 * Draws a horizontal percent slider: a shaded track with a rising wedge, a draggable vertical bar,
 * and a percent label centred above the track. The bar's centre x (moveToX) is the only position
 * state. Touch drags and setProgress write it. Each onDraw clamps it, turns it into a 0–100
 * percent, plays haptic feedback when that percent changes, and reports it to the listener.
 * setProgress posts its update so it runs once the view has a width.
 */
package com.dorritro.lib.ui.widget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SizeUtils
import com.dorritro.lib.ui.R
import java.math.BigDecimal
import java.math.RoundingMode

class SeekbarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : View(context, attrs, defStyle) {

    /**
     * Percent from 0 to 100, recomputed from moveToX on every draw rather than stored when set.
     */
    private var progress = 0

    /**
     * Set through onListener; renderText calls it on every draw, not only when the percent
     * changes.
     */
    private var listener: ((Int) -> Unit)? = null

    private val whiteColor by lazy { ContextCompat.getColor(context, R.color.white) }
    private val bgColor by lazy { ContextCompat.getColor(context, R.color.seekbar_bg) }
    private val themeColor by lazy { ContextCompat.getColor(context, R.color.seekbar_theme) }
    private val lineColor by lazy { ContextCompat.getColor(context, R.color.seekbar_line) }
    private val textColor by lazy { ContextCompat.getColor(context, R.color.seekbar_theme) }
    /**
     * Last percent that triggered haptic feedback, so feedback fires once per percent step.
     */
    private var currentProgress = 0

    /**
     * Bar width in px. Half of it is also the closest the bar's centre may get to either edge.
     */
    private var mLineWidth = 0f
    private var mStrokeWidth = 0f
    private var mFontSize = 0f

    // Attributes must be read before the paints below use the sizes
    init {
        obtainStyledAttributes(attrs, defStyle)
    }

    /**
     *三角形的画笔
     */
    private var paintTriangle: Paint = Paint().apply {
        color = themeColor
        isAntiAlias = true
        style = Paint.Style.FILL_AND_STROKE
        strokeWidth = strokeWidth
        alpha = 255
    }

    /**
     *背景画笔
     */
    private var paintBg: Paint = Paint().apply {
        color = bgColor
        isAntiAlias = true
        style = Paint.Style.FILL_AND_STROKE
        strokeWidth = strokeWidth
        alpha = 255
    }

    /**
     *线的画笔
     */
    private var paintLine: Paint = Paint().apply {
        color = lineColor
        isAntiAlias = true
        style = Paint.Style.FILL
        strokeWidth = mLineWidth
        // With alpha 100 of 255, the bar fill lets the wedge below show through.
        alpha = 100
    }

    /**
     *线-边的画笔
     */
    private var paintLineStroke: Paint = Paint().apply {
        color = whiteColor
        isAntiAlias = true
        style = Paint.Style.STROKE
        strokeWidth = mStrokeWidth
        alpha = 255
    }

    /**
     *文字的画笔
     */
    private var paintText: Paint = Paint().apply {
        color = textColor
        isAntiAlias = true
        style = Paint.Style.FILL
        textSize = mFontSize
    }

    /**
     * Top y of the track. The band above it holds the label. It is 0 until onSizeChanged runs.
     */
    private var textHeight = 0f
    /**
     * Centre x of the bar in px; renderIndicator clamps it to [mLineWidth/2, width -
     * mLineWidth/2].
     */
    private var moveToX = 0f

    /**
     * True only between an ACTION_DOWN inside the grab zone and the next UP or CANCEL.
     */
    var canMove = false

    private val textBounds = Rect()
    /**
     * Half-width of the grab zone: a press within 48dp either side of the bar starts a drag.
     */
    private val lineTouchWidth by lazy {
        SizeUtils.dp2px(48f).toFloat()
    }

    private fun obtainStyledAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        val typedArray: TypedArray = context.theme.obtainStyledAttributes(
            attrs, R.styleable.SeekbarView, defStyleAttr, 0
        )
        try {
            // Sizes arrive in px. The defaults (16, 4, 32) apply when the attribute is absent.
            mLineWidth = typedArray.getDimension(R.styleable.SeekbarView_seekbar_line_w, 16f)
            mStrokeWidth = typedArray.getDimension(R.styleable.SeekbarView_seekbar_stroke, 4f)
            mFontSize = typedArray.getDimension(R.styleable.SeekbarView_seekbar_font_size, 32f)
        } catch (e: Exception) {
        } finally {
            //注意要回收,防止内存泄漏
            typedArray.recycle()
        }
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        paintText.getTextBounds("%", 0, 1, textBounds)
        // The track starts at twice the height of the "%" glyph, which leaves room for the label
        // above it.
        textHeight = textBounds.height() * 2f
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The order matters: later layers paint over earlier ones, and renderIndicator clamps
        // moveToX before renderText reads it.
        renderBackground(canvas)
        renderTriangle(canvas)
        renderIndicator(canvas)
        renderText(canvas)
    }

    private fun renderText(canvas: Canvas) {
        // Maps the clamped centre linearly onto 0–100. For example, width 1016 and mLineWidth 16
        // give a usable span of 1000; moveToX 508 gives (500*100/1000) = 50%.
        progress =
            if (moveToX <= mLineWidth / 2) 0 else BigDecimal(((moveToX - mLineWidth / 2) * 100 / (width.toFloat() - mLineWidth)).toDouble())
                .setScale(0, RoundingMode.HALF_UP)
                .toInt()
        val progressText = "${progress}%"
        paintText.getTextBounds(progressText, 0, progressText.length, textBounds)
        // Subtracting exactCenterX centres the text horizontally. Subtracting exactCenterY puts
        // the text's vertical centre at y equal to its own bounds height.
        val startX = width / 2
        val startY = textBounds.height()
        canvas.drawText(
            progressText,
            startX - textBounds.exactCenterX(),
            startY - textBounds.exactCenterY(),
            paintText
        )

        if (currentProgress != progress) {
            performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
            currentProgress = progress
        }

        // Runs on every draw, so listeners get repeated values while nothing changes.
        listener?.invoke(progress)
    }

    private fun renderTriangle(canvas: Canvas) {
        val path = Path()
        // Triangle from bottom-left to bottom-right up to the track top at the right edge: a wedge
        // that grows toward higher values.
        path.moveTo(0f, height.toFloat())
        path.lineTo(width.toFloat(), height.toFloat())
        path.lineTo(width.toFloat(), textHeight)
        path.close()
        canvas.drawPath(path, paintTriangle)
    }

    private fun renderBackground(canvas: Canvas) {
        val path = Path()
        path.moveTo(0f, textHeight)
        path.lineTo(0f, height.toFloat())
        path.lineTo(width.toFloat(), height.toFloat())
        path.lineTo(width.toFloat(), textHeight)
        path.close()
        canvas.drawPath(path, paintBg)
    }

    private fun renderIndicator(canvas: Canvas) {
        if (moveToX < mLineWidth / 2) {
            moveToX = mLineWidth / 2
        } else if (moveToX > width - mLineWidth / 2) {
            moveToX = width - mLineWidth / 2
        }
        val path = Path()
        //在绘制的时候,跟随x轴走
        path.moveTo(moveToX - mLineWidth / 2 + mStrokeWidth, textHeight + mStrokeWidth)
        path.lineTo(moveToX - mLineWidth / 2 + mStrokeWidth, height - mStrokeWidth)
        path.lineTo(moveToX + mLineWidth / 2 - mStrokeWidth, height - mStrokeWidth)
        path.lineTo(moveToX + mLineWidth / 2 - mStrokeWidth, textHeight + mStrokeWidth)
        path.close()
        var path2 = Path()
        // The outline is inset by half a stroke. The centred stroke's outer edge then reaches
        // moveToX ± mLineWidth/2 and its inner edge meets the fill.
        path2.moveTo(moveToX - mLineWidth / 2 + mStrokeWidth / 2, textHeight)
        path2.lineTo(moveToX - mLineWidth / 2 + mStrokeWidth / 2, height.toFloat())
        path2.lineTo(moveToX + mLineWidth / 2 - mStrokeWidth / 2, height.toFloat())
        path2.lineTo(moveToX + mLineWidth / 2 - mStrokeWidth / 2, textHeight)
        path2.close()
        // The outline is drawn first so the translucent fill sits on top of it.
        canvas.drawPath(path2, paintLineStroke)
        canvas.drawPath(path, paintLine)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            // The press must land within lineTouchWidth of the bar's current centre; presses
            // elsewhere never move it.
            canMove = event.x < moveToX + lineTouchWidth && event.x > moveToX - lineTouchWidth
        } else if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
            canMove = false
        } else if (event.action == MotionEvent.ACTION_MOVE) {
            if (canMove) {
                moveToX = event.x
                invalidate()
            }
        }
        // Returns true for all events so the view keeps receiving MOVE and UP after DOWN.
        return true
    }

    fun onListener(event: ((Int) -> Unit)? = null) {
        listener = event
    }

    fun setProgress(p: Int) {
        post {
            moveToX = p / 100f * (width - mLineWidth) + mLineWidth / 2
            invalidate()
        }
    }
}
