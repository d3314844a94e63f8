/*
 * Combines one exclusive choice with one independent toggle. Point, line, area and trend share the
 * selected position, reported through listener. The full item keeps its own isSelect flag and
 * reports through multipleListener. Delete clears the exclusive choice and goes to listener,
 * leaving the full toggle untouched. clearMultipleSelected resets the toggle without calling any
 * listener.
 */
package com.dorritro.lib.ui.adapter

import android.content.Context
import com.dorritro.lib.ui.R
import com.dorritro.lib.ui.bean.ColorBean

/**
 * The measure items of the night menu: point, line and area are chosen one at a time (listener);
 * the full-frame max/min display is switched on and off on its own (multiple listener).
 */
class MenuSecondNightAdapter(context: Context) : NightMenuAdapter() {

    /**
     * Codes run 1 to 6 in the same order as data, so each code is its position plus one.
     */
    companion object {
        const val CODE_POINT = 1
        const val CODE_LINE = 2
        const val CODE_RECT = 3
        const val CODE_FULL = 4
        const val CODE_TREND = 5
        const val CODE_DELETE = 6
    }

    override val data = arrayListOf(
        ColorBean(R.drawable.ic_menu_point_svg, context.getString(R.string.menu_night_point), CODE_POINT),
        ColorBean(R.drawable.ic_menu_line_svg, context.getString(R.string.menu_night_line), CODE_LINE),
        ColorBean(R.drawable.ic_menu_rect_svg, context.getString(R.string.menu_night_rect), CODE_RECT),
        ColorBean(R.drawable.ic_menu_full_svg, context.getString(R.string.menu_night_full), CODE_FULL),
        ColorBean(R.drawable.ic_menu_trend_svg, context.getString(R.string.menu_night_trend), CODE_TREND),
        ColorBean(R.drawable.ic_menu_delete, context.getString(R.string.thermal_delete), CODE_DELETE),
    )

    /** Position of the chosen point, line, area or trend item; -1 none. */
    var selected = -1
        /**
         * Other classes can read it but change it only through selected(), which also rebinds.
         */
        private set

    private var showMenuType = 1
    private var listener: ((position: Int, code: Int) -> Unit)? = null
    private var multipleListener: ((position: Int, isSelect: Boolean) -> Unit)? = null

    /**
     * The mode (first tab) the items are shown for.
     */
    fun setShowMenu(selectType: Int) {
        showMenuType = selectType
        notifyDataSetChanged()
    }

    fun setListener(listener: (position: Int, code: Int) -> Unit) {
        this.listener = listener
    }

    fun setMultipleListener(listener: (position: Int, isSelect: Boolean) -> Unit) {
        multipleListener = listener
    }

    fun selected(index: Int) {
        selected = index
        notifyDataSetChanged()
    }

    fun clearMultipleSelected() {
        // Clears the flag on the bean itself, so the next tap on the full item turns it back on.
        data.forEach { if (it.code == CODE_FULL) it.isSelect = false }
        notifyDataSetChanged()
    }

    override fun isLit(position: Int, bean: ColorBean): Boolean =
        if (bean.code == CODE_FULL) bean.isSelect else position == selected

    override fun onItemClick(position: Int, bean: ColorBean) {
        when (bean.code) {
            CODE_FULL -> {
                bean.isSelect = !bean.isSelect
                // Only this row is rebound, since the toggle does not change how the other rows
                // are lit.
                notifyItemChanged(position)
                multipleListener?.invoke(position, bean.isSelect)
            }
            CODE_DELETE -> {
                // Cleared before the listener runs, so a listener that reads selected sees -1.
                selected(-1)
                listener?.invoke(position, bean.code)
            }
            else -> {
                // Trend also lands here, so choosing trend drops a point, line or area choice.
                selected(position)
                listener?.invoke(position, bean.code)
            }
        }
    }
}
