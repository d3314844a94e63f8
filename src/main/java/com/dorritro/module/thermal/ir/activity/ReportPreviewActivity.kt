/*
 * Loads one HouseReport by its id off the main thread, then fills the header texts, three images
 * and a floor list on the main thread. FloorAdapter makes one row per DirReport and gives each row
 * two nested lists of its own. TextAdapter shows one line per item, built from its name, state
 * text and typed text. AlbumAdapter scrolls sideways through every non-empty image path, each
 * labelled with its item's name. Stored integers become text only through resources: unit indexes
 * through string arrays, and states through stateText.
 */
package com.dorritro.module.thermal.ir.activity

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorritro.lib.core.db.AppDatabase
import com.dorritro.lib.core.db.entity.DirReport
import com.dorritro.lib.core.db.entity.HouseReport
import com.dorritro.lib.core.ktbase.BaseActivity
import com.dorritro.module.thermal.ir.R
import com.dorritro.module.thermal.ir.databinding.ActivityReportPreviewBinding
import com.dorritro.module.thermal.ir.databinding.ItemReportAlbumChildBinding
import com.dorritro.module.thermal.ir.databinding.ItemReportFloorBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * A saved house inspection report (route /report/preview, "id" of the HouseReport): the house (its
 * photo at the top; floor space and cost with their units) and inspector, then each room with its
 * items (name, state, text) and their photos, and the two signatures.
 */
class ReportPreviewActivity : BaseActivity<ActivityReportPreviewBinding>() {

    override fun initContentLayoutId(): Int = R.layout.activity_report_preview

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both the back arrow and the save text only close the screen; nothing is written from
        // this preview.
        binding.toolbarBackImg.setOnClickListener { finish() }
        binding.tvSave.setOnClickListener { finish() }
        binding.rcyFloor.layoutManager = LinearLayoutManager(this)
        // A missing extra gives id 0; when queryById yields null the coroutine returns early and
        // the fields stay as the layout left them.
        val id = intent.getLongExtra("id", 0)
        lifecycleScope.launch {
            val report = withContext(Dispatchers.IO) { AppDatabase.getInstance().houseReportDao().queryById(id) } ?: return@launch
            show(report)
        }
    }

    private fun show(report: HouseReport) {
        // detectTime is read as epoch milliseconds by Date and shown to the minute in the device's
        // locale.
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
        binding.tvHouseName.text = report.name
        binding.tvAddress.text = report.address
        binding.tvDetectTime.text = format.format(Date(report.detectTime))
        binding.tvInspector.text = report.inspectorName
        // A null year shows as an empty text rather than "null".
        binding.tvBuildYear.text = report.year?.toString() ?: ""
        // For example, houseSpace "120" with unit 1 gives "120 " followed by entry 1 of
        // house_space_unit. An index outside the array gives "120 " with nothing after it, and an
        // empty value gives "".
        binding.tvArea.text = withUnit(report.houseSpace, R.array.house_space_unit, report.houseSpaceUnit)
        binding.tvCost.text = withUnit(report.cost, R.array.house_cost_unit, report.costUnit)
        // showImage decodes only when the path names an existing file, so an empty or stale path
        // leaves the view's current image in place.
        showImage(binding.ivHeaderBg, report.imagePath)
        showImage(binding.ivInspectorSignature, report.inspectorBlackPath)
        showImage(binding.ivHouseOwnerSignature, report.houseOwnerBlackPath)
        // The adapter is set only after the report is loaded, so the list is built once with the
        // full dirList.
        binding.rcyFloor.adapter = FloorAdapter(report.dirList)
    }

    /** The value with the name of its unit (an index into the array [units]); nothing when no value was entered. */
    private fun withUnit(value: String, units: Int, unit: Int): String =
        if (value.isEmpty()) "" else "$value ${resources.getStringArray(units).getOrElse(unit) { "" }}"

    private fun showImage(imageView: ImageView, path: String) {
        if (File(path).isFile) imageView.setImageBitmap(BitmapFactory.decodeFile(path))
    }

    /**
     * Declared inner so that its bind step can call the activity's stateText, which needs
     * getString.
     */
    private inner class FloorAdapter(val dirList: List<DirReport>) : RecyclerView.Adapter<FloorAdapter.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(ItemReportFloorBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val dir = dirList[position]
            holder.binding.tvFloorNumber.text = dir.dirName
            // The category list and its mask are hidden on every bind, so no row shows them.
            holder.binding.rcyCategory.visibility = View.GONE
            holder.binding.viewCategoryMask.visibility = View.GONE
            // Each bind installs a fresh layout manager and adapters, so a recycled row never
            // keeps the previous floor's items.
            holder.binding.rcyReport.layoutManager = LinearLayoutManager(holder.itemView.context)
            // Empty parts are dropped before joining with two spaces. An item "Wall" with state 2
            // and no text gives "Wall", two spaces, then the repair string.
            holder.binding.rcyReport.adapter = TextAdapter(dir.itemList.map { item ->
                listOf(item.itemName, stateText(item.state), item.inputText).filter { it.isNotEmpty() }.joinToString("  ")
            })
            // An item can add up to four photos. One with only image1 and image3 set adds two
            // pairs, both labelled with its name.
            val images = dir.itemList.flatMap { item ->
                listOf(item.image1, item.image2, item.image3, item.image4).filter { it.isNotEmpty() }.map { item.itemName to it }
            }
            // The album block is shown only when at least one photo path was found on the floor's
            // items.
            holder.binding.llyAlbum.visibility = if (images.isEmpty()) View.GONE else View.VISIBLE
            holder.binding.rcyAlbum.layoutManager = LinearLayoutManager(holder.itemView.context, LinearLayoutManager.HORIZONTAL, false)
            holder.binding.rcyAlbum.adapter = AlbumAdapter(images)
        }

        override fun getItemCount(): Int = dirList.size

        inner class ViewHolder(val binding: ItemReportFloorBinding) : RecyclerView.ViewHolder(binding.root)
    }

    /** 1 good, 2 needs repair, 3 needs replacing; 0 not checked yet. */
    private fun stateText(state: Int): String = when (state) {
        // Any other value, including 0, gives an empty string, which the isNotEmpty filter above
        // then drops from the item line.
        1 -> getString(R.string.house_state_good)
        2 -> getString(R.string.house_state_repair)
        3 -> getString(R.string.house_state_replace)
        else -> ""
    }

    /**
     * A plain nested class, since it uses nothing of the activity; each line gets a bare TextView
     * made in code.
     */
    private class TextAdapter(val lines: List<String>) : RecyclerView.Adapter<TextAdapter.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder(TextView(parent.context))

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.textView.text = lines[position]
        }

        override fun getItemCount(): Int = lines.size

        class ViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)
    }

    /**
     * Each pair is (item name, image path), in the order the floor's items and their image slots
     * were flattened.
     */
    private class AlbumAdapter(val images: List<Pair<String, String>>) : RecyclerView.Adapter<AlbumAdapter.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(ItemReportAlbumChildBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val (name, path) = images[position]
            holder.binding.tvName.text = name
            // A missing file sets a null bitmap, so a recycled holder does not keep the photo of
            // the row it showed before.
            holder.binding.rivPhoto.setImageBitmap(if (File(path).isFile) BitmapFactory.decodeFile(path) else null)
        }

        override fun getItemCount(): Int = images.size

        class ViewHolder(val binding: ItemReportAlbumChildBinding) : RecyclerView.ViewHolder(binding.root)
    }
}
