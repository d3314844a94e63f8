/*
 * Shows the special-answer block: a nested list fed by DataSpecialAdapter, a status view while no
 * entries exist yet, and a More row that expands a long list. The expansion state lives in the
 * holder and is copied into the adapter before each refresh.
 */
package com.dorritro.ai.assistant.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dorritro.ai.assistant.R
import com.dorritro.ai.assistant.adapter.DataSpecialAdapter
import com.dorritro.ai.assistant.bean.AiItem
import com.dorritro.ai.assistant.bean.ClickAction
import com.dorritro.ai.assistant.constant.LoadStatus
import com.dorritro.ai.assistant.databinding.AiItemAnswerSpecialBinding

internal class AnswerSpecialViewHolder(private val binding: AiItemAnswerSpecialBinding) : AiBaseViewHolder(binding.root) {

  /**
   * Set by the More tap and never cleared, so it stays true for later binds of this holder.
   */
  private var hasExpand = false
  private val dataSpecialAdapter : DataSpecialAdapter = DataSpecialAdapter()

  constructor(parent: ViewGroup) : this(AiItemAnswerSpecialBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.ai_item_answer_special, parent, false)))

  init {
    binding.recyclerView.adapter = dataSpecialAdapter
  }

  override fun onBindViewHolder(aiItem: AiItem, isTranslate: Boolean, listener: (action: ClickAction) -> Unit) {
    // Shows only while the list is empty and loading has not succeeded; once any entries exist it
    // hides, even during loading.
    binding.itemStatus.visibility = if (aiItem.specialList.isEmpty() && aiItem.loadStatus != LoadStatus.SUCCESS) View.VISIBLE else View.GONE
    binding.itemStatus.setLoadingStatus(aiItem.loadStatus)
    binding.itemStatus.setOnClickListener {
      listener.invoke(ClickAction.RELOAD_ANSWER_SPECIAL)
    }

    binding.clSpecial.visibility = if (aiItem.specialList.isNotEmpty()) View.VISIBLE else View.GONE

    if (aiItem.specialList.isNotEmpty()) {
      // "More" is only offered while the list is collapsed and longer than two entries
      binding.llMore.visibility = if (aiItem.specialList.size > 2 && !hasExpand) View.VISIBLE else View.GONE
      binding.llMore.setOnClickListener {
        // Hides the row and refreshes the adapter at once, without waiting for a rebind.
        it.visibility = View.GONE
        hasExpand = true
        dataSpecialAdapter.hasExpand = true
        dataSpecialAdapter.notifyDataSetChanged()
      }

      dataSpecialAdapter.setData(aiItem.specialList)
      dataSpecialAdapter.hasExpand = hasExpand
      // Copied at bind time, so a listener assigned after binding reaches the adapter only on the
      // next bind.
      dataSpecialAdapter.onAnswerSpecialListener = onAnswerSpecialListener
      dataSpecialAdapter.notifyDataSetChanged()
    }
  }
}
