/*
 * Shows the user's question bubble: an optional time label, the question text, and an optional
 * picture loaded with Glide and sized to the screen width. A status view reflects the item's load
 * state and is hidden once loading succeeds.
 */
package com.dorritro.ai.assistant.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.dorritro.ai.assistant.R
import com.dorritro.ai.assistant.bean.AiItem
import com.dorritro.ai.assistant.bean.ClickAction
import com.dorritro.ai.assistant.constant.LoadStatus
import com.dorritro.ai.assistant.databinding.AiItemAskBinding

internal class AskViewHolder(private val binding: AiItemAskBinding) : AiBaseViewHolder(binding.root) {

  constructor(parent: ViewGroup) : this(AiItemAskBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.ai_item_ask, parent, false)))

  override fun onBindViewHolder(aiItem: AiItem, isTranslate: Boolean, listener: (action: ClickAction) -> Unit) {
    binding.tvTime.text = aiItem.timeStr
    binding.tvTime.visibility = if (aiItem.timeStr.isNotEmpty()) View.VISIBLE else View.GONE

    binding.tvAsk.text = aiItem.askText
    binding.ivImage.visibility = if (aiItem.imagePath.isNotEmpty()) View.VISIBLE else View.GONE
    // The content block hides only while LOADING, so other non-success states still show the
    // question.
    binding.clContent.visibility = if (aiItem.loadStatus == LoadStatus.LOADING) View.GONE else View.VISIBLE

    if (aiItem.imagePath.isNotEmpty()) {
      // Portrait images get 175/375 of the screen width, others 224/375; height keeps the aspect ratio
      val screenWidth = binding.root.context.resources.displayMetrics.widthPixels
      val imgMaxWidth: Int = screenWidth * (if (aiItem.imageWidth < aiItem.imageHeight) 175 else 224) / 375
      // Example: on a 1080-pixel-wide screen, a 600x800 image is portrait, so width = 1080*175/375
      // = 504 and height = 800*504/600 = 672; integer division truncates.
      val imgHeight: Int = aiItem.imageHeight * imgMaxWidth / aiItem.imageWidth
      val lp = binding.ivImage.layoutParams
      lp.width = imgMaxWidth
      lp.height = imgHeight
      binding.ivImage.layoutParams = lp

      Glide.with(binding.ivImage)
        .load(aiItem.imagePath)
        .into(binding.ivImage)
    }

    binding.itemStatus.setLoadingStatus(aiItem.loadStatus)
    // Unlike the content block, the status view stays visible in every state except SUCCESS.
    binding.itemStatus.visibility = if (aiItem.loadStatus == LoadStatus.SUCCESS) View.GONE else View.VISIBLE
  }
}
