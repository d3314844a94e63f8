/*
 * Lists the electronic manuals. The rows are the DeviceAllType entries for which isLine() is true,
 * in the enum's declaration order. The activity gives the adapter a fixed list and a click
 * callback. A tap on a row hands the row's type back to the activity, which opens PdfAllActivity
 * with the type's ordinal as the extra "id".
 */
package com.dorritro.module.user.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorritro.lib.core.device.DeviceAllType
import com.dorritro.lib.core.ktbase.BaseActivity
import com.dorritro.module.user.R
import com.dorritro.module.user.databinding.ActivityElectronicManualBinding
import com.dorritro.module.user.databinding.ItemElectronicManualBinding

/**
 * The electronic manuals (route /user/electronic_manual): one row per USB camera type; a row opens
 * the manual in PdfAllActivity.
 */
class ElectronicManualActivity : BaseActivity<ActivityElectronicManualBinding>() {

    override fun initContentLayoutId() = R.layout.activity_electronic_manual

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.titleView.setLeftClickListener { finish() }
        // If no entry passes isLine(), the list is empty and the recycler shows no rows.
        val adapter = MyAdapter(DeviceAllType.values().filter { it.isLine() })
        // The id sent is the enum position, so adding or reordering DeviceAllType entries changes
        // which manual a row opens.
        adapter.onItemClickListener = {
            // the row's product: its camera type, by ordinal (the tree names no server product ids)
            startActivity(Intent(this, PdfAllActivity::class.java).putExtra("id", it.ordinal))
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
    }

    /**
     * The list never changes after construction, so the adapter makes no notify calls.
     */
    private class MyAdapter(private val dataList: List<DeviceAllType>) : RecyclerView.Adapter<MyAdapter.ItemHolder>() {
        /**
         * The callback is read at tap time, so it can be set after rows are bound. While it is
         * null, taps do nothing.
         */
        var onItemClickListener: ((DeviceAllType) -> Unit)? = null

        class ItemHolder(val binding: ItemElectronicManualBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder =
            ItemHolder(ItemElectronicManualBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount(): Int = dataList.size

        override fun onBindViewHolder(holder: ItemHolder, position: Int) {
            val type = dataList[position]
            holder.binding.itemText.text = type.deviceName
            // The listener is set again on each bind, so a recycled holder reports the type of its
            // current row, not the row it showed before.
            holder.binding.itemLay.setOnClickListener { onItemClickListener?.invoke(type) }
        }
    }
}
