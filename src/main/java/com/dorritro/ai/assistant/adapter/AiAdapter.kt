/*
 * Shows a mixed chat list from an AiItemList and picks one holder class for each item type. Each
 * row's view type is its item's itemType ordinal, which onCreateViewHolder turns back into an
 * ItemType to choose the holder. Binding hands the holder the adapter's current listeners and the
 * isTranslate flag. It also wraps onItemClickListener so that holder actions arrive with the row
 * position and item attached.
 */
package com.dorritro.ai.assistant.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dorritro.ai.assistant.bean.AiItem
import com.dorritro.ai.assistant.bean.AiItemList
import com.dorritro.ai.assistant.bean.ClickAction
import com.dorritro.ai.assistant.bean.http.AnswerSpecial
import com.dorritro.ai.assistant.bean.http.GuideAndBasic
import com.dorritro.ai.assistant.constant.ItemType
import com.dorritro.ai.assistant.viewholder.AiBaseViewHolder
import com.dorritro.ai.assistant.viewholder.AnswerNormalViewHolder
import com.dorritro.ai.assistant.viewholder.AnswerSpecialViewHolder
import com.dorritro.ai.assistant.viewholder.AskViewHolder
import com.dorritro.ai.assistant.viewholder.DataBasicViewHolder
import com.dorritro.ai.assistant.viewholder.DataSpecialViewHolder
import com.dorritro.ai.assistant.viewholder.GuideViewHolder
import com.dorritro.ai.assistant.viewholder.RechargeViewHolder

internal class AiAdapter(private val aiItemList: AiItemList) : RecyclerView.Adapter<AiBaseViewHolder>() {

    /**
     * The click callbacks are copied onto holders only in onBindViewHolder, never when they are
     * set. A listener assigned after rows are bound reaches those rows only once they are rebound.
     */
    internal var onGuideClickListener: ((GuideAndBasic.QuestionBean)->Unit)? = null
    internal var onBasicClickListener: ((GuideAndBasic.BasicBean)->Unit)? = null
    internal var onAnswerSpecialListener: ((AnswerSpecial)->Unit)? = null
    internal var onItemClickListener: ((position: Int, AiItem, actionType: ClickAction)->Unit)? = null

    fun setOnGuideClickListener(listener: (GuideAndBasic.QuestionBean)->Unit) { onGuideClickListener = listener }
    fun setOnBasicClickListener(listener: (GuideAndBasic.BasicBean)->Unit) { onBasicClickListener = listener }
    fun setOnAnswerSpecialListener(listener: (AnswerSpecial)->Unit) { onAnswerSpecialListener = listener }
    fun setOnItemClickListener(listener: (position: Int, AiItem, actionType: ClickAction)->Unit) { onItemClickListener = listener }

    /**
     * Setting this flag rebinds every current row, so each holder redraws with the new value.
     * Assigning the same value again still triggers the full refresh.
     */
    internal var isTranslate = false
        set(value) {
            field = value
            notifyItemRangeChanged(0, itemCount)
        }

    override fun getItemViewType(position: Int): Int {
        // Rows with the same itemType share a view type, so RecyclerView reuses holders only
        // between items of the same kind.
        return aiItemList[position].itemType.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AiBaseViewHolder
        = when (viewType.toItemType()) {
            // The guide holder receives the list's guideItem when it is created, not only when it
            // is bound.
            ItemType.GUIDE -> GuideViewHolder(aiItemList.guideItem, parent)
            ItemType.DATA_BASIC -> DataBasicViewHolder(parent)
            ItemType.DATA_SPECIAL -> DataSpecialViewHolder(parent)
            ItemType.ASK -> AskViewHolder(parent)
            ItemType.ANSWER_NORMAL -> AnswerNormalViewHolder(parent)
            ItemType.ANSWER_SPECIAL -> AnswerSpecialViewHolder(parent)
            ItemType.RECHARGE -> RechargeViewHolder(parent)
        }

    override fun onBindViewHolder(holder: AiBaseViewHolder, position: Int) {
        // The listener fields are reassigned on every bind, so a recycled holder always carries
        // the adapter's current callbacks and not ones from an earlier row.
        holder.onGuideClickListener = onGuideClickListener
        holder.onBasicClickListener = onBasicClickListener
        holder.onAnswerSpecialListener = onAnswerSpecialListener
        // The click lambda keeps the position it was bound with and looks up the item when the
        // click happens. It therefore reports whatever item sits at that index when the holder
        // calls it.
        holder.onBindViewHolder(aiItemList[position], isTranslate) {
            onItemClickListener?.invoke(position, aiItemList[position], it)
        }
    }

    override fun getItemCount() = aiItemList.size

    // Unknown view types fall back to GUIDE
    private fun Int.toItemType(): ItemType {
        return when (this) {
            ItemType.GUIDE.ordinal -> ItemType.GUIDE
            ItemType.DATA_BASIC.ordinal -> ItemType.DATA_BASIC
            ItemType.DATA_SPECIAL.ordinal -> ItemType.DATA_SPECIAL
            ItemType.ASK.ordinal -> ItemType.ASK
            ItemType.ANSWER_NORMAL.ordinal -> ItemType.ANSWER_NORMAL
            ItemType.ANSWER_SPECIAL.ordinal -> ItemType.ANSWER_SPECIAL
            ItemType.RECHARGE.ordinal -> ItemType.RECHARGE
            else -> ItemType.GUIDE
        }
    }

}
