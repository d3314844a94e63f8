package com.dorritro.lib.ui.listener

import android.view.View

/**
 * A click listener that ignores taps coming within half a second of the last one it passed on.
 */
abstract class SingleClickListener : View.OnClickListener {

    private var lastClickTime = 0L

    abstract fun onSingleClick()

    override fun onClick(v: View?) {
        val now = System.currentTimeMillis()
        if (now - lastClickTime < MIN_INTERVAL) {
            return
        }
        lastClickTime = now
        onSingleClick()
    }

    companion object {
        private const val MIN_INTERVAL = 500L
    }
}
