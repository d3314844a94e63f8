package com.dorritro.lib.ui.widget

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils

/**
 * Spacing of a list, in dp: item* around every item, whole* added once at the list's ends (the
 * first item gets wholeLeft and wholeTop, the last wholeRight and wholeBottom).
 */
class MyItemDecoration(private val context: Context) : RecyclerView.ItemDecoration() {

    private var wholeLeft = 0
    private var wholeTop = 0
    private var wholeRight = 0
    private var wholeBottom = 0
    private var itemLeft = 0
    private var itemTop = 0
    private var itemRight = 0
    private var itemBottom = 0

    private fun px(dp: Float): Int = SizeUtils.dp2px(dp)

    fun setWholeLeft(dp: Float) { wholeLeft = px(dp) }
    fun setWholeTop(dp: Float) { wholeTop = px(dp) }
    fun setWholeRight(dp: Float) { wholeRight = px(dp) }
    fun setWholeBottom(dp: Float) { wholeBottom = px(dp) }
    fun setItemLeft(dp: Float) { itemLeft = px(dp) }
    fun setItemTop(dp: Float) { itemTop = px(dp) }
    fun setItemRight(dp: Float) { itemRight = px(dp) }
    fun setItemBottom(dp: Float) { itemBottom = px(dp) }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        outRect.set(itemLeft, itemTop, itemRight, itemBottom)
        if (position == 0) {
            outRect.left += wholeLeft
            outRect.top += wholeTop
        }
        if (position == count - 1) {
            outRect.right += wholeRight
            outRect.bottom += wholeBottom
        }
    }
}
