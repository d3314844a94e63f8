/*
 * Shows guide questions as title rows and forwards a tapped question to onGuideClickListener while
 * isEnable is true. setData replaces the whole list and refreshes every row. isEnable is read at
 * bind time to set the title's enabled state, and again at click time to decide whether the
 * callback runs.
 */
package com.dorritro.ai.assistant.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dorritro.ai.assistant.bean.http.GuideAndBasic
import com.dorritro.ai.assistant.databinding.AiSubItemGuideBinding

import java.util.ArrayList

class GuideTipsAdapter : RecyclerView.Adapter<GuideTipsAdapter.MyViewHolder>() {

    private val dataList = ArrayList<GuideAndBasic.QuestionBean>()
    /**
     * Changing this flag sends no refresh. Clicks obey the new value at once, but the title's
     * enabled look updates only when rows are rebound.
     */
    internal var isEnable = true
    internal var onGuideClickListener: ((GuideAndBasic.QuestionBean)->Unit)? = null

    internal fun setData(list: List<GuideAndBasic.QuestionBean>?) {
        dataList.clear()
        // A null list clears the adapter, so after the full refresh no rows remain.
        if (list == null) {
            notifyDataSetChanged()
            return
        }
        // A non-null list is copied in before the refresh call.
        dataList.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = AiSubItemGuideBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.binding.tvTitle.isEnabled = isEnable
        holder.binding.tvTitle.text = dataList[position].title
        holder.itemView.setOnClickListener {
            if (isEnable) {
                // The question is looked up by the bound position at click time.
                onGuideClickListener?.invoke(dataList[position])
            }
        }
    }

    override fun getItemCount() = dataList.size

    class MyViewHolder(var binding: AiSubItemGuideBinding) : RecyclerView.ViewHolder(binding.root)

}
