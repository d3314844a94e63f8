/*
 * Shows one normal answer bubble. Once loading has succeeded, the answer text, or its translation,
 * is rendered as Markdown; otherwise a status view takes its place, and tapping it asks for a
 * reload. Thumbs-up and thumbs-down icons record a vote on the item and report it, and a copy icon
 * reports a copy request.
 */
package com.dorritro.ai.assistant.viewholder

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dorritro.ai.assistant.R
import com.dorritro.ai.assistant.bean.AiItem
import com.dorritro.ai.assistant.bean.ClickAction
import com.dorritro.ai.assistant.constant.LoadStatus
import com.dorritro.ai.assistant.databinding.AiItemAnswerNormalBinding
import io.noties.markwon.Markwon

internal class AnswerNormalViewHolder(private val binding: AiItemAnswerNormalBinding) : AiBaseViewHolder(binding.root) {

  /**
   * One Markwon instance per holder, reused on every bind.
   */
  private val markdown: Markwon = Markwon.create(itemView.context)

  constructor(parent: ViewGroup) : this(AiItemAnswerNormalBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.ai_item_answer_normal, parent, false)))

  override fun onBindViewHolder(aiItem: AiItem, isTranslate: Boolean, listener: (action: ClickAction) -> Unit) {
    // Falls back to the original answer when no translation is available
    val text = if (isTranslate) {
      aiItem.transAnswerText ?: aiItem.answerText
    } else {
      aiItem.answerText
    }

    // A SUCCESS status with empty text still falls through to the status view.
    if (aiItem.loadStatus == LoadStatus.SUCCESS && !TextUtils.isEmpty(text)) {
      binding.clAck.visibility = View.VISIBLE
      binding.itemStatus.visibility = View.GONE
      markdown.setMarkdown(binding.tvAck, text)
    } else {
      binding.clAck.visibility = View.GONE
      binding.itemStatus.visibility = View.VISIBLE
      binding.itemStatus.setLoadingStatus(aiItem.loadStatus)
    }

    binding.itemStatus.setOnClickListener {
      listener.invoke(ClickAction.RELOAD_ANSWER_NORMAL)
    }

    // answerGoodState 1 means good and 2 means bad; any other value leaves both icons unselected.
    binding.ivGood.isSelected = aiItem.answerGoodState == 1
    binding.ivBad.isSelected = aiItem.answerGoodState == 2

    binding.ivGood.setOnClickListener {
      // Tapping an already selected icon does nothing, so a vote can only be switched, never
      // withdrawn, and each switch fires exactly one callback.
      if (!it.isSelected) {
        it.isSelected = true
        aiItem.answerGoodState = 1
        binding.ivBad.isSelected = false
        listener.invoke(ClickAction.ANSWER_GOOD)
      }
    }

    binding.ivBad.setOnClickListener {
      if (!it.isSelected) {
        it.isSelected = true
        aiItem.answerGoodState = 2
        binding.ivGood.isSelected = false
        listener.invoke(ClickAction.ANSWER_BAD)
      }
    }

    binding.ivCopy.setOnClickListener {
      listener.invoke(ClickAction.ANSWER_COPY)
    }
  }
}
