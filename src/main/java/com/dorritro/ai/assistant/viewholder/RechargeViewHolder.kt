/*
 * Shows the out-of-questions message; tapping buy sends ClickAction.RECHARGE to the listener from
 * the latest bind.
 */
package com.dorritro.ai.assistant.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dorritro.ai.assistant.R
import com.dorritro.ai.assistant.bean.AiItem
import com.dorritro.ai.assistant.bean.ClickAction

/**
 * 充值消息：提问次数已用完，点击购买.
 */
internal class RechargeViewHolder(itemView: View) : AiBaseViewHolder(itemView) {

  constructor(parent: ViewGroup) : this(LayoutInflater.from(parent.context).inflate(R.layout.ai_item_recharge, parent, false))

  override fun onBindViewHolder(aiItem: AiItem, isTranslate: Boolean, listener: (action: ClickAction) -> Unit) {
    // The click listener is set again on each bind, so it always calls the listener passed most
    // recently.
    itemView.findViewById<View>(R.id.tv_buy).setOnClickListener {
      listener.invoke(ClickAction.RECHARGE)
    }
  }
}
