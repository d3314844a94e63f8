/*
 * Collects the form for a new house inspection and saves it as one HouseDetect row. The photo, the
 * build year and the two unit choices are kept in activity fields until create reads them. A
 * gallery pick is copied into an app-owned file, and the camera writes straight into one; either
 * way only the file path is kept. create checks the name, builds the HouseDetect with the default
 * rooms and inserts it on the IO dispatcher. It then posts HouseDetectAddEvent, opens
 * ReportAddActivity with the new row id as "detectId" and closes this page.
 */
package com.dorritro.house.activity

import android.app.AlertDialog
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import com.dorritro.house.R
import com.dorritro.house.databinding.ActivityDetectAddBinding
import com.dorritro.house.dialog.ImagePickFromDialog
import com.dorritro.house.event.HouseDetectAddEvent
import com.dorritro.house.util.DefaultDirs
import com.dorritro.lib.core.db.AppDatabase
import com.dorritro.lib.core.db.entity.HouseDetect
import com.dorritro.lib.core.ktbase.BaseActivity
import com.dorritro.lib.core.tools.ToastTools
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * A new house inspection: name, inspector, address, the house's photo (from the gallery or the
 * camera), year built, floor space and cost with their units (picked from lists). Creating it
 * stores the house with the default rooms and their items, the inspection list refreshes and the
 * inspection opens to be filled in.
 */
class DetectAddActivity : BaseActivity<ActivityDetectAddBinding>() {

    /**
     * Fixed when the activity is created; the same value is shown in tvDetectTime and stored as
     * the inspection time, however long the form stays open.
     */
    private val detectTime = System.currentTimeMillis()
    /**
     * Stays empty until a photo is chosen, and an empty path is stored as it is when no photo was
     * picked.
     */
    private var imagePath = ""
    /**
     * Set just before the camera is launched so the result callback knows which file the picture
     * was written to.
     */
    private var cameraFile: File? = null
    /**
     * The index into R.array.house_space_unit. Like costUnit, it starts at 0 (the first entry) and
     * is stored as the index, not the text.
     */
    private var houseSpaceUnit = 0
    private var costUnit = 0

    /**
     * GetContent gives a content Uri that may not stay readable, so its bytes are copied into a
     * new file under the app's own folder. A null Uri means the user cancelled.
     */
    private val galleryLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        if (uri == null) return@registerForActivityResult
        val file = newImageFile()
        contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } }
        showImage(file)
    }

    /**
     * TakePicture reports true only when the camera saved into cameraFile. On false, the file is
     * not shown and imagePath keeps its earlier value.
     */
    private val cameraLauncher = registerForActivityResult(ActivityResultContracts.TakePicture()) {
        val file = cameraFile ?: return@registerForActivityResult
        if (it) showImage(file)
    }

    override fun initContentLayoutId() = R.layout.activity_detect_add

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.titleView.setTitleText(R.string.house_detection)
        binding.titleView.setLeftClickListener { finish() }
        binding.tvDetectTime.text = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Date(detectTime))
        binding.tvCreateReport.setOnClickListener { create() }
        binding.ivHouseImageCamera.setOnClickListener { pickImage() }
        binding.tvHouseImageCamera.setOnClickListener { pickImage() }
        binding.tvHouseYear.setOnClickListener {
            // Lists every year from the current one down to 1900, newest first; in year Y that
            // gives Y − 1899 entries. The chosen text is written into tvHouseYear and parsed again
            // in create.
            val years = (Calendar.getInstance().get(Calendar.YEAR) downTo 1900).map { it.toString() }.toTypedArray()
            AlertDialog.Builder(this).setTitle(R.string.house_build_time)
                .setItems(years) { _, which -> binding.tvHouseYear.text = years[which] }.show()
        }
        val spaceUnits = resources.getStringArray(R.array.house_space_unit)
        val costUnits = resources.getStringArray(R.array.house_cost_unit)
        // Shows the first entry of each unit list, matching the 0 indexes, until the user picks
        // another.
        binding.tvHouseSpaceUnit.text = spaceUnits[houseSpaceUnit]
        binding.tvCostUnit.text = costUnits[costUnit]
        binding.tvHouseSpaceUnit.setOnClickListener {
            AlertDialog.Builder(this).setItems(spaceUnits) { _, which ->
                houseSpaceUnit = which
                binding.tvHouseSpaceUnit.text = spaceUnits[which]
            }.show()
        }
        binding.tvCostUnit.setOnClickListener {
            AlertDialog.Builder(this).setItems(costUnits) { _, which ->
                costUnit = which
                binding.tvCostUnit.text = costUnits[which]
            }.show()
        }
    }

    private fun pickImage() {
        ImagePickFromDialog(this).setSelectListener {
            // The dialog reports 0 for the gallery; any other value takes the camera path.
            if (it == 0) {
                galleryLauncher.launch("image/*")
            } else {
                val file = newImageFile()
                cameraFile = file
                // The camera app can only write to the file through a content Uri. The authority
                // "$packageName.fileprovider" has to match a FileProvider declared for this
                // package, or getUriForFile throws.
                cameraLauncher.launch(FileProvider.getUriForFile(this, "$packageName.fileprovider", file))
            }
        }.show()
    }

    private fun newImageFile(): File {
        // Uses the app's external files folder, or the internal files folder when no external one
        // is available. mkdirs creates the "house" subfolder on first use.
        val dir = File(getExternalFilesDir(null) ?: filesDir, "house").apply { mkdirs() }
        // Named by the current millisecond, so two photos taken in the same millisecond would
        // share one file name.
        return File(dir, "image_${System.currentTimeMillis()}.jpg")
    }

    private fun showImage(file: File) {
        imagePath = file.absolutePath
        binding.ivHouseImage.setImageBitmap(BitmapFactory.decodeFile(imagePath))
    }

    private fun create() {
        val name = binding.etDetectName.text.toString()
        // The name is the only required field; every other field is stored even if left empty.
        if (name.isEmpty()) {
            ToastTools.showShort(R.string.album_report_input_name_tips)
            return
        }
        val now = System.currentTimeMillis()
        val house = HouseDetect().apply {
            this.name = name
            inspectorName = binding.etInspectorName.text.toString()
            address = binding.etHouseAddress.text.toString()
            imagePath = this@DetectAddActivity.imagePath
            // The year is null when none was picked or the text is not a number.
            year = binding.tvHouseYear.text.toString().toIntOrNull()
            houseSpace = binding.etHouseSpace.text.toString()
            houseSpaceUnit = this@DetectAddActivity.houseSpaceUnit
            cost = binding.etCost.text.toString()
            costUnit = this@DetectAddActivity.costUnit
            this.detectTime = this@DetectAddActivity.detectTime
            createTime = now
            updateTime = now
            // Fills the new house with the default rooms and their items before the insert, so the
            // report page opens with them.
            dirList = DefaultDirs.create(this@DetectAddActivity)
        }
        lifecycleScope.launch {
            // The insert runs off the main thread and returns the new row id, which is passed on
            // as "detectId".
            val id = withContext(Dispatchers.IO) { AppDatabase.getInstance().houseDetectDao().insert(house) }
            EventBus.getDefault().post(HouseDetectAddEvent())
            startActivity(Intent(this@DetectAddActivity, ReportAddActivity::class.java).putExtra("detectId", id))
            finish()
        }
    }
}
