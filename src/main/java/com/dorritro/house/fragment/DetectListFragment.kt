package com.dorritro.house.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorritro.house.R
import com.dorritro.house.activity.ReportAddActivity
import com.dorritro.house.databinding.FragmentDetectListBinding
import com.dorritro.house.databinding.ItemHouseListBinding
import com.dorritro.house.event.HouseDetectAddEvent
import com.dorritro.house.event.HouseDetectEditEvent
import com.dorritro.house.util.HousePdf
import com.dorritro.lib.core.db.AppDatabase
import com.dorritro.lib.core.db.entity.HouseDetect
import com.dorritro.lib.core.ktbase.BaseFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The house inspections, newest first. A row opens the inspection to fill it in; its share makes
 * the inspection's PDF and shares it.
 */
class DetectListFragment : BaseFragment<FragmentDetectListBinding>() {

    private val adapter = Adapter()

    override fun initContentLayoutId() = R.layout.fragment_detect_list

    override fun initView(savedInstanceState: Bundle?) {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        binding.tvAdd.setOnClickListener { requireActivity().findViewById<View>(R.id.iv_add).performClick() }
        refresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHouseDetectAdd(event: HouseDetectAddEvent) {
        refresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHouseDetectEdit(event: HouseDetectEditEvent) {
        refresh()
    }

    private fun refresh() {
        viewLifecycleOwner.lifecycleScope.launch {
            val list = withContext(Dispatchers.IO) { AppDatabase.getInstance().houseDetectDao().queryAll() }
            adapter.dataList = list
            adapter.notifyDataSetChanged()
            binding.groupEmpty.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    private fun share(house: HouseDetect) {
        viewLifecycleOwner.lifecycleScope.launch {
            val full = withContext(Dispatchers.IO) { AppDatabase.getInstance().houseDetectDao().queryById(house.id) } ?: return@launch
            HousePdf.share(requireActivity(), HousePdf.create(requireContext(), full))
        }
    }

    private inner class Adapter : RecyclerView.Adapter<Adapter.ViewHolder>() {
        var dataList: List<HouseDetect> = emptyList()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(ItemHouseListBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val house = dataList[position]
            holder.binding.tvName.text = house.name
            holder.binding.tvAddress.text = house.address
            holder.binding.tvDetectTime.text = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Date(house.detectTime))
            holder.binding.tvHouseYear.text = house.year?.toString() ?: ""
            holder.binding.tvHouseSpace.text = house.houseSpace
            holder.binding.tvCost.text = house.cost
            holder.binding.ivSelect.visibility = View.GONE
            holder.binding.tvDetectShare.setOnClickListener { share(house) }
            holder.binding.root.setOnClickListener {
                startActivity(Intent(requireContext(), ReportAddActivity::class.java).putExtra("detectId", house.id))
            }
        }

        override fun getItemCount(): Int = dataList.size

        inner class ViewHolder(val binding: ItemHouseListBinding) : RecyclerView.ViewHolder(binding.root)
    }
}
