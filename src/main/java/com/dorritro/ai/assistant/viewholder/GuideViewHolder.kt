/*
 * Shows one guide AiItem: its time, a load-status view, the suggested questions through
 * GuideTipsAdapter, and a history link. refresh reads every value again from guideItem and the
 * last translate flag, so calling refresh or onBindViewHolder after the item changes brings the
 * views up to date. Clicks on the history link and on a failed status go out as ClickAction values
 * through the listener set last.
 */
package com.dorritro.ai.assistant.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dorritro.ai.assistant.adapter.GuideTipsAdapter
import com.dorritro.ai.assistant.bean.AiItem
import com.dorritro.ai.assistant.bean.ClickAction
import com.dorritro.ai.assistant.bean.http.GuideAndBasic
import com.dorritro.ai.assistant.constant.LoadStatus
import com.dorritro.ai.assistant.databinding.AiItemGuideBinding

/**
 * 引导消息：猜你想问的问题列表，加载历史记录入口.
 * It always shows the guide item it was built with; on pad it lives outside the list and is
 * refreshed through refresh().
 */
internal class GuideViewHolder(private val guideItem: AiItem, private val binding: AiItemGuideBinding) : AiBaseViewHolder(binding.root) {

  private val guideTipsAdapter = GuideTipsAdapter()
  private var onChildClickListener: ((ClickAction) -> Unit)? = null
  private var isTranslate = false

  constructor(guideItem: AiItem, parent: ViewGroup) : this(guideItem, AiItemGuideBinding.inflate(LayoutInflater.from(parent.context), parent, false))

  init {
    binding.recyclerView.adapter = guideTipsAdapter
    binding.tvHistory.setOnClickListener {
      onChildClickListener?.invoke(ClickAction.LOAD_HISTORY)
    }
    binding.itemStatus.setOnClickListener {
      // Only a failed load is retried from here.
      if (guideItem.loadStatus.isError()) {
        onChildClickListener?.invoke(ClickAction.RELOAD_GUIDE)
      }
    }
  }

  fun setOnChildClickListener(listener: (ClickAction) -> Unit) {
    onChildClickListener = listener
  }

  fun setOnGuideClickListener(listener: (GuideAndBasic.QuestionBean) -> Unit) {
    onGuideClickListener = listener
  }

  fun refresh() {
    binding.tvTime.text = guideItem.timeStr
    binding.tvTime.visibility = if (guideItem.timeStr.isNotEmpty()) View.VISIBLE else View.GONE
    binding.itemStatus.setLoadingStatus(guideItem.loadStatus)
    // SUCCESS swaps the status view for the question list. Any other status hides the list and
    // shows the status view.
    binding.itemStatus.visibility = if (guideItem.loadStatus == LoadStatus.SUCCESS) View.GONE else View.VISIBLE
    binding.recyclerView.visibility = if (guideItem.loadStatus == LoadStatus.SUCCESS) View.VISIBLE else View.GONE
    // Both values are passed again on each refresh, so the tips follow the item's enabled state
    // and the current question click listener.
    guideTipsAdapter.isEnable = guideItem.isEnabled
    guideTipsAdapter.onGuideClickListener = onGuideClickListener
    // The translated questions are shown when translating and there are any.
    guideTipsAdapter.setData(if (isTranslate && guideItem.transQuestionList.isNotEmpty()) guideItem.transQuestionList else guideItem.questionList)
    binding.tvHistory.visibility = if (guideItem.isShowHistory) View.VISIBLE else View.GONE
  }

  /**
   * The bound aiItem is ignored; this holder always shows the guideItem it was built with. The
   * translate flag and listener are stored first because refresh reads them.
   */
  override fun onBindViewHolder(aiItem: AiItem, isTranslate: Boolean, listener: (action: ClickAction) -> Unit) {
    this.isTranslate = isTranslate
    onChildClickListener = listener
    refresh()
  }
}
