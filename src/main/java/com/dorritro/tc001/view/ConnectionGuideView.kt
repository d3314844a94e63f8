/*
 * Builds one guide row in code: a fixed-size numbered badge, and a text that takes the rest of the
 * width. setGuide fills both, and text reads the text back.
 */
package com.dorritro.tc001.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import com.blankj.utilcode.util.SizeUtils

/**
 * One step of the connect-device help: its number in a round badge and the step's text.
 */
class ConnectionGuideView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val tvIndex: TextView
    private val tvText: TextView

    init {
        orientation = HORIZONTAL
        tvIndex = TextView(context).apply {
            gravity = Gravity.CENTER
            setTextColor(Color.WHITE)
            setBackgroundColor(0xFF3EB6FF.toInt())
            // The badge is 20dp square, converted to pixels for the current screen density.
            addView(this, LayoutParams(SizeUtils.dp2px(20f), SizeUtils.dp2px(20f)))
        }
        tvText = TextView(context).apply {
            setTextColor(0xCCFFFFFF.toInt())
            textSize = 14f
            // Width 0 with weight 1 lets the text take all the width left after the badge and its
            // 8dp start margin.
            addView(this, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f).apply { marginStart = SizeUtils.dp2px(8f) })
        }
    }

    fun setGuide(index: Int, @StringRes textRes: Int) {
        tvIndex.text = index.toString()
        tvText.setText(textRes)
    }

    /**
     * Returns whatever setGuide last set, and is empty before the first call.
     */
    val text: CharSequence get() = tvText.text
}
