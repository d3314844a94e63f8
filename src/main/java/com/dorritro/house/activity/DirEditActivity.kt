/*
 * Edits the room list of one stored inspection in memory and writes every change in one save.
 * dirList is loaded from the database and changed in place by the buttons and by the name fields
 * of the rows. selectList holds the rows picked with the select icon, and deleteList holds removed
 * rooms that already have a database id. save runs one transaction that deletes those rooms,
 * numbers the positions, inserts new rooms with their items and updates the rest. It then posts
 * DetectDirListEvent and closes the page.
 */
package com.dorritro.house.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorritro.house.R
import com.dorritro.house.databinding.ActivityDirEditBinding
import com.dorritro.house.databinding.ItemEditDirBinding
import com.dorritro.house.dialog.InputTextDialog
import com.dorritro.house.event.DetectDirListEvent
import com.dorritro.lib.core.db.AppDatabase
import com.dorritro.lib.core.db.entity.DirDetect
import com.dorritro.lib.core.ktbase.BaseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

/**
 * The rooms of a house inspection (extra "detectId"): rename, select all, copy (with their items),
 * delete, add; save stores them in this order and the report-add page reloads (DetectDirListEvent).
 */
class DirEditActivity : BaseActivity<ActivityDirEditBinding>() {

    /**
     * Defaults to 0 when the extra is missing; queryById is then asked for id 0.
     */
    private val detectId by lazy { intent.getLongExtra("detectId", 0) }

    /**
     * Replaced by the loaded house's list. The adapter and all buttons read this property, so they
     * see the new list after the load.
     */
    private var dirList = ArrayList<DirDetect>()
    /**
     * Only rooms with a non-zero id go here; rooms never saved are simply dropped from dirList.
     */
    private val deleteList = ArrayList<DirDetect>()
    private val selectList = ArrayList<DirDetect>()
    private val adapter = Adapter()

    override fun initContentLayoutId() = R.layout.activity_dir_edit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.ivExit.setOnClickListener { finish() }
        binding.ivSave.setOnClickListener { save() }
        binding.tvSelectAll.setOnClickListener {
            // Clears the selection when every room is already selected; otherwise adds only the
            // rooms not yet selected, so no room is added twice.
            if (selectList.size == dirList.size) selectList.clear() else selectList.addAll(dirList - selectList.toSet())
            refresh()
        }
        binding.tvCopy.setOnClickListener {
            // filter takes a snapshot first, so adding copies inside the loop does not change what
            // is iterated. indexOf is looked up each time, so each copy lands right after its
            // source room.
            for (dir in dirList.filter { it in selectList }) {
                dirList.add(dirList.indexOf(dir) + 1, DirDetect().apply {
                    dirName = dir.dirName
                    // The new room has id 0, so save inserts it together with these copied items.
                    itemList = ArrayList(dir.itemList.map { it.copy() })
                })
            }
            selectList.clear()
            refresh()
        }
        binding.tvDel.setOnClickListener {
            deleteList.addAll(selectList.filter { it.id != 0L })
            dirList.removeAll(selectList.toSet())
            selectList.clear()
            refresh()
        }
        binding.tvAdd.setOnClickListener {
            InputTextDialog(this, "") { name ->
                dirList.add(DirDetect().apply { dirName = name })
                refresh()
            }.show()
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        lifecycleScope.launch {
            // If no house is found, the page stays empty and refresh is not called.
            val house = withContext(Dispatchers.IO) { AppDatabase.getInstance().houseDetectDao().queryById(detectId) } ?: return@launch
            dirList = house.dirList
            refresh()
        }
    }

    private fun refresh() {
        adapter.notifyDataSetChanged()
        // The empty view shows exactly when no rooms are left, including after the last one is
        // deleted.
        binding.clEmpty.visibility = if (dirList.isEmpty()) View.VISIBLE else View.GONE
    }

    private fun save() {
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                val db = AppDatabase.getInstance()
                val dao = db.houseDetectDao()
                // Deletes, position numbering, inserts and updates either all commit together or
                // none do.
                db.runInTransaction {
                    deleteList.forEach { dao.deleteDir(it) }
                    dirList.forEachIndexed { index, dir ->
                        dir.position = index
                        if (dir.id == 0L) {
                            dir.parentId = detectId
                            // A room with id 0 is new: it gets this house as parent and its
                            // database id. Its items are then inserted under that id, which is why
                            // the room insert must come first.
                            dir.id = dao.insertDir(dir)
                            dir.itemList.forEach {
                                it.parentId = dir.id
                                it.id = dao.insertItem(it)
                            }
                        } else {
                            // Rooms that already exist are only updated here; their item lists are
                            // not written.
                            dao.updateDir(dir)
                        }
                    }
                }
            }
            // Posted after the transaction has returned, so listeners reload data that is already
            // saved.
            EventBus.getDefault().post(DetectDirListEvent(detectId))
            finish()
        }
    }

    private inner class Adapter : RecyclerView.Adapter<Adapter.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(ItemEditDirBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // The holder keeps the bound room so its name listener and select click act on that
            // room.
            holder.dir = dirList[position]
            holder.binding.etInputName.setText(holder.dir.dirName)
            holder.binding.ivSelect.isSelected = holder.dir in selectList
            holder.binding.ivSelect.alpha = if (holder.binding.ivSelect.isSelected) 1f else 0.3f
        }

        override fun getItemCount(): Int = dirList.size

        inner class ViewHolder(val binding: ItemEditDirBinding) : RecyclerView.ViewHolder(binding.root) {
            lateinit var dir: DirDetect

            init {
                // Writes every edit straight into the bound room. The setText in onBindViewHolder
                // also fires this, writing the same name back.
                binding.etInputName.doAfterTextChanged { dir.dirName = it.toString() }
                binding.ivSelect.setOnClickListener {
                    // Toggles the selection: remove returns false when the room was not selected,
                    // and then it is added.
                    if (!selectList.remove(dir)) selectList.add(dir)
                    notifyItemChanged(bindingAdapterPosition)
                }
            }
        }
    }
}
