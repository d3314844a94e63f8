/*
 * Loads one HouseDetect by id on the IO dispatcher, flattens its rooms and items into rowList and
 * shows them through Adapter. Edits made in a row change the in-memory ItemDetect first, then
 * refresh that row and persist the item. Copy and delete write to the database and then reload the
 * whole list, as do the two EventBus handlers when room or item lists change. The note and photo
 * launchers share editItem, which must be set before each launch because their result callbacks
 * read it. Creating a report chains two signature screens through signLauncher, then inserts a
 * HouseReport snapshot of the loaded house.
 */
package com.dorritro.house.activity

import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorritro.house.R
import com.dorritro.house.databinding.ActivityReportAddBinding
import com.dorritro.house.databinding.ItemReportAddDefaultBinding
import com.dorritro.house.databinding.ItemReportAddHeadBinding
import com.dorritro.house.dialog.ImagePickFromDialog
import com.dorritro.house.event.DetectDirListEvent
import com.dorritro.house.event.DetectItemListEvent
import com.dorritro.house.event.HouseReportAddEvent
import com.dorritro.house.util.HousePdf
import com.dorritro.lib.core.db.AppDatabase
import com.dorritro.lib.core.db.entity.DirDetect
import com.dorritro.lib.core.db.entity.DirReport
import com.dorritro.lib.core.db.entity.HouseDetect
import com.dorritro.lib.core.db.entity.HouseReport
import com.dorritro.lib.core.db.entity.ItemDetect
import com.dorritro.lib.core.db.entity.ItemReport
import com.dorritro.lib.core.ktbase.BaseActivity
import com.dorritro.lib.core.tools.ToastTools
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File

/**
 * A house inspection being filled in (extra "detectId"): each room with its items; an item takes a
 * state, up to four photos and a note, and can be copied or deleted from its swipe menu. The rooms
 * and a room's items are edited on their own pages. Creating the report takes the inspector's and
 * the owner's signatures, stores the inspection as a HouseReport and the report list refreshes.
 */
class ReportAddActivity : BaseActivity<ActivityReportAddBinding>() {

    /**
     * Read once, on first use; with no extra it is 0, and load queries by that id.
     */
    private val detectId by lazy { intent.getLongExtra("detectId", 0) }

    /**
     * Replaced by each successful load and null before the first one, so createReport, copyItem
     * and onDetectItemList do nothing until a load completes.
     */
    private var house: HouseDetect? = null
    /** DirDetect heads, each followed by its ItemDetect rows. */
    private val rowList = ArrayList<Any>()
    /**
     * Reads rowList directly, so every change to rowList must be followed by a notify call on this
     * adapter.
     */
    private val adapter = Adapter()

    /** The item whose note or photo is being taken. */
    private var editItem: ItemDetect? = null
    /**
     * Capture target created in pickImage just before cameraLauncher starts; it is kept after the
     * result, so it holds the most recently created target.
     */
    private var cameraFile: File? = null
    /**
     * Null means the next signature answer is the inspector's; a non-null value means the
     * inspector has signed and the next answer is the owner's.
     */
    private var inspectorSign: Intent? = null

