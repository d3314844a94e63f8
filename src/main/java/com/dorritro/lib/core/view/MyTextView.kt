package com.dorritro.lib.core.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A TextView whose compound drawables are all drawn at one height (width kept in proportion),
 * whatever their own size. A height of 0 leaves them at their intrinsic size.
 */
open class MyTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var drawableHeightPx = 0

    fun setDrawableHeightPx(heightPx: Int) {
        drawableHeightPx = heightPx
        val relative = compoundDrawablesRelative
        if (relative[0] == null && relative[2] == null) {
            val absolute = compoundDrawables
            setCompoundDrawables(absolute[0], absolute[1], absolute[2], absolute[3])
        } else {
            setCompoundDrawablesRelative(relative[0], relative[1], relative[2], relative[3])
        }
    }

    /** Shows only this drawable at the start (0: none), clearing the others. */
    fun setOnlyDrawableStart(resId: Int) {
        setCompoundDrawablesRelativeWithIntrinsicBounds(resId, 0, 0, 0)
    }

    private fun Drawable?.sized(): Drawable? {
        if (this == null) {
            return null
        }
        if (drawableHeightPx <= 0) {
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        } else {
            val width = if (intrinsicHeight > 0) intrinsicWidth * drawableHeightPx / intrinsicHeight else drawableHeightPx
            setBounds(0, 0, width, drawableHeightPx)
        }
        return this
    }

    override fun setCompoundDrawablesWithIntrinsicBounds(left: Drawable?, top: Drawable?, right: Drawable?, bottom: Drawable?) {
        setCompoundDrawables(left.sized(), top.sized(), right.sized(), bottom.sized())
    }

    override fun setCompoundDrawablesRelativeWithIntrinsicBounds(start: Drawable?, top: Drawable?, end: Drawable?, bottom: Drawable?) {
        setCompoundDrawablesRelative(start.sized(), top.sized(), end.sized(), bottom.sized())
    }

    override fun setCompoundDrawablesRelative(start: Drawable?, top: Drawable?, end: Drawable?, bottom: Drawable?) {
        super.setCompoundDrawablesRelative(start.sized(), top.sized(), end.sized(), bottom.sized())
    }

    override fun setCompoundDrawables(left: Drawable?, top: Drawable?, right: Drawable?, bottom: Drawable?) {
        super.setCompoundDrawables(left.sized(), top.sized(), right.sized(), bottom.sized())
    }
}
