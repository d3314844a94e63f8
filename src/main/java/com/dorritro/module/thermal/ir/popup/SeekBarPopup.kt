/*
 * Shows a screen-wide popup with a slider whose public values are offset by min, while the inner
 * SeekBar works from 0. The min, max and progress properties convert between the two, and the
 * slider callback converts back before calling the listeners and refreshing both value labels.
 * init measures the content once to fix the popup size that show uses.
 */
package com.dorritro.module.thermal.ir.popup

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import android.widget.SeekBar

import com.dorritro.module.thermal.ir.databinding.PopSeekBarBinding

/**
 * 拖动条弹窗.
 */
class SeekBarPopup(context: Context, hasTitle: Boolean = false) : PopupWindow() {

    private val binding = PopSeekBarBinding.inflate(LayoutInflater.from(context))

    /** 取值下限 */
    var min: Int = 0
        set(value) {
            // Shifts the SeekBar range by the change so the public max holds: min 0, SeekBar max
            // 100, progress 50, then min 10 gives SeekBar max 90 and progress 40, still reading
            // 100 and 50; progress is clamped at 0.
            val delta = value - field
            field = value
            binding.seekBar.max = binding.seekBar.max - delta
            binding.seekBar.progress = Math.max(binding.seekBar.progress - delta, 0)
        }

    /** 取值上限 */
    var max: Int
        get() = binding.seekBar.max + min
        set(value) {
            // Stored relative to min, so the SeekBar holds max minus min.
            binding.seekBar.max = value - min
        }

    /** 当前进度 */
    var progress: Int
        get() = binding.seekBar.progress + min
        set(value) {
            binding.seekBar.progress = value - min
        }

    /**
     * 标题文字资源 ID
     */
    var titleResId: Int = 0

        set(value) {
            field = value
            binding.tvTitle.setText(field)
        }

    /**
     * 进度值变化监听
     */
    var onValueChangeListener: ((Int) -> Unit)? = null

    /**
     * 每次拖动条停止的监听
     */
    var onValuePickListener: ((Int) -> Unit)? = null

    /**
     * 值显示格式化处理
     */
    var valueFormater: ((Int) -> String)? = null
        set(value) {
            field = value
            // Refreshes both labels at once; without a formatter the value shows as a percentage.
            binding.tvValue.text = field?.invoke(progress) ?: "${progress}%"
            binding.tvNoTitleValue.text = field?.invoke(progress) ?: "${progress}%"
        }

    init {
        // Width is forced to the screen width and height capped at the screen height; the measured
        // size becomes the popup size.
        val widthSpec = View.MeasureSpec.makeMeasureSpec(context.resources.displayMetrics.widthPixels, View.MeasureSpec.EXACTLY)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(context.resources.displayMetrics.heightPixels, View.MeasureSpec.AT_MOST)
        binding.hasTitle = hasTitle
        binding.root.measure(widthSpec, heightSpec)
        binding.tvValue.text = valueFormater?.invoke(progress + min) ?: "${progress + min}%"
        binding.tvNoTitleValue.text = valueFormater?.invoke(progress + min) ?: "${progress + min}%"
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                onValueChangeListener?.invoke(min + progress)
                binding.tvValue.text = valueFormater?.invoke(min + progress) ?: "${min + progress}%"
                binding.tvNoTitleValue.text = valueFormater?.invoke(min + progress) ?: "${progress+min}%"
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // Reports only when dragging ends, in public units.
                onValuePickListener?.invoke(seekBar.progress + min)
            }
        })

        contentView = binding.root
        width = contentView.measuredWidth
        height = contentView.measuredHeight
        isOutsideTouchable = false
    }

    /**
     * 在 anchor 下方显示，或在 anchor 上方与其底边对齐显示
     */
    fun show(anchor: View, isDropDown: Boolean) {
        if (isDropDown) {
            showAsDropDown(anchor)
        } else {
            // Shifting up by the measured height puts the popup's bottom edge on the anchor's
            // bottom edge.
            showAsDropDown(anchor, 0, -height, Gravity.NO_GRAVITY)
        }

    }

}
