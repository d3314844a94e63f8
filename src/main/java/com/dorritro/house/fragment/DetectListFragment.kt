/*
 * Lists the stored house inspections in a RecyclerView and lets the user open, share, copy or
 * delete each one, or edit its rooms. Every database change runs on Dispatchers.IO inside the
 * view's lifecycle scope and ends with refresh(), which reloads and redraws the whole list. Edit
 * mode lives in the activity's TabViewModel. Its observer shows the delete bar, clears the
 * selection when edit mode ends and rebinds the rows. selectList holds the chosen ids, and each
 * change to it is published as a count in selectSizeLD. EventBus events for an added or edited
 * inspection also call refresh().
 */
package com.dorritro.house.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorritro.house.R
import com.dorritro.house.activity.DirEditActivity
import com.dorritro.house.activity.ReportAddActivity
import com.dorritro.house.databinding.FragmentDetectListBinding
import com.dorritro.house.databinding.ItemHouseListBinding
import com.dorritro.house.event.HouseDetectAddEvent
import com.dorritro.house.event.HouseDetectEditEvent
import com.dorritro.house.popup.ThreePickPopup
import com.dorritro.house.util.HousePdf
import com.dorritro.house.viewmodel.TabViewModel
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
 * the inspection's PDF and shares it; its menu edits the rooms, copies or deletes it. In the home's
 * edit mode a tap selects a row and the delete bar deletes the selected inspections.
 */
class DetectListFragment : BaseFragment<FragmentDetectListBinding>() {

    /**
     * Created with the fragment rather than its view, so its dataList stays until refresh()
     * replaces it.
     */
    private val adapter = Adapter()
    private val viewModel: TabViewModel by activityViewModels()
    /** The ids of the rows selected in edit mode. */
    private val selectList = HashSet<Long>()

    override fun initContentLayoutId() = R.layout.fragment_detect_list

    override fun initView(savedInstanceState: Bundle?) {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        // Clicks the host activity's add button, so the empty-state add link starts the same flow
        // as that button.
        binding.tvAdd.setOnClickListener { requireActivity().findViewById<View>(R.id.iv_add).performClick() }
        binding.clDel.setOnClickListener { deleteSelected() }
        // Runs once with the current value and again on each change. Leaving edit mode empties
        // selectList. The full rebind is needed because every row reads the mode only when it is
        // bound.
        viewModel.isEditModeLD.observe(viewLifecycleOwner) {
            binding.clDel.visibility = if (it) View.VISIBLE else View.GONE
            if (!it) select(null)
            adapter.notifyDataSetChanged()
        }
        refresh()
    }

    override fun onResume() {
        super.onResume()
        // The activity shares TabViewModel, so another fragment using it may have published its
        // own count in the meantime. Coming back in edit mode restores this list's count.
        if (viewModel.isEditModeLD.value == true) viewModel.selectSizeLD.value = selectList.size
    }

    /** Selects or unselects the inspection [id]; null clears the selection. */
    private fun select(id: Long?) {
        // This is a toggle: remove() returns false when the id was not selected, and then the id
        // is added. With {5}, select(5) gives {} and select(7) gives {5, 7}.
        if (id == null) selectList.clear() else if (!selectList.remove(id)) selectList.add(id)
        // Every change, clearing included, republishes the count for the activity to show.
        viewModel.selectSizeLD.value = selectList.size
    }

    private fun deleteSelected() {
        // The ids are taken from the rows on screen, so a selected id that is no longer in the
        // list is not deleted.
        val list = adapter.dataList.filter { it.id in selectList }
        viewLifecycleOwner.lifecycleScope.launch {
            withContext(Dispatchers.IO) { AppDatabase.getInstance().houseDetectDao().deleteDetect(*list.toTypedArray()) }
            // This runs back on the main thread after the IO block. Turning edit mode off makes
            // the observer clear the selection, and refresh() then reloads the list.
            viewModel.isEditModeLD.value = false
            refresh()
        }
    }

