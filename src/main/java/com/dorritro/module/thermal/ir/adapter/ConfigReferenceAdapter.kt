/*
 * Lists fixed pairs of reference name and info, one row per pair, taken from
 * IRConfigData.irConfigData. The list is loaded lazily on first use and is never reloaded or
 * changed afterwards.
 */
package com.dorritro.module.thermal.ir.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dorritro.module.thermal.ir.R
import com.dorritro.module.thermal.ir.utils.IRConfigData

class ConfigReferenceAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){
    data class DataBean (
        val name: String,
        val info: String
    ) {
        /** The emissivity (info), as the camera screens compare it. */
        val value: String get() = info
    }

    /**
     * The lazy block keeps the constructor context until first access, which is usually
     * getItemCount.
     */
    private val datas : ArrayList<DataBean> by lazy{
        IRConfigData.irConfigData(context)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemView(LayoutInflater.from(parent.context).inflate(R.layout.item_config_reference, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever returns ItemView, so this check just narrows the type for
        // field access.
        if (holder is ItemView){
            holder.name.text = datas[position].name
            holder.info.text = datas[position].info
        }
    }

    override fun getItemCount(): Int {
        return datas.size
    }

    inner class ItemView(itemView: View) : RecyclerView.ViewHolder(itemView){
        val name : TextView = itemView.findViewById(R.id.item_config_reference_name)
        val info : TextView = itemView.findViewById(R.id.item_config_reference_info)
    }
}
