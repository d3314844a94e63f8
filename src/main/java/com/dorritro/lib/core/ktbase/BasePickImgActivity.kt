package com.dorritro.lib.core.ktbase

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.dorritro.lib.core.R
import com.dorritro.lib.core.databinding.ActivityImagePickIrPlushBinding
import com.dorritro.lib.core.dialog.ColorSelectDialog
import com.dorritro.lib.core.view.ImageEditView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Takes a picture from a live camera and lets the user mark it up. The subclass puts its camera
 * fragment into R.id.fragment_container_view and gives the picture through getPickBitmap(). The
 * shutter button takes it and opens the marking tools (arrow, circle, rectangle, colour, clear);
 * the title's right button saves the marked picture as a PNG and closes the screen with its path
 * in the result (RESULT_IMAGE_PATH).
 */
abstract class BasePickImgActivity : BaseActivity<ActivityImagePickIrPlushBinding>() {

    /** The current picture of the camera, or null when there is none. */
    abstract suspend fun getPickBitmap(): Bitmap?

    override fun initContentLayoutId(): Int = R.layout.activity_image_pick_ir_plush

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showEdit(false)
        binding.imgPick.setOnClickListener {
            lifecycleScope.launch {
                val bitmap = getPickBitmap() ?: return@launch
                binding.imageEditView.sourceBitmap = bitmap
                showEdit(true)
            }
        }
        binding.ivEditArrow.setOnClickListener { selectType(ImageEditView.Type.ARROW) }
        binding.ivEditCircle.setOnClickListener { selectType(ImageEditView.Type.CIRCLE) }
        binding.ivEditRect.setOnClickListener { selectType(ImageEditView.Type.RECT) }
        binding.ivEditClear.setOnClickListener { binding.imageEditView.clear() }
        binding.viewColor.setBackgroundColor(binding.imageEditView.color)
        binding.ivEditColor.setOnClickListener {
            ColorSelectDialog(this, binding.imageEditView.color).apply {
                onPickListener = {
                    binding.imageEditView.color = it
                    binding.viewColor.setBackgroundColor(it)
                }
            }.show()
        }
        binding.titleView.setRightClickListener {
            if (binding.imageEditView.sourceBitmap != null) {
                save()
            }
        }
    }

    /** Before the picture is taken the camera shows; after, the picture with its tools. */
    private fun showEdit(isEdit: Boolean) {
        binding.fragmentContainerView.visibility = if (isEdit) View.INVISIBLE else View.VISIBLE
        binding.imgPick.visibility = if (isEdit) View.GONE else View.VISIBLE
        binding.imageEditView.visibility = if (isEdit) View.VISIBLE else View.GONE
        binding.clEditMenu.visibility = if (isEdit) View.VISIBLE else View.GONE
    }

    private fun selectType(type: ImageEditView.Type) {
        binding.imageEditView.type = type
        binding.ivEditArrow.isSelected = type == ImageEditView.Type.ARROW
        binding.ivEditCircle.isSelected = type == ImageEditView.Type.CIRCLE
        binding.ivEditRect.isSelected = type == ImageEditView.Type.RECT
    }

    private fun save() {
        val result = binding.imageEditView.buildResultBitmap()
        showLoadingDialog()
        lifecycleScope.launch {
            val file = withContext(Dispatchers.IO) {
                File(cacheDir, "pick_${System.currentTimeMillis()}.png").also { file ->
                    file.outputStream().use { result.compress(Bitmap.CompressFormat.PNG, 100, it) }
                }
            }
            dismissLoadingDialog()
            setResult(RESULT_OK, Intent().putExtra(RESULT_IMAGE_PATH, file.absolutePath))
            finish()
        }
    }

    companion object {
        /** The result extra: the path of the saved picture. */
        const val RESULT_IMAGE_PATH = "RESULT_IMAGE_PATH"
    }
}
