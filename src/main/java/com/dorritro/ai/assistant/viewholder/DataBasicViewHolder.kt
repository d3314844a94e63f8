/*
 * Shows basic-data entries in a nested list fed by DataBasicAdapter. A More row is offered when
 * there are more than two entries and the list is not yet expanded, and tapping it expands the
 * list in place. Each bind pushes the list, the expansion flag and the basic-item listener into
 * the adapter, then refreshes it.
 */
package com.dorritro.ai.assistant.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dorritro.ai.assistant.R
import com.dorritro.ai.assistant.adapter.DataBasicAdapter
import com.dorritro.ai.assistant.bean.AiItem
import com.dorritro.ai.assistant.bean.ClickAction
import com.dorritro.ai.assistant.databinding.AiItemDataBasicBinding

internal class DataBasicViewHolder(private val binding: AiItemDataBasicBinding) : AiBaseViewHolder(binding.root) {

  private val dataBasicAdapter: DataBasicAdapter = DataBasicAdapter()
  /**
   * Held by the holder rather than the item, so once set it stays true for later binds.
   */
  private var hasExpand = false

  constructor(parent: ViewGroup) : this(AiItemDataBasicBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.ai_item_data_basic, parent, false)))

  init {
    binding.recyclerView.adapter = dataBasicAdapter
  }

  override fun onBindViewHolder(aiItem: AiItem, isTranslate: Boolean, listener: (action: ClickAction) -> Unit) {
    binding.llMore.visibility = if (aiItem.basicList.size > 2 && !hasExpand) View.VISIBLE else View.GONE
    binding.llMore.setOnClickListener {
      it.visibility = View.GONE
      hasExpand = true
      dataBasicAdapter.hasExpand = true
      dataBasicAdapter.notifyDataSetChanged()
    }

    dataBasicAdapter.setData(aiItem.basicList)
    dataBasicAdapter.hasExpand = hasExpand
    dataBasicAdapter.onBasicClickListener = onBasicClickListener
    dataBasicAdapter.notifyDataSetChanged()
  }
}
