/*
 * Lists the current user's saved monitor recordings from the app database. loadData queries on the
 * IO dispatcher and collapses the rows sharing a thermalId into a pair of their first and last row
 * in query order. It then sorts the pairs by the first row's startTime, newest first, and hands
 * them to HistoryAdapter. The adapter draws each pair as a timeline entry and opens
 * IRLogMPChartActivity on tap. Loading runs once when the view is built and again on each
 * MonitorSaveEvent delivered on the main thread.
 */
package com.dorritro.module.thermal.ir.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorritro.lib.core.common.SharedManager
import com.dorritro.lib.core.db.AppDatabase
import com.dorritro.lib.core.db.entity.ThermalEntity
import com.dorritro.lib.core.ktbase.BaseFragment
import com.dorritro.lib.core.tools.TimeTool
import com.dorritro.module.thermal.ir.R
import com.dorritro.module.thermal.ir.activity.IRLogMPChartActivity
import com.dorritro.module.thermal.ir.databinding.FragmentIrMonitorHistoryBinding
import com.dorritro.module.thermal.ir.databinding.ItemMonitoryHistoryBinding
import com.dorritro.module.thermal.ir.event.MonitorSaveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The history page of the monitor home: the user's recordings, newest first, grouped by day;
 * a recording opens its chart. A recording saved meanwhile (MonitorSaveEvent) reloads the list.
 */
class IRMonitorHistoryFragment : BaseFragment<FragmentIrMonitorHistoryBinding>() {

    /**
     * One adapter serves the fragment's lifetime, and each load replaces its data list wholesale.
     */
    private val adapter = HistoryAdapter()

    override fun initContentLayoutId(): Int = R.layout.fragment_ir_monitor_history

    override fun initView(savedInstanceState: Bundle?) {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        loadData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMonitorSave(event: MonitorSaveEvent) {
        loadData()
    }

    private fun loadData() {
        // Tied to the view lifecycle, so a load still running when the view is destroyed is
        // cancelled rather than touching a dead RecyclerView. For rows A, B, A with startTimes
        // 100, 300, 100, grouping yields A and B, and sorting on startTime puts B first.
        viewLifecycleOwner.lifecycleScope.launch {
            val records = withContext(Dispatchers.IO) {
                // Runs off the main thread; the result returns to lifecycleScope's main
                // dispatcher, where the adapter is updated.
                AppDatabase.getInstance().thermalDao().queryByUserId(SharedManager.getUserId())
            }
            // One row per recording: its first and its last sample.
            adapter.data = records.groupBy { it.thermalId }.values
                .map { it.first() to it.last() }
                .sortedByDescending { it.first.startTime }
            // A full refresh is used because a reload can reorder or change any part of the list.
            adapter.notifyDataSetChanged()
        }
    }

    private inner class HistoryAdapter : RecyclerView.Adapter<HistoryAdapter.Holder>() {
        var data: List<Pair<ThermalEntity, ThermalEntity>> = emptyList()
        /**
         * These formatters are used only in onBindViewHolder, which RecyclerView calls on the main
         * thread, so the instances are never shared across threads.
         */
        private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        private val timeFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault())

        inner class Holder(val binding: ItemMonitoryHistoryBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(ItemMonitoryHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount(): Int = data.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val (first, last) = data[position]
            val date = dateFormat.format(Date(first.startTime))
            // The day is shown above the first recording of each day.
            val isFirstOfDay = position == 0 || dateFormat.format(Date(data[position - 1].first.startTime)) != date
            holder.binding.groupTitle.visibility = if (isFirstOfDay) View.VISIBLE else View.GONE
            // The top connector is hidden on the first row and the bottom one on the last, so a
            // list of one recording shows neither; INVISIBLE keeps their space.
            holder.binding.viewLineTop.visibility = if (position == 0) View.INVISIBLE else View.VISIBLE
            holder.binding.viewLineBottom.visibility = if (position == data.size - 1) View.INVISIBLE else View.VISIBLE
            holder.binding.tvDate.text = date
            holder.binding.tvTime.text = timeFormat.format(Date(first.startTime))
            // Any type other than "point" or "line", null included, shows the area label.
            holder.binding.tvType.setText(
                when (first.type) {
                    "point" -> R.string.select_monitor_point
                    "line" -> R.string.select_monitor_line
                    else -> R.string.select_monitor_area
                }
            )
            // Runs from the first row's startTime to the last row's createTime: a startTime of
            // 10000 and a createTime of 70000 give 60000 to TimeTool.
            holder.binding.tvDuration.text = TimeTool.showVideoLongTime(last.createTime - first.startTime)
            // Both extras come from the first row of the pair, so the chart screen receives only
            // the id and the type.
            holder.binding.viewContentBg.setOnClickListener {
                startActivity(Intent(requireContext(), IRLogMPChartActivity::class.java).apply {
                    putExtra("thermalId", first.thermalId)
                    putExtra("type", first.type)
                })
            }
        }
    }
}
