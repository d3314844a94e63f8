/*
 * Builds the bar in code as a FrameLayout holding the back icon, the title and an end-aligned row
 * for the two right icons. Each icon is a 48dp square with 12dp padding, and every icon setter
 * goes through setIcon, so a hidden icon gives up its space in the row. The right icons start
 * hidden with no click listener; the back icon starts visible with no image.
 */
package com.dorritro.lib.core.view

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.blankj.utilcode.util.SizeUtils

/**
 * The title bar of the camera screens: a back icon at the start (closes the activity unless a
 * listener is set), a centred title and two icon buttons at the end (right2 sits before right).
 * An icon set to 0 is hidden.
 */
class MainTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val ivLeft: ImageView
    private val tvTitle: TextView
    private val ivRight: ImageView
    private val ivRight2: ImageView

    init {
        val size = SizeUtils.dp2px(48f)
        val padding = SizeUtils.dp2px(12f)
        ivLeft = ImageView(context).apply {
            setPadding(padding, padding, padding, padding)
            layoutParams = LayoutParams(size, size, Gravity.START or Gravity.CENTER_VERTICAL)
            // Finishes only when the view's context is an Activity itself; with a wrapped context
            // the click does nothing.
            setOnClickListener { (context as? Activity)?.finish() }
        }
        addView(ivLeft)
        tvTitle = TextView(context).apply {
            textSize = 16f
            setTextColor(Color.WHITE)
            // Centred in the whole bar, not between the icons, so a long title can run under them.
            layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER)
        }
        addView(tvTitle)
        val end = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, size, Gravity.END or Gravity.CENTER_VERTICAL)
        }
        ivRight2 = ImageView(context).apply {
            setPadding(padding, padding, padding, padding)
            layoutParams = LinearLayout.LayoutParams(size, size)
            visibility = View.GONE
        }
        ivRight = ImageView(context).apply {
            setPadding(padding, padding, padding, padding)
            layoutParams = LinearLayout.LayoutParams(size, size)
            visibility = View.GONE
        }
        // Added in this order so right2 sits before right; a GONE view takes no space, so one
        // shown icon sits at the end.
        end.addView(ivRight2)
        end.addView(ivRight)
        addView(end)
    }

    /**
     * resId must name a string resource; TextView throws when it is not found.
     */
    fun setTitleText(resId: Int) {
        tvTitle.setText(resId)
    }

    fun setTitleText(title: CharSequence?) {
        tvTitle.text = title
    }

    fun setLeftDrawable(@DrawableRes resId: Int) {
        setIcon(ivLeft, resId)
    }

    fun setRightDrawable(@DrawableRes resId: Int) {
        setIcon(ivRight, resId)
    }

    fun setRight2Drawable(@DrawableRes resId: Int) {
        setIcon(ivRight2, resId)
    }

    /**
     * A listener replaces the default finish; null removes it, and the back icon then does nothing
     * when tapped.
     */
    fun setLeftClickListener(listener: OnClickListener?) {
        ivLeft.setOnClickListener(listener)
    }

    fun setRightClickListener(listener: OnClickListener?) {
        ivRight.setOnClickListener(listener)
    }

    fun setRight2ClickListener(listener: OnClickListener?) {
        ivRight2.setOnClickListener(listener)
    }

    private fun setIcon(view: ImageView, resId: Int) {
        // Zero clears the image and hides the view; any other id is loaded and shown, so it must
        // name a drawable.
        if (resId == 0) {
            view.setImageDrawable(null)
            view.visibility = View.GONE
        } else {
            view.setImageResource(resId)
            view.visibility = View.VISIBLE
        }
    }
}
