package com.dorritro.lib.ui.fence

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View

/**
 * 围栏点：在视图中心画出围栏点标识
 */
class FencePointView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val pointDrawable by lazy(FencePointViewDrawable(this))

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val bitmap = pointDrawable.bitmap ?: return
        canvas.drawBitmap(bitmap, (width - bitmap.width) / 2f, (height - bitmap.height) / 2f, null)
    }
}
