package com.dorritro.framework.binding

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import com.blankj.utilcode.util.SizeUtils

/**
 * Binding adapters that draw a view's background as a shape: corners, gradient and stroke. Each
 * works on the view's GradientDrawable background (a solid colour background becomes one), so
 * several of them can shape the same background. Sizes are in dp.
 */
object ShapeBindingAdapter {

    private fun shapeOf(view: View): GradientDrawable {
        val background = view.background
        if (background is GradientDrawable) {
            return (background.mutate() as GradientDrawable)
        }
        return GradientDrawable().also {
            if (background is ColorDrawable) {
                it.setColor(background.color)
            }
            view.background = it
        }
    }

    /**
     * app:bgCorners: one radius for all corners, or, when any of the four is given, each corner on
     * its own (top left, top right, bottom right, bottom left; a missing one takes radius).
     */
    @JvmStatic
    fun setBgCorners(view: View, radius: Int?, topLeft: Int?, topRight: Int?, bottomRight: Int?, bottomLeft: Int?) {
        val shape = shapeOf(view)
        if (topLeft == null && topRight == null && bottomRight == null && bottomLeft == null) {
            shape.cornerRadius = SizeUtils.dp2px((radius ?: 0).toFloat()).toFloat()
        } else {
            val r = radius ?: 0
            val tl = SizeUtils.dp2px((topLeft ?: r).toFloat()).toFloat()
            val tr = SizeUtils.dp2px((topRight ?: r).toFloat()).toFloat()
            val br = SizeUtils.dp2px((bottomRight ?: r).toFloat()).toFloat()
            val bl = SizeUtils.dp2px((bottomLeft ?: r).toFloat()).toFloat()
            shape.cornerRadii = floatArrayOf(tl, tl, tr, tr, br, br, bl, bl)
        }
    }

    /** app:bgGradientStartColor/CenterColor/EndColor: the gradient's colours (the centre one optional). */
    @JvmStatic
    fun setBgGradientColor(view: View, startColor: Int?, centerColor: Int?, endColor: Int?) {
        val colors = listOfNotNull(startColor, centerColor, endColor)
        if (colors.size >= 2) {
            shapeOf(view).colors = colors.toIntArray()
        }
    }

    /**
     * app:bgGradientAngle (a multiple of 45, 0 = left to right, 90 = bottom to top), with the
     * gradient's type (GradientDrawable.LINEAR_GRADIENT by default) and centre (fractions).
     */
    @JvmStatic
    fun setBgGradient(view: View, angle: Int?, type: Int?, centerX: Float?, centerY: Float?) {
        val shape = shapeOf(view)
        shape.gradientType = type ?: GradientDrawable.LINEAR_GRADIENT
        shape.orientation = when (((angle ?: 0) % 360 + 360) % 360) {
            45 -> GradientDrawable.Orientation.BL_TR
            90 -> GradientDrawable.Orientation.BOTTOM_TOP
            135 -> GradientDrawable.Orientation.BR_TL
            180 -> GradientDrawable.Orientation.RIGHT_LEFT
            225 -> GradientDrawable.Orientation.TR_BL
            270 -> GradientDrawable.Orientation.TOP_BOTTOM
            315 -> GradientDrawable.Orientation.TL_BR
            else -> GradientDrawable.Orientation.LEFT_RIGHT
        }
        if (centerX != null || centerY != null) {
            shape.setGradientCenter(centerX ?: 0.5f, centerY ?: 0.5f)
        }
    }

    /** app:bgStrokeWidth/bgStrokeColor: the outline. */
    @JvmStatic
    fun setBgStroke(view: View, width: Int?, color: Int?) {
        shapeOf(view).setStroke(SizeUtils.dp2px((width ?: 0).toFloat()), color ?: 0)
    }
}
