/*
 * Edits the item list of one room in memory and writes every change in one save. itemList is
 * loaded for the room and changed by the buttons, the name fields, the state buttons and drag
 * reordering through touchHelper. selectList holds the rows picked with the select icon, and
 * deleteList holds removed items that already have an id. save runs one transaction that deletes
 * those items, stores each item's index as its position, and inserts new items or updates the
 * others. It then posts DetectItemListEvent and closes the page.
 */
package com.dorritro.house.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorritro.house.R
import com.dorritro.house.databinding.ActivityItemEditBinding
import com.dorritro.house.databinding.ItemEditItemBinding
import com.dorritro.house.dialog.InputTextDialog
import com.dorritro.house.event.DetectItemListEvent
import com.dorritro.house.util.HousePdf
import com.dorritro.lib.core.db.AppDatabase
import com.dorritro.lib.core.db.entity.ItemDetect
import com.dorritro.lib.core.ktbase.BaseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import java.util.Collections

/**
 * The items of one room of a house inspection (extra "dirId"): rename, state (good, needs repair,
 * needs replacing), reorder by dragging, select all, copy, delete, add; save stores them in this
 * order and the report-add page reloads (DetectItemListEvent).
 */
class ItemEditActivity : BaseActivity<ActivityItemEditBinding>() {

    /**
     * Defaults to 0 when the extra is missing; save would then give new items parent 0.
     */
    private val dirId by lazy { intent.getLongExtra("dirId", 0) }

    private var itemList = ArrayList<ItemDetect>()
    /**
     * Only items with a non-zero id are kept here; unsaved items are simply dropped from itemList.
     */
    private val deleteList = ArrayList<ItemDetect>()
    private val selectList = ArrayList<ItemDetect>()
    private val adapter = Adapter()

    /**
     * Allows up and down drags only. The swipe direction is 0, so onSwiped is never reached.
     */
    private val touchHelper = ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) {
        override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
            // Each callback moves one row by swapping it with its neighbour in itemList before the
            // adapter is told. The list order therefore always matches the screen, and save stores
            // that order.
            Collections.swap(itemList, viewHolder.bindingAdapterPosition, target.bindingAdapterPosition)
            adapter.notifyItemMoved(viewHolder.bindingAdapterPosition, target.bindingAdapterPosition)
            return true
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        }

        // Long press does not start a drag; a drag only starts when the handle ivDrag is touched
        // down.
        override fun isLongPressDragEnabled(): Boolean = false
    })

    override fun initContentLayoutId() = R.layout.activity_item_edit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.ivExit.setOnClickListener { finish() }
        binding.ivSave.setOnClickListener { save() }
        binding.tvSelectAll.setOnClickListener {
            // Clears the selection when every item is already selected; otherwise adds only the
            // items not yet selected.
            if (selectList.size == itemList.size) selectList.clear() else selectList.addAll(itemList - selectList.toSet())
            adapter.notifyDataSetChanged()
        }
        binding.tvCopy.setOnClickListener {
            // filter takes a snapshot, so inserting copies does not affect the loop. indexOf is
            // looked up again each time, so each copy goes right after its source item.
            for (item in itemList.filter { it in selectList }) {
                itemList.add(itemList.indexOf(item) + 1, item.copy())
            }
            selectList.clear()
            adapter.notifyDataSetChanged()
        }
        binding.tvDel.setOnClickListener {
            // Removed items with id 0 have never been saved, so they are just dropped from the
            // list.
            deleteList.addAll(selectList.filter { it.id != 0L })
            itemList.removeAll(selectList.toSet())
            selectList.clear()
            adapter.notifyDataSetChanged()
        }
        binding.tvAdd.setOnClickListener {
            InputTextDialog(this, "") { name ->
                itemList.add(ItemDetect().apply { itemName = name })
                adapter.notifyDataSetChanged()
            }.show()
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        touchHelper.attachToRecyclerView(binding.recyclerView)
        lifecycleScope.launch {
            // Copied into an ArrayList so the buttons and the drag swap can change it.
            itemList = ArrayList(withContext(Dispatchers.IO) { AppDatabase.getInstance().houseDetectDao().queryItemList(dirId) })
            adapter.notifyDataSetChanged()
        }
    }

    private fun save() {
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                val db = AppDatabase.getInstance()
                val dao = db.houseDetectDao()
                db.runInTransaction {
                    deleteList.forEach { dao.deleteItem(it) }
                    itemList.forEachIndexed { index, item ->
                        item.position = index
                        // An item with id 0 is new: it is inserted under this room and gets its id
                        // back. Every other item is updated.
                        if (item.id == 0L) {
                            item.parentId = dirId
                            item.id = dao.insertItem(item)
                        } else {
                            dao.updateItem(item)
                        }
                    }
                }
            }
            // Posted only after the transaction has finished, so the report page reloads saved
            // data.
            EventBus.getDefault().post(DetectItemListEvent(dirId))
            finish()
        }
    }

    private inner class Adapter : RecyclerView.Adapter<Adapter.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(ItemEditItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = itemList[position]
            holder.item = item
            holder.binding.etInputName.setText(item.itemName)
            holder.binding.ivSelect.isSelected = item in selectList
            holder.binding.ivSelect.alpha = if (holder.binding.ivSelect.isSelected) 1f else 0.3f
            // State 1 lights the good button, 2 the warning button and 3 the danger button. Any
            // other value lights none, and tvState shows HousePdf.stateText for it.
            holder.binding.tvGood.isSelected = item.state == 1
            holder.binding.tvWarn.isSelected = item.state == 2
            holder.binding.tvDanger.isSelected = item.state == 3
            holder.binding.tvState.text = HousePdf.stateText(this@ItemEditActivity, item.state)
        }

        override fun getItemCount(): Int = itemList.size

        @SuppressLint("ClickableViewAccessibility")
        inner class ViewHolder(val binding: ItemEditItemBinding) : RecyclerView.ViewHolder(binding.root) {
            lateinit var item: ItemDetect

            init {
                // Writes edits into the bound item. The setText in onBindViewHolder also fires
                // this, writing the same name back.
                binding.etInputName.doAfterTextChanged { item.itemName = it.toString() }
                binding.ivSelect.setOnClickListener {
                    // Toggles the selection: when remove finds nothing, the item is added.
                    if (!selectList.remove(item)) selectList.add(item)
                    notifyItemChanged(bindingAdapterPosition)
                }
                binding.tvGood.setOnClickListener { setState(1) }
                binding.tvWarn.setOnClickListener { setState(2) }
                binding.tvDanger.setOnClickListener { setState(3) }
                // Starts the drag on the first touch of the handle. Returning false leaves the
                // event unconsumed.
                binding.ivDrag.setOnTouchListener { _, event ->
                    if (event.actionMasked == MotionEvent.ACTION_DOWN) touchHelper.startDrag(this)
                    false
                }
            }

            /**
             * Changes only the bound item in memory and rebinds its row; nothing is written until
             * save.
             */
            private fun setState(state: Int) {
                item.state = state
                notifyItemChanged(bindingAdapterPosition)
            }
        }
    }
}
