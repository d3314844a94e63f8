/*
 * Holds one flat list in which header items (no file) and file items share a single position
 * space. getItemViewType picks the header or the tile layout by whether the item has a file.
 * Selection is kept as a set of files, not positions, so it survives refresh for files that are
 * still listed, while any change of edit mode empties it. Outside edit mode a tap goes to
 * onItemClickListener. Inside edit mode a tap toggles the file and reports the new count to
 * onSelectChangeListener.
 */
package com.dorritro.module.thermal.ir.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dorritro.module.thermal.ir.databinding.ItemGalleryHeadLayBinding
import com.dorritro.module.thermal.ir.databinding.ItemGalleryLayBinding
import java.io.File

/**
 * The gallery's grid: a date header, then the photos and videos taken that day. In edit mode a tap
 * checks or unchecks an item instead of opening it.
 */
class GalleryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** One row of the grid: a header ([file] null) or a photo or video file. */
    data class Item(val title: String, val file: File? = null) {
        val isHeader: Boolean get() = file == null
        /**
         * The extension is lowercased first, so "a.MP4" counts as a video; a header has no file
         * and so never does.
         */
        val isVideo: Boolean get() = file?.extension?.lowercase() == "mp4"
    }

    val dataList = ArrayList<Item>()
    /**
     * A set, so a file is selected at most once, and it keeps the order in which files were
     * checked.
     */
    val selectList = LinkedHashSet<File>()
    var isEditMode = false
        set(value) {
            field = value
            selectList.clear()
            notifyDataSetChanged()
        }
    var onItemClickListener: ((item: Item) -> Unit)? = null

    /** The files are a Wi-Fi device's, each by the phone's file it downloads to: a downloaded one is marked. */
    var isDevice = false
    var onSelectChangeListener: ((count: Int) -> Unit)? = null

    fun refresh(list: List<Item>) {
        dataList.clear()
        dataList.addAll(list)
        // Keeps only selected files that are still in the new list; headers contribute no file to
        // this set.
        selectList.retainAll(list.mapNotNull { it.file }.toSet())
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int = if (dataList[position].isHeader) TYPE_HEAD else TYPE_ITEM

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_HEAD) {
            HeadViewHolder(ItemGalleryHeadLayBinding.inflate(inflater, parent, false))
        } else {
            ItemViewHolder(ItemGalleryLayBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = dataList[position]
        if (holder is HeadViewHolder) {
            holder.binding.itemGalleryHeadText.text = item.title
            return
        }
        val binding = (holder as ItemViewHolder).binding
        // Glide loads straight from the file, for both photos and videos.
        Glide.with(binding.itemGalleryImg).load(item.file).into(binding.itemGalleryImg)
        binding.ivVideoTime.visibility = if (item.isVideo) View.VISIBLE else View.GONE
        // Only video tiles show the item's title; photo tiles get an empty text.
        binding.itemGalleryText.text = if (item.isVideo) item.title else ""
        // file!! holds because header rows returned earlier; the mark appears only in device mode
        // when the local file already exists.
        binding.ivHasDownload.visibility = if (isDevice && item.file!!.exists()) View.VISIBLE else View.GONE
        binding.ivCheck.visibility = if (isEditMode) View.VISIBLE else View.GONE
        binding.ivCheck.isSelected = selectList.contains(item.file)
        binding.root.setOnClickListener {
            if (isEditMode) {
                // remove returns false when the file was not selected, so the tap adds it instead:
                // a toggle.
                if (!selectList.remove(item.file!!)) {
                    selectList.add(item.file)
                }
                // bindingAdapterPosition is read at click time, since the position captured at
                // bind may no longer be current.
                notifyItemChanged(holder.bindingAdapterPosition)
                // The count is reported after the toggle, so it already includes the file just
                // checked or unchecked.
                onSelectChangeListener?.invoke(selectList.size)
            } else {
                onItemClickListener?.invoke(item)
            }
        }
    }

    override fun getItemCount(): Int = dataList.size

    class HeadViewHolder(val binding: ItemGalleryHeadLayBinding) : RecyclerView.ViewHolder(binding.root)

    class ItemViewHolder(val binding: ItemGalleryLayBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        const val TYPE_HEAD = 0
        const val TYPE_ITEM = 1
    }
}
