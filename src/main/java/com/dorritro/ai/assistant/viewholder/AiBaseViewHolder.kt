/*
 * Defines the shared base for the chat-list view holders: each binds one AiItem, is told whether
 * to show translated text, and reports taps through a ClickAction callback.
 */
package com.dorritro.ai.assistant.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dorritro.ai.assistant.bean.AiItem
import com.dorritro.ai.assistant.bean.ClickAction
import com.dorritro.ai.assistant.bean.http.AnswerSpecial
import com.dorritro.ai.assistant.bean.http.GuideAndBasic

internal abstract class AiBaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * These callbacks are set from outside and stay null until assigned; some subclasses copy them
     * into their nested adapters at bind time.
     */
    internal var onGuideClickListener: ((GuideAndBasic.QuestionBean) -> Unit)? = null
    internal var onBasicClickListener: ((GuideAndBasic.BasicBean) -> Unit)? = null
    internal var onAnswerSpecialListener: ((AnswerSpecial) -> Unit)? = null

    internal abstract fun onBindViewHolder(aiItem: AiItem, isTranslate: Boolean, listener: (action: ClickAction) -> Unit)
}
