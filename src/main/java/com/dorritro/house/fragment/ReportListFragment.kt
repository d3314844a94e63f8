/*
 * Shows the stored house reports in a RecyclerView. A tap opens the report's preview route through
 * ARouter, and the share button builds and shares the report's PDF. It follows the inspection
 * list's pattern: database work runs on Dispatchers.IO inside the view's lifecycle scope,
 * refresh() reloads the whole list after each change, and edit mode and the selected count are
 * shared through the activity's TabViewModel. This list offers no add link, and only an
 * added-report event triggers a reload.
 */
package com.dorritro.house.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.dorritro.house.R
import com.dorritro.house.databinding.FragmentReportListBinding
import com.dorritro.house.databinding.ItemHouseListBinding
import com.dorritro.house.event.HouseReportAddEvent
import com.dorritro.house.util.HousePdf
import com.dorritro.house.viewmodel.TabViewModel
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
 * makes the report's PDF and shares it. In the home's edit mode a tap selects a row and the delete
 * bar deletes the selected reports.
 */
class ReportListFragment : BaseFragment<FragmentReportListBinding>() {

    private val adapter = Adapter()
    private val viewModel: TabViewModel by activityViewModels()
    /** The ids of the rows selected in edit mode. */
    private val selectList = HashSet<Long>()

    override fun initContentLayoutId() = R.layout.fragment_report_list

    override fun initView(savedInstanceState: Bundle?) {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        // Reports are not added from this list, so the empty state hides its add link and shows
        // its own text.
        binding.tvAdd.visibility = View.GONE
        binding.tvEmpty.setText(R.string.house_no_report)
        binding.clDel.setOnClickListener { deleteSelected() }
        // Leaving edit mode clears the selection. The whole list is rebound because each row reads
        // the mode only when it is bound.
        viewModel.isEditModeLD.observe(viewLifecycleOwner) {
            binding.clDel.visibility = if (it) View.VISIBLE else View.GONE
            if (!it) select(null)
            adapter.notifyDataSetChanged()
        }
        refresh()
    }

    override fun onResume() {
        super.onResume()
        // Restores this list's count in the shared view model, which another fragment may have
        // overwritten while this one was not resumed.
        if (viewModel.isEditModeLD.value == true) viewModel.selectSizeLD.value = selectList.size
    }

    /** Selects or unselects the report [id]; null clears the selection. */
    private fun select(id: Long?) {
        // Toggles the id: remove() returns false when the id was absent, and then it is added.
        // With {3}, select(3) leaves {} and select(4) makes {3, 4}.
        if (id == null) selectList.clear() else if (!selectList.remove(id)) selectList.add(id)
        viewModel.selectSizeLD.value = selectList.size
    }

    private fun deleteSelected() {
        // Only selected reports that are still in the shown list are deleted.
        val list = adapter.dataList.filter { it.id in selectList }
        viewLifecycleOwner.lifecycleScope.launch {
            withContext(Dispatchers.IO) { AppDatabase.getInstance().houseReportDao().deleteReport(*list.toTypedArray()) }
            // Set on the main thread after the deletion. This ends edit mode, and the observer
            // then clears the selection.
            viewModel.isEditModeLD.value = false
            refresh()
        }
    }

    /**
     * Main-thread delivery is needed because refresh() changes views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHouseReportAdd(event: HouseReportAddEvent) {
        refresh()
    }

    private fun refresh() {
        // Cancelled with the view's lifecycle, so binding is not touched after the view is gone.
        viewLifecycleOwner.lifecycleScope.launch {
            val list = withContext(Dispatchers.IO) { AppDatabase.getInstance().houseReportDao().queryAll() }
            adapter.dataList = list
            adapter.notifyDataSetChanged()
            binding.groupEmpty.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    private fun share(report: HouseReport) {
        viewLifecycleOwner.lifecycleScope.launch {
            // A report deleted in the meantime gives null and the share stops. Otherwise the PDF,
            // with both signatures, is built on the main thread.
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
            // Captured by the click listener, so a change of mode relies on the observer's full
            // rebind.
            val isEdit = viewModel.isEditModeLD.value == true
            holder.binding.ivSelect.visibility = if (isEdit) View.VISIBLE else View.GONE
            holder.binding.ivSelect.isSelected = report.id in selectList
            holder.binding.ivSelect.alpha = if (holder.binding.ivSelect.isSelected) 1f else 0.3f
            holder.binding.tvDetectShare.setOnClickListener { share(report) }
            holder.binding.root.setOnClickListener {
                if (isEdit) {
                    select(report.id)
                    // Rebinds only this row, at its current position, to show its new tick state.
                    notifyItemChanged(holder.bindingAdapterPosition)
                } else {
                    // The report id goes to the preview screen as the long extra "id".
                    ARouter.getInstance().build("/report/preview").withLong("id", report.id).navigation(it.context)
                }
            }
        }

        override fun getItemCount(): Int = dataList.size

        inner class ViewHolder(val binding: ItemHouseListBinding) : RecyclerView.ViewHolder(binding.root)
    }
}
