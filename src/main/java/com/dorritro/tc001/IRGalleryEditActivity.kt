package com.dorritro.tc001

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.dorritro.lib.core.ktbase.BaseActivity
import com.dorritro.lib.core.tools.UnitTempTools
import com.dorritro.lib.core.utils.BitmapUtils
import com.dorritro.lib.core.utils.ImageUtils
import com.dorritro.menu.MenuSecondView
import com.dorritro.menu.constant.FenceType
import com.dorritro.module.thermal.ir.event.GalleryAddEvent
import com.dorritro.module.thermal.ir.frame.FrameStruct
import com.dorritro.module.thermal.ir.view.TemperatureBaseView
import com.dorritro.tc001.databinding.ActivityIrGalleryEditBinding
import com.gartelor.irutilslibrary.LibIRProcess
import com.gartelor.irutilslibrary.bean.IRPROCSRCFMTType
import com.infisense.usbir.utils.PseudocodeUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.nio.ByteBuffer

/**
 * The temperature editor of an IR photo ("/app/gallery/edit", FILE_ABSOLUTE_PATH: the photo's .ir
 * file). It shows the raw frame as it was taken (palette, rotation and temperature bar of the file's
 * header); points, lines and rectangles placed on it are measured on the frame's temperatures. Save
 * writes the picture with its marks into the gallery as a new photo, with the frame beside it.
 */
class IRGalleryEditActivity : BaseActivity<ActivityIrGalleryEditBinding>() {

    private var header = ByteArray(0)
    private var frame = ByteArray(0)
    private var picture: Bitmap? = null

    override fun initContentLayoutId(): Int = R.layout.activity_ir_gallery_edit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.titleView?.setLeftClickListener { finish() }
        binding.titleView?.setRightClickListener { save() }
        binding.editRecyclerSecond?.selectPosition(MenuSecondView.POSITION_FENCE)
        binding.editRecyclerSecond?.setOnFenceListener { fenceType, isSelected -> setFence(fenceType, isSelected) }
        load(File(intent.getStringExtra("FILE_ABSOLUTE_PATH") ?: ""))
    }

    private fun load(file: File) {
        val bytes = try {
            file.readBytes()
        } catch (e: Exception) {
            finish()
            return
        }
        if (bytes.size < FrameStruct.HEADER_SIZE) {
            finish()
            return
        }
        header = bytes.copyOfRange(0, FrameStruct.HEADER_SIZE)
        frame = bytes.copyOfRange(FrameStruct.HEADER_SIZE, bytes.size)
        val struct = FrameStruct(header)
        // the frame is the camera's, landscape: the image, then the temperatures
        val width = maxOf(struct.width, struct.height)
        val height = minOf(struct.width, struct.height)
        val pixels = width * height
        if (frame.size < pixels * 4) {
            finish()
            return
        }
        val image = frame.copyOfRange(0, pixels * 2)
        val temp = frame.copyOfRange(pixels * 2, pixels * 4)
        val argb = ByteArray(pixels * 4)
        LibIRProcess.convertYuyvMapToARGBPseudocolor(image, pixels, PseudocodeUtils.changePseudocodeModeByOld(struct.pseudo), argb)
        val res = LibIRProcess.ImageRes_t().apply {
            this.width = width.toChar()
            this.height = height.toChar()
        }
        val argbRotated = ByteArray(argb.size)
        val tempRotated = ByteArray(temp.size)
        when (struct.rotate) {
            90 -> {
                LibIRProcess.rotateRight90(argb, res, IRPROCSRCFMTType.IRPROC_SRC_FMT_ARGB, argbRotated)
                LibIRProcess.rotateRight90(temp, res, IRPROCSRCFMTType.IRPROC_SRC_FMT_Y14, tempRotated)
            }
            180 -> {
                LibIRProcess.rotate180(argb, res, IRPROCSRCFMTType.IRPROC_SRC_FMT_ARGB, argbRotated)
                LibIRProcess.rotate180(temp, res, IRPROCSRCFMTType.IRPROC_SRC_FMT_Y14, tempRotated)
            }
            270 -> {
                LibIRProcess.rotateLeft90(argb, res, IRPROCSRCFMTType.IRPROC_SRC_FMT_ARGB, argbRotated)
                LibIRProcess.rotateLeft90(temp, res, IRPROCSRCFMTType.IRPROC_SRC_FMT_Y14, tempRotated)
            }
            else -> {
                System.arraycopy(argb, 0, argbRotated, 0, argb.size)
                System.arraycopy(temp, 0, tempRotated, 0, temp.size)
            }
        }
        val portrait = struct.rotate == 90 || struct.rotate == 270
        val showWidth = if (portrait) height else width
        val showHeight = if (portrait) width else height
        val bitmap = Bitmap.createBitmap(showWidth, showHeight, Bitmap.Config.ARGB_8888)
        bitmap.copyPixelsFromBuffer(ByteBuffer.wrap(argbRotated))
        picture = bitmap
        binding.irImageView?.setImageBitmap(bitmap)

        binding.temperatureView.setTempSize(showWidth, showHeight)
        binding.temperatureView.setTextColor(struct.textColor)
        if (struct.textSize > 0) {
            binding.temperatureView.setTempTextSize(struct.textSize)
        }
        binding.temperatureView.refreshTemp(tempRotated)
        binding.temperatureView.invalidate()

        binding.clPseudoBar.visibility = if (struct.isShowPseudoBar) View.VISIBLE else View.GONE
        binding.pseudoSeekBar.setPseudocode(struct.pseudo)
        binding.temperatureView.fullResult?.let {
            binding.tvTempContent.text = "Max:${UnitTempTools.getShowStr(it.maxTemperature)}\nMin:${UnitTempTools.getShowStr(it.minTemperature)}"
        }
    }

    private fun setFence(fenceType: FenceType, isSelected: Boolean) {
        val view = binding.temperatureView
        when (fenceType) {
            FenceType.POINT -> view.setMode(TemperatureBaseView.Mode.POINT)
            FenceType.LINE -> view.setMode(TemperatureBaseView.Mode.LINE)
            FenceType.RECT -> view.setMode(TemperatureBaseView.Mode.RECT)
            FenceType.FULL -> view.setShowFull(isSelected)
            FenceType.DEL -> view.setMode(TemperatureBaseView.Mode.CLEAR)
            else -> return
        }
    }

    /** The picture with the marks drawn on it, at the frame's size. */
    private fun editedBitmap(source: Bitmap): Bitmap {
        val view = binding.temperatureView
        if (view.width <= 0 || view.height <= 0) {
            return source.copy(Bitmap.Config.ARGB_8888, true)
        }
        val marks = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(marks))
        val scaled = Bitmap.createScaledBitmap(marks, source.width, source.height, true)
        return BitmapUtils.mergeBitmap(source.copy(Bitmap.Config.ARGB_8888, true), scaled, 0, 0)
    }

    private fun save() {
        val source = picture ?: return
        val edited = editedBitmap(source)
        showLoadingDialog()
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                val file = ImageUtils.save2DCIM(edited)
                ImageUtils.saveFrame(header, frame, file.nameWithoutExtension, false)
            }
            dismissLoadingDialog()
            EventBus.getDefault().post(GalleryAddEvent())
            finish()
        }
    }
}
