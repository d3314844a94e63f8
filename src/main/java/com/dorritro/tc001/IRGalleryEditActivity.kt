package com.dorritro.tc001

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.dorritro.lib.core.ktbase.BaseActivity
import com.dorritro.lib.core.tools.UnitTempTools
import com.dorritro.lib.core.utils.BitmapUtils
import com.dorritro.lib.core.utils.ImageUtils
import com.dorritro.lib.ui.widget.seekbar.OnRangeChangedListener
import com.dorritro.lib.ui.widget.seekbar.RangeSeekBar
import com.dorritro.menu.MenuSecondView
import com.dorritro.menu.constant.FenceType
import com.dorritro.module.thermal.ir.event.GalleryAddEvent
import com.dorritro.module.thermal.ir.frame.FrameStruct
import com.dorritro.module.thermal.ir.view.TemperatureBaseView
import com.dorritro.pseudo.activity.PseudoSetActivity
import com.dorritro.pseudo.bean.CustomPseudoBean
import com.dorritro.tc001.databinding.ActivityIrGalleryEditBinding
import com.gartelor.irutilslibrary.LibIRProcess
import com.gartelor.irutilslibrary.bean.IRPROCSRCFMTType
import com.infisense.usbir.utils.IRImageHelp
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
 * header) in its own proportions; points, lines and rectangles placed on it are measured on the frame's
 * temperatures. The first menu picks the second's group (measure, palette); a palette recolours the
 * frame; the colour bar, unlocked, sets the range coloured (the rest grey), and its input icon opens the
 * custom palette's editor, whose palette then colours the frame, as on the camera screens.
 * Save writes the picture with its marks into the gallery as a new photo, with the frame beside it.
 */
class IRGalleryEditActivity : BaseActivity<ActivityIrGalleryEditBinding>() {

    private var header = ByteArray(0)
    private var frame = ByteArray(0)
    private var picture: Bitmap? = null
    private var image = ByteArray(0)
    private var temp = ByteArray(0)
    private var frameWidth = 0
    private var frameHeight = 0
    private var rotate = 0
    private var pseudo = 0
    /** The colour range, °C; Float.MIN_VALUE / Float.MAX_VALUE: none. */
    private var limitTempMin = Float.MIN_VALUE
    private var limitTempMax = Float.MAX_VALUE
    private val irImageHelp = IRImageHelp()

