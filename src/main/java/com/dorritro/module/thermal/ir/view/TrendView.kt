package com.dorritro.module.thermal.ir.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/**
 * The collapsible temperature-trend panel of the TC001 Max / TC002C Duo live screens: a
 * ChartTrendView that opens (expand) when a trend line is drawn and closes (close).
 */
class TrendView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val chart = ChartTrendView(context)

    /** Whether the chart is open. */
    var isExpand = false
        private set

    init {
        addView(chart, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        chart.visibility = View.GONE
    }

    /** The temperatures along the trend line. */
    fun refreshChart(list: List<Float>) {
        chart.refresh(list)
    }

    fun setToEmpty() {
        chart.setToEmpty()
    }

    fun expand() {
        isExpand = true
        chart.visibility = View.VISIBLE
    }

    fun close() {
        isExpand = false
        chart.visibility = View.GONE
    }
}
