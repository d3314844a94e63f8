package com.dorritro.libcom.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The red frame over the thermal image that flashes while a temperature alarm is on.
 */
class TempLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var animator: ValueAnimator? = null

    init {
        setBackgroundColor(Color.argb(0x66, 0xFF, 0, 0))
        alpha = 0f
    }

    /**
     * How visible the frame is now (0 to 1), so a recording can draw it the same.
     */
    fun getAnimatorAlpha(): Float = alpha

    fun isAnimationRunning(): Boolean = animator?.isRunning == true

    fun startAnimation() {
        if (isAnimationRunning()) {
            return
        }
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 500
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener { alpha = it.animatedValue as Float }
            start()
        }
    }

    fun stopAnimation() {
        animator?.cancel()
        animator = null
        alpha = 0f
    }
}
