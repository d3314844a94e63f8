/*
 * Lists AnswerSpecial results as rows showing model, system, engine and gearbox, and reports a
 * tapped row's result to onAnswerSpecialListener. setData fills the adapter's own list. hasExpand
 * chooses between showing every result or at most two.
 */
package com.dorritro.ai.assistant.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dorritro.ai.assistant.R
import com.dorritro.ai.assistant.bean.http.AnswerSpecial
import com.dorritro.ai.assistant.databinding.AiSubItemDataSpecialBinding

import java.util.ArrayList
import kotlin.math.min

class DataSpecialAdapter : RecyclerView.Adapter<DataSpecialAdapter.MyViewHolder>() {

    /**
     * Changing this flag only alters what getItemCount returns and triggers no refresh. For
     * example, three results show two rows while it is false and three once it is true and the
     * adapter is notified.
     */
    internal var hasExpand = false
    private var dataList = ArrayList<AnswerSpecial>()
    internal var onAnswerSpecialListener: ((AnswerSpecial)->Unit)? = null

    /**
     * A null list leaves the adapter empty instead of failing. Neither branch calls a notify
     * method, so the caller must refresh the rows.
     */
    internal fun setData(list: List<AnswerSpecial>?) {
        dataList.clear()
        if (list == null) {
            return
        }
        dataList.addAll(list)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = AiSubItemDataSpecialBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.ai_sub_item_data_special, parent, false))
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val special = dataList[position]
        // Each null field falls back to "--", so a missing value shows a placeholder and not blank
        // text.
        holder.binding.tvModel.text = special.carModelName ?: "--"
        holder.binding.tvSys.text = special.systemAbbreviation ?: "--"
        holder.binding.tvEngine.text = special.engineName ?: "--"
        holder.binding.tvGearbox.text = special.transmissionName ?: "--"

        holder.itemView.setOnClickListener {
            // The result is read by the bound position when the click happens.
            onAnswerSpecialListener?.invoke(dataList[position])
        }
    }

    // When collapsed, show at most two items
    override fun getItemCount() = if (hasExpand) dataList.size else min(dataList.size, 2)

    class MyViewHolder(var binding: AiSubItemDataSpecialBinding) : RecyclerView.ViewHolder(binding.root)

}
