/*
 * Pushes the given float list into viewChartTrend, but only while clTrendOpen is visible;
 * otherwise the list is dropped.
 */
package com.example.thermal_lite.activity

import android.view.View

class M256ThermalActivityTrendRefreshTask(
    private val owner: M256ThermalActivity,
    private val list: List<Float>
) {
    operator fun invoke() {
        if (owner.binding.clTrendOpen.visibility == View.VISIBLE) {
            owner.binding.viewChartTrend.refresh(list)
        }
    }
}
