/*
 * Shows a popup with three options and reports the chosen one's index (0, 1 or 2) to
 * onPickListener before closing. The init block sizes the popup once, so show can use width and
 * height to place it relative to two anchors.
 */
package com.dorritro.ai.assistant.popup

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import com.blankj.utilcode.util.SizeUtils
import com.dorritro.ai.assistant.databinding.AiPopupThreePickBinding

class ThreePickPopup(val context: Context, private var onPickListener: (position: Int) -> Unit) : PopupWindow(), View.OnClickListener {
    private val binding = AiPopupThreePickBinding.inflate(LayoutInflater.from(context))

    init {
        contentView = binding.root
        // Width is fixed at 42% of the screen width, e.g. 1080 px gives 453. Height is the
        // content's measured height, capped at the screen height.
        val popupWidth = (context.resources.displayMetrics.widthPixels * 0.42).toInt()
        val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(popupWidth, View.MeasureSpec.EXACTLY)
        val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(context.resources.displayMetrics.heightPixels, View.MeasureSpec.AT_MOST)
        contentView.measure(widthMeasureSpec, heightMeasureSpec)
        width = contentView.measuredWidth
        height = contentView.measuredHeight
        isOutsideTouchable = true

        binding.tvOption1.setOnClickListener(this)
        binding.tvOption2.setOnClickListener(this)
        binding.tvOption3.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.tvOption1 -> onPickListener.invoke(0)
            binding.tvOption2 -> onPickListener.invoke(1)
            binding.tvOption3 -> onPickListener.invoke(2)
        }
        // Dismiss runs on every click routed here, after the listener.
        dismiss()
    }

    fun show(xAnchor: View, yAnchor: View) {
        val anchorLocations = IntArray(2)
        xAnchor.getLocationInWindow(anchorLocations)
        // The popup's right edge aligns with xAnchor's right edge. The array is then reused for
        // yAnchor, so x must be read first. The popup's bottom sits 24 dp above yAnchor's top.
        val x = anchorLocations[0] + xAnchor.width - width
        yAnchor.getLocationInWindow(anchorLocations)
        showAtLocation(xAnchor, Gravity.NO_GRAVITY, x, anchorLocations[1] - SizeUtils.dp2px(24f) - height)
    }
}