    private val pseudoSetResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        val bean = it.data?.getParcelableExtra<CustomPseudoBean>(PseudoSetActivity.CUSTOM_PSEUDO_BEAN) ?: return@registerForActivityResult
        irImageHelp.setColorList(if (bean.isUseCustomPseudo) bean.getColorList() else null, bean.placeList, bean.isUseGray, bean.maxTemp, bean.minTemp)
        showPicture()
    }

    override fun initContentLayoutId(): Int = R.layout.activity_ir_gallery_edit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.titleView?.setLeftClickListener { finish() }
        binding.titleView?.setRightClickListener { save() }
        binding.editRecyclerSecond?.selectPosition(MenuSecondView.POSITION_FENCE)
        binding.editRecyclerSecond?.setOnFenceListener { fenceType, isSelected -> setFence(fenceType, isSelected) }
        binding.editRecyclerFirst?.setOnTabClickListener { binding.editRecyclerSecond?.selectPosition(it) }
        binding.editRecyclerSecond?.setOnColorListener { _, code, _ ->
            pseudo = code
            irImageHelp.setColorList(null, null, false, 0f, 0f)
            binding.pseudoSeekBar.setPseudocode(code)
            showPicture()
        }
        initPseudoBar()
        binding.ivPseudoBarInput.setOnClickListener { pseudoSetResult.launch(Intent(this, PseudoSetActivity::class.java).putExtra("IS_TC007", false)) }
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
        image = frame.copyOfRange(0, pixels * 2)
        temp = frame.copyOfRange(pixels * 2, pixels * 4)
        frameWidth = width
        frameHeight = height
        rotate = struct.rotate
        pseudo = struct.pseudo
        binding.editRecyclerSecond?.setPseudoColor(pseudo)
        val tempRotated = rotated(temp, IRPROCSRCFMTType.IRPROC_SRC_FMT_Y14)
        val portrait = rotate == 90 || rotate == 270
        val showWidth = if (portrait) height else width
        val showHeight = if (portrait) width else height
        (binding.irImageView?.layoutParams as? ConstraintLayout.LayoutParams)?.dimensionRatio = "$showWidth:$showHeight"
        showPicture()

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
            binding.pseudoSeekBar.setRangeAndPro(limitTempMin, limitTempMax,
                UnitTempTools.c2current(it.minTemperature), UnitTempTools.c2current(it.maxTemperature))
        }
    }

    /** The frame's picture in the palette chosen, grey outside the colour range, rotated as taken. */
    private fun showPicture() {
        val pixels = frameWidth * frameHeight
        val argb = ByteArray(pixels * 4)
        LibIRProcess.convertYuyvMapToARGBPseudocolor(image, pixels, PseudocodeUtils.changePseudocodeModeByOld(pseudo), argb)
        irImageHelp.customPseudoColor(argb, temp, frameWidth, frameHeight)
        if (irImageHelp.colorList == null) irImageHelp.setPseudoColorMaxMin(argb, temp, limitTempMax, limitTempMin, frameWidth, frameHeight)
        val portrait = rotate == 90 || rotate == 270
        val bitmap = Bitmap.createBitmap(if (portrait) frameHeight else frameWidth, if (portrait) frameWidth else frameHeight, Bitmap.Config.ARGB_8888)
        bitmap.copyPixelsFromBuffer(ByteBuffer.wrap(rotated(argb, IRPROCSRCFMTType.IRPROC_SRC_FMT_ARGB)))
        picture = bitmap
        binding.irImageView?.setImageBitmap(bitmap)
    }

    private fun rotated(data: ByteArray, type: IRPROCSRCFMTType): ByteArray {
        val res = LibIRProcess.ImageRes_t().apply {
            this.width = frameWidth.toChar()
            this.height = frameHeight.toChar()
        }
        val out = ByteArray(data.size)
        when (rotate) {
            90 -> LibIRProcess.rotateRight90(data, res, type, out)
            180 -> LibIRProcess.rotate180(data, res, type, out)
            270 -> LibIRProcess.rotateLeft90(data, res, type, out)
            else -> System.arraycopy(data, 0, out, 0, data.size)
        }
        return out
    }

    /** The lock frees the bar; unlocked, its ends set the colour range (as the camera screens' bar). */
    private fun initPseudoBar() {
        binding.ivPseudoBarLock.setOnClickListener {
            it.isSelected = !it.isSelected
            binding.pseudoSeekBar.isEnabled = it.isSelected
            if (!it.isSelected) {
                limitTempMin = Float.MIN_VALUE
                limitTempMax = Float.MAX_VALUE
                binding.temperatureView.fullResult?.let { full ->
                    binding.pseudoSeekBar.setRangeAndPro(limitTempMin, limitTempMax,
                        UnitTempTools.c2current(full.minTemperature), UnitTempTools.c2current(full.maxTemperature))
                }
                showPicture()
            }
        }
        binding.pseudoSeekBar.isEnabled = false
        binding.pseudoSeekBar.setIndicatorTextDecimalFormat("0.0")
        binding.pseudoSeekBar.setOnRangeChangedListener(object : OnRangeChangedListener {
            override fun onRangeChanged(view: RangeSeekBar, leftValue: Float, rightValue: Float, isFromUser: Boolean, tempMode: Int) {
                limitTempMin = if (tempMode == 1 || tempMode == 3) UnitTempTools.current2c(leftValue) else Float.MIN_VALUE
                limitTempMax = if (tempMode == 2 || tempMode == 3) UnitTempTools.current2c(rightValue) else Float.MAX_VALUE
                showPicture()
            }
            override fun onStartTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {}
            override fun onStopTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {}
        })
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
