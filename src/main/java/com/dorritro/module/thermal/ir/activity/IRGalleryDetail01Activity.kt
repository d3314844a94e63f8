package com.dorritro.module.thermal.ir.activity

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.dorritro.lib.core.bean.event.GalleryDelEvent
import com.dorritro.lib.core.dialog.TipDialog
import com.dorritro.lib.core.ktbase.BaseActivity
import com.dorritro.module.thermal.ir.R
import com.dorritro.module.thermal.ir.databinding.ActivityIrGalleryDetail01Binding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * One photo of the gallery ("FILE_ABSOLUTE_PATH"). A photo saved with its raw frame (the .ir file
 * of the same name) is an IR photo: edit opens it in the temperature editor (/app/gallery/edit), the
 * title's report button starts an IR report of it (/report/create/first).
 * Share offers it to other apps; delete removes it with its frame and closes the screen.
 */
class IRGalleryDetail01Activity : BaseActivity<ActivityIrGalleryDetail01Binding>() {

    private lateinit var file: File

    override fun initContentLayoutId(): Int = R.layout.activity_ir_gallery_detail_01

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        file = File(intent.getStringExtra("FILE_ABSOLUTE_PATH") ?: "")
        binding.titleView.setTitleText(file.name)
        binding.titleView.setLeftClickListener { finish() }
        val irFile = GalleryFiles.irFile(file)
        binding.tvEdit.visibility = if (irFile != null) View.VISIBLE else View.GONE
        binding.tvEdit.setOnClickListener {
            ARouter.getInstance().build("/app/gallery/edit")
                .withString("FILE_ABSOLUTE_PATH", irFile!!.absolutePath)
                .navigation(this)
        }
        if (irFile != null) {
            binding.titleView.setRightText(R.string.app_report)
            binding.titleView.setRightClickListener {
                ARouter.getInstance().build("/report/create/first")
                    .withString("FILE_ABSOLUTE_PATH", file.absolutePath)
                    .navigation(this)
            }
        }
        binding.tvShare.setOnClickListener { GalleryFiles.share(this, listOf(file)) }
        binding.tvDelete.setOnClickListener {
            TipDialog.Builder(this)
                .setMessage(R.string.tip_delete)
                .setPositiveListener(R.string.app_ok) {
                    GalleryFiles.delete(listOf(file))
                    finish()
                }
                .setCancelListener(R.string.app_cancel)
                .create().show()
        }
        lifecycleScope.launch {
            val bitmap = withContext(Dispatchers.IO) { BitmapFactory.decodeFile(file.absolutePath) }
            binding.ivImage.setImageBitmap(bitmap)
        }
    }
}
