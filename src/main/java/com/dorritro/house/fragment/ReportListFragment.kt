package com.dorritro.house.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.dorritro.house.R
import com.dorritro.house.databinding.FragmentReportListBinding
import com.dorritro.house.databinding.ItemHouseListBinding
import com.dorritro.house.event.HouseReportAddEvent
import com.dorritro.house.util.HousePdf
import com.dorritro.lib.core.db.AppDatabase
import com.dorritro.lib.core.db.entity.HouseReport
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
 * The house inspection reports, newest first; a row opens the report (/report/preview), its share
 * makes the report's PDF and shares it.
 */
class ReportListFragment : BaseFragment<FragmentReportListBinding>() {

    private val adapter = Adapter()

    override fun initContentLayoutId() = R.layout.fragment_report_list

    override fun initView(savedInstanceState: Bundle?) {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        binding.clDel.visibility = View.GONE
        binding.tvAdd.visibility = View.GONE
        binding.tvEmpty.setText(R.string.house_no_report)
        refresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHouseReportAdd(event: HouseReportAddEvent) {
        refresh()
    }

    private fun refresh() {
        viewLifecycleOwner.lifecycleScope.launch {
            val list = withContext(Dispatchers.IO) { AppDatabase.getInstance().houseReportDao().queryAll() }
            adapter.dataList = list
            adapter.notifyDataSetChanged()
            binding.groupEmpty.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    private fun share(report: HouseReport) {
        viewLifecycleOwner.lifecycleScope.launch {
            val full = withContext(Dispatchers.IO) { AppDatabase.getInstance().houseReportDao().queryById(report.id) } ?: return@launch
            HousePdf.share(requireActivity(), HousePdf.create(requireContext(), full))
        }
    }

    private inner class Adapter : RecyclerView.Adapter<Adapter.ViewHolder>() {
        var dataList: List<HouseReport> = emptyList()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(ItemHouseListBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val report = dataList[position]
            holder.binding.tvName.text = report.name
            holder.binding.tvAddress.text = report.address
            holder.binding.tvDetectTime.text = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Date(report.detectTime))
            holder.binding.tvHouseYear.text = report.year?.toString() ?: ""
            holder.binding.tvHouseSpace.text = report.houseSpace
            holder.binding.tvCost.text = report.cost
            holder.binding.ivSelect.visibility = View.GONE
            holder.binding.tvDetectShare.setOnClickListener { share(report) }
            holder.binding.root.setOnClickListener {
                ARouter.getInstance().build("/report/preview").withLong("id", report.id).navigation(it.context)
            }
        }

        override fun getItemCount(): Int = dataList.size

        inner class ViewHolder(val binding: ItemHouseListBinding) : RecyclerView.ViewHolder(binding.root)
    }
}
