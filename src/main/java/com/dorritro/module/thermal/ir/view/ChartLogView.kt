package com.dorritro.module.thermal.ir.view

import android.content.Context
import android.util.AttributeSet
import com.dorritro.lib.core.db.entity.ThermalEntity

/**
 * The chart of a saved monitor recording (its history page): all its samples at once.
 */
class ChartLogView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ChartMonitorView(context, attrs, defStyleAttr) {

    /** Shows the samples of one recording; selectType as in [addPointToChart]. */
    fun initEntry(data: List<ThermalEntity>, selectType: Int) {
        entries.clear()
        data.forEach { addPointToChart(it, selectType = selectType) }
    }
}
