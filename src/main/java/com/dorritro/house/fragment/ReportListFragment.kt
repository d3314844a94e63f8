package com.dorritro.house.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.dorritro.house.R
import com.dorritro.house.databinding.FragmentReportListBinding
import com.dorritro.house.event.HouseReportAddEvent
import com.dorritro.lib.core.db.AppDatabase
import com.dorritro.lib.core.db.entity.HouseReport
import com.dorritro.lib.core.ktbase.BaseFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The house inspection reports, newest first; a row opens the report (/report/preview).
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

    private class Adapter : RecyclerView.Adapter<Adapter.ViewHolder>() {
        var dataList: List<HouseReport> = emptyList()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder(TextView(parent.context))

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.textView.text = dataList[position].name
            holder.textView.setOnClickListener {
                ARouter.getInstance().build("/report/preview").withLong("id", dataList[position].id).navigation(it.context)
            }
        }

        override fun getItemCount(): Int = dataList.size

        class ViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)
    }
}
