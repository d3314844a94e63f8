package com.dorritro.lib.core.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.blankj.utilcode.util.SizeUtils

/**
 * A row of colour swatches; tapping one selects it (it gets a white ring) and reports its
 * colour. A colour not among them can still be selected from code: no swatch is then ringed.
 */
class ColorSelectView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    companion object {
        val COLORS = intArrayOf(
            Color.WHITE, Color.BLACK, 0xFFFF0000.toInt(), 0xFFFF9900.toInt(), 0xFFFFFF00.toInt(),
            0xFF00FF00.toInt(), 0xFF00FFFF.toInt(), 0xFF0000FF.toInt(), 0xFFFF00FF.toInt()
        )
    }

    /**
     * Called with the colour of a tapped swatch.
     */
    var onSelectListener: ((color: Int) -> Unit)? = null

    /**
     * The colour selected now.
     */
    var selectColor: Int = COLORS[0]
        private set

    private val swatches = ArrayList<View>()

    init {
        orientation = HORIZONTAL
        val size = SizeUtils.dp2px(28f)
        val margin = SizeUtils.dp2px(4f)
        for (color in COLORS) {
            val swatch = View(context)
            swatch.layoutParams = LayoutParams(size, size).apply { setMargins(margin, margin, margin, margin) }
            swatch.tag = color
            swatch.setOnClickListener {
                selectColor(color)
                onSelectListener?.invoke(color)
            }
            swatches.add(swatch)
            addView(swatch)
        }
        selectColor(selectColor)
    }

    fun selectColor(color: Int) {
        selectColor = color
        for (swatch in swatches) {
            val swatchColor = swatch.tag as Int
            swatch.background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(swatchColor)
                setStroke(SizeUtils.dp2px(if (swatchColor == color) 3f else 1f), if (swatchColor == color) Color.WHITE else Color.GRAY)
            }
            swatch.isSelected = swatchColor == color
        }
    }
}