    /**
     * Only a RESULT_OK answer replaces the note, and a missing "text" extra sets it to an empty
     * string; editItem is read when the answer arrives, not when the screen opened.
     */
    private val textLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        val item = editItem ?: return@registerForActivityResult
        if (it.resultCode == RESULT_OK) {
            item.inputText = it.data?.getStringExtra("text") ?: ""
            saveItem(item)
        }
    }

    /**
     * A cancelled pick gives a null Uri and changes nothing; otherwise the picked content is
     * copied into a new file so the item stores a file path rather than the content Uri.
     */
    private val galleryLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        val item = editItem ?: return@registerForActivityResult
        if (uri == null) return@registerForActivityResult
        val file = newImageFile()
        contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } }
        addImage(item, file)
    }

    /**
     * TakePicture writes into the Uri given at launch and answers true only when an image was
     * saved, so the path is added only in that case.
     */
    private val cameraLauncher = registerForActivityResult(ActivityResultContracts.TakePicture()) {
        val item = editItem ?: return@registerForActivityResult
        val file = cameraFile ?: return@registerForActivityResult
        if (it) addImage(item, file)
    }

    /**
     * A cancel at either step leaves everything as it is; the first OK answer is kept and the
     * owner screen opens, and the second goes with the first to createReport.
     */
    private val signLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        val data = it.data
        if (it.resultCode != RESULT_OK || data == null) return@registerForActivityResult
        val inspector = inspectorSign
        if (inspector == null) {
            inspectorSign = data
            sign(R.string.house_owner_signature)
        } else {
            createReport(inspector, data)
        }
    }

    override fun initContentLayoutId() = R.layout.activity_report_add

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Leaving gives no result; the list is reloaded through the event handlers below, not when
        // this screen resumes.
        binding.titleView.setLeftClickListener { finish() }
        binding.titleView.setRightText(R.string.edit_directory)
        binding.titleView.setRightClickListener {
            startActivity(Intent(this, DirEditActivity::class.java).putExtra("detectId", detectId))
        }
        binding.tvCreateReport.setOnClickListener {
            // Cleared so a signature kept from an earlier, unfinished attempt is never paired with
            // a new one: the next answer always counts as the inspector's.
            inspectorSign = null
            sign(R.string.inspector_signature)
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        load()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDetectDirList(event: DetectDirListEvent) {
        // Reloads only for events about this inspection's id.
        if (event.detectId == detectId) load()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDetectItemList(event: DetectItemListEvent) {
        // Matches the room id against the rooms of the loaded house; before the first load house
        // is null, the comparison is false and the event is ignored.
        if (house?.dirList?.any { it.id == event.dirId } == true) load()
    }

    /**
     * Queries on IO, then back on the main thread rebuilds rowList as each room followed by its
     * items: rooms A with items a1 and a2, and B with none, give [A, a1, a2, B]. A null query
     * result leaves house and the list unchanged.
     */
    private fun load() {
        lifecycleScope.launch {
            val detect = withContext(Dispatchers.IO) { AppDatabase.getInstance().houseDetectDao().queryById(detectId) } ?: return@launch
            house = detect
            binding.titleView.setTitleText(detect.name)
            rowList.clear()
            for (dir in detect.dirList) {
                rowList.add(dir)
                rowList.addAll(dir.itemList)
            }
            adapter.notifyDataSetChanged()
        }
    }

    private fun sign(title: Int) {
        // The title is passed as text, so SignInputActivity shows it without needing the resource.
        signLauncher.launch(Intent(this, SignInputActivity::class.java).putExtra("title", getString(title)))
    }

    /**
     * Refreshes the row at once and writes on IO without waiting, so the screen does not wait for
     * the database.
     */
    private fun saveItem(item: ItemDetect) {
        adapter.notifyItemChanged(rowList.indexOf(item))
        lifecycleScope.launch(Dispatchers.IO) { AppDatabase.getInstance().houseDetectDao().updateItem(item) }
    }

    /**
     * Keeps only filled slots, in slot order, so gaps close: image1 empty and image2 "p" give
     * ["p"].
     */
    private fun images(item: ItemDetect) = listOf(item.image1, item.image2, item.image3, item.image4).filter { it.isNotEmpty() }

    /**
     * Writes the list back packed from image1, clearing the rest; [b, c] gives image1 b, image2 c
     * and empty image3 and image4. Entries past the fourth are dropped.
     */
    private fun setImages(item: ItemDetect, images: List<String>) {
        item.image1 = images.getOrElse(0) { "" }
        item.image2 = images.getOrElse(1) { "" }
        item.image3 = images.getOrElse(2) { "" }
        item.image4 = images.getOrElse(3) { "" }
        saveItem(item)
    }

    private fun addImage(item: ItemDetect, file: File) {
        // pickImage refuses a fifth image before any launcher starts, so this list holds at most
        // four entries.
        setImages(item, images(item) + file.absolutePath)
    }

    private fun newImageFile(): File {
        // Falls back to internal storage when external storage is unavailable; the name comes from
        // the current time in milliseconds.
        val dir = File(getExternalFilesDir(null) ?: filesDir, "house").apply { mkdirs() }
        return File(dir, "image_${System.currentTimeMillis()}.jpg")
    }

    private fun pickImage(item: ItemDetect) {
        // Checked before the dialog so the user is told at once instead of after choosing an
        // image.
        if (images(item).size >= 4) {
            ToastTools.showShort(R.string.album_report_max_image_tips)
            return
        }
        // Set before the dialog so whichever launcher answers writes to this item.
        editItem = item
        ImagePickFromDialog(this).setSelectListener {
            // Choice 0 picks from the gallery; any other choice takes a photo.
            if (it == 0) {
                galleryLauncher.launch("image/*")
            } else {
                val file = newImageFile()
                cameraFile = file
                // The authority must match a FileProvider declared for this package, or
                // getUriForFile throws.
                cameraLauncher.launch(FileProvider.getUriForFile(this, "$packageName.fileprovider", file))
            }
        }.show()
    }

    /**
     * Inserts the copy right after the original, renumbers every item of the room and stores them
     * on IO, then reloads. Copying b in [a 0, b 1, c 2] gives [a 0, b 1, b' 2, c 3]: b' is
     * inserted and takes the id insertItem returns, the others are updated.
     */
    private fun copyItem(item: ItemDetect) {
        // The room is found by the item's parentId among the loaded rooms; with no match nothing
        // is copied.
        val dir = house?.dirList?.find { it.id == item.parentId } ?: return
        val copy = item.copy()
        dir.itemList.add(dir.itemList.indexOf(item) + 1, copy)
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                val dao = AppDatabase.getInstance().houseDetectDao()
                dir.itemList.forEachIndexed { index, it ->
                    it.position = index
                    if (it === copy) it.id = dao.insertItem(it) else dao.updateItem(it)
                }
            }
            load()
        }
    }

    private fun deleteItem(item: ItemDetect) {
        // Deletes on IO, then reloads; the positions of the remaining items are left as they were.
        lifecycleScope.launch {
            withContext(Dispatchers.IO) { AppDatabase.getInstance().houseDetectDao().deleteItem(item) }
            load()
        }
    }

    /**
     * Copies the loaded house and both signatures into a new HouseReport; with no house loaded the
     * signatures are discarded.
     */
    private fun createReport(inspector: Intent, owner: Intent) {
        val detect = house ?: return
        val now = System.currentTimeMillis()
        val report = HouseReport().apply {
            // Each missing signature path is stored as an empty string.
            inspectorWhitePath = inspector.getStringExtra("whitePath") ?: ""
            inspectorBlackPath = inspector.getStringExtra("blackPath") ?: ""
            houseOwnerWhitePath = owner.getStringExtra("whitePath") ?: ""
            houseOwnerBlackPath = owner.getStringExtra("blackPath") ?: ""
            name = detect.name
            inspectorName = detect.inspectorName
            address = detect.address
            imagePath = detect.imagePath
            year = detect.year
            houseSpace = detect.houseSpace
            houseSpaceUnit = detect.houseSpaceUnit
            cost = detect.cost
            costUnit = detect.costUnit
            detectTime = detect.detectTime
            createTime = now
            updateTime = now
            // Counts items by state: 1 good, 2 warn, 3 danger; any other state falls in none of
            // them, so states [1, 1, 3, 0] give 2, 0 and 1.
            dirList = ArrayList(detect.dirList.map { dir ->
                DirReport().apply {
                    position = dir.position
                    dirName = dir.dirName
                    goodCount = dir.itemList.count { it.state == 1 }
                    warnCount = dir.itemList.count { it.state == 2 }
                    dangerCount = dir.itemList.count { it.state == 3 }
                    itemList = ArrayList(dir.itemList.map { item ->
                        ItemReport().apply {
                            position = item.position
                            itemName = item.itemName
                            state = item.state
                            inputText = item.inputText
                            image1 = item.image1
                            image2 = item.image2
                            image3 = item.image3
                            image4 = item.image4
                        }
                    })
                }
            })
        }
        // The event, toast and finish come only after the insert returns, so listeners that reload
        // find the new report.
        lifecycleScope.launch {
            withContext(Dispatchers.IO) { AppDatabase.getInstance().houseReportDao().insert(report) }
            EventBus.getDefault().post(HouseReportAddEvent())
            ToastTools.showShort(R.string.report_create_success)
            finish()
        }
    }

    /**
     * Two view types: 0 for a room head, 1 for an item row.
     */
    private inner class Adapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * The type is chosen by the class of the row object in rowList.
         */
        override fun getItemViewType(position: Int): Int = if (rowList[position] is DirDetect) 0 else 1

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return if (viewType == 0) {
                HeadHolder(ItemReportAddHeadBinding.inflate(inflater, parent, false))
            } else {
                ItemHolder(ItemReportAddDefaultBinding.inflate(inflater, parent, false))
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val row = rowList[position]
            if (holder is HeadHolder && row is DirDetect) {
                holder.binding.tvDirName.text = row.dirName
                holder.binding.tvEditItem.setOnClickListener {
                    // Opens the item editor for this room; the list reloads when a
                    // DetectItemListEvent for one of the loaded rooms arrives.
                    startActivity(Intent(this@ReportAddActivity, ItemEditActivity::class.java).putExtra("dirId", row.id))
                }
            } else if (holder is ItemHolder && row is ItemDetect) {
                bindItem(holder.binding, row)
            }
        }

        /**
         * Holders are reused, so every text, selection, visibility and listener is set again on
         * each bind, leaving nothing from the row shown before.
         */
        private fun bindItem(binding: ItemReportAddDefaultBinding, item: ItemDetect) {
            binding.tvItemName.text = item.itemName
            binding.tvState.text = HousePdf.stateText(this@ReportAddActivity, item.state)
            binding.tvGood.isSelected = item.state == 1
            binding.tvWarn.isSelected = item.state == 2
            binding.tvDanger.isSelected = item.state == 3
            // Each button sets the state and saves; saveItem rebinds this row, which moves the
            // selection to the tapped button.
            binding.tvGood.setOnClickListener { item.state = 1; saveItem(item) }
            binding.tvWarn.setOnClickListener { item.state = 2; saveItem(item) }
            binding.tvDanger.setOnClickListener { item.state = 3; saveItem(item) }

            val images = images(item)
            val imageViews = listOf(binding.ivImage1, binding.ivImage2, binding.ivImage3, binding.ivImage4)
            val delViews = listOf(binding.ivDelImage1, binding.ivDelImage2, binding.ivDelImage3, binding.ivDelImage4)
            // Shows one slot per image and hides the rest together with their delete buttons;
            // hidden slots get no new listeners.
            for (i in 0 until 4) {
                val visibility = if (i < images.size) View.VISIBLE else View.GONE
                imageViews[i].visibility = visibility
                delViews[i].visibility = visibility
                if (i >= images.size) continue
                // BitmapFactory.decodeFile returns null for an unreadable path, which leaves the
                // slot empty.
                imageViews[i].setImageBitmap(BitmapFactory.decodeFile(images[i]))
                imageViews[i].setOnClickListener {
                    // Passes every image and this index so the detail page opens on the tapped
                    // image.
                    startActivity(Intent(this@ReportAddActivity, ImagesDetailActivity::class.java)
                        .putStringArrayListExtra("images", ArrayList(images))
                        .putExtra("position", i))
                }
                // Removes that path from the list and repacks: deleting b from [a, b, c] gives
                // image1 a, image2 c.
                delViews[i].setOnClickListener { setImages(item, images - images[i]) }
            }
            binding.clImage.visibility = if (images.isEmpty()) View.GONE else View.VISIBLE
            // Shows how many of the four slots are filled, for example "2/4".
            binding.tvImageCountTips.text = "${images.size}/4"
            binding.tvItemAddImg.setOnClickListener { pickImage(item) }

            binding.tvInputText.text = item.inputText
            binding.tvItemAddText.setOnClickListener {
                // Set before launching so textLauncher applies the answer to this item.
                editItem = item
                textLauncher.launch(Intent(this@ReportAddActivity, TextInputActivity::class.java).putExtra("text", item.inputText))
            }
            // Copy and delete reload the whole list instead of changing a single row.
            binding.tvItemCopy.setOnClickListener { copyItem(item) }
            binding.tvItemDel.setOnClickListener { deleteItem(item) }
        }

        /**
         * One row per entry in rowList.
         */
        override fun getItemCount(): Int = rowList.size
    }

    /**
     * Holds a room head; its only action opens the item editor for that room.
     */
    private class HeadHolder(val binding: ItemReportAddHeadBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Holds one inspected item with its state buttons, four image slots and the note.
     */
    private class ItemHolder(val binding: ItemReportAddDefaultBinding) : RecyclerView.ViewHolder(binding.root)
}
