/*
 * The colour is changed in one place, the local select function. That function keeps the colour
 * field, the swatch view and the six quick swatches' selected states in step. The text size is
 * held in sp, limited to the slider's range, and turned back into px only when handed to the
 * listener.
 */
package com.dorritro.libcom.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.SizeUtils
import com.dorritro.lib.core.utils.ScreenUtil
import com.dorritro.libcom.R
import com.dorritro.libcom.databinding.DialogColorPickBinding
import com.jaygoo.widget.DefRangeSeekBar
import kotlin.math.roundToInt

/**
 * Picks the colour and size of the temperature text: six quick colours or the swatch row, and a
 * size slider in sp. Save closes it and hands back the colour and the size in px.
 */
class ColorPickDialog(context: Context, private var color: Int, textSizePx: Int) :
    Dialog(context, R.style.InfoDialog) {

    companion object {
        const val MIN_SIZE_SP = 8
        const val MAX_SIZE_SP = 24
        private val QUICK_COLORS = intArrayOf(
            0xFFFFFFFF.toInt(), 0xFF000000.toInt(), 0xFFFF0000.toInt(),
            0xFFFFFF00.toInt(), 0xFF00FF00.toInt(), 0xFF0000FF.toInt()
        )
    }

    /**
     * px becomes sp and is then clamped: at a scaled density of 2, 28 px gives 14 sp, while 100 px
     * gives 50 sp, which is clamped to 24.
     */
    private var sizeSp: Int = SizeUtils.px2sp(textSizePx.toFloat()).coerceIn(MIN_SIZE_SP, MAX_SIZE_SP)
    private var onPickListener: ((color: Int, textSize: Int) -> Unit)? = null

    fun setOnPickListener(listener: ((color: Int, textSize: Int) -> Unit)?) {
        onPickListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogColorPickBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        window?.let {
            val params = it.attributes
            // The dialog takes 76% of the screen width; the height follows the content.
            params.width = (ScreenUtil.getScreenWidth(context) * 0.76f).toInt()
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            it.attributes = params
        }
        val quickViews = listOf(binding.viewColor1, binding.viewColor2, binding.viewColor3, binding.viewColor4, binding.viewColor5, binding.viewColor6)
        // A colour that is not one of QUICK_COLORS, for example one picked from the swatch row,
        // leaves all six quick views unselected.
        fun select(newColor: Int) {
            color = newColor
            binding.colorSelectView.selectColor(newColor)
            quickViews.forEachIndexed { i, v -> v.isSelected = QUICK_COLORS[i] == newColor }
        }
        quickViews.forEachIndexed { i, v ->
            v.setBackgroundColor(QUICK_COLORS[i])
            v.setOnClickListener { select(QUICK_COLORS[i]) }
        }
        binding.colorSelectView.onSelectListener = { select(it) }
        select(color)

        binding.tvNiftyLeft.text = MIN_SIZE_SP.toString()
        binding.tvNiftyRight.text = MAX_SIZE_SP.toString()
        binding.niftySliderView.setRange(MIN_SIZE_SP.toFloat(), MAX_SIZE_SP.toFloat())
        binding.niftySliderView.setValue(sizeSp.toFloat())
        binding.tvSizeValue.text = sizeSp.toString()
        binding.niftySliderView.setOnRangeChangedListener(DefRangeSeekBar.OnRangeChangedListener { _, value, _ ->
            sizeSp = value.roundToInt()
            binding.tvSizeValue.text = sizeSp.toString()
        })
        binding.rlClose.setOnClickListener { dismiss() }
        binding.tvSave.setOnClickListener {
            // The dialog is dismissed before the listener runs, so the listener may open another
            // dialog without this one still showing.
            dismiss()
            // The returned px size comes from the clamped, rounded sp value, so it can differ from
            // the textSizePx passed in even when the user changed nothing.
            onPickListener?.invoke(color, SizeUtils.sp2px(sizeSp.toFloat()))
        }
    }
}
