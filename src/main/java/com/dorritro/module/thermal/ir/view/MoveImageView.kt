package com.dorritro.module.thermal.ir.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView

/**
 * A picture the finger drags over another (the infrared picture over the visible one in the manual
 * registration). moveX / moveY are its offset in pixels from where it was placed.
 */
class MoveImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : AppCompatImageView(context, attrs, defStyleAttr) {

    var moveX = 0
        set(value) {
            field = value
            translationX = value.toFloat()
        }

    var moveY = 0
        set(value) {
            field = value
            translationY = value.toFloat()
        }

    private var lastX = 0f
    private var lastY = 0f

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.rawX
                lastY = event.rawY
            }
            MotionEvent.ACTION_MOVE -> {
                moveX += (event.rawX - lastX).toInt()
                moveY += (event.rawY - lastY).toInt()
                lastX = event.rawX - (event.rawX - lastX) % 1f
                lastY = event.rawY - (event.rawY - lastY) % 1f
            }
        }
        return true
    }
}
