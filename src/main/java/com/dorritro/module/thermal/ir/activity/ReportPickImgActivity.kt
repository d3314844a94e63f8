/*
 * Lists the chosen gallery directory on the IO dispatcher and keeps only images for which
 * GalleryFiles.irFile finds a file. The resulting items go into a three-column grid, and refresh
 * runs back on the main thread once filtering is done. The directory is fixed from the intent
 * before loading starts. The click listener is set before the list arrives, so every tile that
 * appears can be picked.
 */
package com.dorritro.module.thermal.ir.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.dorritro.lib.core.ktbase.BaseActivity
import com.dorritro.lib.core.repository.GalleryRepository
import com.dorritro.module.thermal.ir.R
import com.dorritro.module.thermal.ir.adapter.GalleryAdapter
import com.dorritro.module.thermal.ir.databinding.ActivityReportPickImgBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Picks the next photo of a report (route /report/pick/img): the IR photos of the gallery (those
 * saved with their raw frame), the TC007's for a TC007 ("IS_TC007"). A tap hands the photo back as
 * "FILE_ABSOLUTE_PATH".
 */
class ReportPickImgActivity : BaseActivity<ActivityReportPickImgBinding>() {

    private val adapter = GalleryAdapter()

    override fun initContentLayoutId(): Int = R.layout.activity_report_pick_img

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra reads as false, so a caller that passes nothing gets the LINE directory.
        val dirType = if (intent.getBooleanExtra("IS_TC007", false)) GalleryRepository.DirType.TC007 else GalleryRepository.DirType.LINE
        binding.titleView.setTitleText(R.string.album_report_add_image)
        binding.titleView.setLeftClickListener { finish() }
        binding.groupBottom.visibility = View.GONE
        binding.irGalleryRecycler.layoutManager = GridLayoutManager(this, 3)
        binding.irGalleryRecycler.adapter = adapter
        // Every Item here is built with a file, so no header reaches this listener and file!!
        // holds; RESULT_OK goes back with the path and the screen closes at once.
        adapter.onItemClickListener = { item ->
            setResult(RESULT_OK, Intent().putExtra("FILE_ABSOLUTE_PATH", item.file!!.absolutePath))
            finish()
        }
        lifecycleScope.launch {
            val list = withContext(Dispatchers.IO) {
                // Filtering and mapping both run on the IO dispatcher; an empty result leaves an
                // empty grid.
                GalleryFiles.list(dirType).filter { GalleryFiles.isImage(it) && GalleryFiles.irFile(it) != null }
                    .map { GalleryAdapter.Item(it.name, it) }
            }
            adapter.refresh(list)
        }
    }
}
