package com.dorritro.lib.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dorritro.lib.ui.R
import com.dorritro.lib.ui.bean.ColorBean

/**
 * What the night menus' item adapters share: one row per ColorBean (icon and name), lit when
 * chosen, and a tap passed on with the row's position and code.
 */
abstract class NightMenuAdapter(
    private val layoutId: Int = R.layout.ui_item_menu_second_view
) : RecyclerView.Adapter<NightMenuAdapter.ItemView>() {

    abstract val data: List<ColorBean>

    /** Whether the row is drawn as chosen. */
    abstract fun isLit(position: Int, bean: ColorBean): Boolean

    /** A tap on the row. */
    abstract fun onItemClick(position: Int, bean: ColorBean)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemView =
        ItemView(LayoutInflater.from(parent.context).inflate(layoutId, parent, false))

    override fun onBindViewHolder(holder: ItemView, position: Int) {
        val bean = data[position]
        val isLit = isLit(position, bean)
        holder.name.text = bean.name
        holder.img.setImageResource(if (isLit || bean.resN == 0) bean.res else bean.resN)
        holder.img.isSelected = isLit
        holder.name.setTextColor(
            ContextCompat.getColor(holder.itemView.context, if (isLit) R.color.white else R.color.font_third_color)
        )
        holder.lay.setOnClickListener { onItemClick(holder.bindingAdapterPosition, bean) }
    }

    override fun getItemCount(): Int = data.size

    class ItemView(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val lay: View = itemView.findViewById<View>(R.id.item_menu_tab_lay)!!
        val img: ImageView = itemView.findViewById<ImageView>(R.id.item_menu_tab_img)!!
        val name: TextView = itemView.findViewById<TextView>(R.id.item_menu_tab_text)!!
    }
}
