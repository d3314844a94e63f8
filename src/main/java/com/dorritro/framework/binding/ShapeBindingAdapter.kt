package com.dorritro.framework.binding

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import com.blankj.utilcode.util.SizeUtils

/**
 * Binding adapters that give a view a shape background built in code: rounded corners, a
 * gradient and a stroke, all sizes in dp. They share one GradientDrawable per view, so they can
 * be combined; a plain colour background already there is kept as its fill.
 */
object ShapeBindingAdapter {

    private fun shape(view: View): GradientDrawable {
        val background = view.background
        if (background is GradientDrawable) {
            return background
        }
        val drawable = GradientDrawable()
        if (background is ColorDrawable) {
            drawable.setColor(background.color)
        }
        view.background = drawable
        return drawable
    }

    /**
     * app:bg_corners: [radius] for every corner, unless one of the four corner radii is given.
     */
    @JvmStatic
    fun setBgCorners(view: View, radius: Int?, topLeft: Int?, topRight: Int?, bottomLeft: Int?, bottomRight: Int?) {
        val drawable = shape(view)
        if (topLeft == null && topRight == null && bottomLeft == null && bottomRight == null) {
            drawable.cornerRadius = SizeUtils.dp2px((radius ?: 0).toFloat()).toFloat()
            return
        }
        val all = radius ?: 0
        val tl = SizeUtils.dp2px((topLeft ?: all).toFloat()).toFloat()
        val tr = SizeUtils.dp2px((topRight ?: all).toFloat()).toFloat()
        val bl = SizeUtils.dp2px((bottomLeft ?: all).toFloat()).toFloat()
        val br = SizeUtils.dp2px((bottomRight ?: all).toFloat()).toFloat()
        drawable.cornerRadii = floatArrayOf(tl, tl, tr, tr, br, br, bl, bl)
    }

    /**
     * app:bg_gradient: a linear gradient at [angle] degrees (a multiple of 45, 0 = left to right,
     * counter-clockwise); [gradientType] and the centre are optional.
     */
    @JvmStatic
    fun setBgGradient(view: View, angle: Int?, gradientType: Int?, centerX: Float?, centerY: Float?) {
        val drawable = shape(view)
        drawable.gradientType = gradientType ?: GradientDrawable.LINEAR_GRADIENT
        drawable.orientation = when (((angle ?: 0) % 360 + 360) % 360) {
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
            drawable.setGradientCenter(centerX ?: 0.5f, centerY ?: 0.5f)
        }
    }

    /**
     * app:bg_gradient_color: the gradient's start, optional centre and end colours.
     */
    @JvmStatic
    fun setBgGradientColor(view: View, startColor: Int?, centerColor: Int?, endColor: Int?) {
        val colors = listOfNotNull(startColor, centerColor, endColor)
        if (colors.isEmpty()) {
            return
        }
        shape(view).colors = if (colors.size == 1) intArrayOf(colors[0], colors[0]) else colors.toIntArray()
    }

    /**
     * app:bg_stroke: an outline [width] dp wide.
     */
    @JvmStatic
    fun setBgStroke(view: View, width: Int?, color: Int?) {
        shape(view).setStroke(SizeUtils.dp2px((width ?: 0).toFloat()), color ?: 0)
    }
}
