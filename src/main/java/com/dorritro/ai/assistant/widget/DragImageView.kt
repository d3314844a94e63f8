/*
 * Moves itself within its parent by following the finger. Once a move passes the touch slop, each
 * move event shifts x and y by the change in raw screen position and clamps them so the view stays
 * inside the parent. Lifting without having dragged counts as a click.
 */
package com.dorritro.ai.assistant.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.appcompat.widget.AppCompatImageView

/**
 * A floating image the user can drag inside its parent; a touch that does not move is a click.
 */
class DragImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var dragging = false

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.rawX
                downY = event.rawY
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = event.rawX - downX
                val dy = event.rawY - downY
                // Squared distances avoid a square root. Once dragging starts, every later move
                // follows the finger, even tiny ones.
                if (dragging || dx * dx + dy * dy > touchSlop * touchSlop) {
                    dragging = true
                    val parent = parent as? View
                    // A parent smaller than the view gives a limit of 0, which pins the view at
                    // the top-left instead of making coerceIn fail with an empty range.
                    val maxX = ((parent?.width ?: 0) - width).coerceAtLeast(0).toFloat()
                    val maxY = ((parent?.height ?: 0) - height).coerceAtLeast(0).toFloat()
                    x = (x + dx).coerceIn(0f, maxX)
                    y = (y + dy).coerceIn(0f, maxY)
                    // The reference point moves to the current touch, so the next move adds only
                    // its own change.
                    downX = event.rawX
                    downY = event.rawY
                }
            }
            MotionEvent.ACTION_UP -> if (!dragging) performClick()
        }
        return true
    }

    override fun performClick(): Boolean = super.performClick()
}
