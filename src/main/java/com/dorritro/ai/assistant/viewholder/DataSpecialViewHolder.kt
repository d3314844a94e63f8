/*
 * Shows a single special-data entry; its text view follows the item's enabled flag, and its
 * container reports DATA_SPECIAL when tapped.
 */
package com.dorritro.ai.assistant.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.dorritro.ai.assistant.R
import com.dorritro.ai.assistant.bean.AiItem
import com.dorritro.ai.assistant.bean.ClickAction
import com.dorritro.ai.assistant.databinding.AiItemDataSpecialBinding

internal class DataSpecialViewHolder(private val binding: AiItemDataSpecialBinding) : AiBaseViewHolder(binding.root) {

  constructor(parent: ViewGroup) : this(AiItemDataSpecialBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.ai_item_data_special, parent, false)))

  override fun onBindViewHolder(aiItem: AiItem, isTranslate: Boolean, listener: (action: ClickAction) -> Unit) {
    binding.tvSpecial.isEnabled = aiItem.isEnabled
    binding.clSpecial.setOnClickListener {
      // The flag is read at tap time, so a change to isEnabled after binding decides whether the
      // tap is reported, even before a rebind.
      if (aiItem.isEnabled) {
        listener.invoke(ClickAction.DATA_SPECIAL)
      }
    }
  }
}
