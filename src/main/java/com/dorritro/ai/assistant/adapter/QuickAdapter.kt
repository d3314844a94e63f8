/*
 * Shows the problemDescriptions of one GuideAndBasic as tappable title items and passes the tapped
 * QuestionBean to the listener given at construction. The list is captured once in the constructor
 * and never reassigned. Later assigning a new list to baseData.problemDescriptions is therefore
 * not seen here.
 */
package com.dorritro.ai.assistant.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.SizeUtils
import com.dorritro.ai.assistant.bean.http.GuideAndBasic
import com.dorritro.ai.assistant.databinding.AiQuickItemBinding

import java.util.ArrayList

class QuickAdapter(
    baseData: GuideAndBasic,
    val listener: (GuideAndBasic.QuestionBean)->Unit
) : RecyclerView.Adapter<QuickAdapter.ViewHolder>() {

    class ViewHolder(val binding: AiQuickItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * A null problemDescriptions becomes an empty list, which gives zero rows.
     */
    private val dataList: List<GuideAndBasic.QuestionBean> = baseData.problemDescriptions ?: ArrayList(0)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(AiQuickItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        ))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.tvText.text = dataList[position].title
        // Wider outer padding on the first and last items
        holder.binding.root.setPaddingDp(if (position == 0) 12 else 6, if (position == dataList.lastIndex) 12 else 6)
        holder.binding.root.setOnClickListener {
            listener.invoke(dataList[position])
        }
    }

    override fun getItemCount() = dataList.size

    private fun View.setPaddingDp(start: Int, end: Int) {
        // Relative padding applies start and end on the layout-direction sides, so right-to-left
        // layouts mirror the wider edges. Top and bottom keep their current values, and the dp
        // amounts are converted to pixels first.
        setPaddingRelative(
            SizeUtils.dp2px(start.toFloat()), paddingTop,
            SizeUtils.dp2px(end.toFloat()), paddingBottom
        )
    }

}
