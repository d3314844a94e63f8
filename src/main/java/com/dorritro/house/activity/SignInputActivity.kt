/*
 * Shows the title it was given and a drawing view that can be cleared. Confirming saves the
 * strokes twice and returns both paths with RESULT_OK. Leaving through the back button sets no
 * result, so the caller treats it as a cancel.
 */
package com.dorritro.house.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import com.dorritro.house.R
import com.dorritro.house.databinding.ActivitySignInputBinding
import com.dorritro.lib.core.ktbase.BaseActivity
import com.dorritro.lib.core.tools.ToastTools
import java.io.File

/**
 * A signature (title in extra "title"): the strokes are saved white and black on transparent PNGs,
 * answered as "whitePath" and "blackPath".
 */
class SignInputActivity : BaseActivity<ActivitySignInputBinding>() {

    override fun initContentLayoutId() = R.layout.activity_sign_input

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.titleView.setTitleText(intent.getStringExtra("title"))
        binding.titleView.setLeftClickListener { finish() }
        binding.titleView.setRightText(R.string.house_confirm)
        binding.titleView.setRightClickListener { save() }
        binding.tvClear.setOnClickListener { binding.signView.clear() }
    }

    private fun save() {
        // An empty drawing keeps the screen open with a tip instead of returning blank images.
        if (binding.signView.isEmpty) {
            ToastTools.showShort(R.string.house_sign_empty)
            return
        }
        // Uses external app storage when available, else internal storage, in a "sign" folder
        // created when missing.
        val dir = File(getExternalFilesDir(null) ?: filesDir, "sign").apply { mkdirs() }
        // One timestamp names both files, so the white and black images of a signature share it.
        val time = System.currentTimeMillis()
        val white = File(dir, "sign_${time}_white.png")
        val black = File(dir, "sign_${time}_black.png")
        binding.signView.save(white, Color.WHITE)
        binding.signView.save(black, Color.BLACK)
        // Only the two paths are returned; the caller reads the files from them.
        setResult(RESULT_OK, Intent().putExtra("whitePath", white.absolutePath).putExtra("blackPath", black.absolutePath))
        finish()
    }
}