    /**
     * Delivered on the main thread, where refresh() must start because it touches the views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHouseDetectAdd(event: HouseDetectAddEvent) {
        refresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHouseDetectEdit(event: HouseDetectEditEvent) {
        refresh()
    }

    private fun refresh() {
        // The launch is tied to the view's lifecycle, so a load still running when the view is
        // destroyed is cancelled before it touches binding.
        viewLifecycleOwner.lifecycleScope.launch {
            val list = withContext(Dispatchers.IO) { AppDatabase.getInstance().houseDetectDao().queryAll() }
            adapter.dataList = list
            adapter.notifyDataSetChanged()
            // The empty state shows only when the query found no inspection.
            binding.groupEmpty.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    private fun share(house: HouseDetect) {
        viewLifecycleOwner.lifecycleScope.launch {
            // The inspection is reloaded by id. If it is gone, the query gives null and nothing is
            // shared.
            val full = withContext(Dispatchers.IO) { AppDatabase.getInstance().houseDetectDao().queryById(house.id) } ?: return@launch
            // The PDF is built on the main thread, because this line runs after withContext has
            // returned.
            HousePdf.share(requireActivity(), HousePdf.create(requireContext(), full))
        }
    }

    /** A new inspection with the same house, rooms and items. */
    private fun copy(house: HouseDetect) {
        viewLifecycleOwner.lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                val dao = AppDatabase.getInstance().houseDetectDao()
                // The full inspection, with its rooms and items, is read again and changed in
                // place before it is inserted. If it no longer exists nothing is copied, but
                // refresh() still runs.
                val copy = dao.queryById(house.id) ?: return@withContext
                val now = System.currentTimeMillis()
                // The inspection, each room and each item get id 0, so the insert does not carry
                // over the ids of the rows they were copied from. The create and update times
                // become now, while detectTime is kept.
                copy.id = 0
                copy.createTime = now
                copy.updateTime = now
                copy.dirList.forEach { dir ->
                    dir.id = 0
                    dir.itemList.forEach { it.id = 0 }
                }
                dao.insert(copy)
            }
            refresh()
        }
    }

    /** The inspection goes with its rooms and items. */
    private fun delete(house: HouseDetect) {
        viewLifecycleOwner.lifecycleScope.launch {
            // Deletes the row object exactly as the list holds it.
            withContext(Dispatchers.IO) { AppDatabase.getInstance().houseDetectDao().deleteDetect(house) }
            refresh()
        }
    }

    private inner class Adapter : RecyclerView.Adapter<Adapter.ViewHolder>() {
        /**
         * refresh() replaces this list whole; it is never changed in place.
         */
        var dataList: List<HouseDetect> = emptyList()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(ItemHouseListBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val house = dataList[position]
            holder.binding.tvName.text = house.name
            holder.binding.tvAddress.text = house.address
            // Formats the epoch-millisecond detectTime as year-month-day hour:minute, in the
            // device's locale and time zone.
            holder.binding.tvDetectTime.text = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Date(house.detectTime))
            // A house with no year shows an empty cell.
            holder.binding.tvHouseYear.text = house.year?.toString() ?: ""
            holder.binding.tvHouseSpace.text = house.houseSpace
            holder.binding.tvCost.text = house.cost
            // Read at bind time and captured by the click listener below. This is why each change
            // of mode must rebind every row.
            val isEdit = viewModel.isEditModeLD.value == true
            holder.binding.ivSelect.visibility = if (isEdit) View.VISIBLE else View.GONE
            holder.binding.ivSelect.isSelected = house.id in selectList
            // An unselected row shows its tick faded to 30 %.
            holder.binding.ivSelect.alpha = if (holder.binding.ivSelect.isSelected) 1f else 0.3f
            holder.binding.tvDetectShare.setOnClickListener { share(house) }
            holder.binding.root.setOnClickListener {
                if (isEdit) {
                    select(house.id)
                    // bindingAdapterPosition gives the row's current place, which may differ from
                    // the position it was bound at.
                    notifyItemChanged(holder.bindingAdapterPosition)
                } else {
                    // Opens the inspection for filling in, passing its id as detectId.
                    startActivity(Intent(requireContext(), ReportAddActivity::class.java).putExtra("detectId", house.id))
                }
            }
            holder.binding.ivMenuMore.setOnClickListener {
                // Menu positions follow this list: 0 edits the rooms, 1 copies and 2 deletes.
                ThreePickPopup(requireContext(), listOf(R.string.edit_directory, R.string.house_copy, R.string.report_delete)) {
                    when (it) {
                        0 -> startActivity(Intent(requireContext(), DirEditActivity::class.java).putExtra("detectId", house.id))
                        1 -> copy(house)
                        2 -> delete(house)
                    }
                }.showAsDropDown(holder.binding.ivMenuMore)
            }
        }

        override fun getItemCount(): Int = dataList.size

        inner class ViewHolder(val binding: ItemHouseListBinding) : RecyclerView.ViewHolder(binding.root)
    }
}
