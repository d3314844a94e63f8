package com.dorritro.module.thermal.ir.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.dorritro.lib.core.bean.event.GalleryDelEvent
import com.dorritro.lib.core.device.DeviceAllType
import com.dorritro.lib.core.dialog.TipDialog
import com.dorritro.lib.core.ktbase.BaseActivity
import com.dorritro.lib.core.config.FileConfig
import com.dorritro.lib.core.http.DeviceAddress
import com.dorritro.lib.core.repository.GalleryRepository
import com.dorritro.lib.core.repository.TC004Repository
import com.dorritro.lib.core.repository.TS004Repository
import com.dorritro.lms.sdk.weiget.TToast
import com.dorritro.module.thermal.ir.R
import com.dorritro.module.thermal.ir.adapter.GalleryAdapter
import com.dorritro.module.thermal.ir.databinding.ActivityIrGalleryHomeBinding
import com.dorritro.module.thermal.ir.event.GalleryAddEvent
import com.dorritro.module.thermal.ir.event.GalleryDirChangeEvent
import com.dorritro.module.thermal.ir.event.GalleryDownloadEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The gallery (route /ir/gallery/home): the photos and videos of one gallery, chosen by the
 * "CUR_DIR_TYPE" extra (a GalleryRepository.DirType ordinal, the USB cameras' by default), grouped
 * by day, newest first. A photo opens in IRGalleryDetail01Activity, a video in IRVideoGSYActivity;
 * the title's right button switches to choosing several, which the bottom bar shares or deletes.
 *
 * Opened with "DEVICE_ALL_TYPE" of a Wi-Fi handheld (TC004/TC005) or monocular (TS004), it shows the
 * files on that device instead, newest first, a page at a time: a tap downloads one into the phone's
 * gallery (and opens it), the bottom bar downloads the ones chosen or deletes them on the handheld.
 */
class IRGalleryHomeActivity : BaseActivity<ActivityIrGalleryHomeBinding>() {

    private var dirType = GalleryRepository.DirType.LINE
    private val adapter = GalleryAdapter()

    /** The Wi-Fi device whose files are shown, or null for a gallery on the phone. */
    private var deviceType: DeviceAllType? = null

    /** The device's files listed, each by the phone's file it downloads to: its path on the device, its id (handheld). */
    private val deviceFiles = LinkedHashMap<File, Pair<String, Int?>>()

    override fun initContentLayoutId(): Int = R.layout.activity_ir_gallery_home

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dirType = GalleryRepository.DirType.values().getOrElse(intent.getIntExtra("CUR_DIR_TYPE", 0)) { GalleryRepository.DirType.LINE }
        deviceType = (intent.getSerializableExtra("DEVICE_ALL_TYPE") as? DeviceAllType)?.takeIf { it.isHandheld || it.isMonocular }
        adapter.isDevice = deviceType != null
        binding.titleView.setLeftClickListener {
            if (adapter.isEditMode) switchEdit(false) else finish()
        }
        binding.titleView.setRightClickListener { switchEdit(!adapter.isEditMode) }
        val layoutManager = GridLayoutManager(this, SPAN_COUNT)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int =
                if (adapter.getItemViewType(position) == GalleryAdapter.TYPE_HEAD) SPAN_COUNT else 1
        }
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        adapter.onItemClickListener = { item ->
            if (deviceType != null && !item.file!!.exists()) {
                download(listOf(item.file))
            } else {
                open(item)
            }
        }
        binding.tvShare.setOnClickListener {
            if (deviceType != null) {
                download(adapter.selectList.toList())
                switchEdit(false)
                return@setOnClickListener
            }
            GalleryFiles.share(this, adapter.selectList.toList())
        }
        if (deviceType != null) {
            binding.tvShare.setText(R.string.download_now)
            // the monocular deletes nothing it is sent
            binding.tvDelete.visibility = if (deviceType!!.isHandheld) View.VISIBLE else View.GONE
        }
        binding.tvDelete.setOnClickListener {
            if (adapter.selectList.isEmpty()) return@setOnClickListener
            TipDialog.Builder(this)
                .setMessage(R.string.tip_delete_chosen)
                .setPositiveListener(R.string.app_ok) {
                    if (deviceType != null) {
                        deleteOnDevice(adapter.selectList.toList())
                    } else {
                        GalleryFiles.delete(adapter.selectList.toList())
                    }
                    switchEdit(false)
                }
                .setCancelListener(R.string.app_cancel)
                .create().show()
        }
        switchEdit(false)
        loadData()
    }

    private fun open(item: GalleryAdapter.Item) {
        val target = if (item.isVideo) IRVideoGSYActivity::class.java else IRGalleryDetail01Activity::class.java
        startActivity(Intent(this, target).putExtra("FILE_ABSOLUTE_PATH", item.file!!.absolutePath))
    }

    /** Downloads the device's [files] into the phone's gallery, one after another; a single one opens once it is there. */
    private fun download(files: List<File>) {
        if (files.isEmpty()) return
        lifecycleScope.launch {
            val count = with(TS004Repository) {
                downloadList(files.associateBy { deviceFiles[it]!!.first }) { _, _, _ -> }
            }
            TToast.shortToast(this@IRGalleryHomeActivity, if (count == files.size) R.string.tip_save_success else R.string.download_failed)
            adapter.notifyDataSetChanged()
            if (files.size == 1 && count == 1) {
                open(GalleryAdapter.Item(files[0].name, files[0]))
            }
            EventBus.getDefault().post(GalleryDownloadEvent(deviceType!!, GalleryFiles.isVideo(files[0]), files[0].name))
        }
    }

    /** Deletes the chosen [files] on the handheld, then lists what it holds. */
    private fun deleteOnDevice(files: List<File>) {
        lifecycleScope.launch {
            if (!TC004Repository.deleteFiles(files.map { deviceFiles[it]!!.second }.toTypedArray())) {
                TToast.shortToast(this@IRGalleryHomeActivity, R.string.operation_failed_tips)
            }
            loadData()
        }
    }

    private fun switchEdit(isEdit: Boolean) {
        adapter.isEditMode = isEdit
        binding.titleView.setRightText(if (isEdit) R.string.app_cancel else R.string.app_edit)
        binding.clBottom.visibility = if (isEdit) View.VISIBLE else View.GONE
    }

    private fun loadData() {
        deviceType?.let {
            loadDeviceFiles(it)
            return
        }
        lifecycleScope.launch {
            val list = withContext(Dispatchers.IO) {
                val format = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
                val result = ArrayList<GalleryAdapter.Item>()
                GalleryFiles.list(dirType).groupBy { format.format(Date(it.lastModified())) }.forEach { (day, files) ->
                    result.add(GalleryAdapter.Item(day))
                    files.forEach { result.add(GalleryAdapter.Item(it.name, it)) }
                }
                result
            }
            adapter.refresh(list)
            binding.tvEmpty.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    /** The device's files, newest first, a page at a time, under one header of the device's name. */
    private fun loadDeviceFiles(device: DeviceAllType) {
        lifecycleScope.launch {
            deviceFiles.clear()
            adapter.refresh(emptyList())
            val list = arrayListOf(GalleryAdapter.Item(device.deviceName))
            var page = 0
            while (true) {
                val files = if (device.isHandheld) {
                    TC004Repository.getNewestFile(PAGE_SIZE, page * PAGE_SIZE, 0)
                        ?.map { DeviceAddress.url("http://192.168.50.1:8080/DCIM/" + it.path) to it.id }
                } else {
                    TS004Repository.getFileByPage(page + 1, PAGE_SIZE, 0)?.map { it.path!! to null }
                } ?: break
                files.forEach { file ->
                    val local = File(FileConfig.lineGalleryDir, file.first.substringAfterLast('/'))
                    deviceFiles[local] = file
                    list.add(GalleryAdapter.Item(local.name, local))
                }
                adapter.refresh(if (deviceFiles.isEmpty()) emptyList() else list)
                if (files.size < PAGE_SIZE) break
                page++
            }
            binding.tvEmpty.visibility = if (deviceFiles.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGalleryAdd(event: GalleryAddEvent) {
        loadData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGalleryDel(event: GalleryDelEvent) {
        loadData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGalleryDownload(event: GalleryDownloadEvent) {
        if (deviceType == null) loadData()
    }

    /** Another gallery chosen: the TC007's for a TC007, else the USB cameras'. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGalleryDirChange(event: GalleryDirChangeEvent) {
        dirType = if (event.deviceAllType == DeviceAllType.TC007) GalleryRepository.DirType.TC007 else GalleryRepository.DirType.LINE
        switchEdit(false)
        loadData()
    }

    companion object {
        private const val SPAN_COUNT = 3

        /** The device's files asked for at a time. */
        private const val PAGE_SIZE = 30
    }
}
