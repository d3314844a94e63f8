/*
 * Lists BasicBean entries as text rows and hands a tapped entry to onBasicClickListener. Each row
 * shows a localized prefix string followed by the entry's componentLocation. The entries are kept
 * in the adapter's own ArrayList, and hasExpand decides whether all of them or only the first two
 * are counted.
 */
package com.dorritro.ai.assistant.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dorritro.ai.assistant.R
import com.dorritro.ai.assistant.bean.http.GuideAndBasic
import com.dorritro.ai.assistant.databinding.AiSubItemDataBasicBinding

import java.util.ArrayList
import kotlin.math.min

class DataBasicAdapter : RecyclerView.Adapter<DataBasicAdapter.MyViewHolder>() {

    /**
     * This flag is read only by getItemCount, and changing it sends no notification. For example,
     * five entries show two rows while collapsed and five after expanding, once the adapter is
     * refreshed.
     */
    internal var hasExpand = false
    private var dataList = ArrayList<GuideAndBasic.BasicBean>()
    internal var onBasicClickListener: ((GuideAndBasic.BasicBean)->Unit)? = null

    /**
     * Copies the entries into the adapter's own list but calls no notify method. The rows change
     * only after a refresh is triggered on this adapter.
     */
    internal fun setData(list: List<GuideAndBasic.BasicBean>) {
        dataList.clear()
        dataList.addAll(list)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = AiSubItemDataBasicBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.ai_sub_item_data_basic, parent, false))
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.binding.tvText.text = "${holder.itemView.context.getString(R.string.ai_chat_define)}${dataList[position].componentLocation}"
        holder.itemView.setOnClickListener {
            // The entry is looked up by the bound position when the click happens.
            onBasicClickListener?.invoke(dataList[position])
        }
    }

    // When collapsed, show at most two items
    override fun getItemCount() = if (hasExpand) dataList.size else min(dataList.size, 2)

    class MyViewHolder(var binding: AiSubItemDataBasicBinding) : RecyclerView.ViewHolder(binding.root)

}
