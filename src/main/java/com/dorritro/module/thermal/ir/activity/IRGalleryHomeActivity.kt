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
import com.dorritro.lib.core.repository.GalleryRepository
import com.dorritro.module.thermal.ir.R
import com.dorritro.module.thermal.ir.adapter.GalleryAdapter
import com.dorritro.module.thermal.ir.databinding.ActivityIrGalleryHomeBinding
import com.dorritro.module.thermal.ir.event.GalleryAddEvent
import com.dorritro.module.thermal.ir.event.GalleryDirChangeEvent
import com.dorritro.module.thermal.ir.event.GalleryDownloadEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The gallery (route /ir/gallery/home): the photos and videos of one gallery, chosen by the
 * "CUR_DIR_TYPE" extra (a GalleryRepository.DirType ordinal, the USB cameras' by default), grouped
 * by day, newest first. A photo opens in IRGalleryDetail01Activity, a video in IRVideoGSYActivity;
 * the title's right button switches to choosing several, which the bottom bar shares or deletes.
 */
class IRGalleryHomeActivity : BaseActivity<ActivityIrGalleryHomeBinding>() {

    private var dirType = GalleryRepository.DirType.LINE
    private val adapter = GalleryAdapter()

    override fun initContentLayoutId(): Int = R.layout.activity_ir_gallery_home

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dirType = GalleryRepository.DirType.values().getOrElse(intent.getIntExtra("CUR_DIR_TYPE", 0)) { GalleryRepository.DirType.LINE }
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
            val target = if (item.isVideo) IRVideoGSYActivity::class.java else IRGalleryDetail01Activity::class.java
            startActivity(Intent(this, target).putExtra("FILE_ABSOLUTE_PATH", item.file!!.absolutePath))
        }
        binding.tvShare.setOnClickListener {
            GalleryFiles.share(this, adapter.selectList.toList())
        }
        binding.tvDelete.setOnClickListener {
            if (adapter.selectList.isEmpty()) return@setOnClickListener
            TipDialog.Builder(this)
                .setMessage(R.string.tip_delete_chosen)
                .setPositiveListener(R.string.app_ok) {
                    GalleryFiles.delete(adapter.selectList.toList())
                    switchEdit(false)
                }
                .setCancelListener(R.string.app_cancel)
                .create().show()
        }
        switchEdit(false)
        loadData()
    }

    private fun switchEdit(isEdit: Boolean) {
        adapter.isEditMode = isEdit
        binding.titleView.setRightText(if (isEdit) R.string.app_cancel else R.string.app_edit)
        binding.clBottom.visibility = if (isEdit) View.VISIBLE else View.GONE
    }

    private fun loadData() {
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
        loadData()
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
    }
}
