/*
 * Sizes and draws an ImageView's drawable from optional absolute or percent dimensions read from
 * XML attributes. The constructor reads these values once and derives two flags. onMeasure uses
 * the values to size any side the parent does not fix. onDraw uses the flags to choose between a
 * custom centered draw and normal ImageView drawing. A missing side is derived from the other
 * through the drawable's intrinsic aspect ratio.
 */
package com.dorritro.framework.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

import com.dorritro.framework.R

class InsideImageView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
    : AppCompatImageView(context, attrs, defStyle) {

    /**
     * Pixel sizes where 0 means unset; setting only one side lets the other follow the drawable's
     * aspect ratio.
     */
    private val absoluteWidth: Int
    private val absoluteHeight: Int
    private val percentWidth: Float
    private val percentHeight: Float

    private val isAbsolute: Boolean
    private val isPercent: Boolean

    init{
      val array = context.obtainStyledAttributes(attrs, R.styleable.InsideImageView, defStyle, 0)
      absoluteWidth = array.getDimensionPixelSize(R.styleable.InsideImageView_image_width_absolute, 0)
      absoluteHeight = array.getDimensionPixelSize(R.styleable.InsideImageView_image_height_absolute, 0)
      // A fraction with base 1, so a value written as 50% reads as 0.5; 0 means unset.
      percentWidth = array.getFraction(R.styleable.InsideImageView_image_width_percent, 1, 1, 0f)
      percentHeight = array.getFraction(R.styleable.InsideImageView_image_height_percent, 1, 1, 0f)
      isAbsolute = absoluteWidth > 0 || absoluteHeight > 0
      isPercent = percentWidth > 0 || percentHeight > 0
      array.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val withModel = MeasureSpec.getMode(widthMeasureSpec)
        val withSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightModel = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)

        // Non-exact sides follow the configured size, keeping the drawable's aspect ratio
        val finalWidth: Int = if (withModel == MeasureSpec.EXACTLY) withSize else if (absoluteWidth > 0) absoluteWidth else if (absoluteHeight > 0) absoluteHeight * (drawable?.intrinsicWidth ?: 0) / (drawable?.intrinsicHeight ?: 1) else if (heightModel == MeasureSpec.EXACTLY && percentHeight > 0) ((percentHeight * heightSize).toInt() * (drawable?.intrinsicWidth ?: 0)) / (drawable?.intrinsicHeight ?: 1) else drawable?.intrinsicWidth ?: 0
        val finalHeight: Int = if (heightModel == MeasureSpec.EXACTLY) heightSize else if (absoluteHeight > 0) absoluteHeight else if (absoluteWidth > 0) absoluteWidth * (drawable?.intrinsicHeight ?: 0) / (drawable?.intrinsicWidth ?: 1) else if (withModel == MeasureSpec.EXACTLY && percentWidth > 0) ((percentWidth * withSize).toInt() * (drawable?.intrinsicHeight ?: 0)) / (drawable?.intrinsicWidth ?: 1) else drawable?.intrinsicHeight ?: 0

        // Padding is added only to sides the parent did not fix, so an EXACTLY size is kept as
        // given.
        setMeasuredDimension(
            if (withModel == MeasureSpec.EXACTLY) finalWidth else finalWidth + paddingLeft + paddingRight,
            if (heightModel == MeasureSpec.EXACTLY) finalHeight else finalHeight + paddingTop + paddingBottom
        )
    }

    override fun onDraw(canvas: Canvas) {
        // With no size attributes, the view draws exactly as a plain ImageView.
        if (!isAbsolute && !isPercent) {
            super.onDraw(canvas)
            return
        }
        val drawable = drawable ?: return

        // Absolute sizes win over percents, and percents are taken of the view's full width and
        // height, padding included.
        val realWidth: Int = if (isAbsolute)
            if (absoluteWidth > 0) absoluteWidth else absoluteHeight * drawable.intrinsicWidth / drawable.intrinsicHeight
        else
            (if (percentWidth > 0) width * percentWidth else height * percentHeight * drawable.intrinsicWidth / drawable.intrinsicHeight).toInt()

        val realHeight: Int = if (isAbsolute)
            if (absoluteHeight > 0) absoluteHeight else absoluteWidth * drawable.intrinsicHeight / drawable.intrinsicWidth
        else
            (if (percentHeight > 0) height * percentHeight else width * percentWidth * drawable.intrinsicHeight / drawable.intrinsicWidth).toInt()

        // Draw the drawable centered at its configured size when it fits inside the view
        if (realWidth < width && realHeight < height) {
            val left = (width - realWidth) / 2
            val top = (height - realHeight) / 2
            drawable.setBounds(left, top, realWidth + left, realHeight + top)
            drawable.draw(canvas)
        } else {
            // If the configured size reaches or exceeds the view on either side, drawing falls
            // back to the ImageView's own scaling.
            super.onDraw(canvas)
        }
    }
}
