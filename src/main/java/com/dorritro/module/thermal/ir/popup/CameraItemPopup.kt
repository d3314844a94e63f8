/*
 * Builds a full-width row of four equal text items in code and keeps them in step with the
 * SaveSettingBean it is given. Delay and auto shutter change the bean directly and redraw through
 * refresh(). Shutter and audio only call back, and the caller shows their state through
 * setShutterSelect and setAudioSelect. The delay click first asks the optional delay listener,
 * which can refuse the change.
 */
package com.dorritro.module.thermal.ir.popup

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.dorritro.libcom.bean.SaveSettingBean
import com.dorritro.module.thermal.ir.R

/**
 * The camera items above the menu of a live screen: photo delay (off, 3 s, 6 s), automatic
 * shutter, manual shutter and video sound, read from and saved to the screen's settings.
 */
class CameraItemPopup(private val context: Context, private val saveSetBean: SaveSettingBean) : PopupWindow(context) {

    private val tvDelay = item()
    private val tvAuto = item()
    private val tvShutter = item()
    private val tvAudio = item()

    private var onDelayClick: (() -> Boolean)? = null
    private var onAutoClick: (() -> Unit)? = null
    private var onShutterClick: (() -> Unit)? = null
    private var onAudioClick: (() -> Unit)? = null

    init {
        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.HORIZONTAL
        layout.setBackgroundColor(Color.argb(0xcc, 0x16, 0x13, 0x1e))
        listOf(tvDelay, tvAuto, tvShutter, tvAudio).forEach {
            // Width 0 with weight 1 gives each of the four items a quarter of the row.
            layout.addView(it, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        }
        contentView = layout
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isOutsideTouchable = true
        // The window's own background is transparent, so only the layout's colour shows behind the
        // items.
        setBackgroundDrawable(ColorDrawable(0))
        tvDelay.setOnClickListener {
            // A missing listener counts as approval; only an explicit false skips the change. The
            // cycle is 0 → 3 → 6 → 0 seconds, and any other stored value also falls back to 0.
            if (onDelayClick?.invoke() != false) {
                saveSetBean.delayCaptureSecond = when (saveSetBean.delayCaptureSecond) {
                    0 -> 3
                    3 -> 6
                    else -> 0
                }
                refresh()
            }
        }
        tvAuto.setOnClickListener {
            // The bean is flipped and redrawn before the listener runs, so the listener reads the
            // new isAutoShutter.
            saveSetBean.isAutoShutter = !saveSetBean.isAutoShutter
            refresh()
            onAutoClick?.invoke()
        }
        // Shutter and audio leave the bean untouched; their selection comes only from the select
        // setters and, for audio, from refresh().
        tvShutter.setOnClickListener { onShutterClick?.invoke() }
        tvAudio.setOnClickListener { onAudioClick?.invoke() }
        refresh()
    }

    private fun item(): TextView = TextView(context).apply {
        gravity = Gravity.CENTER
        // 12 dp converted to pixels, for example 24 px at density 2.0.
        val padding = (12 * context.resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
    }

    private fun refresh() {
        val delay = saveSetBean.delayCaptureSecond
        // A delay of 0 shows the off text; 3 shows "3s" and marks the item selected.
        tvDelay.text = if (delay == 0) context.getString(R.string.off_photography) else "${delay}s"
        tvDelay.isSelected = delay > 0
        tvAuto.text = context.getString(R.string.ir_live_auto_shutter)
        tvAuto.isSelected = saveSetBean.isAutoShutter
        tvShutter.text = context.getString(R.string.app_Manual_Shutter)
        tvAudio.text = context.getString(R.string.ir_live_audio)
        // Audio selection is re-read from isRecordAudio on each refresh, so a value from
        // setAudioSelect lasts only until the next delay or auto click if the bean differs.
        tvAudio.isSelected = saveSetBean.isRecordAudio
    }

    /** Asked before the delay changes; false keeps it (a countdown is running). */
    fun setOnDelayClickListener(listener: () -> Boolean) {
        onDelayClick = listener
    }

    fun setOnAutoCLickListener(listener: () -> Unit) {
        onAutoClick = listener
    }

    fun setOnShutterClickListener(listener: () -> Unit) {
        onShutterClick = listener
    }

    fun setOnAudioCLickListener(listener: () -> Unit) {
        onAudioClick = listener
    }

    fun setAudioSelect(isSelect: Boolean) {
        tvAudio.isSelected = isSelect
    }

    fun setShutterSelect(isSelect: Boolean) {
        tvShutter.isSelected = isSelect
    }

    /** Shown just above the anchor (the menu). */
    fun showAsUp(anchor: View) {
        // The content is measured at the anchor's exact width (at least 1 px) with free height, so
        // measuredHeight is known before the window is shown.
        contentView.measure(
            View.MeasureSpec.makeMeasureSpec(anchor.width.coerceAtLeast(1), View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        // showAsDropDown places the window below the anchor; moving it up by both heights puts it
        // right above. For example, an anchor of 120 px and a popup of 80 px give a y offset of
        // −200.
        showAsDropDown(anchor, 0, -anchor.height - contentView.measuredHeight)
    }
}
