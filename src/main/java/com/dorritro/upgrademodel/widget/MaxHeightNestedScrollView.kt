/*
 * A NestedScrollView caps its own height with the max_Height attribute, which is read once in the
 * constructor. onMeasure replaces the parent's height spec with an AT_MOST spec of that cap, then
 * measures normally.
 */
package com.dorritro.upgrademodel.widget

import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.Display
import android.view.WindowManager
import androidx.core.widget.NestedScrollView
import com.dorritro.upgrademodel.R

class MaxHeightNestedScrollView : NestedScrollView {

   private var maxHeight = 0f

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)
    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr){
        val ta = context.obtainStyledAttributes(attributeSet, R.styleable.MaxHeightNestedScrollView)
        // getDimension returns pixels and defaults to 0f when the attribute is absent.
        maxHeight = ta.getDimension(R.styleable.MaxHeightNestedScrollView_max_Height, 0f)
        ta.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var h = heightMeasureSpec
        // If fetching the window service throws, h keeps the parent's spec and the cap is skipped.
        try {
            val systemService = context.getSystemService(Context.WINDOW_SERVICE)  as WindowManager
            val defaultDisplay : Display = systemService.defaultDisplay
            defaultDisplay.getMetrics(DisplayMetrics())
            // The parent's height spec is discarded, so the view is at most maxHeight pixels tall;
            // with the default of 0 it measures to zero height.
            h = MeasureSpec.makeMeasureSpec(maxHeight.toInt(), MeasureSpec.AT_MOST)
        }catch (e : Exception){
            e.printStackTrace()
        }
        super.onMeasure(widthMeasureSpec,h)
    }

}
