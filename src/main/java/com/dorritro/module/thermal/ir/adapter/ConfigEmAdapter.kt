/*
 * Builds every row in code as a horizontal LinearLayout holding two equal-width TextViews, with
 * the second aligned to the end. Position 0 is the title row; any later position n shows entry n −
 * 1 of the material list. That list is loaded from IRConfigData on first use and kept for the
 * adapter's lifetime, so getItemCount is always one more than its size.
 */
package com.dorritro.module.thermal.ir.adapter

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorritro.module.thermal.ir.R
import com.dorritro.module.thermal.ir.utils.IRConfigData

/**
 * The emissivity reference table of the IR settings: a title row (material, emissivity), then one
 * row per material of IRConfigData.
 */
class ConfigEmAdapter(private val context: Context) : RecyclerView.Adapter<ConfigEmAdapter.ItemView>() {

    /**
     * Loaded on first access, which is the first getItemCount or bind call, and never reloaded
     * afterwards.
     */
    private val dataList: ArrayList<ConfigReferenceAdapter.DataBean> by lazy {
        IRConfigData.irConfigData(context)
    }

    class ItemView(val layout: LinearLayout, val name: TextView, val value: TextView) : RecyclerView.ViewHolder(layout)

    /**
     * onCreateViewHolder ignores viewType, so the title and item rows differ only in the text
     * bound to them.
     */
    override fun getItemViewType(position: Int): Int = if (position == 0) TYPE_TITLE else TYPE_ITEM

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemView {
        val layout = LinearLayout(parent.context)
        layout.orientation = LinearLayout.HORIZONTAL
        layout.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // 8 dp converted to pixels; at density 2.0 this gives 16 px on every side.
        val padding = (8 * parent.resources.displayMetrics.density).toInt()
        layout.setPadding(padding, padding, padding, padding)
        val name = TextView(parent.context)
        val value = TextView(parent.context)
        value.gravity = Gravity.END
        // Width 0 with weight 1 on both views splits the row into two equal halves.
        layout.addView(name, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        layout.addView(value, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        return ItemView(layout, name, value)
    }

    override fun onBindViewHolder(holder: ItemView, position: Int) {
        if (position == 0) {
            holder.name.text = context.getString(R.string.tc_temp_test_materials)
            holder.value.text = context.getString(R.string.thermal_config_radiation)
        } else {
            // The title row takes position 0, so position 3 shows dataList[2].
            val bean = dataList[position - 1]
            holder.name.text = bean.name
            holder.value.text = bean.value
        }
    }

    override fun getItemCount(): Int = dataList.size + 1

    companion object {
        private const val TYPE_TITLE = 0
        private const val TYPE_ITEM = 1
    }
}
