package com.dorritro.module.thermal.ir.activity

import android.os.Bundle
import android.view.View
import com.dorritro.lib.core.dialog.TipDialog
import com.dorritro.lib.core.ktbase.BaseActivity
import com.dorritro.module.thermal.ir.R
import com.dorritro.module.thermal.ir.databinding.ActivityIrVideoGsyBinding
import java.io.File

/**
 * One video of the gallery ("FILE_ABSOLUTE_PATH"), played at once. Share offers it to other apps;
 * delete removes it and closes the screen. The download button is for a device's videos, which
 * this local gallery does not list: it stays hidden.
 */
class IRVideoGSYActivity : BaseActivity<ActivityIrVideoGsyBinding>() {

    private lateinit var file: File

    override fun initContentLayoutId(): Int = R.layout.activity_ir_video_gsy

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        file = File(intent.getStringExtra("FILE_ABSOLUTE_PATH") ?: "")
        binding.titleView.setTitleText(file.name)
        binding.titleView.setLeftClickListener { finish() }
        binding.clDownload.visibility = View.GONE
        binding.clShare.setOnClickListener { GalleryFiles.share(this, listOf(file)) }
        binding.clDelete.setOnClickListener {
            TipDialog.Builder(this)
                .setMessage(R.string.tip_delete)
                .setPositiveListener(R.string.app_ok) {
                    binding.gsyPlay.release()
                    GalleryFiles.delete(listOf(file))
                    finish()
                }
                .setCancelListener(R.string.app_cancel)
                .create().show()
        }
        binding.gsyPlay.setUp(file.absolutePath)
        binding.gsyPlay.startPlayLogic()
    }

    override fun onDestroy() {
        binding.gsyPlay.release()
        super.onDestroy()
    }
}
