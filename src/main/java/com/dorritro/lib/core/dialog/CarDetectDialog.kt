/*
 * Shows a full-screen list of car detection items grouped by type, built from string-array
 * resources, and marks the item saved earlier in SharedManager. Each group row holds its own
 * nested list of items. A tap on any item runs one callback that stores the item, dismisses the
 * dialog and then calls the listener.
 */
package com.dorritro.lib.core.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorritro.lib.core.R
import com.dorritro.lib.core.bean.CarDetectBean
import com.dorritro.lib.core.bean.CarDetectChildBean
import com.dorritro.lib.core.common.SharedManager
import com.dorritro.lib.core.databinding.DialogCarDetectBinding
import com.dorritro.lib.core.databinding.ItemCarDetectChildLayoutBinding
import com.dorritro.lib.core.databinding.ItemCarDetectLayoutBinding

/**
 * Lists the car parts by group; picking one saves it as the car detection item
 * (SharedManager carDetectInfo), closes the list and hands it back.
 */
class CarDetectDialog(context: Context, private val listener: ((bean: CarDetectChildBean) -> Unit)?) :
    Dialog(context, R.style.InfoDialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogCarDetectBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        window?.let {
            val params = it.attributes
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            it.attributes = params
        }
        binding.titleView.setTitleText(R.string.car_detection)
        binding.titleView.setLeftClickListener { dismiss() }

        // An item counts as selected only when both its group index and its position match,
        // because positions restart at 0 in every group. For example, a saved type 1, pos 0 marks
        // the first item of the second group, not the first item of the first.
        val selected = SharedManager.getCarDetectInfo()
        val groups = buildGroups()
        groups.forEach { group ->
            group.detectChildBeans.forEach { it.isSelected = it.type == selected.type && it.pos == selected.pos }
        }
        binding.rcyDetect.layoutManager = LinearLayoutManager(context)
        // Marks are set once here; a pick closes the dialog, so the list is never redrawn with a
        // new mark.
        binding.rcyDetect.adapter = GroupAdapter(groups) { bean ->
            SharedManager.setCarDetectInfo(bean)
            dismiss()
            listener?.invoke(bean)
        }
    }

    /**
     * The i-th title pairs with items[i], so type is both the group index and the index into
     * items; car_detect_groups must have at most two entries, or items[type] goes out of bounds.
     */
    private fun buildGroups(): List<CarDetectBean> {
        val titles = context.resources.getStringArray(R.array.car_detect_groups)
        val items = arrayOf(R.array.car_detect_items_0, R.array.car_detect_items_1)
        return titles.mapIndexed { type, title ->
            CarDetectBean(title, context.resources.getStringArray(items[type]).mapIndexed { pos, line ->
                // each line: name|normal range in °C|what to look for
                val parts = line.split("|")
                // The name comes first, then the third part, then the second. A line without a bar
                // gives the whole line as the name and empty strings for the rest. For example,
                // "A|60-90|leaks" passes A, leaks, 60-90.
                CarDetectChildBean(type, pos, parts[0], parts.getOrElse(2) { "" }, parts.getOrElse(1) { "" })
            }.toMutableList())
        }
    }

    private class GroupAdapter(
        private val groups: List<CarDetectBean>,
        private val onPick: (CarDetectChildBean) -> Unit
    ) : RecyclerView.Adapter<GroupAdapter.Holder>() {

        class Holder(val binding: ItemCarDetectLayoutBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(ItemCarDetectLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount(): Int = groups.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val group = groups[position]
            holder.binding.tvTitle.text = group.title
            // Each bind gives the nested list a fresh layout manager and adapter, so a recycled
            // holder shows the new group's items.
            holder.binding.rcyDetectChild.layoutManager = LinearLayoutManager(holder.itemView.context)
            holder.binding.rcyDetectChild.adapter = ChildAdapter(group.detectChildBeans, onPick)
        }
    }

    private class ChildAdapter(
        private val items: List<CarDetectChildBean>,
        private val onPick: (CarDetectChildBean) -> Unit
    ) : RecyclerView.Adapter<ChildAdapter.Holder>() {

        class Holder(val binding: ItemCarDetectChildLayoutBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(ItemCarDetectChildLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val bean = items[position]
            holder.binding.tvName.text = bean.buildString()
            holder.binding.ivSelectState.visibility = if (bean.isSelected) View.VISIBLE else View.INVISIBLE
            // Only the last item of a group has its divider hidden.
            holder.binding.viewLine.visibility = if (position == items.size - 1) View.GONE else View.VISIBLE
            holder.binding.rlyParent.setOnClickListener { onPick(bean) }
        }
    }
}
