package com.dorritro.lib.ui.adapter

import com.dorritro.lib.ui.R
import com.dorritro.lib.ui.bean.ColorBean

/**
 * The dual-light and preview items of the night menu. Each item keeps its own isSelect; the menu
 * view decides how a tap changes them.
 * @param isDual the dual-light list (its own row layout)
 */
class MenuPANightAdapter(
    override val data: ArrayList<ColorBean>,
    layoutId: Int = R.layout.ui_item_menu_second_view,
    val isDual: Boolean = false
) : NightMenuAdapter(layoutId) {

    private var listener: ((position: Int, code: Int) -> Unit)? = null

    fun setListener(listener: (position: Int, code: Int) -> Unit) {
        this.listener = listener
    }

    override fun isLit(position: Int, bean: ColorBean): Boolean = bean.isSelect

    override fun onItemClick(position: Int, bean: ColorBean) {
        listener?.invoke(position, bean.code)
    }
}
