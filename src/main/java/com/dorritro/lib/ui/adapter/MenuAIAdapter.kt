/*
 * Keeps one lit row among three fixed AI entries and reports taps. The host can set the lit row
 * with selected(). A tap relights the tapped row, then passes its position and code to the
 * listener given to setListener.
 */
package com.dorritro.lib.ui.adapter

import android.content.Context
import com.dorritro.lib.ui.R
import com.dorritro.lib.ui.bean.ColorBean

/**
 * The AI items of the night menu (observe mode): off, high-temperature and low-temperature spots;
 * one is chosen.
 */
class MenuAIAdapter(context: Context) : NightMenuAdapter() {

    /**
     * Each code equals its position (0, 1, 2), so the listener's two arguments are the same number
     * for every item here.
     */
    override val data = arrayListOf(
        ColorBean(R.drawable.ic_menu_ai_svg, context.getString(R.string.menu_night_ai_off), 0),
        ColorBean(R.drawable.ic_menu_ai_active_svg, context.getString(R.string.menu_night_ai_high), 1),
        ColorBean(R.drawable.ic_menu_ai_active_svg, context.getString(R.string.menu_night_ai_low), 2),
    )

    /**
     * Position of the lit row, starting at 0 (the off item). selected() takes any number, so a
     * value outside 0..2 lights no row.
     */
    private var selected = 0
    private var listener: ((position: Int, code: Int) -> Unit)? = null

    fun setListener(listener: (position: Int, code: Int) -> Unit) {
        this.listener = listener
    }

    fun selected(position: Int) {
        selected = position
        notifyDataSetChanged()
    }

    override fun isLit(position: Int, bean: ColorBean): Boolean = position == selected

    override fun onItemClick(position: Int, bean: ColorBean) {
        // The adapter's state is updated before the listener runs.
        selected(position)
        listener?.invoke(position, bean.code)
    }
}
