/*
 * Tracks the chosen temperature range by its code rather than its position. Callers pass a code
 * (1, 0 or -1) to selected(), and the listener receives only the code. A tap relights the matching
 * row, then reports it.
 */
package com.dorritro.lib.ui.adapter

import android.content.Context
import com.dorritro.lib.ui.R
import com.dorritro.lib.ui.bean.ColorBean

/**
 * The temperature-range items of the night menu: normal (1), high (0) and automatic (-1); one is
 * chosen.
 */
class MenuFiveNightAdapter(context: Context) : NightMenuAdapter() {

    override val data = arrayListOf(
        ColorBean(R.drawable.ic_menu_temperature_svg, context.getString(R.string.menu_night_temp_normal), 1),
        ColorBean(R.drawable.ic_menu_temperature_active_svg, context.getString(R.string.menu_night_temp_high), 0),
        ColorBean(R.drawable.ic_menu_threshold_svg, context.getString(R.string.menu_night_temp_auto), -1),
    )

    /**
     * Starts at 1, the normal item at position 0; a code that matches no item lights no row.
     */
    private var selectedCode = 1
    private var listener: ((code: Int) -> Unit)? = null

    fun setListener(listener: (code: Int) -> Unit) {
        this.listener = listener
    }

    fun selected(code: Int) {
        selectedCode = code
        notifyDataSetChanged()
    }

    /**
     * Lit by code, so selected(-1) lights the third row (automatic) and selected(1) the first.
     */
    override fun isLit(position: Int, bean: ColorBean): Boolean = bean.code == selectedCode

    override fun onItemClick(position: Int, bean: ColorBean) {
        selected(bean.code)
        listener?.invoke(bean.code)
    }
}
