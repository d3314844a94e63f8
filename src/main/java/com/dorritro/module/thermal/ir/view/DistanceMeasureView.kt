package com.dorritro.module.thermal.ir.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * Place of the distance-measure overlay in the live view's layout; no screen of this build uses it
 * beyond placing it.
 */
class DistanceMeasureView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr)
