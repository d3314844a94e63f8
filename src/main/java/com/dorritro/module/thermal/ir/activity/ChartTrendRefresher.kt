/*
 * Pushes a new temperature-trend list to the chart, but only while the trend panel is visible.
 */
package com.dorritro.module.thermal.ir.activity

import android.view.View

/** 温度曲线视图刷新：仅当 cl_trend_open 处于显示状态才 refresh。 */
internal class ChartTrendRefresher(
    private val activity: IRThermalNightActivity<*>,
    private val list: List<*>
) {
    suspend fun invoke() {
        // When the panel is hidden or gone, the list is dropped and nothing is redrawn.
        if (activity.commonViews.cl_trend_open.visibility == View.VISIBLE) {
            val viewChartTrend: com.dorritro.module.thermal.ir.view.ChartTrendView =
                activity.commonViews.view_chart_trend
            viewChartTrend.refresh(list)
        }
    }
}
